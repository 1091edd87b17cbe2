/*
 * Activity that only sets the activity_releve_note_1 layout, with no data or listeners of its own.
 */
package ci.zkjbcorporation.plutonclax;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class Releve_note_1 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_releve_note_1);
    }
}
