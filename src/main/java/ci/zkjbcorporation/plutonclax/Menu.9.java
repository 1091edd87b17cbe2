package ci.zkjbcorporation.plutonclax;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.File;

/**
 * This activity downloads the PDF fiches into the Pluton Clax folder on shared storage, showing
 * progress in a dialog, and prints PDFs from that folder.
 */
public class Menu extends AppCompatActivity {

    /****************************************************************
     * variables principales (generales)
     ***************************************************************/
    //numero de la fiche pedagogique a telecharger
    int fiches;
    //Declaration manager de telechargement
    DownloadManager downloadManager;
    /**
     * This dialog is reused by Downl, which sets its layout each time before showing it.
     */
    Dialog monDialog;

    /**
     * This method shows the download dialog for the fiche chosen by fiches, enqueues urldosss with
     * DownloadManager and starts a worker thread that mirrors progress into the dialog. monDialog
     * and downloadManager must be set before the call, and its content view is replaced on each
     * call.
     */
    public void Downl(final String urldosss) {
        monDialog.setContentView(R.layout.downloadclone);

        final TextView Titre = (TextView) monDialog.findViewById(R.id.index_titre);
        final TextView tailleTele = (TextView) monDialog.findViewById(R.id.downloadedSize);
        final TextView totalltele = (TextView) monDialog.findViewById(R.id.totalSize);
        final TextView titresousTele = (TextView) monDialog.findViewById(R.id.index_soustitre);
        final TextView pourTele = (TextView) monDialog.findViewById(R.id.percentage);
        final ProgressBar downloadProgressBar = (ProgressBar) monDialog.findViewById(R.id.downloadProgressBar);


        String dataTitre = "Téléchargement", cheminPDF = "plutonClax.pdf";
        // fiches selects the title and file name. Values 1–8 cover CP1 and CP2, 9–22 CE1, 23–36
        // CE2, 37–50 CM1 and 51–64 CM2. Each of the last four blocks uses 14 numbers in the same
        // subject order. Any other value keeps the default title and plutonClax.pdf.
        if (fiches == 1) {
            dataTitre = "Téléchargement Lecture CP1";
            cheminPDF = "lecture_cp1.pdf";
        }else if (fiches== 2) {
            dataTitre = "Téléchargement Langage CP1";
            cheminPDF = "lang_cp1.pdf";}
        else if (fiches== 3) {
            dataTitre = "Téléchargement Math CP1";
            cheminPDF = "math_cp1.pdf";}
        else if (fiches== 4) {
            dataTitre = "Téléchargement EDHC CP1";
            cheminPDF = "edhc_cp1.pdf";}
        if (fiches== 5) {
            dataTitre = "Téléchargement Lecture CP2";
            cheminPDF = "lecture_cp2.pdf";}
        else if (fiches== 6) {
            dataTitre = "Téléchargement Langage CP2";
            cheminPDF = "lang_cp2.pdf";}
        else if (fiches== 7) {
            dataTitre = "Téléchargement Math CP2";
            cheminPDF = "math_cp2.pdf";}
        else if (fiches== 8) {
            dataTitre = "Téléchargement EDHC CP2";
            cheminPDF = "edhc_cp2.pdf";}
        /**************************pour CE1*************************************/
        else if (fiches== 9) {
            dataTitre = "Téléchargement AEC CE1";
            cheminPDF = "aec_ce1.pdf";}
        else if (fiches== 10) {
            dataTitre = "Téléchargement ECRITURE CE1";
            cheminPDF = "ecriture_ce1.pdf";}
        else if (fiches== 11) {
            dataTitre = "Téléchargement EDHC CE1";
            cheminPDF = "edhc_ce1.pdf";}
        else if (fiches== 12) {
            dataTitre = "Téléchargement EPS CE1";
            cheminPDF = "eps_ce1.pdf";}
        else if (fiches== 13) {
            dataTitre = "Téléchargement EXPL TEXTE 1 CE1";
            cheminPDF = "exploi_texte_1_ce1.pdf";}
        else if (fiches== 14) {
            dataTitre = "Téléchargement EXPL TEXTE 2 CE1";
            cheminPDF = "exploi_texte_2_ce1.pdf";}
        else if (fiches== 15) {
            dataTitre = "Téléchargement EXP ECRITE CE1";
            cheminPDF = "exp_ecrite_ce1.pdf";}
        else if (fiches== 16) {
            dataTitre = "Téléchargement EXP ORALE CE1";
            cheminPDF = "exp_orale_ce1.pdf";}
        else if (fiches== 17) {
            dataTitre = "Téléchargement GEOGRAPHIE CE1";
            cheminPDF = "geographie_ce1.pdf";}
        else if (fiches== 18) {
            dataTitre = "Téléchargement HISTOIRE CE1";
            cheminPDF = "histoire_ce1.pdf";}
        else if (fiches== 19) {
            dataTitre = "Téléchargement LECTURE CE1";
            cheminPDF = "lecture_ce1.pdf";}
        else if (fiches== 20) {
            dataTitre = "Téléchargement MATHS CE1";
            cheminPDF = "math_ce1.pdf";}
        else if (fiches== 21) {
            dataTitre = "Téléchargement POESIE CE1";
            cheminPDF = "poesie_ce1.pdf";}
        else if (fiches== 22) {
            dataTitre = "Téléchargement SCIENCE CE1";
            cheminPDF = "science_ce1.pdf";}
        /**************************pour CE2*************************************/
        else if (fiches== 23) {
            dataTitre = "Téléchargement AEC CE2";
            cheminPDF = "aec_ce2.pdf";}
        else if (fiches== 24) {
            dataTitre = "Téléchargement ECRITURE CE2";
            cheminPDF = "ecriture_ce2.pdf";}
        else if (fiches== 25) {
            dataTitre = "Téléchargement EDHC CE2";
            cheminPDF = "edhc_ce2.pdf";}
        else if (fiches== 26) {
            dataTitre = "Téléchargement EPS CE2";
            cheminPDF = "eps_ce2.pdf";}
        else if (fiches== 27) {
            dataTitre = "Téléchargement EXPL TEXTE 1 CE2";
            cheminPDF = "exploi_texte_1_ce2.pdf";}
        else if (fiches== 28) {
            dataTitre = "Téléchargement EXPL TEXTE 2 CE2";
            cheminPDF = "exploi_texte_2_ce2.pdf";}
        else if (fiches== 29) {
            dataTitre = "Téléchargement EXP ECRITE CE2";
            cheminPDF = "exp_ecrite_ce2.pdf";}
        else if (fiches== 30) {
            dataTitre = "Téléchargement EXP ORALE CE2";
            cheminPDF = "exp_orale_ce2.pdf";}
        else if (fiches== 31) {
            dataTitre = "Téléchargement GEOGRAPHIE CE2";
            cheminPDF = "geographie_ce2.pdf";}
        else if (fiches== 32) {
            dataTitre = "Téléchargement HISTOIRE CE2";
            cheminPDF = "histoire_ce2.pdf";}
        else if (fiches== 33) {
            dataTitre = "Téléchargement LECTURE CE2";
            cheminPDF = "lecture_ce2.pdf";}
        else if (fiches== 34) {
            dataTitre = "Téléchargement MATHS CE2";
            cheminPDF = "math_ce2.pdf";}
        else if (fiches== 35) {
            dataTitre = "Téléchargement POESIE CE2";
            cheminPDF = "poesie_ce2.pdf";}
        else if (fiches== 36) {
            dataTitre = "Téléchargement SCIENCE CE2";
            cheminPDF = "science_ce2.pdf";}
        /**************************pour CM1*************************************/
        else if (fiches== 37) {
            dataTitre = "Téléchargement AEC CM1";
            cheminPDF = "aec_cm1.pdf";}
        else if (fiches== 38) {
            dataTitre = "Téléchargement ECRITURE CM1";
            cheminPDF = "ecriture_cm1.pdf";}
        else if (fiches== 39) {
            dataTitre = "Téléchargement EDHC CM1";
            cheminPDF = "edhc_cm1.pdf";}
        else if (fiches== 40) {
            dataTitre = "Téléchargement EPS CM1";
            cheminPDF = "eps_cm1.pdf";}
        else if (fiches== 41) {
            dataTitre = "Téléchargement EXPL TEXTE 1 CM1";
            cheminPDF = "exploi_texte_1_cm1.pdf";}
        else if (fiches== 42) {
            dataTitre = "Téléchargement EXPL TEXTE 2 CM1";
            cheminPDF = "exploi_texte_2_cm1.pdf";}
        else if (fiches== 43) {
            dataTitre = "Téléchargement EXP ECRITE CM1";
            cheminPDF = "exp_ecrite_cm1.pdf";}
        else if (fiches== 44) {
            dataTitre = "Téléchargement EXP ORALE CM1";
            cheminPDF = "exp_orale_cm1.pdf";}
        else if (fiches== 45) {
            dataTitre = "Téléchargement GEOGRAPHIE CM1";
            cheminPDF = "geographie_cm1.pdf";}
        else if (fiches== 46) {
            dataTitre = "Téléchargement HISTOIRE CM1";
            cheminPDF = "histoire_cm1.pdf";}
        else if (fiches== 47) {
            dataTitre = "Téléchargement LECTURE CM1";
            cheminPDF = "lecture_cm1.pdf";}
        else if (fiches== 48) {
            dataTitre = "Téléchargement MATHS CM1";
            cheminPDF = "math_cm1.pdf";}
        else if (fiches== 49) {
            dataTitre = "Téléchargement POESIE CM1";
            cheminPDF = "poesie_cm1.pdf";}
        else if (fiches== 50) {
            dataTitre = "Téléchargement SCIENCE CM1";
            cheminPDF = "science_cm1.pdf";}
        /**************************pour CM2*************************************/
        else if (fiches== 51) {
            dataTitre = "Téléchargement AEC CM2";
            cheminPDF = "aec_cm2.pdf";}
        else if (fiches== 52) {
            dataTitre = "Téléchargement ECRITURE CM2";
            cheminPDF = "ecriture_cm2.pdf";}
        else if (fiches== 53) {
            dataTitre = "Téléchargement EDHC CM2";
            cheminPDF = "edhc_cm2.pdf";}
        else if (fiches== 54) {
            dataTitre = "Téléchargement EPS CM2";
            cheminPDF = "eps_cm2.pdf";}
        else if (fiches== 55) {
            dataTitre = "Téléchargement EXPL TEXTE 1 CM2";
            cheminPDF = "exploi_texte_1_cm2.pdf";}
        else if (fiches== 56) {
            dataTitre = "Téléchargement EXPL TEXTE 2 CM2";
            cheminPDF = "exploi_texte_2_cm2.pdf";}
        else if (fiches== 57) {
            dataTitre = "Téléchargement EXP ECRITE CM2";
            cheminPDF = "exp_ecrite_cm2.pdf";}
        else if (fiches== 58) {
            dataTitre = "Téléchargement EXP ORALE CM2";
            cheminPDF = "exp_orale_cm2.pdf";}
        else if (fiches== 59) {
            dataTitre = "Téléchargement GEOGRAPHIE CM2";
            cheminPDF = "geographie_cm2.pdf";}
        else if (fiches== 60) {
            dataTitre = "Téléchargement HISTOIRE CM2";
            cheminPDF = "histoire_cm2.pdf";}
        else if (fiches== 61) {
            dataTitre = "Téléchargement LECTURE CM2";
            cheminPDF = "lecture_cm2.pdf";}
        else if (fiches== 62) {
            dataTitre = "Téléchargement MATHS CM2";
            cheminPDF = "math_cm2.pdf";}
        else if (fiches== 63) {
            dataTitre = "Téléchargement POESIE CM2";
            cheminPDF = "poesie_cm2.pdf";}
        else if (fiches== 64) {
            dataTitre = "Téléchargement SCIENCE CM2";
            cheminPDF = "science_cm2.pdf";}

        //suppression du fichier s'il existe déjà
        final String chemifinal = "/storage/emulated/0/Pluton Clax/Fiches_Peda/" + cheminPDF;
        // The target file is removed before enqueueing so the new download can take this name.
        // This path and the folder passed at line 255 must change together so both name the same
        // file.
        if (new File(chemifinal).exists()) {
            new File(chemifinal).delete();
        }
        //affichage de progressbar
        Titre.setText(dataTitre);
        titresousTele.setText("Merci de patienter!!!");
        // Concatenating with "" turns a null urldosss into the text "null" instead of passing null
        // to Uri.parse.
        Uri url = Uri.parse("" + urldosss);
        DownloadManager.Request request = new DownloadManager.Request(url);
        //permet d'afficher dans status bar
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir("/Pluton Clax/Fiches_Peda", cheminPDF);

        //enregistrer la requete de telechargement
        final long downloadIdx = downloadManager.enqueue(request);

        // This loop exits only after a main-thread post has set loading[0] to false on success, on
        // failure, or when the row is gone. Until then it queries DownloadManager again on every
        // pass.
        new Thread(new Runnable() {
            @Override
            public void run() {

                //tableau pour pouvoir modifier l'etat depuis le thread principal
                final boolean[] loading = {true};
                while (loading[0]) {
                    //recevoire les resultats de downloadmanager
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(downloadIdx);

                    Cursor cursor = downloadManager.query(query);
                    // No row means the download id is no longer known to DownloadManager, so
                    // polling stops.
                    if (cursor.moveToFirst()) {
                        //intialisation de status
                        final int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                        cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_REASON));


                        //auxilliaire pour afficher l'evolution du telechargement en pourcentage
                        long bytes_downloaded = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                        long bytes_total = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));

                        long download_percentage = 0;
                        // The total is not a positive size until the server reports one, so the
                        // percentage stays 0 until then. For example, 512000 of 2048000 bytes
                        // gives 512000*100/2048000 = 25.
                        if (bytes_total > 0) {
                            download_percentage = (bytes_downloaded * 100) / bytes_total;
                        }

                        // These final copies exist because the posted Runnable can only capture
                        // effectively final locals, and the originals are reassigned above.
                        final long finalBytes_total = bytes_total;
                        final long finalBytes_downloaded = bytes_downloaded;
                        final long finalDownload_percentage = download_percentage;
                        // All view updates go through the main Looper because the widgets belong
                        // to the UI thread.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {

                                if (status == DownloadManager.STATUS_SUCCESSFUL) {
                                    titresousTele.setText("Téléchargement terminé!!!");
                                    loading[0] = false;

                                    downloadProgressBar.setIndeterminate(false);
                                    // After success both labels show the total, because downloaded
                                    // equals total. For example, 1572864 bytes / 1024 / 1024
                                    // prints 1.50MB.
                                    tailleTele.setText(String.format("%.2fMB", (finalBytes_total * 1.0) / 1024 / 1024));
                                    totalltele.setText(String.format("%.2fMB", (finalBytes_total * 1.0) / 1024 / 1024));
                                    pourTele.setText("100%");
                                    downloadProgressBar.setProgress(100);
                                } else if (status == DownloadManager.STATUS_FAILED) {
                                    loading[0] = false;
                                } else if (status == DownloadManager.STATUS_RUNNING) {
                                    loading[0] = true;

                                    downloadProgressBar.setIndeterminate(false);
                                    // While running, the downloaded size uses three decimals and
                                    // the total uses two.
                                    tailleTele.setText(String.format("%.3fMB", (finalBytes_downloaded * 1.0) / 1024 / 1024));
                                    totalltele.setText(String.format("%.2fMB", (finalBytes_total * 1.0) / 1024 / 1024));
                                    pourTele.setText((int) finalDownload_percentage + "%");
                                    downloadProgressBar.setProgress((int) finalDownload_percentage);

                                } else {
                                    loading[0] = true;

                                    tailleTele.setText("");
                                    totalltele.setText("");
                                    pourTele.setText("");
                                    downloadProgressBar.setIndeterminate(true);
                                }
                            }
                        });
                    } else {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {

                                loading[0] = false;

                            }
                        });
                    }
                    // The cursor is closed on every pass, whether or not it had a row.
                    cursor.close();
                }
            }
        }).start();

        // A transparent window background leaves only the layout's own drawing visible around the
        // content.
        monDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        monDialog.show();
    }

    /**
     * The print framework used here exists from KitKat on, which is why callers need at least that
     * level.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void Imprim(int x) {

        PrintManager printManager = null;

        // Only x equal to 1 or 2 selects a file to print.
        String namPdf = "";
        if (x == 1) {
            namPdf = "/storage/emulated/0/Pluton Clax/plutonClax_compo1.pdf";
        }
        if (x == 2) {
            namPdf = "/storage/emulated/0/Pluton Clax/plutonClax_registre.pdf";
        }
        printManager = (PrintManager) this.getSystemService(Context.PRINT_SERVICE);

        //imprimer
        try {
            // The PDF path is handed to PdfDocumentAdappter, and the job is printed with default
            // attributes.
            printManager.print("Document", new PdfDocumentAdappter(this, "" + namPdf), new PrintAttributes.Builder().build());
        } catch (Exception e) {
        }

    }

    /**
     * super.onBackPressed is not called, so the default finish is skipped and back presses go to
     * dialog_quitter_p instead.
     */
    @Override
    public void onBackPressed() {
        dialog_quitter_p();
    }

    private void onTeleg_1() {
    }
}
