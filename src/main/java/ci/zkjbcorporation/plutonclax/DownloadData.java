/*
 * onPreExecute opens the two database helpers, shows the dialog and loads every line of the given
 * file into the lignes array. doInBackground then walks that array at about one line per 200 ms,
 * splitting each data line into 99 fields that it stores in instance fields. onProgressUpdate
 * passes those fields to Transcription_dataX as one student record. The instance fields act as a
 * one-line buffer shared by the parse step and the write step, so each write must finish before
 * the next line is parsed. onPostExecute dismisses the dialog and signals success with a toast and
 * a sound.
 */
package ci.zkjbcorporation.plutonclax;

import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.widget.Toast;

import com.google.firebase.storage.FirebaseStorage;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

/**
 * Reads a semicolon-separated student file and writes each line into Data_eleves_pclax under a
 * spinner dialog. Parsing and the database write in onProgressUpdate both happen off the UI
 * thread.
 */
public class DownloadData extends AsyncTask<Void,Void,Void> {
    public String dossierPclax ;
    private Cursor mCursor;
    private Context mContext;
    private StringBuilder dataxxz;
    private String classe,code,contact;
    private Data_eleves_pclax dataElevesPclax;
    private Data_maitre_pClax dataMaitrePClax;
    private String nom,prenoms,imei,identifiant;
    private String[] lignes;
    private ProgressDialog progressDialog;
    private ProgressDialog progressDialogx;
    private String cheminFichier;
    /**
     * Index of the line just parsed. onProgressUpdate checks it so that the header at index 0 is
     * never written.
     */
    private int evo;
    private String filename;
    //Entete du maîtres
    String code_iepp;
    /**
     * These fields hold columns 0 to 23 of the current line as text with the quotes removed. Each
     * data line overwrites them.
     */
    String code_ecole;
    String eva_classe;
    String eva_nomprenoms_v;
    String eva_sexe_v;
    String eva_age;
    String eva_lieu_v;
    String eva_date_v;
    String eva_photo_v;
    String nom_pere;
    String nom_mere;
    String eva_contact;
    String extrait_nais;
    String eva_matri_v;
    String eva_doublant;
    String scolarite_tot;
    String scolarite;
    String nationalite;
    String coges_avance;
    String coges_reste;
    String coges_ok;
    String infox1;
    String infox2;
    String infox3;
    private sonorisation sono;

    //Eva 1
    double eva1_expl_tex;
    /**
     * Each of the four evaluations has 13 subject marks, a total and an average stored as doubles,
     * plus a decision, an integer rank and a rank text. Together these are 18 consecutive columns
     * per evaluation.
     */
    double eva1_orthographe;
    double eva1_dessin;
    double eva1_eps;
    double eva1_chant;
    double eva1_eveil_mil;
    double eva1_mathematique;
    double eva1_graphisme;
    double eva1_edhc;
    double eva1_expr_ecrite;
    double eva1_lecture;
    double eva1_copie;
    double eva1_poesie;
    double eva1_total;
    double eva1_moy_1_v;
    String eva1_decision;
    int eva1_rang;
    String eva1_rang_t;
    double eva2_expl_tex;
    double eva2_orthographe;
    double eva2_dessin;
    double eva2_eps;
    double eva2_chant;
    double eva2_eveil_mil;
    double eva2_mathematique;
    double eva2_graphisme;
    double eva2_edhc;
    double eva2_expr_ecrite;
    double eva2_lecture;
    double eva2_copie;
    double eva2_poesie;
    double eva2_total;
    double eva2_moy_1_v;
    String eva2_decision;
    int eva2_rang;
    String eva2_rang_t;
    double eva3_expl_tex;
    double eva3_orthographe;
    double eva3_dessin;
    double eva3_eps;
    double eva3_chant;
    double eva3_eveil_mil;
    double eva3_mathematique;
    double eva3_graphisme;
    double eva3_edhc;
    double eva3_expr_ecrite;
    double eva3_lecture;
    double eva3_copie;
    double eva3_poesie;
    double eva3_total;
    double eva3_moy_1_v;
    String eva3_decision;
    int eva3_rang;
    String eva3_rang_t;
    double eva4_expl_tex;
    double eva4_orthographe;
    double eva4_dessin;
    double eva4_eps;
    double eva4_chant;
    double eva4_eveil_mil;
    double eva4_mathematique;
    double eva4_graphisme;
    double eva4_edhc;
    double eva4_expr_ecrite;
    double eva4_lecture;
    double eva4_copie;
    double eva4_poesie;
    double eva4_total;
    double eva4_moy_1_v;
    String eva4_decision;
    int eva4_rang;
    String eva4_rang_t;
    /**
     * These hold columns 96 to 98: the overall average, its rank and its decision.
     */
    double mgax;
    int rang_mga;
    String decision_mga;


    private FirebaseStorage storage;
    File filez;

    /**
     * The context is used for the ProgressDialog, the database helpers and the toast, so it must
     * be an Activity context for the dialog to show. file is the semicolon-separated file read in
     * onPreExecute.
     */
    public DownloadData(Context mainActivity, File file, String classePlutonClax, String codeEcole, String num) {
        this.mContext=mainActivity;
        this.classe=classePlutonClax;
        this.code=codeEcole;
        this.contact=num;
        this.filez=file;
    }

    @Override
    protected void onPreExecute() {
        // onPreExecute runs on the UI thread, so the helpers, the dialog and the whole file read
        // below all happen there before doInBackground starts.
        dataElevesPclax=new Data_eleves_pclax(mContext);
        dataMaitrePClax=new Data_maitre_pClax(mContext);
        mCursor=dataElevesPclax.pClax_liste(1);
        dataxxz=new StringBuilder();
        storage = FirebaseStorage.getInstance();

        sono=new sonorisation(mContext);
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setTitle("Synchronisation des données");
        progressDialog.setMessage("Merci de patienter...");
        // Only touches outside the dialog are blocked. setCancelable is not called, so the back
        // key can still close the dialog while the task keeps running.
        progressDialog.setCanceledOnTouchOutside(false);

        progressDialog.setProgress(0);
        progressDialog.show();
        evo=0;


        //LOAD FILE CSV
        FileInputStream fis = null;
        // If the file cannot be opened, the exception is only printed and fis stays null for the
        // reader below.
        try {
            fis = new FileInputStream(filez);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        InputStreamReader inputStreamReader = new InputStreamReader(fis, Charset.forName("UTF-8"));
        BufferedReader reader = new BufferedReader(inputStreamReader);
        // The first pass only counts lines, so that result can be sized exactly.
        int nbLignes = 0;
        try {
            while (reader.readLine() != null) {
                nbLignes++; } }
        catch (IOException e) { e.printStackTrace(); }
        // On se repositionne au début du fichier
        try {
            // Moves the underlying channel back to offset 0 and reuses the same reader for the
            // second pass.
            fis.getChannel().position(0); }
        catch (IOException e) {
            e.printStackTrace(); }
        // File line i lands in result[i], so the header is at index 0 and the data starts at index
        // 1.
        String[] result = new String[nbLignes];
        String line = "";
        int index = 0;
        try {
            while ((line = reader.readLine()) != null)  // Pendant que la ligne existe
            {
                result[index++] = line; }

        } catch (IOException e) {
            e.printStackTrace(); }
        //On envoi tout le contenu dans le tableau
        lignes=result;
    }

    @Override
    protected Void doInBackground(Void... voids) {
         // wait(200) requires holding this object's monitor, and the synchronized block supplies
         // it; without it wait throws IllegalMonitorStateException. Each line is paced at about
         // 200 ms, so a header plus 50 data lines takes roughly 10 seconds.
         synchronized (this) {
             int i = 0;
             while (i<lignes.length) {
            try {
                wait(200);

            String ligne=lignes[i];
            // A line without ';', and the first line, which is the header, leave the fields from
            // the previous line as they were, but still publish progress.
            if (i > 0 && ligne.contains(";")) {
                // A data line needs at least 99 fields (indexes 0 to 98). The limit -1 keeps
                // trailing empty fields. A line with fewer fields throws
                // ArrayIndexOutOfBoundsException, which the InterruptedException handler does
                // not catch.
                String[] elmt = ligne.split(";", -1);

                     // Each replace removes every double quote in the field, not only the outer
                     // ones, so "\"12,5\"" becomes 12,5 before any number parsing.
                     code_iepp=elmt[0].replace("\"", "");
                     code_ecole=elmt[1].replace("\"", "");
                     eva_classe=elmt[2].replace("\"", "");
                     eva_nomprenoms_v=elmt[3].replace("\"", "");
                     eva_sexe_v=elmt[4].replace("\"", "");
                     eva_age=elmt[5].replace("\"", "");
                     eva_lieu_v=elmt[6].replace("\"", "");
                     eva_date_v=elmt[7].replace("\"", "");
                     eva_photo_v=elmt[8].replace("\"", "");
                     nom_pere=elmt[9].replace("\"", "");
                     nom_mere=elmt[10].replace("\"", "");
                     eva_contact=elmt[11].replace("\"", "");
                     extrait_nais=elmt[12].replace("\"", "");
                     eva_matri_v=elmt[13].replace("\"", "");
                     eva_doublant=elmt[14].replace("\"", "");
                     scolarite_tot=elmt[15].replace("\"", "");
                     scolarite=elmt[16].replace("\"", "");
                     nationalite=elmt[17].replace("\"", "");
                     coges_avance=elmt[18].replace("\"", "");
                     coges_reste=elmt[19].replace("\"", "");
                     coges_ok=elmt[20].replace("\"", "");
                     infox1=elmt[21].replace("\"", "");
                     infox2=elmt[22].replace("\"", "");
                     infox3=elmt[23].replace("\"", "");

                     //Eva 1
                     eva1_expl_tex=notzz(elmt[24].replace("\"", ""));
                     // Evaluation n starts at column 24 + 18 × (n − 1): evaluation 2 at 42, 3 at
                     // 60 and 4 at 78. Within each block the file's subject order (text, eveil,
                     // written expression, spelling, ...) differs from the field declaration
                     // order.
                     eva1_eveil_mil=notzz(elmt[25].replace("\"", ""));
                     eva1_expr_ecrite=notzz(elmt[26].replace("\"", ""));
                     eva1_orthographe=notzz(elmt[27].replace("\"", ""));
                     eva1_mathematique=notzz(elmt[28].replace("\"", ""));
                     eva1_copie=notzz(elmt[29].replace("\"", ""));
                     eva1_lecture=notzz(elmt[30].replace("\"", ""));
                     eva1_dessin=notzz(elmt[31].replace("\"", ""));
                     eva1_graphisme=notzz(elmt[32].replace("\"", ""));
                     eva1_eps=notzz(elmt[33].replace("\"", ""));
                     eva1_edhc=notzz(elmt[34].replace("\"", ""));
                     eva1_chant=notzz(elmt[35].replace("\"", ""));
                     eva1_poesie=notzz(elmt[36].replace("\"", ""));
                     eva1_total=notzz(elmt[37].replace("\"", ""));
                     eva1_moy_1_v=notzz(elmt[38].replace("\"", ""));
                     // Decision and rank text stay as raw strings; only the numeric rank goes
                     // through notzx.
                     eva1_decision=elmt[39].replace("\"", "");
                     // notzx has no comma handling, so a rank written as 3,0 throws
                     // NumberFormatException. This loop catches only InterruptedException.
                     eva1_rang=notzx(elmt[40].replace("\"", ""));
                     eva1_rang_t=elmt[41].replace("\"", "");


                     //Eva 2
                     eva2_expl_tex=notzz(elmt[42].replace("\"", ""));
                     eva2_eveil_mil=notzz(elmt[43].replace("\"", ""));
                     eva2_expr_ecrite=notzz(elmt[44].replace("\"", ""));
                     eva2_orthographe=notzz(elmt[45].replace("\"", ""));
                     eva2_mathematique=notzz(elmt[46].replace("\"", ""));
                     eva2_copie=notzz(elmt[47].replace("\"", ""));
                     eva2_lecture=notzz(elmt[48].replace("\"", ""));
                     eva2_dessin=notzz(elmt[49].replace("\"", ""));
                     eva2_graphisme=notzz(elmt[50].replace("\"", ""));
                     eva2_eps=notzz(elmt[51].replace("\"", ""));
                     eva2_edhc=notzz(elmt[52].replace("\"", ""));
                     eva2_chant=notzz(elmt[53].replace("\"", ""));
                     eva2_poesie=notzz(elmt[54].replace("\"", ""));
                     eva2_total=notzz(elmt[55].replace("\"", ""));
                     eva2_moy_1_v=notzz(elmt[56].replace("\"", ""));
                     eva2_decision=elmt[57].replace("\"", "");
                     eva2_rang=notzx(elmt[58].replace("\"", ""));
                     eva2_rang_t=elmt[59].replace("\"", "");

                     //Eva 3
                     eva3_expl_tex=notzz(elmt[60].replace("\"", ""));
                     eva3_eveil_mil=notzz(elmt[61].replace("\"", ""));
                     eva3_expr_ecrite=notzz(elmt[62].replace("\"", ""));
                     eva3_orthographe=notzz(elmt[63].replace("\"", ""));
                     eva3_mathematique=notzz(elmt[64].replace("\"", ""));
                     eva3_copie=notzz(elmt[65].replace("\"", ""));
                     eva3_lecture=notzz(elmt[66].replace("\"", ""));
                     eva3_dessin=notzz(elmt[67].replace("\"", ""));
                     eva3_graphisme=notzz(elmt[68].replace("\"", ""));
                     eva3_eps=notzz(elmt[69].replace("\"", ""));
                     eva3_edhc=notzz(elmt[70].replace("\"", ""));
                     eva3_chant=notzz(elmt[71].replace("\"", ""));
                     eva3_poesie=notzz(elmt[72].replace("\"", ""));
                     eva3_total=notzz(elmt[73].replace("\"", ""));
                     eva3_moy_1_v=notzz(elmt[74].replace("\"", ""));
                     eva3_decision=elmt[75].replace("\"", "");
                     eva3_rang=notzx(elmt[76].replace("\"", ""));
                     eva3_rang_t=elmt[77].replace("\"", "");

                     //Eva 4
                     eva4_expl_tex=notzz(elmt[78].replace("\"", ""));
                     eva4_eveil_mil=notzz(elmt[79].replace("\"", ""));
                     eva4_expr_ecrite=notzz(elmt[80].replace("\"", ""));
                     eva4_orthographe=notzz(elmt[81].replace("\"", ""));
                     eva4_mathematique=notzz(elmt[82].replace("\"", ""));
                     eva4_copie=notzz(elmt[83].replace("\"", ""));
                     eva4_lecture=notzz(elmt[84].replace("\"", ""));
                     eva4_dessin=notzz(elmt[85].replace("\"", ""));
                     eva4_graphisme=notzz(elmt[86].replace("\"", ""));
                     eva4_eps=notzz(elmt[87].replace("\"", ""));
                     eva4_edhc=notzz(elmt[88].replace("\"", ""));
                     eva4_chant=notzz(elmt[89].replace("\"", ""));
                     eva4_poesie=notzz(elmt[90].replace("\"", ""));
                     eva4_total=notzz(elmt[91].replace("\"", ""));
                     eva4_moy_1_v=notzz(elmt[92].replace("\"", ""));
                     eva4_decision=elmt[93].replace("\"", "");
                     eva4_rang=notzx(elmt[94].replace("\"", ""));
                     eva4_rang_t=elmt[95].replace("\"", "");

                     //MGA
                     mgax=notzz(elmt[96].replace("\"", ""));
                     // Column 98 is the last one read; any columns after it are ignored.
                     rang_mga=notzx(elmt[97].replace("\"", ""));
                     decision_mga=elmt[98].replace("\"", "");

            }
             // onProgressUpdate is called on this thread, so it reads this line's fields before
             // the next line overwrites them.
             evo=i;
             //IMPORTATION DES DONNEES SUR LOCAL
                 onProgressUpdate();
                 // i++ sits inside the try, so an interrupted wait skips it and the same line is
                 // parsed again on the next pass.
                 i++;

        }catch(InterruptedException e){
                // The interrupt is only printed, and the loop continues.
                e.printStackTrace();
            }}
        return null;}}




    @Override
    protected void onProgressUpdate(Void... values) {
         // evo is 0 only for the header, which is never written. Every other line, including one
         // without ';', writes whatever the fields currently hold. The arguments follow the file's
         // column order, matching the parse above.
         if(evo > 0) {

             //Intégration des données individuelles
             dataElevesPclax.Transcription_dataX(code_iepp, code_ecole,eva_classe,eva_nomprenoms_v,eva_sexe_v,
                     eva_age,eva_lieu_v,eva_date_v,eva_photo_v,nom_pere,nom_mere,eva_contact,extrait_nais,
                     eva_matri_v,eva_doublant,scolarite_tot,scolarite,nationalite,coges_avance,coges_reste,coges_ok,

                     infox1,infox2,infox3,
                     eva1_expl_tex,eva1_eveil_mil,eva1_expr_ecrite,eva1_orthographe,eva1_mathematique,eva1_copie,eva1_lecture,eva1_dessin,eva1_graphisme,eva1_eps,eva1_edhc,
                     eva1_chant,eva1_poesie,eva1_total,eva1_moy_1_v,eva1_decision,eva1_rang,eva1_rang_t,

                     eva2_expl_tex,eva2_eveil_mil,eva2_expr_ecrite,eva2_orthographe,eva2_mathematique,eva2_copie,eva2_lecture,eva2_dessin,eva2_graphisme,eva2_eps,eva2_edhc,
                     eva2_chant,eva2_poesie,eva2_total,eva2_moy_1_v,eva2_decision,eva2_rang,eva2_rang_t,

                     eva3_expl_tex,eva3_eveil_mil,eva3_expr_ecrite,eva3_orthographe,eva3_mathematique,eva3_copie,eva3_lecture,eva3_dessin,eva3_graphisme,eva3_eps,eva3_edhc,
                     eva3_chant,eva3_poesie,eva3_total,eva3_moy_1_v,eva3_decision,eva3_rang,eva3_rang_t,

                     eva4_expl_tex,eva4_eveil_mil,eva4_expr_ecrite,eva4_orthographe,eva4_mathematique,eva4_copie,eva4_lecture,eva4_dessin,eva4_graphisme,eva4_eps,eva4_edhc,
                     eva4_chant,eva4_poesie,eva4_total,eva4_moy_1_v,eva4_decision,eva4_rang,eva4_rang_t,mgax,rang_mga,decision_mga);

         }
        }

    @Override
    protected void onPostExecute(Void aVoid) {
         // Runs on the UI thread and is reached only when doInBackground returns without throwing.
         progressDialog.dismiss();
        Toast.makeText(mContext, "Succès!!!", Toast.LENGTH_SHORT).show();
        sono.playHitSound();
    }

    /**
     * Empty, "null" and "aucune" count as 0. Otherwise a decimal comma becomes a point before
     * parsing, so "12,5" gives 12.5. Text such as "abs", or a value with both a thousands point
     * and a decimal comma, throws NumberFormatException.
     */
    private double notzz(String note){
        double valeure;
        if (note.equals("") || note.equals("null") || note.equals("aucune")){ valeure=0; } else {
            note=note.replace(",",".");
            valeure=Double.parseDouble(note);
        } return valeure; }

    /**
     * The same three placeholders map to 0, so a rank of 0 means none was given. Any other text
     * must be a plain integer: "3" gives 3, while "3.0" throws.
     */
    private int notzx(String note) {
        int valeure;
        if (note.equals("") || note.equals("null") || note.equals("aucune")) {
            valeure = 0;
        } else {
            valeure = Integer.parseInt(note);
        }
        return valeure;
    }
}
