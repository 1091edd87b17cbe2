/*
 * Builds each Rangement as one row of a ranking list. The row shows position plus one as the rank,
 * then the nom_prt, moyenn and obsvt values, and the obsvt cell is tinted for "A" or "R". Tapping
 * that cell opens Rempli_note_12 for the row, passing "1" under "Numero_eva".
 */
package ci.zkjbcorporation.plutonclax;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class RangAdaptor extends ArrayAdapter <Rangement>{
    public RangAdaptor(Context context, int resource) {
        super(context, resource);
    }

    @Override
    public View getView(int position, View convertview, ViewGroup parent) {
        // A new view is inflated on every call and convertview is ignored, so no recycled row can
        // carry over an earlier background or listener.
        View v = ((LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.clone_compo,null);

        Rangement compo = getItem(position);
        TextView rang = v.findViewById(R.id.rang_compx);
        TextView prenom = v.findViewById(R.id.nompre_compox);
        TextView monn = v.findViewById(R.id.moy_compx);
        TextView o_bser = v.findViewById(R.id.obs_compox);
        final String did = compo.getIdentifiantx();
        final String nom_prt = compo.getNom_prt();
        final String moyenn = compo.getMoyenn();
        final String obsvt = compo.getObsvt();

        // The rank comes from the list position, so items must be added already sorted; the third
        // item shows 3 whatever its moyenn.
        rang.setText(""+(position + 1));
        prenom.setText(""+nom_prt);
        monn.setText(""+moyenn);
        o_bser.setText(""+obsvt);

        // equals is case-sensitive and only "A" or "R" set a background; any other value keeps the
        // layout's default.
        if (obsvt.equals("A")){
            o_bser.setBackgroundResource(R.color.facile);

        } else if (obsvt.equals("R")){
            o_bser.setBackgroundResource(R.color.invincible);

        }


        // Tapping the observation cell opens Rempli_note_12 with the row's identifier under
        // "Identif".
        o_bser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent  = new Intent(getContext(),Rempli_note_12.class);
                intent.putExtra("Identif", did);
                intent.putExtra("Numero_eva", "1");
                getContext().startActivity(intent);
            }
        });

        return v;
    }
}
