/*
 * Robolectric tests that build a class in MainActivity, then open the print menu from it and check
 * each job by its output. The class is a teacher profile, five pupils and composition-2 marks for
 * three of them. The outputs checked are the results and register PDFs read back as text, the
 * viewer and print intents, the teaching-sheet download request with its progress dialog, the
 * pager tabs and the exits. Every test goes through classWithMarks, which ends in open. open
 * settles the storage permission, either granted outright or denied through Dexter's activity,
 * before the Menu screen is used. PDF text is compared with its white space stripped, and printing
 * is observed through a proxy print service that keeps the document adapter for printOut to run.
 */
package ci.zkjbcorporation.plutonclax;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.print.IPrintManager;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintManager;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import com.karumi.dexter.DexterActivity;
import com.lowagie.text.Document;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfWriter;
import com.lowagie.text.pdf.parser.PdfTextExtractor;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The print menu (Menu), opened from MainActivity's compte_eva icon on pupils registered there:
 * composition results PDF, register PDF, viewing and printing them, teaching sheets, pager tabs.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = MenuJobsTest.LegacyStorageRequest.class)
public class MenuJobsTest {

    /**
     * The app targets SDK 28, where DownloadManager makes any public folder under the shared
     * storage (legacy storage); Robolectric's request takes only the standard folders from SDK 29
     * on, whatever the target, and resolves a folder given with a leading "/" from the file system
     * root.
     */
    @Implements(DownloadManager.Request.class)
    public static class LegacyStorageRequest extends ShadowDownloadManager.ShadowRequest {
        /**
         * The Request this shadow stands behind; returning it keeps the call chainable as the real
         * method is.
         */
        @RealObject
        private DownloadManager.Request request;

        /**
         * Replaces only the destination setter; status, URI and destination reads still come from
         * the Robolectric request shadow.
         */
        @Override
        @Implementation
        protected DownloadManager.Request setDestinationInExternalPublicDir(String dirType, String subPath) {
            // The folder type is taken as a plain path below the external storage root, so a name
            // such as the app's own folder is accepted rather than rejected.
            File dir = new File(Environment.getExternalStorageDirectory(), dirType);
            // The folder is created first so that the destination file can later be written into
            // it.
            dir.mkdirs();
            // setDestinationFromBase records the destination file under dir, which the download
            // test reads back through getDestination.
            setDestinationFromBase(dir, subPath);
            return request;
        }
    }

    /**
     * Fixed paths under the emulated external storage; the tests check these exact files for
     * existence and content.
     */
    private static final String APP_DIR = "/storage/emulated/0/Pluton Clax/";
    private static final File COMPO = new File(APP_DIR + "plutonClax_compo1.pdf");
    private static final File REGISTRE = new File(APP_DIR + "plutonClax_registre.pdf");
    private static final File SHEET = new File(APP_DIR + "Fiches_Peda/lang_cp1.pdf");

    private Application app;

    @Before
    public void setUp() {
        // The shared application context; permissions, the profile row and the database helpers
        // all go through it.
        app = RuntimeEnvironment.getApplication();
        // Deleting the three files before each test as well as after it means a file left by an
        // aborted run cannot satisfy an existence check such as the "Fichier inexistant!!!" ones.
        tearDown();
    }

    @After
    public void tearDown() {
        COMPO.delete();
        REGISTRE.delete();
        SHEET.delete();
    }

    // ---------------------------------------------------------------- job 1: results PDF

    @Test
    public void resultsPdfOfCompositionTwo() throws Exception {
        // CM2 class with permission granted; composition number 2 comes from the marks helper.
        Menu menu = classWithMarks("CM2", true);
        menu.findViewById(R.id.imp_composition).performClick();
        type(menu, R.id.imp_dren, "ABIDJAN 1");
        type(menu, R.id.imp_iepp, "COCODY");
        type(menu, R.id.imp_epp, "EPP LES PALMIERS");
        type(menu, R.id.imp_annee, "2024-2025");
        type(menu, R.id.imp_date_eva, "12/03/2025");
        // Alphabetical order is chosen before saving; without this click the merit order applies,
        // as the layout test shows.
        menu.findViewById(R.id.btn_ordre_alpha).performClick();
        menu.findViewById(R.id.btn_imp_compo).performClick();
        idle();

        // The success dialog's title carries the evaluation number, 2 here.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("RESULTAT EVALUATION N 2", text(dialog, R.id.index_texte));
        assertEquals("Généré avec succès !!!", text(dialog, R.id.index_sousstexte));
        // The toast shows the written file's path, which must equal the fixed COMPO path.
        assertEquals(COMPO.getPath(), ShadowToast.getTextOfLatestToast());

        // flat reads every page, so rows split across pages still match as one string.
        String pdf = flat(COMPO);
        // Worked totals: boys are 3 enrolled, 2 with marks, 1 absent and 1 passing, so 1/2 =
        // 50.00. Girls give 2, 1, 1, 1 and 100.00, and the whole class 5, 3, 2, 2 with 2/3 =
        // 66.67. In each row TOT is the sum of all twelve marks, not only the columns shown:
        // 30+28+7+6+12+35+5+6+8+4+15+7 = 163, and 163/10 = 16.30. Per discipline, orthographe has
        // all 3 present pupils passing (12, 10, 14), hence 100.00.
        assertContains(pdf, "DIRECTIONREGIONALEDEABIDJAN1", "PRIMAIREDECOCODY", "ANNEESCOLAIRE:2024-2025",
                "ECOLE:EPPLESPALMIERSCOURS:CM2", "DATE:12/03/2025EVALUATIONN°:2");
        // enrolled, present, absent, passed, % passed
        assertContains(pdf, "GARCONS321150.00", "FILLES2111100.00", "TOTAL532266.67");
        // alphabetical order; the EPS column comes from the extra marks
        assertContains(pdf, "N°MATRICULENOMETPRENOMSEXPLTE.MILORTHOMATHEPSTOTMOYOBS",
                "1DIALLOFatou262014308144" + "14.40A"
                        + "2TOUREAli302812351516316.30A"
                        + "3YAOMarc12151020994" + "09.40R");
        // pupils without marks, numbered by their place in the register, one row each
        assertContains(pdf, "1BAMBAAwa3KONEIbrahimNOMBRE");
        // pass counts and percentages: EXPL T, E. MIL, ORTHO, MATH, EPS
        assertContains(pdf, "PARDISCIPLINE21321%PARDISCIPLINE66.6733.33100.0066.6733.33");

        // marks count as numbers: a 9 in orthographe is under its pass mark of 10
        marks("YAO", 12, 15, 2, 3, 9, 20, 5, 4, 3, 6, 9, 5);
        // Saving again overwrites COMPO. With the orthographe mark now 9, that column's pass count
        // falls from 3 to 2 and 2/3 gives 66.67; the other columns are unchanged.
        menu.findViewById(R.id.btn_imp_compo).performClick();
        idle();
        assertContains(flat(COMPO), "PARDISCIPLINE21221%PARDISCIPLINE66.6733.3366.6766.6733.33");
    }

    @Test
    public void resultsPdfLayoutFollowsTheClassLevelAndOrder() throws Exception {
        // CP1 uses its own subject columns and the EDHC mark; no order button is clicked, so merit
        // order applies.
        Menu menu = classWithMarks("CP1", true);
        menu.findViewById(R.id.btn_imp_compo).performClick();
        idle();
        // merit order (the default); CP1 takes its own subjects and the EDHC extra mark
        assertContains(flat(COMPO), "N°NOMETPRENOMSEXPECOPORTHMATHLECTDESCH/PGRAPEDHCTOTMOYOB",
                "1TOUREAli6712358645716316.30A2DIALLOFatou58143097566144");

        // reopen changes the class on the same profile row and reaches a fresh Menu; the pupils
        // and marks stay in the database.
        menu = reopen("CE1");
        menu.findViewById(R.id.btn_imp_compo).performClick();
        idle();
        // For CE1 the columns are the CM2 ones with LECT added.
        assertContains(flat(COMPO), "COURS:CE1", "N°NOMETPRENOMSEXPLTE.MILORTHOMATHLECTTOTMOYOBS",
                "1TOUREAli30281235816316.30A");

        menu = reopen("CE2");
        // CE2 drops LECT; alphabetical order puts the pupil with average 14.40 first.
        menu.findViewById(R.id.btn_ordre_alpha).performClick();
        menu.findViewById(R.id.btn_imp_compo).performClick();
        idle();
        String pdf = flat(COMPO);
        assertContains(pdf, "COURS:CE2", "N°NOMETPRENOMSEXPLTE.MILORTHOMATHTOTMOYOBS",
                "1DIALLOFatou26201430144", "2TOUREAli3028123516316.30A");

        // back to merit order on the same screen
        menu.findViewById(R.id.btn_ordre_merite).performClick();
        // The order choice stays on the screen between saves, so this second save follows the
        // merit button just tapped.
        menu.findViewById(R.id.btn_imp_compo).performClick();
        idle();
        assertContains(flat(COMPO), "1TOUREAli3028123516316.30A2DIALLOFatou");
    }

    // ---------------------------------------------------------------- job 2: register PDF

    @Test
    public void classRegisterPdf() throws Exception {
        // The register job needs no marks; it lists all five pupils.
        Menu menu = classWithMarks("CM2", true);
        menu.findViewById(R.id.imp_liste).performClick();
        type(menu, R.id.imp_dren_reg, "BOUAKE");
        type(menu, R.id.imp_iepp_reg, "BOUAKE NORD");
        type(menu, R.id.imp_epp_reg, "EPP KOKO");
        type(menu, R.id.imp_annee_reg, "2024-2025");
        // Saves with the register fields typed just above.
        menu.findViewById(R.id.btn_imp_compo_reg).performClick();
        idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("TABLEAU RECAPITULATIF", text(dialog, R.id.index_texte));
        assertEquals("Généré avec succès !!!", text(dialog, R.id.index_sousstexte));

        // Repeaters are one boy and one girl, and non-repeaters two boys and one girl. The age
        // columns run from 4 to 15: boys have one pupil aged 4 and two aged 8, girls one aged 8
        // and one aged 9.
        String pdf = flat(REGISTRE);
        assertContains(pdf, "DIRECTIONREGIONALEDEBOUAKE", "PRIMAIREDEBOUAKENORD", "ANNEESCOLAIRE:2024-2025",
                "ECOLE:EPPKOKOCOURS:CM2");
        // boys, girls, total
        assertContains(pdf, "REDOUBLANTS(ES)112", "NONREDOUBLANTS(ES)213", "EFFECTIF325");
        // ages 4 to 15
        assertContains(pdf, "GARCONS100020000000", "FILLES000011000000", "GARCONSETFILLES100031000000");
        // Rows are in alphabetical order, each with its number, name, sex, age and repeater flag.
        assertContains(pdf, "1BAMBAAwaF9OUI2DIALLOFatouF8NON3KONEIbrahimM4OUI4TOUREAliM8NON5YAOMarcM8NON");
    }

    // ---------------------------------------------------------------- job 3: view and print

    @Test
    public void viewAndPrintBothPdfs() throws Exception {
        Menu menu = classWithMarks("CM2", true);
        // Before any save the view button only shows a toast and starts nothing.
        menu.findViewById(R.id.btn_voir_compo).performClick();
        idle();
        assertEquals("Fichier inexistant!!!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(menu).getNextStartedActivity());

        // Generates both PDFs; the register tab must be opened before its save button is used.
        menu.findViewById(R.id.btn_imp_compo).performClick();
        menu.findViewById(R.id.imp_liste).performClick();
        menu.findViewById(R.id.btn_imp_compo_reg).performClick();
        idle();

        // The viewer gets the file path in the "path" extra.
        menu.findViewById(R.id.btn_voir_compo_reg).performClick();
        assertEquals(REGISTRE.getPath(), shadowOf(menu).getNextStartedActivity().getStringExtra("path"));
        menu.findViewById(R.id.btn_voir_compo).performClick();
        Intent voir = shadowOf(menu).getNextStartedActivity();
        assertEquals(Pdfviewr.class.getName(), voir.getComponent().getClassName());
        // Building the viewer from the same intent renders the one-page results PDF as one child
        // view.
        Pdfviewr viewer = Robolectric.buildActivity(Pdfviewr.class, voir).setup().get();
        assertEquals(1, ((LinearLayout) viewer.findViewById(R.id.pages_pdf)).getChildCount());

        // Installed before the print clicks so that the app's PrintManager lookup gets the proxy.
        PrintDocumentAdapter[] printed = printService(menu);
        menu.findViewById(R.id.btn_impr_compo).performClick();
        // The printed bytes must equal the saved file exactly; printed[0] is overwritten by the
        // next print call.
        assertArrayEquals(Files.readAllBytes(COMPO.toPath()), printOut(printed[0]));
        menu.findViewById(R.id.btn_impr_compo_reg).performClick();
        assertArrayEquals(Files.readAllBytes(REGISTRE.toPath()), printOut(printed[0]));
    }

    // ---------------------------------------------------------------- job 4: teaching sheets

    @Test
    public void teachingSheetsDownloadAndView() throws Exception {
        // Storage is marked mounted so the sheet paths count as available.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // A local copy of the language sheet is written so that viewing it works without a
        // download.
        SHEET.getParentFile().mkdirs();
        Document sheet = new Document();
        PdfWriter.getInstance(sheet, new FileOutputStream(SHEET));
        sheet.open();
        sheet.add(new Paragraph("Fiche de langage CP1"));
        sheet.close();

        // empty is true: no pupils or marks are needed for the sheets tab.
        Menu menu = classWithMarks("CP1", true, true);
        // Opening the sheets shows the download list.
        menu.findViewById(R.id.imp_fichepeda).performClick();
        idle();
        ListView list = menu.findViewById(R.id.listeTelecharg);
        assertEquals(View.VISIBLE, list.getVisibility());
        // The list creates its row views only when laid out, so the child count below is read
        // after a forced layout.
        layout(menu);
        // Four rows are laid out; row 1 is the CP1 language sheet.
        assertEquals(4, list.getChildCount());
        assertEquals("Langage CP1", text(list.getChildAt(1), R.id.nom_prenomtele));
        // The row's image button opens the local file in the viewer.
        list.getChildAt(1).findViewById(R.id.photo_aft).performClick();
        assertEquals(SHEET.getPath(), shadowOf(menu).getNextStartedActivity().getStringExtra("path"));

        menu.findViewById(R.id.voir_lang_cp1).performClick();
        assertEquals(SHEET.getPath(), shadowOf(menu).getNextStartedActivity().getStringExtra("path"));
        // The maths sheet has no local file, so viewing it gives the missing-file toast.
        menu.findViewById(R.id.voir_math_cp1).performClick();
        idle();
        assertEquals("Fichier inexistant!!!", ShadowToast.getTextOfLatestToast());

        // The threads present before the click are recorded so that those started by the download
        // can be found by difference.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        menu.findViewById(R.id.tel_lang_cp1).performClick();
        Set<Thread> watchers = new HashSet<>(Thread.getAllStackTraces().keySet());
        watchers.removeAll(before);
        DownloadManager downloads = (DownloadManager) menu.getSystemService(Context.DOWNLOAD_SERVICE);
        // Exactly one request is queued by the click.
        Cursor queued = downloads.query(new DownloadManager.Query());
        assertEquals(1, queued.getCount());
        queued.moveToFirst();
        // The shadow download manager keeps the Request object by its ID, which gives access to
        // its shadow.
        DownloadManager.Request request = shadowOf(downloads).getRequest(queued.getLong(queued.getColumnIndex(DownloadManager.COLUMN_ID)));
        queued.close();
        LegacyStorageRequest shadowRequest = Shadow.extract(request);
        // Marking the request successful lets the app's progress polling see a finished download.
        shadowRequest.setStatus(DownloadManager.STATUS_SUCCESSFUL);

        // The local copy written above is gone after the download click.
        assertFalse(SHEET.exists());
        // The source address for this sheet is fixed in the app and checked here as a whole
        // string.
        assertEquals("https://drive.google.com/uc?export=download&id=1-Dmq9hleFcrKk-CvL-cfl3QlEoEwE-cx",
                shadowRequest.getUri().toString());
        // Through the storage shadow above, the destination lands under the external storage root
        // in the app folder's sheet subfolder.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Pluton Clax/Fiches_Peda/lang_cp1.pdf").getPath(),
                shadowRequest.getDestination().getPath());
        // The progress dialog opens at once with the sheet's name in its title.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Téléchargement Langage CP1", text(dialog, R.id.index_titre));
        assertEquals("Merci de patienter!!!", text(dialog, R.id.index_soustitre));

        // the progress thread stops once the main thread has seen the finished download
        long deadline = System.currentTimeMillis() + 20000;
        // Main-looper tasks run one at a time so that each watcher's posted updates are consumed.
        // The wait stops when the thread ends or after 20 seconds.
        for (Thread watcher : watchers) {
            while (watcher.isAlive() && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
            assertFalse(watcher.getName(), watcher.isAlive());
        }
        // Runs whatever the watcher posted last before its end.
        idle();
        assertEquals("Téléchargement terminé!!!", text(dialog, R.id.index_soustitre));
        // The dialog ends on the finished message at 100%.
        assertEquals("100%", text(dialog, R.id.percentage));
    }

    // ---------------------------------------------------------------- job 5: tabs, moving, leaving

    @Test
    public void pagerTabsAndLeaving() throws Exception {
        // An empty CE1 class is enough for the tabs.
        Menu menu = classWithMarks("CE1", true, true);
        TabLayout tabs = menu.findViewById(R.id.tabl_print);
        ViewPager pager = menu.findViewById(R.id.tabl_cont);
        FragmentPagerAdapter pages = (FragmentPagerAdapter) pager.getAdapter();
        String[] titles = {"EVALUATION", "REGISTRE", "FICHES"};
        String[] shown = {"Résultats des compositions", "Registre de la classe", "Fiches pédagogiques"};
        // The tabs are tapped from the last to the first, so every tap changes the current page,
        // including the one to tab 0.
        for (int i = 2; i >= 0; i--) {
            ((ViewGroup) tabs.getChildAt(0)).getChildAt(i).performClick();
            idle();
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
            assertEquals(i, pager.getCurrentItem());
            // getItem must return the fragment the pager shows, whose view is a direct child of
            // the pager.
            View page = pages.getItem(i).getView();
            assertEquals(pager, page.getParent());
            assertEquals(shown[i], ((TextView) ((ViewGroup) page).getChildAt(0)).getText().toString());
        }

        // Back opens the quit dialog rather than leaving.
        menu.onBackPressed();
        Dialog quit = ShadowDialog.getLatestDialog();
        // This button only closes the dialog; the activity keeps running.
        quit.findViewById(R.id.btnQuitterOui).performClick();
        assertFalse(quit.isShowing());
        assertFalse(menu.isFinishing());
        menu.onBackPressed();
        // This button ends the screen, but only once 600 ms of looper time have passed.
        quit.findViewById(R.id.btnQuitterNon).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(menu.isFinishing());

        menu = reopen("CE1");
        // Opening the evaluations screen also finishes the menu.
        menu.findViewById(R.id.eva_print).performClick();
        assertEquals(Evaluations.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        assertTrue(menu.isFinishing());
        menu = reopen("CE1");
        // the menu dialog's labels bounce for ever: nothing runs the looper after it
        menu.findViewById(R.id.quitter_print).performClick();
        // The quit menu entry opens the app's exit dialog.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.quiter_plu).isShown());
        menu.findViewById(R.id.registre_print).performClick();
        // The register entry goes back to MainActivity and finishes the menu.
        assertEquals(MainActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        assertTrue(menu.isFinishing());
    }

    // ---------------------------------------------------------------- storage permission denied

    @Test
    public void deniedStorageLeavesTheSaveButtonsInert() throws Exception {
        // Storage is denied, so the two save buttons write nothing and show no dialog.
        Menu menu = classWithMarks("CM2", false);
        menu.findViewById(R.id.btn_imp_compo).performClick();
        menu.findViewById(R.id.imp_liste).performClick();
        menu.findViewById(R.id.btn_imp_compo_reg).performClick();
        idle();
        assertFalse(COMPO.exists());
        assertFalse(REGISTRE.exists());
        assertNull(ShadowDialog.getLatestDialog());
        // Viewing the register still reaches its missing-file toast.
        menu.findViewById(R.id.btn_voir_compo_reg).performClick();
        idle();
        assertEquals("Fichier inexistant!!!", ShadowToast.getTextOfLatestToast());
    }

    // ---------------------------------------------------------------- helpers

    private Menu classWithMarks(String classe, boolean granted) throws Exception {
        // Pupils and marks are added by default.
        return classWithMarks(classe, granted, false);
    }

    /** Profile row, five pupils typed into MainActivity, marks of three, then compte_eva. */
    private Menu classWithMarks(String classe, boolean granted, boolean empty) throws Exception {
        // Profile row of the teacher; its class decides the menu's subject columns and titles.
        new profil_maitre(app).enreg_maitre("KOUASSI", "Jean", classe, "PC-001", "NON");
        // MainActivity is built after the profile row exists, so it starts with that class.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        if (!empty) {
            register(main, "TOURE", "Ali", "M", "8", "NON");
            register(main, "BAMBA", "Awa", "F", "9", "OUI");
            register(main, "YAO", "Marc", "M", "8", "NON");
            register(main, "DIALLO", "Fatou", "F", "8", "NON");
            register(main, "KONE", "Ibrahim", "M", "4", "OUI");
            // screen order: exploi_tex, eveil_milieu, copie, expres_ecrite, orthographe,
            // mathematique, graphique, dessin, lecture, chant_poesie, eps, edhc
            marks("TOURE", 30, 28, 7, 6, 12, 35, 5, 6, 8, 4, 15, 7);
            // YAO's orthographe mark is 10 here, exactly the pass mark, which the results test
            // later lowers to 9.
            marks("YAO", 12, 15, 2, 3, 10, 20, 5, 4, 3, 6, 9, 5);
            marks("DIALLO", 26, 20, 8, 5, 14, 30, 6, 7, 9, 5, 8, 6);
        }
        // The pupils and marks must be saved before the Menu opens, as it reads them when built.
        return open(main, granted);
    }

    private Menu reopen(String classe) throws Exception {
        // Row 1 is the profile written by classWithMarks.
        new profil_maitre(app).modifClasse(1, classe);
        return open(Robolectric.buildActivity(MainActivity.class).setup().get(), true);
    }

    private Menu open(MainActivity main, boolean granted) {
        if (granted) {
            // The grant or denial must be in place before the Menu is built, since the menu checks
            // it on creation.
            shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {
            shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        // MainActivity's own permission request is not followed here
        shadowOf(app).clearNextStartedActivities();
        // The compte_eva icon starts the Menu with an intent that is replayed below.
        main.findViewById(R.id.compte_eva).performClick();
        Intent toMenu = shadowOf(main).getNextStartedActivity();
        assertEquals(Menu.class.getName(), toMenu.getComponent().getClassName());
        // visible() attaches the window so that clicks and dialogs behave as on screen.
        Menu menu = Robolectric.buildActivity(Menu.class, toMenu).setup().visible().get();
        // Dexter answers at once when the permission is held; otherwise it asks through its own
        // activity, which a device starts only if the manifest declares it
        Intent toDexter = shadowOf(menu).getNextStartedActivity();
        if (!granted) {
            assertEquals(DexterActivity.class.getName(), toDexter.getComponent().getClassName());
            // The manifest must declare DexterActivity, or resolveActivity would return null.
            assertNotNull(app.getPackageManager().resolveActivity(toDexter, 0));
            DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, toDexter).setup().get();
            assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    shadowOf(dexter).getLastRequestedPermission().requestedPermissions[0]);
            // The denial is delivered as the system would after the dialog; the activity then
            // finishes.
            dexter.onRequestPermissionsResult(42, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    new int[]{PackageManager.PERMISSION_DENIED});
            assertTrue(dexter.isFinishing());
        } else {
            assertNull(toDexter);
        }
        // Runs the permission callbacks posted to the main thread before the tests act.
        idle();
        return menu;
    }

    private void register(MainActivity main, String nom, String prenoms, String sexe, String age, String doublant) {
        // Opens MainActivity's entry form, shown after the looper runs.
        main.findViewById(R.id.inserer_nom).performClick();
        idle();
        type(main.findViewById(R.id.nom_for), nom);
        type(main.findViewById(R.id.prenoms_for), prenoms);
        type(main.findViewById(R.id.date_for), "01/01/2016");
        type(main.findViewById(R.id.lieu_for), "Bouake");
        type(main.findViewById(R.id.age_for), age);
        ((TextView) main.findViewById(R.id.contact_for_for)).setText("0102030405");
        // tap ensures that the wanted button ends up checked even when it held the previous
        // pupil's choice.
        tap(main.findViewById(sexe.equals("M") ? R.id.btn_masculin : R.id.btn_feminin),
                main.findViewById(sexe.equals("M") ? R.id.btn_feminin : R.id.btn_masculin));
        tap(main.findViewById(doublant.equals("OUI") ? R.id.btn_doubl_oui_for : R.id.btn_doubl_non_for),
                main.findViewById(doublant.equals("OUI") ? R.id.btn_doubl_non_for : R.id.btn_doubl_oui_for));
        main.findViewById(R.id.soumettre_for).performClick();
        idle();
        // Each save must succeed, or the pupil counts in the PDFs would differ.
        assertEquals("Enrégistrement validé", ShadowToast.getTextOfLatestToast());
    }

    /**
     * After a save the form's radio group still holds the previous pupil's choice, and a tap on
     * that same button unchecks it again: the user taps the other one first.
     */
    private static void tap(RadioButton button, RadioButton other) {
        button.performClick();
        if (!button.isChecked()) {
            other.performClick();
            button.performClick();
        }
    }

    /** The composition-2 marks typed into the marks screen, on a coefficient of 10, average on 20. */
    private void marks(String nom, int... notes) {
        // Looks the pupil up by surname; column 0 of the first row is passed as the pupil ID.
        Cursor pupil = new DatabaseManager(app).rech1(nom);
        pupil.moveToFirst();
        // Numero_eva "2" makes these marks composition 2, the number shown on the results PDF.
        Intent intent = new Intent().putExtra("Identif", pupil.getString(0)).putExtra("Numero_eva", "2");
        pupil.close();
        // EvaluationsJobsTest.taper types the twelve marks in screen order, with coefficient "10"
        // and the average on 20.
        EvaluationsJobsTest.taper(Robolectric.buildActivity(Rempli_note_12.class, intent).setup().get(),
                "10", R.id.btn_moy_vingt, notes);
    }

    /** Stands in for the print service: keeps the document adapter the app hands over. */
    private static PrintDocumentAdapter[] printService(Menu menu) throws Exception {
        // A one-slot array lets the lambda store the adapter where the test can read it.
        PrintDocumentAdapter[] printed = new PrintDocumentAdapter[1];
        // Every method of the proxy returns null; only print is looked at.
        IPrintManager service = (IPrintManager) Proxy.newProxyInstance(IPrintManager.class.getClassLoader(),
                new Class<?>[]{IPrintManager.class}, (proxy, method, args) -> {
                    if (method.getName().equals("print")) {
                        // The second print argument wraps the app's adapter in a private field,
                        // read here by reflection.
                        Field adapter = args[1].getClass().getDeclaredField("mDocumentAdapter");
                        adapter.setAccessible(true);
                        printed[0] = (PrintDocumentAdapter) adapter.get(args[1]);
                    }
                    return null;
                });
        // Setting the service on the Menu's base context makes the menu's print lookup return this
        // PrintManager.
        ShadowContextImpl context = Shadow.extract(menu.getBaseContext());
        context.setSystemService(Context.PRINT_SERVICE, new PrintManager(menu, service, 0, 0));
        return printed;
    }

    /** Lays the document out and has the adapter write it, as the print spooler does. */
    private static byte[] printOut(PrintDocumentAdapter adapter) throws Exception {
        PrintDocumentInfo[] info = new PrintDocumentInfo[1];
        // A null old-attributes value is what a first layout receives.
        adapter.onLayout(null, new PrintAttributes.Builder().build(), new CancellationSignal(),
                new PrintDocumentAdapter.LayoutResultCallback() {
                    @Override
                    public void onLayoutFinished(PrintDocumentInfo done, boolean changed) {
                        info[0] = done;
                    }
                }, new Bundle());
        // The layout callback must report the job as a document.
        assertEquals(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT, info[0].getContentType());
        File out = File.createTempFile("print", ".pdf");
        PageRange[][] written = new PageRange[1][];
        // the adapter closes the descriptor's stream itself
        ParcelFileDescriptor fd = ParcelFileDescriptor.open(out, ParcelFileDescriptor.MODE_READ_WRITE);
        // Requests all pages, as a spooler does after layout.
        adapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, fd, new CancellationSignal(),
                new PrintDocumentAdapter.WriteResultCallback() {
                    @Override
                    public void onWriteFinished(PageRange[] pages) {
                        written[0] = pages;
                    }
                });
        // The adapter must report back exactly the range it was asked for.
        assertArrayEquals(new PageRange[]{PageRange.ALL_PAGES}, written[0]);
        byte[] bytes = Files.readAllBytes(out.toPath());
        // The temporary file is removed once read.
        out.delete();
        return bytes;
    }

    /** The PDF's text with all white space taken out, so cells read one after the other. */
    private static String flat(File pdf) throws Exception {
        PdfReader reader = new PdfReader(pdf.getPath());
        PdfTextExtractor extractor = new PdfTextExtractor(reader);
        StringBuilder out = new StringBuilder();
        // PDF pages are numbered from 1.
        for (int page = 1; page <= reader.getNumberOfPages(); page++) {
            out.append(extractor.getTextFromPage(page));
        }
        reader.close();
        // Removing all white space makes matches independent of how cells are spaced or wrapped.
        return out.toString().replaceAll("\\s", "");
    }

    private static void assertContains(String text, String... parts) {
        for (String part : parts) {
            // The message shows the full flat text, so a failed check shows what was written.
            assertTrue(part + " not in " + text, text.contains(part));
        }
    }

    private static void type(Menu menu, int id, String value) {
        type(menu.findViewById(id), value);
    }

    private static void type(EditText field, String value) {
        field.setText(value);
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static void layout(Menu menu) {
        View root = menu.getWindow().getDecorView();
        // A fixed 720 x 1280 exact size gives the list room for all its rows.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
    }

    private static void idle() {
        // Runs only the tasks due now; delayed tasks need idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
