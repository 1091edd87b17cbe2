/*
 * Lists a fixed catalogue of 64 teaching sheets, grouped by level, and hands it to the
 * pClax_recycle_fichier_peda adapter along with Firebase Storage objects and a progress dialog.
 * The fragment lifecycle runs onCreate before onCreateView. onCreate builds the list, gets the
 * storage instance and its root reference, and creates the dialog. onCreateView then reads those
 * fields to build the adapter. Each entry carries a relative path under Fichiers/FichesPeda/
 * rather than an absolute device path.
 */
package ci.zkjbcorporation.plutonclax;

import android.app.ProgressDialog;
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
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Android recreates fragments through a public no-argument constructor. This class relies on the
 * implicit one, so adding a constructor that takes arguments would also require an explicit
 * no-argument one.
 */
public class pClax_frag_fich_pedag extends Fragment {

    private TextView nom_fichier, taille_fichier, classe_fichier;
    private CircleImageView imageView;
    private ImageView btn_lire_fichier, btn_teldown_fichier, btn_partage_fichier;

    /**
     * Holds the root view inflated in onCreateView, and the same view is returned from that
     * method.
     */
    View v;

    private RecyclerView mRecyclerView;
    /**
     * Null until onCreate runs. onCreateView passes it straight to the adapter, so calling
     * onCreateView first would give the adapter a null list.
     */
    private List<pClax_refer_fichier> lstFichier;
    private sonorisation sono;

    private String dossierPclax = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Pluton Clax" +"/Fiches";

    StorageReference downloRefw;
    /**
     * Created once per fragment instance in onCreate with the fragment's context and handed to the
     * adapter in onCreateView.
     */
    ProgressDialog progressDialog_down;
    /**
     * Filled in onCreate from FirebaseStorage.getInstance(), which returns the default app's
     * storage object.
     */
    private FirebaseStorage firebaseStorage_zw;
    /**
     * Root reference of the storage bucket, obtained from firebaseStorage_zw in onCreate. Child
     * paths such as the Fichiers/FichesPeda/... strings below are relative to such a root.
     */
    private StorageReference storageReference_zw;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Passing false leaves attaching the view to the fragment manager. Passing true would
        // attach it to the container here as well.
        v = inflater.inflate(R.layout.pclax_frag_fich_pedag, container, false);
        mRecyclerView = (RecyclerView) v.findViewById(R.id.recycle_fichier_peda);

        // The argument order must match the adapter's constructor: context, entry list, storage
        // instance, root reference, then downloRefw and the dialog. Every value except downloRefw
        // was set in onCreate.
        pClax_recycle_fichier_peda myadapter = new pClax_recycle_fichier_peda(getContext(), lstFichier, firebaseStorage_zw, storageReference_zw,downloRefw,progressDialog_down);
        // A LinearLayoutManager with default settings lays the items out vertically, one per row.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(myadapter);

        return v;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The superclass call must come first so the fragment's restored state is set up before
        // the fields below are filled.
        super.onCreate(savedInstanceState);

        sono = new sonorisation(getContext());

        // A fresh list is created on every onCreate, so a recreated fragment starts again from the
        // same 64 entries instead of appending to an earlier list.
        lstFichier = new ArrayList<>();
        // Each entry receives nine strings: title, level label, size text, storage path, bare file
        // name, the title again and three empty strings. Example: "Fichiers/FichesPeda/" +
        // "lecture_cp1.pdf" gives the path "Fichiers/FichesPeda/lecture_cp1.pdf", and the fifth
        // argument repeats "lecture_cp1.pdf". When adding an entry, keep the path's last segment
        // equal to the fifth argument.
        lstFichier.add(new pClax_refer_fichier("Lecture CP1", "Niveau: CP1", "6.17Mo", "Fichiers/FichesPeda/"+"lecture_cp1.pdf","lecture_cp1.pdf","Lecture CP1","", "", ""));
        lstFichier.add(new pClax_refer_fichier("Langage CP1", "Niveau: CP1", "4.6Mo", "Fichiers/FichesPeda/"+"lang_cp1.pdf","lang_cp1.pdf","Langage CP1", "", "", ""));
        lstFichier.add(new pClax_refer_fichier("Mathématiques CP1", "Niveau: CP1", "1.73MB", "Fichiers/FichesPeda/"+"math_cp1.pdf","math_cp1.pdf","Mathématiques CP1", "", "", ""));
        lstFichier.add(new pClax_refer_fichier("Edhc CP1", "Niveau: CP1", "0.9Mo", "Fichiers/FichesPeda/"+"edhc_cp1.pdf","edhc_cp1.pdf","Edhc CP1", "", "", ""));

        // The CP2 block repeats the four CP1 subjects in the same order, with the same size texts
        // and _cp2 file names.
        lstFichier.add(new pClax_refer_fichier("Lecture CP2", "Niveau: CP2", "6.17Mo", "Fichiers/FichesPeda/"+"lecture_cp2.pdf","lecture_cp2.pdf","Lecture CP2","", "", ""));
        lstFichier.add(new pClax_refer_fichier("Langage CP2", "Niveau: Cp2", "4.6Mo", "Fichiers/FichesPeda/"+"lang_cp2.pdf","lang_cp2.pdf","Langage CP2", "", "", ""));
        lstFichier.add(new pClax_refer_fichier("Mathématiques CP2", "Niveau: Cp2", "1.73MB", "Fichiers/FichesPeda/"+"math_cp2.pdf","math_cp2.pdf","Mathématiques CP2", "", "", ""));
        lstFichier.add(new pClax_refer_fichier("Edhc CP2", "Niveau: CP2", "0.9Mo", "Fichiers/FichesPeda/"+"edhc_cp2.pdf","edhc_cp2.pdf","Edhc CP2", "", "", ""));

        // From CE1 on, each level has 14 subjects in the same order, from Aec to Science. Apart
        // from Aec CE1 at 1.2Mo, these entries carry the size text "--.--Mo" instead of a figure.
        lstFichier.add(new pClax_refer_fichier("Aec CE1", "Niveau: CE1", "1.2Mo", "Fichiers/FichesPeda/"+"aec_ce1.pdf","aec_ce1.pdf","Aec CE1", "", "", ""));
        lstFichier.add(new pClax_refer_fichier("Ecriture CE1", "Niveau: CE1", "--.--Mo", "Fichiers/FichesPeda/"+"ecriture_ce1.pdf","ecriture_ce1.pdf","Ecriture CE1", "", "", ""));
        lstFichier.add(new pClax_refer_fichier("Edhc CE1", "Niveau: CE1", "--.--Mo", "Fichiers/FichesPeda/"+"edhc_ce1.pdf","edhc_ce1.pdf","Edhc CE1", "", "", ""));
        lstFichier.add(new pClax_refer_fichier("Eps CE1", "Niveau: CE1", "--.--Mo", "Fichiers/FichesPeda/"+"eps_ce1.pdf","eps_ce1.pdf","Eps CE1", "", "", ""));
        lstFichier.add(new pClax_refer_fichier("Exploitation de texte 1 CE1", "Niveau: CE1", "--.--Mo", "Fichiers/FichesPeda/"+"exploi_texte_1_ce1.pdf","exploi_texte_1_ce1.pdf","Exploitation de texte 1 CE1", "", "", ""));
        lstFichier.add(new pClax_refer_fichier("Exploitation de texte 2 CE1", "Niveau: CE1", "--.--Mo", "Fichiers/FichesPeda/"+"exploi_texte_2_ce1.pdf","exploi_texte_2_ce1.pdf","Exploitation de texte 2 CE1", "", "", ""));
        lstFichier.add(new pClax_refer_fichier("Expression écrite CE1", "Niveau: CE1", "--.--Mo", "Fichiers/FichesPeda/"+"exp_ecrite_ce1.pdf","exp_ecrite_ce1.pdf","Expression écrite CE1", "", "", ""));
        lstFichier.add(new pClax_refer_fichier("Expression orale CE1", "Niveau: CE1", "--.--Mo", "Fichiers/FichesPeda/"+"exp_orale_ce1.pdf","exp_orale_ce1.pdf","Expression orale CE1", "", "", ""));
        lstFichier.add(new pClax_refer_fichier("Géographie CE1", "Niveau: CE1", "--.--Mo", "Fichiers/FichesPeda/"+"geographie_ce1.pdf","geographie_ce1.pdf","Géographie CE1", "", "", ""));
        lstFichier.add(new pClax_refer_fichier("Histoire CE1", "Niveau: CE1", "--.--Mo", "Fichiers/FichesPeda/"+"histoire_ce1.pdf","histoire_ce1.pdf","Histoire CE1", "", "", ""));
        lstFichier.add(new pClax_refer_fichier("Lecture CE1", "Niveau: CE1", "--.--Mo", "Fichiers/FichesPeda/"+"lecture_ce1.pdf","lecture_ce1.pdf","Lecture CE1", "", "", ""));
        lstFichier.add(new pClax_refer_fichier("Mathématiques", "Niveau: CE1", "--.--Mo", "Fichiers/FichesPeda/"+"math_ce1.pdf","math_ce1.pdf","Mathématiques CE1", "", "", ""));
        lstFichier.add(new pClax_refer_fichier("Poesie CE1", "Niveau: CE1", "--.--Mo", "Fichiers/FichesPeda/"+"poesie_ce1.pdf","poesie_ce1.pdf","Poesie CE1", "", "", ""));
        lstFichier.add(new pClax_refer_fichier("Science CE1", "Niveau: CE1", "--.--Mo", "Fichiers/FichesPeda/"+"science_ce1.pdf","science_ce1.pdf","Science CE1", "", "", ""));

        // The CE2 block mirrors the CE1 block entry for entry, with _ce2 file names.
        lstFichier.add(new pClax_refer_fichier("Aec CE2", "Niveau: CE2", "--.--Mo", "Fichiers/FichesPeda/"+"aec_ce2.pdf","aec_ce2.pdf","Aec CE2", "", "", ""));
        lstFichier.add(new pClax_refer_fichier("Ecriture CE2", "Niveau: CE2", "--.--Mo", "Fichiers/FichesPeda/"+"ecriture_ce2.pdf","ecriture_ce2.pdf","Ecriture CE2", "", "", ""));
        lstFichier.add(new pClax_refer_fichier("Edhc CE2", "Niveau: CE2", "--.--Mo", "Fichiers/FichesPeda/"+"edhc_ce2.pdf","edhc_ce2.pdf","Edhc CE2", "", "", ""));
        lstFichier.add(new pClax_refer_fichier("Eps CE2", "Niveau: CE2", "--.--Mo", "Fichiers/FichesPeda/"+"eps_ce2.pdf","eps_ce2.pdf","Eps CE2", "", "", ""));
        lstFichier.add(new pClax_refer_fichier("Exploitation de texte 1 CE2", "Niveau: CE2", "--.--Mo", "Fichiers/FichesPeda/"+"exploi_texte_1_ce2.pdf","exploi_texte_1_ce2.pdf","Exploitation de texte 1 CE2", "", "", ""));
        lstFichier.add(new pClax_refer_fichier("Exploitation de texte 2 CE2", "Niveau: CE2", "--.--Mo", "Fichiers/FichesPeda/"+"exploi_texte_2_ce2.pdf","exploi_texte_2_ce2.pdf","Exploitation de texte 2 CE2", "", "", ""));
        lstFichier.add(new pClax_refer_fichier("Expression écrite CE2", "Niveau: CE2", "--.--Mo", "Fichiers/FichesPeda/"+"exp_ecrite_ce2.pdf","exp_ecrite_ce2.pdf","Expression écrite CE2", "", "", ""));
        lstFichier.add(new pClax_refer_fichier("Expression orale CE2", "Niveau: CE2", "--.--Mo", "Fichiers/FichesPeda/"+"exp_orale_ce2.pdf","exp_orale_ce2.pdf","Expression orale CE2", "", "", ""));
        lstFichier.add(new pClax_refer_fichier("Géographie CE2", "Niveau: CE2", "--.--Mo", "Fichiers/FichesPeda/"+"geographie_ce2.pdf","geographie_ce2.pdf","Géographie CE2", "", "", ""));
        lstFichier.add(new pClax_refer_fichier("Histoire CE2", "Niveau: CE2", "--.--Mo", "Fichiers/FichesPeda/"+"histoire_ce2.pdf","histoire_ce2.pdf","Histoire CE2", "", "", ""));
        lstFichier.add(new pClax_refer_fichier("Lecture CE2", "Niveau: CE2", "--.--Mo", "Fichiers/FichesPeda/"+"lecture_ce2.pdf","lecture_ce2.pdf","Lecture CE2", "", "", ""));
        lstFichier.add(new pClax_refer_fichier("Mathématiques CE2", "Niveau: CE2", "--.--Mo", "Fichiers/FichesPeda/"+"math_ce2.pdf","math_ce2.pdf","Mathématiques CE2", "", "", ""));
        lstFichier.add(new pClax_refer_fichier("Poesie CE2", "Niveau: CE2", "--.--Mo", "Fichiers/FichesPeda/"+"poesie_ce2.pdf","poesie_ce2.pdf","Poesie CE2", "", "", ""));
        lstFichier.add(new pClax_refer_fichier("Science CE2", "Niveau: CE2", "--.--Mo", "Fichiers/FichesPeda/"+"science_ce2.pdf","science_ce2.pdf","Science CE2", "", "", ""));

        // The CM1 block follows the same 14-subject pattern, with _cm1 file names.
        lstFichier.add(new pClax_refer_fichier("Aec CM1", "Niveau: CM1", "--.--Mo", "Fichiers/FichesPeda/"+"aec_cm1.pdf","aec_cm1.pdf","Aec CM1", "", "", ""));
        lstFichier.add(new pClax_refer_fichier("Ecriture CM1", "Niveau: CM1", "--.--Mo", "Fichiers/FichesPeda/"+"ecriture_cm1.pdf","ecriture_cm1.pdf","Ecriture CM1", "", "", ""));
        lstFichier.add(new pClax_refer_fichier("Edhc CM1", "Niveau: CM1", "--.--Mo", "Fichiers/FichesPeda/"+"edhc_cm1.pdf","edhc_cm1.pdf","Edhc CM1", "", "", ""));
        lstFichier.add(new pClax_refer_fichier("Eps CM1", "Niveau: CM1", "--.--Mo", "Fichiers/FichesPeda/"+"eps_cm1.pdf","eps_cm1.pdf","Eps CM1", "", "", ""));
        lstFichier.add(new pClax_refer_fichier("Exploitation de texte 1 CM1", "Niveau: CM1", "--.--Mo", "Fichiers/FichesPeda/"+"exploi_texte_1_cm1.pdf","exploi_texte_1_cm1.pdf","Exploitation de texte 1 CM1", "", "", ""));
        lstFichier.add(new pClax_refer_fichier("Exploitation de texte 2 CM1", "Niveau: CM1", "--.--Mo", "Fichiers/FichesPeda/"+"exploi_texte_2_cm1.pdf","exploi_texte_2_cm1.pdf","Exploitation de texte 2 CM1", "", "", ""));
        lstFichier.add(new pClax_refer_fichier("Expression écrite CM1", "Niveau: CM1", "--.--Mo", "Fichiers/FichesPeda/"+"exp_ecrite_cm1.pdf","exp_ecrite_cm1.pdf","Expression écrite CM1", "", "", ""));
        lstFichier.add(new pClax_refer_fichier("Expression orale CM1", "Niveau: CM1", "--.--Mo", "Fichiers/FichesPeda/"+"exp_orale_cm1.pdf","exp_orale_cm1.pdf","Expression orale CM1", "", "", ""));
        lstFichier.add(new pClax_refer_fichier("Géographie CM1", "Niveau: CM1", "--.--Mo", "Fichiers/FichesPeda/"+"geographie_cm1.pdf","geographie_cm1.pdf","Géographie CM1", "", "", ""));
        lstFichier.add(new pClax_refer_fichier("Histoire CM1", "Niveau: CM1", "--.--Mo", "Fichiers/FichesPeda/"+"histoire_cm1.pdf","histoire_cm1.pdf","Histoire CM1", "", "", ""));
        lstFichier.add(new pClax_refer_fichier("Lecture CM1", "Niveau: CM1", "--.--Mo", "Fichiers/FichesPeda/"+"lecture_cm1.pdf","lecture_cm1.pdf","Lecture CM1", "", "", ""));
        lstFichier.add(new pClax_refer_fichier("Mathématiques CM1", "Niveau: CM1", "--.--Mo", "Fichiers/FichesPeda/"+"math_cm1.pdf","math_cm1.pdf","Mathématiques CM1", "", "", ""));
        lstFichier.add(new pClax_refer_fichier("Poesie CM1", "Niveau: CM1", "--.--Mo", "Fichiers/FichesPeda/"+"poesie_cm1.pdf","poesie_cm1.pdf","Poesie CM1", "", "", ""));
        lstFichier.add(new pClax_refer_fichier("Science CM1", "Niveau: CM1", "--.--Mo", "Fichiers/FichesPeda/"+"science_cm1.pdf","science_cm1.pdf","Science CM1", "", "", ""));

        // The CM2 block is the last one. The list therefore ends with 4 + 4 + 14 × 4 = 64 entries.
        lstFichier.add(new pClax_refer_fichier("Aec CM2", "Niveau: CM2", "--.--Mo", "Fichiers/FichesPeda/"+"aec_cm2.pdf","aec_cm2.pdf","Aec CM2", "", "", ""));
        lstFichier.add(new pClax_refer_fichier("Ecriture CM2", "Niveau: CM2", "--.--Mo", "Fichiers/FichesPeda/"+"ecriture_cm2.pdf","ecriture_cm2.pdf","Ecriture CM2", "", "", ""));
        lstFichier.add(new pClax_refer_fichier("Edhc CM2", "Niveau: CM2", "--.--Mo", "Fichiers/FichesPeda/"+"edhc_cm2.pdf","edhc_cm2.pdf","Edhc CM2", "", "", ""));
        lstFichier.add(new pClax_refer_fichier("Eps CM2", "Niveau: CM2", "--.--Mo", "Fichiers/FichesPeda/"+"eps_cm2.pdf","eps_cm2.pdf","Eps CM2", "", "", ""));
        lstFichier.add(new pClax_refer_fichier("Exploitation de texte 1 CM2", "Niveau: CM2", "--.--Mo", "Fichiers/FichesPeda/"+"exploi_texte_1_cm2.pdf","exploi_texte_1_cm2.pdf","Exploitation de texte 1 CM2", "", "", ""));
        lstFichier.add(new pClax_refer_fichier("Exploitation de texte 2 CM2", "Niveau: CM2", "--.--Mo", "Fichiers/FichesPeda/"+"exploi_texte_2_cm2.pdf","exploi_texte_2_cm2.pdf","Exploitation de texte 2 CM2", "", "", ""));
        lstFichier.add(new pClax_refer_fichier("Expression écrite CM2", "Niveau: CM2", "--.--Mo", "Fichiers/FichesPeda/"+"exp_ecrite_cm2.pdf","exp_ecrite_cm2.pdf","Expression écrite CM2", "", "", ""));
        lstFichier.add(new pClax_refer_fichier("Expression orale CM2", "Niveau: CM2", "--.--Mo", "Fichiers/FichesPeda/"+"exp_orale_cm2.pdf","exp_orale_cm2.pdf","Expression orale CM2", "", "", ""));
        lstFichier.add(new pClax_refer_fichier("Géographie CM2", "Niveau: CM2", "--.--Mo", "Fichiers/FichesPeda/"+"geographie_cm2.pdf","geographie_cm2.pdf","Géographie CM2", "", "", ""));
        lstFichier.add(new pClax_refer_fichier("Histoire CM2", "Niveau: CM2", "--.--Mo", "Fichiers/FichesPeda/"+"histoire_cm2.pdf","histoire_cm2.pdf","Histoire CM2", "", "", ""));
        lstFichier.add(new pClax_refer_fichier("Lecture CM2", "Niveau: CM2", "--.--Mo", "Fichiers/FichesPeda/"+"lecture_cm2.pdf","lecture_cm2.pdf","Lecture CM2", "", "", ""));
        lstFichier.add(new pClax_refer_fichier("Mathématiques CM2", "Niveau: CM2", "--.--Mo", "Fichiers/FichesPeda/"+"math_cm2.pdf","math_cm2.pdf","Mathématiques CM2", "", "", ""));
        lstFichier.add(new pClax_refer_fichier("Poesie CM2", "Niveau: CM2", "--.--Mo", "Fichiers/FichesPeda/"+"poesie_cm2.pdf","poesie_cm2.pdf","Poesie CM2", "", "", ""));
        lstFichier.add(new pClax_refer_fichier("Science CM2", "Niveau: CM2", "--.--Mo", "Fichiers/FichesPeda/"+"science_cm2.pdf","science_cm2.pdf","Science CM2", "", "", ""));

        // recupération de l'objet Firebase storage Cloud pour la récupération des fichiers WEB
        firebaseStorage_zw = FirebaseStorage.getInstance();
        // creation de la reference de l'objet au Cloud firebase
        storageReference_zw = firebaseStorage_zw.getReference();
        //initialisation de la ProgressDialog
        progressDialog_down = new ProgressDialog(getContext());
    }

    /**
     * Only defers to the superclass. The list is not rebuilt on resume, so the adapter keeps
     * showing the entries built in onCreate.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
