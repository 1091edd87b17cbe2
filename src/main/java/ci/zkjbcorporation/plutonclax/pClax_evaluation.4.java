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
 * Activity that builds the evaluation report as a PDF: header block, pupil
 * statistics, grades tables, summary table and signature blocks.
 */
public class pClax_evaluation extends AppCompatActivity {

    // Cursor
    private Cursor mCursor;

    private String Datexx;

    private String Anneescol;
    private String classe_tenue;
    /**
     * The evaluation number, expected to be 1 to 4, selects every query and column set the report
     * uses.
     */
    private int numero_eva;
    private String Drenetf;
    private String Ecolef;
    private String Iepp;
    /**
     * Takes 1 or 2 and chooses between the two query variants for the grades list.
     */
    private int alphab;

    /**
     * These fields and the grade fields below hold the current cursor row of whichever evaluation
     * is printed, despite the eva1 prefix. Each pupil row overwrites them.
     */
    String eva_nomprenoms_v;
    String eva1_decision;
    String eva_sexe_v;
    String eva_date_v;
    String eva_lieu_v;
    String eva_photo_v;
    String eva_matri_v;

    // Notes de l'evaluation en cours
    double eva1_expl_tex, eva1_eveil_mil, eva1_expr_ecrite, eva1_orthographe, eva1_mathematique;
    double eva1_copie, eva1_lecture, eva1_dessin, eva1_graphisme, eva1_eps;
    double eva1_edhc, eva1_chant, eva1_poesie, eva1_total, eva1_moy_1_v;
    int eva1_rang;
    String eva1_rang_t;

    /**
     * This must be assigned before createPdf_CM1_CE2 runs, because every statistic and list comes
     * from it.
     */
    private Data_eleves_pclax dataElevesPclax;

    // Generer un PDF
    private Paragraph paragraphx;

    /**
     * Writes the evaluation report for the current numero_eva to dest, replacing any file already
     * there. dataElevesPclax and the header fields must be set before the call. Sections are added
     * in page order: header, statistics, grades list, second list of pupils, counts and
     * percentages per discipline, place and date, signatures.
     */
    public void createPdf_CM1_CE2(String dest) {
        // Any earlier file at dest is removed before writing; the result of delete is not checked.
        // FileOutputStream then creates the file anew.
        if (new File(dest).exists()) {
            new File(dest).delete();
        }
        try {
            // Variable recuperer
            String regionale=Drenetf;
            String iep=Iepp;
            String ecole=Ecolef;
            String anneeS=Anneescol;
            String date=Datexx;
            String cours=classe_tenue;
            // numero_eva is printed as is. Below, it also picks the trimester queries and the
            // evaN_ columns, and only 1 to 4 are handled.
            String evaluation=""+ numero_eva;

            Document doc = new Document();

            PdfWriter.getInstance(doc, new FileOutputStream(dest));

            // The document must be open before any element is added.
            doc.open();

            doc.setPageSize(PageSize.A4);

            doc.addCreationDate();
            doc.addAuthor("Pluton Clax 1");
            doc.addCreator("Pluton Clax 1");

            // The three font files are embedded in the PDF with the ISO-8859-1 encoding, so only
            // Latin-1 characters can be drawn; that covers French accented letters and "N°". A
            // missing font file raises IOException, which is caught below.
            BaseFont baseFontX = BaseFont.createFont("assets/fonts/BRLNSB.TTF", "ISO-8859-1", BaseFont.EMBEDDED);
            BaseFont baseFontXt = BaseFont.createFont("assets/fonts/BRLNSDB.TTF", "ISO-8859-1", BaseFont.EMBEDDED);
            BaseFont baseFontXS = BaseFont.createFont("assets/fonts/BRLNSR.TTF", "ISO-8859-1", BaseFont.EMBEDDED);

            Font font_titreGroup= new Font(baseFontX, 18.0F, Font.NORMAL, BaseColor.BLACK);
            Font font_EnteteTableau= new Font(baseFontXt, 8.0F, Font.NORMAL, BaseColor.BLACK);
            Font font_Tableau= new Font(baseFontXS, 10.0F, Font.NORMAL, BaseColor.BLACK);

            // Each section gets a new Paragraph because a Paragraph already passed to doc.add
            // still holds its table, and reusing it would add that table again.
            paragraphx=new Paragraph();
            paragraphx.setAlignment(Element.ALIGN_CENTER);
            // Three columns are filled left to right, row by row: a left cell, an empty spacer and
            // a right cell. Cells must therefore be added in groups of three, since iText does not
            // render a final row left incomplete.
            PdfPTable tableau_entete= new PdfPTable(3);
            tableau_entete.setWidthPercentage(100);
            int [] widths;
            widths = new int[]{45, 10, 45};
            tableau_entete.setWidths(widths);

            ajoutCell_nbordv_cf(tableau_entete,"MINISTERE DE L'EDUCATION NATIONALE", font_EnteteTableau);
            ajoutCell_nbordv(tableau_entete);
            ajoutCell_nbordv_cf(tableau_entete,"REPUBLIQUE DE COTE D'IVOIRE", font_EnteteTableau);
            ajoutCell_nbordv_c(tableau_entete,"-----------");
            ajoutCell_nbordv(tableau_entete);
            ajoutCell_nbordv_c(tableau_entete,"-----------");

            ajoutCell_nbordv_cf(tableau_entete,"DIRECTION REGIONALE DE "+ regionale, font_EnteteTableau);
            ajoutCell_nbordv(tableau_entete);
            ajoutCell_nbordv_cf(tableau_entete,"Union - Discipline - Travail", font_EnteteTableau);
            ajoutCell_nbordv_c(tableau_entete,"-----------");
            ajoutCell_nbordv(tableau_entete);
            ajoutCell_nbordv_c(tableau_entete,"-----------");

            ajoutCell_nbordv_cf(tableau_entete,"INSPECTION DE L'ENSEIGNEMENT PRESCOLAIRE ET PRIMAIRE DE "+ iep, font_EnteteTableau);
            ajoutCell_nbordv(tableau_entete);
            ajoutCell_nbordv_cf(tableau_entete,"ANNEE SCOLAIRE: "+ anneeS, font_EnteteTableau);
            ajoutCell_nbordv_cf(tableau_entete,"ECOLE: "+ ecole +"   COURS: "+ cours, font_EnteteTableau);
            ajoutCell_nbordv(tableau_entete);
            ajoutCell_nbordv_cf(tableau_entete,"DATE: "+ date +"   EVALUATION N°: "+ evaluation, font_EnteteTableau);

            paragraphx.add(tableau_entete);
            doc.add(paragraphx);

            // Separer Ligne
            separerLine(doc);

            //Debut statistique
            // Ajouter aux documents
            ajoutTitre(doc, "STATISTIQUES", Element.ALIGN_CENTER, font_titreGroup);

            // Separer Ligne
            separerLine(doc);

            // These enrolment counts do not depend on the evaluation. They fill the INSCRITS
            // column and are the base for the absence counts.
            int eff_to= dataElevesPclax.eff_to();
            int eff_gar= dataElevesPclax.eff_gar();
            int eff_fil= dataElevesPclax.eff_fil();

            int pres_gar= 0;
            int abs_gar= 0;
            int eff_gar_eff= 0;
            String pourc_gar= "";

            int pres_fil= 0;
            int abs_fil= 0;
            int eff_fil_eff= 0;
            String pourc_fil= "";

            int pres_tot= 0;
            int abs_tot= 0;
            int eff_tot_eff= 0;
            String pourc_tot= "";

            // The four branches differ only in the trimester suffix of the queries. Absents are
            // enrolled minus present, so 30 boys enrolled and 28 present give 2 absent. The
            // eff_*_eff counts fill the ADMIS column and, with the present counts, feed calPourc.
            // A numero_eva outside 1 to 4 leaves every figure except the enrolments at 0 and every
            // percentage empty.
            if (numero_eva==1) {
                pres_gar = dataElevesPclax.Present_gar_trim1();
                pres_fil = dataElevesPclax.Present_fil_trim1();
                pres_tot = dataElevesPclax.Present_tot_trim1();
                abs_tot = eff_to - pres_tot;

                eff_gar_eff = dataElevesPclax.gar_eff_trim1();
                abs_gar = eff_gar - pres_gar;

                eff_fil_eff = dataElevesPclax.fil_eff_trim1();
                abs_fil = eff_fil - pres_fil;

                eff_tot_eff = dataElevesPclax.tot_eff_trim1();

                pourc_gar = calPourc(pres_gar, eff_gar_eff);
                pourc_fil = calPourc(pres_fil, eff_fil_eff);
                pourc_tot = calPourc(pres_tot, eff_tot_eff);
            }

            //Traitement sur trimestre 2
            if (numero_eva==2) {
                pres_gar = dataElevesPclax.Present_gar_trim2();
                pres_fil = dataElevesPclax.Present_fil_trim2();
                pres_tot = dataElevesPclax.Present_tot_trim2();

                abs_gar= eff_gar-pres_gar;
                abs_fil= eff_fil-pres_fil;
                abs_tot= eff_to-pres_tot;
                eff_gar_eff= dataElevesPclax.gar_eff_trim2();
                eff_fil_eff= dataElevesPclax.fil_eff_trim2();
                eff_tot_eff= dataElevesPclax.tot_eff_trim2();

                pourc_gar = calPourc(pres_gar, eff_gar_eff);
                pourc_fil = calPourc(pres_fil, eff_fil_eff);
                pourc_tot = calPourc(pres_tot, eff_tot_eff);
            }

            //Traitement sur trimestre 3
            if (numero_eva==3) {
                pres_gar = dataElevesPclax.Present_gar_trim3();
                pres_fil = dataElevesPclax.Present_fil_trim3();
                pres_tot = dataElevesPclax.Present_tot_trim3();

                abs_gar= eff_gar-pres_gar;
                abs_fil= eff_fil-pres_fil;
                abs_tot= eff_to-pres_tot;
                eff_gar_eff= dataElevesPclax.gar_eff_trim3();
                eff_fil_eff= dataElevesPclax.fil_eff_trim3();
                eff_tot_eff= dataElevesPclax.tot_eff_trim3();

                pourc_gar = calPourc(pres_gar, eff_gar_eff);
                pourc_fil = calPourc(pres_fil, eff_fil_eff);
                pourc_tot = calPourc(pres_tot, eff_tot_eff);
            }

            //Traitement sur trimestre 4
            if (numero_eva==4) {
                pres_gar = dataElevesPclax.Present_gar_trim4();
                pres_fil = dataElevesPclax.Present_fil_trim4();
                pres_tot = dataElevesPclax.Present_tot_trim4();

                abs_gar= eff_gar-pres_gar;
                abs_fil= eff_fil-pres_fil;
                eff_gar_eff= dataElevesPclax.gar_eff_trim4();
                eff_fil_eff= dataElevesPclax.fil_eff_trim4();
                eff_tot_eff= dataElevesPclax.tot_eff_trim4();

                pourc_gar = calPourc(pres_gar, eff_gar_eff);
                pourc_fil = calPourc(pres_fil, eff_fil_eff);
                pourc_tot = calPourc(pres_tot, eff_tot_eff);
                // Placing this last in the branch changes nothing, because pres_tot is already
                // set.
                abs_tot= eff_to-pres_tot;
            }

            paragraphx=new Paragraph();
            paragraphx.setAlignment(Element.ALIGN_CENTER);

            // Each row has seven cells: a label, then INSCRITS, PRESENTS, ABSENTS, ADMIS, % ADMIS
            // and an empty OBS. The header row starts with an empty corner cell to keep that
            // count.
            PdfPTable tableau_stat= new PdfPTable(7);
            tableau_stat.setWidthPercentage(80);

            ajoutCell_nbordv(tableau_stat);
            ajoutCell__bcf(tableau_stat,"INSCRITS",1, BaseColor.GRAY,font_EnteteTableau);
            ajoutCell__bcf(tableau_stat,"PRESENTS",1, BaseColor.GRAY,font_EnteteTableau);
            ajoutCell__bcf(tableau_stat,"ABSENTS",1, BaseColor.GRAY,font_EnteteTableau);
            ajoutCell__bcf(tableau_stat,"ADMIS",1, BaseColor.GRAY,font_EnteteTableau);
            ajoutCell__bcf(tableau_stat,"% ADMIS",1, BaseColor.GRAY,font_EnteteTableau);
            ajoutCell__bcf(tableau_stat,"OBS",1, BaseColor.GRAY,font_EnteteTableau);

            // Rows are boys, girls, then total, and each must keep exactly seven cells.
            ajoutCell__bcf(tableau_stat,"GARCONS",1, BaseColor.GRAY,font_Tableau);
            ajoutCell__bcf(tableau_stat, String.valueOf(eff_gar),1, null,font_Tableau);
            ajoutCell__bcf(tableau_stat, String.valueOf(pres_gar),1, null,font_Tableau);
            ajoutCell__bcf(tableau_stat, String.valueOf(abs_gar),1, null,font_Tableau);
            ajoutCell__bcf(tableau_stat, String.valueOf(eff_gar_eff),1, null,font_Tableau);
            ajoutCell__bcf(tableau_stat, pourc_gar,1, null,font_Tableau);
            ajoutCell__bcf(tableau_stat, "",1, null,font_Tableau);

            ajoutCell__bcf(tableau_stat,"FILLES",1, BaseColor.GRAY,font_Tableau);
            ajoutCell__bcf(tableau_stat, String.valueOf(eff_fil),1, null,font_Tableau);
            ajoutCell__bcf(tableau_stat, String.valueOf(pres_fil),1, null,font_Tableau);
            ajoutCell__bcf(tableau_stat, String.valueOf(abs_fil),1, null,font_Tableau);
            ajoutCell__bcf(tableau_stat, String.valueOf(eff_fil_eff),1, null,font_Tableau);
            ajoutCell__bcf(tableau_stat, pourc_fil,1, null,font_Tableau);
            ajoutCell__bcf(tableau_stat, "",1, null,font_Tableau);

            ajoutCell__bcf(tableau_stat,"TOTAL",1, BaseColor.GRAY,font_Tableau);
            ajoutCell__bcf(tableau_stat, String.valueOf(eff_to),1, null,font_Tableau);
            ajoutCell__bcf(tableau_stat, String.valueOf(pres_tot),1, null,font_Tableau);
            ajoutCell__bcf(tableau_stat, String.valueOf(abs_tot),1, null,font_Tableau);
            ajoutCell__bcf(tableau_stat, String.valueOf(eff_tot_eff),1, null,font_Tableau);
            ajoutCell__bcf(tableau_stat, pourc_tot,1, null,font_Tableau);
            ajoutCell__bcf(tableau_stat, "",1, null,font_Tableau);

            paragraphx.add(tableau_stat);
            doc.add(paragraphx);

            // Separer Ligne
            separerLine(doc);

            //Affichage du releve de notes
            ajoutTitre(doc, "RELEVE DE NOTES", Element.ALIGN_CENTER, font_titreGroup);

            // Separer Ligne
            separerLine(doc);

            paragraphx=new Paragraph();

            // The nine column widths sum to 100. The header names four subject grades followed by
            // total, average and observation.
            PdfPTable tableau_relev_notes= new PdfPTable(9);
            tableau_relev_notes.setWidthPercentage(100);
            int [] widthstrl;
            widthstrl = new int[]{6, 40, 8, 8, 8, 8, 8, 8, 6};
            tableau_relev_notes.setWidths(widthstrl);

            ajoutCell__bcf(tableau_relev_notes,"N°",1, BaseColor.GRAY,font_Tableau);
            ajoutCell__bcf(tableau_relev_notes,"NOM ET PRENOMS",0, BaseColor.GRAY,font_Tableau);
            ajoutCell__bcf(tableau_relev_notes,"EXPL T",1, BaseColor.GRAY,font_Tableau);
            ajoutCell__bcf(tableau_relev_notes,"E. MIL",1, BaseColor.GRAY,font_Tableau);
            ajoutCell__bcf(tableau_relev_notes,"ORTHO",1, BaseColor.GRAY,font_Tableau);
            ajoutCell__bcf(tableau_relev_notes,"MATH",1, BaseColor.GRAY,font_Tableau);
            ajoutCell__bcf(tableau_relev_notes,"TOT",1, BaseColor.GRAY,font_Tableau);
            ajoutCell__bcf(tableau_relev_notes,"MOY",1, BaseColor.GRAY,font_Tableau);
            ajoutCell__bcf(tableau_relev_notes,"OBS",1, BaseColor.GRAY,font_Tableau);

            // This is the fallback query when alphab is neither 1 nor 2 or numero_eva is outside 1
            // to 4. The lines below replace it for every valid combination.
            mCursor = dataElevesPclax.RangEva_1();

            // alphab 2 selects the RangEva_n queries and alphab 1 selects the RangEva_n_al
            // queries, where n is the evaluation number.
            if(numero_eva==1 && alphab==2) mCursor =dataElevesPclax.RangEva_1();
            if(numero_eva==2 && alphab==2) mCursor =dataElevesPclax.RangEva_2();
            if(numero_eva==3 && alphab==2) mCursor =dataElevesPclax.RangEva_3();
            if(numero_eva==4 && alphab==2) mCursor =dataElevesPclax.RangEva_4();

            if(numero_eva==1 && alphab==1) mCursor =dataElevesPclax.RangEva_1_al();
            if(numero_eva==2 && alphab==1) mCursor =dataElevesPclax.RangEva_2_al();
            if(numero_eva==3 && alphab==1) mCursor =dataElevesPclax.RangEva_3_al();
            if(numero_eva==4 && alphab==1) mCursor =dataElevesPclax.RangEva_4_al();

            // On an empty cursor, moveToFirst returns false and isAfterLast is true. The loop then
            // adds no rows and the table keeps only its header.
            mCursor.moveToFirst();

            String eva1_expl_texN,eva1_eveil_milN,eva1_expr_ecriteN,eva1_orthographeN,eva1_mathematiqueN;
            String eva1_copieN,eva1_lectureN,eva1_dessinN,eva1_graphismeN,eva1_epsN,eva1_edhcN,eva1_chantN,eva1_totalN;
            String eva1_moyN;

            int ligne_note=0;

            // Each evaluation branch below overwrites all of the shared row fields, but only for
            // numero_eva 1 to 4. Any other value leaves the fields as they were for every pupil.
            // getColumnIndex returns -1 for a column the query does not select, and the getters do
            // not accept that index, so every column name must match the query.
            while(!mCursor.isAfterLast()){
                // The four branches read the same pupil columns and the same grade names, prefixed
                // eva1_ to eva4_, into the same fields. That lets the formatting and cell code
                // below serve all four evaluations.
                if (numero_eva==1) {
                    eva_nomprenoms_v = mCursor.getString(mCursor.getColumnIndex("nomprenoms_eleve"));
                    eva_sexe_v = mCursor.getString(mCursor.getColumnIndex("sexe"));
                    eva_lieu_v = mCursor.getString(mCursor.getColumnIndex("lieu_naissance"));
                    eva_date_v = mCursor.getString(mCursor.getColumnIndex("date_naissance"));
                    eva_photo_v = mCursor.getString(mCursor.getColumnIndex("photo"));
                    eva_matri_v = mCursor.getString(mCursor.getColumnIndex("matricule"));

                    eva1_expl_tex = mCursor.getDouble(mCursor.getColumnIndex("eva1_expl_tex"));
                    eva1_eveil_mil = mCursor.getDouble(mCursor.getColumnIndex("eva1_eveil_mil"));
                    eva1_expr_ecrite = mCursor.getDouble(mCursor.getColumnIndex("eva1_expr_ecrite"));
                    eva1_orthographe = mCursor.getDouble(mCursor.getColumnIndex("eva1_orthographe"));
                    eva1_mathematique = mCursor.getDouble(mCursor.getColumnIndex("eva1_mathematique"));
                    eva1_copie = mCursor.getDouble(mCursor.getColumnIndex("eva1_copie"));
                    eva1_lecture = mCursor.getDouble(mCursor.getColumnIndex("eva1_lecture"));
                    eva1_dessin = mCursor.getDouble(mCursor.getColumnIndex("eva1_dessin"));
                    eva1_graphisme = mCursor.getDouble(mCursor.getColumnIndex("eva1_graphisme"));
                    eva1_eps = mCursor.getDouble(mCursor.getColumnIndex("eva1_eps"));
                    eva1_edhc = mCursor.getDouble(mCursor.getColumnIndex("eva1_edhc"));
                    eva1_chant = mCursor.getDouble(mCursor.getColumnIndex("eva1_chant"));

                    eva1_poesie = mCursor.getDouble(mCursor.getColumnIndex("eva1_poesie"));
                    eva1_total = mCursor.getDouble(mCursor.getColumnIndex("eva1_total"));
                    eva1_rang = mCursor.getInt(mCursor.getColumnIndex("eva1_rang"));
                    eva1_rang_t = mCursor.getString(mCursor.getColumnIndex("eva1_rang_t"));
                    eva1_moy_1_v = mCursor.getDouble(mCursor.getColumnIndex("eva1_moy"));
                    eva1_decision = mCursor.getString(mCursor.getColumnIndex("eva1_decision"));
                }

                //Trimestre 2
                if (numero_eva==2){
                    eva_nomprenoms_v=mCursor.getString(mCursor.getColumnIndex("nomprenoms_eleve"));
                    eva_sexe_v=mCursor.getString(mCursor.getColumnIndex("sexe"));
                    eva_lieu_v=mCursor.getString(mCursor.getColumnIndex("lieu_naissance"));
                    eva_date_v=mCursor.getString(mCursor.getColumnIndex("date_naissance"));
                    eva_photo_v=mCursor.getString(mCursor.getColumnIndex("photo"));
                    eva_matri_v=mCursor.getString(mCursor.getColumnIndex("matricule"));

                    eva1_expl_tex=mCursor.getDouble(mCursor.getColumnIndex("eva2_expl_tex"));
                    eva1_eveil_mil=mCursor.getDouble(mCursor.getColumnIndex("eva2_eveil_mil"));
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
                    eva1_moy_1_v =mCursor.getDouble(mCursor.getColumnIndex("eva2_moy"));
                }

                //Trimestre 3
                if (numero_eva==3){
                    eva_nomprenoms_v=mCursor.getString(mCursor.getColumnIndex("nomprenoms_eleve"));
                    eva_sexe_v=mCursor.getString(mCursor.getColumnIndex("sexe"));
                    eva_lieu_v=mCursor.getString(mCursor.getColumnIndex("lieu_naissance"));
                    eva_date_v=mCursor.getString(mCursor.getColumnIndex("date_naissance"));
                    eva_photo_v=mCursor.getString(mCursor.getColumnIndex("photo"));
                    eva_matri_v=mCursor.getString(mCursor.getColumnIndex("matricule"));

                    eva1_expl_tex=mCursor.getDouble(mCursor.getColumnIndex("eva3_expl_tex"));
                    eva1_eveil_mil=mCursor.getDouble(mCursor.getColumnIndex("eva3_eveil_mil"));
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
                    eva1_moy_1_v =mCursor.getDouble(mCursor.getColumnIndex("eva3_moy"));
                }

                //Trimestre 4
                if (numero_eva==4){
                    eva_nomprenoms_v=mCursor.getString(mCursor.getColumnIndex("nomprenoms_eleve"));
                    eva_sexe_v=mCursor.getString(mCursor.getColumnIndex("sexe"));
                    eva_lieu_v=mCursor.getString(mCursor.getColumnIndex("lieu_naissance"));
                    eva_date_v=mCursor.getString(mCursor.getColumnIndex("date_naissance"));
                    eva_photo_v=mCursor.getString(mCursor.getColumnIndex("photo"));
                    eva_matri_v=mCursor.getString(mCursor.getColumnIndex("matricule"));

                    eva1_expl_tex=mCursor.getDouble(mCursor.getColumnIndex("eva4_expl_tex"));
                    eva1_eveil_mil=mCursor.getDouble(mCursor.getColumnIndex("eva4_eveil_mil"));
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
                    eva1_moy_1_v =mCursor.getDouble(mCursor.getColumnIndex("eva4_moy"));
                }

                String nomprenomsn=eva_nomprenoms_v;
                String observation_R=eva1_decision;

                // Casting truncates toward zero, and comparing the int back to the double shows
                // whether the grade has a fractional part. 12.0 prints as "12", 12.5 as "12.5",
                // and 0 prints as an empty cell, so a real grade of zero is also blank.
                int eva1_expl_texNDN = (int) eva1_expl_tex;
                int eva1_eveil_milNDN = (int) eva1_eveil_mil;
                int eva1_expr_ecriteNDN = (int) eva1_expr_ecrite;
                int eva1_orthographeNDN = (int) eva1_orthographe;
                int eva1_mathematiqueNDN = (int) eva1_mathematique;
                int eva1_copieNDN = (int) eva1_copie;
                int eva1_lectureNDN = (int) eva1_lecture;
                int eva1_dessinNDN = (int) eva1_dessin;
                int eva1_graphismeNDN = (int) eva1_graphisme;
                int eva1_epsNDN = (int) eva1_eps;
                int eva1_edhcNDN = (int) eva1_edhc;
                int eva1_chantNDN = (int) eva1_chant;

                int eva1_totalNDN = (int) eva1_total;
                double eva1_moy_1_R = eva1_moy_1_v;

                // Note vide si 0, entiere si sans decimale, sinon decimale
                if (eva1_expl_tex==0) eva1_expl_texN="";
                else if(eva1_expl_texNDN==eva1_expl_tex) eva1_expl_texN=""+eva1_expl_texNDN;
                else eva1_expl_texN=""+eva1_expl_tex;

                if (eva1_eveil_mil==0) eva1_eveil_milN="";
                else if(eva1_eveil_milNDN==eva1_eveil_mil) eva1_eveil_milN=""+eva1_eveil_milNDN;
                else eva1_eveil_milN=""+eva1_eveil_mil;

                if (eva1_expr_ecrite==0) eva1_expr_ecriteN="";
                else if(eva1_expr_ecriteNDN==eva1_expr_ecrite) eva1_expr_ecriteN=""+eva1_expr_ecriteNDN;
                else eva1_expr_ecriteN=""+ eva1_expr_ecrite;

                if (eva1_orthographe==0) eva1_orthographeN="";
                else if(eva1_orthographeNDN==eva1_orthographe) eva1_orthographeN=""+eva1_orthographeNDN;
                else eva1_orthographeN=""+eva1_orthographe;

                if (eva1_mathematique==0) eva1_mathematiqueN="";
                else if(eva1_mathematiqueNDN==eva1_mathematique) eva1_mathematiqueN=""+eva1_mathematiqueNDN;
                else eva1_mathematiqueN=""+eva1_mathematique;

                if (eva1_copie==0) eva1_copieN="";
                else if(eva1_copieNDN==eva1_copie) eva1_copieN=""+eva1_copieNDN;
                else eva1_copieN=""+eva1_copie;

                if (eva1_lecture==0) eva1_lectureN="";
                else if(eva1_lectureNDN==eva1_lecture) eva1_lectureN=""+eva1_lectureNDN;
                else eva1_lectureN=""+eva1_lecture;

                if (eva1_dessin==0) eva1_dessinN="";
                else if(eva1_dessinNDN==eva1_dessin) eva1_dessinN=""+eva1_dessinNDN;
                else eva1_dessinN=""+eva1_dessin;

                if (eva1_graphisme==0) eva1_graphismeN="";
                else if(eva1_graphismeNDN==eva1_graphisme) eva1_graphismeN=""+eva1_graphismeNDN;
                else eva1_graphismeN=""+eva1_graphisme;

                if (eva1_eps==0) eva1_epsN="";
                else if(eva1_epsNDN==eva1_eps) eva1_epsN=""+eva1_epsNDN;
                else eva1_epsN=""+eva1_eps;

                if (eva1_edhc==0) eva1_edhcN="";
                else if(eva1_edhcNDN==eva1_edhc) eva1_edhcN=""+eva1_edhcNDN;
                else eva1_edhcN=""+eva1_edhc;

                if (eva1_chant==0) eva1_chantN="";
                else if(eva1_chantNDN==eva1_chant) eva1_chantN=""+eva1_chantNDN;
                else eva1_chantN=""+eva1_chant;

                if(eva1_total==0) eva1_totalN="";
                else if (eva1_totalNDN==eva1_total) eva1_totalN=""+eva1_totalNDN;
                else eva1_totalN=""+eva1_total;

                // The average is always printed, even at zero ("00.00"), unlike the grades above.
                // The pattern pads to two integer digits and two decimals, so 9.5 gives "09.50".
                // DecimalFormat built from a pattern uses the default locale's decimal separator,
                // so a French locale yields "09,50".
                eva1_moyN = new DecimalFormat("00.00").format(eva1_moy_1_R);

                ligne_note=ligne_note+1;
                ajoutCell__bcf(tableau_relev_notes, String.valueOf(ligne_note),1, null,font_Tableau);
                ajoutCell__bcf(tableau_relev_notes, nomprenomsn,0, null,font_Tableau);
                // Cell order must follow the header: EXPL T, E. MIL, ORTHO, MATH, TOT, MOY, OBS.
                ajoutCell__bcf(tableau_relev_notes, eva1_expl_texN,1, null,font_Tableau);
                ajoutCell__bcf(tableau_relev_notes, eva1_eveil_milN,1, null,font_Tableau);
                ajoutCell__bcf(tableau_relev_notes, eva1_orthographeN,1, null,font_Tableau);
                ajoutCell__bcf(tableau_relev_notes, eva1_mathematiqueN,1, null,font_Tableau);
                ajoutCell__bcf(tableau_relev_notes, eva1_totalN,1, null,font_Tableau);
                ajoutCell__bcf(tableau_relev_notes, eva1_moyN,1, null,font_Tableau);
                ajoutCell__bcf(tableau_relev_notes, observation_R,1, null,font_Tableau);

                mCursor.moveToNext();
            }
            // This cursor is closed here, and the cursor for the second list is fetched anew
            // below.
            mCursor.close();

            paragraphx.add(tableau_relev_notes);
            doc.add(paragraphx);

            // Separer Ligne
            separerLine(doc);

            paragraphx=new Paragraph();

            // This table uses the same nine columns and widths as the grades table, so names line
            // up. Only the number and name are filled; the seven blank cells keep each row at nine
            // cells.
            PdfPTable tableau_relev_absent= new PdfPTable(9);
            tableau_relev_absent.setWidthPercentage(100);
            int [] widthsta;
            widthsta = new int[]{6, 40, 8, 8, 8, 8, 8, 8, 6};
            tableau_relev_absent.setWidths(widthsta);

            // Each evaluation number selects its own query for this second list of pupils.
            if (numero_eva==1) mCursor = dataElevesPclax.RangEva_1_aln();
            if (numero_eva==2) mCursor = dataElevesPclax.RangEva_2_aln();
            if (numero_eva==3) mCursor = dataElevesPclax.RangEva_3_aln();
            if (numero_eva==4) mCursor = dataElevesPclax.RangEva_4_aln();

            mCursor.moveToFirst();
            while(!mCursor.isAfterLast()){

                eva_nomprenoms_v=mCursor.getString(mCursor.getColumnIndex("nomprenoms_eleve"));
                eva_sexe_v=mCursor.getString(mCursor.getColumnIndex("sexe"));

                // The counter is not reset after the grades loop, so pupils in this second list
                // continue the numbering. With 25 graded rows, the first row here is numbered 26.
                ligne_note=ligne_note+1;
                String nbre_absent=String.valueOf(ligne_note);
                String nomprenomsna=eva_nomprenoms_v;
                String aucun_absent="";

                ajoutCell__bcf(tableau_relev_absent, nbre_absent,1, null,font_Tableau);
                ajoutCell__bcf(tableau_relev_absent, nomprenomsna, 0, null,font_Tableau);
                ajoutCell__bcf(tableau_relev_absent, aucun_absent,1, null,font_Tableau);
                ajoutCell__bcf(tableau_relev_absent, aucun_absent,1, null,font_Tableau);
                ajoutCell__bcf(tableau_relev_absent, aucun_absent,1, null,font_Tableau);
                ajoutCell__bcf(tableau_relev_absent, aucun_absent,1, null,font_Tableau);
                ajoutCell__bcf(tableau_relev_absent, aucun_absent,1, null,font_Tableau);
                ajoutCell__bcf(tableau_relev_absent, aucun_absent,1, null,font_Tableau);
                ajoutCell__bcf(tableau_relev_absent, aucun_absent,1, null,font_Tableau);

                mCursor.moveToNext();
            }
            mCursor.close();

            paragraphx.add(tableau_relev_absent);
            doc.add(paragraphx);

            // These counts stay 0 when numero_eva is outside 1 to 4.
            int nbre_Adm_expl_tex=0,nbre_Adm_eveil_mil=0,nbre_Adm_orthographe=0;
            int nbre_Adm_mathematique=0,nbre_Adm_copie=0,nbre_Adm_lecture=0,nbre_Adm_dessin=0;
            int nbre_Adm_graphisme=0,nbre_Adm_eps=0,nbre_Adm_edhc=0,nbre_Adm_chant=0;

            if (numero_eva==1){
                nbre_Adm_expl_tex=dataElevesPclax.nbAd_expltex_trim1();
                nbre_Adm_eveil_mil=dataElevesPclax.nbAd_evmilieu_trim1();
                nbre_Adm_orthographe=dataElevesPclax.nbAd_OrthoG_trim1();
                nbre_Adm_mathematique=dataElevesPclax.nbAd_MathG_trim1();
                nbre_Adm_copie=dataElevesPclax.nbAd_copie_trim1();
                nbre_Adm_lecture=dataElevesPclax.nbAd_lecture_trim1();
                nbre_Adm_dessin=dataElevesPclax.nbAd_dessin_trim1();
                nbre_Adm_graphisme=dataElevesPclax.nbAd_graph_trim1();
                nbre_Adm_eps=dataElevesPclax.nbAd_eps_trim1();
                nbre_Adm_edhc=dataElevesPclax.nbAd_edhc_trim1();
                nbre_Adm_chant=dataElevesPclax.nbAd_chantP_trim1();
            }

            if (numero_eva==2) {
                nbre_Adm_expl_tex=dataElevesPclax.nbAd_expltex_trim2();
                nbre_Adm_eveil_mil=dataElevesPclax.nbAd_evmilieu_trim2();
                nbre_Adm_orthographe=dataElevesPclax.nbAd_OrthoG_trim2();
                nbre_Adm_mathematique=dataElevesPclax.nbAd_MathG_trim2();
                nbre_Adm_copie=dataElevesPclax.nbAd_copie_trim2();
                nbre_Adm_lecture=dataElevesPclax.nbAd_lecture_trim2();
                nbre_Adm_dessin=dataElevesPclax.nbAd_dessin_trim2();
                nbre_Adm_graphisme=dataElevesPclax.nbAd_graph_trim2();
                nbre_Adm_eps=dataElevesPclax.nbAd_eps_trim2();
                nbre_Adm_edhc=dataElevesPclax.nbAd_edhc_trim2();
                nbre_Adm_chant=dataElevesPclax.nbAd_chantP_trim2();
            }

            if (numero_eva==3) {
                nbre_Adm_expl_tex=dataElevesPclax.nbAd_expltex_trim3();
                nbre_Adm_eveil_mil=dataElevesPclax.nbAd_evmilieu_trim3();
                nbre_Adm_orthographe=dataElevesPclax.nbAd_OrthoG_trim3();
                nbre_Adm_mathematique=dataElevesPclax.nbAd_MathG_trim3();
                nbre_Adm_copie=dataElevesPclax.nbAd_copie_trim3();
                nbre_Adm_lecture=dataElevesPclax.nbAd_lecture_trim3();
                nbre_Adm_dessin=dataElevesPclax.nbAd_dessin_trim3();
                nbre_Adm_graphisme=dataElevesPclax.nbAd_graph_trim3();
                nbre_Adm_eps=dataElevesPclax.nbAd_eps_trim3();
                nbre_Adm_edhc=dataElevesPclax.nbAd_edhc_trim3();
                nbre_Adm_chant=dataElevesPclax.nbAd_chantP_trim3();
            }

            if (numero_eva==4) {
                nbre_Adm_expl_tex=dataElevesPclax.nbAd_expltex_trim4();
                nbre_Adm_eveil_mil=dataElevesPclax.nbAd_evmilieu_trim4();
                nbre_Adm_orthographe=dataElevesPclax.nbAd_OrthoG_trim4();
                nbre_Adm_mathematique=dataElevesPclax.nbAd_MathG_trim4();
                nbre_Adm_copie=dataElevesPclax.nbAd_copie_trim4();
                nbre_Adm_lecture=dataElevesPclax.nbAd_lecture_trim4();
                nbre_Adm_dessin=dataElevesPclax.nbAd_dessin_trim4();
                nbre_Adm_graphisme=dataElevesPclax.nbAd_graph_trim4();
                nbre_Adm_eps=dataElevesPclax.nbAd_eps_trim4();
                nbre_Adm_edhc=dataElevesPclax.nbAd_edhc_trim4();
                nbre_Adm_chant=dataElevesPclax.nbAd_chantP_trim4();
            }

            // The argument order matches the statistics rows: present count first, admitted count
            // second. Here every discipline passes the total present count, not the enrolment.
            String Pourc_expl_tex= calPourc(pres_tot, nbre_Adm_expl_tex);
            String Pourc_eveil_mil= calPourc(pres_tot, nbre_Adm_eveil_mil);
            String Pourc_orthographe= calPourc(pres_tot, nbre_Adm_orthographe);
            String Pourc_mathematique= calPourc(pres_tot, nbre_Adm_mathematique);
            calPourc(pres_tot, nbre_Adm_copie);
            calPourc(pres_tot, nbre_Adm_lecture);
            calPourc(pres_tot, nbre_Adm_dessin);
            calPourc(pres_tot, nbre_Adm_graphisme);
            calPourc(pres_tot, nbre_Adm_eps);
            calPourc(pres_tot, nbre_Adm_edhc);
            calPourc(pres_tot, nbre_Adm_chant);

            // Separer Ligne
            separerLine(doc);

            //Le nombres d'admis par discipline
            paragraphx=new Paragraph();

            // Widths 46, 8, 8, 8, 8, 8, 8, 6 sum to 100 and mirror the grades table, where 6 + 40
            // = 46 covers the number and name columns. The four counts therefore sit under EXPL T,
            // E. MIL, ORTHO and MATH, and the three blanks sit under TOT, MOY and OBS. Change the
            // two tables together.
            PdfPTable tableau_stats_admis= new PdfPTable(8);
            tableau_stats_admis.setWidthPercentage(100);
            int [] widthsadmis;
            widthsadmis = new int[]{46, 8, 8, 8, 8, 8, 8, 6};
            tableau_stats_admis.setWidths(widthsadmis);

            ajoutCell__bcf(tableau_stats_admis, "NOMBRE D'ELEVES AYANT LA MOYENNE PAR DISCIPLINE",0, null,font_EnteteTableau);
            ajoutCell__bcf(tableau_stats_admis, String.valueOf(nbre_Adm_expl_tex),1, null,font_Tableau);
            ajoutCell__bcf(tableau_stats_admis, String.valueOf(nbre_Adm_eveil_mil),1, null,font_Tableau);
            ajoutCell__bcf(tableau_stats_admis, String.valueOf(nbre_Adm_orthographe),1, null,font_Tableau);
            ajoutCell__bcf(tableau_stats_admis, String.valueOf(nbre_Adm_mathematique),1, null,font_Tableau);
            ajoutCell__bcf(tableau_stats_admis, "",1, null,font_Tableau);
            ajoutCell__bcf(tableau_stats_admis, "",1, null,font_Tableau);
            ajoutCell__bcf(tableau_stats_admis, "",1, null,font_Tableau);

            ajoutCell__bcf(tableau_stats_admis, "% PAR DISCIPLINE",0, null,font_EnteteTableau);
            ajoutCell__bcf(tableau_stats_admis, Pourc_expl_tex,1, null,font_Tableau);
            ajoutCell__bcf(tableau_stats_admis, Pourc_eveil_mil,1, null,font_Tableau);
            ajoutCell__bcf(tableau_stats_admis, Pourc_orthographe,1, null,font_Tableau);
            ajoutCell__bcf(tableau_stats_admis, Pourc_mathematique,1, null,font_Tableau);
            ajoutCell__bcf(tableau_stats_admis,"",1, null,font_Tableau);
            ajoutCell__bcf(tableau_stats_admis,"",1, null,font_Tableau);
            ajoutCell__bcf(tableau_stats_admis,"",1, null,font_Tableau);
            paragraphx.add(tableau_stats_admis);
            doc.add(paragraphx);

            // Separer Ligne
            separerLine(doc);

            //Lieu et date
            paragraphx=new Paragraph();

            // The place and date line sits in the widest, rightmost column, and the two empty
            // cells complete the row.
            PdfPTable tableau_date= new PdfPTable(3);
            tableau_date.setWidthPercentage(100);
            int [] widthsdate;
            widthsdate = new int[]{30, 30, 40};
            tableau_date.setWidths(widthsdate);

            ajoutCell_nbordv(tableau_date);
            ajoutCell_nbordv(tableau_date);
            ajoutCell_nbordv_cf(tableau_date,"Fait a........................................................le..../..../20....", font_EnteteTableau);

            paragraphx.add(tableau_date);
            doc.add(paragraphx);

            // Separer Ligne
            separerLine(doc);

            //Signatures
            paragraphx=new Paragraph();

            // One cell per signatory, and the three cells fill the single row.
            PdfPTable tableau_signature= new PdfPTable(3);
            tableau_signature.setWidthPercentage(100);
            int [] widthssignature;
            widthssignature = new int[]{30, 40, 30};
            tableau_signature.setWidths(widthssignature);

            ajoutCell_nbordv_cf(tableau_signature,"LE MAITRE", font_EnteteTableau);
            ajoutCell_nbordv_cf(tableau_signature,"LE DIRECTEUR", font_EnteteTableau);
            ajoutCell_nbordv_cf(tableau_signature,"LE CHEF DE CIRCONSCRIPTION", font_EnteteTableau);
            paragraphx.add(tableau_signature);
            doc.add(paragraphx);

            // Closing the document writes the remaining content and closes the FileOutputStream
            // given to PdfWriter. Until then the file at dest is incomplete.
            doc.close();

            // The path is shown only when every step above succeeded.
            Toast.makeText(getApplicationContext(),dest, Toast.LENGTH_SHORT).show();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (DocumentException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
