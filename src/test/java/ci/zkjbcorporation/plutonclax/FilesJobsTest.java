/*
 * Runs the files screen Rempli_note_2, the viewer Pdfviewr and MyFirebaseMessagingService under
 * Robolectric with native graphics. Each test first puts its fixtures on disk: small PDFs written
 * with the lowagie library into the "Pluton Clax" folder on external storage, or a sheet in a
 * temporary storage folder whose path setUp passes through the pluton.storage.dir system property.
 * open builds the source screen, clicks its menu item and builds the files screen from the Intent
 * that click started. row scrolls and lays out a RecyclerView so that a row's buttons exist to be
 * checked.
 */
package ci.zkjbcorporation.plutonclax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.lowagie.text.Document;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The files screen (result PDFs, teaching sheets), the PDF viewer and the push notification, run
 * as a user would. Screenshots go to target/files-*.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FilesJobsTest {

    /**
     * A fresh temporary folder for each test, removed by the rule afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File stockage;
    private File pluton;

    @Before
    public void setUp() throws Exception {
        stockage = tmp.newFolder("stockage");
        // The storage folder reaches the app through a system property; the sheet download copies
        // from it. tearDown clears the property so it does not carry over into later tests.
        System.setProperty("pluton.storage.dir", stockage.getAbsolutePath());
        // The app's own folder on Robolectric's external storage: result PDFs are looked for here,
        // and downloaded sheets land in its Fiches subfolder.
        pluton = new File(Environment.getExternalStorageDirectory(), "Pluton Clax");
        // Granted up front so the screens' storage permission checks succeed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        System.clearProperty("pluton.storage.dir");
    }

    // Job 1: the result PDFs tab, opened from the register's menu.
    @Test
    public void resultPdfsListPresentFilesToReadAndShare() throws Exception {
        // Three result files exist on disk; the other entries of the list have none.
        pdf(new File(pluton, "Registre.pdf"), "Registre de la classe");
        pdf(new File(pluton, "Evaluations/eva1.pdf"), "Evaluation 1");
        pdf(new File(pluton, "Evaluations/mga.pdf"), "Moyenne generale annuelle");

        Rempli_note_2 fichiers = open(pClax_registre.class, R.id.pclax_fiches);
        shoot(fichiers, "files-results");
        RecyclerView liste = fichiers.findViewById(R.id.recycle_fichier_regreslt);
        // The list holds six entries whatever is on disk; row 2 has no file behind it.
        assertEquals(6, liste.getAdapter().getItemCount());

        View registre = row(liste, 0);
        assertEquals("Registre", text(registre, R.id.nom_fichier));
        assertPresent(registre, true);
        assertPresent(row(liste, 1), true);
        assertPresent(row(liste, 2), false);
        // Row 5, MGA, maps to Evaluations/mga.pdf.
        View mga = row(liste, 5);
        assertEquals("MGA", text(mga, R.id.nom_fichier));
        assertPresent(mga, true);

        mga.findViewById(R.id.btn_lire_fichier).performClick();
        // Reading starts Pdfviewr with the file's absolute path in the "path" extra.
        Intent lire = shadowOf(fichiers).getNextStartedActivity();
        assertEquals(Pdfviewr.class.getName(), lire.getComponent().getClassName());
        assertEquals(new File(pluton, "Evaluations/mga.pdf").getAbsolutePath(), lire.getStringExtra("path"));

        registre.findViewById(R.id.btn_partage_fichier).performClick();
        // Sharing wraps an ACTION_SEND of type application/pdf in a chooser.
        Intent choix = shadowOf(fichiers).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, choix.getAction());
        Intent envoi = choix.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, envoi.getAction());
        assertEquals("application/pdf", envoi.getType());
        // The receiving app gets a content URI that reads the file back, not a bare path.
        Uri flux = envoi.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", flux.getScheme());
        assertTrue((envoi.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Reading the URI through the ContentResolver gives the size of Registre.pdf, so the URI
        // serves that very file.
        assertEquals(new File(pluton, "Registre.pdf").length(),
                fichiers.getContentResolver().openFileDescriptor(flux, "r").getStatSize());
    }

    // Job 2: the teaching sheets tab, opened from the evaluation screen's menu; one sheet is
    // downloaded from the storage folder, then read.
    @Test
    public void teachingSheetDownloadsThenReads() throws Exception {
        // The sheet is placed only in the storage folder, not yet under Pluton Clax.
        pdf(new File(stockage, "Fichiers/FichesPeda/lecture_cp1.pdf"), "Lecture CP1");
        profil();

        Rempli_note_2 fichiers = open(pClax_evaluation.class, R.id.pclax_fiches_eva);
        ((ViewPager) fichiers.findViewById(R.id.pclax_fich_vpagerx)).setCurrentItem(1);
        // Page 1 of the ViewPager holds the teaching sheets; idle lets the page change settle
        // before the list is read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView liste = fichiers.findViewById(R.id.recycle_fichier_peda);
        View lecture = row(liste, 0);
        assertEquals("Lecture CP1", text(lecture, R.id.nom_fichier));
        assertEquals(View.VISIBLE, lecture.findViewById(R.id.btn_teldown_fichier).getVisibility());
        // For a sheet not yet on the device, only download is offered.
        assertEquals(View.GONE, lecture.findViewById(R.id.btn_lire_fichier).getVisibility());

        lecture.findViewById(R.id.btn_teldown_fichier).performClick();
        Dialog attente = ShadowDialog.getLatestDialog();
        // Download shows a ProgressDialog at once, and the idle that follows runs the copy to its
        // end.
        assertTrue(attente instanceof ProgressDialog);
        assertTrue(attente.isShowing());
        shadowOf(Looper.getMainLooper()).idle();

        File fiche = new File(pluton, "Fiches/lecture_cp1.pdf");
        assertTrue(fiche.exists());
        // The copy has the source's length, so the whole file came across.
        assertEquals(new File(stockage, "Fichiers/FichesPeda/lecture_cp1.pdf").length(), fiche.length());
        assertFalse(attente.isShowing());
        assertEquals(100, ((ProgressDialog) attente).getProgress());
        assertEquals("Téléchargement terminé!", ShadowToast.getTextOfLatestToast());
        // The same row view now hides download and shows share, and read too, which is clicked
        // below.
        assertEquals(View.GONE, lecture.findViewById(R.id.btn_teldown_fichier).getVisibility());
        assertEquals(View.VISIBLE, lecture.findViewById(R.id.btn_partage_fichier).getVisibility());
        shoot(fichiers, "files-sheets");

        lecture.findViewById(R.id.btn_lire_fichier).performClick();
        Intent lire = shadowOf(fichiers).getNextStartedActivity();
        assertEquals(Pdfviewr.class.getName(), lire.getComponent().getClassName());
        assertEquals(fiche.getAbsolutePath(), lire.getStringExtra("path"));
    }

    // Job 2, failure: a sheet the storage folder does not hold.
    @Test
    public void missingTeachingSheetShowsErrorAndKeepsDownload() throws Exception {
        // Opened from the register this time; the sheets list is looked up without switching
        // pages.
        Rempli_note_2 fichiers = open(pClax_registre.class, R.id.pclax_fiches);
        RecyclerView liste = fichiers.findViewById(R.id.recycle_fichier_peda);
        View langage = row(liste, 1);
        assertEquals("Langage CP1", text(langage, R.id.nom_fichier));

        // lang_cp1.pdf is not in the storage folder, so the download fails.
        langage.findViewById(R.id.btn_teldown_fichier).performClick();
        Dialog attente = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();

        // The progress dialog still closes, the toast starts with "Erreur:", nothing is written
        // under Fiches, and the row keeps its download button.
        assertFalse(attente.isShowing());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Erreur:"));
        assertFalse(new File(pluton, "Fiches/lang_cp1.pdf").exists());
        assertEquals(View.VISIBLE, langage.findViewById(R.id.btn_teldown_fichier).getVisibility());
        assertEquals(View.GONE, langage.findViewById(R.id.btn_lire_fichier).getVisibility());
    }

    // Job 3: the register the app writes (two pages with 45 pupils), opened by the register
    // screen in the viewer.
    @Test
    public void viewerShowsEveryPageOfTheRegister() throws Exception {
        Data_eleves_pclax eleves = new Data_eleves_pclax(RuntimeEnvironment.getApplication());
        for (int i = 1; i <= 45; i++) {
            // Forty-five pupils in CE1: odd numbers M and even numbers F, named ELEVE 01 to ELEVE
            // 45.
            eleves.pClax_ajouter_eleves("EPP 1", "CE1", String.format("ELEVE %02d", i), i % 2 == 0 ? "F" : "M",
                    "8", "Bouake", "01/01/2016", "", "0102030405", "M" + i, "NON");
        }
        pClax_registre registre = Robolectric.buildActivity(pClax_registre.class).setup().visible().get();
        // The register's generer_pdf item opens a dialog, and its generer_eva_pdf button leads,
        // once idle has run, to Pdfviewr being started.
        shadowOf(registre).clickMenuItem(R.id.generer_pdf);
        Dialog dialogue = ShadowDialog.getLatestDialog();
        dialogue.findViewById(R.id.generer_eva_pdf).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent lire = shadowOf(registre).getNextStartedActivity();
        assertEquals(Pdfviewr.class.getName(), lire.getComponent().getClassName());

        Pdfviewr viewer = Robolectric.buildActivity(Pdfviewr.class, lire).setup().visible().get();
        shoot(viewer, "files-viewer");
        LinearLayout pages = viewer.findViewById(R.id.pages_pdf);
        // The viewer adds one ImageView per page, and 45 pupils fill two pages.
        assertEquals(2, pages.getChildCount());
        for (int i = 0; i < pages.getChildCount(); i++) {
            Bitmap page = ((BitmapDrawable) ((ImageView) pages.getChildAt(i)).getDrawable()).getBitmap();
            // Each page needs more than 500 dark sample points, so a blank page fails.
            assertTrue(dark(page) > 500);
        }
        assertFalse(viewer.isFinishing());
    }

    // Job 3, error path: a file that is not a PDF.
    @Test
    public void viewerClosesOnUnreadableFile() throws Exception {
        // A file named .pdf that holds plain text: the viewer shows a toast and finishes itself
        // during setup.
        File faux = tmp.newFile("faux.pdf");
        Files.write(faux.toPath(), "pas un pdf".getBytes());
        Pdfviewr viewer = Robolectric.buildActivity(Pdfviewr.class,
                new Intent().putExtra("path", faux.getAbsolutePath())).setup().get();
        assertEquals("Lecture du fichier impossible", ShadowToast.getTextOfLatestToast());
        assertTrue(viewer.isFinishing());
    }

    // Job 4: a notification message is shown on channel zkjb2020; tapping it opens the account.
    @Test
    public void pushNotificationOpensAccount() throws Exception {
        // The account screen opened by the notification reads this teacher record back.
        profil();
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        Bundle message = new Bundle();
        message.putString("from", "/topics/pluton");
        // The gcm.n. keys give the RemoteMessage a notification part with this title and body; the
        // next test leaves them out and sends only data.
        message.putString("gcm.n.e", "1");
        message.putString("gcm.n.title", "Mise à jour");
        message.putString("gcm.n.body", "Les fiches de CE1 sont en ligne");
        service.onMessageReceived(new RemoteMessage(message));

        NotificationManager gestion = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification, posted on channel zkjb2020, which the service also created.
        assertEquals(1, shadowOf(gestion).size());
        Notification notification = shadowOf(gestion).getAllNotifications().get(0);
        assertEquals("zkjb2020", notification.getChannelId());
        assertNotNull(gestion.getNotificationChannel("zkjb2020"));
        assertEquals("Mise à jour", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Les fiches de CE1 sont en ligne", notification.extras.getString(Notification.EXTRA_TEXT));

        // The notification's PendingIntent carries an Intent for Compte, which is then built with
        // it.
        Intent ouvrir = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Compte.class.getName(), ouvrir.getComponent().getClassName());
        Compte compte = Robolectric.buildActivity(Compte.class, ouvrir).setup().visible().get();
        shoot(compte, "files-account");
        assertEquals("KONAN", text(compte.getWindow().getDecorView(), R.id.nom_compte));
        assertEquals("Aya Marie", text(compte.getWindow().getDecorView(), R.id.prenoms_compte));
        assertEquals("CE1", text(compte.getWindow().getDecorView(), R.id.classe_compte));

        // a change of class shows on the account
        new Data_maitre_pClax(RuntimeEnvironment.getApplication()).modifClasse(1, "CM1");
        compte = Robolectric.buildActivity(Compte.class, ouvrir).setup().get();
        assertEquals("CM1", text(compte.getWindow().getDecorView(), R.id.classe_compte));
        assertEquals("KONAN", text(compte.getWindow().getDecorView(), R.id.nom_compte));
    }

    // Job 4: a data payload and a new token post nothing.
    @Test
    public void dataPayloadAndNewTokenPostNothing() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        Bundle message = new Bundle();
        message.putString("from", "/topics/pluton");
        message.putString("classe", "CE1");
        // A data-only message followed by a new token; the notification manager stays empty.
        service.onMessageReceived(new RemoteMessage(message));
        service.onNewToken("jeton-1");

        NotificationManager gestion = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(gestion).size());
    }

    // Job 5: the files screen's menu and the quit dialog.
    @Test
    public void filesMenuLeadsToEvaluationAndRegisterAndBackAsks() throws Exception {
        Rempli_note_2 fichiers = open(pClax_registre.class, R.id.pclax_fiches);
        // Each menu item starts its screen and finishes the files screen, so open builds a fresh
        // files screen for the next case.
        shadowOf(fichiers).clickMenuItem(R.id.pclax_evaluation_fich);
        assertEquals(pClax_evaluation.class.getName(),
                shadowOf(fichiers).getNextStartedActivity().getComponent().getClassName());
        assertTrue(fichiers.isFinishing());

        fichiers = open(pClax_registre.class, R.id.pclax_fiches);
        shadowOf(fichiers).clickMenuItem(R.id.pclax_registre_fich);
        assertEquals(pClax_registre.class.getName(),
                shadowOf(fichiers).getNextStartedActivity().getComponent().getClassName());
        assertTrue(fichiers.isFinishing());

        fichiers = open(pClax_registre.class, R.id.pclax_fiches);
        fichiers.onBackPressed();
        Dialog quitter = ShadowDialog.getLatestDialog();
        assertTrue(quitter.isShowing());
        // btnQuitterOui closes the question and keeps the screen open.
        quitter.findViewById(R.id.btnQuitterOui).performClick();
        assertFalse(quitter.isShowing());
        assertFalse(fichiers.isFinishing());

        fichiers.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnQuitterNon).performClick();
        // btnQuitterNon leads to the screen finishing, which is checked after 600 ms of posted
        // work has run.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        assertTrue(fichiers.isFinishing());
    }

    /** Opens from's screen, picks its menu item and builds the files screen it starts. */
    private Rempli_note_2 open(Class<? extends Activity> from, int item) {
        // The source screen must start Rempli_note_2 and finish. The files screen is then idled
        // and laid out so its lists have rows.
        Activity ecran = Robolectric.buildActivity(from).setup().visible().get();
        shadowOf(ecran).clickMenuItem(item);
        Intent intent = shadowOf(ecran).getNextStartedActivity();
        assertEquals(Rempli_note_2.class.getName(), intent.getComponent().getClassName());
        assertTrue(ecran.isFinishing());
        Rempli_note_2 fichiers = Robolectric.buildActivity(Rempli_note_2.class, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        layout(fichiers);
        return fichiers;
    }

    private void profil() {
        // Teacher KONAN Aya Marie in class CE1, the values the account test expects back.
        new Data_maitre_pClax(RuntimeEnvironment.getApplication())
                .enreg_maitre_recup("KONAN", "Aya Marie", "CE1", "AK-2020", "0700000000", "0102030405", "Z1");
    }

    private static void assertPresent(View row, boolean present) {
        // On result rows download is always hidden; read and share are both visible when the file
        // exists and both gone when it does not.
        int voir = present ? View.VISIBLE : View.GONE;
        assertEquals(View.GONE, row.findViewById(R.id.btn_teldown_fichier).getVisibility());
        assertEquals(voir, row.findViewById(R.id.btn_lire_fichier).getVisibility());
        assertEquals(voir, row.findViewById(R.id.btn_partage_fichier).getVisibility());
    }

    private static View row(RecyclerView liste, int position) {
        // Scrolling brings the position into range and the layout binds it; without that layout,
        // findViewHolderForAdapterPosition gives null. The list's context is cast to Activity, so
        // the list must be inflated with the activity itself.
        liste.scrollToPosition(position);
        layout((Activity) liste.getContext());
        return liste.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static void pdf(File fichier, String texte) throws Exception {
        // Creates the parent folders, then writes a one-paragraph PDF with the lowagie library;
        // document.close completes the file.
        fichier.getParentFile().mkdirs();
        Document document = new Document();
        PdfWriter.getInstance(document, new FileOutputStream(fichier));
        document.open();
        document.add(new Paragraph(texte));
        document.close();
    }

    /**
     * Counts pixels whose red, green and blue are all under 100, sampling every second row and
     * column, so a quarter of the pixels; a 720 by 1280 bitmap gives 230400 sample points.
     */
    private static int dark(Bitmap bitmap) {
        int n = 0;
        for (int y = 0; y < bitmap.getHeight(); y += 2) {
            for (int x = 0; x < bitmap.getWidth(); x += 2) {
                int p = bitmap.getPixel(x, y);
                // The shifts take red from bits 16 to 23, green from 8 to 15 and blue from 0 to 7
                // of the ARGB pixel; alpha is ignored.
                if (((p >> 16) & 0xff) < 100 && ((p >> 8) & 0xff) < 100 && (p & 0xff) < 100) {
                    n++;
                }
            }
        }
        return n;
    }

    private static void layout(Activity activity) {
        // Measures and lays out the whole window at exactly 720 by 1280, so RecyclerView creates
        // its rows as it would on screen.
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
    }

    /**
     * Draws the laid-out window and writes it to target/<nom>.png; the target folder must already
     * exist, or FileOutputStream throws.
     */
    private static void shoot(Activity activity, String nom) throws Exception {
        layout(activity);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        activity.getWindow().getDecorView().draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File("target", nom + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
