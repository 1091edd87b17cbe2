/*
 * Builds each Rangement_5 as one read-only row of a ranking list: position plus one as the rank,
 * then nom_prt, moyenn and obsvt. The obsvt cell is tinted for "A" or "R". No click listener is
 * attached, so tapping a row opens nothing.
 */
package ci.zkjbcorporation.plutonclax;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class RangAdaptor_5 extends ArrayAdapter <Rangement_5>{
    public RangAdaptor_5(Context context, int resource) {
        super(context, resource);
    }

    @Override
    public View getView(int position, View convertview, ViewGroup parent) {
        // A new view is inflated on every call and convertview is ignored.
        View v = ((LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.clone_compo,null);

        Rangement_5 compo = getItem(position);
        TextView rang = v.findViewById(R.id.rang_compx);
        TextView prenom = v.findViewById(R.id.nompre_compox);
        TextView monn = v.findViewById(R.id.moy_compx);
        TextView o_bser = v.findViewById(R.id.obs_compox);
        final String did = compo.getIdentifiantx();
        final String nom_prt = compo.getNom_prt();
        final String moyenn = compo.getMoyenn();
        final String obsvt = compo.getObsvt();

        // The rank is the list position plus one, so the adapter's item order decides the ranks
        // shown.
        rang.setText(""+(position + 1));
        prenom.setText(""+nom_prt);
        monn.setText(""+moyenn);
        o_bser.setText(""+obsvt);

        // The match is exact and case-sensitive; only these two values change the background.
        if (obsvt.equals("A")){
            o_bser.setBackgroundResource(R.color.facile);

        } else if (obsvt.equals("R")){
            o_bser.setBackgroundResource(R.color.invincible);

        }


        return v;
    }
}
