package ci.zkjbcorporation.plutonclax;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Starts with no items, so entries must be added after construction. Tapping a row's icon opens
 * Rempli_note_12 with its idnv under "Identif" and "2" under "Numero_eva".
 */
public class RemplAdapter_2 extends ArrayAdapter<Remp_Liste_2> {
    public RemplAdapter_2(Context context, int resource) {
        super(context, resource);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater =(LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on every call, so a passed-in convertView is never reused.
        convertView = inflater.inflate(R.layout.clone_rempli,null);

        Remp_Liste_2 item = getItem(position);

        TextView tex_precp = (TextView)convertView.findViewById(R.id.nom_prenomccc);
        ImageView btn_info = (ImageView) convertView.findViewById(R.id.btn_info_cc);
        LinearLayout constat_mode = (LinearLayout)convertView.findViewById(R.id.cont_info_plusc);
        final String did =  item.getIdnv();
        final String nomptr =  item.getNomptr();
        final String statis =  item.getStatis();
        tex_precp.setText(nomptr +"");

        // "M" and "E" each pick a background color. Any other value keeps the layout's own
        // background.
        if (statis.equals("M")){
            constat_mode.setBackgroundResource(R.color.facile);
        }else if(statis.equals("E")){
            constat_mode.setBackgroundResource(R.color.xmen2);
        }


        // did is final so each row's listener keeps its own id.
        btn_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //on va ouvrir la saisie des notes
                Intent intent = new Intent(getContext(), Rempli_note_12.class);

                //ON AJOUTE LA VALEUR A STOCKER EN CLE/ VALEUR
                intent.putExtra("Identif", did);
                intent.putExtra("Numero_eva", "2");
                //on va demarer
                getContext().startActivity(intent);

            }
        });

        return convertView;
    }
}
