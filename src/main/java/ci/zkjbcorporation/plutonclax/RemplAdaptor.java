/*
 * Binds Remp_Liste items to clone_rempli rows the same way as the numbered adapter. Each row shows
 * the name, tints its container by status code, and carries the item's id plus a fixed evaluation
 * number into the activity its info button starts.
 */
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
 * Each row shows one Remp_Liste entry, and its info button opens Rempli_note_12 for that entry.
 */
public class RemplAdaptor extends ArrayAdapter<Remp_Liste> {


    public RemplAdaptor(Context context, int textViewResourceId) {
        super(context, textViewResourceId);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Each call inflates a new row and discards the recycled convertView, so every bind
        // creates a new view.
        convertView = inflater.inflate(R.layout.clone_rempli,null);
        Remp_Liste NoteEnrg_p = getItem(position);
        TextView nomptr = (TextView) convertView.findViewById(R.id.nom_prenomccc);
        ImageView btn_info_cc = (ImageView) convertView.findViewById(R.id.btn_info_cc);
        LinearLayout cont_info_plusxx = (LinearLayout) convertView.findViewById(R.id.cont_info_plusc);

        // Kept final because the anonymous click listener reads it after getView has returned.
        final String did = NoteEnrg_p.getIdnv();
        String vnomptr = NoteEnrg_p.getNomptr();
        String statis = NoteEnrg_p.getStatis();

        nomptr.setText(""+vnomptr);

        // Codes other than "M" and "E" keep the default background from the layout.
        if (statis.equals("M")){
            cont_info_plusxx.setBackgroundResource(R.color.facile);
        }else if (statis.equals("E")){
            cont_info_plusxx.setBackgroundResource(R.color.xmen2);
        }

        btn_info_cc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getContext(),Rempli_note_12.class);
                i.putExtra("Identif",did);
                // "Numero_eva" is always the string "1" here, whatever the item is; only "Identif"
                // differs from row to row.
                i.putExtra("Numero_eva","1");
                getContext().startActivity(i);
            }
        });

        return convertView;
    }
}
