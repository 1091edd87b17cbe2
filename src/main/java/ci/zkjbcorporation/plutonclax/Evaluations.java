/*
 * Shows exam results for four compositions and an overall MGA view: a statistics table, a ranked
 * student list and, for each composition, an entry screen that tags every student with a mark
 * status. onCreate binds every view, creates the row lists, adapters and database helpers, wires
 * the top tabs, then opens composition 1. Each comp_n method sets visibility and highlight colours
 * so only its own panels show, calls Stat_eva_n (which fills the shared table through
 * tableau_eva_n first) and attaches listeners for its statistics and editing sub-tabs. The editing
 * sub-tab loads a list through Rempli_eva_n and rebuilds it on every search keystroke. All views
 * write into the same table TextViews and every dialog reuses the single monDialog, so whatever
 * was drawn last is what shows.
 */
package ci.zkjbcorporation.plutonclax;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Activity whose fields hold every view, row list, adapter and database helper; all are assigned
 * once in onCreate and then read by the refresh and dialog methods, so none of those methods may
 * run before onCreate has finished its assignments.
 */
public class Evaluations extends AppCompatActivity {

    /**
     * The one Dialog reused by every dialog_* method; each call replaces its content with
     * setContentView and binds new listeners, so at most one of these dialogs is on screen at a
     * time.
     */
    Dialog monDialog;
    /**
     * Icon buttons bound in onCreate; registre_eva and compte_eva start other activities and
     * finish this one, quitter_eva opens the menu dialog.
     */
    ImageView registre_eva,compte_eva,eva_eva,quitter_eva;
    /**
     * Top tabs for compositions 1 to 4 and the MGA view; a click runs comp_1..comp_4 or mga, which
     * colour the clicked tab with R.color.selectu and reset the other four to R.color.trans.
     */
    TextView menu_h_comp_1,menu_h_comp_2,menu_h_comp_3,menu_h_comp_4,menu_h_mga;
    /**
     * One sub-menu row per composition; after a comp_n call exactly one of them is VISIBLE, and
     * mga hides all four.
     */
    LinearLayout compo1_menu,compo2_menu,compo3_menu,compo4_menu;
    /**
     * Statistics (_st) and editing (_editer) sub-tabs per composition; their click listeners are
     * attached inside comp_n rather than in onCreate, so they only respond after that composition
     * has been opened once.
     */
    TextView copo_1_st,copo_2_st,copo_3_st,copo_4_st,copo_1_editer,copo_2_editer,copo_3_editer,copo_4_editer;
    /**
     * Search boxes, one per composition; each is made visible, and given its query listener, only
     * when the matching _editer sub-tab is clicked.
     */
    SearchView recher_rem_cop1,recher_rem_cop2,recher_rem_cop3,recher_rem_cop4;
    /**
     * Two panels that the code keeps mutually exclusive: conte_remplissage holds the entry lists
     * and search boxes, cont_stati_rang holds the statistics table and ranking lists.
     */
    LinearLayout conte_remplissage,cont_stati_rang;
    /**
     * Ranking lists for compositions 1 to 4 plus MGA; each comp_n or mga call leaves exactly one
     * of the five visible.
     */
    ListView liste_compo_1,liste_compo_2,liste_compo_3,liste_compo_4,liste_compo_mga;
    /**
     * Entry lists that show every student with an M or E status, filled by Rempli_eva_n and
     * rebuilt by the search listeners.
     */
    ListView rempli_liste_1,rempli_liste_2,rempli_liste_3,rempli_liste_4;
    /**
     * Provides enrolled counts (eff_to, eff_gar, eff_fil), the student set for the entry screens
     * (viewData_p) and the name search (rech1) shared by all four compositions.
     */
    private DatabaseManager databaseManager;
    /**
     * Per-composition mark lookups; a non-empty cursor from Notes_eva_n_id for a student id turns
     * that student's status into M.
     */
    private Bdata_releve_1 base_note_1;
    private Bdata_releve_2 base_note_2;
    private Bdata_releve_3 base_note_3;
    private Bdata_releve_4 base_note_4;
    /**
     * Supplies the MGA ranking cursor and the MGA presence, admission and percentage figures.
     */
    private Bbdata_mga rangez_mga;
    /**
     * Section headings and the first table cells; every statistics view writes to these same
     * TextViews, so each tableau_* call overwrites all of them.
     */
    TextView af_sta,af_rang,inscrit_gar,inscrit_fil,inscrit_tot,present_gar,present_fil,present_tot;
    /**
     * Remaining table cells for absences, admissions and admission percentages, each split into
     * boys, girls and total.
     */
    TextView absen_gar,absen_fil,absen_tot,admis_gar,admis_fil,admis_tot,pourc_gar,pourc_fil,pourc_tot;

private Cp1_eva_1 cp1_eva_1;
    private Ranch_eva_1 ranggg;
    /**
     * Per-composition helpers for compositions 1 to 4, each returning presence and admission
     * counts, percentage strings and the ranking cursor for its composition.
     */
    private Bbdata_coordo_eva_1 rangez;
    private Bbdata_coordo_eva_2 rangez_2;
    private Bbdata_coordo_eva_3 rangez_3;
    private Bbdata_coordo_eva_4 rangez_4;
    /**
     * Each ranking adapter is paired with a row list below it; a Stat_eva_* method clears both,
     * rebuilds the list from a cursor, then passes the list to the adapter with addAll.
     */
    private RangAdaptor rangAdaptor;
    List<Rangement> rang_cpxxxx;
    private RangAdaptor_2 rangAdaptor_2;
    List<Rangement_2> rang_cpxxxx_2;
    private RangAdaptor_3 rangAdaptor_3;
    List<Rangement_3> rang_cpxxxx_3;
    private RangAdaptor_4 rangAdaptor_4;
    List<Rangement_4> rang_cpxxxx_4;
    private RangAdaptor_5 rangAdaptor_5;
    List<Rangement_5> rang_cpxxxx_5;
    /**
     * Entry-screen adapters and their row lists, one pair per composition, refilled by
     * Rempli_eva_n and by the search listeners.
     */
    private RemplAdaptor remplAdaptor;
    List<Remp_Liste> remp_listes;
    private RemplAdapter_2 remplAdapter_2;
    List<Remp_Liste_2> remp_listes_2;
    private RemplAdapter_3 remplAdapter_3;
    List<Remp_Liste_3> remp_listes_3;
    private RemplAdapter_4 remplAdapter_4;
    List<Remp_Liste_4> remp_listes_4;

    /**
     * Builds the whole screen. Order matters here: the layout is set first, then views are looked
     * up, then lists, adapters and database helpers are created, and only at the end is comp_1()
     * called, because comp_1 touches all of these fields at once.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before every findViewById below; without the content view those lookups would
        // find nothing.
        setContentView(R.layout.activity_evaluations);

        // Created once and shared by all dialogs shown from this activity.
        monDialog= new Dialog(this);
        registre_eva=(ImageView) findViewById(R.id.registre_eva);
        eva_eva=(ImageView) findViewById(R.id.eva_eva);
        compte_eva=(ImageView) findViewById(R.id.compte_eva);
        quitter_eva=(ImageView) findViewById(R.id.quitter_eva);



        // Starts MainActivity and finishes this activity, so pressing back there does not return
        // here.
        registre_eva.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent navigate= new Intent(Evaluations.this,MainActivity.class);
                startActivity(navigate);
                finish();
            }
        });
        // Same pattern for the Menu activity: start it, then finish this one.
        compte_eva.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent navigate= new Intent(Evaluations.this,Menu.class);
                startActivity(navigate);
                finish();
            }
        });
        // Shows the animated menu dialog instead of leaving directly.
        quitter_eva.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_menu_jeu();
            }
        });
//////////////////DECLARATION DES ELEMENTS DEPEDAMENT ACTIVITY//////////////////////
        compo1_menu=(LinearLayout)findViewById(R.id.compo1_menu);
        compo2_menu=(LinearLayout)findViewById(R.id.compo2_menu);
        compo3_menu=(LinearLayout)findViewById(R.id.compo3_menu);
        compo4_menu=(LinearLayout) findViewById(R.id.compo4_menu);
        copo_1_st=(TextView) findViewById(R.id.copo_1_st);
        copo_2_st=(TextView) findViewById(R.id.copo_2_st);
        copo_3_st=(TextView) findViewById(R.id.copo_3_st);
        copo_4_st=(TextView) findViewById(R.id.copo_4_st);
        copo_1_editer=(TextView) findViewById(R.id.copo_1_editer);
        copo_2_editer=(TextView) findViewById(R.id.copo_2_editer);
        copo_3_editer=(TextView) findViewById(R.id.copo_3_editer);
        copo_4_editer=(TextView) findViewById(R.id.copo_4_editer);
        //////////////////DECLARATION DES ELEMENTS DEPEDAMENT ACTIVITY//////////////////////
        conte_remplissage=(LinearLayout)findViewById(R.id.conte_remplissage);
        cont_stati_rang=(LinearLayout)findViewById(R.id.cont_stati_rang);
        recher_rem_cop1=(SearchView) findViewById(R.id.recher_rem_cop1);
        recher_rem_cop2=(SearchView) findViewById(R.id.recher_rem_cop2);
        recher_rem_cop3=(SearchView) findViewById(R.id.recher_rem_cop3);
        recher_rem_cop4=(SearchView) findViewById(R.id.recher_rem_cop4);
        liste_compo_1=(ListView)findViewById(R.id.liste_compo_1);
        liste_compo_2=(ListView)findViewById(R.id.liste_compo_2);
        liste_compo_3=(ListView)findViewById(R.id.liste_compo_3);
        liste_compo_4=(ListView)findViewById(R.id.liste_compo_4);
        liste_compo_mga=(ListView)findViewById(R.id.liste_compo_mga);
        rempli_liste_1=(ListView) findViewById(R.id.rempli_liste_1);
        rempli_liste_2=(ListView) findViewById(R.id.rempli_liste_2);
        rempli_liste_3=(ListView) findViewById(R.id.rempli_liste_3);
        rempli_liste_4=(ListView) findViewById(R.id.rempli_liste_4);
        //////////////////DECLARATION DES ELEMENTS DEPEDAMENT ACTIVITY//////////////////////
        af_sta=(TextView) findViewById(R.id.af_sta);
        af_rang=(TextView) findViewById(R.id.af_rangx);
        //////////////////DECLARATION DES ELEMENTS DEPEDAMENT ACTIVITY//////////////////////
        inscrit_gar=(TextView) findViewById(R.id.inscrit_gar);
        inscrit_fil=(TextView) findViewById(R.id.inscrit_fil);
        inscrit_tot=(TextView) findViewById(R.id.inscrit_tot);
        present_gar=(TextView) findViewById(R.id.present_gar);
        present_fil=(TextView) findViewById(R.id.present_fil);
        present_tot=(TextView) findViewById(R.id.present_tot);
        absen_gar=(TextView) findViewById(R.id.absen_gar);
        absen_fil=(TextView) findViewById(R.id.absen_fil);
        absen_tot=(TextView) findViewById(R.id.absen_tot);
        admis_gar=(TextView) findViewById(R.id.admis_gar);
        admis_fil=(TextView) findViewById(R.id.admis_fil);
        admis_tot=(TextView) findViewById(R.id.admis_tot);
        pourc_gar=(TextView) findViewById(R.id.pourc_gar);
        pourc_fil=(TextView) findViewById(R.id.pourc_fil);
        pourc_tot=(TextView) findViewById(R.id.pourc_tot);
//////////////////////INSTANCIALISATION DES LISTES//////////////////////////////////////
        rang_cpxxxx= new ArrayList<>();
        rang_cpxxxx_2= new ArrayList<>();
        rang_cpxxxx_3= new ArrayList<>();
        rang_cpxxxx_4= new ArrayList<>();
        rang_cpxxxx_5= new ArrayList<>();
        remp_listes= new ArrayList<>();
        remp_listes_2= new ArrayList<>();
        remp_listes_3= new ArrayList<>();
        remp_listes_4= new ArrayList<>();
////////////////////////////INSTANCIALISTION DES ADAPTERS////////////////////
        rangAdaptor= new RangAdaptor(this,0);
         rangAdaptor_2= new RangAdaptor_2(this,0);
         rangAdaptor_3= new RangAdaptor_3(this,0);
         rangAdaptor_4= new RangAdaptor_4(this,0);
         rangAdaptor_5= new RangAdaptor_5(this,0);
        remplAdaptor= new RemplAdaptor(this,0);
        remplAdapter_2= new RemplAdapter_2(this,0);
        remplAdapter_3= new RemplAdapter_3(this,0);
        remplAdapter_4= new RemplAdapter_4(this,0);
        ////////////////////////////////////////Instanciation des classes//////////////////////////
        databaseManager = new DatabaseManager(this);
        cp1_eva_1 = new Cp1_eva_1(this);
        base_note_1 = new Bdata_releve_1(this);
        base_note_2 = new Bdata_releve_2(this);
        base_note_3 = new Bdata_releve_3(this);
        base_note_4 = new Bdata_releve_4(this);
        rangez = new Bbdata_coordo_eva_1(this);
         rangez_2 = new Bbdata_coordo_eva_2(this);
         rangez_3 = new Bbdata_coordo_eva_3(this);
         rangez_4 = new Bbdata_coordo_eva_4(this);
         rangez_mga = new Bbdata_mga(this);
        ranggg = new Ranch_eva_1(this);

       // Tab views are looked up here, just before their listeners are set; every comp_n and mga
       // method reads these five fields, so they must be assigned before the first comp_1() call.
       menu_h_comp_1 = (TextView) findViewById(R.id.copo_1);
       menu_h_comp_1.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               comp_1();
           }
       });
        menu_h_comp_2 = (TextView) findViewById(R.id.copo_2);
        menu_h_comp_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                comp_2();
            }
        });
        menu_h_comp_3 = (TextView) findViewById(R.id.copo_3);
        menu_h_comp_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                comp_3();
            }
        });
        menu_h_comp_4 = (TextView) findViewById(R.id.copo_4);
        menu_h_comp_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                comp_4();
            }
        });
        menu_h_mga = (TextView) findViewById(R.id.copo_mga);
        menu_h_mga.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mga();
            }
        });

        // Opens composition 1 by default, so its statistics and ranking appear on launch.
        comp_1();
    }

    ///////////////////////////////DEBUT DE LA PARTIE SUR LES EVALUATIONS COMPOSITION 1////////////////////////////
    public void comp_1()
    {
            // Switches the screen to composition 1: highlights its tab and statistics sub-tab,
            // shows only its sub-menu and ranking list, and hides all entry lists and search
            // boxes. comp_2, comp_3 and comp_4 repeat this block with another index, so a new view
            // added to the screen has to be handled in all four and in mga.
            menu_h_comp_1.setBackgroundResource(R.color.selectu);
            menu_h_comp_2.setBackgroundResource(R.color.trans);
            menu_h_comp_3.setBackgroundResource(R.color.trans);
            menu_h_comp_4.setBackgroundResource(R.color.trans);
            menu_h_mga.setBackgroundResource(R.color.trans);
            compo1_menu.setVisibility(View.VISIBLE);
            compo2_menu.setVisibility(View.GONE);
            compo3_menu.setVisibility(View.GONE);
            compo4_menu.setVisibility(View.GONE);
            copo_1_st.setBackgroundResource(R.color.selectu);
            copo_2_st.setBackgroundResource(R.color.trans);
            copo_3_st.setBackgroundResource(R.color.trans);
            copo_4_st.setBackgroundResource(R.color.trans);
            copo_1_editer.setBackgroundResource(R.color.trans);
            copo_2_editer.setBackgroundResource(R.color.trans);
            copo_3_editer.setBackgroundResource(R.color.trans);
            copo_4_editer.setBackgroundResource(R.color.trans);
            // Statistics panel shown and entry panel hidden, so an editing session from another
            // composition does not stay on screen after a tab switch.
            cont_stati_rang.setVisibility(View.VISIBLE);
            conte_remplissage.setVisibility(View.GONE);
            liste_compo_1.setVisibility(View.VISIBLE);
            liste_compo_2.setVisibility(View.GONE);
            liste_compo_3.setVisibility(View.GONE);
            liste_compo_4.setVisibility(View.GONE);
            liste_compo_mga.setVisibility(View.GONE);
        recher_rem_cop1.setVisibility(View.GONE);
         recher_rem_cop2.setVisibility(View.GONE);
         recher_rem_cop3.setVisibility(View.GONE);
         recher_rem_cop4.setVisibility(View.GONE);
         rempli_liste_1.setVisibility(View.GONE);
         rempli_liste_2.setVisibility(View.GONE);
         rempli_liste_3.setVisibility(View.GONE);
         rempli_liste_4.setVisibility(View.GONE);
        // Recomputes the shared table and the composition 1 ranking from the database on every
        // switch, so marks entered elsewhere show up.
        Stat_eva_1();
        // Headings are shared by all five views, so each switch rewrites both.
        af_sta.setText("STATISTIQUES COMPO 1");
        af_rang.setText("RANGEMENT COMPO 1");


        // setOnClickListener keeps a single listener per view, so calling comp_1 again replaces
        // these handlers rather than stacking them.
        copo_1_st.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back from editing to statistics for composition 1; reloads table and ranking
                // rather than reusing the earlier rows.
                copo_1_st.setBackgroundResource(R.color.selectu);
                copo_1_editer.setBackgroundResource(R.color.trans);
                cont_stati_rang.setVisibility(View.VISIBLE);
                conte_remplissage.setVisibility(View.GONE);
                Stat_eva_1();
            }
        });
        // Editing sub-tab: hides statistics, shows the composition 1 search box and entry list,
        // loads every student, then arms the search.
        copo_1_editer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copo_1_st.setBackgroundResource(R.color.trans);
                copo_1_editer.setBackgroundResource(R.color.selectu);
                cont_stati_rang.setVisibility(View.GONE);
                conte_remplissage.setVisibility(View.VISIBLE);
                recher_rem_cop1.setVisibility(View.VISIBLE);
                rempli_liste_1.setVisibility(View.VISIBLE);
                // Fills the list before the search listener is attached, so it is populated even
                // if the user never types.
                Rempli_eva_1();

                // Attached on each click of the editing sub-tab; setOnQueryTextListener keeps only
                // the newest listener.
                recher_rem_cop1.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextSubmit(String s) {
                        // Returning false leaves submit handling to the SearchView's default
                        // behaviour; all filtering happens on text change.
                        return false;
                    }

                    @Override
                    public boolean onQueryTextChange(String rc) {

                        // Runs on every keystroke: clears the backing list and the adapter, runs
                        // rech1 with the current text and rebuilds every row, so results never
                        // pile up across keystrokes.
                        remp_listes.clear();
                        remplAdaptor.clear();
                        // Column 0 is the id used for the mark lookup; columns 1 and 2 are joined
                        // into the displayed name.
                        Cursor cursor = databaseManager.rech1(rc);
                        // On an empty result moveToFirst fails and isAfterLast is already true, so
                        // the loop body is skipped and the list ends up empty.
                        cursor.moveToFirst();

                        while (!cursor.isAfterLast())
                        {
                            String eves = cursor.getString(0);
                            String enom = cursor.getString(1);
                            String eprenom = cursor.getString(2);
                            // Joined with one space, so columns "A" and "B" give "A B".
                            String enomprenoms = enom + " " + eprenom;
                            String statuss = "";

                            // One lookup per row: a cursor holding at least one row gives M, an
                            // empty cursor gives E.
                            Cursor statuas = base_note_1.Notes_eva_1_id(eves);
                            if (statuas.getCount() > 0) {
                                statuss = "M";
                            } else if (statuas.getCount() == 0) {
                                statuss = "E";
                            }
                            // Closed inside the loop so each per-student cursor is released before
                            // the next one opens.
                            statuas.close();

                            remp_listes.add(new Remp_Liste(eves,enomprenoms,statuss));
                            cursor.moveToNext();
                        }

                        cursor.close();
                        // The same adapter instance is bound again and then receives the rebuilt
                        // rows in cursor order.
                        rempli_liste_1.setAdapter(remplAdaptor);
                        remplAdaptor.addAll(remp_listes);

                        // Returning true tells the SearchView the change was handled here.
                        return true;
                    }
                });
            }
        });
    }//comp_1();



    /**
     * Loads every student returned by viewData_p(1) and tags each with M when Notes_eva_1_id finds
     * a row and E when it finds none. The search listener in comp_1 repeats this loop with rech1
     * in place of viewData_p. Example: three students of whom only the second has a composition 1
     * row give statuses E, M, E.
     */
    public void Rempli_eva_1()
    {
        // Adapter and list are both cleared first so a second call does not append the students
        // again.
        remplAdaptor.clear();
        remp_listes.clear();
        Cursor cursor = databaseManager.viewData_p(1);
        cursor.moveToFirst();

        while (!cursor.isAfterLast())
        {
            String eves = cursor.getString(0);
            String enom = cursor.getString(1);
            String eprenom = cursor.getString(2);
            String enomprenoms = enom + " " + eprenom;
            String statuss = "";

            Cursor statuas = base_note_1.Notes_eva_1_id(eves);
            if (statuas.getCount() > 0) {
                statuss = "M";
            } else if (statuas.getCount() == 0) {
                statuss = "E";
            }
            statuas.close();

            remp_listes.add(new Remp_Liste(eves,enomprenoms,statuss));
            cursor.moveToNext();
        }

        cursor.close();
        rempli_liste_1.setAdapter(remplAdaptor);
        remplAdaptor.addAll(remp_listes);
    }


    /**
     * Fills the shared statistics table for composition 1. Enrolled counts come from
     * databaseManager and are the same for every composition; presents, admitted counts and
     * percentage strings come from rangez. Absences are never read from storage but derived on
     * each call as enrolled minus present.
     */
    public void tableau_eva_1()
    {
        int enbre;
        int enbre1;
        int enbre2;

        int present_gar_eva_1;
        int present_fil_eva_1;
        int present_tot_eva_1;

        int absen_gar_eva_1;
        int absen_fil_eva_1;
        int absen_tot_eva_1;

        int admis_gar_eva_1;
        int admis_fil_eva_1;
        int admis_tot_eva_1;

        enbre=databaseManager.eff_to();//Effectif total
        enbre1=databaseManager.eff_gar();//Effectif garçons
        enbre2=databaseManager.eff_fil();//Effectif filles


        present_gar_eva_1=rangez.Present_gar_eva_1(); //Nombre de presents garçons eva_1
        present_fil_eva_1=rangez.Present_fil_eva_1();//Nombre de presents filles eva_1
        present_tot_eva_1=rangez.Present_tot_eva_1();//Nombre de presents du total eva_1

        // Example: 30 boys enrolled and 27 present give 3 absent boys; the girl and total cells
        // use the same subtraction with their own counts.
        absen_gar_eva_1=enbre1-present_gar_eva_1;//Nombre d'absents garçon eva_1
        absen_fil_eva_1=enbre2-present_fil_eva_1;//Nombre d'absents filles eva_1
        absen_tot_eva_1=enbre-present_tot_eva_1;//Nombre d'absent total eva_1

        admis_gar_eva_1=rangez.Admis_gar_eva_1();//Nombre de garçons admis eva_1
        admis_fil_eva_1=rangez.Admis_fil_eva_1();//Nombre de filles admises eva_1
        admis_tot_eva_1=rangez.Admis_tot_eva_1();//Nombre d'admis total eva_1

        // Percentages arrive as ready-made Strings from rangez and are displayed unchanged.
        String adm_pour_gar_eva_1 = rangez.Adm_pour_gar_eva_1();
        String adm_pour_fil_eva_1 = rangez.Adm_pour_fil_eva_1();
        String adm_pour_tot_eva_1 = rangez.Adm_pour_tot_eva_1();




        // Concatenating with "" turns the int into text, so setText uses the CharSequence
        // overload; a bare int would be taken as a string resource id.
        inscrit_gar.setText(""+enbre1);
        inscrit_fil.setText(""+enbre2);
        inscrit_tot.setText(""+enbre);

        present_gar.setText(""+present_gar_eva_1);
        present_fil.setText(""+present_fil_eva_1);
        present_tot.setText(""+present_tot_eva_1);

        absen_gar.setText(""+absen_gar_eva_1);
        absen_fil.setText(""+absen_fil_eva_1);
        absen_tot.setText(""+absen_tot_eva_1);

        admis_gar.setText(""+admis_gar_eva_1);
        admis_fil.setText(""+admis_fil_eva_1);
        admis_tot.setText(""+admis_tot_eva_1);

        pourc_gar.setText(""+adm_pour_gar_eva_1);
        pourc_fil.setText(""+adm_pour_fil_eva_1);
        pourc_tot.setText(""+adm_pour_tot_eva_1);


    }//tableau_eva_1();

    /**
     * Refreshes the table, then the composition 1 ranking: each row of rangez.RangEva_1() becomes
     * a Rangement of rank text, name and columns 3 and 4, and the rebuilt list is handed to
     * rangAdaptor.
     */
    public void Stat_eva_1()
    {
        tableau_eva_1();
        rangAdaptor.clear();
        rang_cpxxxx.clear();
        String eds="";
        Cursor cursor = rangez.RangEva_1();
        cursor.moveToFirst();

        while (!cursor.isAfterLast())
        {
            // Rank is column 5, read as int and turned into text, e.g. 3 becomes "3"; the name is
            // column 1.
            int rang = cursor.getInt(5);
            String nom = cursor.getString(1);
            String colonne4 = cursor.getString(4);
            String colonne3 = cursor.getString(3);

            eds= String.valueOf(rang);
            // Column 3 is passed before column 4, in the order the Rangement constructor receives
            // them.
            rang_cpxxxx.add(new Rangement(eds,nom,colonne3,colonne4));
            cursor.moveToNext();
        }

        cursor.close();
        // The adapter is bound to liste_compo_1 and then filled, so the list shows rows in the
        // order the cursor returned them.
        liste_compo_1.setAdapter(rangAdaptor);
        rangAdaptor.addAll(rang_cpxxxx);


    }//Stat_eva_1();



    ///////////////////////////////FIN DE LA PARTIE SUR LES EVALUATIONS COMPOSITION 1////////////////////////////
    ///////////////////////////////DEBUT DE LA PARTIE SUR LES EVALUATIONS COMPOSITION 2////////////////////////////

    public void comp_2()
    {
        // Composition 2 version of the tab switch: only compo2_menu and liste_compo_2 stay
        // visible, copo_2_st is highlighted, and every entry list and search box is hidden.
        menu_h_comp_1.setBackgroundResource(R.color.trans);
        menu_h_comp_2.setBackgroundResource(R.color.selectu);
        menu_h_comp_3.setBackgroundResource(R.color.trans);
        menu_h_comp_4.setBackgroundResource(R.color.trans);
        menu_h_mga.setBackgroundResource(R.color.trans);
        compo1_menu.setVisibility(View.GONE);
        compo2_menu.setVisibility(View.VISIBLE);
        compo3_menu.setVisibility(View.GONE);
        compo4_menu.setVisibility(View.GONE);
        copo_1_st.setBackgroundResource(R.color.trans);
        copo_2_st.setBackgroundResource(R.color.selectu);
        copo_3_st.setBackgroundResource(R.color.trans);
        copo_4_st.setBackgroundResource(R.color.trans);
        copo_1_editer.setBackgroundResource(R.color.trans);
        copo_2_editer.setBackgroundResource(R.color.trans);
        copo_3_editer.setBackgroundResource(R.color.trans);
        copo_4_editer.setBackgroundResource(R.color.trans);
        cont_stati_rang.setVisibility(View.VISIBLE);
        conte_remplissage.setVisibility(View.GONE);
        liste_compo_1.setVisibility(View.GONE);
        liste_compo_2.setVisibility(View.VISIBLE);
        liste_compo_3.setVisibility(View.GONE);
        liste_compo_4.setVisibility(View.GONE);
        liste_compo_mga.setVisibility(View.GONE);
        recher_rem_cop1.setVisibility(View.GONE);
        recher_rem_cop2.setVisibility(View.GONE);
        recher_rem_cop3.setVisibility(View.GONE);
        recher_rem_cop4.setVisibility(View.GONE);
        rempli_liste_1.setVisibility(View.GONE);
        rempli_liste_2.setVisibility(View.GONE);
        rempli_liste_3.setVisibility(View.GONE);
        rempli_liste_4.setVisibility(View.GONE);

        // Rebuilds the table from rangez_2 and the composition 2 ranking list.
        Stat_eva_2();
        af_sta.setText("STATISTIQUES COMPO 2");
        af_rang.setText("RANGEMENT COMPO 2");
        // Re-bound on every comp_2 call; the newest listener replaces the previous one.
        copo_2_st.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copo_2_st.setBackgroundResource(R.color.selectu);
                copo_2_editer.setBackgroundResource(R.color.trans);
                cont_stati_rang.setVisibility(View.VISIBLE);
                conte_remplissage.setVisibility(View.GONE);
                Stat_eva_2();
            }
        });
        // Opens the composition 2 entry screen, whose M/E status comes from base_note_2.
        copo_2_editer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copo_2_st.setBackgroundResource(R.color.trans);
                copo_2_editer.setBackgroundResource(R.color.selectu);
                cont_stati_rang.setVisibility(View.GONE);
                conte_remplissage.setVisibility(View.VISIBLE);
                recher_rem_cop2.setVisibility(View.VISIBLE);
                rempli_liste_2.setVisibility(View.VISIBLE);
                Rempli_eva_2();

                // The search uses databaseManager.rech1 as in every composition; only the mark
                // lookup switches to Notes_eva_2_id.
                recher_rem_cop2.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextSubmit(String s) {
                        return false;
                    }

                    @Override
                    public boolean onQueryTextChange(String rc) {

                        // List and adapter are reset before the new query so each keystroke shows
                        // only its own results.
                        remp_listes_2.clear();
                        remplAdapter_2.clear();
                        Cursor cursor = databaseManager.rech1(rc);
                        cursor.moveToFirst();

                        while (!cursor.isAfterLast())
                        {
                            String eves = cursor.getString(0);
                            String enom = cursor.getString(1);
                            String eprenom = cursor.getString(2);
                            String enomprenoms = enom + " " + eprenom;
                            String statuss = "";

                            // M when composition 2 has a mark row for this id, E when it has none.
                            Cursor statuas = base_note_2.Notes_eva_2_id(eves);
                            if (statuas.getCount() > 0) {
                                statuss = "M";
                            } else if (statuas.getCount() == 0) {
                                statuss = "E";
                            }
                            statuas.close();

                            remp_listes_2.add(new Remp_Liste_2(eves,enomprenoms,statuss));
                            cursor.moveToNext();
                        }

                        cursor.close();
                        rempli_liste_2.setAdapter(remplAdapter_2);
                        remplAdapter_2.addAll(remp_listes_2);

                        return true;
                    }
                });
            }
        });



    }//comp_2();

    /**
     * Composition 2 entry list: same viewData_p(1) student set as the other compositions, with
     * status taken from base_note_2.
     */
    public void Rempli_eva_2()
    {
        remplAdapter_2.clear();
        remp_listes_2.clear();
        Cursor cursor = databaseManager.viewData_p(1);
        cursor.moveToFirst();

        while (!cursor.isAfterLast())
        {
            String eves = cursor.getString(0);
            String enom = cursor.getString(1);
            String eprenom = cursor.getString(2);
            String enomprenoms = enom + " " + eprenom;
            String statuss = "";

            Cursor statuas = base_note_2.Notes_eva_2_id(eves);
            if (statuas.getCount() > 0) {
                statuss = "M";
            } else if (statuas.getCount() == 0) {
                statuss = "E";
            }
            statuas.close();

            remp_listes_2.add(new Remp_Liste_2(eves,enomprenoms,statuss));
            cursor.moveToNext();
        }

        cursor.close();
        rempli_liste_2.setAdapter(remplAdapter_2);
        remplAdapter_2.addAll(remp_listes_2);
    }


    /**
     * Table first, then ranking from rangez_2.RangEva_2(), with the same column layout as
     * composition 1: rank in column 5, name in column 1, then columns 3 and 4.
     */
    public void Stat_eva_2()
    {


        tableau_eva_2();
        rangAdaptor_2.clear();
        rang_cpxxxx_2.clear();
        String eds="";
        Cursor cursor = rangez_2.RangEva_2();
        cursor.moveToFirst();

        while (!cursor.isAfterLast())
        {
            int rang = cursor.getInt(5);
            String nom = cursor.getString(1);
            String colonne4 = cursor.getString(4);
            String colonne3 = cursor.getString(3);

            eds= String.valueOf(rang);
            rang_cpxxxx_2.add(new Rangement_2(eds,nom,colonne3,colonne4));
            cursor.moveToNext();
        }

        cursor.close();
        liste_compo_2.setAdapter(rangAdaptor_2);
        rangAdaptor_2.addAll(rang_cpxxxx_2);



    }//Stat_eva_2();

    /**
     * Writes composition 2 figures into the same cells used by composition 1; enrolled counts are
     * identical, presence, admission and percentage values come from rangez_2.
     */
    public void tableau_eva_2()
    {
        int enbre;
        int enbre1;
        int enbre2;

        int present_gar_eva_2;
        int present_fil_eva_2;
        int present_tot_eva_2;

        int absen_gar_eva_2;
        int absen_fil_eva_2;
        int absen_tot_eva_2;

        int admis_gar_eva_2;
        int admis_fil_eva_2;
        int admis_tot_eva_2;

        enbre=databaseManager.eff_to();//Effectif total
        enbre1=databaseManager.eff_gar();//Effectif garçons
        enbre2=databaseManager.eff_fil();//Effectif filles


        present_gar_eva_2=rangez_2.Present_gar_eva_2(); //Nombre de presents garçons eva_2
        present_fil_eva_2=rangez_2.Present_fil_eva_2();//Nombre de presents filles eva_2
        present_tot_eva_2=rangez_2.Present_tot_eva_2();//Nombre de presents du total eva_2

        // Example: 12 girls enrolled with 10 present gives 2 absent girls.
        absen_gar_eva_2=enbre1-present_gar_eva_2;//Nombre d'absents garçon eva_2
        absen_fil_eva_2=enbre2-present_fil_eva_2;//Nombre d'absents filles eva_2
        absen_tot_eva_2=enbre-present_tot_eva_2;//Nombre d'absent total eva_2

        admis_gar_eva_2=rangez_2.Admis_gar_eva_2();//Nombre de garçons admis eva_2
        admis_fil_eva_2=rangez_2.Admis_fil_eva_2();//Nombre de filles admises eva_2
        admis_tot_eva_2=rangez_2.Admis_tot_eva_2();//Nombre d'admis total eva_2

        String adm_pour_gar_eva_2 = rangez_2.Adm_pour_gar_eva_2();
        String adm_pour_fil_eva_2 = rangez_2.Adm_pour_fil_eva_2();
        String adm_pour_tot_eva_2 = rangez_2.Adm_pour_tot_eva_2();




        inscrit_gar.setText(""+enbre1);
        inscrit_fil.setText(""+enbre2);
        inscrit_tot.setText(""+enbre);

        present_gar.setText(""+present_gar_eva_2);
        present_fil.setText(""+present_fil_eva_2);
        present_tot.setText(""+present_tot_eva_2);

        absen_gar.setText(""+absen_gar_eva_2);
        absen_fil.setText(""+absen_fil_eva_2);
        absen_tot.setText(""+absen_tot_eva_2);

        admis_gar.setText(""+admis_gar_eva_2);
        admis_fil.setText(""+admis_fil_eva_2);
        admis_tot.setText(""+admis_tot_eva_2);

        pourc_gar.setText(""+adm_pour_gar_eva_2);
        pourc_fil.setText(""+adm_pour_fil_eva_2);
        pourc_tot.setText(""+adm_pour_tot_eva_2);


    }//tableau_eva_2();

    ///////////////////////////////FIN DE LA PARTIE SUR LES EVALUATIONS COMPOSITION 2///////////////////////////
    ///////////////////////////////DEBUT DE LA PARTIE SUR LES EVALUATIONS COMPOSITION 3///////////////////////////
    public void comp_3()
    {
        // Composition 3 version of the tab switch: only compo3_menu and liste_compo_3 stay
        // visible, and the statistics sub-tab copo_3_st is highlighted.
        menu_h_comp_1.setBackgroundResource(R.color.trans);
        menu_h_comp_2.setBackgroundResource(R.color.trans);
        menu_h_comp_3.setBackgroundResource(R.color.selectu);
        menu_h_comp_4.setBackgroundResource(R.color.trans);
        menu_h_mga.setBackgroundResource(R.color.trans);
        compo1_menu.setVisibility(View.GONE);
        compo2_menu.setVisibility(View.GONE);
        compo3_menu.setVisibility(View.VISIBLE);
        compo4_menu.setVisibility(View.GONE);
        copo_1_st.setBackgroundResource(R.color.trans);
        copo_2_st.setBackgroundResource(R.color.trans);
        copo_3_st.setBackgroundResource(R.color.selectu);
        copo_4_st.setBackgroundResource(R.color.trans);
        copo_1_editer.setBackgroundResource(R.color.trans);
        copo_2_editer.setBackgroundResource(R.color.trans);
        copo_3_editer.setBackgroundResource(R.color.trans);
        copo_4_editer.setBackgroundResource(R.color.trans);
        cont_stati_rang.setVisibility(View.VISIBLE);
        conte_remplissage.setVisibility(View.GONE);
        liste_compo_1.setVisibility(View.GONE);
        liste_compo_2.setVisibility(View.GONE);
        liste_compo_3.setVisibility(View.VISIBLE);
        liste_compo_4.setVisibility(View.GONE);
        liste_compo_mga.setVisibility(View.GONE);
        recher_rem_cop1.setVisibility(View.GONE);
        recher_rem_cop2.setVisibility(View.GONE);
        recher_rem_cop3.setVisibility(View.GONE);
        recher_rem_cop4.setVisibility(View.GONE);
        rempli_liste_1.setVisibility(View.GONE);
        rempli_liste_2.setVisibility(View.GONE);
        rempli_liste_3.setVisibility(View.GONE);
        rempli_liste_4.setVisibility(View.GONE);

        // Loads the shared table from rangez_3 and the composition 3 ranking.
        Stat_eva_3();
        af_sta.setText("STATISTIQUES COMPO 3");
        af_rang.setText("RANGEMENT COMPO 3");
        // Statistics sub-tab: hides the entry panel and reloads composition 3 data.
        copo_3_st.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copo_3_st.setBackgroundResource(R.color.selectu);
                copo_3_editer.setBackgroundResource(R.color.trans);
                cont_stati_rang.setVisibility(View.VISIBLE);
                conte_remplissage.setVisibility(View.GONE);
                Stat_eva_3();
            }
        });
        // Editing sub-tab for composition 3; loads the full list first, then arms the search box.
        copo_3_editer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copo_3_st.setBackgroundResource(R.color.trans);
                copo_3_editer.setBackgroundResource(R.color.selectu);
                cont_stati_rang.setVisibility(View.GONE);
                conte_remplissage.setVisibility(View.VISIBLE);
                recher_rem_cop3.setVisibility(View.VISIBLE);
                rempli_liste_3.setVisibility(View.VISIBLE);
                Rempli_eva_3();

                // Same rech1 query as the other compositions, with the mark status read from
                // base_note_3.
                recher_rem_cop3.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextSubmit(String s) {
                        return false;
                    }

                    @Override
                    public boolean onQueryTextChange(String rc) {

                        remp_listes_3.clear();
                        remplAdapter_3.clear();
                        Cursor cursor = databaseManager.rech1(rc);
                        cursor.moveToFirst();

                        while (!cursor.isAfterLast())
                        {
                            String eves = cursor.getString(0);
                            String enom = cursor.getString(1);
                            String eprenom = cursor.getString(2);
                            String enomprenoms = enom + " " + eprenom;
                            String statuss = "";

                            // An empty cursor means no composition 3 mark row for this id, so the
                            // status is E; any row makes it M.
                            Cursor statuas = base_note_3.Notes_eva_3_id(eves);
                            if (statuas.getCount() > 0) {
                                statuss = "M";
                            } else if (statuas.getCount() == 0) {
                                statuss = "E";
                            }
                            statuas.close();

                            remp_listes_3.add(new Remp_Liste_3(eves,enomprenoms,statuss));
                            cursor.moveToNext();
                        }

                        cursor.close();
                        rempli_liste_3.setAdapter(remplAdapter_3);
                        remplAdapter_3.addAll(remp_listes_3);

                        return true;
                    }
                });
            }
        });


    }//comp_3();

    /**
     * Composition 3 entry list built from viewData_p(1), with each status decided by
     * Notes_eva_3_id.
     */
    public void Rempli_eva_3()
    {
        remplAdapter_3.clear();
        remp_listes_3.clear();
        Cursor cursor = databaseManager.viewData_p(1);
        cursor.moveToFirst();

        while (!cursor.isAfterLast())
        {
            String eves = cursor.getString(0);
            String enom = cursor.getString(1);
            String eprenom = cursor.getString(2);
            String enomprenoms = enom + " " + eprenom;
            String statuss = "";

            Cursor statuas = base_note_3.Notes_eva_3_id(eves);
            if (statuas.getCount() > 0) {
                statuss = "M";
            } else if (statuas.getCount() == 0) {
                statuss = "E";
            }
            statuas.close();

            remp_listes_3.add(new Remp_Liste_3(eves,enomprenoms,statuss));
            cursor.moveToNext();
        }

        cursor.close();
        rempli_liste_3.setAdapter(remplAdapter_3);
        remplAdapter_3.addAll(remp_listes_3);
    }


    /**
     * Table first, then ranking from rangez_3.RangEva_3(), read with the same column positions as
     * compositions 1 and 2.
     */
    public void Stat_eva_3()
    {


        tableau_eva_3();
        rangAdaptor_3.clear();
        rang_cpxxxx_3.clear();
        String eds="";
        Cursor cursor = rangez_3.RangEva_3();
        cursor.moveToFirst();

        while (!cursor.isAfterLast())
        {
            int rang = cursor.getInt(5);
            String nom = cursor.getString(1);
            String colonne4 = cursor.getString(4);
            String colonne3 = cursor.getString(3);

            eds= String.valueOf(rang);
            rang_cpxxxx_3.add(new Rangement_3(eds,nom,colonne3,colonne4));
            cursor.moveToNext();
        }

        cursor.close();
        liste_compo_3.setAdapter(rangAdaptor_3);
        rangAdaptor_3.addAll(rang_cpxxxx_3);



    }//Stat_eva_3();

    /**
     * Composition 3 figures for the shared table; enrolled counts from databaseManager, everything
     * else from rangez_3.
     */
    public void tableau_eva_3()
    {
        int enbre;
        int enbre1;
        int enbre2;

        int present_gar_eva_3;
        int present_fil_eva_3;
        int present_tot_eva_3;

        int absen_gar_eva_3;
        int absen_fil_eva_3;
        int absen_tot_eva_3;

        int admis_gar_eva_3;
        int admis_fil_eva_3;
        int admis_tot_eva_3;

        enbre=databaseManager.eff_to();//Effectif total
        enbre1=databaseManager.eff_gar();//Effectif garçons
        enbre2=databaseManager.eff_fil();//Effectif filles


        present_gar_eva_3=rangez_3.Present_gar_eva_3(); //Nombre de presents garçons eva_3
        present_fil_eva_3=rangez_3.Present_fil_eva_3();//Nombre de presents filles eva_3
        present_tot_eva_3=rangez_3.Present_tot_eva_3();//Nombre de presents du total eva_3

        // Same derivation as the other compositions: enrolled minus present for each of boys,
        // girls and total.
        absen_gar_eva_3=enbre1-present_gar_eva_3;//Nombre d'absents garçon eva_3
        absen_fil_eva_3=enbre2-present_fil_eva_3;//Nombre d'absents filles eva_3
        absen_tot_eva_3=enbre-present_tot_eva_3;//Nombre d'absent total eva_3

        admis_gar_eva_3=rangez_3.Admis_gar_eva_3();//Nombre de garçons admis eva_3
        admis_fil_eva_3=rangez_3.Admis_fil_eva_3();//Nombre de filles admises eva_3
        admis_tot_eva_3=rangez_3.Admis_tot_eva_3();//Nombre d'admis total eva_3

        String adm_pour_gar_eva_3 = rangez_3.Adm_pour_gar_eva_3();
        String adm_pour_fil_eva_3 = rangez_3.Adm_pour_fil_eva_3();
        String adm_pour_tot_eva_3 = rangez_3.Adm_pour_tot_eva_3();




        inscrit_gar.setText(""+enbre1);
        inscrit_fil.setText(""+enbre2);
        inscrit_tot.setText(""+enbre);

        present_gar.setText(""+present_gar_eva_3);
        present_fil.setText(""+present_fil_eva_3);
        present_tot.setText(""+present_tot_eva_3);

        absen_gar.setText(""+absen_gar_eva_3);
        absen_fil.setText(""+absen_fil_eva_3);
        absen_tot.setText(""+absen_tot_eva_3);

        admis_gar.setText(""+admis_gar_eva_3);
        admis_fil.setText(""+admis_fil_eva_3);
        admis_tot.setText(""+admis_tot_eva_3);

        pourc_gar.setText(""+adm_pour_gar_eva_3);
        pourc_fil.setText(""+adm_pour_fil_eva_3);
        pourc_tot.setText(""+adm_pour_tot_eva_3);


    }//tableau_eva_3();

    ///////////////////////////////FIN DE LA PARTIE SUR LES EVALUATIONS COMPOSITION 3///////////////////////////


    ///////////////////////////////DEBUT DE LA PARTIE SUR LES EVALUATIONS COMPOSITION 4///////////////////////
    public void comp_4()
    {
        // Composition 4 version of the tab switch: only compo4_menu and liste_compo_4 stay
        // visible, and copo_4_st is highlighted.
        menu_h_comp_1.setBackgroundResource(R.color.trans);
        menu_h_comp_2.setBackgroundResource(R.color.trans);
        menu_h_comp_3.setBackgroundResource(R.color.trans);
        menu_h_comp_4.setBackgroundResource(R.color.selectu);
        menu_h_mga.setBackgroundResource(R.color.trans);
        compo1_menu.setVisibility(View.GONE);
        compo2_menu.setVisibility(View.GONE);
        compo3_menu.setVisibility(View.GONE);
        compo4_menu.setVisibility(View.VISIBLE);
        copo_1_st.setBackgroundResource(R.color.trans);
        copo_2_st.setBackgroundResource(R.color.trans);
        copo_3_st.setBackgroundResource(R.color.trans);
        copo_4_st.setBackgroundResource(R.color.selectu);
        copo_1_editer.setBackgroundResource(R.color.trans);
        copo_2_editer.setBackgroundResource(R.color.trans);
        copo_3_editer.setBackgroundResource(R.color.trans);
        copo_4_editer.setBackgroundResource(R.color.trans);
        cont_stati_rang.setVisibility(View.VISIBLE);
        conte_remplissage.setVisibility(View.GONE);
        liste_compo_1.setVisibility(View.GONE);
        liste_compo_2.setVisibility(View.GONE);
        liste_compo_3.setVisibility(View.GONE);
        liste_compo_4.setVisibility(View.VISIBLE);
        liste_compo_mga.setVisibility(View.GONE);
        recher_rem_cop1.setVisibility(View.GONE);
        recher_rem_cop2.setVisibility(View.GONE);
        recher_rem_cop3.setVisibility(View.GONE);
        recher_rem_cop4.setVisibility(View.GONE);
        rempli_liste_1.setVisibility(View.GONE);
        rempli_liste_2.setVisibility(View.GONE);
        rempli_liste_3.setVisibility(View.GONE);
        rempli_liste_4.setVisibility(View.GONE);

        // Loads the shared table from rangez_4 and the composition 4 ranking.
        Stat_eva_4();
        af_sta.setText("STATISTIQUES COMPO 4");
        af_rang.setText("RANGEMENT COMPO 4");
        // Statistics sub-tab for composition 4: hides the entry panel and reloads from the
        // database.
        copo_4_st.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                copo_4_st.setBackgroundResource(R.color.selectu);
                copo_4_editer.setBackgroundResource(R.color.trans);
                cont_stati_rang.setVisibility(View.VISIBLE);
                conte_remplissage.setVisibility(View.GONE);
               Stat_eva_4();
            }
        });
        // Editing sub-tab for composition 4; shows recher_rem_cop4 and rempli_liste_4, loads every
        // student, then arms the search.
        copo_4_editer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copo_4_st.setBackgroundResource(R.color.trans);
                copo_4_editer.setBackgroundResource(R.color.selectu);
                cont_stati_rang.setVisibility(View.GONE);
                conte_remplissage.setVisibility(View.VISIBLE);
                recher_rem_cop4.setVisibility(View.VISIBLE);
                rempli_liste_4.setVisibility(View.VISIBLE);
                Rempli_eva_4();

                // Filters with rech1 on each keystroke; the mark status comes from base_note_4.
                recher_rem_cop4.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextSubmit(String s) {
                        return false;
                    }

                    @Override
                    public boolean onQueryTextChange(String rc) {

                        remp_listes_4.clear();
                        remplAdapter_4.clear();
                        Cursor cursor = databaseManager.rech1(rc);
                        cursor.moveToFirst();

                        while (!cursor.isAfterLast())
                        {
                            String eves = cursor.getString(0);
                            String enom = cursor.getString(1);
                            String eprenom = cursor.getString(2);
                            String enomprenoms = enom + " " + eprenom;
                            String statuss = "";

                            // M when Notes_eva_4_id returns at least one row, otherwise E.
                            Cursor statuas = base_note_4.Notes_eva_4_id(eves);
                            if (statuas.getCount() > 0) {
                                statuss = "M";
                            } else if (statuas.getCount() == 0) {
                                statuss = "E";
                            }
                            statuas.close();

                            remp_listes_4.add(new Remp_Liste_4(eves,enomprenoms,statuss));
                            cursor.moveToNext();
                        }

                        cursor.close();
                        rempli_liste_4.setAdapter(remplAdapter_4);
                        remplAdapter_4.addAll(remp_listes_4);

                        return true;
                    }
                });
            }
        });


    }//comp_4();

    /**
     * Composition 4 entry list from viewData_p(1), with status from base_note_4; clearing first
     * keeps repeated clicks from duplicating rows.
     */
    public void Rempli_eva_4()
    {
        remplAdapter_4.clear();
        remp_listes_4.clear();
        Cursor cursor = databaseManager.viewData_p(1);
        cursor.moveToFirst();

        while (!cursor.isAfterLast())
        {
            String eves = cursor.getString(0);
            String enom = cursor.getString(1);
            String eprenom = cursor.getString(2);
            String enomprenoms = enom + " " + eprenom;
            String statuss = "";

            Cursor statuas = base_note_4.Notes_eva_4_id(eves);
            if (statuas.getCount() > 0) {
                statuss = "M";
            } else if (statuas.getCount() == 0) {
                statuss = "E";
            }
            statuas.close();

            remp_listes_4.add(new Remp_Liste_4(eves,enomprenoms,statuss));
            cursor.moveToNext();
        }

        cursor.close();
        rempli_liste_4.setAdapter(remplAdapter_4);
        remplAdapter_4.addAll(remp_listes_4);
    }


    /**
     * Table first, then ranking from rangez_4.RangEva_4(), read with the same column positions as
     * the other compositions.
     */
    public void Stat_eva_4()
    {


        tableau_eva_4();
        rangAdaptor_4.clear();
        rang_cpxxxx_4.clear();
        String eds="";
        Cursor cursor = rangez_4.RangEva_4();
        cursor.moveToFirst();

        while (!cursor.isAfterLast())
        {
            int rang = cursor.getInt(5);
            String nom = cursor.getString(1);
            String colonne4 = cursor.getString(4);
            String colonne3 = cursor.getString(3);

            eds= String.valueOf(rang);
            rang_cpxxxx_4.add(new Rangement_4(eds,nom,colonne3,colonne4));
            cursor.moveToNext();
        }

        cursor.close();
        liste_compo_4.setAdapter(rangAdaptor_4);
        rangAdaptor_4.addAll(rang_cpxxxx_4);



    }//Stat_eva_4();

    /**
     * Composition 4 figures for the shared table; enrolled counts from databaseManager, presence,
     * admissions and percentages from rangez_4.
     */
    public void tableau_eva_4()
    {
        int enbre;
        int enbre1;
        int enbre2;

        int present_gar_eva_4;
        int present_fil_eva_4;
        int present_tot_eva_4;

        int absen_gar_eva_4;
        int absen_fil_eva_4;
        int absen_tot_eva_4;

        int admis_gar_eva_4;
        int admis_fil_eva_4;
        int admis_tot_eva_4;

        enbre=databaseManager.eff_to();//Effectif total
        enbre1=databaseManager.eff_gar();//Effectif garçons
        enbre2=databaseManager.eff_fil();//Effectif filles


        present_gar_eva_4=rangez_4.Present_gar_eva_4(); //Nombre de presents garçons eva_4
        present_fil_eva_4=rangez_4.Present_fil_eva_4();//Nombre de presents filles eva_4
        present_tot_eva_4=rangez_4.Present_tot_eva_4();//Nombre de presents du total eva_4

        // Example: 42 enrolled in total with 40 present gives 2 absent in total.
        absen_gar_eva_4=enbre1-present_gar_eva_4;//Nombre d'absents garçon eva_4
        absen_fil_eva_4=enbre2-present_fil_eva_4;//Nombre d'absents filles eva_4
        absen_tot_eva_4=enbre-present_tot_eva_4;//Nombre d'absent total eva_4

        admis_gar_eva_4=rangez_4.Admis_gar_eva_4();//Nombre de garçons admis eva_4
        admis_fil_eva_4=rangez_4.Admis_fil_eva_4();//Nombre de filles admises eva_4
        admis_tot_eva_4=rangez_4.Admis_tot_eva_4();//Nombre d'admis total eva_4

        String adm_pour_gar_eva_4 = rangez_4.Adm_pour_gar_eva_4();
        String adm_pour_fil_eva_4 = rangez_4.Adm_pour_fil_eva_4();
        String adm_pour_tot_eva_4 = rangez_4.Adm_pour_tot_eva_4();




        inscrit_gar.setText(""+enbre1);
        inscrit_fil.setText(""+enbre2);
        inscrit_tot.setText(""+enbre);

        present_gar.setText(""+present_gar_eva_4);
        present_fil.setText(""+present_fil_eva_4);
        present_tot.setText(""+present_tot_eva_4);

        absen_gar.setText(""+absen_gar_eva_4);
        absen_fil.setText(""+absen_fil_eva_4);
        absen_tot.setText(""+absen_tot_eva_4);

        admis_gar.setText(""+admis_gar_eva_4);
        admis_fil.setText(""+admis_fil_eva_4);
        admis_tot.setText(""+admis_tot_eva_4);

        pourc_gar.setText(""+adm_pour_gar_eva_4);
        pourc_fil.setText(""+adm_pour_fil_eva_4);
        pourc_tot.setText(""+adm_pour_tot_eva_4);


    }//tableau_eva_4();


    //////////////////////////////////FIN PARTIE EVALUATION 4///////////////////////////////////////////
    public void mga()
    {
        // Switches to the MGA view: highlights its tab, hides all four composition sub-menus and
        // ranking lists, and shows liste_compo_mga. No editing sub-tab or search exists here, so
        // no listeners are attached; the entry panel is only hidden.
        menu_h_comp_1.setBackgroundResource(R.color.trans);
        menu_h_comp_2.setBackgroundResource(R.color.trans);
        menu_h_comp_3.setBackgroundResource(R.color.trans);
        menu_h_comp_4.setBackgroundResource(R.color.trans);
        menu_h_mga.setBackgroundResource(R.color.selectu);
        compo1_menu.setVisibility(View.GONE);
        compo2_menu.setVisibility(View.GONE);
        compo3_menu.setVisibility(View.GONE);
        compo4_menu.setVisibility(View.GONE);

        cont_stati_rang.setVisibility(View.VISIBLE);
        conte_remplissage.setVisibility(View.GONE);
        liste_compo_1.setVisibility(View.GONE);
        liste_compo_2.setVisibility(View.GONE);
        liste_compo_3.setVisibility(View.GONE);
        liste_compo_4.setVisibility(View.GONE);
        liste_compo_mga.setVisibility(View.VISIBLE);
        af_sta.setText("STATISTIQUES MGA");
        af_rang.setText("RANGEMENT MGA");
        // Fills the shared table and the MGA ranking once the headings are set.
        Stat_eva_mga();

    }//mga()

    /**
     * Ranks from rangez_mga.RangMga(), whose layout differs from the composition cursors: column 3
     * is the rank, column 1 the name, column 2 the average as a double, and column 4 is passed
     * through.
     */
    public void Stat_eva_mga()
    {
        tableau_eva_mga();
        // Pattern 00.00 forces two integer digits and two decimals, e.g. 9.5 shows as "09.50" and
        // 14.25 as "14.25".
        DecimalFormat f = new DecimalFormat("00.00");
        rangAdaptor_5.clear();
        rang_cpxxxx_5.clear();
        String eds="";
        String eds1="";
        Cursor cursor = rangez_mga.RangMga();
        cursor.moveToFirst();

        while (!cursor.isAfterLast())
        {
            // Column positions here must match RangMga's result; reading them with the composition
            // layout would put the wrong values in each cell.
            int rang = cursor.getInt(3);
            String nom = cursor.getString(1);
            String colonne4 = cursor.getString(4);
            double moyenne = cursor.getDouble(2);

            eds= String.valueOf(rang);
            eds1=f.format(moyenne);
            // Rank text, name, formatted average and column 4, in the order the Rangement_5
            // constructor takes them.
            rang_cpxxxx_5.add(new Rangement_5(eds,nom,eds1,colonne4));
            cursor.moveToNext();
        }

        cursor.close();
        // Bound and then filled, so the MGA list shows rows in cursor order.
        liste_compo_mga.setAdapter(rangAdaptor_5);
        rangAdaptor_5.addAll(rang_cpxxxx_5);



    }//Stat_eva_mga();

    /**
     * MGA figures for the shared table; absences are again enrolled minus present, while presents,
     * admissions and percentages come from rangez_mga.
     */
    public void tableau_eva_mga()
    {
        int enbre;
        int enbre1;
        int enbre2;

        int present_gar_mga;
        int present_fil_mga;
        int present_tot_mga;

        int absen_gar_mga;
        int absen_fil_mga;
        int absen_tot_mga;

        int admis_gar_mga;
        int admis_fil_mga;
        int admis_tot_mga;

        enbre=databaseManager.eff_to();//Effectif total
        enbre1=databaseManager.eff_gar();//Effectif garçons
        enbre2=databaseManager.eff_fil();//Effectif filles


        present_gar_mga=rangez_mga.Present_gar_mga(); //Nombre de presents garçons mga
        present_fil_mga=rangez_mga.Present_fil_mga();//Nombre de presents filles mga
        present_tot_mga=rangez_mga.Present_tot_mga();//Nombre de presents du total mga

        absen_gar_mga=enbre1-present_gar_mga;//Nombre d'absents garçon mga
        absen_fil_mga=enbre2-present_fil_mga;//Nombre d'absents filles mga
        absen_tot_mga=enbre-present_tot_mga;//Nombre d'absent total mga

        admis_gar_mga=rangez_mga.Admis_gar_mga();//Nombre de garçons admis mga
        admis_fil_mga=rangez_mga.Admis_fil_mga();//Nombre de filles admises mga
        admis_tot_mga=rangez_mga.Admis_tot_mga();//Nombre d'admis total mga

        String adm_pour_gar_mga = rangez_mga.Adm_pour_gar_mga();
        String adm_pour_fil_mga = rangez_mga.Adm_pour_fil_mga();
        String adm_pour_tot_mga = rangez_mga.Adm_pour_tot_mga();




        inscrit_gar.setText(""+enbre1);
        inscrit_fil.setText(""+enbre2);
        inscrit_tot.setText(""+enbre);

        present_gar.setText(""+present_gar_mga);
        present_fil.setText(""+present_fil_mga);
        present_tot.setText(""+present_tot_mga);

        absen_gar.setText(""+absen_gar_mga);
        absen_fil.setText(""+absen_fil_mga);
        absen_tot.setText(""+absen_tot_mga);

        admis_gar.setText(""+admis_gar_mga);
        admis_fil.setText(""+admis_fil_mga);
        admis_tot.setText(""+admis_tot_mga);

        pourc_gar.setText(""+adm_pour_gar_mga);
        pourc_fil.setText(""+adm_pour_fil_mga);
        pourc_tot.setText(""+adm_pour_tot_mga);


    }//tableau_eva_mga();

    ////////////////////////////////////// Les Boites de dialogues/////////////////////////////////////////////////////////

    /////////////////////////////////Dialoge des infos//////////////////////////////////
    public void dialog_info()
    {
        // Info dialog drawn in the shared Dialog: tapping interop_info_dialog closes it, and
        // tapping icon_ap opens the phone dialer with a preset number through ACTION_DIAL, which
        // fills in the number without placing the call.
        monDialog.setContentView(R.layout.dialog_info);
        TextView interop_info_dialog,icon_ap;
        interop_info_dialog=(TextView) monDialog.findViewById(R.id.interop_info_dialog);
        icon_ap=(TextView) monDialog.findViewById(R.id.icon_ap);



        interop_info_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                monDialog.dismiss();
            }
        });
        icon_ap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Uri uri=Uri.parse("tel:" + "+22500000000");
                Intent ready= new Intent(Intent.ACTION_DIAL,uri);
                startActivity(ready);;
            }
        });
        // ColorDrawable(0) is fully transparent, so only the layout's own drawn shapes appear
        // around the content.
        monDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        monDialog.show();
    }

    /**
     * Menu dialog with three entries; each, after 500 ms, fades in, dismisses this dialog and
     * opens the help, info or quit dialog in the same Dialog. Meanwhile a chain of three bounce
     * animations runs over the entries one after another and restarts from the first.
     */
    public void dialog_menu_jeu()
    {
        monDialog.setContentView(R.layout.dialog_menu_jeu);
        TextView btnOk, aidepluton, apropospluton,quitter_pluton;

        btnOk = (TextView) monDialog.findViewById(R.id.btnOk);
        aidepluton = (TextView) monDialog.findViewById(R.id.aidepluton);
        apropospluton = (TextView) monDialog.findViewById(R.id.apropospluton);
        quitter_pluton = (TextView) monDialog.findViewById(R.id.quiter_plu);



        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                monDialog.dismiss();
            }
        });
        aidepluton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Waits 500 ms, then plays a 300 ms fade from alpha 0 to 1 on the tapped entry and
                // dismisses this dialog right away before dialog_aide reuses monDialog.
                new Handler().postDelayed(new Runnable() {
                    public void run() {

                        AlphaAnimation crush = new AlphaAnimation(0.f, 1.f);
                        crush.setDuration(300);
                        aidepluton.startAnimation(crush);
                        monDialog.dismiss();
                        dialog_aide();
                    }
                }, 500L);
            }
        });
        apropospluton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Same delayed fade and dismiss, then opens the info dialog.
                new Handler().postDelayed(new Runnable() {
                    public void run() {

                        AlphaAnimation crush = new AlphaAnimation(0.f, 1.f);
                        crush.setDuration(300);
                        apropospluton.startAnimation(crush);
                        monDialog.dismiss();
                        dialog_info();
                    }
                }, 500L);
            }
        });
        quitter_pluton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Same delayed fade and dismiss, then opens the quit confirmation.
                new Handler().postDelayed(new Runnable() {
                    public void run() {

                        AlphaAnimation crush = new AlphaAnimation(0.f, 1.f);
                        crush.setDuration(300);
                        quitter_pluton.startAnimation(crush);
                        monDialog.dismiss();
                        dialog_quitter_p();
                    }
                }, 500L);
            }
        });
        // Three separate Animation objects are needed because each carries its own listener in the
        // chain below.
        final Animation animation_a = AnimationUtils.loadAnimation(
                this, R.anim.bounce);
        final Animation animation_b = AnimationUtils.loadAnimation(
                this, R.anim.bounce);
        final Animation animation_c = AnimationUtils.loadAnimation(
                this, R.anim.bounce);
        // Starts the chain: when a ends, b runs on apropospluton; when b ends, c runs on
        // quitter_pluton; when c ends, a runs again on aidepluton.
        aidepluton.startAnimation(animation_a);

        animation_a.setAnimationListener(new Animation.AnimationListener() {

            public void onAnimationStart(Animation animation) {

            }

            public void onAnimationRepeat(Animation animation) {

            }

            public void onAnimationEnd(Animation animation) {
                apropospluton.startAnimation(animation_b);
            }
        });

        animation_b.setAnimationListener(new Animation.AnimationListener() {

            public void onAnimationStart(Animation animation) {
            }


            public void onAnimationRepeat(Animation animation) {

            }

            public void onAnimationEnd(Animation animation) {

                quitter_pluton.startAnimation(animation_c);
            }
        });
        animation_c.setAnimationListener(new Animation.AnimationListener() {

            public void onAnimationStart(Animation animation) {

            }

            public void onAnimationRepeat(Animation animation) {

            }

            // Closes the loop, so the bounce keeps cycling over the three entries.
            public void onAnimationEnd(Animation animation) {
                aidepluton.startAnimation(animation_a);
            }
        });
        // Transparent window background, as in the other dialogs.
        monDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        monDialog.show();
    }
    /**
     * Help dialog in the shared Dialog; tapping interop_aide_dialog dismisses it.
     */
    public void dialog_aide()
    {
        monDialog.setContentView(R.layout.dialog_aide);
        TextView interop_aide_dialog;
        interop_aide_dialog=(TextView) monDialog.findViewById(R.id.interop_aide_dialog);

        interop_aide_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                monDialog.dismiss();
            }
        });
        monDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        monDialog.show();
    }
    /**
     * Quit confirmation, reached from the menu dialog and from the back key.
     */
    public void dialog_quitter_p()
    {
        monDialog.setContentView(R.layout.dialog_quitter);
        TextView btnQuitterNon, btnQuitterOui;

        btnQuitterNon = (TextView) monDialog.findViewById(R.id.btnQuitterNon);
        btnQuitterOui = (TextView) monDialog.findViewById(R.id.btnQuitterOui);

        // Only dismisses the dialog; the activity stays open.
        btnQuitterOui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                monDialog.dismiss();
            }
        });

        // Waits 600 ms, then dismisses the dialog and finishes this activity.
        btnQuitterNon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                new Handler().postDelayed(new Runnable() {
                    public void run() {

                        monDialog.dismiss();
                        finish();

                    }
                }, 600L);
            }
        });
        // Transparent window background, then the dialog is shown.
        monDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        monDialog.show();
    }
    /**
     * Shows the dialog_infosuite layout in the shared Dialog; tapping interop_info_dialogx closes
     * it.
     */
    public void dialog_fiche()
    {
        monDialog.setContentView(R.layout.dialog_infosuite);
        TextView interop_info_dialog;
        interop_info_dialog=(TextView) monDialog.findViewById(R.id.interop_info_dialogx);

        interop_info_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                monDialog.dismiss();
            }
        });
        monDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        monDialog.show();
    }

    //////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public void onBackPressed()
    {
        // The back key opens the quit confirmation instead of finishing right away, so leaving
        // this screen always goes through that dialog.
        dialog_quitter_p();
    }


}
