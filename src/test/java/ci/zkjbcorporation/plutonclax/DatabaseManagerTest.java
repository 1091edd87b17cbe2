/*
 * Tests DatabaseManager, the pupil store that MainActivity fills. The tests cover the three
 * sex-filtered lists, each stored column, partial-text search, and headcounts by sex, repeater
 * status and age. inscrire fixes the date, place, photo bytes and contact. noms reads columns 1
 * and 2 and closes the cursor.
 */
package ci.zkjbcorporation.plutonclax;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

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
public class DatabaseManagerTest {

    private DatabaseManager db;

    @Before
    public void setUp() {
        db = new DatabaseManager(RuntimeEnvironment.getApplication());
    }

    // as MainActivity saves a pupil
    private void inscrire(String nom, String prenoms, String matricule, String sexe, String doublant, String age) {
        // The two-byte photo lets the test check that the blob comes back unchanged.
        db.inser_profile(nom, prenoms, "01/02/2015", "Bouake", matricule, sexe, new byte[]{1, 2},
                "0700000000", doublant, age);
    }

    private static List<String> noms(Cursor c) {
        List<String> l = new ArrayList<>();
        while (c.moveToNext()) {
            l.add(c.getString(1) + " " + c.getString(2));
        }
        c.close();
        return l;
    }

    @Test
    public void listeParSexeEtRecherche() {
        inscrire("Kone", "Awa", "M-301", "F", "NON", "8");
        inscrire("Bamba", "Zie", "M-302", "M", "OUI", "9");
        inscrire("Bamba", "Ali", "M-303", "M", "NON", "7");
        inscrire("Yao", "Eric", "M-304", "M", "NON", "8");
        inscrire("Diallo", "Zoe", "M-305", "F", "NON", "9");
        // Lists are ordered by surname, then first names, so "Bamba Ali" precedes "Bamba Zie".
        // List 2 holds the boys and list 3 the girls.
        assertEquals(Arrays.asList("Bamba Ali", "Bamba Zie", "Diallo Zoe", "Kone Awa", "Yao Eric"), noms(db.viewData_p(1)));
        assertEquals(Arrays.asList("Bamba Ali", "Bamba Zie", "Yao Eric"), noms(db.viewData_p(2)));
        assertEquals(Arrays.asList("Diallo Zoe", "Kone Awa"), noms(db.viewData_p(3)));

        Cursor c = db.viewData_p(3);
        // The last girl in order is Kone Awa, so these values are hers, including the blob round
        // trip.
        c.moveToLast();
        assertEquals("01/02/2015", c.getString(c.getColumnIndex("date_nais")));
        assertEquals("Bouake", c.getString(c.getColumnIndex("lieu_nais")));
        assertEquals("M-301", c.getString(c.getColumnIndex("matricule")));
        assertEquals("F", c.getString(c.getColumnIndex("sexe")));
        assertArrayEquals(new byte[]{1, 2}, c.getBlob(c.getColumnIndex("photo")));
        assertEquals("0700000000", c.getString(c.getColumnIndex("contact")));
        assertEquals("NON", c.getString(c.getColumnIndex("doublant")));
        assertEquals("8", c.getString(c.getColumnIndex("age")));
        c.close();

        // Lowercase "bam" finds both Bambas, and "302" finds only the pupil with matricule M-302.
        assertEquals(Arrays.asList("Bamba Ali", "Bamba Zie"), noms(db.rech1("bam")));
        assertEquals(Arrays.asList("Kone Awa"), noms(db.rech1("aw")));
        assertEquals(Arrays.asList("Bamba Zie"), noms(db.rech1("302")));
    }

    private int compte(String methode) throws Exception {
        return (Integer) DatabaseManager.class.getMethod(methode).invoke(db);
    }

    @Test
    public void effectifsParSexeDoublantEtAge() throws Exception {
        // age n (4 to 15): n-4 boys and n-3 girls; repeaters at even ages
        for (int n = 4; n <= 15; n++) {
            String doublant = n % 2 == 0 ? "OUI" : "NON";
            for (int k = 0; k < n - 4; k++) {
                // Matricules are left empty, and the counter k as first name tells otherwise
                // identical rows apart.
                inscrire("G" + n, "" + k, "", "M", doublant, "" + n);
            }
            for (int k = 0; k < n - 3; k++) {
                inscrire("F" + n, "" + k, "", "F", doublant, "" + n);
            }
        }
        // The counts are the same as for Data_eleves_pclax: 66 boys, 78 girls, 66 repeaters and 78
        // non-repeaters, by the same sums.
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
            // Age n has (n − 4) + (n − 3) = 2n − 7 pupils, e.g. 17 at age 12.
            assertEquals("age " + n, 2 * n - 7, compte("age_" + n + "_to"));
        }
    }
}
