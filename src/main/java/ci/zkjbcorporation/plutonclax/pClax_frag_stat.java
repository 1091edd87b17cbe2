/*
 * Shows a statistics screen for a class list, built from counts that Data_eleves_pclax returns.
 * onCreate reads the eff and doub counts and turns them into percentage strings with calPourc.
 * onCreateView runs after onCreate in the Fragment lifecycle, so those fields are already set when
 * it binds the views and fills them. The same page also shows one row per age from 4 to 15, read
 * from d_tab_r, and hides a row whose to count is zero. onResume repeats the whole read-and-fill
 * pass so the page shows current data each time it returns to the foreground.
 */
package ci.zkjbcorporation.plutonclax;

import android.database.Cursor;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.text.DecimalFormat;

/**
 * Fragment holding two instances of Data_eleves_pclax, the view references found in onCreateView,
 * and the count and percentage values that onCreate and onResume compute and onCreateView and
 * onResume display.
 */
public class pClax_frag_stat extends Fragment {

    /**
     * Root view inflated in onCreateView and kept so later lookups and onResume can reach its
     * children.
     */
    View v;
    /**
     * Two separate instances built from the same context: dataElevesPclax feeds the list check and
     * the header counts and percentages, while d_tab_r feeds the eff, doub, ndoub and age tables.
     */
    private Data_eleves_pclax dataElevesPclax, d_tab_r;
    private sonorisation sono;
    /**
     * One container per age row from 4 to 15; each is set to GONE or VISIBLE as a whole, depending
     * on that age's to count.
     */
    private LinearLayout cont_4, cont_5, cont_6, cont_7, cont_8, cont_9, cont_10, cont_11, cont_12, cont_13, cont_14, cont_15;
    private TextView doubl_gar, doubl_fil, doubl_to, nodoubl_gar, nodoubl_fil, nodoubl_to, eff_gar, eff_fil, eff_to;
    private TextView age_4_gar, age_4_fil, age_4_to, age_5_gar, age_5_fil, age_5_to, age_6_gar, age_6_fil, age_6_to, age_7_gar, age_7_fil, age_7_to;
    private TextView age_8_gar, age_8_fil, age_8_to, age_9_gar, age_9_fil, age_9_to, age_10_gar, age_10_fil, age_10_to, age_11_gar, age_11_fil, age_11_to;
    private TextView age_12_gar, age_12_fil, age_12_to, age_13_gar, age_13_fil, age_13_to, age_14_gar, age_14_fil, age_14_to, age_15_gar, age_15_fil, age_15_to;
    /**
     * The _tv views show raw counts and the _p views show the matching percentage strings; the
     * trim1 set shows the doub figures.
     */
    private TextView tot_eff_tv, gar_eff_tv, fil_eff_tv, tot_eff_p, gar_eff_p, fil_eff_p, tot_eff_trim1_tv, gar_eff_trim1_tv, fil_eff_trim1_tv;
    private TextView tot_eff_trim1_p, gar_eff_trim1_p, fil_eff_trim1_p;
    /**
     * Percentage strings from calPourc, stored so onCreateView can show values computed earlier in
     * onCreate.
     */
    private String tot_eff_vp, gar_eff_vp, fil_eff_vp, tot_eff_vp_tim1, gar_eff_vp_tim1, fil_eff_vp_tim1;
    /**
     * Raw counts read in onCreate and again in onResume; tot_eff_v also decides whether the header
     * rows are filled at all.
     */
    private int tot_eff_v, gar_eff_v, fil_eff_v, tot_eff_v_tim1, gar_eff_v_tim1, fil_eff_v_tim1;
    private ScrollView scrollView;
    private RelativeLayout relative_cadre;

    /**
     * Fragments are re-created by the framework through a public no-argument constructor, so all
     * setup happens in onCreate instead.
     */
    public pClax_frag_stat() {
    }

    /**
     * Inflates the layout, chooses between the statistics scroll view and the relative_cadre
     * panel, binds every view, then fills the counts. It depends on the fields set in onCreate,
     * which the lifecycle always runs first.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the Fragment machinery adds the returned view to the
        // container itself.
        v = inflater.inflate(R.layout.pclax_frag_stat, container, false);

        scrollView = v.findViewById(R.id.scrollerx_stat);
        relative_cadre = v.findViewById(R.id.affpub_stat);
        // Only the row count of pClax_liste(1) matters here; the cursor is closed at once so it
        // does not stay open. A count of 3, for example, shows the scroll view, and 0 shows
        // relative_cadre in its place.
        Cursor compteListe=dataElevesPclax.pClax_liste(1);
        int nbListe=compteListe.getCount();
        compteListe.close();
        if (nbListe != 0) {
            relative_cadre.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
        } else {
            relative_cadre.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
        }
        // Header views for the eff row: counts plus percentages of the overall total.
        tot_eff_tv = v.findViewById(R.id.tot_eff_reg);
        gar_eff_tv = v.findViewById(R.id.gar_eff_reg);
        fil_eff_tv = v.findViewById(R.id.fil_eff_reg);
        tot_eff_p = v.findViewById(R.id.tot_eff_p_reg);
        gar_eff_p = v.findViewById(R.id.gar_eff_p_reg);
        fil_eff_p = v.findViewById(R.id.fil_eff_p_reg);

        // Header views for the doub row, whose percentages use the per-column denominators chosen
        // in onCreate.
        tot_eff_trim1_tv = v.findViewById(R.id.tot_eff_redou);
        gar_eff_trim1_tv = v.findViewById(R.id.gar_eff_redou);
        fil_eff_trim1_tv = v.findViewById(R.id.fil_eff_redou);
        tot_eff_trim1_p = v.findViewById(R.id.tot_eff_p_redou);
        gar_eff_trim1_p = v.findViewById(R.id.gar_eff_p_redou);
        fil_eff_trim1_p = v.findViewById(R.id.fil_eff_p_redou);

        // When the overall total is zero these views keep whatever text the layout gives them, so
        // percentages based on an empty total are never shown.
        if (tot_eff_v != 0) {
            tot_eff_tv.setText("" + tot_eff_v);
            gar_eff_tv.setText("" + gar_eff_v);
            fil_eff_tv.setText("" + fil_eff_v);
            tot_eff_p.setText("" + tot_eff_vp);
            gar_eff_p.setText("" + gar_eff_vp);
            fil_eff_p.setText("" + fil_eff_vp);
        }

        // Also gated on the overall eff total, not on the doub total, so a class with pupils but
        // no doub entries still shows zeros here.
        if (tot_eff_v != 0) {
            tot_eff_trim1_tv.setText("" + tot_eff_v_tim1);
            gar_eff_trim1_tv.setText("" + gar_eff_v_tim1);
            fil_eff_trim1_tv.setText("" + fil_eff_v_tim1);
            tot_eff_trim1_p.setText("" + tot_eff_vp_tim1);
            gar_eff_trim1_p.setText("" + gar_eff_vp_tim1);
            fil_eff_trim1_p.setText("" + fil_eff_vp_tim1);
        }

        // Age containers are looked up before the visibility checks further down use them.
        cont_4 = v.findViewById(R.id.cont_age_4);
        cont_5 = v.findViewById(R.id.cont_age_5);
        cont_6 = v.findViewById(R.id.cont_age_6);
        cont_7 = v.findViewById(R.id.cont_age_7);
        cont_8 = v.findViewById(R.id.cont_age_8);
        cont_9 = v.findViewById(R.id.cont_age_9);

        cont_10 = v.findViewById(R.id.cont_age_10);
        cont_11 = v.findViewById(R.id.cont_age_11);
        cont_12 = v.findViewById(R.id.cont_age_12);
        cont_13 = v.findViewById(R.id.cont_age_13);
        cont_14 = v.findViewById(R.id.cont_age_14);
        cont_15 = v.findViewById(R.id.cont_age_15);

        // The summary table has three rows (doub, ndoub, eff), each with gar, fil and to columns.
        doubl_gar = v.findViewById(R.id.doublant_garcon);
        doubl_fil = v.findViewById(R.id.doublant_fille);
        doubl_to = v.findViewById(R.id.total_doublant);
        nodoubl_gar = v.findViewById(R.id.non_doublant_gracon);
        nodoubl_fil = v.findViewById(R.id.non_doublant_fille);
        nodoubl_to = v.findViewById(R.id.total_non_doublant);
        eff_gar = v.findViewById(R.id.effectif_garcon);
        eff_fil = v.findViewById(R.id.effectif_fille);
        eff_to = v.findViewById(R.id.total_effectif);

        age_4_gar = v.findViewById(R.id.age_4_garcon);
        age_4_fil = v.findViewById(R.id.age_4_fille);
        age_4_to = v.findViewById(R.id.total_age_4);
        age_5_gar = v.findViewById(R.id.age_5_garcon);
        age_5_fil = v.findViewById(R.id.age_5_fille);
        age_5_to = v.findViewById(R.id.total_age_5);
        age_6_gar = v.findViewById(R.id.age_6_garcon);
        age_6_fil = v.findViewById(R.id.age_6_fille);
        age_6_to = v.findViewById(R.id.total_age_6);
        age_7_gar = v.findViewById(R.id.age_7_garcon);
        age_7_fil = v.findViewById(R.id.age_7_fille);
        age_7_to = v.findViewById(R.id.total_age_7);
        age_8_gar = v.findViewById(R.id.age_8_garcon);
        age_8_fil = v.findViewById(R.id.age_8_fille);
        age_8_to = v.findViewById(R.id.total_age_8);
        age_9_gar = v.findViewById(R.id.age_9_garcon);
        age_9_fil = v.findViewById(R.id.age_9_fille);
        age_9_to = v.findViewById(R.id.total_age_9);
        age_10_gar = v.findViewById(R.id.age_10_garcon);
        age_10_fil = v.findViewById(R.id.age_10_fille);
        age_10_to = v.findViewById(R.id.total_age_10);
        age_11_gar = v.findViewById(R.id.age_11_garcon);
        age_11_fil = v.findViewById(R.id.age_11_fille);
        age_11_to = v.findViewById(R.id.total_age_11);
        age_12_gar = v.findViewById(R.id.age_12_garcon);
        age_12_fil = v.findViewById(R.id.age_12_fille);
        age_12_to = v.findViewById(R.id.total_age_12);
        age_13_gar = v.findViewById(R.id.age_13_garcon);
        age_13_fil = v.findViewById(R.id.age_13_fille);
        age_13_to = v.findViewById(R.id.total_age_13);
        age_14_gar = v.findViewById(R.id.age_14_garcon);
        age_14_fil = v.findViewById(R.id.age_14_fille);
        age_14_to = v.findViewById(R.id.total_age_14);
        age_15_gar = v.findViewById(R.id.age_15_garcon);
        age_15_fil = v.findViewById(R.id.age_15_fille);
        age_15_to = v.findViewById(R.id.total_age_15);

        // The summary table is always filled, even when the total is zero, because it has no guard
        // like the header rows.
        eff_gar.setText("" + d_tab_r.eff_gar());
        eff_fil.setText("" + d_tab_r.eff_fil());
        eff_to.setText("" + d_tab_r.eff_to());
        doubl_gar.setText("" + d_tab_r.doub_gar());
        doubl_fil.setText("" + d_tab_r.doub_fil());
        doubl_to.setText("" + d_tab_r.doub_to());
        nodoubl_gar.setText("" + d_tab_r.ndoub_gar());
        nodoubl_fil.setText("" + d_tab_r.ndoub_fil());
        nodoubl_to.setText("" + d_tab_r.ndoub_to());


        // The same pattern repeats for ages 4 to 15: a zero to count hides the whole row, and
        // otherwise the row is shown with its gar, fil and to counts. The explicit VISIBLE matters
        // because onResume reuses these views, so a row hidden earlier has to be shown again once
        // its count rises.
        if (d_tab_r.age_4_to() == 0) {
            cont_4.setVisibility(View.GONE);
        } else {
            cont_4.setVisibility(View.VISIBLE);
            age_4_gar.setText("" + d_tab_r.age_4_gar());
            age_4_fil.setText("" + d_tab_r.age_4_fil());
            age_4_to.setText("" + d_tab_r.age_4_to());
        }

        if (d_tab_r.age_5_to() == 0) {
            cont_5.setVisibility(View.GONE);
        } else {
            cont_5.setVisibility(View.VISIBLE);
            age_5_gar.setText("" + d_tab_r.age_5_gar());
            age_5_fil.setText("" + d_tab_r.age_5_fil());
            age_5_to.setText("" + d_tab_r.age_5_to());
        }

        if (d_tab_r.age_6_to() == 0) {
            cont_6.setVisibility(View.GONE);
        } else {
            cont_6.setVisibility(View.VISIBLE);
            age_6_gar.setText("" + d_tab_r.age_6_gar());
            age_6_fil.setText("" + d_tab_r.age_6_fil());
            age_6_to.setText("" + d_tab_r.age_6_to());
        }

        if (d_tab_r.age_7_to() == 0) {
            cont_7.setVisibility(View.GONE);
        } else {
            cont_7.setVisibility(View.VISIBLE);
            age_7_gar.setText("" + d_tab_r.age_7_gar());
            age_7_fil.setText("" + d_tab_r.age_7_fil());
            age_7_to.setText("" + d_tab_r.age_7_to());
        }

        if (d_tab_r.age_8_to() == 0) {
            cont_8.setVisibility(View.GONE);
        } else {
            cont_8.setVisibility(View.VISIBLE);
            age_8_gar.setText("" + d_tab_r.age_8_gar());
            age_8_fil.setText("" + d_tab_r.age_8_fil());
            age_8_to.setText("" + d_tab_r.age_8_to());
        }

        if (d_tab_r.age_9_to() == 0) {
            cont_9.setVisibility(View.GONE);
        } else {
            cont_9.setVisibility(View.VISIBLE);
            age_9_gar.setText("" + d_tab_r.age_9_gar());
            age_9_fil.setText("" + d_tab_r.age_9_fil());
            age_9_to.setText("" + d_tab_r.age_9_to());
        }

        if (d_tab_r.age_10_to() == 0) {
            cont_10.setVisibility(View.GONE);
        } else {
            cont_10.setVisibility(View.VISIBLE);
            age_10_gar.setText("" + d_tab_r.age_10_gar());
            age_10_fil.setText("" + d_tab_r.age_10_fil());
            age_10_to.setText("" + d_tab_r.age_10_to());
        }

        if (d_tab_r.age_11_to() == 0) {
            cont_11.setVisibility(View.GONE);
        } else {
            cont_11.setVisibility(View.VISIBLE);
            age_11_gar.setText("" + d_tab_r.age_11_gar());
            age_11_fil.setText("" + d_tab_r.age_11_fil());
            age_11_to.setText("" + d_tab_r.age_11_to());
        }

        if (d_tab_r.age_12_to() == 0) {
            cont_12.setVisibility(View.GONE);
        } else {
            cont_12.setVisibility(View.VISIBLE);
            age_12_gar.setText("" + d_tab_r.age_12_gar());
            age_12_fil.setText("" + d_tab_r.age_12_fil());
            age_12_to.setText("" + d_tab_r.age_12_to());
        }

        if (d_tab_r.age_13_to() == 0) {
            cont_13.setVisibility(View.GONE);
        } else {
            cont_13.setVisibility(View.VISIBLE);
            age_13_gar.setText("" + d_tab_r.age_13_gar());
            age_13_fil.setText("" + d_tab_r.age_13_fil());
            age_13_to.setText("" + d_tab_r.age_13_to());
        }

        if (d_tab_r.age_14_to() == 0) {
            cont_14.setVisibility(View.GONE);
        } else {
            cont_14.setVisibility(View.VISIBLE);
            age_14_gar.setText("" + d_tab_r.age_14_gar());
            age_14_fil.setText("" + d_tab_r.age_14_fil());
            age_14_to.setText("" + d_tab_r.age_14_to());
        }

        if (d_tab_r.age_15_to() == 0) {
            cont_15.setVisibility(View.GONE);
        } else {
            cont_15.setVisibility(View.VISIBLE);
            age_15_gar.setText("" + d_tab_r.age_15_gar());
            age_15_fil.setText("" + d_tab_r.age_15_fil());
            age_15_to.setText("" + d_tab_r.age_15_to());
        }


        // The caller attaches this view; onResume later writes into the same children.
        return v;
    }

    /**
     * Opens both data instances and the sound helper, then reads the counts and builds their
     * percentage strings before any view exists, so onCreateView can display them straight away.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataElevesPclax = new Data_eleves_pclax(getContext());
        d_tab_r = new Data_eleves_pclax(getContext());
        sono = new sonorisation(getContext());
        tot_eff_v = dataElevesPclax.eff_to();
        gar_eff_v = dataElevesPclax.eff_gar();
        fil_eff_v = dataElevesPclax.eff_fil();
        // All three eff percentages use the overall total as denominator, so the to entry is
        // "100.00" whenever the total is nonzero, and gar plus fil add up to about 100.
        tot_eff_vp = calPourc(tot_eff_v, tot_eff_v);
        gar_eff_vp = calPourc(tot_eff_v, gar_eff_v);
        fil_eff_vp = calPourc(tot_eff_v, fil_eff_v);

        // The doub counts are read from the same instance as the eff counts, so both header rows
        // describe the same data.
        tot_eff_v_tim1 = dataElevesPclax.doub_to();
        gar_eff_v_tim1 = dataElevesPclax.doub_gar();
        fil_eff_v_tim1 = dataElevesPclax.doub_fil();
        // The doub to percentage is divided by the overall total, while gar and fil are each
        // divided by their own eff count. For example, with 30 pupils (12 gar, 18 fil) and 6 doub
        // (2 gar, 4 fil), this gives "20.00", "16.67" and "22.22".
        tot_eff_vp_tim1 = calPourc(tot_eff_v, tot_eff_v_tim1);
        gar_eff_vp_tim1 = calPourc(gar_eff_v, gar_eff_v_tim1);
        fil_eff_vp_tim1 = calPourc(fil_eff_v, fil_eff_v_tim1);
    }

    /**
     * Returns y as a percentage of x, formatted with two decimals and at least two integer digits.
     * The decimal separator follows the default locale, and DecimalFormat rounds half-even by
     * default.
     */
    private String calPourc(int x, int y) {
        double pc = 0;
        String po = "", pf = "";
        // dc keeps three integer digits for the exact value 100, and df pads smaller values to two
        // digits: 7.5 becomes "07.50" and 1/3 of 100 becomes "33.33".
        DecimalFormat dc = new DecimalFormat("000.00");
        DecimalFormat df = new DecimalFormat("00.00");
        // The division is done in double, so x = 0 does not throw: 0/0 gives NaN instead of an
        // ArithmeticException.
        pc = ((double) y / (double) x) * 100;

        // Exact equality works here because a count divided by the same count, then multiplied by
        // 100, gives exactly 100.0.
        if (pc == 100) {
            po = dc.format(pc);
        } else {
            po = df.format(pc);
        }

        // Handles the 0/0 case, for example a class with no fil pupils and no fil doub entries, by
        // replacing a "NaN" rendering with "00.00".
        if (po.equals("NaN")) {
            pf = "00.00";
        } else {
            pf = po;
        }
        return pf;
    }

    /**
     * Redoes all the work of onCreate and onCreateView against the views bound earlier, so changes
     * made while the fragment was in the background appear on return. It relies on onCreateView
     * having run first, which the Fragment lifecycle guarantees before onResume.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Same list check as in onCreateView, repeated so the page swaps between the statistics
        // scroll view and relative_cadre when the list fills up or empties.
        Cursor compteListe=dataElevesPclax.pClax_liste(1);
        int nbListe=compteListe.getCount();
        compteListe.close();
        if (nbListe != 0) {
            relative_cadre.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
        } else {
            relative_cadre.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
        }
        // Summary table refreshed from d_tab_r with no guard, like the first fill in onCreateView.
        eff_gar.setText("" + d_tab_r.eff_gar());
        eff_fil.setText("" + d_tab_r.eff_fil());
        eff_to.setText("" + d_tab_r.eff_to());
        doubl_gar.setText("" + d_tab_r.doub_gar());
        doubl_fil.setText("" + d_tab_r.doub_fil());
        doubl_to.setText("" + d_tab_r.doub_to());
        nodoubl_gar.setText("" + d_tab_r.ndoub_gar());
        nodoubl_fil.setText("" + d_tab_r.ndoub_fil());
        nodoubl_to.setText("" + d_tab_r.ndoub_to());

        // The header counts and percentages are recomputed before display; without this step the
        // header would keep the values read in onCreate.
        tot_eff_v = dataElevesPclax.eff_to();
        gar_eff_v = dataElevesPclax.eff_gar();
        fil_eff_v = dataElevesPclax.eff_fil();
        tot_eff_vp = calPourc(tot_eff_v, tot_eff_v);
        gar_eff_vp = calPourc(tot_eff_v, gar_eff_v);
        fil_eff_vp = calPourc(tot_eff_v, fil_eff_v);

        tot_eff_v_tim1 = dataElevesPclax.doub_to();
        gar_eff_v_tim1 = dataElevesPclax.doub_gar();
        fil_eff_v_tim1 = dataElevesPclax.doub_fil();
        // Same denominators as in onCreate: the overall total for to, and each column's own eff
        // count for gar and fil.
        tot_eff_vp_tim1 = calPourc(tot_eff_v, tot_eff_v_tim1);
        gar_eff_vp_tim1 = calPourc(gar_eff_v, gar_eff_v_tim1);
        fil_eff_vp_tim1 = calPourc(fil_eff_v, fil_eff_v_tim1);

        // When the total has dropped to zero, the header views keep the last text written to them,
        // because nothing clears them here.
        if (tot_eff_v != 0) {
            tot_eff_tv.setText("" + tot_eff_v);
            gar_eff_tv.setText("" + gar_eff_v);
            fil_eff_tv.setText("" + fil_eff_v);
            tot_eff_p.setText("" + tot_eff_vp);
            gar_eff_p.setText("" + gar_eff_vp);
            fil_eff_p.setText("" + fil_eff_vp);
        }

        if (tot_eff_v != 0) {
            tot_eff_trim1_tv.setText("" + tot_eff_v_tim1);
            gar_eff_trim1_tv.setText("" + gar_eff_v_tim1);
            fil_eff_trim1_tv.setText("" + fil_eff_v_tim1);
            tot_eff_trim1_p.setText("" + tot_eff_vp_tim1);
            gar_eff_trim1_p.setText("" + gar_eff_vp_tim1);
            fil_eff_trim1_p.setText("" + fil_eff_vp_tim1);
        }

        // Age rows are refreshed with the same show or hide rule as in onCreateView, for each age
        // from 4 to 15.
        if (d_tab_r.age_4_to() == 0) {
            cont_4.setVisibility(View.GONE);
        } else {
            cont_4.setVisibility(View.VISIBLE);
            age_4_gar.setText("" + d_tab_r.age_4_gar());
            age_4_fil.setText("" + d_tab_r.age_4_fil());
            age_4_to.setText("" + d_tab_r.age_4_to());
        }

        if (d_tab_r.age_5_to() == 0) {
            cont_5.setVisibility(View.GONE);
        } else {
            cont_5.setVisibility(View.VISIBLE);
            age_5_gar.setText("" + d_tab_r.age_5_gar());
            age_5_fil.setText("" + d_tab_r.age_5_fil());
            age_5_to.setText("" + d_tab_r.age_5_to());
        }

        if (d_tab_r.age_6_to() == 0) {
            cont_6.setVisibility(View.GONE);
        } else {
            cont_6.setVisibility(View.VISIBLE);
            age_6_gar.setText("" + d_tab_r.age_6_gar());
            age_6_fil.setText("" + d_tab_r.age_6_fil());
            age_6_to.setText("" + d_tab_r.age_6_to());
        }

        if (d_tab_r.age_7_to() == 0) {
            cont_7.setVisibility(View.GONE);
        } else {
            cont_7.setVisibility(View.VISIBLE);
            age_7_gar.setText("" + d_tab_r.age_7_gar());
            age_7_fil.setText("" + d_tab_r.age_7_fil());
            age_7_to.setText("" + d_tab_r.age_7_to());
        }

        if (d_tab_r.age_8_to() == 0) {
            cont_8.setVisibility(View.GONE);
        } else {
            cont_8.setVisibility(View.VISIBLE);
            age_8_gar.setText("" + d_tab_r.age_8_gar());
            age_8_fil.setText("" + d_tab_r.age_8_fil());
            age_8_to.setText("" + d_tab_r.age_8_to());
        }

        if (d_tab_r.age_9_to() == 0) {
            cont_9.setVisibility(View.GONE);
        } else {
            cont_9.setVisibility(View.VISIBLE);
            age_9_gar.setText("" + d_tab_r.age_9_gar());
            age_9_fil.setText("" + d_tab_r.age_9_fil());
            age_9_to.setText("" + d_tab_r.age_9_to());
        }

        if (d_tab_r.age_10_to() == 0) {
            cont_10.setVisibility(View.GONE);
        } else {
            cont_10.setVisibility(View.VISIBLE);
            age_10_gar.setText("" + d_tab_r.age_10_gar());
            age_10_fil.setText("" + d_tab_r.age_10_fil());
            age_10_to.setText("" + d_tab_r.age_10_to());
        }

        if (d_tab_r.age_11_to() == 0) {
            cont_11.setVisibility(View.GONE);
        } else {
            cont_11.setVisibility(View.VISIBLE);
            age_11_gar.setText("" + d_tab_r.age_11_gar());
            age_11_fil.setText("" + d_tab_r.age_11_fil());
            age_11_to.setText("" + d_tab_r.age_11_to());
        }

        if (d_tab_r.age_12_to() == 0) {
            cont_12.setVisibility(View.GONE);
        } else {
            cont_12.setVisibility(View.VISIBLE);
            age_12_gar.setText("" + d_tab_r.age_12_gar());
            age_12_fil.setText("" + d_tab_r.age_12_fil());
            age_12_to.setText("" + d_tab_r.age_12_to());
        }

        if (d_tab_r.age_13_to() == 0) {
            cont_13.setVisibility(View.GONE);
        } else {
            cont_13.setVisibility(View.VISIBLE);
            age_13_gar.setText("" + d_tab_r.age_13_gar());
            age_13_fil.setText("" + d_tab_r.age_13_fil());
            age_13_to.setText("" + d_tab_r.age_13_to());
        }

        if (d_tab_r.age_14_to() == 0) {
            cont_14.setVisibility(View.GONE);
        } else {
            cont_14.setVisibility(View.VISIBLE);
            age_14_gar.setText("" + d_tab_r.age_14_gar());
            age_14_fil.setText("" + d_tab_r.age_14_fil());
            age_14_to.setText("" + d_tab_r.age_14_to());
        }

        // Last age row; after this every container from 4 to 15 matches its current to count.
        if (d_tab_r.age_15_to() == 0) {
            cont_15.setVisibility(View.GONE);
        } else {
            cont_15.setVisibility(View.VISIBLE);
            age_15_gar.setText("" + d_tab_r.age_15_gar());
            age_15_fil.setText("" + d_tab_r.age_15_fil());
            age_15_to.setText("" + d_tab_r.age_15_to());
        }
    }

}
