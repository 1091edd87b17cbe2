/*
 * Turns each Class_liste record into a clone_card view that shows the person's name, birth
 * details, matricule and photo, coloured by the sex code F or M. Every call inflates a new layout.
 * The info button's listener passes the record id to Dossier through the "Identif" extra.
 */
package ci.zkjbcorporation.plutonclax;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * The adapter's items come from the inherited ArrayAdapter storage, and getView fetches each one
 * with getItem.
 */
public class Adaptor3 extends ArrayAdapter<Class_liste> {
    public Adaptor3(Context context, int resource) {
        super(context, resource);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService (Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.clone_card,null);
        Class_liste classliste = getItem(position);

        TextView nomPrenom = view.findViewById(R.id.nom_prenom);
        TextView date_lieu = view.findViewById(R.id.date_nai_lieu);
        TextView matri = view.findViewById(R.id.matri);
        ImageView photo = view.findViewById(R.id.photo_af);
        ImageView btn = view.findViewById(R.id.btn_info_c);
        LinearLayout background = view.findViewById(R.id.cont_info_plus);



        // This value is final so the click listener created below can capture it.
        final String did = classliste.getId();
        final String dnom = classliste.getNom();
        String dprenoms = classliste.getPrenoms();
        String ddate = classliste.getDate();
        String dlieu = classliste.getLieu();
        String dsex = classliste.getSexe();
        String dmatricule = classliste.getMatricule();
        Bitmap dphoto = classliste.getPhoto();


        // Sex codes other than F and M leave the default background and icon unchanged.
        if (dsex.equals("F")){

            background.setBackgroundResource(R.drawable.button_ind6);
            photo.setImageResource(R.drawable.ic_fille);

        }else if (dsex.equals("M")){

            background.setBackgroundResource(R.drawable.button_ind5);
            photo.setImageResource(R.drawable.ic_account);
        }

        nomPrenom.setText(dnom+" "+dprenoms);
        date_lieu.setText("Née le "+ddate+" à "+dlieu);
        matri.setText(""+dmatricule);
        // Because this call comes after the F/M branch, the stored bitmap overrides the icon
        // chosen there.
        photo.setImageBitmap(dphoto);

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toast displays the id, then Dossier is started with that id as its "Identif"
                // extra.
                Toast.makeText(getContext(),did,Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(getContext(), Dossier.class);
                intent.putExtra("Identif", did);
                getContext().startActivity(intent);
            }
        });
        return view;
    }
}
