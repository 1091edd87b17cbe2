/*
 * Lists pedagogical files that can be downloaded from Firebase Storage into a local Fiches folder,
 * then read or shared. Each row's local path is the Fiches folder plus the entry's first info
 * value. Binding shows the download button when that file is missing, and the read and share
 * buttons when it exists. Tapping download calls telechargerFichier, which fetches the storage
 * object named by the entry's lien value into that path. It drives the shared progress dialog and
 * switches the row's buttons on success. The caller supplies the storage references and the
 * dialog, and every row shares them.
 */
package ci.zkjbcorporation.plutonclax;

import android.app.ProgressDialog;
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

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.OnProgressListener;
import com.google.firebase.storage.StorageReference;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.List;

public class pClax_recycle_fichier_peda extends RecyclerView.Adapter<pClax_recycle_fichier_peda.MyViewHolder> {

    private FirebaseStorage firebaseStorage_z;
    /**
     * Root reference; each download resolves the entry's lien value as a child of it.
     */
    private StorageReference storageReference_z;
    /**
     * Reassigned at the start of every download to the child being fetched, so the constructor's
     * value is replaced before it is used.
     */
    private StorageReference downloRef;
    /**
     * One dialog for all rows: each download reconfigures and shows it, and success or failure
     * dismisses it.
     */
    ProgressDialog progressDialog_down;

    /**
     * Downloads are written here, and binding tests for files here, so both sides agree on where a
     * file counts as present.
     */
    private  String dossierPclax = Environment.getExternalStorageDirectory().getAbsolutePath()+"/Pluton Clax/Fiches";

    Context mContext;
    List<pClax_refer_fichier> mData;

    public pClax_recycle_fichier_peda(Context mContext, List<pClax_refer_fichier> mData, FirebaseStorage firebaseStorage_z,StorageReference storageReference_z, StorageReference downloRef, ProgressDialog progressDialog_down) {
        this.mContext = mContext;
        this.mData = mData;
        this.firebaseStorage_z = firebaseStorage_z;
        this.storageReference_z = storageReference_z;
        this.downloRef = downloRef;
        this.progressDialog_down = progressDialog_down;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v;
        v = LayoutInflater.from(mContext).inflate(R.layout.pclax_item_down,parent,false);

        return new MyViewHolder(v);

    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {


        final String titre_fichier = mData.get(position).getTitre_fichier();
        final String classe_fichier = mData.get(position).getClasse_fichier();
        final String taille_fichier = mData.get(position).getTaille_fichier();
        final String lien_fx = mData.get(position).getLien_fichier();
        final String infox1_fichier = mData.get(position).getInfox1_fichier();
        final String nom_fx = mData.get(position).getInfox2_fichier();
        final String motdepasse_res = mData.get(position).getInfox3_fichier();

        holder.nom_fichier.setText(titre_fichier);
        holder.classe_fichier.setText(classe_fichier);
        holder.taille_fichier.setText(taille_fichier);

        // The first info value is the file name inside the Fiches folder; a value of fiche1.pdf
        // gives .../Pluton Clax/Fiches/fiche1.pdf.
        final File filex = new File(dossierPclax, infox1_fichier);


            // Both branches set all three buttons because holders are recycled and would otherwise
            // keep the previous row's state.
            if (filex.exists()) {

                holder.btn_teldown_fichier.setVisibility(View.GONE);
                holder.btn_lire_fichier.setVisibility(View.VISIBLE);
                holder.btn_partage_fichier.setVisibility(View.VISIBLE);

                holder.imageView.setImageResource(R.drawable.ic_pclax_pedagdow);
            }

            else {

                holder.btn_teldown_fichier.setVisibility(View.VISIBLE);
                holder.btn_lire_fichier.setVisibility(View.GONE);
                holder.btn_partage_fichier.setVisibility(View.GONE);

                holder.imageView.setImageResource(R.drawable.ic_pclax_pedag);

                holder.btn_teldown_fichier.setImageResource(R.drawable.ic_pclax_down);

            }

        // The same path as filex in string form, used by the share handler, the download target
        // and the holder tag.
        final String dossier_f = dossierPclax + "/" + infox1_fichier;
        // The tag records which file this holder shows now. A download that finishes after the
        // holder was rebound to another row can then see that it no longer owns these views.
        holder.btn_teldown_fichier.setTag(dossier_f);

        final CircleImageView afxx = holder.imageView;
        final ImageView telg = holder.btn_teldown_fichier;
        final ImageView lirex = holder.btn_lire_fichier;
        final ImageView partagx = holder.btn_partage_fichier;


        holder.btn_lire_fichier.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                lireFichier(filex);
            }
        });

        holder.btn_partage_fichier.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                partageFichier(dossier_f);
            }
        });

        holder.btn_teldown_fichier.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The row's views are passed directly so the asynchronous download callback can
                // update them without holding the holder.
                telechargerFichier(nom_fx, dossier_f, lien_fx, afxx, telg, lirex, partagx);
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
     * Opens the PDF viewer with the "path" extra, or shows a toast if the file is gone at click
     * time; FLAG_ACTIVITY_NEW_TASK allows starting from a non-Activity context.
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
     * Shares through the system chooser with a PDF type; the stream URI is the app's FileProvider
     * URI for the file, readable by the receiving app.
     */
    public void partageFichier(String dossier_f)
    {
        File fpart = new File(dossier_f);
        if (fpart.exists()) {
            // The authority must match the FileProvider declared in the manifest, and the file
            // must lie under its configured paths, or getUriForFile throws.
            Uri fpuri = FileProvider.getUriForFile(mContext, "ci.zkjbcorporation.plutonclax.fileprovider", fpart);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("application/pdf");
            intent.putExtra(Intent.EXTRA_STREAM,fpuri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            mContext.startActivity(Intent.createChooser(intent,"partager"));
        }
        else {
            Toast.makeText(mContext, "Fichier inexistant!!!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Starts an asynchronous download and returns at once; the listeners run later for progress,
     * success and failure. The dialog title is the entry's second info value, and the empty-string
     * concatenation turns a null into the text "null" instead of throwing.
     */
    public void telechargerFichier(String nom_fx, final String dossier_f, final String lien_fx, final CircleImageView afx, final ImageView btn_telg, final ImageView btn_lirex, final ImageView btn_partax)
    {
        progressDialog_down.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog_down.setTitle(""+nom_fx);
        progressDialog_down.setMessage("Merci de patienter...");
        progressDialog_down.setCanceledOnTouchOutside(false);
        progressDialog_down.setProgress(0);
        // The same concatenation keeps a null lien value from throwing in child, though it then
        // names an object called "null".
        downloRef = storageReference_z.child(""+lien_fx);
        progressDialog_down.show();
        // The download target is the same path that binding tests with exists(), so the next bind
        // of this row shows it as downloaded.
        downloRef.getFile(new File(dossier_f)).addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
            @Override
            public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {

                progressDialog_down.dismiss();
                Toast.makeText(mContext, "Téléchargement terminé!", Toast.LENGTH_SHORT).show();

                // Updates the views only if the holder still shows this file. A holder rebound to
                // another row keeps its own state, and this row redraws correctly on its next bind
                // because binding checks the disk.
                if (dossier_f.equals(btn_telg.getTag())) {
                    afx.setImageResource(R.drawable.ic_pclax_pedagdow);
                    btn_telg.setVisibility(View.GONE);

                    btn_lirex.setVisibility(View.VISIBLE);
                    btn_partax.setVisibility(View.VISIBLE);
                }

            }
        })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception exception) {
                        // Shows the exception's text and dismisses the dialog; the row keeps its
                        // download button, so the user can try again.
                        Toast.makeText(mContext, "Erreur:"+exception, Toast.LENGTH_SHORT).show();
                        progressDialog_down.dismiss();
                    }
                })

                .addOnProgressListener(new OnProgressListener<FileDownloadTask.TaskSnapshot>() {
                    @Override
                    public void onProgress(FileDownloadTask.TaskSnapshot taskSnapshot) {
                        // Percentage of bytes received. Multiplying by 100L keeps the product in
                        // long so large files cannot overflow int, and integer division truncates:
                        // 1,536 of 4,096 bytes gives 153,600 / 4,096 = 37.
                        int avancement  = (int)(taskSnapshot.getBytesTransferred() * 100L / taskSnapshot.getTotalByteCount());
                        progressDialog_down.setProgress(avancement);
                    }
                });

    }



}
