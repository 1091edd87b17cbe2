/*
 * Shows one card per pupil from a database Cursor, reading name, sex, birth date and place,
 * matricule and photo file name from named columns for each row. The photo comes from the Photos
 * folder through Picasso when the file exists, and the app logo is shown otherwise. Tapping a
 * card's info icon fills and opens a dialog. Its buttons start the Dossier, Rendement or
 * Informationx activity with the row's ID as the "Identif" extra, or delete the pupil. Deleting
 * goes through Supprimer and removeAt, which requery the cursor and redraw. swapCursor closes the
 * old cursor when it replaces it, so the adapter owns the cursor it holds.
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

public class pClax_recyclerv_Adapter extends RecyclerView.Adapter<pClax_recyclerv_Adapter.MyViewHolder> {

    /**
     * Built afresh on each deletion in Supprimer.
     */
    private Data_eleves_pclax dataElevesPclax;

    /**
     * Photo files are looked up here by the name stored in the photo column.
     */
    private  String dossierPclax = Environment.getExternalStorageDirectory().getAbsolutePath()+"/Pluton Clax/Photos";

    Context mContext;

    /**
     * Owned by the adapter: swapCursor closes it when a new one arrives, and each bind moves its
     * position.
     */
    private Cursor mCursor;

    /**
     * Column names passed to getColumnIndex. Each one read must be present in the cursor, since
     * getColumnIndex returns -1 for a missing name. Binding reads only ID, nomprenoms_eleve, sexe,
     * age, lieu_naissance, date_naissance, photo, matricule and doublant.
     */
    private static final String COL_1             =          "ID";
    private static final String COL_2             =          "code_iepp";
    private static final String COL_3             =          "code_ecole";
    private static final String COL_4             =          "classe_classe";
    private static final String COL_5             =          "nomprenoms_eleve";
    private static final String COL_6             =          "sexe";
    private static final String COL_7             =          "age";
    private static final String COL_8             =          "lieu_naissance";
    private static final String COL_9             =          "date_naissance";
    private static final String COL_10             =          "photo";
    private static final String COL_11             =          "nom_pere";
    private static final String COL_12             =          "nom_mere";
    private static final String COL_13             =          "contact";
    private static final String COL_14             =          "extrait_naissance";
    private static final String COL_15             =          "matricule";
    private static final String COL_16             =          "doublant";
    private static final String COL_17            =           "nombre_sco_tot";
    private static final String COL_18             =          "nombre_sco_clas";
    private static final String COL_19            =           "nationalite";

    private Picasso picasso;
    private Dialog dialog;

    public pClax_recyclerv_Adapter(Context mContext,Cursor cursor) {
        this.mContext = mContext;
        this.mCursor = cursor;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v;
        v = LayoutInflater.from(mContext).inflate(R.layout.clone_card,parent,false);

        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int positionx) {

        // The cursor is moved to the adapter position before any column is read; adapter positions
        // map one to one onto cursor rows.
        mCursor.moveToPosition(positionx);

        final int id = mCursor.getInt(mCursor.getColumnIndex(COL_1));
        final String nompclax = mCursor.getString(mCursor.getColumnIndex(COL_5));
        final String sexe = mCursor.getString(mCursor.getColumnIndex(COL_6));
        final String age = mCursor.getString(mCursor.getColumnIndex(COL_7));
        final String lieuNaissance = mCursor.getString(mCursor.getColumnIndex(COL_8));
        final String dateNaissance = mCursor.getString(mCursor.getColumnIndex(COL_9));
        final String photo = mCursor.getString(mCursor.getColumnIndex(COL_10));
        final String matricule = mCursor.getString(mCursor.getColumnIndex(COL_15));
        final String doublant = mCursor.getString(mCursor.getColumnIndex(COL_16));


        holder.nom_pre.setText(nompclax);
        // The empty-string concatenation shows a null matricule as "null" instead of throwing.
        holder.matric.setText(""+matricule);

        // The sex value picks the icon and the feminine or masculine form of "born". A value other
        // than "F" or "M" sets neither, so the recycled holder keeps its previous icon and text.
        if(sexe.equals("F"))
        {
            holder.info.setImageResource(R.drawable.ic_pclax_clik_fil);
            holder.date_lieu.setText("Née le "+ dateNaissance + " à " + lieuNaissance);

        }

        else if(sexe.equals("M"))
        {
            holder.info.setImageResource(R.drawable.ic_pclax_clik_gar);
            holder.date_lieu.setText("Né le "+ dateNaissance + " à " + lieuNaissance);
        }

        // A recycled holder may still have a Picasso load pending for its previous pupil.
        // Cancelling it and resetting to the logo stops that photo from landing on this row.
        Picasso.with(mContext).cancelRequest(holder.photoc);
        holder.photoc.setImageResource(R.drawable.logopluton);

        final File file1 = new File(dossierPclax, photo);

        if (file1.exists()) {

            Picasso.with(mContext).load(file1).into(holder.photoc);

        }

        dialog = new Dialog(mContext);

        dialog.setContentView(R.layout.dialoginfo);

        // The ID as text, passed as the "Identif" extra to every activity and parsed back to int
        // by Supprimer.
        final String did = String.valueOf(id);

        holder.info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final ImageView dialPhoto = (ImageView) dialog.findViewById(R.id.dial_photo);
                TextView dialName = (TextView) dialog.findViewById(R.id.tex_dialog_nom);


                LinearLayout infGene = (LinearLayout) dialog.findViewById(R.id.cont_infgene);
                LinearLayout rendement = (LinearLayout) dialog.findViewById(R.id.cont_rendement);
                LinearLayout modix = (LinearLayout) dialog.findViewById(R.id.cont_modix);
                ImageView accInformation = (ImageView) dialog.findViewById(R.id.acc_information);
                ImageView accRendement = (ImageView) dialog.findViewById(R.id.acc_rendement);
                ImageView accModification = (ImageView) dialog.findViewById(R.id.acc_modification);
                ImageView accSupprimer = (ImageView) dialog.findViewById(R.id.acc_supprimerx);
                final RelativeLayout couverture = (RelativeLayout) dialog.findViewById(R.id.couverture_dial);

                // Picasso fills dialPhoto asynchronously; the callback copies the loaded photo
                // into the header background once it is ready.
                if (file1.exists()) {

                    Picasso.with(mContext).load(file1).placeholder(R.drawable.logopluton).into(dialPhoto, new Callback() {
                        @Override
                        public void onSuccess() {
                            couverture.setBackground(dialPhoto.getDrawable());
                        }

                        @Override
                        public void onError() {
                        }
                    });

                }
                else
                {
                    dialPhoto.setImageResource(R.drawable.logopluton);
                }

                // Runs before an asynchronous load completes, so the background first gets
                // whatever dialPhoto holds then, the placeholder or fallback logo, and the
                // callback replaces it later. The photo view is then hidden and serves only as the
                // source of the background.
                couverture.setBackground(dialPhoto.getDrawable());
                dialPhoto.setVisibility(View.INVISIBLE);
                dialName.setText(""+nompclax);

                accInformation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Intent intent3 = new Intent(mContext,Dossier.class);
                        intent3.putExtra("Identif",did);
                        mContext.startActivity(intent3);
                    }
                });

                accRendement.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent2 = new Intent(mContext,Rendement.class);
                        intent2.putExtra("Identif",did);
                        mContext.startActivity(intent2);
                    }
                });

                accModification.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent1 = new Intent(mContext,Informationx.class);
                        intent1.putExtra("Identif",did);
                        mContext.startActivity(intent1);
                    }
                });

                accSupprimer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // positionx is the position captured when this row was bound; the dialog
                        // closes after the deletion.
                        Supprimer(did, positionx);

                        dialog.dismiss();

                    }
                });

                dialog.show();
            }
        });

    }

    @Override
    public int getItemCount() {
        // The count follows the cursor, so it changes only after a requery or a swapCursor.
        return mCursor.getCount();
    }

    public  static  class MyViewHolder extends RecyclerView.ViewHolder{

        LinearLayout cont_clic;
        TextView nom_pre;
        TextView date_lieu;
        TextView matric;
        ImageView photo;
        ImageView info;
        CircleImageView photoc;

        ImageView acc_information;
        ImageView acc_rendement;
        ImageView acc_modification;

        public MyViewHolder(@NonNull View itemView)
        {
            super(itemView);

            nom_pre = (TextView) itemView.findViewById(R.id.nom_prenom);
            date_lieu = (TextView) itemView.findViewById(R.id.date_nai_lieu);
            matric = (TextView) itemView.findViewById(R.id.matri);
            photo = (ImageView) itemView.findViewById(R.id.photo_afx);
            info = (ImageView) itemView.findViewById(R.id.btn_info_c);
            cont_clic = (LinearLayout) itemView.findViewById(R.id.cont_info_plus);
            photoc = (CircleImageView) itemView.findViewById(R.id.photo_af);

        }
    }

    /**
     * Closes the previous cursor before replacing it, and tells the list to refresh only when the
     * new cursor is not null.
     */
    public void swapCursor(Cursor newCursor) {
        if (mCursor != null) {
            mCursor.close();
        }
        mCursor = newCursor;
        if (newCursor != null) {
            // Notifie l'observateur , ici le RecyclerView, de mettre à jour les données
            this.notifyDataSetChanged();
        }
    }

    /**
     * Deletes the pupil whose ID is given as text, then refreshes the list. ids comes from
     * String.valueOf of the row's int ID, so parseInt gets back a valid number.
     */
    public void Supprimer(String ids, int pos)
    {
        dataElevesPclax = new Data_eleves_pclax(mContext);
        dataElevesPclax.supprim_info_elv(Integer.parseInt(ids));
        removeAt(pos);
        Toast.makeText(mContext, "Elève supprimé(e)!", Toast.LENGTH_SHORT).show();
    }

    /**
     * Reads the rows again from the database and redraws the list from them.
     */
    public void removeAt(int position) {

        // The cursor is re-read first so getCount and the rows already reflect the deletion when
        // the RecyclerView asks for them.
        mCursor.requery();
        notifyItemRemoved(position);
        // The full change notice after the removal notice makes every row rebind, so positions
        // captured by earlier binds, such as the one used for deletion, are refreshed.
        notifyDataSetChanged();

    }

}
