/*
 * Activity that lets a teacher work on evaluation marks through four tab fragments and print class
 * results as PDF files with iText. onCreate reads the header data and class from the teacher
 * record, turns the class name into a layout number and the stored preference into a row order,
 * then wires the tabs and the options dialog. Dialog_resultat_pdf copies the dialog entries into
 * shared fields, sets numero_eva and starts one of six AsyncTasks. Each task's onPostExecute picks
 * a createPdf_* builder by class, writes into the Evaluations folder and opens the file in
 * Pdfviewr. The builders share the cursor, paragraph, cell and per-pupil mark fields and run one
 * after another on the UI thread.
 */
package ci.zkjbcorporation.plutonclax;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;
import com.itextpdf.text.pdf.draw.LineSeparator;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;

/**
 * The fields below are shared state. The header strings, numero_eva and alphab are set before a
 * task starts and are read by whichever builder that task calls. The eva1_* mark fields act as the
 * working row for any evaluation number, not only the first, because every builder copies the
 * chosen evaluation's columns into them before formatting.
 */
public class pClax_evaluation extends AppCompatActivity {
    private Toolbar mToolbar_pr;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    /**
     * alphab sets the row order of the grade tables: 1 selects the alphabetical *_al cursors and 2
     * the ranking cursors. classew is 1 to 6 for CP1, CP2, CE1, CE2, CM1 and CM2, and it falls
     * back to 1 for any other class name. Of the six tasks, SynpdfTask_trim1 is the one that reads
     * classew; the others compare classe_tenue directly.
     */
    private int alphab, classew;
    /**
     * Holds the four tab fragments in the order they are added in onCreate. The tab icons are set
     * by index 0 to 3, so that order and the icon calls must change together.
     */
    private pClax_viewpager_adapter adapter;
    /**
     * Header values printed at the top of every PDF. Drenetf, Iepp, Ecolef and Datexx start from
     * the teacher record and are replaced by the dialog entries before each generation.
     * classe_tenue and Anneescol keep the stored values, and classe_tenue also decides which
     * builder the tasks call. Merite is read once to set the initial alphab.
     */
    private String classe_tenue, Ecolef, Datexx, Drenetf, Iepp, Merite;
    /**
     * Plays the click sound on menu items, the back key and the quit dialog buttons.
     */
    private sonorisation sono;
    /**
     * Recreated by each task's onPreExecute and dismissed in its onPostExecute once the builder
     * has returned; the field holds the latest dialog only.
     */
    private ProgressDialog progressDialog;
    /**
     * monDialog_2 is the PDF options dialog, inflated once in onCreate, so its entries keep their
     * text between openings. monDialog is the quit confirmation, whose layout is set again each
     * time dialog_quitter_p runs.
     */
    private Dialog monDialog, monDialog_2;
    /**
     * Both are views found in monDialog_2's layout during onCreate: one cancels the dialog and the
     * other starts generation in Dialog_resultat_pdf.
     */
    private TextView interop_dial_pdf, generer_eva_pdf;
    /**
     * numerox_eva chooses the evaluation or one of the two MGA reports; rangem_eva chooses merit
     * or alphabetical order. Both are matched by their item text.
     */
    private Spinner numerox_eva, rangem_eva;
    private Spinner formule_eva;
    /**
     * Header entries typed in the options dialog. All four must be non-empty before a PDF is
     * generated, and their text replaces the stored header values.
     */
    private EditText mDrenet, mIepp, mEpp, mDate;

    /**
     * Scratch cell written by each ajoutCell_* helper just before it is added to a table; its
     * value after a call is not read anywhere else.
     */
    private PdfPCell cell;
    /**
     * Reused for two successive queries in createPdf_CE1 and closed after each one.
     */
    // Cursor
    private Cursor mCursor;
    /**
     * Summary values of one pupil row. The evaluation builders store the chosen evaluation's
     * total, rank, average and decision here whatever its number, and the MGA builders read the
     * first average into eva1_moy_1_v.
     */
    double eva1_total, eva1_moy_1_v;
    int eva1_rang;
    String eva1_rang_t, eva1_decision;

    /**
     * In the MGA builders eva2_moy_1_v receives each pupil's second average and is copied into
     * C2x.
     */
    double eva2_total, eva2_moy_1_v;
    int eva2_rang;
    String eva2_rang_t, eva2_decision;

    /**
     * In the MGA builders eva3_moy_1_v receives each pupil's third average and is copied into C3x.
     */
    double eva3_total, eva3_moy_1_v;
    int eva3_rang;
    String eva3_rang_t, eva3_decision;

    /**
     * In the MGA builders eva4_moy_1_v receives the fourth average and becomes C4x, the value that
     * CalM2 doubles in createPdf_mga.
     */
    double eva4_total, eva4_moy_1_v;
    int eva4_rang;
    String eva4_rang_t, eva4_decision;

    // les variables liees aux notes
    // Notes de l'evaluation en cours
    double eva1_expl_tex, eva1_eveil_mil, eva1_expr_ecrite, eva1_orthographe,
            eva1_mathematique, eva1_copie, eva1_lecture, eva1_dessin, eva1_graphisme, eva1_eps, eva1_edhc, eva1_chant, eva1_poesie;

    double eva2_expl_tex, eva2_eveil_mil, eva2_expr_ecrite, eva2_orthographe,
            eva2_mathematique, eva2_copie, eva2_lecture, eva2_dessin, eva2_graphisme, eva2_eps, eva2_edhc, eva2_chant, eva2_poesie;

    double eva3_expl_tex, eva3_eveil_mil, eva3_expr_ecrite, eva3_orthographe,
            eva3_mathematique, eva3_copie, eva3_lecture, eva3_dessin, eva3_graphisme, eva3_eps, eva3_edhc, eva3_chant, eva3_poesie;

    double eva4_expl_tex, eva4_eveil_mil, eva4_expr_ecrite, eva4_orthographe,
            eva4_mathematique, eva4_copie, eva4_lecture, eva4_dessin, eva4_graphisme, eva4_eps, eva4_edhc, eva4_chant, eva4_poesie;

    // Base Data
    private Data_eleves_pclax dataElevesPclax;
    /**
     * Source of the teacher record read once in onCreate; dataElevesPclax, declared above,
     * supplies all pupil counts and cursors used by the PDF builders.
     */
    private Data_maitre_pClax dataMaitrePClax;
    /**
     * Reassigned for each section; every table is wrapped in its own paragraph before being added
     * to the document.
     */
    // Generer un PDF
    private Paragraph paragraphx;

    //les variable concernant l'eleve
    String eva_matri_v, eva_nomprenoms_v, eva_sexe_v, eva_date_v, eva_lieu_v, eva_photo_v;

    /**
     * School year from the teacher record. The options dialog has no entry for it, so every PDF
     * prints the stored value in the ANNEE SCOLAIRE line.
     */
    private String Anneescol;

    /**
     * Evaluated when the activity object is created, before onCreate runs. Every PDF is written
     * into this folder as eva1.pdf to eva4.pdf or mga.pdf, and onCreate creates the folder when it
     * is missing.
     */
    public String dossierPclax = Environment.getExternalStorageDirectory().getAbsolutePath() +
            "/Pluton Clax/Evaluations";

    /**
     * Noms de colonnes des tables
     */
    private static final String COL_1 = "ID";
    /**
     * In this class the COL_*x names are read in onCreate, while the builders look up columns
     * through literal strings that carry the same names as these constants.
     */
    private static final String COL_2 = "code_iepp";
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
    private static final String COL_20 = "coges_avance";
    private static final String COL_21 = "coges_reste";
    private static final String COL_22 = "coges_ok";
    private static final String COL_23 = "infox_1";
    private static final String COL_24 = "infox_2";
    private static final String COL_25 = "infox_3";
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
    /**
     * Named with _1 rather than _t; the builders read the fourth rank text through the same
     * literal name, eva4_rang_1, so the two spellings must stay identical.
     */
    private static final String COL_97 = "eva4_rang_1";
    private static final String COL_98 = "mga";
    private static final String COL_99 = "mga_rang";
    private static final String COL_100 = "mga_rang_t";
    /**
     * Columns of the teacher record that onCreate reads to fill the header fields, classe_tenue,
     * Anneescol and Merite.
     */
    private static final String COL_6x = "classetenue";
    private static final String COL_7x = "ecole";
    private static final String COL_8x = "iepp";
    private static final String COL_9x = "drenet";
    private static final String COL_13x = "anneescolaire";
    private static final String COL_14x = "datex";
    private static final String COL_15x = "merite";
    /**
     * Per-pupil working values in the MGA builders. C1x to C4x take the four evaluation averages
     * of the current row, and M1x, M2x, TOTx and MGAxx hold what is derived from them; all are
     * overwritten on the next row.
     */
    private double C1x, C2x, C3x, C4x, M1x, M2x, MGAxx, TOTx;
    /**
     * Chosen evaluation. Values 1 to 4 select the eva1 to eva4 columns and the *_trim1 to *_trim4
     * counts; 5 marks either MGA choice. onCreate sets 1 and the dialog replaces it before each
     * task starts.
     */
    private int numero_eva;

    /**
     * Builds the screen and the shared state the PDF tasks need. The teacher cursor loop keeps the
     * values of the last row when several exist. With no row, classe_tenue and Merite stay empty,
     * so classew and alphab fall back to 1, and the other header fields stay null until the dialog
     * assigns them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_p_clax_evaluation);

        // The runtime permission request is made only on API level M and above. requestPermissions
        // returns at once, and the answer arrives later through the permission callback.
        int currentapiVersion = Build.VERSION.SDK_INT;

        if (currentapiVersion >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                requestPermissions(permissions, 1001);
            }
        }

        // Creates the Evaluations folder once so the builders can open their output streams
        // straight in it without creating directories.
        File dx_eva = new File(dossierPclax);
        if (!dx_eva.exists()) {
            dx_eva.mkdirs();
        }

        // The database helpers and both dialogs are created before the teacher query and before
        // any menu item can open a dialog, since those steps read them.
        dataElevesPclax = new Data_eleves_pclax(this);
        dataMaitrePClax = new Data_maitre_pClax(this);
        monDialog_2 = new Dialog(this);
        monDialog = new Dialog(this);
        sono = new sonorisation(this);


        // Empty defaults keep the equals() tests below from running on null when the teacher table
        // returns no row.
        classe_tenue = "";
        Merite = "";
        Cursor curseur_information_maitre = dataMaitrePClax.pClax_infmaitre();

        // A for loop over the whole cursor: each row overwrites the same fields, so with several
        // rows the last one wins, and with none the loop body never runs.
        for (curseur_information_maitre.moveToFirst(); !curseur_information_maitre.isAfterLast(); curseur_information_maitre.moveToNext()) {
            classe_tenue = curseur_information_maitre.getString(curseur_information_maitre.getColumnIndex(COL_6x));
            Drenetf = curseur_information_maitre.getString(curseur_information_maitre.getColumnIndex(COL_9x));
            Iepp = curseur_information_maitre.getString(curseur_information_maitre.getColumnIndex(COL_8x));
            Ecolef = curseur_information_maitre.getString(curseur_information_maitre.getColumnIndex(COL_7x));
            Datexx = curseur_information_maitre.getString(curseur_information_maitre.getColumnIndex(COL_14x));
            Anneescol = curseur_information_maitre.getString(curseur_information_maitre.getColumnIndex(COL_13x));
            Merite = curseur_information_maitre.getString(curseur_information_maitre.getColumnIndex(COL_15x));
        }
        // The cursor is closed right after the loop; all values were already copied out as
        // strings.
        curseur_information_maitre.close();

        // Evaluation 1 is the default until the options dialog picks another number.
        numero_eva = 1;
        // Maps the class name to classew; for example "CE1" gives 3, which SynpdfTask_trim1 turns
        // into a call to createPdf_CE1. An unknown name gives 1, the CP1 layout.
        if (classe_tenue.equals("CP1")) {
            classew = 1;
        } else if (classe_tenue.equals("CP2")) {
            classew = 2;
        } else if (classe_tenue.equals("CE1")) {
            classew = 3;
        } else if (classe_tenue.equals("CE2")) {
            classew = 4;
        } else if (classe_tenue.equals("CM1")) {
            classew = 5;
        } else if (classe_tenue.equals("CM2")) {
            classew = 6;
        } else {
            classew = 1;
        }

        // The stored preference "alpha" or "merite" sets the starting row order; the ranking
        // spinner in the options dialog overrides it on every generation.
        if (Merite.equals("alpha")) {
            alphab = 1;
        } else if (Merite.equals("merite")) {
            alphab = 2;
        } else {
            alphab = 1;
        }

        // The toolbar becomes the action bar so that onCreateOptionsMenu can add the evaluation
        // menu to it, and the title is set on that action bar.
        mToolbar_pr = findViewById(R.id.pclax_bar_evaluationx);
        setSupportActionBar(mToolbar_pr);
        getSupportActionBar().setTitle("Evaluation");


        tabLayout = (TabLayout) findViewById(R.id.pclax_eva_tablayout);
        viewPager = (ViewPager) findViewById(R.id.pclax_eva_vpager);
        // Fragments are added in tab order. Their titles are empty strings, so the icons set below
        // are the only labels the tabs show.
        adapter = new pClax_viewpager_adapter(getSupportFragmentManager());

        adapter.AddFragment(new pClax_eva_frag_rempli(), "");
        adapter.AddFragment(new pClax_eva_fragment_rang(), "");
        adapter.AddFragment(new pClax_eva_fragment_relev(), "");
        adapter.AddFragment(new pClax_eva_fragment_stat(), "");

        viewPager.setAdapter(adapter);
        // setupWithViewPager creates one tab per adapter page; getTabAt can return the tabs only
        // after this call, which is why the icons are set afterwards.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.getTabAt(0).setIcon(R.drawable.ic_pclax_remplisel);
        tabLayout.getTabAt(1).setIcon(R.drawable.ic_pclax_range);
        tabLayout.getTabAt(2).setIcon(R.drawable.ic_pclax_relv);
        tabLayout.getTabAt(3).setIcon(R.drawable.ic_pclax_stat);

        // The options dialog is inflated once here; Dialog_resultat_pdf only attaches listeners
        // and shows it, so the text entered stays in the fields between openings.
        monDialog_2.setContentView(R.layout.dialog_resulpdf);
        interop_dial_pdf = (TextView) monDialog_2.findViewById(R.id.interop_dial_pdf);
        numerox_eva = (Spinner) monDialog_2.findViewById(R.id.numerox_eva);
        mDrenet = (EditText) monDialog_2.findViewById(R.id.mdrenet);
        mIepp = (EditText) monDialog_2.findViewById(R.id.miepp);
        mEpp = (EditText) monDialog_2.findViewById(R.id.mepp);
        mDate = (EditText) monDialog_2.findViewById(R.id.mdate);
        rangem_eva = (Spinner) monDialog_2.findViewById(R.id.rangem_eva);
        generer_eva_pdf = (TextView) monDialog_2.findViewById(R.id.generer_eva_pdf);


        // Entries are matched by text in Dialog_resultat_pdf: "1" to "4" choose an evaluation,
        // "MGA:4" starts SynpdfTask_trim6 and "MGA:5" starts SynpdfTask_trim5.
        String listex[] = new String[]{"1", "2", "3", "4", "MGA:4", "MGA:5"};
        ArrayAdapter<String> mAdapterx = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, listex);
        mAdapterx.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        numerox_eva.setAdapter(mAdapterx);

        // These labels are compared with "Mérite" and "Alphabétique", accents included, in
        // Dialog_resultat_pdf; changing the text here means changing those tests too.
        String listexr[] = new String[]{"Mérite", "Alphabétique"};
        ArrayAdapter<String> mAdapterxr = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, listexr);
        mAdapterxr.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        rangem_eva.setAdapter(mAdapterxr);
    }

    /**
     * Inflates the menu whose item ids onOptionsItemSelected tests.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.pclax_menu_evaluation, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Handles the evaluation menu. Each id has its own if, and one click matches one id. Registre
     * and Fiches start another activity and finish this one, Synchronisation only shows a toast,
     * Generer opens the options dialog and Afficher calls Afficher_resultat. The value returned by
     * super is returned for every item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // finish() after startActivity removes this screen from the back stack, so Back from the
        // register screen does not return here.
        if (id == R.id.pclax_registre_eva) {
            sono.playClickSound();
            Toast.makeText(pClax_evaluation.this, "Menu registre", Toast.LENGTH_SHORT).show();
            startActivity(new Intent(pClax_evaluation.this, pClax_registre.class));
            finish();
        }
        if (id == R.id.pclax_fiches_eva) {
            sono.playClickSound();
            Toast.makeText(pClax_evaluation.this, "Menu fiches", Toast.LENGTH_SHORT).show();
            startActivity(new Intent(pClax_evaluation.this, Rempli_note_2.class));
            finish();
        }

        // No synchronisation is performed; the item only shows a short toast.
        if (id == R.id.synchronisation_eva) {
            Toast.makeText(pClax_evaluation.this, "Synchronisation", Toast.LENGTH_SHORT).show();
        }

        // Opens the PDF options dialog; nothing is generated until its generate button is clicked.
        if (id == R.id.generer_result_eva) {
            sono.playClickSound();
            Dialog_resultat_pdf();
        }

        // Afficher_resultat has an empty body, so this item has no visible effect.
        if (id == R.id.afficher_result_eva) {
            Afficher_resultat();
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Attaches the two button listeners and shows the options dialog. Each call replaces the
     * listeners set by the previous call, so opening the dialog repeatedly does not stack
     * handlers. On generate, the four entries are checked in order and the first empty one stops
     * with a toast; otherwise the row order, header fields and numero_eva are set and the chosen
     * task is started.
     */
    public void Dialog_resultat_pdf() {
        generer_eva_pdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Spinner items are read as text; both spinners have fixed adapters, so an item is
                // selected from the start.
                String numeroxeva = numerox_eva.getSelectedItem().toString();
                String drenetx = mDrenet.getText().toString();
                String ippx = mIepp.getText().toString();
                String eppx = mEpp.getText().toString();
                String datex = mDate.getText().toString();
                String rangemx = rangem_eva.getSelectedItem().toString();

                // Only the empty string is refused; text made of spaces passes and is printed as
                // is in the PDF header.
                if (drenetx.equals("")) {
                    Toast.makeText(pClax_evaluation.this, "Aucune Drenet-fp !", Toast.LENGTH_SHORT).show();
                } else if (ippx.equals("")) {
                    Toast.makeText(pClax_evaluation.this, "Aucune Iepp !", Toast.LENGTH_SHORT).show();
                } else if (eppx.equals("")) {
                    Toast.makeText(pClax_evaluation.this, "Aucune Epp !", Toast.LENGTH_SHORT).show();
                } else if (datex.equals("")) {
                    Toast.makeText(pClax_evaluation.this, "Aucune Date !", Toast.LENGTH_SHORT).show();
                } else {
                    // Sets the field, so the choice also applies to later generations until the
                    // dialog changes it again.
                    if (rangemx.equals("Mérite")) {
                        alphab = 2;
                    }
                    if (rangemx.equals("Alphabétique")) {
                        alphab = 1;
                    }

                    // The entered values replace the stored header fields for this and every later
                    // PDF of the session.
                    Drenetf = drenetx;
                    Iepp = ippx;
                    Ecolef = eppx;
                    Datexx = datex;
                    // numero_eva is set before execute() because the builders read it when
                    // onPostExecute runs. The options dialog is dismissed first, and execute()
                    // calls onPreExecute at once, which shows the progress dialog.
                    if (numeroxeva.equals("1")) {
                        numero_eva = 1;
                        SynpdfTask_trim1 task_trim = new SynpdfTask_trim1();
                        monDialog_2.dismiss();
                        task_trim.execute();
                    }

                    if (numeroxeva.equals("2")) {
                        numero_eva = 2;
                        SynpdfTask_trim2 task_trim = new SynpdfTask_trim2();
                        monDialog_2.dismiss();
                        task_trim.execute();
                    }
                    if (numeroxeva.equals("3")) {
                        numero_eva = 3;
                        SynpdfTask_trim3 task_trim = new SynpdfTask_trim3();
                        monDialog_2.dismiss();
                        task_trim.execute();
                    }
                    if (numeroxeva.equals("4")) {
                        numero_eva = 4;
                        SynpdfTask_trim4 task_trim = new SynpdfTask_trim4();
                        monDialog_2.dismiss();
                        task_trim.execute();
                    }
                    // Both MGA entries set numero_eva to 5, which makes the MGA builders choose
                    // the MGA cursors and, in their statistics step, the counts of evaluation 4.
                    // The two entries differ in the task and builder they start.
                    if (numeroxeva.equals("MGA:5")) {
                        numero_eva = 5;
                        SynpdfTask_trim5 task_trim = new SynpdfTask_trim5();
                        monDialog_2.dismiss();
                        task_trim.execute();
                    }
                    if (numeroxeva.equals("MGA:4")) {
                        numero_eva = 5;
                        SynpdfTask_trim6 task_trim = new SynpdfTask_trim6();
                        monDialog_2.dismiss();
                        task_trim.execute();
                    }
                }
            }
        });

        // Cancel closes the dialog without touching any field.
        interop_dial_pdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                monDialog_2.dismiss();
            }
        });

        // A transparent window background makes the layout's own background the visible one
        // instead of the default dialog frame.
        monDialog_2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        monDialog_2.show();
    }


    /**
     * Returns nbr_select as a percentage of nbr_total, as text with two decimals in the default
     * locale. Callers pass the base first: calPourc(8, 6) gives 75.0 and "75.00"; 3 of 40 gives
     * 7.5 and "07.50", since the pattern forces two integer digits. Both ints are copied into
     * doubles first so the division keeps its fraction.
     */
    private String calPourc(int nbr_total, int nbr_select) {
        double pourc = 0;
        double nb_tot = nbr_total;
        double nb_selx = nbr_select;

        DecimalFormat parser_1 = new DecimalFormat("000.00");
        DecimalFormat parser_2 = new DecimalFormat("00.00");
        // With nb_tot and nb_selx both zero the division gives NaN; the text check below handles
        // that result.
        pourc = (nb_selx / nb_tot) * 100;

        // An exact 100 takes the three-digit pattern and prints "100.00"; every other value uses
        // "00.00".
        String devisez_modep = null;
        if (pourc == 100) {
            devisez_modep = parser_1.format(pourc);
        } else {
            devisez_modep = parser_2.format(pourc);
        }
        // The test is on the formatted text; a result formatted as "NaN" is replaced by "00.00",
        // so an evaluation with nobody present prints zero percent.
        if (devisez_modep.equals("NaN")) {
            devisez_modep = "00.00";
        }
        return devisez_modep;
    }

    /**
     * Adds a centred borderless cell in iText's default font; the header blocks use it for the
     * dashed separator rows.
     */
    private void ajoutCell_nbordv_c(PdfPTable table, String text) {
        cell = new PdfPCell(new Phrase(text));
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setBorder(Rectangle.NO_BORDER);
        table.addCell(cell);
    }

    /**
     * Adds an empty borderless cell so a row keeps its column count, for instance the narrow
     * middle column of the header table.
     */
    private void ajoutCell_nbordv(PdfPTable table) {
        cell = new PdfPCell(new Phrase(""));
        cell.setBorder(Rectangle.NO_BORDER);
        table.addCell(cell);
    }

    /**
     * Same as ajoutCell_nbordv_c but with the given font; the text is wrapped in a Chunk so the
     * font applies to it.
     */
    private void ajoutCell_nbordv_cf(PdfPTable table, String text, Font font) {
        Chunk chk = new Chunk(text, font);
        cell = new PdfPCell(new Phrase(chk));
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setBorder(Rectangle.NO_BORDER);
        table.addCell(cell);
    }

    /**
     * Adds an empty paragraph, a horizontal rule and another empty paragraph between sections.
     */
    public void separerLine(Document document) throws DocumentException {
        LineSeparator ls = new LineSeparator();
        // BaseColor takes red, green, blue and alpha; an alpha of 0 makes the rule fully
        // transparent, so the separator shows as blank vertical space.
        ls.setLineColor(new BaseColor(0, 0, 0, 0));
        addLineSpace(document);
        document.add(new Chunk(ls));
        addLineSpace(document);
    }


    /**
     * Adds an empty Paragraph, the spacer placed on each side of the separator rule.
     */
    private void addLineSpace(Document document) throws DocumentException {
        document.add(new Paragraph(""));
    }

    /**
     * Adds a cell with the default border, the text in fontc, the given horizontal alignment and
     * background. Callers pass 0, Element.ALIGN_LEFT, for names and 1, Element.ALIGN_CENTER, for
     * numbers and marks. Header cells pass BaseColor.GRAY; data cells pass null, which leaves the
     * background unset.
     */
    private void ajoutCell__bcf(PdfPTable table, String text, int aligin, BaseColor color, Font fontc) {
        Chunk chk = new Chunk(text, fontc);
        cell = new PdfPCell(new Phrase(chk));
        cell.setHorizontalAlignment(aligin);
        cell.setBackgroundColor(color);
        table.addCell(cell);
    }

    /**
     * Adds a paragraph made of one chunk in the given font; callers pass 1, which is
     * Element.ALIGN_CENTER, to centre section titles.
     */
    private void ajoutTitre(Document document, String text, int iate, Font fonts) throws DocumentException {
        Chunk chunk = new Chunk(text, fonts);
        Paragraph paragraph = new Paragraph(chunk);
        paragraph.setAlignment(iate);
        document.add(paragraph);
    }


     //  Create pdf permettant de gerer chaque element de la liste
    public void createPdf_CE1(String filePath) {
        // Builds the CE1 report at filePath: header, statistics, grade table, a second list from
        // the *_aln cursor with blank marks, discipline counts and percentages, then date and
        // signature rows. An existing file is deleted first so the writer starts fresh. The tasks
        // call it with numero_eva 1 to 4. On an iText or I/O error the stack trace is printed and
        // no path toast is shown.
        File file = new File(filePath);
        if (file.exists()) {
            file.delete();
        }
        try {
            // Header values are copied into locals once, so the whole document uses the same set
            // even though the fields are shared.
            String Drene=Drenetf;
            String Iepx=Iepp;
            String NomEcole2=Ecolef;
            String Annescol=Anneescol;
            String date=Datexx;
            String classeX=classe_tenue;
            String numEva2=numero_eva+"";

            //create document
            Document document = new Document();
            // getInstance ties a writer to the document and the output stream; open() must come
            // before the first add, and close() at the end finishes the PDF.
            PdfWriter.getInstance(document, new FileOutputStream(filePath));
            document.open();
            // Document() already starts with the A4 size, so this call keeps every page at A4.
            document.setPageSize(PageSize.A4);
            document.addCreationDate();
            document.addAuthor("Pluton Clax 1");
            document.addCreator("Pluton Clax 1");

            // polices
            BaseFont urName_bold = BaseFont.createFont("assets/fonts/BRLNSB.TTF","ISO-8859-1",true);
            // Three TTF files from the assets folder with ISO-8859-1 encoding; the third argument
            // true embeds them, so accented text looks the same on any reader.
            BaseFont urName_negra = BaseFont.createFont("assets/fonts/BRLNSDB.TTF","ISO-8859-1",true);
            BaseFont urName_normal = BaseFont.createFont("assets/fonts/BRLNSR.TTF","ISO-8859-1",true);

            // Three sizes: 18 pt for section titles, 8 pt for the header block and the statistics
            // column titles, 10 pt for table bodies and the grade table headers.
            Font header = new Font(urName_bold,18.0f,Font.NORMAL, BaseColor.BLACK);
            Font entete_info = new Font(urName_negra,08.0f,Font.NORMAL, BaseColor.BLACK);
            Font corps_info = new Font(urName_normal,10.0f,Font.NORMAL, BaseColor.BLACK);

            // *************** CONTENU D'ENTETE
            paragraphx = new Paragraph();
            paragraphx.setAlignment(Paragraph.ALIGN_CENTER);
            // Three columns at 45, 10 and 45 percent. iText fills cells row by row, so each group
            // of three calls below forms one row: left text, empty middle, right text.
            PdfPTable tablex1 = new PdfPTable(3);
            tablex1.setWidthPercentage(100);
            int[] col = { 45, 10, 45};
            tablex1.setWidths(col);

            ajoutCell_nbordv_cf(tablex1,"MINISTERE DE L'EDUCATION NATIONALE",entete_info);
            ajoutCell_nbordv(tablex1);
            ajoutCell_nbordv_cf(tablex1,"REPUBLIQUE DE COTE D'IVOIRE",entete_info);

            ajoutCell_nbordv_c(tablex1,"-----------");
            ajoutCell_nbordv(tablex1);
            ajoutCell_nbordv_c(tablex1,"-----------");

            ajoutCell_nbordv_cf(tablex1,"DIRECTION REGIONALE DE "+Drene,entete_info);
            ajoutCell_nbordv(tablex1);
            ajoutCell_nbordv_cf(tablex1,"Union - Discipline - Travail",entete_info);


            ajoutCell_nbordv_c(tablex1,"-----------");
            ajoutCell_nbordv(tablex1);
            ajoutCell_nbordv_c(tablex1,"-----------");
            // From here the rows pair the inspection with the school year, then school and class
            // with the date and evaluation number.
            ajoutCell_nbordv_cf(tablex1,"INSPECTION DE L'ENSEIGNEMENT PRESCOLAIRE ET PRIMAIRE DE "+Iepx,entete_info);

            ajoutCell_nbordv(tablex1);
            ajoutCell_nbordv_cf(tablex1,"ANNEE SCOLAIRE: "+Annescol,entete_info);

            ajoutCell_nbordv_cf(tablex1,"ECOLE: "+NomEcole2+"   COURS: "+classeX,entete_info);

            ajoutCell_nbordv(tablex1);
            ajoutCell_nbordv_cf(tablex1,"DATE: "+date+"   EVALUATION N°: "+numEva2,entete_info);


            // The table is wrapped in a centred paragraph before being added, as every section of
            // the document is.
            paragraphx.add(tablex1);
            document.add(paragraphx);

            //-- -----------
            this.separerLine(document);
            // ------------------ TITRE STATISTIQUES
            ajoutTitre(document,"STATISTIQUES",1,header);
            // The title sits between two separators, each of which adds blank space above and
            // below it.
            this.separerLine(document);

            //variable
            String pgar, pfil,ptot;
            // G* hold the present and absent counts and eff_*_i the admitted counts of the chosen
            // evaluation; they fill the PRESENTS, ABSENTS and ADMIS columns.
            int Ggar,Gpfil,Gptot,Ggabs,eff_gar_i,Gfabs,eff_fil_i,Gtabs,eff_tot_i;
            //  -------------- TERRAINS
            int eff_tot = dataElevesPclax.eff_to();
            // Enrolled counts do not depend on the evaluation; they fill the INSCRITS column.
            int eff_gar = dataElevesPclax.eff_gar();
            int eff_fil = dataElevesPclax.eff_fil();

            // Evaluation 1 fills the values here; any other number first gets zeros and empty
            // percentages from the else branch, and the blocks for 2, 3 and 4 then overwrite them.
            // The percentage is admitted over present: 30 boys present with 24 admitted give
            // calPourc(30, 24), which is "80.00".
            if (numero_eva==1){
                Ggar = dataElevesPclax.Present_gar_trim1();
                Gpfil = dataElevesPclax.Present_fil_trim1();
                Gptot = dataElevesPclax.Present_tot_trim1();

                // Absent is enrolled minus present; 42 enrolled and 39 present give 3.
                Gtabs = eff_tot - Gptot;
                eff_gar_i = dataElevesPclax.gar_eff_trim1();
                Ggabs = eff_gar - Ggar;
                eff_fil_i = dataElevesPclax.fil_eff_trim1();
                Gfabs = eff_fil - Gpfil;
                eff_tot_i = dataElevesPclax.tot_eff_trim1();

                pgar=calPourc(Ggar,eff_gar_i);
                pfil=calPourc(Gpfil,eff_fil_i);
                ptot=calPourc(Gptot,eff_tot_i);


            }else{
                // Defaults used for numbers 2 to 4 until their own block runs below.
                pgar="";
                pfil="";
                ptot="";

                Ggar =  0;
                Gpfil = 0;
                Gptot = 0;
                Gtabs = 0;
                eff_gar_i = 0;
                Ggabs =  0;
                eff_fil_i = 0;
                Gfabs = 0;
                eff_tot_i  =0;
            }

            // Same computation for evaluation 2 with the *_trim2 queries.
            if (numero_eva==2){
                Ggar =  dataElevesPclax.Present_gar_trim2();
                Gpfil = dataElevesPclax.Present_fil_trim2();
                Gptot = dataElevesPclax.Present_tot_trim2();

                Ggabs = eff_gar - Ggar;
                Gfabs = eff_fil - Gpfil;
                Gtabs = eff_tot - Gptot;

                eff_gar_i = dataElevesPclax.gar_eff_trim2();
                eff_fil_i =dataElevesPclax.fil_eff_trim2();
                eff_tot_i  =dataElevesPclax.tot_eff_trim2();

                pgar=calPourc(Ggar,eff_gar_i);
                pfil=calPourc(Gpfil,eff_fil_i);
                ptot=calPourc(Gptot,eff_tot_i);
            }

            // Same computation for evaluation 3 with the *_trim3 queries.
            if (numero_eva==3){
                Ggar =  dataElevesPclax.Present_gar_trim3();
                Gpfil = dataElevesPclax.Present_fil_trim3();
                Gptot = dataElevesPclax.Present_tot_trim3();

                Ggabs = eff_gar - Ggar;
                Gfabs = eff_fil - Gpfil;
                Gtabs = eff_tot - Gptot;

                eff_gar_i = dataElevesPclax.gar_eff_trim3();
                eff_fil_i =dataElevesPclax.fil_eff_trim3();
                eff_tot_i  =dataElevesPclax.tot_eff_trim3();

                pgar=calPourc(Ggar,eff_gar_i);
                pfil=calPourc(Gpfil,eff_fil_i);
                ptot=calPourc(Gptot,eff_tot_i);

            }
            // For evaluation 4 the total absent count is computed after the percentages; the order
            // does not change any value.
            if (numero_eva==4){
                Ggar =  dataElevesPclax.Present_gar_trim4();
                Gpfil = dataElevesPclax.Present_fil_trim4();
                Gptot = dataElevesPclax.Present_tot_trim4();

                Ggabs = eff_gar - Ggar;
                Gfabs = eff_fil - Gpfil;

                eff_gar_i = dataElevesPclax.gar_eff_trim4();
                eff_fil_i =dataElevesPclax.fil_eff_trim4();
                eff_tot_i  =dataElevesPclax.tot_eff_trim4();

                pgar=calPourc(Ggar,eff_gar_i);
                pfil=calPourc(Gpfil,eff_fil_i);
                ptot=calPourc(Gptot,eff_tot_i);

                Gtabs = eff_tot - Gptot;
            }

            // A new centred paragraph for each section keeps tables from sharing a container.
            paragraphx = new Paragraph();
            paragraphx.setAlignment(Paragraph.ALIGN_CENTER);

            // Seven columns without explicit widths, so iText splits the 80 % table width evenly.
            // Each row must add exactly seven cells.
            PdfPTable tablex22 = new PdfPTable(7);
            tablex22.setWidthPercentage(80);

            // The first header cell is left empty above the GARCONS, FILLES and TOTAL labels.
            ajoutCell_nbordv(tablex22);
            ajoutCell__bcf(tablex22,"INSCRITS",1, BaseColor.GRAY,entete_info);
            ajoutCell__bcf(tablex22,"PRESENTS",1, BaseColor.GRAY,entete_info);
            ajoutCell__bcf(tablex22,"ABSENTS",1, BaseColor.GRAY,entete_info);
            ajoutCell__bcf(tablex22,"ADMIS",1, BaseColor.GRAY,entete_info);
            ajoutCell__bcf(tablex22,"% ADMIS",1, BaseColor.GRAY,entete_info);
            ajoutCell__bcf(tablex22,"OBS",1, BaseColor.GRAY,entete_info);

            // Data rows use the 10 pt font with a gray label cell, and the value cells pass null
            // for no background.
            ajoutCell__bcf(tablex22,"GARCONS",1, BaseColor.GRAY,corps_info);
            ajoutCell__bcf(tablex22,String.valueOf(eff_gar),1,  null,corps_info);
            ajoutCell__bcf(tablex22,String.valueOf(Ggar),1,  null,corps_info);
            ajoutCell__bcf(tablex22,String.valueOf(Ggabs),1,  null,corps_info);
            ajoutCell__bcf(tablex22,String.valueOf(eff_gar_i),1,  null,corps_info);
            ajoutCell__bcf(tablex22,pgar,1,null,corps_info);
            // The OBS cell is added empty so the row keeps seven cells.
            ajoutCell__bcf(tablex22,"",1, null,corps_info);
            ajoutCell__bcf(tablex22,"FILLES",1, BaseColor.GRAY,corps_info);
            ajoutCell__bcf(tablex22,String.valueOf(eff_fil),1 , null,corps_info);
            ajoutCell__bcf(tablex22,String.valueOf(Gpfil),1 , null,corps_info);
            ajoutCell__bcf(tablex22,String.valueOf(Gfabs),1 , null,corps_info);
            ajoutCell__bcf(tablex22,String.valueOf(eff_fil_i),1,  null,corps_info);
            ajoutCell__bcf(tablex22,pfil,1,null,corps_info);
            ajoutCell__bcf(tablex22,"",1,null,corps_info);

            ajoutCell__bcf(tablex22,"TOTAL",1, BaseColor.GRAY,corps_info);
            ajoutCell__bcf(tablex22,String.valueOf(eff_tot) ,1 , null,corps_info);
            ajoutCell__bcf(tablex22,String.valueOf(Gptot),1 , null,corps_info);
            ajoutCell__bcf(tablex22,String.valueOf(Gtabs),1 , null,corps_info);
            ajoutCell__bcf(tablex22,String.valueOf(eff_tot_i),1,  null,corps_info);
            ajoutCell__bcf(tablex22,ptot,1,null,corps_info);
            ajoutCell__bcf(tablex22,"",1,null,corps_info);

            // The statistics table is complete once three data rows of seven cells follow the
            // header row.
            paragraphx.add(tablex22);
            document.add(paragraphx);
            this.separerLine(document);
            // -----------------------  TITRE GENERALE
            ajoutTitre(document,"RELEVE DE NOTES",1,header);
            this.separerLine(document);
            // This paragraph is not centred; the table set to 100 % width fills the line anyway.
            paragraphx = new Paragraph();

            // Ten columns; the N° and name widths, 5 and 41, add up to the 46 used for the label
            // of the discipline summary, so its counts sit under EXPL T, E. MIL, ORTHO, MATH and
            // LECT.
            PdfPTable tablex3 = new PdfPTable(10);
            tablex3.setWidthPercentage(100);
            int[] col3 = { 5, 41 , 7 , 7, 7, 7, 7, 7, 7, 5};
            tablex3.setWidths(col3);

            // Header order is the order the cells of each pupil row are added below.
            ajoutCell__bcf(tablex3,"N°",1, BaseColor.GRAY,corps_info);
            ajoutCell__bcf(tablex3,"NOM ET PRENOMS",0, BaseColor.GRAY,corps_info);
            ajoutCell__bcf(tablex3,"EXPL T",1, BaseColor.GRAY,corps_info);
            ajoutCell__bcf(tablex3,"E. MIL",1, BaseColor.GRAY,corps_info);
            ajoutCell__bcf(tablex3,"ORTHO",1, BaseColor.GRAY,corps_info);
            ajoutCell__bcf(tablex3,"MATH",1, BaseColor.GRAY,corps_info);
            ajoutCell__bcf(tablex3,"LECT",1, BaseColor.GRAY,corps_info);
            ajoutCell__bcf(tablex3,"TOT",1, BaseColor.GRAY,corps_info);
            ajoutCell__bcf(tablex3,"MOY",1, BaseColor.GRAY,corps_info);
            ajoutCell__bcf(tablex3,"OBS",1, BaseColor.GRAY,corps_info);
            // ----- Utilistion de  Cursor pour parcourir les enregistremts
            mCursor = dataElevesPclax.RangEva_1();
            // RangEva_1 is opened first as a fallback. For numero_eva 1 to 4 one of the tests
            // below replaces it, even for evaluation 1 in ranking order, which opens a second
            // RangEva_1 cursor. The fallback is closed when it was replaced, so the cursor in use
            // stays open.
            Cursor curseurDefaut = mCursor;

            // alphab 2 selects the ranking cursors for evaluations 1 to 4.
            if ((numero_eva==1)&& (alphab==2)){
                mCursor = dataElevesPclax.RangEva_1();
            }
            if ((numero_eva==2)&& (alphab==2)){
                mCursor = dataElevesPclax.RangEva_2();
            }
            if ((numero_eva==3)&& (alphab==2)){
                mCursor = dataElevesPclax.RangEva_3();
            }
            if ((numero_eva==4)&& (alphab==2)){
                mCursor = dataElevesPclax.RangEva_4();
            }
            // alphabetique
            if ((numero_eva==1) && (alphab==1)){
                // alphab 1 selects the alphabetical *_al cursors.
                mCursor = dataElevesPclax.RangEva_1_al();
            }
            if ((numero_eva==2)&& (alphab==1)){
                mCursor = dataElevesPclax.RangEva_2_al();
            }
            if ((numero_eva==3)&& (alphab==1)){
                mCursor = dataElevesPclax.RangEva_3_al();
            }
            if ((numero_eva==4)&& (alphab==1)){
                mCursor = dataElevesPclax.RangEva_4_al();
            }
            // Compares references, not contents: two RangEva_1 cursors are different objects, so
            // the first one is closed.
            if (mCursor != curseurDefaut) curseurDefaut.close();
            // j numbers the rows and keeps counting into the second list, so 25 graded pupils and
            // 3 listed after them are numbered 1 to 28.
            int j=0;
            // @@@@@@@@@@ NOTES @@@@@@@@@@@@@@@@@@@@@@@
            mCursor.moveToFirst();
            // moveToFirst on an empty cursor leaves it after the last row, so the loop does not
            // run and the table keeps its header row.
            while (!mCursor.isAfterLast()){
                // Each branch copies the chosen evaluation's columns into the eva1_* fields, so
                // the formatting below works the same for evaluations 1 to 4. Column indexes are
                // looked up by name on every row.
                if (numero_eva==1){
                    eva_nomprenoms_v =mCursor.getString(mCursor.getColumnIndex("nomprenoms_eleve"));
                    eva_sexe_v =mCursor.getString(mCursor.getColumnIndex("sexe"));
                    eva_lieu_v =mCursor.getString(mCursor.getColumnIndex("lieu_naissance"));
                    eva_date_v =mCursor.getString(mCursor.getColumnIndex("date_naissance"));
                    eva_photo_v = mCursor.getString(mCursor.getColumnIndex("photo"));
                    eva_matri_v = mCursor.getString(mCursor.getColumnIndex("matricule"));
                    // -- --
                    eva1_expl_tex  = mCursor.getDouble(mCursor.getColumnIndex("eva1_expl_tex"));
                    eva1_eveil_mil = mCursor.getDouble(mCursor.getColumnIndex("eva1_eveil_mil"));
                    eva1_expr_ecrite=mCursor.getDouble(mCursor.getColumnIndex("eva1_expr_ecrite"));
                    eva1_orthographe=mCursor.getDouble(mCursor.getColumnIndex("eva1_orthographe"));
                    eva1_mathematique=mCursor.getDouble(mCursor.getColumnIndex("eva1_mathematique"));
                    eva1_copie=mCursor.getDouble(mCursor.getColumnIndex("eva1_copie"));
                    eva1_lecture=mCursor.getDouble(mCursor.getColumnIndex("eva1_lecture"));
                    eva1_dessin=mCursor.getDouble(mCursor.getColumnIndex("eva1_dessin"));
                    eva1_graphisme=mCursor.getDouble(mCursor.getColumnIndex("eva1_graphisme"));
                    eva1_eps=mCursor.getDouble(mCursor.getColumnIndex("eva1_eps"));
                    eva1_edhc=mCursor.getDouble(mCursor.getColumnIndex("eva1_edhc"));
                    eva1_chant=mCursor.getDouble(mCursor.getColumnIndex("eva1_chant"));
                    eva1_poesie=mCursor.getDouble(mCursor.getColumnIndex("eva1_poesie"));
                    eva1_total=mCursor.getDouble(mCursor.getColumnIndex("eva1_total"));
                    eva1_rang=mCursor.getInt(mCursor.getColumnIndex("eva1_rang"));
                    eva1_rang_t=mCursor.getString(mCursor.getColumnIndex("eva1_rang_t"));
                    eva1_moy_1_v=mCursor.getDouble(mCursor.getColumnIndex("eva1_moy"));
                    eva1_decision=mCursor.getString(mCursor.getColumnIndex("eva1_decision"));
                }
                // --------------
                if (numero_eva==2){
                    // Evaluation 2 reads the eva2_* columns into the same eva1_* fields.
                    eva_nomprenoms_v =mCursor.getString(mCursor.getColumnIndex("nomprenoms_eleve"));
                    eva_sexe_v =mCursor.getString(mCursor.getColumnIndex("sexe"));
                    eva_lieu_v =mCursor.getString(mCursor.getColumnIndex("lieu_naissance"));
                    eva_date_v =mCursor.getString(mCursor.getColumnIndex("date_naissance"));
                    eva_photo_v = mCursor.getString(mCursor.getColumnIndex("photo"));
                    eva_matri_v = mCursor.getString(mCursor.getColumnIndex("matricule"));
                    // -- --
                    eva1_expl_tex  = mCursor.getDouble(mCursor.getColumnIndex("eva2_expl_tex"));
                    eva1_eveil_mil = mCursor.getDouble(mCursor.getColumnIndex("eva2_eveil_mil"));
                    eva1_expr_ecrite=mCursor.getDouble(mCursor.getColumnIndex("eva2_expr_ecrite"));
                    eva1_orthographe=mCursor.getDouble(mCursor.getColumnIndex("eva2_orthographe"));
                    eva1_mathematique=mCursor.getDouble(mCursor.getColumnIndex("eva2_mathematique"));
                    eva1_copie=mCursor.getDouble(mCursor.getColumnIndex("eva2_copie"));
                    eva1_lecture=mCursor.getDouble(mCursor.getColumnIndex("eva2_lecture"));
                    eva1_dessin=mCursor.getDouble(mCursor.getColumnIndex("eva2_dessin"));
                    eva1_graphisme=mCursor.getDouble(mCursor.getColumnIndex("eva2_graphisme"));
                    eva1_eps=mCursor.getDouble(mCursor.getColumnIndex("eva2_eps"));
                    eva1_edhc=mCursor.getDouble(mCursor.getColumnIndex("eva2_edhc"));
                    eva1_chant=mCursor.getDouble(mCursor.getColumnIndex("eva2_chant"));
                    eva1_poesie=mCursor.getDouble(mCursor.getColumnIndex("eva2_poesie"));
                    eva1_total=mCursor.getDouble(mCursor.getColumnIndex("eva2_total"));
                    eva1_rang=mCursor.getInt(mCursor.getColumnIndex("eva2_rang"));
                    eva1_rang_t=mCursor.getString(mCursor.getColumnIndex("eva2_rang_t"));
                    eva1_decision=mCursor.getString(mCursor.getColumnIndex("eva2_decision"));
                    eva1_moy_1_v=mCursor.getDouble(mCursor.getColumnIndex("eva2_moy"));

                }
                // Evaluation 3 reads the eva3_* columns into the eva1_* fields.
                if (numero_eva==3){
                    eva_nomprenoms_v =mCursor.getString(mCursor.getColumnIndex("nomprenoms_eleve"));
                    eva_sexe_v =mCursor.getString(mCursor.getColumnIndex("sexe"));
                    eva_lieu_v =mCursor.getString(mCursor.getColumnIndex("lieu_naissance"));
                    eva_date_v =mCursor.getString(mCursor.getColumnIndex("date_naissance"));
                    eva_photo_v = mCursor.getString(mCursor.getColumnIndex("photo"));
                    eva_matri_v = mCursor.getString(mCursor.getColumnIndex("matricule"));
                    // -- --
                    eva1_expl_tex  = mCursor.getDouble(mCursor.getColumnIndex("eva3_expl_tex"));
                    eva1_eveil_mil = mCursor.getDouble(mCursor.getColumnIndex("eva3_eveil_mil"));
                    eva1_expr_ecrite=mCursor.getDouble(mCursor.getColumnIndex("eva3_expr_ecrite"));
                    eva1_orthographe=mCursor.getDouble(mCursor.getColumnIndex("eva3_orthographe"));
                    eva1_mathematique=mCursor.getDouble(mCursor.getColumnIndex("eva3_mathematique"));
                    eva1_copie=mCursor.getDouble(mCursor.getColumnIndex("eva3_copie"));
                    eva1_lecture=mCursor.getDouble(mCursor.getColumnIndex("eva3_lecture"));
                    eva1_dessin=mCursor.getDouble(mCursor.getColumnIndex("eva3_dessin"));
                    eva1_graphisme=mCursor.getDouble(mCursor.getColumnIndex("eva3_graphisme"));
                    eva1_eps=mCursor.getDouble(mCursor.getColumnIndex("eva3_eps"));
                    eva1_edhc=mCursor.getDouble(mCursor.getColumnIndex("eva3_edhc"));
                    eva1_chant=mCursor.getDouble(mCursor.getColumnIndex("eva3_chant"));
                    eva1_poesie=mCursor.getDouble(mCursor.getColumnIndex("eva3_poesie"));
                    eva1_total=mCursor.getDouble(mCursor.getColumnIndex("eva3_total"));
                    eva1_rang=mCursor.getInt(mCursor.getColumnIndex("eva3_rang"));
                    eva1_rang_t=mCursor.getString(mCursor.getColumnIndex("eva3_rang_t"));
                    eva1_decision=mCursor.getString(mCursor.getColumnIndex("eva3_decision"));
                    eva1_moy_1_v=mCursor.getDouble(mCursor.getColumnIndex("eva3_moy"));
                }
                // Evaluation 4 reads the eva4_* columns; its rank text comes from the column named
                // eva4_rang_1.
                if (numero_eva==4){
                    eva_nomprenoms_v =mCursor.getString(mCursor.getColumnIndex("nomprenoms_eleve"));
                    eva_sexe_v =mCursor.getString(mCursor.getColumnIndex("sexe"));
                    eva_lieu_v =mCursor.getString(mCursor.getColumnIndex("lieu_naissance"));
                    eva_date_v =mCursor.getString(mCursor.getColumnIndex("date_naissance"));
                    eva_photo_v = mCursor.getString(mCursor.getColumnIndex("photo"));
                    eva_matri_v = mCursor.getString(mCursor.getColumnIndex("matricule"));
                    // -- --
                    eva1_expl_tex  = mCursor.getDouble(mCursor.getColumnIndex("eva4_expl_tex"));
                    eva1_eveil_mil = mCursor.getDouble(mCursor.getColumnIndex("eva4_eveil_mil"));
                    eva1_expr_ecrite=mCursor.getDouble(mCursor.getColumnIndex("eva4_expr_ecrite"));
                    eva1_orthographe=mCursor.getDouble(mCursor.getColumnIndex("eva4_orthographe"));
                    eva1_mathematique=mCursor.getDouble(mCursor.getColumnIndex("eva4_mathematique"));
                    eva1_copie=mCursor.getDouble(mCursor.getColumnIndex("eva4_copie"));
                    eva1_lecture=mCursor.getDouble(mCursor.getColumnIndex("eva4_lecture"));
                    eva1_dessin=mCursor.getDouble(mCursor.getColumnIndex("eva4_dessin"));
                    eva1_graphisme=mCursor.getDouble(mCursor.getColumnIndex("eva4_graphisme"));
                    eva1_eps=mCursor.getDouble(mCursor.getColumnIndex("eva4_eps"));
                    eva1_edhc=mCursor.getDouble(mCursor.getColumnIndex("eva4_edhc"));
                    eva1_chant=mCursor.getDouble(mCursor.getColumnIndex("eva4_chant"));
                    eva1_poesie=mCursor.getDouble(mCursor.getColumnIndex("eva4_poesie"));
                    eva1_total=mCursor.getDouble(mCursor.getColumnIndex("eva4_total"));
                    eva1_rang=mCursor.getInt(mCursor.getColumnIndex("eva4_rang"));
                    eva1_rang_t=mCursor.getString(mCursor.getColumnIndex("eva4_rang_1"));
                    eva1_decision=mCursor.getString(mCursor.getColumnIndex("eva4_decision"));
                    eva1_moy_1_v=mCursor.getDouble(mCursor.getColumnIndex("eva4_moy"));

                }
                // @@@@@@@@@@@@@@@@@@@@ AFFICHAGES @@@@@@@@@@@@@@@ @@@@@@@@@@@@@@@@
                String  df22 = eva_nomprenoms_v;
                // The decision is printed as read in the OBS column; a null value gives an empty
                // cell in iText.
                String IP_v  = eva1_decision;
                // The int casts feed the whole-number test below; concatenating the double itself
                // would print 14.0 instead of 14.
                int evaExT = (int) eva1_expl_tex;
                int evmil  = (int) eva1_eveil_mil;
                int evexec = (int) eva1_expr_ecrite;
                int ortE   = (int) eva1_orthographe;
                int matHE  = (int) eva1_mathematique;
                int copieE = (int) eva1_copie;
                int lecteE = (int) eva1_lecture;
                int dessE  = (int) eva1_dessin;
                int grapH  = (int) eva1_graphisme;
                int epstE  = (int) eva1_eps;
                int edhcE  = (int) eva1_edhc;
                int chantE = (int) eva1_chant;
                double poESEE = eva1_poesie;
                int totE = (int) eva1_total;
                double moY = eva1_moy_1_v;

                // note entiere sans decimales, vide si nulle
                String D1,D2,D3,D4,D5,D6,D7,D8,D9,D10,D11,D12;

                if (eva1_expl_tex==0){
                    D1 = "";
                }else{
                    // For 14.0 the cast gives 14, the two are equal and "14" is shown; for 13.5
                    // the cast gives 13, so the double prints as "13.5".
                    if (evaExT==eva1_expl_tex){
                        D1 = ""+evaExT;
                    }else{
                        D1 = ""+eva1_expl_tex;
                    }
                }

                // Same rule for each discipline; a mark of 0 prints as an empty cell instead of
                // "0".
                if (eva1_eveil_mil==0){
                    D2 = "";
                }else{
                    if (evmil==eva1_eveil_mil){
                        D2 = ""+evmil;
                    }else{
                        D2 = ""+eva1_eveil_mil;
                    }
                }

                if (eva1_expr_ecrite==0){
                    D3 = "";
                }else{
                    if (evexec==eva1_expr_ecrite){
                        D3 = ""+evexec;
                    }else{
                        D3 = ""+eva1_expr_ecrite;
                    }
                }

                if (eva1_orthographe== 0) {
                    D4 = "";
                }else{
                    if (ortE==eva1_orthographe){
                        D4 = ""+ortE;
                    }else{
                        D4 = ""+eva1_orthographe;
                    }
                }

                if (eva1_mathematique==0) {
                    D5 = "";
                }else{
                    if (matHE==eva1_mathematique){
                        D5 = ""+matHE;
                    }else{
                        D5 = ""+eva1_mathematique;
                    }
                }

                if (eva1_copie==0) {
                    D6 = "";
                }else{
                    if (copieE==eva1_copie){
                        D6 = ""+copieE;
                    }else{
                        D6 = ""+eva1_copie;
                    }
                }
                if (eva1_lecture==0) {
                    D7 = "";
                }else{
                    if (lecteE==eva1_lecture){
                        D7 = ""+lecteE;
                    }else{
                        D7 = ""+eva1_lecture;
                    }
                }
                if (eva1_dessin==0) {
                    D8 = "";
                }else{
                    if (dessE==eva1_dessin){
                        D8 = ""+dessE;
                    }else{
                        D8= ""+eva1_dessin;
                    }
                }
                if (eva1_graphisme==0) {
                    D9 = "";
                }else{
                    if (grapH==eva1_graphisme){
                        D9 = ""+grapH;
                    }else{
                        D9= ""+eva1_graphisme;
                    }
                }
                if (eva1_eps==0) {
                    D10 = "";
                }else{
                    if (epstE==eva1_eps){
                        D10 = ""+epstE;
                    }else{
                        D10= ""+eva1_eps;
                    }
                }
                if (eva1_edhc==0) {
                    D11 = "";
                }else{
                    if (edhcE==eva1_edhc){
                        D11 = ""+edhcE;
                    }else{
                        D11= ""+eva1_edhc;
                    }
                }
                if (eva1_chant==0) {
                    D12 = "";
                }else{
                    if (chantE==eva1_chant){
                        D12 = ""+chantE;
                    }else{
                        D12= ""+eva1_chant;
                    }
                }
                // The total follows the same rule, so a total of 0 leaves the cell empty.
                String tot="";
                if (eva1_total==0) {
                    tot = "";
                }else{
                    if (totE==eva1_total){
                        tot = ""+totE;
                    }else{
                        tot= ""+eva1_total;
                    }
                }

                // The average is printed for every pupil, zero included, with two integer digits
                // in the default locale: 9.5 becomes "09.50" and 0 becomes "00.00".
                DecimalFormat df = new DecimalFormat("00.00");
                String  m = df.format(eva1_moy_1_v);

                // j is incremented before printing, so the first row shows 1.
                j=j+1;
                ajoutCell__bcf(tablex3, String.valueOf(j),1, null,corps_info);
                ajoutCell__bcf(tablex3, df22,0,  null,corps_info);
                ajoutCell__bcf(tablex3,D1,1,  null,corps_info);
                ajoutCell__bcf(tablex3,D2,1,  null,corps_info);
                // Of the formatted marks D1, D2, D4, D5 and D7 are printed, under EXPL T, E. MIL,
                // ORTHO, MATH and LECT.
                ajoutCell__bcf(tablex3, D4,1, null,corps_info);
                ajoutCell__bcf(tablex3,D5,1,  null,corps_info);
                ajoutCell__bcf(tablex3,D7,1, null,corps_info);
                ajoutCell__bcf(tablex3,tot,1, null,corps_info);
                ajoutCell__bcf(tablex3,m,1, null,corps_info);
                ajoutCell__bcf(tablex3,IP_v,1, null,corps_info);

                // Advancing at the end of the body is what ends the loop; a continue placed above
                // this line would repeat the same row forever.
                mCursor.moveToNext();
            }
            // Closed before mCursor is pointed at the next query.
            mCursor.close();

            // The grade table is added only after all rows, so an exception in the loop leaves it
            // out of the file.
            paragraphx.add(tablex3);
            document.add(paragraphx);
            //-------------------------------------------- Élèves qui n'ont pas  participé
            this.separerLine(document);
            paragraphx = new Paragraph();

            // Same ten columns and widths as the grade table so both lists line up as one.
            PdfPTable tablex5 = new PdfPTable(10);
            tablex5.setWidthPercentage(100);
            int[] col5 = { 5, 41 , 7 , 7, 7, 7, 7, 7, 7, 5};
            tablex5.setWidths(col5);
            // surlign absent

            if (numero_eva==1){
                // The *_aln cursors give the pupils listed after the graded ones; only the name is
                // printed and the mark cells stay blank.
                mCursor = dataElevesPclax.RangEva_1_aln();
            }
            if (numero_eva==2){
                mCursor = dataElevesPclax.RangEva_2_aln();
            }
            if (numero_eva==3){
                mCursor = dataElevesPclax.RangEva_3_aln();
            }
            if (numero_eva==4){
                mCursor = dataElevesPclax.RangEva_4_aln();
            }
            //----------- la numerotation continue apres les eleves notes
            mCursor.moveToFirst();
            // An empty cursor adds no rows, leaving a table with no cells.
            while (!mCursor.isAfterLast()){
                eva_nomprenoms_v =mCursor.getString(mCursor.getColumnIndex("nomprenoms_eleve"));
                eva_sexe_v =mCursor.getString(mCursor.getColumnIndex("sexe"));

                // j continues from the grade table, so numbering does not restart.
                j=j+1;
                String A1=String.valueOf(j);
                String ABSE = eva_nomprenoms_v;
                // Ten cells per row: number, name and eight blank cells.
                ajoutCell__bcf(tablex5,A1,1, null,corps_info);
                ajoutCell__bcf(tablex5, ABSE,0,  null,corps_info);
                ajoutCell__bcf(tablex5,"",1, null,corps_info);
                ajoutCell__bcf(tablex5,"",1, null,corps_info);
                ajoutCell__bcf(tablex5,"",1, null,corps_info);
                ajoutCell__bcf(tablex5,"",1, null,corps_info);
                ajoutCell__bcf(tablex5,"",1, null,corps_info);
                ajoutCell__bcf(tablex5,"",1, null,corps_info);
                ajoutCell__bcf(tablex5,"",1, null,corps_info);
                ajoutCell__bcf(tablex5,"",1, null,corps_info);

                mCursor.moveToNext();
            }
            // Closed once the list is built; the next uses of dataElevesPclax return counts, not
            // cursors.
            mCursor.close();
            paragraphx.add(tablex5);
            document.add(paragraphx);

            // -------------------X  TOTAL --------------------
            int Dx1=0, Dx2=0, Dx3=0, Dx4=0, Dx5=0, Dx6=0, Dx7=0,
                    Dx8=0, Dx9=0, Dx10=0, Dx11=0;

            // Number of pupils with the pass mark in each discipline for the chosen evaluation.
            // The else branch zeroes them for any other number, and the blocks for 2 to 4 then
            // overwrite them.
            if (numero_eva==1) {
                Dx1 = dataElevesPclax.nbAd_expltex_trim1();
                Dx2 = dataElevesPclax.nbAd_evmilieu_trim1();
                Dx3 = dataElevesPclax.nbAd_OrthoG_trim1();
                Dx4 = dataElevesPclax.nbAd_MathG_trim1();
                Dx5 = dataElevesPclax.nbAd_copie_trim1();
                Dx6 = dataElevesPclax.nbAd_lecture_trim1();
                Dx7 = dataElevesPclax.nbAd_dessin_trim1();
                Dx8 = dataElevesPclax.nbAd_graph_trim1();
                Dx9 = dataElevesPclax.nbAd_eps_trim1();
                Dx10 = dataElevesPclax.nbAd_edhc_trim1();
                Dx11 = dataElevesPclax.nbAd_chantP_trim1();
            }else{
                // Zeros print as 0 in the count row and make calPourc produce "00.00".
                Dx1 = 0;
                Dx2 = 0;
                Dx3 = 0;
                Dx4 = 0;
                Dx5 = 0;
                Dx6 = 0;
                Dx7 = 0;
                Dx8 = 0;
                Dx9 = 0;
                Dx10 = 0;
                Dx11 = 0;
            }
            // Same eleven counts for evaluation 2, with the *_trim2 queries.
            if (numero_eva==2) {
                Dx1 = dataElevesPclax.nbAd_expltex_trim2();
                Dx2 = dataElevesPclax.nbAd_evmilieu_trim2();
                Dx3 = dataElevesPclax.nbAd_OrthoG_trim2();
                Dx4 = dataElevesPclax.nbAd_MathG_trim2();
                Dx5 = dataElevesPclax.nbAd_copie_trim2();
                Dx6 = dataElevesPclax.nbAd_lecture_trim2();
                Dx7 = dataElevesPclax.nbAd_dessin_trim2();
                Dx8 = dataElevesPclax.nbAd_graph_trim2();
                Dx9 = dataElevesPclax.nbAd_eps_trim2();
                Dx10 = dataElevesPclax.nbAd_edhc_trim2();
                Dx11 = dataElevesPclax.nbAd_chantP_trim2();
            }
            if (numero_eva==3) {
                Dx1 = dataElevesPclax.nbAd_expltex_trim3();
                Dx2 = dataElevesPclax.nbAd_evmilieu_trim3();
                Dx3 = dataElevesPclax.nbAd_OrthoG_trim3();
                Dx4 = dataElevesPclax.nbAd_MathG_trim3();
                Dx5 = dataElevesPclax.nbAd_copie_trim3();
                Dx6 = dataElevesPclax.nbAd_lecture_trim3();
                Dx7 = dataElevesPclax.nbAd_dessin_trim3();
                Dx8 = dataElevesPclax.nbAd_graph_trim3();
                Dx9 = dataElevesPclax.nbAd_eps_trim3();
                Dx10 = dataElevesPclax.nbAd_edhc_trim3();
                Dx11 = dataElevesPclax.nbAd_chantP_trim3();
            }
            if (numero_eva==4) {
                Dx1 = dataElevesPclax.nbAd_expltex_trim4();
                Dx2 = dataElevesPclax.nbAd_evmilieu_trim4();
                Dx3 = dataElevesPclax.nbAd_OrthoG_trim4();
                Dx4 = dataElevesPclax.nbAd_MathG_trim4();
                Dx5 = dataElevesPclax.nbAd_copie_trim4();
                Dx6 = dataElevesPclax.nbAd_lecture_trim4();
                Dx7 = dataElevesPclax.nbAd_dessin_trim4();
                Dx8 = dataElevesPclax.nbAd_graph_trim4();
                Dx9 = dataElevesPclax.nbAd_eps_trim4();
                Dx10 = dataElevesPclax.nbAd_edhc_trim4();
                Dx11 = dataElevesPclax.nbAd_chantP_trim4();
            }

            // Eleven percentages are computed; the summary table prints those of the five
            // disciplines in the grade table.
            String DP1,DP2,DP3,DP4,DP5,DP6,DP7,DP8,DP9,DP10,DP11;
            // Each count is a percentage of Gptot, the pupils present: 28 of 35 gives "80.00";
            // with nobody present and a zero count the NaN case gives "00.00".
            DP1=calPourc(Gptot,Dx1);
            DP2=calPourc(Gptot,Dx2);
            DP3=calPourc(Gptot,Dx3);
            DP4=calPourc(Gptot,Dx4);
            DP5=calPourc(Gptot,Dx5);
            DP6=calPourc(Gptot,Dx6);
            DP7=calPourc(Gptot,Dx7);
            DP8=calPourc(Gptot,Dx8);
            DP9=calPourc(Gptot,Dx9);
            DP10=calPourc(Gptot,Dx10);
            DP11=calPourc(Gptot,Dx11);

            // A separator and a new paragraph before the summary table.
            this.separerLine(document);
            paragraphx = new Paragraph();

            // Nine columns: the 46 label width equals N° plus name above, then five counts (Dx1,
            // Dx2, Dx3, Dx4, Dx6) under the five grade columns, and three empty cells that fill
            // the row.
            PdfPTable tablex11 = new PdfPTable(9);
            tablex11.setWidthPercentage(100);
            int[] col11 = { 46 , 7 , 7, 7, 7, 7, 7, 7, 5};
            tablex11.setWidths(col11);

            // The label uses the 8 pt font so the long text fits in one cell.
            ajoutCell__bcf(tablex11,"NOMBRE D'ELEVES AYANT LA MOYENNE PAR DISCIPLINE",0, null,entete_info);
            ajoutCell__bcf(tablex11,String.valueOf(Dx1),1, null,corps_info);
            ajoutCell__bcf(tablex11,String.valueOf(Dx2),1, null,corps_info);
            ajoutCell__bcf(tablex11,String.valueOf(Dx3),1, null,corps_info);
            ajoutCell__bcf(tablex11,String.valueOf(Dx4),1, null,corps_info);
            // Dx6 follows Dx4 to match the LECT column; Dx5 and Dx7 to Dx11 are not printed in
            // this layout.
            ajoutCell__bcf(tablex11,String.valueOf(Dx6),1, null,corps_info);
            ajoutCell__bcf(tablex11,"",1, null,corps_info);
            ajoutCell__bcf(tablex11,"",1, null,corps_info);
            ajoutCell__bcf(tablex11,"",1, null,corps_info);

            // The percentage row repeats the same column order as the count row.
            ajoutCell__bcf(tablex11,"% PAR DISCIPLINE",0, null,entete_info);
            ajoutCell__bcf(tablex11,DP1,1, null,corps_info);
            ajoutCell__bcf(tablex11,DP2,1, null,corps_info);
            ajoutCell__bcf(tablex11,DP3,1, null,corps_info);
            ajoutCell__bcf(tablex11,DP4,1, null,corps_info);
            ajoutCell__bcf(tablex11,DP6,1, null,corps_info);
            ajoutCell__bcf(tablex11,"",1, null,corps_info);
            ajoutCell__bcf(tablex11,"",1, null,corps_info);
            ajoutCell__bcf(tablex11,"",1, null,corps_info);

            paragraphx.add(tablex11);
            document.add(paragraphx);
            // ---------- GESTION --------
            this.separerLine(document);
            paragraphx = new Paragraph();

            // Date line in the 40 % right column; two empty cells fill the left columns.
            PdfPTable Tablecf = new PdfPTable(3);
            Tablecf.setWidthPercentage(100);
            int[] colcf = { 30, 30, 40};
            Tablecf.setWidths(colcf);

            ajoutCell_nbordv(Tablecf);
            ajoutCell_nbordv(Tablecf);

            // Dotted placeholders are printed as text to be filled in by hand on paper.
            ajoutCell_nbordv_cf(Tablecf,"Fait a........................................................le..../..../20....",entete_info);

            paragraphx.add(Tablecf);
            document.add(paragraphx);
            // --------------
            this.separerLine(document);
            paragraphx = new Paragraph();

            // Three signature titles in one row at 30, 40 and 30 percent.
            PdfPTable TablecX = new PdfPTable(3);
            TablecX.setWidthPercentage(100);
            int[] colcY = { 30, 40, 30};
            TablecX.setWidths(colcY);

            ajoutCell_nbordv_cf(TablecX,"LE MAITRE",entete_info);

            ajoutCell_nbordv_cf(TablecX,"LE DIRECTEUR",entete_info);
            ajoutCell_nbordv_cf(TablecX,"LE CHEF DE CIRCONSCRIPTION",entete_info);

            paragraphx.add(TablecX);
            document.add(paragraphx);

            // Closing the document finishes the PDF file; the toast then shows its path.
            document.close();
            Toast.makeText(getApplicationContext(), filePath, Toast.LENGTH_SHORT).show();

        } catch (FileNotFoundException e) {
            // Errors are only printed; the task still dismisses its progress dialog and tries to
            // open the file.
            e.printStackTrace();
        } catch (DocumentException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds the CP1 and CP2 report at dest with the same sections as createPdf_CE1, but the grade
     * table has thirteen columns: eight disciplines, total, average and decision. Each pupil row
     * is built as a String array and walked by index, which sets the alignment. The summary uses
     * the *P discipline counts and the written expression count.
     */
    public void createPdf_CP1(String dest) {

        // An existing file is deleted first so the writer starts from an empty file.
        if (new File(dest).exists()) {
            new File(dest).delete();
        }

        try {


            // Header values copied into locals once for the whole document.
            String dren=Drenetf;
            String cs=Iepp;
            String ecole=Ecolef;
            String annescol=Anneescol;
            String date_eva=Datexx;
            String classe= classe_tenue;
            String numeva=numero_eva+"";
            // Document() starts at A4; open() must come before any add and close() ends the
            // method's happy path.
            Document document = new Document();
            PdfWriter.getInstance(document, new FileOutputStream(dest));
            document.open();
            document.setPageSize(PageSize.A4);
            document.addCreationDate();
            document.addAuthor("Pluton Clax 1");
            document.addCreator("Pluton Clax 1");

            // Same three asset fonts, encoding and embedding as the other builders.
            BaseFont bfBold = BaseFont.createFont("assets/fonts/BRLNSB.TTF", "ISO-8859-1", true);
            BaseFont bf = BaseFont.createFont("assets/fonts/BRLNSDB.TTF", "ISO-8859-1", true);
            BaseFont lieuberlin = BaseFont.createFont("assets/fonts/BRLNSR.TTF", "ISO-8859-1", true);
            // 18 pt for titles, 8 pt for header text and column titles, 10 pt for table bodies.
            Font fontxxBoldLieuberlin = new Font(bfBold, 18, Font.NORMAL, BaseColor.BLACK);
            Font fontx2BoldLieuberlin = new Font(bf, 8, Font.NORMAL, BaseColor.BLACK);
            Font fontx3NormalLieuberlin = new Font(lieuberlin, 10, Font.NORMAL, BaseColor.BLACK);

            // Centred paragraph that wraps the three-column header table.
            paragraphx =new Paragraph();
            paragraphx.setAlignment(Element.ALIGN_CENTER);


            // Header layout 45/10/45, filled three cells per row as in the other builders.
            PdfPTable ptableEteteE1 = new PdfPTable(3);
            ptableEteteE1.setWidthPercentage(100);
            ptableEteteE1.setWidths(new int[]{45,10, 45});
            ajoutCell_nbordv_cf(ptableEteteE1, "MINISTERE DE L'EDUCATION NATIONALE",fontx2BoldLieuberlin);
            ajoutCell_nbordv(ptableEteteE1);
            ajoutCell_nbordv_cf(ptableEteteE1, "REPUBLIQUE DE COTE D'IVOIRE",fontx2BoldLieuberlin);
            ajoutCell_nbordv_c(ptableEteteE1, "-----------");
            ajoutCell_nbordv(ptableEteteE1);
            ajoutCell_nbordv_c(ptableEteteE1,"-----------");
            ajoutCell_nbordv_cf(ptableEteteE1, "DIRECTION REGIONALE DE "+dren,fontx2BoldLieuberlin);
            ajoutCell_nbordv(ptableEteteE1);
            ajoutCell_nbordv_cf(ptableEteteE1, "Union - Discipline - Travail",fontx2BoldLieuberlin);
            ajoutCell_nbordv_c(ptableEteteE1,"-----------");
            ajoutCell_nbordv(ptableEteteE1);
            ajoutCell_nbordv_c(ptableEteteE1, "-----------");
            ajoutCell_nbordv_cf(ptableEteteE1, "INSPECTION DE L'ENSEIGNEMENT PRESCOLAIRE ET PRIMAIRE DE "+cs,fontx2BoldLieuberlin);
            ajoutCell_nbordv(ptableEteteE1);
            ajoutCell_nbordv_cf(ptableEteteE1,"ANNEE SCOLAIRE: "+annescol,fontx2BoldLieuberlin);
            ajoutCell_nbordv_cf( ptableEteteE1, "ECOLE: "+ecole+"   COURS: "+classe,fontx2BoldLieuberlin);
            ajoutCell_nbordv(ptableEteteE1);
            ajoutCell_nbordv_cf(ptableEteteE1, "DATE: "+date_eva+"   EVALUATION N°: "+numeva,fontx2BoldLieuberlin);


            // The header block is added before the first separator.
            paragraphx.add(ptableEteteE1);
            document.add(paragraphx);

            separerLine(document);
            ajoutTitre(document, "STATISTIQUES", 1, fontxxBoldLieuberlin );
            separerLine(document);

            // Enrolled counts of girls, boys and all pupils, independent of the evaluation.
            int eff_fil_X, eff_gar_X, eff_to_X;//eff_to_X:effectif total; etc...

            eff_to_X = dataElevesPclax.eff_to();
            eff_gar_X = dataElevesPclax.eff_gar();
            eff_fil_X = dataElevesPclax.eff_fil();


            // Initialised to zero and empty text so the table prints zeros when numero_eva is
            // outside 1 to 4.
            int eff_present_gar = 0;
            int eff_present_fil = 0;
            int eff_present_tot = 0;
            int eff_absent_gar = 0;
            int eff_absent_fil = 0;
            int eff_absent_tot = 0;

            int eff_admis_gar = 0;
            int eff_admis_fil = 0;
            int eff_admis_tot = 0;

            // Empty strings print as empty cells in the % ADMIS column until a block below sets
            // them.
            String eff_admis_pourc_gar ="";
            String eff_admis_pourc_fil = "";
            String eff_admis_pourc_tot = "";


            // Same statistics as createPdf_CE1: absent is enrolled minus present and the
            // percentage is admitted over present, e.g. 20 girls present with 15 admitted give
            // "75.00".
            if (numero_eva == 1) {
                eff_present_gar = dataElevesPclax.Present_gar_trim1();
                eff_present_fil = dataElevesPclax.Present_fil_trim1();
                eff_present_tot =dataElevesPclax.Present_tot_trim1();

                // Absent total: enrolled 45 with 41 present gives 4.
                eff_absent_tot = eff_to_X-eff_present_tot;

                eff_admis_gar = dataElevesPclax.gar_eff_trim1();
                eff_absent_gar = eff_gar_X-eff_present_gar;

                eff_admis_fil = dataElevesPclax.fil_eff_trim1();
                eff_absent_fil = eff_fil_X-eff_present_fil;

                eff_admis_tot = dataElevesPclax.tot_eff_trim1();

                // calPourc takes the present count as base and the admitted count as part.
                eff_admis_pourc_gar =  calPourc(eff_present_gar, eff_admis_gar);
                eff_admis_pourc_fil  =  calPourc(eff_present_fil, eff_admis_fil);
                eff_admis_pourc_tot  =  calPourc(eff_present_tot, eff_admis_tot);


            }
            // Evaluation 2 uses the *_trim2 counts, evaluation 3 and 4 the *_trim3 and *_trim4
            // ones.
            if (numero_eva == 2) {

                eff_present_gar = dataElevesPclax.Present_gar_trim2();
                eff_present_fil = dataElevesPclax.Present_fil_trim2();
                eff_present_tot =dataElevesPclax.Present_tot_trim2();

                eff_absent_gar = eff_gar_X-eff_present_gar;
                eff_absent_fil = eff_fil_X-eff_present_fil;
                eff_absent_tot = eff_to_X-eff_present_tot;


                eff_admis_gar = dataElevesPclax.gar_eff_trim2();
                eff_admis_fil = dataElevesPclax.fil_eff_trim2();
                eff_admis_tot = dataElevesPclax.tot_eff_trim2();

                eff_admis_pourc_gar =  calPourc(eff_present_gar, eff_admis_gar);
                eff_admis_pourc_fil  =  calPourc(eff_present_fil, eff_admis_fil);
                eff_admis_pourc_tot  =  calPourc(eff_present_tot, eff_admis_tot);
            }

            if (numero_eva == 3) {

                eff_present_gar = dataElevesPclax.Present_gar_trim3();
                eff_present_fil = dataElevesPclax.Present_fil_trim3();
                eff_present_tot =dataElevesPclax.Present_tot_trim3();

                eff_absent_gar = eff_gar_X-eff_present_gar;
                eff_absent_fil = eff_fil_X-eff_present_fil;
                eff_absent_tot = eff_to_X-eff_present_tot;


                eff_admis_gar = dataElevesPclax.gar_eff_trim3();
                eff_admis_fil = dataElevesPclax.fil_eff_trim3();
                eff_admis_tot = dataElevesPclax.tot_eff_trim3();

                eff_admis_pourc_gar =  calPourc(eff_present_gar, eff_admis_gar);
                eff_admis_pourc_fil  =  calPourc(eff_present_fil, eff_admis_fil);
                eff_admis_pourc_tot  =  calPourc(eff_present_tot, eff_admis_tot);
            }

            // Evaluation 4 block; the values printed below stay at zero for any number outside 1
            // to 4.
            if (numero_eva == 4) {

                eff_present_gar = dataElevesPclax.Present_gar_trim4();
                eff_present_fil = dataElevesPclax.Present_fil_trim4();
                eff_present_tot =dataElevesPclax.Present_tot_trim4();

                eff_absent_gar = eff_gar_X-eff_present_gar;
                eff_absent_fil = eff_fil_X-eff_present_fil;
                eff_absent_tot = eff_to_X-eff_present_tot;


                eff_admis_gar = dataElevesPclax.gar_eff_trim4();
                eff_admis_fil = dataElevesPclax.fil_eff_trim4();
                eff_admis_tot = dataElevesPclax.tot_eff_trim4();

                eff_admis_pourc_gar =  calPourc(eff_present_gar, eff_admis_gar);
                eff_admis_pourc_fil  =  calPourc(eff_present_fil, eff_admis_fil);
                eff_admis_pourc_tot  =  calPourc(eff_present_tot, eff_admis_tot);
            }


            // Seven equal columns at 80 % width, one header row and three data rows of seven
            // cells.
            paragraphx =new Paragraph();
            paragraphx.setAlignment(Element.ALIGN_CENTER);
            PdfPTable tableStatProp = new PdfPTable(7);
            tableStatProp.setWidthPercentage(80);
            // Empty corner cell above the row labels.
            ajoutCell_nbordv(tableStatProp);
            ajoutCell__bcf(tableStatProp, "INSCRITS", 1, BaseColor.GRAY, fontx2BoldLieuberlin);
            ajoutCell__bcf(tableStatProp, "PRESENTS", 1, BaseColor.GRAY, fontx2BoldLieuberlin);
            ajoutCell__bcf(tableStatProp, "ABSENTS", 1, BaseColor.GRAY, fontx2BoldLieuberlin);
            ajoutCell__bcf(tableStatProp, "ADMIS", 1, BaseColor.GRAY, fontx2BoldLieuberlin);
            ajoutCell__bcf(tableStatProp, "% ADMIS", 1, BaseColor.GRAY, fontx2BoldLieuberlin);
            ajoutCell__bcf(tableStatProp, "OBS", 1, BaseColor.GRAY, fontx2BoldLieuberlin);

            // Each data row: gray label, enrolled, present, absent, admitted, percentage and an
            // empty OBS cell.
            ajoutCell__bcf(tableStatProp, "GARCONS", 1, BaseColor.GRAY, fontx3NormalLieuberlin);
            ajoutCell__bcf(tableStatProp,eff_gar_X+"",1, null, fontx3NormalLieuberlin);
            ajoutCell__bcf(tableStatProp,eff_present_gar+"",1, null, fontx3NormalLieuberlin);
            ajoutCell__bcf(tableStatProp,eff_absent_gar+"",1, null, fontx3NormalLieuberlin);
            ajoutCell__bcf(tableStatProp,eff_admis_gar+"",1, null, fontx3NormalLieuberlin);
            ajoutCell__bcf(tableStatProp,eff_admis_pourc_gar,1, null, fontx3NormalLieuberlin);
            ajoutCell__bcf(tableStatProp,"",1, null, fontx3NormalLieuberlin);


            ajoutCell__bcf(tableStatProp, "FILLES", 1, BaseColor.GRAY, fontx3NormalLieuberlin);
            ajoutCell__bcf(tableStatProp,eff_fil_X+"",1, null, fontx3NormalLieuberlin);
            ajoutCell__bcf(tableStatProp,eff_present_fil+"",1, null, fontx3NormalLieuberlin);
            ajoutCell__bcf(tableStatProp,eff_absent_fil+"",1, null, fontx3NormalLieuberlin);
            ajoutCell__bcf(tableStatProp,eff_admis_fil+"",1, null, fontx3NormalLieuberlin);
            ajoutCell__bcf(tableStatProp,eff_admis_pourc_fil,1, null, fontx3NormalLieuberlin);
            ajoutCell__bcf(tableStatProp,"",1, null, fontx3NormalLieuberlin);

            ajoutCell__bcf(tableStatProp, "TOTAL", 1, BaseColor.GRAY, fontx3NormalLieuberlin);
            ajoutCell__bcf(tableStatProp, eff_to_X+"", 1, null, fontx3NormalLieuberlin);
            ajoutCell__bcf(tableStatProp, eff_present_tot+"", 1, null, fontx3NormalLieuberlin);
            ajoutCell__bcf(tableStatProp, eff_absent_tot+"", 1, null, fontx3NormalLieuberlin);
            ajoutCell__bcf(tableStatProp, eff_admis_tot+"", 1, null, fontx3NormalLieuberlin);
            ajoutCell__bcf(tableStatProp, eff_admis_pourc_tot, 1, null, fontx3NormalLieuberlin);
            ajoutCell__bcf(tableStatProp, "", 1, null, fontx3NormalLieuberlin);


            paragraphx.add(tableStatProp );
            document.add(paragraphx);


            // Title of the grade section, centred between two separators.
            separerLine(document);
            ajoutTitre(document, "RELEVE DE NOTES", 1, fontxxBoldLieuberlin );
            separerLine(document);
            paragraphx =new Paragraph();
            // Thirteen columns whose widths sum to 100; every row must add thirteen cells, which
            // the length of the arrays built below provides.
            PdfPTable tableNotes = new PdfPTable(13);
            tableNotes.setWidthPercentage(100);
            tableNotes.setWidths(new int[]{5, 38, 5,5,5, 5, 5,5,5,5,6,6,5});
            // Header order: N°, name, EXP E, COP, ORTH, MATH, LECT, DES, CH/P, EDHC, TOT, MOY, OB.
            ajoutCell__bcf(tableNotes, "N°", 1, BaseColor.GRAY, fontx3NormalLieuberlin);
            ajoutCell__bcf(tableNotes, "NOM ET PRENOMS", 0, BaseColor.GRAY, fontx3NormalLieuberlin);
            ajoutCell__bcf(tableNotes, "EXP E", 1, BaseColor.GRAY, fontx3NormalLieuberlin);
            ajoutCell__bcf(tableNotes, "COP", 1, BaseColor.GRAY, fontx3NormalLieuberlin);
            ajoutCell__bcf(tableNotes, "ORTH", 1, BaseColor.GRAY, fontx3NormalLieuberlin);
            ajoutCell__bcf(tableNotes, "MATH", 1, BaseColor.GRAY, fontx3NormalLieuberlin);
            ajoutCell__bcf(tableNotes, "LECT", 1, BaseColor.GRAY, fontx3NormalLieuberlin);
            ajoutCell__bcf(tableNotes, "DES", 1, BaseColor.GRAY, fontx3NormalLieuberlin);
            ajoutCell__bcf(tableNotes,"CH/P", 1, BaseColor.GRAY, fontx3NormalLieuberlin);
            ajoutCell__bcf(tableNotes, "EDHC", 1, BaseColor.GRAY, fontx3NormalLieuberlin);
            ajoutCell__bcf(tableNotes, "TOT", 1, BaseColor.GRAY, fontx3NormalLieuberlin);
            ajoutCell__bcf(tableNotes, "MOY", 1, BaseColor.GRAY, fontx3NormalLieuberlin);
            ajoutCell__bcf(tableNotes, "OB", 1, BaseColor.GRAY, fontx3NormalLieuberlin);

            // alphab == 1: alphabetical order, alphab == 2: ranking order
            mCursor = dataElevesPclax.RangEva_1();
            // Keeps the fallback reference so it can be closed if one of the tests below opens
            // another cursor.
            Cursor curseurDefaut = mCursor;

            // Ranking order for alphab 2, alphabetical for alphab 1, as in the other builders.
            if(numero_eva == 1 && alphab==2 ){
                mCursor = dataElevesPclax.RangEva_1();
            }
            if(numero_eva == 2 && alphab==2 ) {
                mCursor = dataElevesPclax.RangEva_2();
            }
            if(numero_eva == 3 && alphab==2 ) {
                mCursor = dataElevesPclax.RangEva_3();
            }
            if(numero_eva == 4 && alphab==2 ) {
                mCursor = dataElevesPclax.RangEva_4();
            }

            if(numero_eva == 1 && alphab==1 ){
                mCursor = dataElevesPclax.RangEva_1_al();
            }
            if(numero_eva == 2 && alphab==1 ) {
                mCursor = dataElevesPclax.RangEva_2_al();
            }
            if(numero_eva == 3 && alphab==1 ) {
                mCursor = dataElevesPclax.RangEva_3_al();
            }
            if(numero_eva == 4 && alphab==1 ) {
                mCursor = dataElevesPclax.RangEva_4_al();
            }
            // The fallback is closed only when replaced, so the cursor in use stays open.
            if (mCursor != curseurDefaut) curseurDefaut.close();


            // On an empty cursor the loop below does not run.
            mCursor.moveToFirst();

            // count_av counts graded rows; it numbers them and is the starting point for the
            // second list.
            int count_av = 0;
            while (!mCursor.isAfterLast()) {


                // Each branch loads the chosen evaluation's columns into the eva1_* fields, so the
                // code after the branches is shared by evaluations 1 to 4.
                if(numero_eva == 1){
                    eva_nomprenoms_v = mCursor.getString(mCursor.getColumnIndex("nomprenoms_eleve"));
                    eva_sexe_v = mCursor.getString(mCursor.getColumnIndex("sexe"));
                    eva_lieu_v = mCursor.getString(mCursor.getColumnIndex("lieu_naissance"));
                    eva_date_v = mCursor.getString(mCursor.getColumnIndex("date_naissance"));
                    eva_photo_v = mCursor.getString(mCursor.getColumnIndex("photo"));
                    eva_matri_v = mCursor.getString(mCursor.getColumnIndex("matricule"));
                    eva1_expl_tex= mCursor.getDouble(mCursor.getColumnIndex("eva1_expl_tex"));
                    eva1_eveil_mil= mCursor.getDouble(mCursor.getColumnIndex("eva1_eveil_mil"));
                    eva1_expr_ecrite= mCursor.getDouble(mCursor.getColumnIndex("eva1_expr_ecrite"));
                    eva1_orthographe= mCursor.getDouble(mCursor.getColumnIndex("eva1_orthographe"));
                    eva1_mathematique= mCursor.getDouble(mCursor.getColumnIndex("eva1_mathematique"));
                    eva1_copie= mCursor.getDouble(mCursor.getColumnIndex("eva1_copie"));
                    eva1_lecture= mCursor.getDouble(mCursor.getColumnIndex("eva1_lecture"));
                    eva1_dessin= mCursor.getDouble(mCursor.getColumnIndex("eva1_dessin"));
                    eva1_graphisme = mCursor.getDouble(mCursor.getColumnIndex("eva1_graphisme"));
                    eva1_eps= mCursor.getDouble(mCursor.getColumnIndex("eva1_eps"));
                    eva1_edhc= mCursor.getDouble(mCursor.getColumnIndex("eva1_edhc"));
                    eva1_chant = mCursor.getDouble(mCursor.getColumnIndex("eva1_chant"));
                    eva1_poesie = mCursor.getDouble(mCursor.getColumnIndex("eva1_poesie"));
                    eva1_total = mCursor.getDouble(mCursor.getColumnIndex("eva1_total"));
                    eva1_rang = mCursor.getInt(mCursor.getColumnIndex("eva1_rang"));
                    eva1_rang_t = mCursor.getString(mCursor.getColumnIndex("eva1_rang_t"));
                    eva1_moy_1_v = mCursor.getDouble(mCursor.getColumnIndex("eva1_moy"));
                    eva1_decision = mCursor.getString(mCursor.getColumnIndex("eva1_decision"));

                }
                // Evaluation 2 reads the eva2_* columns.
                if(numero_eva == 2){

                    eva_nomprenoms_v = mCursor.getString(mCursor.getColumnIndex("nomprenoms_eleve"));
                    eva_sexe_v = mCursor.getString(mCursor.getColumnIndex("sexe"));
                    eva_lieu_v = mCursor.getString(mCursor.getColumnIndex("lieu_naissance"));
                    eva_date_v = mCursor.getString(mCursor.getColumnIndex("date_naissance"));
                    eva_photo_v = mCursor.getString(mCursor.getColumnIndex("photo"));
                    eva_matri_v = mCursor.getString(mCursor.getColumnIndex("matricule"));
                    eva1_expl_tex= mCursor.getDouble(mCursor.getColumnIndex("eva2_expl_tex"));
                    eva1_eveil_mil= mCursor.getDouble(mCursor.getColumnIndex("eva2_eveil_mil"));
                    eva1_expr_ecrite= mCursor.getDouble(mCursor.getColumnIndex("eva2_expr_ecrite"));
                    eva1_orthographe= mCursor.getDouble(mCursor.getColumnIndex("eva2_orthographe"));
                    eva1_mathematique= mCursor.getDouble(mCursor.getColumnIndex("eva2_mathematique"));
                    eva1_copie= mCursor.getDouble(mCursor.getColumnIndex("eva2_copie"));
                    eva1_lecture= mCursor.getDouble(mCursor.getColumnIndex("eva2_lecture"));
                    eva1_dessin= mCursor.getDouble(mCursor.getColumnIndex("eva2_dessin"));
                    eva1_graphisme = mCursor.getDouble(mCursor.getColumnIndex("eva2_graphisme"));
                    eva1_eps= mCursor.getDouble(mCursor.getColumnIndex("eva2_eps"));
                    eva1_edhc= mCursor.getDouble(mCursor.getColumnIndex("eva2_edhc"));
                    eva1_chant = mCursor.getDouble(mCursor.getColumnIndex("eva2_chant"));
                    eva1_poesie = mCursor.getDouble(mCursor.getColumnIndex("eva2_poesie"));
                    eva1_total = mCursor.getDouble(mCursor.getColumnIndex("eva2_total"));
                    eva1_rang = mCursor.getInt(mCursor.getColumnIndex("eva2_rang"));
                    eva1_rang_t = mCursor.getString(mCursor.getColumnIndex("eva2_rang_t"));
                    eva1_decision = mCursor.getString(mCursor.getColumnIndex("eva2_decision"));
                    eva1_moy_1_v = mCursor.getDouble(mCursor.getColumnIndex("eva2_moy"));

                }
                if(numero_eva == 3){

                    eva_nomprenoms_v = mCursor.getString(mCursor.getColumnIndex("nomprenoms_eleve"));
                    eva_sexe_v = mCursor.getString(mCursor.getColumnIndex("sexe"));
                    eva_lieu_v = mCursor.getString(mCursor.getColumnIndex("lieu_naissance"));
                    eva_date_v = mCursor.getString(mCursor.getColumnIndex("date_naissance"));
                    eva_photo_v = mCursor.getString(mCursor.getColumnIndex("photo"));
                    eva_matri_v = mCursor.getString(mCursor.getColumnIndex("matricule"));
                    eva1_expl_tex= mCursor.getDouble(mCursor.getColumnIndex("eva3_expl_tex"));
                    eva1_eveil_mil= mCursor.getDouble(mCursor.getColumnIndex("eva3_eveil_mil"));
                    eva1_expr_ecrite= mCursor.getDouble(mCursor.getColumnIndex("eva3_expr_ecrite"));
                    eva1_orthographe= mCursor.getDouble(mCursor.getColumnIndex("eva3_orthographe"));
                    eva1_mathematique= mCursor.getDouble(mCursor.getColumnIndex("eva3_mathematique"));
                    eva1_copie= mCursor.getDouble(mCursor.getColumnIndex("eva3_copie"));
                    eva1_lecture= mCursor.getDouble(mCursor.getColumnIndex("eva3_lecture"));
                    eva1_dessin= mCursor.getDouble(mCursor.getColumnIndex("eva3_dessin"));
                    eva1_graphisme = mCursor.getDouble(mCursor.getColumnIndex("eva3_graphisme"));
                    eva1_eps= mCursor.getDouble(mCursor.getColumnIndex("eva3_eps"));
                    eva1_edhc= mCursor.getDouble(mCursor.getColumnIndex("eva3_edhc"));
                    eva1_chant = mCursor.getDouble(mCursor.getColumnIndex("eva3_chant"));
                    eva1_poesie = mCursor.getDouble(mCursor.getColumnIndex("eva3_poesie"));
                    eva1_total = mCursor.getDouble(mCursor.getColumnIndex("eva3_total"));
                    eva1_rang = mCursor.getInt(mCursor.getColumnIndex("eva3_rang"));
                    eva1_rang_t = mCursor.getString(mCursor.getColumnIndex("eva3_rang_t"));
                    eva1_decision = mCursor.getString(mCursor.getColumnIndex("eva3_decision"));
                    eva1_moy_1_v = mCursor.getDouble(mCursor.getColumnIndex("eva3_moy"));

                }
                // Evaluation 4 reads the eva4_* columns, with the rank text from eva4_rang_1.
                if(numero_eva == 4){

                    eva_nomprenoms_v = mCursor.getString(mCursor.getColumnIndex("nomprenoms_eleve"));
                    eva_sexe_v = mCursor.getString(mCursor.getColumnIndex("sexe"));
                    eva_lieu_v = mCursor.getString(mCursor.getColumnIndex("lieu_naissance"));
                    eva_date_v = mCursor.getString(mCursor.getColumnIndex("date_naissance"));
                    eva_photo_v = mCursor.getString(mCursor.getColumnIndex("photo"));
                    eva_matri_v = mCursor.getString(mCursor.getColumnIndex("matricule"));
                    eva1_expl_tex= mCursor.getDouble(mCursor.getColumnIndex("eva4_expl_tex"));
                    eva1_eveil_mil= mCursor.getDouble(mCursor.getColumnIndex("eva4_eveil_mil"));
                    eva1_expr_ecrite= mCursor.getDouble(mCursor.getColumnIndex("eva4_expr_ecrite"));
                    eva1_orthographe= mCursor.getDouble(mCursor.getColumnIndex("eva4_orthographe"));
                    eva1_mathematique= mCursor.getDouble(mCursor.getColumnIndex("eva4_mathematique"));
                    eva1_copie= mCursor.getDouble(mCursor.getColumnIndex("eva4_copie"));
                    eva1_lecture= mCursor.getDouble(mCursor.getColumnIndex("eva4_lecture"));
                    eva1_dessin= mCursor.getDouble(mCursor.getColumnIndex("eva4_dessin"));
                    eva1_graphisme = mCursor.getDouble(mCursor.getColumnIndex("eva4_graphisme"));
                    eva1_eps= mCursor.getDouble(mCursor.getColumnIndex("eva4_eps"));
                    eva1_edhc= mCursor.getDouble(mCursor.getColumnIndex("eva4_edhc"));
                    eva1_chant = mCursor.getDouble(mCursor.getColumnIndex("eva4_chant"));
                    eva1_poesie = mCursor.getDouble(mCursor.getColumnIndex("eva4_poesie"));
                    eva1_total = mCursor.getDouble(mCursor.getColumnIndex("eva4_total"));
                    eva1_rang = mCursor.getInt(mCursor.getColumnIndex("eva4_rang"));
                    eva1_rang_t = mCursor.getString(mCursor.getColumnIndex("eva4_rang_1"));
                    eva1_decision = mCursor.getString(mCursor.getColumnIndex("eva4_decision"));
                    eva1_moy_1_v = mCursor.getDouble(mCursor.getColumnIndex("eva4_moy"));

                }



                // One string per printed cell, reset for every pupil.
                String nompesd="";
                String deci="";

                String expl_tex="";
                String eveil_mil="";
                String expr_ecrite="";
                String orthographe="";
                String dmathematique="";
                String copie="";
                String lecture="";
                String dessin="";
                String graphisme="";
                String eps="";
                String edhc="";
                String chant="";
                String total="";
                String moy="";

                // The += below appends to an empty string, so each variable ends up holding one
                // formatted mark or staying empty.
                nompesd = eva_nomprenoms_v;
                deci = eva1_decision;

                // The int casts serve the whole-number test; concatenating the double would print
                // a trailing .0.
                int expl_tex1 = (int) eva1_expl_tex;
                int eveil_mil1 = (int) eva1_eveil_mil;
                int expr_ecrite1 = (int) eva1_expr_ecrite;
                int orthographe1 = (int) eva1_orthographe;
                int dmathematique1 = (int) eva1_mathematique;
                int copie1 = (int) eva1_copie;
                int lecture1 =(int) eva1_lecture;
                int dessin1 = (int) eva1_dessin;
                int graphisme1 = (int) eva1_graphisme;
                int eps1 =(int) eva1_eps;
                int edhc1 = (int) eva1_edhc;
                int chant1 = (int) eva1_chant;
                int total1 =(int) eva1_total;


                // whole marks are shown without decimals, zero marks as an empty cell
                if (eva1_expl_tex != 0){
                    // For 8.0 the cast equals the mark and "8" is stored; for 8.25 the cast gives
                    // 8, so "8.25" is stored.
                    if(expl_tex1 == eva1_expl_tex){
                        expl_tex +=""+ expl_tex1;
                    }else{
                        expl_tex = ""+ eva1_expl_tex;}

                }else expl_tex="";
                // The same three-way rule is applied to each discipline: empty for 0, integer text
                // when whole, decimal text otherwise.
                if (eva1_eveil_mil != 0){

                    if( eveil_mil1== eva1_eveil_mil){
                        eveil_mil +=""+ eveil_mil1;
                    }else{
                        eveil_mil +=""+eva1_eveil_mil;}
                }else eveil_mil="";
                if (eva1_expr_ecrite != 0){
                    if(expr_ecrite1 == eva1_expr_ecrite){
                        expr_ecrite +=""+ expr_ecrite1;
                    }else{
                        expr_ecrite +=""+ eva1_expr_ecrite;}

                }else expr_ecrite="";
                if (eva1_orthographe != 0){
                    if(orthographe1 == eva1_orthographe){
                        orthographe +=""+ orthographe1;
                    }else{
                        orthographe +=""+ eva1_orthographe;}

                }else orthographe="";
                if (eva1_mathematique != 0){
                    if(dmathematique1 == eva1_mathematique){
                        dmathematique +=""+ dmathematique1;
                    }else{
                        dmathematique +=""+eva1_mathematique;}

                }else dmathematique="";
                if (eva1_copie != 0){
                    if(copie1 == eva1_copie){
                        copie +=""+ copie1;
                    }else{
                        copie +=""+ eva1_copie;}
                }else copie="";
                if (eva1_lecture != 0){
                    if(lecture1 == eva1_lecture){
                        lecture +=""+ lecture1;
                    }else{
                        lecture +=""+ eva1_lecture;}
                }else lecture="";
                if (eva1_dessin != 0){
                    if(dessin1 == eva1_dessin){
                        dessin +=""+ dessin1;
                    }else{
                        dessin +=""+ eva1_dessin;}
                }else dessin="";
                if (eva1_graphisme != 0){
                    if(graphisme1 == eva1_graphisme){
                        graphisme +=""+ graphisme1;
                    }else{
                        graphisme +=""+ eva1_graphisme;}

                }else graphisme="";
                if (eva1_eps != 0){
                    if(eps1 == eva1_eps){
                        eps +=""+ eps1;
                    }else{
                        eps +=""+ eva1_eps;}

                }else eps="";
                if (eva1_edhc != 0){
                    if(edhc1 == eva1_edhc){
                        edhc +=""+ edhc1;
                    }else{
                        edhc +=""+ eva1_edhc;}

                }else edhc="";
                if (eva1_chant != 0){
                    if(chant1 == eva1_chant){
                        chant +=""+ chant1;
                    }else{
                        chant +=""+ eva1_chant;}

                }else chant="";
                // A total of 0 leaves TOT empty.
                if (eva1_total != 0){
                    if(total1 == eva1_total){
                        total +=""+ total1;
                    }else{
                        total +=""+ eva1_total;}

                }else total="";

                // Two integer and two decimal digits, e.g. 11.333 becomes "11.33" and 0 becomes
                // "00.00".
                DecimalFormat formate1 = new DecimalFormat("00.00");
                String eva1_moy_1 = formate1.format(eva1_moy_1_v);
                moy = eva1_moy_1;


                // f_nom_ holds the thirteen cells of one row.
                String f_nom_[] ;
                // Equals count_av + 1; the string round trip does not change the value.
                int count = Integer.parseInt(""+String.valueOf(count_av+1));
                // Order matches the header: number, name, EXP E from the written expression mark,
                // COP, ORTH, MATH, LECT, DES, CH/P from the chant mark, EDHC, TOT, MOY and the
                // decision.
                f_nom_ = new String []{count + "",nompesd,expr_ecrite,copie,orthographe,dmathematique,lecture,dessin,chant,edhc,total,moy,deci};

                // Index 0 is the row number, centred; index 1 is the name, left-aligned with 0;
                // the marks and the decision are centred.
                for (int i = 0; i < f_nom_.length; i++){
                    String nompes =f_nom_[i];
                    if(i<1){//gestion du numero d ordre
                        ajoutCell__bcf(tableNotes, nompes, 1, null, fontx3NormalLieuberlin);
                    }else if(i<2){
                        ajoutCell__bcf(tableNotes, nompes, 0, null, fontx3NormalLieuberlin);
                    }else
                        ajoutCell__bcf(tableNotes, nompes, 1, null, fontx3NormalLieuberlin);
                }


                // Incremented after the row is added, so the next pupil gets the next number.
                count_av +=1;

                // The row advance is the last step of the loop body, which ends the loop after the
                // last pupil.
                mCursor.moveToNext();
            }
            // Closed before mCursor is pointed at the *_aln query.
            mCursor.close();
            paragraphx.add(tableNotes);
            document.add(paragraphx);



            // A separator between the graded list and the pupils listed after it.
            separerLine(document);


            paragraphx =new Paragraph();
            // Same thirteen widths as the grade table so the second list lines up under it.
            PdfPTable tableNotesA = new PdfPTable(13);
            tableNotesA.setWidthPercentage(100);
            tableNotesA.setWidths(new int[]{5, 38, 5,5,5, 5, 5,5,5,5,6,6,5});
            // The *_aln query of the chosen evaluation supplies the names of this list.
            if(numero_eva == 1){
                mCursor = dataElevesPclax.RangEva_1_aln();
            }
            if(numero_eva == 2){
                mCursor = dataElevesPclax.RangEva_2_aln();
            }
            if(numero_eva == 3){
                mCursor = dataElevesPclax.RangEva_3_aln();
            }

            if(numero_eva == 4){
                mCursor = dataElevesPclax.RangEva_4_aln();
            }
            mCursor.moveToFirst();

            // numbering continues after the pupils of the previous table
            int count_ = count_av;
            // Each pupil gets count_ + 1, so after 30 graded rows the first entry here is 31.
            while (!mCursor.isAfterLast()) {


                eva_nomprenoms_v = mCursor.getString(mCursor.getColumnIndex("nomprenoms_eleve"));
                eva_sexe_v = mCursor.getString(mCursor.getColumnIndex("sexe"));


                String nompesd="";

                nompesd = eva_nomprenoms_v;


                String f_nom_2 [] ;
                int count = Integer.parseInt(""+String.valueOf(count_+1));
                // Thirteen entries: number, name and eleven blank cells.
                f_nom_2 = new String []{count + "",nompesd,"","","","","","","","","","",""};

                for (int i = 0; i < f_nom_2.length; i++){
                    String nompes =f_nom_2[i];
                    if(i<1){//gestion du numero d ordre
                        ajoutCell__bcf(tableNotesA, nompes, 1, null, fontx3NormalLieuberlin);
                    }else if(i<2){
                        ajoutCell__bcf(tableNotesA, nompes, 0, null, fontx3NormalLieuberlin);
                    }else
                        ajoutCell__bcf(tableNotesA, nompes, 1, null, fontx3NormalLieuberlin);
                }


                // count_ advances per row; count_av is not changed by this loop.
                count_ +=1;

                mCursor.moveToNext();
            }
            // Closed once the second list is built.
            mCursor.close();
            paragraphx.add(tableNotesA);
            document.add(paragraphx);


            // Twelve discipline counts, initialised to 0; the table below prints seven of them, in
            // the order of the grade columns EXP E to CH/P.
            int nbAd_expltex_trimX=0;
            int nbAd_evmilieu_trimX = 0;
            int nbAd_expEcrit_trimX = 0;
            int nbAd_OrthoP_trimX = 0;
            int nbAd_MathP_trimX = 0;
            int nbAd_copie_trimX = 0;
            int nbAd_lecture_trimX = 0;
            int nbAd_dessin_trimX = 0;
            int nbAd_chantP_trimX = 0;
            int nbAd_graph_trimX = 0;
            int nbAd_eps_trimX = 0;
            int nbAd_edhc_trimX = 0;

            // Evaluation 1 uses the *_trim1 queries, including the *P and written expression
            // variants that this layout prints.
            if (numero_eva == 1) {

                nbAd_expltex_trimX = dataElevesPclax.nbAd_expltex_trim1();
                nbAd_evmilieu_trimX = dataElevesPclax.nbAd_evmilieu_trim1();
                // The *P orthography and mathematics counts are the ones printed under ORTH and
                // MATH.
                nbAd_OrthoP_trimX = dataElevesPclax.nbAd_OrthoP_trim1();
                nbAd_MathP_trimX  = dataElevesPclax.nbAd_MathP_trim1();
                nbAd_copie_trimX  = dataElevesPclax.nbAd_copie_trim1();
                nbAd_lecture_trimX  = dataElevesPclax.nbAd_lecture_trim1();
                nbAd_dessin_trimX  = dataElevesPclax.nbAd_dessin_trim1();
                nbAd_graph_trimX  = dataElevesPclax.nbAd_graph_trim1();
                nbAd_eps_trimX  = dataElevesPclax.nbAd_eps_trim1();
                nbAd_edhc_trimX  = dataElevesPclax.nbAd_edhc_trim1();
                nbAd_chantP_trimX  = dataElevesPclax.nbAd_chantP_trim1();
                // The written expression count fills the first data column, under EXP E.
                nbAd_expEcrit_trimX  = dataElevesPclax.nbAd_expEcrit_trim1();

            }
            if (numero_eva == 2) {

                nbAd_expltex_trimX = dataElevesPclax.nbAd_expltex_trim2();
                nbAd_evmilieu_trimX = dataElevesPclax.nbAd_evmilieu_trim2();
                nbAd_OrthoP_trimX = dataElevesPclax.nbAd_OrthoP_trim2();
                nbAd_MathP_trimX  = dataElevesPclax.nbAd_MathP_trim2();
                nbAd_copie_trimX  = dataElevesPclax.nbAd_copie_trim2();
                nbAd_lecture_trimX  = dataElevesPclax.nbAd_lecture_trim2();
                nbAd_dessin_trimX  = dataElevesPclax.nbAd_dessin_trim2();
                nbAd_graph_trimX  = dataElevesPclax.nbAd_graph_trim2();
                nbAd_eps_trimX  = dataElevesPclax.nbAd_eps_trim2();
                nbAd_edhc_trimX  = dataElevesPclax.nbAd_edhc_trim2();
                nbAd_chantP_trimX  = dataElevesPclax.nbAd_chantP_trim2();
                nbAd_expEcrit_trimX  = dataElevesPclax.nbAd_expEcrit_trim2();

            }

            if (numero_eva == 3) {

                nbAd_expltex_trimX = dataElevesPclax.nbAd_expltex_trim3();
                nbAd_evmilieu_trimX = dataElevesPclax.nbAd_evmilieu_trim3();
                nbAd_OrthoP_trimX = dataElevesPclax.nbAd_OrthoP_trim3();
                nbAd_MathP_trimX  = dataElevesPclax.nbAd_MathP_trim3();
                nbAd_copie_trimX  = dataElevesPclax.nbAd_copie_trim3();
                nbAd_lecture_trimX  = dataElevesPclax.nbAd_lecture_trim3();
                nbAd_dessin_trimX  = dataElevesPclax.nbAd_dessin_trim3();
                nbAd_graph_trimX  = dataElevesPclax.nbAd_graph_trim3();
                nbAd_eps_trimX  = dataElevesPclax.nbAd_eps_trim3();
                nbAd_edhc_trimX  = dataElevesPclax.nbAd_edhc_trim3();
                nbAd_chantP_trimX  = dataElevesPclax.nbAd_chantP_trim3();
                nbAd_expEcrit_trimX  = dataElevesPclax.nbAd_expEcrit_trim3();

            }

            if (numero_eva == 4) {

                nbAd_expltex_trimX = dataElevesPclax.nbAd_expltex_trim4();
                nbAd_evmilieu_trimX = dataElevesPclax.nbAd_evmilieu_trim4();
                nbAd_OrthoP_trimX = dataElevesPclax.nbAd_OrthoP_trim4();
                nbAd_MathP_trimX  = dataElevesPclax.nbAd_MathP_trim4();
                nbAd_copie_trimX  = dataElevesPclax.nbAd_copie_trim4();
                nbAd_lecture_trimX  = dataElevesPclax.nbAd_lecture_trim4();
                nbAd_dessin_trimX  = dataElevesPclax.nbAd_dessin_trim4();
                nbAd_graph_trimX  = dataElevesPclax.nbAd_graph_trim4();
                nbAd_eps_trimX  = dataElevesPclax.nbAd_eps_trim4();
                nbAd_edhc_trimX  = dataElevesPclax.nbAd_edhc_trim4();
                nbAd_chantP_trimX  = dataElevesPclax.nbAd_chantP_trim4();
                nbAd_expEcrit_trimX  = dataElevesPclax.nbAd_expEcrit_trim4();

            }
            // Percentages of eff_present_tot, the total present for the chosen evaluation; for
            // numbers outside 1 to 4 both values are 0 and the result is "00.00".
            String m_nbAd_expltex_trimX = calPourc(eff_present_tot, nbAd_expltex_trimX);
            String m_nbAd_evmilieu_trimX = calPourc(eff_present_tot, nbAd_evmilieu_trimX);
            String m_nbAd_expEcrit_trimX = calPourc(eff_present_tot, nbAd_expEcrit_trimX);
            String m_nbAd_OrthoP_trimX = calPourc(eff_present_tot, nbAd_OrthoP_trimX);
            String m_nbAd_MathP_trimX = calPourc(eff_present_tot, nbAd_MathP_trimX);
            String m_nbAd_copie_trimX = calPourc(eff_present_tot, nbAd_copie_trimX);
            String m_nbAd_lecture_trimX = calPourc(eff_present_tot, nbAd_lecture_trimX);
            String m_nbAd_dessin_trimX = calPourc(eff_present_tot, nbAd_dessin_trimX);
            String m_nbAd_chantP_trimX = calPourc(eff_present_tot, nbAd_chantP_trimX);
            String m_nbAd_graph_trimX = calPourc(eff_present_tot, nbAd_graph_trimX);
            String m_nbAd_eps_trimX = calPourc(eff_present_tot, nbAd_eps_trimX);
            String m_nbAd_edhc_trimX = calPourc(eff_present_tot, nbAd_edhc_trimX);


            // Separator before the discipline summary.
            separerLine(document);
            paragraphx =new Paragraph();
            // Eleven columns: label, seven counts and three blanks; the widths sum to 100.
            PdfPTable tableAdmPrD = new PdfPTable(11);
            tableAdmPrD.setWidthPercentage(100);
            tableAdmPrD.setWidths(new int[]{42,6,6, 6, 6,6,6,6,6,6,4});

            // Count row in the order written expression, copy, orthography, mathematics, reading,
            // drawing and chant.
            ajoutCell__bcf(tableAdmPrD, "NOMBRE D'ELEVES AYANT LA MOYENNE PAR DISCIPLINE", 0, null, fontx2BoldLieuberlin);
            ajoutCell__bcf(tableAdmPrD,nbAd_expEcrit_trimX+"", 1, null, fontx3NormalLieuberlin);
            ajoutCell__bcf(tableAdmPrD,nbAd_copie_trimX+"", 1, null, fontx3NormalLieuberlin);
            ajoutCell__bcf(tableAdmPrD,nbAd_OrthoP_trimX+"", 1, null, fontx3NormalLieuberlin);
            ajoutCell__bcf(tableAdmPrD,nbAd_MathP_trimX+"", 1, null, fontx3NormalLieuberlin);
            ajoutCell__bcf(tableAdmPrD,nbAd_lecture_trimX+"", 1, null, fontx3NormalLieuberlin);
            ajoutCell__bcf(tableAdmPrD,nbAd_dessin_trimX+"", 1, null, fontx3NormalLieuberlin);
            ajoutCell__bcf(tableAdmPrD,nbAd_chantP_trimX+"", 1, null, fontx3NormalLieuberlin);
            // Three empty cells complete the eleven-cell row.
            ajoutCell__bcf(tableAdmPrD,"", 1, null, fontx3NormalLieuberlin);
            ajoutCell__bcf(tableAdmPrD,"", 1, null, fontx3NormalLieuberlin);
            ajoutCell__bcf(tableAdmPrD,"", 1, null, fontx3NormalLieuberlin);


            // The percentage row repeats the count row's order.
            ajoutCell__bcf(tableAdmPrD, "% PAR DISCIPLINE", 0, null, fontx2BoldLieuberlin);
            ajoutCell__bcf(tableAdmPrD,m_nbAd_expEcrit_trimX, 1, null, fontx3NormalLieuberlin);
            ajoutCell__bcf(tableAdmPrD,m_nbAd_copie_trimX, 1, null, fontx3NormalLieuberlin);
            ajoutCell__bcf(tableAdmPrD,m_nbAd_OrthoP_trimX, 1, null, fontx3NormalLieuberlin);
            ajoutCell__bcf(tableAdmPrD,m_nbAd_MathP_trimX, 1, null, fontx3NormalLieuberlin);
            ajoutCell__bcf(tableAdmPrD,m_nbAd_lecture_trimX, 1, null, fontx3NormalLieuberlin);
            ajoutCell__bcf(tableAdmPrD,m_nbAd_dessin_trimX, 1, null, fontx3NormalLieuberlin);
            ajoutCell__bcf(tableAdmPrD,m_nbAd_chantP_trimX, 1, null, fontx3NormalLieuberlin);
            ajoutCell__bcf(tableAdmPrD,"", 1, null, fontx3NormalLieuberlin);
            ajoutCell__bcf(tableAdmPrD,"", 1, null, fontx3NormalLieuberlin);
            ajoutCell__bcf(tableAdmPrD,"", 1, null, fontx3NormalLieuberlin);


            paragraphx.add(tableAdmPrD );
            document.add(paragraphx);


               // Date line in the right column of a three-column table.
               separerLine(document);
            paragraphx =new Paragraph();
            PdfPTable tableSignDateEvax = new PdfPTable(3);
            tableSignDateEvax.setWidthPercentage(100);
            tableSignDateEvax.setWidths(new int[]{30, 30, 40});
            ajoutCell_nbordv(tableSignDateEvax);
            ajoutCell_nbordv(tableSignDateEvax);
            // Placeholders are printed as text to be filled in by hand.
            ajoutCell_nbordv_cf(tableSignDateEvax, "Fait a........................................................le..../..../20....",fontx2BoldLieuberlin );
            paragraphx.add(tableSignDateEvax );
            document.add(paragraphx);

            separerLine(document);
            paragraphx =new Paragraph();
            // Three signature titles in one row, 30/40/30.
            PdfPTable tableNomSignEva = new PdfPTable(3);
            tableNomSignEva.setWidthPercentage(100);
            tableNomSignEva.setWidths(new int[]{30, 40, 30});
            ajoutCell_nbordv_cf(tableNomSignEva, "LE MAITRE",fontx2BoldLieuberlin );
            ajoutCell_nbordv_cf(tableNomSignEva, "LE DIRECTEUR",fontx2BoldLieuberlin );
            ajoutCell_nbordv_cf(tableNomSignEva, "LE CHEF DE CIRCONSCRIPTION",fontx2BoldLieuberlin );
            paragraphx.add(tableNomSignEva );
            document.add(paragraphx);
            // Closing the document finishes the PDF before the toast shows its path.
            document.close();
            Toast.makeText(getApplicationContext(), dest, Toast.LENGTH_SHORT).show();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (DocumentException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Activity that builds the evaluation report as a PDF: header block, pupil
     * statistics, grades tables, summary table and signature blocks.
     */

    public void createPdf_CM1_CE2(String dest) {
        // Builds the CE2 and CM1 report at dest. The grade table has nine columns, EXPL T, E. MIL,
        // ORTHO and MATH plus total, average and decision, followed by the list from the *_aln
        // cursor and a summary of four discipline counts with their percentages. An existing file
        // is deleted first so the writer starts fresh.
        if (new File(dest).exists()) {
            new File(dest).delete();
        }
        // Checked iText and I/O exceptions are caught at the end and only printed.
        try {
            // Variable recuperer
            String regionale=Drenetf;
            // Header values copied into locals once for the whole document.
            String iep=Iepp;
            String ecole=Ecolef;
            String anneeS=Anneescol;
            String date=Datexx;
            String cours=classe_tenue;
            String evaluation=""+ numero_eva;

            // Document() starts at A4, the size kept by setPageSize below.
            Document doc = new Document();

            // The writer must be attached before open() so the content goes to dest.
            PdfWriter.getInstance(doc, new FileOutputStream(dest));

            doc.open();

            doc.setPageSize(PageSize.A4);

            doc.addCreationDate();
            doc.addAuthor("Pluton Clax 1");
            doc.addCreator("Pluton Clax 1");

            // BaseFont.EMBEDDED is the boolean true, so these fonts are embedded as in the
            // builders that pass true directly.
            BaseFont baseFontX = BaseFont.createFont("assets/fonts/BRLNSB.TTF", "ISO-8859-1", BaseFont.EMBEDDED);
            BaseFont baseFontXt = BaseFont.createFont("assets/fonts/BRLNSDB.TTF", "ISO-8859-1", BaseFont.EMBEDDED);
            BaseFont baseFontXS = BaseFont.createFont("assets/fonts/BRLNSR.TTF", "ISO-8859-1", BaseFont.EMBEDDED);

            // 18 pt for titles, 8 pt for header text and column titles, 10 pt for table bodies.
            Font font_titreGroup= new Font(baseFontX, 18.0F, Font.NORMAL, BaseColor.BLACK);
            Font font_EnteteTableau= new Font(baseFontXt, 8.0F, Font.NORMAL, BaseColor.BLACK);
            Font font_Tableau= new Font(baseFontXS, 10.0F, Font.NORMAL, BaseColor.BLACK);

            paragraphx=new Paragraph();
            paragraphx.setAlignment(Element.ALIGN_CENTER);
            // Three-column header at 45/10/45, filled three cells per row.
            PdfPTable tableau_entete= new PdfPTable(3);
            tableau_entete.setWidthPercentage(100);
            int [] widths;
            widths = new int[]{45, 10, 45};
            tableau_entete.setWidths(widths);

            ajoutCell_nbordv_cf(tableau_entete,"MINISTERE DE L'EDUCATION NATIONALE", font_EnteteTableau);
            ajoutCell_nbordv(tableau_entete);
            ajoutCell_nbordv_cf(tableau_entete,"REPUBLIQUE DE COTE D'IVOIRE", font_EnteteTableau);
            ajoutCell_nbordv_c(tableau_entete,"-----------");
            ajoutCell_nbordv(tableau_entete);
            ajoutCell_nbordv_c(tableau_entete,"-----------");

            ajoutCell_nbordv_cf(tableau_entete,"DIRECTION REGIONALE DE "+ regionale, font_EnteteTableau);
            ajoutCell_nbordv(tableau_entete);
            ajoutCell_nbordv_cf(tableau_entete,"Union - Discipline - Travail", font_EnteteTableau);
            ajoutCell_nbordv_c(tableau_entete,"-----------");
            ajoutCell_nbordv(tableau_entete);
            ajoutCell_nbordv_c(tableau_entete,"-----------");

            ajoutCell_nbordv_cf(tableau_entete,"INSPECTION DE L'ENSEIGNEMENT PRESCOLAIRE ET PRIMAIRE DE "+ iep, font_EnteteTableau);
            ajoutCell_nbordv(tableau_entete);
            ajoutCell_nbordv_cf(tableau_entete,"ANNEE SCOLAIRE: "+ anneeS, font_EnteteTableau);
            ajoutCell_nbordv_cf(tableau_entete,"ECOLE: "+ ecole +"   COURS: "+ cours, font_EnteteTableau);
            ajoutCell_nbordv(tableau_entete);
            ajoutCell_nbordv_cf(tableau_entete,"DATE: "+ date +"   EVALUATION N°: "+ evaluation, font_EnteteTableau);

            // The header table goes into a centred paragraph before being added.
            paragraphx.add(tableau_entete);
            doc.add(paragraphx);

            // Separer Ligne
            separerLine(doc);

            //Debut statistique
            // Ajouter aux documents
            ajoutTitre(doc, "STATISTIQUES", Element.ALIGN_CENTER, font_titreGroup);

            // Separer Ligne
            separerLine(doc);

            // Enrolled counts, printed in the INSCRITS column for every evaluation.
            int eff_to= dataElevesPclax.eff_to();
            int eff_gar= dataElevesPclax.eff_gar();
            int eff_fil= dataElevesPclax.eff_fil();

            // Defaults print as 0 and an empty percentage when numero_eva is outside 1 to 4.
            int pres_gar= 0;
            int abs_gar= 0;
            int eff_gar_eff= 0;
            String pourc_gar= "";

            int pres_fil= 0;
            int abs_fil= 0;
            int eff_fil_eff= 0;
            String pourc_fil= "";

            int pres_tot= 0;
            int abs_tot= 0;
            int eff_tot_eff= 0;
            String pourc_tot= "";

            // For example, 50 enrolled with 46 present give 4 absent, and 46 present with 40
            // admitted give "86.96".
            if (numero_eva==1) {
                pres_gar = dataElevesPclax.Present_gar_trim1();
                pres_fil = dataElevesPclax.Present_fil_trim1();
                pres_tot = dataElevesPclax.Present_tot_trim1();
                abs_tot = eff_to - pres_tot;

                eff_gar_eff = dataElevesPclax.gar_eff_trim1();
                abs_gar = eff_gar - pres_gar;

                eff_fil_eff = dataElevesPclax.fil_eff_trim1();
                abs_fil = eff_fil - pres_fil;

                eff_tot_eff = dataElevesPclax.tot_eff_trim1();

                pourc_gar = calPourc(pres_gar, eff_gar_eff);
                pourc_fil = calPourc(pres_fil, eff_fil_eff);
                pourc_tot = calPourc(pres_tot, eff_tot_eff);
            }

            //Traitement sur trimestre 2
            if (numero_eva==2) {
                // Evaluation 2 uses the *_trim2 counts with the same arithmetic.
                pres_gar = dataElevesPclax.Present_gar_trim2();
                pres_fil = dataElevesPclax.Present_fil_trim2();
                pres_tot = dataElevesPclax.Present_tot_trim2();

                abs_gar= eff_gar-pres_gar;
                abs_fil= eff_fil-pres_fil;
                abs_tot= eff_to-pres_tot;
                eff_gar_eff= dataElevesPclax.gar_eff_trim2();
                eff_fil_eff= dataElevesPclax.fil_eff_trim2();
                eff_tot_eff= dataElevesPclax.tot_eff_trim2();

                pourc_gar = calPourc(pres_gar, eff_gar_eff);
                pourc_fil = calPourc(pres_fil, eff_fil_eff);
                pourc_tot = calPourc(pres_tot, eff_tot_eff);
            }

            //Traitement sur trimestre 3
            if (numero_eva==3) {
                pres_gar = dataElevesPclax.Present_gar_trim3();
                pres_fil = dataElevesPclax.Present_fil_trim3();
                pres_tot = dataElevesPclax.Present_tot_trim3();

                abs_gar= eff_gar-pres_gar;
                abs_fil= eff_fil-pres_fil;
                abs_tot= eff_to-pres_tot;
                eff_gar_eff= dataElevesPclax.gar_eff_trim3();
                eff_fil_eff= dataElevesPclax.fil_eff_trim3();
                eff_tot_eff= dataElevesPclax.tot_eff_trim3();

                pourc_gar = calPourc(pres_gar, eff_gar_eff);
                pourc_fil = calPourc(pres_fil, eff_fil_eff);
                pourc_tot = calPourc(pres_tot, eff_tot_eff);
            }

            //Traitement sur trimestre 4
            if (numero_eva==4) {
                // Evaluation 4 computes the total absent count last; the order does not change the
                // value.
                pres_gar = dataElevesPclax.Present_gar_trim4();
                pres_fil = dataElevesPclax.Present_fil_trim4();
                pres_tot = dataElevesPclax.Present_tot_trim4();

                abs_gar= eff_gar-pres_gar;
                abs_fil= eff_fil-pres_fil;
                eff_gar_eff= dataElevesPclax.gar_eff_trim4();
                eff_fil_eff= dataElevesPclax.fil_eff_trim4();
                eff_tot_eff= dataElevesPclax.tot_eff_trim4();

                pourc_gar = calPourc(pres_gar, eff_gar_eff);
                pourc_fil = calPourc(pres_fil, eff_fil_eff);
                pourc_tot = calPourc(pres_tot, eff_tot_eff);
                abs_tot= eff_to-pres_tot;
            }

            paragraphx=new Paragraph();
            paragraphx.setAlignment(Element.ALIGN_CENTER);

            // Seven equal columns at 80 % width: an empty corner, six titles, then three data rows
            // of seven cells.
            PdfPTable tableau_stat= new PdfPTable(7);
            tableau_stat.setWidthPercentage(80);

            ajoutCell_nbordv(tableau_stat);
            ajoutCell__bcf(tableau_stat,"INSCRITS",1, BaseColor.GRAY,font_EnteteTableau);
            ajoutCell__bcf(tableau_stat,"PRESENTS",1, BaseColor.GRAY,font_EnteteTableau);
            ajoutCell__bcf(tableau_stat,"ABSENTS",1, BaseColor.GRAY,font_EnteteTableau);
            ajoutCell__bcf(tableau_stat,"ADMIS",1, BaseColor.GRAY,font_EnteteTableau);
            ajoutCell__bcf(tableau_stat,"% ADMIS",1, BaseColor.GRAY,font_EnteteTableau);
            ajoutCell__bcf(tableau_stat,"OBS",1, BaseColor.GRAY,font_EnteteTableau);

            // Data row: gray label, enrolled, present, absent, admitted, percentage and an empty
            // OBS cell.
            ajoutCell__bcf(tableau_stat,"GARCONS",1, BaseColor.GRAY,font_Tableau);
            ajoutCell__bcf(tableau_stat, String.valueOf(eff_gar),1, null,font_Tableau);
            ajoutCell__bcf(tableau_stat, String.valueOf(pres_gar),1, null,font_Tableau);
            ajoutCell__bcf(tableau_stat, String.valueOf(abs_gar),1, null,font_Tableau);
            ajoutCell__bcf(tableau_stat, String.valueOf(eff_gar_eff),1, null,font_Tableau);
            ajoutCell__bcf(tableau_stat, pourc_gar,1, null,font_Tableau);
            ajoutCell__bcf(tableau_stat, "",1, null,font_Tableau);

            ajoutCell__bcf(tableau_stat,"FILLES",1, BaseColor.GRAY,font_Tableau);
            ajoutCell__bcf(tableau_stat, String.valueOf(eff_fil),1, null,font_Tableau);
            ajoutCell__bcf(tableau_stat, String.valueOf(pres_fil),1, null,font_Tableau);
            ajoutCell__bcf(tableau_stat, String.valueOf(abs_fil),1, null,font_Tableau);
            ajoutCell__bcf(tableau_stat, String.valueOf(eff_fil_eff),1, null,font_Tableau);
            ajoutCell__bcf(tableau_stat, pourc_fil,1, null,font_Tableau);
            ajoutCell__bcf(tableau_stat, "",1, null,font_Tableau);

            ajoutCell__bcf(tableau_stat,"TOTAL",1, BaseColor.GRAY,font_Tableau);
            ajoutCell__bcf(tableau_stat, String.valueOf(eff_to),1, null,font_Tableau);
            ajoutCell__bcf(tableau_stat, String.valueOf(pres_tot),1, null,font_Tableau);
            ajoutCell__bcf(tableau_stat, String.valueOf(abs_tot),1, null,font_Tableau);
            ajoutCell__bcf(tableau_stat, String.valueOf(eff_tot_eff),1, null,font_Tableau);
            ajoutCell__bcf(tableau_stat, pourc_tot,1, null,font_Tableau);
            ajoutCell__bcf(tableau_stat, "",1, null,font_Tableau);

            paragraphx.add(tableau_stat);
            doc.add(paragraphx);

            // Separer Ligne
            separerLine(doc);

            //Affichage du releve de notes
            ajoutTitre(doc, "RELEVE DE NOTES", Element.ALIGN_CENTER, font_titreGroup);

            // Separer Ligne
            separerLine(doc);

            paragraphx=new Paragraph();

            PdfPTable tableau_relev_notes= new PdfPTable(9);
            tableau_relev_notes.setWidthPercentage(100);
            int [] widthstrl;
            // Widths 6 and 40 make 46, the label width of the summary table, so its four counts
            // sit under EXPL T, E. MIL, ORTHO and MATH.
            widthstrl = new int[]{6, 40, 8, 8, 8, 8, 8, 8, 6};
            tableau_relev_notes.setWidths(widthstrl);

            // Header order is the order in which each pupil's nine cells are added.
            ajoutCell__bcf(tableau_relev_notes,"N°",1, BaseColor.GRAY,font_Tableau);
            ajoutCell__bcf(tableau_relev_notes,"NOM ET PRENOMS",0, BaseColor.GRAY,font_Tableau);
            ajoutCell__bcf(tableau_relev_notes,"EXPL T",1, BaseColor.GRAY,font_Tableau);
            ajoutCell__bcf(tableau_relev_notes,"E. MIL",1, BaseColor.GRAY,font_Tableau);
            ajoutCell__bcf(tableau_relev_notes,"ORTHO",1, BaseColor.GRAY,font_Tableau);
            ajoutCell__bcf(tableau_relev_notes,"MATH",1, BaseColor.GRAY,font_Tableau);
            ajoutCell__bcf(tableau_relev_notes,"TOT",1, BaseColor.GRAY,font_Tableau);
            ajoutCell__bcf(tableau_relev_notes,"MOY",1, BaseColor.GRAY,font_Tableau);
            ajoutCell__bcf(tableau_relev_notes,"OBS",1, BaseColor.GRAY,font_Tableau);

            // RangEva_1 is the fallback; for numero_eva 1 to 4 it is replaced and then closed, and
            // for alphab 2 with evaluation 1 a second RangEva_1 cursor replaces it.
            mCursor = dataElevesPclax.RangEva_1();
            Cursor curseurDefaut = mCursor;

            if(numero_eva==1 && alphab==2) mCursor =dataElevesPclax.RangEva_1();
            if(numero_eva==2 && alphab==2) mCursor =dataElevesPclax.RangEva_2();
            if(numero_eva==3 && alphab==2) mCursor =dataElevesPclax.RangEva_3();
            if(numero_eva==4 && alphab==2) mCursor =dataElevesPclax.RangEva_4();

            // alphab 1 selects the alphabetical *_al cursors.
            if(numero_eva==1 && alphab==1) mCursor =dataElevesPclax.RangEva_1_al();
            if(numero_eva==2 && alphab==1) mCursor =dataElevesPclax.RangEva_2_al();
            if(numero_eva==3 && alphab==1) mCursor =dataElevesPclax.RangEva_3_al();
            if(numero_eva==4 && alphab==1) mCursor =dataElevesPclax.RangEva_4_al();
            // Reference comparison, so the fallback is closed whenever another cursor object took
            // its place.
            if (mCursor != curseurDefaut) curseurDefaut.close();

            // An empty cursor skips the loop and leaves the header row only.
            mCursor.moveToFirst();

            // Formatted text of each mark, reassigned for every pupil.
            String eva1_expl_texN,eva1_eveil_milN,eva1_expr_ecriteN,eva1_orthographeN,eva1_mathematiqueN;
            String eva1_copieN,eva1_lectureN,eva1_dessinN,eva1_graphismeN,eva1_epsN,eva1_edhcN,eva1_chantN,eva1_totalN;
            String eva1_moyN;

            // ligne_note numbers the grade rows and continues into the second list.
            int ligne_note=0;

            while(!mCursor.isAfterLast()){
                if (numero_eva==1) {
                    // Evaluation 1 reads the eva1_* columns straight into the fields of the same
                    // name.
                    eva_nomprenoms_v = mCursor.getString(mCursor.getColumnIndex("nomprenoms_eleve"));
                    eva_sexe_v = mCursor.getString(mCursor.getColumnIndex("sexe"));
                    eva_lieu_v = mCursor.getString(mCursor.getColumnIndex("lieu_naissance"));
                    eva_date_v = mCursor.getString(mCursor.getColumnIndex("date_naissance"));
                    eva_photo_v = mCursor.getString(mCursor.getColumnIndex("photo"));
                    eva_matri_v = mCursor.getString(mCursor.getColumnIndex("matricule"));

                    eva1_expl_tex = mCursor.getDouble(mCursor.getColumnIndex("eva1_expl_tex"));
                    eva1_eveil_mil = mCursor.getDouble(mCursor.getColumnIndex("eva1_eveil_mil"));
                    eva1_expr_ecrite = mCursor.getDouble(mCursor.getColumnIndex("eva1_expr_ecrite"));
                    eva1_orthographe = mCursor.getDouble(mCursor.getColumnIndex("eva1_orthographe"));
                    eva1_mathematique = mCursor.getDouble(mCursor.getColumnIndex("eva1_mathematique"));
                    eva1_copie = mCursor.getDouble(mCursor.getColumnIndex("eva1_copie"));
                    eva1_lecture = mCursor.getDouble(mCursor.getColumnIndex("eva1_lecture"));
                    eva1_dessin = mCursor.getDouble(mCursor.getColumnIndex("eva1_dessin"));
                    eva1_graphisme = mCursor.getDouble(mCursor.getColumnIndex("eva1_graphisme"));
                    eva1_eps = mCursor.getDouble(mCursor.getColumnIndex("eva1_eps"));
                    eva1_edhc = mCursor.getDouble(mCursor.getColumnIndex("eva1_edhc"));
                    eva1_chant = mCursor.getDouble(mCursor.getColumnIndex("eva1_chant"));

                    eva1_poesie = mCursor.getDouble(mCursor.getColumnIndex("eva1_poesie"));
                    eva1_total = mCursor.getDouble(mCursor.getColumnIndex("eva1_total"));
                    eva1_rang = mCursor.getInt(mCursor.getColumnIndex("eva1_rang"));
                    eva1_rang_t = mCursor.getString(mCursor.getColumnIndex("eva1_rang_t"));
                    eva1_moy_1_v = mCursor.getDouble(mCursor.getColumnIndex("eva1_moy"));
                    eva1_decision = mCursor.getString(mCursor.getColumnIndex("eva1_decision"));
                }

                //Trimestre 2
                if (numero_eva==2){
                    // Evaluation 2 reads the eva2_* columns into the eva1_* fields.
                    eva_nomprenoms_v=mCursor.getString(mCursor.getColumnIndex("nomprenoms_eleve"));
                    eva_sexe_v=mCursor.getString(mCursor.getColumnIndex("sexe"));
                    eva_lieu_v=mCursor.getString(mCursor.getColumnIndex("lieu_naissance"));
                    eva_date_v=mCursor.getString(mCursor.getColumnIndex("date_naissance"));
                    eva_photo_v=mCursor.getString(mCursor.getColumnIndex("photo"));
                    eva_matri_v=mCursor.getString(mCursor.getColumnIndex("matricule"));

                    eva1_expl_tex=mCursor.getDouble(mCursor.getColumnIndex("eva2_expl_tex"));
                    eva1_eveil_mil=mCursor.getDouble(mCursor.getColumnIndex("eva2_eveil_mil"));
                    eva1_expr_ecrite=mCursor.getDouble(mCursor.getColumnIndex("eva2_expr_ecrite"));
                    eva1_orthographe=mCursor.getDouble(mCursor.getColumnIndex("eva2_orthographe"));
                    eva1_mathematique=mCursor.getDouble(mCursor.getColumnIndex("eva2_mathematique"));
                    eva1_copie=mCursor.getDouble(mCursor.getColumnIndex("eva2_copie"));
                    eva1_lecture=mCursor.getDouble(mCursor.getColumnIndex("eva2_lecture"));
                    eva1_dessin=mCursor.getDouble(mCursor.getColumnIndex("eva2_dessin"));
                    eva1_graphisme=mCursor.getDouble(mCursor.getColumnIndex("eva2_graphisme"));
                    eva1_eps=mCursor.getDouble(mCursor.getColumnIndex("eva2_eps"));
                    eva1_edhc=mCursor.getDouble(mCursor.getColumnIndex("eva2_edhc"));
                    eva1_chant=mCursor.getDouble(mCursor.getColumnIndex("eva2_chant"));

                    eva1_poesie=mCursor.getDouble(mCursor.getColumnIndex("eva2_poesie"));
                    eva1_total=mCursor.getDouble(mCursor.getColumnIndex("eva2_total"));
                    eva1_rang=mCursor.getInt(mCursor.getColumnIndex("eva2_rang"));
                    eva1_rang_t=mCursor.getString(mCursor.getColumnIndex("eva2_rang_t"));
                    eva1_decision=mCursor.getString(mCursor.getColumnIndex("eva2_decision"));
                    eva1_moy_1_v =mCursor.getDouble(mCursor.getColumnIndex("eva2_moy"));
                }

                //Trimestre 3
                if (numero_eva==3){
                    eva_nomprenoms_v=mCursor.getString(mCursor.getColumnIndex("nomprenoms_eleve"));
                    eva_sexe_v=mCursor.getString(mCursor.getColumnIndex("sexe"));
                    eva_lieu_v=mCursor.getString(mCursor.getColumnIndex("lieu_naissance"));
                    eva_date_v=mCursor.getString(mCursor.getColumnIndex("date_naissance"));
                    eva_photo_v=mCursor.getString(mCursor.getColumnIndex("photo"));
                    eva_matri_v=mCursor.getString(mCursor.getColumnIndex("matricule"));

                    eva1_expl_tex=mCursor.getDouble(mCursor.getColumnIndex("eva3_expl_tex"));
                    eva1_eveil_mil=mCursor.getDouble(mCursor.getColumnIndex("eva3_eveil_mil"));
                    eva1_expr_ecrite=mCursor.getDouble(mCursor.getColumnIndex("eva3_expr_ecrite"));
                    eva1_orthographe=mCursor.getDouble(mCursor.getColumnIndex("eva3_orthographe"));
                    eva1_mathematique=mCursor.getDouble(mCursor.getColumnIndex("eva3_mathematique"));
                    eva1_copie=mCursor.getDouble(mCursor.getColumnIndex("eva3_copie"));
                    eva1_lecture=mCursor.getDouble(mCursor.getColumnIndex("eva3_lecture"));
                    eva1_dessin=mCursor.getDouble(mCursor.getColumnIndex("eva3_dessin"));
                    eva1_graphisme=mCursor.getDouble(mCursor.getColumnIndex("eva3_graphisme"));
                    eva1_eps=mCursor.getDouble(mCursor.getColumnIndex("eva3_eps"));
                    eva1_edhc=mCursor.getDouble(mCursor.getColumnIndex("eva3_edhc"));
                    eva1_chant=mCursor.getDouble(mCursor.getColumnIndex("eva3_chant"));

                    eva1_poesie=mCursor.getDouble(mCursor.getColumnIndex("eva3_poesie"));
                    eva1_total=mCursor.getDouble(mCursor.getColumnIndex("eva3_total"));
                    eva1_rang=mCursor.getInt(mCursor.getColumnIndex("eva3_rang"));
                    eva1_rang_t=mCursor.getString(mCursor.getColumnIndex("eva3_rang_t"));
                    eva1_decision=mCursor.getString(mCursor.getColumnIndex("eva3_decision"));
                    eva1_moy_1_v =mCursor.getDouble(mCursor.getColumnIndex("eva3_moy"));
                }

                //Trimestre 4
                if (numero_eva==4){
                    eva_nomprenoms_v=mCursor.getString(mCursor.getColumnIndex("nomprenoms_eleve"));
                    eva_sexe_v=mCursor.getString(mCursor.getColumnIndex("sexe"));
                    eva_lieu_v=mCursor.getString(mCursor.getColumnIndex("lieu_naissance"));
                    eva_date_v=mCursor.getString(mCursor.getColumnIndex("date_naissance"));
                    eva_photo_v=mCursor.getString(mCursor.getColumnIndex("photo"));
                    eva_matri_v=mCursor.getString(mCursor.getColumnIndex("matricule"));

                    eva1_expl_tex=mCursor.getDouble(mCursor.getColumnIndex("eva4_expl_tex"));
                    eva1_eveil_mil=mCursor.getDouble(mCursor.getColumnIndex("eva4_eveil_mil"));
                    eva1_expr_ecrite=mCursor.getDouble(mCursor.getColumnIndex("eva4_expr_ecrite"));
                    eva1_orthographe=mCursor.getDouble(mCursor.getColumnIndex("eva4_orthographe"));
                    eva1_mathematique=mCursor.getDouble(mCursor.getColumnIndex("eva4_mathematique"));
                    eva1_copie=mCursor.getDouble(mCursor.getColumnIndex("eva4_copie"));
                    eva1_lecture=mCursor.getDouble(mCursor.getColumnIndex("eva4_lecture"));
                    eva1_dessin=mCursor.getDouble(mCursor.getColumnIndex("eva4_dessin"));
                    eva1_graphisme=mCursor.getDouble(mCursor.getColumnIndex("eva4_graphisme"));
                    eva1_eps=mCursor.getDouble(mCursor.getColumnIndex("eva4_eps"));
                    eva1_edhc=mCursor.getDouble(mCursor.getColumnIndex("eva4_edhc"));
                    eva1_chant=mCursor.getDouble(mCursor.getColumnIndex("eva4_chant"));

                    eva1_poesie=mCursor.getDouble(mCursor.getColumnIndex("eva4_poesie"));
                    eva1_total=mCursor.getDouble(mCursor.getColumnIndex("eva4_total"));
                    eva1_rang=mCursor.getInt(mCursor.getColumnIndex("eva4_rang"));
                    eva1_rang_t=mCursor.getString(mCursor.getColumnIndex("eva4_rang_1"));
                    eva1_decision=mCursor.getString(mCursor.getColumnIndex("eva4_decision"));
                    eva1_moy_1_v =mCursor.getDouble(mCursor.getColumnIndex("eva4_moy"));
                }

                // Name and decision are printed as read; the marks go through the formatting rule
                // below.
                String nomprenomsn=eva_nomprenoms_v;
                String observation_R=eva1_decision;

                // The int casts feed the whole-number tests that follow.
                int eva1_expl_texNDN = (int) eva1_expl_tex;
                int eva1_eveil_milNDN = (int) eva1_eveil_mil;
                int eva1_expr_ecriteNDN = (int) eva1_expr_ecrite;
                int eva1_orthographeNDN = (int) eva1_orthographe;
                int eva1_mathematiqueNDN = (int) eva1_mathematique;
                int eva1_copieNDN = (int) eva1_copie;
                int eva1_lectureNDN = (int) eva1_lecture;
                int eva1_dessinNDN = (int) eva1_dessin;
                int eva1_graphismeNDN = (int) eva1_graphisme;
                int eva1_epsNDN = (int) eva1_eps;
                int eva1_edhcNDN = (int) eva1_edhc;
                int eva1_chantNDN = (int) eva1_chant;

                int eva1_totalNDN = (int) eva1_total;
                // Kept in its own local and printed with two decimals after the marks are
                // formatted.
                double eva1_moy_1_R = eva1_moy_1_v;

                // Note vide si 0, entiere si sans decimale, sinon decimale
                if (eva1_expl_tex==0) eva1_expl_texN="";
                else if(eva1_expl_texNDN==eva1_expl_tex) eva1_expl_texN=""+eva1_expl_texNDN;
                else eva1_expl_texN=""+eva1_expl_tex;

                // For 12.0 the cast equals the mark and "12" is used; for 12.5 the decimal text
                // "12.5" is used; 0 gives an empty cell.
                if (eva1_eveil_mil==0) eva1_eveil_milN="";
                else if(eva1_eveil_milNDN==eva1_eveil_mil) eva1_eveil_milN=""+eva1_eveil_milNDN;
                else eva1_eveil_milN=""+eva1_eveil_mil;

                if (eva1_expr_ecrite==0) eva1_expr_ecriteN="";
                else if(eva1_expr_ecriteNDN==eva1_expr_ecrite) eva1_expr_ecriteN=""+eva1_expr_ecriteNDN;
                else eva1_expr_ecriteN=""+ eva1_expr_ecrite;

                if (eva1_orthographe==0) eva1_orthographeN="";
                else if(eva1_orthographeNDN==eva1_orthographe) eva1_orthographeN=""+eva1_orthographeNDN;
                else eva1_orthographeN=""+eva1_orthographe;

                if (eva1_mathematique==0) eva1_mathematiqueN="";
                else if(eva1_mathematiqueNDN==eva1_mathematique) eva1_mathematiqueN=""+eva1_mathematiqueNDN;
                else eva1_mathematiqueN=""+eva1_mathematique;

                if (eva1_copie==0) eva1_copieN="";
                else if(eva1_copieNDN==eva1_copie) eva1_copieN=""+eva1_copieNDN;
                else eva1_copieN=""+eva1_copie;

                if (eva1_lecture==0) eva1_lectureN="";
                else if(eva1_lectureNDN==eva1_lecture) eva1_lectureN=""+eva1_lectureNDN;
                else eva1_lectureN=""+eva1_lecture;

                if (eva1_dessin==0) eva1_dessinN="";
                else if(eva1_dessinNDN==eva1_dessin) eva1_dessinN=""+eva1_dessinNDN;
                else eva1_dessinN=""+eva1_dessin;

                if (eva1_graphisme==0) eva1_graphismeN="";
                else if(eva1_graphismeNDN==eva1_graphisme) eva1_graphismeN=""+eva1_graphismeNDN;
                else eva1_graphismeN=""+eva1_graphisme;

                if (eva1_eps==0) eva1_epsN="";
                else if(eva1_epsNDN==eva1_eps) eva1_epsN=""+eva1_epsNDN;
                else eva1_epsN=""+eva1_eps;

                if (eva1_edhc==0) eva1_edhcN="";
                else if(eva1_edhcNDN==eva1_edhc) eva1_edhcN=""+eva1_edhcNDN;
                else eva1_edhcN=""+eva1_edhc;

                if (eva1_chant==0) eva1_chantN="";
                else if(eva1_chantNDN==eva1_chant) eva1_chantN=""+eva1_chantNDN;
                else eva1_chantN=""+eva1_chant;

                // A total of 0 leaves TOT empty.
                if(eva1_total==0) eva1_totalN="";
                else if (eva1_totalNDN==eva1_total) eva1_totalN=""+eva1_totalNDN;
                else eva1_totalN=""+eva1_total;

                // Two integer and two decimal digits, e.g. 7.456 becomes "07.46".
                eva1_moyN = new DecimalFormat("00.00").format(eva1_moy_1_R);

                // Incremented before printing, so the first pupil is numbered 1.
                ligne_note=ligne_note+1;
                // Nine cells per pupil in header order: number, name, four marks, total, average
                // and decision.
                ajoutCell__bcf(tableau_relev_notes, String.valueOf(ligne_note),1, null,font_Tableau);
                ajoutCell__bcf(tableau_relev_notes, nomprenomsn,0, null,font_Tableau);
                ajoutCell__bcf(tableau_relev_notes, eva1_expl_texN,1, null,font_Tableau);
                ajoutCell__bcf(tableau_relev_notes, eva1_eveil_milN,1, null,font_Tableau);
                ajoutCell__bcf(tableau_relev_notes, eva1_orthographeN,1, null,font_Tableau);
                ajoutCell__bcf(tableau_relev_notes, eva1_mathematiqueN,1, null,font_Tableau);
                ajoutCell__bcf(tableau_relev_notes, eva1_totalN,1, null,font_Tableau);
                ajoutCell__bcf(tableau_relev_notes, eva1_moyN,1, null,font_Tableau);
                ajoutCell__bcf(tableau_relev_notes, observation_R,1, null,font_Tableau);

                // The row advance at the end of the body is what ends the loop.
                mCursor.moveToNext();
            }
            // Closed before mCursor is pointed at the *_aln query.
            mCursor.close();

            paragraphx.add(tableau_relev_notes);
            doc.add(paragraphx);

            // Separer Ligne
            separerLine(doc);

            paragraphx=new Paragraph();

            // Same nine widths as the grade table so both lists line up.
            PdfPTable tableau_relev_absent= new PdfPTable(9);
            tableau_relev_absent.setWidthPercentage(100);
            int [] widthsta;
            widthsta = new int[]{6, 40, 8, 8, 8, 8, 8, 8, 6};
            tableau_relev_absent.setWidths(widthsta);

            // The list under the grade table comes from the *_aln query of the same evaluation.
            if (numero_eva==1) mCursor = dataElevesPclax.RangEva_1_aln();
            if (numero_eva==2) mCursor = dataElevesPclax.RangEva_2_aln();
            if (numero_eva==3) mCursor = dataElevesPclax.RangEva_3_aln();
            if (numero_eva==4) mCursor = dataElevesPclax.RangEva_4_aln();

            // An empty cursor adds no rows to this table.
            mCursor.moveToFirst();
            while(!mCursor.isAfterLast()){

                eva_nomprenoms_v=mCursor.getString(mCursor.getColumnIndex("nomprenoms_eleve"));
                eva_sexe_v=mCursor.getString(mCursor.getColumnIndex("sexe"));

                // ligne_note continues from the grade table: 18 graded pupils make the first entry
                // here 19.
                ligne_note=ligne_note+1;
                String nbre_absent=String.valueOf(ligne_note);
                String nomprenomsna=eva_nomprenoms_v;
                String aucun_absent="";

                // Nine cells per row: number, name and seven blank cells.
                ajoutCell__bcf(tableau_relev_absent, nbre_absent,1, null,font_Tableau);
                ajoutCell__bcf(tableau_relev_absent, nomprenomsna, 0, null,font_Tableau);
                ajoutCell__bcf(tableau_relev_absent, aucun_absent,1, null,font_Tableau);
                ajoutCell__bcf(tableau_relev_absent, aucun_absent,1, null,font_Tableau);
                ajoutCell__bcf(tableau_relev_absent, aucun_absent,1, null,font_Tableau);
                ajoutCell__bcf(tableau_relev_absent, aucun_absent,1, null,font_Tableau);
                ajoutCell__bcf(tableau_relev_absent, aucun_absent,1, null,font_Tableau);
                ajoutCell__bcf(tableau_relev_absent, aucun_absent,1, null,font_Tableau);
                ajoutCell__bcf(tableau_relev_absent, aucun_absent,1, null,font_Tableau);

                mCursor.moveToNext();
            }
            mCursor.close();

            paragraphx.add(tableau_relev_absent);
            doc.add(paragraphx);

            // Eleven counts, each 0 until one of the evaluation blocks below sets it; the summary
            // prints the first four.
            int nbre_Adm_expl_tex=0,nbre_Adm_eveil_mil=0,nbre_Adm_orthographe=0;
            int nbre_Adm_mathematique=0,nbre_Adm_copie=0,nbre_Adm_lecture=0,nbre_Adm_dessin=0;
            int nbre_Adm_graphisme=0,nbre_Adm_eps=0,nbre_Adm_edhc=0,nbre_Adm_chant=0;

            // Evaluation 1 uses the *_trim1 queries, with the G variants for orthography and
            // mathematics.
            if (numero_eva==1){
                nbre_Adm_expl_tex=dataElevesPclax.nbAd_expltex_trim1();
                nbre_Adm_eveil_mil=dataElevesPclax.nbAd_evmilieu_trim1();
                nbre_Adm_orthographe=dataElevesPclax.nbAd_OrthoG_trim1();
                nbre_Adm_mathematique=dataElevesPclax.nbAd_MathG_trim1();
                nbre_Adm_copie=dataElevesPclax.nbAd_copie_trim1();
                nbre_Adm_lecture=dataElevesPclax.nbAd_lecture_trim1();
                nbre_Adm_dessin=dataElevesPclax.nbAd_dessin_trim1();
                nbre_Adm_graphisme=dataElevesPclax.nbAd_graph_trim1();
                nbre_Adm_eps=dataElevesPclax.nbAd_eps_trim1();
                nbre_Adm_edhc=dataElevesPclax.nbAd_edhc_trim1();
                nbre_Adm_chant=dataElevesPclax.nbAd_chantP_trim1();
            }

            if (numero_eva==2) {
                nbre_Adm_expl_tex=dataElevesPclax.nbAd_expltex_trim2();
                nbre_Adm_eveil_mil=dataElevesPclax.nbAd_evmilieu_trim2();
                nbre_Adm_orthographe=dataElevesPclax.nbAd_OrthoG_trim2();
                nbre_Adm_mathematique=dataElevesPclax.nbAd_MathG_trim2();
                nbre_Adm_copie=dataElevesPclax.nbAd_copie_trim2();
                nbre_Adm_lecture=dataElevesPclax.nbAd_lecture_trim2();
                nbre_Adm_dessin=dataElevesPclax.nbAd_dessin_trim2();
                nbre_Adm_graphisme=dataElevesPclax.nbAd_graph_trim2();
                nbre_Adm_eps=dataElevesPclax.nbAd_eps_trim2();
                nbre_Adm_edhc=dataElevesPclax.nbAd_edhc_trim2();
                nbre_Adm_chant=dataElevesPclax.nbAd_chantP_trim2();
            }

            if (numero_eva==3) {
                nbre_Adm_expl_tex=dataElevesPclax.nbAd_expltex_trim3();
                nbre_Adm_eveil_mil=dataElevesPclax.nbAd_evmilieu_trim3();
                nbre_Adm_orthographe=dataElevesPclax.nbAd_OrthoG_trim3();
                nbre_Adm_mathematique=dataElevesPclax.nbAd_MathG_trim3();
                nbre_Adm_copie=dataElevesPclax.nbAd_copie_trim3();
                nbre_Adm_lecture=dataElevesPclax.nbAd_lecture_trim3();
                nbre_Adm_dessin=dataElevesPclax.nbAd_dessin_trim3();
                nbre_Adm_graphisme=dataElevesPclax.nbAd_graph_trim3();
                nbre_Adm_eps=dataElevesPclax.nbAd_eps_trim3();
                nbre_Adm_edhc=dataElevesPclax.nbAd_edhc_trim3();
                nbre_Adm_chant=dataElevesPclax.nbAd_chantP_trim3();
            }

            if (numero_eva==4) {
                nbre_Adm_expl_tex=dataElevesPclax.nbAd_expltex_trim4();
                nbre_Adm_eveil_mil=dataElevesPclax.nbAd_evmilieu_trim4();
                nbre_Adm_orthographe=dataElevesPclax.nbAd_OrthoG_trim4();
                nbre_Adm_mathematique=dataElevesPclax.nbAd_MathG_trim4();
                nbre_Adm_copie=dataElevesPclax.nbAd_copie_trim4();
                nbre_Adm_lecture=dataElevesPclax.nbAd_lecture_trim4();
                nbre_Adm_dessin=dataElevesPclax.nbAd_dessin_trim4();
                nbre_Adm_graphisme=dataElevesPclax.nbAd_graph_trim4();
                nbre_Adm_eps=dataElevesPclax.nbAd_eps_trim4();
                nbre_Adm_edhc=dataElevesPclax.nbAd_edhc_trim4();
                nbre_Adm_chant=dataElevesPclax.nbAd_chantP_trim4();
            }

            // Percentages of pres_tot, the total present; 30 of 40 present give "75.00".
            String Pourc_expl_tex= calPourc(pres_tot, nbre_Adm_expl_tex);
            String Pourc_eveil_mil= calPourc(pres_tot, nbre_Adm_eveil_mil);
            String Pourc_orthographe= calPourc(pres_tot, nbre_Adm_orthographe);
            String Pourc_mathematique= calPourc(pres_tot, nbre_Adm_mathematique);
            calPourc(pres_tot, nbre_Adm_copie);
            calPourc(pres_tot, nbre_Adm_lecture);
            calPourc(pres_tot, nbre_Adm_dessin);
            calPourc(pres_tot, nbre_Adm_graphisme);
            calPourc(pres_tot, nbre_Adm_eps);
            calPourc(pres_tot, nbre_Adm_edhc);
            calPourc(pres_tot, nbre_Adm_chant);

            // Separer Ligne
            separerLine(doc);

            //Le nombres d'admis par discipline
            paragraphx=new Paragraph();

            // Eight columns: label, four counts and three blank cells.
            PdfPTable tableau_stats_admis= new PdfPTable(8);
            tableau_stats_admis.setWidthPercentage(100);
            int [] widthsadmis;
            widthsadmis = new int[]{46, 8, 8, 8, 8, 8, 8, 6};
            tableau_stats_admis.setWidths(widthsadmis);

            // The count row follows the EXPL T, E. MIL, ORTHO, MATH order of the grade table.
            ajoutCell__bcf(tableau_stats_admis, "NOMBRE D'ELEVES AYANT LA MOYENNE PAR DISCIPLINE",0, null,font_EnteteTableau);
            ajoutCell__bcf(tableau_stats_admis, String.valueOf(nbre_Adm_expl_tex),1, null,font_Tableau);
            ajoutCell__bcf(tableau_stats_admis, String.valueOf(nbre_Adm_eveil_mil),1, null,font_Tableau);
            ajoutCell__bcf(tableau_stats_admis, String.valueOf(nbre_Adm_orthographe),1, null,font_Tableau);
            ajoutCell__bcf(tableau_stats_admis, String.valueOf(nbre_Adm_mathematique),1, null,font_Tableau);
            ajoutCell__bcf(tableau_stats_admis, "",1, null,font_Tableau);
            ajoutCell__bcf(tableau_stats_admis, "",1, null,font_Tableau);
            ajoutCell__bcf(tableau_stats_admis, "",1, null,font_Tableau);

            ajoutCell__bcf(tableau_stats_admis, "% PAR DISCIPLINE",0, null,font_EnteteTableau);
            ajoutCell__bcf(tableau_stats_admis, Pourc_expl_tex,1, null,font_Tableau);
            ajoutCell__bcf(tableau_stats_admis, Pourc_eveil_mil,1, null,font_Tableau);
            ajoutCell__bcf(tableau_stats_admis, Pourc_orthographe,1, null,font_Tableau);
            ajoutCell__bcf(tableau_stats_admis, Pourc_mathematique,1, null,font_Tableau);
            ajoutCell__bcf(tableau_stats_admis,"",1, null,font_Tableau);
            ajoutCell__bcf(tableau_stats_admis,"",1, null,font_Tableau);
            ajoutCell__bcf(tableau_stats_admis,"",1, null,font_Tableau);
            paragraphx.add(tableau_stats_admis);
            doc.add(paragraphx);

            // Separer Ligne
            separerLine(doc);

            //Lieu et date
            paragraphx=new Paragraph();

            // Date line in the right 40 % column, with two empty cells before it.
            PdfPTable tableau_date= new PdfPTable(3);
            tableau_date.setWidthPercentage(100);
            int [] widthsdate;
            widthsdate = new int[]{30, 30, 40};
            tableau_date.setWidths(widthsdate);

            ajoutCell_nbordv(tableau_date);
            ajoutCell_nbordv(tableau_date);
            ajoutCell_nbordv_cf(tableau_date,"Fait a........................................................le..../..../20....", font_EnteteTableau);

            paragraphx.add(tableau_date);
            doc.add(paragraphx);

            // Separer Ligne
            separerLine(doc);

            //Signatures
            paragraphx=new Paragraph();

            // Signature titles at 30/40/30, one row.
            PdfPTable tableau_signature= new PdfPTable(3);
            tableau_signature.setWidthPercentage(100);
            int [] widthssignature;
            widthssignature = new int[]{30, 40, 30};
            tableau_signature.setWidths(widthssignature);

            ajoutCell_nbordv_cf(tableau_signature,"LE MAITRE", font_EnteteTableau);
            ajoutCell_nbordv_cf(tableau_signature,"LE DIRECTEUR", font_EnteteTableau);
            ajoutCell_nbordv_cf(tableau_signature,"LE CHEF DE CIRCONSCRIPTION", font_EnteteTableau);
            paragraphx.add(tableau_signature);
            doc.add(paragraphx);

            // Closing the document finishes the PDF.
            doc.close();

            // The toast shows the path of the written file.
            Toast.makeText(getApplicationContext(),dest, Toast.LENGTH_SHORT).show();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (DocumentException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds the CM2 report at dir. It follows the same section order as the other builders but
     * adds a MATRICULE column and prints EPS, so the grade table has eleven columns. One counter,
     * i, numbers both the graded list and the list from the *_aln cursor.
     */
    public void createPdf_CM2(String dir)
    {
        // An existing file is deleted first so the writer starts fresh.
        File file=new File(dir);
        if(file.exists())
        {
            file.delete();
        }
        try {
            // Header values copied into locals once.
            String Dren=Drenetf;
            String Iep=Iepp;
            String Ecole=Ecolef;
            String Annees=Anneescol;
            String Date=Datexx;
            String Classe=classe_tenue;
            String Eva_i= ""+ numero_eva;

            // Document() starts at A4; the writer is attached before open() so content goes to
            // dir.
            Document document=new Document();
            PdfWriter.getInstance(document,new FileOutputStream(dir));
            document.open();
            document.setPageSize(PageSize.A4);
            document.addCreationDate();
            document.addAuthor("Pluton Clax 1");
            document.addCreator("Pluton Clax 1");

            // Each font is declared null and assigned on the next line; createFont either returns
            // a font or throws, and the catch blocks below handle the throw.
            BaseFont Brlnsb=null;
            Brlnsb= BaseFont.createFont("assets/fonts/BRLNSB.TTF","ISO-8859-1",BaseFont.EMBEDDED);
            BaseFont Brlnsdb=null;
            Brlnsdb= BaseFont.createFont("assets/fonts/BRLNSDB.TTF","ISO-8859-1",BaseFont.EMBEDDED);
            BaseFont Brlnsdb1=null;
            Brlnsdb1= BaseFont.createFont("assets/fonts/BRLNSR.TTF","ISO-8859-1",BaseFont.EMBEDDED);


            // 18 pt for titles, 8 pt for header text and labels, 10 pt for table bodies.
            Font Fox18=new Font(Brlnsb,18,Font.NORMAL, BaseColor.BLACK);

            Font Foxbold=new Font(Brlnsdb,8,Font.NORMAL, BaseColor.BLACK);
            Font Foxbold10=new Font(Brlnsdb1,10,Font.NORMAL, BaseColor.BLACK);

            // One variable is reused for the header and statistics tables; each is added to the
            // document before the variable points at the next one.
            PdfPTable table=null;

            // Centred paragraph that wraps the header table.
            paragraphx=new Paragraph();
            paragraphx.setAlignment(Element.ALIGN_CENTER);

            // Header layout 45/10/45, filled three cells per row.
            table=new PdfPTable(3);
            table.setWidthPercentage(100);
            table.setWidths(new int[]{45,10,45});

            ajoutCell_nbordv_cf(table,"MINISTERE DE L'EDUCATION NATIONALE",Foxbold);
            ajoutCell_nbordv(table);
            ajoutCell_nbordv_cf(table,"REPUBLIQUE DE COTE D'IVOIRE",Foxbold);
            ajoutCell_nbordv_c(table,"-----------");
            ajoutCell_nbordv(table);
            ajoutCell_nbordv_c(table,"-----------");
            ajoutCell_nbordv_cf(table,"DIRECTION REGIONALE DE "+Dren,Foxbold);
            ajoutCell_nbordv(table);
            ajoutCell_nbordv_cf(table,"Union - Discipline - Travail",Foxbold);
            ajoutCell_nbordv_c(table,"-----------");
            ajoutCell_nbordv(table);
            ajoutCell_nbordv_c(table,"-----------");
            ajoutCell_nbordv_cf(table,"INSPECTION DE L'ENSEIGNEMENT PRESCOLAIRE ET PRIMAIRE DE "+Iep,Foxbold);
            ajoutCell_nbordv(table);
            ajoutCell_nbordv_cf(table,"ANNEE SCOLAIRE: "+Annees,Foxbold);
            ajoutCell_nbordv_cf(table,"ECOLE: "+Ecole+"   COURS: "+Classe,Foxbold);
            ajoutCell_nbordv(table);
            ajoutCell_nbordv_cf(table,"DATE: "+Date+"   EVALUATION N°: "+Eva_i,Foxbold);
            paragraphx.add(table);
            document.add(paragraphx);
            separerLine(document);
            ajoutTitre(document,"STATISTIQUES",1,Fox18);
            separerLine(document);

            // Enrolled counts for the INSCRITS column.
            int 	eff_to=dataElevesPclax.eff_to();
            int 	eff_gar=dataElevesPclax.eff_gar();
            int 	eff_fil=dataElevesPclax.eff_fil();

            // The *_trim1 variables hold the figures of the selected evaluation
            int 	gar_eff_trim1=0;
            // Defaults of 0 and empty text stay in place when numero_eva is outside 1 to 4.
            int 	fil_eff_trim1=0;
            int 	tot_eff_trim1=0;

            int 	abs_gar_trim1=0;
            int 	abs_fil_trim1=0;
            int 	abs_tot_trim1=0;

            String 	pourc_gar_trim1="";
            String 	pourc_fil_trim1="";
            String 	pourc_tot_trim1="";

            int 	pres_gar_trim1=0;
            int 	pres_fil_trim1=0;
            int 	pres_tot_trim1=0;

            // For example 24 boys present with 18 admitted give calPourc(24, 18), which is
            // "75.00".
            if(numero_eva==1)
            {
                pres_gar_trim1=dataElevesPclax.Present_gar_trim1();
                pres_fil_trim1=dataElevesPclax.Present_fil_trim1();
                pres_tot_trim1=dataElevesPclax.Present_tot_trim1();

                // Absent is enrolled minus present for each group.
                abs_tot_trim1=eff_to-pres_tot_trim1;
                gar_eff_trim1=dataElevesPclax.gar_eff_trim1();
                abs_gar_trim1=eff_gar-pres_gar_trim1;
                fil_eff_trim1=dataElevesPclax.fil_eff_trim1();
                abs_fil_trim1=eff_fil-pres_fil_trim1;
                tot_eff_trim1=dataElevesPclax.tot_eff_trim1();
                pourc_gar_trim1=calPourc(pres_gar_trim1,gar_eff_trim1);
                pourc_fil_trim1=calPourc(pres_fil_trim1,fil_eff_trim1);
                pourc_tot_trim1=calPourc(pres_tot_trim1,tot_eff_trim1);
            }

            // Evaluation 2 uses the *_trim2 counts with the same arithmetic.
            if(numero_eva==2)
            {
                pres_gar_trim1=dataElevesPclax.Present_gar_trim2();
                pres_fil_trim1=dataElevesPclax.Present_fil_trim2();
                pres_tot_trim1=dataElevesPclax.Present_tot_trim2();

                abs_gar_trim1=eff_gar-pres_gar_trim1;
                abs_fil_trim1=eff_fil-pres_fil_trim1;
                abs_tot_trim1=eff_to-pres_tot_trim1;

                gar_eff_trim1=dataElevesPclax.gar_eff_trim2();
                fil_eff_trim1=dataElevesPclax.fil_eff_trim2();
                tot_eff_trim1=dataElevesPclax.tot_eff_trim2();

                pourc_gar_trim1=calPourc(pres_gar_trim1,gar_eff_trim1);
                pourc_fil_trim1=calPourc(pres_fil_trim1,fil_eff_trim1);
                pourc_tot_trim1=calPourc(pres_tot_trim1,tot_eff_trim1);
            }

            if(numero_eva==3)
            {
                pres_gar_trim1=dataElevesPclax.Present_gar_trim3();
                pres_fil_trim1=dataElevesPclax.Present_fil_trim3();
                pres_tot_trim1=dataElevesPclax.Present_tot_trim3();

                abs_gar_trim1=eff_gar-pres_gar_trim1;
                abs_fil_trim1=eff_fil-pres_fil_trim1;
                abs_tot_trim1=eff_to-pres_tot_trim1;

                gar_eff_trim1=dataElevesPclax.gar_eff_trim3();
                fil_eff_trim1=dataElevesPclax.fil_eff_trim3();
                tot_eff_trim1=dataElevesPclax.tot_eff_trim3();

                pourc_gar_trim1=calPourc(pres_gar_trim1,gar_eff_trim1);
                pourc_fil_trim1=calPourc(pres_fil_trim1,fil_eff_trim1);
                pourc_tot_trim1=calPourc(pres_tot_trim1,tot_eff_trim1);
            }

            // Evaluation 4 uses the *_trim4 counts.
            if(numero_eva==4)
            {
                pres_gar_trim1=dataElevesPclax.Present_gar_trim4();
                pres_fil_trim1=dataElevesPclax.Present_fil_trim4();
                pres_tot_trim1=dataElevesPclax.Present_tot_trim4();

                abs_gar_trim1=eff_gar-pres_gar_trim1;
                abs_fil_trim1=eff_fil-pres_fil_trim1;
                abs_tot_trim1=eff_to-pres_tot_trim1;

                gar_eff_trim1=dataElevesPclax.gar_eff_trim4();
                fil_eff_trim1=dataElevesPclax.fil_eff_trim4();
                tot_eff_trim1=dataElevesPclax.tot_eff_trim4();

                pourc_gar_trim1=calPourc(pres_gar_trim1,gar_eff_trim1);
                pourc_fil_trim1=calPourc(pres_fil_trim1,fil_eff_trim1);
                pourc_tot_trim1=calPourc(pres_tot_trim1,tot_eff_trim1);
            }

            paragraphx=new Paragraph();
            paragraphx.setAlignment(Element.ALIGN_CENTER);

            // Seven equal columns at 80 % width; one header row and three data rows of seven
            // cells.
            table=new PdfPTable(7);
            table.setWidthPercentage(80);
            // Empty corner cell above the row labels.
            ajoutCell_nbordv(table);
            ajoutCell__bcf(table,"INSCRITS",1,BaseColor.GRAY,Foxbold);
            ajoutCell__bcf(table,"PRESENTS",1,BaseColor.GRAY,Foxbold);
            ajoutCell__bcf(table,"ABSENTS",1,BaseColor.GRAY,Foxbold);
            ajoutCell__bcf(table,"ADMIS",1,BaseColor.GRAY,Foxbold);
            ajoutCell__bcf(table,"% ADMIS",1,BaseColor.GRAY,Foxbold);
            ajoutCell__bcf(table,"OBS",1,BaseColor.GRAY,Foxbold);
            ajoutCell__bcf(table,"GARCONS",1,BaseColor.GRAY,Foxbold10);
            ajoutCell__bcf(table,String.valueOf(eff_gar),1,null,Foxbold10);
            ajoutCell__bcf(table,String.valueOf(pres_gar_trim1),1,null,Foxbold10);
            ajoutCell__bcf(table,String.valueOf(abs_gar_trim1),1,null,Foxbold10);
            ajoutCell__bcf(table,String.valueOf(gar_eff_trim1),1,null,Foxbold10);
            ajoutCell__bcf(table,pourc_gar_trim1,1,null,Foxbold10);
            ajoutCell__bcf(table,"",1,null,Foxbold10);
            ajoutCell__bcf(table,"FILLES",1,BaseColor.GRAY,Foxbold10);
            ajoutCell__bcf(table,String.valueOf(eff_fil),1,null,Foxbold10);
            ajoutCell__bcf(table,String.valueOf(pres_fil_trim1),1,null,Foxbold10);
            ajoutCell__bcf(table,String.valueOf(abs_fil_trim1),1,null,Foxbold10);
            ajoutCell__bcf(table,String.valueOf(fil_eff_trim1),1,null,Foxbold10);
            ajoutCell__bcf(table,pourc_fil_trim1,1,null,Foxbold10);
            ajoutCell__bcf(table,"",1,null,Foxbold10);
            ajoutCell__bcf(table,"TOTAL",1,BaseColor.GRAY,Foxbold10);
            ajoutCell__bcf(table,String.valueOf(eff_to),1,null,Foxbold10);
            ajoutCell__bcf(table,String.valueOf(pres_tot_trim1),1,null,Foxbold10);
            ajoutCell__bcf(table,String.valueOf(abs_tot_trim1),1,null,Foxbold10);
            ajoutCell__bcf(table,String.valueOf(tot_eff_trim1),1,null,Foxbold10);
            ajoutCell__bcf(table,pourc_tot_trim1,1,null,Foxbold10);
            ajoutCell__bcf(table,"",1,null,Foxbold10);
            paragraphx.add(table);
            document.add(paragraphx);
            separerLine(document);
            ajoutTitre(document,"RELEVE DE NOTES",1,Fox18);
            separerLine(document);

            paragraphx=new Paragraph();
            // Eleven columns; every pupil row must add eleven cells.
            PdfPTable table1=new PdfPTable(11);
            table1.setWidthPercentage(100);
            // Widths 5, 12 and 36 sum to 53, the label width of the summary table, so its counts
            // sit under EXPL T, E. MIL, ORTHO, MATH and EPS.
            table1.setWidths(new int[]{5,12,36,6,6,6,6,6,6,6,5});
            ajoutCell__bcf(table1,"N°",1,BaseColor.GRAY,Foxbold10);
            // MATRICULE comes second, so each row adds the matricule before the name.
            ajoutCell__bcf(table1,"MATRICULE",1,BaseColor.GRAY,Foxbold10);
            ajoutCell__bcf(table1,"NOM ET PRENOMS",0,BaseColor.GRAY,Foxbold10);
            ajoutCell__bcf(table1,"EXPL T",1,BaseColor.GRAY,Foxbold10);
            ajoutCell__bcf(table1,"E. MIL",1,BaseColor.GRAY,Foxbold10);
            ajoutCell__bcf(table1,"ORTHO",1,BaseColor.GRAY,Foxbold10);
            ajoutCell__bcf(table1,"MATH",1,BaseColor.GRAY,Foxbold10);
            ajoutCell__bcf(table1,"EPS",1,BaseColor.GRAY,Foxbold10);
            ajoutCell__bcf(table1,"TOT",1,BaseColor.GRAY,Foxbold10);
            ajoutCell__bcf(table1,"MOY",1,BaseColor.GRAY,Foxbold10);
            ajoutCell__bcf(table1,"OBS",1,BaseColor.GRAY,Foxbold10);




            // RangEva_1 is the fallback; it is replaced for numero_eva 1 to 4 and closed when
            // replaced.
            mCursor=dataElevesPclax.RangEva_1();
            Cursor curseurDefaut = mCursor;

            // alphab 2 selects the ranking cursors.
            if (numero_eva==1 && alphab==2)
            {
                mCursor=dataElevesPclax.RangEva_1();
            }
            if (numero_eva==2 && alphab==2)
            {
                mCursor=dataElevesPclax.RangEva_2();
            }
            if (numero_eva==3 && alphab==2)
            {
                mCursor=dataElevesPclax.RangEva_3();
            }
            if (numero_eva==4 && alphab==2)
            {
                mCursor=dataElevesPclax.RangEva_4();
            }

            // alphab 1 selects the alphabetical *_al cursors.
            if (numero_eva==1 && alphab==1)
            {
                mCursor=dataElevesPclax.RangEva_1_al();
            }
            if (numero_eva==2 && alphab==1)
            {
                mCursor=dataElevesPclax.RangEva_2_al();
            }
            if (numero_eva==3 && alphab==1)
            {
                mCursor=dataElevesPclax.RangEva_3_al();
            }
            if (numero_eva==4 && alphab==1)
            {
                mCursor=dataElevesPclax.RangEva_4_al();
            }
            // Reference comparison: a second RangEva_1 cursor is a different object, so the first
            // is closed.
            if (mCursor != curseurDefaut) curseurDefaut.close();

            // An empty cursor skips the loop and leaves only the header row.
            mCursor.moveToFirst();
            // i is incremented at the end of each row, so numrd1 = i + 1 is the printed number.
            int i=0;
            while (!mCursor.isAfterLast())
            {
                // Each branch loads the chosen evaluation's columns into the eva1_* fields; the
                // matricule read here is printed in this layout.
                if(numero_eva==1)
                {
                    eva_nomprenoms_v=   mCursor.getString(mCursor.getColumnIndex("nomprenoms_eleve"));
                    eva_sexe_v=         mCursor.getString(mCursor.getColumnIndex("sexe"));
                    eva_lieu_v=         mCursor.getString(mCursor.getColumnIndex("lieu_naissance"));
                    eva_date_v=         mCursor.getString(mCursor.getColumnIndex("date_naissance"));
                    eva_photo_v=        mCursor.getString(mCursor.getColumnIndex("photo"));
                    eva_matri_v=        mCursor.getString(mCursor.getColumnIndex("matricule"));

                    eva1_expl_tex=    mCursor.getDouble(mCursor.getColumnIndex("eva1_expl_tex"));
                    eva1_eveil_mil=    mCursor.getDouble(mCursor.getColumnIndex("eva1_eveil_mil"));
                    eva1_expr_ecrite=    mCursor.getDouble(mCursor.getColumnIndex("eva1_expr_ecrite"));
                    eva1_orthographe=    mCursor.getDouble(mCursor.getColumnIndex("eva1_orthographe"));
                    eva1_mathematique=    mCursor.getDouble(mCursor.getColumnIndex("eva1_mathematique"));
                    eva1_copie=    mCursor.getDouble(mCursor.getColumnIndex("eva1_copie"));
                    eva1_lecture=    mCursor.getDouble(mCursor.getColumnIndex("eva1_lecture"));
                    eva1_dessin=    mCursor.getDouble(mCursor.getColumnIndex("eva1_dessin"));
                    eva1_graphisme=    mCursor.getDouble(mCursor.getColumnIndex("eva1_graphisme"));
                    eva1_eps=    mCursor.getDouble(mCursor.getColumnIndex("eva1_eps"));
                    eva1_edhc=    mCursor.getDouble(mCursor.getColumnIndex("eva1_edhc"));
                    eva1_chant=    mCursor.getDouble(mCursor.getColumnIndex("eva1_chant"));
                    eva1_poesie=    mCursor.getDouble(mCursor.getColumnIndex("eva1_poesie"));
                    eva1_total=    mCursor.getDouble(mCursor.getColumnIndex("eva1_total"));
                    eva1_rang=    mCursor.getInt(mCursor.getColumnIndex("eva1_rang"));
                    eva1_rang_t=    mCursor.getString(mCursor.getColumnIndex("eva1_rang_t"));
                    eva1_moy_1_v=    mCursor.getDouble(mCursor.getColumnIndex("eva1_moy"));
                    eva1_decision=    mCursor.getString(mCursor.getColumnIndex("eva1_decision"));
                }

                // Evaluation 2 reads the eva2_* columns.
                if(numero_eva==2)
                {
                    eva_nomprenoms_v=   mCursor.getString(mCursor.getColumnIndex("nomprenoms_eleve"));
                    eva_sexe_v=         mCursor.getString(mCursor.getColumnIndex("sexe"));
                    eva_lieu_v=         mCursor.getString(mCursor.getColumnIndex("lieu_naissance"));
                    eva_date_v=         mCursor.getString(mCursor.getColumnIndex("date_naissance"));
                    eva_photo_v=        mCursor.getString(mCursor.getColumnIndex("photo"));
                    eva_matri_v=        mCursor.getString(mCursor.getColumnIndex("matricule"));

                    eva1_expl_tex=    mCursor.getDouble(mCursor.getColumnIndex("eva2_expl_tex"));
                    eva1_eveil_mil=    mCursor.getDouble(mCursor.getColumnIndex("eva2_eveil_mil"));
                    eva1_expr_ecrite=    mCursor.getDouble(mCursor.getColumnIndex("eva2_expr_ecrite"));
                    eva1_orthographe=    mCursor.getDouble(mCursor.getColumnIndex("eva2_orthographe"));
                    eva1_mathematique=    mCursor.getDouble(mCursor.getColumnIndex("eva2_mathematique"));
                    eva1_copie=    mCursor.getDouble(mCursor.getColumnIndex("eva2_copie"));
                    eva1_lecture=    mCursor.getDouble(mCursor.getColumnIndex("eva2_lecture"));
                    eva1_dessin=    mCursor.getDouble(mCursor.getColumnIndex("eva2_dessin"));
                    eva1_graphisme=    mCursor.getDouble(mCursor.getColumnIndex("eva2_graphisme"));
                    eva1_eps=    mCursor.getDouble(mCursor.getColumnIndex("eva2_eps"));
                    eva1_edhc=    mCursor.getDouble(mCursor.getColumnIndex("eva2_edhc"));
                    eva1_chant=    mCursor.getDouble(mCursor.getColumnIndex("eva2_chant"));
                    eva1_poesie=    mCursor.getDouble(mCursor.getColumnIndex("eva2_poesie"));
                    eva1_total=    mCursor.getDouble(mCursor.getColumnIndex("eva2_total"));
                    eva1_rang=    mCursor.getInt(mCursor.getColumnIndex("eva2_rang"));
                    eva1_rang_t=    mCursor.getString(mCursor.getColumnIndex("eva2_rang_t"));
                    eva1_decision=    mCursor.getString(mCursor.getColumnIndex("eva2_decision"));
                    eva1_moy_1_v=    mCursor.getDouble(mCursor.getColumnIndex("eva2_moy"));
                }

                if(numero_eva==3)
                {
                    eva_nomprenoms_v=   mCursor.getString(mCursor.getColumnIndex("nomprenoms_eleve"));
                    eva_sexe_v=         mCursor.getString(mCursor.getColumnIndex("sexe"));
                    eva_lieu_v=         mCursor.getString(mCursor.getColumnIndex("lieu_naissance"));
                    eva_date_v=         mCursor.getString(mCursor.getColumnIndex("date_naissance"));
                    eva_photo_v=        mCursor.getString(mCursor.getColumnIndex("photo"));
                    eva_matri_v=        mCursor.getString(mCursor.getColumnIndex("matricule"));

                    eva1_expl_tex=    mCursor.getDouble(mCursor.getColumnIndex("eva3_expl_tex"));
                    eva1_eveil_mil=    mCursor.getDouble(mCursor.getColumnIndex("eva3_eveil_mil"));
                    eva1_expr_ecrite=    mCursor.getDouble(mCursor.getColumnIndex("eva3_expr_ecrite"));
                    eva1_orthographe=    mCursor.getDouble(mCursor.getColumnIndex("eva3_orthographe"));
                    eva1_mathematique=    mCursor.getDouble(mCursor.getColumnIndex("eva3_mathematique"));
                    eva1_copie=    mCursor.getDouble(mCursor.getColumnIndex("eva3_copie"));
                    eva1_lecture=    mCursor.getDouble(mCursor.getColumnIndex("eva3_lecture"));
                    eva1_dessin=    mCursor.getDouble(mCursor.getColumnIndex("eva3_dessin"));
                    eva1_graphisme=    mCursor.getDouble(mCursor.getColumnIndex("eva3_graphisme"));
                    eva1_eps=    mCursor.getDouble(mCursor.getColumnIndex("eva3_eps"));
                    eva1_edhc=    mCursor.getDouble(mCursor.getColumnIndex("eva3_edhc"));
                    eva1_chant=    mCursor.getDouble(mCursor.getColumnIndex("eva3_chant"));
                    eva1_poesie=    mCursor.getDouble(mCursor.getColumnIndex("eva3_poesie"));
                    eva1_total=    mCursor.getDouble(mCursor.getColumnIndex("eva3_total"));
                    eva1_rang=    mCursor.getInt(mCursor.getColumnIndex("eva3_rang"));
                    eva1_rang_t=    mCursor.getString(mCursor.getColumnIndex("eva3_rang_t"));
                    eva1_decision=    mCursor.getString(mCursor.getColumnIndex("eva3_decision"));
                    eva1_moy_1_v=    mCursor.getDouble(mCursor.getColumnIndex("eva3_moy"));
                }

                if(numero_eva==4)
                {
                    eva_nomprenoms_v=   mCursor.getString(mCursor.getColumnIndex("nomprenoms_eleve"));
                    eva_sexe_v=         mCursor.getString(mCursor.getColumnIndex("sexe"));
                    eva_lieu_v=         mCursor.getString(mCursor.getColumnIndex("lieu_naissance"));
                    eva_date_v=         mCursor.getString(mCursor.getColumnIndex("date_naissance"));
                    eva_photo_v=        mCursor.getString(mCursor.getColumnIndex("photo"));
                    eva_matri_v=        mCursor.getString(mCursor.getColumnIndex("matricule"));

                    eva1_expl_tex=    mCursor.getDouble(mCursor.getColumnIndex("eva4_expl_tex"));
                    eva1_eveil_mil=    mCursor.getDouble(mCursor.getColumnIndex("eva4_eveil_mil"));
                    eva1_expr_ecrite=    mCursor.getDouble(mCursor.getColumnIndex("eva4_expr_ecrite"));
                    eva1_orthographe=    mCursor.getDouble(mCursor.getColumnIndex("eva4_orthographe"));
                    eva1_mathematique=    mCursor.getDouble(mCursor.getColumnIndex("eva4_mathematique"));
                    eva1_copie=    mCursor.getDouble(mCursor.getColumnIndex("eva4_copie"));
                    eva1_lecture=    mCursor.getDouble(mCursor.getColumnIndex("eva4_lecture"));
                    eva1_dessin=    mCursor.getDouble(mCursor.getColumnIndex("eva4_dessin"));
                    eva1_graphisme=    mCursor.getDouble(mCursor.getColumnIndex("eva4_graphisme"));
                    eva1_eps=    mCursor.getDouble(mCursor.getColumnIndex("eva4_eps"));
                    eva1_edhc=    mCursor.getDouble(mCursor.getColumnIndex("eva4_edhc"));
                    eva1_chant=    mCursor.getDouble(mCursor.getColumnIndex("eva4_chant"));
                    eva1_poesie=    mCursor.getDouble(mCursor.getColumnIndex("eva4_poesie"));
                    eva1_total=    mCursor.getDouble(mCursor.getColumnIndex("eva4_total"));
                    eva1_rang=    mCursor.getInt(mCursor.getColumnIndex("eva4_rang"));
                    eva1_rang_t=    mCursor.getString(mCursor.getColumnIndex("eva4_rang_1"));
                    eva1_decision=    mCursor.getString(mCursor.getColumnIndex("eva4_decision"));
                    eva1_moy_1_v=    mCursor.getDouble(mCursor.getColumnIndex("eva4_moy"));
                }
                // numrd1 is the 1-based row number; the other locals copy the current fields for
                // printing.
                int numrd1= i+1;
                String nomrdb=eva_nomprenoms_v;
                String matrb=eva_matri_v;
                String decrb=eva1_decision;
                // The int casts feed the whole-number tests below.
                int exps=(int)eva1_expl_tex;
                int evem=(int)eva1_eveil_mil;
                int expr=(int)eva1_expr_ecrite;
                int orth=(int)eva1_orthographe;
                int math=(int)eva1_mathematique;
                int copi=(int)eva1_copie;
                int lect=(int)eva1_lecture;
                int dess=(int)eva1_dessin;
                int grap=(int)eva1_graphisme;
                int epsr=(int)eva1_eps;
                int edhc=(int)eva1_edhc;
                int chan=(int)eva1_chant;
                double poe=(double)eva1_poesie;
                int tot=(int)eva1_total;
                double moy=(double)eva1_moy_1_v;

                // Whole marks are shown without decimals, zero marks stay blank
                String exp_s=null;
                // For 15.0 the cast equals the mark and "15" is shown; for 12.75 the cast gives
                // 12, so "12.75" is shown; 0 stays blank.
                if(eva1_expl_tex==0)
                {
                    exp_s="";
                }else
                {
                    exp_s=(exps==eva1_expl_tex)? ""+exps:""+eva1_expl_tex;
                }

                String eveil_s=null;
                if(eva1_eveil_mil==0)
                {
                    eveil_s="";
                }else
                {
                    eveil_s=(evem==eva1_eveil_mil)? ""+evem:""+eva1_eveil_mil;
                }

                String expr_s=null;
                if(eva1_expr_ecrite==0)
                {
                    expr_s="";
                }else
                {
                    expr_s=(expr==eva1_expr_ecrite)? ""+expr:""+eva1_expr_ecrite;
                }

                String ortho_s=null;
                if(eva1_orthographe==0)
                {
                    ortho_s="";
                }else
                {
                    ortho_s=(orth==eva1_orthographe)? ""+orth:""+eva1_orthographe;
                }

                String math_s=null;
                if(eva1_mathematique==0)
                {
                    math_s="";
                }else
                {
                    math_s=(math==eva1_mathematique)? ""+math:""+eva1_mathematique;
                }

                String copie_s=null;
                if(eva1_copie==0)
                {
                    copie_s="";
                }else
                {
                    copie_s=(copi==eva1_copie)? ""+copi:""+eva1_copie;
                }

                String lecture_s=null;
                if(eva1_lecture==0)
                {
                    lecture_s="";
                }else
                {
                    lecture_s=(lect==eva1_lecture)? ""+lect:""+eva1_lecture;
                }

                String dessin_s=null;
                if(eva1_dessin==0)
                {
                    dessin_s="";
                }else
                {
                    dessin_s=(dess==eva1_dessin)? ""+dess:""+eva1_dessin;
                }

                String graph_s=null;
                if(eva1_graphisme==0)
                {
                    graph_s="";
                }else
                {
                    graph_s=(grap==eva1_graphisme)?""+grap:""+eva1_graphisme;
                }

                String eps_s=null;
                if(eva1_eps==0)
                {
                    eps_s="";
                }else
                {
                    eps_s=(epsr==eva1_eps)? ""+epsr:""+eva1_eps;
                }

                String edhc_s=null;
                if(eva1_edhc==0)
                {
                    edhc_s="";
                }else
                {
                    edhc_s=(edhc==eva1_edhc)? ""+edhc:""+eva1_edhc;
                }

                String chant_s=null;
                if(eva1_chant==0)
                {
                    chant_s="";
                }else
                {
                    chant_s=(chan==eva1_chant)?""+chan:""+eva1_chant;
                }

                // A total of 0 leaves TOT blank.
                String tot_s=null;
                if(eva1_total==0)
                {
                    tot_s="";
                }else
                {
                    tot_s=(tot==eva1_total)? ""+tot:""+eva1_total;
                }

                String moy_s=null;
                // Two-digit pattern, e.g. 8 becomes "08.00".
                DecimalFormat df =new DecimalFormat("00.00");
                   moy_s= df.format(eva1_moy_1_v);

                String numrd2=String.valueOf(numrd1);
                String nomr=nomrdb;
                String matr=matrb;
                String decr=decrb;

                // Eleven cells per pupil: number, matricule, name, five marks, total, average and
                // decision, matching the header row.
                ajoutCell__bcf(table1,numrd2,1,null,Foxbold10);
                // The matricule passes 0, so it is left-aligned in this table.
                ajoutCell__bcf(table1,matr,0,null,Foxbold10);
                ajoutCell__bcf(table1,nomr,0,null,Foxbold10);
                ajoutCell__bcf(table1,exp_s,1,null,Foxbold10);
                ajoutCell__bcf(table1,eveil_s,1,null,Foxbold10);
                ajoutCell__bcf(table1,ortho_s,1,null,Foxbold10);
                ajoutCell__bcf(table1,math_s,1,null,Foxbold10);
                ajoutCell__bcf(table1,eps_s,1,null,Foxbold10);
                ajoutCell__bcf(table1,tot_s,1,null,Foxbold10);
                ajoutCell__bcf(table1,moy_s,1,null,Foxbold10);
                ajoutCell__bcf(table1,decr,1,null,Foxbold10);

                // Both moveToNext and i++ run at the end of each row; i must advance so the second
                // list continues the numbering.
                mCursor.moveToNext();
                i++;


            }
            // Closed before the *_aln query is opened.
            mCursor.close();
            paragraphx.add(table1);
            document.add(paragraphx);

            separerLine(document);

            paragraphx=new Paragraph();
            // A new eleven-column table with the same widths; the previous one was already added
            // to the document.
            table1=new PdfPTable(11);
            table1.setWidthPercentage(100);
            table1.setWidths(new int[]{5,12,36,6,6,6,6,6,6,6,5});

            // The list under the grade table comes from the *_aln query of the same evaluation.
            if(numero_eva==1)
                mCursor=dataElevesPclax.RangEva_1_aln();
            if(numero_eva==2)
                mCursor=dataElevesPclax.RangEva_2_aln();
            if(numero_eva==3)
                mCursor=dataElevesPclax.RangEva_3_aln();
            if(numero_eva==4)
                mCursor=dataElevesPclax.RangEva_4_aln();

            // Only the number, matricule and name come from this cursor. The eight mark columns are
            // left empty, which still gives 3 + 8 = 11 cells per row.
            mCursor.moveToFirst();
            // Numbering continues after the rows of the first table
            while (!mCursor.isAfterLast())
            {
                // Name and matricule are read from each row of this list.
                eva_nomprenoms_v=   mCursor.getString(mCursor.getColumnIndex("nomprenoms_eleve"));
                eva_sexe_v=         mCursor.getString(mCursor.getColumnIndex("sexe"));
                eva_matri_v=        mCursor.getString(mCursor.getColumnIndex("matricule"));

                // i continues from the graded list, so 22 graded pupils give 23 for the first
                // entry here.
                int numrd1= i+1;
                String nomrdb=eva_nomprenoms_v;
                String matrb=eva_matri_v;


                String numrd2=String.valueOf(numrd1);
                String nomr=nomrdb;
                String matr=matrb;

                // Eleven cells per row: number, matricule, name and eight blanks.
                ajoutCell__bcf(table1,numrd2,1,null,Foxbold10);
                // The matricule passes 1 here, so it is centred in this list.
                ajoutCell__bcf(table1,matr,1,null,Foxbold10);
                ajoutCell__bcf(table1,nomr,0,null,Foxbold10);
                ajoutCell__bcf(table1,"",1,null,Foxbold10);
                ajoutCell__bcf(table1,"",1,null,Foxbold10);
                ajoutCell__bcf(table1,"",1,null,Foxbold10);
                ajoutCell__bcf(table1,"",1,null,Foxbold10);
                ajoutCell__bcf(table1,"",1,null,Foxbold10);
                ajoutCell__bcf(table1,"",1,null,Foxbold10);
                ajoutCell__bcf(table1,"",1,null,Foxbold10);
                ajoutCell__bcf(table1,"",1,null,Foxbold10);

                // Advancing both the cursor and i at the end of the body ends the loop and keeps
                // the numbering going.
                mCursor.moveToNext();
                i++;


            }
            mCursor.close();
            paragraphx.add(table1);
            document.add(paragraphx);


            // Eleven counts, each 0 until an evaluation block sets it; the summary prints the
            // expltex, evmilieu, OrthoG, MathG and eps counts.
            int 	nbAd_expltex=0;
            int 	nbAd_evmilieu=0;
            int 	nbAd_OrthoG=0;
            int 	nbAd_MathG=0;
            int 	nbAd_copie=0;
            int 	nbAd_lecture=0;
            int 	nbAd_dessin=0;
            int 	nbAd_graph=0;
            int 	nbAd_eps=0;
            int 	nbAd_edhc=0;
            int 	nbAd_chantP=0;

            // Evaluation 1 uses the *_trim1 queries.
            if(numero_eva==1)
            {
                nbAd_expltex=dataElevesPclax.nbAd_expltex_trim1();
                nbAd_evmilieu=dataElevesPclax.nbAd_evmilieu_trim1();
                nbAd_OrthoG=dataElevesPclax.nbAd_OrthoG_trim1();
                nbAd_MathG=dataElevesPclax.nbAd_MathG_trim1();
                nbAd_copie=dataElevesPclax.nbAd_copie_trim1();
                nbAd_lecture=dataElevesPclax.nbAd_lecture_trim1();
                nbAd_dessin=dataElevesPclax.nbAd_dessin_trim1();
                nbAd_graph=dataElevesPclax.nbAd_graph_trim1();
                nbAd_eps=dataElevesPclax.nbAd_eps_trim1();
                nbAd_edhc=dataElevesPclax.nbAd_edhc_trim1();
                nbAd_chantP=dataElevesPclax.nbAd_chantP_trim1();
            }
            if(numero_eva==2)
            {
                nbAd_expltex=dataElevesPclax.nbAd_expltex_trim2();
                nbAd_evmilieu=dataElevesPclax.nbAd_evmilieu_trim2();
                nbAd_OrthoG=dataElevesPclax.nbAd_OrthoG_trim2();
                nbAd_MathG=dataElevesPclax.nbAd_MathG_trim2();
                nbAd_copie=dataElevesPclax.nbAd_copie_trim2();
                nbAd_lecture=dataElevesPclax.nbAd_lecture_trim2();
                nbAd_dessin=dataElevesPclax.nbAd_dessin_trim2();
                nbAd_graph=dataElevesPclax.nbAd_graph_trim2();
                nbAd_eps=dataElevesPclax.nbAd_eps_trim2();
                nbAd_edhc=dataElevesPclax.nbAd_edhc_trim2();
                nbAd_chantP=dataElevesPclax.nbAd_chantP_trim2();
            }

            if(numero_eva==3)
            {
                nbAd_expltex=dataElevesPclax.nbAd_expltex_trim3();
                nbAd_evmilieu=dataElevesPclax.nbAd_evmilieu_trim3();
                nbAd_OrthoG=dataElevesPclax.nbAd_OrthoG_trim3();
                nbAd_MathG=dataElevesPclax.nbAd_MathG_trim3();
                nbAd_copie=dataElevesPclax.nbAd_copie_trim3();
                nbAd_lecture=dataElevesPclax.nbAd_lecture_trim3();
                nbAd_dessin=dataElevesPclax.nbAd_dessin_trim3();
                nbAd_graph=dataElevesPclax.nbAd_graph_trim3();
                nbAd_eps=dataElevesPclax.nbAd_eps_trim3();
                nbAd_edhc=dataElevesPclax.nbAd_edhc_trim3();
                nbAd_chantP=dataElevesPclax.nbAd_chantP_trim3();
            }

            if(numero_eva==4)
            {
                nbAd_expltex=dataElevesPclax.nbAd_expltex_trim4();
                nbAd_evmilieu=dataElevesPclax.nbAd_evmilieu_trim4();
                nbAd_OrthoG=dataElevesPclax.nbAd_OrthoG_trim4();
                nbAd_MathG=dataElevesPclax.nbAd_MathG_trim4();
                nbAd_copie=dataElevesPclax.nbAd_copie_trim4();
                nbAd_lecture=dataElevesPclax.nbAd_lecture_trim4();
                nbAd_dessin=dataElevesPclax.nbAd_dessin_trim4();
                nbAd_graph=dataElevesPclax.nbAd_graph_trim4();
                nbAd_eps=dataElevesPclax.nbAd_eps_trim4();
                nbAd_edhc=dataElevesPclax.nbAd_edhc_trim4();
                nbAd_chantP=dataElevesPclax.nbAd_chantP_trim4();
            }

            // Each percentage uses the total present as base; 27 of 36 present gives "75.00".
            String pourc_ptex_trim1=calPourc(pres_tot_trim1,nbAd_expltex);
            String pourc_pevmil_trim1=calPourc(pres_tot_trim1,nbAd_evmilieu);
            String pourc_orthoG_trim1=calPourc(pres_tot_trim1,nbAd_OrthoG);
            String pourc_MathG_trim1=calPourc(pres_tot_trim1,nbAd_MathG);
            String pourc_copi_trim1=calPourc(pres_tot_trim1,nbAd_copie);
            String pourc_lect_trim1=calPourc(pres_tot_trim1,nbAd_lecture);
            String pourc_desi_trim1=calPourc(pres_tot_trim1,nbAd_dessin);
            String pourc_grap_trim1=calPourc(pres_tot_trim1,nbAd_graph);
            String pourc_eps_trim1=calPourc(pres_tot_trim1,nbAd_eps);
            String pourc_edhc_trim1=calPourc(pres_tot_trim1,nbAd_edhc);
            String pourc_chtP_trim1=calPourc(pres_tot_trim1,nbAd_chantP);

            // Separator before the discipline summary.
            separerLine(document);
            paragraphx=new Paragraph();
            // Nine columns: label, five counts and three blanks; the widths sum to 100.
            PdfPTable table2=new PdfPTable(9);
            table2.setWidthPercentage(100);
            table2.setWidths(new int[]{53,6,6,6,6,6,6,6,5});
            // The count row follows the grade column order EXPL T, E. MIL, ORTHO, MATH, EPS.
            ajoutCell__bcf(table2,"NOMBRE D'ELEVES AYANT LA MOYENNE PAR DISCIPLINE",0,null,Foxbold);
            ajoutCell__bcf(table2,String.valueOf(nbAd_expltex),1,null,Foxbold10);
            ajoutCell__bcf(table2,String.valueOf(nbAd_evmilieu),1,null,Foxbold10);
            ajoutCell__bcf(table2,String.valueOf(nbAd_OrthoG),1,null,Foxbold10);
            ajoutCell__bcf(table2,String.valueOf(nbAd_MathG),1,null,Foxbold10);
            // The EPS count follows mathematics to match the grade table.
            ajoutCell__bcf(table2,String.valueOf(nbAd_eps),1,null,Foxbold10);
            ajoutCell__bcf(table2,"",1,null,Foxbold10);
            ajoutCell__bcf(table2,"",1,null,Foxbold10);
            ajoutCell__bcf(table2,"",1,null,Foxbold10);
            ajoutCell__bcf(table2,"% PAR DISCIPLINE",0,null,Foxbold);
            ajoutCell__bcf(table2,pourc_ptex_trim1,1,null,Foxbold10);
            ajoutCell__bcf(table2,pourc_pevmil_trim1,1,null,Foxbold10);
            ajoutCell__bcf(table2,pourc_orthoG_trim1,1,null,Foxbold10);
            ajoutCell__bcf(table2,pourc_MathG_trim1,1,null,Foxbold10);
            ajoutCell__bcf(table2,pourc_eps_trim1,1,null,Foxbold10);
            ajoutCell__bcf(table2,"",1,null,Foxbold10);
            ajoutCell__bcf(table2,"",1,null,Foxbold10);
            ajoutCell__bcf(table2,"",1,null,Foxbold10);
            paragraphx.add(table2);
            document.add(paragraphx);

            // Date line in the right column, after two empty cells.
            separerLine(document);
            paragraphx=new Paragraph();
            PdfPTable table3=new PdfPTable(3);
            table3.setWidthPercentage(100);
            table3.setWidths(new int[]{30,30,40});
            ajoutCell_nbordv(table3);
            ajoutCell_nbordv(table3);
            ajoutCell_nbordv_cf(table3,"Fait a........................................................le..../..../20....",Foxbold);
            paragraphx.add(table3);
            document.add(paragraphx);

            // Signature titles at 30/40/30 in one row.
            separerLine(document);
            paragraphx=new Paragraph();
            table3=new PdfPTable(3);
            table3.setWidthPercentage(100);
            table3.setWidths(new int[]{30,40,30});
            ajoutCell_nbordv_cf(table3,"LE MAITRE",Foxbold);
            ajoutCell_nbordv_cf(table3,"LE DIRECTEUR",Foxbold);
            ajoutCell_nbordv_cf(table3,"LE CHEF DE CIRCONSCRIPTION",Foxbold);
            paragraphx.add(table3);
            document.add(paragraphx);


            // Closing the document finishes the PDF; the toast shows its path.
            document.close();
            Toast.makeText(getApplicationContext(), dir, Toast.LENGTH_SHORT).show();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (DocumentException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }



    //FILE MGA

    public void createPdf_mga(String destination) {
        // Builds the annual average report at destination from each pupil's four evaluation
        // averages. The header shows MGA instead of an evaluation number, the statistics table
        // fills only the enrolled counts, and the averages table derives M1, M2, TOT and MGA per
        // pupil with CalM1, CalM2, CalTOT and CalMGA. SynpdfTask_trim5 calls it with numero_eva 5.
        if (new File(destination).exists()) {
            new File(destination).delete();
        }

        // Checked iText and I/O exceptions are caught at the end and printed.
        try {
            // Header values copied into locals; ideva is not printed, since the date line ends
            // with MGA.
            String idr = Drenetf;
            String idi = Iepp;
            String ide = Ecolef;
            String ida = Anneescol;
            String idd = Datexx;
            String idcl = classe_tenue;
            String ideva = "" + numero_eva;

            // Document() starts at A4; the writer is attached before open().
            Document document = new Document();
            PdfWriter.getInstance(document, new FileOutputStream(destination));
            document.open();
            document.setPageSize(PageSize.A4);
            document.addCreationDate();
            document.addAuthor("Pluton Clax 1");
            document.addCreator("Pluton Clax 1");

            //Font Syle
            BaseFont bf = BaseFont.createFont("assets/fonts/BRLNSB.TTF", "ISO-8859-1", true);
            // Same three asset fonts and ISO-8859-1 encoding as the other builders, embedded
            // through the true argument.
            BaseFont bf1 = BaseFont.createFont("assets/fonts/BRLNSDB.TTF", "ISO-8859-1", true);
            BaseFont bf3 = BaseFont.createFont("assets/fonts/BRLNSR.TTF", "ISO-8859-1", true);

            // 18 pt for titles, 8 pt for header text and column titles, 10 pt for table bodies.
            Font fon = new Font(bf, 18.0f, Font.NORMAL, BaseColor.BLACK);
            Font fontp1 = new Font(bf1, 8.0f, Font.NORMAL, BaseColor.BLACK);
            Font fontpg = new Font(bf3, 10.0f, Font.NORMAL, BaseColor.BLACK);

            paragraphx = new Paragraph();
            paragraphx.setAlignment(Paragraph.ALIGN_CENTER);

            // Header layout 45/10/45, filled three cells per row.
            PdfPTable table = new PdfPTable(3);
            table.setWidthPercentage(100);
            table.setWidths(new int[]{45, 10, 45});

            ajoutCell_nbordv_cf(table, "MINISTERE DE L'EDUCATION NATIONALE", fontp1);
            ajoutCell_nbordv(table);
            ajoutCell_nbordv_cf(table, "REPUBLIQUE DE COTE D'IVOIRE", fontp1);
            //About region
            ajoutCell_nbordv_c(table, "-----------");
            ajoutCell_nbordv(table);
            ajoutCell_nbordv_c(table, "-----------");
            ajoutCell_nbordv_cf(table, "DIRECTION REGIONALE DE " + idr, fontp1);

            ajoutCell_nbordv(table);
            ajoutCell_nbordv_cf(table, "Union - Discipline - Travail", fontp1);
            //About inspection
            ajoutCell_nbordv_c(table, "-----------");
            ajoutCell_nbordv(table);
            ajoutCell_nbordv_c(table, "-----------");
            ajoutCell_nbordv_cf(table, "INSPECTION DE L'ENSEIGNEMENT PRESCOLAIRE ET PRIMAIRE DE " + idi, fontp1);
            ajoutCell_nbordv(table);
            ajoutCell_nbordv_cf(table, "ANNEE SCOLAIRE: " + ida, fontp1);
            ajoutCell_nbordv_cf(table, "ECOLE: " + ide + "   COURS: " + idcl, fontp1);
            ajoutCell_nbordv(table);
            // The last header cell shows the date followed by MGA.
            ajoutCell_nbordv_cf(table, "DATE: " + idd + "   MGA", fontp1);

            paragraphx.add(table);
            document.add(paragraphx);

            separerLine(document);

            ajoutTitre(document, "STATISTIQUES", 1, fon);

            separerLine(document);

            int t_eva_gar;
            int t_eva_fil;
            int t_eva_tot;

            int t00_gar;
            int t00_fil;
            int t00_tot;

            int eff_to;
            int eff_gar;
            int eff_fil;

            // Enrolled counts are the only statistics printed in this report.
            eff_to = dataElevesPclax.eff_to();
            eff_gar = dataElevesPclax.eff_gar();
            eff_fil = dataElevesPclax.eff_fil();

            if (numero_eva == 1) {
                t_eva_gar = dataElevesPclax.Present_gar_trim1();
                t_eva_fil = dataElevesPclax.Present_fil_trim1();
                t_eva_tot = dataElevesPclax.Present_tot_trim1();
                t00_gar = dataElevesPclax.gar_eff_trim1();
                t00_fil = dataElevesPclax.fil_eff_trim1();
                t00_tot = dataElevesPclax.tot_eff_trim1();

                String z0_1 = calPourc(t_eva_gar, t00_gar);
                String z0_2 = calPourc(t_eva_fil, t00_fil);
                String z0_3 = calPourc(t_eva_tot, t00_tot);
            }

            if (numero_eva == 2) {
                t_eva_gar = dataElevesPclax.Present_gar_trim2();
                t_eva_fil = dataElevesPclax.Present_fil_trim2();
                t_eva_tot = dataElevesPclax.Present_tot_trim2();
                t00_gar = dataElevesPclax.gar_eff_trim2();
                t00_fil = dataElevesPclax.fil_eff_trim2();
                t00_tot = dataElevesPclax.tot_eff_trim2();

                String z0_1 = calPourc(t_eva_gar, t00_gar);
                String z0_2 = calPourc(t_eva_fil, t00_fil);
                String z0_3 = calPourc(t_eva_tot, t00_tot);
            }

            if (numero_eva == 3) {
                t_eva_gar = dataElevesPclax.Present_gar_trim3();
                t_eva_fil = dataElevesPclax.Present_fil_trim3();
                t_eva_tot = dataElevesPclax.Present_tot_trim3();
                t00_gar = dataElevesPclax.gar_eff_trim3();
                t00_fil = dataElevesPclax.fil_eff_trim3();
                t00_tot = dataElevesPclax.tot_eff_trim3();

                String z0_1 = calPourc(t_eva_gar, t00_gar);
                String z0_2 = calPourc(t_eva_fil, t00_fil);
                String z0_3 = calPourc(t_eva_tot, t00_tot);
            }

            if (numero_eva == 4) {
                t_eva_gar = dataElevesPclax.Present_gar_trim4();
                t_eva_fil = dataElevesPclax.Present_fil_trim4();
                t_eva_tot = dataElevesPclax.Present_tot_trim4();
                t00_gar = dataElevesPclax.gar_eff_trim4();
                t00_fil = dataElevesPclax.fil_eff_trim4();
                t00_tot = dataElevesPclax.tot_eff_trim4();

                String z0_1 = calPourc(t_eva_gar, t00_gar);
                String z0_2 = calPourc(t_eva_fil, t00_fil);
                String z0_3 = calPourc(t_eva_tot, t00_tot);
            }

            // numero_eva 5, set by both MGA choices, reads the counts of evaluation 4.
            if (numero_eva == 5) {
                t_eva_gar = dataElevesPclax.Present_gar_trim4();
                t_eva_fil = dataElevesPclax.Present_fil_trim4();
                t_eva_tot = dataElevesPclax.Present_tot_trim4();
                t00_gar = dataElevesPclax.gar_eff_trim4();
                t00_fil = dataElevesPclax.fil_eff_trim4();
                t00_tot = dataElevesPclax.tot_eff_trim4();

                String z0_1 = calPourc(t_eva_gar, t00_gar);
                String z0_2 = calPourc(t_eva_fil, t00_fil);
                String z0_3 = calPourc(t_eva_tot, t00_tot);
            }

            paragraphx = new Paragraph();
            paragraphx.setAlignment(Paragraph.ALIGN_CENTER);

            // Seven columns as in the other statistics tables; each data row adds a label, the
            // enrolled count and five empty cells so it keeps seven cells.
            PdfPTable table1 = new PdfPTable(7);
            table1.setWidthPercentage(80);
            ajoutCell_nbordv(table1);
            ajoutCell__bcf(table1, "INSCRITS", 1, BaseColor.GRAY, fontp1);
            ajoutCell__bcf(table1, "PRESENTS", 1, BaseColor.GRAY, fontp1);
            ajoutCell__bcf(table1, "ABSENTS", 1, BaseColor.GRAY, fontp1);
            ajoutCell__bcf(table1, "ADMIS", 1, BaseColor.GRAY, fontp1);
            ajoutCell__bcf(table1, "% ADMIS", 1, BaseColor.GRAY, fontp1);
            ajoutCell__bcf(table1, "OBS", 1, BaseColor.GRAY, fontp1);

            ajoutCell__bcf(table1, "GARCONS", 1, BaseColor.GRAY, fontpg);
            // The enrolled count is the one value printed on each data row.
            ajoutCell__bcf(table1, String.valueOf(eff_gar), 1, null, fontpg);
            //PRESENT GAR
            ajoutCell__bcf(table1, "", 1, null, fontpg);
            //ABSENT GAR
            ajoutCell__bcf(table1, "", 1, null, fontpg);
            //ADMIS GAR
            ajoutCell__bcf(table1, "", 1, null, fontpg);
            //POURCENTAGE ADMIS
            ajoutCell__bcf(table1, "", 1, null, fontpg);
            //OBS
            ajoutCell__bcf(table1, "", 1, null, fontpg);

            ajoutCell__bcf(table1, "FILLES", 1, BaseColor.GRAY, fontpg);
            ajoutCell__bcf(table1, String.valueOf(eff_fil), 1, null, fontpg);
            //PRESENT FIL
            ajoutCell__bcf(table1, "", 1, null, fontpg);
            //ABSENT FIL
            ajoutCell__bcf(table1, "", 1, null, fontpg);
            //ADMIS FIL
            ajoutCell__bcf(table1, "", 1, null, fontpg);
            //POURCENTAGE ADMIS
            ajoutCell__bcf(table1, "", 1, null, fontpg);
            //OBS
            ajoutCell__bcf(table1, "", 1, null, fontpg);

            ajoutCell__bcf(table1, "TOTAL", 1, BaseColor.GRAY, fontpg);
            ajoutCell__bcf(table1, String.valueOf(eff_to), 1, null, fontpg);
            //PRESENT TOT
            ajoutCell__bcf(table1, "", 1, null, fontpg);
            //ABSENT TOT
            ajoutCell__bcf(table1, "", 1, null, fontpg);
            //ADMIS TOT
            ajoutCell__bcf(table1, "", 1, null, fontpg);
            //POURCENTAGE ADMIS
            ajoutCell__bcf(table1, "", 1, null, fontpg);
            //OBS
            ajoutCell__bcf(table1, "", 1, null, fontpg);

            paragraphx.add(table1);
            document.add(paragraphx);

            separerLine(document);

            // Title of the averages section.
            ajoutTitre(document, "RELEVE DES MOYENNES", 1, fon);

            separerLine(document);

            paragraphx = new Paragraph();

            // Eleven columns; the widths sum to 100.
            PdfPTable table5 = new PdfPTable(11);
            table5.setWidthPercentage(100);
            table5.setWidths(new int[]{5, 38, 6, 6, 6, 6, 6, 6, 8, 6, 7});

            // Header order: N°, name, C1, C2, C3, M1, C4, M2, TOT, MGA, OBS.
            ajoutCell__bcf(table5, "N°", 1, BaseColor.GRAY, fontpg);
            ajoutCell__bcf(table5, "NOM ET PRENOMS", 0, BaseColor.GRAY, fontpg);
            ajoutCell__bcf(table5, "C1", 1, BaseColor.GRAY, fontpg);
            ajoutCell__bcf(table5, "C2", 1, BaseColor.GRAY, fontpg);
            ajoutCell__bcf(table5, "C3", 1, BaseColor.GRAY, fontpg);
            ajoutCell__bcf(table5, "M1", 1, BaseColor.GRAY, fontpg);
            ajoutCell__bcf(table5, "C4", 1, BaseColor.GRAY, fontpg);
            ajoutCell__bcf(table5, "M2", 1, BaseColor.GRAY, fontpg);
            ajoutCell__bcf(table5, "TOT", 1, BaseColor.GRAY, fontpg);
            ajoutCell__bcf(table5, "MGA", 1, BaseColor.GRAY, fontpg);
            ajoutCell__bcf(table5, "OBS", 1, BaseColor.GRAY, fontpg);

            // RangMga is the fallback; for numero_eva 5 it is replaced by a new ranking cursor or
            // by RangMga_al for alphabetical order.
            mCursor = dataElevesPclax.RangMga();
            Cursor curseurDefaut = mCursor;
            if (numero_eva == 5 && alphab == 2) {
                mCursor = dataElevesPclax.RangMga();
            }

            if (numero_eva == 5 && alphab == 1) {
                mCursor = dataElevesPclax.RangMga_al();
            }
            // Reference comparison, so the fallback is closed whenever a new cursor took its
            // place.
            if (mCursor != curseurDefaut) curseurDefaut.close();

            // zrang numbers the rows and continues into the second list.
            int zrang = 0;

            // An empty cursor skips the loop, leaving only the header row.
            mCursor.moveToFirst();
            while (!mCursor.isAfterLast()) {
                eva_nomprenoms_v = mCursor.getString(mCursor.getColumnIndex("nomprenoms_eleve"));
                eva_sexe_v = mCursor.getString(mCursor.getColumnIndex("sexe"));
                eva_lieu_v = mCursor.getString(mCursor.getColumnIndex("lieu_naissance"));
                eva_date_v = mCursor.getString(mCursor.getColumnIndex("date_naissance"));
                eva_photo_v = mCursor.getString(mCursor.getColumnIndex("photo"));
                eva_matri_v = mCursor.getString(mCursor.getColumnIndex("matricule"));
                // The four evaluation averages are read from the eva1_moy to eva4_moy columns.
                eva1_moy_1_v = mCursor.getDouble(mCursor.getColumnIndex("eva1_moy"));
                eva2_moy_1_v = mCursor.getDouble(mCursor.getColumnIndex("eva2_moy"));
                eva3_moy_1_v = mCursor.getDouble(mCursor.getColumnIndex("eva3_moy"));
                eva4_moy_1_v = mCursor.getDouble(mCursor.getColumnIndex("eva4_moy"));


                // Worked row: C1 = 12, C2 = 10, C3 = 14 and C4 = 11 give M1 = 12, M2 = 22, TOT =
                // 34 and MGA = 34 / 3 = 11.33, the formula printed below the tables.
                C1x = eva1_moy_1_v;
                C2x = eva2_moy_1_v;
                C3x = eva3_moy_1_v;
                C4x = eva4_moy_1_v;

                // Order matters: M1 and M2 feed TOT, and TOT feeds MGA.
                M1x = CalM1(C1x, C2x, C3x);
                M2x = CalM2(C4x);
                TOTx = CalTOT(M1x, M2x);
                MGAxx = CalMGA(TOTx);

                // Incremented before printing, so the first row shows 1.
                zrang = zrang + 1;

                String col1 = String.valueOf(zrang);
                String col2 = eva_nomprenoms_v;
                // Every value is printed with two decimals, zero included, so an average of 0
                // shows as "00.00".
                DecimalFormat df0 = new DecimalFormat("00.00");

                String col3 = df0.format(C1x);
                String col4 = df0.format(C2x);
                String col5 = df0.format(C3x);
                String col6 = df0.format(C4x);
                String col7 = df0.format(M1x);
                String col8 = df0.format(M2x);
                String col9 = df0.format(TOTx);
                String col10 = df0.format(MGAxx);

                // Eleven cells per row, the last one an empty OBS cell.
                ajoutCell__bcf(table5, col1, 1, null, fontpg);
                ajoutCell__bcf(table5, col2, 0, null, fontpg);
                ajoutCell__bcf(table5, col3, 1, null, fontpg);
                ajoutCell__bcf(table5, col4, 1, null, fontpg);
                ajoutCell__bcf(table5, col5, 1, null, fontpg);
                // col7 (M1) is added before col6 (C4) to follow the C3, M1, C4, M2 header order.
                ajoutCell__bcf(table5, col7, 1, null, fontpg);
                ajoutCell__bcf(table5, col6, 1, null, fontpg);
                ajoutCell__bcf(table5, col8, 1, null, fontpg);
                ajoutCell__bcf(table5, col9, 1, null, fontpg);
                ajoutCell__bcf(table5, col10, 1, null, fontpg);
                ajoutCell__bcf(table5, "", 1, null, fontpg);

                // The advance at the end of the body ends the loop.
                mCursor.moveToNext();
            }

            // Closed before the RangMga_aln query is opened.
            mCursor.close();

            paragraphx.add(table5);
            document.add(paragraphx);

            separerLine(document);

            paragraphx = new Paragraph();

            PdfPTable table6 = new PdfPTable(11);
            table6.setWidthPercentage(100);
            table6.setWidths(new int[]{5, 38, 6, 6, 6, 6, 6, 6, 8, 6, 7});

            // RangMga_aln supplies the pupils listed after the averages table, each with a name
            // and nine blank cells, numbered after that table.
            mCursor = dataElevesPclax.RangMga_aln();

            // numbering continues after the ranked list
            mCursor.moveToFirst();
            while (!mCursor.isAfterLast()) {
                eva_nomprenoms_v = mCursor.getString(mCursor.getColumnIndex("nomprenoms_eleve"));
                eva_sexe_v = mCursor.getString(mCursor.getColumnIndex("sexe"));

                // zrang continues, so 30 ranked pupils make the first entry here 31.
                zrang = zrang + 1;
                String col1 = String.valueOf(zrang);
                String col2 = eva_nomprenoms_v;

                // Eleven cells per row: number, name and nine blanks.
                ajoutCell__bcf(table6, col1, 1, null, fontpg);
                ajoutCell__bcf(table6, col2, 0, null, fontpg);
                ajoutCell__bcf(table6, "", 1, null, fontpg);
                ajoutCell__bcf(table6, "", 1, null, fontpg);
                ajoutCell__bcf(table6, "", 1, null, fontpg);
                ajoutCell__bcf(table6, "", 1, null, fontpg);
                ajoutCell__bcf(table6, "", 1, null, fontpg);
                ajoutCell__bcf(table6, "", 1, null, fontpg);
                ajoutCell__bcf(table6, "", 1, null, fontpg);
                ajoutCell__bcf(table6, "", 1, null, fontpg);
                ajoutCell__bcf(table6, "", 1, null, fontpg);

                mCursor.moveToNext();
            }

            // Closed once the second list is built.
            mCursor.close();

            paragraphx.add(table6);
            document.add(paragraphx);

            separerLine(document);

            paragraphx = new Paragraph();

            // Single-column table that holds the formula line.
            PdfPTable table7 = new PdfPTable(1);
            table7.setWidthPercentage(100);
            // The printed formulas are the ones CalM1, CalM2, CalTOT and CalMGA apply to each row.
            ajoutCell_nbordv_cf(table7, "M1= (C1+C2+C3)/3; M2= C4 x 2; TOT= M1+M2; MGA= (M1 + M2)/3", fontp1);

            paragraphx.add(table7);
            document.add(paragraphx);

            separerLine(document);

            paragraphx = new Paragraph();
            // Date line in the right 40 % column after two empty cells.
            PdfPTable table8 = new PdfPTable(3);
            table8.setWidthPercentage(100);
            table8.setWidths(new int[]{30, 30, 40});

            ajoutCell_nbordv(table8);
            ajoutCell_nbordv(table8);
            ajoutCell_nbordv_cf(table8, "Fait a........................................................le..../..../20....", fontp1);

            paragraphx.add(table8);
            document.add(paragraphx);

            separerLine(document);

            paragraphx = new Paragraph();
            // Signature titles at 30/40/30 in one row.
            PdfPTable table9 = new PdfPTable(3);
            table9.setWidthPercentage(100);
            table9.setWidths(new int[]{30, 40, 30});
            ajoutCell_nbordv_cf(table9, "LE MAITRE", fontp1);
            ajoutCell_nbordv_cf(table9, "LE DIRECTEUR", fontp1);
            ajoutCell_nbordv_cf(table9, "LE CHEF DE CIRCONSCRIPTION", fontp1);

            paragraphx.add(table9);
            document.add(paragraphx);


            // Closing the document finishes the PDF before the toast shows its path.
            document.close();

            Toast.makeText(getApplicationContext(), destination, Toast.LENGTH_SHORT).show();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (DocumentException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }


    /**
     * Empty body: the Afficher menu item calls it and nothing follows.
     */
    public void Afficher_resultat(){
    }

    /**
     * Builds the alternative annual report for the MGA:4 choice at file. Header and statistics
     * match createPdf_mga, but the averages table has nine columns, N°, name, C1 to C4, T, MGA and
     * an empty DFA, and the MGA printed is the plain mean of the four averages rather than the
     * weighted formula.
     */
    public void createPdf_mga2(String file){

        // An existing file is deleted first so the writer starts fresh.
        File file1 = new File(file);
        //if file already exists, delete
        if(file1.exists())
        {file1.delete();
        }

        // Header values are plain field reads copied before the try block.
        String dr = Drenetf;
        String ie = Iepp;
        String  ec = Ecolef;
        String an = Anneescol;
        String pe = Datexx;
        String classekd = classe_tenue;
        String enn = ""+numero_eva;


        try{

            // Document() starts at A4; the writer is attached before open().
            Document myPDFFile;

            myPDFFile = new Document();

            PdfWriter.getInstance(myPDFFile, new FileOutputStream(file));

            myPDFFile.open();


            myPDFFile.setPageSize(PageSize.A4);
            //ajout attribut
            myPDFFile.addCreationDate();
            myPDFFile.addAuthor("Pluton Clax 1");
            myPDFFile.addCreator("Pluton Clax 1");

            // POLICE D'ECRITURE
            BaseFont bf = BaseFont.createFont("assets/fonts/BRLNSB.TTF", "ISO-8859-1", BaseFont.EMBEDDED);
            // Same three asset fonts as the other builders; BaseFont.EMBEDDED is the boolean true.
            BaseFont bf1 = BaseFont.createFont("assets/fonts/BRLNSDB.TTF", "ISO-8859-1", BaseFont.EMBEDDED);
            BaseFont bf2 = BaseFont.createFont("assets/fonts/BRLNSR.TTF", "ISO-8859-1", BaseFont.EMBEDDED);

            // 18 pt for titles, 8 pt for header text and titles, 10 pt for table bodies.
            Font bb13 = new Font(bf, 18, Font.NORMAL, BaseColor.BLACK);
            Font bb3 = new Font(bf1, 8, Font.NORMAL, BaseColor.BLACK);

            Font bf12 = new Font(bf2, 10, Font.NORMAL, BaseColor.BLACK);
            // FIN POLICE D'ECRITURE



            //Create Paragraph

            paragraphx = new Paragraph();
            paragraphx.setAlignment(Paragraph.ALIGN_CENTER);

            PdfPTable table;

            //  ENTETE

            int tablewidth1 = 45;
            int tablewidth2 = 10;
            int tablewidth3 = 45;
            // Header layout 45/10/45, filled three cells per row.
            table = new PdfPTable(3); /// Déclaration du nombre de colonne pour le tableau
            table.setWidthPercentage(100);//Set PDF table width percentage
            table.setWidths(new int[]{tablewidth1, tablewidth2, tablewidth3});//Set width for each column


            ajoutCell_nbordv_cf(table, "MINISTERE DE L'EDUCATION NATIONALE", bb3);
            ajoutCell_nbordv(table);
            ajoutCell_nbordv_cf(table,"REPUBLIQUE DE COTE D'IVOIRE", bb3);

            ajoutCell_nbordv_c(table, "-----------");
            ajoutCell_nbordv(table);
            ajoutCell_nbordv_c(table, "-----------");

            ajoutCell_nbordv_cf(table, "DIRECTION REGIONALE DE "+dr, bb3);
            ajoutCell_nbordv(table);
            ajoutCell_nbordv_cf(table,"Union - Discipline - Travail", bb3);

            ajoutCell_nbordv_c(table, "-----------");
            ajoutCell_nbordv(table);
            ajoutCell_nbordv_c(table, "-----------");

            ajoutCell_nbordv_cf(table, "INSPECTION DE L'ENSEIGNEMENT PRESCOLAIRE ET PRIMAIRE DE "+ie, bb3);
            ajoutCell_nbordv(table);
            ajoutCell_nbordv_cf(table, "ANNEE SCOLAIRE: "+an, bb3);
            ajoutCell_nbordv_cf(table, "ECOLE: "+ec+"   COURS: "+classekd, bb3);
            ajoutCell_nbordv(table);
            // The last header cell shows the date followed by MGA.
            ajoutCell_nbordv_cf(table,"DATE: "+pe+"   MGA", bb3);

            paragraphx.add(table);
            myPDFFile.add(paragraphx);

            separerLine(myPDFFile);
            ajoutTitre(myPDFFile, "STATISTIQUES", 1, bb13);
            separerLine(myPDFFile);



            // Enrolled counts are the values printed in the statistics table.
            int eff_to = dataElevesPclax.eff_to();
            int eff_gar = dataElevesPclax.eff_gar();
            int eff_fil = dataElevesPclax.eff_fil();

            if(numero_eva == 1)
            {
                int pres_gar = dataElevesPclax.Present_gar_trim1();
                int pres_fil = dataElevesPclax.Present_fil_trim1();
                int pres_tot = dataElevesPclax.Present_tot_trim1();
                int gar_eff = dataElevesPclax.gar_eff_trim1();
                int fil_eff = dataElevesPclax.fil_eff_trim1();
                int tot_eff = dataElevesPclax.tot_eff_trim1();
                calPourc(pres_gar, gar_eff);
                calPourc(pres_fil, fil_eff);
                calPourc(pres_tot, tot_eff);
            }
            if(numero_eva == 2)
            {
                int pres_gar = dataElevesPclax.Present_gar_trim2();
                int pres_fil = dataElevesPclax.Present_fil_trim2();
                int pres_tot = dataElevesPclax.Present_tot_trim2();
                int gar_eff = dataElevesPclax.gar_eff_trim2();
                int fil_eff = dataElevesPclax.fil_eff_trim2();
                int tot_eff = dataElevesPclax.tot_eff_trim2();
                calPourc(pres_gar, gar_eff);
                calPourc(pres_fil, fil_eff);
                calPourc(pres_tot, tot_eff);
            }
            if(numero_eva == 3)
            {
                int pres_gar = dataElevesPclax.Present_gar_trim3();
                int pres_fil = dataElevesPclax.Present_fil_trim3();
                int pres_tot = dataElevesPclax.Present_tot_trim3();
                int gar_eff = dataElevesPclax.gar_eff_trim3();
                int fil_eff = dataElevesPclax.fil_eff_trim3();
                int tot_eff = dataElevesPclax.tot_eff_trim3();
                calPourc(pres_gar, gar_eff);
                calPourc(pres_fil, fil_eff);
                calPourc(pres_tot, tot_eff);
            }
            if(numero_eva == 4)
            {
                int pres_gar = dataElevesPclax.Present_gar_trim4();
                int pres_fil = dataElevesPclax.Present_fil_trim4();
                int pres_tot = dataElevesPclax.Present_tot_trim4();
                int gar_eff = dataElevesPclax.gar_eff_trim4();
                int fil_eff = dataElevesPclax.fil_eff_trim4();
                int tot_eff = dataElevesPclax.tot_eff_trim4();
                calPourc(pres_gar, gar_eff);
                calPourc(pres_fil, fil_eff);
                calPourc(pres_tot, tot_eff);
            }
            // l'evaluation 5 reprend les effectifs de la 4
            if(numero_eva == 5)
            {
                // numero_eva 5 reads the counts of evaluation 4.
                int pres_gar = dataElevesPclax.Present_gar_trim4();
                int pres_fil = dataElevesPclax.Present_fil_trim4();
                int pres_tot = dataElevesPclax.Present_tot_trim4();
                int gar_eff = dataElevesPclax.gar_eff_trim4();
                int fil_eff = dataElevesPclax.fil_eff_trim4();
                int tot_eff = dataElevesPclax.tot_eff_trim4();
                calPourc(pres_gar, gar_eff);
                calPourc(pres_fil, fil_eff);
                calPourc(pres_tot, tot_eff);
            }



            paragraphx = new Paragraph();
            paragraphx.setAlignment(Paragraph.ALIGN_CENTER);

            // Seven columns; each data row adds a label, the enrolled count and five empty cells.
            int ntable_h = 7;
            PdfPTable table_h = new PdfPTable(ntable_h); /// Déclaration du nombre de colonne pour le tableau
            table_h.setWidthPercentage(80);//Set PDF table width percentage


            ajoutCell_nbordv(table_h);

            ajoutCell__bcf(table_h, "INSCRITS", 1, BaseColor.GRAY, bb3);
            ajoutCell__bcf(table_h, "PRESENTS", 1, BaseColor.GRAY, bb3);
            ajoutCell__bcf(table_h, "ABSENTS", 1, BaseColor.GRAY, bb3);
            ajoutCell__bcf(table_h, "ADMIS", 1, BaseColor.GRAY, bb3);
            ajoutCell__bcf(table_h, "% ADMIS", 1, BaseColor.GRAY, bb3);
            ajoutCell__bcf(table_h, "OBS", 1, BaseColor.GRAY, bb3);



            // Data rows: gray label, enrolled count, then empty cells.
            ajoutCell__bcf(table_h, "GARCONS", 1, BaseColor.GRAY, bf12);
            ajoutCell__bcf(table_h, (String.valueOf(eff_gar)), 1, null, bf12);
            ajoutCell__bcf(table_h, "", 1, null, bf12);
            ajoutCell__bcf(table_h, "", 1, null, bf12);
            ajoutCell__bcf(table_h, "", 1, null, bf12);
            ajoutCell__bcf(table_h, "", 1, null, bf12);
            ajoutCell__bcf(table_h, "", 1, null, bf12);

            ajoutCell__bcf(table_h, "FILLES",  1, BaseColor.GRAY, bf12);
            ajoutCell__bcf(table_h, (String.valueOf(eff_fil)), 1, null, bf12);
            ajoutCell__bcf(table_h, "" , 1, null, bf12);
            ajoutCell__bcf(table_h, "", 1, null, bf12);
            ajoutCell__bcf(table_h, "", 1, null, bf12);
            ajoutCell__bcf(table_h, "",  1, null, bf12);
            ajoutCell__bcf(table_h, "",  1, null, bf12);

            ajoutCell__bcf(table_h, "TOTAL", 1, BaseColor.GRAY, bf12);
            ajoutCell__bcf(table_h, (String.valueOf(eff_to)), 1, null, bf12);
            ajoutCell__bcf(table_h, "", 1, null, bf12);
            ajoutCell__bcf(table_h, "", 1, null, bf12);
            ajoutCell__bcf(table_h, "" , 1, null, bf12);
            ajoutCell__bcf(table_h, "",  1, null, bf12);
            ajoutCell__bcf(table_h, "", 1, null, bf12);

            paragraphx.add(table_h);
            myPDFFile.add(paragraphx);

            separerLine(myPDFFile);
            ajoutTitre(myPDFFile, "RELEVE DES MOYENNES", 1, bb13);
            separerLine(myPDFFile);



            paragraphx = new Paragraph();

            // Nine columns; the widths sum to 100.
            int ntable2 = 9;
            PdfPTable table2 = new PdfPTable(ntable2); /// Déclaration du nombre de colonne pour le tableau
            table2.setWidthPercentage(100);//Set PDF table width percentage
            table2.setWidths(new int[]{6, 40, 7, 7, 7, 8, 8, 8, 9});//Set width for each column


            ajoutCell__bcf(table2, "N\u00b0", 1, BaseColor.GRAY, bf12);
            ajoutCell__bcf(table2, "NOM ET PRENOMS", 0, BaseColor.GRAY, bf12);
            ajoutCell__bcf(table2, "C1", 1, BaseColor.GRAY, bf12);
            ajoutCell__bcf(table2, "C2", 1, BaseColor.GRAY, bf12);
            ajoutCell__bcf(table2, "C3", 1, BaseColor.GRAY, bf12);
            ajoutCell__bcf(table2, "C4", 1, BaseColor.GRAY, bf12);
            ajoutCell__bcf(table2, "T", 1, BaseColor.GRAY, bf12);
            ajoutCell__bcf(table2, "MGA", 1, BaseColor.GRAY, bf12);
            ajoutCell__bcf(table2, "DFA", 1, BaseColor.GRAY, bf12);

            // RangMga is the fallback; for numero_eva 5 it is replaced by a new ranking cursor or
            // by RangMga_al, and closed when replaced.
            mCursor =  dataElevesPclax.RangMga();
            Cursor curseurDefaut = mCursor;
            if(numero_eva == 5 && alphab == 2)
            {
                mCursor = dataElevesPclax.RangMga();
            }
            if(numero_eva == 5 && alphab == 1)
            {
                mCursor = dataElevesPclax.RangMga_al();
            }
            if (mCursor != curseurDefaut) curseurDefaut.close();
            // i numbers rows and continues into the list without averages.
            int i=0;
            mCursor.moveToFirst();

            // An empty cursor skips the loop and leaves only the header row.
            while (!mCursor.isAfterLast()) {
                eva_nomprenoms_v = mCursor.getString(mCursor.getColumnIndex("nomprenoms_eleve"));
                eva_sexe_v = mCursor.getString(mCursor.getColumnIndex("sexe"));
                eva_lieu_v = mCursor.getString(mCursor.getColumnIndex("lieu_naissance"));
                eva_date_v = mCursor.getString(mCursor.getColumnIndex("date_naissance"));
                eva_photo_v = mCursor.getString(mCursor.getColumnIndex("photo"));
                eva_matri_v = mCursor.getString(mCursor.getColumnIndex("matricule"));

                // The four evaluation averages become C1x to C4x below.
                eva1_moy_1_v = mCursor.getDouble(mCursor.getColumnIndex("eva1_moy"));
                eva2_moy_1_v = mCursor.getDouble(mCursor.getColumnIndex("eva2_moy"));
                eva3_moy_1_v = mCursor.getDouble(mCursor.getColumnIndex("eva3_moy"));
                eva4_moy_1_v = mCursor.getDouble(mCursor.getColumnIndex("eva4_moy"));

                MGAxx = mCursor.getDouble(mCursor.getColumnIndex("mga"));
                mCursor.getString(mCursor.getColumnIndex("mga_rang_t"));


                // --------------------------------      Affichage      -------------------------------------

                C1x = eva1_moy_1_v;
                C2x = eva2_moy_1_v;
                C3x = eva3_moy_1_v;
                C4x = eva4_moy_1_v;

                M1x = CalM1(C1x, C2x, C3x);
                M2x = CalM2(C4x);
                // T is the plain sum and MGA is T / 4.0: averages 12, 10, 14 and 11 give T = 47
                // and MGA = 11.75, the formula printed below the tables.
                TOTx = C1x + C2x + C3x + C4x;

                MGAxx = TOTx / 4.0;

                String eva_nom_aff = eva_nomprenoms_v;

                // Two integer and two decimal digits in the default locale.
                DecimalFormat dfNb = new DecimalFormat("00.00");

                String s_c1 = dfNb.format(C1x);
                String s_c2 = dfNb.format(C2x);
                String s_c3 = dfNb.format(C3x);
                String s_c4 = dfNb.format(C4x);


                dfNb.format(M1x);
                dfNb.format(M2x);
                String s_tot = dfNb.format(TOTx);
                String s_mga = dfNb.format(MGAxx);





                // Incremented before printing, so the first row shows 1.
                i++;
                // Nine cells per pupil: number, name, C1 to C4, T, MGA and an empty DFA cell.
                ajoutCell__bcf(table2, (String.valueOf(i)), 1, null, bf12);
                ajoutCell__bcf(table2, eva_nom_aff, 0,null, bf12);
                ajoutCell__bcf(table2, s_c1,  1, null, bf12);
                ajoutCell__bcf(table2, s_c2,  1, null, bf12);
                ajoutCell__bcf(table2, s_c3,  1, null, bf12);
                ajoutCell__bcf(table2, s_c4,  1, null, bf12);
                ajoutCell__bcf(table2, s_tot,  1, null, bf12);
                ajoutCell__bcf(table2, s_mga,  1, null, bf12);
                ajoutCell__bcf(table2, "",  1, null, bf12);


                mCursor.moveToNext();
            }
            // Closed before the RangMga_aln query is opened.
            mCursor.close();



            paragraphx.add(table2);
            myPDFFile.add(paragraphx);



            separerLine(myPDFFile);



            //RELEVE SANS DATA
            paragraphx = new Paragraph();

            // Same nine columns and widths as the averages table so both lists line up.
            int ntable7 = 9;
            PdfPTable table7 = new PdfPTable(ntable7); /// Déclaration du nombre de colonne pour le tableau
            table7.setWidthPercentage(100);//Set PDF table width percentage
            table7.setWidths(new int[]{6, 40, 7, 7, 7, 8, 8, 8, 9});//Set width for each column


            // Pupils from RangMga_aln follow with blank value cells; i continues, so 30 ranked
            // pupils make the first entry here 31.
            mCursor =  dataElevesPclax.RangMga_aln();
            mCursor.moveToFirst();




            while (!mCursor.isAfterLast()) {
                eva_nomprenoms_v = mCursor.getString(mCursor.getColumnIndex("nomprenoms_eleve"));
                eva_sexe_v = mCursor.getString(mCursor.getColumnIndex("sexe"));
                i++;
                // --------------------------------      Affichage      -------------------------------------

                String s_ii = String.valueOf(i);

                String eva_nom_aff = eva_nomprenoms_v;

                String s_c1 = "";
                String s_c2 = "";
                String s_c3 = "";
                String s_c4 = "";


                String s_tot = "";
                String s_mga = "";


                // Nine cells per row: number, name and seven blanks.
                ajoutCell__bcf(table7, s_ii, 1, null, bf12);
                ajoutCell__bcf(table7, eva_nom_aff, 0,null, bf12);
                ajoutCell__bcf(table7, s_c1,  1, null, bf12);
                ajoutCell__bcf(table7, s_c2,  1, null, bf12);
                ajoutCell__bcf(table7, s_c3,  1, null, bf12);
                ajoutCell__bcf(table7, s_c4,  1, null, bf12);
                ajoutCell__bcf(table7, s_tot,  1, null, bf12);
                ajoutCell__bcf(table7, s_mga,  1, null, bf12);
                ajoutCell__bcf(table7, "",  1, null, bf12);


                mCursor.moveToNext();
            }
            // Closed once the second list is built.
            mCursor.close();



            paragraphx.add(table7);
            myPDFFile.add(paragraphx);


            // FIN RELEVE SANS DATA

            separerLine(myPDFFile);

            // Rappel des formules de calcul
            paragraphx = new Paragraph();

            int ntable5 = 1;
            PdfPTable table5 = new PdfPTable(ntable5); /// Déclaration du nombre de colonne pour le tableau
            table5.setWidthPercentage(100);//Set PDF table width percentage


            // Formula line matching the computation in the averages loop above.
            ajoutCell_nbordv_cf(table5, "T=C1+C2+C3+C4; MGA= T:4 ; MGA=(C1+C2+C3+C4):4" , bb3);

            paragraphx.add(table5);
            myPDFFile.add(paragraphx);

            separerLine(myPDFFile);


            //fait à
            paragraphx = new Paragraph();
            // Date line in the right 40 % column after two empty cells.
            int ntable6 = 3;
            PdfPTable table6 = new PdfPTable(ntable6); /// Déclaration du nombre de colonne pour le tableau
            table6.setWidthPercentage(100);//Set PDF table width percentage
            table6.setWidths(new int[] {30, 30,  40});//Set width for each column


            ajoutCell_nbordv(table6);
            ajoutCell_nbordv(table6);
            ajoutCell_nbordv_cf(table6, "Fait a........................................................le..../..../20....", bb3);



            paragraphx.add(table6);
            myPDFFile.add(paragraphx);

            separerLine(myPDFFile);


            // SIGNATURE  ------------------------------------------------------------------------------------------------------------------------------------

            paragraphx = new Paragraph();

            // Signature titles at 30/40/30 in one row.
            int ntable8 = 3;
            PdfPTable table8 = new PdfPTable(ntable8); /// Déclaration du nombre de colonne pour le tableau
            table8.setWidthPercentage(100);//Set PDF table width percentage
            table8.setWidths(new int[] {30, 40, 30});//Set width for each column


            ajoutCell_nbordv_cf(table8, "LE MAITRE", bb3);
            ajoutCell_nbordv_cf(table8, "LE DIRECTEUR", bb3);
            ajoutCell_nbordv_cf(table8, "LE CHEF DE CIRCONSCRIPTION", bb3);


            paragraphx.add(table8);
            myPDFFile.add(paragraphx);

            //FIN SIGNATURE ------------------------------------------------------------------------------------------------------------------------------------


            myPDFFile.close();


            // The toast shows the path once the document has been closed.
            Toast.makeText(getApplicationContext(), file ,Toast.LENGTH_SHORT).show();


        }catch(FileNotFoundException e){
            e.printStackTrace();
        }catch(DocumentException e){
            e.printStackTrace();
        }catch(IOException e){
            e.printStackTrace();
        }


    }



    /**
     * Sets the quit dialog layout each time it opens and attaches new button listeners.
     * btnQuitterOui plays the click and closes the dialog, leaving the activity open.
     * btnQuitterNon plays the click and, 600 ms later, closes the dialog and finishes the
     * activity.
     */
    public void dialog_quitter_p(){

        monDialog.setContentView(R.layout.dialog_quitter);
        TextView btnQuitterOui = (TextView)monDialog.findViewById(R.id.btnQuitterOui);
        TextView btnQuitterNon = (TextView)monDialog.findViewById(R.id.btnQuitterNon);
        btnQuitterOui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sono.playClickSound();

                monDialog.dismiss();
            }
        });
        btnQuitterNon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sono.playClickSound();
                // The Handler is created on the UI thread, so the delayed Runnable runs there and
                // can dismiss the dialog and call finish().
                Handler handler=new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {

                        monDialog.dismiss();
                        finish();
                    }
                }, 600);


            }
        });

        // Transparent window background so the layout's own background is the visible one.
        monDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        monDialog.show();

    }

    /**
     * super is not called, so Back does not close the screen by itself: it plays a click and opens
     * the quit dialog, whose buttons decide whether finish() runs.
     */
    @Override
    public void onBackPressed() {
        sono.playClickSound();

        dialog_quitter_p();
    }
    //------------------- MOYENNE GENERAL ----------------------

    private double CalM1( double cc1, double cc2, double cc3){

        // Plain mean of the first three averages, e.g. (12 + 10 + 14) / 3 = 12. The sum is a
        // double, so dividing by the int 3 keeps the fraction.
        double m = (cc1+cc2+cc3)/3;

        return m;
    }

    private double CalM2( double  cc4){

        // Doubles the fourth average, e.g. 11 gives 22; after CalMGA the fourth evaluation weighs
        // twice as much as M1.
        double m = (cc4)*2;

        return m;
    }

    private double CalTOT( double c1, double c2)
    {

        // Sum of M1 and M2, e.g. 12 + 22 = 34.
        double t = c1 + c2;

        return t;
    }

    private double CalMGA( double x1)
    {

        // Divides by 3, the combined weight of M1 (1) and M2 (2): 34 / 3 = 11.333..., printed as
        // "11.33".
        double mga = x1/3;

        return mga;
    }

    /**
     * doInBackground returns at once, so the PDF is built in onPostExecute on the UI thread, after
     * onPreExecute has shown the progress dialog. The builder is chosen from classew: CP1 and CP2
     * share createPdf_CP1, CE2 and CM1 share createPdf_CM1_CE2. An unknown class name arrives as
     * classew 1 and gets the CP1 layout.
     */
    public class SynpdfTask_trim1 extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            // A new progress dialog per run; the title shows the evaluation number.
            progressDialog = new ProgressDialog(pClax_evaluation.this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setTitle("Evaluations N°1");
            progressDialog.setMessage("Merci de patienter...");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setProgress(0);
            progressDialog.show();
        }

        @Override
        protected void onPostExecute(Void result) {
            // The file name is fixed per evaluation, so each run replaces eva1.pdf.
            if(classew==1){
                createPdf_CP1(dossierPclax+"/eva1.pdf");
            }
            if(classew==2){
                createPdf_CP1(dossierPclax+"/eva1.pdf");
            }
            if(classew==3){
                createPdf_CE1(dossierPclax+"/eva1.pdf");
            }
            if(classew==4){
                createPdf_CM1_CE2(dossierPclax+"/eva1.pdf");
            }
            if(classew==5){
                createPdf_CM1_CE2(dossierPclax+"/eva1.pdf");
            }
            if(classew==6){
                createPdf_CM2(dossierPclax+"/eva1.pdf");

            }

            // The builder has returned, with or without an error, before the progress dialog is
            // dismissed.
            progressDialog.dismiss();
            // visualiser checks that the file exists, since a failed build only prints its error
            // and does not throw.
            visualiser(dossierPclax+"/eva1.pdf");
        }

        /**
         * Starts Pdfviewr with the absolute path in the "path" extra; when the file is missing a
         * long toast is shown instead.
         */
        public void visualiser(String pdf) {
            File file = new File(pdf);
            if (file.exists()) {
                Intent intent = new Intent(pClax_evaluation.this, Pdfviewr.class);
                intent.putExtra("path", file.getAbsolutePath());
                // FLAG_ACTIVITY_NEW_TASK is added to the intent before the viewer is started.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else {
                Toast.makeText(pClax_evaluation.this, "Fichier inexistant!!!", Toast.LENGTH_LONG).show();
            }
        }

        /**
         * Does no work and returns null, so onPostExecute follows straight away.
         */
        @Override
        protected Void doInBackground(Void... params) {
            return null;
        }
    }
    /**
     * Same flow as SynpdfTask_trim1 for eva2.pdf, but the builder is chosen by comparing
     * classe_tenue with the six class names. For any other name no builder runs, and visualiser
     * opens a file already at that path or shows its toast.
     */
    public class SynpdfTask_trim2  extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(pClax_evaluation.this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setTitle("Evaluations N°2");
            progressDialog.setMessage("Merci de patienter...");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setProgress(0);
            progressDialog.show();

        }

        @Override
        protected void onPostExecute(Void result) {
            // onCreate sets classe_tenue to an empty string before reading the teacher record, so
            // equals() runs on a string here.
            if(classe_tenue.equals("CP1")){
                createPdf_CP1(dossierPclax+"/eva2.pdf");
            }
            if (classe_tenue.equals("CP2")){
                createPdf_CP1(dossierPclax+"/eva2.pdf");

            }
            if(classe_tenue.equals("CE1")){
                createPdf_CE1(dossierPclax+"/eva2.pdf");
            }
            if(classe_tenue.equals("CE2")){
                createPdf_CM1_CE2(dossierPclax+"/eva2.pdf");
            }
            if(classe_tenue.equals("CM1")){
                createPdf_CM1_CE2(dossierPclax+"/eva2.pdf");
            }
            if(classe_tenue.equals("CM2")){

                createPdf_CM2(dossierPclax+"/eva2.pdf");

            }
            // Dismissed after the builder returns, then the file is opened.
            progressDialog.dismiss();
            visualiser(dossierPclax+"/eva2.pdf");
        }

        public void visualiser(String pdf){
            File file=new File(pdf);
            if(file.exists()){
                Intent intent=new Intent(pClax_evaluation.this,Pdfviewr.class);
                intent.putExtra("path",file.getAbsolutePath());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
            else{
                Toast.makeText(pClax_evaluation.this,"Fichier inexistant!!!",Toast.LENGTH_LONG).show();
            }
        }

        @Override
        protected Void doInBackground(Void... params) {
            return null;
        }
    }
    /**
     * Same flow as SynpdfTask_trim2 for eva3.pdf.
     */
    public class SynpdfTask_trim3  extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(pClax_evaluation.this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setTitle("Evaluations N°3");
            progressDialog.setMessage("Merci de patienter...");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setProgress(0);
            progressDialog.show();

        }

        /**
         * The class name picks the builder; numero_eva is 3, set by the dialog before execute().
         */
        @Override
        protected void onPostExecute(Void result) {
            if(classe_tenue.equals("CP1")){
                createPdf_CP1(dossierPclax+"/eva3.pdf");
            }
            if (classe_tenue.equals("CP2")){
                createPdf_CP1(dossierPclax+"/eva3.pdf");

            }
            if(classe_tenue.equals("CE1")){
                createPdf_CE1(dossierPclax+"/eva3.pdf");
            }
            if(classe_tenue.equals("CE2")){
                createPdf_CM1_CE2(dossierPclax+"/eva3.pdf");
            }
            if(classe_tenue.equals("CM1")){
                createPdf_CM1_CE2(dossierPclax+"/eva3.pdf");
            }
            if(classe_tenue.equals("CM2")){

                createPdf_CM2(dossierPclax+"/eva3.pdf");

            }
            progressDialog.dismiss();
            visualiser(dossierPclax+"/eva3.pdf");
        }

        public void visualiser(String pdf){
            File file=new File(pdf);
            if(file.exists()){
                Intent intent=new Intent(pClax_evaluation.this,Pdfviewr.class);
                intent.putExtra("path",file.getAbsolutePath());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
            else{
                Toast.makeText(pClax_evaluation.this,"Fichier inexistant!!!",Toast.LENGTH_LONG).show();
            }
        }

        @Override
        protected Void doInBackground(Void... params) {
            return null;
        }
    }
    /**
     * Same flow as SynpdfTask_trim2 for eva4.pdf.
     */
    public class SynpdfTask_trim4  extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(pClax_evaluation.this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setTitle("Evaluations N°4");
            progressDialog.setMessage("Merci de patienter...");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setProgress(0);
            progressDialog.show();

        }

        /**
         * The class name picks the builder; numero_eva is 4.
         */
        @Override
        protected void onPostExecute(Void result) {
            if(classe_tenue.equals("CP1")){
                createPdf_CP1(dossierPclax+"/eva4.pdf");
            }
            if (classe_tenue.equals("CP2")){
                createPdf_CP1(dossierPclax+"/eva4.pdf");

            }
            if(classe_tenue.equals("CE1")){
                createPdf_CE1(dossierPclax+"/eva4.pdf");
            }
            if(classe_tenue.equals("CE2")){
                createPdf_CM1_CE2(dossierPclax+"/eva4.pdf");
            }
            if(classe_tenue.equals("CM1")){
                createPdf_CM1_CE2(dossierPclax+"/eva4.pdf");
            }
            if(classe_tenue.equals("CM2")){

                createPdf_CM2(dossierPclax+"/eva4.pdf");

            }
            progressDialog.dismiss();
            visualiser(dossierPclax+"/eva4.pdf");
        }

        public void visualiser(String pdf){
            File file=new File(pdf);
            if(file.exists()){
                Intent intent=new Intent(pClax_evaluation.this,Pdfviewr.class);
                intent.putExtra("path",file.getAbsolutePath());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
            else{
                Toast.makeText(pClax_evaluation.this,"Fichier inexistant!!!",Toast.LENGTH_LONG).show();
            }
        }

        @Override
        protected Void doInBackground(Void... params) {
            return null;
        }
    }
    /**
     * Builds mga.pdf with createPdf_mga for each of the six class names; an unlisted name writes
     * nothing and visualiser opens whatever file is at that path or shows its toast.
     */
    public class SynpdfTask_trim5  extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(pClax_evaluation.this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setTitle("MOYENNE GENERALE ANNUELLE");
            progressDialog.setMessage("Merci de patienter...");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setProgress(0);
            progressDialog.show();

        }

        @Override
        protected void onPostExecute(Void result) {
            // All six branches call the same builder, so the class only decides whether a report
            // is written.
            if(classe_tenue.equals("CP1")){
                createPdf_mga(dossierPclax+"/mga.pdf");
            }
            if (classe_tenue.equals("CP2")){
                createPdf_mga(dossierPclax+"/mga.pdf");

            }
            if(classe_tenue.equals("CE1")){
                createPdf_mga(dossierPclax+"/mga.pdf");
            }
            if(classe_tenue.equals("CE2")){
                createPdf_mga(dossierPclax+"/mga.pdf");
            }
            if(classe_tenue.equals("CM1")){
                createPdf_mga(dossierPclax+"/mga.pdf");
            }
            if(classe_tenue.equals("CM2")){

                createPdf_mga(dossierPclax+"/mga.pdf");

            }
            progressDialog.dismiss();
            visualiser(dossierPclax+"/mga.pdf");
        }

        public void visualiser(String pdf){
            File file=new File(pdf);
            if(file.exists()){
                Intent intent=new Intent(pClax_evaluation.this,Pdfviewr.class);
                intent.putExtra("path",file.getAbsolutePath());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
            else{
                Toast.makeText(pClax_evaluation.this,"Fichier inexistant!!!",Toast.LENGTH_LONG).show();
            }
        }

        @Override
        protected Void doInBackground(Void... params) {
            return null;
        }
    }
    /**
     * Same flow as SynpdfTask_trim5, but with createPdf_mga2; both MGA tasks write mga.pdf, so
     * each run replaces the other's file.
     */
    public class SynpdfTask_trim6  extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(pClax_evaluation.this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setTitle("MOYENNE GENERALE ANNUELLE");
            progressDialog.setMessage("Merci de patienter...");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setProgress(0);
            progressDialog.show();

        }

        @Override
        protected void onPostExecute(Void result) {
            // All six branches call createPdf_mga2 with the same path.
            if(classe_tenue.equals("CP1")){
                createPdf_mga2(dossierPclax+"/mga.pdf");
            }
            if (classe_tenue.equals("CP2")){
                createPdf_mga2(dossierPclax+"/mga.pdf");
            }
            if(classe_tenue.equals("CE1")){
                createPdf_mga2(dossierPclax+"/mga.pdf");
            }
            if(classe_tenue.equals("CE2")){
                createPdf_mga2(dossierPclax+"/mga.pdf");
            }
            if(classe_tenue.equals("CM1")){
                createPdf_mga2(dossierPclax+"/mga.pdf");
            }
            if(classe_tenue.equals("CM2")){
                createPdf_mga2(dossierPclax+"/mga.pdf");
            }
            progressDialog.dismiss();
            visualiser(dossierPclax+"/mga.pdf");
        }

        public void visualiser(String pdf){
            File file=new File(pdf);
            if(file.exists()){
                Intent intent=new Intent(pClax_evaluation.this,Pdfviewr.class);
                intent.putExtra("path",file.getAbsolutePath());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
            else{
                Toast.makeText(pClax_evaluation.this,"Fichier inexistant!!!",Toast.LENGTH_LONG).show();
            }
        }

        @Override
        protected Void doInBackground(Void... params) {
            return null;
        }
    }
}
