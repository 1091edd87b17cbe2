package ci.zkjbcorporation.plutonclax;

import android.app.Dialog;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;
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
 * Activity that writes the class MGA report as a PDF for evaluation numero_eva, and asks through a
 * dialog before leaving on back press.
 */
public class pClax_evaluation extends AppCompatActivity {

    private Cursor mCursor;
    private Dialog monDialog;
    private Data_eleves_pclax dataElevesPclax;
    private sonorisation sono;

    private String Iepp, Drenetf, Ecolef, Anneescol,Datexx, classe_tenue;

    private int numero_eva, alphab;
    private double MGAxx, TOTx,
            C1x,C2x,C3x,C4x,M1x,M2x;
    String eva_nomprenoms_v,
            eva_sexe_v, eva_matri_v, eva_photo_v, eva_lieu_v, eva_date_v;
    double eva1_moy_1_v,
            eva2_moy_1_v,
            eva3_moy_1_v,
            eva4_moy_1_v;

    private Paragraph paragraphx;

    public void Afficher_resultat(){
    }

    /**
     * Builds the whole report into the given path. The order is fixed: header, statistics, ranked
     * list, pupils without marks, formula, place and date, then signatures. Errors are only
     * printed, so no toast appears on failure.
     */
    public void createPdf_mga2(String file){

        File file1 = new File(file);
        //if file already exists, delete
        if(file1.exists())
        {file1.delete();
        }

        // A null field is concatenated as the text "null" in the header cells below.
        String dr = Drenetf;
        String ie = Iepp;
        String  ec = Ecolef;
        String an = Anneescol;
        String pe = Datexx;
        String classekd = classe_tenue;
        String enn = ""+numero_eva;


        try{

            Document myPDFFile;

            myPDFFile = new Document();

            // The writer must be attached before open(), or nothing is written to the file.
            PdfWriter.getInstance(myPDFFile, new FileOutputStream(file));

            myPDFFile.open();


            // Document() already defaults to A4. A page size set after open() only applies to
            // pages started later.
            myPDFFile.setPageSize(PageSize.A4);
            //ajout attribut
            myPDFFile.addCreationDate();
            myPDFFile.addAuthor("Pluton Clax 1");
            myPDFFile.addCreator("Pluton Clax 1");

            // POLICE D'ECRITURE
            BaseFont bf = BaseFont.createFont("assets/fonts/BRLNSB.TTF", "ISO-8859-1", BaseFont.EMBEDDED);
            // All three fonts use ISO-8859-1, so only Latin-1 characters (which include French
            // accents) can be drawn.
            BaseFont bf1 = BaseFont.createFont("assets/fonts/BRLNSDB.TTF", "ISO-8859-1", BaseFont.EMBEDDED);
            BaseFont bf2 = BaseFont.createFont("assets/fonts/BRLNSR.TTF", "ISO-8859-1", BaseFont.EMBEDDED);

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
            // Cells fill rows left to right, three per row: left text, empty middle, right text.
            // Each block must add a multiple of three, because iText does not render an incomplete
            // last row.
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
            ajoutCell_nbordv_cf(table,"DATE: "+pe+"   MGA", bb3);

            paragraphx.add(table);
            myPDFFile.add(paragraphx);

            separerLine(myPDFFile);
            ajoutTitre(myPDFFile, "STATISTIQUES", 1, bb13);
            separerLine(myPDFFile);



            // These three totals are the only figures written into the statistics table. They do
            // not depend on numero_eva.
            int eff_to = dataElevesPclax.eff_to();
            int eff_gar = dataElevesPclax.eff_gar();
            int eff_fil = dataElevesPclax.eff_fil();

            // Only numero_eva 1 to 5 enters one of these branches. Any other value skips them all.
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



            // A fresh Paragraph is needed here. Adding the previous one again would print the
            // header table a second time.
            paragraphx = new Paragraph();
            paragraphx.setAlignment(Paragraph.ALIGN_CENTER);

            // With 7 columns, the first row is an empty corner cell plus six titles. Each later
            // row is a label plus six values.
            int ntable_h = 7;
            PdfPTable table_h = new PdfPTable(ntable_h); /// Déclaration du nombre de colonne pour le tableau
            // No setWidths call, so the 7 columns share the 80% equally.
            table_h.setWidthPercentage(80);//Set PDF table width percentage


            ajoutCell_nbordv(table_h);

            ajoutCell__bcf(table_h, "INSCRITS", 1, BaseColor.GRAY, bb3);
            ajoutCell__bcf(table_h, "PRESENTS", 1, BaseColor.GRAY, bb3);
            ajoutCell__bcf(table_h, "ABSENTS", 1, BaseColor.GRAY, bb3);
            ajoutCell__bcf(table_h, "ADMIS", 1, BaseColor.GRAY, bb3);
            ajoutCell__bcf(table_h, "% ADMIS", 1, BaseColor.GRAY, bb3);
            ajoutCell__bcf(table_h, "OBS", 1, BaseColor.GRAY, bb3);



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

            int ntable2 = 9;
            PdfPTable table2 = new PdfPTable(ntable2); /// Déclaration du nombre de colonne pour le tableau
            table2.setWidthPercentage(100);//Set PDF table width percentage
            // The nine widths sum to 100 and must match ntable2, otherwise setWidths throws
            // DocumentException.
            table2.setWidths(new int[]{6, 40, 7, 7, 7, 8, 8, 8, 9});//Set width for each column


            // The header order must match the nine cells added per pupil in the loop below.
            ajoutCell__bcf(table2, "N\u00b0", 1, BaseColor.GRAY, bf12);
            ajoutCell__bcf(table2, "NOM ET PRENOMS", 0, BaseColor.GRAY, bf12);
            ajoutCell__bcf(table2, "C1", 1, BaseColor.GRAY, bf12);
            ajoutCell__bcf(table2, "C2", 1, BaseColor.GRAY, bf12);
            ajoutCell__bcf(table2, "C3", 1, BaseColor.GRAY, bf12);
            ajoutCell__bcf(table2, "C4", 1, BaseColor.GRAY, bf12);
            ajoutCell__bcf(table2, "T", 1, BaseColor.GRAY, bf12);
            ajoutCell__bcf(table2, "MGA", 1, BaseColor.GRAY, bf12);
            ajoutCell__bcf(table2, "DFA", 1, BaseColor.GRAY, bf12);

            mCursor =  dataElevesPclax.RangMga();
            // Only evaluation 5 can switch cursors. alphab 1 selects RangMga_al, and any other
            // value keeps RangMga.
            if(numero_eva == 5 && alphab == 2)
            {
                mCursor = dataElevesPclax.RangMga();
            }
            if(numero_eva == 5 && alphab == 1)
            {
                mCursor = dataElevesPclax.RangMga_al();
            }
            int i=0;
            // On an empty cursor isAfterLast() is true, so the loop is skipped and only the header
            // row is printed.
            mCursor.moveToFirst();

            while (!mCursor.isAfterLast()) {
                // Every column read here must exist in the cursor. getColumnIndex returns -1 for a
                // missing one, and the read then throws.
                eva_nomprenoms_v = mCursor.getString(mCursor.getColumnIndex("nomprenoms_eleve"));
                eva_sexe_v = mCursor.getString(mCursor.getColumnIndex("sexe"));
                eva_lieu_v = mCursor.getString(mCursor.getColumnIndex("lieu_naissance"));
                eva_date_v = mCursor.getString(mCursor.getColumnIndex("date_naissance"));
                eva_photo_v = mCursor.getString(mCursor.getColumnIndex("photo"));
                eva_matri_v = mCursor.getString(mCursor.getColumnIndex("matricule"));

                // A NULL mark reads as 0.0, so it still counts in T and MGA.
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
                TOTx = C1x + C2x + C3x + C4x;

                // The printed MGA is recomputed from the four marks, as in the footer formula. For
                // example, 12+14+10+16 = 52, and 52/4 = 13.00.
                MGAxx = TOTx / 4.0;

                String eva_nom_aff = eva_nomprenoms_v;

                // "00.00" pads to two integer digits and rounds to two decimals, so 9.5 prints as
                // "09.50" and 100 as "100.00". The decimal separator follows the device locale.
                DecimalFormat dfNb = new DecimalFormat("00.00");

                String s_c1 = dfNb.format(C1x);
                String s_c2 = dfNb.format(C2x);
                String s_c3 = dfNb.format(C3x);
                String s_c4 = dfNb.format(C4x);


                dfNb.format(M1x);
                dfNb.format(M2x);
                String s_tot = dfNb.format(TOTx);
                String s_mga = dfNb.format(MGAxx);





                // i is not reset after this loop. The second table continues the numbering, so
                // with 30 ranked pupils the first unmarked one is 31.
                i++;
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
            // The cursor is closed before mCursor is reassigned to the second query.
            mCursor.close();



            paragraphx.add(table2);
            myPDFFile.add(paragraphx);



            separerLine(myPDFFile);



            //RELEVE SANS DATA
            paragraphx = new Paragraph();

            int ntable7 = 9;
            PdfPTable table7 = new PdfPTable(ntable7); /// Déclaration du nombre de colonne pour le tableau
            table7.setWidthPercentage(100);//Set PDF table width percentage
            // These are the same widths as table2, so the columns of both tables line up.
            table7.setWidths(new int[]{6, 40, 7, 7, 7, 8, 8, 8, 9});//Set width for each column


            // Pupils from this cursor get only a number and a name, and every mark cell stays
            // empty.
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


            // This footer states the same rule used for T and MGA in the ranked table.
            ajoutCell_nbordv_cf(table5, "T=C1+C2+C3+C4; MGA= T:4 ; MGA=(C1+C2+C3+C4):4" , bb3);

            paragraphx.add(table5);
            myPDFFile.add(paragraphx);

            separerLine(myPDFFile);


            //fait à
            paragraphx = new Paragraph();
            int ntable6 = 3;
            PdfPTable table6 = new PdfPTable(ntable6); /// Déclaration du nombre de colonne pour le tableau
            table6.setWidthPercentage(100);//Set PDF table width percentage
            // The two empty 30% cells push the place and date line into the right 40%.
            table6.setWidths(new int[] {30, 30,  40});//Set width for each column


            ajoutCell_nbordv(table6);
            ajoutCell_nbordv(table6);
            ajoutCell_nbordv_cf(table6, "Fait a........................................................le..../..../20....", bb3);



            paragraphx.add(table6);
            myPDFFile.add(paragraphx);

            separerLine(myPDFFile);


            // SIGNATURE  ------------------------------------------------------------------------------------------------------------------------------------

            paragraphx = new Paragraph();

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


            // The toast shows the output path, and is reached only after close() succeeds.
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
     * In this dialog "btnQuitterOui" only dismisses it, so the activity stays open.
     * "btnQuitterNon" finishes the activity 600 ms after its click sound starts.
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
                Handler handler=new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {

                        finish();
                    }
                }, 600);


            }
        });

        // A transparent window background lets only the layout's own drawing show.
        monDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        monDialog.show();

    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() is not called, so the activity stays open until a choice is made
        // in the dialog.
        sono.playClickSound();

        dialog_quitter_p();
    }
    //------------------- MOYENNE GENERAL ----------------------

    private double CalM1( double cc1, double cc2, double cc3){

        // Mean of three marks. For example, (12+15+9)/3 = 12.
        double m = (cc1+cc2+cc3)/3;

        return m;
    }

    private double CalM2( double  cc4){

        // Doubles the mark, so 7.5 gives 15.
        double m = (cc4)*2;

        return m;
    }

    private double CalTOT( double c1, double c2)
    {

        // Plain sum. For example, 12 + 15 gives 27.
        double t = c1 + c2;

        return t;
    }

    private double CalMGA( double x1)
    {

        // Divides by 3, so 36 gives 12.
        double mga = x1/3;

        return mga;
    }
}
