/*
 * Tests Data_eleves_pclax through the calls the app's screens make. The tests cover listing by
 * sex, the lock at the eleventh pupil, storing and ranking the four evaluations, and headcounts by
 * sex, repeater status and age. The helpers ajouter and noter fix every argument except the ones
 * under test. colonne reads a named column and closes the cursor. compte calls a counting method
 * by name so a loop can check all the age methods.
 */
package ci.zkjbcorporation.plutonclax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataElevesPclaxTest {

    private Data_eleves_pclax db;

    @Before
    public void setUp() {
        db = new Data_eleves_pclax(RuntimeEnvironment.getApplication());
    }

    // as pClax_frag_enreg saves a pupil
    private void ajouter(String nom, String sexe, String age, String doublant) {
        // Only name, sex, age and repeater flag vary. Date, place, photo name and the other fields
        // are fixed.
        db.pClax_ajouter_eleves("aucune", "aucune", nom, sexe, age, "Bouake", "01/02/2015",
                "plutonclax.jpg", "10101010", "aucun", doublant);
    }

    private static List<String> colonne(Cursor c, String col) {
        List<String> l = new ArrayList<>();
        while (c.moveToNext()) {
            l.add(c.getString(c.getColumnIndex(col)));
        }
        c.close();
        return l;
    }

    @Test
    public void listeParSexeEtVerrouAuOnziemeEleve() {
        ajouter("Kone Awa", "F", "8", "NON");
        ajouter("Yao Eric", "M", "8", "NON");
        ajouter("Bamba Ali", "M", "9", "OUI");
        // List 1 returns everyone by name, list 2 the boys and list 3 the girls.
        assertEquals(Arrays.asList("Bamba Ali", "Kone Awa", "Yao Eric"), colonne(db.pClax_liste(1), "nomprenoms_eleve"));
        assertEquals(Arrays.asList("Bamba Ali", "Yao Eric"), colonne(db.pClax_liste(2), "nomprenoms_eleve"));
        assertEquals(Arrays.asList("Kone Awa"), colonne(db.pClax_liste(3), "nomprenoms_eleve"));

        // Seven more pupils make ten, still unlocked. The eleventh makes verrouille true.
        for (int i = 4; i <= 10; i++) {
            ajouter("Eleve " + i, "M", "7", "NON");
        }
        assertFalse(db.verrouille());
        ajouter("Eleve 11", "F", "7", "NON");
        assertTrue(db.verrouille());
    }

    // as Rempli_note saves evaluation n: chant, eps, edhc come after graphisme, in that order
    private void noter(int n, int id, String eps, double total, double moy, String decision) {
        // Only index 10, the EPS slot, gets a value. The other eleven subject fields stay empty.
        String[] e = {"", "", "", "", "", "", "", "", "", "", eps, ""};
        if (n == 1) db.Insert_note_1(id, e[0], e[1], e[2], e[3], e[4], e[5], e[6], e[7], e[8], e[9], e[10], e[11], total, moy, decision, "", moy, decision);
        if (n == 2) db.Insert_note_2(id, e[0], e[1], e[2], e[3], e[4], e[5], e[6], e[7], e[8], e[9], e[10], e[11], total, moy, decision, "", moy, decision);
        if (n == 3) db.Insert_note_3(id, e[0], e[1], e[2], e[3], e[4], e[5], e[6], e[7], e[8], e[9], e[10], e[11], total, moy, decision, "", moy, decision);
        if (n == 4) db.Insert_note_4(id, e[0], e[1], e[2], e[3], e[4], e[5], e[6], e[7], e[8], e[9], e[10], e[11], total, moy, decision, "", moy, decision);
    }

    private Cursor classement(int n) {
        return n == 1 ? db.RangEva_1() : n == 2 ? db.RangEva_2() : n == 3 ? db.RangEva_3() : db.RangEva_4();
    }

    private int rang(int n, int id) {
        return n == 1 ? db.rangement_eva1(id) : n == 2 ? db.rangement_eva2(id) : n == 3 ? db.rangement_eva3(id) : db.rangement_eva4(id);
    }

    @Test
    public void notesSaisiesClassentChaqueEvaluation() {
        ajouter("Aka Paul", "M", "9", "NON");        // ID 1
        ajouter("Bile Rose", "F", "9", "NON");       // ID 2
        ajouter("Cisse Omar", "M", "9", "NON");      // ID 3
        ajouter("Diallo Fanta", "F", "9", "NON");    // ID 4, no notes
        // IDs best first, in another order for each evaluation
        int[][] ordre = {{1, 2, 3}, {2, 3, 1}, {3, 1, 2}, {3, 2, 1}};
        for (int n = 1; n <= 4; n++) {
            for (int r = 0; r < 3; r++) {
                // Evaluation 1 gives averages 15.5, 12.5 and 9.5, totals 155, 125 and 95, and
                // decisions A, A, R. EPS is stored as "10n+r", e.g. "20" for the best pupil in
                // evaluation 2.
                double moy = 16 - 3 * r - 0.5 * n;
                noter(n, ordre[n - 1][r], "" + (10 * n + r), moy * 10, moy, r < 2 ? "A" : "R");
            }
        }
        for (int n = 1; n <= 4; n++) {
            int[] o = ordre[n - 1];
            assertEquals("eva" + n, Arrays.asList("" + o[0], "" + o[1], "" + o[2]), colonne(classement(n), "ID"));
            for (int r = 0; r < 3; r++) {
                assertEquals("eva" + n, r + 1, rang(n, o[r]));
            }
            // The unmarked pupil 4 ranks fourth, after the three marked ones.
            assertEquals("eva" + n, 4, rang(n, 4));
            Cursor c = db.Select_eleve("" + o[0]);
            c.moveToFirst();
            // The best pupil has r = 0, so EPS is 10n and the total is (16 − 0.5n)·10 = 160 − 5n.
            // Evaluation 3 gives 30 and 145.
            assertEquals("eva" + n, 10 * n, c.getDouble(c.getColumnIndex("eva" + n + "_eps")), 0);
            assertEquals("eva" + n, 160 - 5 * n, c.getDouble(c.getColumnIndex("eva" + n + "_total")), 0);
            c.close();
        }
        // Diallo, without marks, has no overall decision
        assertEquals(2, db.Present_gar_mga());
        // Aka and Cisse are the two boys with marks, and Bile is the one girl.
        assertEquals(1, db.Present_fil_mga());
        assertEquals(Arrays.asList("4"), colonne(db.RangMga_aln(), "ID"));
    }

    private int compte(String methode) throws Exception {
        // Reflection calls the public no-argument method with that name and unboxes its Integer
        // result.
        return (Integer) Data_eleves_pclax.class.getMethod(methode).invoke(db);
    }

    @Test
    public void effectifsParSexeDoublantEtAge() throws Exception {
        // age n (4 to 15): n-4 boys and n-3 girls; repeaters at even ages
        for (int n = 4; n <= 15; n++) {
            String doublant = n % 2 == 0 ? "OUI" : "NON";
            for (int k = 0; k < n - 4; k++) {
                ajouter("G" + n + "-" + k, "M", "" + n, doublant);
            }
            for (int k = 0; k < n - 3; k++) {
                ajouter("F" + n + "-" + k, "F", "" + n, doublant);
            }
        }
        assertEquals(66, db.eff_gar());
        assertEquals(78, db.eff_fil());
        assertEquals(144, db.eff_to());
        assertEquals(30, db.doub_gar());
        assertEquals(36, db.doub_fil());
        assertEquals(66, db.doub_to());
        assertEquals(36, db.ndoub_gar());
        assertEquals(42, db.ndoub_fil());
        assertEquals(78, db.ndoub_to());
        for (int n = 4; n <= 15; n++) {
            assertEquals("age " + n, n - 4, compte("age_" + n + "_gar"));
            assertEquals("age " + n, n - 3, compte("age_" + n + "_fil"));
            // Age 10, for example, has 6 boys and 7 girls, so 13.
            assertEquals("age " + n, 2 * n - 7, compte("age_" + n + "_to"));
        }
    }
}
