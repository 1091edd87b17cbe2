/*
 * Provides a registration form that collects one entry's name, given names, birth date, place,
 * sex, repeat status and age, then stores it through Data_eleves_pclax. onCreate builds the data
 * helper and the sound player before onCreateView uses them. onCreateView binds the views, makes
 * each pair of radio buttons exclusive by hand, and wires the submit button to Enregister.
 * Enregister validates the fields in a fixed order, then either reports the first problem with a
 * sound and a toast, or inserts the row and clears the form.
 */
package ci.zkjbcorporation.plutonclax;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.theartofdev.edmodo.cropper.CropImage;

public class pClax_frag_enreg extends Fragment {
    View v;
    private EditText nom_f, prenoms_f, date_f, lieu_f,
            matricule_f, ecolef, classef, contact_f, age_f;

    private TextView soumettre_f, choix_photo_for, choix_photo_for_gal;
    private ImageView photo_for;
    private RadioButton sex_max, sex_fem, redoub_oui, redoub_non;
    /**
     * Created in onCreate and used in onCreateView, Enregister and onResume, so it must exist
     * before the view is built.
     */
    private sonorisation sono;
    /**
     * Set to true just before the insert and back to false right after, inside Enregister.
     */
    boolean enrg;
    private Data_eleves_pclax dataElevesPclax;

    public pClax_frag_enreg() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.pclax_frag_enreg, container, false);
        // This relies on onCreate having already created sono; otherwise the call would fail on
        // null.
        sono.playClickSound();
        nom_f = v.findViewById(R.id.nom_for);
        prenoms_f = v.findViewById(R.id.prenoms_for);
        date_f = v.findViewById(R.id.date_for);
        lieu_f = v.findViewById(R.id.lieu_for);
        matricule_f = v.findViewById(R.id.matricule_for);
        sex_max = v.findViewById(R.id.btn_masculin);
        sex_fem = v.findViewById(R.id.btn_feminin);
        ecolef = v.findViewById(R.id.ecolet_for);
        age_f = v.findViewById(R.id.age_for);
        classef = v.findViewById(R.id.classet_for);

        photo_for = v.findViewById(R.id.photo_for);
        choix_photo_for = v.findViewById(R.id.btn_input_photo_for);
        choix_photo_for_gal = v.findViewById(R.id.btn_input_photo_for_gal);
        enrg = false;

        contact_f = v.findViewById(R.id.contact_for_for);
        redoub_oui = v.findViewById(R.id.btn_doubl_oui_for);
        redoub_non = v.findViewById(R.id.btn_doubl_non_for);
        soumettre_f = v.findViewById(R.id.soumettre_for);

        // Each click handler unchecks the opposite button, so at most one of masculine or feminine
        // stays checked. The two repeat buttons below follow the same scheme.
        sex_max.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sex_fem.isChecked()) {
                    sex_fem.setChecked(false);
                }
            }
        });
        sex_fem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sex_max.isChecked()) {
                    sex_max.setChecked(false);
                }
            }
        });

        redoub_oui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (redoub_non.isChecked()) {
                    redoub_non.setChecked(false);
                }
            }
        });
        redoub_non.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (redoub_oui.isChecked()) {
                    redoub_oui.setChecked(false);
                }
            }
        });
        // The host activity is passed to CropImage, so the picked image is returned to the
        // activity's result callback and not to this fragment.
        choix_photo_for_gal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CropImage.startPickImageActivity(getActivity());
            }
        });
        // Submitting only runs validation and, if every check passes, the insert; it does not
        // leave the form.
        soumettre_f.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Enregister();
            }
        });
        return v;
    }

    /**
     * Reads the trimmed field values, derives sex and repeat status from the radio buttons, and
     * checks them in order. A field holding only spaces counts as empty because of trim.
     */
    private void Enregister() {
        String
                nom = nom_f.getText().toString().trim(),
                prenoms = prenoms_f.getText().toString().trim(),
                date = date_f.getText().toString().trim(),
                lieu = lieu_f.getText().toString().trim(),
                sexe = "",
                age = age_f.getText().toString().trim(),
                doublant = "",
                nom_complet;

        // These flags record whether a choice was made in each radio pair, because the empty
        // default string of sexe and doublant alone is not what the checks test.
        Boolean sexe_d = false, doublant_d = false;

        //*************************recuperation du sexe**********************************//
        if (sex_max.isChecked()) {
            sexe = "M";
            sexe_d = true;
        } else if (sex_fem.isChecked()) {
            sexe = "F";
            sexe_d = true;
        }
        //***********************recuperation du status doubl *****************************//
        if (redoub_oui.isChecked()) {
            doublant = "OUI";
            doublant_d = true;
        } else if (redoub_non.isChecked()) {
            doublant = "NON";
            doublant_d = true;
        }
        //***********************************Controle de saisi******************************//
        if (nom.equals("")) {
            // Checks run in the order name, given names, date, place, sex, repeat status, age.
            // Only the first failing one is reported, with a sound and a toast, and nothing is
            // saved.
            sono.playOverSound();
            Toast.makeText(getContext(), "Aucun Nom", Toast.LENGTH_SHORT).show();
        } else if (prenoms.equals("")) {
            sono.playOverSound();
            Toast.makeText(getContext(), "Aucun Prénoms", Toast.LENGTH_SHORT).show();
        } else if (date.equals("")) {
            sono.playOverSound();
            Toast.makeText(getContext(), "Aucune Date de naissance", Toast.LENGTH_SHORT).show();
        } else if (lieu.equals("")) {
            sono.playOverSound();
            Toast.makeText(getContext(), "Aucun Lieu de naissance", Toast.LENGTH_SHORT).show();
        } else if (!sexe_d) {
            sono.playOverSound();
            Toast.makeText(getContext(), "Aucun Sexe", Toast.LENGTH_SHORT).show();
        } else if (!doublant_d) {
            sono.playOverSound();
            Toast.makeText(getContext(), "Doublant ou pas ?", Toast.LENGTH_SHORT).show();
        } else if (age.equals("")) {
            sono.playOverSound();
            Toast.makeText(getContext(), "Aucun age", Toast.LENGTH_SHORT).show();
        } else {
            enrg = true;
            if (enrg) {

                // Name and given names are joined with one space, so "A" and "B" become "A B".
                nom_complet = nom + " " + prenoms;

                // Only the full name, sex, age, place, date and repeat status come from the form.
                // Every other argument is a fixed literal.
                dataElevesPclax.pClax_ajouter_eleves(
                        "aucune",
                        "aucune",
                        nom_complet,
                        sexe,
                        age,
                        lieu,
                        date,
                        "plutonclax.jpg",
                        "10101010",
                        "aucun",
                        doublant
                );
                // After a successful insert every input is cleared and both radio pairs are
                // unchecked, so the next entry must choose its options again.
                nom_f.setText("");
                prenoms_f.setText("");
                date_f.setText("");
                lieu_f.setText("");
                age_f.setText("");
                sex_fem.setChecked(false);
                sex_max.setChecked(false);
                redoub_oui.setChecked(false);
                redoub_non.setChecked(false);
                // The hit sound and toast confirm success, in contrast to the over sound used for
                // validation failures.
                sono.playHitSound();
                Toast.makeText(getContext(), "Enrégistrement validé", Toast.LENGTH_SHORT).show();
                enrg = false;
            }

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both helpers are built from the attached context before any view exists, which
        // onCreateView and the click handlers depend on.
        dataElevesPclax = new Data_eleves_pclax(getContext());
        sono = new sonorisation(getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Since onCreateView also plays this sound, the fragment's first display plays it twice.
        sono.playClickSound();
    }
}
