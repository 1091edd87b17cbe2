/*
 * Drives the first-generation evaluation screens end to end under Robolectric with native
 * graphics. Each test saves a teacher profile and registers pupils through the app's own storage
 * classes, opens Evaluations from MainActivity, and clicks tabs and list rows. It then builds each
 * mark entry activity from the Intent that the click started. taper types marks into the twelve
 * subject fields in MATIERES order; labels, toasts, background colours and storage classes are
 * then checked, and tableau and rangee read statistics tables and ranking rows back as
 * space-joined strings. Robolectric gives every test a fresh application, so pupil ids follow
 * registration order from "1" and no marks exist at the start.
 */
package ci.zkjbcorporation.plutonclax;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The first-generation evaluations screen and its mark entry screens, run as the teacher uses
 * them: pupils registered as MainActivity registers them, Evaluations opened from MainActivity's
 * eva_eva icon, then tabs, lists and buttons clicked.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EvaluationsJobsTest {

    /**
     * The twelve subject entry fields, in the order taper fills them: the i-th mark passed to
     * taper goes to MATIERES[i]. In the composition 1 test, the fourth value, 9, lands in
     * mat_exp_ecrite_eva_1ll and the eleventh, 15, in mat_eps_eva_1ll, which is what that test
     * reads back.
     */
    private static final int[] MATIERES = {R.id.mat_explo_text_eva_1ll, R.id.mat_eveil_milieu_eva_1ll,
            R.id.mat_copie_eva_1ll, R.id.mat_exp_ecrite_eva_1ll, R.id.mat_orthographe_eva_1ll,
            R.id.mat_math_eva_1ll, R.id.mat_graphi_eva_1ll, R.id.mat_dessin_eva_1ll,
            R.id.mat_lecture_eva_1ll, R.id.mat_chantpoesie_eva_1ll, R.id.mat_eps_eva_1ll, R.id.mat_edhc_eva_1ll};

    /**
     * Composition 3, from the entry list to the saved marks. The list is ordered by name, BAMBA
     * before YAO. A row's background shows whether the pupil has marks yet: xmen2 before the save,
     * facile after. The search field keeps only the rows whose name contains the query, without
     * regard to case.
     */
    @Test
    public void compo3MarksAreEnteredFromTheEditList() throws Exception {
        profil("CE1");
        inscrire("YAO", "Koffi", "M");
        inscrire("BAMBA", "Awa", "F");
        Evaluations eva = ouvrirEvaluations();
        eva.findViewById(R.id.copo_3).performClick();
        eva.findViewById(R.id.copo_3_editer).performClick();
        // idle runs what the clicks posted to the main looper, so the list is filled before ligne
        // lays it out.
        idle();
        ListView liste = eva.findViewById(R.id.rempli_liste_3);
        assertEquals("BAMBA Awa", texte(ligne(liste, 0), R.id.nom_prenomccc));
        // Row 1 is YAO Koffi, who has no marks yet; the same row turns facile once his marks are
        // saved further down.
        assertEquals(couleur(R.color.xmen2), fond(ligne(liste, 1).findViewById(R.id.cont_info_plusc)));
        ((SearchView) eva.findViewById(R.id.recher_rem_cop3)).setQuery("koff", false);
        idle();
        // Only YAO Koffi matches "koff", so row 0 below is his.
        assertEquals(1, liste.getAdapter().getCount());
        ligne(liste, 0).findViewById(R.id.btn_info_cc).performClick();
        Intent intent = shadowOf(eva).getNextStartedActivity();
        assertEquals(Rempli_note_3.class.getName(), intent.getComponent().getClassName());
        // Identif is the pupil's id: the insert toast ends with it, and every storage class below
        // is looked up by it.
        String id = intent.getStringExtra("Identif");

        // The entry screen is built from the very Intent that Evaluations started, so it receives
        // the same Identif.
        Activity saisie = Robolectric.buildActivity(Rempli_note_3.class, intent).setup().visible().get();
        assertEquals("YAO Koffi", texte(saisie, R.id.presentation));
        // The twelve marks sum to 140, noted on 10, scale of 20: the average is 140 / 10 = 14.00
        // with appreciation A, and the button turns from ENREGISTRER to MODIFIER.
        taper(saisie, "10", R.id.btn_moy_vingt, 10, 12, 14, 9, 11, 13, 8, 10, 12, 11, 15, 15);
        assertEquals("Notes inserées avec succès !!!" + id, ShadowToast.getTextOfLatestToast());
        assertEquals("140.0 14.00 A MODIFIER", resultat(saisie));
        assertEquals(couleur(R.color.facile), fond(saisie.findViewById(R.id.voyant_eva)));
        // One save writes a row for this id into each of Bdata_releve_3, Base_extra_3, Bbdata_mga
        // and Bbdata_coordo_eva_3; the last also keeps the pupil's name.
        Bdata_releve_3 notes = new Bdata_releve_3(saisie);
        Base_extra_3 extra = new Base_extra_3(saisie);
        Bbdata_coordo_eva_3 codo = new Bbdata_coordo_eva_3(saisie);
        assertEquals(1, notes.exist_note3(id));
        assertEquals(1, extra.exist_extra3(id));
        assertEquals(1, new Bbdata_mga(saisie).exist_mga(id));
        assertEquals("YAO Koffi", codo.Nprenom_eva_3_Id(id));
        shoot(saisie, "compo3_saisie");

        // A second save on the same screen updates instead of inserting: twelve marks of 2 give 24
        // / 10 = 2.40, R, and each table still holds one row for the id.
        taper(saisie, "10", R.id.btn_moy_vingt, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2);
        assertEquals("Notes modifiées avec succès !!!", ShadowToast.getTextOfLatestToast());
        assertEquals("24.0 02.40 R MODIFIER", resultat(saisie));
        assertEquals(1, notes.exist_note3(id));
        assertEquals(24.0, codo.Total_eva_3_Id(id), 0);
        assertEquals("R", codo.Obs_eva_3_Id(id));
        // Only composition 3 has marks, so the MGA is (2.40 / 3) / 3 = 0.267, stored as 00.27.
        assertEquals("00.27", new Bbdata_mga(saisie).Moyen_mga_Id(id));

        // Clicking edit again reloads the list, so the colours now follow Koffi's saved marks
        // while Awa's row stays xmen2.
        eva.findViewById(R.id.copo_3_editer).performClick();
        idle();
        assertEquals(couleur(R.color.facile), fond(ligne(liste, 1).findViewById(R.id.cont_info_plusc)));
        assertEquals(couleur(R.color.xmen2), fond(ligne(liste, 0).findViewById(R.id.cont_info_plusc)));
        shoot(eva, "compo3_liste");
    }

    /**
     * Composition 4 on the scale of 10: marks summing to 60, noted on 10, give 06.00 and A. A new
     * screen for the same pupil loads them back, and its save updates them.
     */
    @Test
    public void compo4MarksAreEnteredFromTheEditList() throws Exception {
        profil("CE1");
        inscrire("YAO", "Koffi", "M");
        Evaluations eva = ouvrirEvaluations();
        eva.findViewById(R.id.copo_4).performClick();
        eva.findViewById(R.id.copo_4_editer).performClick();
        idle();
        ListView liste = eva.findViewById(R.id.rempli_liste_4);
        ligne(liste, 0).findViewById(R.id.btn_info_cc).performClick();
        Intent intent = shadowOf(eva).getNextStartedActivity();
        assertEquals(Rempli_note_4.class.getName(), intent.getComponent().getClassName());
        String id = intent.getStringExtra("Identif");

        Activity saisie = Robolectric.buildActivity(Rempli_note_4.class, intent).setup().visible().get();
        taper(saisie, "10", R.id.btn_moy_dix, 4, 5, 6, 3, 5, 4, 6, 5, 4, 5, 6, 7);
        assertEquals("Notes inserées avec succès !!!" + id, ShadowToast.getTextOfLatestToast());
        assertEquals("60.0 06.00 A MODIFIER", resultat(saisie));
        Bbdata_coordo_eva_4 codo = new Bbdata_coordo_eva_4(saisie);
        assertEquals(1, new Bdata_releve_4(saisie).exist_note4(id));
        assertEquals(1, new Base_extra_4(saisie).exist_extra4(id));
        assertEquals(1, new Bbdata_mga(saisie).exist_mga(id));
        // Bbdata_coordo_eva_4 hands the average back as a two-decimal string.
        assertEquals("06.00", codo.Moyen_eva_4_Id(id));
        shoot(saisie, "compo4_saisie");

        // Opening the pupil again shows the saved marks, and a second save updates them.
        Activity retour = Robolectric.buildActivity(Rempli_note_4.class, intent).setup().visible().get();
        // A second activity built from the same Intent finds the saved row, shows the stored
        // result and already offers MODIFIER.
        assertEquals("60.0 06.00 A MODIFIER", resultat(retour));
        assertEquals("4", texte(retour, R.id.mat_explo_text_eva_1ll));
        taper(retour, "10", R.id.btn_moy_dix, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3);
        assertEquals("Notes modifiées avec succès !!!", ShadowToast.getTextOfLatestToast());
        assertEquals("36.0 03.60 R MODIFIER", resultat(retour));
        // The update keeps a single row for the id; both activities write to the same
        // application's storage, so the earlier activity can still serve as context.
        assertEquals(1, new Bdata_releve_4(saisie).exist_note4(id));
        assertEquals(36.0, codo.Total_eva_4_Id(id), 0);
        // Twelve marks of 3 give 36 / 10 = 3.60, which is an R, and the indicator turns
        // invincible, the colour the ranking lists also give an R.
        assertEquals(couleur(R.color.invincible), fond(retour.findViewById(R.id.voyant_eva)));
    }

    /**
     * Each of the three entry screens refuses to save when no scale is chosen or the noted-on
     * field is empty, and none of the tables receives a row.
     */
    @Test
    public void aMissingNotedOnOrScaleShowsTheMessageAndSavesNothing() {
        profil("CE1");
        inscrire("YAO", "Koffi", "M");
        // Rempli_note_12 also reads Numero_eva, which sets the composition number it edits; here
        // the other two screens are given only Identif.
        Intent compo1 = new Intent().putExtra("Identif", "1").putExtra("Numero_eva", "1");
        for (Activity saisie : new Activity[]{saisie(Rempli_note_3.class, "1"), saisie(Rempli_note_4.class, "1"),
                Robolectric.buildActivity(Rempli_note_12.class, compo1).setup().get()}) {
            // Scale 0 skips the scale click, so the scale message appears even though the noted-on
            // field is filled.
            taper(saisie, "10", 0, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10);
            assertEquals("Veuillez noter la moyenne !!!", ShadowToast.getTextOfLatestToast());
            // With the scale clicked but the noted-on field empty, the coefficient message follows
            // instead.
            taper(saisie, "", R.id.btn_moy_vingt, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10);
            assertEquals("Donnez le coefficient total !!!", ShadowToast.getTextOfLatestToast());
            // The button keeps its ENREGISTRER text, as no save went through.
            assertEquals("ENREGISTRER", texte(saisie, R.id.xxxxxxlll));
        }
        assertEquals(0, new Bdata_releve_3(RuntimeEnvironment.getApplication()).exist_note3("1"));
        assertEquals(0, new Bdata_releve_4(RuntimeEnvironment.getApplication()).exist_note4("1"));
        // The Present_tot counters read 0 as well, so neither save left a row in any table.
        assertEquals(0, new Bbdata_coordo_eva_3(RuntimeEnvironment.getApplication()).Present_tot_eva_3());
        assertEquals(0, new Bbdata_coordo_eva_4(RuntimeEnvironment.getApplication()).Present_tot_eva_4());
        assertEquals(0, new Bdata_releve_1(RuntimeEnvironment.getApplication()).exist_note1("1"));
        assertEquals(0, new Bbdata_coordo_eva_1(RuntimeEnvironment.getApplication()).Present_tot_eva_1());
        assertEquals(0, new Bbdata_mga(RuntimeEnvironment.getApplication()).Present_tot_mga());
    }

    /**
     * Three pupils, compositions 3 and 4 and then the MGA, each read from the statistics table and
     * the ranking list.
     */
    @Test
    public void statisticsAndRankingPerCompositionAndMga() throws Exception {
        profil("CE1");
        inscrire("YAO", "Koffi", "M");
        inscrire("BAMBA", "Awa", "F");
        inscrire("KONE", "Ali", "M");
        Evaluations eva = ouvrirEvaluations();
        eva.findViewById(R.id.copo_3).performClick();
        eva.findViewById(R.id.copo_3_editer).performClick();
        idle();
        ListView entree3 = eva.findViewById(R.id.rempli_liste_3);
        // BAMBA Awa, KONE Ali, YAO Koffi in the list; Ali sits composition 3 out.
        saisir(eva, Rempli_note_3.class, entree3, 0, 8);
        // saisir notes on 12 with twelve equal marks, so the average equals the mark: Awa 96 / 12
        // = 08.00 and Koffi 156 / 12 = 13.00.
        saisir(eva, Rempli_note_3.class, entree3, 2, 13);

        eva.findViewById(R.id.copo_3_st).performClick();
        idle();
        // Columns are boys, girls, total; rows are registered, present, absent, passed, and pass
        // rate over those present. Ali counts absent; boys pass 1 of 1 = 100.00, girls 0 of 1,
        // total 1 of 2 = 50.00.
        assertEquals("2 1 3 | 1 1 2 | 1 0 1 | 1 0 1 | 100.00 00.00 50.00", tableau(eva));
        ListView rang3 = eva.findViewById(R.id.liste_compo_3);
        // Ranked by average, highest first, from rank 1; the observation cell of an R turns
        // invincible.
        assertEquals("1 YAO Koffi 13.00 A", rangee(ligne(rang3, 0)));
        assertEquals("2 BAMBA Awa 08.00 R", rangee(ligne(rang3, 1)));
        assertEquals(couleur(R.color.invincible), fond(ligne(rang3, 1).findViewById(R.id.obs_compox)));
        shoot(eva, "compo3_stat");

        eva.findViewById(R.id.copo_4).performClick();
        eva.findViewById(R.id.copo_4_editer).performClick();
        idle();
        ListView entree4 = eva.findViewById(R.id.rempli_liste_4);
        saisir(eva, Rempli_note_4.class, entree4, 0, 16);
        saisir(eva, Rempli_note_4.class, entree4, 1, 11);
        saisir(eva, Rempli_note_4.class, entree4, 2, 9);
        eva.findViewById(R.id.copo_4_st).performClick();
        idle();
        // All three sit composition 4. Awa's 16 and Ali's 11 pass and Koffi's 9 does not: boys 1
        // of 2 = 50.00, girls 100.00, total 2 of 3 = 66.67.
        assertEquals("2 1 3 | 2 1 3 | 0 0 0 | 1 1 2 | 50.00 100.00 66.67", tableau(eva));
        assertEquals("1 BAMBA Awa 16.00 A", rangee(ligne(eva.findViewById(R.id.liste_compo_4), 0)));

        // MGA = ((C1 + C2 + C3) / 3 + C4 x 2) / 3, compositions 1 and 2 having no marks here:
        // Awa (8/3 + 32) / 3 = 11.56, Ali 22 / 3 = 7.33, Koffi (13/3 + 18) / 3 = 7.44.
        eva.findViewById(R.id.copo_mga).performClick();
        idle();
        // The statistics page's heading switches to the MGA.
        assertEquals("STATISTIQUES MGA", texte(eva, R.id.af_sta));
        ListView mga = eva.findViewById(R.id.liste_compo_mga);
        assertEquals("1 BAMBA Awa 11.56 A", rangee(ligne(mga, 0)));
        assertEquals("2 YAO Koffi 07.44 R", rangee(ligne(mga, 1)));
        assertEquals("3 KONE Ali 07.33 R", rangee(ligne(mga, 2)));
        // Every pupil has an MGA, so nobody counts absent. Only Awa's 11.56 passes: boys 0 of 2,
        // girls 1 of 1, total 1 of 3 = 33.33.
        assertEquals("2 1 3 | 2 1 3 | 0 0 0 | 0 1 1 | 00.00 100.00 33.33", tableau(eva));
        shoot(eva, "mga_stat");
    }

    /**
     * CP1 class on the scale of 10. A composition average of 5.00 passes and 4.00 does not.
     */
    @Test
    public void passMarksAndMgaOfACpClass() {
        profil("CP1");
        inscrire("YAO", "Koffi", "M");
        inscrire("BAMBA", "Awa", "F");
        Activity koffi3 = saisie(Rempli_note_3.class, "1");
        // Ten marks of 5 and two of 0 sum to 50, so the average is 5.00 on 10.
        taper(koffi3, "10", R.id.btn_moy_dix, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 0, 0);
        assertEquals("50.0 05.00 A MODIFIER", resultat(koffi3));
        Activity awa4 = saisie(Rempli_note_4.class, "2");
        // Nine marks of 8 and one of 3 sum to 75, so Awa's composition 4 average is 7.50.
        taper(awa4, "10", R.id.btn_moy_dix, 8, 8, 8, 8, 8, 8, 8, 8, 8, 3, 0, 0);
        Bbdata_mga mga = new Bbdata_mga(awa4);
        // MGA = ((C1 + C2 + C3) / 3 + C4 x 2) / 3: Koffi (5/3) / 3, Awa (7.5 x 2) / 3, and the
        // pass mark of a CP class is 5.
        assertEquals("00.56 R", mga.Moyen_mga_Id("1") + " " + mga.Obs_mga_Id("1"));
        assertEquals("05.00 A", mga.Moyen_mga_Id("2") + " " + mga.Obs_mga_Id("2"));
        Activity awa3 = saisie(Rempli_note_3.class, "2");
        // Awa's composition 3 is saved after her MGA was read. Reading the MGA again through the
        // same Bbdata_mga shows (4.00 / 3 + 7.50 x 2) / 3 = 5.44, so a composition save recomputes
        // the pupil's MGA.
        taper(awa3, "10", R.id.btn_moy_dix, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 0, 0);
        assertEquals("40.0 04.00 R MODIFIER", resultat(awa3));
        assertEquals("05.44 A", mga.Moyen_mga_Id("2") + " " + mga.Obs_mga_Id("2"));
    }

    @Test
    public void passMarksAndMgaOfACmClass() {
        // CM2 class on the scale of 20. A composition average of 9.00 is an R here.
        profil("CM2");
        inscrire("YAO", "Koffi", "M");
        inscrire("BAMBA", "Awa", "F");
        // Koffi's ten marks of 15 give 150 / 10 = 15.00.
        taper(saisie(Rempli_note_4.class, "1"), "10", R.id.btn_moy_vingt, 15, 15, 15, 15, 15, 15, 15, 15, 15, 15, 0, 0);
        Activity awa4 = saisie(Rempli_note_4.class, "2");
        taper(awa4, "10", R.id.btn_moy_vingt, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 0, 0);
        assertEquals("100.0 10.00 A MODIFIER", resultat(awa4));
        Bbdata_mga mga = new Bbdata_mga(awa4);
        // Here the MGA pass mark is 10: Koffi 15 x 2 / 3 passes, Awa 10 x 2 / 3 does not.
        assertEquals("10.00 A", mga.Moyen_mga_Id("1") + " " + mga.Obs_mga_Id("1"));
        assertEquals("06.67 R", mga.Moyen_mga_Id("2") + " " + mga.Obs_mga_Id("2"));
        Activity awa3 = saisie(Rempli_note_3.class, "2");
        taper(awa3, "10", R.id.btn_moy_vingt, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 0, 0);
        assertEquals("90.0 09.00 R MODIFIER", resultat(awa3));
        // Awa's MGA becomes (9.00 / 3 + 10.00 x 2) / 3 = 23 / 3 = 7.67, still under 10.
        assertEquals("07.67 R", mga.Moyen_mga_Id("2") + " " + mga.Obs_mga_Id("2"));
    }

    /**
     * Compositions 1 and 2 share the screen Rempli_note_12, told apart by Numero_eva, and both
     * count in the MGA next to compositions 3 and 4.
     */
    @Test
    public void compositions1And2MarksAreEnteredRankedAndCountInTheMga() throws Exception {
        profil("CE1");
        inscrire("YAO", "Koffi", "M");
        inscrire("BAMBA", "Awa", "F");
        Evaluations eva = ouvrirEvaluations();
        // No tab click comes before composition 1's edit button, unlike compositions 2, 3 and 4.
        eva.findViewById(R.id.copo_1_editer).performClick();
        idle();
        ListView entree1 = eva.findViewById(R.id.rempli_liste_1);
        // Row 1 is Koffi, after BAMBA Awa; his id is 1, as the insert toast below shows.
        Activity koffi = compo(eva, ligne(entree1, 1).findViewById(R.id.btn_info_cc), "1");
        assertEquals("YAO Koffi", texte(koffi, R.id.presentation));
        assertEquals("Évaluation N°1", texte(koffi, R.id.compoxxxlll));
        taper(koffi, "10", R.id.btn_moy_vingt, 10, 12, 14, 9, 11, 13, 8, 10, 12, 11, 15, 15);
        assertEquals("Notes inserées avec succès !!!1", ShadowToast.getTextOfLatestToast());
        assertEquals("140.0 14.00 A MODIFIER", resultat(koffi));

        // Reopened, the pupil's marks come back and the button modifies them.
        Activity retour = compo(eva, ligne(entree1, 1).findViewById(R.id.btn_info_cc), "1");
        assertEquals("140.0 14.00 A MODIFIER", resultat(retour));
        // The reloaded fields hold the fourth mark, 9, the eleventh shown as 15.0, and noted-on
        // 10.
        assertEquals("9 15.0 10", texte(retour, R.id.mat_exp_ecrite_eva_1ll) + " "
                + texte(retour, R.id.mat_eps_eva_1ll) + " " + texte(retour, R.id.mat_noter_sur));
        taper(retour, "10", R.id.btn_moy_vingt, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10);
        assertEquals("Notes modifiées avec succès !!!", ShadowToast.getTextOfLatestToast());
        // Twelve marks of 10 give 120 / 10 = 12.00, which replaces the earlier 14.00.
        assertEquals("120.0 12.00 A MODIFIER", resultat(retour));
        // Awa, row 0, gets twelve marks of 5 on 12, which gives 05.00.
        saisir(eva, Rempli_note_12.class, entree1, 0, 5);

        eva.findViewById(R.id.copo_1_st).performClick();
        idle();
        // Both pupils sit composition 1 and only Koffi's 12.00 passes: boys 100.00, girls 00.00,
        // total 50.00.
        assertEquals("1 1 2 | 1 1 2 | 0 0 0 | 1 0 1 | 100.00 00.00 50.00", tableau(eva));
        assertEquals("1 YAO Koffi 12.00 A", rangee(ligne(eva.findViewById(R.id.liste_compo_1), 0)));
        assertEquals("2 BAMBA Awa 05.00 R", rangee(ligne(eva.findViewById(R.id.liste_compo_1), 1)));

        // Composition 2: Koffi alone sits it, and his ranking row opens his marks again.
        eva.findViewById(R.id.copo_2).performClick();
        eva.findViewById(R.id.copo_2_editer).performClick();
        idle();
        // Koffi, row 1 of the composition 2 list, gets 15 in every subject.
        saisir(eva, Rempli_note_12.class, eva.findViewById(R.id.rempli_liste_2), 1, 15);
        eva.findViewById(R.id.copo_2_st).performClick();
        idle();
        // Awa has no composition 2 marks, so she counts absent and the total rate is 1 of 1
        // present = 100.00.
        assertEquals("1 1 2 | 1 0 1 | 0 1 1 | 1 0 1 | 100.00 00.00 100.00", tableau(eva));
        ListView rang2 = eva.findViewById(R.id.liste_compo_2);
        assertEquals("1 YAO Koffi 15.00 A", rangee(ligne(rang2, 0)));
        // Tapping a ranking row's observation cell opens Rempli_note_12 for composition 2, and it
        // shows Koffi's 12 x 15 = 180.0.
        Activity koffi2 = compo(eva, ligne(rang2, 0).findViewById(R.id.obs_compox), "2");
        assertEquals("Évaluation N°2 180.0 15.00 A MODIFIER", texte(koffi2, R.id.compoxxxlll) + " " + resultat(koffi2));
        assertEquals(1, new Bdata_releve_2(koffi2).exist_note2("1"));
        assertEquals(1, new Base_extra_2(koffi2).exist_extra2("1"));

        // MGA = ((C1 + C2 + C3) / 3 + C4 x 2) / 3: Koffi (12 + 15) / 9, Awa 5 / 9.
        eva.findViewById(R.id.copo_mga).performClick();
        idle();
        ListView mga = eva.findViewById(R.id.liste_compo_mga);
        assertEquals("1 YAO Koffi 03.00 R", rangee(ligne(mga, 0)));
        assertEquals("2 BAMBA Awa 00.56 R", rangee(ligne(mga, 1)));
    }

    /**
     * Leaving Evaluations. The registre_eva and compte_eva icons start MainActivity or Menu and
     * finish the screen. The quit icon opens a dialog whose help content and quit question appear
     * inside that same Dialog object.
     */
    @Test
    public void movingAndLeaving() throws Exception {
        // The menu's entries bounce in an endless loop, which the host's frames cannot run to an
        // end: frames wait for the clock, and a bounce is ended by hand below.
        ShadowChoreographer.setPaused(true);
        Evaluations eva = ouvrirEvaluations();
        eva.findViewById(R.id.registre_eva).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(eva).getNextStartedActivity().getComponent().getClassName());
        assertTrue(eva.isFinishing());

        // Each exit finishes the activity, so a fresh Evaluations is built for the next case.
        eva = Robolectric.buildActivity(Evaluations.class).setup().visible().get();
        eva.findViewById(R.id.compte_eva).performClick();
        assertEquals(Menu.class.getName(), shadowOf(eva).getNextStartedActivity().getComponent().getClassName());
        assertTrue(eva.isFinishing());

        eva = Robolectric.buildActivity(Evaluations.class).setup().visible().get();
        eva.findViewById(R.id.quitter_eva).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu.isShowing());
        // The three entries bounce in turn: aide first, then à propos once aide's bounce ends.
        View aide = menu.findViewById(R.id.aidepluton);
        assertNotNull(aide.getAnimation());
        assertNull(menu.findViewById(R.id.apropospluton).getAnimation());
        // fin drives aide's animation from start to end, and the end of aide's bounce is what
        // gives à propos its animation.
        fin(aide.getAnimation());
        assertNotNull(menu.findViewById(R.id.apropospluton).getAnimation());
        shoot(menu, "menu_dialog");

        menu.findViewById(R.id.aidepluton).performClick();
        // idleFor moves the paused clock forward by 500 ms and runs what the click posted in that
        // time, before the help content is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertNotNull(menu.findViewById(R.id.interop_aide_dialog));
        menu.findViewById(R.id.interop_aide_dialog).performClick();
        assertFalse(menu.isShowing());

        // Back shows the quit question in the same Dialog object, which is why menu can still be
        // queried.
        eva.onBackPressed();
        assertNotNull(menu.findViewById(R.id.btnQuitterOui));
        assertTrue(menu.isShowing());
        // btnQuitterOui only closes the dialog; the activity stays open.
        menu.findViewById(R.id.btnQuitterOui).performClick();
        assertFalse(menu.isShowing());
        assertFalse(eva.isFinishing());

        eva.findViewById(R.id.quitter_eva).performClick();
        menu.findViewById(R.id.quiter_plu).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // btnQuitterNon leads to the screen finishing, which is checked after another 600 ms of
        // posted work has run.
        menu.findViewById(R.id.btnQuitterNon).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(eva.isFinishing());
    }

    // ---------------------------------------------------------------------------------------

    /** The teacher's profile as the account leaves it, through profil_maitre's own method. */
    private static void profil(String classe) {
        // Only the class varies between tests; it sets the pass marks that the CP1, CE1 and CM2
        // tests observe.
        new profil_maitre(RuntimeEnvironment.getApplication()).enreg_maitre("KOUASSI", "Marie", classe, "KM01", "NON");
    }

    /** Registers a pupil with MainActivity's DatabaseManager, the way its submit button does. */
    private static void inscrire(String nom, String prenoms, String sexe) {
        // Compressed as JPEG at quality 1, the logo gives a small but real image for the pupil's
        // photo column.
        Bitmap logo = BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), R.drawable.logopluton);
        ByteArrayOutputStream photo = new ByteArrayOutputStream();
        logo.compress(Bitmap.CompressFormat.JPEG, 1, photo);
        // Registration order fixes the ids: the first pupil gets 1 and the second 2, the values
        // the tests pass as Identif.
        new DatabaseManager(RuntimeEnvironment.getApplication()).inser_profile(nom, prenoms, "01/02/2015", "Bouake",
                "", sexe, photo.toByteArray(), "0102030405", "NON", "9");
    }

    private static Activity saisie(Class<? extends Activity> ecran, String id) {
        // Built with setup but not made visible, and given only Identif; taper needs no layout, so
        // this is enough for it.
        return Robolectric.buildActivity(ecran, new Intent().putExtra("Identif", id)).setup().get();
    }

    private static Evaluations ouvrirEvaluations() {
        // MainActivity is idled before the click and Evaluations after its start, so both screens'
        // posted work has run. Evaluations gets the exact Intent that the eva_eva click started.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        idle();
        main.findViewById(R.id.eva_eva).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        Evaluations eva = Robolectric.buildActivity(Evaluations.class, intent).setup().visible().get();
        idle();
        return eva;
    }

    /** Opens the pupil of a row of an entry list and types one mark in all twelve subjects, on 12, average on 20. */
    private static void saisir(Evaluations eva, Class<? extends Activity> ecran, ListView liste, int rang, int note) {
        ligne(liste, rang).findViewById(R.id.btn_info_cc).performClick();
        Intent intent = shadowOf(eva).getNextStartedActivity();
        // Compositions 1 and 2 open Rempli_note_12 and 3 and 4 their own screens, so each caller
        // names the screen it expects.
        assertEquals(ecran.getName(), intent.getComponent().getClassName());
        Activity saisie = Robolectric.buildActivity(ecran, intent).setup().get();
        // Noted on 12 with twelve equal marks, the average equals the mark: a mark of 13 totals
        // 156, and 156 / 12 = 13.00.
        taper(saisie, "12", R.id.btn_moy_vingt, note, note, note, note, note, note, note, note, note, note, note, note);
    }

    /** Types the twelve marks and "noté sur", picks a scale (0 for none) and presses the button. */
    static void taper(Activity saisie, String noteSur, int echelle, int... notes) {
        // notes needs at least twelve values, one per MATIERES entry; fewer makes the loop index
        // past its end.
        for (int i = 0; i < MATIERES.length; i++) {
            ((EditText) saisie.findViewById(MATIERES[i])).setText("" + notes[i]);
        }
        ((EditText) saisie.findViewById(R.id.mat_noter_sur)).setText(noteSur);
        // An echelle of 0 is no view id; it only skips the scale click, which is how the
        // missing-scale case is reached.
        if (echelle != 0) {
            saisie.findViewById(echelle).performClick();
        }
        // The idle after the save click lets the toast and any posted refresh run before the
        // caller reads them.
        saisie.findViewById(R.id.xxxxxxlll).performClick();
        idle();
    }

    /** Taps a row's button and opens the composition 1/2 entry screen that it starts. */
    private static Activity compo(Evaluations eva, View bouton, String numero) {
        bouton.performClick();
        Intent intent = shadowOf(eva).getNextStartedActivity();
        assertEquals(Rempli_note_12.class.getName(), intent.getComponent().getClassName());
        // Numero_eva gives the composition the opened screen edits: "1" from the composition 1
        // entry list, "2" from the composition 2 ranking.
        assertEquals(numero, intent.getStringExtra("Numero_eva"));
        return Robolectric.buildActivity(Rempli_note_12.class, intent).setup().visible().get();
    }

    /**
     * Joins the total, average, appreciation and the save button's text, e.g. "140.0 14.00 A
     * MODIFIER".
     */
    private static String resultat(Activity saisie) {
        return texte(saisie, R.id.totall_eva) + " " + texte(saisie, R.id.moyennell_eva) + " "
                + texte(saisie, R.id.appreciall_eva) + " " + texte(saisie, R.id.xxxxxxlll);
    }

    private static String tableau(Activity eva) {
        // Five rows (registered, present, absent, passed, pass rate) by three columns (boys,
        // girls, total), joined with " | " between rows, e.g. "2 1 3 | 1 1 2 | ...".
        int[][] lignes = {{R.id.inscrit_gar, R.id.inscrit_fil, R.id.inscrit_tot},
                {R.id.present_gar, R.id.present_fil, R.id.present_tot}, {R.id.absen_gar, R.id.absen_fil, R.id.absen_tot},
                {R.id.admis_gar, R.id.admis_fil, R.id.admis_tot}, {R.id.pourc_gar, R.id.pourc_fil, R.id.pourc_tot}};
        StringBuilder s = new StringBuilder();
        for (int[] l : lignes) {
            s.append(s.length() == 0 ? "" : " | ").append(texte(eva, l[0])).append(" ")
                    .append(texte(eva, l[1])).append(" ").append(texte(eva, l[2]));
        }
        return s.toString();
    }

    private static String rangee(View ligne) {
        // Rank, name, average and observation of one ranking row, e.g. "1 YAO Koffi 13.00 A".
        return texte(ligne, R.id.rang_compx) + " " + texte(ligne, R.id.nompre_compox) + " "
                + texte(ligne, R.id.moy_compx) + " " + texte(ligne, R.id.obs_compox);
    }

    /** The row as the list draws it, after a layout of the screen. */
    private static View ligne(ListView liste, int position) {
        // ListView creates row views only during layout, so the whole window is measured and laid
        // out at exactly 720 by 1280 before a row is taken.
        View root = liste.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        // getChildAt counts from the first visible row, hence the subtraction; a row that does not
        // fit in the 1280-pixel window comes back null.
        return liste.getChildAt(position - liste.getFirstVisiblePosition());
    }

    private static String texte(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String texte(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static int fond(View v) {
        // Works only when the background is a plain ColorDrawable, as for the list rows and the
        // indicator here; any other drawable fails the cast.
        return ((ColorDrawable) v.getBackground()).getColor();
    }

    private static int couleur(int id) {
        // Resolves a colour resource to the ARGB int that fond returns, so the two compare
        // directly.
        return ContextCompat.getColor(RuntimeEnvironment.getApplication(), id);
    }

    private static void idle() {
        // Runs the tasks already due on the main looper without moving the clock, unlike idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs an animation to its end, as the frames after its start would. */
    private static void fin(Animation animation) {
        // For an animation that has not begun, the first call fixes its start at debut, and the
        // second call, one duration later, reaches its end. Reaching the end is what lets the next
        // entry's bounce begin in movingAndLeaving.
        long debut = SystemClock.uptimeMillis();
        animation.getTransformation(debut, new Transformation());
        animation.getTransformation(debut + animation.getDuration(), new Transformation());
    }

    private static void shoot(Activity activity, String name) throws Exception {
        // Activities and dialogs are both drawn through their window's decor view.
        shoot(activity.getWindow().getDecorView(), name);
    }

    private static void shoot(Dialog dialog, String name) throws Exception {
        shoot(dialog.getWindow().getDecorView(), name);
    }

    /**
     * Lays out the view at 720 by 1280 and draws it into an ARGB_8888 bitmap, which holds real
     * pixels under the native graphics mode. It writes the bitmap as
     * target/Evaluations_<name>.png, and the target folder must already exist, or FileOutputStream
     * throws.
     */
    private static void shoot(View root, String name) throws Exception {
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File("target", "Evaluations_" + name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
