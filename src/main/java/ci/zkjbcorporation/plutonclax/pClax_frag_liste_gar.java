/*
 * Shows the rows of dataElevesPclax.pClax_liste(2) in a RecyclerView, with a search box that swaps
 * in pClax_rech_gar results for the typed text. onCreate must create the data helper first, which
 * the Fragment lifecycle ensures before onCreateView and onResume. onCreateView counts the rows
 * once to pick between the search card and relative_cadre, and onResume re-queries the full list
 * on every return to the foreground.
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
import android.widget.RelativeLayout;
import android.widget.SearchView;

/**
 * A simple {@link Fragment} subclass.
 */
public class pClax_frag_liste_gar extends Fragment {

    View v;
    /**
     * Built in onCreate from the fragment's context; all queries below depend on it being set.
     */
    private Data_eleves_pclax dataElevesPclax ;
    private sonorisation sono;
    private RecyclerView myrecyclerView;
    private SearchView recherche_classe;
    private CardView recherche_classe_cadre;
    private RelativeLayout relative_cadre;


    public pClax_frag_liste_gar() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        v=inflater.inflate(R.layout.pclax_frag_liste_gar,container,false);
        myrecyclerView=(RecyclerView)v.findViewById(R.id.recycleview_liste_gar);
        recherche_classe =(SearchView)v.findViewById(R.id.rech_liste_gar);
        recherche_classe_cadre=(CardView)v.findViewById(R.id.rech_liste_gar_cadre);
        relative_cadre=(RelativeLayout)v.findViewById(R.id.affpub_liste_gar);

        // The cursor serves only to count rows and is closed immediately; the list uses a separate
        // query.
        Cursor compte = dataElevesPclax.pClax_liste(2);
        int nbLignes = compte.getCount();
        compte.close();
        // Example: 3 rows hides relative_cadre and shows the search card, 0 rows shows
        // relative_cadre and hides the search card. Later data changes don't revisit this choice.
        if(nbLignes!=0){
            relative_cadre.setVisibility(View.GONE);
            recherche_classe_cadre.setVisibility(View.VISIBLE);
        }
        else{
            relative_cadre.setVisibility(View.VISIBLE);
            recherche_classe_cadre.setVisibility(View.GONE);
        }

        pClax_recyclev_Adapter_2 adapter3=new pClax_recyclev_Adapter_2(getContext(), dataElevesPclax.pClax_liste(2));
        myrecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        myrecyclerView.setAdapter(adapter3);
        adapter3.swapCursor(dataElevesPclax.pClax_liste(2));

        recherche_classe.setQueryHint("Recherche élèves");

        // On every text change a new adapter over pClax_rech_gar(newText) replaces the old one, so
        // clearing the text queries with an empty string rather than restoring pClax_liste(2).
        recherche_classe.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                pClax_recyclev_Adapter_2 adapter3=new pClax_recyclev_Adapter_2(getContext(), dataElevesPclax.pClax_rech_gar(newText));
                myrecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                myrecyclerView.setAdapter(adapter3);
                // The adapter is handed a second, freshly queried cursor right after being built
                // with the first.
                adapter3.swapCursor(dataElevesPclax.pClax_rech_gar(newText));
                return true;
            }
        });

        return v;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataElevesPclax=new Data_eleves_pclax(getContext());
        sono=new sonorisation(getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called after onCreateView even on first display, so the list is loaded twice then; on
        // later resumes the full list replaces whatever a search had shown.
        pClax_recyclev_Adapter_2 adapter3=new pClax_recyclev_Adapter_2(getContext(), dataElevesPclax.pClax_liste(2));
        myrecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        myrecyclerView.setAdapter(adapter3);
        adapter3.swapCursor(dataElevesPclax.pClax_liste(2));
    }
}
