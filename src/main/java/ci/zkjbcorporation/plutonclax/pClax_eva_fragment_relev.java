/*
 * Shows a ranked student list for one of five lists, with five radio buttons to pick the list and
 * a search box to filter it. onCreate builds the Data_eleves_pclax helper and onCreateView then
 * uses it, so that order is required. The int posx holds the current choice and is shared by the
 * button handlers, the search listener and onResume; each of them reads it to pick which query
 * feeds the RecyclerView. Every refresh builds a new pclax_recyclev_Adapter_6 from the chosen
 * cursor and posx, along with a new LinearLayoutManager.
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

/**
 * Fragment that switches one RecyclerView between the RangEva_1..4 and RangMga rankings, or their
 * filtered pClax_Eva1..4 and pClax_MGA versions while a search is typed.
 */
public class pClax_eva_fragment_relev extends Fragment {
 private SearchView recherche_classe ;
 private RecyclerView myrecyclerView ;

 /**
  * Root view returned by onCreateView; inside the click handlers the parameter named v hides this
  * field.
  */
 View v ;
 /**
  * Shown together when pClax_liste(1) has rows and hidden together when it is empty.
  */
 private CardView cadre_select_trim,recherche_classe_cadre;
 private  RadioButton btn_rd_1,btn_rd_2,btn_rd_3,btn_rd_4,btn_rd_mga;
 /**
  * Built in onCreate; it must exist before onCreateView runs, since every query in this class goes
  * through it.
  */
 private Data_eleves_pclax dataElevesPclax ;

 private RelativeLayout relative_cadre ;

 // selected list: 1 to 4 for the evaluations, 5 for the MGA ranking
 private int posx ;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
         // attachToRoot is false because the fragment system adds the returned view to the
         // container itself.
         v = inflater.inflate(R.layout.pclax_eva_frag_relv,container,false) ;
         myrecyclerView = (RecyclerView)v.findViewById(R.id.recycleview_eva_relv);
        recherche_classe = (SearchView)v.findViewById(R.id.rech_eva_relv);
        recherche_classe_cadre = (CardView)v.findViewById(R.id.rech_eva_relv_cadre);
        cadre_select_trim = (CardView)v.findViewById(R.id.cadre_select_trimr);
        btn_rd_1 = (RadioButton)v.findViewById(R.id.btn_rd_1_trimr);
        btn_rd_2 = (RadioButton)v.findViewById(R.id.btn_rd_2_trimr);
        btn_rd_3 = (RadioButton)v.findViewById(R.id.btn_rd_3_trimr);
        btn_rd_4 = (RadioButton)v.findViewById(R.id.btn_rd_4_trimr);
        btn_rd_mga = (RadioButton)v.findViewById(R.id.btn_rd_mga_trimr);
        relative_cadre = (RelativeLayout)v.findViewById(R.id.affpub_eva_relv);


        // If pClax_liste(1) has rows, the list selector is shown and relative_cadre is hidden;
        // when it is empty, only relative_cadre is shown. The search card is shown with the
        // selector and hidden otherwise.
        Cursor compteListe=dataElevesPclax.pClax_liste(1);
        // Only the row count is needed, so the cursor is closed straight after reading it.
        int nbListe=compteListe.getCount();
        compteListe.close();
        if (nbListe != 0){
            relative_cadre.setVisibility(View.GONE);
            cadre_select_trim.setVisibility(View.VISIBLE);
            recherche_classe_cadre.setVisibility(View.VISIBLE);
        }
        else {
            relative_cadre.setVisibility(View.VISIBLE);
            cadre_select_trim.setVisibility(View.GONE);
            recherche_classe_cadre.setVisibility(View.GONE);
        }
        // Starts on list 1 so that posx matches the RangEva_1 adapter built just below; onResume
        // follows onCreateView and reloads this same list.
        posx = 1 ;


        // The adapter gets posx as well as the cursor, so it always knows which of the five lists
        // it shows.
        pclax_recyclev_Adapter_6 adapter_6 = new pclax_recyclev_Adapter_6(getContext(),dataElevesPclax.RangEva_1(),posx) ;
        myrecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        myrecyclerView.setAdapter(adapter_6);



        btn_rd_1.isChecked();
       // Each handler unchecks the other four buttons itself, so only the clicked one stays
       // checked, then stores its number in posx and reloads.
       btn_rd_1.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               btn_rd_2.setChecked(false);
               btn_rd_3.setChecked(false);
               btn_rd_4.setChecked(false);
               btn_rd_mga.setChecked(false);

               // posx is set before the adapter is built, so later searches and onResume use this
               // list.
               posx = 1 ;

               pclax_recyclev_Adapter_6 adapter_6 = new pclax_recyclev_Adapter_6(getContext(),dataElevesPclax.RangEva_1(),posx) ;
               myrecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
               myrecyclerView.setAdapter(adapter_6);
           }
       });

        btn_rd_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                btn_rd_1.setChecked(false);
                btn_rd_3.setChecked(false);
                btn_rd_4.setChecked(false);
                btn_rd_mga.setChecked(false);

                // Same pattern as button 1: posx 2 selects the RangEva_2 cursor here and
                // pClax_Eva2 in the search listener.
                posx = 2 ;
                pclax_recyclev_Adapter_6 adapter_6 = new pclax_recyclev_Adapter_6(getContext(),dataElevesPclax.RangEva_2(),posx ) ;
                myrecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                myrecyclerView.setAdapter(adapter_6);

            }
        });

        btn_rd_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                btn_rd_1.setChecked(false);
                btn_rd_2.setChecked(false);
                btn_rd_4.setChecked(false);
                btn_rd_mga.setChecked(false);

                posx = 3 ;

                pclax_recyclev_Adapter_6 adapter_6 = new pclax_recyclev_Adapter_6(getContext(),dataElevesPclax.RangEva_3(),posx) ;
                myrecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                myrecyclerView.setAdapter(adapter_6);

            }
        });

        btn_rd_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                btn_rd_1.setChecked(false);
                btn_rd_2.setChecked(false);
                btn_rd_3.setChecked(false);
                btn_rd_mga.setChecked(false);

                // With posx 4, a later search calls pClax_Eva4 and onResume reloads RangEva_4.
                posx = 4 ;

                pclax_recyclev_Adapter_6 adapter_6 = new pclax_recyclev_Adapter_6(getContext(),dataElevesPclax.RangEva_4(),posx) ;
                myrecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                myrecyclerView.setAdapter(adapter_6);

            }
        });

        // The MGA button uses value 5, which the search listener maps to pClax_MGA and onResume
        // maps to RangMga.
        btn_rd_mga.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_rd_2.setChecked(false);
                btn_rd_3.setChecked(false);
                btn_rd_4.setChecked(false);
                btn_rd_1.setChecked(false);
                // Clearing the other buttons before setting posx follows the same order as the
                // other handlers.
                posx = 5 ;


                pclax_recyclev_Adapter_6 adapter_6 = new pclax_recyclev_Adapter_6(getContext(),dataElevesPclax.RangMga(),posx) ;
                myrecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                myrecyclerView.setAdapter(adapter_6);



            }
        });

        // The hint is set in code rather than taken from the layout.
        recherche_classe.setQueryHint("Recherche élèves");
        recherche_classe.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView default; filtering already
                // happens on every change of the text.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                // posx holds one value at a time, so only one branch runs. For example, with posx
                // 3 and the text "ko", the list is rebuilt from pClax_Eva3("ko").
                if (posx == 1){
                    pclax_recyclev_Adapter_6 adapter_6 = new pclax_recyclev_Adapter_6(getContext(),dataElevesPclax.pClax_Eva1(newText),posx) ;
                    myrecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                    myrecyclerView.setAdapter(adapter_6);
                }
                if (posx == 2){
                    pclax_recyclev_Adapter_6 adapter_6 = new pclax_recyclev_Adapter_6(getContext(),dataElevesPclax.pClax_Eva2(newText),posx) ;
                    myrecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                    myrecyclerView.setAdapter(adapter_6);
                }
                if (posx == 3){
                    pclax_recyclev_Adapter_6 adapter_6 = new pclax_recyclev_Adapter_6(getContext(),dataElevesPclax.pClax_Eva3(newText),posx) ;
                    myrecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                    myrecyclerView.setAdapter(adapter_6);

                }
                if (posx == 4){
                    pclax_recyclev_Adapter_6 adapter_6 = new pclax_recyclev_Adapter_6(getContext(),dataElevesPclax.pClax_Eva4(newText),posx) ;
                    myrecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                    myrecyclerView.setAdapter(adapter_6);

                }
                if (posx == 5){
                    pclax_recyclev_Adapter_6 adapter_6 = new pclax_recyclev_Adapter_6(getContext(),dataElevesPclax.pClax_MGA(newText),posx) ;
                    myrecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                    myrecyclerView.setAdapter(adapter_6);

                }

                // Returning true marks the text change as handled by this listener.
                return true;
            }
        });


        return v ;
    }

    /**
     * Runs before onCreateView, which is why the database helper is created here and not there.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         // getContext() is already available in onCreate, because the fragment is attached to its
         // host before this runs.
         dataElevesPclax = new Data_eleves_pclax(getContext()) ;
    }

    /**
     * Rebuilds the list for the current posx each time the fragment comes back to the foreground,
     * so rows changed elsewhere show up.
     */
    @Override
    public void onResume() {
        super.onResume();

        // This reloads the unfiltered ranking, not the search query. For example, with posx 2 and
        // a query typed earlier, the list goes back to RangEva_2() even if the search box still
        // holds text.
        if (posx == 1){
            pclax_recyclev_Adapter_6 adapter_6 = new pclax_recyclev_Adapter_6(getContext(),dataElevesPclax.RangEva_1(),posx) ;
            myrecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            myrecyclerView.setAdapter(adapter_6);
        }
        if (posx == 2){
            pclax_recyclev_Adapter_6 adapter_6 = new pclax_recyclev_Adapter_6(getContext(),dataElevesPclax.RangEva_2(),posx) ;
            myrecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            myrecyclerView.setAdapter(adapter_6);
        }
        if (posx == 3){
            pclax_recyclev_Adapter_6 adapter_6 = new pclax_recyclev_Adapter_6(getContext(),dataElevesPclax.RangEva_3(),posx) ;
            myrecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            myrecyclerView.setAdapter(adapter_6);
        }
        if (posx == 4){
            pclax_recyclev_Adapter_6 adapter_6 = new pclax_recyclev_Adapter_6(getContext(),dataElevesPclax.RangEva_4(),posx) ;
            myrecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            myrecyclerView.setAdapter(adapter_6);
        }
        // Value 5 falls through the four earlier checks and reloads the RangMga list.
        if (posx == 5){
            pclax_recyclev_Adapter_6 adapter_6 = new pclax_recyclev_Adapter_6(getContext(),dataElevesPclax.RangMga(),posx) ;
            myrecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            myrecyclerView.setAdapter(adapter_6);
        }

    }
}
