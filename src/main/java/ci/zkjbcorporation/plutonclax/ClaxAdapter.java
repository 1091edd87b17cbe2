/*
 * Binds the rows of a cursor to card views in a RecyclerView, showing for each row the name, a
 * date and place line, the matricule and a photo loaded from a folder on external storage. Two
 * candidate photo file names are built from the row's fields: the one that includes the matricule
 * is tried first, then the one without it, then a bundled drawable. The info button fills in and
 * shows a dialog whose three panels start Informationx, Rendement or Modifierx with the row's ID
 * as the "Identif" extra. swapCursor replaces the data source and refreshes the list.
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

public class ClaxAdapter extends RecyclerView.Adapter<ClaxAdapter.ClaxViewHolder> {
    /**
     * These names must exist in the cursor passed in: getColumnIndex returns -1 for an absent
     * column, and reading index -1 fails in onBindViewHolder.
     */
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
    private static final String COL_12 = "nomPhoto";
    private Context mContext;
    private Cursor mCursor;
    /**
     * One Dialog field serves every row, and each bind replaces it. The click handler reads the
     * field when clicked and refills its views, so the dialog shown is the most recently created
     * one, holding the clicked row's data.
     */
    Dialog dialog;
    private PhotoBd photoBd;
    private Picasso picasso;
    public ClaxAdapter(Context context, Cursor cursor){
        mContext = context;
        mCursor = cursor;
    }


    @NonNull
    @Override
    public ClaxViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.clone_card, parent, false);
        ClaxViewHolder claxViewHolder = new ClaxViewHolder(view);
        return new ClaxViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ClaxViewHolder holder, int position) {
        // One cursor serves all rows, so it must be moved to the adapter position before each
        // read.
        mCursor.moveToPosition(position);
        final String id = mCursor.getString(mCursor.getColumnIndex(COL_1));
        String nom = mCursor.getString(mCursor.getColumnIndex(COL_2));
        String prenoms = mCursor.getString(mCursor.getColumnIndex(COL_3));
        String date_nais = mCursor.getString(mCursor.getColumnIndex(COL_4));
        String lieu_nais = mCursor.getString(mCursor.getColumnIndex(COL_5));
        String matricule = mCursor.getString(mCursor.getColumnIndex(COL_6));
        String sexe = mCursor.getString(mCursor.getColumnIndex(COL_7));
        String contact = mCursor.getString(mCursor.getColumnIndex(COL_9));
        String doublant = mCursor.getString(mCursor.getColumnIndex(COL_10));
        String age = mCursor.getString(mCursor.getColumnIndex(COL_11));

        String cd = "" + nom + contact + sexe + age;
        // Example: nom "N", lieu_nais "L", sexe "M", age "9", doublant "0" and matricule "X1" give
        // "NLM90.webp" for the shared file and "NLM90X1.webp" for the matricule-specific one; a
        // null field is appended as the text null.
        String photo_nameAll = "" + nom + lieu_nais + sexe + age + doublant + ".webp";
        String photo_name = "" + nom + lieu_nais + sexe + age + doublant + matricule + ".webp";
        File root = Environment.getExternalStorageDirectory();
        // Photos are looked up in a fixed folder under the external storage root.
        String cheminPhotoAll = root.getAbsolutePath() + "/Pluton Clax/Photos/";
        if (photo_nameAll.equals("")){
            photo_nameAll = "AZE.jpg";
        }
        if (photo_name.equals("")){
            photo_name = "AZE.jpg";
        }
        File yourFiles = new File(cheminPhotoAll, "" + photo_name);
        File yourAll = new File(cheminPhotoAll, "" + photo_nameAll);

        // Only "F" and "M" set the background and the gendered date text; any other value leaves
        // whatever an earlier bind put into this recycled holder.
        if (sexe.equals("F")) {
            holder.cont_clic.setBackgroundResource(R.drawable.button_ind6);
            holder.date_lieu.setText("Née le " + date_nais + " à " + lieu_nais);
        }else if (sexe.equals("M")){
            holder.cont_clic.setBackgroundResource(R.drawable.button_ind5);
            holder.date_lieu.setText("Né le " + date_nais + " à " + lieu_nais);
        }

        holder.nom_pre.setText(nom +" "+ prenoms);
        holder.matric.setText("" +matricule);

        try {
                // cancelRequest stops a load started for an earlier row of this recycled view, so
                // it cannot replace the logo when it completes.
                if (yourFiles.exists()) {
                    Picasso.with(mContext).load(yourFiles).into(holder.photoc);
                }else {
                    if(yourAll.exists()) {
                        Picasso.with(mContext).load(yourAll).into(holder.photoc);
                    }else {
                        Picasso.with(mContext).cancelRequest(holder.photoc);
                        holder.photoc.setImageResource(R.drawable.logopluton);
                    }
                }
        }catch (Exception e) {
            // the dialog falls back to the photo shared by all records
            yourFiles = yourAll;
        }

        final String nomc = nom +" "+ prenoms;

        // These final copies let the anonymous listener capture the files chosen above, including
        // the swap made in the catch block.
        final File finalYourFiles = yourFiles;
        final File finalYourAll = yourAll;
        dialog = new Dialog(mContext);
        dialog.setContentView(R.layout.dialoginfo);
        holder.info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final ImageView dialog_photo = dialog.findViewById(R.id.dial_photo);
                final TextView dialog_nom = dialog.findViewById(R.id.tex_dialog_nom);
                final LinearLayout info_clic = dialog.findViewById(R.id.cont_infgene);
                LinearLayout rend_ement = dialog.findViewById(R.id.cont_rendement);
                LinearLayout modi = dialog.findViewById(R.id.cont_modix);
                    // The dialog tries the files in the same order, but when neither exists it
                    // picks an icon by sexe instead of the logo.
                    if(finalYourFiles.exists()) {
                        Picasso.with(mContext).load(finalYourFiles).into(dialog_photo);
                    }else {
                        if(finalYourAll.exists()) {
                            Picasso.with(mContext).load(finalYourAll).into(dialog_photo);
                        }else {
                            if (sexe.equals("M")){
                                dialog_photo.setImageResource(R.drawable.ic_account);
                            }if (sexe.equals("F")){
                                dialog_photo.setImageResource(R.drawable.ic_fille);
                            }
                        }
                    }
                dialog_nom.setText(""+nomc);
                info_clic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // All three panels pass the row's ID column, as text, under the key
                        // "Identif".
                        Intent varcc = new Intent(mContext, Informationx.class);
                        varcc.putExtra("Identif", id);
                        mContext.startActivity(varcc);
                    }
                });
                rend_ement.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent vervj = new Intent(mContext, Rendement.class);
                        vervj.putExtra("Identif", id);
                        mContext.startActivity(vervj);
                    }
                });
                modi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent verti = new Intent(mContext, Modifierx.class);
                        verti.putExtra("Identif", id);
                        mContext.startActivity(verti);
                    }
                });

                dialog.show();
            }
        });
    }

    @Override
    public int getItemCount() {
        // The cursor must be non-null here, since its row count is returned as the item count.
        return mCursor.getCount();
    }

    public class ClaxViewHolder extends RecyclerView.ViewHolder{
        TextView  nom_pre, date_lieu, matric;
        ImageView info, photo;
        LinearLayout cont_clic;
        CircleImageView photoc;

        public ClaxViewHolder(View itemView) {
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
    /**
     * The current cursor is closed before the new one is stored, so the caller must not pass the
     * same cursor again or keep using the old one; a null newCursor is stored without a refresh.
     */
    public void swapCursor(Cursor newCursor) {
        // Always close the previous mCursor first
        if (mCursor != null) mCursor.close();
        mCursor = newCursor;
        if (newCursor != null) {
            // Force the RecyclerView to refresh
            this.notifyDataSetChanged();
        }
    }
}
