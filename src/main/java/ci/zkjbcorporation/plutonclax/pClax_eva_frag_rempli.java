/*
 * Shows a list of pupils from Data_eleves_pclax in a RecyclerView, with five mutually exclusive
 * radio buttons and a search box that each rebuild the list's adapter. The data helper is built in
 * onCreate, which the Fragment lifecycle runs before onCreateView, so the views and listeners set
 * up there can query it. The int posx holds the selected button (1 to 4 for btn_rd_1 to btn_rd_4,
 * 5 for btn_rd_mga) and is passed to every pClax_recyclev_Adapter_5 built, whether from a button,
 * the search text or onResume. The unfiltered list always comes from pClax_liste(1), so only posx
 * differs between buttons.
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
import android.widget.SearchView;

public class pClax_eva_frag_rempli extends Fragment {

    View rootView;
    private RecyclerView myrecyclerView; //recycleview a afficher
    private CardView cadre_select_trim,recherche_classe_cadre;
    private SearchView recherche_classe;//recherche classe
    private RelativeLayout relative_cadre;
    private RadioButton btn_rd_1, btn_rd_2, btn_rd_3, btn_rd_4, btn_rd_mga;
    /**
     * Selected button code shared by the click handlers, the search listener and onResume; it is
     * not saved in the Bundle, so a recreated view starts again at 1.
     */
    private int posx;
    //data
    private Data_eleves_pclax dataElevesPclax;

    public pClax_eva_frag_rempli() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.pclax_eva_frag_rempli, container, false);
        myrecyclerView = rootView.findViewById(R.id.recycleview_eva_rempl);
        cadre_select_trim = rootView.findViewById(R.id.cadre_select_trimrempl);
        recherche_classe = rootView.findViewById(R.id.rech_eva_rempl);
        recherche_classe_cadre = rootView.findViewById(R.id.rech_eva_rempl_cadre);
        btn_rd_1 = rootView.findViewById(R.id.btn_rd_1_trimrrempl);
        btn_rd_2 = rootView.findViewById(R.id.btn_rd_2_trimrrempl);
        btn_rd_3 = rootView.findViewById(R.id.btn_rd_3_trimrrempl);
        btn_rd_4 = rootView.findViewById(R.id.btn_rd_4_trimrrempl);
        btn_rd_mga = rootView.findViewById(R.id.btn_rd_mga_trimrrempl);
        relative_cadre = rootView.findViewById(R.id.affpub_eva_rempl);

        //Si la liste des eleves n'est pas vide, afficher cadre select trim
        Cursor compteListe=dataElevesPclax.pClax_liste(1);
        // The rows are counted only to choose which frames to show; this cursor is closed at once,
        // and a separate cursor is fetched for the adapter below.
        int nbListe=compteListe.getCount();
        compteListe.close();
        // With at least one row, relative_cadre is hidden and the selector and search frames are
        // shown; with zero rows it is the reverse, so the user gets neither buttons nor search on
        // an empty list.
        if (nbListe != 0) {
            relative_cadre.setVisibility(View.GONE);
            cadre_select_trim.setVisibility(View.VISIBLE);
            recherche_classe_cadre.setVisibility(View.VISIBLE);

        } else {
            relative_cadre.setVisibility(View.VISIBLE);
            cadre_select_trim.setVisibility(View.GONE);
            recherche_classe_cadre.setVisibility(View.GONE);
        }

        // Starts on the first button, so the initial adapter and any search typed before a click
        // use code 1.
        posx=1;

        /*affiche les données au démarrage*/
        pClax_recyclev_Adapter_5 adapter_ = new pClax_recyclev_Adapter_5(getContext(), dataElevesPclax.pClax_liste(1), posx);
        myrecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        myrecyclerView.setAdapter(adapter_);
        btn_rd_1.isChecked();

        // Each of the five handlers unchecks the other four buttons, since nothing in this code
        // groups them, then stores its code in posx and swaps in a new adapter with a new layout
        // manager.
        btn_rd_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btn_rd_2.setChecked(false);
                btn_rd_3.setChecked(false);
                btn_rd_4.setChecked(false);
                btn_rd_mga.setChecked(false);
                posx=1;

                // The cursor is the same pClax_liste(1) query for every button; only posx tells
                // the adapter which button is active.
                pClax_recyclev_Adapter_5 adapter_ = new pClax_recyclev_Adapter_5(getContext(), dataElevesPclax.pClax_liste(1), posx);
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

                pClax_recyclev_Adapter_5 adapter_ = new pClax_recyclev_Adapter_5(getContext(), dataElevesPclax.pClax_liste(1), posx);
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

                pClax_recyclev_Adapter_5 adapter_ = new pClax_recyclev_Adapter_5(getContext(), dataElevesPclax.pClax_liste(1), posx);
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

                pClax_recyclev_Adapter_5 adapter_ = new pClax_recyclev_Adapter_5(getContext(), dataElevesPclax.pClax_liste(1), posx);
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

                pClax_recyclev_Adapter_5 adapter_ = new pClax_recyclev_Adapter_5(getContext(), dataElevesPclax.pClax_liste(1), posx);
                myrecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                myrecyclerView.setAdapter(adapter_);

            }
        });

        /*RECHERCHE TOUTES CATEGORIES************/
        recherche_classe.setQueryHint("Recherche élèves");
        recherche_classe.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String recherche) {
                // Returning false leaves submission to the SearchView's default handling; results
                // are already shown while typing.
                return false;
            }


            @Override
            public boolean onQueryTextChange(String recherche) {
                // Every change of the query text builds a new adapter on
                // pClax_rech_mixte(recherche) with the current posx, so the filtered rows follow
                // the selected button; returning true marks the change as handled.
                pClax_recyclev_Adapter_5 adapter_ = new pClax_recyclev_Adapter_5(getContext(), dataElevesPclax.pClax_rech_mixte(recherche), posx);
                myrecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                myrecyclerView.setAdapter(adapter_);
                return true;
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
        /*affiche les données*/
        pClax_recyclev_Adapter_5 adapter_ = new pClax_recyclev_Adapter_5(getContext(), dataElevesPclax.pClax_liste(1), posx);
        myrecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        myrecyclerView.setAdapter(adapter_);
    }

}
