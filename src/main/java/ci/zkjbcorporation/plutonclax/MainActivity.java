/*
 * Runs the main screen for pupil records: it shows three lists read from DatabaseManager (whole
 * class, boys, girls), a form that stores a new record with a photo, and a summary table of counts
 * by sex, repeat status and age. Five icons act as tabs. Each click highlights its icon, calls one
 * Regit_ method that shows its own panel and hides the others, and clears the regist flag. The
 * photo comes from the image-cropper library's picker and crop screens, whose results arrive in
 * onActivityResult and are drawn into photo_for; the submit handler then reads that image both as
 * stored bytes and as a WEBP file on external storage. regist is set when a pick result arrives,
 * so onResume, which otherwise resets to the whole-class list, leaves the form in place. All
 * dialogs share the one monDialog, whose layout is replaced each time a dialog method runs.
 */
package ci.zkjbcorporation.plutonclax;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class MainActivity extends AppCompatActivity {
/**
 * Panels that the Regit_ methods show or hide. register holds the entry form, and
 * contenuer_tabl_recap holds the summary table with its class, boy and girl sub-tables.
 */
LinearLayout register,tab_recap_menu,contenuer_tabl_recap,contenuer_tabl_classe,contenuer_tabl_garcon,contenuer_tabl_fille;
private RecyAdapter recyAdapter;
private ClaxAdapter claxAdapter;
private ClaxAdapter2 claxAdapter2;
private ClaxAdapter3 claxAdapter3;
private DatabaseManager databaseManager;
private Adaptor2 adaptor2;
private Adaptor3 adaptor3;
private Adaptor4 adaptor4;
private PhotoBd photoBd;
RecyclerView recyclerListe,recyclerListe_gar,recyclerListe_fil;
Dialog monDialog;
Demarrage dm;
private Demarrage dema;
/**
 * regist is read only in onResume. When it is false, returning to this activity rebuilds the
 * whole-class view. Every tab click sets it to false, and a picker result sets it to true so the
 * form survives the return from the picker and crop screens.
 */
Boolean syn,regist;
SearchView rech_1,rech_2,rech_3;
/**
 * Used in onRequestPermissionsResult both as the permission request code it checks and as the
 * activity request code for the gallery pick it starts there.
 */
final int REQUEST_CODE_GALLERY = 999;
OutputStream outputStreams,outputStreamx;
/**
 * Holds a picked image URI while a READ_EXTERNAL_STORAGE request is pending, so
 * onRequestPermissionsResult can start the crop on it later.
 */
Uri uri;
ImageView regist_mixte,regist_garcons,regist_filles,regist_enregistre,regist_tab_recap,registre_eva,eva_registre,compte_eva,quitter_eva,photo_for;
TextView synchro,synchro2,synchro3,text_dialog,rester_dg,quitter_dg,choix_photo_for,choix_photo_for_gal,input_photo_f,btn_enregistre;
TextView aller_menu_e,tab_recap_menu_classe,tab_recap_menu_garcons,tab_recap_menu_filles;
EditText pseudo,tel;
ImageView comptes;
ImageView photoprof_f,liste_classe;
String PhotoId,pathToFile,nommmP;

    private static final String COL_2 = "nom";
    private static final String COL_3 = "prenoms";
    SQLiteDatabase bnt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Runtime permissions exist only from API 23. The answer to request code 2 matches neither
        // branch in onRequestPermissionsResult and reaches only the super call.
        if (Build.VERSION.SDK_INT >= 23){
            String[] PERMISSIONS = {
                   android.Manifest.permission.CAMERA,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
            requestPermissions(PERMISSIONS,2);
        }
        // The only Dialog instance. dialog_info, dialog_menu_jeu, dialog_aide and dialog_quitter_p
        // each replace its content view and rebind their own buttons before showing it.
        monDialog = new Dialog(this);
       databaseManager = new DatabaseManager(this);
       photoBd = new PhotoBd(this);
        dm = new Demarrage();
        adaptor2 = new Adaptor2(this, 0);
        adaptor3 = new Adaptor3(this, 0);
        adaptor4 = new Adaptor4(this, 0);
        DatabaseManager b = new DatabaseManager(this);
        bnt = b.getWritableDatabase();
        PhotoId = "";
        recyclerListe = (RecyclerView) findViewById(R.id.Recycliste);
        recyclerListe_gar = (RecyclerView) findViewById(R.id.Recycliste_gar);
        recyclerListe_fil = (RecyclerView) findViewById(R.id.Recycliste_fil);
        registre_eva = (ImageView) findViewById(R.id.registre_eva);
        eva_registre = (ImageView) findViewById(R.id.eva_eva);
        compte_eva = (ImageView) findViewById(R.id.compte_eva);
        quitter_eva = (ImageView) findViewById(R.id.quitter_eva);
        // Calling finish after startActivity removes this screen from the back stack, so Back from
        // Evaluations does not return here.
        eva_registre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this,Evaluations.class);
                startActivity(intent);
                finish();
            }
        });

        compte_eva.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this,Menu.class);
                startActivity(intent);
                finish();
            }
        });

        quitter_eva.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog_menu_jeu();
            }
        });
        synchro = (TextView) findViewById(R.id.synchro);
        synchro2 = (TextView) findViewById(R.id.synchro2);
        synchro3 = (TextView) findViewById(R.id.synchro3);
        syn = true;
        rech_1 = (SearchView) findViewById(R.id.recherche);
        rech_2 = (SearchView) findViewById(R.id.recherche_garcons);
        rech_3 = (SearchView) findViewById(R.id.recherche_filles);
        register = (LinearLayout) findViewById(R.id.conteneur_register);
        regist = false;
        tab_recap_menu = (LinearLayout) findViewById(R.id.tab_recap_menu);
        tab_recap_menu_classe = (TextView) findViewById(R.id.classe_tab);
        tab_recap_menu_garcons = (TextView) findViewById(R.id.garcon_tab);
        tab_recap_menu_filles = (TextView) findViewById(R.id.fille_tab);
        contenuer_tabl_recap = (LinearLayout) findViewById(R.id.conteneur_tab_recap);
        contenuer_tabl_classe = (LinearLayout) findViewById(R.id.conteneur_tab_recap_classe);
        contenuer_tabl_garcon = (LinearLayout) findViewById(R.id.conteneur_tab_recap_garcon);
        contenuer_tabl_fille = (LinearLayout) findViewById(R.id.conteneur_tab_recap_fille);
       regist_mixte = (ImageView) findViewById(R.id.liste_gen_alph);
        regist_garcons = (ImageView) findViewById(R.id.liste_gar_alph);
        regist_filles = (ImageView) findViewById(R.id.liste_fil_alph);
        regist_enregistre = (ImageView) findViewById(R.id.inserer_nom);
        regist_tab_recap = (ImageView) findViewById(R.id.tableau_recap);
        // Each tab handler gives the clicked icon its drawable ending in 1 and resets the other
        // four to their plain drawables, so exactly one icon looks selected.
        regist_mixte.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              regist_mixte.setImageResource(R.drawable.ic_people1);
                regist_garcons.setImageResource(R.drawable.ic_person);
                regist_filles.setImageResource(R.drawable.ic_fille);
                regist_tab_recap.setImageResource(R.drawable.ic_stati);
                regist_enregistre.setImageResource(R.drawable.ic_group_add);
                Regit_mixt();
                regist = false;

            }
        });
        regist_garcons.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                regist_mixte.setImageResource(R.drawable.ic_people);
                regist_garcons.setImageResource(R.drawable.ic_person1);
                regist_filles.setImageResource(R.drawable.ic_fille);
                regist_tab_recap.setImageResource(R.drawable.ic_stati);
                regist_enregistre.setImageResource(R.drawable.ic_group_add);
                Regit_gar();
                regist = false;

            }
        });
        regist_filles.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                regist_mixte.setImageResource(R.drawable.ic_people);
                regist_garcons.setImageResource(R.drawable.ic_person);
                    regist_filles.setImageResource(R.drawable.ic_fille1);
                regist_tab_recap.setImageResource(R.drawable.ic_stati);
                regist_enregistre.setImageResource(R.drawable.ic_group_add);
                Regit_fil();
                regist = false;
            }
        });
       // The entry-form tab. Regit_enre rebinds every form listener on each visit.
       regist_enregistre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                regist_mixte.setImageResource(R.drawable.ic_people);
                regist_garcons.setImageResource(R.drawable.ic_person);
                regist_filles.setImageResource(R.drawable.ic_fille);
                regist_tab_recap.setImageResource(R.drawable.ic_stati);
                regist_enregistre.setImageResource(R.drawable.ic_group_add1);
                Regit_enre();
                regist = false;            }
        });
       // The summary tab. Regit_tab_re queries every count again on each visit, so the table
       // reflects records added since the last visit.
       regist_tab_recap.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               regist_mixte.setImageResource(R.drawable.ic_people);
               regist_garcons.setImageResource(R.drawable.ic_person);
               regist_filles.setImageResource(R.drawable.ic_fille);
               regist_tab_recap.setImageResource(R.drawable.ic_stati1);
               regist_enregistre.setImageResource(R.drawable.ic_group_add);
               Regit_tab_re();
               regist = false;            }
       });
        // The photo views are found here, before any handler that uses them can run. Regit_enre
        // and the result callbacks all rely on photo_for being set.
        photo_for = (ImageView) findViewById(R.id.photo_for);
        choix_photo_for = (TextView) findViewById(R.id.btn_input_photo_for);
        choix_photo_for_gal = (TextView) findViewById(R.id.btn_input_photo_for_gal);
        // Needs databaseManager and recyclerListe, both assigned above. This call also makes
        // claxAdapter non-null, which the submit handler relies on.
        ListeClass();
    }
    /**
     * Shows only the whole-class RecyclerView and binds a new ClaxAdapter over viewData_p(1). A
     * fresh adapter and layout manager replace the old ones on every call, so the list always
     * reflects the current database contents.
     */
    public void ListeClass(){
        recyclerListe.setVisibility(View.VISIBLE);
        recyclerListe_gar.setVisibility(View.GONE);
        recyclerListe_fil.setVisibility(View.GONE);
        claxAdapter = new ClaxAdapter(this, databaseManager.viewData_p(1));
        recyclerListe.setLayoutManager(new LinearLayoutManager(this));
        recyclerListe.setAdapter(claxAdapter);
        claxAdapter.swapCursor(databaseManager.viewData_p(1));
    }

    /**
     * Same as ListeClass for the boys' list, using viewData_p(2) and recyclerListe_gar.
     * claxAdapter2 stays null until this runs.
     */
    public void ListeGar(){
        recyclerListe.setVisibility(View.GONE);
        recyclerListe_gar.setVisibility(View.VISIBLE);
        recyclerListe_fil.setVisibility(View.GONE);
        claxAdapter2 = new ClaxAdapter2(this, databaseManager.viewData_p(2));
        recyclerListe_gar.setLayoutManager(new LinearLayoutManager(this));
        recyclerListe_gar.setAdapter(claxAdapter2);
        claxAdapter2.swapCursor(databaseManager.viewData_p(2));
    }
    /**
     * Same as ListeClass for the girls' list, using viewData_p(3) and recyclerListe_fil.
     * claxAdapter3 stays null until this runs.
     */
    public void ListeFil(){
        recyclerListe.setVisibility(View.GONE);
        recyclerListe_gar.setVisibility(View.GONE);
        recyclerListe_fil.setVisibility(View.VISIBLE);
        claxAdapter3 = new ClaxAdapter3(this, databaseManager.viewData_p(3));
        recyclerListe_fil.setLayoutManager(new LinearLayoutManager(this));
        recyclerListe_fil.setAdapter(claxAdapter3);
        claxAdapter3.swapCursor(databaseManager.viewData_p(3));
    }
    /**
     * Shows the whole-class search box and list and hides the form, the summary table and the
     * three synchro views. It is also called from onResume, so it runs both on tab clicks and when
     * the activity comes back to the front.
     */
    private void Regit_mixt() {
        rech_1.setVisibility(View.VISIBLE);
        rech_2.setVisibility(View.GONE);
        rech_3.setVisibility(View.GONE);
        register.setVisibility(View.GONE);
        tab_recap_menu.setVisibility(View.GONE);
        contenuer_tabl_recap.setVisibility(View.GONE);
        synchro2.setVisibility(View.GONE);
        synchro3.setVisibility(View.GONE);
        synchro.setVisibility(View.GONE);
       ListeClass();
        // setOnQueryTextListener replaces any earlier listener, so calling this method repeatedly
        // does not stack listeners.
        rech_1.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                claxAdapter = new ClaxAdapter(MainActivity.this, databaseManager.rech1(s));
                recyclerListe.setLayoutManager(new LinearLayoutManager(MainActivity.this));
                recyclerListe.setAdapter(claxAdapter);
                claxAdapter.swapCursor(databaseManager.rech1(s));
                return true;
            }
        });
    }
    /**
     * The boys' counterpart of Regit_mixt. It uses rech_2, ListeGar and rech2 for filtering.
     */
    private void Regit_gar() {

        rech_1.setVisibility(View.GONE);
        rech_2.setVisibility(View.VISIBLE);
        rech_3.setVisibility(View.GONE);
        register.setVisibility(View.GONE);
        tab_recap_menu.setVisibility(View.GONE);
        contenuer_tabl_recap.setVisibility(View.GONE);
        synchro.setVisibility(View.GONE);
        synchro3.setVisibility(View.GONE);
        synchro2.setVisibility(View.GONE);
        ListeGar();
        rech_2.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                claxAdapter2 = new ClaxAdapter2(MainActivity.this, databaseManager.rech2(s));
                recyclerListe_gar.setLayoutManager(new LinearLayoutManager(MainActivity.this));
                recyclerListe_gar.setAdapter(claxAdapter2);
                claxAdapter2.swapCursor(databaseManager.rech2(s));
                return true;
            }
        });    }
    /**
     * The girls' counterpart of Regit_mixt. It uses rech_3, ListeFil and rech3 for filtering.
     */
    private void Regit_fil() {
        rech_1.setVisibility(View.GONE);
        rech_2.setVisibility(View.GONE);
        rech_3.setVisibility(View.VISIBLE);
        register.setVisibility(View.GONE);
        tab_recap_menu.setVisibility(View.GONE);
        contenuer_tabl_recap.setVisibility(View.GONE);
        synchro.setVisibility(View.GONE);
        synchro2.setVisibility(View.GONE);
        synchro3.setVisibility(View.GONE);
        ListeFil();
        rech_3.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                claxAdapter3 = new ClaxAdapter3(MainActivity.this, databaseManager.rech3(s));
                recyclerListe_fil.setLayoutManager(new LinearLayoutManager(MainActivity.this));
                recyclerListe_fil.setAdapter(claxAdapter3);
                claxAdapter3.swapCursor(databaseManager.rech3(s));
                return true;
            }
        });

    }
    /**
     * Shows the entry form and hides every list, search box and the summary. The form views are
     * looked up and their listeners rebound on each visit; setOnClickListener replaces the
     * previous listener, so repeat visits do not duplicate handlers.
     */
    private void Regit_enre() {
        rech_1.setVisibility(View.GONE);
        rech_2.setVisibility(View.GONE);
        rech_3.setVisibility(View.GONE);
        register.setVisibility(View.VISIBLE);
        tab_recap_menu.setVisibility(View.GONE);
        contenuer_tabl_recap.setVisibility(View.GONE);
        synchro.setVisibility(View.GONE);
        synchro2.setVisibility(View.GONE);
        synchro3.setVisibility(View.GONE);
        recyclerListe.setVisibility(View.GONE);
        recyclerListe_gar.setVisibility(View.GONE);
        recyclerListe_fil.setVisibility(View.GONE);
        EditText nom_f = (EditText) findViewById(R.id.nom_for);
        EditText prenoms_f = (EditText) findViewById(R.id.prenoms_for);
        EditText date_f = (EditText) findViewById(R.id.date_for);
        EditText lieu_f = (EditText) findViewById(R.id.lieu_for);
        EditText matricule_f = (EditText) findViewById(R.id.matricule_for);
        RadioButton sex_max = (RadioButton) findViewById(R.id.btn_masculin);
        RadioButton sex_fem = (RadioButton) findViewById(R.id.btn_feminin);
        EditText age_f = (EditText) findViewById(R.id.age_for);
        TextView contact_f = (TextView) findViewById(R.id.contact_for_for);
        RadioButton redoub_oui = (RadioButton) findViewById(R.id.btn_doubl_oui_for);
        RadioButton redoub_non = (RadioButton) findViewById(R.id.btn_doubl_non_for);
            // Each pair of RadioButtons is linked by hand: checking one unchecks the other. This
            // keeps at most one choice per pair for the submit checks to read.
            sex_max.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(sex_fem.isChecked()){
                        sex_fem.setChecked(false);
                    }
                }
            });
        sex_fem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(sex_max.isChecked()){
                    sex_max.setChecked(false);
                }
            }
        });
        redoub_oui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(redoub_non.isChecked()){
                    redoub_non.setChecked(false);
                }
            }
        });
        redoub_non.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(redoub_oui.isChecked()){
                    redoub_oui.setChecked(false);
                }
            }
        });
        TextView soumettre_f = (TextView) findViewById(R.id.soumettre_for);
        choix_photo_for.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                regist = true;
            }
        });
        // Opens the library's image picker. The chosen image reaches photo_for only after the pick
        // and crop results pass through onActivityResult.
        choix_photo_for_gal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               galX();
            }
        });
// Validates the form, stores the record, writes the photo file, resets the form and refreshes
// whichever lists have adapters.
soumettre_f.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View view) {
        String nom = nom_f.getText().toString().trim();
        String prenoms = prenoms_f.getText().toString().trim();
        String date = date_f.getText().toString().trim();
        String lieu = lieu_f.getText().toString().trim();
        String matricule = matricule_f.getText().toString().trim();
        String contact = contact_f.getText().toString().trim();
        // sexe and doublant stay empty, and ch_sex and ch_double stay false, unless a radio button
        // of the matching pair is checked.
        String sexe = "";
        String age = age_f.getText().toString().trim();
        String doublant = "";
        Boolean ch_double = false;
        Boolean ch_sex = false;
        if(sex_max.isChecked()){
            sexe = "M";
            ch_sex = true;
        }else if(sex_fem.isChecked()){
            sexe="F";
            ch_sex = true;
        }
        if(redoub_oui.isChecked()){
            doublant = "OUI";
            ch_double = true;
        }else if(redoub_non.isChecked()){
            doublant = "NON";
            ch_double = true;
        }


        // Fields are checked in a fixed order, and only the first failure shows a toast. For
        // example, with a name given but no first names, only "Aucun Prénoms" appears, whatever
        // else is missing. The matricule is never checked and may be empty.
        if(nom.equals("")){
            Toast.makeText(MainActivity.this.getApplicationContext(),"Aucun Nom",Toast.LENGTH_SHORT).show();
        }else if(prenoms.equals("")){
            Toast.makeText(MainActivity.this.getApplicationContext(),"Aucun Prénoms",Toast.LENGTH_SHORT).show();
        }else if(date.equals("")){
            Toast.makeText(MainActivity.this.getApplicationContext(),"Aucune Date de naissance",Toast.LENGTH_SHORT).show();
        }else if(lieu.equals("")){
            Toast.makeText(MainActivity.this.getApplicationContext(),"Aucun Lieu de naissance",Toast.LENGTH_SHORT).show();
        }else if(ch_sex == false){
            Toast.makeText(MainActivity.this.getApplicationContext(),"Aucun Sexe",Toast.LENGTH_SHORT).show();
        }else if(ch_double == false){
            Toast.makeText(MainActivity.this.getApplicationContext(),"Doublant ou pas ?",Toast.LENGTH_SHORT).show();
        }else if(contact.equals("")){
            Toast.makeText(MainActivity.this.getApplicationContext(),"Aucun contact",Toast.LENGTH_SHORT).show();
        }else if(age.equals("")){
            Toast.makeText(MainActivity.this.getApplicationContext(),"Aucun age",Toast.LENGTH_SHORT).show();
        }else {
            try {
                // The submit button is hidden while the insert and reset run, and shown again
                // after the success toast.
                soumettre_f.setVisibility(View.GONE);
               String nommmm = nom+lieu+sexe+age+doublant+".webp";
                // The photo file name joins the trimmed fields with no separator. For example, nom
                // "Ba", lieu "Ville", sexe "F", age "8", doublant "OUI" and matricule "12" give
                // "BaVilleF8OUI12.webp". An empty matricule simply adds nothing.
                String nommmmP = nom+lieu+sexe+age+doublant+matricule+".webp";
                // photoprofToByte reads photo_for as it is at this moment, so the stored bytes are
                // the cropped image, or the current placeholder if none was picked.
                databaseManager.inser_profile(nom ,prenoms ,date ,lieu ,
                        matricule ,sexe ,photoprofToByte(photo_for) ,contact ,doublant,age);
                nom_f.setText("");
                prenoms_f.setText("");
                date_f.setText("");
                lieu_f.setText("");
                age_f.setText("");
                matricule_f.setText("");
               contact_f.setText("");
                sex_fem.setChecked(false);
                sex_max.setChecked(false);
                redoub_oui.setChecked(false);
                 redoub_non.setChecked(false);
                syn = true;
                Toast.makeText(MainActivity.this.getApplicationContext(), "Enrégistrement validé", Toast.LENGTH_SHORT).show();
                soumettre_f.setVisibility(View.VISIBLE);
                // Must run before photo_for is reset to the logo on the next line; otherwise the
                // logo would be written to the file instead of the chosen photo.
                enregPhoto(photo_for,nommmmP);
                photo_for.setImageResource(R.drawable.logopluton);
                // claxAdapter is always set by onCreate. The boys' and girls' adapters exist only
                // after their tabs have been opened, hence the null checks.
                claxAdapter.swapCursor(databaseManager.viewData_p(1));
                if (claxAdapter2 != null) {
                    claxAdapter2.swapCursor(databaseManager.viewData_p(2));
                }
                if (claxAdapter3 != null) {
                    claxAdapter3.swapCursor(databaseManager.viewData_p(3));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
});

    }

    /**
     * Shows the summary panel with its class sub-table selected and fills every count from a new
     * DatabaseManager. Each count is fetched again at each use, so a row shown costs several
     * queries.
     */
    private void Regit_tab_re() {
        rech_1.setVisibility(View.GONE);
        rech_2.setVisibility(View.GONE);
        rech_3.setVisibility(View.GONE);
        register.setVisibility(View.GONE);
        tab_recap_menu.setVisibility(View.GONE);
        contenuer_tabl_recap.setVisibility(View.VISIBLE);
        synchro.setVisibility(View.GONE);
        synchro2.setVisibility(View.GONE);
        synchro3.setVisibility(View.GONE);
        recyclerListe.setVisibility(View.GONE);
        recyclerListe_gar.setVisibility(View.GONE);
        recyclerListe_fil.setVisibility(View.GONE);
        tab_recap_menu_classe.setBackgroundResource(R.color.selectu);
        tab_recap_menu_garcons.setBackgroundResource(R.color.trans);
        tab_recap_menu_filles.setBackgroundResource(R.color.trans);
        contenuer_tabl_classe.setVisibility(View.VISIBLE);
        contenuer_tabl_garcon.setVisibility(View.GONE);
        contenuer_tabl_fille.setVisibility(View.GONE);
        DatabaseManager b = new DatabaseManager(this);
        LinearLayout cont_age_4 = (LinearLayout) findViewById(R.id.cont_age_4);
        LinearLayout cont_age_5 = (LinearLayout) findViewById(R.id.cont_age_5);
        LinearLayout cont_age_6 = (LinearLayout) findViewById(R.id.cont_age_6);
        LinearLayout cont_age_7 = (LinearLayout) findViewById(R.id.cont_age_7);
        LinearLayout cont_age_8 = (LinearLayout) findViewById(R.id.cont_age_8);
        LinearLayout cont_age_9 = (LinearLayout) findViewById(R.id.cont_age_9);
        LinearLayout cont_age_10 = (LinearLayout) findViewById(R.id.cont_age_10);
        LinearLayout cont_age_11 = (LinearLayout) findViewById(R.id.cont_age_11);
        LinearLayout cont_age_12 = (LinearLayout) findViewById(R.id.cont_age_12);
        LinearLayout cont_age_13 = (LinearLayout) findViewById(R.id.cont_age_13);
        LinearLayout cont_age_14 = (LinearLayout) findViewById(R.id.cont_age_14);
        LinearLayout cont_age_15 = (LinearLayout) findViewById(R.id.cont_age_15);

        TextView doublant_garcon = (TextView) findViewById(R.id.doublant_garcon);
        TextView doublant_fille = (TextView) findViewById(R.id.doublant_fille);
        TextView total_doublant = (TextView) findViewById(R.id.total_doublant);
        TextView non_doublant_gracon = (TextView) findViewById(R.id.non_doublant_gracon);
        TextView non_doublant_fille = (TextView) findViewById(R.id.non_doublant_fille);
        TextView total_non_doublant = (TextView) findViewById(R.id.total_non_doublant);
        TextView effectif_garcon = (TextView) findViewById(R.id.effectif_garcon);
        TextView effectif_fille = (TextView) findViewById(R.id.effectif_fille);
        TextView total_effectif = (TextView) findViewById(R.id.total_effectif);
        TextView age_4_garcon = (TextView) findViewById(R.id.age_4_garcon);
        TextView age_4_fille = (TextView) findViewById(R.id.age_4_fille);
        TextView total_age_4 = (TextView) findViewById(R.id.total_age_4);
        TextView age_5_garcon = (TextView) findViewById(R.id.age_5_garcon);
        TextView age_5_fille = (TextView) findViewById(R.id.age_5_fille);
        TextView total_age_5 = (TextView) findViewById(R.id.total_age_5);
        TextView age_6_garcon = (TextView) findViewById(R.id.age_6_garcon);
        TextView age_6_fille = (TextView) findViewById(R.id.age_6_fille);
        TextView total_age_6 = (TextView) findViewById(R.id.total_age_6);
        TextView age_7_garcon = (TextView) findViewById(R.id.age_7_garcon);
        TextView age_7_fille = (TextView) findViewById(R.id.age_7_fille);
        TextView total_age_7 = (TextView) findViewById(R.id.total_age_7);
        TextView age_8_garcon = (TextView) findViewById(R.id.age_8_garcon);
        TextView age_8_fille = (TextView) findViewById(R.id.age_8_fille);
        TextView total_age_8 = (TextView) findViewById(R.id.total_age_8);
        TextView age_9_garcon = (TextView) findViewById(R.id.age_9_garcon);
        TextView age_9_fille = (TextView) findViewById(R.id.age_9_fille);
        TextView total_age_9 = (TextView) findViewById(R.id.total_age_9);
        TextView age_10_garcon = (TextView) findViewById(R.id.age_10_garcon);
        TextView age_10_fille = (TextView) findViewById(R.id.age_10_fille);
        TextView total_age_10 = (TextView) findViewById(R.id.total_age_10);
        TextView age_11_garcon = (TextView) findViewById(R.id.age_11_garcon);
        TextView age_11_fille = (TextView) findViewById(R.id.age_11_fille);
        TextView total_age_11 = (TextView) findViewById(R.id.total_age_11);
        TextView age_12_garcon = (TextView) findViewById(R.id.age_12_garcon);
        TextView age_12_fille = (TextView) findViewById(R.id.age_12_fille);
        TextView total_age_12 = (TextView) findViewById(R.id.total_age_12);
        TextView age_13_garcon = (TextView) findViewById(R.id.age_13_garcon);
        TextView age_13_fille = (TextView) findViewById(R.id.age_13_fille);
        TextView total_age_13 = (TextView) findViewById(R.id.total_age_13);
        TextView age_14_garcon = (TextView) findViewById(R.id.age_14_garcon);
        TextView age_14_fille = (TextView) findViewById(R.id.age_14_fille);
        TextView total_age_14 = (TextView) findViewById(R.id.total_age_14);
        TextView age_15_garcon = (TextView) findViewById(R.id.age_15_garcon);
        TextView age_15_fille = (TextView) findViewById(R.id.age_15_fille);
        TextView total_age_15 = (TextView) findViewById(R.id.total_age_15);

        // Adding "" turns each number into a String. TextView.setText(int) would instead treat the
        // value as a resource id.
        effectif_garcon.setText(b.eff_gar()+"");
        effectif_fille.setText(b.eff_fil()+"");
        total_effectif.setText(b.eff_to()+"");
        doublant_garcon.setText(b.doub_gar()+"");
        doublant_fille.setText(b.doub_fil()+"");
        total_doublant.setText(b.doub_to()+"");
        non_doublant_gracon.setText(b.ndoub_gar()+"");
        non_doublant_fille.setText(b.ndoub_fil()+"");
        total_non_doublant.setText(b.ndoub_to()+"");
        // Age rows with no pupils are hidden
        if(b.age_4_to() == 0){
            cont_age_4.setVisibility(View.GONE);
        }else{
            cont_age_4.setVisibility(View.VISIBLE);
            age_4_garcon.setText(b.age_4_gar()+"");
            age_4_fille.setText(b.age_4_fil()+"");
            total_age_4.setText(b.age_4_to()+"");
        }

        if(b.age_5_to() == 0){
            cont_age_5.setVisibility(View.GONE);
        }else{
            cont_age_5.setVisibility(View.VISIBLE);
            age_5_garcon.setText(b.age_5_gar()+"");
            age_5_fille.setText(b.age_5_fil()+"");
            total_age_5.setText(b.age_5_to()+"");
        }
        if(b.age_6_to() == 0){
            cont_age_6.setVisibility(View.GONE);
        }else{
            cont_age_6.setVisibility(View.VISIBLE);
            age_6_garcon.setText(b.age_6_gar()+"");
            age_6_fille.setText(b.age_6_fil()+"");
            total_age_6.setText(b.age_6_to()+"");
        }
        if(b.age_7_to() == 0){
            cont_age_7.setVisibility(View.GONE);
        }else{
            cont_age_7.setVisibility(View.VISIBLE);
            age_7_garcon.setText(b.age_7_gar()+"");
            age_7_fille.setText(b.age_7_fil()+"");
            total_age_7.setText(b.age_7_to()+"");
        }
        if(b.age_8_to() == 0){
            cont_age_8.setVisibility(View.GONE);
        }else{
            cont_age_8.setVisibility(View.VISIBLE);
            age_8_garcon.setText(b.age_8_gar()+"");
            age_8_fille.setText(b.age_8_fil()+"");
            total_age_8.setText(b.age_8_to()+"");
        }
        if(b.age_9_to() == 0){
            cont_age_9.setVisibility(View.GONE);
        }else{
            cont_age_9.setVisibility(View.VISIBLE);
            age_9_garcon.setText(b.age_9_gar()+"");
            age_9_fille.setText(b.age_9_fil()+"");
            total_age_9.setText(b.age_9_to()+"");
        }
        if(b.age_10_to() == 0){
            cont_age_10.setVisibility(View.GONE);
        }else{
            cont_age_10.setVisibility(View.VISIBLE);
            age_10_garcon.setText(b.age_10_gar()+"");
            age_10_fille.setText(b.age_10_fil()+"");
            total_age_10.setText(b.age_10_to()+"");
        }
        if(b.age_11_to() == 0){
            cont_age_11.setVisibility(View.GONE);
        }else{
            cont_age_11.setVisibility(View.VISIBLE);
            age_11_garcon.setText(b.age_11_gar()+"");
            age_11_fille.setText(b.age_11_fil()+"");
            total_age_11.setText(b.age_11_to()+"");
        }
        if(b.age_12_to() == 0){
            cont_age_12.setVisibility(View.GONE);
        }else{
            cont_age_12.setVisibility(View.VISIBLE);
            age_12_garcon.setText(b.age_12_gar()+"");
            age_12_fille.setText(b.age_12_fil()+"");
            total_age_12.setText(b.age_12_to()+"");
        }
        if(b.age_13_to() == 0){
            cont_age_13.setVisibility(View.GONE);
        }else{
            cont_age_13.setVisibility(View.VISIBLE);
            age_13_garcon.setText(b.age_13_gar()+"");
            age_13_fille.setText(b.age_13_fil()+"");
            total_age_13.setText(b.age_13_to()+"");
        }
        if(b.age_14_to() == 0){
            cont_age_14.setVisibility(View.GONE);
        }else{
            cont_age_14.setVisibility(View.VISIBLE);
            age_14_garcon.setText(b.age_14_gar()+"");
            age_14_fille.setText(b.age_14_fil()+"");
            total_age_14.setText(b.age_14_to()+"");
        }
        if(b.age_15_to() == 0){
            cont_age_15.setVisibility(View.GONE);
        }else{
            cont_age_15.setVisibility(View.VISIBLE);
            age_15_garcon.setText(b.age_15_gar()+"");
            age_15_fille.setText(b.age_15_fil()+"");
            total_age_15.setText(b.age_15_to()+"");
        }

    }

    /**
     * Loads the info layout into the shared dialog. The first button closes it and the second
     * opens the phone dialer.
     */
    public void dialog_info(){
        monDialog.setContentView(R.layout.dialog_info);
        TextView interop_info_dialog = (TextView) monDialog.findViewById(R.id.interop_info_dialog);
        TextView icon_ap = (TextView) monDialog.findViewById(R.id.icon_ap);
        interop_info_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                monDialog.dismiss();

            }
        });

        icon_ap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("tel:+15555550100");
                // ACTION_DIAL only opens the dialer with the number filled in; it does not place
                // the call and needs no call permission.
                Intent intent = new Intent(Intent.ACTION_DIAL,uri);
                startActivity(intent);
            }
        });

        // The transparent window background lets the rounded or shaped layout show without the
        // default dialog frame.
        monDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        monDialog.show();

    }

    /**
     * Opens the menu dialog from quitter_eva. Each of its three entries waits 500 ms, plays a fade
     * on itself, closes the menu and opens its own dialog in the same monDialog.
     */
    public void dialog_menu_jeu(){
        monDialog.setContentView(R.layout.dialog_menu_jeu);
        TextView btnOk = (TextView) monDialog.findViewById(R.id.btnOk);
        TextView aidepluton = (TextView) monDialog.findViewById(R.id.aidepluton);
        TextView aproposplut = (TextView) monDialog.findViewById(R.id.apropospluton);
        TextView quiterPluton = (TextView) monDialog.findViewById(R.id.quiter_plu);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                monDialog.dismiss();
            }
        });

        aidepluton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View paramView) {
                // The 500 ms delay lets the touch register visibly before the menu content is
                // replaced. The 300 ms fade then starts just before dismiss.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AlphaAnimation localAlphaAnimation = new AlphaAnimation(0, 1);
                        localAlphaAnimation.setDuration(300L);
                        aidepluton.startAnimation(localAlphaAnimation);
                        monDialog.dismiss();
                        dialog_aide();
                    }

                }, 500);

            }
        });

        aproposplut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View paramView) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AlphaAnimation localAlphaAnimation = new AlphaAnimation(0, 1);
                        localAlphaAnimation.setDuration(300L);
                        aproposplut.startAnimation(localAlphaAnimation);
                        monDialog.dismiss();
                        dialog_info();

                    }

                }, 500);

            }
        });

        quiterPluton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View paramView) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AlphaAnimation localAlphaAnimation = new AlphaAnimation(0, 1);
                        localAlphaAnimation.setDuration(300L);
                        quiterPluton.startAnimation(localAlphaAnimation);
                        monDialog.dismiss();
                        dialog_quitter_p();

                    }

                }, 500);
            }
        }); 
        // The three menu entries bounce one after another in a loop
        final Animation animation_a = AnimationUtils.loadAnimation(this, R.anim.bounce);
        // Three separate Animation objects are loaded so each can carry its own listener. With one
        // shared instance, every end event would trigger the same next step.
        final Animation animation_b = AnimationUtils.loadAnimation(this, R.anim.bounce);
        final Animation animation_c = AnimationUtils.loadAnimation(this, R.anim.bounce);
        aidepluton.startAnimation(animation_a);
        animation_a.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation paramAnimation) {

            }
            @Override
            public void onAnimationEnd(Animation paramAnimation) {

                aproposplut.startAnimation(animation_b);

            }
            @Override
            public void onAnimationRepeat(Animation paramAnimation) {

            }
        });
        animation_b.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation paramAnimation) {

            }
            @Override
            public void onAnimationEnd(Animation paramAnimation) {
                quiterPluton.startAnimation(animation_c);

            }
            @Override
            public void onAnimationRepeat(Animation paramAnimation) {

            }
        });
        animation_c.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation paramAnimation) {

            }
            @Override
            public void onAnimationEnd(Animation paramAnimation) {
                // Restarting the first entry's animation here closes the cycle a, b, c, a. Nothing
                // in this method stops it.
                aidepluton.startAnimation(animation_a);
            }
            @Override
            public void onAnimationRepeat(Animation paramAnimation) {

            }
        });
        monDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        monDialog.show();

    }

    /**
     * Loads the help layout into the shared dialog. Its one button only dismisses it.
     */
    public void dialog_aide(){
        monDialog.setContentView(R.layout.dialog_aide);
        TextView interop_aide_dialog = (TextView) monDialog.findViewById(R.id.interop_aide_dialog);
        interop_aide_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                monDialog.dismiss();

            }
        });
        monDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        monDialog.show();

    }
    /**
     * Shows the exit dialog in the shared monDialog. Both onBackPressed and the menu's quit entry
     * lead here.
     */
    public void dialog_quitter_p(){
        monDialog.setContentView(R.layout.dialog_quitter);
        TextView btnQuitterNon = (TextView) monDialog.findViewById(R.id.btnQuitterNon);
        TextView btnQuitterOui = (TextView) monDialog.findViewById(R.id.btnQuitterOui);
        btnQuitterOui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                monDialog.dismiss();

            }
        });
        btnQuitterNon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View paramView) {
                // The 600 ms delay runs before the dialog is dismissed and the activity is
                // finished.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        monDialog.dismiss();
                        finish();
                    }

                }, 600);
            }
        });
        monDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        monDialog.show();

    }

    /**
     * Converts the image shown in an ImageView to JPEG bytes for the database. The cast throws
     * ClassCastException when the drawable is not a BitmapDrawable, and the submit handler's catch
     * receives it.
     */
    private byte[] photoprofToByte(ImageView img){
        Bitmap bitmap = ((BitmapDrawable)img.getDrawable()).getBitmap();
        ByteArrayOutputStream streams = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG,1,streams);
        byte[] profImag = streams.toByteArray();
        return profImag;
    }
    /**
     * Writes the ImageView's bitmap as a WEBP file named titre under the Photos folder on external
     * storage. If a file of that name exists, it is written over, because FileOutputStream
     * truncates it.
     */
    private void enregPhoto(ImageView imageView,String titre){
        Bitmap bitmap = ((BitmapDrawable)imageView.getDrawable()).getBitmap();
        String del_ph = "/storage/emulated/0/Pluton Clax/Photos/"+titre;
        if((new File(del_ph)).exists()){
            File fi = new File(del_ph);
            fi.deleteOnExit();
        }
        // The folder is built from the external storage root, so it needs the storage permission
        // requested in onCreate on API 23 and above.
        File file = Environment.getExternalStorageDirectory();
        File f = new File(file.getAbsolutePath() + "/Pluton Clax/Photos/");
        // mkdirs also creates "Pluton Clax" when missing. It returns false when Photos already
        // exists, and that result is ignored.
        f.mkdirs();
        File fileF = new File(f,titre);
        try {
            // If opening fails, nothing is written.
            outputStreamx = new FileOutputStream(fileF);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        }
        // finally closes the stream even if compress throws, so the file handle is not left open.
        // A close failure is only printed.
        try {
            bitmap.compress(Bitmap.CompressFormat.WEBP,100,outputStreamx);
        } finally {
            try {
                outputStreamx.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * The library's picker answers with PICK_IMAGE_CHOOSER_REQUEST_CODE in onActivityResult.
     */
    private void galX() {
        CropImage.startPickImageActivity(this);
    }
    /**
     * Handles three cases: the gallery code, the crop library's pick-permission code, and
     * everything else, which goes only to super.
     */
    @Override
    public void onRequestPermissionsResult(int req, @NonNull String[] permissions, @NonNull int[] grantResult) {
        if (req == REQUEST_CODE_GALLERY) {
            if (grantResult.length > 0 && grantResult[0] == PackageManager.PERMISSION_GRANTED) {
                Intent galeri = new Intent(Intent.ACTION_PICK);
                galeri.setType("image/*");
                startActivityForResult(galeri, REQUEST_CODE_GALLERY);
            } else {
                Toast.makeText(getApplicationContext(), "Accès réfusé", Toast.LENGTH_SHORT).show();
            }
            // The early return means the super call below runs only for codes other than
            // REQUEST_CODE_GALLERY.
            return;
        }
        // Uses the uri field saved in onActivityResult. If the permission is refused, the crop
        // never starts and the photo stays unchanged.
        if (req == CropImage.PICK_IMAGE_PERMISSIONS_REQUEST_CODE && grantResult.length > 0 && grantResult[0] == PackageManager.PERMISSION_GRANTED) {
            startCrop(uri);
        }
        super.onRequestPermissionsResult(req, permissions, grantResult);
    }
    // PICK_IMAGE_CHOOSER_REQUEST_CODE: image picked, CROP_IMAGE_ACTIVITY_REQUEST_CODE: crop finished
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onActivityResult(int req, int res, @Nullable Intent data) {
        super.onActivityResult(req, res, data);
        if (req == CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE) {
            // Set before the result code is checked, so even a cancelled pick keeps onResume,
            // which runs after this callback, from switching away from the form.
            regist = true;
            if (res == RESULT_OK) {
                Uri imageUri = CropImage.getPickImageResultUri(this, data);
                // Some picked URIs need READ_EXTERNAL_STORAGE. The URI is kept in the field so the
                // crop can start once the permission request is answered.
                if (CropImage.isReadExternalStoragePermissionsRequired(this, imageUri)) {
                    uri = imageUri;
                    requestPermissions(new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE},CropImage.PICK_IMAGE_PERMISSIONS_REQUEST_CODE);
                } else {
                    startCrop(imageUri);
                }
            }
        }
        if(req == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE){
            CropImage.ActivityResult activityResult = CropImage.getActivityResult(data);
            if(res == RESULT_OK){
                // Picasso decodes the cropped file asynchronously and scales it to 300 by 300
                // before drawing it into photo_for, which the submit handler later reads.
                Picasso.with(this).load(activityResult.getUri()).resize(300,300).into(photo_for);
            }
        }
    }

    /**
     * The library's crop screen answers with CROP_IMAGE_ACTIVITY_REQUEST_CODE, which is handled in
     * onActivityResult.
     */
    private void startCrop(Uri imageUri) {
        // Opens the crop screen with guidelines shown and multi-touch zoom enabled. Its result
        // arrives in onActivityResult under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        CropImage.activity(imageUri)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setMultiTouchEnabled(true)
                .start(this);
    }

    /**
     * Runs after onCreate and on every return to the activity. For example, after a tab click
     * regist is false, so coming back from another screen shows the whole-class list. After a pick
     * result regist is true, so the form stays visible.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!regist){
            Regit_mixt();
        }
    }

    /**
     * Back never closes the activity directly; it opens the exit dialog instead.
     */
    @Override
    public void onBackPressed() {
        dialog_quitter_p();
    }

}
