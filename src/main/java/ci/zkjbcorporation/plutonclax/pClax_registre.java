/*
 * Shows the class register as five tabbed fragments and handles the menu actions: opening other
 * screens, building a PDF register, syncing with Firebase Storage, and the info dialog. onCreate
 * must run first, because it inflates monDialog_2 and looks up the EditText fields and buttons
 * that Dialog_resultat_pdf and createPdf_Registre later use. It also reads the database flags
 * once, and the synchronisation branch of the menu handler uses those stored values.
 * createPdf_Registre reads header text from the dialog, counts and student rows from
 * Data_eleves_pclax, and class data from Data_maitre_pClax, then writes an iText document that
 * visualiserx opens in Pdfviewr. Download fetches a CSV from Storage into the same local folder
 * and gives it to DownloadData; Synchroniser gives that path to UploadData.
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
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Font;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;
import com.itextpdf.text.pdf.draw.LineSeparator;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Activity that owns the register tabs, its dialogs and the PDF and sync actions; all its state is
 * created in onCreate and shared across the menu handlers.
 */
public class pClax_registre extends AppCompatActivity {
    private Toolbar mToolbar_pr;
    /**
     * Wrapper paragraph for one table section of the PDF; createPdf_Registre replaces it with a
     * new Paragraph before each section, so it only holds the current section's table.
     */
    private Paragraph paragraphx;
    /**
     * Scratch cell shared by every ajoutCell helper; each helper overwrites it before adding it,
     * so its value is only meaningful inside one helper call.
     */
    private PdfPCell cell;

    private ViewPager viewPager;
    private TabLayout tabLayout;
    private pClax_viewpager_adapter adapter;
    /**
     * Buttons inside monDialog_2: interop_dial_pdf only closes the dialog, and generer_eva_pdf
     * starts PDF generation. Both are bound in onCreate and given listeners in
     * Dialog_resultat_pdf.
     */
    private TextView interop_dial_pdf,generer_eva_pdf;
    /**
     * Reused for two dialogs: dialog_quitter_p and dialog_info each call setContentView on it,
     * which replaces whatever layout it held before.
     */
    Dialog monDialog;
    /**
     * Register dialog whose layout is set once in onCreate, so its fields keep what the user typed
     * between openings within this activity instance.
     */
    private Dialog monDialog_2;
    /**
     * Header inputs read as plain strings by createPdf_Registre; an empty field leaves its label
     * in the PDF header with nothing after it.
     */
    private EditText mDate,mDrenet,mIepp,mEpp;
    private Data_maitre_pClax dataMaitrePClax;
    private Data_eleves_pclax dataElevesPclax;
    /**
     * Cursor over the student list, used only inside createPdf_Registre and closed once its loop
     * ends.
     */
    private Cursor mCursor;
    private sonorisation sono;
    /**
     * progressDialog wraps PDF generation; progressDialog_down is shown while Download fetches the
     * CSV and is dismissed in both the success and failure listeners.
     */
    ProgressDialog progressDialog,progressDialog_down;
    /**
     * Created in Download on each call, not in onCreate.
     */
    private FirebaseStorage firebaseStorage_z;
    private StorageReference storageReference_z;

    // Constantes pour la table eleve
    private static final String COL_1 = "ID";
    /**
     * Column names passed to getColumnIndex in createPdf_Registre; they must match the columns of
     * the cursor from pClax_liste, because a missing name gives index -1 and getString then
     * throws.
     */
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

    /**
     * Read once in onCreate from the two database helpers; later changes to the database are not
     * seen by the menu handlers until the activity is created again.
     */
    private boolean contact_maitre,verrouillage;

    //Chemin de creation des données
    public String dossierPclax=Environment.getExternalStorageDirectory().getAbsolutePath()+"/Pluton Clax";
    /**
     * Result of data_eleves_exixt at creation; the synchronisation menu uses it to choose between
     * uploading (true) and downloading (false).
     */
    boolean dataelve;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before the findViewById calls below, otherwise they return null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_p_clax_registre);
        // The permission is only requested from SDK_INT 23 on. The request is asynchronous,
        // so mkdirs below can run before the user answers. The result of mkdirs is not checked.
        if (Build.VERSION.SDK_INT >=23) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1001);
            }
        }
        // Base folder that holds Registre.pdf and pclaxupdatedata.csv; every path in this class is
        // built by appending a name to dossierPclax.
        File leFichier=new File(dossierPclax);
        if (!leFichier.exists()){
            leFichier.mkdirs();
        }
        sono=new sonorisation(this);
        monDialog=new Dialog(this);
        monDialog_2=new Dialog(this);
        // Both database helpers are built with this activity as context before the flags below are
        // read from them.
        dataElevesPclax=new Data_eleves_pclax(this);
        dataMaitrePClax=new Data_maitre_pClax(this);
        // These three flags are fixed here for the life of the activity and steer the
        // synchronisation branch in onOptionsItemSelected.
        contact_maitre=dataMaitrePClax.contact_exixt();
        verrouillage=dataElevesPclax.verrouille();
        dataelve=dataElevesPclax.data_eleves_exixt();

        mToolbar_pr=(Toolbar)findViewById(R.id.pclax_bar_registrex);
        setSupportActionBar(mToolbar_pr);
        // getSupportActionBar is non-null only because setSupportActionBar was called on the line
        // before.
        getSupportActionBar().setTitle("Registre");

        tabLayout = (TabLayout) findViewById(R.id.pclax_reg_tablayout);
        viewPager = (ViewPager) findViewById(R.id.pclax_reg_vpager);

        // Fragments are added in tab order: mixed list, boys, girls, stats, record. The icons
        // below are matched by index, so reordering the AddFragment calls requires the same change
        // to the getTabAt calls.
        adapter = new pClax_viewpager_adapter(getSupportFragmentManager());
        // Titles are empty strings, so each tab shows only the icon set further down.
        adapter.AddFragment(new pClax_frag_liste_mixte(), "");
        adapter.AddFragment(new pClax_frag_liste_gar(), "");
        adapter.AddFragment(new pClax_frag_liste_fil(), "");
        adapter.AddFragment(new pClax_frag_stat(),"");
        adapter.AddFragment(new pClax_frag_enreg(),"");

        viewPager.setAdapter(adapter);
        // setupWithViewPager creates one tab per adapter page, which is why getTabAt(0..4) below
        // returns tabs; with fewer than five fragments one of them would be null.
        tabLayout.setupWithViewPager(viewPager);

        tabLayout.getTabAt(0).setIcon(R.drawable.ic_pclax_mixte);
        tabLayout.getTabAt(1).setIcon(R.drawable.ic_pclax_gar);
        tabLayout.getTabAt(2).setIcon(R.drawable.ic_pclax_fille);
        tabLayout.getTabAt(3).setIcon(R.drawable.ic_pclax_stat);
        tabLayout.getTabAt(4).setIcon(R.drawable.ic_pclax_enr);

        // Inflating the dialog layout here, once, lets the fields and buttons be looked up now and
        // stay bound to the same views for every later opening.
        monDialog_2 .setContentView(R.layout.dialog_register);
        interop_dial_pdf =monDialog_2.findViewById(R.id.interop_dial_pdf);

        mDrenet =monDialog_2.findViewById(R.id.mdrenet);
        mIepp =monDialog_2.findViewById(R.id.miepp);
        mEpp =monDialog_2.findViewById(R.id.mepp);
        mDate =monDialog_2.findViewById(R.id.mdate);
        generer_eva_pdf=monDialog_2.findViewById(R.id.generer_eva_pdf);
    }

    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        // The returned menu supplies the item ids tested in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.pclax_menu_registre, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each id is tested with a separate if; only one can match a given item, and every path
        // still falls through to the super call at the end.
        int id = item.getItemId();

        if (id == R.id.pclax_evaluation) {
            sono.playClickSound();
            Toast.makeText(this, "Menu évaluation", Toast.LENGTH_SHORT).show();
            startActivity(new Intent(pClax_registre.this,pClax_evaluation.class));
            // finish removes this screen, so Back from the opened activity does not return here.
            finish();
        }

        if (id == R.id.pclax_fiches) {
            sono.playClickSound();
            Toast.makeText(this, "Menu fiches", Toast.LENGTH_SHORT).show();
            startActivity(new Intent(pClax_registre.this,Rempli_note_2.class));
            finish();
        }

        if (id == R.id.generer_pdf) {
            sono.playClickSound();
            Toast.makeText(this, "Générer registre", Toast.LENGTH_SHORT).show();
            // Opens the register dialog; the PDF itself is written only when its generate button
            // is clicked.
            Dialog_resultat_pdf();
        }

        if (id == R.id.besoin_aide) {
            Transition_nv transition_nv=new Transition_nv(pClax_registre.this);
            // Transition_nv is started without the click sound the other items play.
            transition_nv.execute();
        }

        if (id == R.id.apropos) {
            sono.playClickSound();
            Toast.makeText(this, "A propos", Toast.LENGTH_SHORT).show();
            dialog_info();
        }

        // Sync requires contact_maitre. Example: contact_maitre true and dataelve true calls
        // Synchroniser (upload); contact_maitre true and dataelve false calls Download (restore);
        // contact_maitre false only shows the premium message.
        if (id==R.id.synchronisation){
            sono.playClickSound();
            if (contact_maitre==true){
                Toast.makeText(this, "Synchronisation", Toast.LENGTH_SHORT).show();
                if (dataelve==true){
                    Synchroniser();
                }else{
                    Download();
                }
            }else{
                sono.playOverSound();
                Toast.makeText(this, "Passez en Prémium!", Toast.LENGTH_SHORT).show();
            }


        }

        // Returns the superclass result for every item, including those handled above.
        return super.onOptionsItemSelected(item);
    }


    /**
     * Uploads the local pclaxupdatedata.csv through UploadData, but only when verrouillage is
     * true; otherwise it reports that no sync is needed. contact_maitre is tested again here, so
     * the method also refuses when called from another path.
     */
    private void Synchroniser() {
        if (contact_maitre==true){
            // Codev and Contact supply the school code and contact that UploadData receives with
            // the file.
            String code_ecole=dataMaitrePClax.Codev();
            String contact=dataMaitrePClax.Contact();
            File leFichier=new File(dossierPclax+"/"+"pclaxupdatedata.csv");
            if (verrouillage==true){
                // UploadData gets both the bare file name and the File built from dossierPclax, so
                // the same name is passed twice in two forms.
                UploadData uploadData=new UploadData(pClax_registre.this,code_ecole,contact,"pclaxupdatedata.csv",dossierPclax,leFichier);
                uploadData.execute();
            }else {
                sono.playOverSound();
                Toast.makeText(this, "Synchronisation pas nécessaire!", Toast.LENGTH_SHORT).show();
            }

        }else{
            sono.playOverSound();
            Toast.makeText(this, "Passez en mode Premium!", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Downloads pclaxupdatedata.csv from Firebase Storage into dossierPclax, then hands the local
     * file to DownloadData. The remote path is contact/code/pclaxupdatedata.csv; for contact "A"
     * and code "B" it is A/B/pclaxupdatedata.csv.
     */
    private void Download() {
        progressDialog_down= new ProgressDialog(pClax_registre.this);
        progressDialog_down.setProgressStyle(ProgressDialog.STYLE_SPINNER );
        progressDialog_down.setTitle("Récuperation...");
        progressDialog_down.setProgress(0);

        firebaseStorage_z=FirebaseStorage.getInstance();
        storageReference_z=firebaseStorage_z.getReference();
        // Declared final because the anonymous success listener captures both values to pass them
        // to DownloadData.
        final String contact=dataMaitrePClax.Contact();
        final String code=dataMaitrePClax.Codev();

        String localFile =dossierPclax+"/"+"pclaxupdatedata.csv";
        String StorageRef=contact+"/"+code+"/"+"pclaxupdatedata.csv";
        // child resolves the relative path under the bucket root returned by getReference.
        StorageReference islandRef =storageReference_z.child(""+StorageRef);

        progressDialog_down.show();
        // getFile writes the remote object into the local file. The listeners are added without an
        // executor, so the Tasks API runs them on the main thread, which is why they can show
        // Toasts and dismiss the dialog directly.
        islandRef.getFile(new File(localFile)).addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
            @Override
            public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {
                Toast.makeText(pClax_registre.this, "Chargement...", Toast.LENGTH_SHORT).show();
                progressDialog_down.dismiss();
                String CheminUp=dossierPclax+"/"+"pclaxupdatedata.csv";
                // Checks the file exists before DownloadData parses it; if it is absent only a
                // Toast is shown and nothing is imported.
                if (new File(CheminUp).exists()==true){
                    File leFichier=new File(CheminUp);
                    // DownloadData runs as its own task with the downloaded file, an empty string,
                    // the code and the contact.
                    DownloadData downloadData=new DownloadData(pClax_registre.this,leFichier,"",code,contact);
                    downloadData.execute();

                }else{
                    Toast.makeText(pClax_registre.this, "Données corrompues!!!", Toast.LENGTH_SHORT).show();
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception exception) {
                // The message shows the exception's toString, so the user sees the exception class
                // and text.
                Toast.makeText(pClax_registre.this, "Erreur:"+exception, Toast.LENGTH_SHORT).show();
                progressDialog_down.dismiss();
            }
        });
    }

    /**
     * Adds a centred, borderless cell in iText's default font; used for the dashed separator rows
     * of the header.
     */
    private void ajoutCell_nbordv_c(PdfPTable table, String c) {
        cell = new PdfPCell(new Phrase(c));
        cell.setHorizontalAlignment(Paragraph.ALIGN_CENTER);
        cell.setBorder(PdfPCell.NO_BORDER);
        table.addCell(cell);
    }

    /**
     * Adds an empty borderless spacer. PdfPTable fills rows cell by cell, so spacers keep every
     * row at the table's column count and the text in the intended column.
     */
    private void ajoutCell_nbordv(PdfPTable table) {
        cell = new PdfPCell(new Phrase(""));
        cell.setBorder(PdfPCell.NO_BORDER);
        table.addCell(cell);
    }

    /**
     * Same as the centred borderless helper, but the text is wrapped in a Chunk so the given font
     * applies.
     */
    private void ajoutCell_nbordv_cf(PdfPTable table,String c, Font font) {
        Chunk chunk = new Chunk(c, font);
        cell = new PdfPCell(new Phrase(chunk));
        cell.setHorizontalAlignment(Paragraph.ALIGN_CENTER);
        cell.setBorder(PdfPCell.NO_BORDER);
        table.addCell(cell);
    }

    /**
     * Inserts a LineSeparator between two empty paragraphs; the line colour is built with alpha 0.
     * Every section in createPdf_Registre is separated with this.
     */
    public void separerLine(Document document) throws DocumentException {
        LineSeparator ls = new LineSeparator();
        ls.setLineColor(new BaseColor(0, 0, 0, 0));
        addLineSpace(document);
        document.add(new Chunk(ls));
        addLineSpace(document);
    }

    /**
     * An empty Paragraph adds vertical space between blocks.
     */
    private void addLineSpace(Document document) throws DocumentException {
        document.add(new Paragraph(""));
    }

    /**
     * Adds a bordered cell with the given alignment, background and font. Headers pass
     * BaseColor.GRAY; data cells pass null, which in iText means no background fill.
     */
    private void ajoutCell__bcf(PdfPTable table,String c, int align ,BaseColor baseColor, Font font) {
        Chunk chunk = new Chunk(c, font);
        cell = new PdfPCell(new Phrase(chunk));
        cell.setHorizontalAlignment(align);
        cell.setBackgroundColor(baseColor);
        table.addCell(cell);
    }

    /**
     * Adds a standalone aligned paragraph in the given font, used for the three section titles.
     */
    private void ajoutTitre(Document document,String c, int align ,Font font) throws DocumentException {
        Chunk chunk = new Chunk(c, font);
        Paragraph paragraph=new Paragraph(chunk);
        paragraph.setAlignment(align);
        document.add(paragraph);
    }

    /**
     * Builds the register PDF at dest in a fixed order: header table, counts table, age table,
     * alphabetical student list, then the place/date line and the signature row. An IOException or
     * DocumentException is only printed and no "Succes!" Toast is shown; the caller then checks
     * for the file itself.
     */
    public void createPdf_Registre(String dest) {
        // Removes an earlier file at the same path before the FileOutputStream below writes a new
        // one.
        if (new File(dest).exists()) {
            new File(dest).delete();
        }
        try {
            // Header values come from monDialog_2's fields, so this method depends on onCreate
            // having bound them.
            String DR=mDrenet.getText().toString();
            String IEP=mIepp.getText().toString();
            String EP=mEpp.getText().toString();
            String ANNEX=mDate.getText().toString();
            // classTenue supplies the class text printed after "COURS:" on the header's last row.
            String COU=dataMaitrePClax.classTenue();

            Document document = new Document();
            // The writer must be attached to the document before open, because open starts the PDF
            // output to the stream.
            PdfWriter.getInstance(document, new FileOutputStream(dest));
            document.open();
            document.setPageSize(PageSize.A4);
            document.addCreationDate();
            document.addAuthor("Pluton Clax 1");
            document.addCreator("Pluton Clax 1");

            // The three fonts load from the APK assets path with ISO-8859-1 encoding and are
            // embedded, so accented labels such as "Création" can be drawn. A missing font file
            // throws IOException, which ends the method before any table is added.
            BaseFont times = BaseFont.createFont("assets/fonts/BRLNSB.TTF", "ISO-8859-1", BaseFont.EMBEDDED);
            BaseFont timesbd = BaseFont.createFont("assets/fonts/BRLNSDB.TTF", "ISO-8859-1", BaseFont.EMBEDDED);
            BaseFont timesno = BaseFont.createFont("assets/fonts/BRLNSR.TTF", "ISO-8859-1", BaseFont.EMBEDDED);

            // bord and corps are built with the same settings; bord is used for count cells and
            // corps for student rows.
            Font titre =new Font(times,18,Font.NORMAL, BaseColor.BLACK);
            Font en_tete =new Font(timesbd,8,Font.NORMAL, BaseColor.BLACK);
            Font bord =new Font(timesno,10,Font.NORMAL, BaseColor.BLACK);
            Font corps =new Font(timesno,10,Font.NORMAL, BaseColor.BLACK);

            //****************EN TETE*******************************
            paragraphx=new Paragraph();
            paragraphx.setAlignment(Paragraph.ALIGN_CENTER);
            // Header with three columns at 45/10/45 relative width: official labels on the left, a
            // spacer in the middle, state labels on the right. Each of the six rows below adds
            // exactly three cells, 18 in all.
            PdfPTable table = new PdfPTable(3);
            table.setWidthPercentage(100f);
            table.setWidths(new int[]{45, 10, 45});

            //***************En tete******************
            //*****entete: premiere ligne*****************************
            ajoutCell_nbordv_cf(table,"MINISTERE DE L'EDUCATION NATIONALE",en_tete);
            ajoutCell_nbordv(table);
            ajoutCell_nbordv_cf(table,"REPUBLIQUE DE COTE D'IVOIRE",en_tete);
            //*****entete: Deuxieme ligne*****************************
            ajoutCell_nbordv_c(table,"-----------");
            ajoutCell_nbordv(table);
            ajoutCell_nbordv_c(table,"-----------");
            //*****entete: troisieme ligne*****************************
            ajoutCell_nbordv_cf(table,"DIRECTION REGIONALE DE "+DR,en_tete);
            ajoutCell_nbordv(table);
            ajoutCell_nbordv_cf(table,"Union - Discipline - Travail",en_tete);
            //*****entete: Quatrieme ligne*****************************
            ajoutCell_nbordv_c(table,"-----------");
            ajoutCell_nbordv(table);
            ajoutCell_nbordv_c(table,"-----------");
            //*****entete: Cinquieme ligne*****************************
            ajoutCell_nbordv_cf(table,"INSPECTION DE L'ENSEIGNEMENT PRESCOLAIRE ET PRIMAIRE "+"DE "+IEP,en_tete);
            ajoutCell_nbordv(table);
            ajoutCell_nbordv_cf(table,"ANNEE SCOLAIRE: "+ANNEX,en_tete);
                //*****entete: sixieme ligne*****************************
            ajoutCell_nbordv_cf(table,"ECOLE: "+EP+"   COURS: "+COU,en_tete);
            ajoutCell_nbordv(table);
            ajoutCell_nbordv(table);
            //****************EN TETE*******************************************
            paragraphx.add(table);
            document.add(paragraphx);
            separerLine(document);

            //**********************TABLEAU DES EFFECTIFS**************************
            ajoutTitre(document,"TABLEAU DES EFFECTIFS",Paragraph.ALIGN_CENTER,titre);
            separerLine(document);
            //**********************TABLEAU DES EFFECTIFS**************************
            int eff_to=dataElevesPclax.eff_to();
            int eff_gar=dataElevesPclax.eff_gar();
            int eff_fil=dataElevesPclax.eff_fil();
            int doub_gar=dataElevesPclax.doub_gar();
            int doub_fil=dataElevesPclax.doub_fil();
            int doub_to=dataElevesPclax.doub_to();
            int ndoub_gar=dataElevesPclax.ndoub_gar();
            int ndoub_fil=dataElevesPclax.ndoub_fil();
            int ndoub_to=dataElevesPclax.ndoub_to();
            paragraphx=new Paragraph();
            paragraphx.setAlignment(Paragraph.ALIGN_CENTER);
            // Five columns with no setWidths, so they share 80% of the page equally. Four rows of
            // five cells each: header, repeaters, non-repeaters, total. The percentage column is
            // left empty in every data row.
            PdfPTable table1 = new PdfPTable(5);
            table1.setWidthPercentage(80f);

            //*****entete: premiere ligne*****************************
            ajoutCell_nbordv(table1);
            ajoutCell__bcf(table1,"GARCONS",Paragraph.ALIGN_CENTER,BaseColor.GRAY,en_tete);
            ajoutCell__bcf(table1,"FILLES",Paragraph.ALIGN_CENTER,BaseColor.GRAY,en_tete);
            ajoutCell__bcf(table1,"TOTAL",Paragraph.ALIGN_CENTER,BaseColor.GRAY,en_tete);
            ajoutCell__bcf(table1,"% POURC",Paragraph.ALIGN_CENTER,BaseColor.GRAY,en_tete);
            //*****entete: deuxieme ligne*****************************
            ajoutCell__bcf(table1,"REDOUBLANTS(ES)",Paragraph.ALIGN_CENTER,BaseColor.GRAY,en_tete);
            ajoutCell__bcf(table1,String.valueOf(doub_gar),Paragraph.ALIGN_CENTER,null,bord);
            ajoutCell__bcf(table1,String.valueOf(doub_fil),Paragraph.ALIGN_CENTER,null,bord);
            ajoutCell__bcf(table1,String.valueOf(doub_to),Paragraph.ALIGN_CENTER,null,bord);
            ajoutCell__bcf(table1,"",Paragraph.ALIGN_CENTER,null,bord);
            //*****entete: troisieme ligne*****************************
            ajoutCell__bcf(table1,"NON REDOUBLANTS(ES)",Paragraph.ALIGN_CENTER,BaseColor.GRAY,en_tete);
            ajoutCell__bcf(table1,String.valueOf(ndoub_gar),Paragraph.ALIGN_CENTER,null,bord);
            ajoutCell__bcf(table1,String.valueOf(ndoub_fil),Paragraph.ALIGN_CENTER,null,bord);
            ajoutCell__bcf(table1,String.valueOf(ndoub_to),Paragraph.ALIGN_CENTER,null,bord);
            ajoutCell__bcf(table1,"",Paragraph.ALIGN_CENTER,null,bord);
            //*****entete: Quatrieme ligne*****************************
            ajoutCell__bcf(table1,"EFFECTIF",Paragraph.ALIGN_CENTER,BaseColor.GRAY,en_tete);
            ajoutCell__bcf(table1,String.valueOf(eff_gar),Paragraph.ALIGN_CENTER,null,bord);
            ajoutCell__bcf(table1,String.valueOf(eff_fil),Paragraph.ALIGN_CENTER,null,bord);
            ajoutCell__bcf(table1,String.valueOf(eff_to),Paragraph.ALIGN_CENTER,null,bord);
            ajoutCell__bcf(table1,"",Paragraph.ALIGN_CENTER,null,bord);

            paragraphx.add(table1);
            document.add(paragraphx);
            //**********************TABLEAU DES EFFECTIFS**************************
            //**********************TABLEAU DES AGES**************************
            separerLine(document);
            //**********************TABLEAU DES AGES**************************
            ajoutTitre(document,"TABLEAU DES AGES",Paragraph.ALIGN_CENTER,titre);
            separerLine(document);
            //**********************TABLEAU DES AGES**************************
            int age_4_gar=dataElevesPclax.age_4_gar();
            int age_4_fil=dataElevesPclax.age_4_fil();
            int age_4_to=dataElevesPclax.age_4_to();

            int age_5_gar=dataElevesPclax.age_5_gar();
            int age_5_fil=dataElevesPclax.age_5_fil();
            int age_5_to=dataElevesPclax.age_5_to();

            int age_6_gar=dataElevesPclax.age_6_gar();
            int age_6_fil=dataElevesPclax.age_6_fil();
            int age_6_to=dataElevesPclax.age_6_to();

            int age_7_gar=dataElevesPclax.age_7_gar();
            int age_7_fil=dataElevesPclax.age_7_fil();
            int age_7_to=dataElevesPclax.age_7_to();

            int age_8_gar=dataElevesPclax.age_8_gar();
            int age_8_fil=dataElevesPclax.age_8_fil();
            int age_8_to=dataElevesPclax.age_8_to();

            int age_9_gar=dataElevesPclax.age_9_gar();
            int age_9_fil=dataElevesPclax.age_9_fil();
            int age_9_to=dataElevesPclax.age_9_to();

            int age_10_gar=dataElevesPclax.age_10_gar();
            int age_10_fil=dataElevesPclax.age_10_fil();
            int age_10_to=dataElevesPclax.age_10_to();

            int age_11_gar=dataElevesPclax.age_11_gar();
            int age_11_fil=dataElevesPclax.age_11_fil();
            int age_11_to=dataElevesPclax.age_11_to();

            int age_12_gar=dataElevesPclax.age_12_gar();
            int age_12_fil=dataElevesPclax.age_12_fil();
            int age_12_to=dataElevesPclax.age_12_to();

            int age_13_gar=dataElevesPclax.age_13_gar();
            int age_13_fil=dataElevesPclax.age_13_fil();
            int age_13_to=dataElevesPclax.age_13_to();

            int age_14_gar=dataElevesPclax.age_14_gar();
            int age_14_fil=dataElevesPclax.age_14_fil();
            int age_14_to=dataElevesPclax.age_14_to();

            int age_15_gar=dataElevesPclax.age_15_gar();
            int age_15_fil=dataElevesPclax.age_15_fil();
            int age_15_to=dataElevesPclax.age_15_to();

            paragraphx=new Paragraph();
            paragraphx.setAlignment(Paragraph.ALIGN_CENTER);
            // 13 columns: one label column at weight 20 and twelve age columns at weight 6 each,
            // 92 in total, stretched to 80% of the page width.
            PdfPTable table2 = new PdfPTable(13);
            table2.setWidthPercentage(80f);
            table2.setWidths(new int[]{20, 6, 6, 6,6,6,6,6,6,6,6,6,6});

            //*****entete: premiere ligne*****************************
            ajoutCell__bcf(table2,"DESIGNATIONS",Paragraph.ALIGN_CENTER,BaseColor.GRAY,en_tete);
            ajoutCell__bcf(table2,"4",Paragraph.ALIGN_CENTER,BaseColor.GRAY,en_tete);
            ajoutCell__bcf(table2,"5",Paragraph.ALIGN_CENTER,BaseColor.GRAY,en_tete);
            ajoutCell__bcf(table2,"6",Paragraph.ALIGN_CENTER,BaseColor.GRAY,en_tete);
            ajoutCell__bcf(table2,"7",Paragraph.ALIGN_CENTER,BaseColor.GRAY,en_tete);
            ajoutCell__bcf(table2,"8",Paragraph.ALIGN_CENTER,BaseColor.GRAY,en_tete);
            ajoutCell__bcf(table2,"9",Paragraph.ALIGN_CENTER,BaseColor.GRAY,en_tete);
            ajoutCell__bcf(table2,"10",Paragraph.ALIGN_CENTER,BaseColor.GRAY,en_tete);
            ajoutCell__bcf(table2,"11",Paragraph.ALIGN_CENTER,BaseColor.GRAY,en_tete);
            ajoutCell__bcf(table2,"12",Paragraph.ALIGN_CENTER,BaseColor.GRAY,en_tete);
            ajoutCell__bcf(table2,"13",Paragraph.ALIGN_CENTER,BaseColor.GRAY,en_tete);
            ajoutCell__bcf(table2,"14",Paragraph.ALIGN_CENTER,BaseColor.GRAY,en_tete);
            ajoutCell__bcf(table2,"15",Paragraph.ALIGN_CENTER,BaseColor.GRAY,en_tete);
            //*****entete: deuxieme ligne*****************************
            ajoutCell__bcf(table2,"GARCONS",Paragraph.ALIGN_CENTER,BaseColor.GRAY,en_tete);
            ajoutCell__bcf(table2,String.valueOf(age_4_gar),Paragraph.ALIGN_CENTER,null,bord);
            ajoutCell__bcf(table2,String.valueOf(age_5_gar),Paragraph.ALIGN_CENTER,null,bord);
            ajoutCell__bcf(table2,String.valueOf(age_6_gar),Paragraph.ALIGN_CENTER,null,bord);
            ajoutCell__bcf(table2,String.valueOf(age_7_gar),Paragraph.ALIGN_CENTER,null,bord);
            ajoutCell__bcf(table2,String.valueOf(age_8_gar),Paragraph.ALIGN_CENTER,null,bord);
            ajoutCell__bcf(table2,String.valueOf(age_9_gar),Paragraph.ALIGN_CENTER,null,bord);
            ajoutCell__bcf(table2,String.valueOf(age_10_gar),Paragraph.ALIGN_CENTER,null,bord);
            ajoutCell__bcf(table2,String.valueOf(age_11_gar),Paragraph.ALIGN_CENTER,null,bord);
            ajoutCell__bcf(table2,String.valueOf(age_12_gar),Paragraph.ALIGN_CENTER,null,bord);
            ajoutCell__bcf(table2,String.valueOf(age_13_gar),Paragraph.ALIGN_CENTER,null,bord);
            ajoutCell__bcf(table2,String.valueOf(age_14_gar),Paragraph.ALIGN_CENTER,null,bord);
            ajoutCell__bcf(table2,String.valueOf(age_15_gar),Paragraph.ALIGN_CENTER,null,bord);
            //*****entete: troisieme ligne*****************************
            ajoutCell__bcf(table2,"FILLES",Paragraph.ALIGN_CENTER,BaseColor.GRAY,en_tete);
            ajoutCell__bcf(table2,String.valueOf(age_4_fil),Paragraph.ALIGN_CENTER,null,bord);
            ajoutCell__bcf(table2,String.valueOf(age_5_fil),Paragraph.ALIGN_CENTER,null,bord);
            ajoutCell__bcf(table2,String.valueOf(age_6_fil),Paragraph.ALIGN_CENTER,null,bord);
            ajoutCell__bcf(table2,String.valueOf(age_7_fil),Paragraph.ALIGN_CENTER,null,bord);
            ajoutCell__bcf(table2,String.valueOf(age_8_fil),Paragraph.ALIGN_CENTER,null,bord);
            ajoutCell__bcf(table2,String.valueOf(age_9_fil),Paragraph.ALIGN_CENTER,null,bord);
            ajoutCell__bcf(table2,String.valueOf(age_10_fil),Paragraph.ALIGN_CENTER,null,bord);
            ajoutCell__bcf(table2,String.valueOf(age_11_fil),Paragraph.ALIGN_CENTER,null,bord);
            ajoutCell__bcf(table2,String.valueOf(age_12_fil),Paragraph.ALIGN_CENTER,null,bord);
            ajoutCell__bcf(table2,String.valueOf(age_13_fil),Paragraph.ALIGN_CENTER,null,bord);
            ajoutCell__bcf(table2,String.valueOf(age_14_fil),Paragraph.ALIGN_CENTER,null,bord);
            ajoutCell__bcf(table2,String.valueOf(age_15_fil),Paragraph.ALIGN_CENTER,null,bord);
            //*****entete: Quatrieme ligne*****************************
            ajoutCell__bcf(table2,"GARCONS ET FILLES",Paragraph.ALIGN_CENTER,BaseColor.GRAY,en_tete);
            ajoutCell__bcf(table2,String.valueOf(age_4_to),Paragraph.ALIGN_CENTER,null,bord);
            ajoutCell__bcf(table2,String.valueOf(age_5_to),Paragraph.ALIGN_CENTER,null,bord);
            ajoutCell__bcf(table2,String.valueOf(age_6_to),Paragraph.ALIGN_CENTER,null,bord);
            ajoutCell__bcf(table2,String.valueOf(age_7_to),Paragraph.ALIGN_CENTER,null,bord);
            ajoutCell__bcf(table2,String.valueOf(age_8_to),Paragraph.ALIGN_CENTER,null,bord);
            ajoutCell__bcf(table2,String.valueOf(age_9_to),Paragraph.ALIGN_CENTER,null,bord);
            ajoutCell__bcf(table2,String.valueOf(age_10_to),Paragraph.ALIGN_CENTER,null,bord);
            ajoutCell__bcf(table2,String.valueOf(age_11_to),Paragraph.ALIGN_CENTER,null,bord);
            ajoutCell__bcf(table2,String.valueOf(age_12_to),Paragraph.ALIGN_CENTER,null,bord);
            ajoutCell__bcf(table2,String.valueOf(age_13_to),Paragraph.ALIGN_CENTER,null,bord);
            ajoutCell__bcf(table2,String.valueOf(age_14_to),Paragraph.ALIGN_CENTER,null,bord);
            ajoutCell__bcf(table2,String.valueOf(age_15_to),Paragraph.ALIGN_CENTER,null,bord);

            paragraphx.add(table2);
            document.add(paragraphx);
            //**********************TABLEAU DES AGES**************************

            //**********************TABLEAU ALPHABETIQUE**************************
            separerLine(document);
            //**********************TABLEAU ALPHABETIQUE**************************
            ajoutTitre(document,"TABLEAU ALPHABETIQUE",Paragraph.ALIGN_CENTER,titre);
            separerLine(document);
            //**********************TABLEAU ALPHABETIQUE**************************
            paragraphx=new Paragraph();
            // Six columns whose weights sum to 100: number, name, sex, age, repeater flag,
            // registration number. The header and every student row add six cells each.
            PdfPTable table3 = new PdfPTable(6);
            table3.setWidthPercentage(100);
            table3.setWidths(new int[]{5, 54, 8, 8, 10, 15});

            //*****entete: premiere ligne*****************************
            ajoutCell__bcf(table3,"N°",Paragraph.ALIGN_CENTER,BaseColor.GRAY,en_tete);
            ajoutCell__bcf(table3,"NOM ET PRENOMS",Paragraph.ALIGN_LEFT,BaseColor.GRAY,en_tete);
            ajoutCell__bcf(table3,"SEXE",Paragraph.ALIGN_CENTER,BaseColor.GRAY,en_tete);
            ajoutCell__bcf(table3,"AGE",Paragraph.ALIGN_CENTER,BaseColor.GRAY,en_tete);
            ajoutCell__bcf(table3,"DOUBLE°",Paragraph.ALIGN_CENTER,BaseColor.GRAY,en_tete);
            ajoutCell__bcf(table3,"MATRICULE",Paragraph.ALIGN_CENTER,BaseColor.GRAY,en_tete);

            //*****Debut des controles*****************************
            int nbe=0;
            // moveToFirst on an empty cursor leaves isAfterLast true, so the loop is skipped and
            // the table has only its header row.
            mCursor = dataElevesPclax.pClax_liste(1);
            mCursor.moveToFirst();
            while (!mCursor.isAfterLast()) {
                // Every field is read with getString, age included, and printed as stored; a null
                // value is passed on to the Chunk unchanged.
                String NP = mCursor.getString(mCursor.getColumnIndex(COL_5));
                String SX = mCursor.getString(mCursor.getColumnIndex(COL_6));
                String IM = mCursor.getString(mCursor.getColumnIndex(COL_15));
                String AGE = mCursor.getString(mCursor.getColumnIndex(COL_7));
                String DB = mCursor.getString(mCursor.getColumnIndex(COL_16));
                nbe ++;
                //*****Corps: premiere ligne*****************************
                ajoutCell__bcf(table3,String.valueOf(nbe),Paragraph.ALIGN_CENTER,null,corps);
                ajoutCell__bcf(table3,NP,Paragraph.ALIGN_LEFT,null,corps);
                ajoutCell__bcf(table3,SX,Paragraph.ALIGN_CENTER,null,corps);
                ajoutCell__bcf(table3,AGE,Paragraph.ALIGN_CENTER,null,corps);
                ajoutCell__bcf(table3,DB,Paragraph.ALIGN_CENTER,null,corps);
                ajoutCell__bcf(table3,IM,Paragraph.ALIGN_CENTER,null,corps);
                mCursor.moveToNext();
            }
            // The cursor is closed once the last row has been read; mCursor is not used again
            // after this.
            mCursor.close();
            //*****Fin des controles*****************************

            paragraphx.add(table3);
            document.add(paragraphx);

            separerLine(document);

            //*************************pied de page********************************
            paragraphx=new Paragraph();
            // Footer table at 30/30/40: two spacers push the place-and-date line into the
            // right-hand 40% column.
            PdfPTable table4 = new PdfPTable(3);
            table4.setWidthPercentage(100);
            table4.setWidths(new int[]{30, 30, 40});

            ajoutCell_nbordv(table4);
            ajoutCell_nbordv(table4);
            ajoutCell_nbordv_cf(table4,"Fait a........................................................le..../..../20....",en_tete);

            paragraphx.add(table4);
            document.add(paragraphx);
            separerLine(document);

            paragraphx=new Paragraph();
            // Signature row at 30/40/30: teacher on the left, a wide empty middle, director on the
            // right.
            PdfPTable table5 = new PdfPTable(3);
            table5.setWidthPercentage(100);
            table5.setWidths(new int[]{30, 40, 30});

            ajoutCell_nbordv_cf(table5,"Nom, Prenoms et Signature du maitre charge du cours",en_tete);
            ajoutCell_nbordv(table5);
            ajoutCell_nbordv_cf(table5,"Nom, Prenoms, Signature et Cachet du Directeur d'ecole",en_tete);

            /***************************pied de page*******************************/
            paragraphx.add(table5);
            document.add(paragraphx);

            // close ends the document and writes out the file; only after it does the "Succes!"
            // Toast appear.
            document.close();
            Toast.makeText(getApplicationContext(), "Succes!", Toast.LENGTH_SHORT).show();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (DocumentException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the exit dialog on monDialog. The view with id btnQuitterOui only dismisses the
     * dialog; the view with id btnQuitterNon dismisses it and finishes the activity after a 600 ms
     * delay.
     */
    public void dialog_quitter_p(){
        monDialog.setContentView(R.layout.dialog_quitter);
        TextView nonn,ouii;
        ouii=monDialog.findViewById(R.id.btnQuitterOui);
        nonn=monDialog.findViewById(R.id.btnQuitterNon);
        ouii.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                monDialog.dismiss();
            }
        });

        nonn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A Handler created on the UI thread posts to the main looper, so the delayed
                // dismiss and finish run on the UI thread.
                Handler handler=new Handler();
                Runnable r=new Runnable() {
                    @Override
                    public void run() {
                        monDialog.dismiss();
                        finish();
                    }
                };
                handler.postDelayed(r,600);
            }
        });

        // A transparent window background lets the layout's own shape and margins show instead of
        // the default dialog frame.
        monDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        monDialog.show();
    }

    /**
     * super.onBackPressed is not called, so Back never closes the activity directly; it only plays
     * the click and opens the exit dialog.
     */
    @Override
    public void onBackPressed() {
        sono.playClickSound();
        dialog_quitter_p();
    }

    /**
     * Opens Pdfviewr with the absolute path in the "path" extra if the file exists; otherwise
     * shows a Toast. The literal 1 passed as duration equals Toast.LENGTH_LONG.
     */
    public void visualiserx( String dest){
        final File file = new File(dest);
        if(file.exists()) {

            Intent intent =new Intent(this,Pdfviewr.class);
            intent.putExtra("path",file.getAbsolutePath());
            // FLAG_ACTIVITY_NEW_TASK is added even though the start comes from an Activity
            // context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }else {
            Toast.makeText(this, "Fichier inexistant!!!", 1).show();
        }
    }

    /**
     * Each call builds a new progressDialog, rebinds both dialog buttons and shows monDialog_2.
     * setOnClickListener replaces the previous listener, so repeated openings do not stack
     * handlers.
     */
    public void Dialog_resultat_pdf(){
        progressDialog= new ProgressDialog(pClax_registre.this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER );
        progressDialog.setTitle("Création du Registre");
        progressDialog.setMessage("Merci de patienter...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setProgress(0);

        // On generate, the dialog closes, the PDF is written to dossierPclax/Registre.pdf within
        // this click handler, and visualiserx then opens it only if the file exists, so a failed
        // write ends in the "Fichier inexistant" Toast.
        generer_eva_pdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sono.playClickSound();
                monDialog_2.dismiss();
                progressDialog.show();
                createPdf_Registre(dossierPclax+"/"+"Registre.pdf");
                progressDialog.dismiss();
                visualiserx(dossierPclax+"/"+"Registre.pdf");
            }
        });

        // The cancel button only closes the dialog; the text in its fields stays for the next
        // opening.
        interop_dial_pdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sono.playClickSound();
                monDialog_2.dismiss();
            }
        });

        // The transparent window background lets the dialog_register layout draw its own frame.
        monDialog_2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        monDialog_2.show();
    }

    @Override
    protected void onResume() {
        // Only calls super; the flags read in onCreate are not refreshed here.
        super.onResume();
    }

    /**
     * Reuses monDialog with the info layout. The ok view closes it; the call view opens the dialer
     * with a tel: URI, and ACTION_DIAL only pre-fills the number without calling.
     */
    public void dialog_info(){
        monDialog.setContentView(R.layout.dialog_info);
        TextView okd,appel;
        okd=monDialog.findViewById(R.id.interop_info_dialog);
        appel=monDialog.findViewById(R.id.icon_ap);
        okd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                monDialog.dismiss();
            }
        });

        appel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sono.playClickSound();
                Uri uri=Uri.parse("tel:"+"+22500000000");
                Intent i=new Intent(Intent.ACTION_DIAL,uri);
                startActivity(i);
            }
        });

        monDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        monDialog.show();

    }

    /**
     * AsyncTask version of the PDF flow: onPreExecute shows the progress dialog, doInBackground
     * returns null, and onPostExecute, which AsyncTask runs on the UI thread, writes Registre.pdf,
     * dismisses the dialog and opens the file.
     */
    public class SynpdfTask_registre extends AsyncTask<Void,Void,Void> {
        @Override
        protected void onPreExecute() {
            // Creates its own ProgressDialog and stores it in the shared progressDialog field,
            // replacing any instance made by Dialog_resultat_pdf.
            progressDialog= new ProgressDialog(pClax_registre.this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER );
            progressDialog.setTitle("Création du Registre");
            progressDialog.setMessage("Merci de patienter...");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setProgress(0);
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Uses the same fixed path as the click handler in Dialog_resultat_pdf, so both flows
            // overwrite the same Registre.pdf.
            createPdf_Registre(dossierPclax+"/"+"Registre.pdf");
            progressDialog.dismiss();
            visualiser(dossierPclax+"/"+"Registre.pdf");
        }

        /**
         * Same check and launch as visualiserx, but it uses pClax_registre.this because a plain
         * this here would be the task, not a Context.
         */
        public void visualiser( String dest){
            final File file = new File(dest);
            if(file.exists()) {

                Intent intent =new Intent(pClax_registre.this,Pdfviewr.class);
                intent.putExtra("path",file.getAbsolutePath());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }else {
                Toast.makeText(pClax_registre.this, "Fichier inexistant!!!", 1).show();
            }
        }
    }
}
