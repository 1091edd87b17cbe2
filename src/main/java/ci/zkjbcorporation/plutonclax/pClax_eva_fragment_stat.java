/*
 * Displays three head counts (tot, gar, fil) with their percentages, first overall and then for
 * four terms and an annual average (mga), each read from a Data_eleves_pclax query. onCreate runs
 * first in the Fragment lifecycle: it fetches every count and turns each into a percentage string
 * with calPourc. onCreateView then binds the TextViews and copies the stored values into them.
 * Because the values live in fields, a view recreated later without a new onCreate shows the same
 * numbers again.
 */
package ci.zkjbcorporation.plutonclax;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.text.DecimalFormat;

public class pClax_eva_fragment_stat extends Fragment {
    /**
     * Root of the inflated layout. findViewById is called on it rather than on the activity, so
     * lookups stay inside this fragment's layout.
     */
    View v;
    private Data_eleves_pclax dataElevesPclax;
    /**
     * Each group has a count view (_tv) and a percentage view (_p) for tot, gar and fil, one group
     * per block of statistics.
     */
    private TextView
            tot_eff_tv, gar_eff_tv, fil_eff_tv,
            tot_eff_p, gar_eff_p, fil_eff_p,

            tot_eff_trim1_tv, gar_eff_trim1_tv, fil_eff_trim1_tv,
            tot_eff_trim1_p, gar_eff_trim1_p, fil_eff_trim1_p,

            tot_eff_trim2_tv, gar_eff_trim2_tv, fil_eff_trim2_tv,
            tot_eff_trim2_p, gar_eff_trim2_p, fil_eff_trim2_p,

            tot_eff_trim3_tv, gar_eff_trim3_tv, fil_eff_trim3_tv,
            tot_eff_trim3_p, gar_eff_trim3_p, fil_eff_trim3_p,

            tot_eff_trim4_tv, gar_eff_trim4_tv, fil_eff_trim4_tv,
            tot_eff_trim4_p, gar_eff_trim4_p, fil_eff_trim4_p,

            tot_eff_mga_tv, gar_eff_mga_tv, fil_eff_mga_tv,
            tot_eff_mga_p, gar_eff_mga_p, fil_eff_mga_p;

    /**
     * Raw counts filled once in onCreate. tot_eff_v is also the value that gates every display
     * block in onCreateView.
     */
    private int tot_eff_v, gar_eff_v, fil_eff_v,
            tot_eff_v_tim1, gar_eff_v_tim1, fil_eff_v_tim1,
            tot_eff_v_tim2, gar_eff_v_tim2, fil_eff_v_tim2,
            tot_eff_v_tim3, gar_eff_v_tim3, fil_eff_v_tim3,
            tot_eff_v_tim4, gar_eff_v_tim4, fil_eff_v_tim4,
            tot_eff_v_mga, gar_eff_v_mga, fil_eff_v_mga;

    /**
     * Percentage strings from calPourc, kept as formatted text so onCreateView only has to copy
     * them into the views.
     */
    private String tot_eff_vp, gar_eff_vp, fil_eff_vp,
            tot_eff_vp_tim1, gar_eff_vp_tim1, fil_eff_vp_tim1,
            tot_eff_vp_tim2, gar_eff_vp_tim2, fil_eff_vp_tim2,
            tot_eff_vp_tim3, gar_eff_vp_tim3, fil_eff_vp_tim3,
            tot_eff_vp_tim4, gar_eff_vp_tim4, fil_eff_vp_tim4,
            tot_eff_vp_mga, gar_eff_vp_mga, fil_eff_vp_mga;

    /**
     * Fragments are re-created through a public no-argument constructor, so this one must stay and
     * must not take data.
     */
    public pClax_eva_fragment_stat() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated with attachToRoot false because the FragmentManager adds the
        // returned view to the container itself.
        v = inflater.inflate(R.layout.pclax_eva_frag_stat, container, false);

        //***************************************Statistique effectif**********************************//
        tot_eff_tv = v.findViewById(R.id.tot_eff);
        gar_eff_tv = v.findViewById(R.id.gar_eff);
        fil_eff_tv = v.findViewById(R.id.fil_eff);

        tot_eff_p = v.findViewById(R.id.tot_eff_p);
        gar_eff_p = v.findViewById(R.id.gar_eff_p);
        fil_eff_p = v.findViewById(R.id.fil_eff_p);

        //***************************************Trimestre 1**********************************//
        tot_eff_trim1_tv = v.findViewById(R.id.tot_eff_trim1);
        gar_eff_trim1_tv = v.findViewById(R.id.gar_eff_trim1);
        fil_eff_trim1_tv = v.findViewById(R.id.fil_eff_trim1);

        tot_eff_trim1_p = v.findViewById(R.id.tot_eff_trim1_p);
        gar_eff_trim1_p = v.findViewById(R.id.gar_eff_trim1_p);
        fil_eff_trim1_p = v.findViewById(R.id.fil_eff_trim1_p);

        //***************************************Trimestre 2**********************************//
        tot_eff_trim2_tv = v.findViewById(R.id.tot_eff_trim2);
        gar_eff_trim2_tv = v.findViewById(R.id.gar_eff_trim2);
        fil_eff_trim2_tv = v.findViewById(R.id.fil_eff_trim2);

        tot_eff_trim2_p = v.findViewById(R.id.tot_eff_trim2_p);
        gar_eff_trim2_p = v.findViewById(R.id.gar_eff_trim2_p);
        fil_eff_trim2_p = v.findViewById(R.id.fil_eff_trim2_p);

        //***************************************Trimestre 3**********************************//
        tot_eff_trim3_tv = v.findViewById(R.id.tot_eff_trim3);
        gar_eff_trim3_tv = v.findViewById(R.id.gar_eff_trim3);
        fil_eff_trim3_tv = v.findViewById(R.id.fil_eff_trim3);

        tot_eff_trim3_p = v.findViewById(R.id.tot_eff_trim3_p);
        gar_eff_trim3_p = v.findViewById(R.id.gar_eff_trim3_p);
        fil_eff_trim3_p = v.findViewById(R.id.fil_eff_trim3_p);

        //***************************************Trimestre 4**********************************//
        tot_eff_trim4_tv = v.findViewById(R.id.tot_eff_trim4);
        gar_eff_trim4_tv = v.findViewById(R.id.gar_eff_trim4);
        fil_eff_trim4_tv = v.findViewById(R.id.fil_eff_trim4);

        tot_eff_trim4_p = v.findViewById(R.id.tot_eff_trim4_p);
        gar_eff_trim4_p = v.findViewById(R.id.gar_eff_trim4_p);
        fil_eff_trim4_p = v.findViewById(R.id.fil_eff_trim4_p);

        //***************************************Moyenne Générale Annuelle*********************//
        tot_eff_mga_tv = v.findViewById(R.id.tot_eff_mga);
        gar_eff_mga_tv = v.findViewById(R.id.gar_eff_mga);
        fil_eff_mga_tv = v.findViewById(R.id.fil_eff_mga);

        tot_eff_mga_p = v.findViewById(R.id.tot_eff_mga_p);
        gar_eff_mga_p = v.findViewById(R.id.gar_eff_mga_p);
        fil_eff_mga_p = v.findViewById(R.id.fil_eff_mga_p);

        //*************************************************************************************//
        if (tot_eff_v != 0) {
            tot_eff_tv.setText("" + tot_eff_v);
            gar_eff_tv.setText("" + gar_eff_v);
            fil_eff_tv.setText("" + fil_eff_v);

            tot_eff_p.setText("" + tot_eff_vp);
            gar_eff_p.setText("" + gar_eff_vp);
            fil_eff_p.setText("" + fil_eff_vp);
        }
        // Term 1 block, shown under the same overall-total condition as above.
        if (tot_eff_v != 0) {

            tot_eff_trim1_tv.setText("" + tot_eff_v_tim1);
            gar_eff_trim1_tv.setText("" + gar_eff_v_tim1);
            fil_eff_trim1_tv.setText("" + fil_eff_v_tim1);

            tot_eff_trim1_p.setText("" + tot_eff_vp_tim1);
            gar_eff_trim1_p.setText("" + gar_eff_vp_tim1);
            fil_eff_trim1_p.setText("" + fil_eff_vp_tim1);
        }
        if (tot_eff_v != 0) {
            tot_eff_trim2_tv.setText("" + tot_eff_v_tim2);
            gar_eff_trim2_tv.setText("" + gar_eff_v_tim2);
            fil_eff_trim2_tv.setText("" + fil_eff_v_tim2);

            tot_eff_trim2_p.setText("" + tot_eff_vp_tim2);
            gar_eff_trim2_p.setText("" + gar_eff_vp_tim2);
            fil_eff_trim2_p.setText("" + fil_eff_vp_tim2);
        }
        if (tot_eff_v != 0) {
            tot_eff_trim3_tv.setText("" + tot_eff_v_tim3);
            gar_eff_trim3_tv.setText("" + gar_eff_v_tim3);
            fil_eff_trim3_tv.setText("" + fil_eff_v_tim3);

            tot_eff_trim3_p.setText("" + tot_eff_vp_tim3);
            gar_eff_trim3_p.setText("" + gar_eff_vp_tim3);
            fil_eff_trim3_p.setText("" + fil_eff_vp_tim3);
        }
        if (tot_eff_v != 0) {
            tot_eff_trim4_tv.setText("" + tot_eff_v_tim4);
            gar_eff_trim4_tv.setText("" + gar_eff_v_tim4);
            fil_eff_trim4_tv.setText("" + fil_eff_v_tim4);

            tot_eff_trim4_p.setText("" + tot_eff_vp_tim4);
            gar_eff_trim4_p.setText("" + gar_eff_vp_tim4);
            fil_eff_trim4_p.setText("" + fil_eff_vp_tim4);
        }
        // Annual-average block, again gated only by the overall total.
        if (tot_eff_v != 0) {

            tot_eff_mga_tv.setText("" + tot_eff_v_mga);
            gar_eff_mga_tv.setText("" + gar_eff_v_mga);
            fil_eff_mga_tv.setText("" + fil_eff_v_mga);

            tot_eff_mga_p.setText("" + tot_eff_vp_mga);
            gar_eff_mga_p.setText("" + gar_eff_vp_mga);
            fil_eff_mga_p.setText("" + fil_eff_vp_mga);
        }
        return v;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getContext() is available here because onCreate runs after the fragment is attached.
        // Every query below goes through this helper.
        dataElevesPclax = new Data_eleves_pclax(getContext());
        //*******************************************Données effectif*********************************//
        tot_eff_v = dataElevesPclax.eff_to();
        gar_eff_v = dataElevesPclax.eff_gar();
        fil_eff_v = dataElevesPclax.eff_fil();

        // A total divided by itself gives "100.00" whenever the total is nonzero, and "00.00" when
        // it is zero (0/0 is NaN).
        tot_eff_vp = calPourc(tot_eff_v, tot_eff_v);
        // The overall gar and fil figures use the overall total as the denominator. For example,
        // 12 out of 40 gives 30.0, formatted as "30.00".
        gar_eff_vp = calPourc(tot_eff_v, gar_eff_v);
        fil_eff_vp = calPourc(tot_eff_v, fil_eff_v);
        //*************************************************************************************//
        tot_eff_v_tim1 = dataElevesPclax.tot_eff_trim1();
        gar_eff_v_tim1 = dataElevesPclax.gar_eff_trim1();
        fil_eff_v_tim1 = dataElevesPclax.fil_eff_trim1();

        // Each term percentage is divided by the overall count of the same category, not by the
        // term total. For example, gar term 1 = 9 and gar overall = 12 gives 75.00.
        tot_eff_vp_tim1 = calPourc(tot_eff_v, tot_eff_v_tim1);
        gar_eff_vp_tim1 = calPourc(gar_eff_v, gar_eff_v_tim1);
        fil_eff_vp_tim1 = calPourc(fil_eff_v, fil_eff_v_tim1);
        //*************************************************************************************//
        tot_eff_v_tim2 = dataElevesPclax.tot_eff_trim2();
        gar_eff_v_tim2 = dataElevesPclax.gar_eff_trim2();
        fil_eff_v_tim2 = dataElevesPclax.fil_eff_trim2();

        tot_eff_vp_tim2 = calPourc(tot_eff_v, tot_eff_v_tim2);
        gar_eff_vp_tim2 = calPourc(gar_eff_v, gar_eff_v_tim2);
        fil_eff_vp_tim2 = calPourc(fil_eff_v, fil_eff_v_tim2);
        //*************************************************************************************//
        tot_eff_v_tim3 = dataElevesPclax.tot_eff_trim3();
        gar_eff_v_tim3 = dataElevesPclax.gar_eff_trim3();
        fil_eff_v_tim3 = dataElevesPclax.fil_eff_trim3();

        tot_eff_vp_tim3 = calPourc(tot_eff_v, tot_eff_v_tim3);
        gar_eff_vp_tim3 = calPourc(gar_eff_v, gar_eff_v_tim3);
        fil_eff_vp_tim3 = calPourc(fil_eff_v, fil_eff_v_tim3);
        //*************************************************************************************//
        tot_eff_v_tim4 = dataElevesPclax.tot_eff_trim4();
        gar_eff_v_tim4 = dataElevesPclax.gar_eff_trim4();
        fil_eff_v_tim4 = dataElevesPclax.fil_eff_trim4();

        tot_eff_vp_tim4 = calPourc(tot_eff_v, tot_eff_v_tim4);
        gar_eff_vp_tim4 = calPourc(gar_eff_v, gar_eff_v_tim4);
        fil_eff_vp_tim4 = calPourc(fil_eff_v, fil_eff_v_tim4);
        //*************************************************************************************//
        tot_eff_v_mga = dataElevesPclax.tot_eff_mga();
        gar_eff_v_mga = dataElevesPclax.gar_eff_mga();
        fil_eff_v_mga = dataElevesPclax.fil_eff_mga();

        tot_eff_vp_mga = calPourc(tot_eff_v, tot_eff_v_mga);
        gar_eff_vp_mga = calPourc(gar_eff_v, gar_eff_v_mga);
        fil_eff_vp_mga = calPourc(fil_eff_v, fil_eff_v_mga);
    }

    /**
     * Nothing is re-queried here, so the figures are only as fresh as the last onCreate.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Returns vaeff as a percentage of toteff, with two decimals and at least two integer digits.
     * For example, (40, 10) gives 25.0, which formats as "25.00", and (40, 2) gives 5.0, which
     * formats as "05.00".
     */
    private String calPourc(int toteff, int vaeff) {
        double vaeff_f = vaeff;
        double toteff_f = toteff;
        // DecimalFormat(String) uses the default locale, so the decimal separator shown can be a
        // comma.
        DecimalFormat decimalFormat = new DecimalFormat("000.00");
        DecimalFormat decimalFormat1 = new DecimalFormat("00.00");
        double v = (vaeff_f / toteff_f) * 100;
        String full_value;
        // An exact 100 uses the three-digit pattern and becomes "100.00". Any other value uses
        // "00.00", which still prints more integer digits when needed (150 becomes "150.00").
        if (v == 100) {
            full_value = decimalFormat.format(v);
        } else {
            full_value = decimalFormat1.format(v);
        }
        // With a zero total and zero count the division is NaN, which is replaced by "00.00"
        // instead of being shown as "NaN".
        return (full_value.equals("NaN")) ? "00.00" : full_value;
    }
}
