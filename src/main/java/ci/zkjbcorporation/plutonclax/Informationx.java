/*
 * Shows one pupil's stored record and lets each field be changed separately, including the photo.
 * onCreate reads the "Identif" extra, loads that pupil's row through Data_eleves_pclax into the
 * eva_* fields, and Affichage copies them into the read-only text views and the cover. Each edit
 * icon calls Editeur with a code from 1 to 12; codes 1 to 11 read one input, write one column for
 * identifiant, refresh the shown text and play a sound. For the photo, openGallery leads to
 * onActivityResult, which starts the cropper, loads the cropped image into photox and sets
 * photoRecadree. Code 12 then saves that image through enregPhotox.
 */
package ci.zkjbcorporation.plutonclax;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Informationx extends AppCompatActivity{
    /**
     * Read-only views that show the stored values; Editeur rewrites the matching one after each
     * successful update, and nom_couverture shows the full name over the cover.
     */
    private TextView nom_info, prenoms_info, age_info, date_info, nom_lieu, sexe_info, nom_ecole, nom_classe, matricule_info,
            nom_contact, redoublant_info, nom_couverture;
    TextView nom_couverturex;
    /**
     * Inputs holding the new value for each field; Editeur reads one of them per code and rejects
     * an empty string.
     */
    private EditText nom_for, prenoms_for, age_for, date_for, lieu_for, ecolet_for, classet_for, matricule_for, contact_for;
    /**
     * Radio buttons for sex and repeating a year; the click listeners in onCreate uncheck the
     * other button of each pair, so at most one of a pair ends up checked through clicks.
     */
    private RadioButton btn_mas_for, btn_fem_for, btn_doubl_oui_for, btn_doubl_non_for;
    /**
     * The edit_* icons each send one code to Editeur; cap_photo opens the gallery, photxx is a
     * hidden view used only to load the cover picture, and photox holds the cropped picture
     * waiting to be saved.
     */
    private ImageView edit_nom, edit_prenoms, edit_age, edit_date, edit_lieu, edit_ecole,
            edit_classe, edit_matricule, edit_contact, edit_doublant, edit_sexe, edit_photo, cap_photo, photxx, photox;
    private TextView input_photo;

    /**
     * Cover area whose background shows the pupil photo, or the logo when there is none.
     */
    RelativeLayout couverture_info;
    /**
     * Folder on external storage where pupil photos are written; the photo column stores only a
     * file name, which is resolved against this folder.
     */
    private String dossierPclax = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Pluton Clax/Photos";


    private Data_eleves_pclax dataElevesPclax;
    private Cursor mCursor;private sonorisation sono;
    /**
     * Column names read from the cursor returned by Select_eleve.
     */
    private final static String COL_1 = "ID";
    private final static String COL_3 = "code_ecole";
    private final static String COL_4 = "classe_classe";
    private final static String COL_5 = "nomprenoms_eleve";
    private final static String COL_6 = "sexe";
    private final static String COL_7 = "age";
    private final static String COL_8 = "lieu_naissance";
    private final static String COL_9 = "date_naissance";
    private final static String COL_10 = "photo";
    private final static String COL_11 = "nom_pere";
    private final static String COL_12 = "nom_mere";
    private final static String COL_13 = "contact";
    private final static String COL_14 = "extrait_naissance";
    private final static String COL_15 = "matricule";
    private final static String COL_16 = "doublant";
    private final static String COL_17 = "nombre_sco_tot";
    private final static String COL_18 = "nombre_sco_clas";
    private final static String COL_19 = "nationalite";

    /**
     * Values copied from the pupil row; eva_nomprenoms_v holds the surname and first names as one
     * string, which Affichage splits at the first space.
     */
    String eva_nomprenoms_v;
    String eva_sexe_v;
    String eva_lieu_v;
    String eva_date_v;
    String eva_photo_v;
    String eva_matri_v;
    String eva_ecole;
    String eva_classe;
    String eva_contacts;
    String eva_age;
    /**
     * Held as a field so the IOException handler in enregPhotox can still close it.
     */
    String eva_doublants;OutputStream outputStreamx;
    /**
     * identTx is the id as received in the intent and is used for the query; identifiant is the
     * parsed int passed to every Mod_* call.
     */
    private String identTx;
    int identifiant;
    Uri uri;
    /**
     * True only after Picasso has filled photox with a freshly cropped image; enregPhotox refuses
     * to save while it is false.
     */
    private boolean photoRecadree = false;
    /**
     * Request code of the gallery pick, also reused as the permission request code in
     * onRequestPermissionsResult.
     */
    final int REQUEST_CODE_GALLERY = 9991;


    /**
     * Builds the screen in this order: ensure the photo folder, read the id, bind views, load the
     * row, display it, then wire the listeners.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_informationx);
        // The folder must exist before enregPhotox opens a FileOutputStream in it; the result of
        // mkdirs is not checked.
        File dossPluton = new File(dossierPclax);
        if(!dossPluton.exists()){
            dossPluton.mkdirs();
        }
        Intent intent =getIntent();
        identTx=intent.getStringExtra("Identif");
        // Integer.parseInt throws NumberFormatException when the extra is missing or not numeric,
        // so the caller must pass a numeric string under "Identif".
        identifiant=Integer.parseInt(identTx);

        couverture_info = findViewById(R.id.couverture_infoxx);
        edit_nom = findViewById(R.id.edit_nom);
        edit_prenoms = findViewById(R.id.edit_prenoms);
        edit_age = findViewById(R.id.edit_age);
        edit_date = findViewById(R.id.edit_date);
        edit_lieu = findViewById(R.id.edit_lieu);
        edit_ecole = findViewById(R.id.edit_ecole);
        edit_classe = findViewById(R.id.edit_classe);
        edit_contact = findViewById(R.id.edit_contactee);
        edit_doublant = findViewById(R.id.edit_redoublant);
        edit_sexe = findViewById(R.id.edit_sexe);
        edit_matricule = findViewById(R.id.edit_matricule);
        cap_photo = findViewById(R.id.cap_photo);
        photxx = findViewById(R.id.photxxx);

        nom_couverture = findViewById(R.id.nom_couverturex);
        nom_info = findViewById(R.id.nom_info);
        prenoms_info = findViewById(R.id.prenoms_info);
        age_info = findViewById(R.id.age_info);
        date_info = findViewById(R.id.date_info);
        nom_lieu = findViewById(R.id.nom_lieu);
        sexe_info = findViewById(R.id.sexe_info);
        nom_ecole = findViewById(R.id.nom_ecole);
        nom_classe = findViewById(R.id.nom_classe);
        matricule_info = findViewById(R.id.matricule_info);
        nom_contact = findViewById(R.id.nom_contact);
        redoublant_info = findViewById(R.id.redoublant_info);

        nom_for = findViewById(R.id.nom_for);
        prenoms_for = findViewById(R.id.prenoms_for);
        age_for = findViewById(R.id.age_for);
        date_for = findViewById(R.id.date_for);
        lieu_for = findViewById(R.id.lieu_for);
        ecolet_for = findViewById(R.id.ecolet_for);
        classet_for = findViewById(R.id.classet_for);
        matricule_for = findViewById(R.id.matricule_for);
        contact_for = findViewById(R.id.contact_for);
        btn_mas_for = findViewById(R.id.btn_mas_for);
        btn_fem_for = findViewById(R.id.btn_fem_for);
        btn_doubl_oui_for = findViewById(R.id.btn_doubl_oui_for);
        btn_doubl_non_for = findViewById(R.id.btn_doubl_non_for);
        photox = findViewById(R.id.photo_for_modxxx);
        input_photo = findViewById(R.id.btn_input_photo_for_mod);
        edit_photo = findViewById(R.id.edit_photo);

        dataElevesPclax = new Data_eleves_pclax(this);
        sono = new sonorisation(this);
        // Each row overwrites the eva_* fields, so with several rows the last one wins; Affichage
        // needs eva_nomprenoms_v set, so the query must return at least one row.
        mCursor = dataElevesPclax.Select_eleve(identTx);
        mCursor.moveToFirst();
        while (!mCursor.isAfterLast()) {
            eva_nomprenoms_v = mCursor.getString(mCursor.getColumnIndex(COL_5));
            eva_sexe_v = mCursor.getString(mCursor.getColumnIndex(COL_6));
            eva_lieu_v = mCursor.getString(mCursor.getColumnIndex(COL_8));
            eva_date_v = mCursor.getString(mCursor.getColumnIndex(COL_9));
            eva_photo_v = mCursor.getString(mCursor.getColumnIndex(COL_10));
            eva_matri_v = mCursor.getString(mCursor.getColumnIndex(COL_15));
            eva_ecole = mCursor.getString(mCursor.getColumnIndex(COL_3));
            eva_classe = mCursor.getString(mCursor.getColumnIndex(COL_4));
            eva_contacts = mCursor.getString(mCursor.getColumnIndex(COL_13));
            eva_age = mCursor.getString(mCursor.getColumnIndex(COL_7));
            eva_doublants = mCursor.getString(mCursor.getColumnIndex(COL_16));
            mCursor.moveToNext();
        }
        // The cursor is closed once its values are copied, and it is not used again.
        mCursor.close();
        Affichage();

        // These four listeners pair the radio buttons: checking one clears its partner, e.g.
        // clicking btn_fem_for while btn_mas_for is checked leaves only btn_fem_for checked.
        btn_mas_for.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(btn_fem_for.isChecked()){
                    btn_fem_for.setChecked(false);
                }
            }
        });
        btn_fem_for.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(btn_mas_for.isChecked()){
                    btn_mas_for.setChecked(false);
                }
            }
        });

        btn_doubl_oui_for.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(btn_doubl_non_for.isChecked()){
                    btn_doubl_non_for.setChecked(false);
                }
            }
        });

        btn_doubl_non_for.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(btn_doubl_oui_for.isChecked()){
                    btn_doubl_oui_for.setChecked(false);
                }
            }
        });

        // Both the camera icon and the photo label start the same gallery pick.
        cap_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               openGallery();
            }
        });

        input_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openGallery();
            }
        });

        // Codes passed to Editeur: 1 surname, 2 first names, 3 age, 4 date, 5 place, 6 school, 7
        // class, 8 registration number, 9 contact, 10 repeating, 11 sex, 12 photo.
        edit_nom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Editeur(1);
            }
        });


        edit_prenoms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Editeur(2);
            }
        });

        edit_age.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Editeur(3);
            }
        });

        edit_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Editeur(4);
            }
        });

        edit_lieu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Editeur(5);
            }
        });
        edit_ecole.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Editeur(6);
            }
        });

        edit_classe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Editeur(7);
            }
        });

        edit_matricule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Editeur(8);
            }
        });

        edit_contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Editeur(9);
            }
        });

        edit_doublant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Editeur(10);
            }
        });
        edit_sexe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Editeur(11);
            }
        });
        edit_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Editeur(12);
            }
        });
    }

    /**
     * Applies one field change chosen by variable; a code outside 1 to 12 matches no branch and
     * does nothing. Each branch writes to the database first, then updates the shown view, then
     * gives sound and toast feedback.
     */
    public void Editeur(int variable){
        if(variable==1){
            // Surname and first names share one column, so the new surname is joined with the
            // first names currently shown; e.g. nom_for "X" with prenoms_info "Y Z" stores "X Y
            // Z".
            String nompr = nom_for.getText().toString();
            String nos = prenoms_info.getText().toString();
            if(!nompr.equals("")) {
                String name =nompr+" "+nos;
                dataElevesPclax.Mod_nomPrenoms(identifiant,name);
                nom_info.setText(""+nompr);
                eva_nomprenoms_v = name;
                nom_couverture.setText(""+name);
                sono.playHitSound();
                Toast.makeText(this, "Modifié avec succès!", Toast.LENGTH_SHORT).show();
            }else{
                sono.playOverSound();
                Toast.makeText(this, "Renseignez le nom!", Toast.LENGTH_SHORT).show();
            }
        }
        if(variable==2){
            // Mirror of code 1: the shown surname is kept and the new first names replace the
            // rest, e.g. nom_info "X" with prenoms_for "W" stores "X W".
            String nompr = nom_info.getText().toString();
            String nos = prenoms_for.getText().toString();
            if(!nos.equals("")) {
                String name =nompr+" "+nos;
                dataElevesPclax.Mod_nomPrenoms(identifiant,name);
                prenoms_info.setText(""+nos);
                eva_nomprenoms_v = name;
                nom_couverture.setText(""+name);
                sono.playHitSound();
                Toast.makeText(this, "Modifié avec succès!", Toast.LENGTH_SHORT).show();
            }else{
                sono.playOverSound();
                Toast.makeText(this, "Renseignez le prénoms!", Toast.LENGTH_SHORT).show();
            }
        }
        if(variable==3){
            // The age is stored as the typed text; only emptiness is checked, not whether it is a
            // number.
            String nos = age_for.getText().toString();
            if(!nos.equals("")) {
                dataElevesPclax.Mod_age(identifiant,nos);
                age_info.setText(""+nos);
                sono.playHitSound();
                Toast.makeText(this, "Modifié avec succès!", Toast.LENGTH_SHORT).show();
            }else{
                sono.playOverSound();
                Toast.makeText(this, "Renseignez l'âge!", Toast.LENGTH_SHORT).show();
            }
        }
        if(variable==4){
            // The date is stored as typed, with no format check.
            String nos = date_for.getText().toString();
            if(!nos.equals("")) {
                dataElevesPclax.Mod_date(identifiant,nos);
                date_info.setText(""+nos);
                sono.playHitSound();
                Toast.makeText(this, "Modifié avec succès!", Toast.LENGTH_SHORT).show();
            }else{
                sono.playOverSound();
                Toast.makeText(this, "Renseignez la date!", Toast.LENGTH_SHORT).show();
            }
        }
        if(variable==5){
            String nos = lieu_for.getText().toString();
            if(!nos.equals("")) {
                dataElevesPclax.Mod_lieu(identifiant,nos);
                nom_lieu.setText(""+nos);
                sono.playHitSound();
                Toast.makeText(this, "Modifié avec succès!", Toast.LENGTH_SHORT).show();
            }else{
                Toast.makeText(this, "Renseignez le lieu!", Toast.LENGTH_SHORT).show();
                sono.playOverSound();
            }
        }
        if(variable==6){
            String nos = ecolet_for.getText().toString();
            if(!nos.equals("")) {
                dataElevesPclax.Mod_ecole(identifiant,nos);
                nom_ecole.setText(""+nos);
                sono.playHitSound();
                Toast.makeText(this, "Modifié avec succès!", Toast.LENGTH_SHORT).show();
            }else{
                Toast.makeText(this, "Renseignez l'école!", Toast.LENGTH_SHORT).show();
                sono.playOverSound();
            }
        }
        if(variable==7){
            String nos = classet_for.getText().toString();
            if(!nos.equals("")) {
                dataElevesPclax.Mod_classe(identifiant,nos);
                nom_classe.setText(""+nos);
                sono.playHitSound();
                Toast.makeText(this, "Modifié avec succès!", Toast.LENGTH_SHORT).show();
            }else{
                Toast.makeText(this, "Renseignez la classe!", Toast.LENGTH_SHORT).show();
                sono.playOverSound();
            }
        }
        if(variable==8){
            String nos = matricule_for.getText().toString();
            if(!nos.equals("")) {
                dataElevesPclax.Mod_matricule(identifiant,nos);
                matricule_info.setText(""+nos);
                sono.playHitSound();
                Toast.makeText(this, "Modifié avec succès!", Toast.LENGTH_SHORT).show();
            }else{
                Toast.makeText(this, "Renseignez le matricule!", Toast.LENGTH_SHORT).show();
                sono.playOverSound();
            }
        }
        if(variable==9){
            String nos = contact_for.getText().toString();
            if(!nos.equals("")) {
                dataElevesPclax.Mod_contact(identifiant,nos);
                nom_contact.setText(""+nos);
                sono.playHitSound();
                Toast.makeText(this, "Modifié avec succès!", Toast.LENGTH_SHORT).show();
            }else{
                Toast.makeText(this, "Renseignez le contact!", Toast.LENGTH_SHORT).show();
                sono.playOverSound();
            }
        }

        if(variable==10){
            // An empty string means neither radio button is checked, which leads to the warning
            // branch.
            String nom = "";
            if(btn_doubl_oui_for.isChecked()){
                nom="OUI";
            }else if(btn_doubl_non_for.isChecked()){
                nom = "NON";
            }
            if(!nom.equals("")) {
                dataElevesPclax.Mod_doublant(identifiant,nom);
                redoublant_info.setText(""+nom);
                sono.playHitSound();
                Toast.makeText(this, "Modifié avec succès!", Toast.LENGTH_SHORT).show();
            }else{
                Toast.makeText(this, "Cochez Oui ou Non!", Toast.LENGTH_SHORT).show();
                sono.playOverSound();
            }
        }
        if(variable==11){
            String sexe_code="";
            String sexe="";
            // The database receives the one-letter code "M" or "F", while the view shows the full
            // word; Affichage shows whatever text is stored, so after a reload sexe_info shows the
            // code.
            if(btn_mas_for.isChecked()){
                sexe_code="M";
                sexe="Masculin";
            }else if(btn_fem_for.isChecked()){
                sexe_code = "F";sexe="Féminin";
            }
            if(!sexe_code.equals("")) {
                dataElevesPclax.Mod_sexe(identifiant,sexe_code);
                sexe_info.setText(""+sexe);
                sono.playHitSound();
                Toast.makeText(this, "Modifié avec succès!", Toast.LENGTH_SHORT).show();
            }else{
                Toast.makeText(this, "Cochez le sexe!", Toast.LENGTH_SHORT).show();
                sono.playOverSound();
            }
        }

        if(variable==12) {
            // The hit sound plays after enregPhotox returns, whether it saved or returned early.
            enregPhotox();
            sono.playHitSound();
        }

    }


    /**
     * Splits the stored full name at its first space: "X Y Z" gives x = 1, surname "X" and first
     * names "Y Z". The name must contain a space, because indexOf returns -1 otherwise and
     * substring(0, -1) throws.
     */
    public void Affichage(){
        Photocouverture();
        int x = eva_nomprenoms_v.indexOf(" ");
        int l = eva_nomprenoms_v.length();
        String a = eva_nomprenoms_v.substring(0, x);
        String b = eva_nomprenoms_v.substring(x + 1, l);
        nom_info.setText(""+a);
        prenoms_info.setText(""+b);
        age_info.setText(""+eva_age);
        date_info.setText(""+eva_date_v);
        nom_lieu.setText(""+eva_lieu_v);
        sexe_info.setText(""+eva_sexe_v);
        nom_ecole.setText(""+eva_ecole);
        nom_classe.setText(""+eva_classe);
        matricule_info.setText(""+eva_matri_v);
        nom_contact.setText(""+eva_contacts);
        redoublant_info.setText(""+eva_doublants);
    }
    /**
     * Sets the logo as the default background first, so the cover is never left without an image
     * even when no photo file loads.
     */
    public void Photocouverture(){
        couverture_info.setBackgroundResource(R.drawable.logopluton);
        File fichier = new File(dossierPclax, eva_photo_v);
        // Only an existing file is loaded; on success the loaded drawable replaces the logo
        // background.
        if (fichier.exists()) {
            Picasso.with(this).load(fichier).into(photxx, new Callback() {
                @Override
                public void onSuccess() {
                    couverture_info.setBackground(photxx.getDrawable());
                }

                @Override
                public void onError() {
                }
            });
        }
        // With no stored photo name, photxx gets the logo so the background copied below is the
        // logo too.
        if (eva_photo_v.isEmpty()) {
            photxx.setImageResource(R.drawable.logopluton);
        }
        // Whatever photxx holds at this moment, if anything, becomes the cover background, and
        // photxx itself is hidden so the picture appears only as that background. Picasso loads
        // into photxx asynchronously, so a file picked up above may arrive after this line; the
        // load callback then sets it as the background.
        Drawable drawableText = photxx.getDrawable();
        if (drawableText != null) {
            couverture_info.setBackground(drawableText);
        }
        photxx.setVisibility(View.INVISIBLE);
        nom_couverture.setText(""+eva_nomprenoms_v);

    }

    /**
     * Saves the cropped picture held by photox and records its file name for this pupil. photox
     * must hold a BitmapDrawable, which it does once Picasso has filled it from the cropper
     * result; otherwise nothing is saved.
     */
    private void enregPhotox(){
        if (!photoRecadree || !(photox.getDrawable() instanceof BitmapDrawable)) {
            Toast.makeText(this,"Choisissez une photo!",Toast.LENGTH_SHORT).show();
            return;
        }
        BitmapDrawable bitmapDrawable = (BitmapDrawable) photox.getDrawable();
        Bitmap bitmap =bitmapDrawable.getBitmap();
        // Each save gets a new name from the current time in milliseconds, so earlier photo files
        // stay in the folder and the record points only to the newest.
        String name = System.currentTimeMillis() + ".webp";
        File fichx= new File(dossierPclax, name);
        try {
            outputStreamx =new FileOutputStream(fichx);
            // WEBP at quality 100; the bitmap is the 300 by 300 version Picasso produced from the
            // crop.
            bitmap.compress(Bitmap.CompressFormat.WEBP,100, outputStreamx);
            outputStreamx.flush();
            outputStreamx.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Log.i("IKLM1", "" + e);
            return;
        } catch (IOException e) {
            e.printStackTrace();
            Log.i("IKLM2", "" + e);
            try {
                outputStreamx.close();
            } catch (IOException ignored) {
            }
            return;
        }
        // The database and eva_photo_v change only after the file is fully written and closed, so
        // Photocouverture will find the file on the next resume.
        dataElevesPclax.Mod_photo(identifiant, name);
        eva_photo_v = name;
        couverture_info.setBackground(bitmapDrawable);
        Toast.makeText(this,"Photo modifiée!",Toast.LENGTH_SHORT).show();
    }
    /**
     * Rebuilds the cover on every resume, including right after onCreate and after returning from
     * the gallery or cropper.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Photocouverture();
    }
    /**
     * Closes this screen directly rather than using the default back handling.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    private void pickImageWithCropper() {
        CropImage.startPickImageActivity(this);
    }

    private void launchCropPicker() {
        CropImage.activity().setGuidelines(CropImageView.Guidelines.ON).start(this);
    }
    /**
     * Asks any app that handles ACTION_PICK for an image; the result returns to onActivityResult
     * under REQUEST_CODE_GALLERY.
     */
    private void openGallery() {
        Intent galleryIntent = new Intent(Intent.ACTION_PICK);
        galleryIntent.setType("image/*");
        startActivityForResult(galleryIntent, REQUEST_CODE_GALLERY );

    }

    /**
     * Only the gallery code is handled here: when the first result is granted the picker is
     * reopened, otherwise a refusal toast is shown; other codes go to the superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if(requestCode==REQUEST_CODE_GALLERY){
            if(grantResults.length>0 && grantResults[0]==PackageManager.PERMISSION_GRANTED ){
                Intent galleryIntent = new Intent(Intent.ACTION_PICK);
                galleryIntent.setType("image/*");
                startActivityForResult(galleryIntent, REQUEST_CODE_GALLERY);
            }else{
                Toast.makeText(getApplicationContext(), "Accès réfusé", Toast.LENGTH_SHORT).show();
            }
        }else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and a non-null data are checked; the picked URI goes straight to
        // the cropper, whose result comes back under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        if (requestCode == REQUEST_CODE_GALLERY && data != null) {
            uri = data.getData();
            CropImage.activity(uri).setGuidelines(CropImageView.Guidelines.ON).setMultiTouchEnabled(true).start(this);
        }
        if(requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE && data !=null){
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                uri = result.getUri();
                // The flag is cleared before the new load, so a save pressed while Picasso is
                // still working is refused; the callback sets it once photox holds the cropped
                // image, resized to 300 by 300 pixels.
                photoRecadree = false;
                Picasso.with(this).load(uri).resize(300, 300).into(photox, new Callback() {
                    @Override
                    public void onSuccess() {
                        photoRecadree = true;
                    }

                    @Override
                    public void onError() {
                    }
                });
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Exception error = result.getError();
            }
        }

    }

    private void startCrop(Uri uri) {
        CropImage.activity(uri).setGuidelines(CropImageView.Guidelines.ON).setMultiTouchEnabled(true).start(this);
    }
}
