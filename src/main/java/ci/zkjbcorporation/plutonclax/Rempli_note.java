/*
 * Activity that lets a user enter or view one student's scores for one of four evaluations. It
 * reads the student id and evaluation number from the launching Intent and queries the student row
 * once. It copies the chosen evaluation's columns into the shared eva1_* working fields and shows
 * them through Initial. The save button runs Enregistrer_nv: Total_note sums the twelve subject
 * fields, moyennex divides the sum by the entered coefficient, a pass decision is taken on a ten-
 * or twenty-point scale, and CalMgadX or CalMgadX2 builds a composite from all four evaluation
 * averages. Results go to the helper's Insert_note_N for the current evaluation and are echoed on
 * screen with a rank read back afterwards. The moyen_existe flags, loaded in onCreate and set on
 * save, decide both whether the form is filled and which averages enter the composite.
 */
package ci.zkjbcorporation.plutonclax;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.text.DecimalFormat;

public class Rempli_note extends AppCompatActivity {
	/**
	 * Evaluation number parsed from the Numero_eva extra. It selects which columns onCreate loads,
	 * which Insert_note_N and rangement_evaN calls run, and which toolbar title shows. A value
	 * outside 1 to 4 matches none of the branches, so nothing is loaded or saved.
	 */
	private int evaluation;
	/**
	 * Database helper created in onCreate and used for the student query, the four existence
	 * checks, the inserts and the rank lookups.
	 */
	private Data_eleves_pclax dataElevesPclax;
	Cp1_eva_1 cp1_eva_1;

	//DONNEE DE L'ELEVE
	private static final String COL_1 = "ID";
	/**
	 * Student id exactly as received in the Identif extra. Every insert and rank lookup parses it
	 * with Integer.parseInt, so it must hold a whole number or those calls throw
	 * NumberFormatException.
	 */
	String identTx;
	/**
	 * Cursor returned by Select_eleve. It is read only in onCreate and closed at the end of
	 * whichever evaluation branch runs.
	 */
	private Cursor mCursor;
	/**
	 * Column names passed to getColumnIndex on the student cursor. onCreate reads the name, sex,
	 * birthplace, birth date, photo and matricule columns from this group.
	 */
	private static final String COL_5 = "nomprenoms_eleve";
	private static final String COL_6 = "sexe";
	private static final String COL_7 = "age";
	private static final String COL_8 = "lieu_naissance";
	private static final String COL_9 = "date_naissance";
	private static final String COL_10 = "photo";
	private static final String COL_11 = "nom_pere";
	private static final String COL_12 = "nom_mere";
	private static final String COL_13 = "contact";
	private static final String COL_14 = "extrait_naissance";
	private static final String COL_15 = "matricule";
	private static final String COL_16 = "doublant";
	private static final String COL_17 = "nombre_sco_tot";
	private static final String COL_18 = "nombre_sco_clas";
	private static final String COL_19 = "nationalite";
	private static final String COL_20 = "coges_avance";
	private static final String COL_21 = "coges_reste";
	private static final String COL_22 = "coges_ok";
	private static final String COL_23 = "infox_1";
	private static final String COL_24 = "infox_2";
	private static final String COL_25 = "infox_3";

	private Toolbar toolbar_eleve;

	private String nom_prenoms = "";
	/**
	 * Folder under external storage where stored photo file names are resolved; Initial builds a
	 * File from this folder plus the name read from the photo column.
	 */
	private String dossierPclax=Environment.getExternalStorageDirectory().getAbsolutePath() + "/Pluton Clax/Photos";
	private CircleImageView photo_afrr;
	private TextView nom_prenomrr;
	private TextView date_nai_lieurr;
	private TextView matrirr;
	/**
	 * Shows the rank from the evaluation's rangement_evaN query, refreshed on load and again after
	 * each save.
	 */
	private TextView rang_evax;

	//PARMETRE DE L'EVALUTION 1
	String eva_sexe_v;
	String eva_nomprenoms_v;
	String eva_age;
	String eva_date_v;
	String eva_lieu_v;
	String eva_photo_v;
	String eva_photo;
	String eva_ecole;
	String eva_matri_v;
	String eva_classe;
	String eva_contact;
	String eva_doublant;
	/**
	 * True when the helper reports an average for evaluation 1. Initial uses it to choose between
	 * filling the form and showing the empty state. CalMgadX and CalMgadX2 include the first
	 * average only while it is set.
	 */
	private boolean moyen_existe;
	String ranggg;
	int validd;

	//PARMETRE DE L'EVALUTION 1 TABLE EVA1
	private static final String COL_26 = "eva1_expl_tex";
	private static final String COL_27 = "eva1_eveil_mil";
	private static final String COL_28 = "eva1_expr_ecrite";
	private static final String COL_29 = "eva1_orthographe";
	private static final String COL_30 = "eva1_mathematique";
	private static final String COL_31 = "eva1_copie";
	private static final String COL_32 = "eva1_lecture";
	private static final String COL_33 = "eva1_dessin";
	private static final String COL_34 = "eva1_graphisme";
	private static final String COL_35 = "eva1_eps";
	private static final String COL_36 = "eva1_edhc";
	private static final String COL_37 = "eva1_chant";
	private static final String COL_38 = "eva1_poesie";
	private static final String COL_39 = "eva1_total";
	private static final String COL_40 = "eva1_moy";
	private static final String COL_41 = "eva1_decision";
	private static final String COL_42 = "eva1_rang";
	private static final String COL_43 = "eva1_rang_t";

	//PARMETRE DE L'EVALUTION 2 TABLE EVA2
	private static final String COL_44 = "eva2_expl_tex";
	private static final String COL_45 = "eva2_eveil_mil";
	private static final String COL_46 = "eva2_expr_ecrite";
	private static final String COL_47 = "eva2_orthographe";
	private static final String COL_48 = "eva2_mathematique";
	private static final String COL_49 = "eva2_copie";
	private static final String COL_50 = "eva2_lecture";
	private static final String COL_51 = "eva2_dessin";
	private static final String COL_52 = "eva2_graphisme";
	private static final String COL_53 = "eva2_eps";
	private static final String COL_54 = "eva2_edhc";
	private static final String COL_55 = "eva2_chant";
	private static final String COL_56 = "eva2_poesie";
	private static final String COL_57 = "eva2_total";
	private static final String COL_58 = "eva2_moy";
	private static final String COL_59 = "eva2_decision";
	private static final String COL_60 = "eva2_rang";
	private static final String COL_61 = "eva2_rang_t";

	//PARMETRE DE L'EVALUTION 3 TABLE EVA3
	private static final String COL_62 = "eva3_expl_tex";
	private static final String COL_63 = "eva3_eveil_mil";
	private static final String COL_64 = "eva3_expr_ecrite";
	private static final String COL_65 = "eva3_orthographe";
	private static final String COL_66 = "eva3_mathematique";
	private static final String COL_67 = "eva3_copie";
	private static final String COL_68 = "eva3_lecture";
	private static final String COL_69 = "eva3_dessin";
	private static final String COL_70 = "eva3_graphisme";
	private static final String COL_71 = "eva3_eps";
	private static final String COL_72 = "eva3_edhc";
	private static final String COL_73 = "eva3_chant";
	private static final String COL_74 = "eva3_poesie";
	private static final String COL_75 = "eva3_total";
	private static final String COL_76 = "eva3_moy";
	private static final String COL_77 = "eva3_decision";
	private static final String COL_78 = "eva3_rang";
	private static final String COL_79 = "eva3_rang_t";

	/**
	 * Working copy of the shown evaluation's decision, average, rank and rank text. onCreate fills
	 * these from the columns of whichever evaluation was requested. eva1_moy_1_v is the exception:
	 * it always receives evaluation 1's own average from COL_40.
	 */
	String eva1_decision;
	double eva1_moy_1_v;
	int eva1_rang;
	String eva1_rang_t;

	//PARMETRE DE L'EVALUTION 4 TABLE EVA4
	private static final String COL_80 = "eva4_expl_tex";
	private static final String COL_81 = "eva4_eveil_mil";
	private static final String COL_82 = "eva4_expr_ecrite";
	private static final String COL_83 = "eva4_orthographe";
	private static final String COL_84 = "eva4_mathematique";
	private static final String COL_85 = "eva4_copie";
	private static final String COL_86 = "eva4_lecture";
	private static final String COL_87 = "eva4_dessin";
	private static final String COL_88 = "eva4_graphisme";
	private static final String COL_89 = "eva4_eps";
	private static final String COL_90 = "eva4_edhc";
	private static final String COL_91 = "eva4_chant";
	private static final String COL_92 = "eva4_poesie";
	private static final String COL_93 = "eva4_total";
	private static final String COL_94 = "eva4_moy";
	private static final String COL_95 = "eva4_decision";
	private static final String COL_96 = "eva4_rang";
	private static final String COL_97 = "eva4_rang_1";

	//PARMETRE COMPOSITE
	private static final String COL_98 = "mga";
	private static final String COL_99 = "mga_rang";
	private static final String COL_100 = "mga_rang_t";


	//Declaration des donnée pour la table eva1.
	double eva1_expl_tex; EditText mat_explo_text_eva_1ll; LinearLayout cad_exploi_tex;
	/**
	 * Each line pairs a working score for the loaded evaluation, the EditText that shows and edits
	 * it, and the LinearLayout frame around that field, bound in onCreate.
	 */
	double eva1_eveil_mil; EditText mat_eveil_milieu_eva_1ll; LinearLayout cad_eveil_ml;
	double eva1_copie; EditText mat_copie_eva_1ll; LinearLayout cad_copie;
	double eva1_expr_ecrite; EditText mat_exp_ecrite_eva_1ll; LinearLayout cad_expre_ecrite;
	double eva1_orthographe; EditText mat_orthographe_eva_1ll; LinearLayout cad_ortho;
	double eva1_mathematique; EditText mat_math_eva_1ll; LinearLayout cad_math;
	double eva1_graphisme; EditText mat_graphi_eva_1ll; LinearLayout cad_graph;
	double eva1_dessin; EditText mat_dessin_eva_1ll; LinearLayout cad_dess;
	double eva1_lecture; EditText mat_lecture_eva_1ll; LinearLayout cad_lect;
	/**
	 * A single EditText serves chant and poesie together. Initial fills it from the chant value,
	 * and Enregistrer_nv passes its text as one subject.
	 */
	double eva1_chant; EditText mat_chantpoesie_eva_1ll; LinearLayout cad_chantp;
	double eva1_poesie;
	double eva1_eps; EditText mat_eps; LinearLayout cad_eps;
	double eva1_edhc; EditText mat_edhc; LinearLayout cad_edhc;
	double eva1_total; TextView titre_evaluation;
	private sonorisation sono;
	/**
	 * mat_noter_sur holds the divisor used by moyennex. Checking moy_dix or moy_vingt makes
	 * Enregistrer_nv set moyennesur to "dix" or "vingt", which Decision and Decision_mga compare
	 * against. moyennesur stays null until a save with one of them checked.
	 */
	EditText mat_noter_sur; RadioButton moy_dix; RadioButton moy_vingt; String moyennesur;

	//Declaration des donnée pour la table eva2.
	double eva2_expl_tex;
	double eva2_eveil_mil;
	double eva2_copie;
	double eva2_expr_ecrite;
	double eva2_orthographe;
	double eva2_mathematique;
	double eva2_graphisme;
	double eva2_dessin;
	double eva2_lecture;
	double eva2_chant;
	double eva2_poesie;
	double eva2_eps;
	double eva2_edhc;
	double eva2_total;
	String eva2_decision;
	int eva2_rang;
	String eva2_rang_t;

	//Declaration des donnée pour la table eva3.
	double eva3_expl_tex;
	double eva3_eveil_mil;
	double eva3_copie;
	double eva3_expr_ecrite;
	double eva3_orthographe;
	double eva3_mathematique;
	double eva3_graphisme;
	double eva3_dessin;
	double eva3_lecture;
	double eva3_chant;
	double eva3_poesie;
	double eva3_eps;
	double eva3_edhc;
	double eva3_total;
	String eva3_decision;
	int eva3_rang;
	String eva3_rang_t;

	//Declaration des donnée pour la table eva4.
	double eva4_expl_tex;
	double eva4_eveil_mil;
	double eva4_copie;
	double eva4_expr_ecrite;
	double eva4_orthographe;
	double eva4_mathematique;
	double eva4_graphisme;
	double eva4_dessin;
	double eva4_lecture;
	double eva4_chant;
	double eva4_poesie;
	double eva4_eps;
	double eva4_edhc;
	double eva4_total;
	String eva4_decision;
	int eva4_rang;
	String eva4_rang_t;

	/**
	 * Stored averages of evaluations 2 to 4, loaded in onCreate from every evaluation's average
	 * column. A save then builds the composite from them without querying again.
	 */
	double eva2_moy_1_v;
	double eva3_moy_1_v;
	double eva4_moy_1_v;
	/**
	 * Existence flags for evaluations 2 to 4, read from the helper in onCreate and set to true by
	 * the matching save branch of Enregistrer_nv.
	 */
	private boolean moyen_existe2;
	private boolean moyen_existe3;
	private boolean moyen_existe4;

	int identifiant; TextView btn_enregistrer;
	TextView presentation;

	/**
	 * Spinner that selects the composite formula. Enregistrer_nv compares its selected text with
	 * the second item word for word, so the strings in onCreate and that comparison must change
	 * together.
	 */
	private Spinner mga_eva_spinner;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rempli_note);


		// Obtenir le Intent qui a dmarr cette activit.
		Intent intent = getIntent();
		//RECUPERATION DES DONNES ENVOYEE
		String identtt = intent.getStringExtra("Identif");
		// Both extras are needed: Integer.parseInt on the next lines throws NumberFormatException
		// if Numero_eva is missing or not a whole number.
		String evaaa = intent.getStringExtra("Numero_eva");
		identTx=identtt;
		evaluation = Integer.parseInt(evaaa);

		//Debut de mon spinner
		mga_eva_spinner = findViewById(R.id.mga_eva_spinner);
		// The first item is selected by default, so a save uses CalMgadX unless the user picks the
		// second item, which routes to CalMgadX2.
		String[] items = new String[]{"MGA=(C1+C2+C3+C4x2):5", "MGA=(C1+C2+C3+C4):4"};

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, items);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		mga_eva_spinner.setAdapter(adapter);
		//Fin du code de mon spinner

		presentation=(TextView)findViewById(R.id.presentation);
		titre_evaluation=(TextView)findViewById(R.id.compoxxxlll);
		totall_eva=(TextView)findViewById(R.id.total_pts_trim1);
		moyennell_eva=(TextView)findViewById(R.id.moy_pts_trim1);
		appreciall_eva=(TextView)findViewById(R.id.obs_pts_trim1);
		voyant_eva=(LinearLayout) findViewById(R.id.voyant_eva);

		//debut du maquillage
		cad_exploi_tex=(LinearLayout)findViewById(R.id.cad_exploi_text_eva_1);
		cad_eveil_ml=(LinearLayout)findViewById(R.id.cad_eveil_milieu_eva_1);
		cad_copie=(LinearLayout)findViewById(R.id.cad_copie_eva_1);
		cad_expre_ecrite=(LinearLayout)findViewById(R.id.cad_expr_ecrite_eva_1);
		cad_ortho=(LinearLayout)findViewById(R.id.cad_ortho_eva_1);
		cad_math=(LinearLayout)findViewById(R.id.cad_math_eva_1);
		cad_graph=(LinearLayout)findViewById(R.id.cad_graphisme_eva_1);
		cad_dess=(LinearLayout)findViewById(R.id.cad_dessin_eva_1);
		cad_lect=(LinearLayout)findViewById(R.id.cad_lecture_eva_1);
		cad_chantp=(LinearLayout)findViewById(R.id.cad_chant_poesie_eva_1);
		cad_eps=(LinearLayout)findViewById(R.id.cad_eps_eva_1);
		cad_edhc=(LinearLayout)findViewById(R.id.cad_edhc_eva_1);

		//fin du maquillage

		//*************** RECUPERATION DES ID DES COMPOSANTS*********
		//PROJET POUR L'EVA1
		mat_explo_text_eva_1ll=(EditText)findViewById(R.id.mat_explo_text_eva_1ll);
		mat_eveil_milieu_eva_1ll=(EditText)findViewById(R.id.mat_eveil_milieu_eva_1ll);
		mat_copie_eva_1ll=(EditText)findViewById(R.id.mat_copie_eva_1ll);
		mat_exp_ecrite_eva_1ll=(EditText)findViewById(R.id.mat_exp_ecrite_eva_1ll);
		mat_orthographe_eva_1ll=(EditText)findViewById(R.id.mat_orthographe_eva_1ll);
		mat_math_eva_1ll=(EditText)findViewById(R.id.mat_math_eva_1ll);
		mat_graphi_eva_1ll=(EditText)findViewById(R.id.mat_graphi_eva_1ll);
		mat_dessin_eva_1ll=(EditText)findViewById(R.id.mat_dessin_eva_1ll);
		mat_lecture_eva_1ll=(EditText)findViewById(R.id.mat_lecture_eva_1ll);
		mat_chantpoesie_eva_1ll=(EditText)findViewById(R.id.mat_chantpoesie_eva_1ll);

		mat_eps=(EditText)findViewById(R.id.mat_eps_eva_1ll);
		mat_edhc=(EditText)findViewById(R.id.mat_edhc_eva_1ll);
		mat_noter_sur=(EditText)findViewById(R.id.mat_noter_sur);
		moy_dix=(RadioButton)findViewById(R.id.btn_moy_dix);
		moy_vingt=(RadioButton)findViewById(R.id.btn_moy_vingt);

		btn_enregistrer=(TextView)findViewById(R.id.xxxxxxlll);
		photo_afrr=(CircleImageView)findViewById(R.id.photo_afrr);
		nom_prenomrr=(TextView) findViewById(R.id.nom_prenomrr);
		date_nai_lieurr=(TextView) findViewById(R.id.date_nai_lieurr);
		matrirr= (TextView) findViewById(R.id.matrirr);
		rang_evax=(TextView)findViewById(R.id.rang_pts_trim1);

		// Clicking either option unchecks the other, so after clicks at most one is checked.
		// Enregistrer_nv will not save while neither is checked.
		moy_dix.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (moy_vingt.isChecked()){
					moy_vingt.setChecked(false);
				}
			}
		});

		moy_vingt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (moy_dix.isChecked()){
					moy_dix.setChecked(false);
				}
			}
		});

		// The button always calls Enregistrer_nv; whether it reads ENREGISTRER or MODIFIER changes
		// only its label.
		btn_enregistrer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Enregistrer_nv();
			}
		});
		//***************FIN RECUPERATION DES ID DES COMPOSANTS*********

		//INITIALISATION DE LA CLASSE FILE ELEVE
		dataElevesPclax = new Data_eleves_pclax(this);
		// The query runs before the evaluation branches. Each branch walks every row, so with
		// several rows the last row's values remain; with no row, every working field keeps its
		// default of 0 or null.
		mCursor=dataElevesPclax.Select_eleve(identTx);
		sono = new sonorisation(this);

		//CHARGEMENT DE L'EVALUATION 1 DE CHAQUE ELEVE
		if (evaluation==1){
			// Evaluation 1 reads its eva1 columns straight into the working fields.
			for (mCursor.moveToFirst(); !mCursor.isAfterLast(); mCursor.moveToNext()) {
				//LES INFORMATIONS DE L'ELEVE
				eva_nomprenoms_v = mCursor.getString(mCursor.getColumnIndex(COL_5));
				eva_sexe_v = mCursor.getString(mCursor.getColumnIndex(COL_6));
				eva_lieu_v = mCursor.getString(mCursor.getColumnIndex(COL_8));
				eva_date_v = mCursor.getString(mCursor.getColumnIndex(COL_9));
				eva_photo_v = mCursor.getString(mCursor.getColumnIndex(COL_10));
				eva_matri_v = mCursor.getString(mCursor.getColumnIndex(COL_15));


				//LES INFORMATIONS DE L'EVALUATION 1
				eva1_expl_tex = mCursor.getDouble(mCursor.getColumnIndex(COL_26));
				eva1_eveil_mil = mCursor.getDouble(mCursor.getColumnIndex(COL_27));
				eva1_expr_ecrite = mCursor.getDouble(mCursor.getColumnIndex(COL_28));
				eva1_orthographe = mCursor.getDouble(mCursor.getColumnIndex(COL_29));
				eva1_mathematique = mCursor.getDouble(mCursor.getColumnIndex(COL_30));
				eva1_copie = mCursor.getDouble(mCursor.getColumnIndex(COL_31));
				eva1_lecture = mCursor.getDouble(mCursor.getColumnIndex(COL_32));
				eva1_dessin = mCursor.getDouble(mCursor.getColumnIndex(COL_33));
				eva1_graphisme = mCursor.getDouble(mCursor.getColumnIndex(COL_34));
				eva1_eps = mCursor.getDouble(mCursor.getColumnIndex(COL_35));
				eva1_edhc = mCursor.getDouble(mCursor.getColumnIndex(COL_36));
				eva1_chant = mCursor.getDouble(mCursor.getColumnIndex(COL_37));
				eva1_poesie = mCursor.getDouble(mCursor.getColumnIndex(COL_38));
				eva1_total = mCursor.getDouble(mCursor.getColumnIndex(COL_39));
				eva1_moy_1_v = mCursor.getDouble(mCursor.getColumnIndex(COL_40));
				eva1_decision = mCursor.getString(mCursor.getColumnIndex(COL_41));
				eva1_rang = mCursor.getInt(mCursor.getColumnIndex(COL_42));
				eva1_rang_t = mCursor.getString(mCursor.getColumnIndex(COL_43));
				// The other evaluations' averages are kept so the composite average can be
				// computed on save.
				eva2_moy_1_v = mCursor.getDouble(mCursor.getColumnIndex(COL_58));
				eva3_moy_1_v = mCursor.getDouble(mCursor.getColumnIndex(COL_76));
				eva4_moy_1_v = mCursor.getDouble(mCursor.getColumnIndex(COL_94));
			}
			mCursor.close();
		}
		//CHARGEMENT DE L'EVALUATION 2 DE CHAQUE ELEVE
		if (evaluation==2) {
			for (mCursor.moveToFirst(); !mCursor.isAfterLast(); mCursor.moveToNext()) {

				//LES INFORMATIONS DE L'ELEVE
				eva_nomprenoms_v = mCursor.getString(mCursor.getColumnIndex(COL_5));
				eva_sexe_v = mCursor.getString(mCursor.getColumnIndex(COL_6));
				eva_lieu_v = mCursor.getString(mCursor.getColumnIndex(COL_8));
				eva_date_v = mCursor.getString(mCursor.getColumnIndex(COL_9));
				eva_photo_v = mCursor.getString(mCursor.getColumnIndex(COL_10));
				eva_matri_v = mCursor.getString(mCursor.getColumnIndex(COL_15));


				//LES INFORMATIONS DE L'EVALUATION 2
				eva1_expl_tex = mCursor.getDouble(mCursor.getColumnIndex(COL_44));
				eva1_eveil_mil = mCursor.getDouble(mCursor.getColumnIndex(COL_45));
				eva1_expr_ecrite = mCursor.getDouble(mCursor.getColumnIndex(COL_46));
				eva1_orthographe = mCursor.getDouble(mCursor.getColumnIndex(COL_47));
				eva1_mathematique = mCursor.getDouble(mCursor.getColumnIndex(COL_48));
				eva1_copie = mCursor.getDouble(mCursor.getColumnIndex(COL_49));
				eva1_lecture = mCursor.getDouble(mCursor.getColumnIndex(COL_50));
				eva1_dessin = mCursor.getDouble(mCursor.getColumnIndex(COL_51));
				eva1_graphisme = mCursor.getDouble(mCursor.getColumnIndex(COL_52));
				eva1_eps = mCursor.getDouble(mCursor.getColumnIndex(COL_53));
				eva1_edhc = mCursor.getDouble(mCursor.getColumnIndex(COL_54));
				eva1_chant = mCursor.getDouble(mCursor.getColumnIndex(COL_55));
				eva1_poesie = mCursor.getDouble(mCursor.getColumnIndex(COL_56));
				eva1_total = mCursor.getDouble(mCursor.getColumnIndex(COL_57));
				eva1_rang = mCursor.getInt(mCursor.getColumnIndex(COL_60));
				eva1_rang_t = mCursor.getString(mCursor.getColumnIndex(COL_61));
				eva1_decision = mCursor.getString(mCursor.getColumnIndex(COL_59));
				// eva1_moy_1_v keeps evaluation 1's real average here, so a save of evaluation 2
				// feeds the right value into the first slot of the composite.
				eva1_moy_1_v = mCursor.getDouble(mCursor.getColumnIndex(COL_40));
				eva2_moy_1_v = mCursor.getDouble(mCursor.getColumnIndex(COL_58));
				eva3_moy_1_v = mCursor.getDouble(mCursor.getColumnIndex(COL_76));
				eva4_moy_1_v = mCursor.getDouble(mCursor.getColumnIndex(COL_94));
			}
			mCursor.close();
		}

		//CHARGEMENT DE L'EVALUATION 3 DE CHAQUE ELEVE
		if (evaluation==3){
			for (mCursor.moveToFirst(); !mCursor.isAfterLast(); mCursor.moveToNext()) {

				//LES INFORMATIONS DE L'ELEVE
				eva_nomprenoms_v = mCursor.getString(mCursor.getColumnIndex(COL_5));
				eva_sexe_v = mCursor.getString(mCursor.getColumnIndex(COL_6));
				eva_lieu_v = mCursor.getString(mCursor.getColumnIndex(COL_8));
				eva_date_v = mCursor.getString(mCursor.getColumnIndex(COL_9));
				eva_photo_v = mCursor.getString(mCursor.getColumnIndex(COL_10));
				eva_matri_v = mCursor.getString(mCursor.getColumnIndex(COL_15));


				//LES INFORMATIONS DE L'EVALUATION 3
				eva1_expl_tex = mCursor.getDouble(mCursor.getColumnIndex(COL_62));
				eva1_eveil_mil = mCursor.getDouble(mCursor.getColumnIndex(COL_63));
				eva1_expr_ecrite = mCursor.getDouble(mCursor.getColumnIndex(COL_64));
				eva1_orthographe = mCursor.getDouble(mCursor.getColumnIndex(COL_65));
				eva1_mathematique = mCursor.getDouble(mCursor.getColumnIndex(COL_66));
				eva1_copie = mCursor.getDouble(mCursor.getColumnIndex(COL_67));
				eva1_lecture = mCursor.getDouble(mCursor.getColumnIndex(COL_68));
				eva1_dessin = mCursor.getDouble(mCursor.getColumnIndex(COL_69));
				eva1_graphisme = mCursor.getDouble(mCursor.getColumnIndex(COL_70));
				eva1_eps = mCursor.getDouble(mCursor.getColumnIndex(COL_71));
				eva1_edhc = mCursor.getDouble(mCursor.getColumnIndex(COL_72));
				eva1_chant = mCursor.getDouble(mCursor.getColumnIndex(COL_73));
				eva1_poesie = mCursor.getDouble(mCursor.getColumnIndex(COL_74));
				eva1_total = mCursor.getDouble(mCursor.getColumnIndex(COL_75));
				eva1_rang = mCursor.getInt(mCursor.getColumnIndex(COL_78));
				eva1_rang_t = mCursor.getString(mCursor.getColumnIndex(COL_79));
				eva1_decision = mCursor.getString(mCursor.getColumnIndex(COL_77));
				eva1_moy_1_v = mCursor.getDouble(mCursor.getColumnIndex(COL_40));
				eva2_moy_1_v = mCursor.getDouble(mCursor.getColumnIndex(COL_58));
				eva3_moy_1_v = mCursor.getDouble(mCursor.getColumnIndex(COL_76));
				eva4_moy_1_v = mCursor.getDouble(mCursor.getColumnIndex(COL_94));
			}
			mCursor.close();
		}

		//CHARGEMENT DE L'EVALUATION 4 DE CHAQUE ELEVE
		if (evaluation==4) {
			for (mCursor.moveToFirst(); !mCursor.isAfterLast(); mCursor.moveToNext()){

				//LES INFORMATIONS DE L'ELEVE
				eva_nomprenoms_v =mCursor.getString(mCursor.getColumnIndex(COL_5));
				eva_sexe_v =mCursor.getString(mCursor.getColumnIndex(COL_6));
				eva_lieu_v =mCursor.getString(mCursor.getColumnIndex(COL_8));
				eva_date_v =mCursor.getString(mCursor.getColumnIndex(COL_9));
				eva_photo_v =mCursor.getString(mCursor.getColumnIndex(COL_10));
				eva_matri_v = mCursor.getString(mCursor.getColumnIndex(COL_15));


				//LES INFORMATIONS DE L'EVALUATION 4
				eva1_expl_tex =mCursor.getDouble(mCursor.getColumnIndex(COL_80));
				eva1_eveil_mil =mCursor.getDouble(mCursor.getColumnIndex(COL_81));
				eva1_expr_ecrite =mCursor.getDouble(mCursor.getColumnIndex(COL_82));
				eva1_orthographe =mCursor.getDouble(mCursor.getColumnIndex(COL_83));
				eva1_mathematique =mCursor.getDouble(mCursor.getColumnIndex(COL_84));
				eva1_copie =mCursor.getDouble(mCursor.getColumnIndex(COL_85));
				eva1_lecture =mCursor.getDouble(mCursor.getColumnIndex(COL_86));
				eva1_dessin =mCursor.getDouble(mCursor.getColumnIndex(COL_87));
				eva1_graphisme = mCursor.getDouble(mCursor.getColumnIndex(COL_88));
				eva1_eps = mCursor.getDouble(mCursor.getColumnIndex(COL_89));
				eva1_edhc = mCursor.getDouble(mCursor.getColumnIndex(COL_90));
				eva1_chant = mCursor.getDouble(mCursor.getColumnIndex(COL_91));
				eva1_poesie = mCursor.getDouble(mCursor.getColumnIndex(COL_92));
				eva1_total = mCursor.getDouble(mCursor.getColumnIndex(COL_93));
				eva1_rang = mCursor.getInt(mCursor.getColumnIndex(COL_96));
				eva1_rang_t = mCursor.getString(mCursor.getColumnIndex(COL_97));
				eva1_decision = mCursor.getString(mCursor.getColumnIndex(COL_95));
				eva1_moy_1_v = mCursor.getDouble(mCursor.getColumnIndex(COL_40));
				eva2_moy_1_v = mCursor.getDouble(mCursor.getColumnIndex(COL_58));
				eva3_moy_1_v = mCursor.getDouble(mCursor.getColumnIndex(COL_76));
				eva4_moy_1_v = mCursor.getDouble(mCursor.getColumnIndex(COL_94));
			}
			mCursor.close();
		}

		toolbar_eleve=(Toolbar)findViewById(R.id.bar_eleves_idx);
		setSupportActionBar(toolbar_eleve);
		// Generic title, replaced just below by the title of the requested evaluation.
		getSupportActionBar().setTitle("EVALUATION N°1");

		//INITIALISATION DE LA PRESENTATION DES DONNEES
		//Pour verifier si le moyen de chaque evaluations existe
		moyen_existe=dataElevesPclax.moyen_existe_1(identTx);
		moyen_existe2=dataElevesPclax.moyen_existe_2(identTx);
		moyen_existe3=dataElevesPclax.moyen_existe_3(identTx);
		moyen_existe4=dataElevesPclax.moyen_existe_4(identTx);




		if (evaluation==1){
			getSupportActionBar().setTitle("EVALUATION N°1");
			// Each call passes the evaluation's own average as moyennep and its own flag. The
			// score fields carry whichever evaluation's columns were loaded.
			Initial(eva_nomprenoms_v, eva_sexe_v, eva_lieu_v, eva_date_v, eva_photo_v,
					eva_matri_v, eva1_expl_tex, eva1_eveil_mil, eva1_expr_ecrite,
					eva1_orthographe, eva1_mathematique, eva1_copie, eva1_lecture,
					eva1_dessin, eva1_graphisme, eva1_eps, eva1_edhc, eva1_chant,
					eva1_poesie, eva1_total, eva1_rang, eva1_rang_t,eva1_moy_1_v,
					eva1_decision,moyen_existe);

		}
		if(evaluation==2){
			getSupportActionBar().setTitle("EVALUATION N°2");
			Initial(eva_nomprenoms_v, eva_sexe_v, eva_lieu_v, eva_date_v, eva_photo_v,
					eva_matri_v, eva1_expl_tex, eva1_eveil_mil, eva1_expr_ecrite,
					eva1_orthographe, eva1_mathematique, eva1_copie, eva1_lecture,
					eva1_dessin, eva1_graphisme, eva1_eps, eva1_edhc, eva1_chant,
					eva1_poesie, eva1_total, eva1_rang, eva1_rang_t,eva2_moy_1_v,
					eva1_decision,moyen_existe2);}
		if(evaluation==3){
			getSupportActionBar().setTitle("EVALUATION N°3");
			Initial(eva_nomprenoms_v, eva_sexe_v, eva_lieu_v, eva_date_v, eva_photo_v,
					eva_matri_v, eva1_expl_tex, eva1_eveil_mil, eva1_expr_ecrite,
					eva1_orthographe, eva1_mathematique, eva1_copie, eva1_lecture,
					eva1_dessin, eva1_graphisme, eva1_eps, eva1_edhc, eva1_chant,
					eva1_poesie, eva1_total, eva1_rang, eva1_rang_t,eva3_moy_1_v,
					eva1_decision,moyen_existe3);}
		if(evaluation==4){
			getSupportActionBar().setTitle("EVALUATION N°4");
			Initial(eva_nomprenoms_v, eva_sexe_v, eva_lieu_v, eva_date_v, eva_photo_v,
					eva_matri_v, eva1_expl_tex, eva1_eveil_mil, eva1_expr_ecrite,
					eva1_orthographe, eva1_mathematique, eva1_copie, eva1_lecture,
					eva1_dessin, eva1_graphisme, eva1_eps, eva1_edhc, eva1_chant,
					eva1_poesie, eva1_total, eva1_rang, eva1_rang_t,eva4_moy_1_v,
					eva1_decision,moyen_existe4);}
	}


	/**
	 * Fills the header with name, birth line, matricule and photo. When the evaluation has an
	 * average, it also shows the total, average, rank, decision and every subject field and
	 * relabels the button MODIFIER. Otherwise it shows a toast and labels the button ENREGISTRER.
	 */
	private void Initial(String nomprenoms_v, String sexe_v, String lieu_v, String date_v,
						 String photo_v, String matri_v, double eva1_expl_tex, double eva1_eveil_mil,
						 double eva1_expr_ecrite, double eva1_orthographe,
						 double eva1_mathematique, double eva1_copie, double eva1_lecture,
						 double eva1_dessin, double eva1_graphisme, double eva1_eps,
						 double eva1_edhc, double eva1_chant, double eva1_poesie, double eva1_total,
						 int rang_eva1, String rang_eva1_t, double moyennep, String appreciationp, boolean moyen_existe) {
		// Integer casts let the code below drop a trailing ".0": a score of 14.0 equals its cast
		// and shows as "14", while 14.5 differs and shows as "14.5".
		int eveil_mil=(int)eva1_eveil_mil;
		int expr_ecrite=(int)eva1_expr_ecrite;
		int ortho=(int)eva1_orthographe;
		int math=(int)eva1_mathematique;
		int copie=(int)eva1_copie;
		int exp_txx=(int)eva1_expl_tex;
		int lecture=(int)eva1_lecture;
		int dessin=(int)eva1_dessin;
		int graphz=(int)eva1_graphisme;
		int epsx=(int)eva1_eps;
		int edhcx=(int)eva1_edhc;
		int chant=(int)eva1_chant;
		int totalx=(int)eva1_total;
		nom_prenomrr.setText(nomprenoms_v);
		matrirr.setText(""+matri_v);
		// Only "F" and "M" produce a birth line; any other value leaves the TextView as laid out.
		if (sexe_v.equals("F")) {
			date_nai_lieurr.setText("Née le "+date_v+" à "+lieu_v);
		}else if (sexe_v.equals("M")){
			date_nai_lieurr.setText("Né le "+date_v+" à "+lieu_v);
		}

		// The bundled logo is set first so it stays when the photo file is absent. Picasso
		// replaces it once the file loads.
		photo_afrr.setImageResource(R.drawable.logopluton);
		File Imgfileaf = new File(dossierPclax, photo_v);
		if (Imgfileaf.exists()) {
			Picasso.with(this)
					.load(Imgfileaf)
					.into(photo_afrr);
		}

		if (moyen_existe){
			// A zero total shows as empty, so a stored 0 can't be told apart from no score.
			if(eva1_total==0){
				totall_eva.setText("");
			}else {
				if (totalx==eva1_total){
					totall_eva.setText(""+totalx);
				}else {
					totall_eva.setText(""+eva1_total);
				}
			}

			// The pattern 00.00 pads to two digits on each side: 7.5 shows as "07.50", with the
			// decimal separator of the default locale. A zero average leaves the field as laid
			// out.
			@SuppressLint("DefaultLocale") DecimalFormat moy_af_virgule=new DecimalFormat("00.00");
			String Return = moy_af_virgule.format(moyennep);
			if (moyennep==0){

			}else {
				moyennell_eva.setText(""+Return);
			}
			// The rank shown comes from the evaluation-specific helper query, not from the
			// rang_eva1 argument.
			if (evaluation==1){
				int rangement_eva1=dataElevesPclax.rangement_eva1(Integer.parseInt(identTx));
				rang_evax.setText(""+rangement_eva1);
			}
			if (evaluation==2){
				int rangement_eva2=dataElevesPclax.rangement_eva2(Integer.parseInt(identTx));
				rang_evax.setText(""+rangement_eva2);
			}
			if (evaluation==3){
				int rangement_eva3=dataElevesPclax.rangement_eva3(Integer.parseInt(identTx));
				rang_evax.setText(""+rangement_eva3);
			}
			if (evaluation==4){
				int rangement_eva4=dataElevesPclax.rangement_eva4(Integer.parseInt(identTx));
				rang_evax.setText(""+rangement_eva4);
			}

			// Decision "A" and decision "R" each get their own colour and text; any other value
			// leaves the view unchanged.
			if (appreciationp.equals("A")){
				appreciall_eva.setBackgroundResource(R.color.difficile);
				appreciall_eva.setText("A");
			}else if(appreciationp.equals("R")){
				appreciall_eva.setBackgroundResource(R.color.invincible);
				appreciall_eva.setText("R");
			}


			// Each subject follows the same rule as the total: 0 shows as empty, and whole numbers
			// show without decimals.
			if (eva1_expl_tex==0){
				mat_explo_text_eva_1ll.setText("");
			}else {
				if (exp_txx==eva1_expl_tex){
					mat_explo_text_eva_1ll.setText(""+exp_txx);
				}else {
					mat_explo_text_eva_1ll.setText(""+eva1_expl_tex);
				}
			}
			if (eva1_eveil_mil==0){
				mat_eveil_milieu_eva_1ll.setText("");
			}else {
				if (eveil_mil==eva1_eveil_mil){
					mat_eveil_milieu_eva_1ll.setText(""+eveil_mil);
				}else {
					mat_eveil_milieu_eva_1ll.setText(""+eva1_eveil_mil);
				}
			}


			if (eva1_expr_ecrite==0){
				mat_exp_ecrite_eva_1ll.setText("");
			}else {
				if (expr_ecrite==eva1_expr_ecrite){
					mat_exp_ecrite_eva_1ll.setText(""+expr_ecrite);
				}else {
					mat_exp_ecrite_eva_1ll.setText(""+eva1_expr_ecrite);
				}
			}

			if (eva1_orthographe==0){
				mat_orthographe_eva_1ll.setText("");
			}else {
				if (ortho==eva1_orthographe){
					mat_orthographe_eva_1ll.setText(""+ortho);
				}else {
					mat_orthographe_eva_1ll.setText(""+eva1_orthographe);
				}
			}
			if (eva1_mathematique==0){
				mat_math_eva_1ll.setText("");
			}else {
				if (math==eva1_mathematique){
					mat_math_eva_1ll.setText(""+math);
				}else {
					mat_math_eva_1ll.setText(""+eva1_mathematique);
				}
			}
			if (eva1_copie==0){
				mat_copie_eva_1ll.setText("");
			}else {
				if (copie==eva1_copie){
					mat_copie_eva_1ll.setText(""+copie);
				}else {
					mat_copie_eva_1ll.setText(""+eva1_copie);
				}
			}

			if (eva1_lecture==0){
				mat_lecture_eva_1ll.setText("");
			}else {
				if (lecture==eva1_lecture){
					mat_lecture_eva_1ll.setText(""+lecture);
				}else {
					mat_lecture_eva_1ll.setText(""+eva1_lecture);
				}
			}
			if (eva1_dessin==0){
				mat_dessin_eva_1ll.setText("");
			}else {
				if (dessin==eva1_dessin){
					mat_dessin_eva_1ll.setText(""+dessin);
				}else {
					mat_dessin_eva_1ll.setText(""+eva1_dessin);
				}
			}
			if (eva1_graphisme==0){
				mat_graphi_eva_1ll.setText("");
			}else {
				if (graphz==eva1_graphisme){
					mat_graphi_eva_1ll.setText(""+graphz);
				}else {
					mat_graphi_eva_1ll.setText(""+eva1_graphisme);
				}
			}

			if (eva1_eps==0){
				mat_eps.setText("");
			}else {
				if (epsx==eva1_eps){
					mat_eps.setText(""+epsx);
				}else {
					mat_eps.setText(""+eva1_eps);
				}
			}
			if (eva1_edhc==0){
				mat_edhc.setText("");
			}else {
				if (edhcx==eva1_edhc){
					mat_edhc.setText(""+edhcx);
				}else {
					mat_edhc.setText(""+eva1_edhc);
				}
			}

			if (eva1_chant==0){
				mat_chantpoesie_eva_1ll.setText("");
			}else {
				if (chant==eva1_chant){
					mat_chantpoesie_eva_1ll.setText(""+chant);
				}else {
					mat_chantpoesie_eva_1ll.setText(""+eva1_chant);
				}
			}
			// The label marks an update of existing notes as opposed to a first save;
			// Enregistrer_nv makes the same Insert_note_N call in both cases.
			btn_enregistrer.setText("MODIFIER");
		 //PAS DE NOTE ENREGISTRER
		}else {
			//PAS DE NOTE ENREGISTRER
			Toast.makeText(getApplicationContext(),"Aucune note !!!",Toast.LENGTH_SHORT).show();
			btn_enregistrer.setText("ENREGISTRER");

		}
	}

	/**
	 * Back only calls finish(); values typed but not saved are dropped.
	 */
	@Override
	public void onBackPressed() {
		//AU CLICK DE LA FLECHE RETOUR
		finish();
	}

	/**
	 * Reads every field, totals the scores and runs three checks. It then computes the average,
	 * the decision and the composite, stores them with the current evaluation's Insert_note_N, and
	 * refreshes the summary views.
	 */
	public void Enregistrer_nv() {
		// Trimmed text goes both to Total_note and to the insert, so whitespace-only fields count
		// as 0 in the total.
		String mat_explo_text_evaa = mat_explo_text_eva_1ll.getText().toString().trim();
		String mat_eveil_milieu_evaa = mat_eveil_milieu_eva_1ll.getText().toString().trim();
		String mat_exp_ecrite_evaa = mat_exp_ecrite_eva_1ll.getText().toString().trim();
		String mat_orthographe_evaa = mat_orthographe_eva_1ll.getText().toString().trim();
		String mat_math_evaa = mat_math_eva_1ll.getText().toString().trim();
		String mat_copie_evaa = mat_copie_eva_1ll.getText().toString().trim();
		String mat_lecture_evaa = mat_lecture_eva_1ll.getText().toString().trim();
		String mat_dessin_evaa = mat_dessin_eva_1ll.getText().toString().trim();
		String mat_graphi_evaa = mat_graphi_eva_1ll.getText().toString().trim();
		String mat_eps_evaa = mat_eps.getText().toString().trim();
		String mat_edhc_evaa = mat_edhc.getText().toString().trim();
		String mat_chantpoesie_evaa = mat_chantpoesie_eva_1ll.getText().toString().trim();
		String mat_noter_sur2 = mat_noter_sur.getText().toString().trim();
		// The selected spinner text chooses the composite formula further down.
		String mga = mga_eva_spinner.getSelectedItem().toString();


		double toalx=Total_note( mat_explo_text_evaa,mat_eveil_milieu_evaa, mat_exp_ecrite_evaa,
				 mat_orthographe_evaa,  mat_math_evaa,  mat_copie_evaa,  mat_lecture_evaa,
				 mat_dessin_evaa,  mat_graphi_evaa,  mat_chantpoesie_evaa,  mat_eps_evaa,
				 mat_edhc_evaa);
		// Checks run in this order: a zero total, then an empty coefficient, then a scale choice.
		// If neither scale button is checked, nothing happens at all, with no message and no
		// sound.
		if (toalx==0){
			sono.playOverSound();
			Toast.makeText(getApplicationContext(),"Aucune note !!!",Toast.LENGTH_SHORT).show();
		}else if (mat_noter_sur2.equals("")){
			sono.playOverSound();
			Toast.makeText(getApplicationContext(),"Donnez le coefficient total !!!",Toast.LENGTH_SHORT).show();
		}else if (moy_dix.isChecked() || moy_vingt.isChecked()){
			// moyennesur must be set here, before Decision and Decision_mga compare it with "dix"
			// and "vingt".
			if (moy_dix.isChecked()){moyennesur="dix";}else if (moy_vingt.isChecked()){moyennesur="vingt";}
			// Example: a total of 85 with coefficient "5" gives 17. On the "vingt" scale Decision
			// returns "A", because 17 is at least 10.
			double moyx=moyennex(mat_noter_sur2,toalx);
			String decisionx=Decision(moyx);

			if (evaluation==1) {
				// The flag is set before the composite is computed, so the new average always
				// counts, even on a first save.
				moyen_existe=true;
				double rank_mga = 0;
				String decision_mga = "";
				// The second spinner item selects the plain mean in CalMgadX2; any other selection
				// uses CalMgadX, which doubles the fourth average.
				if (mga.equals("MGA=(C1+C2+C3+C4):4")) {
					rank_mga = CalMgadX2(moyx, eva2_moy_1_v, eva3_moy_1_v, eva4_moy_1_v);
					decision_mga = Decision_mga(rank_mga);
				} else {
					rank_mga = CalMgadX(moyx, eva2_moy_1_v, eva3_moy_1_v, eva4_moy_1_v);
					decision_mga = Decision_mga(rank_mga);
				}

				// The insert receives the raw subject texts, the numeric total, the average, the
				// decision, an empty string, the composite value and its decision.
				dataElevesPclax.Insert_note_1(Integer.parseInt(identTx),
						mat_explo_text_evaa,  mat_eveil_milieu_evaa,  mat_exp_ecrite_evaa,
						mat_orthographe_evaa,  mat_math_evaa, mat_copie_evaa,  mat_lecture_evaa,
						mat_dessin_evaa,  mat_graphi_evaa,  mat_chantpoesie_evaa,  mat_eps_evaa,
						mat_edhc_evaa,  toalx,  moyx,  decisionx,"",rank_mga,decision_mga);


				// The summary refresh uses the same display rules as Initial, working from the
				// values just computed rather than rereading them.
				int totalz=(int)toalx;
				if(toalx==0){
					totall_eva.setText("");
				}else {
					if (totalz==toalx){
						totall_eva.setText(""+totalz);
					}else {
						totall_eva.setText(""+toalx);
					}
				}


				@SuppressLint("DefaultLocale") DecimalFormat moy_af_virgule=new DecimalFormat("00.00");
				String Return = moy_af_virgule.format(moyx);
				if (moyx==0){

				}else {
					moyennell_eva.setText(""+Return);
				}

				if (!decisionx.equals("")){
					if (decisionx.equals("A")){
						appreciall_eva.setBackgroundResource(R.color.difficile);
						appreciall_eva.setText("A");
					}else if(decisionx.equals("R")){
						appreciall_eva.setBackgroundResource(R.color.invincible);
						appreciall_eva.setText("R");
					}
				}
				// The rank is read after the insert, so it reflects the average just saved.
				int rangement_eva1=dataElevesPclax.rangement_eva1(Integer.parseInt(identTx));
				rang_evax.setText(""+rangement_eva1);
				Toast.makeText(getApplicationContext(),"Notes Enrégistrées!!!",Toast.LENGTH_SHORT).show();
			}
			//Enregistrement de l'evaluation 2
			if (evaluation==2){
				// Same steps as evaluation 1, with the new average in the second slot of the
				// composite and the loaded first average in the first.
				moyen_existe2=true;
				double rank_mga=0; String decision_mga="";
				if (mga.equals("MGA=(C1+C2+C3+C4):4")){
					rank_mga=CalMgadX2(this.eva1_moy_1_v,moyx,eva3_moy_1_v,eva4_moy_1_v);
					decision_mga=Decision_mga(rank_mga);
				}else {
					rank_mga=CalMgadX(this.eva1_moy_1_v,moyx,eva3_moy_1_v,eva4_moy_1_v);
					decision_mga=Decision_mga(rank_mga);
				}
				dataElevesPclax.Insert_note_2(Integer.parseInt(identTx),
						mat_explo_text_evaa,  mat_eveil_milieu_evaa,  mat_exp_ecrite_evaa,
						mat_orthographe_evaa,  mat_math_evaa,  mat_copie_evaa,  mat_lecture_evaa,
						mat_dessin_evaa,  mat_graphi_evaa,  mat_chantpoesie_evaa,  mat_eps_evaa,
						mat_edhc_evaa,  toalx,  moyx,  decisionx,"",rank_mga,decision_mga);

				int totalz=(int)toalx;
				if(toalx==0){
					totall_eva.setText("");
				}else {
					if (totalz==toalx){
						totall_eva.setText(""+totalz);
					}else {
						totall_eva.setText(""+toalx);
					}
				}

				@SuppressLint("DefaultLocale") DecimalFormat moy_af_virgule=new DecimalFormat("00.00");
				String Return = moy_af_virgule.format(moyx);
				if (moyx==0){

				}else {
					moyennell_eva.setText(""+Return);
				}

				if (!decisionx.equals("")){
					if (decisionx.equals("A")){
						appreciall_eva.setBackgroundResource(R.color.difficile);
						appreciall_eva.setText("A");
					}else if(decisionx.equals("R")){
						appreciall_eva.setBackgroundResource(R.color.invincible);
						appreciall_eva.setText("R");
					}
				}


				int rangement_eva2=dataElevesPclax.rangement_eva2(Integer.parseInt(identTx));
				rang_evax.setText(""+rangement_eva2);
				Toast.makeText(getApplicationContext(),"Notes Enrégistrées!!!",Toast.LENGTH_SHORT).show();
			}
			//Enregistrement de l'evaluation 3
			if (evaluation==3){
				// Same steps again, with the new average in the third slot of the composite.
				moyen_existe3=true;
				double rank_mga=0; String decision_mga="";
				if (mga.equals("MGA=(C1+C2+C3+C4):4")){
					rank_mga=CalMgadX2(this.eva1_moy_1_v,this.eva2_moy_1_v,moyx,eva4_moy_1_v);
					decision_mga=Decision_mga(rank_mga);
				}else {
					rank_mga=CalMgadX(this.eva1_moy_1_v,this.eva2_moy_1_v,moyx,eva4_moy_1_v);
					decision_mga=Decision_mga(rank_mga);
				}
				dataElevesPclax.Insert_note_3(Integer.parseInt(identTx),
						mat_explo_text_evaa,  mat_eveil_milieu_evaa,  mat_exp_ecrite_evaa,
						mat_orthographe_evaa,  mat_math_evaa,  mat_copie_evaa,  mat_lecture_evaa,
						mat_dessin_evaa,  mat_graphi_evaa,  mat_chantpoesie_evaa,  mat_eps_evaa,
						mat_edhc_evaa,  toalx,  moyx,  decisionx,"",rank_mga,decision_mga);

				int totalz=(int)toalx;
				if(toalx==0){
					totall_eva.setText("");
				}else {
					if (totalz==toalx){
						totall_eva.setText(""+totalz);
					}else {
						totall_eva.setText(""+toalx);
					}
				}

				@SuppressLint("DefaultLocale") DecimalFormat moy_af_virgule=new DecimalFormat("00.00");
				String Return = moy_af_virgule.format(moyx);
				if (moyx==0){

				}else {
					moyennell_eva.setText(""+Return);
				}

				if (!decisionx.equals("")){
					if (decisionx.equals("A")){
						appreciall_eva.setBackgroundResource(R.color.difficile);
						appreciall_eva.setText("A");
					}else if(decisionx.equals("R")){
						appreciall_eva.setBackgroundResource(R.color.invincible);
						appreciall_eva.setText("R");
					}
				}

				int rangement_eva3=dataElevesPclax.rangement_eva3(Integer.parseInt(identTx));
				rang_evax.setText(""+rangement_eva3);
				Toast.makeText(getApplicationContext(),"Notes Enrégistrées!!!",Toast.LENGTH_SHORT).show();
			}
			//Enregistrement de l'evaluation 4
			if (evaluation==4){
				// Same steps again, with the new average in the fourth slot, the one CalMgadX
				// doubles.
				moyen_existe4=true;
				double rank_mga=0; String decision_mga="";
				if (mga.equals("MGA=(C1+C2+C3+C4):4")){
					rank_mga=CalMgadX2(this.eva1_moy_1_v,this.eva2_moy_1_v,this.eva3_moy_1_v,moyx);
					decision_mga=Decision_mga(rank_mga);
				}else {
					rank_mga=CalMgadX(this.eva1_moy_1_v,this.eva2_moy_1_v,this.eva3_moy_1_v,moyx);
					decision_mga=Decision_mga(rank_mga);
				}
				dataElevesPclax.Insert_note_4(Integer.parseInt(identTx),
						mat_explo_text_evaa,  mat_eveil_milieu_evaa,  mat_exp_ecrite_evaa,
						mat_orthographe_evaa,  mat_math_evaa,  mat_copie_evaa,  mat_lecture_evaa,
						mat_dessin_evaa,  mat_graphi_evaa,  mat_chantpoesie_evaa,  mat_eps_evaa,
						mat_edhc_evaa,  toalx,  moyx,  decisionx,"",rank_mga,decision_mga);

				int totalz=(int)toalx;
				if(toalx==0){
					totall_eva.setText("");
				}else {
					if (totalz==toalx){
						totall_eva.setText(""+totalz);
					}else {
						totall_eva.setText(""+toalx);
					}
				}

				@SuppressLint("DefaultLocale") DecimalFormat moy_af_virgule=new DecimalFormat("00.00");
				String Return = moy_af_virgule.format(moyx);
				if (moyx==0){

				}else {
					moyennell_eva.setText(""+Return);
				}

				if (!decisionx.equals("")){
					if (decisionx.equals("A")){
						appreciall_eva.setBackgroundResource(R.color.difficile);
						appreciall_eva.setText("A");
					}else if(decisionx.equals("R")){
						appreciall_eva.setBackgroundResource(R.color.invincible);
						appreciall_eva.setText("R");
					}
				}

				int rangement_eva4=dataElevesPclax.rangement_eva4(Integer.parseInt(identTx));
				rang_evax.setText(""+rangement_eva4);
				Toast.makeText(getApplicationContext(),"Notes Enrégistrées!!!",Toast.LENGTH_SHORT).show();
			}

			// This sound plays on every path that passed the scale check, including an evaluation
			// number outside 1 to 4 for which nothing was saved.
			sono.playHitSound();
		}

	}

	/**
	 * Divides the total by the coefficient text. Example: 90 over "6" gives 15. Text that isn't a
	 * number makes Double.parseDouble throw NumberFormatException.
	 */
	private double moyennex(String mat_noter_sur2, double toalx) {
		String ret;
		double totaldx;
		// Empty text maps to "0", which the next step turns into divisor 1, so the average would
		// equal the total. Enregistrer_nv already rejects an empty coefficient before calling
		// this.
		ret = mat_noter_sur2.equals("") ? "0" : mat_noter_sur2;
		totaldx=Double.parseDouble(ret);
		// Un coefficient nul est remplace par 1 pour eviter la division par zero
		totaldx=totaldx==0?1:totaldx;
		double moyx=toalx/totaldx;

		return moyx;
	}

	/**
	 * The pass line is half the scale, inclusive. On "dix", 5 gives "A" and 4.99 gives "R"; on
	 * "vingt" the line is 10. With any other moyennesur the result is an empty string.
	 */
	private String Decision(double moyx) {
		String decisonx="";

		if(moyennesur.equals("dix")){
			if (moyx>5 || moyx==5){
				decisonx="A";
			}else {
				decisonx="R";
			}
		} else
		if(moyennesur.equals("vingt")){
			if (moyx>10 || moyx==10){
				decisonx="A";
			}else {
				decisonx="R";
			}
		}
		return decisonx;
	}

	/**
	 * Sums the twelve subject texts into one total.
	 */
	public double Total_note(String mat_explo_text_evaa, String mat_eveil_milieu_evaa,
							 String mat_exp_ecrite_evaa, String mat_orthographe_evaa,
							 String mat_math_evaa, String mat_copie_evaa,
							 String mat_lecture_evaa, String mat_dessin_evaa,
							 String mat_graphi_evaa, String mat_chantpoesie_evaa,
							 String mat_eps_evaa, String mat_edhc_evaa) {

		String ret,ret2,ret3,ret4,ret5,ret6,ret7,ret8,ret9,ret10,ret11,ret12;
		double totalx;

		// Empty texts become "0" before parsing. The caller trims first, so a field holding only
		// spaces also counts as 0.
		ret = mat_explo_text_evaa.equals("") ? "0" : mat_explo_text_evaa;
		ret2 = mat_eveil_milieu_evaa.equals("") ? "0" : mat_eveil_milieu_evaa;
		ret3 = mat_exp_ecrite_evaa.equals("") ? "0" : mat_exp_ecrite_evaa;
		ret4 = mat_orthographe_evaa.equals("") ? "0" : mat_orthographe_evaa;
		ret5 = mat_math_evaa.equals("") ? "0" : mat_math_evaa;
		ret6 = mat_copie_evaa.equals("") ? "0" : mat_copie_evaa;
		ret7 = mat_lecture_evaa.equals("") ? "0" : mat_lecture_evaa;
		ret8 = mat_dessin_evaa.equals("") ? "0" : mat_dessin_evaa;
		ret9 = mat_graphi_evaa.equals("") ? "0" : mat_graphi_evaa;
		ret10 = mat_eps_evaa.equals("") ? "0" : mat_eps_evaa;
		ret11 = mat_edhc_evaa.equals("") ? "0" : mat_edhc_evaa;
		ret12 = mat_chantpoesie_evaa.equals("") ? "0" : mat_chantpoesie_evaa;
		// Example: "7", "8.5" and ten empty texts give 15.5. Any other non-numeric text makes
		// parseDouble throw, which stops the save before anything is stored.
		totalx=Double.parseDouble(ret) +
				Double.parseDouble(ret2) +
				Double.parseDouble(ret3) +
				Double.parseDouble(ret4) +
				Double.parseDouble(ret5) +
				Double.parseDouble(ret6) +
				Double.parseDouble(ret7) +
				Double.parseDouble(ret8) +
				Double.parseDouble(ret9) +
				Double.parseDouble(ret10) +
				Double.parseDouble(ret11) +
				Double.parseDouble(ret12);

		return totalx;
	}

	/**
	 * Averages the first three evaluation averages, adds twice the fourth, and divides that sum by
	 * 3. A missing evaluation contributes 0 while both divisors stay the same.
	 */
	public double CalMgadX(double moyx, double moy2_eva, double moy3_eva, double moy4_eva) {
		double Rx=0;
		double R1=0; double R2=0; double R3=0; double R4=0; double R5=0;
		// These flags are the ones read in onCreate, and Enregistrer_nv sets the flag of the
		// evaluation it saves. An evaluation counts here only if it has an average.
		if (moyen_existe==false){  R1=0;}else {R1=moyx;}
		if (moyen_existe2==false){  R2=0;}else {R2=moy2_eva;}
		if (moyen_existe3==false){  R3=0;}else {R3=moy3_eva;}
		if (moyen_existe4==false){  R4=0;}else {R4=moy4_eva;}
		// Example with all flags set and averages 12, 14, 10 and 16: (12+14+10)/3 = 12, 16×2 = 32,
		// and (12+32)/3 ≈ 14.67.
		R5=R1+R2+R3;
		R5=R5/3;
		R4=R4*2;
		Rx=R5+R4;
		Rx=Rx/3;
		return Rx;
	}
	/**
	 * Plain mean of the four averages with the divisor fixed at 4. Averages 12, 14, 10 and 16 give
	 * 13; if only evaluation 1 exists with 12, the result is 3.
	 */
	public double CalMgadX2(double moyx, double moy2_eva, double moy3_eva, double moy4_eva) {
		double Rx=0;double R1=0; double R2=0; double R3=0; double R4=0;
		if (moyen_existe==false){  R1=0;}else {R1=moyx;}
		if (moyen_existe2==false){  R2=0;}else {R2=moy2_eva;}
		if (moyen_existe3==false){  R3=0;}else {R3=moy3_eva;}
		if (moyen_existe4==false){  R4=0;}else {R4=moy4_eva;}
		Rx=R1+R2+R3+R4;
		Rx=Rx/4;
		return Rx;
	}

	/**
	 * Applies Decision's thresholds to the composite average: 14.67 on "vingt" gives "A", while 4
	 * on "dix" gives "R". An unmatched scale yields an empty string.
	 */
	public String Decision_mga(double moyennex_int) {
		String decisonx="";

		if(moyennesur.equals("dix")){
			if (moyennex_int>5 || moyennex_int==5){
				decisonx="A";
			}else {
				decisonx="R";
			}
		} else
		if(moyennesur.equals("vingt")){
			if (moyennex_int>10 || moyennex_int==10){
				decisonx="A";
			}else {
				decisonx="R";
			}
		}
		return decisonx;
	}


	//PROJET EVALUATIO 1
	TextView totall_eva; TextView moyennell_eva; TextView appreciall_eva;
	LinearLayout voyant_eva;

}
