/*
 * Robolectric tests that drive the first register screen the way a user would and check what it
 * saves, lists, counts and starts. Each test begins from a fresh, visible activity with external
 * storage marked as mounted. The helpers simulate clicks, typing and searches, and they drain the
 * main looper after each action so posted work has run before anything is asserted. The controller
 * and activity fields are shared by every helper, so one test swaps in a new activity before
 * clicking on it. Lists are read only after a forced 720x1280 layout, and screenshots of that same
 * size go to PNG files under target.
 */
package ci.zkjbcorporation.plutonclax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import com.theartofdev.edmodo.cropper.CropImageActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The jobs of the first-generation register (MainActivity), run as a user would: tabs, form, photo
 * through the image cropper, lists and their searches, recap, the card's dialog, moving and leaving.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityJobsTest {

    /**
     * Kept so a test can move the activity through pause, stop and restart while another screen
     * answers it.
     */
    private ActivityController<MainActivity> controller;
    /**
     * The instance every helper looks views up in; a test that builds another MainActivity must
     * assign it here before calling click or shoot.
     */
    private MainActivity activity;

    /**
     * Storage is marked mounted before the activity is built, so it sees that state from creation;
     * the final idle runs whatever setup posted to the main looper.
     */
    @Before
    public void start() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // setup() runs create, start and resume; visible() attaches the window so views can be
        // laid out, drawn and clicked.
        controller = Robolectric.buildActivity(MainActivity.class).setup().visible();
        activity = controller.get();
        idle();
    }

    @Test
    public void registersPupilWithPhoto() throws Exception {
        // A solid red 64x48 PNG in the cache is what the gallery answer points at; assertRed later
        // checks this red after cropping and resizing.
        File picked = new File(activity.getCacheDir(), "choisie.png");
        Bitmap source = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.rgb(200, 30, 40));
        try (FileOutputStream out = new FileOutputStream(picked)) {
            source.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(R.id.inserer_nom);
        fill("Kouadio", "Awa Marie", "12/03/2015", "Bouake", "MX77", R.id.btn_feminin, R.id.btn_doubl_non_for, "0701020304", "9");

        // Galerie: the picker answers, then the crop screen answers; the form stays open meanwhile.
        click(R.id.btn_input_photo_for_gal);
        ShadowActivity shadow = shadowOf(activity);
        // Request code 200 marks the gallery pick; the cropper comes back later under 203.
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(200, pick.requestCode);
        // Stopping the activity while the picker and cropper are in front matches a device, where
        // the form screen is covered during both.
        controller.pause().stop();
        // Answering the pick with the file URI makes the activity start the cropper, which is read
        // off the queue just after.
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals(203, crop.requestCode);
        // The real cropper runs on the intent it was given, and its own result code and intent are
        // handed back, so the saved image goes through the cropping library.
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        shadow.receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // Brought back to the foreground, the form must still be open and still hold the typed
        // name.
        controller.restart().resume();
        ImageView photo = activity.findViewById(R.id.photo_for);
        // Picasso fills the view asynchronously; a width of 300 tells the cropped photo apart from
        // the 64-wide source.
        waitFor(() -> bitmapOf(photo) != null && bitmapOf(photo).getWidth() == 300);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.conteneur_register).getVisibility());
        assertEquals("Kouadio", text(R.id.nom_for));
        shoot("main_job1_form");

        click(R.id.soumettre_for);
        assertEquals("Enrégistrement validé", ShadowToast.getTextOfLatestToast());
        // Row 1 is the only pupil. Columns 1 to 6 hold surname, given names, birth date, place,
        // matricule and sex, column 7 the photo blob, then 8 contact, 9 repeating and 10 age.
        try (Cursor c = new DatabaseManager(activity).viewData_p(1)) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals("Kouadio|Awa Marie|12/03/2015|Bouake|MX77|F|0701020304|NON|9",
                    c.getString(1) + "|" + c.getString(2) + "|" + c.getString(3) + "|" + c.getString(4) + "|"
                            + c.getString(5) + "|" + c.getString(6) + "|" + c.getString(8) + "|"
                            + c.getString(9) + "|" + c.getString(10));
            assertTrue(c.getBlob(7).length > 0);
        }
        // A saved form is cleared: the text fields empty and the photo view goes back to a 48-wide
        // image.
        assertEquals("", text(R.id.nom_for));
        assertEquals(48, bitmapOf(photo).getWidth());

        // The photo file lands whole under the name the code builds.
        File file = new File(Environment.getExternalStorageDirectory(), "Pluton Clax/Photos/KouadioBouakeF9NONMX77.webp");
        byte[] bytes = Files.readAllBytes(file.toPath());
        Bitmap saved = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        assertNotNull(saved);
        // A 300x300 file whose bottom-right pixel is still red shows that the whole image was
        // written.
        assertEquals(300, saved.getWidth());
        assertEquals(300, saved.getHeight());
        assertRed(saved.getPixel(299, 299));

        // The pupil is on the mixed and girls' lists with that photo.
        for (int tab : new int[]{R.id.liste_gen_alph, R.id.liste_fil_alph}) {
            click(tab);
            // Each tab has its own RecyclerView, so the card is taken from the list that matches
            // the tab.
            View card = cards(tab == R.id.liste_gen_alph ? R.id.Recycliste : R.id.Recycliste_fil).get(0);
            assertEquals("Kouadio Awa Marie", ((TextView) card.findViewById(R.id.nom_prenom)).getText().toString());
            ImageView cardPhoto = card.findViewById(R.id.photo_af);
            waitFor(() -> bitmapOf(cardPhoto) != null && bitmapOf(cardPhoto).getWidth() == 300);
            assertRed(bitmapOf(cardPhoto).getPixel(150, 150));
        }
        shoot("main_job1_list");
    }

    @Test
    public void emptyRequiredFieldShowsItsToastAndSavesNothing() {
        click(R.id.inserer_nom);
        fill("Yao", "Jean", "01/01/2016", "Daloa", "", 0, 0, "0505", "8");
        // The sex check comes before the repeating check: the first submit names sex, and only
        // after a sex is chosen does the repeating toast appear.
        submitRefused("Aucun Sexe");
        click(R.id.btn_masculin);
        submitRefused("Doublant ou pas ?");
        click(R.id.btn_doubl_oui_for);
        int[] fields = {R.id.nom_for, R.id.prenoms_for, R.id.date_for, R.id.lieu_for, R.id.contact_for_for, R.id.age_for};
        String[] toasts = {"Aucun Nom", "Aucun Prénoms", "Aucune Date de naissance", "Aucun Lieu de naissance",
                "Aucun contact", "Aucun age"};
        // Each field in turn holds a single space while every other field stays filled, so a
        // blank-only value counts as empty and each toast belongs to exactly one field. The field
        // is restored before the next round.
        for (int i = 0; i < fields.length; i++) {
            String kept = text(fields[i]);
            type(fields[i], " ");
            submitRefused(toasts[i]);
            type(fields[i], kept);
        }
        // The photo folder was never created, so no refused submit reached the file-writing step.
        assertFalse(new File(Environment.getExternalStorageDirectory(), "Pluton Clax/Photos").exists());
    }

    @Test
    public void photoPickNeedingReadPermissionCropsOnceGranted() {
        click(R.id.inserer_nom);
        click(R.id.btn_input_photo_for_gal);
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        Uri hidden = Uri.fromFile(new File(activity.getCacheDir(), "illisible.jpg"));
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(hidden));
        assertEquals(android.Manifest.permission.READ_EXTERNAL_STORAGE, shadow.getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(201, shadow.getLastRequestedPermission().requestCode);
        // cropStarted also empties the queue of started activities, so the next read after the
        // grant sees only what the grant triggered.
        assertFalse(cropStarted(shadow));

        // The test grants the permission and then calls the activity's permission callback itself
        // with the granted result.
        shadow.grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        activity.onRequestPermissionsResult(201, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals(203, crop.requestCode);
        assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
        // The cropper receives the URI that was kept from the pick that came before the permission
        // request.
        assertEquals(hidden, crop.intent.getData());
    }

    @Test
    public void listsShowEachSexWithItsColourAndSearchesNarrowThem() throws Exception {
        // The pupils are registered out of alphabetical order, so the lists show that they sort by
        // name: Bamba, Diallo, Traore.
        register("Traore", "Ali", "Man", "M", "OUI", "7", "TR01");
        register("Bamba", "Fatou", "Korhogo", "F", "NON", "9", "BA02");
        register("Diallo", "Issa Karim", "Odienne", "M", "NON", "9", "DI03");

        click(R.id.liste_gen_alph);
        assertEquals(List.of("Bamba Fatou", "Diallo Issa Karim", "Traore Ali"), names(R.id.Recycliste));
        List<View> mixed = cards(R.id.Recycliste);
        // Girls' cards use button_ind6 and boys' cards button_ind5; the birth line also follows
        // sex, "Née" against "Né".
        assertBackground(R.drawable.button_ind6, mixed.get(0));
        assertBackground(R.drawable.button_ind5, mixed.get(1));
        assertEquals("Née le 01/02/2015 à Korhogo", ((TextView) mixed.get(0).findViewById(R.id.date_nai_lieu)).getText().toString());
        assertEquals("Né le 01/02/2015 à Odienne", ((TextView) mixed.get(1).findViewById(R.id.date_nai_lieu)).getText().toString());
        shoot("main_job2_mixte");
        // The mixed search matches given names ("Karim") and matricules ("TR01"); an empty query
        // brings back all three cards.
        search(R.id.recherche, "Karim");
        assertEquals(List.of("Diallo Issa Karim"), names(R.id.Recycliste));
        search(R.id.recherche, "TR01");
        assertEquals(List.of("Traore Ali"), names(R.id.Recycliste));
        search(R.id.recherche, "");
        assertEquals(3, names(R.id.Recycliste).size());

        click(R.id.liste_gar_alph);
        assertEquals(List.of("Diallo Issa Karim", "Traore Ali"), names(R.id.Recycliste_gar));
        assertBackground(R.drawable.button_ind5, cards(R.id.Recycliste_gar).get(0));
        shoot("main_job2_garcons");
        search(R.id.recherche_garcons, "Traore");
        assertEquals(List.of("Traore Ali"), names(R.id.Recycliste_gar));
        // A girl's name finds nothing on the boys' list, so the search works only within that
        // list's sex.
        search(R.id.recherche_garcons, "Fatou");
        assertEquals(List.of(), names(R.id.Recycliste_gar));

        click(R.id.liste_fil_alph);
        assertEquals(List.of("Bamba Fatou"), names(R.id.Recycliste_fil));
        assertBackground(R.drawable.button_ind6, cards(R.id.Recycliste_fil).get(0));
        shoot("main_job2_filles");
        // "BA0" matches as a matricule prefix.
        search(R.id.recherche_filles, "BA0");
        assertEquals(List.of("Bamba Fatou"), names(R.id.Recycliste_fil));
        search(R.id.recherche_filles, "Diallo");
        assertEquals(List.of(), names(R.id.Recycliste_fil));
    }

    @Test
    public void recapCountsBySexRepeatingAndAge() throws Exception {
        // Worked counts: Koffi (M, repeating, 7), Kone (M, 9), Ouattara (F, 9), Yao (F, repeating,
        // 12) give 2 boys, 2 girls, 2 repeating, 2 not, and one pupil each at ages 7 and 12, two
        // at age 9.
        register("Koffi", "Paul", "Abidjan", "M", "OUI", "7", "");
        register("Kone", "Ibrahim", "Abidjan", "M", "NON", "9", "");
        register("Ouattara", "Mariam", "Abidjan", "F", "NON", "9", "");
        register("Yao", "Grace", "Abidjan", "F", "OUI", "12", "");

        click(R.id.tableau_recap);
        shoot("main_job3_recap");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.conteneur_tab_recap).getVisibility());
        // row reads each cell by resource name as a string; "non_doublant_gracon" is spelled as
        // the layout names it.
        assertEquals("2 2 4", row("effectif_garcon", "effectif_fille", "total_effectif"));
        assertEquals("1 1 2", row("doublant_garcon", "doublant_fille", "total_doublant"));
        assertEquals("1 1 2", row("non_doublant_gracon", "non_doublant_fille", "total_non_doublant"));
        assertEquals("1 0 1", row("age_7_garcon", "age_7_fille", "total_age_7"));
        assertEquals("1 1 2", row("age_9_garcon", "age_9_fille", "total_age_9"));
        assertEquals("0 1 1", row("age_12_garcon", "age_12_fille", "total_age_12"));
        // Of the age rows from 4 to 15, only those with at least one pupil are shown; the rest are
        // GONE.
        for (int age = 4; age <= 15; age++) {
            boolean shown = age == 7 || age == 9 || age == 12;
            assertEquals("age " + age, shown ? View.VISIBLE : View.GONE, view("cont_age_" + age).getVisibility());
        }
    }

    @Test
    public void cardInfoDialogStartsEachScreenWithThePupilsId() throws Exception {
        register("Aka", "Serge", "Bouafle", "M", "NON", "8", "AK1");
        register("Brou", "Edwige", "Gagnoa", "F", "NON", "8", "BR2");
        // The ids are read from the database so the extra passed to each screen can be compared
        // with the stored value.
        String boy = idOf("Aka");
        String girl = idOf("Brou");

        // Each entry is {tab, list, card index}. On the mixed list Aka sorts first, so index 1 is
        // Brou, and only the boys' tab expects Aka.
        int[][] lists = {{R.id.liste_gen_alph, R.id.Recycliste, 1}, {R.id.liste_gar_alph, R.id.Recycliste_gar, 0},
                {R.id.liste_fil_alph, R.id.Recycliste_fil, 0}};
        for (int[] list : lists) {
            click(list[0]);
            View card = cards(list[1]).get(list[2]);
            String expected = list[0] == R.id.liste_gar_alph ? boy : girl;
            String name = list[0] == R.id.liste_gar_alph ? "Aka Serge" : "Brou Edwige";
            card.findViewById(R.id.btn_info_c).performClick();
            idle();
            android.app.Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals(name, ((TextView) dialog.findViewById(R.id.tex_dialog_nom)).getText().toString());
            shoot(dialog.getWindow().getDecorView(), "main_job4_dialog");
            int[] entries = {R.id.cont_infgene, R.id.cont_rendement, R.id.cont_modix};
            Class<?>[] screens = {Informationx.class, Rendement.class, Modifierx.class};
            for (int i = 0; i < 3; i++) {
                // All three entries are clicked on the same dialog; each one must start its own
                // screen with the pupil's id as "Identif".
                dialog.findViewById(entries[i]).performClick();
                Intent started = shadowOf(activity).getNextStartedActivity();
                assertEquals(screens[i].getName(), started.getComponent().getClassName());
                assertEquals(expected, started.getStringExtra("Identif"));
            }
            // The dialog is dismissed so that the next tab's info button makes the dialog that
            // getLatestDialog returns.
            dialog.dismiss();
        }
    }

    @Test
    public void bottomIconsMenuDialogAndBackQuit() throws Exception {
        // Both bottom icons start another screen and finish this one, so a new activity is built
        // for the second icon.
        click(R.id.eva_eva);
        assertEquals(Evaluations.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        second.findViewById(R.id.compte_eva).performClick();
        assertEquals(Menu.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
        assertTrue(second.isFinishing());

        // The menu's entries bounce one after another without end: frames run only as the clock moves.
        ShadowChoreographer.setPaused(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // click() acts on the activity field, so it must point at this third instance.
        activity = main;
        click(R.id.quitter_eva);
        assertTrue(main.monDialog.isShowing());
        shoot(main.monDialog.getWindow().getDecorView(), "main_job5_menu");
        // The help entry swaps the menu's content for a help view inside the same dialog; tapping
        // that view closes the dialog.
        dialogClick(main, R.id.aidepluton);
        assertNotNull(main.monDialog.findViewById(R.id.interop_aide_dialog));
        assertTrue(main.monDialog.isShowing());
        dialogClick(main, R.id.interop_aide_dialog);
        assertFalse(main.monDialog.isShowing());

        click(R.id.quitter_eva);
        dialogClick(main, R.id.apropospluton);
        // The about screen's icon starts a dialer with a tel: URI.
        dialogClick(main, R.id.icon_ap);
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel", dial.getData().getScheme());
        dialogClick(main, R.id.interop_info_dialog);
        assertFalse(main.monDialog.isShowing());

        click(R.id.quitter_eva);
        dialogClick(main, R.id.btnOk);
        assertFalse(main.monDialog.isShowing());
        click(R.id.quitter_eva);
        dialogClick(main, R.id.quiter_plu);
        assertNotNull(main.monDialog.findViewById(R.id.btnQuitterOui));
        dialogClick(main, R.id.btnQuitterOui);
        assertFalse(main.monDialog.isShowing());
        assertFalse(main.isFinishing());

        // Back does not finish at once: it opens the quit dialog, and the activity finishes only
        // after btnQuitterNon.
        main.onBackPressed();
        idle();
        assertTrue(main.monDialog.isShowing());
        assertFalse(main.isFinishing());
        shoot(main.monDialog.getWindow().getDecorView(), "main_job5_quitter");
        dialogClick(main, R.id.btnQuitterNon);
        assertTrue(main.isFinishing());
    }

    // ---- helpers ----

    private void register(String nom, String prenoms, String lieu, String sexe, String doublant, String age, String matricule) {
        // A fixed birth date and contact keep the lists' birth lines predictable. The success
        // toast is checked so each later step starts from a saved row.
        click(R.id.inserer_nom);
        fill(nom, prenoms, "01/02/2015", lieu, matricule, sexe.equals("M") ? R.id.btn_masculin : R.id.btn_feminin,
                doublant.equals("OUI") ? R.id.btn_doubl_oui_for : R.id.btn_doubl_non_for, "0700000000", age);
        click(R.id.soumettre_for);
        assertEquals("Enrégistrement validé", ShadowToast.getTextOfLatestToast());
    }

    /**
     * An id of 0 for sex or repeating skips the click and leaves that choice unset. The matricule
     * is typed even when it is empty.
     */
    private void fill(String nom, String prenoms, String date, String lieu, String matricule, int sexe, int doublant,
                      String contact, String age) {
        type(R.id.nom_for, nom);
        type(R.id.prenoms_for, prenoms);
        type(R.id.date_for, date);
        type(R.id.lieu_for, lieu);
        type(R.id.matricule_for, matricule);
        if (sexe != 0) activity.findViewById(sexe).performClick();
        if (doublant != 0) activity.findViewById(doublant).performClick();
        type(R.id.contact_for_for, contact);
        type(R.id.age_for, age);
    }

    /**
     * The database's eff_to must stay 0, so no refused submit has stored a row.
     */
    private void submitRefused(String toast) {
        click(R.id.soumettre_for);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertEquals(0, new DatabaseManager(activity).eff_to());
    }

    /**
     * Drains every queued start-for-result and reports whether any of them used the crop code 203;
     * the queue is empty afterwards.
     */
    private static boolean cropStarted(ShadowActivity shadow) {
        boolean found = false;
        for (ShadowActivity.IntentForResult next; (next = shadow.getNextStartedActivityForResult()) != null; ) {
            found |= next.requestCode == 203;
        }
        return found;
    }

    /**
     * Takes column 0 of the first row rech1 returns for the surname; the pupil must already be
     * registered. The try block closes the cursor.
     */
    private String idOf(String nom) {
        try (Cursor c = new DatabaseManager(activity).rech1(nom)) {
            c.moveToFirst();
            return c.getString(0);
        }
    }

    /**
     * Passing false changes the query without submitting it, so only the text-change path filters;
     * idle lets that filtering run.
     */
    private void search(int searchView, String query) {
        ((SearchView) activity.findViewById(searchView)).setQuery(query, false);
        idle();
    }

    /**
     * A RecyclerView creates its children during layout, so the layout comes first. Only the cards
     * that fit in 720x1280 are returned, not every adapter item.
     */
    private List<View> cards(int recycler) {
        layout();
        RecyclerView list = activity.findViewById(recycler);
        List<View> cards = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            cards.add(list.getChildAt(i));
        }
        return cards;
    }

    private List<String> names(int recycler) {
        List<String> names = new ArrayList<>();
        for (View card : cards(recycler)) {
            names.add(((TextView) card.findViewById(R.id.nom_prenom)).getText().toString());
        }
        return names;
    }

    /**
     * Compares pixels, not identity; both backgrounds must be bitmap drawables for the casts to
     * hold.
     */
    private void assertBackground(int drawable, View card) {
        Bitmap expected = ((BitmapDrawable) activity.getResources().getDrawable(drawable)).getBitmap();
        assertTrue(((BitmapDrawable) card.findViewById(R.id.cont_info_plus).getBackground()).getBitmap().sameAs(expected));
    }

    /**
     * Loose thresholds around the source colour rgb(200,30,40) absorb the small shifts that
     * scaling and encoding cause; a failure shows the pixel in hex.
     */
    private static void assertRed(int pixel) {
        assertTrue(Integer.toHexString(pixel), Color.red(pixel) > 170 && Color.green(pixel) < 70 && Color.blue(pixel) < 80);
    }

    /**
     * Returns null for an empty view or a non-bitmap drawable, so waitFor keeps polling until
     * Picasso sets the bitmap.
     */
    private static Bitmap bitmapOf(ImageView view) {
        Drawable d = view.getDrawable();
        return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null;
    }

    /**
     * Joins the boys, girls and total cells with spaces, for example "2 2 4".
     */
    private String row(String garcon, String fille, String total) {
        return ((TextView) view(garcon)).getText() + " " + ((TextView) view(fille)).getText() + " "
                + ((TextView) view(total)).getText();
    }

    private View view(String name) {
        return activity.findViewById(activity.getResources().getIdentifier(name, "id", activity.getPackageName()));
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * With the choreographer paused, the 700 ms of looper time lets delayed and animated steps
     * after the click finish.
     */
    private void dialogClick(MainActivity main, int id) {
        main.monDialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
    }

    /** Picasso loads on its own threads and hands back on the main looper after a short delay. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 100 rounds: each moves the main looper 100 ms forward and sleeps 20 ms of real
        // time so background loads can post back. The final assert fails the test if the condition
        // never holds.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    private void idle() {
        // Runs the tasks that are due now without moving the clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles after each click so listeners' posted work has run before the test reads views or
     * toasts.
     */
    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private void layout() {
        layout(activity.getWindow().getDecorView());
    }

    /**
     * The exact 720x1280 size matches the bitmap in shoot, so a screenshot frames the whole view.
     */
    private static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
    }

    private void shoot(String name) throws Exception {
        shoot(activity.getWindow().getDecorView(), name);
    }

    /**
     * Writes into the target directory under the working directory, which must already exist or
     * the stream cannot be opened.
     */
    private static void shoot(View root, String name) throws Exception {
        layout(root);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File("target", name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
