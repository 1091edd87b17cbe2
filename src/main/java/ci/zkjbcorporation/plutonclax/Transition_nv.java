/*
 * Exports every pupil's identity and four terms of marks to a semicolon-separated
 * transcription.csv, then may pass that file to DownloadData. onPreExecute runs first on the UI
 * thread: it shows a spinner, opens each database helper and takes the pupil cursor.
 * doInBackground walks that cursor and loads each pupil's identity, term marks, totals, averages,
 * observations and MGA into shared instance fields. A direct onProgressUpdate call then turns
 * those fields into one CSV line. onPostExecute writes the buffer to the Pluton Clax folder,
 * starts the import when its two flags allow, and closes the dialog.
 */
package ci.zkjbcorporation.plutonclax;

import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Takes no parameters, publishes no progress values and returns nothing; all results travel
 * through the instance fields and csvBuffer, so one instance serves one run only.
 */
public class Transition_nv extends AsyncTask<Void, Void, Void> {
    /**
     * id_prins is the string form of id_princ, because the mark, total, average and observation
     * lookups take a string id while the existence checks take an int.
     */
    String age, classes, image, nom, prenoms, id_prins, classese;
    private Context mContext;
    private ProgressDialog progressDialog;
    /**
     * Evaluated once when the task is built; SaveFile and appeldownload both derive the same
     * transcription.csv path from it.
     */
    public String dossierPclax = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Pluton Clax";
    /**
     * rangz is never assigned here, so every rank column in the CSV holds 0.
     */
    int id_princ = 0, rangz;

    /**
     * Created empty in onPreExecute, filled with one line per pupil in doInBackground and written
     * out whole in onPostExecute.
     */
    private StringBuilder csvBuffer;
    /**
     * The four not_N_ex flags and mga_ex are re-read for each pupil and decide whether that term
     * or the MGA is loaded or left at its reset values.
     */
    boolean fino, mga_ex, not_1_ex, not_2_ex, not_3_ex, not_4_ex;
    String date_nais = "aucune", lieu_nais = "aucun", matri = "aucun", sexe = "aucun", contact = "01010101", auxx = "01010101", doublant = "aucun";
    /**
     * aux fills the placeholder columns of every CSV row and is not reassigned in this class.
     */
    String aux = "aucune";
    /**
     * notexz is never changed here, so the column after each term's subject marks is always 0.0.
     */
    double mgaScore = 0.0, notexz = 0.0;
    String mgaobs = "aucune";
    String nom_pren = "XY QW";

    String photoxc = "aucune";

    /**
     * Term 1 marks: the first ten are read from columns 1 to 10 of the term table, eps and edhc
     * from columns 1 and 2 of the extra table; the CSV writes chant_poesie after edhc, not after
     * graph as it is read.
     */
    double exploi_tex_1 = 0.0,
            eveil_m_1 = 0.0,
            expres_ecri_1 = 0.0,
            ortho_1 = 0.0,
            mathe_1 = 0.0,
            copie_1 = 0.0,
            lecture_1 = 0.0,
            dessin_1 = 0.0,
            graph_1 = 0.0,
            chant_poesie_1 = 0.0,
            eps_1 = 0.0,
            edhc_1 = 0.0,
            total_1 = 0.0,
            moyen_1 = 0.0;
    String obss_1 = "aucune";

    double exploi_tex_2 = 0.0,
            eveil_m_2 = 0.0,
            expres_ecri_2 = 0.0,
            ortho_2 = 0.0,
            mathe_2 = 0.0,
            copie_2 = 0.0,
            lecture_2 = 0.0,
            dessin_2 = 0.0,
            graph_2 = 0.0,
            chant_poesie_2 = 0.0,
            eps_2 = 0.0,
            edhc_2 = 0.0,
            total_2 = 0.0,
            moyen_2 = 0.0;
    String obss_2 = "aucune";

    double exploi_tex_3 = 0.0,
            eveil_m_3 = 0.0,
            expres_ecri_3 = 0.0,
            ortho_3 = 0.0,
            mathe_3 = 0.0,
            copie_3 = 0.0,
            lecture_3 = 0.0,
            dessin_3 = 0.0,
            graph_3 = 0.0,
            chant_poesie_3 = 0.0,
            eps_3 = 0.0,
            edhc_3 = 0.0,
            total_3 = 0.0,
            moyen_3 = 0.0;
    String obss_3 = "aucune";

    double exploi_tex_4 = 0.0,
            eveil_m_4 = 0.0,
            expres_ecri_4 = 0.0,
            ortho_4 = 0.0,
            mathe_4 = 0.0,
            copie_4 = 0.0,
            lecture_4 = 0.0,
            dessin_4 = 0.0,
            graph_4 = 0.0,
            chant_poesie_4 = 0.0,
            eps_4 = 0.0,
            edhc_4 = 0.0,
            total_4 = 0.0,
            moyen_4 = 0.0;
    String obss_4 = "aucune";

    /**
     * Opened in onPreExecute and closed at the end of doInBackground; it is read only on the
     * background thread.
     */
    private Cursor cursor_inf_elev;
    /**
     * One coordination helper per term supplies the existence check, total, average text and
     * observation for a pupil.
     */
    private Bbdata_coordo_eva_1 codo;
    private Bbdata_coordo_eva_2 codo2;
    private Bbdata_coordo_eva_3 codo3;
    private Bbdata_coordo_eva_4 codo4;
    private Bbdata_mga bbdata_mga;

    /**
     * One helper per term supplies the ten subject marks.
     */
    private Bdata_releve_1 Base_eva_1;
    private Bdata_releve_2 Base_eva_2;
    private Bdata_releve_3 Base_eva_3;
    private Bdata_releve_4 Base_eva_4;

    /**
     * One helper per term supplies the eps and edhc marks.
     */
    private Base_extra_1 base_extra_1;
    private Base_extra_2 base_extra_2;
    private Base_extra_3 base_extra_3;
    private Base_extra_4 base_extra_4;

    private DatabaseManager databaseManager;
    private Data_maitre_pClax dataMaitrePClax;
    private Data_eleves_pclax dataElevesPclax;
    private profil_maitre profil_maitre;
    private boolean contact_maitre;
    /**
     * Both flags are read on the UI thread in onPreExecute and only tested in onPostExecute to
     * decide whether appeldownload runs.
     */
    private boolean verrouillage;
    private boolean data_eleves_ult;

    /**
     * Only the context is kept; no database is touched until execute triggers onPreExecute.
     */
    public Transition_nv(Context context) {
        mContext = context;
    }

    @Override
    protected void onPreExecute() {
        // The spinner cannot be closed by touching outside it and stays up until onPostExecute
        // dismisses it.
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setTitle("TRANSCRIPTION");
        progressDialog.setMessage("Merci de patienter...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setProgress(0);
        progressDialog.show();

        // Every helper is built here on the UI thread, before doInBackground starts using them.
        dataElevesPclax = new Data_eleves_pclax(mContext);
        dataMaitrePClax = new Data_maitre_pClax(mContext);
        Base_eva_1 = new Bdata_releve_1(mContext);
        Base_eva_2 = new Bdata_releve_2(mContext);
        Base_eva_3 = new Bdata_releve_3(mContext);
        Base_eva_4 = new Bdata_releve_4(mContext);

        codo = new Bbdata_coordo_eva_1(mContext);
        codo2 = new Bbdata_coordo_eva_2(mContext);
        codo3 = new Bbdata_coordo_eva_3(mContext);
        codo4 = new Bbdata_coordo_eva_4(mContext);

        base_extra_1 = new Base_extra_1(mContext);
        base_extra_2 = new Base_extra_2(mContext);
        base_extra_3 = new Base_extra_3(mContext);
        base_extra_4 = new Base_extra_4(mContext);

        databaseManager = new DatabaseManager(mContext);
        bbdata_mga = new Bbdata_mga(mContext);
        profil_maitre = new profil_maitre(mContext);
        // Every migrated pupil is in the teacher's class.
        classese = profil_maitre.classTenue();

        fino = false;
        // A fresh buffer per run, so lines from an earlier export are never carried over.
        csvBuffer = new StringBuilder();

        verrouillage = dataElevesPclax.verrouille();
        data_eleves_ult = databaseManager.data_elevesUlt_exixt();
        // doInBackground walks these pupil rows and reads columns 0 to 10 by position, skipping
        // column 7. ID order numbers the new register as liste.db, whose IDs the first
        // generation's cards hand on.
        cursor_inf_elev = databaseManager.viewData_id();

    }

    @Override
    protected Void doInBackground(Void... voids) {
        // Holding this object's monitor is required for wait below; without it wait throws
        // IllegalMonitorStateException.
        synchronized (this) {
            // On an empty cursor moveToFirst leaves it after the last row, so the loop is skipped
            // and an empty file is written.
            cursor_inf_elev.moveToFirst();
            while (!cursor_inf_elev.isAfterLast()) {
                try {
                    // Pauses about 100 ms per pupil, so 40 pupils take at least 4 seconds; if
                    // interrupted, the catch skips the rest of this pupil, who then gets no CSV
                    // line.
                    this.wait(100);
                    // Each pupil starts with empty terms and MGA, so a term without a record
                    // does not keep the previous pupil's marks.
                    exploi_tex_1 = eveil_m_1 = expres_ecri_1 = ortho_1 = mathe_1 = copie_1 = lecture_1 = dessin_1 = graph_1 = chant_poesie_1 = eps_1 = edhc_1 = total_1 = moyen_1 = 0.0;
                    exploi_tex_2 = eveil_m_2 = expres_ecri_2 = ortho_2 = mathe_2 = copie_2 = lecture_2 = dessin_2 = graph_2 = chant_poesie_2 = eps_2 = edhc_2 = total_2 = moyen_2 = 0.0;
                    exploi_tex_3 = eveil_m_3 = expres_ecri_3 = ortho_3 = mathe_3 = copie_3 = lecture_3 = dessin_3 = graph_3 = chant_poesie_3 = eps_3 = edhc_3 = total_3 = moyen_3 = 0.0;
                    exploi_tex_4 = eveil_m_4 = expres_ecri_4 = ortho_4 = mathe_4 = copie_4 = lecture_4 = dessin_4 = graph_4 = chant_poesie_4 = eps_4 = edhc_4 = total_4 = moyen_4 = mgaScore = 0.0;
                    obss_1 = obss_2 = obss_3 = obss_4 = mgaobs = "aucune";
                    // Column 0 is the key used for every term and MGA lookup below.
                    id_princ = cursor_inf_elev.getInt(0);
                    Cursor cursor;
                    id_prins = String.valueOf(id_princ);
                    nom = cursor_inf_elev.getString(1);
                    prenoms = cursor_inf_elev.getString(2);
                    date_nais = cursor_inf_elev.getString(3);
                    lieu_nais = cursor_inf_elev.getString(4);
                    matri = cursor_inf_elev.getString(5);
                    sexe = cursor_inf_elev.getString(6);
                    contact = cursor_inf_elev.getString(8);
                    doublant = cursor_inf_elev.getString(9);
                    age = cursor_inf_elev.getString(10);


                    // Term 1 is loaded only when its coordination record exists; otherwise this
                    // pupil keeps the zeros and "aucune" set at the top of the loop.
                    not_1_ex = codo.note_1_exixt(id_princ);
                    if (not_1_ex) {
                        // The first row is read without checking moveToFirst, so a term-1 mark row
                        // must exist for this id whenever note_1_exixt is true.
                        cursor = Base_eva_1.Notes_eva_1_id(id_prins);
                        cursor.moveToFirst();
                        exploi_tex_1 = cursor.getDouble(1);
                        eveil_m_1 = cursor.getDouble(2);
                        expres_ecri_1 = cursor.getDouble(3);
                        ortho_1 = cursor.getDouble(4);
                        mathe_1 = cursor.getDouble(5);
                        copie_1 = cursor.getDouble(6);
                        lecture_1 = cursor.getDouble(7);
                        dessin_1 = cursor.getDouble(8);
                        graph_1 = cursor.getDouble(9);
                        chant_poesie_1 = cursor.getDouble(10);
                        cursor.close();

                        // The extra table is read the same way, keeping only eps from column 1 and
                        // edhc from column 2.
                        cursor = base_extra_1.Notes_extra_1_id(id_prins);
                        cursor.moveToFirst();
                        eps_1 = cursor.getDouble(1);
                        edhc_1 = cursor.getDouble(2);
                        cursor.close();


                        total_1 = codo.Total_eva_1_Id(id_prins);
                        String aa = codo.Moyen_eva_1_Id(id_prins);
                        obss_1 = codo.Obs_eva_1_Id(id_prins);
                        // The average arrives as text and may use a decimal comma: "12,5" becomes
                        // "12.5" and parses to 12.5; text that still fails to parse throws
                        // NumberFormatException, which the catch below does not handle.
                        aa = aa.replace(",", ".");
                        moyen_1 = Double.parseDouble(aa);

                    }
                    // Term 2 follows the term-1 steps with its own helpers and fields.
                    not_2_ex = codo2.note_2_exixt(id_princ);
                    if (not_2_ex) {
                        cursor = Base_eva_2.Notes_eva_2_id(id_prins);
                        cursor.moveToFirst();
                        exploi_tex_2 = cursor.getDouble(1);
                        eveil_m_2 = cursor.getDouble(2);
                        expres_ecri_2 = cursor.getDouble(3);
                        ortho_2 = cursor.getDouble(4);
                        mathe_2 = cursor.getDouble(5);
                        copie_2 = cursor.getDouble(6);
                        lecture_2 = cursor.getDouble(7);
                        dessin_2 = cursor.getDouble(8);
                        graph_2 = cursor.getDouble(9);
                        chant_poesie_2 = cursor.getDouble(10);
                        cursor.close();

                        cursor = base_extra_2.Notes_extra_2_id(id_prins);
                        cursor.moveToFirst();
                        eps_2 = cursor.getDouble(1);
                        edhc_2 = cursor.getDouble(2);
                        cursor.close();

                        total_2 = codo2.Total_eva_2_Id(id_prins);
                        String bb = codo2.Moyen_eva_2_Id(id_prins);
                        obss_2 = codo2.Obs_eva_2_Id(id_prins);

                        bb = bb.replace(",", ".");
                        moyen_2 = Double.parseDouble(bb);
                    }
                    // Term 3 follows the same steps as term 1.
                    not_3_ex = codo3.note_3_exixt(id_princ);
                    if (not_3_ex) {
                        cursor = Base_eva_3.Notes_eva_3_id(id_prins);
                        cursor.moveToFirst();
                        exploi_tex_3 = cursor.getDouble(1);
                        eveil_m_3 = cursor.getDouble(2);
                        expres_ecri_3 = cursor.getDouble(3);
                        ortho_3 = cursor.getDouble(4);
                        mathe_3 = cursor.getDouble(5);
                        copie_3 = cursor.getDouble(6);
                        lecture_3 = cursor.getDouble(7);
                        dessin_3 = cursor.getDouble(8);
                        graph_3 = cursor.getDouble(9);
                        chant_poesie_3 = cursor.getDouble(10);
                        cursor.close();

                        cursor = base_extra_3.Notes_extra_3_id(id_prins);
                        cursor.moveToFirst();
                        eps_3 = cursor.getDouble(1);
                        edhc_3 = cursor.getDouble(2);
                        cursor.close();



                        total_3 = codo3.Total_eva_3_Id(id_prins);
                        String cc = codo3.Moyen_eva_3_Id(id_prins);
                        obss_3 = codo3.Obs_eva_3_Id(id_prins);
                        cc = cc.replace(",", ".");
                        moyen_3 = Double.parseDouble(cc);
                    }

                    // Term 4 follows the same steps as term 1.
                    not_4_ex = codo4.note_4_exixt(id_princ);
                    if (not_4_ex) {
                        cursor = Base_eva_4.Notes_eva_4_id(id_prins);
                        cursor.moveToFirst();
                        exploi_tex_4 = cursor.getDouble(1);
                        eveil_m_4 = cursor.getDouble(2);
                        expres_ecri_4 = cursor.getDouble(3);
                        ortho_4 = cursor.getDouble(4);
                        mathe_4 = cursor.getDouble(5);
                        copie_4 = cursor.getDouble(6);
                        lecture_4 = cursor.getDouble(7);
                        dessin_4 = cursor.getDouble(8);
                        graph_4 = cursor.getDouble(9);
                        chant_poesie_4 = cursor.getDouble(10);
                        cursor.close();

                        cursor = base_extra_4.Notes_extra_4_id(id_prins);
                        cursor.moveToFirst();
                        eps_4 = cursor.getDouble(1);
                        edhc_4 = cursor.getDouble(2);
                        cursor.close();

                        total_4 = codo4.Total_eva_4_Id(id_prins);
                        String dd = codo4.Moyen_eva_4_Id(id_prins);
                        obss_4 = codo4.Obs_eva_4_Id(id_prins);
                        dd = dd.replace(",", ".");
                        moyen_4 = Double.parseDouble(dd);
                    }
                    // The MGA average is parsed with the same comma-to-dot step, and its
                    // observation is kept as text.
                    mga_ex = bbdata_mga.mga_exixt(id_princ);
                    if (mga_ex) {
                        String mg = bbdata_mga.Moyen_mga_Id(id_prins);
                        mg = mg.replace(",", ".");
                        mgaScore = Double.parseDouble(mg);
                        mgaobs = bbdata_mga.Obs_mga_Id(id_prins);
                    }

                    // No values are passed. onProgressUpdate is called on this thread, so it reads
                    // this pupil's fields set above before the next row overwrites them.
                    onProgressUpdate();

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Outside the try, so the cursor still advances after an interrupted wait and the
                // loop cannot repeat a row forever.
                cursor_inf_elev.moveToNext();
            }
            // Closed here once every row is read; the Void result is null.
            cursor_inf_elev.close();
            return null;
        }
    }

    @Override
    protected void onProgressUpdate(Void... values) {
        // String concatenation turns a null name column into the text "null".
        String fullName = nom + " " + prenoms;
        // Built by joining fields with no separator: nom "A", lieu_nais "B", sexe "M", age "9",
        // doublant "non", matri "X1" give "ABM9nonX1.webp".
        String photoName = nom + lieu_nais + sexe + age + doublant + matri + ".webp";
        // Each line starts with a newline, so the file opens with an empty line and has no header.
        // Each row has 99 quoted fields: 24 identity and aux fields, then for each term 17 fields
        // followed by an aux field, then MGA score, rank and observation. Doubles print in Java
        // form, so 12.5 stays "12.5" and an unloaded mark shows "0.0".
        String line = "\n\"" + aux + "\";\"" + aux + "\";\"" + classese + "\";\"" + fullName + "\";\"" + sexe + "\";\"" + age + "\";\"" + lieu_nais + "\";\"" + date_nais + "\";\"" + photoName + "\";\"" + aux + "\";\"" + aux + "\";\"" + contact + "\";\"" + aux + "\";\"" + matri + "\";\"" + doublant + "\";\"" + aux + "\";\"" + aux + "\";\"" + aux + "\";\"" + aux + "\";\"" + aux + "\";\"" + aux + "\";\"" + aux + "\";\"" + aux + "\";\"" + aux + "\";\"" + exploi_tex_1 + "\";\"" + eveil_m_1 + "\";\"" + expres_ecri_1 + "\";\"" + ortho_1 + "\";\"" + mathe_1 + "\";\"" + copie_1 + "\";\"" + lecture_1 + "\";\"" + dessin_1 + "\";\"" + graph_1 + "\";\"" + eps_1 + "\";\"" + edhc_1 + "\";\"" + chant_poesie_1 + "\";\"" + notexz + "\";\"" + total_1 + "\";\"" + moyen_1 + "\";\"" + obss_1 + "\";\"" + rangz + "\";\""
        + aux + "\";\"" + exploi_tex_2 + "\";\"" + eveil_m_2 + "\";\"" + expres_ecri_2 + "\";\"" + ortho_2 + "\";\"" + mathe_2 + "\";\"" + copie_2 + "\";\"" + lecture_2 + "\";\"" + dessin_2 + "\";\"" + graph_2 + "\";\"" + eps_2 + "\";\"" + edhc_2 + "\";\"" + chant_poesie_2 + "\";\"" + notexz + "\";\"" + total_2 + "\";\"" + moyen_2 + "\";\"" + obss_2 + "\";\"" + rangz + "\";\"" + aux + "\";\"" + exploi_tex_3 + "\";\"" + eveil_m_3 + "\";\"" + expres_ecri_3 + "\";\"" + ortho_3 + "\";\"" + mathe_3 + "\";\"" + copie_3 + "\";\"" + lecture_3 + "\";\"" + dessin_3 + "\";\"" + graph_3 + "\";\"" + eps_3 + "\";\"" + edhc_3 + "\";\"" + chant_poesie_3 + "\";\"" + notexz + "\";\"" + total_3 + "\";\"" + moyen_3 + "\";\"" + obss_3 + "\";\"" + rangz + "\";\"" + aux + "\";\"" + exploi_tex_4 + "\";\"" + eveil_m_4 + "\";\"" + expres_ecri_4 + "\";\"" + ortho_4 + "\";\"" + mathe_4 + "\";\"" + copie_4 + "\";\"" + lecture_4 + "\";\"" + dessin_4 + "\";\"" + graph_4 + "\";\"" + eps_4 + "\";\"" + edhc_4 + "\";\"" + chant_poesie_4 + "\";\"" + notexz + "\";\"" + total_4 + "\";\"" + moyen_4 + "\";\"" + obss_4 + "\";\"" + rangz + "\";\"" + aux + "\";\"" + mgaScore + "\";\"" + rangz + "\";\"" + mgaobs + "\";";
        csvBuffer.append(line);

    }

    @Override
    protected void onPostExecute(Void aVoid) {
        // The file must be written before appeldownload, which only looks for it on disk.
        SaveFile(csvBuffer);
        // The import starts only when the data_elevesUlt data exists and the pupil data is not
        // locked; otherwise only the CSV is left behind.
        if (data_eleves_ult && !verrouillage) {

            appeldownload();

        }
        // The dialog is closed and the toast shown whatever the save or import outcome was.
        progressDialog.dismiss();
        Toast.makeText(mContext, "Transcription I !", Toast.LENGTH_SHORT).show();
    }

    /**
     * Overwrites transcription.csv with the whole buffer, encoded in the platform default charset.
     * A missing folder raises FileNotFoundException, which is shown as a toast; after other write
     * errors the partly written file is removed, so appeldownload imports nothing.
     */
    private void SaveFile(StringBuilder Donnees) {
        File save = new File(dossierPclax, "transcription.csv");

        try {
            FileOutputStream fos = new FileOutputStream(save);
            try {
                fos.write(Donnees.toString().getBytes());
            } finally {
                // Closing in finally releases the stream even when write fails; an error from
                // close itself falls into the IOException branch and removes the file.
                fos.close();
            }
            Log.d("SAVEFILE", "SUCCESSFULL");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(mContext, "Erreur de syn:" + e, Toast.LENGTH_SHORT).show();
            Log.d("SAVEFILE", "MSG" + e);
        } catch (IOException e) {
            e.printStackTrace();
            save.delete();
            Log.d("SAVEFILE", "MSG" + e);
        }
    }
    /**
     * Hands transcription.csv to a DownloadData task with fixed extra arguments, or warns by toast
     * when the file is absent.
     */
    public void appeldownload() {
        String path = dossierPclax + "/transcription.csv";
        File file = new File(path);

        // The file is absent when SaveFile deleted it after a write error or could not create it.
        if (file.exists()) {
            file = new File(path);
            DownloadData downloadData = new DownloadData(mContext, file, "", "aucun", "01010101");
            downloadData.execute();
        } else {
            Toast.makeText(mContext, "Données corrompues!!!", Toast.LENGTH_SHORT).show();
        }
    }

}
