/*
 * Shows the teacher's account in read-only form: onCreate binds five text views, builds
 * Data_maitre_pClax on this activity, and copies its five values into them. Nothing here edits or
 * saves.
 */
package ci.zkjbcorporation.plutonclax;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/**
 * The teacher's account as Data_maitre_pClax stores it, shown only.
 */
public class Compte extends AppCompatActivity {

    private TextView nom_compte, prenoms_compte, classe_compte, identifiant_compte, contact_compte;
    private Data_maitre_pClax dataMaitrePClax;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compte);

        nom_compte = findViewById(R.id.nom_compte);
        prenoms_compte = findViewById(R.id.prenoms_compte);
        classe_compte = findViewById(R.id.classe_compte);
        identifiant_compte = findViewById(R.id.identifiant_compte);
        contact_compte = findViewById(R.id.contact_compte);

        dataMaitrePClax = new Data_maitre_pClax(this);

        // Each value is read once, here, so a later change to the stored account shows only when
        // the screen is created again.
        nom_compte.setText(dataMaitrePClax.Nom());
        prenoms_compte.setText(dataMaitrePClax.Pren());
        classe_compte.setText(dataMaitrePClax.Claxten());
        identifiant_compte.setText(dataMaitrePClax.Iden());
        contact_compte.setText(dataMaitrePClax.Contact());
    }
}
