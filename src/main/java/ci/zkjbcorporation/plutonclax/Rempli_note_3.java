/*
 * Shows a form of twelve marks and a total coefficient ("noter sur") for one pupil, picked by the
 * Identif intent extra, and saves them as the third of four evaluations. onCreate picks insert or
 * update mode by checking whether a third-evaluation note row exists, fills the form in update
 * mode, and reads the class level. The save button sends each tap to Enregistrer or Modifier. Both
 * sum the marks with Total_note, divide by the coefficient in moycal, grade the result A or R in
 * obsxx on the scale set by the radio buttons, and write the note, extra-mark and summary rows.
 * They then rebuild the overall average (MGA) from all four evaluations through CalMgad and
 * MgaObsv.
 */
package ci.zkjbcorporation.plutonclax;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;

/**
 * State belongs to one pupil: identTx stays fixed while the screen is open, while validd and
 * moyennesur change as saves succeed.
 */
public class Rempli_note_3  extends AppCompatActivity {

   TextView presentation, btn_enregistrer,
            compoxxxlll, moyennell_eva, totall_eva, appreciall_eva;
    LinearLayout voyant_eva, cad_exploi_tex, cad_eveil_ml, cad_copie,cad_expre_ecrite, cad_ortho, cad_math,
            cad_graph, cad_dess, cad_lect, cad_chantp,  cad_eps, cad_edhc;
    EditText mat_explo_text_eva_1ll, mat_eveil_milieu_eva_1ll, mat_copie_eva_1ll, mat_exp_ecrite_eva_1ll,
            mat_orthographe_eva_1ll, mat_math_eva_1ll, mat_graphi_eva_1ll, mat_dessin_eva_1ll,
            mat_lecture_eva_1ll, mat_chantpoesie_eva_1ll, mat_eps,mat_edhc, mat_noter_sur;
    /**
     * validd decides what the save button does: 1 inserts through Enregistrer, 2 updates through
     * Modifier, and 0, kept when exist_note3 returns a negative value, makes a tap do nothing.
     */
    int validd, identifiant;
    RadioButton moy_dix, moy_vingt;
    private DatabaseManager databaseManager;
    private Bdata_releve_1 Base_eva_1;
    private Bdata_releve_2 Base_eva_2;
    private Bdata_releve_3 Base_eva_3;
    private Bdata_releve_4 Base_eva_4;
    private Base_extra_1 base_extra_1;
    private Base_extra_2 base_extra_2;
    private Base_extra_3 base_extra_3;
    private Base_extra_4 base_extra_4;
    private Bbdata_coordo_eva_1 codo;
    private Bbdata_coordo_eva_2 codo2;
    private Bbdata_coordo_eva_3 codo3;
    private Bbdata_coordo_eva_4 codo4;
    private Bbdata_mga Base_mga;
    /**
     * moyennesur stays null until a save passes validation and sets it to "dix" or "vingt"; obsxx
     * calls equals on it, so it has to be set first.
     */
    String identTx, ranggg, moyennesur;
    private Ranch_eva_1 rang_eva_1;
    Cp1_eva_1 cp1_eva_1;
    private profil_maitre prof;
    /**
     * clax holds the class level from profil_maitre: CP1 to CM2 become 1 to 6, and any other value
     * leaves 0. MgaObsv uses it to choose the MGA pass mark.
     */
    private int clax;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rempli_note_3);

        // Every lookup and write uses this id. Enregistrer and Modifier also pass it to
        // Integer.parseInt, so it must be a decimal integer string.
        identTx = getIntent().getStringExtra("Identif");
        cp1_eva_1 = new Cp1_eva_1(this);
        databaseManager = new DatabaseManager(this);
        Base_eva_1 = new Bdata_releve_1(this);
        Base_eva_2 = new Bdata_releve_2(this);
        Base_eva_3 = new Bdata_releve_3(this);
        Base_eva_4 = new Bdata_releve_4(this);
        codo = new Bbdata_coordo_eva_1(this);
        codo2 = new Bbdata_coordo_eva_2(this);
        codo3 = new Bbdata_coordo_eva_3(this);
        codo4 = new Bbdata_coordo_eva_4(this);
        Base_mga = new Bbdata_mga(this);
        rang_eva_1 = new Ranch_eva_1(this);
        prof = new profil_maitre(this);

        base_extra_1 = new Base_extra_1(this);
        base_extra_2 = new Base_extra_2(this);
        base_extra_3 = new Base_extra_3(this);
        base_extra_4 = new Base_extra_4(this);
        validd=0;
        // A positive count means this pupil's third-evaluation marks were saved before, so the
        // screen opens in update mode.
        int nv_codo = Base_eva_3.exist_note3(identTx);
        if (nv_codo> 0) {
            validd =2;
        } else if (nv_codo == 0) {
            validd=1;
        }

        presentation = (TextView) findViewById(R.id.presentation);
        compoxxxlll = (TextView) findViewById(R.id.compoxxxlll);
        totall_eva = (TextView) findViewById(R.id.totall_eva);
        moyennell_eva = (TextView) findViewById(R.id.moyennell_eva);
        appreciall_eva = (TextView) findViewById(R.id.appreciall_eva);
        voyant_eva = (LinearLayout) findViewById(R.id.voyant_eva);
        //CAD CAD CAD CAD
        cad_exploi_tex = (LinearLayout) findViewById(R.id.cad_exploi_text_eva_1);
        cad_eveil_ml = (LinearLayout) findViewById(R.id.cad_eveil_milieu_eva_1);
        cad_copie = (LinearLayout) findViewById(R.id.cad_copie_eva_1);
        cad_expre_ecrite = (LinearLayout) findViewById(R.id.cad_expr_ecrite_eva_1);
        cad_ortho = (LinearLayout) findViewById(R.id.cad_ortho_eva_1);
        cad_math = (LinearLayout) findViewById(R.id.cad_math_eva_1);
        cad_graph = (LinearLayout) findViewById(R.id.cad_graphisme_eva_1);
        cad_dess = (LinearLayout) findViewById(R.id.cad_dessin_eva_1);
        cad_lect = (LinearLayout) findViewById(R.id.cad_lecture_eva_1);
        cad_chantp = (LinearLayout) findViewById(R.id.cad_chant_poesie_eva_1);

       //extra
        cad_eps = (LinearLayout) findViewById(R.id.cad_eps_eva_1);
        cad_edhc = (LinearLayout) findViewById(R.id.cad_edhc_eva_1);

        mat_explo_text_eva_1ll = (EditText) findViewById(R.id.mat_explo_text_eva_1ll);
        mat_eveil_milieu_eva_1ll = (EditText) findViewById(R.id.mat_eveil_milieu_eva_1ll);
        mat_copie_eva_1ll = (EditText) findViewById(R.id.mat_copie_eva_1ll);
        mat_exp_ecrite_eva_1ll = (EditText) findViewById(R.id.mat_exp_ecrite_eva_1ll);
        mat_orthographe_eva_1ll = (EditText) findViewById(R.id.mat_orthographe_eva_1ll);
        mat_math_eva_1ll = (EditText) findViewById(R.id.mat_math_eva_1ll);
        mat_graphi_eva_1ll = (EditText) findViewById(R.id.mat_graphi_eva_1ll);
        mat_dessin_eva_1ll = (EditText) findViewById(R.id.mat_dessin_eva_1ll);
        mat_lecture_eva_1ll = (EditText) findViewById(R.id.mat_lecture_eva_1ll);
        mat_chantpoesie_eva_1ll = (EditText) findViewById(R.id.mat_chantpoesie_eva_1ll);
         //Extra
        mat_eps = (EditText) findViewById(R.id.mat_eps_eva_1ll);
        mat_edhc = (EditText) findViewById(R.id.mat_edhc_eva_1ll);


        mat_noter_sur = (EditText) findViewById(R.id.mat_noter_sur);
        moy_dix = (RadioButton) findViewById(R.id.btn_moy_dix);
        moy_vingt = (RadioButton) findViewById(R.id.btn_moy_vingt);
        btn_enregistrer = (TextView) findViewById(R.id.xxxxxxlll);

        // The two radio buttons are kept exclusive by hand: checking one clears the other. If
        // neither is checked, both save paths refuse to write.
        moy_dix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (moy_vingt.isChecked()) {
                    moy_vingt.setChecked(false);
                }
            }
        });

        moy_vingt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (moy_dix.isChecked()) {
                    moy_dix.setChecked(false);
                }
            }
        });




        btn_enregistrer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Enregistrer sets validd to 2 after a successful insert, so a second tap updates
                // the row and does not insert another one.
                if(validd ==2){
                    Modifier();
                } else if(validd==1){
                    Enregistrer();
                }
            }
        });


        // clax is only set further down, but only MgaObsv reads it, and that runs from a save tap,
        // not from this call.
        appelInfo(identTx, validd);
        if(validd==2){
            appelnote_eva_1(identTx);
        }

        //Classe tenue
        clax = 0;
        String classeTenue = prof.classTenue();
        if (classeTenue.equals("CP1")) {
            clax = 1;
        }
        if (classeTenue.equals("CP2")) {
            clax = 2;
        }
        if (classeTenue.equals("CE1")) {
            clax = 3;
        }
        if (classeTenue.equals("CE2")) {
            clax = 4;
        }
        if (classeTenue.equals("CM1")) {
            clax = 5;
        }
        if (classeTenue.equals("CM2")) {
            clax = 6;
        }

    }

    /**
     * The marks are read and summed before validation, so a rejected save still runs Total_note
     * and moycal, but nothing is written or shown.
     */
    public void Enregistrer() {

        String Explo_text = mat_explo_text_eva_1ll.getText().toString().trim();
        String Eveile_ml = mat_eveil_milieu_eva_1ll.getText().toString().trim();
        String Copie = mat_copie_eva_1ll.getText().toString().trim();
        String Expre_ecrite = mat_exp_ecrite_eva_1ll.getText().toString().trim();
        String Ortho = mat_orthographe_eva_1ll.getText().toString().trim();
        String Mat = mat_math_eva_1ll.getText().toString().trim();
        String Graphi = mat_graphi_eva_1ll.getText().toString().trim();
        String Dess = mat_dessin_eva_1ll.getText().toString().trim();
        String Lect = mat_lecture_eva_1ll.getText().toString().trim();
        String Chantpoes = mat_chantpoesie_eva_1ll.getText().toString().trim();
        String Noter_sur = mat_noter_sur.getText().toString().trim();
        String eps = mat_eps.getText().toString().trim();
        String edhc = mat_edhc.getText().toString().trim();

        // Each field must be empty or hold a number, because Double.parseDouble throws on other
        // text. Example: ten marks of 8, EPS 6 and EDHC 7 give 80 + 6 + 7 = 93.
        double total = Total_note(Explo_text, Eveile_ml, Expre_ecrite, Ortho, Mat, Copie, Lect, Dess, Graphi, Chantpoes, eps, edhc);
         String moyen_codo = moycal(Noter_sur, total);

        // The name and sex fill the new summary row and, if no MGA row exists yet, the new MGA
        // row.
        String nom_prenom = databaseManager.NomPr(identTx);

        String ss_prenom = databaseManager.SexeId(identTx);

         // A write happens only when a coefficient is given and one radio button is checked.
         if (Noter_sur.equals("")) {
            Toast.makeText(getApplicationContext(), "Donnez le coefficient total !!!", Toast.LENGTH_SHORT).show();
        } else if (!moy_dix.isChecked()&&!moy_vingt.isChecked()){
            Toast.makeText(getApplicationContext(), "Veuillez noter la moyenne !!!", Toast.LENGTH_SHORT).show();
        } else {
            // moyennesur must be set here, before obsxx reads it to pick the pass mark.
            if (moy_dix.isChecked()){
                moyennesur="dix";
            } else if (moy_vingt.isChecked()){
                moyennesur="vingt";
            }
            String obs = obsxx(Noter_sur, total);

            int idb = Integer.parseInt(identTx);
            // This always inserts, because Enregistrer is reached only in insert mode (validd 1).
            Base_eva_3.Insert_note_3(Explo_text,Eveile_ml,Expre_ecrite,Ortho,Mat,Copie,Lect,Dess,Graphi,Chantpoes,idb,Noter_sur);

            // The extra-mark row is checked on its own, apart from the note row, so a pupil can
            // already have an extra row even while the main row is still missing.
            if (base_extra_3.exist_extra3(identTx) == 0) {
                base_extra_3.Insert_note_3(eps, edhc,"","",Integer.parseInt(identTx));
            }else {
                base_extra_3.modi_extra_3_xx(eps, edhc, "","", Integer.parseInt(identTx));
            }

            Toast.makeText(getApplicationContext(), "Notes inserées avec succès !!!"+identTx, Toast.LENGTH_SHORT).show();

            // Pour inserer les donnees dans la base CHIFFRE
            codo3.Insert_codo_3(nom_prenom, total,moyen_codo, obs, idb, ss_prenom);

            // The total appears as a raw double such as "93.0", and the average as formatted by
            // moycal, such as "09.30".
            totall_eva.setText(""+total);
            moyennell_eva.setText(""+moyen_codo);
            appreciall_eva.setText(""+obs);

            // Only "A" and "R" change the indicator colour. An empty observation leaves the
            // previous colour.
            if (obs.equals("A")) {
                voyant_eva.setBackgroundResource(R.color.facile);
            } else if (obs.equals("R")) {
                voyant_eva.setBackgroundResource(R.color.invincible);

            }
            // Pour inserer les donnees dans la base MGA
                        /***DEBUT MGA****/
            if (Base_mga.exist_mga(identTx) == 0) {
                /**** ENREGISTREMENT DE LA MGA****/
                Enr_MGA_3(identTx, Double.parseDouble(Noter_sur), total, nom_prenom, ss_prenom);
            } else if (Base_mga.exist_mga(identTx)>0){
                /**** MODIFICATION DE LA MGA****/
                Mod_MGA_3(identTx, Double.parseDouble(Noter_sur), total);
            }
            /***FIN MGA****/
        validd=2;
        // Setting validd to 2 and changing the label leaves the screen in the same state onCreate
        // gives a pupil whose marks already exist.
        btn_enregistrer.setText("MODIFIER");
        }

    }

//**********************MODIFICATION
    public void Modifier() {

        // Modifier follows the same steps as Enregistrer, but it updates the note and summary rows
        // in place, fetches name and sex only after validation, and leaves validd at 2.
        String Explo_text = mat_explo_text_eva_1ll.getText().toString().trim();
        String Eveile_ml = mat_eveil_milieu_eva_1ll.getText().toString().trim();
        String Copie = mat_copie_eva_1ll.getText().toString().trim();
        String Expre_ecrite = mat_exp_ecrite_eva_1ll.getText().toString().trim();
        String Ortho = mat_orthographe_eva_1ll.getText().toString().trim();
        String Mat = mat_math_eva_1ll.getText().toString().trim();
        String Graphi = mat_graphi_eva_1ll.getText().toString().trim();
        String Dess = mat_dessin_eva_1ll.getText().toString().trim();
        String Lect = mat_lecture_eva_1ll.getText().toString().trim();
        String Chantpoes = mat_chantpoesie_eva_1ll.getText().toString().trim();
        String Noter_sur = mat_noter_sur.getText().toString().trim();
        String eps = mat_eps.getText().toString().trim();
        String edhc = mat_edhc.getText().toString().trim();

        double total = Total_note(Explo_text, Eveile_ml, Expre_ecrite, Ortho, Mat, Copie, Lect, Dess, Graphi, Chantpoes, eps, edhc);
        String moyen_codo = moycal(Noter_sur, total);

        if (Noter_sur.equals("")) {
            Toast.makeText(getApplicationContext(), "Donnez le coefficient total !!!", Toast.LENGTH_SHORT).show();
        } else if (!moy_dix.isChecked()&&!moy_vingt.isChecked()){
            Toast.makeText(getApplicationContext(), "Veuillez noter la moyenne !!!", Toast.LENGTH_SHORT).show();
        } else {
            if (moy_dix.isChecked()){
                moyennesur="dix";
            } else if (moy_vingt.isChecked()){
                moyennesur="vingt";
            }
            String obs = obsxx(Noter_sur, total);

            int idb = Integer.parseInt(identTx);
            // This updates the existing row; validd is 2 only when this row was found at start-up
            // or has just been inserted.
            Base_eva_3.modi_note_3_xx(Explo_text,Eveile_ml,Expre_ecrite,Ortho,Mat,Copie,Lect,Dess,Graphi,Chantpoes,idb,Noter_sur);

            if (base_extra_3.exist_extra3(identTx) == 0) {
                base_extra_3.Insert_note_3(eps, edhc,"","",Integer.parseInt(identTx));
            }else {
                base_extra_3.modi_extra_3_xx(eps, edhc, "","", Integer.parseInt(identTx));
            }

            // Only the total, average and observation are passed; the name and sex saved at insert
            // are not part of this update.
            codo3.modi_codo_3_xx(idb, total, moyen_codo, obs);

            totall_eva.setText(""+total);
            moyennell_eva.setText(""+moyen_codo);
            appreciall_eva.setText(""+obs);

            if (obs.equals("A")) {
                voyant_eva.setBackgroundResource(R.color.facile);
            } else if (obs.equals("R")) {
                voyant_eva.setBackgroundResource(R.color.invincible);

            }

            // These are needed only when the MGA row is missing and has to be created by
            // Enr_MGA_3.
            String nom_prenom = databaseManager.NomPr(identTx);
            String ssx_prenom = databaseManager.SexeId(identTx);

            // Pour inserer les donnees dans la base MGA
                        /***DEBUT MGA****/
            if (Base_mga.exist_mga(identTx) == 0) {
                /**** ENREGISTREMENT DE LA MGA****/
                Enr_MGA_3(identTx, Double.parseDouble(Noter_sur), total, nom_prenom, ssx_prenom);
            } else if (Base_mga.exist_mga(identTx)>0){
                /**** MODIFICATION DE LA MGA****/
                Mod_MGA_3(identTx, Double.parseDouble(Noter_sur), total);
            }
                        /***FIN MGA****/

            Toast.makeText(getApplicationContext(), "Notes modifiées avec succès !!!", Toast.LENGTH_SHORT).show();
        }

    }


    /**** moycal ****/
    public String moycal(String coff, double total_note) {
        // The result is the total divided by the coefficient, with at least two integer digits and
        // exactly two decimals: 93 on 10 gives "09.30". An empty or zero coefficient becomes 1, so
        // the raw total comes back and there is no division by zero. DecimalFormat uses the
        // default locale, so the separator may be a comma, as in "09,30".
        double moy_xx = 0;
        String tot = coff;
        if (tot.equals("")) {
            tot = "0";
        }
        double tot_double = Double.parseDouble(tot);
        if (tot_double == 0) {
            tot_double = 1;
        }
        moy_xx = total_note / tot_double;
        DecimalFormat ft = new DecimalFormat("00.00");
        return "" + ft.format(moy_xx);
    }


    /*** Pour l'observation ***/
    public String obsxx(String coff, double total_note) {
        // The same ratio as moycal is graded against half the chosen scale. At least 5 on "dix" or
        // at least 10 on "vingt" gives "A", a lower value gives "R", and any other moyennesur
        // gives "". Example: 93 on 10 is 9.3, which is "A" on dix but "R" on vingt.
        double moy_xx = 0;
        String tot = coff;
        if (tot.equals("")) {
            tot = "0";
        }
        double tot_double = Double.parseDouble(tot);
        if (tot_double == 0) {
            tot_double = 1;
        }
        moy_xx = total_note / tot_double;
        DecimalFormat ft = new DecimalFormat("00.00");
        String obs = "";
        if(moyennesur.equals("dix")){
            if (moy_xx > 5 || moy_xx == 5 ) {
                obs = "A";
            } else {
                obs = "R";
            }
        } else  if(moyennesur.equals("vingt")){
            if (moy_xx > 10 || moy_xx == 10 ) {
                obs = "A";
            } else {
                obs = "R";
            }
        }
        return obs;
    }




    /*** Pour le totale pour le bulletin ***/
    public double Total_note(String matExploText, String matEveilMl, String matExpreEcrite, String matExpreOrtho, String matMatEva, String matCopieEva, String matLectEva, String matDessEva, String matGraphEva, String matChaPoEva , String note__eps, String note__edhc ) {
        // Each of the twelve marks has weight 1, and the order of the arguments does not change
        // the sum. An empty string counts as 0, so a pupil with blank EPS and EDHC is totalled on
        // the ten core marks alone.
        String copieEva =matCopieEva, expreEcrite = matExpreEcrite, exploText = matExploText, expreOrtho = matExpreOrtho,
                eveilMl = matEveilMl, matEva = matMatEva, graphEva = matGraphEva, dessEva = matDessEva,
                lectEva = matLectEva ,chaPoEva = matChaPoEva, eps = note__eps, edhc = note__edhc;

        if (copieEva.equals("")) {
            copieEva = "0";
        }
        if (expreEcrite.equals("")) {
            expreEcrite = "0";
        }
        if (exploText.equals("")) {
            exploText = "0";
        }
        if (expreOrtho.equals("")) {
            expreOrtho = "0";
        }
        if (eveilMl.equals("")) {
            eveilMl = "0";
        }
        if (matEva.equals("")) {
            matEva = "0";
        }
        if (graphEva.equals("")) {
            graphEva = "0";
        }
        if (dessEva.equals("")) {
            dessEva = "0";
        }

        if (lectEva.equals("")) {
            lectEva = "0";
        }if (chaPoEva.equals("")) {
            chaPoEva = "0";
        }
        if (eps.equals("")) {
            eps = "0";
        }
        if (edhc.equals("")) {
            edhc = "0";
        }

        return Double.parseDouble(copieEva) + Double.parseDouble(expreEcrite) + Double.parseDouble(exploText)
                + Double.parseDouble(expreOrtho) + Double.parseDouble(eveilMl) + Double.parseDouble(matEva)
                + Double.parseDouble(graphEva) + Double.parseDouble(dessEva) + Double.parseDouble(lectEva) + Double.parseDouble(chaPoEva)
                + Double.parseDouble(eps) + Double.parseDouble(edhc);
    }


    /*** DEBUT DES NOTES AU COMPOSANTS TESTS ***/
    public void appelnote_eva_1(String id_int) {
        Cursor c = null;
        // Columns 1 to 11 are read by position. The setText calls below fix which field each
        // column fills: 1 exploitation, 2 eveil, 3 expression, 4 orthographe, 5 maths, 6 copie, 7
        // lecture, 8 dessin, 9 graphisme, 10 chant-poesie, 11 coefficient.
        c = Base_eva_3.Notes_eva_3_id(id_int);
        // If several rows match, the values of the last row stay in the form.
        while (c.moveToNext()) {
            String _alpha = c.getString(1);
            String _enfan = c.getString(2);
            String _anglais = c.getString(3);
            String _francais = c.getString(4);
            String _anala = c.getString(5);
            String _mga = c.getString(6);
            String _mgl = c.getString(7);
            String _mge = c.getString(8);
            String _euisc = c.getString(9);
            String _extra_geo = c.getString(10);
            String _allemand = c.getString(11);

            mat_explo_text_eva_1ll.setText("" + _alpha);
            mat_eveil_milieu_eva_1ll.setText("" + _enfan);
            mat_copie_eva_1ll.setText("" + _mga);
            mat_exp_ecrite_eva_1ll.setText("" + _anglais);
            mat_orthographe_eva_1ll.setText("" + _francais);
            mat_math_eva_1ll.setText("" + _anala);
            mat_graphi_eva_1ll.setText("" + _euisc);
            mat_dessin_eva_1ll.setText("" + _mge);
            mat_lecture_eva_1ll.setText("" + _mgl);
            mat_chantpoesie_eva_1ll.setText("" + _extra_geo);

            mat_noter_sur.setText("" + _allemand);
            // Neither radio button is set here. When editing saved marks, the user must choose dix
            // or vingt again before Modifier accepts the save.
            btn_enregistrer.setText("MODIFIER");

        }

        c.close();
        // EPS and EDHC are read as doubles, so a stored 7 appears in the field as "7.0".
        // Total_note parses that back without change.
        Cursor cc = base_extra_3.Notes_extra_3_id(id_int);
        while (cc.moveToNext()) {
            double _eps = cc.getDouble(1);
            double _edhc = cc.getDouble(2);
            mat_eps.setText("" + _eps);
            mat_edhc.setText("" + _edhc);

        }
        cc.close();


    }
    /*** FIN DES NOTES AUX COMPOSANTS TESTS ***/
    /*** DEBUT DES INFORMATIONS EST ***/
    public void appelInfo(String ident, int idxx) {

        // In insert mode only the pupil's name is shown. In update mode the saved codo3 summary
        // fills the name, total, average and observation. Any other idxx leaves every view
        // unchanged.
        if (idxx == 1) {
            String Nom_prenomtx = databaseManager.NomPr(ident);
            presentation.setText("" + Nom_prenomtx);

        } else if (idxx == 2) {
            String _Nom_prenom = codo3.Nprenom_eva_3_Id(ident);
            // The total comes back as a double and appears as "93.0". The average is the string
            // that moycal built when it was saved.
            double _nb_eva_1 = codo3.Total_eva_3_Id(ident);
            String  _moyenn = codo3.Moyen_eva_3_Id(ident);
            String  _appreciation = codo3.Obs_eva_3_Id(ident);
            presentation.setText("" +_Nom_prenom);
            totall_eva.setText("" + _nb_eva_1);
            moyennell_eva.setText("" + _moyenn);
            appreciall_eva.setText("" + _appreciation);

            if (_appreciation.equals("A")) {
                voyant_eva.setBackgroundResource(R.color.facile);
            } else if (_appreciation.equals("R")) {
                voyant_eva.setBackgroundResource(R.color.invincible);

            }
        }

    }//FIN DES INFORMATIONS EST

    /** ENREGISTREMENT DE LA MGA****/
    public void Enr_MGA_3(String ident, double moy_classe, double MCIT_eva3, String NP, String sexe) {
        // Evaluations 1, 2 and 4 use their stored totals and coefficients. Evaluation 3 uses the
        // total and coefficient just entered, so the MGA reflects the new marks without reading
        // the summary row again.
        double total1 = codo.Total_eva_1_Id(ident);
        double total2 = codo2.Total_eva_2_Id(ident);
        double total3 = MCIT_eva3;
        double total4 = codo4.Total_eva_4_Id(ident);

        double coef1 = Base_eva_1.Coef_1_id(ident);
        double coef2 = Base_eva_2.Coef_2_id(ident);
        // moy_classe is the parsed Noter_sur coefficient, not an average. CalMgad divides total3
        // by it.
        double coef3 = moy_classe;
        double coef4 = Base_eva_4.Coef_4_id(ident);

        double MGA = CalMgad(total1, total2, total3, total4, coef1, coef2, coef3, coef4);

        String obs = MgaObsv(MGA);
        /*** Ajout de la MGA dans la BDD ***/
        Base_mga.Insert_mga(NP, MGA, Integer.parseInt(ident), obs, sexe);
    }

    /** MODIFICATION DE LA MGA****/
    public void Mod_MGA_3(String ident, double moy_classe, double MCIT_eva3) {
        // The inputs are built exactly as in Enr_MGA_3. Only the final call differs: it updates
        // the MGA and observation of the existing row, and keeps the name and sex as they are.
        double total1 = codo.Total_eva_1_Id(ident);
        double total2 = codo2.Total_eva_2_Id(ident);
        double total3 = MCIT_eva3;
        double total4 = codo4.Total_eva_4_Id(ident);

        double coef1 = Base_eva_1.Coef_1_id(ident);
        double coef2 = Base_eva_2.Coef_2_id(ident);
        double coef3 = moy_classe;
        double coef4 = Base_eva_4.Coef_4_id(ident);

        double MGA = CalMgad(total1, total2, total3, total4, coef1, coef2, coef3, coef4);
        String obs = MgaObsv(MGA);
        /*** Modif de la MGA dans la BDD ***/
        Base_mga.modi_mga(MGA, Integer.parseInt(ident), obs);
    }

    /**** L'observation de la MGA ****/
    public String MgaObsv(double totmga) {
        // CP1 and CP2 (clax 1 and 2) pass at 5, and CE1 to CM2 (clax 3 to 6) pass at 10. clax 0
        // gives "". Unlike obsxx, this ignores the radio buttons. Example: an MGA of 7.5 is "A" in
        // CP2 but "R" in CE1.
        String obsMGA = "";

        if (clax == 1 || clax == 2) {
            if (totmga >= 5) {
                obsMGA = "A";
            } else {
                obsMGA = "R";
            }
        } else if (clax == 3 || clax == 4 || clax == 5 || clax == 6) {
            if (totmga >= 10) {
                obsMGA = "A";
            } else {
                obsMGA = "R";
            }
        }
        return obsMGA;
    }

    // MGA d : moyenne des trois premieres evaluations, puis la quatrieme comptee double
    public double CalMgad(double _total1, double _total2, double _total3, double _total4,
                          double _coef1, double _coef2, double _coef3, double _coef4) {
        // Expanded, the result is (m1 + m2 + m3) / 9 + 2·m4 / 3, where each m is a total over its
        // coefficient, so evaluation 4 alone weighs two thirds. If only evaluation 3 is entered,
        // say 93 on 10, the others add 0 and the MGA is (9.3 / 3 + 0) / 3 ≈ 1.03.
        double MGA_d = 0;
        // Example: first three evaluations with totals 120, 140 and 100 on coefficients of 10
        // average 12, 14 and 10, giving a mean of 12. The fourth, at 150 on 10, is 15 and counts
        // double as 30. The result is (12 + 30) / 3 = 14. A zero coefficient becomes 1, as in
        // moycal.
        MGA_d =((((_total1/(_coef1==0?1:_coef1))+(_total2/(_coef2==0?1:_coef2))+(_total3/(_coef3==0?1:_coef3)))/3.0)+((_total4/(_coef4==0?1:_coef4))*2.0))/3.0;
        return MGA_d;
    }



}
