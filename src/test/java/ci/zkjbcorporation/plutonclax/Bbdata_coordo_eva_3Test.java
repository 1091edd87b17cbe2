/*
 * Checks the composition-3 result table that Rempli_note_3 fills. One test covers the rank order
 * read the way Evaluations.Stat_eva_3 reads it. The other covers the counts of pupils present and
 * admitted by sex. setUp builds a new helper on the Robolectric application before each test.
 */
package ci.zkjbcorporation.plutonclax;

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
public class Bbdata_coordo_eva_3Test {

    private Bbdata_coordo_eva_3 db;

    @Before
    public void setUp() {
        db = new Bbdata_coordo_eva_3(RuntimeEnvironment.getApplication());
    }

    @Test
    public void classementParTotalDecroissant() {
        // as Rempli_note_3 saves: name, total, average text, observation, pupil id, sex
        db.Insert_codo_3("Aka Paul", 95, "09.50", "R", 1, "M");
        db.Insert_codo_3("Bile Rose", 142.5, "14.25", "A", 2, "F");
        db.Insert_codo_3("Cisse Omar", 120, "12.00", "A", 3, "M");

        // Evaluations.Stat_eva_3 reads columns 5, 1, 3 and 4
        List<String> lignes = new ArrayList<>();
        Cursor c = db.RangEva_3();
        while (c.moveToNext()) {
            // Column 5 is the pupil id, column 1 the name, column 3 the average text and column 4
            // the observation.
            lignes.add(c.getInt(5) + " " + c.getString(1) + " " + c.getString(3) + " " + c.getString(4));
        }
        c.close();
        // The order follows the total descending: 142.5, 120, then 95. The lower total of Aka Paul
        // comes last.
        assertEquals(Arrays.asList("2 Bile Rose 14.25 A", "3 Cisse Omar 12.00 A", "1 Aka Paul 09.50 R"), lignes);
    }

    @Test
    public void presentsEtAdmisParSexe() {
        db.Insert_codo_3("Aka Paul", 95, "09.50", "R", 1, "M");
        db.Insert_codo_3("Bile Rose", 142.5, "14.25", "A", 2, "F");
        db.Insert_codo_3("Cisse Omar", 120, "12.00", "A", 3, "M");
        db.Insert_codo_3("Diallo Fanta", 80, "08.00", "R", 4, "F");
        db.Insert_codo_3("Ehui Marc", 101, "10.10", "A", 5, "M");
        db.Insert_codo_3("Fofana Awa", 110, "11.00", "A", 6, "F");
        db.Insert_codo_3("Gnaore Lea", 130, "13.00", "A", 7, "F");

        // Boys are ids 1, 3 and 5, so 3; girls are ids 2, 4, 6 and 7, so 4. Of the "A" rows, 2 are
        // boys (3, 5) and 3 are girls (2, 6, 7).
        assertEquals(3, db.Present_gar_eva_3());
        assertEquals(4, db.Present_fil_eva_3());
        assertEquals(7, db.Present_tot_eva_3());
        assertEquals(2, db.Admis_gar_eva_3());
        assertEquals(3, db.Admis_fil_eva_3());
        assertEquals(5, db.Admis_tot_eva_3());
    }
}
