/*
 * Turns the rows of one query into a quoted, semicolon-separated text file and sends it to
 * Firebase Storage under a path built from the contact and code values. As an AsyncTask,
 * onPreExecute opens the cursor, shows a spinner and creates the buffer and storage handle.
 * doInBackground then copies each row into the instance fields, and onProgressUpdate turns those
 * fields into one text line. onPostExecute writes the whole buffer to disk and, only if the file
 * then exists, calls Uplozx to start the upload. The row fields hold one row at a time, so each
 * line must be built before the next row is read. The File passed as filez is deleted once the
 * upload finishes, whether it succeeded or failed.
 */
package ci.zkjbcorporation.plutonclax;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.UploadTask;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Exports the rows returned by pClax_liste(1) as a semicolon-separated file under dossierPclax,
 * then uploads that file to Firebase Storage. onPreExecute and onPostExecute run on the UI thread;
 * doInBackground and the onProgressUpdate it calls for each row run on a worker thread, so each row
 * passes through the fields below.
 */
public class UploadData extends AsyncTask<Void, Void, Void> {
    /**
     * Created in onPreExecute and used once there to open mCursor with pClax_liste(1).
     */
    private Data_eleves_pclax dataElevesPclax;
    /**
     * Created alongside dataElevesPclax in onPreExecute.
     */
    private Data_maitre_pClax dataMaitrePClax;
    /**
     * Opened on the UI thread in onPreExecute, then walked and closed on the worker thread in
     * doInBackground, so it must not be touched after doInBackground returns.
     */
    private Cursor mCursor;
    /**
     * Grows by one line per cursor row during doInBackground and is written to disk as a whole in
     * onPostExecute; it is created in onPreExecute, which runs before either of them.
     */
    private StringBuilder csvContent;
    private Context mContext;
    private String code;
    private String imei;
    private String identifiant;
    private String prenoms;
    private String nom;
    /**
     * Full local path, dossierPclax + "/" + filename, set in onPostExecute before Uplozx reads it
     * to build the upload Uri, so Uplozx must not run before onPostExecute has set it.
     */
    private String cheminFichier;
    private String classe;
    /**
     * Spinner shown during the export; onPostExecute dismisses it on both branches before the
     * upload spinner appears.
     */
    private ProgressDialog progressDialog;
    /**
     * Taken from FirebaseStorage.getInstance() in onPreExecute; Uplozx uses its root reference for
     * the upload.
     */
    private FirebaseStorage storage;
    /**
     * Local file name only; the uploaded object always gets the fixed name pclaxupdatedata.csv,
     * whatever this holds.
     */
    private String filename;
    /**
     * First segment of the remote path built in Uplozx, followed by code.
     */
    private String contact;
    /**
     * Second spinner, shown for the duration of the upload and dismissed by both the success and
     * failure listeners.
     */
    private ProgressDialog progressDialogx;
    /**
     * Directory the export is written into; SaveFile does not create it, so it must already exist
     * and be writable or the save fails with FileNotFoundException.
     */
    public String dossierPclax;

    /**
     * Deleted after the upload completes, in both the success and failure listeners, and only if
     * it exists at that moment.
     */
    File filez;

    /**
     * Only stores the arguments; no query, file or dialog work happens until the task is executed.
     * The context is used to build ProgressDialogs and toasts, so it must be one that can show a
     * dialog.
     */
    public UploadData(Context context, String code, String contact, String filename, String dossierPclax, File filez) {
        this.mContext = context;
        this.code = code;
        this.contact = contact;
        this.filename = filename;
        this.dossierPclax = dossierPclax;
        this.filez = filez;
    }

    /**
     * Column names looked up by name through getColumnIndex, so the order of columns in the query
     * result does not matter, only that each name matches exactly; COL_1 is declared but the loop
     * starts reading at COL_2.
     */
    private static final String COL_1 = "ID";
    private static final String COL_2 = "code_iepp";
    private static final String COL_3 = "code_ecole";
    private static final String COL_4 = "classe_classe";
    private static final String COL_5 = "nomprenoms_eleve";
    private static final String COL_6 = "sexe";
    private static final String COL_7 = "age";
    private static final String COL_8 = "lieu_naissance";
    private static final String COL_9 = "date_naissance";
    private static final String COL_10 = "photo";
    private static final String COL_11 = "nom_pere";
    private static final String COL_12 = "nom_mere";
    private static final String COL_13 = "contact";
    private static final String COL_14 = "extrait_naissance";
    private static final String COL_15 = "matricule";
    private static final String COL_16 = "doublant";
    private static final String COL_17 = "nombre_sco_tot";
    private static final String COL_18 = "nombre_sco_clas";
    private static final String COL_19 = "nationalite";
    private static final String COL_20 = "coges_avance";
    private static final String COL_21 = "coges_reste";
    private static final String COL_22 = "coges_ok";
    private static final String COL_23 = "infox_1";
    private static final String COL_24 = "infox_2";
    private static final String COL_25 = "infox_3";
    private static final String COL_26 = "eva1_expl_tex";
    private static final String COL_27 = "eva1_eveil_mil";
    private static final String COL_28 = "eva1_expr_ecrite";
    private static final String COL_29 = "eva1_orthographe";
    private static final String COL_30 = "eva1_mathematique";
    private static final String COL_31 = "eva1_copie";
    private static final String COL_32 = "eva1_lecture";
    private static final String COL_33 = "eva1_dessin";
    private static final String COL_34 = "eva1_graphisme";
    private static final String COL_35 = "eva1_eps";
    private static final String COL_36 = "eva1_edhc";
    private static final String COL_37 = "eva1_chant";
    private static final String COL_38 = "eva1_poesie";
    private static final String COL_39 = "eva1_total";
    private static final String COL_40 = "eva1_moy";
    private static final String COL_41 = "eva1_decision";
    private static final String COL_42 = "eva1_rang";
    private static final String COL_43 = "eva1_rang_t";
    private static final String COL_44 = "eva2_expl_tex";
    private static final String COL_45 = "eva2_eveil_mil";
    private static final String COL_46 = "eva2_expr_ecrite";
    private static final String COL_47 = "eva2_orthographe";
    private static final String COL_48 = "eva2_mathematique";
    private static final String COL_49 = "eva2_copie";
    private static final String COL_50 = "eva2_lecture";
    private static final String COL_51 = "eva2_dessin";
    private static final String COL_52 = "eva2_graphisme";
    private static final String COL_53 = "eva2_eps";
    private static final String COL_54 = "eva2_edhc";
    private static final String COL_55 = "eva2_chant";
    private static final String COL_56 = "eva2_poesie";
    private static final String COL_57 = "eva2_total";
    private static final String COL_58 = "eva2_moy";
    private static final String COL_59 = "eva2_decision";
    private static final String COL_60 = "eva2_rang";
    private static final String COL_61 = "eva2_rang_t";
    private static final String COL_62 = "eva3_expl_tex";
    private static final String COL_63 = "eva3_eveil_mil";
    private static final String COL_64 = "eva3_expr_ecrite";
    private static final String COL_65 = "eva3_orthographe";
    private static final String COL_66 = "eva3_mathematique";
    private static final String COL_67 = "eva3_copie";
    private static final String COL_68 = "eva3_lecture";
    private static final String COL_69 = "eva3_dessin";
    private static final String COL_70 = "eva3_graphisme";
    private static final String COL_71 = "eva3_eps";
    private static final String COL_72 = "eva3_edhc";
    private static final String COL_73 = "eva3_chant";
    private static final String COL_74 = "eva3_poesie";
    private static final String COL_75 = "eva3_total";
    private static final String COL_76 = "eva3_moy";
    private static final String COL_77 = "eva3_decision";
    private static final String COL_78 = "eva3_rang";
    private static final String COL_79 = "eva3_rang_t";
    private static final String COL_80 = "eva4_expl_tex";
    private static final String COL_81 = "eva4_eveil_mil";
    private static final String COL_82 = "eva4_expr_ecrite";
    private static final String COL_83 = "eva4_orthographe";
    private static final String COL_84 = "eva4_mathematique";
    private static final String COL_85 = "eva4_copie";
    private static final String COL_86 = "eva4_lecture";
    private static final String COL_87 = "eva4_dessin";
    private static final String COL_88 = "eva4_graphisme";
    private static final String COL_89 = "eva4_eps";
    private static final String COL_90 = "eva4_edhc";
    private static final String COL_91 = "eva4_chant";
    private static final String COL_92 = "eva4_poesie";
    private static final String COL_93 = "eva4_total";
    private static final String COL_94 = "eva4_moy";
    private static final String COL_95 = "eva4_decision";
    private static final String COL_96 = "eva4_rang";
    /**
     * Read into eva4_rang_t; since lookup is by exact name, this text must match the table's
     * column for that value.
     */
    private static final String COL_97 = "eva4_rang_1";
    private static final String COL_98 = "mga";
    private static final String COL_99 = "mga_rang";
    private static final String COL_100 = "mga_rang_t";

    /**
     * Scratch fields for the current cursor row: doInBackground overwrites all of them on each
     * iteration and onProgressUpdate reads them straight away, so they only ever hold one row.
     */
    String code_iepp;
    String code_ecole;
    String eva_classe;
    String eva_nomprenoms_v;
    String eva_sexe_v;
    String eva_age;
    String eva_date_v;
    String eva_lieu_v;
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
    String coges_ok;
    String coges_reste;

    String infox1;
    String infox2;
    String infox3;

    /**
     * Marks are read as doubles and written with Java's default double formatting, so a stored 14
     * becomes "14.0" and 12.5 becomes "12.5" in the file.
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
    double eva1_moy_1_v;
    String eva1_decision;
    /**
     * Ranks are read as ints, so a rank of 3 is written as "3" with no decimal part.
     */
    int eva1_rang;
    String eva1_rang_t;

    double eva2_expl_tex;
    double eva2_eveil_mil;
    double eva2_expr_ecrite;
    double eva2_orthographe;
    double eva2_mathematique;
    double eva2_copie;
    double eva2_lecture;
    double eva2_dessin;
    double eva2_graphisme;
    double eva2_eps;
    double eva2_edhc;
    double eva2_chant;
    double eva2_poesie;
    double eva2_total;
    double eva2_moy_1_v;
    String eva2_decision;
    int eva2_rang;
    String eva2_rang_t;

    double eva3_expl_tex;
    double eva3_eveil_mil;
    double eva3_expr_ecrite;
    double eva3_orthographe;
    double eva3_mathematique;
    double eva3_copie;
    double eva3_lecture;
    double eva3_dessin;
    double eva3_graphisme;
    double eva3_eps;
    double eva3_edhc;
    double eva3_chant;
    double eva3_poesie;
    double eva3_total;
    double eva3_moy_1_v;
    String eva3_decision;
    int eva3_rang;
    String eva3_rang_t;

    double eva4_expl_tex;
    double eva4_eveil_mil;
    double eva4_expr_ecrite;
    double eva4_orthographe;
    double eva4_mathematique;
    double eva4_copie;
    double eva4_lecture;
    double eva4_dessin;
    double eva4_graphisme;
    double eva4_eps;
    double eva4_edhc;
    double eva4_chant;
    double eva4_poesie;
    double eva4_total;
    double eva4_moy_1_v;
    String eva4_decision;
    int eva4_rang;
    String eva4_rang_t;

    /**
     * Overall average, rank and the value from mga_rang_t, which form the last three fields of
     * each line.
     */
    double mgax;
    int rang_mga;
    String decision_mga;

    /**
     * Runs on the UI thread before doInBackground, so everything doInBackground and onPostExecute
     * rely on (buffer, storage handle, cursor, dialog) is created here first.
     */
    @Override
    protected void onPreExecute() {
        dataElevesPclax = new Data_eleves_pclax(mContext);
        dataMaitrePClax = new Data_maitre_pClax(mContext);

        // A new buffer per execution, so running a fresh UploadData never carries lines over from
        // an earlier export.
        csvContent = new StringBuilder();

        storage = FirebaseStorage.getInstance();
        // The dialog cannot be dismissed by touching outside it, so it stays up until
        // onPostExecute dismisses it.
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setTitle("Synchronisation des données");
        progressDialog.setMessage("Merci de patienter...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setProgress(0);
        progressDialog.show();

        // The query runs here on the UI thread; only iterating the rows happens in the background.
        mCursor = dataElevesPclax.pClax_liste(1);

    }


    /**
     * Walks every cursor row and copies its columns into the fields. onProgressUpdate then appends
     * them as one line.
     */
    @Override
    protected Void doInBackground(Void... voids) {
        // Holding this object's monitor is required for the wait call below; calling wait without
        // it throws IllegalMonitorStateException.
        synchronized (this) {
            // On an empty result moveToFirst leaves the cursor after the last row, the loop body
            // never runs, csvContent stays empty, and onPostExecute writes and uploads a zero-byte
            // file.
            mCursor.moveToFirst();
            while (!mCursor.isAfterLast()) {
                try {
                    // Sleeps up to 100 ms per row and releases the monitor meanwhile, so 300 rows
                    // take at least 30 seconds.
                    this.wait(100);
                    // Each getColumnIndex call looks the column up by name again for every row.
                    code_iepp = mCursor.getString(mCursor.getColumnIndex(COL_2));
                    code_ecole = mCursor.getString(mCursor.getColumnIndex(COL_3));
                    eva_classe = mCursor.getString(mCursor.getColumnIndex(COL_4));
                    eva_nomprenoms_v = mCursor.getString(mCursor.getColumnIndex(COL_5));
                    eva_sexe_v = mCursor.getString(mCursor.getColumnIndex(COL_6));
                    eva_age = mCursor.getString(mCursor.getColumnIndex(COL_7));
                    eva_lieu_v = mCursor.getString(mCursor.getColumnIndex(COL_8));
                    eva_date_v = mCursor.getString(mCursor.getColumnIndex(COL_9));
                    eva_photo_v = mCursor.getString(mCursor.getColumnIndex(COL_10));
                    nom_pere = mCursor.getString(mCursor.getColumnIndex(COL_11));
                    nom_mere = mCursor.getString(mCursor.getColumnIndex(COL_12));
                    eva_contact = mCursor.getString(mCursor.getColumnIndex(COL_13));
                    extrait_nais = mCursor.getString(mCursor.getColumnIndex(COL_14));
                    eva_matri_v = mCursor.getString(mCursor.getColumnIndex(COL_15));
                    eva_doublant = mCursor.getString(mCursor.getColumnIndex(COL_16));
                    scolarite_tot = mCursor.getString(mCursor.getColumnIndex(COL_17));
                    scolarite = mCursor.getString(mCursor.getColumnIndex(COL_18));
                    nationalite = mCursor.getString(mCursor.getColumnIndex(COL_19));
                    coges_avance = mCursor.getString(mCursor.getColumnIndex(COL_20));
                    coges_reste = mCursor.getString(mCursor.getColumnIndex(COL_21));
                    coges_ok = mCursor.getString(mCursor.getColumnIndex(COL_22));
                    infox1 = mCursor.getString(mCursor.getColumnIndex(COL_23));
                    infox2 = mCursor.getString(mCursor.getColumnIndex(COL_24));
                    infox3 = mCursor.getString(mCursor.getColumnIndex(COL_25));

                    // The first block of marks, read with getDouble; the eva2 to eva4 blocks below
                    // follow the same pattern with their own column constants.
                    eva1_expl_tex = mCursor.getDouble(mCursor.getColumnIndex(COL_26));
                    eva1_eveil_mil = mCursor.getDouble(mCursor.getColumnIndex(COL_27));
                    eva1_expr_ecrite = mCursor.getDouble(mCursor.getColumnIndex(COL_28));
                    eva1_orthographe = mCursor.getDouble(mCursor.getColumnIndex(COL_29));
                    eva1_mathematique = mCursor.getDouble(mCursor.getColumnIndex(COL_30));
                    eva1_copie = mCursor.getDouble(mCursor.getColumnIndex(COL_31));
                    eva1_lecture = mCursor.getDouble(mCursor.getColumnIndex(COL_32));
                    eva1_dessin = mCursor.getDouble(mCursor.getColumnIndex(COL_33));
                    eva1_graphisme = mCursor.getDouble(mCursor.getColumnIndex(COL_34));
                    eva1_eps = mCursor.getDouble(mCursor.getColumnIndex(COL_35));
                    eva1_edhc = mCursor.getDouble(mCursor.getColumnIndex(COL_36));
                    eva1_chant = mCursor.getDouble(mCursor.getColumnIndex(COL_37));
                    eva1_poesie = mCursor.getDouble(mCursor.getColumnIndex(COL_38));
                    eva1_total = mCursor.getDouble(mCursor.getColumnIndex(COL_39));
                    eva1_moy_1_v = mCursor.getDouble(mCursor.getColumnIndex(COL_40));
                    eva1_decision = mCursor.getString(mCursor.getColumnIndex(COL_41));
                    eva1_rang = mCursor.getInt(mCursor.getColumnIndex(COL_42));
                    eva1_rang_t = mCursor.getString(mCursor.getColumnIndex(COL_43));

                    eva2_expl_tex = mCursor.getDouble(mCursor.getColumnIndex(COL_44));
                    eva2_eveil_mil = mCursor.getDouble(mCursor.getColumnIndex(COL_45));
                    eva2_expr_ecrite = mCursor.getDouble(mCursor.getColumnIndex(COL_46));
                    eva2_orthographe = mCursor.getDouble(mCursor.getColumnIndex(COL_47));
                    eva2_mathematique = mCursor.getDouble(mCursor.getColumnIndex(COL_48));
                    eva2_copie = mCursor.getDouble(mCursor.getColumnIndex(COL_49));
                    eva2_lecture = mCursor.getDouble(mCursor.getColumnIndex(COL_50));
                    eva2_dessin = mCursor.getDouble(mCursor.getColumnIndex(COL_51));
                    eva2_graphisme = mCursor.getDouble(mCursor.getColumnIndex(COL_52));
                    eva2_eps = mCursor.getDouble(mCursor.getColumnIndex(COL_53));
                    eva2_edhc = mCursor.getDouble(mCursor.getColumnIndex(COL_54));
                    eva2_chant = mCursor.getDouble(mCursor.getColumnIndex(COL_55));
                    eva2_poesie = mCursor.getDouble(mCursor.getColumnIndex(COL_56));
                    eva2_total = mCursor.getDouble(mCursor.getColumnIndex(COL_57));
                    // Rank, rank text, decision and average are read here in a different order
                    // from their columns, which has no effect: the output order is fixed by the
                    // concatenation in onProgressUpdate.
                    eva2_rang = mCursor.getInt(mCursor.getColumnIndex(COL_60));
                    eva2_rang_t = mCursor.getString(mCursor.getColumnIndex(COL_61));
                    eva2_decision = mCursor.getString(mCursor.getColumnIndex(COL_59));
                    eva2_moy_1_v = mCursor.getDouble(mCursor.getColumnIndex(COL_58));

                    eva3_expl_tex = mCursor.getDouble(mCursor.getColumnIndex(COL_62));
                    eva3_eveil_mil = mCursor.getDouble(mCursor.getColumnIndex(COL_63));
                    eva3_expr_ecrite = mCursor.getDouble(mCursor.getColumnIndex(COL_64));
                    eva3_orthographe = mCursor.getDouble(mCursor.getColumnIndex(COL_65));
                    eva3_mathematique = mCursor.getDouble(mCursor.getColumnIndex(COL_66));
                    eva3_copie = mCursor.getDouble(mCursor.getColumnIndex(COL_67));
                    eva3_lecture = mCursor.getDouble(mCursor.getColumnIndex(COL_68));
                    eva3_dessin = mCursor.getDouble(mCursor.getColumnIndex(COL_69));
                    eva3_graphisme = mCursor.getDouble(mCursor.getColumnIndex(COL_70));
                    eva3_eps = mCursor.getDouble(mCursor.getColumnIndex(COL_71));
                    eva3_edhc = mCursor.getDouble(mCursor.getColumnIndex(COL_72));
                    eva3_chant = mCursor.getDouble(mCursor.getColumnIndex(COL_73));
                    eva3_poesie = mCursor.getDouble(mCursor.getColumnIndex(COL_74));
                    eva3_total = mCursor.getDouble(mCursor.getColumnIndex(COL_75));
                    eva3_rang = mCursor.getInt(mCursor.getColumnIndex(COL_78));
                    eva3_rang_t = mCursor.getString(mCursor.getColumnIndex(COL_79));
                    eva3_decision = mCursor.getString(mCursor.getColumnIndex(COL_77));
                    eva3_moy_1_v = mCursor.getDouble(mCursor.getColumnIndex(COL_76));

                    eva4_expl_tex = mCursor.getDouble(mCursor.getColumnIndex(COL_80));
                    eva4_eveil_mil = mCursor.getDouble(mCursor.getColumnIndex(COL_81));
                    eva4_expr_ecrite = mCursor.getDouble(mCursor.getColumnIndex(COL_82));
                    eva4_orthographe = mCursor.getDouble(mCursor.getColumnIndex(COL_83));
                    eva4_mathematique = mCursor.getDouble(mCursor.getColumnIndex(COL_84));
                    eva4_copie = mCursor.getDouble(mCursor.getColumnIndex(COL_85));
                    eva4_lecture = mCursor.getDouble(mCursor.getColumnIndex(COL_86));
                    eva4_dessin = mCursor.getDouble(mCursor.getColumnIndex(COL_87));
                    eva4_graphisme = mCursor.getDouble(mCursor.getColumnIndex(COL_88));
                    eva4_eps = mCursor.getDouble(mCursor.getColumnIndex(COL_89));
                    eva4_edhc = mCursor.getDouble(mCursor.getColumnIndex(COL_90));
                    eva4_chant = mCursor.getDouble(mCursor.getColumnIndex(COL_91));
                    eva4_poesie = mCursor.getDouble(mCursor.getColumnIndex(COL_92));
                    eva4_total = mCursor.getDouble(mCursor.getColumnIndex(COL_93));
                    eva4_rang = mCursor.getInt(mCursor.getColumnIndex(COL_96));
                    eva4_rang_t = mCursor.getString(mCursor.getColumnIndex(COL_97));
                    eva4_decision = mCursor.getString(mCursor.getColumnIndex(COL_95));
                    eva4_moy_1_v = mCursor.getDouble(mCursor.getColumnIndex(COL_94));

                    // Last three columns of the row, ending the 99 values copied per row (COL_2
                    // through COL_100).
                    mgax = mCursor.getDouble(mCursor.getColumnIndex(COL_98));
                    rang_mga = mCursor.getInt(mCursor.getColumnIndex(COL_99));
                    decision_mga = mCursor.getString(mCursor.getColumnIndex(COL_100));

                    // Carries no values. onProgressUpdate is called on this thread, so it reads
                    // this row's fields before the next row overwrites them.
                    onProgressUpdate();
                } catch (InterruptedException e) {
                    // An interrupted wait throws before any column of this row is read and before
                    // onProgressUpdate runs, so that row adds no line to the file; the loop still
                    // advances to the next row.
                    e.printStackTrace();
                }
                // Advances in both the normal and the interrupted case, so the loop always makes
                // progress and ends once the cursor passes its last row.
                mCursor.moveToNext();
            }
            // Closed only when the loop finishes normally; any exception other than
            // InterruptedException leaves this method before this line.
            mCursor.close();
            return null;
        }
    }

    /**
     * Builds the text for the row currently held in the fields and appends it to csvContent; it
     * has no other output.
     */
    @Override
    protected void onProgressUpdate(Void... values) {
        // Each line starts with a newline, so the file begins with an empty line and has no header
        // row; every one of the 99 values is wrapped in double quotes and followed by a semicolon,
        // including the last. A row with code_iepp "A1", eva1_rang 3 and mgax 12.5 gives a line
        // like "A1";...;"3";...;"12.5";... and a null string column is written as "null" by string
        // concatenation.
        String data = "\n"
                + "\"" + code_iepp + "\";"
                + "\"" + code_ecole + "\";"
                + "\"" + eva_classe + "\";"
                + "\"" + eva_nomprenoms_v + "\";"
                + "\"" + eva_sexe_v + "\";"
                + "\"" + eva_age + "\";"
                + "\"" + eva_lieu_v + "\";"
                + "\"" + eva_date_v + "\";"
                + "\"" + eva_photo_v + "\";"
                + "\"" + nom_pere + "\";"
                + "\"" + nom_mere + "\";"
                + "\"" + eva_contact + "\";"
                + "\"" + extrait_nais + "\";"
                + "\"" + eva_matri_v + "\";"
                + "\"" + eva_doublant + "\";"
                + "\"" + scolarite_tot + "\";"
                + "\"" + scolarite + "\";"
                + "\"" + nationalite + "\";"
                + "\"" + coges_avance + "\";"
                + "\"" + coges_reste + "\";"
                + "\"" + coges_ok + "\";"
                + "\"" + infox1 + "\";"
                + "\"" + infox2 + "\";"
                + "\"" + infox3 + "\";"
                + "\"" + eva1_expl_tex + "\";"
                + "\"" + eva1_eveil_mil + "\";"
                + "\"" + eva1_expr_ecrite + "\";"
                + "\"" + eva1_orthographe + "\";"
                + "\"" + eva1_mathematique + "\";"
                + "\"" + eva1_copie + "\";"
                + "\"" + eva1_lecture + "\";"
                + "\"" + eva1_dessin + "\";"
                + "\"" + eva1_graphisme + "\";"
                + "\"" + eva1_eps + "\";"
                + "\"" + eva1_edhc + "\";"
                + "\"" + eva1_chant + "\";"
                + "\"" + eva1_poesie + "\";"
                + "\"" + eva1_total + "\";"
                + "\"" + eva1_moy_1_v + "\";"
                + "\"" + eva1_decision + "\";"
                + "\"" + eva1_rang + "\";"
                + "\"" + eva1_rang_t + "\";"
                + "\"" + eva2_expl_tex + "\";"
                + "\"" + eva2_eveil_mil + "\";"
                + "\"" + eva2_expr_ecrite + "\";"
                + "\"" + eva2_orthographe + "\";"
                + "\"" + eva2_mathematique + "\";"
                + "\"" + eva2_copie + "\";"
                + "\"" + eva2_lecture + "\";"
                + "\"" + eva2_dessin + "\";"
                + "\"" + eva2_graphisme + "\";"
                + "\"" + eva2_eps + "\";"
                + "\"" + eva2_edhc + "\";"
                + "\"" + eva2_chant + "\";"
                + "\"" + eva2_poesie + "\";"
                + "\"" + eva2_total + "\";"
                + "\"" + eva2_moy_1_v + "\";"
                + "\"" + eva2_decision + "\";"
                + "\"" + eva2_rang + "\";"
                + "\"" + eva2_rang_t + "\";"
                + "\"" + eva3_expl_tex + "\";"
                + "\"" + eva3_eveil_mil + "\";"
                + "\"" + eva3_expr_ecrite + "\";"
                + "\"" + eva3_orthographe + "\";"
                + "\"" + eva3_mathematique + "\";"
                + "\"" + eva3_copie + "\";"
                + "\"" + eva3_lecture + "\";"
                + "\"" + eva3_dessin + "\";"
                + "\"" + eva3_graphisme + "\";"
                + "\"" + eva3_eps + "\";"
                + "\"" + eva3_edhc + "\";"
                + "\"" + eva3_chant + "\";"
                + "\"" + eva3_poesie + "\";"
                + "\"" + eva3_total + "\";"
                + "\"" + eva3_moy_1_v + "\";"
                + "\"" + eva3_decision + "\";"
                + "\"" + eva3_rang + "\";"
                + "\"" + eva3_rang_t + "\";"
                + "\"" + eva4_expl_tex + "\";"
                + "\"" + eva4_eveil_mil + "\";"
                + "\"" + eva4_expr_ecrite + "\";"
                + "\"" + eva4_orthographe + "\";"
                + "\"" + eva4_mathematique + "\";"
                + "\"" + eva4_copie + "\";"
                + "\"" + eva4_lecture + "\";"
                + "\"" + eva4_dessin + "\";"
                + "\"" + eva4_graphisme + "\";"
                + "\"" + eva4_eps + "\";"
                + "\"" + eva4_edhc + "\";"
                + "\"" + eva4_chant + "\";"
                + "\"" + eva4_poesie + "\";"
                + "\"" + eva4_total + "\";"
                + "\"" + eva4_moy_1_v + "\";"
                + "\"" + eva4_decision + "\";"
                + "\"" + eva4_rang + "\";"
                + "\"" + eva4_rang_t + "\";"
                + "\"" + mgax + "\";"
                + "\"" + rang_mga + "\";"
                + "\"" + decision_mga + "\";"
                + "";

        // Lines accumulate in cursor order, so the file's line order matches the order of rows
        // returned by pClax_liste(1).
        csvContent.append(data);
    }

    /**
     * Runs on the UI thread once doInBackground has returned, so csvContent holds every row by
     * now; the file write below also happens on the UI thread.
     */
    @Override
    protected void onPostExecute(Void aVoid) {
        // Same path SaveFile builds with new File(dossierPclax, filename); for dossierPclax
        // "/sdcard/pclax" and filename "export.csv" both give "/sdcard/pclax/export.csv".
        cheminFichier = dossierPclax + "/" + filename;
        SaveFile(csvContent);

        // The existence check is what decides between uploading and reporting failure, since
        // SaveFile returns nothing; an IOException while writing deletes the file, which lands on
        // the else branch.
        if (new File(cheminFichier).exists()) {
            progressDialog.dismiss();
            Uplozx();

        } else {
            progressDialog.dismiss();
            Toast.makeText(mContext, "Opération non terminée!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Writes the builder's text to the given file, replacing any earlier contents; if the file
     * cannot be opened it prints the stack trace and returns without writing, and the stream is
     * closed in the finally block whether or not the write succeeds.
     */
    public void Save(File file, StringBuilder data) {
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        }
        try {
            fileOutputStream.write(data.toString().getBytes());
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                fileOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Opening a FileOutputStream truncates any existing file at this path, so each export fully
     * replaces the previous one rather than appending to it. Text is encoded with the platform
     * default charset.
     */
    private void SaveFile(StringBuilder data) {
        File file = new File(dossierPclax, filename);

        try {
            FileOutputStream fos = new FileOutputStream(file);
            fos.write(data.toString().getBytes());
            fos.close();
            Log.d("SAVEFILE", "SUCCESSFULL");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(mContext, "Erreur de syn:" + e, Toast.LENGTH_SHORT).show();
            Log.d("SAVEFILE", "MSG" + e);
        } catch (IOException e) {
            e.printStackTrace();
            // A partly written file is removed, so the existence check fails and nothing is
            // uploaded over the remote copy.
            file.delete();
            Log.d("SAVEFILE", "MSG" + e);
        }
    }

    /**
     * True only when the given permission is currently granted to the app for mContext.
     */
    public boolean checkPermission(String permission) {
        return (ContextCompat.checkSelfPermission(mContext, permission) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Returns true only when the external storage state is exactly MEDIA_MOUNTED; any other state,
     * including a read-only mount, returns false.
     */
    private boolean isExternalStorageWitable() {
        String etat = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(etat)) {
            Log.d("ECRITURE", "POSSIBLE");
            return true;
        }
        Log.d("ECRITURE", "POSSIBLE");
        return false;
    }

    /**
     * Uploads the file at cheminFichier and reports the outcome through toasts; it returns as soon
     * as the upload is started, and the listeners below finish the work later.
     */
    private void Uplozx() {
        progressDialogx = new ProgressDialog(mContext);
        progressDialogx.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialogx.setTitle("Sauvegarde des données");
        progressDialogx.setMessage("Merci de patienter...");
        progressDialogx.setCanceledOnTouchOutside(false);
        progressDialogx.setProgress(0);
        progressDialogx.show();


        // Remote object path; with contact "0102" and code "E12" it is
        // "0102/E12/pclaxupdatedata.csv", so each export for the same contact and code uploads to
        // the same object.
        String chemin_down = contact + "/" + code + "/" + "pclaxupdatedata.csv";
        // Built from cheminFichier, which onPostExecute has just confirmed exists.
        Uri file = Uri.fromFile(new File(cheminFichier));
        // putFile starts an asynchronous upload; exactly one of the success and failure listeners
        // below fires when it completes.
        storage.getReference().child("" + chemin_down)
                .putFile(file)
                .addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
                    @Override
                    public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
                        Toast.makeText(mContext, "Données sauvées!!!", Toast.LENGTH_SHORT).show();
                        // filez is deleted only after the upload has finished reading the local
                        // data.
                        if (filez.exists()) {
                            filez.delete();
                        }

                        // Dismissed after the toast and the deletion, so the spinner stays up
                        // until this listener's work is done.
                        progressDialogx.dismiss();

                    }
                }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                // The toast includes the exception text so the user sees why the upload failed.
                Toast.makeText(mContext, "Echec :" + e, Toast.LENGTH_SHORT).show();
                progressDialogx.dismiss();
                // As on success, filez is deleted after a failed upload as well, so it does not
                // survive either outcome.
                if (filez.exists()) {
                    filez.delete();
                }
            }
        });
    }
}
