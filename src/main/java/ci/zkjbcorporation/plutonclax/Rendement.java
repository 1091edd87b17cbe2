/*
 * Shows one student's results screen: a cover built from the student's photo and name, then for
 * four evaluations and a general figure (mga) an average, an integer from the rangement_* calls
 * and a decision string. onCreate reads the "Identif" extra, then runs iniatix, Photocouverture,
 * rangementx and existance in that order. Each result row is filled only when its existance flag
 * is true. iniatix must run before Photocouverture, because the cover needs the photo file name
 * and the full name that iniatix stores in fields; onResume rebuilds the cover from those same
 * fields.
 */
package ci.zkjbcorporation.plutonclax;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.text.DecimalFormat;

public class Rendement extends AppCompatActivity {

    /**
     * Column names read from the cursor returned by Select_eleve; a name the cursor lacks makes
     * getColumnIndex return -1, and the get call on that index fails.
     */
    private static final String COL_1 = "ID";
    private static final String COL_3 = "code_ecole";
    private static final String COL_4 = "classe_classe";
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
    private static final String COL_40 = "eva1_moy";
    private static final String COL_41 = "eva1_decision";
    private static final String COL_58 = "eva2_moy";
    private static final String COL_59 = "eva2_decision";
    private static final String COL_76 = "eva3_moy";
    private static final String COL_77 = "eva3_decision";
    private static final String COL_94 = "eva4_moy";
    private static final String COL_95 = "eva4_decision";
    private static final String COL_98 = "mga";
    private static final String COL_100 = "mga_rang_t";

    private Data_eleves_pclax dataElevesPclax ;

    private TextView date_info;
    private TextView sexe_info;
    private TextView redoublant_info;
    private TextView matricule_info;
    private TextView nom_ecole;
    private TextView nom_classe;
    private TextView nom_info;
    private TextView nom_lieu;
    private TextView nom_contact;
    private TextView prenoms_info;
    private EditText date_for;
    private EditText lieu_for;
    private EditText matricule_for;
    private RadioButton btn_feminin;
    private RadioButton btn_masculin;
    private RadioButton btn_doubl_oui_for;
    private RadioButton btn_doubl_non_for;
    private EditText ecolet_for;
    private EditText classet_for;
    private EditText contact_for;
    private EditText nom_for;
    private EditText prenoms_for;
    private TextView nom_couverture;
    private TextView soumettre_f;
    private TextView age_info;
    private EditText age_for;


    RelativeLayout couverture_info;
    TextView rang_eva_1;
    TextView rang_eva_2;
    TextView rang_eva_3;
    TextView rang_eva_4;
    TextView rang_mga;
    TextView nom_couverturex;
    TextView moyenne_eva_1;
    TextView moyenne_eva_2;
    TextView moyenne_eva_3;
    TextView moyenne_eva_4;
    TextView moyenne_mga;
    TextView apprecia_eva_1;
    TextView apprecia_eva_2;
    TextView apprecia_eva_3;
    TextView apprecia_eva_4;
    TextView apprecia_mga;
    LinearLayout voyant_eva_1;
    LinearLayout voyant_eva_2;
    LinearLayout voyant_eva_3;
    LinearLayout voyant_eva_4;
    LinearLayout voyant_mga;

    private String nom_prenoms;
    private TextView input_photo;
    private ImageView edit_nom;
    private ImageView edit_prenoms;
    private ImageView edit_sexe;
    private ImageView edit_doublant;
    private ImageView edit_lieu;
    private ImageView edit_date;
    private ImageView edit_contact;
    private ImageView edit_matricule;
    ImageView photo_rend;
    private ImageView edit_ecole;
    private ImageView edit_classe;
    private ImageView photox;
    private ImageView photxx;
    private ImageView edit_age;
    private ImageView cap_photo;

    private String identTx;
    String eva_nomprenoms_v;
    String eva_age;
    String eva_sexe_v;
    String eva_doublants;
    String eva_lieu_v;
    String eva_date_v;
    String eva_matri_v;
    String eva_contacts;
    String eva_ecole;
    String eva_classe;
    String eva_photo_v;
    final int REQUEST_CODE_GALLERY = 9991;
    private DatabaseManager datx;
    private Bbdata_coordo_eva_1 rangez;
    private Bbdata_coordo_eva_2 rangez_2;
    private Bbdata_coordo_eva_3 rangez_3;
    private Bbdata_coordo_eva_4 rangez_4;
    private Bbdata_mga rangez_mga;
    private Cursor mCursor;
    int identifiant;
    /**
     * Folder for student photos on external storage, resolved when the activity object is built;
     * Photocouverture joins it with the stored file name.
     */
    private String dossierPclax = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Pluton Clax/Photos";
    TextView prenom_rend;
    TextView nom_rend;
    private double eva1_moy_1_v;
    private int eva1_rang;
    private double eva2_moy_1_v;
    private int eva2_rang;
    private int eva3_rang;
    private double eva3_moy_1_v;
    private double eva4_moy_1_v;
    private int eva4_rang;
    private int mga_rang;
    private double mga;
    private String eva1_decision;
    private String eva2_decision;
    private String eva3_decision;
    private String eva4_decision;
    private String mga_decision;
    /**
     * Set by existance; onCreate writes the matching row only when its flag is true, so rows whose
     * flag is false keep whatever text the layout gives them.
     */
    private boolean moyen_existe;
    private boolean moyen_existe2;
    private boolean moyen_existe3;
    private boolean moyen_existe4;
    private boolean mga_existe;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_rendement);

        ////////////////////////////////db//////////////////////////////////
        datx = new DatabaseManager(this);
        rangez = new Bbdata_coordo_eva_1(this);
        rangez_2 = new Bbdata_coordo_eva_2(this);
        rangez_3 = new Bbdata_coordo_eva_3(this);
        rangez_4 = new Bbdata_coordo_eva_4(this);
        rangez_mga = new Bbdata_mga(this);
        rang_eva_1 = (TextView)findViewById(R.id.rang_eva_1);
        rang_eva_2 = (TextView)findViewById(R.id.rang_eva_2);
        rang_eva_3 = (TextView)findViewById(R.id.rang_eva_3);
        rang_eva_4 = (TextView)findViewById(R.id.rang_eva_4);
        rang_mga = (TextView)findViewById(R.id.rang_eva_5);
        moyenne_eva_1 = (TextView)findViewById(R.id.moyenne_eva_1);
        moyenne_eva_2 = (TextView)findViewById(R.id.moyenne_eva_2);
        moyenne_eva_3 = (TextView)findViewById(R.id.moyenne_eva_3);
        moyenne_eva_4 = (TextView)findViewById(R.id.moyenne_eva_4);
        moyenne_mga = (TextView)findViewById(R.id.moyenne_eva_5);
        apprecia_eva_1 = (TextView)findViewById(R.id.apprecia_eva_1);
        apprecia_eva_2 = (TextView)findViewById(R.id.apprecia_eva_2);
        apprecia_eva_3 = (TextView)findViewById(R.id.apprecia_eva_3);
        apprecia_eva_4 = (TextView)findViewById(R.id.apprecia_eva_4);
        apprecia_mga = (TextView)findViewById(R.id.apprecia_eva_5);
        voyant_eva_1 = (LinearLayout)findViewById(R.id.voyant_eva_1);
        voyant_eva_2= (LinearLayout)findViewById(R.id.voyant_eva_2);
        voyant_eva_3 = (LinearLayout)findViewById(R.id.voyant_eva_3);
        voyant_eva_4 = (LinearLayout)findViewById(R.id.voyant_eva_4);
        voyant_mga = (LinearLayout)findViewById(R.id.voyant_eva_5);

        couverture_info = (RelativeLayout)findViewById(R.id.couverture_infoxx);
        nom_couverture = (TextView)findViewById(R.id.nom_couverturex);
        photxx = (ImageView)findViewById(R.id.photxxx);

        Intent intent = getIntent();
        // The extra is kept as a string for Select_eleve and the existence checks, and parsed to
        // an int for the rangement_* calls; a missing or non-numeric extra makes parseInt throw
        // NumberFormatException and the screen does not open.
        identTx = intent.getStringExtra("Identif");
        identifiant = Integer.parseInt(identTx);

        dataElevesPclax = new Data_eleves_pclax(this);


        // Order matters: Photocouverture reads eva_photo_v and eva_nomprenoms_v, which stay null
        // until iniatix has run.
        iniatix();
        Photocouverture();
        rangementx();
        existance();
        // For each result row, the integer, the formatted average and the decision with its colour
        // are written together, so a row is either fully filled or left as laid out.
        if(moyen_existe){
            affich_rang(rang_eva_1, eva1_rang);
            affich_moy(moyenne_eva_1, eva1_moy_1_v);
            affich_obsver(apprecia_eva_1, voyant_eva_1, eva1_decision);
        }


        if(moyen_existe2){
            affich_rang(rang_eva_2, eva2_rang);
            affich_moy(moyenne_eva_2, eva2_moy_1_v);
            affich_obsver(apprecia_eva_2, voyant_eva_2, eva2_decision);
        }


        if(moyen_existe3){
            affich_rang(rang_eva_3, eva3_rang);
            affich_moy(moyenne_eva_3, eva3_moy_1_v);
            affich_obsver(apprecia_eva_3, voyant_eva_3, eva3_decision);
        }

        if(moyen_existe4){
            affich_rang(rang_eva_4, eva4_rang);
            affich_moy(moyenne_eva_4, eva4_moy_1_v);
            affich_obsver(apprecia_eva_4, voyant_eva_4, eva4_decision);
        }

        if(mga_existe){
            affich_rang(rang_mga, mga_rang);
            affich_moy(moyenne_mga, mga);
            affich_obsver(apprecia_mga, voyant_mga, mga_decision);
        }

    }

    /**
     * Copies one student's identity fields, the four evaluation averages, mga and the five
     * decision strings from the Select_eleve cursor into fields, then closes the cursor.
     */
    public void iniatix(){
        mCursor = dataElevesPclax.Select_eleve(identTx);
        // If the cursor has several rows, the fields end up holding the last row's values; with no
        // rows they keep their defaults (null strings, 0.0 averages).
        for (mCursor.moveToFirst(); !(mCursor.isAfterLast()); mCursor.moveToNext()) {
            eva_nomprenoms_v = mCursor.getString(mCursor.getColumnIndex(COL_5));
            eva_sexe_v = mCursor.getString(mCursor.getColumnIndex(COL_6));
            eva_lieu_v = mCursor.getString(mCursor.getColumnIndex(COL_8));
            eva_date_v = mCursor.getString(mCursor.getColumnIndex(COL_9));
            eva_photo_v = mCursor.getString(mCursor.getColumnIndex(COL_10));
            eva_matri_v = mCursor.getString(mCursor.getColumnIndex(COL_15));
            eva_ecole = mCursor.getString(mCursor.getColumnIndex(COL_3));
            eva_classe = mCursor.getString(mCursor.getColumnIndex(COL_4));
            eva_contacts = mCursor.getString(mCursor.getColumnIndex(COL_13));
            eva_age =  mCursor.getString(mCursor.getColumnIndex(COL_7));
            eva_doublants = mCursor.getString(mCursor.getColumnIndex(COL_16));
            eva1_moy_1_v = mCursor.getDouble(mCursor.getColumnIndex(COL_40));
            eva2_moy_1_v = mCursor.getDouble(mCursor.getColumnIndex(COL_58));
            eva3_moy_1_v = mCursor.getDouble(mCursor.getColumnIndex(COL_76));
            eva4_moy_1_v = mCursor.getDouble(mCursor.getColumnIndex(COL_94));
            mga = mCursor.getDouble(mCursor.getColumnIndex(COL_98));
            eva1_decision = mCursor.getString(mCursor.getColumnIndex(COL_41));
            eva2_decision = mCursor.getString(mCursor.getColumnIndex(COL_59));
            eva3_decision = mCursor.getString(mCursor.getColumnIndex(COL_77));
            eva4_decision = mCursor.getString(mCursor.getColumnIndex(COL_95));
            // The general decision text is taken from the mga_rang_t column.
            mga_decision = mCursor.getString(mCursor.getColumnIndex(COL_100));


        }    mCursor.close();
    }

    /**
     * Stores the integer that each rangement_* call returns for the parsed identifier; onCreate
     * prints these in the rang_* views.
     */
    public void rangementx(){


        eva1_rang =   dataElevesPclax.rangement_eva1(identifiant);
        eva2_rang  =  dataElevesPclax.rangement_eva2(identifiant);
        eva3_rang =  dataElevesPclax.rangement_eva3(identifiant);
        eva4_rang  =  dataElevesPclax.rangement_eva4(identifiant);
        mga_rang =    dataElevesPclax.rangement_mga(identifiant);

    }

       /**
        * Formats an average with at least two integer digits and exactly two decimals, e.g. 9.5
        * gives "09.50" and 12.3 gives "12.30".
        */
       public void  affich_moy(TextView moyenne_eva_1, double eva1_moy_1_v){
           DecimalFormat df = new DecimalFormat("00.00");
           String v = df.format(eva1_moy_1_v);
           // an average of zero is shown as blank
           moyenne_eva_1.setText(""+((eva1_moy_1_v == 0) ? ("") : v));
       }
    /**
     * Writes the integer as plain text, e.g. 3 gives "3"; unlike averages, a 0 is shown as "0".
     */
    public void  affich_rang(TextView moyenne_eva_1, int eva1_moy_1_v){
        moyenne_eva_1.setText(""+eva1_moy_1_v);
    }

    /**
     * Shows the decision text and colours its indicator: only the exact, case-sensitive value "A"
     * gets the difficile colour, and every other value gets invincible.
     */
    public void affich_obsver(TextView apprecia_eva_1, LinearLayout voyant_eva_1, String val_app){
        apprecia_eva_1.setText(""+val_app);


        if(val_app.equals("A")){
            voyant_eva_1.setBackgroundResource(R.color.difficile);
        }
        else{
            voyant_eva_1.setBackgroundResource(R.color.invincible);
        }

    }

    /**
     * Asks the data class, by the string identifier, which of the five result rows have a value;
     * onCreate uses the flags to decide which rows to fill.
     */
    public void existance(){
        moyen_existe =  dataElevesPclax.moyen_existe_1(identTx);
        moyen_existe2 =  dataElevesPclax.moyen_existe_2(identTx);
        moyen_existe3 =  dataElevesPclax.moyen_existe_3(identTx);
        moyen_existe4 =  dataElevesPclax.moyen_existe_4(identTx);
        mga_existe =  dataElevesPclax.mga_existe(identTx);



    }

    /**
     * Builds the cover: the logo is set as the default background, then replaced by the student's
     * photo or by the logo drawn through photxx.
     */
    public void Photocouverture(){
        couverture_info.setBackgroundResource(R.drawable.logopluton);

        File imgFile = new File(dossierPclax, eva_photo_v);
        // Picasso loads the file asynchronously into photxx, so the synchronous copy further down
        // usually still sees photxx's previous drawable; the callback repeats the copy once the
        // image is ready.
        if (imgFile.exists()) {
            Picasso.with(Rendement.this).load(imgFile).into(photxx, new Callback() {
                @Override
                public void onSuccess() {
                    // Runs after the load completes and replaces the cover background with the
                    // loaded image; on error the cover keeps its current background.
                    couverture_info.setBackground(photxx.getDrawable());
                }

                @Override
                public void onError() {
                }
            });
        }
        // With an empty file name the logo is put into photxx so that the copy below gives the
        // cover the logo.
        if(eva_photo_v.isEmpty()){
            photxx.setImageResource(R.drawable.logopluton);
        }
        // The cover copies whatever drawable photxx holds at this moment, if any, and again once
        // the photo has loaded. photxx is then hidden, so only the cover shows the image.
        Drawable drawale = photxx.getDrawable();

        if (drawale != null) {
            couverture_info.setBackground(drawale);
        }
        photxx.setVisibility(View.INVISIBLE);
        // The empty-string prefix turns a null name into the text "null" instead of throwing.
        nom_couverture.setText(""+eva_nomprenoms_v);

    }

    /**
     * Runs after onCreate as well, so the cover is built twice on first display and rebuilt
     * whenever the screen returns to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Photocouverture();
    }

    /**
     * Closes this screen directly rather than relying on the default back handling.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
