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
 * Activity that writes the CE1 evaluation report as a PDF. The report holds a header, attendance
 * statistics, the grade list, pupils without marks, per-discipline pass counts and signature
 * lines, all read through dataElevesPclax.
 */
public class pClax_evaluation extends AppCompatActivity {

    private String Drenetf, Iepp, Ecolef, classe_tenue, Datexx, Anneescol;


    /**
     * 1 selects the alphabetical queries and 2 the RangEva queries; any other value keeps the
     * RangEva_1 default.
     */
    private int alphab;

    /**
     * Evaluation number 1 to 4. It picks the count methods, the cursor and the column prefix used
     * for every figure in the report.
     */
    private int numero_eva;
    /**
     * Reused for two successive queries in createPdf_CE1 and closed after each one.
     */
    private Cursor mCursor;
    // Base Data
    private Data_eleves_pclax dataElevesPclax;

    //les variable concernant l'eleve
    String eva_nomprenoms_v, eva_sexe_v, eva_lieu_v,
            eva_date_v, eva_photo_v, eva_matri_v;

    // les variables liees aux notes
    double eva1_expl_tex, eva1_eveil_mil,
            eva1_expr_ecrite, eva1_orthographe, eva1_mathematique, eva1_copie,
            eva1_lecture, eva1_dessin, eva1_graphisme, eva1_eps, eva1_edhc, eva1_chant,
            eva1_poesie, eva1_total, eva1_moy_1_v;
    /**
     * These per-row fields are overwritten on every cursor row and carry the eva1 prefix whatever
     * the evaluation; numero_eva decides whether they hold eva1, eva2, eva3 or eva4 columns.
     */
    String eva1_decision;
    int eva1_rang;
    String  eva1_rang_t;
    /**
     * Reassigned for each section; every table is wrapped in its own paragraph before being added
     * to the document.
     */
    private Paragraph paragraphx;

     //  Create pdf permettant de gerer chaque element de la liste
    public void createPdf_CE1(String filePath) {
        // Any earlier report at this path is removed before the new one is written.
        File file = new File(filePath);
        if (file.exists()) {
            file.delete();
        }
        try {
            String Drene=Drenetf;
            String Iepx=Iepp;
            String NomEcole2=Ecolef;
            String Annescol=Anneescol;
            String date=Datexx;
            String classeX=classe_tenue;
            String numEva2=numero_eva+"";

            //create document
            Document document = new Document();
            // The writer must be attached before open(), or the document has no output to write
            // into.
            PdfWriter.getInstance(document, new FileOutputStream(filePath));
            document.open();
            document.setPageSize(PageSize.A4);
            document.addCreationDate();
            document.addAuthor("Pluton Clax 1");
            document.addCreator("Pluton Clax 1");

            // polices
            BaseFont urName_bold = BaseFont.createFont("assets/fonts/BRLNSB.TTF","ISO-8859-1",true);
            BaseFont urName_negra = BaseFont.createFont("assets/fonts/BRLNSDB.TTF","ISO-8859-1",true);
            BaseFont urName_normal = BaseFont.createFont("assets/fonts/BRLNSR.TTF","ISO-8859-1",true);

            Font header = new Font(urName_bold,18.0f,Font.NORMAL, BaseColor.BLACK);
            Font entete_info = new Font(urName_negra,08.0f,Font.NORMAL, BaseColor.BLACK);
            Font corps_info = new Font(urName_normal,10.0f,Font.NORMAL, BaseColor.BLACK);

            // *************** CONTENU D'ENTETE
            paragraphx = new Paragraph();
            paragraphx.setAlignment(Paragraph.ALIGN_CENTER);
            PdfPTable tablex1 = new PdfPTable(3);
            tablex1.setWidthPercentage(100);
            // Widths 45, 10 and 45 give two text columns with a spacer between them. Header cells
            // go in threes, one blank middle cell per row, six rows in all.
            int[] col = { 45, 10, 45};
            tablex1.setWidths(col);

            ajoutCell_nbordv_cf(tablex1,"MINISTERE DE L'EDUCATION NATIONALE",entete_info);
            ajoutCell_nbordv(tablex1);
            ajoutCell_nbordv_cf(tablex1,"REPUBLIQUE DE COTE D'IVOIRE",entete_info);

            ajoutCell_nbordv_c(tablex1,"-----------");
            ajoutCell_nbordv(tablex1);
            ajoutCell_nbordv_c(tablex1,"-----------");

            ajoutCell_nbordv_cf(tablex1,"DIRECTION REGIONALE DE "+Drene,entete_info);
            ajoutCell_nbordv(tablex1);
            ajoutCell_nbordv_cf(tablex1,"Union - Discipline - Travail",entete_info);


            ajoutCell_nbordv_c(tablex1,"-----------");
            ajoutCell_nbordv(tablex1);
            ajoutCell_nbordv_c(tablex1,"-----------");
            ajoutCell_nbordv_cf(tablex1,"INSPECTION DE L'ENSEIGNEMENT PRESCOLAIRE ET PRIMAIRE DE "+Iepx,entete_info);

            ajoutCell_nbordv(tablex1);
            ajoutCell_nbordv_cf(tablex1,"ANNEE SCOLAIRE: "+Annescol,entete_info);

            ajoutCell_nbordv_cf(tablex1,"ECOLE: "+NomEcole2+"   COURS: "+classeX,entete_info);

            ajoutCell_nbordv(tablex1);
            ajoutCell_nbordv_cf(tablex1,"DATE: "+date+"   EVALUATION N°: "+numEva2,entete_info);


            // The table is placed inside a centred paragraph, the same as every later section.
            paragraphx.add(tablex1);
            document.add(paragraphx);

            //-- -----------
            this.separerLine(document);
            // ------------------ TITRE STATISTIQUES
            ajoutTitre(document,"STATISTIQUES",1,header);
            this.separerLine(document);

            //variable
            String pgar, pfil,ptot;
            int Ggar,Gpfil,Gptot,Ggabs,eff_gar_i,Gfabs,eff_fil_i,Gtabs,eff_tot_i;
            //  -------------- TERRAINS
            int eff_tot = dataElevesPclax.eff_to();
            int eff_gar = dataElevesPclax.eff_gar();
            int eff_fil = dataElevesPclax.eff_fil();

            // The else branch zeroes every counter and blanks the percentages. Evaluations 2 to 4
            // then overwrite them in their own blocks, so only a numero_eva outside 1 to 4 leaves
            // a row of zeros.
            if (numero_eva==1){
                Ggar = dataElevesPclax.Present_gar_trim1();
                Gpfil = dataElevesPclax.Present_fil_trim1();
                Gptot = dataElevesPclax.Present_tot_trim1();

                // Absent counts are the class effective minus those present; for example 30 boys
                // enrolled with 27 present gives 3 absent.
                Gtabs = eff_tot - Gptot;
                eff_gar_i = dataElevesPclax.gar_eff_trim1();
                Ggabs = eff_gar - Ggar;
                eff_fil_i = dataElevesPclax.fil_eff_trim1();
                Gfabs = eff_fil - Gpfil;
                eff_tot_i = dataElevesPclax.tot_eff_trim1();

                pgar=calPourc(Ggar,eff_gar_i);
                pfil=calPourc(Gpfil,eff_fil_i);
                ptot=calPourc(Gptot,eff_tot_i);


            }else{
                pgar="";
                pfil="";
                ptot="";

                Ggar =  0;
                Gpfil = 0;
                Gptot = 0;
                Gtabs = 0;
                eff_gar_i = 0;
                Ggabs =  0;
                eff_fil_i = 0;
                Gfabs = 0;
                eff_tot_i  =0;
            }

            if (numero_eva==2){
                Ggar =  dataElevesPclax.Present_gar_trim2();
                Gpfil = dataElevesPclax.Present_fil_trim2();
                Gptot = dataElevesPclax.Present_tot_trim2();

                Ggabs = eff_gar - Ggar;
                Gfabs = eff_fil - Gpfil;
                Gtabs = eff_tot - Gptot;

                eff_gar_i = dataElevesPclax.gar_eff_trim2();
                eff_fil_i =dataElevesPclax.fil_eff_trim2();
                eff_tot_i  =dataElevesPclax.tot_eff_trim2();

                pgar=calPourc(Ggar,eff_gar_i);
                pfil=calPourc(Gpfil,eff_fil_i);
                ptot=calPourc(Gptot,eff_tot_i);
            }

            if (numero_eva==3){
                Ggar =  dataElevesPclax.Present_gar_trim3();
                Gpfil = dataElevesPclax.Present_fil_trim3();
                Gptot = dataElevesPclax.Present_tot_trim3();

                Ggabs = eff_gar - Ggar;
                Gfabs = eff_fil - Gpfil;
                Gtabs = eff_tot - Gptot;

                eff_gar_i = dataElevesPclax.gar_eff_trim3();
                eff_fil_i =dataElevesPclax.fil_eff_trim3();
                eff_tot_i  =dataElevesPclax.tot_eff_trim3();

                pgar=calPourc(Ggar,eff_gar_i);
                pfil=calPourc(Gpfil,eff_fil_i);
                ptot=calPourc(Gptot,eff_tot_i);

            }
            if (numero_eva==4){
                Ggar =  dataElevesPclax.Present_gar_trim4();
                Gpfil = dataElevesPclax.Present_fil_trim4();
                Gptot = dataElevesPclax.Present_tot_trim4();

                Ggabs = eff_gar - Ggar;
                Gfabs = eff_fil - Gpfil;

                eff_gar_i = dataElevesPclax.gar_eff_trim4();
                eff_fil_i =dataElevesPclax.fil_eff_trim4();
                eff_tot_i  =dataElevesPclax.tot_eff_trim4();

                pgar=calPourc(Ggar,eff_gar_i);
                pfil=calPourc(Gpfil,eff_fil_i);
                ptot=calPourc(Gptot,eff_tot_i);

                // Here the absent total is worked out last, but Gptot is already set above, so it
                // matches the other evaluations.
                Gtabs = eff_tot - Gptot;
            }

            paragraphx = new Paragraph();
            paragraphx.setAlignment(Paragraph.ALIGN_CENTER);

            // Seven columns: an empty corner cell, then six headings, followed by three rows of
            // seven cells for boys, girls and total.
            PdfPTable tablex22 = new PdfPTable(7);
            tablex22.setWidthPercentage(80);

            ajoutCell_nbordv(tablex22);
            ajoutCell__bcf(tablex22,"INSCRITS",1, BaseColor.GRAY,entete_info);
            ajoutCell__bcf(tablex22,"PRESENTS",1, BaseColor.GRAY,entete_info);
            ajoutCell__bcf(tablex22,"ABSENTS",1, BaseColor.GRAY,entete_info);
            ajoutCell__bcf(tablex22,"ADMIS",1, BaseColor.GRAY,entete_info);
            ajoutCell__bcf(tablex22,"% ADMIS",1, BaseColor.GRAY,entete_info);
            ajoutCell__bcf(tablex22,"OBS",1, BaseColor.GRAY,entete_info);

            ajoutCell__bcf(tablex22,"GARCONS",1, BaseColor.GRAY,corps_info);
            ajoutCell__bcf(tablex22,String.valueOf(eff_gar),1,  null,corps_info);
            ajoutCell__bcf(tablex22,String.valueOf(Ggar),1,  null,corps_info);
            ajoutCell__bcf(tablex22,String.valueOf(Ggabs),1,  null,corps_info);
            // The ADMIS column shows eff_gar_i from the effective count query, and the percentage
            // beside it comes from calPourc with the present count and that value.
            ajoutCell__bcf(tablex22,String.valueOf(eff_gar_i),1,  null,corps_info);
            ajoutCell__bcf(tablex22,pgar,1,null,corps_info);
            ajoutCell__bcf(tablex22,"",1, null,corps_info);
            ajoutCell__bcf(tablex22,"FILLES",1, BaseColor.GRAY,corps_info);
            ajoutCell__bcf(tablex22,String.valueOf(eff_fil),1 , null,corps_info);
            ajoutCell__bcf(tablex22,String.valueOf(Gpfil),1 , null,corps_info);
            ajoutCell__bcf(tablex22,String.valueOf(Gfabs),1 , null,corps_info);
            ajoutCell__bcf(tablex22,String.valueOf(eff_fil_i),1,  null,corps_info);
            ajoutCell__bcf(tablex22,pfil,1,null,corps_info);
            ajoutCell__bcf(tablex22,"",1,null,corps_info);

            ajoutCell__bcf(tablex22,"TOTAL",1, BaseColor.GRAY,corps_info);
            ajoutCell__bcf(tablex22,String.valueOf(eff_tot) ,1 , null,corps_info);
            ajoutCell__bcf(tablex22,String.valueOf(Gptot),1 , null,corps_info);
            ajoutCell__bcf(tablex22,String.valueOf(Gtabs),1 , null,corps_info);
            ajoutCell__bcf(tablex22,String.valueOf(eff_tot_i),1,  null,corps_info);
            ajoutCell__bcf(tablex22,ptot,1,null,corps_info);
            ajoutCell__bcf(tablex22,"",1,null,corps_info);

            paragraphx.add(tablex22);
            document.add(paragraphx);
            this.separerLine(document);
            // -----------------------  TITRE GENERALE
            ajoutTitre(document,"RELEVE DE NOTES",1,header);
            this.separerLine(document);
            paragraphx = new Paragraph();

            // The ten widths add up to 100 (5 + 41 + 7×7 + 5); every row must add exactly ten
            // cells or the columns shift.
            PdfPTable tablex3 = new PdfPTable(10);
            tablex3.setWidthPercentage(100);
            int[] col3 = { 5, 41 , 7 , 7, 7, 7, 7, 7, 7, 5};
            tablex3.setWidths(col3);

            ajoutCell__bcf(tablex3,"N°",1, BaseColor.GRAY,corps_info);
            // The name column passes 0 where the other columns pass 1; the data rows do the same
            // so the column formats stay matched.
            ajoutCell__bcf(tablex3,"NOM ET PRENOMS",0, BaseColor.GRAY,corps_info);
            ajoutCell__bcf(tablex3,"EXPL T",1, BaseColor.GRAY,corps_info);
            ajoutCell__bcf(tablex3,"E. MIL",1, BaseColor.GRAY,corps_info);
            ajoutCell__bcf(tablex3,"ORTHO",1, BaseColor.GRAY,corps_info);
            ajoutCell__bcf(tablex3,"MATH",1, BaseColor.GRAY,corps_info);
            ajoutCell__bcf(tablex3,"LECT",1, BaseColor.GRAY,corps_info);
            ajoutCell__bcf(tablex3,"TOT",1, BaseColor.GRAY,corps_info);
            ajoutCell__bcf(tablex3,"MOY",1, BaseColor.GRAY,corps_info);
            ajoutCell__bcf(tablex3,"OBS",1, BaseColor.GRAY,corps_info);
            // ----- Utilistion de  Cursor pour parcourir les enregistremts
            mCursor = dataElevesPclax.RangEva_1();

            if ((numero_eva==1)&& (alphab==2)){
                mCursor = dataElevesPclax.RangEva_1();
            }
            if ((numero_eva==2)&& (alphab==2)){
                mCursor = dataElevesPclax.RangEva_2();
            }
            if ((numero_eva==3)&& (alphab==2)){
                mCursor = dataElevesPclax.RangEva_3();
            }
            if ((numero_eva==4)&& (alphab==2)){
                mCursor = dataElevesPclax.RangEva_4();
            }
            // alphabetique
            if ((numero_eva==1) && (alphab==1)){
                mCursor = dataElevesPclax.RangEva_1_al();
            }
            if ((numero_eva==2)&& (alphab==1)){
                mCursor = dataElevesPclax.RangEva_2_al();
            }
            if ((numero_eva==3)&& (alphab==1)){
                mCursor = dataElevesPclax.RangEva_3_al();
            }
            if ((numero_eva==4)&& (alphab==1)){
                mCursor = dataElevesPclax.RangEva_4_al();
            }
            // One counter numbers both the graded table and the absent table, so with 25 graded
            // rows the first absent pupil is numbered 26.
            int j=0;
            // @@@@@@@@@@ NOTES @@@@@@@@@@@@@@@@@@@@@@@
            mCursor.moveToFirst();
            while (!mCursor.isAfterLast()){
                // Only one of these four blocks runs per report, chosen by numero_eva; the name
                // and identity columns are the same in all four.
                if (numero_eva==1){
                    // Every ranking query must return all the columns read below; getColumnIndex
                    // gives -1 for a missing name and the read then throws, ending the whole PDF
                    // build in the catch blocks.
                    eva_nomprenoms_v =mCursor.getString(mCursor.getColumnIndex("nomprenoms_eleve"));
                    eva_sexe_v =mCursor.getString(mCursor.getColumnIndex("sexe"));
                    eva_lieu_v =mCursor.getString(mCursor.getColumnIndex("lieu_naissance"));
                    eva_date_v =mCursor.getString(mCursor.getColumnIndex("date_naissance"));
                    eva_photo_v = mCursor.getString(mCursor.getColumnIndex("photo"));
                    eva_matri_v = mCursor.getString(mCursor.getColumnIndex("matricule"));
                    // -- --
                    eva1_expl_tex  = mCursor.getDouble(mCursor.getColumnIndex("eva1_expl_tex"));
                    eva1_eveil_mil = mCursor.getDouble(mCursor.getColumnIndex("eva1_eveil_mil"));
                    eva1_expr_ecrite=mCursor.getDouble(mCursor.getColumnIndex("eva1_expr_ecrite"));
                    eva1_orthographe=mCursor.getDouble(mCursor.getColumnIndex("eva1_orthographe"));
                    eva1_mathematique=mCursor.getDouble(mCursor.getColumnIndex("eva1_mathematique"));
                    eva1_copie=mCursor.getDouble(mCursor.getColumnIndex("eva1_copie"));
                    eva1_lecture=mCursor.getDouble(mCursor.getColumnIndex("eva1_lecture"));
                    eva1_dessin=mCursor.getDouble(mCursor.getColumnIndex("eva1_dessin"));
                    eva1_graphisme=mCursor.getDouble(mCursor.getColumnIndex("eva1_graphisme"));
                    eva1_eps=mCursor.getDouble(mCursor.getColumnIndex("eva1_eps"));
                    eva1_edhc=mCursor.getDouble(mCursor.getColumnIndex("eva1_edhc"));
                    eva1_chant=mCursor.getDouble(mCursor.getColumnIndex("eva1_chant"));
                    eva1_poesie=mCursor.getDouble(mCursor.getColumnIndex("eva1_poesie"));
                    eva1_total=mCursor.getDouble(mCursor.getColumnIndex("eva1_total"));
                    eva1_rang=mCursor.getInt(mCursor.getColumnIndex("eva1_rang"));
                    eva1_rang_t=mCursor.getString(mCursor.getColumnIndex("eva1_rang_t"));
                    eva1_moy_1_v=mCursor.getDouble(mCursor.getColumnIndex("eva1_moy"));
                    eva1_decision=mCursor.getString(mCursor.getColumnIndex("eva1_decision"));
                }
                // --------------
                if (numero_eva==2){
                    eva_nomprenoms_v =mCursor.getString(mCursor.getColumnIndex("nomprenoms_eleve"));
                    eva_sexe_v =mCursor.getString(mCursor.getColumnIndex("sexe"));
                    eva_lieu_v =mCursor.getString(mCursor.getColumnIndex("lieu_naissance"));
                    eva_date_v =mCursor.getString(mCursor.getColumnIndex("date_naissance"));
                    eva_photo_v = mCursor.getString(mCursor.getColumnIndex("photo"));
                    eva_matri_v = mCursor.getString(mCursor.getColumnIndex("matricule"));
                    // -- --
                    eva1_expl_tex  = mCursor.getDouble(mCursor.getColumnIndex("eva2_expl_tex"));
                    eva1_eveil_mil = mCursor.getDouble(mCursor.getColumnIndex("eva2_eveil_mil"));
                    eva1_expr_ecrite=mCursor.getDouble(mCursor.getColumnIndex("eva2_expr_ecrite"));
                    eva1_orthographe=mCursor.getDouble(mCursor.getColumnIndex("eva2_orthographe"));
                    eva1_mathematique=mCursor.getDouble(mCursor.getColumnIndex("eva2_mathematique"));
                    eva1_copie=mCursor.getDouble(mCursor.getColumnIndex("eva2_copie"));
                    eva1_lecture=mCursor.getDouble(mCursor.getColumnIndex("eva2_lecture"));
                    eva1_dessin=mCursor.getDouble(mCursor.getColumnIndex("eva2_dessin"));
                    eva1_graphisme=mCursor.getDouble(mCursor.getColumnIndex("eva2_graphisme"));
                    eva1_eps=mCursor.getDouble(mCursor.getColumnIndex("eva2_eps"));
                    eva1_edhc=mCursor.getDouble(mCursor.getColumnIndex("eva2_edhc"));
                    eva1_chant=mCursor.getDouble(mCursor.getColumnIndex("eva2_chant"));
                    eva1_poesie=mCursor.getDouble(mCursor.getColumnIndex("eva2_poesie"));
                    eva1_total=mCursor.getDouble(mCursor.getColumnIndex("eva2_total"));
                    eva1_rang=mCursor.getInt(mCursor.getColumnIndex("eva2_rang"));
                    eva1_rang_t=mCursor.getString(mCursor.getColumnIndex("eva2_rang_t"));
                    eva1_decision=mCursor.getString(mCursor.getColumnIndex("eva2_decision"));
                    eva1_moy_1_v=mCursor.getDouble(mCursor.getColumnIndex("eva2_moy"));

                }
                if (numero_eva==3){
                    eva_nomprenoms_v =mCursor.getString(mCursor.getColumnIndex("nomprenoms_eleve"));
                    eva_sexe_v =mCursor.getString(mCursor.getColumnIndex("sexe"));
                    eva_lieu_v =mCursor.getString(mCursor.getColumnIndex("lieu_naissance"));
                    eva_date_v =mCursor.getString(mCursor.getColumnIndex("date_naissance"));
                    eva_photo_v = mCursor.getString(mCursor.getColumnIndex("photo"));
                    eva_matri_v = mCursor.getString(mCursor.getColumnIndex("matricule"));
                    // -- --
                    eva1_expl_tex  = mCursor.getDouble(mCursor.getColumnIndex("eva3_expl_tex"));
                    eva1_eveil_mil = mCursor.getDouble(mCursor.getColumnIndex("eva3_eveil_mil"));
                    eva1_expr_ecrite=mCursor.getDouble(mCursor.getColumnIndex("eva3_expr_ecrite"));
                    eva1_orthographe=mCursor.getDouble(mCursor.getColumnIndex("eva3_orthographe"));
                    eva1_mathematique=mCursor.getDouble(mCursor.getColumnIndex("eva3_mathematique"));
                    eva1_copie=mCursor.getDouble(mCursor.getColumnIndex("eva3_copie"));
                    eva1_lecture=mCursor.getDouble(mCursor.getColumnIndex("eva3_lecture"));
                    eva1_dessin=mCursor.getDouble(mCursor.getColumnIndex("eva3_dessin"));
                    eva1_graphisme=mCursor.getDouble(mCursor.getColumnIndex("eva3_graphisme"));
                    eva1_eps=mCursor.getDouble(mCursor.getColumnIndex("eva3_eps"));
                    eva1_edhc=mCursor.getDouble(mCursor.getColumnIndex("eva3_edhc"));
                    eva1_chant=mCursor.getDouble(mCursor.getColumnIndex("eva3_chant"));
                    eva1_poesie=mCursor.getDouble(mCursor.getColumnIndex("eva3_poesie"));
                    eva1_total=mCursor.getDouble(mCursor.getColumnIndex("eva3_total"));
                    eva1_rang=mCursor.getInt(mCursor.getColumnIndex("eva3_rang"));
                    eva1_rang_t=mCursor.getString(mCursor.getColumnIndex("eva3_rang_t"));
                    eva1_decision=mCursor.getString(mCursor.getColumnIndex("eva3_decision"));
                    eva1_moy_1_v=mCursor.getDouble(mCursor.getColumnIndex("eva3_moy"));
                }
                if (numero_eva==4){
                    eva_nomprenoms_v =mCursor.getString(mCursor.getColumnIndex("nomprenoms_eleve"));
                    eva_sexe_v =mCursor.getString(mCursor.getColumnIndex("sexe"));
                    eva_lieu_v =mCursor.getString(mCursor.getColumnIndex("lieu_naissance"));
                    eva_date_v =mCursor.getString(mCursor.getColumnIndex("date_naissance"));
                    eva_photo_v = mCursor.getString(mCursor.getColumnIndex("photo"));
                    eva_matri_v = mCursor.getString(mCursor.getColumnIndex("matricule"));
                    // -- --
                    eva1_expl_tex  = mCursor.getDouble(mCursor.getColumnIndex("eva4_expl_tex"));
                    eva1_eveil_mil = mCursor.getDouble(mCursor.getColumnIndex("eva4_eveil_mil"));
                    eva1_expr_ecrite=mCursor.getDouble(mCursor.getColumnIndex("eva4_expr_ecrite"));
                    eva1_orthographe=mCursor.getDouble(mCursor.getColumnIndex("eva4_orthographe"));
                    eva1_mathematique=mCursor.getDouble(mCursor.getColumnIndex("eva4_mathematique"));
                    eva1_copie=mCursor.getDouble(mCursor.getColumnIndex("eva4_copie"));
                    eva1_lecture=mCursor.getDouble(mCursor.getColumnIndex("eva4_lecture"));
                    eva1_dessin=mCursor.getDouble(mCursor.getColumnIndex("eva4_dessin"));
                    eva1_graphisme=mCursor.getDouble(mCursor.getColumnIndex("eva4_graphisme"));
                    eva1_eps=mCursor.getDouble(mCursor.getColumnIndex("eva4_eps"));
                    eva1_edhc=mCursor.getDouble(mCursor.getColumnIndex("eva4_edhc"));
                    eva1_chant=mCursor.getDouble(mCursor.getColumnIndex("eva4_chant"));
                    eva1_poesie=mCursor.getDouble(mCursor.getColumnIndex("eva4_poesie"));
                    eva1_total=mCursor.getDouble(mCursor.getColumnIndex("eva4_total"));
                    eva1_rang=mCursor.getInt(mCursor.getColumnIndex("eva4_rang"));
                    eva1_rang_t=mCursor.getString(mCursor.getColumnIndex("eva4_rang_1"));
                    eva1_decision=mCursor.getString(mCursor.getColumnIndex("eva4_decision"));
                    eva1_moy_1_v=mCursor.getDouble(mCursor.getColumnIndex("eva4_moy"));

                }
                // @@@@@@@@@@@@@@@@@@@@ AFFICHAGES @@@@@@@@@@@@@@@ @@@@@@@@@@@@@@@@
                String  df22 = eva_nomprenoms_v;
                String IP_v  = eva1_decision;
                // The int casts truncate; comparing each cast with its double tells whether the
                // mark is a whole number, as in 8.0 against 8.
                int evaExT = (int) eva1_expl_tex;
                int evmil  = (int) eva1_eveil_mil;
                int evexec = (int) eva1_expr_ecrite;
                int ortE   = (int) eva1_orthographe;
                int matHE  = (int) eva1_mathematique;
                int copieE = (int) eva1_copie;
                int lecteE = (int) eva1_lecture;
                int dessE  = (int) eva1_dessin;
                int grapH  = (int) eva1_graphisme;
                int epstE  = (int) eva1_eps;
                int edhcE  = (int) eva1_edhc;
                int chantE = (int) eva1_chant;
                double poESEE = eva1_poesie;
                int totE = (int) eva1_total;
                double moY = eva1_moy_1_v;

                // note entiere sans decimales, vide si nulle
                String D1,D2,D3,D4,D5,D6,D7,D8,D9,D10,D11,D12;

                // Zero prints as an empty cell, so a real mark of 0 looks the same as no mark. A
                // whole value drops its decimals (8.0 gives "8"), while a fractional one keeps
                // Java's double text (7.5 gives "7.5").
                if (eva1_expl_tex==0){
                    D1 = "";
                }else{
                    if (evaExT==eva1_expl_tex){
                        D1 = ""+evaExT;
                    }else{
                        D1 = ""+eva1_expl_tex;
                    }
                }

                if (eva1_eveil_mil==0){
                    D2 = "";
                }else{
                    if (evmil==eva1_eveil_mil){
                        D2 = ""+evmil;
                    }else{
                        D2 = ""+eva1_eveil_mil;
                    }
                }

                if (eva1_expr_ecrite==0){
                    D3 = "";
                }else{
                    if (evexec==eva1_expr_ecrite){
                        D3 = ""+evexec;
                    }else{
                        D3 = ""+eva1_expr_ecrite;
                    }
                }

                if (eva1_orthographe== 0) {
                    D4 = "";
                }else{
                    if (ortE==eva1_orthographe){
                        D4 = ""+ortE;
                    }else{
                        D4 = ""+eva1_orthographe;
                    }
                }

                if (eva1_mathematique==0) {
                    D5 = "";
                }else{
                    if (matHE==eva1_mathematique){
                        D5 = ""+matHE;
                    }else{
                        D5 = ""+eva1_mathematique;
                    }
                }

                if (eva1_copie==0) {
                    D6 = "";
                }else{
                    if (copieE==eva1_copie){
                        D6 = ""+copieE;
                    }else{
                        D6 = ""+eva1_copie;
                    }
                }
                if (eva1_lecture==0) {
                    D7 = "";
                }else{
                    if (lecteE==eva1_lecture){
                        D7 = ""+lecteE;
                    }else{
                        D7 = ""+eva1_lecture;
                    }
                }
                if (eva1_dessin==0) {
                    D8 = "";
                }else{
                    if (dessE==eva1_dessin){
                        D8 = ""+dessE;
                    }else{
                        D8= ""+eva1_dessin;
                    }
                }
                if (eva1_graphisme==0) {
                    D9 = "";
                }else{
                    if (grapH==eva1_graphisme){
                        D9 = ""+grapH;
                    }else{
                        D9= ""+eva1_graphisme;
                    }
                }
                if (eva1_eps==0) {
                    D10 = "";
                }else{
                    if (epstE==eva1_eps){
                        D10 = ""+epstE;
                    }else{
                        D10= ""+eva1_eps;
                    }
                }
                if (eva1_edhc==0) {
                    D11 = "";
                }else{
                    if (edhcE==eva1_edhc){
                        D11 = ""+edhcE;
                    }else{
                        D11= ""+eva1_edhc;
                    }
                }
                if (eva1_chant==0) {
                    D12 = "";
                }else{
                    if (chantE==eva1_chant){
                        D12 = ""+chantE;
                    }else{
                        D12= ""+eva1_chant;
                    }
                }
                // The total follows the same zero-is-blank and whole-number rule as the subject
                // marks.
                String tot="";
                if (eva1_total==0) {
                    tot = "";
                }else{
                    if (totE==eva1_total){
                        tot = ""+totE;
                    }else{
                        tot= ""+eva1_total;
                    }
                }

                // The pattern pads to two integer and two decimal digits, so 9.5 prints as
                // "09.50". The separator follows the device locale, and in a French locale it is a
                // comma.
                DecimalFormat df = new DecimalFormat("00.00");
                String  m = df.format(eva1_moy_1_v);

                // j is incremented before it is written, so numbering starts at 1.
                j=j+1;
                // Ten cells per pupil to match the ten headers. D3, D6 and D8 to D12 are worked
                // out above but are not part of this row.
                ajoutCell__bcf(tablex3, String.valueOf(j),1, null,corps_info);
                ajoutCell__bcf(tablex3, df22,0,  null,corps_info);
                ajoutCell__bcf(tablex3,D1,1,  null,corps_info);
                ajoutCell__bcf(tablex3,D2,1,  null,corps_info);
                ajoutCell__bcf(tablex3, D4,1, null,corps_info);
                ajoutCell__bcf(tablex3,D5,1,  null,corps_info);
                ajoutCell__bcf(tablex3,D7,1, null,corps_info);
                ajoutCell__bcf(tablex3,tot,1, null,corps_info);
                ajoutCell__bcf(tablex3,m,1, null,corps_info);
                ajoutCell__bcf(tablex3,IP_v,1, null,corps_info);

                mCursor.moveToNext();
            }
            // The first cursor is closed before mCursor is reassigned to the absent-pupil query.
            mCursor.close();

            paragraphx.add(tablex3);
            document.add(paragraphx);
            //-------------------------------------------- Élèves qui n'ont pas  participé
            this.separerLine(document);
            paragraphx = new Paragraph();

            PdfPTable tablex5 = new PdfPTable(10);
            tablex5.setWidthPercentage(100);
            // Same widths as the grade table so absent pupils line up under the same columns as
            // graded ones.
            int[] col5 = { 5, 41 , 7 , 7, 7, 7, 7, 7, 7, 5};
            tablex5.setWidths(col5);
            // surlign absent

            if (numero_eva==1){
                mCursor = dataElevesPclax.RangEva_1_aln();
            }
            if (numero_eva==2){
                mCursor = dataElevesPclax.RangEva_2_aln();
            }
            if (numero_eva==3){
                mCursor = dataElevesPclax.RangEva_3_aln();
            }
            if (numero_eva==4){
                mCursor = dataElevesPclax.RangEva_4_aln();
            }
            //----------- la numerotation continue apres les eleves notes
            mCursor.moveToFirst();
            // Only the name and sex are read here; the eight mark columns stay empty for these
            // pupils.
            while (!mCursor.isAfterLast()){
                eva_nomprenoms_v =mCursor.getString(mCursor.getColumnIndex("nomprenoms_eleve"));
                eva_sexe_v =mCursor.getString(mCursor.getColumnIndex("sexe"));

                j=j+1;
                String A1=String.valueOf(j);
                String ABSE = eva_nomprenoms_v;
                ajoutCell__bcf(tablex5,A1,1, null,corps_info);
                ajoutCell__bcf(tablex5, ABSE,0,  null,corps_info);
                ajoutCell__bcf(tablex5,"",1, null,corps_info);
                ajoutCell__bcf(tablex5,"",1, null,corps_info);
                ajoutCell__bcf(tablex5,"",1, null,corps_info);
                ajoutCell__bcf(tablex5,"",1, null,corps_info);
                ajoutCell__bcf(tablex5,"",1, null,corps_info);
                ajoutCell__bcf(tablex5,"",1, null,corps_info);
                ajoutCell__bcf(tablex5,"",1, null,corps_info);
                ajoutCell__bcf(tablex5,"",1, null,corps_info);

                mCursor.moveToNext();
            }
            mCursor.close();
            paragraphx.add(tablex5);
            document.add(paragraphx);

            // -------------------X  TOTAL --------------------
            int Dx1=0, Dx2=0, Dx3=0, Dx4=0, Dx5=0, Dx6=0, Dx7=0,
                    Dx8=0, Dx9=0, Dx10=0, Dx11=0;

            // As with the statistics, the else zeroes all counts so that only evaluations 1 to 4
            // fill them. Only Dx1 to Dx4 and Dx6 are printed below.
            if (numero_eva==1) {
                Dx1 = dataElevesPclax.nbAd_expltex_trim1();
                Dx2 = dataElevesPclax.nbAd_evmilieu_trim1();
                Dx3 = dataElevesPclax.nbAd_OrthoG_trim1();
                Dx4 = dataElevesPclax.nbAd_MathG_trim1();
                Dx5 = dataElevesPclax.nbAd_copie_trim1();
                Dx6 = dataElevesPclax.nbAd_lecture_trim1();
                Dx7 = dataElevesPclax.nbAd_dessin_trim1();
                Dx8 = dataElevesPclax.nbAd_graph_trim1();
                Dx9 = dataElevesPclax.nbAd_eps_trim1();
                Dx10 = dataElevesPclax.nbAd_edhc_trim1();
                Dx11 = dataElevesPclax.nbAd_chantP_trim1();
            }else{
                Dx1 = 0;
                Dx2 = 0;
                Dx3 = 0;
                Dx4 = 0;
                Dx5 = 0;
                Dx6 = 0;
                Dx7 = 0;
                Dx8 = 0;
                Dx9 = 0;
                Dx10 = 0;
                Dx11 = 0;
            }
            if (numero_eva==2) {
                Dx1 = dataElevesPclax.nbAd_expltex_trim2();
                Dx2 = dataElevesPclax.nbAd_evmilieu_trim2();
                Dx3 = dataElevesPclax.nbAd_OrthoG_trim2();
                Dx4 = dataElevesPclax.nbAd_MathG_trim2();
                Dx5 = dataElevesPclax.nbAd_copie_trim2();
                Dx6 = dataElevesPclax.nbAd_lecture_trim2();
                Dx7 = dataElevesPclax.nbAd_dessin_trim2();
                Dx8 = dataElevesPclax.nbAd_graph_trim2();
                Dx9 = dataElevesPclax.nbAd_eps_trim2();
                Dx10 = dataElevesPclax.nbAd_edhc_trim2();
                Dx11 = dataElevesPclax.nbAd_chantP_trim2();
            }
            if (numero_eva==3) {
                Dx1 = dataElevesPclax.nbAd_expltex_trim3();
                Dx2 = dataElevesPclax.nbAd_evmilieu_trim3();
                Dx3 = dataElevesPclax.nbAd_OrthoG_trim3();
                Dx4 = dataElevesPclax.nbAd_MathG_trim3();
                Dx5 = dataElevesPclax.nbAd_copie_trim3();
                Dx6 = dataElevesPclax.nbAd_lecture_trim3();
                Dx7 = dataElevesPclax.nbAd_dessin_trim3();
                Dx8 = dataElevesPclax.nbAd_graph_trim3();
                Dx9 = dataElevesPclax.nbAd_eps_trim3();
                Dx10 = dataElevesPclax.nbAd_edhc_trim3();
                Dx11 = dataElevesPclax.nbAd_chantP_trim3();
            }
            if (numero_eva==4) {
                Dx1 = dataElevesPclax.nbAd_expltex_trim4();
                Dx2 = dataElevesPclax.nbAd_evmilieu_trim4();
                Dx3 = dataElevesPclax.nbAd_OrthoG_trim4();
                Dx4 = dataElevesPclax.nbAd_MathG_trim4();
                Dx5 = dataElevesPclax.nbAd_copie_trim4();
                Dx6 = dataElevesPclax.nbAd_lecture_trim4();
                Dx7 = dataElevesPclax.nbAd_dessin_trim4();
                Dx8 = dataElevesPclax.nbAd_graph_trim4();
                Dx9 = dataElevesPclax.nbAd_eps_trim4();
                Dx10 = dataElevesPclax.nbAd_edhc_trim4();
                Dx11 = dataElevesPclax.nbAd_chantP_trim4();
            }

            String DP1,DP2,DP3,DP4,DP5,DP6,DP7,DP8,DP9,DP10,DP11;
            // Each discipline percentage is computed from Gptot, the present total of the chosen
            // evaluation, and from that discipline's count.
            DP1=calPourc(Gptot,Dx1);
            DP2=calPourc(Gptot,Dx2);
            DP3=calPourc(Gptot,Dx3);
            DP4=calPourc(Gptot,Dx4);
            DP5=calPourc(Gptot,Dx5);
            DP6=calPourc(Gptot,Dx6);
            DP7=calPourc(Gptot,Dx7);
            DP8=calPourc(Gptot,Dx8);
            DP9=calPourc(Gptot,Dx9);
            DP10=calPourc(Gptot,Dx10);
            DP11=calPourc(Gptot,Dx11);

            this.separerLine(document);
            paragraphx = new Paragraph();

            PdfPTable tablex11 = new PdfPTable(9);
            tablex11.setWidthPercentage(100);
            // The first width, 46, equals 5 + 41 from the grade table, so the five counts fall
            // under EXPL T, E. MIL, ORTHO, MATH and LECT, and the three blanks fall under TOT, MOY
            // and OBS.
            int[] col11 = { 46 , 7 , 7, 7, 7, 7, 7, 7, 5};
            tablex11.setWidths(col11);

            // Nine cells per row: the label, five counts and three blanks.
            ajoutCell__bcf(tablex11,"NOMBRE D'ELEVES AYANT LA MOYENNE PAR DISCIPLINE",0, null,entete_info);
            ajoutCell__bcf(tablex11,String.valueOf(Dx1),1, null,corps_info);
            ajoutCell__bcf(tablex11,String.valueOf(Dx2),1, null,corps_info);
            ajoutCell__bcf(tablex11,String.valueOf(Dx3),1, null,corps_info);
            ajoutCell__bcf(tablex11,String.valueOf(Dx4),1, null,corps_info);
            ajoutCell__bcf(tablex11,String.valueOf(Dx6),1, null,corps_info);
            ajoutCell__bcf(tablex11,"",1, null,corps_info);
            ajoutCell__bcf(tablex11,"",1, null,corps_info);
            ajoutCell__bcf(tablex11,"",1, null,corps_info);

            ajoutCell__bcf(tablex11,"% PAR DISCIPLINE",0, null,entete_info);
            ajoutCell__bcf(tablex11,DP1,1, null,corps_info);
            ajoutCell__bcf(tablex11,DP2,1, null,corps_info);
            ajoutCell__bcf(tablex11,DP3,1, null,corps_info);
            ajoutCell__bcf(tablex11,DP4,1, null,corps_info);
            ajoutCell__bcf(tablex11,DP6,1, null,corps_info);
            ajoutCell__bcf(tablex11,"",1, null,corps_info);
            ajoutCell__bcf(tablex11,"",1, null,corps_info);
            ajoutCell__bcf(tablex11,"",1, null,corps_info);

            paragraphx.add(tablex11);
            document.add(paragraphx);
            // ---------- GESTION --------
            this.separerLine(document);
            paragraphx = new Paragraph();

            // Widths 30, 30 and 40. The two empty cells push the place and date line into the
            // widest right-hand column.
            PdfPTable Tablecf = new PdfPTable(3);
            Tablecf.setWidthPercentage(100);
            int[] colcf = { 30, 30, 40};
            Tablecf.setWidths(colcf);

            ajoutCell_nbordv(Tablecf);
            ajoutCell_nbordv(Tablecf);

            ajoutCell_nbordv_cf(Tablecf,"Fait a........................................................le..../..../20....",entete_info);

            paragraphx.add(Tablecf);
            document.add(paragraphx);
            // --------------
            this.separerLine(document);
            paragraphx = new Paragraph();

            // The three signature titles are laid out left to right across one full-width row.
            PdfPTable TablecX = new PdfPTable(3);
            TablecX.setWidthPercentage(100);
            int[] colcY = { 30, 40, 30};
            TablecX.setWidths(colcY);

            ajoutCell_nbordv_cf(TablecX,"LE MAITRE",entete_info);

            ajoutCell_nbordv_cf(TablecX,"LE DIRECTEUR",entete_info);
            ajoutCell_nbordv_cf(TablecX,"LE CHEF DE CIRCONSCRIPTION",entete_info);

            paragraphx.add(TablecX);
            document.add(paragraphx);

            // close() finishes writing the file. It must run before the toast so that the path
            // shown points to a complete PDF.
            document.close();
            // Toast needs the main thread, so this method is expected to run there.
            Toast.makeText(getApplicationContext(), filePath, Toast.LENGTH_SHORT).show();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (DocumentException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
