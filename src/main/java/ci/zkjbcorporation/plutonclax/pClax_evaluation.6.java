package ci.zkjbcorporation.plutonclax;

import android.database.Cursor;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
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
 * Activity that builds the report PDF with iText from the settings held in its fields.
 */
public class pClax_evaluation extends AppCompatActivity {

    private String Iepp, Drenetf, Ecolef, Anneescol, Datexx, classe_tenue;
    /**
     * Recomputed for every student row and overwritten on the next one.
     */
    private double M1x, M2x, TOTx, MGAxx, C1x, C2x, C3x, C4x;

    private Data_eleves_pclax dataElevesPclax;

    private Cursor mCursor;

    private int numero_eva;
    private int alphab;

    private Paragraph paragraphx;

    /**
     * Hold the current cursor row's marks, overwritten on each iteration.
     */
    double eva1_moy_1_v,
            eva2_moy_1_v,
            eva3_moy_1_v,
            eva4_moy_1_v;

    String eva_nomprenoms_v, eva_sexe_v, eva_lieu_v, eva_date_v, eva_photo_v, eva_matri_v;


    //FILE MGA

    public void createPdf_mga(String destination) {
        // Writes the MGA report to destination, removing any earlier file at that path first.
        if (new File(destination).exists()) {
            new File(destination).delete();
        }

        try {
            // String concatenation prints "null" for any of these fields left unset.
            String idr = Drenetf;
            String idi = Iepp;
            String ide = Ecolef;
            String ida = Anneescol;
            String idd = Datexx;
            String idcl = classe_tenue;
            String ideva = "" + numero_eva;

            Document document = new Document();
            // The writer must be attached before open so content added afterwards is written to
            // destination.
            PdfWriter.getInstance(document, new FileOutputStream(destination));
            document.open();
            // Document() already defaults to A4, and a page size set after open applies from the
            // next new page.
            document.setPageSize(PageSize.A4);
            document.addCreationDate();
            document.addAuthor("Pluton Clax 1");
            document.addCreator("Pluton Clax 1");

            //Font Syle
            BaseFont bf = BaseFont.createFont("assets/fonts/BRLNSB.TTF", "ISO-8859-1", true);
            BaseFont bf1 = BaseFont.createFont("assets/fonts/BRLNSDB.TTF", "ISO-8859-1", true);
            BaseFont bf3 = BaseFont.createFont("assets/fonts/BRLNSR.TTF", "ISO-8859-1", true);

            Font fon = new Font(bf, 18.0f, Font.NORMAL, BaseColor.BLACK);
            Font fontp1 = new Font(bf1, 8.0f, Font.NORMAL, BaseColor.BLACK);
            Font fontpg = new Font(bf3, 10.0f, Font.NORMAL, BaseColor.BLACK);

            paragraphx = new Paragraph();
            paragraphx.setAlignment(Paragraph.ALIGN_CENTER);

            PdfPTable table = new PdfPTable(3);
            table.setWidthPercentage(100);
            // Cells fill three per row in the order added; adding or removing one shifts every
            // later cell, and iText does not render an incomplete last row.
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

            // dataElevesPclax must be set before this call; NullPointerException is not among the
            // caught exceptions and would escape.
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

            // Seven columns: an empty corner cell plus six headers, then three rows of seven; only
            // the INSCRITS column is filled.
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

            ajoutTitre(document, "RELEVE DES MOYENNES", 1, fon);

            separerLine(document);

            paragraphx = new Paragraph();

            PdfPTable table5 = new PdfPTable(11);
            table5.setWidthPercentage(100);
            // The array length must equal the 11 columns or setWidths throws DocumentException;
            // these widths add up to 100.
            table5.setWidths(new int[]{5, 38, 6, 6, 6, 6, 6, 6, 8, 6, 7});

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

            // The merit order RangMga is the default; only numero_eva 5 with alphab 1 switches to
            // the alphabetical RangMga_al.
            mCursor = dataElevesPclax.RangMga();
            if (numero_eva == 5 && alphab == 2) {
                mCursor = dataElevesPclax.RangMga();
            }

            if (numero_eva == 5 && alphab == 1) {
                mCursor = dataElevesPclax.RangMga_al();
            }

            int zrang = 0;

            // On an empty cursor moveToFirst returns false and isAfterLast is true, so the loop
            // adds no rows and only the header remains.
            mCursor.moveToFirst();
            while (!mCursor.isAfterLast()) {
                // Every column named here must exist in the cursor; getColumnIndex returns -1 for
                // an unknown name, and reading index -1 throws.
                eva_nomprenoms_v = mCursor.getString(mCursor.getColumnIndex("nomprenoms_eleve"));
                eva_sexe_v = mCursor.getString(mCursor.getColumnIndex("sexe"));
                eva_lieu_v = mCursor.getString(mCursor.getColumnIndex("lieu_naissance"));
                eva_date_v = mCursor.getString(mCursor.getColumnIndex("date_naissance"));
                eva_photo_v = mCursor.getString(mCursor.getColumnIndex("photo"));
                eva_matri_v = mCursor.getString(mCursor.getColumnIndex("matricule"));
                // getDouble returns 0.0 for a NULL column on SQLite cursors, so a missing mark
                // prints as 00.00 and still feeds the averages.
                eva1_moy_1_v = mCursor.getDouble(mCursor.getColumnIndex("eva1_moy"));
                eva2_moy_1_v = mCursor.getDouble(mCursor.getColumnIndex("eva2_moy"));
                eva3_moy_1_v = mCursor.getDouble(mCursor.getColumnIndex("eva3_moy"));
                eva4_moy_1_v = mCursor.getDouble(mCursor.getColumnIndex("eva4_moy"));


                C1x = eva1_moy_1_v;
                C2x = eva2_moy_1_v;
                C3x = eva3_moy_1_v;
                C4x = eva4_moy_1_v;

                M1x = CalM1(C1x, C2x, C3x);
                M2x = CalM2(C4x);
                TOTx = CalTOT(M1x, M2x);
                MGAxx = CalMGA(TOTx);

                // The number is the position in cursor order, starting at 1; equal averages still
                // get different numbers.
                zrang = zrang + 1;

                String col1 = String.valueOf(zrang);
                String col2 = eva_nomprenoms_v;
                // Pattern "00.00" pads to two integer and two decimal digits, e.g. 7.5 becomes
                // "07.50"; the decimal separator follows the default locale.
                DecimalFormat df0 = new DecimalFormat("00.00");

                String col3 = df0.format(C1x);
                String col4 = df0.format(C2x);
                String col5 = df0.format(C3x);
                String col6 = df0.format(C4x);
                String col7 = df0.format(M1x);
                String col8 = df0.format(M2x);
                String col9 = df0.format(TOTx);
                String col10 = df0.format(MGAxx);

                ajoutCell__bcf(table5, col1, 1, null, fontpg);
                ajoutCell__bcf(table5, col2, 0, null, fontpg);
                ajoutCell__bcf(table5, col3, 1, null, fontpg);
                ajoutCell__bcf(table5, col4, 1, null, fontpg);
                ajoutCell__bcf(table5, col5, 1, null, fontpg);
                // Cells fill the row left to right, so M1 (col7) is added before C4 (col6) to sit
                // under the header order C1, C2, C3, M1, C4, M2.
                ajoutCell__bcf(table5, col7, 1, null, fontpg);
                ajoutCell__bcf(table5, col6, 1, null, fontpg);
                ajoutCell__bcf(table5, col8, 1, null, fontpg);
                ajoutCell__bcf(table5, col9, 1, null, fontpg);
                ajoutCell__bcf(table5, col10, 1, null, fontpg);
                ajoutCell__bcf(table5, "", 1, null, fontpg);

                mCursor.moveToNext();
            }

            // Closed before mCursor is reassigned below; after the reassignment nothing could
            // reach this cursor to close it.
            mCursor.close();

            paragraphx.add(table5);
            document.add(paragraphx);

            separerLine(document);

            paragraphx = new Paragraph();

            PdfPTable table6 = new PdfPTable(11);
            table6.setWidthPercentage(100);
            table6.setWidths(new int[]{5, 38, 6, 6, 6, 6, 6, 6, 8, 6, 7});

            mCursor = dataElevesPclax.RangMga_aln();

            // numbering continues after the ranked list
            mCursor.moveToFirst();
            while (!mCursor.isAfterLast()) {
                eva_nomprenoms_v = mCursor.getString(mCursor.getColumnIndex("nomprenoms_eleve"));
                eva_sexe_v = mCursor.getString(mCursor.getColumnIndex("sexe"));

                zrang = zrang + 1;
                String col1 = String.valueOf(zrang);
                String col2 = eva_nomprenoms_v;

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

            mCursor.close();

            paragraphx.add(table6);
            document.add(paragraphx);

            separerLine(document);

            paragraphx = new Paragraph();

            PdfPTable table7 = new PdfPTable(1);
            table7.setWidthPercentage(100);
            // This caption is fixed text and is not produced by CalM1, CalM2, CalTOT or CalMGA, so
            // changing those methods does not change what it prints.
            ajoutCell_nbordv_cf(table7, "M1= (C1+C2+C3)/3; M2= C4 x 2; TOT= M1+M2; MGA= (M1 + M2)/3", fontp1);

            paragraphx.add(table7);
            document.add(paragraphx);

            separerLine(document);

            paragraphx = new Paragraph();
            // Two empty cells push the signature line into the wide right column.
            PdfPTable table8 = new PdfPTable(3);
            table8.setWidthPercentage(100);
            table8.setWidths(new int[]{30, 30, 40});

            ajoutCell_nbordv(table8);
            ajoutCell_nbordv(table8);
            // The dotted runs are blanks left for the place and date to be handwritten.
            ajoutCell_nbordv_cf(table8, "Fait a........................................................le..../..../20....", fontp1);

            paragraphx.add(table8);
            document.add(paragraphx);

            separerLine(document);

            paragraphx = new Paragraph();
            PdfPTable table9 = new PdfPTable(3);
            table9.setWidthPercentage(100);
            table9.setWidths(new int[]{30, 40, 30});
            ajoutCell_nbordv_cf(table9, "LE MAITRE", fontp1);
            ajoutCell_nbordv_cf(table9, "LE DIRECTEUR", fontp1);
            ajoutCell_nbordv_cf(table9, "LE CHEF DE CIRCONSCRIPTION", fontp1);

            paragraphx.add(table9);
            document.add(paragraphx);


            // Closing the document finishes the PDF and closes the stream opened on destination.
            document.close();

            // Toast.makeText needs a thread with a Looper, so this method must run on the UI
            // thread or a Looper thread.
            Toast.makeText(getApplicationContext(), destination, Toast.LENGTH_SHORT).show();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (DocumentException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }


}
