/*
 * Fills a list of files: the row count comes from nombrexx, each row shows the name from
 * donneTelech[position][0], and its icon shows whether the file at direcFichier[position][0]
 * already exists. Tapping the icon opens Pdfviewr with that path, but only when the file is
 * present at tap time. donneTelech and direcFichier must have at least as many rows as nombrexx,
 * or getView throws ArrayIndexOutOfBoundsException.
 */
package ci.zkjbcorporation.plutonclax;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

public class TelecAdapter extends BaseAdapter {
    private Context contexto;
    /**
     * Static, so it is shared by all instances and replaced by each constructor call.
     */
    private static LayoutInflater inflaterxx = null;
    private String[][] donneTelech;
    private String[][] direcFichier;
    private String[] nombrexx;
    private DownloadManager downloadManager;


    /**
     * Row i of donneTelech holds the displayed name at index 0; row i of direcFichier holds the
     * file path at index 0 and a second value at index 1.
     */
    public TelecAdapter(Context contexto, String[][] donneTelech, String[][] direcFichier, String[] nombrexx) {
        this.contexto = contexto;
        this.donneTelech = donneTelech;
        this.direcFichier = direcFichier;
        this.nombrexx = nombrexx;

        inflaterxx = (LayoutInflater)contexto.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        downloadManager = (DownloadManager) this.contexto.getSystemService(Context.
                DOWNLOAD_SERVICE);

    }

    @Override
    public int getCount() {
        return nombrexx.length;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View teleOOO =  convertView;
       DownloadManager downloadManag = downloadManager;

        // A new row view is inflated on every call and convertView is overwritten, so rows are
        // never recycled.
        teleOOO = inflaterxx.inflate(R.layout.clone_telechargement, null);
        CircleImageView dossoer = (CircleImageView)teleOOO.findViewById(R.id.photo_aft);
        TextView nom_fichier = (TextView)teleOOO.findViewById(R.id.nom_prenomtele);

        TextView tv_downloadedSizet = (TextView)teleOOO.findViewById(R.id.downloadedSizet);
        TextView tv_totalSizet =  (TextView)teleOOO.findViewById(R.id.totalSizet);
        TextView tv_percentaget =  (TextView)teleOOO.findViewById(R.id.percentaget);
        ProgressBar downloadProgressBart =  (ProgressBar)teleOOO.findViewById(R.id.downloadProgressBart);


        final String path = direcFichier[position][0];
        // The icon reflects whether the file exists only at the moment the row is bound; a file
        // that appears later shows the download icon until the row is bound again.
        if(new File(path).exists()) {
            dossoer.setImageResource(R.drawable.ic_lecture);
        }
        else {
            dossoer.setImageResource(R.drawable.ic_download);
        }

        String nomFich = donneTelech[position][0];
        String long_fich = direcFichier[position][1];

        dossoer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // The file is checked again when tapped; if it is absent the tap does nothing.
                if(new File(path).exists()){
                    Intent intent = new Intent(contexto, Pdfviewr.class);
                    intent.putExtra("path", path);
                    // Needed because contexto may not be an Activity, and starting an activity
                    // from a non-Activity context requires a new task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    contexto.startActivity(intent);
                }
            }
        });

        nom_fichier.setText(donneTelech[position][0]);


        return teleOOO;
    }
}
