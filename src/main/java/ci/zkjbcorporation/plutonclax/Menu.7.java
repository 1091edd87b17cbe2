package ci.zkjbcorporation.plutonclax;

import android.app.Dialog;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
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
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class Menu extends AppCompatActivity {
    private profil_maitre prof;

    private Bbdata_coordo_eva_1 codo;

    EditText eppr,ieppr,drenr,annee_scr;

    private PdfPCell cell;
    private Paragraph paragraphx;


    DatabaseManager databaseManager;

   Dialog monDialog;

    //Rapport le registre
    public void createPdf_Registre (String name) {
        // Any file already at this path is removed first, so each run writes a new report.
        File file = new File(name);
        if (file.exists()) {

            file.delete();
        }
        try {
            // These locals take the same names as the fields. They are trimmed so stray spaces
            // typed in the fields do not appear in the header.
            String drenr = this.drenr.getText().toString().trim();
            String ieppr = this.ieppr.getText().toString().trim();
            String eppr = this.eppr.getText().toString().trim();
            String annee_scr = this.annee_scr.getText().toString().trim();
            String class_nom = prof.classTenue();

            Document document = new Document();
            // The writer must be attached before document.open(), otherwise nothing reaches the
            // output stream.
            PdfWriter.getInstance(document, new FileOutputStream(name));
            document.open();
            // A default Document is already A4, and a page size set after open() only applies to
            // later pages.
            document.setPageSize(PageSize.A4);
            document.addCreationDate();
            document.addAuthor("Pluton Clax 1");
            document.addCreator("Pluton Clax 1");

            // The fonts are read from the packaged assets and embedded in the PDF. The ISO-8859-1
            // encoding limits them to Latin-1 characters, and a missing file throws IOException,
            // which is handled below.
            BaseFont arial_narrow_bold = BaseFont.createFont("assets/fonts/BRLNSB.TTF",
                    "ISO-8859-1", BaseFont.EMBEDDED);
            BaseFont arial_narrow_extraBold = BaseFont.createFont("assets/fonts/BRLNSDB.TTF",
                    "ISO-8859-1", BaseFont.EMBEDDED);
            BaseFont arial_narrow_regular = BaseFont.createFont("assets/fonts/BRLNSR.TTF",
                    "ISO-8859-1", BaseFont.EMBEDDED);


            Font font_titre_h3 = new Font(arial_narrow_bold, 18.0f, Font.NORMAL, BaseColor.BLACK);
            Font font_entete = new Font(arial_narrow_extraBold, 8.0f, Font.NORMAL, BaseColor.BLACK);
            Font font_prof = new Font(arial_narrow_regular, 10.0f, Font.NORMAL, BaseColor.BLACK);
            Font font_infos_eleve = new Font(arial_narrow_regular, 10.0f, Font.NORMAL, BaseColor.BLACK);
            //Ajout entete
            paragraphx = new Paragraph();
            paragraphx.setAlignment(Element.ALIGN_CENTER);
            PdfPTable table = new PdfPTable(3);
            table.setWidthPercentage(100);
            // A full-width table with a 45/10/45 split keeps the ministry block left, the republic
            // block right and a narrow empty gap between them. Every row below adds exactly three
            // cells in left, gap, right order.
            table.setWidths(new int[]{45, 10, 45});

            ajoutCell_nbordv_cf(table, "MINISTERE DE L'EDUCATION NATIONALE" , font_entete);
            ajoutCell_nbordv(table);
            ajoutCell_nbordv_cf(table, "REPUBLIQUE DE COTE D'IVOIRE" , font_entete);

            ajoutCell_nbordv_c(table, "-----------");
            ajoutCell_nbordv(table);
            ajoutCell_nbordv_c(table, "-----------");

            ajoutCell_nbordv_cf(table, "DIRECTION REGIONALE DE " + drenr , font_entete);
            ajoutCell_nbordv(table);
            ajoutCell_nbordv_cf(table, "Union - Discipline - Travail", font_entete);

            ajoutCell_nbordv_c(table, "-----------");
            ajoutCell_nbordv(table);
            ajoutCell_nbordv_c(table, "-----------");

            ajoutCell_nbordv_cf(table, "INSPECTION DE L'ENSEIGNEMENT PRESCOLAIRE ET PRIMAIRE DE " + ieppr, font_entete);
            ajoutCell_nbordv(table);
            ajoutCell_nbordv_cf(table, "ANNEE SCOLAIRE: " + annee_scr, font_entete);
            // The school cell is followed by two empty cells so the sixth row still has three
            // cells. Removing one leaves an incomplete row.
            ajoutCell_nbordv_cf(table, "ECOLE: " + eppr + "   COURS: " + class_nom, font_entete);
            ajoutCell_nbordv(table);
            ajoutCell_nbordv(table);
            paragraphx.add(table);
            document.add(paragraphx);

            separerLine(document);
            ajoutTitre(document, "TABLEAU DES EFFECTIFS", Element.ALIGN_CENTER, font_titre_h3);
            separerLine(document);

            int effectif_total = databaseManager.eff_to();
            int effectif_gar = databaseManager.eff_gar();
            int effectif_fil = databaseManager.eff_fil();

            int doub_gar=databaseManager.doub_gar();
            int doub_fil=databaseManager.doub_fil();
            int doub_to=databaseManager.doub_to();

            int ndoublant_gar=databaseManager.ndoub_gar();
            int ndoublant_fil=databaseManager.ndoub_fil();
            int ndoublant_to=databaseManager.ndoub_to();


            codo.Adm_pour_gar_eva_1();
            codo.Adm_pour_fil_eva_1();
            codo.Adm_pour_tot_eva_1();

            //table pour les effectifs
            paragraphx = new Paragraph();
            paragraphx.setAlignment(Element.ALIGN_CENTER);
            // No widths are set, so the five columns are equal. Each of the four rows adds exactly
            // five cells, and the percentage column is filled with an empty cell every time.
            PdfPTable effectifs = new PdfPTable(5);
            effectifs.setWidthPercentage(80);
            //Premiere ligne tableau
            ajoutCell_nbordv(effectifs);
            ajoutCell__bcf(effectifs, "GARCONS", Element.ALIGN_CENTER, BaseColor.GRAY, font_entete);
            ajoutCell__bcf(effectifs, "FILLES", Element.ALIGN_CENTER, BaseColor.GRAY, font_entete);
            ajoutCell__bcf(effectifs, "TOTAL", Element.ALIGN_CENTER, BaseColor.GRAY, font_entete);
            ajoutCell__bcf(effectifs, "% POURC", Element.ALIGN_CENTER, BaseColor.GRAY, font_entete);

            //Deuxieme ligne tableau
            ajoutCell__bcf(effectifs, "REDOUBLANTS(ES)", Element.ALIGN_CENTER, BaseColor.GRAY, font_entete);
            ajoutCell__bcf(effectifs, String.valueOf(doub_gar), Element.ALIGN_CENTER, null, font_infos_eleve);
            ajoutCell__bcf(effectifs, String.valueOf(doub_fil), Element.ALIGN_CENTER, null, font_infos_eleve);
            ajoutCell__bcf(effectifs, String.valueOf(doub_to), Element.ALIGN_CENTER, null, font_infos_eleve);
            ajoutCell__bcf(effectifs, "", Element.ALIGN_CENTER, null, font_infos_eleve);

            //troiesieme ligne tableau
            ajoutCell__bcf(effectifs, "NON REDOUBLANTS(ES)", Element.ALIGN_CENTER, BaseColor.GRAY, font_entete);
            ajoutCell__bcf(effectifs, String.valueOf(ndoublant_gar), Element.ALIGN_CENTER, null, font_infos_eleve);
            ajoutCell__bcf(effectifs, String.valueOf(ndoublant_fil), Element.ALIGN_CENTER, null, font_infos_eleve);
            ajoutCell__bcf(effectifs, String.valueOf(ndoublant_to), Element.ALIGN_CENTER, null, font_infos_eleve);
            ajoutCell__bcf(effectifs, "", Element.ALIGN_CENTER, null, font_infos_eleve);


            //Quatrieme ligne tableau
            ajoutCell__bcf(effectifs, "EFFECTIF", Element.ALIGN_CENTER, BaseColor.GRAY, font_entete);
            ajoutCell__bcf(effectifs, String.valueOf(effectif_gar), Element.ALIGN_CENTER, null, font_infos_eleve);
            ajoutCell__bcf(effectifs, String.valueOf(effectif_fil), Element.ALIGN_CENTER, null, font_infos_eleve);
            ajoutCell__bcf(effectifs, String.valueOf(effectif_total), Element.ALIGN_CENTER, null, font_infos_eleve);
            ajoutCell__bcf(effectifs, "", Element.ALIGN_CENTER, null, font_infos_eleve);


            paragraphx.add(effectifs);
            document.add(paragraphx);

            //tableau des ages

            separerLine(document);
            ajoutTitre(document, "TABLEAU DES AGES", Element.ALIGN_CENTER, font_titre_h3);
            separerLine(document);

            int age_4_gar=databaseManager.age_4_gar();
            int age_4_fil=databaseManager.age_4_fil();
            int age_4_to=databaseManager.age_4_to();

            int age_5_gar=databaseManager.age_5_gar();
            int age_5_fil=databaseManager.age_5_fil();
            int age_5_to=databaseManager.age_5_to();

            int age_6_gar=databaseManager.age_6_gar();
            int age_6_fil=databaseManager.age_6_fil();
            int age_6_to=databaseManager.age_6_to();

            int age_7_gar=databaseManager.age_7_gar();
            int age_7_fil=databaseManager.age_7_fil();
            int age_7_to=databaseManager.age_7_to();

            int age_8_gar=databaseManager.age_4_gar();
            int age_8_fil=databaseManager.age_8_fil();
            int age_8_to=databaseManager.age_8_to();

            int age_9_gar=databaseManager.age_9_gar();
            int age_9_fil=databaseManager.age_9_fil();
            int age_9_to=databaseManager.age_9_to();

            int age_10_gar=databaseManager.age_10_gar();
            int age_10_fil=databaseManager.age_10_fil();
            int age_10_to=databaseManager.age_10_to();

            int age_11_gar=databaseManager.age_11_gar();
            int age_11_fil=databaseManager.age_11_fil();
            int age_11_to=databaseManager.age_11_to();

            int age_12_gar=databaseManager.age_12_gar();
            int age_12_fil=databaseManager.age_12_fil();
            int age_12_to=databaseManager.age_12_to();

            int age_13_gar=databaseManager.age_13_gar();
            int age_13_fil=databaseManager.age_13_fil();
            int age_13_to=databaseManager.age_13_to();

            int age_14_gar=databaseManager.age_14_gar();
            int age_14_fil=databaseManager.age_14_fil();
            int age_14_to=databaseManager.age_14_to();

            int age_15_gar=databaseManager.age_15_gar();
            int age_15_fil=databaseManager.age_15_fil();
            int age_15_to=databaseManager.age_15_to();


            //table pour les ages
            paragraphx = new Paragraph();
            paragraphx.setAlignment(Element.ALIGN_CENTER);
            PdfPTable tableaudesages = new PdfPTable(13);
            tableaudesages.setWidthPercentage(80);
            // Widths are relative: 20 + 12 × 6 = 92 units, so the label column gets about 20/92 ≈
            // 22% of the table and each age column about 6.5%. Every row below must add exactly 13
            // cells (one label plus ages 4 to 15), or the last row is left incomplete.
            tableaudesages.setWidths(new int[]{20,6,6,6,6,6,6,6,6,6,6,6,6});
            ajoutCell__bcf(tableaudesages, "DESIGNATIONS",Element.ALIGN_CENTER, BaseColor.GRAY, font_entete);
            ajoutCell__bcf(tableaudesages, "4",Element.ALIGN_CENTER, BaseColor.GRAY, font_entete);
            ajoutCell__bcf(tableaudesages, "5",Element.ALIGN_CENTER, BaseColor.GRAY, font_entete);
            ajoutCell__bcf(tableaudesages, "6",Element.ALIGN_CENTER, BaseColor.GRAY, font_entete);
            ajoutCell__bcf(tableaudesages, "7",Element.ALIGN_CENTER, BaseColor.GRAY, font_entete);
            ajoutCell__bcf(tableaudesages, "8",Element.ALIGN_CENTER, BaseColor.GRAY, font_entete);
            ajoutCell__bcf(tableaudesages, "9",Element.ALIGN_CENTER, BaseColor.GRAY, font_entete);
            ajoutCell__bcf(tableaudesages, "10",Element.ALIGN_CENTER, BaseColor.GRAY, font_entete);
            ajoutCell__bcf(tableaudesages, "11",Element.ALIGN_CENTER, BaseColor.GRAY, font_entete);
            ajoutCell__bcf(tableaudesages, "12",Element.ALIGN_CENTER, BaseColor.GRAY, font_entete);
            ajoutCell__bcf(tableaudesages, "13",Element.ALIGN_CENTER, BaseColor.GRAY, font_entete);
            ajoutCell__bcf(tableaudesages, "14",Element.ALIGN_CENTER, BaseColor.GRAY, font_entete);
            ajoutCell__bcf(tableaudesages, "15",Element.ALIGN_CENTER, BaseColor.GRAY, font_entete);


            //Deuxieme ligne tableau

            ajoutCell__bcf(tableaudesages, "GARCONS",Element.ALIGN_CENTER, BaseColor.GRAY, font_entete);
            ajoutCell__bcf(tableaudesages, String.valueOf(age_4_gar),Element.ALIGN_CENTER, null, font_infos_eleve);
            ajoutCell__bcf(tableaudesages, String.valueOf(age_5_gar),Element.ALIGN_CENTER, null, font_infos_eleve);
            ajoutCell__bcf(tableaudesages, String.valueOf(age_6_gar),Element.ALIGN_CENTER, null, font_infos_eleve);
            ajoutCell__bcf(tableaudesages, String.valueOf(age_7_gar),Element.ALIGN_CENTER, null, font_infos_eleve);
            ajoutCell__bcf(tableaudesages, String.valueOf(age_4_gar),Element.ALIGN_CENTER, null, font_infos_eleve);
            ajoutCell__bcf(tableaudesages, String.valueOf(age_9_gar),Element.ALIGN_CENTER, null, font_infos_eleve);
            ajoutCell__bcf(tableaudesages, String.valueOf(age_10_gar),Element.ALIGN_CENTER, null, font_infos_eleve);
            ajoutCell__bcf(tableaudesages, String.valueOf(age_11_gar),Element.ALIGN_CENTER, null, font_infos_eleve);
            ajoutCell__bcf(tableaudesages, String.valueOf(age_12_gar),Element.ALIGN_CENTER, null, font_infos_eleve);
            ajoutCell__bcf(tableaudesages, String.valueOf(age_13_gar),Element.ALIGN_CENTER, null, font_infos_eleve);
            ajoutCell__bcf(tableaudesages, String.valueOf(age_14_gar),Element.ALIGN_CENTER, null, font_infos_eleve);
            ajoutCell__bcf(tableaudesages, String.valueOf(age_15_gar),Element.ALIGN_CENTER, null, font_infos_eleve);


            //3eme ligne tableau

            ajoutCell__bcf(tableaudesages, "FILLES",Element.ALIGN_CENTER, BaseColor.GRAY, font_entete);
            ajoutCell__bcf(tableaudesages, String.valueOf(age_4_fil),Element.ALIGN_CENTER, null, font_infos_eleve);
            ajoutCell__bcf(tableaudesages, String.valueOf(age_5_fil),Element.ALIGN_CENTER, null, font_infos_eleve);
            ajoutCell__bcf(tableaudesages, String.valueOf(age_6_fil),Element.ALIGN_CENTER, null, font_infos_eleve);
            ajoutCell__bcf(tableaudesages, String.valueOf(age_7_fil),Element.ALIGN_CENTER, null, font_infos_eleve);
            ajoutCell__bcf(tableaudesages, String.valueOf(age_8_fil),Element.ALIGN_CENTER, null, font_infos_eleve);
            ajoutCell__bcf(tableaudesages, String.valueOf(age_9_fil),Element.ALIGN_CENTER, null, font_infos_eleve);
            ajoutCell__bcf(tableaudesages, String.valueOf(age_10_fil),Element.ALIGN_CENTER, null, font_infos_eleve);
            ajoutCell__bcf(tableaudesages, String.valueOf(age_11_fil),Element.ALIGN_CENTER, null, font_infos_eleve);
            ajoutCell__bcf(tableaudesages, String.valueOf(age_12_fil),Element.ALIGN_CENTER, null, font_infos_eleve);
            ajoutCell__bcf(tableaudesages, String.valueOf(age_13_fil),Element.ALIGN_CENTER, null, font_infos_eleve);
            ajoutCell__bcf(tableaudesages, String.valueOf(age_14_fil),Element.ALIGN_CENTER, null, font_infos_eleve);
            ajoutCell__bcf(tableaudesages,String.valueOf(age_15_fil),Element.ALIGN_CENTER, null, font_infos_eleve);


            //4eme ligne tableau

            ajoutCell__bcf(tableaudesages, "GARCONS ET FILLES",Element.ALIGN_CENTER, BaseColor.GRAY, font_entete);
            ajoutCell__bcf(tableaudesages, String.valueOf(age_4_to),Element.ALIGN_CENTER, null, font_infos_eleve);
            ajoutCell__bcf(tableaudesages, String.valueOf(age_5_to),Element.ALIGN_CENTER, null, font_infos_eleve);
            ajoutCell__bcf(tableaudesages, String.valueOf(age_6_to),Element.ALIGN_CENTER, null, font_infos_eleve);
            ajoutCell__bcf(tableaudesages, String.valueOf(age_7_to),Element.ALIGN_CENTER, null, font_infos_eleve);
            ajoutCell__bcf(tableaudesages, String.valueOf(age_8_to),Element.ALIGN_CENTER, null, font_infos_eleve);
            ajoutCell__bcf(tableaudesages, String.valueOf(age_9_to),Element.ALIGN_CENTER, null, font_infos_eleve);
            ajoutCell__bcf(tableaudesages, String.valueOf(age_10_to),Element.ALIGN_CENTER, null, font_infos_eleve);
            ajoutCell__bcf(tableaudesages, String.valueOf(age_11_to),Element.ALIGN_CENTER, null, font_infos_eleve);
            ajoutCell__bcf(tableaudesages, String.valueOf(age_12_to),Element.ALIGN_CENTER, null, font_infos_eleve);
            ajoutCell__bcf(tableaudesages, String.valueOf(age_13_to),Element.ALIGN_CENTER, null, font_infos_eleve);
            ajoutCell__bcf(tableaudesages, String.valueOf(age_14_to),Element.ALIGN_CENTER, null, font_infos_eleve);
            ajoutCell__bcf(tableaudesages, String.valueOf(age_15_to),Element.ALIGN_CENTER, null, font_infos_eleve);


            paragraphx.add(tableaudesages);
            document.add(paragraphx);
            //table des ages.

            //TABLEAU ALPHABETIQUE

            separerLine(document);
            ajoutTitre(document, "TABLEAU ALPHABETIQUE", Element.ALIGN_CENTER, font_titre_h3);
            separerLine(document);

            //table pour les infos relatives a chaque eleves
            paragraphx = new Paragraph();
            PdfPTable tabprofeleves = new PdfPTable(6);
            tabprofeleves.setWidthPercentage(100);
            // These widths add up to 100, so each one reads directly as a percentage of the table
            // width, with 54% given to the name.
            tabprofeleves.setWidths(new int[]{5, 54, 8, 8, 10, 15});
            ajoutCell__bcf(tabprofeleves, "N°",Element.ALIGN_CENTER, BaseColor.GRAY, font_entete);
            ajoutCell__bcf(tabprofeleves, "NOM ET PRENOMS", Element.ALIGN_LEFT, BaseColor.GRAY, font_entete);
            ajoutCell__bcf(tabprofeleves, "SEXE", Element.ALIGN_CENTER, BaseColor.GRAY, font_entete);
            ajoutCell__bcf(tabprofeleves, "AGE", Element.ALIGN_CENTER, BaseColor.GRAY, font_entete);
            ajoutCell__bcf(tabprofeleves, "DOUBLE°",Element.ALIGN_CENTER, BaseColor.GRAY, font_entete);
            ajoutCell__bcf(tabprofeleves, "MATRICULE",Element.ALIGN_CENTER, BaseColor.GRAY, font_entete);

            // The values are read by fixed column index (1 last name, 2 first names, 5 matricule,
            // 6 sex, 9 repeat flag, 10 age), so any change to the column order returned by
            // viewData_p shifts every field in this table.
            Cursor rowdata_p = databaseManager.viewData_p(1);
            // On an empty result moveToFirst fails and getCount is 0, so the loop never runs and
            // only the header row is printed.
            rowdata_p.moveToFirst();
            for (int i = 0; i < rowdata_p.getCount(); i++) {

                String nom_p = rowdata_p.getString(1);
                String prenoms_p = rowdata_p.getString(2);
                String matricule_p = rowdata_p.getString(5);
                String age_p = rowdata_p.getString(10);
                String sexe_p = rowdata_p.getString(6);
                String doublement_p = rowdata_p.getString(9);

                // String concatenation turns a null first-names value into the text "null" after
                // the name rather than failing.
                nom_p = nom_p + " " + prenoms_p;
                // Row numbers start at 1 and follow cursor order, not any numbering stored in the
                // database.
                ajoutCell__bcf(tabprofeleves, String.valueOf((i + 1)), Element.ALIGN_CENTER, null, font_prof);
                ajoutCell__bcf(tabprofeleves, nom_p, Element.ALIGN_LEFT, null, font_prof);
                ajoutCell__bcf(tabprofeleves, sexe_p,Element.ALIGN_CENTER, null, font_prof);
                ajoutCell__bcf(tabprofeleves, age_p, Element.ALIGN_CENTER, null, font_prof);
                ajoutCell__bcf(tabprofeleves, doublement_p, Element.ALIGN_CENTER, null, font_prof);
                ajoutCell__bcf(tabprofeleves, matricule_p, Element.ALIGN_CENTER, null, font_prof);

                rowdata_p.moveToNext();
            }
            rowdata_p.close();
            paragraphx.add(tabprofeleves);
            document.add(paragraphx);

//               Fin de la Table Prof-Eleves


            //                  infos du Maitre
            separerLine(document);

            paragraphx = new Paragraph();
            // Two empty cells push the place-and-date line into the right-hand 40% of the page.
            PdfPTable tabp = new PdfPTable(3);
            tabp.setWidthPercentage(100);
            tabp.setWidths(new int[]{30, 30, 40});
            ajoutCell_nbordv(tabp);
            ajoutCell_nbordv(tabp);
            ajoutCell_nbordv_cf(tabp,
                    "Fait a........................................................le..../..../20....", font_entete);

            paragraphx.add(tabp);
            document.add(paragraphx);


            separerLine(document);

            paragraphx = new Paragraph();
            PdfPTable tabp2 = new PdfPTable(3);
            tabp2.setWidthPercentage(100);
            // The signature labels sit at the two outer columns with an empty 40% column between
            // them, all in one three-cell row.
            tabp2.setWidths(new int[]{30, 40, 30});

            ajoutCell_nbordv_cf(tabp2,
                    "Nom, Prenoms et Signature du maitre charge du cours", font_entete);
            ajoutCell_nbordv(tabp2);
            ajoutCell_nbordv_cf(tabp2,
                    "Nom, Prenoms, Signature et Cachet du Directeur d'ecole", font_entete);

            paragraphx.add(tabp2);
            document.add(paragraphx);


            //=======================================FIN DES INFOS SUR LE MAITRE======================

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
     * A null color leaves the cell without a background, which is how the data cells differ from
     * the gray header cells. The shared cell field is overwritten on every call.
     */
    private void ajoutCell__bcf(PdfPTable table, String text, int align, BaseColor color, Font font) {

        Chunk chunk=new Chunk(text,font);
        cell = new PdfPCell(new Phrase(chunk));
        cell.setHorizontalAlignment(align);
        cell.setBackgroundColor(color);
        table.addCell(cell);

    }

    //gestion de l'ajout un paragraph
    private void ajoutTitre(Document document, String titre, int align, Font font)
            throws DocumentException {
        Chunk partie_pne = new Chunk(titre,font);
        Paragraph paragraph = new Paragraph(partie_pne);
        paragraph.setAlignment(align);
        document.add(paragraph);
    }
    /**
     * Builds the game menu inside the shared monDialog. setContentView replaces whatever layout
     * the dialog held before, so this menu and the help dialog never show at the same time.
     */
    public void dialog_menu_jeu(){
        monDialog.setContentView(R.layout.dialog_menu_jeu);
        final TextView interop_ButtonDialog=(TextView)monDialog.findViewById(R.id.btnOk);
        final TextView aide_ButtonDialog=(TextView)monDialog.findViewById(R.id.aidepluton);
        final TextView apropos_ButtonDialog=(TextView)monDialog.findViewById(R.id.apropospluton);
        final TextView quitter_ButtonDialog=(TextView)monDialog.findViewById(R.id.quiter_plu);


        interop_ButtonDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                monDialog.dismiss();
            }
        });
        aide_ButtonDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The Handler is created on the thread handling the click, the main thread here,
                // so the delayed work runs there. After 500 ms the label fades in from fully
                // transparent over 300 ms, the menu closes, and the help dialog opens.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AlphaAnimation animation = new AlphaAnimation((float) 0.0,1 );
                        animation.setDuration(300);
                        aide_ButtonDialog.startAnimation(animation);
                        monDialog.dismiss();
                        //Appeler la methode.
                        dialog_aide();

                    }
                }, 500);

            }
        });
        apropos_ButtonDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same timing as the help option: wait 500 ms, fade the label in over 300 ms,
                // close the menu, then open the info dialog.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AlphaAnimation animation = new AlphaAnimation((float) 0.0,1 );
                        animation.setDuration(300);
                        apropos_ButtonDialog.startAnimation(animation);
                        monDialog.dismiss();
                        //Appeler la methode.
                        dialog_info();

                    }
                }, 500);

            }
        });
        quitter_ButtonDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same timing as the other options: wait 500 ms, fade the label in over 300 ms,
                // close the menu, then call dialog_quitter_p.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AlphaAnimation animation = new AlphaAnimation((float) 0.0,1 );
                        animation.setDuration(300);
                        quitter_ButtonDialog.startAnimation(animation);
                        monDialog.dismiss();
                        //Appeler la methode.
                        dialog_quitter_p();
                    }
                }, 500);
            }
        });

//______________________________Animation saltée

        final Animation animation_a=AnimationUtils.loadAnimation(Menu.this,R.anim.bounce);
        // Three separate instances are loaded so that each label can have its own listener.
        final Animation animation_b=AnimationUtils.loadAnimation(Menu.this,R.anim.bounce);
        final Animation animation_c=AnimationUtils.loadAnimation(Menu.this,R.anim.bounce);
        aide_ButtonDialog.startAnimation(animation_a);
        //listners d'animations.
        animation_a.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // When the first bounce ends the second label starts, then the third, and the
                // third hands back to the first. The three labels bounce one after another in an
                // endless cycle.
                apropos_ButtonDialog.startAnimation(animation_b);


            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        animation_b.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                quitter_ButtonDialog.startAnimation(animation_c);


            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        animation_c.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // This restart closes the loop. Removing it makes the bounce run only once through
                // the three labels.
                aide_ButtonDialog.startAnimation(animation_a);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        //____________________________________________________________
        monDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        monDialog.show();
    }

    /**
     * Reuses the same monDialog, replacing its layout with the help screen. Its button only
     * dismisses the dialog.
     */
    public void dialog_aide(){

        monDialog.setContentView(R.layout.dialog_aide);
        final TextView dialog_aide_button=(TextView)monDialog.findViewById(R.id.interop_aide_dialog);
        dialog_aide_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                monDialog.dismiss();
            }
        });
        // A transparent background for the same reason as the menu, so the help layout is shown
        // without the default frame.
        monDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        monDialog.show();

    }


}
