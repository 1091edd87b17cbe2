/*
 * Checks the yearly-average table that Rempli_note_3 and Rempli_note_12 write. classement reads
 * RangMga in the column order Evaluations.Stat_eva_mga uses. One test checks insertion and
 * descending order, the other a recomputed average that changes the order.
 */
package ci.zkjbcorporation.plutonclax;

import static org.junit.Assert.assertEquals;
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
public class Bbdata_mgaTest {

    private Bbdata_mga db;

    @Before
    public void setUp() {
        db = new Bbdata_mga(RuntimeEnvironment.getApplication());
    }

    // Evaluations.Stat_eva_mga reads columns 3, 1, 2 and 4
    private List<String> classement() {
        List<String> l = new ArrayList<>();
        Cursor c = db.RangMga();
        while (c.moveToNext()) {
            // getDouble joined to text prints 12 as "12.0", hence the expected strings.
            l.add(c.getInt(3) + " " + c.getString(1) + " " + c.getDouble(2) + " " + c.getString(4));
        }
        c.close();
        return l;
    }

    @Test
    public void mgaEnregistreesClasseesParMoyenneDecroissante() {
        // as Rempli_note_3 saves: name, mga, pupil id, observation, sex
        assertTrue(db.Insert_mga("Aka Paul", 9.5, 1, "R", "M"));
        assertTrue(db.Insert_mga("Bile Rose", 14.25, 2, "A", "F"));
        assertTrue(db.Insert_mga("Cisse Omar", 12.0, 3, "A", "M"));
        assertEquals(Arrays.asList("2 Bile Rose 14.25 A", "3 Cisse Omar 12.0 A", "1 Aka Paul 9.5 R"), classement());
    }

    @Test
    public void mgaRecalculeeReclasseLEleve() {
        db.Insert_mga("Aka Paul", 9.5, 1, "R", "M");
        db.Insert_mga("Bile Rose", 14.25, 2, "A", "F");
        // as Rempli_note_3 updates an existing mga: mga, pupil id, observation
        db.modi_mga(15.5, 1, "A");
        assertEquals(Arrays.asList("1 Aka Paul 15.5 A", "2 Bile Rose 14.25 A"), classement());
    }
}
