/*
 * Fills the clone_card layout, one card per cursor row, with the name, matricule, birth date and
 * place, and a photo found under the Pluton Clax/Photos folder of external storage.
 * onBindViewHolder positions the shared cursor and builds two possible photo file names from row
 * values. It displays the first existing file through Picasso, or a logo if neither exists, and
 * makes the info button open a dialog leading to Informationx, Rendement or Modifierx for that
 * row's ID. swapCursor closes the old cursor, installs the new one and asks for a full refresh.
 */
package ci.zkjbcorporation.plutonclax;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

public class ClaxAdapter3 extends RecyclerView.Adapter<ClaxAdapter3.ClaxViewHolder> {

    private Context mContext;
    /**
     * Held for the adapter's lifetime and moved on every bind, so it must remain open and non-null
     * while the list is displayed.
     */
    private Cursor mCursor;

    private static final String COL_1 = "ID";
    private static final String COL_2 = "nom";
    private static final String COL_3 = "prenoms";
    private static final String COL_4 = "date_nais";
    private static final String COL_5 = "lieu_nais";
    private static final String COL_6 = "matricule";
    private static final String COL_7 = "sexe";
    private static final String COL_8 = "photo";
    private static final String COL_9 = "contact";
    private static final String COL_10 = "doublant";
    private static final String COL_11 = "age";

    private PhotoBd photoBd;
    /**
     * A field rather than a local: each bind overwrites it, and the info click handler reads it at
     * click time, so the Dialog shown is the one from the latest bind.
     */
    Dialog dialog;

    public ClaxAdapter3(Context context, Cursor cursor) {
        mContext = context;
        mCursor = cursor;
    }


    @NonNull
    @Override
    public ClaxViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View view1 = LayoutInflater.from(mContext).inflate(R.layout.clone_card,viewGroup,false);

        return new ClaxViewHolder(view1);
    }

    @Override
    public void onBindViewHolder(@NonNull ClaxViewHolder claxViewHolder, int i) {

        // Row i of the cursor backs adapter position i.
        mCursor.moveToPosition(i);


        // Each value is read by column name; did, from the ID column, is what the dialog entries
        // pass on.
        final String did = mCursor.getString(mCursor.getColumnIndex(COL_1));
        final String nom = mCursor.getString(mCursor.getColumnIndex(COL_2));
        final String prenoms = mCursor.getString(mCursor.getColumnIndex(COL_3));
        final String dateNais = mCursor.getString(mCursor.getColumnIndex(COL_4));
        final String lieuNais = mCursor.getString(mCursor.getColumnIndex(COL_5));
        final String matricule = mCursor.getString(mCursor.getColumnIndex(COL_6));
        final String esxe = mCursor.getString(mCursor.getColumnIndex(COL_7));
        final String contact = mCursor.getString(mCursor.getColumnIndex(COL_9));
        final String doublant = mCursor.getString(mCursor.getColumnIndex(COL_10));
        final String age = mCursor.getString(mCursor.getColumnIndex(COL_11));
        final String nP = nom+" "+prenoms;

        final String calcc = nom+contact+esxe+age;
        // Concatenation joins the raw column values without separators. For example, nom Yao,
        // lieuNais Bouake, sexe F, age 7 and doublant Oui give YaoBouakeF7Oui.webp, and adding
        // matricule 5B on the next line gives YaoBouakeF7Oui5B.webp.
        final String imgName1 = nom+lieuNais+esxe+age+doublant+".webp";
        final String imgName2 = nom+lieuNais+esxe+age+doublant+matricule+".webp";
        final File sdCard = Environment.getExternalStorageDirectory();
        final File directo = new File(sdCard.getAbsolutePath()+"/Pluton Clax/Photos/");
        File mfiles;
        final String imgnom1;
        final String imgnom2;

        if (imgName1.equals("")){
            imgnom1="AZE.jpg";
        }else {
            imgnom1=imgName1;
        }

        if (imgName2.equals("")){
            imgnom2="AZE.jpg";
        }else {
            imgnom2=imgName2;
        }

        // The matricule name goes to imgFile1, which the lookup below checks before imgFile2.
        final File imgFile1 = new File(directo,""+imgnom2);
        final File imgFile2 = new File(directo,""+imgnom1);

        // Only the exact values F and M change the background and the date line; the accented Née
        // agrees with a feminine subject.
        if (esxe.equals("F")){
            claxViewHolder.cont_clic.setBackgroundResource(R.drawable.button_ind6);
            claxViewHolder.date_lieu.setText("Née le "+dateNais+" à "+lieuNais);
        }else if (esxe.equals("M")){
            claxViewHolder.cont_clic.setBackgroundResource(R.drawable.button_ind5);
            claxViewHolder.date_lieu.setText("Né le "+dateNais+" à "+lieuNais);
        }

        claxViewHolder.nom_pre.setText(nom+" "+prenoms);
        claxViewHolder.matric.setText(""+matricule);



        // The name with the matricule wins. If neither file exists, photoc gets the logo back and
        // mfiles is imgFile2.
        if (imgFile1.exists() ){

            mfiles=imgFile1;
            try {
                Picasso.with(mContext)
                        .load(imgFile1)
                        .into(claxViewHolder.photoc);
            }catch (Exception e){
                // fall back to the photo name without the matricule
                mfiles=imgFile2;
            }

        }else {

            if(imgFile2.exists() ){

                try {
                    Picasso.with(mContext)
                            .load(imgFile2)
                            .into(claxViewHolder.photoc);
                }catch (Exception e){

                }
            }else {
                // Without the cancel, an earlier Picasso request for this reused view could finish
                // later and overwrite the logo.
                Picasso.with(mContext).cancelRequest(claxViewHolder.photoc);
                claxViewHolder.photoc.setImageResource(R.drawable.logopluton);
            }
            mfiles=imgFile2;
        }

        dialog = new Dialog(mContext);
        dialog.setContentView(R.layout.dialoginfo);

        // mfiles is assigned in more than one branch, so this final copy is what the click handler
        // captures.
        final File fin  = mfiles;

        claxViewHolder.info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ImageView img = dialog.findViewById(R.id.dial_photo);
                TextView tex_nom = dialog.findViewById(R.id.tex_dialog_nom);
                LinearLayout re = dialog.findViewById(R.id.cont_rendement);
                LinearLayout inf_g = dialog.findViewById(R.id.cont_infgene);
                LinearLayout modfi = dialog.findViewById(R.id.cont_modix);

                // Existence is checked again at click time, so a photo deleted after binding falls
                // back to the sex icon.
                if(fin.exists() ){

                    Picasso.with(mContext)
                            .load(fin)
                            .into(img);

                }else{
                    if (esxe.equals("M")){
                        img.setImageResource(R.drawable.ic_account);
                    }
                    if (esxe.equals("F")){
                        img.setImageResource(R.drawable.ic_fille);
                    }

                }

                tex_nom.setText(""+nP);

                // Setting these inside the click rebinds all three entries to the row whose info
                // button was pressed last.
                inf_g.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent a = new Intent(mContext, Informationx.class);
                        a.putExtra("Identif",did);
                        mContext.startActivity(a);
                    }
                });

                re.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent a = new Intent(mContext, Rendement.class);
                        a.putExtra("Identif",did);
                        mContext.startActivity(a);
                    }
                });

                modfi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent a = new Intent(mContext, Modifierx.class);
                        a.putExtra("Identif",did);
                        mContext.startActivity(a);
                    }
                });

                dialog.show();

            }
        });

    }

    @Override
    public int getItemCount() {
        // Reads the count from the current cursor each time, so it reflects the latest swap.
        return mCursor.getCount();
    }

    public void swapCursor(Cursor newCursor){

        if (mCursor != null){
            // Closing the outgoing cursor releases it, and any other holder of that cursor can no
            // longer read from it.
            mCursor.close();
        }

        mCursor = newCursor;

        if (newCursor!= null){
            // notifyDataSetChanged rebinds every visible card from the new cursor.
            notifyDataSetChanged();
        }

    }


    /**
     * Holds the card's child views, found once per inflated card and reused across binds.
     */
    public class ClaxViewHolder extends RecyclerView.ViewHolder{

        TextView nom_pre;
        TextView date_lieu;
        TextView matric;
        ImageView photo;
        ImageView info;
        LinearLayout cont_clic;
        CircleImageView photoc;


        public ClaxViewHolder(@NonNull View itemView) {
            super(itemView);

            nom_pre = itemView.findViewById(R.id.nom_prenom);
            date_lieu = itemView.findViewById(R.id.date_nai_lieu);
            matric = itemView.findViewById(R.id.matri);
            photo = itemView.findViewById(R.id.photo_afx);
            info = itemView.findViewById(R.id.btn_info_c);
            cont_clic = itemView.findViewById(R.id.cont_info_plus);
            photoc = itemView.findViewById(R.id.photo_af);

        }
    }
}
