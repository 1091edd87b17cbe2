/*
 * Shows ranked pupil lists in a RecyclerView through pClax_recyclev_Adapter_4, with five mutually
 * exclusive radio buttons each tied to one Data_eleves_pclax query: btn_rd_1 to btn_rd_4 map to
 * RangEva_1 to RangEva_4, and btn_rd_mga maps to RangMga. onCreate builds the data helper, which
 * onCreateView then uses to count pupils, set the frames' visibility and build the first adapter.
 * The selected button is kept as posx (1 to 5), written by the click handlers and read by onResume
 * to re-run the matching query, so the two mappings must stay in step.
 */
package ci.zkjbcorporation.plutonclax;

import android.database.Cursor;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

public class pClax_eva_fragment_rang extends Fragment{

    View rootView;
    private RecyclerView myrecyclerView; //recycleview a afficher
    private CardView cadre_select_trim, entete_rang;
    private RelativeLayout relative_cadre;
    private RadioButton btn_rd_1, btn_rd_2, btn_rd_3, btn_rd_4, btn_rd_mga;
    /**
     * Selected button code 1 to 5; it is not stored in the Bundle, so a recreated view resets it
     * to 1.
     */
    private int posx;
    //data
    private Data_eleves_pclax dataElevesPclax;

    public pClax_eva_fragment_rang() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.pclax_eva_frag_rang, container, false);
        myrecyclerView = rootView.findViewById(R.id.recycleview_eva_rang);
        cadre_select_trim = rootView.findViewById(R.id.cadre_select_trim);
        entete_rang = rootView.findViewById(R.id.entete_rang);
        btn_rd_1 = rootView.findViewById(R.id.btn_rd_1_trim);
        btn_rd_2 = rootView.findViewById(R.id.btn_rd_2_trim);
        btn_rd_3 = rootView.findViewById(R.id.btn_rd_3_trim);
        btn_rd_4 = rootView.findViewById(R.id.btn_rd_4_trim);
        btn_rd_mga = rootView.findViewById(R.id.btn_rd_mga_trim);
        relative_cadre = rootView.findViewById(R.id.affpub_eva_rang);

        //Si la liste des eleves n'est pas vide, afficher cadre select trim
        Cursor compteListe=dataElevesPclax.pClax_liste(1);
        // Emptiness is judged on the pClax_liste(1) count, not on the rank queries, and the cursor
        // is closed once counted.
        int nbListe=compteListe.getCount();
        compteListe.close();
        // Only the selector frame and relative_cadre swap on zero rows; entete_rang is made
        // visible in both branches, so the header shows even with no pupils.
        if (nbListe != 0) {
            relative_cadre.setVisibility(View.GONE);
            cadre_select_trim.setVisibility(View.VISIBLE);
            entete_rang.setVisibility(View.VISIBLE);

        } else {
            relative_cadre.setVisibility(View.VISIBLE);
            cadre_select_trim.setVisibility(View.GONE);
            entete_rang.setVisibility(View.VISIBLE);
        }
        // The initial selection is code 1, matching the RangEva_1 query built just below.
        posx=1;

        /*affiche les données au démarrage*/
        pClax_recyclev_Adapter_4 adapter_ = new pClax_recyclev_Adapter_4(getContext(), dataElevesPclax.RangEva_1(), posx);
        myrecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        myrecyclerView.setAdapter(adapter_);
        btn_rd_1.isChecked();

        // Each handler clears the other four buttons by hand, records its code in posx for
        // onResume, and installs a new adapter and layout manager on its own ranking query,
        // passing the code to the adapter as well.
        btn_rd_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btn_rd_2.setChecked(false);
                btn_rd_3.setChecked(false);
                btn_rd_4.setChecked(false);
                btn_rd_mga.setChecked(false);
                posx=1;

                pClax_recyclev_Adapter_4 adapter_ = new pClax_recyclev_Adapter_4(getContext(), dataElevesPclax.RangEva_1(), posx);
                myrecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                myrecyclerView.setAdapter(adapter_);
            }
        });

        btn_rd_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btn_rd_1.setChecked(false);
                btn_rd_3.setChecked(false);
                btn_rd_4.setChecked(false);
                btn_rd_mga.setChecked(false);
                posx=2;

                pClax_recyclev_Adapter_4 adapter_ = new pClax_recyclev_Adapter_4(getContext(), dataElevesPclax.RangEva_2(), posx);
                myrecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                myrecyclerView.setAdapter(adapter_);
            }
        });

        btn_rd_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btn_rd_1.setChecked(false);
                btn_rd_2.setChecked(false);
                btn_rd_4.setChecked(false);
                btn_rd_mga.setChecked(false);
                posx=3;

                pClax_recyclev_Adapter_4 adapter_ = new pClax_recyclev_Adapter_4(getContext(), dataElevesPclax.RangEva_3(), posx);
                myrecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                myrecyclerView.setAdapter(adapter_);
            }
        });

        btn_rd_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btn_rd_1.setChecked(false);
                btn_rd_2.setChecked(false);
                btn_rd_3.setChecked(false);
                btn_rd_mga.setChecked(false);
                posx=4;

                pClax_recyclev_Adapter_4 adapter_ = new pClax_recyclev_Adapter_4(getContext(), dataElevesPclax.RangEva_4(), posx);
                myrecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                myrecyclerView.setAdapter(adapter_);
            }
        });

        btn_rd_mga.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btn_rd_2.setChecked(false);
                btn_rd_3.setChecked(false);
                btn_rd_4.setChecked(false);
                btn_rd_1.setChecked(false);
                posx=5;

                // Code 5 pairs with RangMga here and in the last branch of onResume.
                pClax_recyclev_Adapter_4 adapter_ = new pClax_recyclev_Adapter_4(getContext(), dataElevesPclax.RangMga(), posx);
                myrecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                myrecyclerView.setAdapter(adapter_);

            }
        });

        return rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Charger Data_eleves_pclax dans Fragment
        dataElevesPclax = new Data_eleves_pclax(getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        /*affiche les données du trimestre selectionne*/
        if (posx == 1) {
            pClax_recyclev_Adapter_4 adapter_ = new pClax_recyclev_Adapter_4(getContext(), dataElevesPclax.RangEva_1(), posx);
            myrecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            myrecyclerView.setAdapter(adapter_);
        }
        // The checks are separate ifs, but the values are exclusive, so their order does not
        // change which adapter is installed.
        if (posx == 2) {
            pClax_recyclev_Adapter_4 adapter_ = new pClax_recyclev_Adapter_4(getContext(), dataElevesPclax.RangEva_2(), posx);
            myrecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            myrecyclerView.setAdapter(adapter_);
        }
        if (posx == 3) {
            pClax_recyclev_Adapter_4 adapter_ = new pClax_recyclev_Adapter_4(getContext(), dataElevesPclax.RangEva_3(), posx);
            myrecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            myrecyclerView.setAdapter(adapter_);
        }
        if (posx == 4) {
            pClax_recyclev_Adapter_4 adapter_ = new pClax_recyclev_Adapter_4(getContext(), dataElevesPclax.RangEva_4(), posx);
            myrecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            myrecyclerView.setAdapter(adapter_);
        }
        if (posx == 5) {
            pClax_recyclev_Adapter_4 adapter_ = new pClax_recyclev_Adapter_4(getContext(), dataElevesPclax.RangMga(), posx);
            myrecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            myrecyclerView.setAdapter(adapter_);
        }
    }
}
