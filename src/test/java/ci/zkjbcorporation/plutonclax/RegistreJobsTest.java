/*
 * Robolectric tests that drive pClax_registre through its tab pager. start builds the activity
 * with external storage mounted, page selects a tab and returns that fragment's view, and
 * enregistrer fills and submits the entry form on tab 4. Checks read the outcome back from list
 * rows through noms, from toasts, and directly from Data_eleves_pclax cursors. They also follow
 * started intents into Dossier, Rendement, Informationx, Modifierx, the crop screen and the PDF
 * viewer. Photo steps feed a generated picture through the pick and crop results, then poll with
 * attendre until the loaded image shows; shoot saves a PNG of the screen at each main step.
 */
package ci.zkjbcorporation.plutonclax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.SearchView;
import android.widget.TextView;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The second-generation register (pClax_registre) used as a teacher would: pupils typed in on the
 * entry tab, the lists, the card dialog and its screens, statistics, the register PDF and the menu.
 * Every file the jobs write goes under Environment.getExternalStorageDirectory(), a fresh temporary
 * folder for each test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RegistreJobsTest {

    // ---------------------------------------------------------------- jobs

    @Test
    public void enregistrerDesElevesSurLOnglet5() throws Exception {
        // Tab 4 of the pager holds the entry form; tabs 0 to 2 are the lists and tab 3 the
        // statistics.
        pClax_registre a = start();
        View f = page(a, 4);
        enregistrer(f, "KOUASSI", "Jean Marc", "12/03/2014", "Bouaké", "9", true, false);
        assertEquals("Enrégistrement validé", ShadowToast.getTextOfLatestToast());
        // the form is cleared, both pairs unchecked
        assertEquals("", text(f, R.id.nom_for) + text(f, R.id.prenoms_for) + text(f, R.id.date_for) + text(f, R.id.lieu_for) + text(f, R.id.age_for));
        for (int id : new int[]{R.id.btn_masculin, R.id.btn_feminin, R.id.btn_doubl_oui_for, R.id.btn_doubl_non_for}) {
            assertFalse(((RadioButton) f.findViewById(id)).isChecked());
        }
        // a second boy, not repeating, right after: the same choices must take again
        enregistrer(f, "BAMBA", "Ali", "01/01/2012", "Man", "11", true, false);
        assertEquals("Enrégistrement validé", ShadowToast.getTextOfLatestToast());
        // The screenshot goes to target/registre_enreg.png.
        shoot(a, "registre_enreg");

        Data_eleves_pclax db = new Data_eleves_pclax(a);
        // Both saves counted: the first and the one made right after with the same radio choices.
        assertEquals(2, db.eff_to());
        Cursor c = db.pClax_liste(1);
        // The last row of this cursor is the first pupil typed.
        c.moveToLast();
        // Surname and given names are stored together, separated by one space.
        assertEquals("KOUASSI Jean Marc", col(c, "nomprenoms_eleve"));
        assertEquals("M", col(c, "sexe"));
        assertEquals("9", col(c, "age"));
        assertEquals("Bouaké", col(c, "lieu_naissance"));
        assertEquals("12/03/2014", col(c, "date_naissance"));
        // Choosing the not-repeating button stores "NON".
        assertEquals("NON", col(c, "doublant"));
        c.close();
    }

    @Test
    public void unChampVideAfficheSonMessageEtNeSauveRien() throws Exception {
        pClax_registre a = start();
        View f = page(a, 4);
        // sex and repeater left unchecked
        enregistrerSansCocher(f);
        // With both pairs unchecked, the sex is reported first.
        assertEquals("Aucun Sexe", ShadowToast.getTextOfLatestToast());
        f.findViewById(R.id.btn_feminin).performClick();
        f.findViewById(R.id.soumettre_for).performClick();
        idle();
        // Once a sex is chosen, the repeater choice is the next item reported.
        assertEquals("Doublant ou pas ?", ShadowToast.getTextOfLatestToast());
        // Each case blanks one field; the last element is the toast expected for it.
        String[][] cas = {
                {"", "Jean", "01/01/2014", "Man", "9", "Aucun Nom"},
                {"KONE", "", "01/01/2014", "Man", "9", "Aucun Prénoms"},
                {"KONE", "Jean", "", "Man", "9", "Aucune Date de naissance"},
                {"KONE", "Jean", "01/01/2014", "", "9", "Aucun Lieu de naissance"},
                {"KONE", "Jean", "01/01/2014", "Man", "", "Aucun age"},
        };
        for (String[] k : cas) {
            // Sex and repeater are chosen each time, so only the blank field can stop the save.
            enregistrer(f, k[0], k[1], k[2], k[3], k[4], true, false);
            assertEquals(k[5], ShadowToast.getTextOfLatestToast());
        }
        // None of the seven attempts saved a row.
        assertEquals(0, new Data_eleves_pclax(a).eff_to());
    }

    @Test
    public void listesTousGarconsFillesEtRecherche() throws Exception {
        pClax_registre a = start();
        // With no pupils, each list tab shows its placeholder view.
        for (int tab = 0; tab < 3; tab++) {
            View l = page(a, tab);
            // The array picks the placeholder ID matching the tab index.
            assertEquals(View.VISIBLE, l.findViewById(new int[]{R.id.affpub_liste_mixte, R.id.affpub_liste_gar, R.id.affpub_liste_fil}[tab]).getVisibility());
        }
        shoot(a, "registre_liste_vide");
        View f = page(a, 4);
        enregistrer(f, "KOUASSI", "Jean Marc", "12/03/2014", "Bouaké", "9", true, false);
        enregistrer(f, "AYA", "Marie", "01/01/2013", "Abidjan", "10", false, true);
        enregistrer(f, "BAMBA", "Ali", "01/01/2012", "Man", "11", true, true);

        View l = page(a, 0);
        // Once pupils exist, the placeholder goes and the search frame shows.
        assertEquals(View.GONE, l.findViewById(R.id.affpub_liste_mixte).getVisibility());
        assertEquals(View.VISIBLE, l.findViewById(R.id.rech_liste_mixte_cadre).getVisibility());
        // Rows come in alphabetical order, not the order typed.
        assertEquals("[AYA Marie, BAMBA Ali, KOUASSI Jean Marc]", noms(a, l, R.id.recycleview_liste_mixte));
        shoot(a, "registre_liste_tous");
        ((SearchView) l.findViewById(R.id.rech_liste_mixte)).setQuery("ba", false);
        // The lowercase query matches the uppercase surname, so the filter ignores case.
        assertEquals("[BAMBA Ali]", noms(a, l, R.id.recycleview_liste_mixte));

        l = page(a, 1);
        // The boys' tab lists only the two pupils saved as male.
        assertEquals("[BAMBA Ali, KOUASSI Jean Marc]", noms(a, l, R.id.recycleview_liste_gar));
        ((SearchView) l.findViewById(R.id.rech_liste_gar)).setQuery("kou", false);
        assertEquals("[KOUASSI Jean Marc]", noms(a, l, R.id.recycleview_liste_gar));

        l = page(a, 2);
        assertEquals("[AYA Marie]", noms(a, l, R.id.recycleview_liste_fil));
        ((SearchView) l.findViewById(R.id.rech_liste_fil)).setQuery("kou", false);
        // The query matches only a boy, so the girls' list comes out empty.
        assertEquals("[]", noms(a, l, R.id.recycleview_liste_fil));
    }

    @Test
    public void laCarteOuvreDossierRendementInformationxEtSupprime() throws Exception {
        pClax_registre a = start();
        View f = page(a, 4);
        enregistrer(f, "KOUASSI", "Jean Marc", "12/03/2014", "Bouaké", "9", true, false);
        enregistrer(f, "AYA", "Marie", "01/01/2013", "Abidjan", "10", false, true);
        enregistrer(f, "BAMBA", "Ali", "01/01/2012", "Man", "11", true, true);
        Data_eleves_pclax db = new Data_eleves_pclax(a);
        int aya = id(db, "AYA Marie");
        // Evaluation 1 marks for this pupil; the twelve marks add up to 103, the total passed
        // here.
        db.Insert_note_1(aya, "20", "18", "5", "8", "20", "4", "4", "3", "4", "4", "6", "7", 103.0, 15.5, "A", "1", 15.5, "A");

        View l = page(a, 0);
        // Row 0 is the first pupil in alphabetical order.
        Dialog d = carte(a, l, R.id.recycleview_liste_mixte, 0);
        assertEquals("AYA Marie", ((TextView) d.findViewById(R.id.tex_dialog_nom)).getText().toString());

        d.findViewById(R.id.acc_information).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        // The card passes the database row ID as a string in "Identif".
        assertEquals(String.valueOf(aya), i.getStringExtra("Identif"));
        Activity dossier = Robolectric.buildActivity(Dossier.class, i).setup().visible().get();
        idle();
        shoot(dossier, "registre_dossier");
        assertEquals("AYA", text(dossier, R.id.nom_info));
        assertEquals("Marie", text(dossier, R.id.prenoms_info));
        assertEquals("Abidjan", text(dossier, R.id.nom_lieu));
        dossier.findViewById(R.id.edit_contact).performClick();
        Intent appel = shadowOf(dossier).getNextStartedActivity();
        // The contact button on the record starts a dial intent with the stored number.
        assertEquals(Intent.ACTION_DIAL, appel.getAction());
        assertEquals("tel:+22510101010", appel.getData().toString());

        d.findViewById(R.id.acc_rendement).performClick();
        Activity rendement = Robolectric.buildActivity(Rendement.class, shadowOf(a).getNextStartedActivity()).setup().visible().get();
        idle();
        shoot(rendement, "registre_rendement");
        assertEquals("1", text(rendement, R.id.rang_eva_1));
        // The pattern accepts a dot or a comma, since the decimal separator follows the locale.
        assertTrue(text(rendement, R.id.moyenne_eva_1).matches("15[.,]50"));
        assertEquals("A", text(rendement, R.id.apprecia_eva_1));
        // Only evaluation 1 has marks, so the evaluation 2 average stays empty.
        assertEquals("", text(rendement, R.id.moyenne_eva_2));

        d.findViewById(R.id.acc_modification).performClick();
        Activity info = Robolectric.buildActivity(Informationx.class, shadowOf(a).getNextStartedActivity()).setup().get();
        // The edit screen's header shows the full stored name.
        assertEquals("AYA Marie", text(info, R.id.nom_couverturex));

        // delete the first row (AYA), then the last row of what is left (KOUASSI)
        d.findViewById(R.id.acc_supprimerx).performClick();
        // The same dialog object is used again for the second deletion below.
        idle();
        assertEquals("Elève supprimé(e)!", ShadowToast.getTextOfLatestToast());
        // The remaining rows keep their alphabetical order.
        assertEquals("[BAMBA Ali, KOUASSI Jean Marc]", noms(a, l, R.id.recycleview_liste_mixte));
        // After the first deletion, row 1 of the mixed list is the last pupil alphabetically.
        d = carte(a, l, R.id.recycleview_liste_mixte, 1);
        assertEquals("KOUASSI Jean Marc", ((TextView) d.findViewById(R.id.tex_dialog_nom)).getText().toString());
        d.findViewById(R.id.acc_supprimerx).performClick();
        idle();
        assertEquals("[BAMBA Ali]", noms(a, l, R.id.recycleview_liste_mixte));
        // Both deletions removed database rows, not only list rows.
        assertEquals(1, db.eff_to());
        shoot(a, "registre_apres_suppression");

        // the boys' list deletes the same way
        l = page(a, 1);
        // Row 0 of the boys' list is the only boy left.
        d = carte(a, l, R.id.recycleview_liste_gar, 0);
        d.findViewById(R.id.acc_supprimerx).performClick();
        idle();
        assertEquals("[]", noms(a, l, R.id.recycleview_liste_gar));
        assertEquals(0, db.eff_to());
    }

    @Test
    public void informationxSauveChaqueChampEtLaPhoto() throws Exception {
        pClax_registre a = start();
        enregistrer(page(a, 4), "AYA", "Marie", "01/01/2013", "Abidjan", "10", false, true);
        Dialog d = carte(a, page(a, 0), R.id.recycleview_liste_mixte, 0);
        d.findViewById(R.id.acc_modification).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        Informationx info = Robolectric.buildActivity(Informationx.class, i).setup().visible().get();
        idle();
        // The edit screen gets the same string row ID; parsed here for the database lookups.
        int id = Integer.parseInt(i.getStringExtra("Identif"));

        // Each triple is the field to type in, the value, and the button that saves that one
        // field.
        Object[][] champs = {
                {R.id.nom_for, "KONE", R.id.edit_nom},
                {R.id.prenoms_for, "Awa Sarah", R.id.edit_prenoms},
                {R.id.age_for, "11", R.id.edit_age},
                {R.id.date_for, "02/02/2012", R.id.edit_date},
                {R.id.lieu_for, "Daloa", R.id.edit_lieu},
                {R.id.ecolet_for, "EPP Plateau", R.id.edit_ecole},
                {R.id.classet_for, "CM1", R.id.edit_classe},
                {R.id.matricule_for, "M-204", R.id.edit_matricule},
                {R.id.contact_for, "0708091011", R.id.edit_contactee},
        };
        // Every field is saved on its own and confirmed by the same toast.
        for (Object[] k : champs) {
            setText(info, (Integer) k[0], (String) k[1]);
            info.findViewById((Integer) k[2]).performClick();
            assertEquals("Modifié avec succès!", ShadowToast.getTextOfLatestToast());
        }
        // Each radio choice takes effect only when its own save button is clicked.
        info.findViewById(R.id.btn_doubl_non_for).performClick();
        info.findViewById(R.id.edit_redoublant).performClick();
        info.findViewById(R.id.btn_mas_for).performClick();
        info.findViewById(R.id.edit_sexe).performClick();
        // The record shows the word while the database keeps the letter "M".
        assertEquals("Masculin", text(info, R.id.sexe_info));
        // an empty field saves nothing
        setText(info, R.id.age_for, "");
        info.findViewById(R.id.edit_age).performClick();
        assertEquals("Renseignez l'âge!", ShadowToast.getTextOfLatestToast());

        // Select_eleve takes the ID as a string.
        Cursor c = new Data_eleves_pclax(a).Select_eleve(String.valueOf(id));
        c.moveToFirst();
        assertEquals("KONE Awa Sarah", col(c, "nomprenoms_eleve"));
        assertEquals("11", col(c, "age"));
        assertEquals("02/02/2012", col(c, "date_naissance"));
        assertEquals("Daloa", col(c, "lieu_naissance"));
        // The school is stored in code_ecole and the class in classe_classe.
        assertEquals("EPP Plateau", col(c, "code_ecole"));
        assertEquals("CM1", col(c, "classe_classe"));
        assertEquals("M-204", col(c, "matricule"));
        assertEquals("0708091011", col(c, "contact"));
        assertEquals("NON", col(c, "doublant"));
        assertEquals("M", col(c, "sexe"));
        c.close();

        // saving before a photo is picked and cropped keeps the stored one
        String avant = photoDe(new Data_eleves_pclax(a), id);
        info.findViewById(R.id.edit_photo).performClick();
        // Without a newly cropped picture, the save button only asks for one.
        assertEquals("Choisissez une photo!", ShadowToast.getTextOfLatestToast());
        // The stored photo name is unchanged after that refused save.
        assertEquals(avant, photoDe(new Data_eleves_pclax(a), id));

        // the photo: gallery, then the cropper, then the save button
        info.findViewById(R.id.btn_input_photo_for_mod).performClick();
        // The pick request must go through startActivityForResult so that its result can be fed
        // back.
        Intent choix = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, choix.getAction());
        // The gallery answer is the generated picture's file URI.
        shadowOf(info).receiveResult(choix, Activity.RESULT_OK, new Intent().setData(image(info)));
        // The crop screen then starts, and its result goes back to the edit screen.
        recadrer(info);
        ImageView photo = info.findViewById(R.id.photo_for_modxxx);
        // Waits until the view shows a bitmap 300 pixels wide rather than the 400-pixel source or
        // a placeholder.
        attendre(() -> largeur(photo.getDrawable()) == 300);
        info.findViewById(R.id.edit_photo).performClick();
        assertEquals("Photo modifiée!", ShadowToast.getTextOfLatestToast());
        String nom = photoDe(new Data_eleves_pclax(a), id);
        // The stored value is a file name ending in .webp, written under the app's Photos folder.
        assertTrue(nom.endsWith(".webp"));
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Pluton Clax/Photos/" + nom).length() > 0);
        shoot(info, "registre_informationx");

        // the card and the record now show the saved photo
        Activity dossier = Robolectric.buildActivity(Dossier.class, i).setup().visible().get();
        attendre(() -> largeur(((ImageView) dossier.findViewById(R.id.photxx)).getDrawable()) == 300);
    }

    @Test
    public void modifierxModifieToutSupprimeEtChangeLaPhoto() throws Exception {
        // This helper works on the application context, the same database the activity writes to.
        Data_eleves_pclax db = new Data_eleves_pclax(org.robolectric.RuntimeEnvironment.getApplication());
        pClax_registre a = start();
        enregistrer(page(a, 4), "AYA", "Marie", "01/01/2013", "Abidjan", "10", false, true);
        int id = id(db, "AYA Marie");
        // the first-generation cards open Modifierx with the row ID in "Identif"
        Intent i = new Intent(a, Modifierx.class).putExtra("Identif", String.valueOf(id));
        Modifierx m = Robolectric.buildActivity(Modifierx.class, i).setup().visible().get();
        idle();
        assertEquals("AYA", text(m, R.id.nom_for_mod));
        assertEquals("Marie", text(m, R.id.prenoms_for_mod));
        // The radio buttons are set from the stored sex and repeater values.
        assertTrue(((RadioButton) m.findViewById(R.id.btn_feminin_mod)).isChecked());
        assertTrue(((RadioButton) m.findViewById(R.id.btn_doubl_oui_mod)).isChecked());

        setText(m, R.id.nom_for_mod, "KONE");
        setText(m, R.id.prenoms_for_mod, "Paul");
        setText(m, R.id.date_for_mod, "03/03/2011");
        setText(m, R.id.lieu_for_mod, "Korhogo");
        setText(m, R.id.age_for_mod, "12");
        setText(m, R.id.matricule_for_mod, "M-77");
        setText(m, R.id.contact_for_mod, "0505050505");
        setText(m, R.id.ecolet_mod, "EPP Nord");
        setText(m, R.id.classet_mod, "CM2");
        m.findViewById(R.id.btn_masculin_mod).performClick();
        m.findViewById(R.id.btn_doubl_non_mod).performClick();
        // A single submit saves every field at once.
        m.findViewById(R.id.soumettre_for_modxxx).performClick();
        // This screen's toast has no exclamation mark, unlike Informationx's.
        assertEquals("Modifié avec succès", ShadowToast.getTextOfLatestToast());
        Cursor c = db.Select_eleve(String.valueOf(id));
        c.moveToFirst();
        assertEquals("KONE Paul", col(c, "nomprenoms_eleve"));
        assertEquals("M", col(c, "sexe"));
        assertEquals("12", col(c, "age"));
        assertEquals("Korhogo", col(c, "lieu_naissance"));
        assertEquals("03/03/2011", col(c, "date_naissance"));
        assertEquals("M-77", col(c, "matricule"));
        assertEquals("0505050505", col(c, "contact"));
        assertEquals("EPP Nord", col(c, "code_ecole"));
        assertEquals("CM2", col(c, "classe_classe"));
        assertEquals("NON", col(c, "doublant"));
        c.close();

        // the photo: chooser, cropper, then saved on its own after 2 s
        String avant = photoDe(db, id);
        m.findViewById(R.id.btn_input_photo_for_mod).performClick();
        Intent choix = shadowOf(m).getNextStartedActivityForResult().intent;
        shadowOf(m).receiveResult(choix, Activity.RESULT_OK, new Intent().setData(image(m)));
        recadrer(m);
        attendre(() -> largeur(((ImageView) m.findViewById(R.id.photxxx)).getDrawable()) == 300);
        // Advancing three seconds of looper time passes the delayed automatic save.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("Photo modifiée!", ShadowToast.getTextOfLatestToast());
        String nom = photoDe(db, id);
        // A new picture gets a new file name.
        assertFalse(nom.equals(avant));
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Pluton Clax/Photos/" + nom).length() > 0);
        shoot(m, "registre_modifierx");

        m.findViewById(R.id.suppressionxx).performClick();
        // Deletion toasts at once; the screen finishes after a short delay.
        assertEquals("Supprimé avec succès", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(m.isFinishing());
        assertEquals(0, db.eff_to());
    }

    @Test
    public void statistiquesEffectifsRedoublantsEtAges() throws Exception {
        pClax_registre a = start();
        View s = page(a, 3);
        // Before any pupil is saved, the statistics tab shows its placeholder.
        assertEquals(View.VISIBLE, s.findViewById(R.id.affpub_stat).getVisibility());
        View f = page(a, 4);
        // Four pupils: boys aged 9, 9 and 10, a girl aged 10; the second boy and the girl repeat.
        enregistrer(f, "KOUASSI", "Jean", "12/03/2014", "Man", "9", true, false);
        enregistrer(f, "BAMBA", "Ali", "01/01/2012", "Man", "9", true, true);
        enregistrer(f, "TOURE", "Issa", "01/01/2012", "Man", "10", true, false);
        enregistrer(f, "AYA", "Marie", "01/01/2013", "Abidjan", "10", false, true);
        s = page(a, 0);
        // Tab 0 is visited before tab 3 is read again, so the figures are read after a tab change.
        s = page(a, 3);
        shoot(a, "registre_statistiques");
        assertEquals(View.VISIBLE, s.findViewById(R.id.scrollerx_stat).getVisibility());
        assertEquals("4 3 1", text(s, R.id.tot_eff_reg) + " " + text(s, R.id.gar_eff_reg) + " " + text(s, R.id.fil_eff_reg));
        // Headcount shares: 3/4 = 75.00 boys, 1/4 = 25.00 girls.
        assertEquals("100.00 75.00 25.00", pc(s, R.id.tot_eff_p_reg) + " " + pc(s, R.id.gar_eff_p_reg) + " " + pc(s, R.id.fil_eff_p_reg));
        assertEquals("2 1 1", text(s, R.id.tot_eff_redou) + " " + text(s, R.id.gar_eff_redou) + " " + text(s, R.id.fil_eff_redou));
        // Repeater shares are taken within each group: 2/4 = 50.00 overall, 1/3 = 33.33 of boys,
        // 1/1 = 100.00 of girls.
        assertEquals("50.00 33.33 100.00", pc(s, R.id.tot_eff_p_redou) + " " + pc(s, R.id.gar_eff_p_redou) + " " + pc(s, R.id.fil_eff_p_redou));
        assertEquals("1 1 2 2 0 2 3 1 4", text(s, R.id.doublant_garcon) + " " + text(s, R.id.doublant_fille) + " " + text(s, R.id.total_doublant)
                + " " + text(s, R.id.non_doublant_gracon) + " " + text(s, R.id.non_doublant_fille) + " " + text(s, R.id.total_non_doublant)
                + " " + text(s, R.id.effectif_garcon) + " " + text(s, R.id.effectif_fille) + " " + text(s, R.id.total_effectif));
        // No pupil is 8, so that age row is hidden while ages with pupils show.
        assertEquals(View.GONE, s.findViewById(R.id.cont_age_8).getVisibility());
        assertEquals(View.VISIBLE, s.findViewById(R.id.cont_age_9).getVisibility());
        assertEquals("2 0 2", text(s, R.id.age_9_garcon) + " " + text(s, R.id.age_9_fille) + " " + text(s, R.id.total_age_9));
        assertEquals("1 1 2", text(s, R.id.age_10_garcon) + " " + text(s, R.id.age_10_fille) + " " + text(s, R.id.total_age_10));
    }

    @Test
    public void registrePdfEcritEtOuvreRegistre() throws Exception {
        pClax_registre a = start();
        // The teacher profile supplies the class printed as COURS in the PDF.
        new Data_maitre_pClax(a).enreg_maitre("KOUAME", "Paul", "CE2", "ID-01", "", "");
        View f = page(a, 4);
        // Two boys aged 4, one boy aged 8 and one girl aged 8.
        enregistrer(f, "KOUASSI", "Jean", "12/03/2018", "Bouaké", "4", true, false);
        enregistrer(f, "BAMBA", "Ali", "01/01/2018", "Man", "4", true, true);
        enregistrer(f, "TOURE", "Issa", "01/01/2014", "Man", "8", true, false);
        enregistrer(f, "AYA", "Marie", "01/01/2014", "Abidjan", "8", false, true);
        File pdf = new File(Environment.getExternalStorageDirectory(), "Pluton Clax/Registre.pdf");

        // The menu item opens a dialog asking for the header fields.
        shadowOf(a).clickMenuItem(R.id.generer_pdf);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        // The fields are looked up under the dialog's content view.
        setText(d.findViewById(android.R.id.content), R.id.mdrenet, "ABIDJAN 1");
        setText(d.findViewById(android.R.id.content), R.id.miepp, "COCODY");
        setText(d.findViewById(android.R.id.content), R.id.mepp, "EPP RIVIERA");
        setText(d.findViewById(android.R.id.content), R.id.mdate, "2023-2024");
        // Saving writes Registre.pdf and then opens it in the viewer.
        d.findViewById(R.id.generer_eva_pdf).performClick();
        idle();
        assertTrue(pdf.length() > 0);
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(Pdfviewr.class.getName(), i.getComponent().getClassName());
        assertEquals(pdf.getAbsolutePath(), i.getStringExtra("path"));

        // Only page 1 is read; all four pupils fit on it.
        String t = new PdfTextExtractor(new PdfReader(pdf.getAbsolutePath())).getTextFromPage(1);
        assertTrue(t.contains("DIRECTION REGIONALE DE ABIDJAN 1"));
        assertTrue(t.contains("DE COCODY"));
        assertTrue(t.contains("ANNEE SCOLAIRE: 2023-2024"));
        // Spacing is kept here, so the header must match exactly, including the three spaces.
        assertTrue(t.contains("ECOLE: EPP RIVIERA   COURS: CE2"));
        // ages 4 to 15: two boys aged 4, one aged 8
        assertTrue(t, t.replaceAll("\\s+", " ").contains("GARCONS 2 0 0 0 1 0 0 0 0 0 0 0"));
        // With white space collapsed, the twelve age columns read as single-spaced counts; age 8
        // is the fifth column.
        assertTrue(t, t.replaceAll("\\s+", " ").contains("FILLES 0 0 0 0 1 0 0 0 0 0 0 0"));
        assertTrue(t.contains("KOUASSI Jean"));
        assertTrue(t.contains("AYA Marie"));
        Activity viewer = Robolectric.buildActivity(Pdfviewr.class, i).setup().visible().get();
        shoot(viewer, "registre_pdf");
    }

    @Test
    public void menusAProposEtQuitter() throws Exception {
        pClax_registre a = start();
        // The about dialog: its icon dials and the other control closes it.
        shadowOf(a).clickMenuItem(R.id.apropos);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        d.findViewById(R.id.icon_ap).performClick();
        assertEquals(Intent.ACTION_DIAL, shadowOf(a).getNextStartedActivity().getAction());
        d.findViewById(R.id.interop_info_dialog).performClick();
        assertFalse(d.isShowing());

        // Back opens the quit dialog.
        a.onBackPressed();
        d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        d.findViewById(R.id.btnQuitterOui).performClick();
        assertFalse(d.isShowing());
        // This button closes the dialog without finishing the activity.
        assertFalse(a.isFinishing());
        a.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnQuitterNon).performClick();
        // The other button finishes the activity once 700 ms of looper time have passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        assertTrue(a.isFinishing());

        // A new activity is needed because the last one is finishing.
        a = start();
        shadowOf(a).clickMenuItem(R.id.pclax_evaluation);
        assertEquals(pClax_evaluation.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Moving to another screen through the menu also finishes this one.
        assertTrue(a.isFinishing());
        a = start();
        shadowOf(a).clickMenuItem(R.id.pclax_fiches);
        assertEquals(Rempli_note_2.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    // ---------------------------------------------------------------- helpers

    static void idle() {
        // Runs only tasks due now; delayed ones need idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static pClax_registre start() {
        // Storage must be marked mounted before the activity is built.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // visible() attaches the window so layout, clicks and drawing work.
        pClax_registre a = Robolectric.buildActivity(pClax_registre.class).setup().visible().get();
        idle();
        return a;
    }

    /**
     * Taps a tab and lets the pager's scroll end. The host draws no frames, so the scroll is
     * stepped here as each drawn frame would.
     */
    static View page(pClax_registre a, int tab) {
        ((TabLayout) a.findViewById(R.id.pclax_reg_tablayout)).getTabAt(tab).select();
        ViewPager vp = a.findViewById(R.id.pclax_reg_vpager);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        vp.computeScroll();
        vp.computeScroll();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The tests rely on getItem handing back the fragment the pager shows, since they read and
        // click its view.
        return ((pClax_viewpager_adapter) vp.getAdapter()).getItem(tab).getView();
    }

    static void enregistrer(View f, String nom, String prenoms, String date, String lieu, String age, boolean garcon, boolean doublant) {
        setText(f, R.id.nom_for, nom);
        setText(f, R.id.prenoms_for, prenoms);
        setText(f, R.id.date_for, date);
        setText(f, R.id.lieu_for, lieu);
        setText(f, R.id.age_for, age);
        // One click per pair; a save that fails leaves the form as it is for the next attempt.
        f.findViewById(garcon ? R.id.btn_masculin : R.id.btn_feminin).performClick();
        f.findViewById(doublant ? R.id.btn_doubl_oui_for : R.id.btn_doubl_non_for).performClick();
        f.findViewById(R.id.soumettre_for).performClick();
        // Runs the save's posted work so the toast and lists are up to date.
        idle();
    }

    private static void enregistrerSansCocher(View f) {
        setText(f, R.id.nom_for, "KONE");
        setText(f, R.id.prenoms_for, "Jean");
        setText(f, R.id.date_for, "01/01/2014");
        setText(f, R.id.lieu_for, "Man");
        setText(f, R.id.age_for, "9");
        f.findViewById(R.id.soumettre_for).performClick();
        idle();
    }

    /** Opens the card dialog of a list row through its info button. */
    private static Dialog carte(Activity a, View liste, int recycler, int row) throws Exception {
        // Rows exist only after layout, so the row index is read after a forced layout.
        layout(a);
        RecyclerView rv = liste.findViewById(recycler);
        // Each row's info button opens that pupil's card dialog.
        rv.getChildAt(row).findViewById(R.id.btn_info_c).performClick();
        idle();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        return d;
    }

    /** The names the list shows, top to bottom. */
    private static String noms(Activity a, View liste, int recycler) {
        layout(a);
        // List updates posted after a filter or deletion run during this second, then a second
        // layout binds the new rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        layout(a);
        RecyclerView rv = liste.findViewById(recycler);
        StringBuilder s = new StringBuilder("[");
        for (int k = 0; k < rv.getChildCount(); k++) {
            // Reads each row's name view, in row order.
            s.append(k == 0 ? "" : ", ").append(((TextView) rv.getChildAt(k).findViewById(R.id.nom_prenom)).getText());
        }
        return s.append("]").toString();
    }

    private static void layout(Activity a) {
        View root = a.getWindow().getDecorView();
        // A fixed 720 x 1280 exact size, the same size shoot uses for its bitmap.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
    }

    static void shoot(Activity a, String name) throws Exception {
        layout(a);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        // The decor view is drawn into the bitmap in software, since no frames are drawn in tests.
        a.getWindow().getDecorView().draw(new Canvas(bitmap));
        // The target folder must already exist in the working directory, or the stream cannot be
        // opened.
        try (FileOutputStream out = new FileOutputStream(new File("target", name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** A 400 x 400 picture in the app's files, as the gallery would hand it back. */
    private static Uri image(Activity a) throws Exception {
        Bitmap b = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        // A plain colour fill gives the cropper a real bitmap to work on.
        b.eraseColor(Color.rgb(200, 120, 40));
        File file = new File(a.getFilesDir(), "galerie.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A file URI in the app's own files folder stands for the gallery answer.
        return Uri.fromFile(file);
    }

    /** Runs the crop screen the activity asked for and hands its result back. */
    private static void recadrer(Activity a) {
        Intent crop = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());
        // The crop screen finishes during setup and leaves a result code and intent.
        CropImageActivity c = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        assertEquals(Activity.RESULT_OK, shadowOf(c).getResultCode());
        // The crop result is handed back under the request the activity started.
        shadowOf(a).receiveResult(crop, Activity.RESULT_OK, shadowOf(c).getResultIntent());
    }

    /** Picasso loads on its own threads and hands results on after a delay: let time pass until the condition holds. */
    static void attendre(BooleanSupplier ok) throws Exception {
        long fin = System.currentTimeMillis() + 20000;
        while (!ok.getAsBoolean()) {
            // The check fails after 20 seconds of real time.
            assertTrue("délai dépassé", System.currentTimeMillis() < fin);
            // Each turn advances looper time by 1 ms and sleeps 5 ms so background loaders can
            // hand over results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
            Thread.sleep(5);
        }
    }

    private static int largeur(Drawable d) {
        // Anything other than a bitmap drawable, including null, counts as -1, so waiting goes on
        // while a placeholder or nothing is shown.
        return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap().getWidth() : -1;
    }

    static void setText(View v, int id, String s) {
        ((EditText) v.findViewById(id)).setText(s);
    }

    private static void setText(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String pc(View v, int id) {
        // Commas become dots so that percentages compare the same under any decimal separator.
        return text(v, id).replace(',', '.');
    }

    static String col(Cursor c, String name) {
        // getColumnIndexOrThrow fails the test on a wrong column name instead of reading column
        // -1.
        return c.getString(c.getColumnIndexOrThrow(name));
    }

    static int id(Data_eleves_pclax db, String nom) {
        // The first row matching the full name gives the ID; the assertion fails when no row
        // matches.
        Cursor c = db.pClax_rech_mixte(nom);
        assertTrue(c.moveToFirst());
        int id = c.getInt(c.getColumnIndexOrThrow("ID"));
        c.close();
        return id;
    }

    private static String photoDe(Data_eleves_pclax db, int id) {
        Cursor c = db.Select_eleve(String.valueOf(id));
        assertTrue(c.moveToFirst());
        String p = col(c, "photo");
        c.close();
        // A saved pupil must always have a photo value, so the before and after comparisons
        // compare real names.
        assertNotNull(p);
        return p;
    }
}
