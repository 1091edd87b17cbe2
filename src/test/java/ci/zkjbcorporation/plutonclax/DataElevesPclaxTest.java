package ci.zkjbcorporation.plutonclax;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataElevesPclaxTest {
    @Test
    public void smoke() {
        Data_eleves_pclax db = new Data_eleves_pclax(RuntimeEnvironment.getApplication());
        assertEquals(0, db.eff_to());
    }
}
