/*
 * Loads one pupil record, picked by the id in the "Identif" intent extra, and fills an edit form
 * with it. The user can then send the edited values to Data_eleves_pclax or delete the record.
 * onCreate creates the photo folder and the database helpers, then calls Dial_modif, which reads
 * the record into the eva_* fields, and only after that calls Photocouverture, which reads
 * eva_photo_v. A new photo goes through the CropImage pick-then-crop flow. onActivityResult loads
 * the cropped image into photx and photxx, and two seconds later enregPhotoxx writes photxx to a
 * WEBP file, stores its name in the record and refreshes the cover. Submitting the form also saves
 * photx again to a new file through enregPhotox.
 */
package ci.zkjbcorporation.plutonclax;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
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

public class Modifierx extends AppCompatActivity {
    /**
     * Record id as text, taken from the "Identif" extra. Dial_modif queries with it, and its
     * parsed form identifiant goes to the update, delete and photo calls.
     */
    private String identTx;
    int statu;
    RelativeLayout couverture_info;
    private TextView nom_couverture;
    private ImageView cap_photo;
    private Base_extra_1 base_extra_1;
    private Base_extra_2 base_extra_2;
    private Base_extra_3 base_extra_3;
    private Base_extra_4 base_extra_4;
    private Bbdata_coordo_eva_1 codo;
    private Bbdata_coordo_eva_2 codo2;
    private Bbdata_coordo_eva_3 codo3;
    private Bbdata_coordo_eva_4 codo4;
    private Bbdata_mga Base_mga;
    private Bdata_releve_1 Base_eva_1;
    private Bdata_releve_2 Base_eva_2;
    private Bdata_releve_3 Base_eva_3;
    private Bdata_releve_4 Base_eva_4;

    /**
     * The eva_* fields hold the values of the row read by Dial_modif. eva_photo_v is read by
     * Photocouverture and enregPhotox and replaced by enregPhotoxx.
     */
    String eva_date_v;
    String eva_lieu_v;
    String eva_sexe_v;
    String eva_nomprenoms_v;
    String eva_photo_v;
    String eva_matri_v;
    String eva_ecole;
    String eva_classe;
    String eva_contacts;
    String eva_age;
    String eva_doublants;
    private DatabaseManager datx;
    private TextView nom_info, prenoms_info, sexe_info, date_info, nom_lieu,
            matricule_info,age_info,redoublant_info,nom_ecole,nom_classe,nom_contact;

    private ImageView
            edit_nom, edit_prenoms, edit_sexe, edit_date, edit_lieu, edit_matricule,edit_age,
            edit_ecole, edit_classe, edit_contact, edit_doublant;
    private RadioButton btn_masculin, btn_feminin,btn_doubl_oui_for,btn_doubl_non_for;
    String pathToFile;
    private TextView soumettre_f;
    private EditText nom_for, prenoms_for, lieu_for, matricule_for,age_for,date_for;
    ImageView photx;
     int identifiant;
    private Cursor mCursor;
    private Data_eleves_pclax dataElevesPclax;
    private PhotoBd photoBd;
    private EditText ecolet_for, classet_for, contact_for;
    String PhotoId, PhotoIdx;
     private ImageView photxx;
    TextView nom_couverturex;
    OutputStream outputStreams;
    /**
     * Shared by both save methods, and opened and closed within each call.
     */
    OutputStream outputStreamx;
    /**
     * Holds the picked image while read permission is being requested, so
     * onRequestPermissionsResult can start the crop from it once permission is granted.
     */
    Uri uri;
    /**
     * Column names looked up in the cursor that Select_eleve returns.
     */
    private static final String COL_1 = "ID";
    private static final String COL_3 = "code_ecole";
    private static final String COL_4 = "classe_classe";
    private static final String COL_5 = "nomprenoms_eleve";
    private static final String COL_6 = "sexe";
    private static final String COL_7 = "age";
    private static final String COL_8 = "lieu_naissance";
    private static final String COL_9 = "date_naissance";
    private static final String COL_10 = "photo";
    private static final String COL_11 = "nom_pere";
    private static final String COL_12 = "nom_mere";
    private static final String COL_13 = "contact";
    private static final String COL_14 = "extrait_naissance";
    private static final String COL_15 = "matricule";
    private static final String COL_16 = "doublant";
    private static final String COL_17 = "nombre_sco_tot";
    private static final String COL_18 = "nombre_sco_clas";
    private static final String COL_19 = "nationalite";

    /**
     * Used as the permission request code and then as the request code of the ACTION_PICK intent
     * that follows a grant.
     */
    final int REQUEST_CODE_GALLERY = 999;
    /**
     * Folder for photo files. Records store only a file name, which is resolved against this
     * folder each time it is used.
     */
    private String dossierPclax = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Pluton Clax/Photos";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modifierx);

        // The runtime request is made from SDK 23 on. Its request code 2 is not matched in
        // onRequestPermissionsResult, so that result goes to the superclass.
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
            }
        }
        // The folder is created before any photo is read from or written to it. The result of
        // mkdirs is not checked.
        File fichierPclax0 = new File(dossierPclax);
        if (!fichierPclax0.exists()) {
            fichierPclax0.mkdirs();
        }
        dataElevesPclax = new Data_eleves_pclax(this);
        datx = new DatabaseManager(this);
        photoBd = new PhotoBd(this);
        Base_eva_1 = new Bdata_releve_1(this);
        Base_eva_2 = new Bdata_releve_2(this);
        Base_eva_3 = new Bdata_releve_3(this);
        Base_eva_4 = new Bdata_releve_4(this);
        codo = new Bbdata_coordo_eva_1(this);
        codo2 = new Bbdata_coordo_eva_2(this);
        codo3 = new Bbdata_coordo_eva_3(this);
        codo4 = new Bbdata_coordo_eva_4(this);
        Base_mga = new Bbdata_mga(this);
        base_extra_1 = new Base_extra_1(this);
        base_extra_2 = new Base_extra_2(this);
        base_extra_3 = new Base_extra_3(this);
        base_extra_4 = new Base_extra_4(this);
        PhotoId = "";
        PhotoIdx = "";
        identTx = getIntent().getStringExtra("Identif");
        // The extra must be a decimal integer string, because Integer.parseInt throws on null or
        // on any other text.
        identifiant = Integer.parseInt(identTx);
        photx = findViewById(R.id.photo_for_modxxx);

        statu = 0;
        couverture_info = findViewById(R.id.couverture_infoxx);
        photxx = findViewById(R.id.photxxx);
        nom_couverture = findViewById(R.id.nom_couverturex);
        cap_photo=findViewById(R.id.cap_photo);

cap_photo.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View view) {
        galX();
    }
});
      // The order matters: Dial_modif sets eva_photo_v, which Photocouverture needs to find the
      // cover image.
      Dial_modif();

        Photocouverture();
    }
    /**
     * Reads the record, fills every form field, and wires the exclusive-choice, submit, delete and
     * photo listeners.
     */
    public void Dial_modif(){
        final EditText nom_f_mod, prenoms_f_mod, date_f_mod, lieu_f_mod, matricule_f_mod,age_for_mod;
        final TextView soumettre_for_mod, suppressionx;
        final RadioButton sex_max_mod, sex_fem_mod;
        TextView btnInputPhotoView = findViewById(R.id.btn_input_photo_for_mod);
        nom_f_mod = findViewById(R.id.nom_for_mod);
        prenoms_f_mod = findViewById(R.id.prenoms_for_mod);
        date_f_mod = findViewById(R.id.date_for_mod);
        lieu_f_mod = findViewById(R.id.lieu_for_mod);
        matricule_f_mod = findViewById(R.id.matricule_for_mod);
        sex_max_mod = findViewById(R.id.btn_masculin_mod);
        sex_fem_mod = findViewById(R.id.btn_feminin_mod);
        soumettre_for_mod = findViewById(R.id.soumettre_for_modxxx);
        suppressionx = findViewById(R.id.suppressionxx);
        age_for_mod = findViewById(R.id.age_for_mod);
        final EditText ecole_mod = findViewById(R.id.ecolet_mod);
        final EditText classe_mod = findViewById(R.id.classet_mod);
        final TextView contact_f_mod = findViewById(R.id.contact_for_mod);
        final RadioButton redoub_oui_mod,redoub_non_mod;
        redoub_oui_mod=findViewById(R.id.btn_doubl_oui_mod);
        redoub_non_mod=findViewById(R.id.btn_doubl_non_mod);
        // If the query returns several rows, the values of the last row are the ones kept.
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
        mCursor.close();
        // The logo is shown first. Picasso then replaces it asynchronously, but only when the
        // stored file exists.
        photx.setImageResource(R.drawable.logopluton);
        File pathDossiePluton=new File(dossierPclax, eva_photo_v);
        if (pathDossiePluton.exists()) {
            Picasso.with(this).load(pathDossiePluton).into(photx);
        }
        if (eva_photo_v.isEmpty()){
            photx.setImageResource(R.drawable.logopluton);
        }
        // The stored full name is "nom prenoms", split at the first space
        int ind = eva_nomprenoms_v.indexOf(" ");
        int lg = eva_nomprenoms_v.length();
        // For example, "AB CD EF" gives ind 2, so nom_x is "AB" and prenom_x is "CD EF".
        String nom_x = eva_nomprenoms_v.substring(0, ind);
        String prenom_x = eva_nomprenoms_v.substring(ind + 1, lg);
        nom_f_mod.setText("" + nom_x);
        prenoms_f_mod.setText("" + prenom_x);
        date_f_mod.setText("" + eva_date_v);
        lieu_f_mod.setText("" + eva_lieu_v);
        matricule_f_mod.setText("" + eva_matri_v);
        age_for_mod.setText("" + eva_age);
        // A stored value other than "M" or "F" leaves both buttons unchecked, so the user must
        // choose before submitting.
        if (eva_sexe_v.equals("M")) {
            sex_max_mod.setChecked(true);
        } else if (eva_sexe_v.equals("F")){
            sex_fem_mod.setChecked(true);
        }
        if (eva_doublants.equals("OUI")) {
            redoub_oui_mod.setChecked(true);
        } else if (eva_doublants.equals("NON")){
            redoub_non_mod.setChecked(true);
        }
        contact_f_mod.setText("" + eva_contacts);
        if (!eva_ecole.isEmpty()){
            ecole_mod.setText(""+eva_ecole);
        }
        if (!eva_classe.isEmpty()){
            classe_mod.setText(""+eva_classe);
        }
        // Each click clears the other button of the pair, so at most one of the two stays checked.
        // The redoublant pair below works the same way.
        sex_max_mod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sex_fem_mod.isChecked()){
                    sex_fem_mod.setChecked(false);
                }
            }
        });
        sex_fem_mod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sex_max_mod.isChecked()){
                    sex_max_mod.setChecked(false);
                }
            }
        });

        redoub_oui_mod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (redoub_non_mod.isChecked()){
                    redoub_non_mod.setChecked(false);
                }
            }
        });
        redoub_non_mod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (redoub_oui_mod.isChecked()){
                    redoub_oui_mod.setChecked(false);
                }
            }
        });

        // Fields are checked in a fixed order, and only the first empty one is reported. The
        // matricule is never checked, so it may be saved empty.
        soumettre_for_mod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String nx = nom_f_mod.getText().toString().trim();
                String px = prenoms_f_mod.getText().toString().trim();
                String dx = date_f_mod.getText().toString().trim();
                String lx = lieu_f_mod.getText().toString().trim();
                String mx = matricule_f_mod.getText().toString().trim();
                String contx = contact_f_mod.getText().toString().trim();
                String sx = "", doublant = "";
                Boolean sexxv = false, doublantv = false;
                String agex = "";
                String ecolex = "";
                String classex = "";
                agex = age_for_mod.getText().toString().trim();
                ecolex = ecole_mod.getText().toString().trim();
                classex = classe_mod.getText().toString().trim();
                if (sex_max_mod.isChecked()) {
                    sx = "M";
                    sexxv = true;
                } else if (sex_fem_mod.isChecked()) {
                    sx = "F";
                    sexxv = true;
                } else {
                    sexxv = false;
                }
                if (redoub_oui_mod.isChecked()) {
                    doublant="OUI";
                    doublantv=true;
                } else if (redoub_non_mod.isChecked()) {
                    doublant="NON";
                    doublantv=true;
                } else {
                    doublantv=false;
                }

                if (nx.equals("")) {
                    Toast.makeText(getApplicationContext(), "Aucun Nom", Toast.LENGTH_SHORT).show();
                } else if (px.equals("")) {
                    Toast.makeText(getApplicationContext(), "Aucun Prénoms", Toast.LENGTH_SHORT).show();
                } else if (dx.equals("")) {
                    Toast.makeText(getApplicationContext(), "Aucune Date de naissance", Toast.LENGTH_SHORT).show();
                } else if (lx.equals("")) {
                    Toast.makeText(getApplicationContext(), "Aucun Lieu de naissance", Toast.LENGTH_SHORT).show();
                } else if (sexxv.equals(false)) {
                    Toast.makeText(getApplicationContext(), "Aucun Sexe", Toast.LENGTH_SHORT).show();
                }else if (!doublantv) {
                    Toast.makeText(getApplicationContext(), "Doublant ou pas ?", Toast.LENGTH_SHORT).show();
                }else if (contx.equals("")) {
                    Toast.makeText(getApplicationContext(), "Aucun contact", Toast.LENGTH_SHORT).show();
                } else if (agex.equals("")) {
                    Toast.makeText(getApplicationContext(), "Aucun age", Toast.LENGTH_SHORT).show();
                }else if (ecolex.equals("")) {
                    Toast.makeText(getApplicationContext(), "Aucune école", Toast.LENGTH_SHORT).show();
                }else if (classex.equals("")) {
                    Toast.makeText(getApplicationContext(), "Aucune classe", Toast.LENGTH_SHORT).show();
                } else {
                    String nomprenoms = nx + " " + px;
                    // Every successful submit writes the current photx image to a new file and
                    // stores that new name in the record.
                    String photp=enregPhotox();
                    dataElevesPclax.pClax_modif_eleves(identifiant,ecolex,classex,nomprenoms,sx,agex,lx,dx,photp,contx,mx,doublant);
                    Toast.makeText(getApplicationContext(), "Modifié avec succès", Toast.LENGTH_SHORT).show();
                }
            }
        });
        suppressionx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dataElevesPclax.pCLax_supprim_eleves(identifiant);
                Toast.makeText(getApplicationContext(), "Supprimé avec succès", Toast.LENGTH_SHORT).show();
                // finish is posted 200 ms later instead of being called at once, after the record
                // has been deleted.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 200);
            }
        });

        btnInputPhotoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                galX();
            }
        });
    }

    /**
     * Opens the library's source chooser. Its result comes back in onActivityResult under
     * PICK_IMAGE_CHOOSER_REQUEST_CODE.
     */
    private void galX() {
        CropImage.startPickImageActivity(Modifierx.this);
    }

    /**
     * Saves photx as "<current millis>.webp" in dossierPclax and returns that name. If the file
     * cannot be opened, it returns the old eva_photo_v so the record keeps its previous photo.
     * Flush and close errors are only logged, and the new name is still returned.
     */
    private String enregPhotox() {
        // The cast needs photx to hold a BitmapDrawable when this runs.
        BitmapDrawable bitmapX = (BitmapDrawable) photx.getDrawable();
        Bitmap bitmapzx = bitmapX.getBitmap();

        String imageFilePhoto = System.currentTimeMillis() + ".webp";
        File fichierPhoto = new File(dossierPclax, imageFilePhoto);
        try {
            outputStreamx = new FileOutputStream(fichierPhoto);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return eva_photo_v;
        }
        // WEBP is written at quality 100.
        bitmapzx.compress(Bitmap.CompressFormat.WEBP, 100, outputStreamx);
        try {
            outputStreamx.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            outputStreamx.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return imageFilePhoto;
    }

    /**
     * Copies the drawable of the hidden photxx into the cover layout's background, if it holds
     * one, and again once Picasso's asynchronous load of the stored photo has finished.
     */
    public void Photocouverture() {
        // The logo is set first, so the layout has a background even when no photo file exists.
        couverture_info.setBackgroundResource(R.drawable.logopluton);
        File pathDossiePluton=new File(dossierPclax, eva_photo_v);
        if (pathDossiePluton.exists()) {
            // The load is asynchronous. onSuccess copies the loaded drawable to the cover once it
            // arrives, and a failed load keeps the current background.
            Picasso.with(this).load(pathDossiePluton).into(photxx, new Callback() {
                @Override
                public void onSuccess() {
                    couverture_info.setBackground(photxx.getDrawable());
                }

                @Override
                public void onError() {
                }
            });
        }
        if (eva_photo_v.isEmpty()){
            photxx.setImageResource(R.drawable.logopluton);
        }
        // This synchronous copy covers the cases where photxx already holds a drawable, such as
        // the logo set just above or a freshly cropped image.
        Drawable dr = photxx.getDrawable();
        if (dr != null) {
            couverture_info.setBackground(dr);
        }
        // photxx serves only as a source for the cover and the saved file, so it is never shown.
        photxx.setVisibility(View.INVISIBLE);
    }

    /**
     * Works like enregPhotox but saves photxx, and it writes the new name to the record at once
     * through Mod_photo. Updating eva_photo_v lets the next Photocouverture load the new file. If
     * the file cannot be opened, the record and eva_photo_v stay unchanged.
     */
    private void enregPhotoxx() {
        BitmapDrawable bitmapX = (BitmapDrawable) photxx.getDrawable();
        Bitmap bitmapzx = bitmapX.getBitmap();

        String imageFilePhoto = System.currentTimeMillis() + ".webp";
        File fichierPhoto = new File(dossierPclax, imageFilePhoto);
        try {
            outputStreamx = new FileOutputStream(fichierPhoto);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        }
        bitmapzx.compress(Bitmap.CompressFormat.WEBP, 100, outputStreamx);
        try {
            outputStreamx.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            outputStreamx.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        dataElevesPclax.Mod_photo(identifiant,imageFilePhoto);
        eva_photo_v = imageFilePhoto;
        Toast.makeText(Modifierx.this, "Photo modifiée!", Toast.LENGTH_SHORT).show();
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the gallery and picked-image permission codes are handled here. The early returns
        // keep them from reaching the superclass.
        if (requestCode == CropImage.PICK_IMAGE_PERMISSIONS_REQUEST_CODE) {
            // uri is set only in onActivityResult, just before the read permission is requested.
            if (uri != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startCrop(uri);
            } else {
                Toast.makeText(getApplicationContext(), "Accès refusé", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        if (requestCode == REQUEST_CODE_GALLERY) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // After a grant, the system picker is opened for any image type.
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(intent, REQUEST_CODE_GALLERY);
            } else {
                Toast.makeText(getApplicationContext(), "Accès refusé", Toast.LENGTH_SHORT).show();
            }
            return;
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // First stage: a source was chosen. The image goes to the crop screen, after a
        // read-permission request if the library says one is needed.
        if (requestCode == CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                Uri imageUri = CropImage.getPickImageResultUri(this, data);

                // For API >= 23 we need to check specifically that we have permissions to read external storage.
                if (CropImage.isReadExternalStoragePermissionsRequired(this, imageUri)) {
                    uri = imageUri;
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, CropImage.PICK_IMAGE_PERMISSIONS_REQUEST_CODE);
                } else {
                    // no permissions required or already granted, can start crop image activity
                    startCrop(imageUri);
                }
            }
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // The crop result is read with CropImage.getActivityResult.
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            // Both views get the cropped image resized to 300 by 300. photx is the visible
            // preview, and photxx is the source for the saved file and the cover.
            if (resultCode == RESULT_OK) {
                Picasso.with(this).load(result.getUri()).resize(300, 300).into(photx);
                Picasso.with(this).load(result.getUri()).resize(300, 300).into(photxx);

                // The Picasso loads above are asynchronous, and enregPhotoxx saves whatever
                // drawable photxx holds when this runs 2000 ms later. Photocouverture then
                // rebuilds the cover from the updated eva_photo_v.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        enregPhotoxx();
                        Photocouverture();
                    }
                }, 2000);
            }
        }
    }

    /**
     * Opens the crop screen with guidelines and multi-touch enabled. Its result returns under
     * CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    private void startCrop(Uri imageUri) {
        CropImage.activity(imageUri).setGuidelines(CropImageView.Guidelines.ON).setMultiTouchEnabled(true).start(this);
    }
}
