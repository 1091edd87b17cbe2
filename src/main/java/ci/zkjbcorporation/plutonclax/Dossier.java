/*
 * Shows one student's record. onCreate takes the id from the "Identif" intent extra and reads the
 * matching row through Data_eleves_pclax.Select_eleve into the eva_* fields. Information() then
 * fills the text views from those fields, and Photocouverture() turns the student's photo file, or
 * the logo when no name is stored, into the cover background; onResume runs Photocouverture()
 * again. The contact icon opens the phone dialer with the stored number. The eva_* fields are the
 * only state shared by onCreate, Information, Photocouverture and the click listener, so the query
 * must fill them before any of these run.
 */
package ci.zkjbcorporation.plutonclax;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.io.File;

public class Dossier extends AppCompatActivity {
    private TextView nom_couverture;
    private ImageView photx;
    TextView nom_couverturex;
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
    RelativeLayout couverture_info;
    private Data_eleves_pclax dataElevesPclax;
    private Cursor mCursor;
    /**
     * Folder under external storage that holds student photos. Photocouverture treats eva_photo_v
     * as a file name inside it, so a stored a.jpg resolves to <external storage>/Pluton
     * Clax/Photos/a.jpg.
     */
    private String dossierPclax = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Pluton Clax/Photos";
    private sonorisation sono;
    private ImageView cap_photo;
    private ImageView edit_nom;
    private ImageView edit_prenoms;
    private ImageView edit_age;
    private ImageView edit_date;
    private ImageView edit_lieu;
    private ImageView edit_sexe;
    private ImageView edit_matricule;
    private ImageView edit_contact;
    String eva_doublants;
    /**
     * Column names looked up in the cursor from Select_eleve. getColumnIndex returns -1 for a name
     * that is absent from the result, and getString(-1) then throws.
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
    private static final String COL_19 = "nationalite";int identifiant;
    private String nom_prenoms ;
    private String identTx;
    private TextView nom_info;
    private TextView prenoms_info;
    private TextView age_info;
    private TextView date_info;
    private TextView nom_lieu;
    private TextView sexe_info;
    private TextView matricule_info;
    private TextView redoublant_info;
    private TextView contact_info;
    private TextView ecole_info;
    private TextView classe_info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dossier);

        // From API 23, write access to external storage must be granted at run time. The request
        // is asynchronous, so onCreate goes on reading the database and the photo without waiting
        // for the user's answer.
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissions
                        (new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1001);
            }
        }
        identTx=getIntent().getStringExtra("Identif");
        // The extra must hold a decimal integer string; a missing or non-numeric value makes
        // parseInt throw here. The query below uses the string form identTx, not this int.
        identifiant=Integer.parseInt(identTx);
        sono=new sonorisation(Dossier.this);


        couverture_info=(RelativeLayout)findViewById(R.id.couverture_info);

        edit_nom=(ImageView)findViewById(R.id.edit_nom);
         edit_prenoms=(ImageView)findViewById(R.id.edit_prenoms);
        edit_age=(ImageView)findViewById(R.id.edit_age);
        edit_date=(ImageView)findViewById(R.id.edit_date);
        edit_lieu=(ImageView)findViewById(R.id.edit_lieu);
        edit_sexe=(ImageView)findViewById(R.id.edit_sexe);
        edit_matricule=(ImageView)findViewById(R.id.edit_matricule);
        cap_photo=(ImageView)findViewById(R.id.cap_photo);
        photx=(ImageView)findViewById(R.id.photxx);
        edit_contact=(ImageView)findViewById(R.id.edit_contact);

        nom_couverture=findViewById(R.id.nom_couverturex);
       nom_info=findViewById(R.id.nom_info);
        prenoms_info=findViewById(R.id.prenoms_info);
        age_info=findViewById(R.id.age_info);
        date_info=findViewById(R.id.date_info);
        nom_lieu=findViewById(R.id.nom_lieu);
        sexe_info=findViewById(R.id.sexe_info);
        matricule_info=findViewById(R.id.matricule_info);
        redoublant_info=findViewById(R.id.redoublant_info);
        contact_info=findViewById(R.id.contact_info);
        ecole_info=findViewById(R.id.ecole_info);
        classe_info=findViewById(R.id.classe_info);

        dataElevesPclax=new Data_eleves_pclax(Dossier.this);

        //Rappel des données
        mCursor=dataElevesPclax.Select_eleve(identTx);
        // Every row is copied into the same fields, so with several matching rows the last one
        // wins. With no rows the fields stay null, and Information() throws when it searches the
        // name for a space.
        mCursor.moveToFirst();
        while(!mCursor.isAfterLast()){
            eva_nomprenoms_v=mCursor.getString(mCursor.getColumnIndex(COL_5));
            eva_sexe_v=mCursor.getString(mCursor.getColumnIndex(COL_6));
            eva_lieu_v=mCursor.getString(mCursor.getColumnIndex(COL_8));
            eva_date_v=mCursor.getString(mCursor.getColumnIndex(COL_9));
            eva_photo_v=mCursor.getString(mCursor.getColumnIndex(COL_10));
            eva_matri_v=mCursor.getString(mCursor.getColumnIndex(COL_15));
            eva_ecole=mCursor.getString(mCursor.getColumnIndex(COL_3));
            eva_classe=mCursor.getString(mCursor.getColumnIndex(COL_4));
            eva_contacts=mCursor.getString(mCursor.getColumnIndex(COL_13));
            eva_age=mCursor.getString(mCursor.getColumnIndex(COL_7));
            eva_doublants=mCursor.getString(mCursor.getColumnIndex(COL_16));

            mCursor.moveToNext();
        }
        // The cursor can be closed here because every value needed later has already been copied
        // into fields.
        mCursor.close();

        //MaJ des données
        Information();


        edit_contact.setVisibility(View.VISIBLE);
        edit_contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // eva_contacts is read when the click happens, after the query has already filled
                // it.
                Appel(eva_contacts);
            }
        });

    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; the user still places the call.
     * The +225 prefix is always prepended, so a stored 12345678 becomes tel:+22512345678.
     */
    private void Appel(String number) {
        sono.playClickSound();
        Uri call= Uri.parse("tel:+225"+number);
        startActivity(new Intent(Intent.ACTION_DIAL,call));
    }

    private void Information() {
        Photocouverture();
        // The name is split at the first space only. "A B C" gives nom "A" and prenoms "B C"; a
        // name with no space is all nom.
        int ind=eva_nomprenoms_v.indexOf(" ");
        int ind2=eva_nomprenoms_v.length();
        String nom;
        String prenoms;
        // Sans espace, tout le texte est le nom
        if (ind < 0) {
            nom=eva_nomprenoms_v;
            prenoms="";
        } else {
            nom=eva_nomprenoms_v.substring(0,ind);
            prenoms=eva_nomprenoms_v.substring(ind+1,ind2);
        }

        // Concatenating with "" turns a null column value into the text "null" instead of
        // throwing.
        nom_couverture.setText(""+eva_nomprenoms_v);
        nom_info.setText(""+nom);
        prenoms_info.setText(""+prenoms);
        age_info.setText(""+eva_age);
        date_info.setText(""+eva_date_v);
        nom_lieu.setText(""+eva_lieu_v);
        sexe_info.setText(""+eva_sexe_v);
        matricule_info.setText(""+eva_matri_v);
        redoublant_info.setText(""+eva_doublants);
        contact_info.setText(""+eva_contacts);
        classe_info.setText(""+eva_classe);
        ecole_info.setText(""+eva_ecole);
    }

    private void Photocouverture() {
        //ANCIENNE PHOTO
        couverture_info.setBackgroundResource(R.drawable.logopluton);
        // new File(parent, child) throws when child is null, so eva_photo_v must be non-null by
        // this point.
        File imgFile = new File(dossierPclax ,eva_photo_v);
        if (imgFile.exists()) {
        // Picasso delivers the image asynchronously unless it is already in its memory cache, so
        // photx may not show the image yet when its drawable is read below.
        Picasso.with(Dossier.this).load(imgFile).into(photx);
        }
        // An empty photo name puts the logo into photx, so the cover copies the logo.
        if(eva_photo_v.isEmpty()) {
            photx.setImageResource(R.drawable.logopluton);
        }
        //NOUVELLE PHOTO
        Drawable drawable =photx.getDrawable();
        // Copies whatever photx holds at this moment onto the cover background. photx is then
        // hidden, so it serves only as the target Picasso loads into.
        couverture_info.setBackground(drawable);
        photx.setVisibility(View.INVISIBLE);
    }
    @Override
    protected void onResume() {
        // Rebuilding the cover on every resume lets it pick up an image Picasso finished loading
        // after the earlier call, or a photo file created while the activity was paused.
        super.onResume();
        //photo du trouver sur device
            Photocouverture();
    }

    @Override
    public void onBackPressed() {
        // Ends only this activity and returns to the one beneath it.
        finish();
    }
}
