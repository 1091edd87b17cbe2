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
    private Bdata_releve_2 Base_eva_2;
    EditText annee_sc, dren, iepp, epp, date_eva;
    private Spinner componmro;
    private Bbdata_coordo_eva_4 codo4;
    private Bbdata_coordo_eva_2 codo2;
    private profil_maitre prof;
    private Base_extra_2 base_extra_2;
    private Bbdata_coordo_eva_3 codo3;
    private Paragraph paragraphx;
    DatabaseManager databaseManager;
    String rangement_ordre;

    public void createPdf_CP1(String destination_file) {
        File myFile = new File(destination_file);
        // A report already at this path is deleted before the new one is written.
        if (myFile.exists()) {
            myFile.delete();
        }
        try {
            String nomPr;

            Cursor y = codo2.RangEva_2();
            codo3.RangEva_3();
            codo4.RangEva_4();
            Cursor cursorRangement = y;
            // rangement_ordre must not be null. Any value other than "alphabet" keeps the merit
            // order from RangEva_2.
            if (rangement_ordre.equals("alphabet")) {
                cursorRangement = codo2.RangEva_2_alp();
            } else {
                if (rangement_ordre.equals("merite")) {
                    cursorRangement = codo2.RangEva_2();
                }
            }//fin choix de mode de rangement


            // Read later for the list of students without notes. Column 0 is the id; columns 1 and
            // 2 are joined into the name.
            Cursor donneesCodo = databaseManager.viewData_p(1);
            String dren1 = dren.getText().toString().trim();
            String iepp1 = iepp.getText().toString().trim();
            String epp1 = epp.getText().toString().trim();
            String anneesc1 = annee_sc.getText().toString().trim();
            String date1 = date_eva.getText().toString().trim();
            String classe1 = prof.classTenue();
            // The spinner must have a selected item, or toString is called on null.
            String competi = componmro.getSelectedItem().toString();


            Document mDocument = new Document();
            PdfWriter.getInstance(mDocument, new FileOutputStream(destination_file));
            mDocument.open();
            mDocument.setPageSize(PageSize.A4);
            mDocument.addCreationDate();
            mDocument.addAuthor("Pluton Clax 1");
            mDocument.addCreator("Pluton Clax 1");
            // Fonts load from the packaged assets and are embedded, so the PDF does not rely on
            // fonts installed on the reader's side. A missing file raises IOException, which the
            // catch below handles.
            BaseFont bf_bold = BaseFont.createFont("assets/fonts/BRLNSB.TTF", "ISO-8859-1", BaseFont.EMBEDDED);
            BaseFont bf_black = BaseFont.createFont("assets/fonts/BRLNSDB.TTF", "ISO-8859-1", BaseFont.EMBEDDED);
            BaseFont bf_col = BaseFont.createFont("assets/fonts/BRLNSR.TTF", "ISO-8859-1", BaseFont.EMBEDDED);
            Font font_entete = new Font(bf_bold, 18, Font.NORMAL, BaseColor.BLACK);
            Font font_tab = new Font(bf_black, 8, Font.NORMAL, BaseColor.BLACK);
            Font font_cont = new Font(bf_col, 10, Font.NORMAL, BaseColor.BLACK);
            // paragraphx is reused. Each section gets a fresh Paragraph, adds its table, and is
            // added to the document before the next one starts.
            paragraphx = new Paragraph();
            paragraphx.setAlignment(Element.ALIGN_CENTER);
            // Cells fill left to right, so every three calls make one row. The narrow middle
            // column is a blank spacer between the ministry text and the republic text.
            PdfPTable tb3 = new PdfPTable(3);
            tb3.setWidthPercentage(100);
            int[] valueWidthTb313 = {45, 10, 45};
            tb3.setWidths(valueWidthTb313);
            ajoutCell_nbordv_cf(tb3, "MINISTERE DE L'EDUCATION NATIONALE",
                    font_tab);
            ajoutCell_nbordv(tb3);
            ajoutCell_nbordv_cf(tb3,
                    "REPUBLIQUE DE COTE D'IVOIRE",
                    font_tab);
            ajoutCell_nbordv_c(tb3, "-----------");
            ajoutCell_nbordv(tb3);
            ajoutCell_nbordv_c(tb3, "-----------");
            ajoutCell_nbordv_cf(tb3, "DIRECTION REGIONALE DE " + dren1.toString().trim(),
                    font_tab);
            ajoutCell_nbordv(tb3);
            ajoutCell_nbordv_cf(tb3, "Union - Discipline - Travail",
                    font_tab);
            ajoutCell_nbordv_c(tb3, "-----------");
            ajoutCell_nbordv(tb3);
            ajoutCell_nbordv_c(tb3, "-----------");
            ajoutCell_nbordv_cf(tb3,
                    "INSPECTION DE L'ENSEIGNEMENT PRESCOLAIRE ET PRIMAIRE DE " + iepp1.toString().trim(),
                    font_tab);
            ajoutCell_nbordv(tb3);
            ajoutCell_nbordv_cf(tb3,
                    "ANNEE SCOLAIRE: " + anneesc1.toString().trim(),
                    font_tab);
            ajoutCell_nbordv_cf(tb3,
                    "ECOLE: " + epp1.toString().trim() + "   COURS: " + classe1,
                    font_tab);
            ajoutCell_nbordv(tb3);
            ajoutCell_nbordv_cf(tb3,
                    "DATE: " + date1.toString().trim() + "   EVALUATION N°: " + competi,
                    font_tab);
            paragraphx.add(tb3);
            mDocument.add(paragraphx);
            separerLine(mDocument);

            ajoutTitre(mDocument, "STATISTIQUES", 1, font_entete);
            separerLine(mDocument);


            int eff_to = databaseManager.eff_to();
            int eff_gar = databaseManager.eff_gar();
            int eff_fil = databaseManager.eff_fil();


            int eff_pres_gar = codo2.Present_gar_eva_2();
            int eff_pres_fil = codo2.Present_fil_eva_2();
            int eff_pres_tot = codo2.Present_tot_eva_2();
            // Absences are enrolled minus present for each group. Present counts larger than the
            // enrolled counts would print a negative number.
            int eff_abs_gar = eff_gar - eff_pres_gar;
            int eff_abs_fil = eff_fil - eff_pres_fil;
            int eff_abs_to = eff_to - eff_pres_tot;

            int eff_ad_gar = codo2.Admis_gar_eva_2();
            int eff_ad_fil = codo2.Admis_fil_eva_2();
            int eff_ad_to = codo2.Admis_tot_eva_2();

            // Percentages come back as strings and are printed exactly as returned.
            String pour_ad_gar = codo2.Adm_pour_gar_eva_2();
            String pour_ad_fil = codo2.Adm_pour_fil_eva_2();
            String pour_ad_tot = codo2.Adm_pour_tot_eva_2();


            paragraphx = new Paragraph();
            paragraphx.setAlignment(Element.ALIGN_CENTER);
            // Seven columns: a row label and six figures. The first header cell is blank and sits
            // above the GARCONS, FILLES and TOTAL labels. Each row must add seven cells.
            PdfPTable tb6 = new PdfPTable(7);
            tb6.setWidthPercentage(80);
            ajoutCell_nbordv(tb6);
            ajoutCell__bcf(tb6, "INSCRITS", 1, BaseColor.GRAY, font_tab);
            ajoutCell__bcf(tb6, "PRESENTS", 1, BaseColor.GRAY, font_tab);
            ajoutCell__bcf(tb6, "ABSENTS", 1, BaseColor.GRAY, font_tab);
            ajoutCell__bcf(tb6, "ADMIS", 1, BaseColor.GRAY, font_tab);
            ajoutCell__bcf(tb6, "% ADMIS", 1, BaseColor.GRAY, font_tab);
            ajoutCell__bcf(tb6, "OBS", 1, BaseColor.GRAY, font_tab);

            ajoutCell__bcf(tb6, "GARCONS", 1, BaseColor.GRAY, font_cont);
            ajoutCell__bcf(tb6, String.valueOf(eff_gar), 1, null, font_cont);
            ajoutCell__bcf(tb6, String.valueOf(eff_pres_gar), 1, null, font_cont);
            ajoutCell__bcf(tb6, String.valueOf(eff_abs_gar), 1, null, font_cont);
            ajoutCell__bcf(tb6, String.valueOf(eff_ad_gar), 1, null, font_cont);
            ajoutCell__bcf(tb6, pour_ad_gar, 1, null, font_cont);
            ajoutCell__bcf(tb6, "", 1, null, font_cont);

            ajoutCell__bcf(tb6, "FILLES", 1, BaseColor.GRAY, font_cont);
            ajoutCell__bcf(tb6, String.valueOf(eff_fil), 1, null, font_cont);
            ajoutCell__bcf(tb6, String.valueOf(eff_pres_fil), 1, null, font_cont);
            ajoutCell__bcf(tb6, String.valueOf(eff_abs_fil), 1, null, font_cont);
            ajoutCell__bcf(tb6, String.valueOf(eff_ad_fil), 1, null, font_cont);
            ajoutCell__bcf(tb6, pour_ad_fil, 1, null, font_cont);
            ajoutCell__bcf(tb6, "", 1, null, font_cont);

            ajoutCell__bcf(tb6, "TOTAL", 1, BaseColor.GRAY, font_cont);
            ajoutCell__bcf(tb6, String.valueOf(eff_to), 1, null, font_cont);
            ajoutCell__bcf(tb6, String.valueOf(eff_pres_tot), 1, null, font_cont);
            ajoutCell__bcf(tb6, String.valueOf(eff_abs_to), 1, null, font_cont);
            ajoutCell__bcf(tb6, String.valueOf(eff_ad_to), 1, null, font_cont);
            ajoutCell__bcf(tb6, pour_ad_tot, 1, null, font_cont);
            ajoutCell__bcf(tb6, "", 1, null, font_cont);

            paragraphx.add(tb6);
            mDocument.add(paragraphx);
            separerLine(mDocument);


            ajoutTitre(mDocument, "RELEVE DE NOTES", 1, font_entete);
            separerLine(mDocument);


            paragraphx = new Paragraph();
            // Fourteen columns: N°, name, nine grades, TOT, MOY and OB. The widths array must keep
            // exactly fourteen entries, or setWidths throws DocumentException.
            PdfPTable tab_col = new PdfPTable(14);
            tab_col.setWidthPercentage(100);
            int[] valueWidthTb314 = {4, 37, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 4};
            tab_col.setWidths(valueWidthTb314);
            ajoutCell__bcf(tab_col, "N°", 1, BaseColor.GRAY, font_cont);
            ajoutCell__bcf(tab_col, "NOM ET PRENOMS", 0, BaseColor.GRAY, font_cont);
            ajoutCell__bcf(tab_col, "EXP E", 1, BaseColor.GRAY, font_cont);
            ajoutCell__bcf(tab_col, "COP", 1, BaseColor.GRAY, font_cont);
            ajoutCell__bcf(tab_col, "ORTH", 1, BaseColor.GRAY, font_cont);
            ajoutCell__bcf(tab_col, "MATH", 1, BaseColor.GRAY, font_cont);
            ajoutCell__bcf(tab_col, "LECT", 1, BaseColor.GRAY, font_cont);
            ajoutCell__bcf(tab_col, "DES", 1, BaseColor.GRAY, font_cont);
            ajoutCell__bcf(tab_col, "CH/P", 1, BaseColor.GRAY, font_cont);
            ajoutCell__bcf(tab_col, "GRAP", 1, BaseColor.GRAY, font_cont);
            ajoutCell__bcf(tab_col, "EDHC", 1, BaseColor.GRAY, font_cont);

            ajoutCell__bcf(tab_col, "TOT", 1, BaseColor.GRAY, font_cont);
            ajoutCell__bcf(tab_col, "MOY", 1, BaseColor.GRAY, font_cont);
            ajoutCell__bcf(tab_col, "OB", 1, BaseColor.GRAY, font_cont);


            int c = 0;
            cursorRangement.moveToFirst();
            // The loop counts up to getCount instead of testing moveToNext. An empty cursor leaves
            // only the header row.
            while (c < cursorRangement.getCount()) {
                // Ranking cursor columns: 1 name, 2 total, 3 average, 4 observation, 5 student id.
                nomPr = (cursorRangement.getString(1));
                String total = cursorRangement.getString(2);
                String moy = cursorRangement.getString(3);
                String ob = cursorRangement.getString(4);
                String id_eleve = String.valueOf(cursorRangement.getInt(5));
                // Notes cursor columns do not follow the header order: 3 is EXP E, 4 ORTH, 5 MATH,
                // 6 COP, 7 LECT, 8 DES, 9 GRAP and 10 CH/P. The cells below are added in header
                // order, so remapping here moves a grade under another heading.
                Cursor donnees_notes = Base_eva_2.Notes_eva_2_id(id_eleve);
                // Every ranked student needs a row here and in the extra table. With no row,
                // moveToFirst returns false and getString throws a runtime exception that none of
                // the catch blocks handle.
                donnees_notes.moveToFirst();
                String ecrit_exp = donnees_notes.getString(3);
                String ecrit_cop = donnees_notes.getString(6);
                String ecrit_ort = donnees_notes.getString(4);
                String ecrit_math = donnees_notes.getString(5);
                String ecrit_lect = donnees_notes.getString(7);
                String ecrit_dess = donnees_notes.getString(8);
                String ecrit_chant = donnees_notes.getString(10);
                String ecrit_gp = donnees_notes.getString(9);


                Cursor donnees_notesextra = base_extra_2.Notes_extra_2_id(id_eleve);
                donnees_notesextra.moveToFirst();
                // Column 2 of the extra table fills the EDHC column, after the eight grades from
                // the notes cursor.
                String gp_extra = donnees_notesextra.getString(2);
                donnees_notesextra.close();

                // Each student adds exactly fourteen cells, one per header, so rows stay aligned.
                // c + 1 is the printed rank, which follows the chosen cursor order.
                ajoutCell__bcf(tab_col, String.valueOf(c + 1), 1, null, font_cont);
                ajoutCell__bcf(tab_col, nomPr, 0, null, font_cont);
                ajoutCell__bcf(tab_col, ecrit_exp, 1, null, font_cont);
                ajoutCell__bcf(tab_col, ecrit_cop, 1, null, font_cont);
                ajoutCell__bcf(tab_col, ecrit_ort, 1, null, font_cont);
                ajoutCell__bcf(tab_col, ecrit_math, 1, null, font_cont);
                ajoutCell__bcf(tab_col, ecrit_lect, 1, null, font_cont);
                ajoutCell__bcf(tab_col, ecrit_dess, 1, null, font_cont);
                ajoutCell__bcf(tab_col, ecrit_chant, 1, null, font_cont);
                ajoutCell__bcf(tab_col, ecrit_gp, 1, null, font_cont);
                ajoutCell__bcf(tab_col, gp_extra, 1, null, font_cont);

                ajoutCell__bcf(tab_col, total, 1, null, font_cont);
                ajoutCell__bcf(tab_col, moy, 1, null, font_cont);
                ajoutCell__bcf(tab_col, ob, 1, null, font_cont);

                donnees_notes.close();


                c++;
                cursorRangement.moveToNext();
            }
            cursorRangement.close();


            paragraphx.add(tab_col);

            mDocument.add(paragraphx);
            separerLine(mDocument);


            paragraphx = new Paragraph();
            // Twelve columns, each row giving number, name and ten blanks. Widths and per-row cell
            // count must both stay at twelve.
            PdfPTable tab_rech = new PdfPTable(12);
            tab_rech.setWidthPercentage(100);
            int[] valueWidthTb31 = {4, 38, 6, 6, 6, 6, 6, 6, 6, 6, 6, 4};
            tab_rech.setWidths(valueWidthTb31);
            donneesCodo.moveToFirst();
            String Rechercher, Nom_pren;
            // élèves sans notes pour cette évaluation
            int m = 0;
            // Lists students from donneesCodo that have no notes for this evaluation, with empty
            // grade cells. The number printed is m + 1, the position in donneesCodo, not a running
            // count. If only the 1st and 3rd students lack notes, their rows show 1 and 3.
            while (m < donneesCodo.getCount()) {
                Rechercher = String.valueOf(donneesCodo.getInt(0));
                if (Base_eva_2.exist_note2(Rechercher) == 0) {
                    Nom_pren = donneesCodo.getString(1) + " " + donneesCodo.getString(2);
                    ajoutCell__bcf(tab_rech, String.valueOf(m + 1), 1, null, font_cont);
                    ajoutCell__bcf(tab_rech, Nom_pren, 0, null, font_cont);
                    ajoutCell__bcf(tab_rech, "", 1, null, font_cont);
                    ajoutCell__bcf(tab_rech, "", 1, null, font_cont);
                    ajoutCell__bcf(tab_rech, "", 1, null, font_cont);
                    ajoutCell__bcf(tab_rech, "", 1, null, font_cont);
                    ajoutCell__bcf(tab_rech, "", 1, null, font_cont);
                    ajoutCell__bcf(tab_rech, "", 1, null, font_cont);
                    ajoutCell__bcf(tab_rech, "", 1, null, font_cont);
                    ajoutCell__bcf(tab_rech, "", 1, null, font_cont);
                    ajoutCell__bcf(tab_rech, "", 1, null, font_cont);
                    ajoutCell__bcf(tab_rech, "", 1, null, font_cont);
                }
                m++;
                donneesCodo.moveToNext();
            }
            donneesCodo.close();


            paragraphx.add(tab_rech);

            mDocument.add(paragraphx);
            separerLine(mDocument);



            paragraphx = new Paragraph();
            // Eleven columns: a label and ten values. Only seven disciplines have a count or
            // percentage; the last three cells of each row are blank so the row stays complete.
            PdfPTable tab_pour_mat = new PdfPTable(11);
            tab_pour_mat.setWidthPercentage(100);
            int[] valueWidthTb315 = {42, 6, 6, 6, 6, 6, 6, 6, 6, 6, 4};
            tab_pour_mat.setWidths(valueWidthTb315);

            ajoutCell__bcf(tab_pour_mat, "NOMBRE D'ELEVES AYANT LA MOYENNE PAR DISCIPLINE",
                    0, null, font_tab);
            ajoutCell__bcf(tab_pour_mat, String.valueOf(Base_eva_2.nbAd_expEcrit()), 1, null, font_cont);
            ajoutCell__bcf(tab_pour_mat, String.valueOf(Base_eva_2.nbAd_copie()), 1, null, font_cont);
            ajoutCell__bcf(tab_pour_mat, String.valueOf(Base_eva_2.nbAd_OrthoP()), 1, null, font_cont);
            ajoutCell__bcf(tab_pour_mat, String.valueOf(Base_eva_2.nbAd_MathP()), 1, null, font_cont);
            ajoutCell__bcf(tab_pour_mat, String.valueOf(Base_eva_2.nbAd_lecture()), 1, null, font_cont);
            ajoutCell__bcf(tab_pour_mat, String.valueOf(Base_eva_2.nbAd_dessin()), 1, null, font_cont);
            ajoutCell__bcf(tab_pour_mat, String.valueOf(Base_eva_2.nbAd_chantP()), 1, null, font_cont);
            ajoutCell__bcf(tab_pour_mat, "", 1, null, font_cont);
            ajoutCell__bcf(tab_pour_mat, "", 1, null, font_cont);
            ajoutCell__bcf(tab_pour_mat, "", 1, null, font_cont);

            ajoutCell__bcf(tab_pour_mat, "% PAR DISCIPLINE",
                    0, null, font_tab);
            ajoutCell__bcf(tab_pour_mat, Base_eva_2.Adpour_expEcrit(), 1, null, font_cont);
            ajoutCell__bcf(tab_pour_mat, Base_eva_2.Adpour_copie(), 1, null, font_cont);
            ajoutCell__bcf(tab_pour_mat, Base_eva_2.Adpour_OrthoP(), 1, null, font_cont);
            ajoutCell__bcf(tab_pour_mat, Base_eva_2.Adpour_MathP(), 1, null, font_cont);
            ajoutCell__bcf(tab_pour_mat, Base_eva_2.Adpour_lecture(), 1, null, font_cont);
            ajoutCell__bcf(tab_pour_mat, Base_eva_2.Adpour_dessin(), 1, null, font_cont);
            ajoutCell__bcf(tab_pour_mat, Base_eva_2.Adpour_chantP(), 1, null, font_cont);
            ajoutCell__bcf(tab_pour_mat, "", 1, null, font_cont);
            ajoutCell__bcf(tab_pour_mat, "", 1, null, font_cont);
            ajoutCell__bcf(tab_pour_mat, "", 1, null, font_cont);


            paragraphx.add(tab_pour_mat);
            mDocument.add(paragraphx);
            separerLine(mDocument);


            paragraphx = new Paragraph();
            PdfPTable tab_date = new PdfPTable(3);
            tab_date.setWidthPercentage(100);
            int[] valueWidthTb312 = {30, 30, 40};
            tab_date.setWidths(valueWidthTb312);
            // Two empty cells push the place-and-date line into the right-hand 40% column.
            ajoutCell_nbordv(tab_date);
            ajoutCell_nbordv(tab_date);
            ajoutCell_nbordv_cf(tab_date,
                    "Fait a........................................................le..../..../20....", font_tab);

            paragraphx.add(tab_date);
            mDocument.add(paragraphx);
            separerLine(mDocument);


            paragraphx = new Paragraph();
            PdfPTable tab_Vis = new PdfPTable(3);
            tab_Vis.setWidthPercentage(100);
            int[] valueWidthTb3 = {30, 40, 30};
            tab_Vis.setWidths(valueWidthTb3);
            ajoutCell_nbordv_cf(tab_Vis, "LE MAITRE", font_tab);
            ajoutCell_nbordv_cf(tab_Vis, "LE DIRECTEUR", font_tab);
            ajoutCell_nbordv_cf(tab_Vis, "LE CHEF DE CIRCONSCRIPTION", font_tab);
            paragraphx.add(tab_Vis);
            mDocument.add(paragraphx);


            // Closing finishes the PDF. The toast with the path appears only after a successful
            // close. Any failure above is only printed as a stack trace, and the method returns
            // normally.
            mDocument.close();
            Toast.makeText(getApplicationContext(), destination_file, Toast.LENGTH_SHORT).show();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (DocumentException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }


    }
}
