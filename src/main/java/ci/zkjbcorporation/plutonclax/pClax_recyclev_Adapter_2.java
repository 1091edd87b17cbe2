/*
 * Shows pupil records from a database Cursor as cards in a RecyclerView: name, matricule, a
 * sex-specific icon, a birth line, and a photo that Picasso loads from a fixed folder on external
 * storage. onBindViewHolder moves the shared cursor to each row, fills the card and wires the icon
 * to open a details dialog. The dialog's buttons start the Dossier, Rendement or Informationx
 * activities with the row's ID, or delete the row. Deleting goes through Supprimer, which removes
 * the record with Data_eleves_pclax and then calls removeAt to requery the cursor and refresh the
 * list; swapCursor replaces and closes the cursor the adapter reads.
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

public class pClax_recyclev_Adapter_2 extends RecyclerView.Adapter<pClax_recyclev_Adapter_2.MyViewHolder> {

    /**
     * Column names read from the cursor through getColumnIndex; onBindViewHolder only looks up ID,
     * nomprenoms_eleve, sexe, age, lieu_naissance, date_naissance, photo, matricule and doublant.
     */
    private static final String COL_1 = "ID",
            COL_2="code_iepp",
            COL_3="code_ecole",
            COL_4="classe_classe",
            COL_5="nomprenoms_eleve",
            COL_6="sexe",
            COL_7="age",
            COL_8="lieu_naissance",
            COL_9="date_naissance",
            COL_10="photo",
            COL_11="nom_pere",
            COL_12="nom_mere",
            COL_13="contact",
            COL_14="extrait_naissance",
            COL_15="matricule",
            COL_16="doublant",
            COL_17="nombre_sco_tot",
            COL_18="nombre_sco_clas",
            COL_19="nationalite";

    private  Data_eleves_pclax dataElevesPclax;

        private Picasso picasso;
    /**
     * Folder that the photo column's file names are resolved against; for example a photo value of
     * a.jpg gives the external storage root followed by /Pluton Clax/Photos/a.jpg.
     */
    private String dossierPclax = Environment.getExternalStorageDirectory().getAbsolutePath()+"/Pluton Clax/Photos";


    Context mContext;
    /**
     * One cursor shared by all rows; each bind moves its position, so column reads are only valid
     * right after moveToPosition.
     */
    private Cursor  mCursor;
    /**
     * Holds the dialog most recently created by onBindViewHolder; the click listeners read this
     * field when they are clicked, not when they are bound.
     */
    private Dialog dialog;
            /**
             * Keeps the given cursor as is; the adapter closes it only when swapCursor replaces
             * it.
             */
            public pClax_recyclev_Adapter_2(Context context,Cursor cursor){
                mContext=context;
                mCursor=cursor;

            }
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View viev;
        // Inflated with attachToRoot false because RecyclerView attaches the item view itself.
        viev= LayoutInflater.from(mContext).inflate(R.layout.clone_card,parent,false);
        return new pClax_recyclev_Adapter_2.MyViewHolder(viev);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder mHolder, final int position) {
        String sexe,lieu_naissance,age,date_naissance,photo,matricule,doublant;
        // Moves the shared cursor to this row before any column is read; without this the card
        // would show whichever row the cursor last stood on.
        mCursor.moveToPosition(position);
        final int id=mCursor.getInt(mCursor.getColumnIndex(COL_1));
        final String nompclax=mCursor.getString(mCursor.getColumnIndex(COL_5));
        sexe=mCursor.getString(mCursor.getColumnIndex(COL_6));
        age=mCursor.getString(mCursor.getColumnIndex(COL_7));
        lieu_naissance=mCursor.getString(mCursor.getColumnIndex(COL_8));
        date_naissance=mCursor.getString(mCursor.getColumnIndex(COL_9));
        photo=mCursor.getString(mCursor.getColumnIndex(COL_10));
        matricule=mCursor.getString(mCursor.getColumnIndex(COL_15));
        doublant=mCursor.getString(mCursor.getColumnIndex(COL_16));

        mHolder.nom_pre.setText(nompclax);
        // Concatenating with an empty string turns a null matricule into the text null instead of
        // passing null to setText.
        mHolder.matric.setText(matricule+"");

        // Only F and M are handled, with Née for F and Né for M in the birth line; for any other
        // value the icon and birth line keep what the recycled card showed before.
        if(sexe.equals("F")){
            mHolder.info.setImageResource(R.drawable.ic_pclax_clik_fil);
            mHolder.date_lieu.setText("Née le "+date_naissance+" à "+lieu_naissance);
        }
        else if(sexe.equals("M")){
            mHolder.info.setImageResource(R.drawable.ic_pclax_clik_gar);
            mHolder.date_lieu.setText("Né le "+date_naissance+" à "+lieu_naissance);
        }

        // Cancels any load still pending for this recycled view and resets it to the logo, so a
        // late photo from a previous row cannot land here and rows without a photo file show the
        // logo.
        Picasso.with(mContext).cancelRequest(mHolder.photoc);
        mHolder.photoc.setImageResource(R.drawable.logopluton);


        final File photoFile=new File(dossierPclax, photo);

        // Loads the photo only when the file exists; otherwise the logo set above stays.
        if(photoFile.exists()){
            Picasso.with(mContext)
                    .load(photoFile)
                    .into(mHolder.photoc);
        }
        // Every bind builds a new Dialog with the dialoginfo layout and stores it in the shared
        // field.
        dialog = new Dialog(mContext);
        dialog.setContentView(R.layout.dialoginfo);
        // ID as text, passed as the Identif extra to each activity and parsed back by Supprimer;
        // for example 42 becomes "42" and then 42 again.
        final String did=String.valueOf(id);

        mHolder.info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                final ImageView dial_photo=dialog.findViewById(R.id.dial_photo);
                TextView nom= dialog.findViewById(R.id.tex_dialog_nom);
                LinearLayout info_generale= dialog.findViewById(R.id.cont_infgene);
                LinearLayout rendement = dialog.findViewById(R.id.cont_rendement);
                LinearLayout modi = dialog.findViewById(R.id.cont_modix);

                ImageView acc_info= dialog.findViewById(R.id.acc_information);
                ImageView acc_rendem= dialog.findViewById(R.id.acc_rendement);
                ImageView acc_modi= dialog.findViewById(R.id.acc_modification);
                ImageView acc_supp= dialog.findViewById(R.id.acc_supprimerx);
                final RelativeLayout cover = dialog.findViewById(R.id.couverture_dial);



                // Loads into the hidden dial_photo; the next line runs before an asynchronous load
                // finishes, so onSuccess copies the loaded drawable to the cover once it arrives.
                if(photoFile.exists()){
                    Picasso.with(mContext)
                            .load(photoFile)
                            .into(dial_photo, new Callback() {
                                @Override
                                public void onSuccess() {
                                    cover.setBackground(dial_photo.getDrawable());
                                }

                                @Override
                                public void onError() {
                                }
                            });
                }
                else {
                    dial_photo.setImageResource(R.drawable.logopluton);
                }



                // The photo is shown as the dialog's cover background instead of in its own view
                cover.setBackground(dial_photo.getDrawable());
                // INVISIBLE keeps the view's layout space while the cover shows the image.
                dial_photo.setVisibility(View.INVISIBLE);
                nom.setText(""+nompclax);

                acc_info.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each of the three navigation buttons starts its activity with the same
                        // Identif extra.
                        Intent i=new Intent (mContext,Dossier.class);
                        i.putExtra("Identif",did);
                        mContext.startActivity(i);
                    }
                });

                acc_rendem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i=new Intent (mContext,Rendement.class);
                        i.putExtra("Identif",did);
                        mContext.startActivity(i);
                    }
                });

                acc_modi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i=new Intent (mContext,Informationx.class);
                        i.putExtra("Identif",did);
                        mContext.startActivity(i);
                    }
                });
                acc_supp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the position captured at bind time; removeAt's full refresh rebinds
                        // the rows, so their listeners capture current positions again.
                        Supprimer(did,position);
                        dialog.dismiss();
                    }
                });


                // Shown only after its views and listeners have been set for this row.
                dialog.show();

            }

        });




    }

    @Override
    public int getItemCount() {
        // The row count comes straight from the cursor, so it changes after requery or swapCursor.
        return mCursor.getCount();
    }

    /**
     * Looks up the card's views once per inflated card, so each bind avoids repeated findViewById
     * calls.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView nom_pre,date_lieu,matric;
        ImageView photo,info;
        LinearLayout cont_clic;
        CircleImageView photoc;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            nom_pre=itemView.findViewById(R.id.nom_prenom);
            date_lieu=itemView.findViewById(R.id.date_nai_lieu);
            matric=itemView.findViewById(R.id.matri);
            photo=itemView.findViewById(R.id.photo_afx);
            info=itemView.findViewById(R.id.btn_info_c);
            cont_clic=itemView.findViewById(R.id.cont_info_plus);
            photoc=itemView.findViewById(R.id.photo_af);

        }
    }
    /**
     * Closes the old cursor before replacing it; a null new cursor is stored, but no change is
     * notified.
     */
    public void swapCursor(Cursor newCursor) {
        if (mCursor != null){
            mCursor.close();
        }
        mCursor = newCursor;
        if (newCursor != null) {
            notifyDataSetChanged();
        }
    }

    /**
     * Deletes the record by its numeric ID through a new Data_eleves_pclax, then refreshes the
     * list with removeAt and shows a toast.
     */
    public void Supprimer(String identifiant,int des){
        dataElevesPclax =new Data_eleves_pclax(mContext);
        dataElevesPclax.supprim_info_elv(Integer.parseInt(identifiant));
        removeAt(des);
        Toast.makeText(mContext, "Elève supprimé(e)!", Toast.LENGTH_SHORT).show();
    }

    public void removeAt(int position) {
        // Re-runs the cursor's query so the deleted row drops out, and getItemCount already
        // reflects the removal when the notifications below run.
        mCursor.requery();
        notifyItemRemoved(position);
        // notifyDataSetChanged after the removal rebinds every visible row, which refreshes the
        // positions their listeners captured.
        notifyDataSetChanged();
    }
}
