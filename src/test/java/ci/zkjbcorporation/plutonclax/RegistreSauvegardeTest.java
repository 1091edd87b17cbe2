/*
 * Robolectric tests that drive the pClax_registre menu: "synchronisation" backs the pupil register
 * up to a bucket, or restores it into an empty register, and "besoin_aide" moves the first
 * register's tables into Data_eleves_pclax. The bucket is a fresh temporary folder named by the
 * pluton.storage.dir property, set before each test and cleared after it. Each test starts the
 * activity, clicks an item, then waits on the latest toast through the helpers shared with
 * RegistreJobsTest. Restarting the activity between steps lets it see rows added since the last
 * start.
 */
package ci.zkjbcorporation.plutonclax;

import static ci.zkjbcorporation.plutonclax.RegistreJobsTest.attendre;
import static ci.zkjbcorporation.plutonclax.RegistreJobsTest.col;
import static ci.zkjbcorporation.plutonclax.RegistreJobsTest.enregistrer;
import static ci.zkjbcorporation.plutonclax.RegistreJobsTest.id;
import static ci.zkjbcorporation.plutonclax.RegistreJobsTest.page;
import static ci.zkjbcorporation.plutonclax.RegistreJobsTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.Cursor;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Cloud backup and restore of the second register (menu synchronisation, bucket = a temporary
 * folder) and the migration of the first register (menu besoin_aide).
 */
@RunWith(RobolectricTestRunner.class)
public class RegistreSauvegardeTest {

    /**
     * Eleven surnames already in name order, so index 0 (ADOU) comes first and index 10 (YAO) last
     * in any name-sorted listing.
     */
    private static final String[] NOMS = {"ADOU", "BAMBA", "COULIBALY", "DIALLO", "KONE", "KOUAME", "KOUASSI", "N'GUESSAN", "OUATTARA", "TOURE", "YAO"};

    /**
     * A new empty folder for each test, so a backup left by one test is never restored in another.
     */
    @Rule
    public TemporaryFolder seau = new TemporaryFolder();

    private Application app;
    /**
     * Where the backup must land: bucket/contact/card code/pclaxupdatedata.csv, with the contact
     * and code that the tests give to mod_infox.
     */
    private File objet;

    @Before
    public void setUp() {
        // Set before any activity starts, so every synchronisation in the test works inside this
        // folder.
        System.setProperty("pluton.storage.dir", seau.getRoot().getAbsolutePath());
        app = RuntimeEnvironment.getApplication();
        objet = new File(seau.getRoot(), "0707070707/C0DE1/pclaxupdatedata.csv");
    }

    @After
    public void tearDown() {
        // Cleared so the bucket path does not leak into other tests running in the same JVM.
        System.clearProperty("pluton.storage.dir");
    }

    @Test
    public void sansContactLaSynchronisationDemandeLePremium() throws Exception {
        // Eleven pupils, more than ten, so the refusal below comes from the missing teacher
        // contact and not from the size of the register.
        entrer(11);
        pClax_registre a = start();
        shadowOf(a).clickMenuItem(R.id.synchronisation);
        RegistreJobsTest.idle();
        assertEquals("Passez en Prémium!", ShadowToast.getTextOfLatestToast());
        // Nothing at all, not even a contact folder, is created in the bucket.
        assertEquals(0, seau.getRoot().list().length);
    }

    @Test
    public void sauvegardeAuDelaDe10ElevesPuisRestaurationSurRegistreVide() throws Exception {
        // the teacher profile as the account leaves it: contact number and card code
        Data_maitre_pClax maitre = new Data_maitre_pClax(app);
        maitre.enreg_maitre("KOUAME", "Paul", "CM2", "ID-01", "", "");
        maitre.mod_infox(1, "0707070707", "C0DE1");

        // Exactly ten pupils: the synchronisation answers that it is not needed and uploads
        // nothing.
        entrer(10);
        pClax_registre a = start();
        shadowOf(a).clickMenuItem(R.id.synchronisation);
        RegistreJobsTest.idle();
        assertEquals("Synchronisation pas nécessaire!", ShadowToast.getTextOfLatestToast());
        assertFalse(objet.exists());

        // The eleventh pupil, YAO Eric, goes in through the entry page of the activity already
        // open, then both ADOU and YAO get first- and second-term marks so the backup holds notes
        // as well.
        enregistrer(page(a, 4), NOMS[10], "Eric", "05/05/2014", "Gagnoa", "9", true, false);
        Data_eleves_pclax db = new Data_eleves_pclax(app);
        db.Insert_note_1(id(db, "ADOU Awa"), "20", "18", "5", "8", "20", "4", "4", "3", "4", "4", "6", "7", 103.0, 15.5, "A", "1", 15.5, "A");
        db.Insert_note_2(id(db, "YAO Eric"), "10", "9", "2", "3", "11", "2", "2", "1", "2", "2", "3", "3", 50.0, 7.5, "R", "11", 7.5, "R");
        // Snapshot taken before the upload, to compare with what the restore rebuilds.
        List<String> avant = lignes(db);

        a = start();
        shadowOf(a).clickMenuItem(R.id.synchronisation);
        // The upload runs in the background, so the test polls for the success toast instead of
        // asserting at once.
        attendre(() -> "Données sauvées!!!".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(objet.exists());
        String csv = new String(Files.readAllBytes(objet.toPath()), StandardCharsets.UTF_8);
        String[] l = csv.split("\n");
        // split drops trailing empty strings, so 12 means one empty first line followed by one row
        // for each of the 11 pupils.
        assertEquals(12, l.length);
        assertEquals("", l[0]);
        // Row 1 is ADOU Awa, first by name, and every field is quoted.
        assertTrue(l[1], l[1].startsWith("\"aucune\";\"aucune\";\"aucune\";\"ADOU Awa\";\"F\";"));
        // the local copy is removed once it is up
        assertFalse(new File(Environment.getExternalStorageDirectory(), "Pluton Clax/pclaxupdatedata.csv").exists());

        // a new phone: the register is empty, the restore brings every pupil back
        app.deleteDatabase("data_eleves_pclax.db");
        a = start();
        shadowOf(a).clickMenuItem(R.id.synchronisation);
        Data_eleves_pclax vide = new Data_eleves_pclax(app);
        attendre(() -> "Succès!!!".equals(ShadowToast.getTextOfLatestToast()));
        // The comparison skips the ID column, so only the column values and the name order have to
        // survive the round trip.
        assertEquals(avant, lignes(vide));
    }

    @Test
    public void restaurationDUnFichierAvecEnTeteEtDernieresColonnesVides() throws Exception {
        new Data_maitre_pClax(app).enreg_maitre("KOUAME", "Paul", "CM2", "ID-01", "", "");
        new Data_maitre_pClax(app).mod_infox(1, "0707070707", "C0DE1");
        // Header of 99 names: code_iepp plus col1 to col98.
        StringBuilder entete = new StringBuilder("code_iepp");
        StringBuilder ligne = new StringBuilder("aucune;aucune;CM2;ADOU Awa;F;9");
        for (int k = 1; k < 99; k++) {
            entete.append(";col").append(k);
        }
        // Fields 6 to 95 are filled, so field k is at index k; only index 39 holds "A", which must
        // come back as eva1_decision.
        for (int k = 6; k < 96; k++) {
            ligne.append(k == 39 ? ";A" : ";0");
        }
        objet.getParentFile().mkdirs();
        // The three trailing ";" add three empty fields, making 99 like the header; a plain
        // String.split would drop them and see 96.
        Files.write(objet.toPath(), (entete + "\n" + ligne + ";;;\n").getBytes(StandardCharsets.UTF_8));

        pClax_registre a = start();
        shadowOf(a).clickMenuItem(R.id.synchronisation);
        Data_eleves_pclax db = new Data_eleves_pclax(app);
        attendre(() -> "Succès!!!".equals(ShadowToast.getTextOfLatestToast()));
        // One pupil: the header line is not imported as a row.
        assertEquals(1, db.eff_to());
        Cursor c = db.Select_eleve(String.valueOf(id(db, "ADOU Awa")));
        c.moveToFirst();
        assertEquals("F A", col(c, "sexe") + " " + col(c, "eva1_decision"));
        c.close();
    }

    @Test
    public void transitionDuPremierRegistre() throws Exception {
        DatabaseManager liste = new DatabaseManager(app);
        for (int k = 0; k < 10; k++) {
            // Ten profiles, M for even k and F for odd, each with age "9", doublant "NON" and
            // matricule MAT plus k, so BAMBA (k = 1) is F, 9, NON, MAT1.
            liste.inser_profile(NOMS[k], "Eleve", "01/01/2014", "Man", "MAT" + k, k % 2 == 0 ? "M" : "F", new byte[]{1}, "0101", "NON", "9");
        }
        // ADOU has a first term and a general average; BAMBA, next in the file, has none
        int adou = 1;
        new Bdata_releve_1(app).Insert_note_1("20", "18", "5", "8", "20", "4", "4", "3", "4", "5", adou, "110");
        new Base_extra_1(app).Insert_note_1("6", "7", "0", "0", adou);
        new Bbdata_coordo_eva_1(app).Insert_codo_1("ADOU Eleve", 104.0, "13,00", "A", adou, "M");
        new Bbdata_mga(app).Insert_mga("ADOU Eleve", 13.0, adou, "A", "M");
        File csv = new File(Environment.getExternalStorageDirectory(), "Pluton Clax/transcription.csv");
        Data_eleves_pclax db = new Data_eleves_pclax(app);

        // 10 pupils in the first register: the file is written, nothing imported
        pClax_registre a = start();
        shadowOf(a).clickMenuItem(R.id.besoin_aide);
        attendre(() -> "Transcription I !".equals(ShadowToast.getTextOfLatestToast()));
        // Ten pupils: the file holds a header plus ten rows, but the import is held back.
        assertEquals(11, Files.readAllLines(csv.toPath()).size());
        assertEquals(0, db.eff_to());

        // the eleventh pupil typed sorts second by name; the teacher holds a CE2
        liste.inser_profile("AKA", "Eleve", "01/01/2014", "Man", "MAT10", "M", new byte[]{1}, "0102", "OUI", "10");
        // The profil_maitre class CE2 is what AKA's classe_classe must show later.
        new profil_maitre(app).enreg_maitre("KOUAME", "Paul", "CE2", "ID-01", "NON");
        a = start();
        shadowOf(a).clickMenuItem(R.id.besoin_aide);
        attendre(() -> "Succès!!!".equals(ShadowToast.getTextOfLatestToast()));
        List<String> l = Files.readAllLines(csv.toPath());
        // Header plus eleven rows; row 2 is still BAMBA, not AKA, so the rows are not written in
        // name order.
        assertEquals(12, l.size());
        String[] adouCsv = l.get(1).split(";");
        String[] bambaCsv = l.get(2).split(";");
        assertEquals("\"ADOU Eleve\"", adouCsv[3]);
        // Field 38 shows ADOU's first-register figure 13, written as 13.0.
        assertEquals("\"13.0\"", adouCsv[38]);
        assertEquals("\"BAMBA Eleve\"", bambaCsv[3]);
        // BAMBA has no first-register marks, so fields 24 to 41 fall back to zero or "aucune".
        for (int k = 24; k <= 41; k++) {
            assertTrue(k + ": " + bambaCsv[k], bambaCsv[k].equals("\"0.0\"") || bambaCsv[k].equals("\"0\"") || bambaCsv[k].equals("\"aucune\""));
        }
        assertEquals("\"0.0\"", bambaCsv[96]);
        assertEquals("\"aucune\"", bambaCsv[98]);

        assertEquals(11, db.eff_to());
        // the new register numbers each pupil as liste.db does, which the first cards rely on
        for (int k = 0; k < 10; k++) {
            // The IDs follow the liste.db insertion order: ADOU 1 up to OUATTARA 10.
            assertEquals(k + 1, id(db, NOMS[k] + " Eleve"));
        }
        // AKA, inserted eleventh, gets ID 11 although it sorts second by name.
        Cursor aka = db.Select_eleve("11");
        aka.moveToFirst();
        assertEquals("AKA Eleve 0102 CE2", col(aka, "nomprenoms_eleve") + " " + col(aka, "contact") + " " + col(aka, "classe_classe"));
        aka.close();
        Cursor c = db.Select_eleve(String.valueOf(id(db, "ADOU Eleve")));
        c.moveToFirst();
        // ADOU's values are gathered from the four first-register tables: 6 and 7 from the extras,
        // total 104 and decision A from the coordo row, and the average given as "13,00" and 13.0
        // stored as 13.
        assertEquals("20 6 7 5 104 13 A 13 A", col(c, "eva1_expl_tex") + " " + col(c, "eva1_eps") + " " + col(c, "eva1_edhc") + " "
                + col(c, "eva1_chant") + " " + col(c, "eva1_total") + " " + col(c, "eva1_moy") + " " + col(c, "eva1_decision") + " " + col(c, "mga") + " " + col(c, "mga_rang_t"));
        c.close();
        c = db.Select_eleve(String.valueOf(id(db, "BAMBA Eleve")));
        c.moveToFirst();
        // With no first-register data, marks default to 0 and decisions to "aucune".
        assertEquals("0 0 aucune 0 aucune", col(c, "eva1_expl_tex") + " " + col(c, "eva1_moy") + " " + col(c, "eva1_decision") + " " + col(c, "mga") + " " + col(c, "mga_rang_t"));
        // Profile fields come straight from liste.db: for BAMBA F, 9, NON, MAT1.
        assertEquals("F 9 NON MAT1", col(c, "sexe") + " " + col(c, "age") + " " + col(c, "doublant") + " " + col(c, "matricule"));
        c.close();
    }

    /** Types n pupils (ADOU Awa, BAMBA ...) on the entry tab. */
    private static void entrer(int n) {
        pClax_registre a = start();
        View f = page(a, 4);
        for (int k = 0; k < n; k++) {
            // Only the first pupil is Awa; the birth day cycles 01 to 09 and the age 6 to 10, so k
            // = 9 gives "01/02/2014" and age "10".
            enregistrer(f, NOMS[k], k == 0 ? "Awa" : "Eleve", "0" + (k % 9 + 1) + "/02/2014", "Man", String.valueOf(6 + k % 5), k % 2 == 1, k % 3 == 0);
        }
    }

    /** Every column but ID, row by row in name order. */
    private static List<String> lignes(Data_eleves_pclax db) {
        List<String> l = new ArrayList<>();
        // The cursor is read in the order pClax_liste returns it, which the javadoc above gives as
        // name order.
        Cursor c = db.pClax_liste(1);
        for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
            StringBuilder s = new StringBuilder();
            // Starting at 1 skips column 0; each value is labelled with its column name so a
            // failed comparison shows which column differs.
            for (int k = 1; k < c.getColumnCount(); k++) {
                s.append(c.getColumnName(k)).append('=').append(c.getString(k)).append(' ');
            }
            l.add(s.toString());
        }
        c.close();
        return l;
    }
}
