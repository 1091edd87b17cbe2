/*
 * Drives the second-generation evaluation screen and its marks screen end to end under
 * Robolectric, with native graphics so views really draw. Each test writes a teacher profile and
 * pupils through the app's own database classes, opens the screen the way the register's menu
 * does, then acts only through views, menu items and dialogs. The helpers share the screen
 * controller and must run in order: open sets it, tab and marks reuse it, marks pauses it while a
 * marks screen runs, and back resumes it before the next marks. Results are checked on the
 * laid-out screen, in the pupil's database row read back by id, and in generated PDFs read back as
 * text.
 */
package ci.zkjbcorporation.plutonclax;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.SoundPool;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.text.DecimalFormat;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The jobs of the second-generation evaluation screen (pClax_evaluation) and its marks screen
 * (Rempli_note), run through the screens on pupils registered as the register's form does.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EvaluationJobsTest {

    /** Rempli_note's twelve mark fields, in screen order. */
    private static final int[] FIELDS = {R.id.mat_explo_text_eva_1ll, R.id.mat_eveil_milieu_eva_1ll,
            R.id.mat_copie_eva_1ll, R.id.mat_exp_ecrite_eva_1ll, R.id.mat_orthographe_eva_1ll,
            R.id.mat_math_eva_1ll, R.id.mat_graphi_eva_1ll, R.id.mat_dessin_eva_1ll,
            R.id.mat_lecture_eva_1ll, R.id.mat_chantpoesie_eva_1ll, R.id.mat_eps_eva_1ll,
            R.id.mat_edhc_eva_1ll};
    /** The period buttons 1 to 4 and MGA of tabs 1, 2 and 3. */
    private static final int[] TAB1 = {R.id.btn_rd_1_trimrrempl, R.id.btn_rd_2_trimrrempl,
            R.id.btn_rd_3_trimrrempl, R.id.btn_rd_4_trimrrempl, R.id.btn_rd_mga_trimrrempl};
    /**
     * Index i holds the button of evaluation i + 1 and index 4 the MGA button, as in TAB1; the
     * ranking tests click TAB2[0], TAB2[1] and TAB2[4] to switch the ranking list.
     */
    private static final int[] TAB2 = {R.id.btn_rd_1_trim, R.id.btn_rd_2_trim, R.id.btn_rd_3_trim,
            R.id.btn_rd_4_trim, R.id.btn_rd_mga_trim};
    /**
     * Used by the report-card test: TAB3[0] shows evaluation 1's cards and TAB3[4] the MGA cards.
     */
    private static final int[] TAB3 = {R.id.btn_rd_1_trimr, R.id.btn_rd_2_trimr, R.id.btn_rd_3_trimr,
            R.id.btn_rd_4_trimr, R.id.btn_rd_mga_trimr};

    /**
     * Formats numbers as the screens and PDFs are expected to show averages, with at least two
     * integer digits and exactly two decimals: 5 gives 05.00, 14.5 gives 14.50, 0 gives 00.00; the
     * decimal mark follows the default locale.
     */
    private final DecimalFormat two = new DecimalFormat("00.00");
    private Application app;
    /**
     * One helper over the pupils' table for the whole test: register writes through it and num and
     * str read a row back by id, so the tests rely on ids following registration order from 1.
     */
    private Data_eleves_pclax eleves;
    /**
     * The evaluation screen opened last by open; tab, marks, back and resultsDialog all act on it,
     * so open must run first in every test that uses them.
     */
    private ActivityController<pClax_evaluation> screen;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Granted before any screen opens so that code checking the storage permission finds it
        // already held and the PDF jobs can write their files.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Robolectric gives each test a fresh application, so every test starts from an empty
        // pupils table and ids restart at 1.
        eleves = new Data_eleves_pclax(app);
        // The PDF tasks run their background step at once; onPostExecute still goes through the
        // main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void tearDown() {
        // Puts back the default AsyncTask executor so the inline one set in setUp does not reach
        // other test classes.
        ShadowPausedAsyncTask.reset();
    }

    // ---------------------------------------------------------------- job 1: open the screen

    @Test
    public void opensFromTheRegisterWithTheFourTabs() throws Exception {
        // The first pupil registered is expected second in the list, so the tab 1 list is ordered
        // by name rather than by registration.
        profile("CM2");
        register("KOFFI Ama", "F");
        register("ADOU Jean", "M");

        pClax_evaluation eva = open();
        // Saved as target/evaluation_tab1.png for a look at the screen; the asserts below do not
        // depend on it.
        shot(eva, "evaluation_tab1");

        assertEquals("Evaluation", eva.getSupportActionBar().getTitle());
        // Four tabs, used in this class as entry (0), ranking (1), report cards (2) and statistics
        // (3).
        assertEquals(4, ((TabLayout) eva.findViewById(R.id.pclax_eva_tablayout)).getTabCount());
        RecyclerView list = eva.findViewById(R.id.recycleview_eva_rempl);
        // Two bound rows need the 720x1280 layout that open applies; without it the RecyclerView
        // would have no children.
        assertEquals(2, list.getChildCount());
        assertEquals("ADOU Jean", text(list.getChildAt(0), R.id.nom_prenomccc));
        assertEquals("KOFFI Ama", text(list.getChildAt(1), R.id.nom_prenomccc));
    }

    @Test
    public void opensWithNoProfileRow() throws Exception {
        // No profile call here, so the teacher table stays empty; the screen must still open and
        // list the pupil instead of finishing.
        register("ADOU Jean", "M");

        pClax_evaluation eva = open();

        assertFalse(eva.isFinishing());
        RecyclerView list = eva.findViewById(R.id.recycleview_eva_rempl);
        assertEquals("ADOU Jean", text(list.getChildAt(0), R.id.nom_prenomccc));
    }

    // ---------------------------------------------------------------- job 2: enter marks

    @Test
    public void entersMarksAndStoresTotalAverageDecisionAndRank() throws Exception {
        profile("CM2");
        register("ADOU Jean", "M");
        register("BAMBA Awa", "F");
        open();
        // The other pupil first gets an average of 6 (60 over 10), so the rank of 1 asserted below
        // is won against a stored competitor.
        enter(1, "BAMBA Awa", "10", "60");

        Rempli_note r = marks(1, "ADOU Jean");
        Intent sent = r.getIntent();
        // Identif carries the pupil's id and Numero_eva the evaluation number, both as strings.
        assertEquals("1", sent.getStringExtra("Identif"));
        assertEquals("1", sent.getStringExtra("Numero_eva"));
        assertEquals("EVALUATION N°1", r.getSupportActionBar().getTitle());
        // Opening a record with no marks raises this toast at once, before anything is typed.
        assertEquals("Aucune note !!!", ShadowToast.getTextOfLatestToast());
        // The save button reads ENREGISTRER while nothing is stored and MODIFIER once marks exist,
        // as the reopened screen shows below.
        assertEquals("ENREGISTRER", text(r, R.id.xxxxxxlll));

        // Scale 10, with explo text 30, eveil 28, orthographe 12.5 and maths 35; the two empty
        // strings leave copie and written expression blank, and the rest are cleared by save.
        save(r, "10", "30", "28", "", "", "12.5", "35");
        shot(r, "rempli_note_saved");

        // 30 + 28 + 12.5 + 35 = 105.5, over 10 gives 10.55: admitted on the /20 scale, ahead of 6.
        assertEquals("105.5", text(r, R.id.total_pts_trim1));
        assertEquals("10.55", text(r, R.id.moy_pts_trim1));
        assertEquals("A", text(r, R.id.obs_pts_trim1));
        assertEquals("1", text(r, R.id.rang_pts_trim1));
        assertEquals("Notes Enrégistrées!!!", ShadowToast.getTextOfLatestToast());
        // The success sound is recorded by the shadow SoundPool that played reads.
        assertTrue(played(R.raw.son_victory));
        // The row holds the same numbers the screen shows, including each subject mark in its own
        // column.
        assertEquals(105.5, num(1, "eva1_total"), 1e-9);
        assertEquals(10.55, num(1, "eva1_moy"), 1e-9);
        assertEquals("A", str(1, "eva1_decision"));
        assertEquals(30, num(1, "eva1_expl_tex"), 1e-9);
        assertEquals(12.5, num(1, "eva1_orthographe"), 1e-9);

        // Opened again, the screen shows the stored marks and offers to change them.
        back(r);
        // Reopening the same pupil and evaluation loads the stored marks back into the fields.
        Rempli_note again = marks(1, "ADOU Jean");
        assertEquals("MODIFIER", text(again, R.id.xxxxxxlll));
        assertEquals("30", text(again, R.id.mat_explo_text_eva_1ll));
        assertEquals("12.5", text(again, R.id.mat_orthographe_eva_1ll));
        assertEquals("10.55", text(again, R.id.moy_pts_trim1));
    }

    @Test
    public void missingMarkOrScaleShowsTheMessageAndStoresNothing() throws Exception {
        profile("CM2");
        register("ADOU Jean", "M");
        open();
        Rempli_note r = marks(1, "ADOU Jean");

        // The no-marks toast already fired when the screen opened, so only a rise in the count
        // proves the save raised its own.
        int shown = ShadowToast.shownToastCount();
        // A scale with all twelve fields empty: the failure sound plays and the success sound does
        // not.
        save(r, "10");
        assertEquals(shown + 1, ShadowToast.shownToastCount());
        assertEquals("Aucune note !!!", ShadowToast.getTextOfLatestToast());
        assertTrue(played(R.raw.son_echec));
        assertFalse(played(R.raw.son_victory));

        // A mark with no scale gives the coefficient message instead.
        save(r, "", "14");
        assertEquals("Donnez le coefficient total !!!", ShadowToast.getTextOfLatestToast());
        assertFalse(played(R.raw.son_victory));
        // Neither failed save reached the row: the decision still reads aucune and the total 0.
        assertEquals("aucune", str(1, "eva1_decision"));
        assertEquals(0, num(1, "eva1_total"), 1e-9);
    }

    @Test
    public void decisionOnTheTenScaleAdmitsFromFiveAndModifyOverwrites() throws Exception {
        profile("CP1");
        register("ADOU Jean", "M");
        open();

        Rempli_note r = marks(2, "ADOU Jean");
        assertEquals("EVALUATION N°2", r.getSupportActionBar().getTitle());
        // The /10 scale is chosen before save, so save leaves it checked instead of clicking /20.
        r.findViewById(R.id.btn_moy_dix).performClick();
        // (20 + 30) over 10 gives 5, shown as 05.00, and 5 is admitted on the /10 scale.
        save(r, "10", "20", "30");
        assertEquals("05.00", text(r, R.id.moy_pts_trim1));
        assertEquals("A", str(1, "eva2_decision"));
        back(r);

        r = marks(2, "ADOU Jean");
        r.findViewById(R.id.btn_moy_dix).performClick();
        // The second save finds stored marks and overwrites them: (20 + 29) / 10 = 4.9, just under
        // 5, so the decision turns to R on screen and in the row.
        save(r, "10", "20", "29");
        assertEquals("R", text(r, R.id.obs_pts_trim1));
        assertEquals(4.9, num(1, "eva2_moy"), 1e-9);
        assertEquals("R", str(1, "eva2_decision"));
    }

    @Test
    public void mgaAfterTheFourEvaluationsFollowsTheChosenFormula() throws Exception {
        profile("CM2");
        register("ADOU Jean", "M");
        open();
        // Averages on the /20 scale: (60 + 60) / 10 = 12, 90 / 10 = 9, (100 + 50) / 10 = 15 and
        // 100 / 10 = 10.
        enter(1, "ADOU Jean", "10", "60", "60");
        enter(2, "ADOU Jean", "10", "90");
        enter(3, "ADOU Jean", "10", "100", "50");
        enter(4, "ADOU Jean", "10", "100");

        double c1 = num(1, "eva1_moy"), c2 = num(1, "eva2_moy"), c3 = num(1, "eva3_moy"), c4 = num(1, "eva4_moy");
        assertEquals(12, c1, 1e-9);
        assertEquals(9, c2, 1e-9);
        assertEquals(15, c3, 1e-9);
        assertEquals(10, c4, 1e-9);
        // MGA=(C1+C2+C3+C4x2):5 as the code applies it: ((C1+C2+C3)/3 + 2 C4) / 3.
        double mga = ((c1 + c2 + c3) / 3 + 2 * c4) / 3;
        // With 12, 9, 15 and 10: (36 / 3 + 2 × 10) / 3 = 32 / 3 ≈ 10.67, which is at least 10,
        // hence the A below.
        assertEquals(mga, num(1, "mga"), 1e-9);
        assertEquals("A", str(1, "mga_rang_t"));

        // The MGA shows in the MGA ranking of tab 2.
        pClax_evaluation eva = tab(1);
        // TAB2[4] switches the ranking list to MGA; layout then binds its first row.
        eva.findViewById(TAB2[4]).performClick();
        View row = ((RecyclerView) layout(eva).findViewById(R.id.recycleview_eva_rang)).getChildAt(0);
        assertEquals(two.format(mga), text(row, R.id.moy_compx));
        assertEquals("A", text(row, R.id.obs_compox));

        // Saved again with the other formula from evaluation 2, the MGA is the plain mean.
        Rempli_note r = marks(2, "ADOU Jean");
        ((Spinner) r.findViewById(R.id.mga_eva_spinner)).setSelection(1);
        // Re-saving evaluation 2 with the same marks recomputes the MGA: (12 + 9 + 15 + 10) / 4 =
        // 11.5.
        save(r, "10", "90");
        assertEquals((c1 + c2 + c3 + c4) / 4, num(1, "mga"), 1e-9);
    }

    // ---------------------------------------------------------------- job 3: ranking

    @Test
    public void rankingByEvaluationAndMgaIsOrderedByAverage() throws Exception {
        profile("CM2");
        register("ADOU Jean", "M");
        register("BAMBA Awa", "F");
        register("COULIBALY Ali", "M");
        open();
        // Evaluation 1 averages 8, 14.5 and 11; only the first pupil gets evaluation 2, at 20.
        enter(1, "ADOU Jean", "10", "80");
        enter(1, "BAMBA Awa", "10", "145");
        enter(1, "COULIBALY Ali", "10", "110");
        enter(2, "ADOU Jean", "10", "200");

        pClax_evaluation eva = tab(1);
        shot(eva, "evaluation_tab2");
        eva.findViewById(TAB2[0]).performClick();
        // Highest average first; 8.00 is under 10, so the last row is R.
        assertRows(eva, "1", "BAMBA Awa", "14.50", "A", "2", "COULIBALY Ali", "11.00", "A",
                "3", "ADOU Jean", "08.00", "R");

        eva.findViewById(TAB2[1]).performClick();
        // A pupil with no marks for evaluation 2 is left out of its ranking.
        assertRows(eva, "1", "ADOU Jean", "20.00", "A");

        eva.findViewById(TAB2[4]).performClick();
        // The MGA rows follow the MGA values stored in each pupil's row, read back by id in
        // registration order, and each is expected to be R.
        assertRows(eva, "1", "ADOU Jean", two.format(num(1, "mga")), "R",
                "2", "BAMBA Awa", two.format(num(2, "mga")), "R",
                "3", "COULIBALY Ali", two.format(num(3, "mga")), "R");
    }

    // ---------------------------------------------------------------- job 4: report cards

    @Test
    public void reportCardsShowEachPupilsOwnSubjectsWhileScrolling() throws Exception {
        profile("CM2");
        String[] names = {"ADOU Jean", "BAMBA Awa", "COULIBALY Ali", "DIABY Fanta", "EHUI Paul",
                "FOFANA Ina", "GBAGBO Marc", "HIEN Rose", "IRIE Luc", "KONE Sita"};
        for (int i = 0; i < names.length; i++) {
            // Even indexes are boys and odd ones girls, which decides the Admis or Admise wording
            // checked below.
            register(names[i], i % 2 == 0 ? "M" : "F");
        }
        open();
        // Every other pupil has all twelve subjects, the others only the first one and maths.
        for (int i = 0; i < names.length; i++) {
            // Every mark of pupil i is 10 + i, so its average is 10 + i whichever subjects it has:
            // index 3 gets 13s and averages 13.00.
            String a = String.valueOf(10 + i);
            if (i % 2 == 0) {
                // Scale 12 with twelve equal marks: total 12 × a, average a.
                enter(1, names[i], "12", a, a, a, a, a, a, a, a, a, a, a, a);
            } else {
                // Scale 2 with only explo text and maths filled: total 2 × a, average a, and the
                // other subject rows must hide.
                enter(1, names[i], "2", a, "", "", "", "", a);
            }
        }

        pClax_evaluation eva = tab(2);
        eva.findViewById(TAB3[0]).performClick();
        RecyclerView list = layout(eva).findViewById(R.id.recycleview_eva_relv);
        shot(eva, "evaluation_tab3");
        // Fewer bound cards than pupils shows that the loop below has to scroll, so recycled cards
        // get rebound.
        assertTrue("more pupils than one screen holds", list.getChildCount() < names.length);

        // Each card is identified by the name it shows, because recycled views change pupil as the
        // list scrolls; the loop stops once all ten are seen or after 40 scroll steps.
        boolean[] seen = new boolean[names.length];
        for (int step = 0; step < 40 && !all(seen); step++) {
            for (int c = 0; c < list.getChildCount(); c++) {
                View card = list.getChildAt(c);
                int position = list.getChildAdapterPosition(card);
                int pupil = indexOf(names, text(card, R.id.nom_prenomr));
                // Only even-index pupils have all twelve subjects, so the orthographe and EDHC
                // rows show just for them.
                boolean full = pupil % 2 == 0;
                String a = String.valueOf(10 + pupil);
                assertEquals(names[pupil], View.VISIBLE, card.findViewById(R.id.conteneur_mathematiques).getVisibility());
                assertEquals(names[pupil], full ? View.VISIBLE : View.GONE,
                        card.findViewById(R.id.conteneur_orthographe).getVisibility());
                assertEquals(names[pupil], full ? View.VISIBLE : View.GONE,
                        card.findViewById(R.id.conteneur_edhc).getVisibility());
                assertEquals(a, text(card, R.id.note_mathematiques));
                // Pupil 3 (two subjects) totals 2 × 13 = 26; pupil 4 (twelve) totals 12 × 14 =
                // 168.
                assertEquals(String.valueOf((full ? 12 : 2) * (10 + pupil)), text(card, R.id.total_note));
                assertEquals(two.format(10 + pupil), text(card, R.id.moyenne_note));
                // The card's adapter position plus one must equal its rank out of the ten pupils,
                // so the cards run in rank order.
                assertEquals((position + 1) + " / " + names.length, text(card, R.id.rang_note));
                // All averages are 10 to 19, so every pupil passes; only the wording changes with
                // sex.
                assertEquals(pupil % 2 == 0 ? "Admis" : "Admise", text(card, R.id.desicion_note));
                seen[pupil] = true;
            }
            // Scrolling then laying out again binds the cards that come into view before the next
            // pass reads them.
            list.scrollBy(0, 300);
            layout(eva);
        }
        assertTrue(all(seen));

        // The MGA cards show the four averages instead of the subjects.
        eva.findViewById(TAB3[4]).performClick();
        // After the MGA switch the list is laid out again and its first card is read.
        View card = ((RecyclerView) layout(eva).findViewById(R.id.recycleview_eva_relv)).getChildAt(0);
        int pupil = indexOf(names, text(card, R.id.nom_prenomr));
        assertEquals(View.GONE, card.findViewById(R.id.conteneur_matieres).getVisibility());
        // The first MGA slot shows the evaluation 1 average; evaluation 2 was never entered, so
        // its slot shows 00.00.
        assertEquals(two.format(10 + pupil), text(card, R.id.moyenne_evax1));
        assertEquals("00.00", text(card, R.id.moyenne_evax2));

        // The search card shows with the lists, and a name filters them.
        assertEquals(View.VISIBLE, eva.findViewById(R.id.rech_eva_relv_cadre).getVisibility());
        ((android.widget.SearchView) eva.findViewById(R.id.rech_eva_relv)).setQuery("BAMBA", false);
        list = layout(eva).findViewById(R.id.recycleview_eva_relv);
        // The adapter count, not only the bound children, must drop to the single match.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("BAMBA Awa", text(list.getChildAt(0), R.id.nom_prenomr));
    }

    // ---------------------------------------------------------------- job 5: statistics

    @Test
    public void statisticsCountEnrolledAndAdmittedWithPercentages() throws Exception {
        profile("CM2");
        register("ADOU Jean", "M");
        register("BAMBA Awa", "F");
        register("COULIBALY Ali", "M");
        register("DIABY Fanta", "F");
        register("EHUI Paul", "M");
        open();
        enter(1, "ADOU Jean", "10", "120");
        enter(1, "COULIBALY Ali", "10", "150");
        enter(1, "EHUI Paul", "10", "50");
        enter(1, "BAMBA Awa", "10", "110");
        enter(2, "BAMBA Awa", "10", "130");
        // Only the second girl has all four evaluations (11, 13, 12, 12); with the default formula
        // her MGA is (36 / 3 + 2 × 12) / 3 = 12.
        enter(3, "BAMBA Awa", "10", "120");
        enter(4, "BAMBA Awa", "10", "120");

        pClax_evaluation eva = tab(3);
        shot(eva, "evaluation_tab4");
        // Percentages are of each group's enrolled: evaluation 1 admits 3 of 5 (60.00), 2 of 3
        // boys (66.67) and 1 of 2 girls (50.00); the MGA admits 1 of 5 (20.00).
        assertTexts(eva, R.id.tot_eff, "5", R.id.gar_eff, "3", R.id.fil_eff, "2",
                R.id.tot_eff_p, "100.00", R.id.gar_eff_p, "60.00", R.id.fil_eff_p, "40.00",
                R.id.tot_eff_trim1, "3", R.id.gar_eff_trim1, "2", R.id.fil_eff_trim1, "1",
                R.id.tot_eff_trim1_p, "60.00", R.id.gar_eff_trim1_p, "66.67", R.id.fil_eff_trim1_p, "50.00",
                R.id.tot_eff_trim2, "1", R.id.gar_eff_trim2, "0", R.id.fil_eff_trim2_p, "50.00",
                R.id.tot_eff_mga, "1", R.id.gar_eff_mga, "0", R.id.fil_eff_mga, "1",
                R.id.tot_eff_mga_p, "20.00", R.id.gar_eff_mga_p, "00.00", R.id.fil_eff_mga_p, "50.00");
    }

    // ---------------------------------------------------------------- job 6: results PDFs

    @Test
    public void resultsPdfOfACm2ClassReadsBackTheMarksAndCounts() throws Exception {
        profile("CM2");
        register("ADOU Jean", "M", "M-101");
        register("BAMBA Awa", "F", "M-102");
        register("COULIBALY Ali", "M", "M-103");
        register("DIABY Fanta", "F", "M-104");
        register("EHUI Paul", "M", "M-105");
        open();
        // Scale 10 with explo text 30, eveil 28, orthographe 12, maths 35 and EPS 8 (the eleventh
        // field): total 113, average 11.30.
        enter(1, "ADOU Jean", "10", "30", "28", "", "", "12", "35", "", "", "", "", "8");
        enter(1, "COULIBALY Ali", "10", "40");
        // Explo text 90 and EPS 12: total 102, average 10.20.
        enter(1, "DIABY Fanta", "10", "90", "", "", "", "", "", "", "", "", "", "12");

        Dialog dialog = resultsDialog();
        // With the dialog's fields still empty, generating stops at a toast and the dialog stays
        // open, so pdf reuses it.
        dialog.findViewById(R.id.generer_eva_pdf).performClick();
        assertEquals("Aucune Drenet-fp !", ShadowToast.getTextOfLatestToast());

        String text = pdf(dialog, "1", "Mérite", "eva1.pdf");
        assertTrue(text, text.contains("DIRECTIONREGIONALEDEABIDJAN1"));
        assertTrue(text, text.contains("ANNEESCOLAIRE:2019-2020"));
        assertTrue(text, text.contains("ECOLE:EPPTESTCOURS:CM2DATE:12/06/2020EVALUATIONN°:1"));
        // Enrolled, present, absent, admitted and % admitted of those present.
        assertTrue(text, text.contains("GARCONS321150.00"));
        assertTrue(text, text.contains("FILLES2111100.00"));
        assertTrue(text, text.contains("TOTAL532266.67"));
        // Merit order; EXPL T, E. MIL, ORTHO, MATH and EPS, then total, average and decision.
        assertTrue(text, text.contains("1M-101ADOUJean302812358" + "11311.30A"));
        assertTrue(text, text.contains("2M-104DIABYFanta90" + "12" + "10210.20A"));
        assertTrue(text, text.contains("3M-103COULIBALYAli40" + "4004.00R"));
        // Pupils without marks keep their own matricule.
        assertTrue(text, text.contains("4M-102BAMBAAwa5M-105EHUIPaul"));

        // Each pdf call closes its dialog, so a new one is opened for the alphabetical order.
        text = pdf(resultsDialog(), "1", "Alphabétique", "eva1.pdf");
        assertTrue(text, text.indexOf("ADOUJean") < text.indexOf("COULIBALYAli"));
        assertTrue(text, text.indexOf("COULIBALYAli") < text.indexOf("DIABYFanta"));
    }

    @Test
    public void resultsPdfsOfTheOtherClassLevels() throws Exception {
        // The pupils are registered before the profile exists, so the order of these setup steps
        // does not matter.
        register("ADOU Jean", "M");
        register("BAMBA Awa", "F");
        profile("CP1");
        open();
        // Scale 100, fields in screen order: explo 20, eveil 30, copie 40, expression 50,
        // orthographe 60, maths 70, graphisme 80, dessin 90, lecture 10, chant 20, EPS 30, EDHC
        // 40.
        enter(2, "ADOU Jean", "100", "20", "30", "40", "50", "60", "70", "80", "90", "10", "20", "30", "40");
        enter(3, "ADOU Jean", "100", "21", "31", "41", "51", "61", "71", "81", "91", "11", "21", "31", "41");
        enter(4, "ADOU Jean", "100", "22", "32", "42", "52", "62", "72", "82", "92", "12", "22", "32", "42");

        // CP1 and CP2: EXP E, COP, ORTH, MATH, LECT, DES, CH/P, EDHC, TOT, MOY, OB.
        String text = pdf(resultsDialog(), "2", "Mérite", "eva2.pdf");
        assertTrue(text, text.contains("COURS:CP1DATE:12/06/2020EVALUATIONN°:2"));
        // CP1 prints 8 subjects, but the total covers all twelve: 540, so 540 / 100 = 5.40 and R.
        assertTrue(text, text.contains("1ADOUJean" + "5040607010902040" + "54005.40R" + "2BAMBAAwa"));

        // Changes only the class level on profile row 1; the screen is reopened so it reads the
        // new level.
        relevel("CE1");
        open();
        // CE1: EXPL T, E. MIL, ORTHO, MATH, LECT, TOT, MOY, OBS.
        text = pdf(resultsDialog(), "3", "Mérite", "eva3.pdf");
        assertTrue(text, text.contains("COURS:CE1DATE:12/06/2020EVALUATIONN°:3"));
        // Explo 21, eveil 31, orthographe 61, maths 71, lecture 11; all twelve marks total 552,
        // average 5.52.
        assertTrue(text, text.contains("1ADOUJean" + "2131617111" + "55205.52R"));

        relevel("CM1");
        open();
        // CE2 and CM1: EXPL T, E. MIL, ORTHO, MATH, TOT, MOY, OBS.
        text = pdf(resultsDialog(), "4", "Mérite", "eva4.pdf");
        assertTrue(text, text.contains("COURS:CM1DATE:12/06/2020EVALUATIONN°:4"));
        // Explo 22, eveil 32, orthographe 62, maths 72; all twelve marks total 564, average 5.64.
        assertTrue(text, text.contains("1ADOUJean" + "22326272" + "56405.64R"));
    }

    @Test
    public void mgaPdfsApplyTheirFormulasToTheFourAverages() throws Exception {
        profile("CE2");
        register("ADOU Jean", "M");
        register("BAMBA Awa", "F");
        open();
        enter(1, "ADOU Jean", "10", "60", "60");
        enter(2, "ADOU Jean", "10", "90");
        enter(3, "ADOU Jean", "10", "100", "50");
        enter(4, "ADOU Jean", "10", "100");
        // The averages these four entries give, as traced in the MGA ranking test.
        double c1 = 12, c2 = 9, c3 = 15, c4 = 10;

        // M1=(C1+C2+C3)/3; M2=C4x2; TOT=M1+M2; MGA=TOT/3, in the order C1 C2 C3 M1 C4 M2 TOT MGA.
        double m1 = (c1 + c2 + c3) / 3, m2 = c4 * 2, tot = m1 + m2;
        // M1 = 36 / 3 = 12, M2 = 20, TOT = 32 and MGA = 32 / 3 ≈ 10.67, each printed in the
        // two-decimal format.
        String text = pdf(resultsDialog(), "MGA:5", "Mérite", "mga.pdf");
        assertTrue(text, text.contains("COURS:CE2DATE:12/06/2020MGA"));
        assertTrue(text, text.contains("1ADOUJean" + two.format(c1) + two.format(c2) + two.format(c3)
                + two.format(m1) + two.format(c4) + two.format(m2) + two.format(tot) + two.format(tot / 3)));
        assertTrue(text, text.contains("M1=(C1+C2+C3)/3;M2=C4x2;TOT=M1+M2;MGA=(M1+M2)/3"));
        // BAMBA, with no marks, follows the ranked pupils once, in either order.
        assertTrue(text, text.contains("2BAMBAAwa"));
        text = pdf(resultsDialog(), "MGA:5", "Alphabétique", "mga.pdf");
        assertTrue(text, text.contains("1ADOUJean") && text.contains("2BAMBAAwa"));
        // The first and last index being equal proves the unmarked pupil is printed once.
        assertEquals(text, text.indexOf("BAMBAAwa"), text.lastIndexOf("BAMBAAwa"));

        // T=C1+C2+C3+C4; MGA=T:4.
        text = pdf(resultsDialog(), "MGA:4", "Mérite", "mga.pdf");
        // T = 12 + 9 + 15 + 10 = 46 and MGA = 46 / 4 = 11.5.
        assertTrue(text, text.contains("1ADOUJean" + two.format(c1) + two.format(c2) + two.format(c3)
                + two.format(c4) + two.format(46) + two.format(11.5)));
        assertTrue(text, text.contains("2BAMBAAwa"));
    }

    // ---------------------------------------------------------------- job 7: menu and quitting

    @Test
    public void menuOpensTheRegisterAndTheFilesAndBackAsksBeforeQuitting() throws Exception {
        profile("CM2");
        pClax_evaluation eva = open();
        // The register item starts the register screen and finishes this one.
        shadowOf(eva).clickMenuItem(R.id.pclax_registre_eva);
        assertEquals(pClax_registre.class.getName(), shadowOf(eva).getNextStartedActivity().getComponent().getClassName());
        assertTrue(eva.isFinishing());

        eva = open();
        // The files item starts Rempli_note_2, also finishing this screen.
        shadowOf(eva).clickMenuItem(R.id.pclax_fiches_eva);
        assertEquals(Rempli_note_2.class.getName(), shadowOf(eva).getNextStartedActivity().getComponent().getClassName());
        assertTrue(eva.isFinishing());

        eva = open();
        // Back does not finish at once but shows a confirmation dialog.
        eva.onBackPressed();
        idle();
        Dialog quit = ShadowDialog.getLatestDialog();
        assertTrue(quit.isShowing());
        // Oui closes the dialog and leaves the screen running.
        quit.findViewById(R.id.btnQuitterOui).performClick();
        idle();
        assertFalse(quit.isShowing());
        assertFalse(eva.isFinishing());

        eva.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnQuitterNon).performClick();
        // After Non the finish is delayed work, so the main looper's clock is moved on 600 ms to
        // run it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(eva.isFinishing());
    }

    // ---------------------------------------------------------------- helpers

    /** The profile the account leaves, written through Data_maitre_pClax's own methods. */
    private void profile(String classe) {
        // Writes the teacher row, then relevel fills the school fields of row 1 with the chosen
        // level.
        Data_maitre_pClax maitre = new Data_maitre_pClax(app);
        maitre.enreg_maitre("KONAN", "Yao", classe, "ident", "", "");
        relevel(classe);
    }

    private void relevel(String classe) {
        new Data_maitre_pClax(app).mod_infox_comp(1, "ABIDJAN 1", "COCODY", "EPP TEST", classe,
                "12/06/2020", "2019-2020", "merite");
    }

    private void register(String name, String sex) {
        // Pupils registered without a matricule get aucun.
        register(name, sex, "aucun");
    }

    /** As the register's form stores a pupil. */
    private void register(String name, String sex, String matricule) {
        // Only the name, sex and matricule vary; the other fields are fixed values that no assert
        // reads back.
        eleves.pClax_ajouter_eleves("aucune", "aucune", name, sex, "10", "Abidjan", "01/01/2010",
                "plutonclax.jpg", "10101010", matricule, "NON");
    }

    /** Opens the evaluation screen from the register's menu item. */
    private pClax_evaluation open() {
        // The register screen is fully set up so that its menu item can build the intent the
        // evaluation screen is started with.
        pClax_registre registre = Robolectric.buildActivity(pClax_registre.class).setup().get();
        shadowOf(registre).clickMenuItem(R.id.pclax_evaluation);
        Intent intent = shadowOf(registre).getNextStartedActivity();
        // visible attaches the window, which layout and shot need to measure and draw.
        screen = Robolectric.buildActivity(pClax_evaluation.class, intent).setup().visible();
        return layout(screen.get());
    }

    private pClax_evaluation tab(int index) {
        pClax_evaluation eva = screen.get();
        ((TabLayout) eva.findViewById(R.id.pclax_eva_tablayout)).getTabAt(index).select();
        idle();
        return layout(eva);
    }

    /** Tab 1: picks the evaluation, taps the pupil's icon and opens the marks screen it starts. */
    private Rempli_note marks(int evaluation, String name) {
        pClax_evaluation eva = tab(0);
        // Picks the evaluation first, so the icon tapped below opens that evaluation's marks.
        eva.findViewById(TAB1[evaluation - 1]).performClick();
        RecyclerView list = layout(eva).findViewById(R.id.recycleview_eva_rempl);
        View row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            // Matching keeps the last row with that name; the tests never register one name twice.
            if (name.equals(text(list.getChildAt(i), R.id.nom_prenomccc))) {
                row = list.getChildAt(i);
            }
        }
        // A missing row fails with the pupil's name as the message.
        assertNotNull(name, row);
        row.findViewById(R.id.btn_info_cc).performClick();
        Intent intent = shadowOf(eva).getNextStartedActivity();
        assertEquals(Rempli_note.class.getName(), intent.getComponent().getClassName());
        // Pauses the evaluation screen as Android does when another activity covers it; back
        // resumes it.
        screen.pause();
        // Robolectric only records the started intent, so the marks screen is built here from it.
        Rempli_note r = Robolectric.buildActivity(Rempli_note.class, intent).setup().visible().get();
        idle();
        return r;
    }

    /** Types the marks (screen order, "" for none) and the "noté sur" value, then saves. */
    private void save(Rempli_note r, String sur, String... marks) {
        // All twelve fields are rewritten on every call, so marks typed in an earlier save never
        // leak into this one.
        for (int i = 0; i < FIELDS.length; i++) {
            ((EditText) r.findViewById(FIELDS[i])).setText(i < marks.length ? marks[i] : "");
        }
        ((EditText) r.findViewById(R.id.mat_noter_sur)).setText(sur);
        // Clicks the /20 button only when /10 is not already checked, which keeps a caller's
        // earlier /10 choice.
        if (!((RadioButton) r.findViewById(R.id.btn_moy_dix)).isChecked()) {
            r.findViewById(R.id.btn_moy_vingt).performClick();
        }
        r.findViewById(R.id.xxxxxxlll).performClick();
        idle();
    }

    private void back(Rempli_note r) {
        // The marks screen finishes on back, and the evaluation screen is resumed as the platform
        // would.
        r.onBackPressed();
        assertTrue(r.isFinishing());
        screen.resume();
        idle();
    }

    /** Enters one evaluation of one pupil on the /20 scale and comes back to the list. */
    private void enter(int evaluation, String name, String sur, String... marks) {
        Rempli_note r = marks(evaluation, name);
        save(r, sur, marks);
        // Each entry must succeed; a rejected save fails here instead of later.
        assertEquals("Notes Enrégistrées!!!", ShadowToast.getTextOfLatestToast());
        back(r);
    }

    private Dialog resultsDialog() {
        // The results menu item shows a dialog, found as the latest one Robolectric recorded.
        shadowOf(screen.get()).clickMenuItem(R.id.generer_result_eva);
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /**
     * Fills the results dialog, generates, checks the viewer is started on the written file and
     * returns page 1's text without blanks.
     */
    private String pdf(Dialog dialog, String choice, String order, String name) throws Exception {
        ((EditText) dialog.findViewById(R.id.mdrenet)).setText("ABIDJAN 1");
        ((EditText) dialog.findViewById(R.id.miepp)).setText("COCODY");
        ((EditText) dialog.findViewById(R.id.mepp)).setText("EPP TEST");
        ((EditText) dialog.findViewById(R.id.mdate)).setText("12/06/2020");
        // Spinner items are picked by their shown text, such as 1, MGA:5, Mérite or Alphabétique.
        choose(dialog.findViewById(R.id.numerox_eva), choice);
        choose(dialog.findViewById(R.id.rangem_eva), order);
        dialog.findViewById(R.id.generer_eva_pdf).performClick();
        idle();
        // A successful generate closes the dialog and starts the PDF viewer with the file path in
        // its path extra.
        assertFalse(dialog.isShowing());
        Intent viewer = shadowOf(screen.get()).getNextStartedActivity();
        assertEquals(Pdfviewr.class.getName(), viewer.getComponent().getClassName());
        // The path extra names the written file, checked by its name and its two enclosing
        // folders.
        File file = new File(viewer.getStringExtra("path"));
        assertEquals(name, file.getName());
        assertEquals("Evaluations", file.getParentFile().getName());
        assertEquals("Pluton Clax", file.getParentFile().getParentFile().getName());
        // A copy stays in target/ to be looked at (pdftoppm -png -r 60).
        Files.copy(file.toPath(), new File("target", "evaluation-" + choice.replace(":", "") + "-"
                + file.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        // Only page 1 is read, and all whitespace is dropped, so table cells run together as in
        // the expected strings.
        PdfReader reader = new PdfReader(file.getAbsolutePath());
        String text = new PdfTextExtractor(reader).getTextFromPage(1);
        reader.close();
        return text.replaceAll("\\s", "");
    }

    private static void choose(Spinner spinner, String item) {
        // Compares with equals, so the item must match exactly; an unknown item fails with its
        // text.
        for (int i = 0; i < spinner.getCount(); i++) {
            if (item.equals(spinner.getItemAtPosition(i))) {
                spinner.setSelection(i);
                return;
            }
        }
        fail(item);
    }

    private void assertRows(Activity eva, String... cells) {
        // Cells come in groups of four per row (rank, name, average, observation), and the row
        // count must be cells.length / 4.
        RecyclerView list = layout(eva).findViewById(R.id.recycleview_eva_rang);
        assertEquals(cells.length / 4, list.getChildCount());
        for (int i = 0; i < cells.length / 4; i++) {
            View row = list.getChildAt(i);
            assertEquals(cells[4 * i], text(row, R.id.rang_compx));
            assertEquals(cells[4 * i + 1], text(row, R.id.nompre_compox));
            assertEquals(cells[4 * i + 2], text(row, R.id.moy_compx));
            assertEquals(cells[4 * i + 3], text(row, R.id.obs_compox));
        }
    }

    private static void assertTexts(Activity activity, Object... idsAndTexts) {
        for (int i = 0; i < idsAndTexts.length; i += 2) {
            // Entries alternate id and expected text; a failure message carries the id's resource
            // name.
            assertEquals(activity.getResources().getResourceEntryName((Integer) idsAndTexts[i]),
                    idsAndTexts[i + 1], text(activity, (Integer) idsAndTexts[i]));
        }
    }

    private double num(int id, String column) {
        // Select_eleve takes the id as a string; the cursor is moved to its first row before
        // reading.
        Cursor c = eleves.Select_eleve(String.valueOf(id));
        c.moveToFirst();
        double value = c.getDouble(c.getColumnIndex(column));
        c.close();
        return value;
    }

    private String str(int id, String column) {
        Cursor c = eleves.Select_eleve(String.valueOf(id));
        c.moveToFirst();
        String value = c.getString(c.getColumnIndex(column));
        c.close();
        return value;
    }

    private static boolean played(int sound) {
        // Reads the sound helper's static SoundPool by reflection; the Robolectric shadow records
        // every resource id played on it.
        SoundPool pool = ReflectionHelpers.getStaticField(sonorisation.class, "soundPool");
        return shadowOf(pool).wasResourcePlayed(sound);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static int indexOf(String[] names, String name) {
        for (int i = 0; i < names.length; i++) {
            if (names[i].equals(name)) {
                return i;
            }
        }
        // An unknown name means a card showed someone not registered, which fails the test.
        throw new AssertionError(name);
    }

    private static boolean all(boolean[] seen) {
        for (boolean b : seen) {
            if (!b) {
                return false;
            }
        }
        return true;
    }

    private static void idle() {
        // Runs every task due on the paused main looper, including AsyncTask onPostExecute calls.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the screen out at 720x1280, as a phone would, so lists bind their rows. */
    private static <A extends Activity> A layout(A activity) {
        // Runs pending work first, then forces an exact 720x1280 measure and layout, since
        // Robolectric does neither on its own.
        idle();
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        return activity;
    }

    /** Writes what the screen shows to target/NAME.png. */
    private static void shot(Activity activity, String name) throws Exception {
        View root = layout(activity).getWindow().getDecorView();
        // Same size as layout uses, so the whole decor view fits the bitmap.
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // FileOutputStream fails if target/ does not exist, so the tests need it in the working
        // directory.
        try (FileOutputStream out = new FileOutputStream(new File("target", name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
