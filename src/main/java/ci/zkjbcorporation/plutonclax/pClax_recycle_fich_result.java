/*
 * Lists evaluation files, one row per pClax_refer_fichier entry, whose lien value is taken as a
 * full local path. Binding checks whether that path exists on the device. If it does, the row
 * offers read and share buttons with the present-file icon; if not, all three action buttons are
 * hidden and the absent-file icon is shown. The read and share clicks hand the bound File or path
 * to lireFichier and partageFichier. Both check the file again before starting another activity,
 * because it can disappear between binding and the click.
 */
package ci.zkjbcorporation.plutonclax;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.List;

public class pClax_recycle_fich_result extends RecyclerView.Adapter<pClax_recycle_fich_result.MyViewHolder> {


    private  String dossierPclax = Environment.getExternalStorageDirectory().getAbsolutePath()+"/Pluton Clax/Evaluations";

    /**
     * Used to inflate rows, start activities and show toasts, so it must outlive the adapter's
     * use.
     */
    Context mContext;
    /**
     * Rows in display order; getItemCount returns its size, so it must not be null.
     */
    List<pClax_refer_fichier> mData;
    int posss;

    public pClax_recycle_fich_result(Context mContext, List<pClax_refer_fichier> mData, int posss) {
        this.mContext = mContext;
        this.mData = mData;
        this.posss = posss;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v;
        // Rows share the pclax_item_down layout with the pedagogical file list, so MyViewHolder
        // looks up the same view ids there.
        v = LayoutInflater.from(mContext).inflate(R.layout.pclax_item_down,parent,false);

        return new MyViewHolder(v);

    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {


        final String titre_fichier = mData.get(position).getTitre_fichier();
        final String classe_fichier = mData.get(position).getClasse_fichier();
        final String taille_fichier = mData.get(position).getTaille_fichier();

        // Unlike the pedagogical list, the lien value is used as the complete file path; no folder
        // is put in front of it.
        final String dossier_f = mData.get(position).getLien_fichier();

        final String nom_fx = mData.get(position).getInfox1_fichier();
        final String nom_fileId = mData.get(position).getInfox2_fichier();
        final String motdepasse_res = mData.get(position).getInfox3_fichier();

        holder.nom_fichier.setText(titre_fichier);
        holder.classe_fichier.setText(classe_fichier);
        holder.taille_fichier.setText(taille_fichier);

        final File filex = new File(dossier_f);

            // Both branches set the visibility of all three buttons because a recycled holder
            // keeps whatever the previous row left; leaving one out would show another row's
            // buttons.
            if (filex.exists()) {
                holder.btn_teldown_fichier.setVisibility(View.GONE);
                holder.btn_lire_fichier.setVisibility(View.VISIBLE);
                holder.btn_partage_fichier.setVisibility(View.VISIBLE);
                holder.imageView.setImageResource(R.drawable.ic_pclax_fich_pre);
            }

            else {
                holder.btn_teldown_fichier.setVisibility(View.GONE);
                holder.btn_lire_fichier.setVisibility(View.GONE);
                holder.btn_partage_fichier.setVisibility(View.GONE);

                holder.imageView.setImageResource(R.drawable.ic_pclax_fich_abs);

                holder.btn_teldown_fichier.setImageResource(R.drawable.ic_pclax_down);

            }




        final CircleImageView afxx = holder.imageView;
        final ImageView teldown = holder.btn_teldown_fichier;
        final ImageView lire = holder.btn_lire_fichier;
        final ImageView partage = holder.btn_partage_fichier;

        holder.btn_lire_fichier.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Passes the File built at bind time; lireFichier checks existence again at click
                // time.
                lireFichier(filex);
            }
        });

        holder.btn_partage_fichier.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                partageFichier(dossier_f);

            }
        });

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public  static  class MyViewHolder extends RecyclerView.ViewHolder{
        private CircleImageView imageView;
        private TextView nom_fichier;
        private TextView classe_fichier;
        private TextView taille_fichier;
        private ImageView btn_teldown_fichier;
        private ImageView btn_partage_fichier;
        private ImageView btn_lire_fichier;

        public MyViewHolder(@NonNull View itemView)
        {
            super(itemView);

            // Each id must exist in pclax_item_down; findViewById returns null for a missing id,
            // and the setText calls in onBindViewHolder would then throw.
            imageView = (CircleImageView) itemView.findViewById(R.id.photo_afichier);
            nom_fichier = (TextView) itemView.findViewById(R.id.nom_fichier);
            classe_fichier = (TextView) itemView.findViewById(R.id.reference_fichier);
            taille_fichier = (TextView) itemView.findViewById(R.id.taille_fichier);
            btn_teldown_fichier = (ImageView) itemView.findViewById(R.id.btn_teldown_fichier);
            btn_partage_fichier = (ImageView) itemView.findViewById(R.id.btn_partage_fichier);
            btn_lire_fichier = (ImageView) itemView.findViewById(R.id.btn_lire_fichier);


        }
    }

    /**
     * Opens the PDF viewer with the file's absolute path as the "path" extra, or shows a toast
     * when the file is gone at click time. FLAG_ACTIVITY_NEW_TASK lets startActivity work when
     * mContext is not an Activity.
     */
    public void lireFichier( File filex)
    {

                if (filex.exists()) {
                    Intent intent1 = new Intent(mContext, Pdfviewr.class);
                    intent1.putExtra("path", filex.getAbsolutePath());
                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent1);
                }
                else {
                    Toast.makeText(mContext, "Fichier inexistant!!!", Toast.LENGTH_LONG).show();
            }
    }

    /**
     * Sends the file through the system chooser with a PDF type; the stream URI is the app's
     * FileProvider URI for the file, readable by the receiving app.
     */
    public void partageFichier(String dossier_f)
    {
        File fpart = new File(dossier_f);
        if (fpart.exists()) {
            // The authority must match the one declared for the FileProvider in the manifest, and
            // the file must lie under one of its configured paths, or getUriForFile throws
            // IllegalArgumentException.
            Uri fpuri = FileProvider.getUriForFile(mContext, "ci.zkjbcorporation.plutonclax.fileprovider", fpart);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("application/pdf");
            intent.putExtra(Intent.EXTRA_STREAM,fpuri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The chooser makes the system show the app picker every time instead of going
            // straight to a default app.
            mContext.startActivity(Intent.createChooser(intent,"partager"));
        }
        else {
            Toast.makeText(mContext, "Fichier inexistant!!!", Toast.LENGTH_LONG).show();
        }
    }

}
