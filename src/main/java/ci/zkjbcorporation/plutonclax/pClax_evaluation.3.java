package ci.zkjbcorporation.plutonclax;
import android.database.Cursor;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;

/**
 * This activity builds the PDF evaluation report for one class. It reads counts, marks and pupil
 * lists through dataElevesPclax.
 */
public class pClax_evaluation extends AppCompatActivity {
    private Data_eleves_pclax dataElevesPclax;

    private Cursor mCursor;

    private Paragraph paragraphx;


    private String classe_tenue;

    /**
     * These strings are concatenated straight into the header. A null field prints as the text
     * "null".
     */
    private String  Drenetf, Ecolef,Datexx,Anneescol, Iepp;

    /**
     * Only the values 1 to 4 select an evaluation's counts, columns and queries.
     */
    private int numero_eva;

    /**
     * alphab is read only where the marks cursor is chosen. Values other than 1 or 2 keep the
     * RangEva_1 default.
     */
    private int alphab;

    /**
     * These fields are overwritten for each cursor row. After a report they hold the last pupil's
     * values.
     */
    String eva_matri_v,eva_nomprenoms_v, eva_sexe_v, eva_lieu_v, eva_date_v;
    String     eva_photo_v;
    double eva1_expl_tex,eva1_eveil_mil,
            eva1_expr_ecrite,eva1_orthographe,
            eva1_mathematique,eva1_copie,eva1_lecture, eva1_dessin,
            eva1_graphisme,
            eva1_eps,
            eva1_edhc,eva1_chant,eva1_poesie,eva1_total;

    double eva1_moy_1_v;
    String eva1_decision;
    int  eva1_rang;
    String  eva1_rang_t;

    /**
     * This method writes the report to dest in a fixed order: the official header, the statistics,
     * the marks table, a table of the pupils from the _aln queries, the pass counts per
     * discipline, then the signature lines. dataElevesPclax, numero_eva, alphab and the header
     * strings must be set before it is called.
     */
    public void createPdf_CP1(String dest) {

        // Any report already at dest is removed before the new one is written to that path.
        if (new File(dest).exists()) {
            new File(dest).delete();
        }

        try {


            String dren=Drenetf;
            String cs=Iepp;
            String ecole=Ecolef;
            String annescol=Anneescol;
            String date_eva=Datexx;
            String classe= classe_tenue;
            String numeva=numero_eva+"";
            Document document = new Document();
            // The writer must be attached before document.open(); content added to a document with
            // no writer is never written to the file.
            PdfWriter.getInstance(document, new FileOutputStream(dest));
            document.open();
            // Calling setPageSize after open() only affects pages started later. The first page
            // gets its size from new Document(), whose default in iText is already A4.
            document.setPageSize(PageSize.A4);
            document.addCreationDate();
            document.addAuthor("Pluton Clax 1");
            document.addCreator("Pluton Clax 1");

            // The fonts are embedded in the PDF. ISO-8859-1 covers the accented letters and the
            // "°" sign used in the headings. A missing font file throws an IOException, and no
            // report is written.
            BaseFont bfBold = BaseFont.createFont("assets/fonts/BRLNSB.TTF", "ISO-8859-1", true);
            BaseFont bf = BaseFont.createFont("assets/fonts/BRLNSDB.TTF", "ISO-8859-1", true);
            BaseFont lieuberlin = BaseFont.createFont("assets/fonts/BRLNSR.TTF", "ISO-8859-1", true);
            Font fontxxBoldLieuberlin = new Font(bfBold, 18, Font.NORMAL, BaseColor.BLACK);
            Font fontx2BoldLieuberlin = new Font(bf, 8, Font.NORMAL, BaseColor.BLACK);
            Font fontx3NormalLieuberlin = new Font(lieuberlin, 10, Font.NORMAL, BaseColor.BLACK);

            // A fresh Paragraph is created before each section. Re-adding the previous one would
            // write its tables into the document a second time.
            paragraphx =new Paragraph();
            paragraphx.setAlignment(Element.ALIGN_CENTER);


            // Header cells fill the three columns (45/10/45) left to right, row by row. The 18
            // cells make six rows, so adding or removing one cell shifts every later cell into the
            // wrong column.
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


            paragraphx.add(ptableEteteE1);
            document.add(paragraphx);

            separerLine(document);
            ajoutTitre(document, "STATISTIQUES", 1, fontxxBoldLieuberlin );
            separerLine(document);

            int eff_fil_X, eff_gar_X, eff_to_X;//eff_to_X:effectif total; etc...

            // The enrolment totals are read once, whatever numero_eva is. Only the present,
            // admitted and percentage figures depend on the evaluation.
            eff_to_X = dataElevesPclax.eff_to();
            eff_gar_X = dataElevesPclax.eff_gar();
            eff_fil_X = dataElevesPclax.eff_fil();


            int eff_present_gar = 0;
            int eff_present_fil = 0;
            int eff_present_tot = 0;
            int eff_absent_gar = 0;
            int eff_absent_fil = 0;
            int eff_absent_tot = 0;

            int eff_admis_gar = 0;
            int eff_admis_fil = 0;
            int eff_admis_tot = 0;

            String eff_admis_pourc_gar ="";
            String eff_admis_pourc_fil = "";
            String eff_admis_pourc_tot = "";


            // numero_eva picks the evaluation, 1 to 4. Any other value leaves every count at 0 and
            // every percentage string empty, so the statistics table shows only enrolment figures.
            if (numero_eva == 1) {
                eff_present_gar = dataElevesPclax.Present_gar_trim1();
                eff_present_fil = dataElevesPclax.Present_fil_trim1();
                eff_present_tot =dataElevesPclax.Present_tot_trim1();

                // Absent is enrolled minus present. Enrolment comes from eff_to, eff_gar and
                // eff_fil, which are read the same way whatever the evaluation number.
                eff_absent_tot = eff_to_X-eff_present_tot;

                eff_admis_gar = dataElevesPclax.gar_eff_trim1();
                eff_absent_gar = eff_gar_X-eff_present_gar;

                eff_admis_fil = dataElevesPclax.fil_eff_trim1();
                eff_absent_fil = eff_fil_X-eff_present_fil;

                eff_admis_tot = dataElevesPclax.tot_eff_trim1();

                // calPourc always takes the present count first and the admitted count second. The
                // same order is used in every branch and for the discipline rates further down.
                eff_admis_pourc_gar =  calPourc(eff_present_gar, eff_admis_gar);
                eff_admis_pourc_fil  =  calPourc(eff_present_fil, eff_admis_fil);
                eff_admis_pourc_tot  =  calPourc(eff_present_tot, eff_admis_tot);


            }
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


            paragraphx =new Paragraph();
            paragraphx.setAlignment(Element.ALIGN_CENTER);
            // The first header cell is empty because the first column holds the GARCONS, FILLES
            // and TOTAL row labels. Every row has 7 cells.
            PdfPTable tableStatProp = new PdfPTable(7);
            tableStatProp.setWidthPercentage(80);
            ajoutCell_nbordv(tableStatProp);
            ajoutCell__bcf(tableStatProp, "INSCRITS", 1, BaseColor.GRAY, fontx2BoldLieuberlin);
            ajoutCell__bcf(tableStatProp, "PRESENTS", 1, BaseColor.GRAY, fontx2BoldLieuberlin);
            ajoutCell__bcf(tableStatProp, "ABSENTS", 1, BaseColor.GRAY, fontx2BoldLieuberlin);
            ajoutCell__bcf(tableStatProp, "ADMIS", 1, BaseColor.GRAY, fontx2BoldLieuberlin);
            ajoutCell__bcf(tableStatProp, "% ADMIS", 1, BaseColor.GRAY, fontx2BoldLieuberlin);
            ajoutCell__bcf(tableStatProp, "OBS", 1, BaseColor.GRAY, fontx2BoldLieuberlin);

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


            separerLine(document);
            ajoutTitre(document, "RELEVE DE NOTES", 1, fontxxBoldLieuberlin );
            separerLine(document);
            paragraphx =new Paragraph();
            // The notes table has 13 columns, and setWidths needs exactly 13 weights. A different
            // count makes iText throw a DocumentException, which is caught below, so no PDF is
            // produced.
            PdfPTable tableNotes = new PdfPTable(13);
            tableNotes.setWidthPercentage(100);
            tableNotes.setWidths(new int[]{5, 38, 5,5,5, 5, 5,5,5,5,6,6,5});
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


            // On an empty cursor, moveToFirst() returns false and isAfterLast() is true, so the
            // loop writes no rows and the table keeps only its header.
            mCursor.moveToFirst();

            int count_av = 0;
            while (!mCursor.isAfterLast()) {


                // The eva1_* fields hold the marks of whichever evaluation numero_eva selects.
                // Only the column prefix changes from branch to branch. Each name must be a column
                // of the cursor that the matching RangEva query returns.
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



                // These strings are rebuilt for every pupil and the marks are appended with +=.
                // Starting empty on each row stops one pupil's mark from sticking to the next
                // pupil's text.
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

                nompesd = eva_nomprenoms_v;
                deci = eva1_decision;

                // Casting to int truncates, and comparing with the double tells whole marks apart.
                // For example, 7.0 gives 7 == 7.0 and prints "7", while 7.5 gives 7 != 7.5 and
                // prints "7.5" through Double's own text form.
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
                    if(expl_tex1 == eva1_expl_tex){
                        expl_tex +=""+ expl_tex1;
                    }else{
                        expl_tex = ""+ eva1_expl_tex;}

                }else expl_tex="";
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
                if (eva1_total != 0){
                    if(total1 == eva1_total){
                        total +=""+ total1;
                    }else{
                        total +=""+ eva1_total;}

                }else total="";

                // The "00.00" pattern pads and fixes two decimals: 9.5 becomes "09.50" and 15
                // becomes "15.00". The decimal separator follows the device's default locale, so a
                // French locale prints "09,50".
                DecimalFormat formate1 = new DecimalFormat("00.00");
                String eva1_moy_1 = formate1.format(eva1_moy_1_v);
                moy = eva1_moy_1;


                String f_nom_[] ;
                // This is count_av + 1, a 1-based row number. The third pupil shows "3".
                int count = Integer.parseInt(""+String.valueOf(count_av+1));
                // The order of this array must match the header cells above: N°, name, EXP E, COP,
                // ORTH, MATH, LECT, DES, CH/P, EDHC, TOT, MOY, OB. Every row needs all 13 entries,
                // because iText does not render an incomplete last row of a PdfPTable.
                f_nom_ = new String []{count + "",nompesd,expr_ecrite,copie,orthographe,dmathematique,lecture,dessin,chant,edhc,total,moy,deci};

                // Only the name column is passed 0, and every other column 1. This is the same
                // value its header cell got, so body cells line up with their headers.
                for (int i = 0; i < f_nom_.length; i++){
                    String nompes =f_nom_[i];
                    if(i<1){//gestion du numero d ordre
                        ajoutCell__bcf(tableNotes, nompes, 1, null, fontx3NormalLieuberlin);
                    }else if(i<2){
                        ajoutCell__bcf(tableNotes, nompes, 0, null, fontx3NormalLieuberlin);
                    }else
                        ajoutCell__bcf(tableNotes, nompes, 1, null, fontx3NormalLieuberlin);
                }


                // When the loop ends, count_av equals the number of rows written. The second table
                // starts its numbering from that value.
                count_av +=1;

                mCursor.moveToNext();
            }
            // The cursor is closed before mCursor is pointed at the next query, so the first
            // result set is not left open.
            mCursor.close();
            paragraphx.add(tableNotes);
            document.add(paragraphx);



            separerLine(document);


            paragraphx =new Paragraph();
            PdfPTable tableNotesA = new PdfPTable(13);
            tableNotesA.setWidthPercentage(100);
            tableNotesA.setWidths(new int[]{5, 38, 5,5,5, 5, 5,5,5,5,6,6,5});
            // These _aln queries fill a second table that has the same 13-column layout. Each
            // pupil gets a running number and a name, and every mark cell is left empty.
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
            while (!mCursor.isAfterLast()) {


                eva_nomprenoms_v = mCursor.getString(mCursor.getColumnIndex("nomprenoms_eleve"));
                eva_sexe_v = mCursor.getString(mCursor.getColumnIndex("sexe"));


                String nompesd="";

                nompesd = eva_nomprenoms_v;


                String f_nom_2 [] ;
                int count = Integer.parseInt(""+String.valueOf(count_+1));
                // The name is followed by eleven empty strings so each row fills all 13 columns of
                // tableNotesA. With fewer entries the row stays incomplete and is not drawn.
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


                count_ +=1;

                mCursor.moveToNext();
            }
            mCursor.close();
            paragraphx.add(tableNotesA);
            document.add(paragraphx);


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

            if (numero_eva == 1) {

                nbAd_expltex_trimX = dataElevesPclax.nbAd_expltex_trim1();
                nbAd_evmilieu_trimX = dataElevesPclax.nbAd_evmilieu_trim1();
                nbAd_OrthoP_trimX = dataElevesPclax.nbAd_OrthoP_trim1();
                nbAd_MathP_trimX  = dataElevesPclax.nbAd_MathP_trim1();
                nbAd_copie_trimX  = dataElevesPclax.nbAd_copie_trim1();
                nbAd_lecture_trimX  = dataElevesPclax.nbAd_lecture_trim1();
                nbAd_dessin_trimX  = dataElevesPclax.nbAd_dessin_trim1();
                nbAd_graph_trimX  = dataElevesPclax.nbAd_graph_trim1();
                nbAd_eps_trimX  = dataElevesPclax.nbAd_eps_trim1();
                nbAd_edhc_trimX  = dataElevesPclax.nbAd_edhc_trim1();
                nbAd_chantP_trimX  = dataElevesPclax.nbAd_chantP_trim1();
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
            // Every discipline percentage is computed against eff_present_tot, the total present
            // for the evaluation, not a count per sex. With 20 present and 15 passing, the call is
            // calPourc(20, 15).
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


            separerLine(document);
            paragraphx =new Paragraph();
            // The row is the label plus seven counts, then three blank cells to reach 11. The
            // counts follow the notes table's mark order: EXP E, COP, ORTH, MATH, LECT, DES, CH/P.
            PdfPTable tableAdmPrD = new PdfPTable(11);
            tableAdmPrD.setWidthPercentage(100);
            tableAdmPrD.setWidths(new int[]{42,6,6, 6, 6,6,6,6,6,6,4});

            ajoutCell__bcf(tableAdmPrD, "NOMBRE D'ELEVES AYANT LA MOYENNE PAR DISCIPLINE", 0, null, fontx2BoldLieuberlin);
            ajoutCell__bcf(tableAdmPrD,nbAd_expEcrit_trimX+"", 1, null, fontx3NormalLieuberlin);
            ajoutCell__bcf(tableAdmPrD,nbAd_copie_trimX+"", 1, null, fontx3NormalLieuberlin);
            ajoutCell__bcf(tableAdmPrD,nbAd_OrthoP_trimX+"", 1, null, fontx3NormalLieuberlin);
            ajoutCell__bcf(tableAdmPrD,nbAd_MathP_trimX+"", 1, null, fontx3NormalLieuberlin);
            ajoutCell__bcf(tableAdmPrD,nbAd_lecture_trimX+"", 1, null, fontx3NormalLieuberlin);
            ajoutCell__bcf(tableAdmPrD,nbAd_dessin_trimX+"", 1, null, fontx3NormalLieuberlin);
            ajoutCell__bcf(tableAdmPrD,nbAd_chantP_trimX+"", 1, null, fontx3NormalLieuberlin);
            ajoutCell__bcf(tableAdmPrD,"", 1, null, fontx3NormalLieuberlin);
            ajoutCell__bcf(tableAdmPrD,"", 1, null, fontx3NormalLieuberlin);
            ajoutCell__bcf(tableAdmPrD,"", 1, null, fontx3NormalLieuberlin);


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


               separerLine(document);
            paragraphx =new Paragraph();
            PdfPTable tableSignDateEvax = new PdfPTable(3);
            tableSignDateEvax.setWidthPercentage(100);
            tableSignDateEvax.setWidths(new int[]{30, 30, 40});
            ajoutCell_nbordv(tableSignDateEvax);
            ajoutCell_nbordv(tableSignDateEvax);
            // Two empty cells push the place-and-date line into the widest, right-hand column
            // (40%).
            ajoutCell_nbordv_cf(tableSignDateEvax, "Fait a........................................................le..../..../20....",fontx2BoldLieuberlin );
            paragraphx.add(tableSignDateEvax );
            document.add(paragraphx);

            separerLine(document);
            paragraphx =new Paragraph();
            PdfPTable tableNomSignEva = new PdfPTable(3);
            tableNomSignEva.setWidthPercentage(100);
            // The three signature labels sit in columns of 30, 40 and 30 percent, in the order
            // teacher, director, head of district.
            tableNomSignEva.setWidths(new int[]{30, 40, 30});
            ajoutCell_nbordv_cf(tableNomSignEva, "LE MAITRE",fontx2BoldLieuberlin );
            ajoutCell_nbordv_cf(tableNomSignEva, "LE DIRECTEUR",fontx2BoldLieuberlin );
            ajoutCell_nbordv_cf(tableNomSignEva, "LE CHEF DE CIRCONSCRIPTION",fontx2BoldLieuberlin );
            paragraphx.add(tableNomSignEva );
            document.add(paragraphx);
            // close() finishes the PDF and closes the file stream. The toast showing dest appears
            // only after this. On any caught exception, only a stack trace is printed and no toast
            // appears.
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

}
