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
 * Activity that writes one evaluation report as a PDF: an administrative header, attendance
 * statistics, a marks table, a second list of names with blank mark cells, per-subject counts and
 * percentages, and signature lines. The string fields, numero_eva, alphab and dataElevesPclax must
 * be set before createPdf_CM2 is called.
 */
public class pClax_evaluation extends AppCompatActivity {

    /**
     * The eva1_* fields hold the current cursor row for whichever evaluation numero_eva selects,
     * not only the first one; each pass of the marks loop overwrites them.
     */
    double eva1_expl_tex;
    double eva1_eveil_mil;
    double eva1_expr_ecrite;
    double eva1_orthographe;
    double eva1_mathematique;
    double eva1_copie;
    double eva1_lecture;
    double eva1_dessin;
    double eva1_graphisme;
    double eva1_eps;
    double eva1_edhc;
    double eva1_chant;
    double eva1_poesie;
    double eva1_total;
    int eva1_rang;
    /**
     * Only 1 and 2 pick a cursor variant; any other value keeps the RangEva_1 cursor.
     */
    private int alphab;
    private Cursor mCursor;
    private Data_eleves_pclax dataElevesPclax;
    private Paragraph paragraphx;

    private String Drenetf;
    private String Iepp;
    private String Ecolef;
    private String Anneescol;
    private String Datexx;
    private String classe_tenue;
    /**
     * Expected to be 1 to 4. It selects the query methods and the evaX_ column prefix, and is
     * printed in the header.
     */
    private  int numero_eva;

    String eva_nomprenoms_v;
    String eva_sexe_v;
    String eva_lieu_v;
    String eva_date_v;
    String eva_photo_v;
    String eva_matri_v;
    String eva1_rang_t;
    double eva1_moy_1_v;
    String eva1_decision;

    /**
     * dir is the full path of the PDF file, not a folder: it goes straight into File and
     * FileOutputStream. Any existing file at that path is removed first.
     */
    public void createPdf_CM2(String dir)
    {
        File file=new File(dir);
        if(file.exists())
        {
            file.delete();
        }
        try {
            String Dren=Drenetf;
            String Iep=Iepp;
            String Ecole=Ecolef;
            String Annees=Anneescol;
            String Date=Datexx;
            String Classe=classe_tenue;
            String Eva_i= ""+ numero_eva;

            Document document=new Document();
            PdfWriter.getInstance(document,new FileOutputStream(dir));
            document.open();
            // Called after open(), so it applies to pages started after this call.
            document.setPageSize(PageSize.A4);
            document.addCreationDate();
            document.addAuthor("Pluton Clax 1");
            document.addCreator("Pluton Clax 1");

            BaseFont Brlnsb=null;
            // All three fonts are embedded with ISO-8859-1 encoding, which covers the accented and
            // degree characters used here, such as the "°" in "N°".
            Brlnsb= BaseFont.createFont("assets/fonts/BRLNSB.TTF","ISO-8859-1",BaseFont.EMBEDDED);
            BaseFont Brlnsdb=null;
            Brlnsdb= BaseFont.createFont("assets/fonts/BRLNSDB.TTF","ISO-8859-1",BaseFont.EMBEDDED);
            BaseFont Brlnsdb1=null;
            Brlnsdb1= BaseFont.createFont("assets/fonts/BRLNSR.TTF","ISO-8859-1",BaseFont.EMBEDDED);


            Font Fox18=new Font(Brlnsb,18,Font.NORMAL, BaseColor.BLACK);

            Font Foxbold=new Font(Brlnsdb,8,Font.NORMAL, BaseColor.BLACK);
            Font Foxbold10=new Font(Brlnsdb1,10,Font.NORMAL, BaseColor.BLACK);

            PdfPTable table=null;

            paragraphx=new Paragraph();
            paragraphx.setAlignment(Element.ALIGN_CENTER);

            // Three columns at 45/10/45. Cells are always added in groups of three, 18 in all,
            // giving six rows. The empty middle cell separates the ministry block on the left from
            // the republic block on the right.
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

            // Enrolment counts for the whole class. They fill the INSCRITS column and are the base
            // for the absence counts below.
            int 	eff_to=dataElevesPclax.eff_to();
            int 	eff_gar=dataElevesPclax.eff_gar();
            int 	eff_fil=dataElevesPclax.eff_fil();

            // The *_trim1 variables hold the figures of the selected evaluation
            int 	gar_eff_trim1=0;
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

            // Only 1 to 4 are handled. For any other value every count stays 0 and every
            // percentage stays "".
            if(numero_eva==1)
            {
                pres_gar_trim1=dataElevesPclax.Present_gar_trim1();
                pres_fil_trim1=dataElevesPclax.Present_fil_trim1();
                pres_tot_trim1=dataElevesPclax.Present_tot_trim1();

                // Absent is enrolled minus present, for example 40 - 37 = 3. The result is not
                // clamped, so it goes negative if the present count exceeds enrolment.
                abs_tot_trim1=eff_to-pres_tot_trim1;
                gar_eff_trim1=dataElevesPclax.gar_eff_trim1();
                abs_gar_trim1=eff_gar-pres_gar_trim1;
                fil_eff_trim1=dataElevesPclax.fil_eff_trim1();
                abs_fil_trim1=eff_fil-pres_fil_trim1;
                tot_eff_trim1=dataElevesPclax.tot_eff_trim1();
                // Arguments go in the order present count, then admitted count. The same order is
                // used for the per-subject percentages further down.
                pourc_gar_trim1=calPourc(pres_gar_trim1,gar_eff_trim1);
                pourc_fil_trim1=calPourc(pres_fil_trim1,fil_eff_trim1);
                pourc_tot_trim1=calPourc(pres_tot_trim1,tot_eff_trim1);
            }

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

            // Seven columns with no setWidths call, so all widths are equal. The header row starts
            // with an empty corner cell, and every data row is one label plus six values.
            table=new PdfPTable(7);
            table.setWidthPercentage(80);
            ajoutCell_nbordv(table);
            ajoutCell__bcf(table,"INSCRITS",1,BaseColor.GRAY,Foxbold);
            ajoutCell__bcf(table,"PRESENTS",1,BaseColor.GRAY,Foxbold);
            ajoutCell__bcf(table,"ABSENTS",1,BaseColor.GRAY,Foxbold);
            ajoutCell__bcf(table,"ADMIS",1,BaseColor.GRAY,Foxbold);
            ajoutCell__bcf(table,"% ADMIS",1,BaseColor.GRAY,Foxbold);
            ajoutCell__bcf(table,"OBS",1,BaseColor.GRAY,Foxbold);
            ajoutCell__bcf(table,"GARCONS",1,BaseColor.GRAY,Foxbold10);
            // Cells must follow the header order: INSCRITS, PRESENTS, ABSENTS, ADMIS, % ADMIS,
            // then an empty OBS cell.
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
            // Eleven columns whose widths add up to 100. Every row below must add exactly 11
            // cells, in the same order as these headers.
            PdfPTable table1=new PdfPTable(11);
            table1.setWidthPercentage(100);
            table1.setWidths(new int[]{5,12,36,6,6,6,6,6,6,6,5});
            ajoutCell__bcf(table1,"N°",1,BaseColor.GRAY,Foxbold10);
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




            // Default cursor. It stays in place when alphab or numero_eva matches none of the
            // cases below.
            mCursor=dataElevesPclax.RangEva_1();

            // alphab 2 selects RangEva_n and alphab 1 selects RangEva_n_al, for the evaluation n
            // given by numero_eva.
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

            // On an empty cursor isAfterLast() is true right after moveToFirst(), so the loop is
            // skipped and the table keeps only its header row.
            mCursor.moveToFirst();
            // i is not reset after this loop. The second list keeps counting from where this one
            // stops.
            int i=0;
            while (!mCursor.isAfterLast())
            {
                // Every column named here must exist in the cursor returned for the same
                // evaluation. getColumnIndex returns -1 for a missing name, and the getter then
                // fails.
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
                // Row numbers are one-based, taken from the loop count rather than from the stored
                // rank.
                int numrd1= i+1;
                String nomrdb=eva_nomprenoms_v;
                String matrb=eva_matri_v;
                String decrb=eva1_decision;
                // The casts truncate toward zero and are only used to test whether a mark is
                // whole: (int)14.0 is 14, while (int)12.5 is 12.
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
                if(eva1_expl_tex==0)
                {
                    exp_s="";
                }else
                {
                    // For example, 14.0 prints as "14", 12.5 prints as "12.5", and 0 prints as an
                    // empty cell.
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

                String tot_s=null;
                if(eva1_total==0)
                {
                    tot_s="";
                }else
                {
                    tot_s=(tot==eva1_total)? ""+tot:""+eva1_total;
                }

                String moy_s=null;
                // Unlike the marks, a zero average is not blanked. It prints as "00.00", and 9.5
                // prints as "09.50". DecimalFormat uses the default locale's decimal separator, so
                // a French locale gives "09,50".
                DecimalFormat df =new DecimalFormat("00.00");
                   moy_s= df.format(eva1_moy_1_v);

                String numrd2=String.valueOf(numrd1);
                String nomr=nomrdb;
                String matr=matrb;
                String decr=decrb;

                // Eleven cells per row, matching table1's columns: number, matricule, name, the
                // five marks EXPL T, E. MIL, ORTHO, MATH and EPS, then total, average and
                // decision.
                ajoutCell__bcf(table1,numrd2,1,null,Foxbold10);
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

                mCursor.moveToNext();
                i++;


            }
            // Closed here because mCursor is reassigned to the second query just below. Without
            // this, the first cursor would stay open.
            mCursor.close();
            paragraphx.add(table1);
            document.add(paragraphx);

            separerLine(document);

            // A new table with the same eleven-column layout as the marks table, so its columns
            // line up under it.
            paragraphx=new Paragraph();
            table1=new PdfPTable(11);
            table1.setWidthPercentage(100);
            table1.setWidths(new int[]{5,12,36,6,6,6,6,6,6,6,5});

            if(numero_eva==1)
                mCursor=dataElevesPclax.RangEva_1_aln();
            if(numero_eva==2)
                mCursor=dataElevesPclax.RangEva_2_aln();
            if(numero_eva==3)
                mCursor=dataElevesPclax.RangEva_3_aln();
            if(numero_eva==4)
                mCursor=dataElevesPclax.RangEva_4_aln();

            // Only the number and name come from this cursor. The eight mark columns are left
            // empty, which still gives 3 + 8 = 11 cells per row.
            mCursor.moveToFirst();
            // Numbering continues after the rows of the first table
            while (!mCursor.isAfterLast())
            {
                eva_nomprenoms_v=   mCursor.getString(mCursor.getColumnIndex("nomprenoms_eleve"));
                eva_sexe_v=         mCursor.getString(mCursor.getColumnIndex("sexe"));

                int numrd1= i+1;
                String nomrdb=eva_nomprenoms_v;
                String matrb=eva_matri_v;


                String numrd2=String.valueOf(numrd1);
                String nomr=nomrdb;
                String matr=matrb;

                ajoutCell__bcf(table1,numrd2,1,null,Foxbold10);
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

                mCursor.moveToNext();
                i++;


            }
            mCursor.close();
            paragraphx.add(table1);
            document.add(paragraphx);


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

            // Every subject percentage uses the total present count as its base, for example 30
            // present with 24 reaching the mark in mathematics.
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

            separerLine(document);
            paragraphx=new Paragraph();
            // The first width, 53, equals 5 + 12 + 36, the first three columns of the marks table.
            // The label therefore spans number, matricule and name, and each count sits under its
            // subject column.
            PdfPTable table2=new PdfPTable(9);
            table2.setWidthPercentage(100);
            table2.setWidths(new int[]{53,6,6,6,6,6,6,6,5});
            // Each of the two rows is one label, five values under EXPL T, E. MIL, ORTHO, MATH and
            // EPS, then three empty cells under TOT, MOY and OBS, for 9 cells in all.
            ajoutCell__bcf(table2,"NOMBRE D'ELEVES AYANT LA MOYENNE PAR DISCIPLINE",0,null,Foxbold);
            ajoutCell__bcf(table2,String.valueOf(nbAd_expltex),1,null,Foxbold10);
            ajoutCell__bcf(table2,String.valueOf(nbAd_evmilieu),1,null,Foxbold10);
            ajoutCell__bcf(table2,String.valueOf(nbAd_OrthoG),1,null,Foxbold10);
            ajoutCell__bcf(table2,String.valueOf(nbAd_MathG),1,null,Foxbold10);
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

            separerLine(document);
            paragraphx=new Paragraph();
            PdfPTable table3=new PdfPTable(3);
            table3.setWidthPercentage(100);
            table3.setWidths(new int[]{30,30,40});
            // The two empty cells push the place-and-date line into the right-hand 40% column.
            ajoutCell_nbordv(table3);
            ajoutCell_nbordv(table3);
            ajoutCell_nbordv_cf(table3,"Fait a........................................................le..../..../20....",Foxbold);
            paragraphx.add(table3);
            document.add(paragraphx);

            separerLine(document);
            paragraphx=new Paragraph();
            // A new 30/40/30 layout for the three signature headings. Only the widths change from
            // the table above; the column count stays three.
            table3=new PdfPTable(3);
            table3.setWidthPercentage(100);
            table3.setWidths(new int[]{30,40,30});
            ajoutCell_nbordv_cf(table3,"LE MAITRE",Foxbold);
            ajoutCell_nbordv_cf(table3,"LE DIRECTEUR",Foxbold);
            ajoutCell_nbordv_cf(table3,"LE CHEF DE CIRCONSCRIPTION",Foxbold);
            paragraphx.add(table3);
            document.add(paragraphx);


            // The PDF is only complete once close() has run.
            document.close();
            // Toast requires a thread with a Looper, so this method must run on the main thread.
            // The toast shows the file path and is reached only when no exception was thrown.
            Toast.makeText(getApplicationContext(), dir, Toast.LENGTH_SHORT).show();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (DocumentException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
