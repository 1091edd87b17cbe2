package ci.zkjbcorporation.plutonclax;

import android.database.Cursor;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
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

public class Menu extends AppCompatActivity {

    private Bbdata_coordo_eva_2 codo2;
    private Bbdata_coordo_eva_3 codo3;
    private Bbdata_coordo_eva_4 codo4;
    private Spinner componmro;
    private profil_maitre prof;
    DatabaseManager databaseManager;
    private Bdata_releve_2 Base_eva_2;
    EditText annee_sc;
    EditText date_eva;
    EditText dren;
    EditText iepp;
    EditText epp;
    String rangement_ordre;
    TextView h_registre;
    TextView h_compo;
    TextView h_fichepeda;
    LinearLayout imp_cont_compo;
    LinearLayout imp_cont_registre;
    LinearLayout imp_cont_fichepeda;
    ListView listViewTelech;
    private Paragraph paragraphx;
    private PdfPCell cell;

    /**
     * Tab switch: exactly one of the three containers is visible, and the highlight moves to the
     * matching header. The download list is hidden here.
     */
    private void CCompo() {
        h_compo.setBackgroundResource(R.color.selectu);
        h_registre.setBackgroundResource(R.color.trans);
        h_fichepeda.setBackgroundResource(R.color.trans);
        imp_cont_compo.setVisibility(View.VISIBLE);
        imp_cont_registre.setVisibility(View.GONE);
        imp_cont_fichepeda.setVisibility(View.GONE);
        listViewTelech.setVisibility(View.GONE);
    }

    private void CRegiste() {
        h_compo.setBackgroundResource(R.color.trans);
        h_registre.setBackgroundResource(R.color.selectu);
        h_fichepeda.setBackgroundResource(R.color.trans);
        imp_cont_compo.setVisibility(View.GONE);
        imp_cont_registre.setVisibility(View.VISIBLE);
        imp_cont_fichepeda.setVisibility(View.GONE);
        listViewTelech.setVisibility(View.GONE);
    }

    private void CFichepeda() {
        h_compo.setBackgroundResource(R.color.trans);
        h_registre.setBackgroundResource(R.color.trans);
        h_fichepeda.setBackgroundResource(R.color.selectu);
        imp_cont_compo.setVisibility(View.GONE);
        imp_cont_registre.setVisibility(View.GONE);
        imp_cont_fichepeda.setVisibility(View.VISIBLE);
        // The download list is shown only together with the fiche peda container.
        listViewTelech.setVisibility(View.VISIBLE);
    }

    /**
     * Each of these cell helpers replaces the shared cell field and appends a borderless cell to
     * the next free slot of the table.
     */
    private void ajoutCell_nbordv_c(PdfPTable table,String titre){
        cell = new PdfPCell(new Phrase(titre));
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setBorder(Rectangle.NO_BORDER);
        table.addCell(cell);
    }

    /**
     * An empty borderless cell keeps its column slot so later cells stay in the right columns.
     */
    private void ajoutCell_nbordv(PdfPTable table){
        cell = new PdfPCell(new Phrase(""));
        cell.setBorder(Rectangle.NO_BORDER);
        table.addCell(cell);
    }

    private void ajoutCell_nbordv_cf(PdfPTable table,String titre,Font font){
        Chunk chunk = new Chunk(titre,font);
        cell = new PdfPCell(new Phrase(chunk));
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setBorder(Rectangle.NO_BORDER);
        table.addCell(cell);
    }


    /**
     * Blank paragraphs before and after the separator widen the gap between sections.
     */
    public void separerLine(Document doc) throws DocumentException {
        LineSeparator lineSeparator = new LineSeparator();
        // Alpha 0 makes the line fully transparent, so the separator adds vertical space without
        // drawing a visible rule.
        lineSeparator.setLineColor(new BaseColor(0,0,0,0));
        addLineSpace(doc);
        doc.add(new Chunk(lineSeparator));
        addLineSpace(doc);
    }

    private void addLineSpace(Document doc) throws DocumentException {
        doc.add(new Paragraph(""));
    }



    public void createPdf_CM1_CE2(String dest){
        // Any earlier export at the same path is removed before the new document is written.
        if(new File(dest).exists()){
            new File(dest).delete();
        }
        try {
            Cursor cursor_notes = codo2.RangEva_2();
            codo3.RangEva_3();
            codo4.RangEva_4();

            Cursor cursor_not_rang = cursor_notes;
            // "alphabet" orders pupils by name, and "merite" orders them by ranking. Any other
            // value keeps the cursor from the first RangEva_2 call.
            if(rangement_ordre.equals("alphabet")){
                 cursor_not_rang = codo2.RangEva_2_alp();
            }else if(rangement_ordre.equals("merite")){
                 cursor_not_rang = codo2.RangEva_2();
            }

            Cursor cursor_daa1 = databaseManager.viewData_p(1);

            String dren_ = dren.getText().toString().trim();
            String iepp_ = iepp.getText().toString().trim();
            String epp_ = epp.getText().toString().trim();
            String annee_ = annee_sc.getText().toString().trim();
            String date_ = date_eva.getText().toString().trim();
            String classe_ = prof.classTenue();
            String componmro_ = componmro.getSelectedItem().toString();


            Document document = new Document();
            PdfWriter.getInstance(document, new FileOutputStream(dest));
            document.open();
            // The page size is set after open().
            document.setPageSize(PageSize.A4);

            document.addCreationDate();
            document.addAuthor("Pluton Clax 1");
            document.addCreator("Pluton Clax 1");

            // The ISO-8859-1 encoding lets Latin-1 characters such as the degree sign in "N°"
            // render, and EMBEDDED stores the font inside the PDF so viewers do not need it
            // installed.
            BaseFont bf = BaseFont.createFont("assets/fonts/BRLNSB.TTF", "ISO-8859-1", BaseFont.EMBEDDED);
            BaseFont bf_g = BaseFont.createFont("assets/fonts/BRLNSDB.TTF", "ISO-8859-1", BaseFont.EMBEDDED);
            BaseFont bf_r = BaseFont.createFont("assets/fonts/BRLNSR.TTF", "ISO-8859-1", BaseFont.EMBEDDED);


            Font ft = new Font(bf,18,Font.NORMAL,BaseColor.BLACK);
            Font ft1 = new Font(bf_g,8,Font.NORMAL,BaseColor.BLACK);
            Font ft2 = new Font(bf_r,10,Font.NORMAL,BaseColor.BLACK);

            paragraphx = new Paragraph();
            paragraphx.setAlignment(Element.ALIGN_CENTER);

            PdfPTable table = new PdfPTable(3);
            table.setWidthPercentage(100);
            // Three columns per row: the left and right blocks take 45% each, with a 10% empty
            // spacer between them. Each header line below adds exactly three cells, so the two
            // blocks stay aligned row by row.
            table.setWidths(new int[]{45, 10, 45});

            ajoutCell_nbordv_cf(table,"MINISTERE DE L'EDUCATION NATIONALE",ft1);
            ajoutCell_nbordv(table);
            ajoutCell_nbordv_cf(table,"REPUBLIQUE DE COTE D'IVOIRE",ft1);

            ajoutCell_nbordv_c(table,"-----------");
            ajoutCell_nbordv(table);
            ajoutCell_nbordv_c(table,"-----------");

            ajoutCell_nbordv_cf(table,"DIRECTION REGIONALE DE "+dren_,ft1);
            ajoutCell_nbordv(table);
            ajoutCell_nbordv_cf(table,"Union - Discipline - Travail",ft1);

            ajoutCell_nbordv_c(table,"-----------");
            ajoutCell_nbordv(table);
            ajoutCell_nbordv_c(table,"-----------");

            ajoutCell_nbordv_cf(table,"INSPECTION DE L'ENSEIGNEMENT PRESCOLAIRE ET PRIMAIRE DE "+iepp_,ft1);
            ajoutCell_nbordv(table);
            ajoutCell_nbordv_cf(table,"ANNEE SCOLAIRE: "+annee_,ft1);

            ajoutCell_nbordv_cf(table,"ECOLE: "+epp_+"   COURS: "+classe_,ft1);
            ajoutCell_nbordv(table);
            ajoutCell_nbordv_cf(table,"DATE: "+date_+"   EVALUATION N°: "+componmro_,ft1);

            paragraphx.add(table);

            document.add(paragraphx);
            separerLine(document);

            this.ajoutTitre(document,"STATISTIQUES",1,ft);

            separerLine(document);

            int to_eff = databaseManager.eff_to();
            int gr_eff = databaseManager.eff_gar();
            int fil_eff = databaseManager.eff_fil();

            int p_g = codo2.Present_gar_eva_2();
            int p_f = codo2.Present_fil_eva_2();
            int p_t = codo2.Present_tot_eva_2();

            // Absent means enrolled minus present. For example, 20 boys enrolled and 18 present
            // gives 2 absent. Each of the three rows is computed the same way.
            int a_g = gr_eff - p_g;
            int a_f = fil_eff - p_f;
            int a_t = to_eff - p_t;

            int ad_g = codo2.Admis_gar_eva_2();
            int ad_f = codo2.Admis_fil_eva_2();
            int ad_t = codo2.Admis_tot_eva_2();

            String ad_p_g = codo2.Adm_pour_gar_eva_2();
            String ad_p_f = codo2.Adm_pour_fil_eva_2();
            String ad_p_t = codo2.Adm_pour_tot_eva_2();

            paragraphx = new Paragraph();
            paragraphx.setAlignment(Element.ALIGN_CENTER);

            // Seven columns: a row label followed by six values. Each row below adds exactly seven
            // cells.
            PdfPTable table_statistique = new PdfPTable(7);
            table_statistique.setWidthPercentage(80);

            // The empty first cell sits above the row labels, so the six headers line up over the
            // six value columns.
            ajoutCell_nbordv(table_statistique);
            ajoutCell__bcf(table_statistique,"INSCRITS",1, BaseColor.GRAY,ft1);
            ajoutCell__bcf(table_statistique,"PRESENTS",1, BaseColor.GRAY,ft1);
            ajoutCell__bcf(table_statistique,"ABSENTS",1, BaseColor.GRAY,ft1);
            ajoutCell__bcf(table_statistique,"ADMIS",1, BaseColor.GRAY,ft1);
            ajoutCell__bcf(table_statistique,"% ADMIS",1, BaseColor.GRAY,ft1);
            ajoutCell__bcf(table_statistique,"OBS",1,BaseColor.GRAY,ft1);

            ajoutCell__bcf(table_statistique,"GARCONS",1,BaseColor.GRAY,ft2);
            ajoutCell__bcf(table_statistique,String.valueOf(gr_eff),1,null,ft2);
            ajoutCell__bcf(table_statistique,String.valueOf(p_g),1,null,ft2);
            ajoutCell__bcf(table_statistique,String.valueOf(a_g),1,null,ft2);
            ajoutCell__bcf(table_statistique,String.valueOf(ad_g),1,null,ft2);
            ajoutCell__bcf(table_statistique,ad_p_g,1,null,ft2);
            ajoutCell__bcf(table_statistique,"",1,null,ft2);

            ajoutCell__bcf(table_statistique,"FILLES",1,BaseColor.GRAY,ft2);
            ajoutCell__bcf(table_statistique,String.valueOf(fil_eff),1,null,ft2);
            ajoutCell__bcf(table_statistique,String.valueOf(p_f),1,null,ft2);
            ajoutCell__bcf(table_statistique,String.valueOf(a_f),1,null,ft2);
            ajoutCell__bcf(table_statistique,String.valueOf(ad_f),1,null,ft2);
            ajoutCell__bcf(table_statistique,ad_p_f,1,null,ft2);
            ajoutCell__bcf(table_statistique,"",1,null,ft2);

            ajoutCell__bcf(table_statistique,"TOTAL",1,BaseColor.GRAY,ft2);
            ajoutCell__bcf(table_statistique,String.valueOf(to_eff),1,null,ft2);
            ajoutCell__bcf(table_statistique,String.valueOf(p_t),1,null,ft2);
            ajoutCell__bcf(table_statistique,String.valueOf(a_t),1,null,ft2);
            ajoutCell__bcf(table_statistique,String.valueOf(ad_t),1,null,ft2);
            ajoutCell__bcf(table_statistique,ad_p_t,1,null,ft2);
            ajoutCell__bcf(table_statistique,"",1,null,ft2);

            paragraphx.add(table_statistique);
            document.add(paragraphx);
            separerLine(document);

            this.ajoutTitre(document,"RELEVE DE NOTES",1,ft);

            separerLine(document);

            paragraphx = new Paragraph();
            PdfPTable table3 = new PdfPTable(9);
            table3.setWidthPercentage(100);
            // The widths add up to 100. Every pupil row must add exactly nine cells, because the
            // table fills left to right and a missing or extra cell shifts every later row.
            table3.setWidths(new int[]{6, 40, 8,8,8,8,8,8,6});
            ajoutCell__bcf(table3,"N°",1, BaseColor.GRAY,ft2);
            ajoutCell__bcf(table3,"NOM ET PRENOMS",0,BaseColor.GRAY,ft2);
            ajoutCell__bcf(table3,"EXPL T",1,BaseColor.GRAY,ft2);
            ajoutCell__bcf(table3,"E. MIL",1,BaseColor.GRAY,ft2);
            ajoutCell__bcf(table3,"ORTHO",1,BaseColor.GRAY,ft2);
            ajoutCell__bcf(table3,"MATH",1,BaseColor.GRAY,ft2);
            ajoutCell__bcf(table3,"TOT",1,BaseColor.GRAY,ft2);
            ajoutCell__bcf(table3,"MOY",1,BaseColor.GRAY,ft2);
            ajoutCell__bcf(table3,"OBS",1,BaseColor.GRAY,ft2);
            cursor_not_rang.moveToFirst();
            // Rows are laid out in the same order as the cursor, so the number in the first column
            // is the pupil's position in the chosen order. With "merite" ordering this is the
            // rank.
            for (int index = 0; index<cursor_not_rang.getCount();index++){
                String nom_prenom = cursor_not_rang.getString(1);
                String total = cursor_not_rang.getString(2);
                String moy = cursor_not_rang.getString(3);
                String obs = cursor_not_rang.getString(4);

                int id_el = cursor_not_rang.getInt(5);
                Cursor allnotes = Base_eva_2.Notes_eva_2_id(String.valueOf(id_el));
                // Each ranked pupil is expected to have a notes row here. Columns 1, 2, 4 and 5
                // feed the four discipline cells, and column 3 is not printed.
                allnotes.moveToFirst();
                String expl_t = allnotes.getString(1);
                String e_mil = allnotes.getString(2);
                String orth = allnotes.getString(4);
                String math = allnotes.getString(5);


                ajoutCell__bcf(table3,String.valueOf(index+1),1,null,ft2);
                ajoutCell__bcf(table3,nom_prenom,0,null,ft2);
                ajoutCell__bcf(table3,expl_t,1,null,ft2);
                ajoutCell__bcf(table3,e_mil,1,null,ft2);
                ajoutCell__bcf(table3,orth,1,null,ft2);
                ajoutCell__bcf(table3,math,1,null,ft2);
                ajoutCell__bcf(table3,total,1,null,ft2);
                ajoutCell__bcf(table3,moy,1,null,ft2);
                ajoutCell__bcf(table3,obs,1,null,ft2);
                allnotes.close();

                cursor_not_rang.moveToNext();
            }
            cursor_not_rang.close();
            paragraphx.add(table3);
            document.add(paragraphx);
            separerLine(document);

            // pupils without any recorded note
            paragraphx = new Paragraph();
            PdfPTable table4 = new PdfPTable(9);
            table4.setWidthPercentage(100);
            table4.setWidths(new int[]{6, 40, 8,8,8,8,8,8,6});
            cursor_daa1.moveToFirst();
            // Only pupils with no eva 2 note get a row, but the number printed is their position
            // in the full list. For example, if pupils 1 to 3 have notes and pupil 4 has none, the
            // first row here is numbered 4.
            for (int index = 0; index<cursor_daa1.getCount();index++){
                String id_el_s = String.valueOf(cursor_daa1.getInt(0));
                if(Base_eva_2.exist_note2(id_el_s)==0){
                    String nom_ = cursor_daa1.getString(1) + " " + cursor_daa1.getString(2);
                    ajoutCell__bcf(table4,String.valueOf(index+1),1,null,ft2);
                    ajoutCell__bcf(table4,nom_,0,null,ft2);
                    ajoutCell__bcf(table4,"",1,null,ft2);
                    ajoutCell__bcf(table4,"",1,null,ft2);
                    ajoutCell__bcf(table4,"",1,null,ft2);
                    ajoutCell__bcf(table4,"",1,null,ft2);
                    ajoutCell__bcf(table4,"",1,null,ft2);
                    ajoutCell__bcf(table4,"",1,null,ft2);
                    ajoutCell__bcf(table4,"",1,null,ft2);
                }
                cursor_daa1.moveToNext();
            }
            cursor_daa1.close();
            paragraphx.add(table4);
            document.add(paragraphx);
            separerLine(document);

            paragraphx = new Paragraph();
            PdfPTable table5 = new PdfPTable(8);
            table5.setWidthPercentage(100);
            // The first width, 46, equals the 6 + 40 of the number and name columns in the notes
            // table. That keeps the four discipline counts under their columns; the last three
            // cells fill TOT, MOY and OBS.
            table5.setWidths(new int[]{46, 8, 8,8,8,8,8,6});

            ajoutCell__bcf(table5,"NOMBRE D'ELEVES AYANT LA MOYENNE PAR DISCIPLINE",0,null,ft1);
            ajoutCell__bcf(table5,String.valueOf(Base_eva_2.nbAd_expltex()),1,null,ft2);
            ajoutCell__bcf(table5,String.valueOf(Base_eva_2.nbAd_evmilieu()),1,null,ft2);
            ajoutCell__bcf(table5,String.valueOf(Base_eva_2.nbAd_OrthoG()),1,null,ft2);
            ajoutCell__bcf(table5,String.valueOf(Base_eva_2.nbAd_MathG()),1,null,ft2);
            ajoutCell__bcf(table5,"",1,null,ft2);
            ajoutCell__bcf(table5,"",1,null,ft2);
            ajoutCell__bcf(table5,"",1,null,ft2);

            ajoutCell__bcf(table5,"% PAR DISCIPLINE",0,null,ft1);
            ajoutCell__bcf(table5,Base_eva_2.Adpour_expltex(),1,null,ft2);
            ajoutCell__bcf(table5,Base_eva_2.Adpour_evmilieu(),1,null,ft2);
            ajoutCell__bcf(table5,Base_eva_2.Adpour_OrthoG(),1,null,ft2);
            ajoutCell__bcf(table5,Base_eva_2.Adpour_MathG(),1,null,ft2);
            ajoutCell__bcf(table5,"",1,null,ft2);
            ajoutCell__bcf(table5,"",1,null,ft2);
            ajoutCell__bcf(table5,"",1,null,ft2);

            paragraphx.add(table5);
            document.add(paragraphx);
            separerLine(document);

            paragraphx = new Paragraph();
            PdfPTable table6 = new PdfPTable(3);
            table6.setWidthPercentage(100);
            table6.setWidths(new int[]{30,30,40});
            ajoutCell_nbordv(table6);
            ajoutCell_nbordv(table6);
            // The place and date stay as dotted blanks to be filled in by hand. The two empty
            // cells push this text into the right-hand 40% column.
            ajoutCell_nbordv_cf(table6,"Fait a........................................................le..../..../20....",ft1);

            paragraphx.add(table6);
            document.add(paragraphx);
            separerLine(document);

            paragraphx = new Paragraph();
            PdfPTable table7 = new PdfPTable(3);
            table7.setWidthPercentage(100);
            // The signature labels are placed left, centre and right, with the wider middle column
            // holding the director.
            table7.setWidths(new int[]{30,40,30});
            ajoutCell_nbordv_cf(table7,"LE MAITRE",ft1);
            ajoutCell_nbordv_cf(table7,"LE DIRECTEUR",ft1);
            ajoutCell_nbordv_cf(table7,"LE CHEF DE CIRCONSCRIPTION",ft1);

            paragraphx.add(table7);
            document.add(paragraphx);

            document.close();
            // The toast shows the output path only after the document has been closed.
            Toast.makeText(getApplicationContext(),dest,Toast.LENGTH_SHORT).show();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (DocumentException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

}
