/*
 * Lists six local PDF files, the register plus five evaluation files, and shows them through the
 * pClax_recycle_fich_result adapter. onCreate builds the list from absolute paths under the
 * external storage directory, and onCreateView, called afterwards, hands that list to the adapter
 * in a vertical layout.
 */
package ci.zkjbcorporation.plutonclax;

import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class pClax_frag_fich_regreslt extends Fragment {

    View v;

    private RecyclerView mRecyclerView;
    private List<pClax_refer_fichier> lstFichier;
    private sonorisation sono;

    /**
     * Both folder strings are computed when the fragment object is constructed. Registre.pdf sits
     * in the Pluton Clax root (dossierPclaxr), and the evaluation files sit in its Evaluations
     * subfolder (dossierPclaxf).
     */
    private String dossierPclaxf = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Pluton Clax"+"/Evaluations";
    private String dossierPclaxr = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Pluton Clax";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        v = inflater.inflate(R.layout.pclax_frag_fich_regreslt, container, false);

        // The adapter's third argument, 1, matches the marker noted above the list in onCreate and
        // differs from the storage-based constructor used by the teaching-sheet fragment.
        mRecyclerView = (RecyclerView) v.findViewById(R.id.recycle_fichier_regreslt);

        //creation de lobjet pour le recycle
        pClax_recycle_fich_result myadapter = new pClax_recycle_fich_result(getContext(), lstFichier, 1);
        // Lays the six entries out vertically, one per row.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(myadapter);

        return v;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        sono= new sonorisation(getContext());

        // A new list is built on every onCreate. Every size text is "(Inconnue)", and each path
        // joins a folder and file name, for example dossierPclaxf + "/" + "eva1.pdf" gives
        // ".../Pluton Clax/Evaluations/eva1.pdf".
        lstFichier = new ArrayList<>();

        //fichiers locale: 1
        lstFichier.add(new pClax_refer_fichier("Registre", "Fichier: Registre", "(Inconnue)", dossierPclaxr +"/"+"Registre.pdf","Registre.pdf","Registre", "", "", ""));
        lstFichier.add(new pClax_refer_fichier("Evaluations N°1", "Fichier: évaluations N°1", "(Inconnue)", dossierPclaxf +"/"+"eva1.pdf","eva1.pdf","Evaluations N°1", "", "", ""));
        lstFichier.add(new pClax_refer_fichier("Evaluations N°2", "Fichier: évaluations N°2", "(Inconnue)", dossierPclaxf +"/"+"eva2.pdf","eva2.pdf","Evaluations N°2", "", "", ""));
        lstFichier.add(new pClax_refer_fichier("Evaluations N°3", "Fichier: évaluations N°3", "(Inconnue)", dossierPclaxf +"/"+"eva3.pdf","eva3.pdf","Evaluations N°3", "", "", ""));
        lstFichier.add(new pClax_refer_fichier("Evaluations N°4", "Fichier: évaluations N°4", "(Inconnue)", dossierPclaxf +"/"+"eva4.pdf","eva4.pdf","Evaluations N°4", "", "", ""));

        // MGA uses the Evaluations folder like the evaluation files, not the root folder used for
        // Registre.
        lstFichier.add(new pClax_refer_fichier("MGA", "Fichier: MGA", "(Inconnue)", dossierPclaxf+"/"+"mga.pdf","mga.pdf","MGA", "", "", ""));
    }

    @Override
    public void onResume() {
        // Nothing is reloaded on resume, so the list keeps the six entries built in onCreate.
        super.onResume();
    }
}
