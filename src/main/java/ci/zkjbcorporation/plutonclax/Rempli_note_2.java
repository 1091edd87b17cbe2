/*
 * Hosts a two-tab "Fichier" screen whose ViewPager pages are a pClax_frag_fich_regreslt and a
 * pClax_frag_fich_pedag, each tab shown by an icon with an empty title. On creation it asks for
 * external-storage write permission and ensures the "Pluton Clax/Fiches" folder exists. Menu items
 * play a click sound and may switch to the evaluation or registre screen, finishing this one. Back
 * press goes through a quit dialog instead of leaving directly.
 */
package ci.zkjbcorporation.plutonclax;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;

public class Rempli_note_2 extends AppCompatActivity {

    private Dialog  monDialog;
    private sonorisation sono;

    private Toolbar mToolbar_pr;

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private pClax_viewpager_adapter adapter;

    /**
     * Computed when the activity instance is constructed, before onCreate runs.
     */
    private String dossierPclax = Environment.getExternalStorageDirectory().getAbsolutePath()+"/Pluton Clax/Fiches";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rempli_note_2);

        // Requested from API level 23 on. The request does not block, so the folder
        // creation below runs straight after it.
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},1001);
            }
        }
        File file = new File(dossierPclax);
        if (!file.exists()){
            // mkdirs also creates missing parent folders; while permission is still pending it may
            // create nothing, and the code continues either way.
            file.mkdirs();
        }

        // Created once and shared by the menu handler, the back press and the quit dialog.
        monDialog = new Dialog(this);
        sono = new sonorisation(this);



        mToolbar_pr = findViewById(R.id.pclax_bar_fichierx);

        tabLayout = findViewById(R.id.pclax_fich_tablayout);
        viewPager = findViewById(R.id.pclax_fich_vpagerx);
        adapter = new pClax_viewpager_adapter(getSupportFragmentManager());





        setSupportActionBar(mToolbar_pr);
        getSupportActionBar().setTitle("Fichier");


        // Pages are added in this order, and the icon calls below rely on it: position 0 is
        // regreslt and position 1 is pedag.
        adapter.AddFragment(new pClax_frag_fich_regreslt(),"");
        adapter.AddFragment(new pClax_frag_fich_pedag(),"");

        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // getTabAt only returns these tabs once setupWithViewPager has built them from the
        // adapter.
        tabLayout.getTabAt(0).setIcon(R.drawable.ic_pclax_regreslt);
        tabLayout.getTabAt(1).setIcon(R.drawable.ic_pclax_pedag);

    }

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.pclax_menu_fichier,menu);
        return super.onCreateOptionsMenu(menu);
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.pclax_evaluation_fich){
            sono.playClickSound();
            Toast.makeText(this, "Menu évaluation", Toast.LENGTH_SHORT).show();

            // Both navigation items start their screen and then finish this activity, so going
            // back from there does not return here.
            Intent i = new Intent(this, pClax_evaluation.class);
            startActivity(i);
            finish();
        }
        if (id == R.id.pclax_registre_fich){
            sono.playClickSound();
            Toast.makeText(this, "Menu fiches", Toast.LENGTH_SHORT).show();

            Intent i = new Intent(this, pClax_registre.class);
            startActivity(i);
            finish();
        }
        // The settings item only plays the click sound.
        if (id == R.id.pclax_reglage_fich){
            sono.playClickSound();
        }
        // Always delegates to super, so no item is reported as handled here.
        return super.onOptionsItemSelected(item);
    }

    //dialog quitter application
    public void dialog_quitter_p(){
        // The layout is set again on each call on the same Dialog instance, and the new listeners
        // replace earlier ones.
        monDialog.setContentView(R.layout.dialog_quitter);

        TextView btnQuitterNon = monDialog.findViewById(R.id.btnQuitterNon);
        TextView btnQuitterOui = monDialog.findViewById(R.id.btnQuitterOui);

        btnQuitterOui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "Oui" only closes the dialog; the activity stays open.
                sono.playClickSound();
                monDialog.dismiss();
            }
        });

        btnQuitterNon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sono.playClickSound();
                // dismiss and finish run 600 ms after the click rather than at once.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        monDialog.dismiss();
                        finish();
                    }
                },600);
            }
        });
        // A transparent window background leaves only the dialog_quitter layout's own shape
        // visible.
        monDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        monDialog.show();
    }
    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back never closes the activity directly; closing
        // happens only through the dialog.
        sono.playClickSound();
        dialog_quitter_p();
    }
}
