package ci.zkjbcorporation.plutonclax;

import android.database.Cursor;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;
import android.widget.Spinner;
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

/**
 * Activity holding the database helpers and form fields that createPdf_CM2 reads to build the
 * report.
 */
public class Menu extends AppCompatActivity {
    private Bdata_releve_2 Base_eva_2;
    private Bbdata_coordo_eva_2 codo2;
    private Bbdata_coordo_eva_3 codo3;
    private Bbdata_coordo_eva_4 codo4;

    /**
     * "alphabet" prints students in alphabetical order; any other value ranks them by RangEva_2.
     * It must not be null, because createPdf_CM2 calls equals on it.
     */
    String rangement_ordre;
    private profil_maitre prof;
    DatabaseManager databaseManager;
    private Paragraph paragraphx;

    EditText dren,iepp,epp,annee_sc,date_eva;

    private Spinner componmro;


    // Construit le releve PDF (entete, statistiques, notes, recapitulatifs et signatures) dans le fichier donne
    public void createPdf_CM2(String rep)
    {
        String sortie=rep;
        File fichier = new File(sortie);
        // Removes any earlier report at this path before a new one is written.
        if(fichier.exists()){fichier.delete();}
        try
        {
            Cursor curseur_ordre_m_eva2 = codo2.RangEva_2();
            Cursor curseur_ordre_m_eva3 = codo3.RangEva_3();
            Cursor curseur_ordre_m_eva4 = codo4.RangEva_4();
            // RangEva_2 order is the default, so an unknown value of rangement_ordre still
            // produces a report.
            Cursor curseur_ordre= curseur_ordre_m_eva2;
            if(rangement_ordre.equals("alphabet"))
            {
                curseur_ordre= codo2.RangEva_2_alp();
            }
            else if(rangement_ordre.equals("merite"))
            {
                curseur_ordre= codo2.RangEva_2();
            }


            // Students in this cursor without a row in Base_eva_2 are listed after the notes
            // table.
            Cursor curseur = databaseManager.viewData_p(1);


            //recuperation des donnees de l evaluation en cours pour le modele de report
            String iep=dren.getText().toString().trim();
            String ici=iepp.getText().toString().trim();
            String ecole_=epp.getText().toString().trim();
            String ansc = annee_sc.getText().toString().trim();
            String dte=date_eva.getText().toString().trim();
            String clas=prof.classTenue();
            // The spinner must have a selected item; otherwise toString throws before the PDF is
            // started.
            String nbeval=componmro.getSelectedItem().toString();

            Document document = new Document();
            // The writer must be bound to the document before open(), or nothing reaches the file.
            PdfWriter.getInstance(document, new FileOutputStream(sortie));

            document.open();


            // A size set after open() applies from the next page; the first page keeps the size of
            // the no-argument constructor.
            document.setPageSize(PageSize.A4);

            document.addCreationDate();

            document.addAuthor("Pluton Clax 1");

            document.addCreator("Pluton Clax 1");




////Construction de l entete////

            BaseFont font1S = BaseFont.createFont("assets/fonts/BRLNSB.TTF", "ISO-8859-1", BaseFont.EMBEDDED);
            BaseFont font2S = BaseFont.createFont("assets/fonts/BRLNSDB.TTF", "ISO-8859-1",BaseFont.EMBEDDED);
            BaseFont font3S = BaseFont.createFont("assets/fonts/BRLNSR.TTF", "ISO-8859-1",BaseFont.EMBEDDED);

            Font font = new Font(font1S,18, Font.NORMAL, BaseColor.BLACK);
            Font ffont= new Font(font2S,8, Font.NORMAL, BaseColor.BLACK);
            Font fffont=  new Font(font3S,10, Font.NORMAL, BaseColor.BLACK);


            paragraphx = new Paragraph();

            paragraphx.setAlignment(Paragraph.ALIGN_CENTER);

            // Cells fill rows left to right, three per row, so each group of three calls below is
            // one row: left block, empty 10% gap, right block. Adding or removing one cell shifts
            // every later row.
            PdfPTable pTablech = new PdfPTable(3);
            pTablech.setWidthPercentage(100);
            pTablech.setWidths(new int[]{45,10,45});

            ajoutCell_nbordv_cf(pTablech,"MINISTERE DE L'EDUCATION NATIONALE",ffont);
            ajoutCell_nbordv(pTablech);
            ajoutCell_nbordv_cf(pTablech,"REPUBLIQUE DE COTE D'IVOIRE",ffont);
            ajoutCell_nbordv_c(pTablech,"-----------");
            ajoutCell_nbordv(pTablech);
            ajoutCell_nbordv_c(pTablech,"-----------");
            ajoutCell_nbordv_cf(pTablech,"DIRECTION REGIONALE DE "+iep,ffont);
            ajoutCell_nbordv(pTablech);
            ajoutCell_nbordv_cf(pTablech,"Union - Discipline - Travail",ffont);
            ajoutCell_nbordv_c(pTablech,"-----------");
            ajoutCell_nbordv(pTablech);
            ajoutCell_nbordv_c(pTablech,"-----------");
            ajoutCell_nbordv_cf(pTablech,"INSPECTION DE L'ENSEIGNEMENT PRESCOLAIRE ET PRIMAIRE DE "+ici,ffont);


            ajoutCell_nbordv(pTablech);
            ajoutCell_nbordv_cf(pTablech,"ANNEE SCOLAIRE: "+ansc,ffont);
            ajoutCell_nbordv_cf(pTablech,"ECOLE: "+ecole_+"   COURS: "+clas,ffont);
            ajoutCell_nbordv(pTablech);
            ajoutCell_nbordv_cf(pTablech,"DATE: "+dte+"   EVALUATION N°: "+nbeval,ffont);
            paragraphx.add(pTablech);
            document.add(paragraphx);


            separerLine(document);

////Fin construction de l entete////
            ajoutTitre(document, "STATISTIQUES", 1, font);


            separerLine(document);






            // Enrolled counts come from databaseManager and present counts from codo2. Absent is
            // their difference: 20 boys enrolled and 18 present give 2 absent.
            int eff_to=databaseManager.eff_to();
            int eff_gar=databaseManager.eff_gar();
            int eff_fil=databaseManager.eff_fil();
            int present_gar=codo2.Present_gar_eva_2();
            int present_fil=codo2.Present_fil_eva_2();
            int present_tot=codo2.Present_tot_eva_2();
            int absent_gar=eff_gar-present_gar;
            int absent_fil=eff_fil-present_fil;
            int absent_tot=eff_to-present_tot;
            int admis_gar=codo2.Admis_gar_eva_2();
            int admis_fil=codo2.Admis_fil_eva_2();
            int admis_tot=codo2.Admis_tot_eva_2();
            String adm_pour_gar=codo2.Adm_pour_gar_eva_2();
            String adm_pour_fil=codo2.Adm_pour_fil_eva_2();
            // Percentages arrive already formatted as strings and are printed as given.
            String adm_pour_tot=codo2.Adm_pour_tot_eva_2();

            paragraphx = new Paragraph();

            paragraphx.setAlignment(Paragraph.ALIGN_CENTER);

            PdfPTable pTable = new PdfPTable(7);
            pTable.setWidthPercentage(80);

            // Empty corner cell, so the six headers sit above the six value columns and each row
            // starts with its label.
            ajoutCell_nbordv(pTable);

            ajoutCell__bcf(pTable,"INSCRITS",1,BaseColor.GRAY,ffont);
            ajoutCell__bcf(pTable,"PRESENTS",1,BaseColor.GRAY,ffont);
            ajoutCell__bcf(pTable,"ABSENTS",1,BaseColor.GRAY,ffont);
            ajoutCell__bcf(pTable,"ADMIS",1,BaseColor.GRAY,ffont);
            ajoutCell__bcf(pTable,"% ADMIS",1,BaseColor.GRAY,ffont);
            ajoutCell__bcf(pTable,"OBS",1,BaseColor.GRAY,ffont);

            ajoutCell__bcf(pTable,"GARCONS",1,BaseColor.GRAY,fffont);
            ajoutCell__bcf(pTable,String.valueOf(eff_gar),1,null,fffont);
            ajoutCell__bcf(pTable,String.valueOf(present_gar),1,null,fffont);
            ajoutCell__bcf(pTable,String.valueOf(absent_gar),1,null,fffont);
            ajoutCell__bcf(pTable,String.valueOf(admis_gar),1,null,fffont);
            ajoutCell__bcf(pTable,adm_pour_gar,1,null,fffont);
            ajoutCell__bcf(pTable,"",1,null,fffont);

            ajoutCell__bcf(pTable,"FILLES",1,BaseColor.GRAY,fffont);
            ajoutCell__bcf(pTable,String.valueOf(eff_fil),1,null,fffont);
            ajoutCell__bcf(pTable,String.valueOf(present_fil),1,null,fffont);
            ajoutCell__bcf(pTable,String.valueOf(absent_fil),1,null,fffont);
            ajoutCell__bcf(pTable,String.valueOf(admis_fil),1,null,fffont);
            ajoutCell__bcf(pTable,adm_pour_fil,1,null,fffont);
            ajoutCell__bcf(pTable,"",1,null,fffont);

            ajoutCell__bcf(pTable,"TOTAL",1,BaseColor.GRAY,fffont);
            ajoutCell__bcf(pTable,String.valueOf(eff_to),1,null,fffont);
            ajoutCell__bcf(pTable,String.valueOf(present_tot),1,null,fffont);
            ajoutCell__bcf(pTable,String.valueOf(absent_tot),1,null,fffont);
            ajoutCell__bcf(pTable,String.valueOf(admis_tot),1,null,fffont);
            ajoutCell__bcf(pTable,adm_pour_tot,1,null,fffont);
            ajoutCell__bcf(pTable,"",1,null,fffont);

            paragraphx.add(pTable);
            document.add(paragraphx);


            separerLine(document);


            ajoutTitre(document, "RELEVE DE NOTES", 1, font);


            separerLine(document);



            paragraphx = new Paragraph();
            PdfPTable table = new PdfPTable(11);
            table.setWidthPercentage(100);
            // The widths add up to 100, so each number is that column's share of the page width.
            table.setWidths(new int[]{5, 12, 36,6,6,6,6,6,6,6,5});
            ajoutCell__bcf(table,"N°",1,BaseColor.GRAY,fffont);
            ajoutCell__bcf(table,"MATRICULE",1,BaseColor.GRAY,fffont);
            ajoutCell__bcf(table,"NOM ET PRENOMS",0,BaseColor.GRAY,fffont);
            ajoutCell__bcf(table,"EXPL T",1,BaseColor.GRAY,fffont);
            ajoutCell__bcf(table,"E. MIL",1,BaseColor.GRAY,fffont);
            ajoutCell__bcf(table,"ORTHO",1,BaseColor.GRAY,fffont);
            ajoutCell__bcf(table,"MATH",1,BaseColor.GRAY,fffont);
            ajoutCell__bcf(table,"EPS",1,BaseColor.GRAY,fffont);
            ajoutCell__bcf(table,"TOT",1,BaseColor.GRAY,fffont);
            ajoutCell__bcf(table,"MOY",1,BaseColor.GRAY,fffont);
            ajoutCell__bcf(table,"OBS",1,BaseColor.GRAY,fffont);
            String mme, nme, prme, moy_eps, explotex, evmilieu, orthog, mathg, lect;
            // k numbers the rows from 1 in the chosen order; with the default order it is the
            // rank.
            int k=1;
            curseur_ordre.moveToFirst();

            // An empty cursor leaves the table with its header row only.
            for (int itera1 = 0; itera1 < curseur_ordre.getCount(); itera1++) {
                /////recuperer les donnees liees a l eleve
                mme = curseur_ordre.getString(1);
                nme = curseur_ordre.getString(2);
                prme = curseur_ordre.getString(3);
                moy_eps = curseur_ordre.getString(4);
                // Column 5 of the order cursor is the id used to fetch this student's notes.
                String com=String.valueOf(curseur_ordre.getInt(5));

                //recuperer les notes de l eleve
                Cursor curseur2=Base_eva_2.Notes_eva_2_id(com);
                // Every student in the order cursor must have a note row; on an empty notes cursor
                // the getString calls below throw.
                curseur2.moveToFirst();
                explotex =curseur2.getString(1);
                evmilieu = curseur2.getString(2);
                // Note columns 1, 2, 4, 5 and 7 fill the five subject columns; columns 3 and 6 are
                // not printed.
                orthog = curseur2.getString(4);
                mathg = curseur2.getString(5);
                lect = curseur2.getString(7);
                ajoutCell__bcf(table,String.valueOf(k),1,null,fffont);
                // The matricule column is always left blank.
                ajoutCell__bcf(table,"",0,null,fffont);
                ajoutCell__bcf(table,mme,0,null,fffont);
                ajoutCell__bcf(table,explotex,1,null,fffont);
                ajoutCell__bcf(table,evmilieu,1,null,fffont);
                ajoutCell__bcf(table,orthog,1,null,fffont);
                ajoutCell__bcf(table,mathg,1,null,fffont);
                ajoutCell__bcf(table,lect,1,null,fffont);
                // Order-cursor columns 2, 3 and 4 go under TOT, MOY and OBS, in that order.
                ajoutCell__bcf(table,nme,1,null,fffont);
                ajoutCell__bcf(table,prme,1,null,fffont);
                ajoutCell__bcf(table,moy_eps,1,null,fffont);


                // Closed on every pass, because a new notes cursor is opened for each student.
                curseur2.close();
                k++;
                curseur_ordre.moveToNext();
            }
            curseur_ordre.close();
            paragraphx.add(table);

            document.add(paragraphx);
            separerLine(document);


            paragraphx = new Paragraph();
            PdfPTable dtabele = new PdfPTable(10);
            dtabele.setWidthPercentage(100);
            dtabele.setWidths(new int[]{5,41,7,7,7,7,7,7,7,5});

//Lecture du Curseur
            String nmol, prenom, nom;


            curseur.moveToFirst();
            for (int i1 = 0; i1 < curseur.getCount(); i1++) {
                String idde = String.valueOf(curseur.getInt(0));
                // 0 means the student has no note row; only those students are listed in this
                // table.
                int existence2=Base_eva_2.exist_note2(idde);

                if(existence2==0)
                {
                    /////recuperer les donnees liees a l eleve
                    nmol = curseur.getString(1);
                    prenom = curseur.getString(2);
                    nom = nmol + " " + prenom;


                    // The number is the student's position in the full student cursor, not a
                    // continuation of k.
                    ajoutCell__bcf(dtabele,String.valueOf(i1+1),1,null,fffont);
                    ajoutCell__bcf(dtabele,nom,1,null,fffont);
                    ajoutCell__bcf(dtabele,nom,0,null,fffont);
                    ajoutCell__bcf(dtabele,"",1,null,fffont);
                    ajoutCell__bcf(dtabele,"",1,null,fffont);
                    ajoutCell__bcf(dtabele,"",1,null,fffont);
                    ajoutCell__bcf(dtabele,"",1,null,fffont);
                    ajoutCell__bcf(dtabele,"",1,null,fffont);
                    ajoutCell__bcf(dtabele,"",1,null,fffont);
                    ajoutCell__bcf(dtabele,"",1,null,fffont);
                    ajoutCell__bcf(dtabele,"",1,null,fffont);


                }
                curseur.moveToNext();
            }
            curseur.close();



            paragraphx.add(dtabele);
            document.add(paragraphx);



/////                        Print_desciplines                   //////////
            separerLine(document);


            paragraphx = new Paragraph();

            PdfPTable dtabele_2 = new PdfPTable(9);
            dtabele_2.setWidthPercentage(100);
            // The first width, 46, equals 5 + 41 in the table above, so the five counts line up
            // under its subject columns.
            dtabele_2.setWidths(new int[]{46,7,7,7,7,7,7,7,5});

            ajoutCell__bcf(dtabele_2,"NOMBRE D'ELEVES AYANT LA MOYENNE PAR DISCIPLINE",0,null,ffont);
            ajoutCell__bcf(dtabele_2,String.valueOf(Base_eva_2.nbAd_expltex()),1,null,fffont);
            ajoutCell__bcf(dtabele_2,String.valueOf(Base_eva_2.nbAd_evmilieu()),1,null,fffont);
            ajoutCell__bcf(dtabele_2,String.valueOf(Base_eva_2.nbAd_OrthoG()),1,null,fffont);
            ajoutCell__bcf(dtabele_2,String.valueOf(Base_eva_2.nbAd_MathG()),1,null,fffont);
            ajoutCell__bcf(dtabele_2,String.valueOf(Base_eva_2.nbAd_lecture()),1,null,fffont);
            // Three empty cells complete the nine-column row.
            ajoutCell__bcf(dtabele_2,"",1,null,fffont);
            ajoutCell__bcf(dtabele_2,"",1,null,fffont);
            ajoutCell__bcf(dtabele_2,"",1,null,fffont);

            ajoutCell__bcf(dtabele_2,"% PAR DISCIPLINE",0,null,ffont);
            ajoutCell__bcf(dtabele_2,Base_eva_2.Adpour_expltex(),1,null,fffont);
            ajoutCell__bcf(dtabele_2,Base_eva_2.Adpour_evmilieu(),1,null,fffont);
            ajoutCell__bcf(dtabele_2,Base_eva_2.Adpour_OrthoG(),1,null,fffont);
            ajoutCell__bcf(dtabele_2,Base_eva_2.Adpour_MathG(),1,null,fffont);
            ajoutCell__bcf(dtabele_2,Base_eva_2.Adpour_lecture(),1,null,fffont);
            ajoutCell__bcf(dtabele_2,"",1,null,fffont);
            ajoutCell__bcf(dtabele_2,"",1,null,fffont);
            ajoutCell__bcf(dtabele_2,"",1,null,fffont);

            paragraphx.add(dtabele_2);

            document.add(paragraphx);



/////                        Fin Print_desciplines                   //////////


/////                        Print_Spé                           //////////
            separerLine(document);


            paragraphx = new Paragraph();

            PdfPTable dtabele_3 = new PdfPTable(3);
            dtabele_3.setWidthPercentage(100);
            dtabele_3.setWidths(new int[]{30,30,40});

            // Two empty cells push the place and date line into the right-hand column.
            ajoutCell_nbordv(dtabele_3);
            ajoutCell_nbordv(dtabele_3);
            ajoutCell_nbordv_cf(dtabele_3,"Fait a........................................................le..../..../20....",ffont);

            paragraphx.add(dtabele_3);
            document.add(paragraphx);

/////                        Fin Print_Spé                           //////////

/////                        Print_signature                   //////////
            separerLine(document);

            paragraphx = new Paragraph();

            // One row: the three signature headings.
            PdfPTable dtabele_4 = new PdfPTable(3);
            dtabele_4.setWidthPercentage(100);
            dtabele_4.setWidths(new int[]{30,40,30});


            ajoutCell_nbordv_cf(dtabele_4,"LE MAITRE",ffont);
            ajoutCell_nbordv_cf(dtabele_4,"LE DIRECTEUR",ffont);
            ajoutCell_nbordv_cf(dtabele_4,"LE CHEF DE CIRCONSCRIPTION",ffont);


            paragraphx.add(dtabele_4);
            document.add(paragraphx);
/////                        Fin Print_signature                   //////////



            document.close();
            Toast.makeText(getApplicationContext(), sortie, Toast.LENGTH_SHORT).show();
        }
        catch (FileNotFoundException e)
        {
            e.printStackTrace();
        }

        catch (DocumentException e)
        {
            e.printStackTrace();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }



}
