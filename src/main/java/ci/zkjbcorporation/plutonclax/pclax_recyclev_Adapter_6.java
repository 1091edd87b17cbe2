/*
 * Binds the rows of a database cursor, one pupil per row, to report cards in a RecyclerView.
 * onCreateViewHolder inflates a card, and MyViewHolder looks up its views once. onBindViewHolder
 * then moves the shared cursor to the bound position and reads the pupil's identity, the four
 * evaluations and the annual average. It shows one of these sets according to the mode fixed by
 * the constructor. Each bind first restores the visibilities, badge and photo that a recycled card
 * may carry from its previous pupil, then hides what the current data leaves empty. swapCursor
 * closes the held cursor before taking a new one and asks the list to rebind.
 */
package ci.zkjbcorporation.plutonclax;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.text.DecimalFormat;

// Classe Adapter de la vue de type RecyclerView
public class pclax_recyclev_Adapter_6 extends RecyclerView.Adapter<pclax_recyclev_Adapter_6.MyViewHolder> {

    private Picasso picasso;
    /**
     * Used both to inflate each card and to start the Picasso load of each pupil's photo.
     */
    Context mContext;
    private Dialog dialog;

    /**
     * Shared by every bind and by getItemCount. Each bind moves its position, so no method may
     * assume where it points on entry. The adapter holds it until swapCursor closes it.
     */
    private Cursor mCursor;
    /**
     * Built once per adapter from the external storage root. The photo column gives a file name
     * that each bind resolves inside this folder, so a photo value of a.jpg names the file a.jpg
     * directly in it.
     */
    private String dossierPclax = Environment.getExternalStorageDirectory().getAbsolutePath()+"/Pluton Clax/Photos";

    /**
     * Column names that onBindViewHolder looks up by name on every bind. Each one it reads must
     * exist in the cursor given to the constructor or to swapCursor, since getColumnIndex answers
     * -1 for an unknown name.
     */
    private static final String COL_1 = "ID";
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
    private static final String COL_19= "nationalite";
    private static final String COL_20 = "coges_avance";
    private static final String COL_21 = "coges_reste";
    private static final String COL_22 = "coges_ok";
    private static final String COL_23 = "infox_1";
    private static final String COL_24 = "infox_2";
    private static final String COL_25 = "infox_3";

    /**
     * First evaluation: thirteen subject marks, then the total, average, decision letter and rank
     * columns. The three later blocks keep the same thirteen subjects, so every mode fills the
     * same thirteen card rows.
     */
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

    /**
     * Second evaluation columns, with the same subjects in the same order as the first.
     */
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

    /**
     * Third evaluation columns, laid out like the first.
     */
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
     * Fourth evaluation columns, laid out like the first.
     */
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
    /**
     * Annual columns; mga holds the average that mode 5 shows as the card's main average.
     */
    private static final String COL_98 = "mga";
    private static final String COL_99 = "mga_rang";
    private static final String COL_100 = "mga_rang_t";

    /**
     * Display mode. It is set only by the constructor and read by every bind, so switching between
     * an evaluation and the annual view needs a new adapter.
     */
    private int posx;

    /**
     * posx_liste selects what every row shows. Values 1 to 4 show that evaluation's marks, 5
     * shows the annual averages, and any other value shows no marks. The adapter keeps the cursor
     * and closes it on swapCursor.
     */
    public pclax_recyclev_Adapter_6(Context context, Cursor cursor, int posx_liste) {
        // Nothing is read from the cursor here. Rows are read lazily as cards are bound, so the
        // cursor must stay open while the list is shown. getItemCount dereferences it, so it must
        // be non-null when the list first asks for its size.
        mContext = context;
        mCursor = cursor;
        posx=posx_liste;
    }

    // Creation de la vue à l'aide du fichier XML avec un objet inflater
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating with the parent but without attaching gives the card the parent's layout
        // parameters, while RecyclerView stays in charge of adding it.
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.pclax_item_releve, viewGroup, false);

        // View lookups happen once here rather than on every bind.
        return new MyViewHolder(view);
    }

    // Liaison des variables de la classe avec les elements de la case de la vue
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        // BindView

        int nombre_enfant=getItemCount();
        // Deplacement du curseur
        mCursor.moveToPosition(i);
        // Every read below comes from row i, so the move must come first. RecyclerView binds only
        // positions below getItemCount, which keeps i within the cursor's rows.
        int id = mCursor.getInt(mCursor.getColumnIndex(COL_1));
        String nom_prenoms = mCursor.getString(mCursor.getColumnIndex(COL_5));
        String sexe = mCursor.getString(mCursor.getColumnIndex(COL_6));
        String agex = mCursor.getString(mCursor.getColumnIndex(COL_7));
        String lieu_naissance = mCursor.getString(mCursor.getColumnIndex(COL_8));
        String date_naissance = mCursor.getString(mCursor.getColumnIndex(COL_9));
        String photo = mCursor.getString(mCursor.getColumnIndex(COL_10));
        String matricule = mCursor.getString(mCursor.getColumnIndex(COL_15));
        String doublant = mCursor.getString(mCursor.getColumnIndex(COL_16));

        // The nv_ variables start with the first evaluation's marks. After the mode chain below
        // they hold whichever evaluation the mode selects, so the later code reads only them. A
        // mark stored as zero is treated further down as no mark, and its row is hidden.
        double nv_expl_tex = mCursor.getDouble(mCursor.getColumnIndex(COL_26));
        double nv_eveil_mil = mCursor.getDouble(mCursor.getColumnIndex(COL_27));
        double nv_expr_crite = mCursor.getDouble(mCursor.getColumnIndex(COL_28));
        double nv_orthographe = mCursor.getDouble(mCursor.getColumnIndex(COL_29));
        double nv_mathematique = mCursor.getDouble(mCursor.getColumnIndex(COL_30));
        double nv_copie = mCursor.getDouble(mCursor.getColumnIndex(COL_31));
        double nv_lecture = mCursor.getDouble(mCursor.getColumnIndex(COL_32));
        double nv_dessin = mCursor.getDouble(mCursor.getColumnIndex(COL_33));
        double nv_graphisme = mCursor.getDouble(mCursor.getColumnIndex(COL_34));
        double nv_eps = mCursor.getDouble(mCursor.getColumnIndex(COL_35));
        double nv_edhc = mCursor.getDouble(mCursor.getColumnIndex(COL_36));
        double nv_chant = mCursor.getDouble(mCursor.getColumnIndex(COL_37));
        double nv_poesie = mCursor.getDouble(mCursor.getColumnIndex(COL_38));
        // eva1_total also ends up holding the displayed evaluation's total, not always the first
        // one.
        double eva1_total = mCursor.getDouble(mCursor.getColumnIndex(COL_39));
        double eva1_moy = mCursor.getDouble(mCursor.getColumnIndex(COL_40));
        String eva1_decision = mCursor.getString(mCursor.getColumnIndex(COL_41));
        int eva1_rang = mCursor.getInt(mCursor.getColumnIndex(COL_42));
        String eva1_rang_t = mCursor.getString(mCursor.getColumnIndex(COL_43));

        // Evlaluation No2
        double nv2_expl_tex = mCursor.getDouble(mCursor.getColumnIndex(COL_44));
        double nv2_eveil_mil = mCursor.getDouble(mCursor.getColumnIndex(COL_45));
        double nv2_expr_crite = mCursor.getDouble(mCursor.getColumnIndex(COL_46));
        double nv2_orthographe = mCursor.getDouble(mCursor.getColumnIndex(COL_47));
        double nv2_mathematique = mCursor.getDouble(mCursor.getColumnIndex(COL_48));
        double nv2_copie = mCursor.getDouble(mCursor.getColumnIndex(COL_49));
        double nv2_lecture = mCursor.getDouble(mCursor.getColumnIndex(COL_50));
        double nv2_dessin = mCursor.getDouble(mCursor.getColumnIndex(COL_51));
        double nv2_graphisme = mCursor.getDouble(mCursor.getColumnIndex(COL_52));
        double nv2_eps = mCursor.getDouble(mCursor.getColumnIndex(COL_53));
        double nv2_edhc = mCursor.getDouble(mCursor.getColumnIndex(COL_54));
        double nv2_chant = mCursor.getDouble(mCursor.getColumnIndex(COL_55));
        double nv2_poesie = mCursor.getDouble(mCursor.getColumnIndex(COL_56));
        double eva2_total = mCursor.getDouble(mCursor.getColumnIndex(COL_57));
        double eva2_moy = mCursor.getDouble(mCursor.getColumnIndex(COL_58));
        String eva2_decision = mCursor.getString(mCursor.getColumnIndex(COL_59));
        int eva2_rang = mCursor.getInt(mCursor.getColumnIndex(COL_60));
        String eva2_rang_t = mCursor.getString(mCursor.getColumnIndex(COL_61));

        // Evaluation No3
        double nv3_expl_tex = mCursor.getDouble(mCursor.getColumnIndex(COL_62));
        double nv3_eveil_mil = mCursor.getDouble(mCursor.getColumnIndex(COL_63));
        double nv3_expr_crite = mCursor.getDouble(mCursor.getColumnIndex(COL_64));
        double nv3_orthographe = mCursor.getDouble(mCursor.getColumnIndex(COL_65));
        double nv3_mathematique = mCursor.getDouble(mCursor.getColumnIndex(COL_66));
        double nv3_copie = mCursor.getDouble(mCursor.getColumnIndex(COL_67));
        double nv3_lecture = mCursor.getDouble(mCursor.getColumnIndex(COL_68));
        double nv3_dessin = mCursor.getDouble(mCursor.getColumnIndex(COL_69));
        double nv3_graphisme = mCursor.getDouble(mCursor.getColumnIndex(COL_70));
        double nv3_eps = mCursor.getDouble(mCursor.getColumnIndex(COL_71));
        double nv3_edhc = mCursor.getDouble(mCursor.getColumnIndex(COL_72));
        double nv3_chant = mCursor.getDouble(mCursor.getColumnIndex(COL_73));
        double nv3_poesie = mCursor.getDouble(mCursor.getColumnIndex(COL_74));
        double eva3_total = mCursor.getDouble(mCursor.getColumnIndex(COL_75));
        double eva3_moy = mCursor.getDouble(mCursor.getColumnIndex(COL_76));
        String eva3_decision = mCursor.getString(mCursor.getColumnIndex(COL_77));
        int eva3_rang = mCursor.getInt(mCursor.getColumnIndex(COL_78));
        String eva3_rang_t = mCursor.getString(mCursor.getColumnIndex(COL_79));

        // Evaluation No4
        double nv4_expl_tex = mCursor.getDouble(mCursor.getColumnIndex(COL_80));
        double nv4_eveil_mil = mCursor.getDouble(mCursor.getColumnIndex(COL_81));
        double nv4_expr_crite = mCursor.getDouble(mCursor.getColumnIndex(COL_82));
        double nv4_orthographe = mCursor.getDouble(mCursor.getColumnIndex(COL_83));
        double nv4_mathematique = mCursor.getDouble(mCursor.getColumnIndex(COL_84));
        double nv4_copie = mCursor.getDouble(mCursor.getColumnIndex(COL_85));
        double nv4_lecture = mCursor.getDouble(mCursor.getColumnIndex(COL_86));
        double nv4_dessin = mCursor.getDouble(mCursor.getColumnIndex(COL_87));
        double nv4_graphisme = mCursor.getDouble(mCursor.getColumnIndex(COL_88));
        double nv4_eps = mCursor.getDouble(mCursor.getColumnIndex(COL_89));
        double nv4_edhc = mCursor.getDouble(mCursor.getColumnIndex(COL_90));
        double nv4_chant = mCursor.getDouble(mCursor.getColumnIndex(COL_91));
        double nv4_poesie = mCursor.getDouble(mCursor.getColumnIndex(COL_92));
        double eva4_total = mCursor.getDouble(mCursor.getColumnIndex(COL_93));
        double eva4_moy = mCursor.getDouble(mCursor.getColumnIndex(COL_94));
        String eva4_decision = mCursor.getString(mCursor.getColumnIndex(COL_95));
        int eva4_rang = mCursor.getInt(mCursor.getColumnIndex(COL_96));
        String eva4_rang_t = mCursor.getString(mCursor.getColumnIndex(COL_97));

        // Moyenne Generale Annuelle
        double mga_moy = mCursor.getDouble(mCursor.getColumnIndex(COL_98));
        String mga_moy_n = mCursor.getString(mCursor.getColumnIndex(COL_100));

        //Traitement graphique
        //titre
        if (posx==1){myViewHolder.evalua_numero.setText("EVALUATIONS N°1");}
        else if (posx==2){myViewHolder.evalua_numero.setText("EVALUATIONS N°2");
            // Mode 2 overwrites all thirteen marks and the total with the second evaluation's
            // values. The average and decision are not swapped here; the next chain picks them
            // using the same mode.
            nv_expl_tex = nv2_expl_tex; nv_eveil_mil = nv2_eveil_mil; nv_expr_crite = nv2_expr_crite; nv_orthographe = nv2_orthographe; nv_mathematique = nv2_mathematique; nv_copie = nv2_copie;
            nv_lecture = nv2_lecture; nv_dessin = nv2_dessin; nv_graphisme = nv2_graphisme; nv_eps = nv2_eps; nv_edhc = nv2_edhc; nv_chant = nv2_chant; nv_poesie = nv2_poesie; eva1_total = eva2_total;}
        else if (posx==3){myViewHolder.evalua_numero.setText("EVALUATIONS N°3");
            // Same swap as for mode 2, taking the third evaluation's marks and total.
            nv_expl_tex = nv3_expl_tex; nv_eveil_mil = nv3_eveil_mil; nv_expr_crite = nv3_expr_crite; nv_orthographe = nv3_orthographe; nv_mathematique = nv3_mathematique; nv_copie = nv3_copie;
            nv_lecture = nv3_lecture; nv_dessin = nv3_dessin; nv_graphisme = nv3_graphisme; nv_eps = nv3_eps; nv_edhc = nv3_edhc; nv_chant = nv3_chant; nv_poesie = nv3_poesie; eva1_total = eva3_total;}
        else if (posx==4){myViewHolder.evalua_numero.setText("EVALUATIONS N°4");
            // Same swap as for mode 2, taking the fourth evaluation's marks and total.
            nv_expl_tex = nv4_expl_tex; nv_eveil_mil = nv4_eveil_mil; nv_expr_crite = nv4_expr_crite; nv_orthographe = nv4_orthographe; nv_mathematique = nv4_mathematique; nv_copie = nv4_copie;
            nv_lecture = nv4_lecture; nv_dessin = nv4_dessin; nv_graphisme = nv4_graphisme; nv_eps = nv4_eps; nv_edhc = nv4_edhc; nv_chant = nv4_chant; nv_poesie = nv4_poesie; eva1_total = eva4_total;}
        else {if (posx==5){myViewHolder.evalua_numero.setText("MOYENNE GENERALE ANNUELLE");}
           // The braces place only the title under the posx == 5 test. Any mode other than 1 to
           // 4, including 5, zeroes every mark and the total. The zero checks below then hide
           // every subject row.
           nv_expl_tex = 0; nv_eveil_mil = 0; nv_expr_crite = 0; nv_orthographe = 0; nv_mathematique = 0; nv_copie = 0;
            nv_lecture = 0; nv_dessin = 0; nv_graphisme = 0; nv_eps = 0; nv_edhc = 0; nv_chant = 0; nv_poesie = 0; eva1_total = 0;}

        // Ajout des elements recuperes dans leurs conteneurs respectifs dans la vue
        int rang=i+1;
        // The average and decision follow the same mode as the marks. Mode 3, for example, takes
        // eva3_moy and eva3_decision, and mode 5 takes the annual average. Any other mode gets an
        // average of 0 and the letter A, which the zero check below blanks.
        double moyennex; String decision;
        if (posx==1){moyennex=eva1_moy; decision=eva1_decision;}
        else if (posx==2){moyennex=eva2_moy; decision=eva2_decision;}
        else if (posx==3){moyennex=eva3_moy; decision=eva3_decision;}
        else if (posx==4){moyennex=eva4_moy;decision=eva4_decision;}
        else if (posx==5){moyennex=mga_moy;decision=mga_moy_n;}
        else {moyennex=0;decision="A";}
        // The pattern pads to at least two integer digits and always two decimals, so 9.5 prints
        // as 09.50 and 14 as 14.00. The decimal separator follows the device's default locale, so
        // a French locale shows 09,50.
        DecimalFormat df=new DecimalFormat("00.00");
        String nv_moyen_tex=df.format(moyennex);
        // An average of exactly zero counts as no result, and both the average text and the
        // decision are emptied. The badge below then matches neither A nor R and keeps its
        // restored default text and background.
        if (moyennex==0) {nv_moyen_tex="";decision="";}
        // This is read after the mode swap, so it holds the displayed evaluation's total. In any
        // mode outside 1 to 4 it is zero.
        double nv_total_tex = eva1_total;

        // A recycled card keeps the rows hidden for its previous pupil, so every subject row is shown again first.
        myViewHolder.conteneur_exploi_texte.setVisibility(View.VISIBLE); myViewHolder.bas_exploi_texte.setVisibility(View.VISIBLE); myViewHolder.conteneur_eveil_milieu.setVisibility(View.VISIBLE); myViewHolder.bas_eveil_milieu.setVisibility(View.VISIBLE);
        myViewHolder.conteneur_express_ecrite.setVisibility(View.VISIBLE); myViewHolder.bas_express_ecrite.setVisibility(View.VISIBLE); myViewHolder.conteneur_orthographe.setVisibility(View.VISIBLE); myViewHolder.bas_orthographe.setVisibility(View.VISIBLE);
        myViewHolder.conteneur_mathematiques.setVisibility(View.VISIBLE); myViewHolder.bas_mathematiques.setVisibility(View.VISIBLE); myViewHolder.conteneur_copie.setVisibility(View.VISIBLE); myViewHolder.bas_copie.setVisibility(View.VISIBLE);
        myViewHolder.conteneur_lecture.setVisibility(View.VISIBLE); myViewHolder.bas_lecture.setVisibility(View.VISIBLE); myViewHolder.conteneur_dessin.setVisibility(View.VISIBLE); myViewHolder.bas_dessin.setVisibility(View.VISIBLE);
        myViewHolder.conteneur_graphisme.setVisibility(View.VISIBLE); myViewHolder.bas_graphisme.setVisibility(View.VISIBLE); myViewHolder.conteneur_eps.setVisibility(View.VISIBLE); myViewHolder.bas_eps.setVisibility(View.VISIBLE);
        myViewHolder.conteneur_edhc.setVisibility(View.VISIBLE); myViewHolder.bas_edhc.setVisibility(View.VISIBLE); myViewHolder.conteneur_chant.setVisibility(View.VISIBLE); myViewHolder.bas_chant.setVisibility(View.VISIBLE);
        myViewHolder.conteneur_poesie.setVisibility(View.VISIBLE); myViewHolder.bas_poesie.setVisibility(View.VISIBLE);

        //Pour Supprimer les Conteneurs Matieres Vides
        if (nv_expl_tex == 0) {myViewHolder.conteneur_exploi_texte.setVisibility(View.GONE); myViewHolder.bas_exploi_texte.setVisibility(View.GONE);}
        // Each subject hides its conteneur_ row and its bas_ view together, and only when the mark
        // is exactly zero; a mark of 0.5 still shows its row. Recycled cards get their rows back
        // only through the VISIBLE reset above, so these checks must stay after it.
        if (nv_eveil_mil == 0) {myViewHolder.conteneur_eveil_milieu.setVisibility(View.GONE);myViewHolder.bas_eveil_milieu.setVisibility(View.GONE);}
        if (nv_expr_crite == 0) {myViewHolder.conteneur_express_ecrite.setVisibility(View.GONE);myViewHolder.bas_express_ecrite.setVisibility(View.GONE);}
        if (nv_orthographe == 0) {myViewHolder.conteneur_orthographe.setVisibility(View.GONE);myViewHolder.bas_orthographe.setVisibility(View.GONE);}
        if (nv_mathematique == 0) {myViewHolder.conteneur_mathematiques.setVisibility(View.GONE);myViewHolder.bas_mathematiques.setVisibility(View.GONE);}
        if (nv_copie == 0) {myViewHolder.conteneur_copie.setVisibility(View.GONE);myViewHolder.bas_copie.setVisibility(View.GONE);}
        if (nv_lecture == 0) {myViewHolder.conteneur_lecture.setVisibility(View.GONE);myViewHolder.bas_lecture.setVisibility(View.GONE);}
        if (nv_dessin == 0) {myViewHolder.conteneur_dessin.setVisibility(View.GONE);myViewHolder.bas_dessin.setVisibility(View.GONE);}
        if (nv_graphisme == 0) {myViewHolder.conteneur_graphisme.setVisibility(View.GONE);myViewHolder.bas_graphisme.setVisibility(View.GONE);}
        if (nv_eps == 0) {myViewHolder.conteneur_eps.setVisibility(View.GONE);myViewHolder.bas_eps.setVisibility(View.GONE);}
        if (nv_edhc == 0) {myViewHolder.conteneur_edhc.setVisibility(View.GONE);myViewHolder.bas_edhc.setVisibility(View.GONE);}
        if (nv_chant == 0) {myViewHolder.conteneur_chant.setVisibility(View.GONE);myViewHolder.bas_chant.setVisibility(View.GONE);}
        if (nv_poesie == 0) {myViewHolder.conteneur_poesie.setVisibility(View.GONE);myViewHolder.bas_poesie.setVisibility(View.GONE);}

        //Traitement pour Moyenne Annuelle
        if (posx==5){myViewHolder.conteneur_matieres.setVisibility(View.GONE); myViewHolder.conteneur_total.setVisibility(View.GONE); myViewHolder.moyenne_cont_evax1.setVisibility(View.VISIBLE);myViewHolder.moyenne_cont_evax2.setVisibility(View.VISIBLE);myViewHolder.moyenne_cont_evax3.setVisibility(View.VISIBLE);myViewHolder.moyenne_cont_evax4.setVisibility(View.VISIBLE);
            // Unlike the main average, these are formatted even when zero, so an evaluation with
            // no average shows 00.00 rather than an empty field.
            DecimalFormat dd = new DecimalFormat("00.00"); String m1=dd.format(eva1_moy); String m2=dd.format(eva2_moy); String m3=dd.format(eva3_moy); String m4=dd.format(eva4_moy);
            myViewHolder.moyenne_evax1.setText(m1); myViewHolder.moyenne_evax2.setText(m2); myViewHolder.moyenne_evax3.setText(m3); myViewHolder.moyenne_evax4.setText(m4);
            double astor=CalM1(eva1_moy,eva2_moy,eva3_moy); astor=CalTOT(astor,CalM2(eva4_moy)); astor=CalMGA(astor); String result=dd.format(astor);
        }
        else  {myViewHolder.conteneur_matieres.setVisibility(View.VISIBLE); myViewHolder.conteneur_total.setVisibility(View.VISIBLE); myViewHolder.moyenne_cont_evax1.setVisibility(View.GONE);myViewHolder.moyenne_cont_evax2.setVisibility(View.GONE);myViewHolder.moyenne_cont_evax3.setVisibility(View.GONE);myViewHolder.moyenne_cont_evax4.setVisibility(View.GONE);}

        //nom&prenom & Matricule
        myViewHolder.nom_pre.setText(nom_prenoms); myViewHolder.matric.setText("" + matricule);

        // Date et lieu de naissance, decision selon le sexe
        myViewHolder.desicion_note.setBackgroundDrawable(myViewHolder.fond_decision); myViewHolder.desicion_note.setText(myViewHolder.texte_decision);
        // The badge has just been restored to the background and text captured when the holder was
        // built. It is overwritten only for sex F or M together with decision A or R. F with A
        // shows Admise on the difficile colour, and M with R shows Refuse on the invincible
        // colour. Any other pairing keeps the restored default. The birth line uses Née for F and
        // Né for M.
        if (sexe.equals("F")) {myViewHolder.date_lieu.setText("Née le " + date_naissance+ " à " + lieu_naissance);
            if (decision.equals("A")){myViewHolder.desicion_note.setBackgroundResource(R.color.difficile);myViewHolder.desicion_note.setText("Admise");}
            else if (decision.equals("R")){myViewHolder.desicion_note.setBackgroundResource(R.color.invincible);myViewHolder.desicion_note.setText("Refusée");}
        }
        else if (sexe.equals("M")) {myViewHolder.date_lieu.setText("Né le " + date_naissance + " à " + lieu_naissance);
            if (decision.equals("A")){myViewHolder.desicion_note.setBackgroundResource(R.color.difficile);myViewHolder.desicion_note.setText("Admis");}
            else if (decision.equals("R")){myViewHolder.desicion_note.setBackgroundResource(R.color.invincible);myViewHolder.desicion_note.setText("Refuse");}
        }

        //Photo carde l'eleve
        myViewHolder.photoc.setImageResource(R.drawable.logopluton);
        // The logo set just above replaces any photo left on a recycled card by its previous
        // pupil, and it stays when the file is absent. The file name from the photo column is
        // resolved inside dossierPclax.
        File fichierPhoto = new File(dossierPclax, photo);
        // Picasso loads and decodes the file off the main thread and sets it on the view when it
        // is done, so the logo shows until then.
        if (fichierPhoto.exists()) {Picasso.with(mContext).load(fichierPhoto).into(myViewHolder.photoc);}

        // Remplissage des Valeurs
        myViewHolder.nom_pre.setText("" + nom_prenoms);
        // The average text is already formatted or empty; the empty-string prefix only turns the
        // value into text.
        myViewHolder.moyenne_note.setText("" + nv_moyen_tex);
        // This first write shows the total as Java's default double text, for example 130.0. The
        // last write at the end of the method replaces it with the whole-number aware text.
        myViewHolder.total_note.setText("" + nv_total_tex);
        // The rank is the card position plus one over the cursor's row count, so the third card of
        // 25 shows 3 / 25. The ranking therefore rests entirely on the cursor's sort order.
        myViewHolder.rang_note.setText((rang)+" / "+nombre_enfant);

        // Les notes entieres sont affichees sans partie decimale
        int nv_expl_tex_Int = (int) nv_expl_tex;
        // Casting to int truncates toward zero. Comparing the cast back with the mark then tells
        // whole marks from fractional ones in the block below.
        int nv_eveil_milieu_Int = (int) nv_eveil_mil;
        int nv_express_ecrit_Int = (int) nv_expr_crite;
        int nv_orthographe_Int = (int) nv_orthographe;
        int nv_mathematiques_Int = (int) nv_mathematique;
        int nv_copie_Int = (int) nv_copie;
        int nv_lecture_Int = (int) nv_lecture;
        int note_dessin_Int = (int) nv_dessin;
        int note_graphisme_Int = (int) nv_graphisme;
        int nv_eps_Int = (int) nv_eps;
        int nv_edhc_Int = (int) nv_edhc;
        int nv_chant_Int = (int) nv_chant;
        int nv_poesie_Int = (int) nv_poesie;
        // The total goes through the same cast, so a whole total drops its trailing .0.
        int nv_total_tex_Int = (int) nv_total_tex;

        // Remplissage des Notes
        if (nv_expl_tex_Int == nv_expl_tex) myViewHolder.note_exploi_texte.setText(nv_expl_tex_Int + "");
        else myViewHolder.note_exploi_texte.setText(nv_expl_tex + "");
        // For every subject, a mark of 15.0 casts to 15, which equals 15.0, so the field shows 15.
        // A mark of 12.5 casts to 12, which differs, so the field shows 12.5 from Double.toString,
        // without the locale formatting used for the average. Hidden rows are still written, with
        // 0.
        if (nv_eveil_milieu_Int == nv_eveil_mil) myViewHolder.note_eveil_milieu.setText(nv_eveil_milieu_Int + "");
        else myViewHolder.note_eveil_milieu.setText(nv_eveil_mil + "");
        if (nv_express_ecrit_Int == nv_expr_crite) myViewHolder.note_express_ecrite.setText(nv_express_ecrit_Int + "");
        else myViewHolder.note_express_ecrite.setText(nv_expr_crite + "");
        if (nv_orthographe_Int == nv_orthographe) myViewHolder.note_orthographe.setText(nv_orthographe_Int + "");
        else myViewHolder.note_orthographe.setText(nv_orthographe + "");
        if (nv_mathematiques_Int == nv_mathematique) myViewHolder.note_mathematiques.setText(nv_mathematiques_Int + "");
        else myViewHolder.note_mathematiques.setText(nv_mathematique + "");
        if (nv_copie_Int == nv_copie) myViewHolder.note_copie.setText(nv_copie_Int + "");
        else myViewHolder.note_copie.setText(nv_copie + "");
        if (nv_lecture_Int == nv_lecture) myViewHolder.note_lecture.setText(nv_lecture_Int + "");
        else myViewHolder.note_lecture.setText(nv_lecture + "");
        if (note_dessin_Int == nv_dessin) myViewHolder.note_dessin.setText(note_dessin_Int + "");
        else myViewHolder.note_dessin.setText(nv_dessin + "");
        if (note_graphisme_Int == nv_graphisme) myViewHolder.note_graphisme.setText(note_graphisme_Int + "");
        else myViewHolder.note_graphisme.setText(nv_graphisme + "");
        if (nv_eps_Int == nv_eps) myViewHolder.note_eps.setText(nv_eps_Int + "");
        else myViewHolder.note_eps.setText(nv_eps + "");
        if (nv_edhc_Int == nv_edhc) myViewHolder.note_edhc.setText(nv_edhc_Int + "");
        else myViewHolder.note_edhc.setText(nv_edhc + "");
        if (nv_chant_Int == nv_chant) myViewHolder.note_chant.setText(nv_chant_Int + "");
        else myViewHolder.note_chant.setText(nv_chant + "");
        if (nv_poesie_Int == nv_poesie) myViewHolder.note_poesie.setText(nv_poesie_Int + "");
        else myViewHolder.note_poesie.setText(nv_poesie + "");
        // This last write replaces the total text set earlier, so 130.0 shows as 130 while 127.5
        // stays 127.5.
        if (nv_total_tex_Int == nv_total_tex) myViewHolder.total_note.setText(nv_total_tex_Int + "");
        else myViewHolder.total_note.setText(nv_total_tex + "");

        }

    /**
     * The row count is the cursor's count. It sizes the list and is also the denominator of the
     * rank text, so the cursor must be non-null whenever the list asks.
     */
    @Override
    public int getItemCount() {
        return mCursor.getCount();
    }

    // Remplacement du curseur de donnees
    public void swapCursor(Cursor cursor) {
        // The held cursor is closed before it is replaced, so the caller hands over ownership and
        // must not use the old cursor after the swap. Passing the cursor already held closes it
        // and then keeps it.
        if (mCursor != null) {
            mCursor.close();
        }
        mCursor = cursor;
        // notifyDataSetChanged makes RecyclerView query getItemCount again and rebind every
        // visible card from the new cursor. A null cursor is stored without that notification.
        if (cursor != null) {
            this.notifyDataSetChanged();
        }

    }

    //Calcul decision Moyenne Generale Annuelle
    private String Caldecs(double xa) {
        String ww = "R";
        if (xa > 10 || xa == 10) {
            ww = "A";
        } else {
            ww = "R";
        }
        return ww;
    }

    // Operations Mathematiquesn

    private double CalM1(double a, double b, double c) {
        return (a + b + c) / 3;
    }

    private double CalM2(double value) {
        return value * 2;
    }

    private double CalMGA(double value) {
        return value / 3;
    }

    private double CalTOT(double a, double b) {
        return a + b;
    }

    // Conteneur des vues d'un element de la liste
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        // Chaque Items est une case part de ce tableau

        CircleImageView photoc;
        /**
         * Identity and summary fields of the card. moyenne_note, total_note and rang_note are
         * rewritten on every bind, but evalua_numero only in modes 1 to 5.
         */
        TextView moyenne_note, total_note, nom_pre, matric, date_lieu, rang_note, evalua_numero;

        /**
         * One mark field per subject. Every bind writes all thirteen, including those in hidden
         * rows.
         */
        TextView note_exploi_texte, note_eveil_milieu, note_express_ecrite, note_orthographe, note_mathematiques, note_copie
                , note_lecture, note_dessin, note_graphisme, note_eps, note_chant, note_poesie, note_edhc;
        /**
         * Subject rows toggled by the zero-mark checks. Each is paired with the bas_ view of the
         * same subject below.
         */
        RelativeLayout conteneur_exploi_texte, conteneur_eveil_milieu, conteneur_express_ecrite, conteneur_orthographe
                , conteneur_mathematiques, conteneur_copie, conteneur_lecture, conteneur_dessin, conteneur_graphisme
                , conteneur_eps, conteneur_edhc, conteneur_chant, conteneur_poesie;
        /**
         * Each is shown and hidden together with the conteneur_ row of the same subject.
         */
        TextView bas_exploi_texte, bas_eveil_milieu, bas_express_ecrite, bas_orthographe, bas_mathematiques, bas_copie
                , bas_lecture, bas_dessin, bas_graphisme, bas_eps, bas_edhc, bas_chant, bas_poesie;

        /**
         * Decision badge, restyled for each pupil from the decision letter and sex.
         */
        TextView desicion_note;
        /**
         * The badge's background and text from the layout, captured once so every bind can put the
         * badge back to its unstyled state before applying the current decision.
         */
        Drawable fond_decision; CharSequence texte_decision;

        /**
         * Subject block, shown in every mode except 5 and hidden in mode 5.
         */
        LinearLayout conteneur_matieres;
        /**
         * conteneur_total is toggled together with conteneur_matieres. The four average rows are
         * visible only in mode 5.
         */
        RelativeLayout conteneur_total, moyenne_cont_evax1, moyenne_cont_evax2, moyenne_cont_evax3, moyenne_cont_evax4;
        /**
         * Per-evaluation averages, written only in mode 5.
         */
        TextView moyenne_evax1, moyenne_evax2, moyenne_evax3, moyenne_evax4;

        /**
         * Runs once per inflated card. Each cast must match the view type that the layout declares
         * for that id, or the cast throws ClassCastException when the card is created.
         */
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            nom_pre = (TextView) itemView.findViewById(R.id.nom_prenomr);
            date_lieu = (TextView) itemView.findViewById(R.id.date_nai_lieur);
            matric = (TextView) itemView.findViewById(R.id.matrir);
            photoc = (CircleImageView) itemView.findViewById(R.id.photo_afr);
            evalua_numero = (TextView) itemView.findViewById(R.id.evalua_numero);

            note_exploi_texte = (TextView) itemView.findViewById(R.id.note_exploi_texte); note_eveil_milieu = (TextView) itemView.findViewById(R.id.note_eveil_milieu);
            note_orthographe = (TextView) itemView.findViewById(R.id.note_orthographe); note_mathematiques = (TextView) itemView.findViewById(R.id.note_mathematiques);
            note_eps = (TextView) itemView.findViewById(R.id.note_eps); note_lecture = (TextView) itemView.findViewById(R.id.note_lecture);
            note_copie = (TextView) itemView.findViewById(R.id.note_copie); note_graphisme = (TextView) itemView.findViewById(R.id.note_graphisme);
            note_dessin = (TextView) itemView.findViewById(R.id.note_dessin); note_chant = (TextView) itemView.findViewById(R.id.note_chant);
            note_poesie = (TextView) itemView.findViewById(R.id.note_poesie); note_edhc = (TextView) itemView.findViewById(R.id.note_edhc);
            note_express_ecrite = (TextView) itemView.findViewById(R.id.note_express_ecrite);

            conteneur_exploi_texte = (RelativeLayout) itemView.findViewById(R.id.conteneur_exploi_texte);
            conteneur_eveil_milieu = (RelativeLayout) itemView.findViewById(R.id.conteneur_eveil_milieu);
            conteneur_orthographe = (RelativeLayout) itemView.findViewById(R.id.conteneur_orthographe);
            conteneur_mathematiques = (RelativeLayout) itemView.findViewById(R.id.conteneur_mathematiques);
            conteneur_eps = (RelativeLayout) itemView.findViewById(R.id.conteneur_eps);
            conteneur_lecture = (RelativeLayout) itemView.findViewById(R.id.conteneur_lecture);
            conteneur_copie = (RelativeLayout) itemView.findViewById(R.id.conteneur_copie);
            conteneur_graphisme = (RelativeLayout) itemView.findViewById(R.id.conteneur_graphisme);
            conteneur_dessin = (RelativeLayout) itemView.findViewById(R.id.conteneur_dessin);
            conteneur_chant = (RelativeLayout) itemView.findViewById(R.id.conteneur_chant);
            conteneur_poesie = (RelativeLayout) itemView.findViewById(R.id.conteneur_poesie);
            conteneur_edhc = (RelativeLayout) itemView.findViewById(R.id.conteneur_edhc);
            conteneur_express_ecrite = (RelativeLayout) itemView.findViewById(R.id.conteneur_express_ecrite);

            bas_exploi_texte = (TextView) itemView.findViewById(R.id.bas_exploi_texte); bas_eveil_milieu = (TextView) itemView.findViewById(R.id.bas_eveil_milieu);
            bas_orthographe = (TextView) itemView.findViewById(R.id.bas_orthographe); bas_mathematiques = (TextView) itemView.findViewById(R.id.bas_mathematiques);
            bas_eps = (TextView) itemView.findViewById(R.id.bas_eps); bas_lecture = (TextView) itemView.findViewById(R.id.bas_lecture);
            bas_copie = (TextView) itemView.findViewById(R.id.bas_copie); bas_graphisme = (TextView) itemView.findViewById(R.id.bas_graphisme);
            bas_dessin = (TextView) itemView.findViewById(R.id.bas_dessin); bas_chant = (TextView) itemView.findViewById(R.id.bas_chant);
            bas_poesie = (TextView) itemView.findViewById(R.id.bas_poesie); bas_edhc = (TextView) itemView.findViewById(R.id.bas_edhc);
            bas_express_ecrite = (TextView) itemView.findViewById(R.id.bas_express_ecrite);

            total_note = (TextView) itemView.findViewById(R.id.total_note); moyenne_note = (TextView) itemView.findViewById(R.id.moyenne_note);
            rang_note = (TextView) itemView.findViewById(R.id.rang_note); desicion_note = (TextView) itemView.findViewById(R.id.desicion_note);
            // These are captured here, before any bind has restyled the badge, so they hold the
            // layout's own defaults. Capturing them later would pick up a previous pupil's colour
            // and text.
            fond_decision = desicion_note.getBackground(); texte_decision = desicion_note.getText();

            conteneur_matieres = (LinearLayout) itemView.findViewById(R.id.conteneur_matieres); conteneur_total = (RelativeLayout) itemView.findViewById(R.id.conteneur_total);
            moyenne_cont_evax1 = (RelativeLayout) itemView.findViewById(R.id.moyenne_cont_evax1); moyenne_cont_evax2 = (RelativeLayout) itemView.findViewById(R.id.moyenne_cont_evax2);
            moyenne_cont_evax3 = (RelativeLayout) itemView.findViewById(R.id.moyenne_cont_evax3); moyenne_cont_evax4 = (RelativeLayout) itemView.findViewById(R.id.moyenne_cont_evax4);
            moyenne_evax1 = (TextView) itemView.findViewById(R.id.moyenne_evax1); moyenne_evax2 = (TextView) itemView.findViewById(R.id.moyenne_evax2);
            moyenne_evax3 = (TextView) itemView.findViewById(R.id.moyenne_evax3); moyenne_evax4 = (TextView) itemView.findViewById(R.id.moyenne_evax4);
        }
    }
}
