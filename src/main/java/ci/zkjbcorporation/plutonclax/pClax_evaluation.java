package ci.zkjbcorporation.plutonclax;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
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
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.draw.LineSeparator;

import java.io.File;
import java.text.DecimalFormat;

/**
 * Activity that shows the four evaluation fragments in tabs and opens the dialog that exports
 * evaluation results as PDF.
 */
public class pClax_evaluation extends AppCompatActivity {
    private Toolbar mToolbar_pr;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private int alphab, classew;
    private pClax_viewpager_adapter adapter;
    private String classe_tenue, Ecolef, Datexx, Drenetf, Iepp, Merite;
    private sonorisation sono;
    private ProgressDialog progressDialog;
    private Dialog monDialog, monDialog_2;
    private TextView interop_dial_pdf, generer_eva_pdf;
    private Spinner numerox_eva, rangem_eva;
    private Spinner formule_eva;
    private EditText mDrenet, mIepp, mEpp, mDate;

    private PdfPCell cell;
    private Cursor mCursor;
    double eva1_total, eva1_moy_1_v;
    int eva1_rang;
    String eva1_rang_t, eva1_decision;

    double eva2_total, eva2_moy_1_v;
    int eva2_rang;
    String eva2_rang_t, eva2_decision;

    double eva3_total, eva3_moy_1_v;
    int eva3_rang;
    String eva3_rang_t, eva3_decision;

    double eva4_total, eva4_moy_1_v;
    int eva4_rang;
    String eva4_rang_t, eva4_decision;

    /**
     * Four evaluation periods, each with 13 subject marks. The names match the column constants
     * COL_26 to COL_96.
     */
    double eva1_expl_tex, eva1_eveil_mil, eva1_expr_ecrite, eva1_orthographe,
            eva1_mathematique, eva1_copie, eva1_lecture, eva1_dessin, eva1_graphisme, eva1_eps, eva1_edhc, eva1_chant, eva1_poesie;

    double eva2_expl_tex, eva2_eveil_mil, eva2_expr_ecrite, eva2_orthographe,
            eva2_mathematique, eva2_copie, eva2_lecture, eva2_dessin, eva2_graphisme, eva2_eps, eva2_edhc, eva2_chant, eva2_poesie;

    double eva3_expl_tex, eva3_eveil_mil, eva3_expr_ecrite, eva3_orthographe,
            eva3_mathematique, eva3_copie, eva3_lecture, eva3_dessin, eva3_graphisme, eva3_eps, eva3_edhc, eva3_chant, eva3_poesie;

    double eva4_expl_tex, eva4_eveil_mil, eva4_expr_ecrite, eva4_orthographe,
            eva4_mathematique, eva4_copie, eva4_lecture, eva4_dessin, eva4_graphisme, eva4_eps, eva4_edhc, eva4_chant, eva4_poesie;

    private Data_eleves_pclax dataElevesPclax;
    private Data_maitre_pClax dataMaitrePClax;
    private Paragraph paragraphx;

    String eva_matri_v, eva_nomprenoms_v, eva_sexe_v, eva_date_v, eva_lieu_v, eva_photo_v;

    private String Anneescol;

    /**
     * Export folder under the external storage root. onCreate creates it if it does not exist.
     */
    public String dossierPclax = Environment.getExternalStorageDirectory().getAbsolutePath() +
            "/Pluton Clax/Evaluations";

    /**
     * Noms de colonnes des tables
     */
    private static final String COL_1 = "ID";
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
    private static final String COL_97 = "eva4_rang_1";
    private static final String COL_98 = "mga";
    private static final String COL_99 = "mga_rang";
    private static final String COL_100 = "mga_rang_t";
    private static final String COL_6x = "classetenue";
    private static final String COL_7x = "ecole";
    private static final String COL_8x = "iepp";
    private static final String COL_9x = "drenet";
    private static final String COL_13x = "anneescolaire";
    private static final String COL_14x = "datex";
    private static final String COL_15x = "merite";
    private double C1x, C2x, C3x, C4x, M1x, M2x, MGAxx, TOTx;
    private int numero_eva;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_p_clax_evaluation);

        // The runtime permission request is made only on API levels above M. requestPermissions
        // returns at once, and the answer arrives later through the permission callback.
        int currentapiVersion = Build.VERSION.SDK_INT;

        if (currentapiVersion > Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                requestPermissions(permissions, 1001);
            }
        }

        // mkdirs also creates the parent "Pluton Clax" folder. Its result is not checked.
        File dx_eva = new File(dossierPclax);
        if (!dx_eva.exists()) {
            dx_eva.mkdirs();
        }

        dataElevesPclax = new Data_eleves_pclax(this);
        dataMaitrePClax = new Data_maitre_pClax(this);
        monDialog_2 = new Dialog(this);
        monDialog = new Dialog(this);
        sono = new sonorisation(this);


        // Starts empty so the class comparison below still has a value when the cursor returns no
        // rows.
        classe_tenue = "";
        Cursor curseur_information_maitre = dataMaitrePClax.pClax_infmaitre();

        // Every row overwrites the same fields, so when there are several rows the last one wins.
        for (curseur_information_maitre.moveToFirst(); !curseur_information_maitre.isAfterLast(); curseur_information_maitre.moveToNext()) {
            classe_tenue = curseur_information_maitre.getString(curseur_information_maitre.getColumnIndex(COL_6x));
            Drenetf = curseur_information_maitre.getString(curseur_information_maitre.getColumnIndex(COL_9x));
            Iepp = curseur_information_maitre.getString(curseur_information_maitre.getColumnIndex(COL_8x));
            Ecolef = curseur_information_maitre.getString(curseur_information_maitre.getColumnIndex(COL_7x));
            Datexx = curseur_information_maitre.getString(curseur_information_maitre.getColumnIndex(COL_14x));
            Anneescol = curseur_information_maitre.getString(curseur_information_maitre.getColumnIndex(COL_13x));
            Merite = curseur_information_maitre.getString(curseur_information_maitre.getColumnIndex(COL_15x));
        }
        curseur_information_maitre.close();

        // Defaults to the first evaluation until the dialog selects another.
        numero_eva = 1;
        // Maps the class level to classew 1 to 6, from CP1 to CM2. Any other value, including the
        // empty string left when the teacher table has no rows, falls back to 1, the same as CP1.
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

        // alphab 1 means alphabetical order and 2 means merit order, matching the rank spinner in
        // the results dialog. Any value other than "merite" gives 1.
        if (Merite.equals("alpha")) {
            alphab = 1;
        } else if (Merite.equals("merite")) {
            alphab = 2;
        } else {
            alphab = 1;
        }

        mToolbar_pr = findViewById(R.id.pclax_bar_evaluationx);
        setSupportActionBar(mToolbar_pr);
        getSupportActionBar().setTitle("Evaluation");


        tabLayout = (TabLayout) findViewById(R.id.pclax_eva_tablayout);
        viewPager = (ViewPager) findViewById(R.id.pclax_eva_vpager);
        adapter = new pClax_viewpager_adapter(getSupportFragmentManager());

        // The order of the AddFragment calls fixes the tab positions. The icons below are assigned
        // by index 0 to 3 and must follow this order. getTabAt returns null for an index beyond
        // the fragments added.
        adapter.AddFragment(new pClax_eva_frag_rempli(), "");
        adapter.AddFragment(new pClax_eva_fragment_rang(), "");
        adapter.AddFragment(new pClax_eva_fragment_relev(), "");
        adapter.AddFragment(new pClax_eva_fragment_stat(), "");

        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.getTabAt(0).setIcon(R.drawable.ic_pclax_remplisel);
        tabLayout.getTabAt(1).setIcon(R.drawable.ic_pclax_range);
        tabLayout.getTabAt(2).setIcon(R.drawable.ic_pclax_relv);
        tabLayout.getTabAt(3).setIcon(R.drawable.ic_pclax_stat);

        monDialog_2.setContentView(R.layout.dialog_resulpdf);
        interop_dial_pdf = (TextView) monDialog_2.findViewById(R.id.interop_dial_pdf);
        numerox_eva = (Spinner) monDialog_2.findViewById(R.id.numerox_eva);
        mDrenet = (EditText) monDialog_2.findViewById(R.id.mdrenet);
        mIepp = (EditText) monDialog_2.findViewById(R.id.miepp);
        mEpp = (EditText) monDialog_2.findViewById(R.id.mepp);
        mDate = (EditText) monDialog_2.findViewById(R.id.mdate);
        rangem_eva = (Spinner) monDialog_2.findViewById(R.id.rangem_eva);
        generer_eva_pdf = (TextView) monDialog_2.findViewById(R.id.generer_eva_pdf);


        // These labels are matched by exact string in the click listener of Dialog_resultat_pdf.
        // If a label is renamed here without changing the equals checks there, that choice does
        // nothing. Both "MGA:4" and "MGA:5" set numero_eva to 5 but start different tasks.
        String listex[] = new String[]{"1", "2", "3", "4", "MGA:4", "MGA:5"};
        ArrayAdapter<String> mAdapterx = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, listex);
        mAdapterx.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        numerox_eva.setAdapter(mAdapterx);

        // The click listener maps "Mérite" to alphab 2 and "Alphabétique" to 1, so these labels,
        // accents included, must stay identical to the strings checked there.
        String listexr[] = new String[]{"Mérite", "Alphabétique"};
        ArrayAdapter<String> mAdapterxr = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, listexr);
        mAdapterxr.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        rangem_eva.setAdapter(mAdapterxr);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.pclax_menu_evaluation, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The register and forms entries start another activity and finish this one, so going back
        // does not return here. The synchronisation entry only shows a toast.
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

        if (id == R.id.synchronisation_eva) {
            Toast.makeText(pClax_evaluation.this, "Synchronisation", Toast.LENGTH_SHORT).show();
        }

        if (id == R.id.generer_result_eva) {
            sono.playClickSound();
            Dialog_resultat_pdf();
        }

        if (id == R.id.afficher_result_eva) {
            Afficher_resultat();
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Shows the results dialog. Its widgets are looked up once in onCreate, so each call sets the
     * listeners again and replaces the previous ones.
     */
    public void Dialog_resultat_pdf() {
        generer_eva_pdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String numeroxeva = numerox_eva.getSelectedItem().toString();
                String drenetx = mDrenet.getText().toString();
                String ippx = mIepp.getText().toString();
                String eppx = mEpp.getText().toString();
                String datex = mDate.getText().toString();
                String rangemx = rangem_eva.getSelectedItem().toString();

                // The fields are checked in this order and only the first empty one is reported.
                // The dialog stays open until all four are filled.
                if (drenetx.equals("")) {
                    Toast.makeText(pClax_evaluation.this, "Aucune Drenet-fp !", Toast.LENGTH_SHORT).show();
                } else if (ippx.equals("")) {
                    Toast.makeText(pClax_evaluation.this, "Aucune Iepp !", Toast.LENGTH_SHORT).show();
                } else if (eppx.equals("")) {
                    Toast.makeText(pClax_evaluation.this, "Aucune Epp !", Toast.LENGTH_SHORT).show();
                } else if (datex.equals("")) {
                    Toast.makeText(pClax_evaluation.this, "Aucune Date !", Toast.LENGTH_SHORT).show();
                } else {
                    // The rank order chosen here overrides the order read from the teacher record
                    // in onCreate.
                    if (rangemx.equals("Mérite")) {
                        alphab = 2;
                    }
                    if (rangemx.equals("Alphabétique")) {
                        alphab = 1;
                    }

                    // The typed header values replace the ones loaded in onCreate. They stay in
                    // place for later exports until the activity is recreated.
                    Drenetf = drenetx;
                    Iepp = ippx;
                    Ecolef = eppx;
                    Datexx = datex;
                    if (numeroxeva.equals("1")) {
                        numero_eva = 1;
                        SynpdfTask_trim1 task_trim = new SynpdfTask_trim1();
                        // The dialog is dismissed before the task starts, so the export runs after
                        // the dialog has closed.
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

        interop_dial_pdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                monDialog_2.dismiss();
            }
        });

        // A transparent window background means only the layout's own background is visible around
        // the dialog content.
        monDialog_2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        monDialog_2.show();
    }


    /**
     * Returns nbr_select as a percentage of nbr_total with two decimals. For 5 of 8 the value is
     * 62.5 and the text is "62.50". For 1 of 20 it is "05.00", because the pattern forces two
     * integer digits. For 8 of 8 the three-digit pattern gives "100.00". The decimal separator
     * follows the default locale, so a French locale yields "62,50".
     */
    private String calPourc(int nbr_total, int nbr_select) {
        double pourc = 0;
        double nb_tot = nbr_total;
        double nb_selx = nbr_select;

        DecimalFormat parser_1 = new DecimalFormat("000.00");
        DecimalFormat parser_2 = new DecimalFormat("00.00");
        pourc = (nb_selx / nb_tot) * 100;

        String devisez_modep = null;
        if (pourc == 100) {
            devisez_modep = parser_1.format(pourc);
        } else {
            devisez_modep = parser_2.format(pourc);
        }
        // With both counts at 0 the division is 0/0, which is NaN in double arithmetic. A
        // formatted "NaN" is replaced by "00.00", so an empty group shows zero.
        if (devisez_modep.equals("NaN")) {
            devisez_modep = "00.00";
        }
        return devisez_modep;
    }

    /**
     * Adds a centred, borderless text cell. Every cell helper reassigns the shared cell field, so
     * it always holds the last cell added.
     */
    private void ajoutCell_nbordv_c(PdfPTable table, String text) {
        cell = new PdfPCell(new Phrase(text));
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setBorder(Rectangle.NO_BORDER);
        table.addCell(cell);
    }

    /**
     * Adds an empty, borderless cell that fills a table slot with no visible content.
     */
    private void ajoutCell_nbordv(PdfPTable table) {
        cell = new PdfPCell(new Phrase(""));
        cell.setBorder(Rectangle.NO_BORDER);
        table.addCell(cell);
    }

    private void ajoutCell_nbordv_cf(PdfPTable table, String text, Font font) {
        Chunk chk = new Chunk(text, font);
        cell = new PdfPCell(new Phrase(chk));
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setBorder(Rectangle.NO_BORDER);
        table.addCell(cell);
    }

    public void separerLine(Document document) throws DocumentException {
        LineSeparator ls = new LineSeparator();
        // The line colour has an alpha of 0, so the separator is drawn fully transparent and only
        // adds vertical space between the two empty paragraphs around it.
        ls.setLineColor(new BaseColor(0, 0, 0, 0));
        addLineSpace(document);
        document.add(new Chunk(ls));
        addLineSpace(document);
    }


    private void addLineSpace(Document document) throws DocumentException {
        document.add(new Paragraph(""));
    }

    /**
     * Unlike the other cell helpers, this one keeps the default cell border. It applies the given
     * alignment and background colour.
     */
    private void ajoutCell__bcf(PdfPTable table, String text, int aligin, BaseColor color, Font fontc) {
        Chunk chk = new Chunk(text, fontc);
        cell = new PdfPCell(new Phrase(chk));
        cell.setHorizontalAlignment(aligin);
        cell.setBackgroundColor(color);
        table.addCell(cell);
    }

    /**
     * iate is an Element alignment constant such as Element.ALIGN_CENTER.
     */
    private void ajoutTitre(Document document, String text, int iate, Font fonts) throws DocumentException {
        Chunk chunk = new Chunk(text, fonts);
        Paragraph paragraph = new Paragraph(chunk);
        paragraph.setAlignment(iate);
        document.add(paragraph);
    }
}
