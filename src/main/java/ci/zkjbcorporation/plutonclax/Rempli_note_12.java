/*
 * Mark entry for one pupil and composition 1 or 2. onCreate reads the pupil id and composition
 * number from the intent. It then picks insert or edit mode from whether notes already exist,
 * binds the views, and fills them. Enregistrer sums the twelve fields and divides by the
 * coefficient. It writes the notes, the EPS/EDHC extras and the result row for that composition,
 * then recomputes and stores the yearly average across all four compositions. The mode flag validd
 * is shared by onCreate, appelInfo and Enregistrer, and flips to edit after the first save.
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
import java.util.Arrays;

/**
 * First-generation mark entry for compositions 1 and 2, as Rempli_note_3 is for composition 3: the
 * pupil comes from liste.db by "Identif", the composition from "Numero_eva" ("1" or "2").
 */
public class Rempli_note_12 extends AppCompatActivity {

    // Column order of the notes tables (index 1 to 10), then EPS and EDHC of the extra table.
    private static final int[] MATIERES = {R.id.mat_explo_text_eva_1ll, R.id.mat_eveil_milieu_eva_1ll,
            R.id.mat_exp_ecrite_eva_1ll, R.id.mat_orthographe_eva_1ll, R.id.mat_math_eva_1ll,
            R.id.mat_copie_eva_1ll, R.id.mat_lecture_eva_1ll, R.id.mat_dessin_eva_1ll,
            R.id.mat_graphi_eva_1ll, R.id.mat_chantpoesie_eva_1ll, R.id.mat_eps_eva_1ll, R.id.mat_edhc_eva_1ll};
    TextView presentation, titre_evaluation, totall_eva, moyennell_eva, appreciall_eva, btn_enregistrer;
    LinearLayout voyant_eva;
    /**
     * Filled in the same order as MATIERES: slots 0 to 9 go to the notes table, and slots 10 and
     * 11 go to the extra table.
     */
    EditText[] mat = new EditText[MATIERES.length];
    EditText mat_noter_sur;
    RadioButton moy_dix, moy_vingt;
    String identTx;
    /**
     * validd is 1 for insert and 2 for modify. Any evaluation other than 1 follows the
     * composition-2 path everywhere. clax ranges from 0 to 6.
     */
    int validd, evaluation, clax;
    private DatabaseManager databaseManager;
    private Bdata_releve_1 Base_eva_1;
    private Bdata_releve_2 Base_eva_2;
    private Bdata_releve_3 Base_eva_3;
    private Bdata_releve_4 Base_eva_4;
    private Base_extra_1 base_extra_1;
    private Base_extra_2 base_extra_2;
    private Bbdata_coordo_eva_1 codo;
    private Bbdata_coordo_eva_2 codo2;
    private Bbdata_coordo_eva_3 codo3;
    private Bbdata_coordo_eva_4 codo4;
    private Bbdata_mga Base_mga;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the composition-3 layout, so every id in MATIERES and below must exist in it.
        setContentView(R.layout.activity_rempli_note_3);

        identTx = getIntent().getStringExtra("Identif");
        // Integer.parseInt throws on a missing or non-numeric "Numero_eva" extra, before any view
        // is set.
        evaluation = Integer.parseInt(getIntent().getStringExtra("Numero_eva"));
        databaseManager = new DatabaseManager(this);
        Base_eva_1 = new Bdata_releve_1(this);
        Base_eva_2 = new Bdata_releve_2(this);
        Base_eva_3 = new Bdata_releve_3(this);
        Base_eva_4 = new Bdata_releve_4(this);
        base_extra_1 = new Base_extra_1(this);
        base_extra_2 = new Base_extra_2(this);
        codo = new Bbdata_coordo_eva_1(this);
        codo2 = new Bbdata_coordo_eva_2(this);
        codo3 = new Bbdata_coordo_eva_3(this);
        codo4 = new Bbdata_coordo_eva_4(this);
        Base_mga = new Bbdata_mga(this);
        // 2 edits the stored notes, 1 inserts them.
        int exist_note = evaluation == 1 ? Base_eva_1.exist_note1(identTx) : Base_eva_2.exist_note2(identTx);
        validd = exist_note > 0 ? 2 : 1;

        presentation = findViewById(R.id.presentation);
        titre_evaluation = findViewById(R.id.compoxxxlll);
        totall_eva = findViewById(R.id.totall_eva);
        moyennell_eva = findViewById(R.id.moyennell_eva);
        appreciall_eva = findViewById(R.id.appreciall_eva);
        voyant_eva = findViewById(R.id.voyant_eva);
        for (int i = 0; i < MATIERES.length; i++) {
            mat[i] = findViewById(MATIERES[i]);
        }
        mat_noter_sur = findViewById(R.id.mat_noter_sur);
        moy_dix = findViewById(R.id.btn_moy_dix);
        moy_vingt = findViewById(R.id.btn_moy_vingt);
        btn_enregistrer = findViewById(R.id.xxxxxxlll);
        titre_evaluation.setText("Évaluation N°" + evaluation);

        // The two buttons are kept exclusive by hand, because each click unchecks the other.
        moy_dix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                moy_vingt.setChecked(false);
            }
        });
        moy_vingt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                moy_dix.setChecked(false);
            }
        });
        btn_enregistrer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Enregistrer();
            }
        });

        // validd is set before this call because appelInfo branches on it. clax is computed last,
        // since only Enregistrer reads it, on a click.
        appelInfo();
        if (validd == 2) {
            appelnote();
        }
        // CP1 to CM2 give 1 to 6, any other class 0.
        clax = Arrays.asList("CP1", "CP2", "CE1", "CE2", "CM1", "CM2").indexOf(new profil_maitre(this).classTenue()) + 1;
    }

    /** Inserts (validd 1) or modifies (validd 2) the notes, extras and result row, then the MGA. */
    public void Enregistrer() {
        // All twelve fields, EPS and EDHC included, add to the total. For example, ten marks of 12
        // plus 11 and 11.5 give 142.5.
        String[] n = new String[MATIERES.length];
        double total = 0;
        // An empty field counts as 0.
        for (int i = 0; i < n.length; i++) {
            n[i] = mat[i].getText().toString().trim();
            // Double.parseDouble throws on text such as "7,5" or "abc", which aborts the save.
            total += n[i].equals("") ? 0 : Double.parseDouble(n[i]);
        }
        String Noter_sur = mat_noter_sur.getText().toString().trim();

        // The coefficient is checked first, then the scale. Either failure only shows a toast, and
        // nothing is written.
        if (Noter_sur.equals("")) {
            Toast.makeText(getApplicationContext(), "Donnez le coefficient total !!!", Toast.LENGTH_SHORT).show();
        } else if (!moy_dix.isChecked() && !moy_vingt.isChecked()) {
            Toast.makeText(getApplicationContext(), "Veuillez noter la moyenne !!!", Toast.LENGTH_SHORT).show();
        } else {
            double coef = Double.parseDouble(Noter_sur);
            // Total 142.5 with coefficient 10 gives 14.25. With a coefficient of 0, the average
            // equals the total.
            double moy = total / (coef == 0 ? 1 : coef);
            // Pads to two integer digits, so 9.5 becomes "09.50". The separator follows the
            // default locale, so a French locale gives "09,50".
            String moyen_codo = new DecimalFormat("00.00").format(moy);
            // The pass mark is 5 on the /10 scale and 10 on the /20 scale. An average of 9.5 gives
            // "A" on /10 and "R" on /20.
            String obs = moy >= (moy_dix.isChecked() ? 5 : 10) ? "A" : "R";
            int idb = Integer.parseInt(identTx);
            // Name and sex are written only by the insert calls. The modify calls never pass them.
            String nom_prenom = databaseManager.NomPr(identTx);
            String ss_prenom = databaseManager.SexeId(identTx);

            if (evaluation == 1) {
                if (validd == 1) {
                    Base_eva_1.Insert_note_1(n[0], n[1], n[2], n[3], n[4], n[5], n[6], n[7], n[8], n[9], idb, Noter_sur);
                    codo.Insert_codo_1(nom_prenom, total, moyen_codo, obs, idb, ss_prenom);
                } else {
                    Base_eva_1.modi_note_1_xx(n[0], n[1], n[2], n[3], n[4], n[5], n[6], n[7], n[8], n[9], idb, Noter_sur);
                    codo.modi_codo_1_xx(idb, total, moyen_codo, obs);
                }
                // The extra row is checked separately from validd, so it is inserted even in edit
                // mode if it is missing. The last two columns get empty text.
                if (base_extra_1.exist_extra1(identTx) == 0) {
                    base_extra_1.Insert_note_1(n[10], n[11], "", "", idb);
                } else {
                    base_extra_1.modi_extra_1_xx(n[10], n[11], "", "", idb);
                }
            } else {
                if (validd == 1) {
                    Base_eva_2.Insert_note_2(n[0], n[1], n[2], n[3], n[4], n[5], n[6], n[7], n[8], n[9], idb, Noter_sur);
                    codo2.Insert_codo_2(nom_prenom, total, moyen_codo, obs, idb, ss_prenom);
                } else {
                    Base_eva_2.modi_note_2_xx(n[0], n[1], n[2], n[3], n[4], n[5], n[6], n[7], n[8], n[9], idb, Noter_sur);
                    codo2.modi_codo_2_xx(idb, total, moyen_codo, obs);
                }
                if (base_extra_2.exist_extra2(identTx) == 0) {
                    base_extra_2.Insert_note_2(n[10], n[11], "", "", idb);
                } else {
                    base_extra_2.modi_extra_2_xx(n[10], n[11], "", "", idb);
                }
            }
            // Only the insert message appends the pupil id.
            Toast.makeText(getApplicationContext(), validd == 1 ? "Notes inserées avec succès !!!" + identTx
                    : "Notes modifiées avec succès !!!", Toast.LENGTH_SHORT).show();
            // Shows the values just computed rather than rereading them from the tables.
            afficher(total, moyen_codo, obs);

            // MGA of the four compositions as Rempli_note_3 computes it, this one now stored.
            // A zero coefficient becomes 1, as for the average above.
            double c1 = Base_eva_1.Coef_1_id(identTx), c2 = Base_eva_2.Coef_2_id(identTx);
            double c3 = Base_eva_3.Coef_3_id(identTx), c4 = Base_eva_4.Coef_4_id(identTx);
            // The mean of compositions 1 to 3 counts once and composition 4 counts twice. For
            // example, averages 12, 10, 14 and 15 give ((12+10+14)/3 + 15·2)/3 = 14.
            double MGA = (((codo.Total_eva_1_Id(identTx) / (c1 == 0 ? 1 : c1))
                    + (codo2.Total_eva_2_Id(identTx) / (c2 == 0 ? 1 : c2))
                    + (codo3.Total_eva_3_Id(identTx) / (c3 == 0 ? 1 : c3))) / 3.0
                    + (codo4.Total_eva_4_Id(identTx) / (c4 == 0 ? 1 : c4)) * 2.0) / 3.0;
            // CP1 and CP2 pass at 5, CE1 to CM2 at 10; with no class the observation stays empty.
            String obsMGA = clax == 0 ? "" : MGA >= (clax <= 2 ? 5 : 10) ? "A" : "R";
            // The MGA table is checked on its own, so its row is inserted the first time any
            // composition saves an MGA for this pupil.
            if (Base_mga.exist_mga(identTx) == 0) {
                Base_mga.Insert_mga(nom_prenom, MGA, idb, obsMGA, ss_prenom);
            } else {
                Base_mga.modi_mga(MGA, idb, obsMGA);
            }
            // Switching to edit mode here makes a second press call the modify methods instead of
            // the insert methods again.
            validd = 2;
            btn_enregistrer.setText("MODIFIER");
        }
    }

    /** Refills the fields from the stored notes, coefficient and extras. */
    public void appelnote() {
        // Columns 1 to 10 hold the notes and column 11 the coefficient. If several rows match, the
        // last row's values stay in the fields.
        Cursor c = evaluation == 1 ? Base_eva_1.Notes_eva_1_id(identTx) : Base_eva_2.Notes_eva_2_id(identTx);
        while (c.moveToNext()) {
            for (int i = 0; i < 10; i++) {
                // Concatenating with "" turns a NULL column into the text "null".
                mat[i].setText("" + c.getString(i + 1));
            }
            mat_noter_sur.setText("" + c.getString(11));
            btn_enregistrer.setText("MODIFIER");
        }
        c.close();
        Cursor cc = evaluation == 1 ? base_extra_1.Notes_extra_1_id(identTx) : base_extra_2.Notes_extra_2_id(identTx);
        while (cc.moveToNext()) {
            // The extras are read as doubles, so a stored 7 appears as "7.0".
            mat[10].setText("" + cc.getDouble(1));
            mat[11].setText("" + cc.getDouble(2));
        }
        cc.close();
    }

    /** Insert mode shows the pupil's name, edit mode the stored name, total, average and observation. */
    public void appelInfo() {
        // In insert mode only the name comes from liste.db. In edit mode everything comes from the
        // composition's result row.
        if (validd == 1) {
            presentation.setText("" + databaseManager.NomPr(identTx));
        } else if (evaluation == 1) {
            presentation.setText("" + codo.Nprenom_eva_1_Id(identTx));
            afficher(codo.Total_eva_1_Id(identTx), codo.Moyen_eva_1_Id(identTx), codo.Obs_eva_1_Id(identTx));
        } else {
            presentation.setText("" + codo2.Nprenom_eva_2_Id(identTx));
            afficher(codo2.Total_eva_2_Id(identTx), codo2.Moyen_eva_2_Id(identTx), codo2.Obs_eva_2_Id(identTx));
        }
    }

    /**
     * The light changes colour only for "A" or "R". An empty observation leaves the background as
     * it was.
     */
    private void afficher(double total, String moyenne, String obs) {
        // A double total prints with a decimal, so 95 shows as "95.0".
        totall_eva.setText("" + total);
        moyennell_eva.setText("" + moyenne);
        appreciall_eva.setText("" + obs);
        if (obs.equals("A")) {
            voyant_eva.setBackgroundResource(R.color.facile);
        } else if (obs.equals("R")) {
            voyant_eva.setBackgroundResource(R.color.invincible);
        }
    }
}
