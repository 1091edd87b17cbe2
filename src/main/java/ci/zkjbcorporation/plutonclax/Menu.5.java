package ci.zkjbcorporation.plutonclax;

import android.database.Cursor;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;
import android.widget.Spinner;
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

public class Menu extends AppCompatActivity {
    DatabaseManager databaseManager;
    private Bdata_releve_2 Base_eva_2;

    private profil_maitre prof;
    private Bbdata_coordo_eva_2 codo2;
    private Bbdata_coordo_eva_3 codo3;
    private Bbdata_coordo_eva_4 codo4;

    EditText iepp, epp, annee_sc, date_eva, dren;
    private Spinner componmro;
    String rangement_ordre;
    private Paragraph paragraphx;


    /**
     * Builds the evaluation report as a PDF at path, replacing any file already there. The parts
     * are, in order: the header, the statistics, the marks table in the chosen order, the pupils
     * without marks, the pass counts per subject, and the signature lines. Checked errors are only
     * printed, so the caller gets no signal. A partial file may be left at path, and the toast
     * appears only after close() succeeds.
     */
    public void createPdf_CE1(String path) {

        if (new File(path).exists()){
            new File(path).delete();
        }
        try {
            // The "merite" branch calls the same RangEva_2 query, so any rangement_ordre other
            // than "alphabet" or "merite" lists pupils in that same order. The results of
            // RangEva_3 and RangEva_4 are not kept here.
            Cursor crs_alp = codo2.RangEva_2();
            codo3.RangEva_3();
            codo4.RangEva_4();

            Cursor crs;
            // A null rangement_ordre throws NullPointerException, which none of the catch blocks
            // handle.
            if (rangement_ordre.equals("alphabet")){
                crs= codo2.RangEva_2_alp();
            }
            else if (rangement_ordre.equals("merite")){
                crs = codo2.RangEva_2();
            }
            else {
                crs = crs_alp;
            }



            Cursor data_profil = databaseManager.viewData_p(1);


            String dr = dren.getText().toString().trim();
            String iepp_r = iepp.getText().toString().trim();
            String epp_r = epp.getText().toString().trim();
            String asc = annee_sc.getText().toString().trim();
            String dates = date_eva.getText().toString().trim();
            String classe = prof.classTenue();
            // getSelectedItem() returns null when the spinner has no items, so toString() would
            // throw here.
            String Nevaluo = componmro.getSelectedItem().toString();


            Document document = new Document();
            PdfWriter.getInstance(document, new FileOutputStream(path));
            document.open();


            // Setting document page
            document.setPageSize(PageSize.A4);

            // Setting information class
            document.addCreationDate();

            document.addAuthor("Pluton Clax 1");
            document.addCreator("Pluton Clax 1");


            // Fonts
            BaseFont bf_arial = BaseFont.createFont("assets/fonts/BRLNSB.TTF", "ISO-8859-1", true);
            BaseFont bf_time_italic = BaseFont.createFont("assets/fonts/BRLNSDB.TTF", "ISO-8859-1", true);
            BaseFont bf_time = BaseFont.createFont("assets/fonts/BRLNSR.TTF", "ISO-8859-1", true);


            Font font_arial_bold = new Font(bf_arial, 18, Font.NORMAL, BaseColor.BLACK);
            // Despite its name, font_arial is the 8-point BRLNSDB face, used for the header and
            // the labels. font_times, the 10-point BRLNSR face, fills the table bodies.
            Font font_arial = new Font(bf_time_italic, 8, Font.NORMAL, BaseColor.BLACK);
            Font font_times = new Font(bf_time, 10, Font.NORMAL, BaseColor.BLACK);

            paragraphx = new Paragraph();
            paragraphx.setAlignment(Element.ALIGN_CENTER);

            // Cells fill row by row in the order left, spacer, right. The 18 calls below make six
            // full rows. Keep the count a multiple of 3, or the last row is not drawn.
            PdfPTable table1_1 = new PdfPTable(3);
            table1_1.setWidthPercentage(100);
            int[] columnWidth_t_1 = {45, 10, 45};
            table1_1.setWidths(columnWidth_t_1);

            ajoutCell_nbordv_cf(table1_1, "MINISTERE DE L'EDUCATION NATIONALE", font_arial);
            ajoutCell_nbordv(table1_1);
            ajoutCell_nbordv_cf(table1_1, "REPUBLIQUE DE COTE D'IVOIRE", font_arial);
            ajoutCell_nbordv_c(table1_1, "-----------");
            ajoutCell_nbordv(table1_1);
            ajoutCell_nbordv_c(table1_1, "-----------");


            ajoutCell_nbordv_cf(table1_1, "DIRECTION REGIONALE DE " + dr, font_arial);
            ajoutCell_nbordv(table1_1);

            ajoutCell_nbordv_cf(table1_1, "Union - Discipline - Travail", font_arial);
            ajoutCell_nbordv_c(table1_1, "-----------");
            ajoutCell_nbordv(table1_1);
            ajoutCell_nbordv_c(table1_1, "-----------");
            ajoutCell_nbordv_cf(table1_1, "INSPECTION DE L'ENSEIGNEMENT PRESCOLAIRE ET PRIMAIRE DE " + iepp_r, font_arial);
            ajoutCell_nbordv(table1_1);
            ajoutCell_nbordv_cf(table1_1, "ANNEE SCOLAIRE: " + asc, font_arial);
            ajoutCell_nbordv_cf(table1_1, "ECOLE: " + epp_r + "   COURS: " + classe, font_arial);
            ajoutCell_nbordv(table1_1);
            ajoutCell_nbordv_cf(table1_1, "DATE: " + dates + "   EVALUATION N°: " + Nevaluo, font_arial);

            paragraphx.add(table1_1);
            document.add(paragraphx);

            separerLine(document);
            ajoutTitre(document, "STATISTIQUES", 1, font_arial_bold);
            separerLine(document);

            int eff_to = databaseManager.eff_to();
            int eff_gar = databaseManager.eff_gar();
            int eff_fil = databaseManager.eff_fil();
            // presents
            int Pres_gar = codo2.Present_gar_eva_2();
            int Pres_fil = codo2.Present_fil_eva_2();
            int Pres_to = codo2.Present_tot_eva_2();
            // absent
            int Abs_gar = eff_gar - Pres_gar;
            int Abs_fil = eff_fil - Pres_fil;
            int Abs_to = eff_to - Pres_to;
            // Admis
            int Admis_gar = codo2.Admis_gar_eva_2();
            int Admis_fil = codo2.Admis_fil_eva_2();
            int Admis_to = codo2.Admis_tot_eva_2();
            // % admis
            String pour_gar = codo2.Adm_pour_gar_eva_2();
            String pour_fil = codo2.Adm_pour_fil_eva_2();
            String pour_total = codo2.Adm_pour_tot_eva_2();

            paragraphx = new Paragraph();
            paragraphx.setAlignment(Element.ALIGN_CENTER);

            // statistics table
            PdfPTable table2_1 = new PdfPTable(7);
            table2_1.setWidthPercentage(80);

            // CREATING CELLS
            ajoutCell_nbordv(table2_1);
            ajoutCell__bcf(table2_1, "INSCRITS", Element.ALIGN_CENTER, BaseColor.GRAY, font_arial);
            ajoutCell__bcf(table2_1, "PRESENTS", Element.ALIGN_CENTER, BaseColor.GRAY, font_arial);
            ajoutCell__bcf(table2_1, "ABSENTS", Element.ALIGN_CENTER, BaseColor.GRAY, font_arial);
            ajoutCell__bcf(table2_1, "ADMIS", Element.ALIGN_CENTER, BaseColor.GRAY, font_arial);
            ajoutCell__bcf(table2_1, "% ADMIS", Element.ALIGN_CENTER, BaseColor.GRAY, font_arial);
            ajoutCell__bcf(table2_1, "OBS", Element.ALIGN_CENTER, BaseColor.GRAY, font_arial);

            ajoutCell__bcf(table2_1, "GARCONS", Element.ALIGN_CENTER, BaseColor.GRAY, font_times);
            ajoutCell__bcf(table2_1, String.valueOf(eff_gar), Element.ALIGN_CENTER, null, font_times);
            ajoutCell__bcf(table2_1, String.valueOf(Pres_gar), Element.ALIGN_CENTER, null, font_times);
            ajoutCell__bcf(table2_1, String.valueOf(Abs_gar), Element.ALIGN_CENTER, null, font_times);
            ajoutCell__bcf(table2_1, String.valueOf(Admis_gar), Element.ALIGN_CENTER, null, font_times);
            ajoutCell__bcf(table2_1, pour_gar, Element.ALIGN_CENTER, null, font_times);
            ajoutCell__bcf(table2_1, "", Element.ALIGN_CENTER, null, font_times);

            ajoutCell__bcf(table2_1, "FILLES", Element.ALIGN_CENTER, BaseColor.GRAY, font_times);
            ajoutCell__bcf(table2_1, String.valueOf(eff_fil), Element.ALIGN_CENTER, null, font_times);
            ajoutCell__bcf(table2_1, String.valueOf(Pres_fil), Element.ALIGN_CENTER, null, font_times);
            ajoutCell__bcf(table2_1, String.valueOf(Abs_fil), Element.ALIGN_CENTER, null, font_times);
            ajoutCell__bcf(table2_1, String.valueOf(Admis_fil), Element.ALIGN_CENTER, null, font_times);
            ajoutCell__bcf(table2_1, pour_fil, Element.ALIGN_CENTER, null, font_times);
            ajoutCell__bcf(table2_1, "", Element.ALIGN_CENTER, null, font_times);

            ajoutCell__bcf(table2_1, "TOTAL", Element.ALIGN_CENTER, BaseColor.GRAY, font_times);
            ajoutCell__bcf(table2_1, String.valueOf(eff_to), Element.ALIGN_CENTER, null, font_times);
            ajoutCell__bcf(table2_1, String.valueOf(Pres_to), Element.ALIGN_CENTER, null, font_times);
            ajoutCell__bcf(table2_1, String.valueOf(Abs_to), Element.ALIGN_CENTER, null, font_times);
            ajoutCell__bcf(table2_1, String.valueOf(Admis_to), Element.ALIGN_CENTER, null, font_times);
            ajoutCell__bcf(table2_1, pour_total, Element.ALIGN_CENTER, null, font_times);
            ajoutCell__bcf(table2_1, "", Element.ALIGN_CENTER, null, font_times);

            paragraphx.add(table2_1);


            document.add(paragraphx);

            separerLine(document);
            ajoutTitre(document, "RELEVE DE NOTES", 1, font_arial_bold);
            separerLine(document);

            paragraphx = new Paragraph();

            PdfPTable table3_1 = new PdfPTable(10);
            table3_1.setWidthPercentage(100);
            // The widths sum to 100: 5 + 41 + seven columns of 7 + 5. Table 4 reuses these widths
            // so its columns line up under these headers.
            int[] columnWidth_t3_1 = {5, 41, 7, 7, 7, 7, 7, 7, 7, 5};
            table3_1.setWidths(columnWidth_t3_1);

            ajoutCell__bcf(table3_1, "N°", Element.ALIGN_CENTER, BaseColor.GRAY, font_times);
            ajoutCell__bcf(table3_1, "NOM ET PRENOMS", Element.ALIGN_LEFT, BaseColor.GRAY, font_times);
            ajoutCell__bcf(table3_1, "EXPL T", Element.ALIGN_CENTER, BaseColor.GRAY, font_times);
            ajoutCell__bcf(table3_1, "E. MIL", Element.ALIGN_CENTER, BaseColor.GRAY, font_times);
            ajoutCell__bcf(table3_1, "ORTHO", Element.ALIGN_CENTER, BaseColor.GRAY, font_times);
            ajoutCell__bcf(table3_1, "MATH", Element.ALIGN_CENTER, BaseColor.GRAY, font_times);
            ajoutCell__bcf(table3_1, "LECT", Element.ALIGN_CENTER, BaseColor.GRAY, font_times);
            ajoutCell__bcf(table3_1, "TOT", Element.ALIGN_CENTER, BaseColor.GRAY, font_times);
            ajoutCell__bcf(table3_1, "MOY", Element.ALIGN_CENTER, BaseColor.GRAY, font_times);
            ajoutCell__bcf(table3_1, "OBS", Element.ALIGN_CENTER, BaseColor.GRAY, font_times);

            // On an empty cursor getCount() is 0 and the loop never runs.
            crs.moveToFirst();

            String nom__eleve, exp, emil, ortho, math, lect, tot, moy_eva, obs, num, id_eleve;
            for (int j = 0; j < crs.getCount(); j++) {
                // crs columns: 1 is the name, 2 the total, 3 the average, 4 the observation and 5
                // the pupil id. Column 0 is not read.
                nom__eleve = crs.getString(1);
                tot = crs.getString(2);
                moy_eva = crs.getString(3);
                obs = crs.getString(4);
                id_eleve = String.valueOf(crs.getInt(5));
                // marks of this pupil
                Cursor data_eva2 = Base_eva_2.Notes_eva_2_id(id_eleve);
                // Each pupil in crs needs a row in Notes_eva_2_id. On an empty result getString()
                // throws an unchecked exception that is not caught here. Only mark columns 1, 2,
                // 4, 5 and 7 are shown; 3 and 6 are skipped.
                data_eva2.moveToFirst();
                exp = data_eva2.getString(1);
                emil = data_eva2.getString(2);
                ortho = data_eva2.getString(4);
                math = data_eva2.getString(5);
                lect = data_eva2.getString(7);


                // The row number is the 1-based position in the chosen order, not the pupil id.
                num = String.valueOf(j + 1);


                ajoutCell__bcf(table3_1, num, Element.ALIGN_CENTER, null, font_times);
                ajoutCell__bcf(table3_1, nom__eleve, Element.ALIGN_LEFT, null, font_times);
                ajoutCell__bcf(table3_1, exp, Element.ALIGN_CENTER, null, font_times);
                ajoutCell__bcf(table3_1, emil, Element.ALIGN_CENTER, null, font_times);
                ajoutCell__bcf(table3_1, ortho, Element.ALIGN_CENTER, null, font_times);
                ajoutCell__bcf(table3_1, math, Element.ALIGN_CENTER, null, font_times);
                ajoutCell__bcf(table3_1, lect, Element.ALIGN_CENTER, null, font_times);
                ajoutCell__bcf(table3_1, tot, Element.ALIGN_CENTER, null, font_times);
                ajoutCell__bcf(table3_1, moy_eva, Element.ALIGN_CENTER, null, font_times);
                ajoutCell__bcf(table3_1, obs, Element.ALIGN_CENTER, null, font_times);


                // Each per-pupil cursor is closed inside the loop, so only one is open at a time.
                data_eva2.close();
                crs.moveToNext();
            }

            crs.close();

            paragraphx.add(table3_1);
            document.add(paragraphx);
            separerLine(document);


            // pupils without marks
            paragraphx = new Paragraph();

            // There is no header row: these rows continue visually under the marks table above.
            PdfPTable table4_1 = new PdfPTable(10);
            table4_1.setWidthPercentage(100);
            int[] columnWidth_t4_1 = {5, 41, 7, 7, 7, 7, 7, 7, 7, 5};
            table4_1.setWidths(columnWidth_t4_1);


            data_profil.moveToFirst();
            String nom_prenoms, id;
            for (int k = 0; k < data_profil.getCount(); k++) {
                id = String.valueOf(data_profil.getInt(0));

                // Only pupils with no stored evaluation-2 marks are listed. The number is k + 1,
                // their position among all profiles, so the numbers can skip, e.g. 2, 5, 9.
                if (Base_eva_2.exist_note2(id) == 0){

                    // Profile columns 1 and 2 are joined with one space to form the full name.
                    nom_prenoms = data_profil.getString(1) + " " + data_profil.getString(2);
                    ajoutCell__bcf(table4_1, String.valueOf(k + 1), Element.ALIGN_CENTER, null, font_times);
                    ajoutCell__bcf(table4_1, nom_prenoms, Element.ALIGN_LEFT, null, font_times);
                    ajoutCell__bcf(table4_1, "", Element.ALIGN_CENTER, null, font_times);
                    ajoutCell__bcf(table4_1, "", Element.ALIGN_CENTER, null, font_times);
                    ajoutCell__bcf(table4_1, "", Element.ALIGN_CENTER, null, font_times);
                    ajoutCell__bcf(table4_1, "", Element.ALIGN_CENTER, null, font_times);
                    ajoutCell__bcf(table4_1, "", Element.ALIGN_CENTER, null, font_times);
                    ajoutCell__bcf(table4_1, "", Element.ALIGN_CENTER, null, font_times);
                    ajoutCell__bcf(table4_1, "", Element.ALIGN_CENTER, null, font_times);
                    ajoutCell__bcf(table4_1, "", Element.ALIGN_CENTER, null, font_times);

                }
                data_profil.moveToNext();
            }
            data_profil.close();
            paragraphx.add(table4_1);
            document.add(paragraphx);


            separerLine(document);



            paragraphx = new Paragraph();

            PdfPTable table5_1 = new PdfPTable(9);
            table5_1.setWidthPercentage(100);
            // 46 = 5 + 41, so the label spans the number and name columns above. The next five
            // cells fall under EXPL T, E. MIL, ORTHO, MATH and LECT. The three blanks fill the
            // TOT, MOY and OBS positions.
            int[] columnWidth_t5_1 = {46, 7, 7, 7, 7, 7, 7, 7, 5};
            table5_1.setWidths(columnWidth_t5_1);


            ajoutCell__bcf(table5_1, "NOMBRE D'ELEVES AYANT LA MOYENNE PAR DISCIPLINE", Element.ALIGN_LEFT, null, font_arial);
            ajoutCell__bcf(table5_1, String.valueOf(Base_eva_2.nbAd_expltex()), Element.ALIGN_CENTER, null, font_times);
            ajoutCell__bcf(table5_1, String.valueOf(Base_eva_2.nbAd_evmilieu()), Element.ALIGN_CENTER, null, font_times);
            ajoutCell__bcf(table5_1, String.valueOf(Base_eva_2.nbAd_OrthoG()), Element.ALIGN_CENTER, null, font_times);
            ajoutCell__bcf(table5_1, String.valueOf(Base_eva_2.nbAd_MathG()), Element.ALIGN_CENTER, null, font_times);
            ajoutCell__bcf(table5_1, String.valueOf(Base_eva_2.nbAd_lecture()), Element.ALIGN_CENTER, null, font_times);
            ajoutCell__bcf(table5_1, "", Element.ALIGN_CENTER, null, font_times);
            ajoutCell__bcf(table5_1, "", Element.ALIGN_CENTER, null, font_times);
            ajoutCell__bcf(table5_1, "", Element.ALIGN_CENTER, null, font_times);

            ajoutCell__bcf(table5_1, "% PAR DISCIPLINE", Element.ALIGN_LEFT, null, font_arial);
            ajoutCell__bcf(table5_1, Base_eva_2.Adpour_expltex(), Element.ALIGN_CENTER, null, font_times);
            ajoutCell__bcf(table5_1, Base_eva_2.Adpour_evmilieu(), Element.ALIGN_CENTER, null, font_times);
            ajoutCell__bcf(table5_1, Base_eva_2.Adpour_OrthoG(), Element.ALIGN_CENTER, null, font_times);
            ajoutCell__bcf(table5_1, Base_eva_2.Adpour_MathG(), Element.ALIGN_CENTER, null, font_times);
            ajoutCell__bcf(table5_1, Base_eva_2.Adpour_lecture(), Element.ALIGN_CENTER, null, font_times);
            ajoutCell__bcf(table5_1, "", Element.ALIGN_CENTER, null, font_times);
            ajoutCell__bcf(table5_1, "", Element.ALIGN_CENTER, null, font_times);
            ajoutCell__bcf(table5_1, "", Element.ALIGN_CENTER, null, font_times);

            paragraphx.add(table5_1);
            document.add(paragraphx);

            separerLine(document);

            paragraphx = new Paragraph();

            PdfPTable table6_1 = new PdfPTable(3);
            table6_1.setWidthPercentage(100);
            // The two empty cells push the place-and-date line into the right-hand 40% column.
            int[] columnWidth_t6_1 = {30, 30, 40};
            table6_1.setWidths(columnWidth_t6_1);

            ajoutCell_nbordv(table6_1);
            ajoutCell_nbordv(table6_1);
            ajoutCell_nbordv_cf(table6_1, "Fait a........................................................le..../..../20....", font_arial);

            paragraphx.add(table6_1);
            document.add(paragraphx);

            separerLine(document);

            paragraphx = new Paragraph();

            PdfPTable table7_1 = new PdfPTable(3);
            table7_1.setWidthPercentage(100);
            int[] columnWidth_t7_1 = {30, 40, 30};
            table7_1.setWidths(columnWidth_t7_1);

            ajoutCell_nbordv_cf(table7_1, "LE MAITRE", font_arial);
            ajoutCell_nbordv_cf(table7_1, "LE DIRECTEUR", font_arial);
            ajoutCell_nbordv_cf(table7_1, "LE CHEF DE CIRCONSCRIPTION", font_arial);
            paragraphx.add(table7_1);
            document.add(paragraphx);

            // close() finishes writing the PDF, so it must come before the file path is shown to
            // the user.
            document.close();

            // Show the file path
            Toast.makeText(getApplicationContext(), path, Toast.LENGTH_SHORT).show();
        } catch (FileNotFoundException e) {

            e.printStackTrace();
        } catch (DocumentException e) {

            e.printStackTrace();
        } catch (IOException e) {

            e.printStackTrace();

        }
    }


}
