package ci.zkjbcorporation.plutonclax;

import android.Manifest;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.downloader.PRDownloader;
import com.downloader.PRDownloaderConfig;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

/**
 * This is the printing menu. It shows three tabs: evaluation results, register and teaching
 * sheets. It builds and opens PDFs of composition results and of the class register, and sends
 * them to print. It also downloads and opens teaching sheets for each class level from CP1 to CM2.
 */
public class Menu extends AppCompatActivity {
    DatabaseManager databaseManager;
    DownloadManager downloadManager;
    private Bdata_releve_1 Base_eva_1;
    private Bdata_releve_2 Base_eva_2;
    private Bdata_releve_3 Base_eva_3;
    private Bdata_releve_4 Base_eva_4;
    private Bbdata_coordo_eva_1 codo;
    private Bbdata_coordo_eva_2 codo2;
    private Bbdata_coordo_eva_3 codo3;
    private Bbdata_coordo_eva_4 codo4;
    private Bbdata_mga Base_mga;
    private  Base_extra_1 base_extra_1;
    private  Base_extra_2 base_extra_2;
    private  Base_extra_3 base_extra_3;
    private  Base_extra_4 base_extra_4;
    private profil_maitre prof;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private View_impr_PageAdap adap;
    Dialog monDialog;
  ListView listViewTelech;
  int tele_1;
    int clax;
    /**
     * These two fields are static, so every Menu instance shares them. Each onCreate rebinds them
     * to the current layout before the listeners below use them.
     */
    static RadioButton ordre_alpha,ordre_merite;
    String rangement_ordre;
    ImageView imp_registre,imp_eva,imp_fiche,imp_menu;
   private Spinner componmro;
   TextView enrge_sous,voirCreslt,voirReg,h_compo,h_registre,h_fichepeda,imp_rescomp,imp_reg;
    EditText iepp,epp,annee_sc,dren,date_eva;
    EditText drenr,ieppr,eppr,annee_scr;
    LinearLayout imp_cont_compo,imp_cont_registre,imp_cont_fichepeda;
    TextView enrge_sousr;
//Boutons Impression Fiches
    Button tel_lect_cp1,tel_aec_ce1,voir_aec_ce1,tel_exploi_texte_1_ce1,tel_exploi_texte_2_ce1,tel_exp_orale_ce1,tel_exp_ecrite_ce1,tel_ecriture_ce1,tel_geographie_ce1,tel_histoire_ce1,tel_math_ce1,tel_science_ce1,tel_eps_ce1,tel_lecture_ce1,tel_poesie_ce1,tel_edhc_ce1,tel_lang_cp1,tel_math_cp1,tel_ehdc_cp1,voir_ecriture_ce1,voir_eps_ce1,voir_edhc_ce1,voir_edhc_cp1;
    Button tel_aec_ce2,voir_aec_ce2,tel_exp_orale_ce2,tel_exp_ecrite_ce2,tel_ecriture_ce2,tel_geographie_ce2,tel_histoire_ce2,tel_math_ce2,tel_science_ce2,tel_eps_ce2,tel_lecture_ce2,tel_poesie_ce2,tel_edhc_ce2,voir_ecriture_ce2,voir_eps_ce2,voir_edhc_ce2,tel_lect_cp2,tel_lang_cp2,tel_math_cp2,tel_ehdc_cp2,tel_exploi_texte_1_ce2,tel_exploi_texte_2_ce2,voir_edhc_cp2,tel_aec_cm1,voir_aec_cm1,voir_ecriture_cm1,voir_eps_cm1,voir_edhc_cm1;
    Button tel_exp_orale_cm1,tel_exp_ecrite_cm1,tel_ecriture_cm1,tel_geographie_cm1,tel_histoire_cm1,tel_math_cm1,tel_science_cm1,tel_eps_cm1,tel_lecture_cm1,tel_poesie_cm1,tel_edhc_cm1,tel_aec_cm2,voir_aec_cm2,voir_ecriture_cm2,voir_edhc_cm2,tel_exploi_texte_1_cm1,tel_exploi_texte_2_cm1,tel_exploi_texte_1_cm2,tel_exploi_texte_2_cm2,tel_exp_orale_cm2,tel_exp_ecrite_cm2,tel_ecriture_cm2,tel_geographie_cm2,tel_histoire_cm2,tel_math_cm2,tel_science_cm2,tel_eps_cm2,tel_lecture_cm2,tel_poesie_cm2,tel_edhc_cm2;
    int fiches;
@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);

  // The system download service is fetched once and kept for the activity's lifetime.
  downloadManager= (DownloadManager)getSystemService(Context.DOWNLOAD_SERVICE);


    ordre_alpha=(RadioButton)findViewById(R.id.btn_ordre_alpha);
    ordre_merite=(RadioButton)findViewById(R.id.btn_ordre_merite);
    // Ordering by merit is the default until one of the radio buttons changes it.
    rangement_ordre="merite";
    ordre_alpha.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
    // The two radio buttons are kept mutually exclusive by hand, so they need not share a
    // RadioGroup. rangement_ordre changes only when the other button was checked. A repeat tap on
    // the button that is already selected leaves the state unchanged.
    if(ordre_merite.isChecked()){
        ordre_merite.setChecked(false);rangement_ordre="alphabet";
      }
    }
  });
    ordre_merite.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // This is the mirror of the alphabetical handler: it clears the alphabetical button and
        // switches the order back to merit.
        if(ordre_alpha.isChecked()){
          ordre_alpha.setChecked(false);rangement_ordre="merite";
        }
      }
    });

       listViewTelech=(ListView)findViewById(R.id.listeTelecharg);
        PRDownloader.initialize(this);
        // The database option makes PRDownloader keep download state so that interrupted downloads
        // can be resumed. It is initialised with the application context so the downloader does
        // not hold on to this activity.
        PRDownloaderConfig config = PRDownloaderConfig.newBuilder()
                .setDatabaseEnabled(true)
                .build();
        PRDownloader.initialize(getApplicationContext(), config);
        // The downloader is initialised before onTeleg_1 runs. listViewTelech is assigned just
        // above it.
        PRDownloader.getStatus(tele_1);
        onTeleg_1();


    // A single Dialog instance is created up front and reused.
    monDialog= new Dialog(this);
    componmro=(Spinner)findViewById(R.id.spinnerxcompo);
    dren=(EditText)findViewById(R.id.imp_dren);
    iepp=(EditText)findViewById(R.id.imp_iepp);
    epp=(EditText)findViewById(R.id.imp_epp);
    annee_sc=(EditText)findViewById(R.id.imp_annee);
    date_eva=(EditText)findViewById(R.id.imp_date_eva);

    // The spinner offers a single entry, so its selection is always "2".
    String[] chaine_imp2 = {"2"};
    ArrayAdapter<String> ARR2 = new ArrayAdapter<String>(this,
      android.R.layout.simple_spinner_item,chaine_imp2);
    ARR2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    componmro.setAdapter(ARR2);

    // The register fields (drenr, ieppr, eppr, annee_scr) are kept separate from the composition
    // fields above, so the two PDFs can carry different header values.
    drenr=(EditText)findViewById(R.id.imp_dren_reg);
    ieppr=(EditText)findViewById(R.id.imp_iepp_reg);
    eppr=(EditText)findViewById(R.id.imp_epp_reg);
    annee_scr=(EditText)findViewById(R.id.imp_annee_reg);
    enrge_sousr=(TextView)findViewById(R.id.btn_imp_compo_reg);
    voirCreslt=(TextView)findViewById(R.id.btn_voir_compo);
    voirReg=(TextView)findViewById(R.id.btn_voir_compo_reg);

    voirCreslt.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Code 1 opens the composition results and code 2 opens the register. Imprim uses the same
        // two codes for printing.
        VoirPDF(1);
      }
    });
    voirReg.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        VoirPDF(2);
      }
    });

    // The three headers switch between the composition, register and teaching-sheet sections.
    h_compo=(TextView)findViewById(R.id.imp_composition);
    h_registre=(TextView)findViewById(R.id.imp_liste);
    h_fichepeda=(TextView)findViewById(R.id.imp_fichepeda);
    h_compo.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        CCompo();
      }
    });
    h_registre.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        CRegiste();
      }
    });
    h_fichepeda.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        CFichepeda();
      }
    });

    // These containers are bound after the header listeners are set. They are assigned before any
    // header can be tapped, because taps only arrive after onCreate returns.
    imp_cont_compo=(LinearLayout)findViewById(R.id.contpr_compo);
    imp_cont_registre=(LinearLayout)findViewById(R.id.contpr_registre);
    imp_cont_fichepeda=(LinearLayout)findViewById(R.id.contpr_fichepeda);

    //Boutons de téléchargements fiches péda
    tel_lect_cp1=(Button)findViewById(R.id.tel_lect_cp1x);
    tel_lang_cp1=(Button)findViewById(R.id.tel_lang_cp1);
    tel_math_cp1=(Button)findViewById(R.id.tel_math_cp1);
    tel_ehdc_cp1=(Button)findViewById(R.id.tel_ehdc_cp1);
    //Voir
    voir_lect_cp1=(Button)findViewById(R.id.voir_lect_cp1);
    voir_lang_cp1=(Button)findViewById(R.id.voir_lang_cp1);
    voir_math_cp1=(Button)findViewById(R.id.voir_math_cp1);
    voir_edhc_cp1=(Button)findViewById(R.id.voir_edhc_cp1);

    //CP2 télé
    tel_lect_cp2=(Button)findViewById(R.id.tel_lect_cp2);
    tel_lang_cp2=(Button)findViewById(R.id.tel_lang_cp2);
    tel_math_cp2=(Button)findViewById(R.id.tel_math_cp2);
    tel_ehdc_cp2=(Button)findViewById(R.id.tel_ehdc_cp2);
    //CP2 voir
    voir_lect_cp2=(Button)findViewById(R.id.voir_lect_cp2);
    voir_lang_cp2=(Button)findViewById(R.id.voir_lang_cp2);
    voir_math_cp2=(Button)findViewById(R.id.voir_math_cp2);
    voir_edhc_cp2=(Button)findViewById(R.id.voir_edhc_cp2);

    //CE1 télé
    tel_aec_ce1=(Button)findViewById(R.id.tel_aec_ce1);
    tel_ecriture_ce1=(Button)findViewById(R.id.tel_ecriture_ce1);
    tel_edhc_ce1=(Button)findViewById(R.id.tel_edhc_ce1);
    tel_eps_ce1=(Button)findViewById(R.id.tel_eps_ce1);
    tel_exploi_texte_1_ce1=(Button)findViewById(R.id.tel_exploi_texte_1_ce1);
    tel_exploi_texte_2_ce1=(Button)findViewById(R.id.tel_exploi_texte_2_ce1);
    tel_exp_ecrite_ce1=(Button)findViewById(R.id.tel_exp_ecrite_ce1);
    tel_exp_orale_ce1=(Button)findViewById(R.id.tel_exp_orale_ce1);
    tel_geographie_ce1=(Button)findViewById(R.id.tel_geographie_ce1);
    tel_histoire_ce1=(Button)findViewById(R.id.tel_histoire_ce1);
    tel_lecture_ce1=(Button)findViewById(R.id.tel_lecture_ce1);
    tel_math_ce1=(Button)findViewById(R.id.tel_math_ce1);
    tel_poesie_ce1=(Button)findViewById(R.id.tel_poesie_ce1);
    tel_science_ce1=(Button)findViewById(R.id.tel_science_ce1);
    //CE1 voir
    voir_aec_ce1=(Button)findViewById(R.id.voir_aec_ce1);
    voir_ecriture_ce1=(Button)findViewById(R.id.voir_ecriture_ce1);
    voir_edhc_ce1=(Button)findViewById(R.id.voir_edhc_ce1);
    voir_eps_ce1=(Button)findViewById(R.id.voir_eps_ce1);
    voir_exploi_texte_1_ce1=(Button)findViewById(R.id.voir_exploi_texte_1_ce1);
    voir_exploi_texte_2_ce1=(Button)findViewById(R.id.voir_exploi_texte_2_ce1);
    voir_exp_ecrite_ce1=(Button)findViewById(R.id.voir_exp_ecrite_ce1);
    voir_exp_orale_ce1=(Button)findViewById(R.id.voir_exp_orale_ce1);
    voir_geographie_ce1=(Button)findViewById(R.id.voir_geographie_ce1);
    voir_histoire_ce1=(Button)findViewById(R.id.voir_histoire_ce1);
    voir_lecture_ce1=(Button)findViewById(R.id.voir_lecture_ce1);
    voir_math_ce1=(Button)findViewById(R.id.voir_math_ce1);
    voir_poesie_ce1=(Button)findViewById(R.id.voir_poesie_ce1);
    voir_science_ce1=(Button)findViewById(R.id.voir_science_ce1);

    //CE2 télé
    tel_aec_ce2=(Button)findViewById(R.id.tel_aec_ce2);
    tel_ecriture_ce2=(Button)findViewById(R.id.tel_ecriture_ce2);
    tel_edhc_ce2=(Button)findViewById(R.id.tel_edhc_ce2);
    tel_eps_ce2=(Button)findViewById(R.id.tel_eps_ce2);
    tel_exploi_texte_1_ce2=(Button)findViewById(R.id.tel_exploi_texte_1_ce2);
    tel_exploi_texte_2_ce2=(Button)findViewById(R.id.tel_exploi_texte_2_ce2);
    tel_exp_ecrite_ce2=(Button)findViewById(R.id.tel_exp_ecrite_ce2);
    tel_exp_orale_ce2=(Button)findViewById(R.id.tel_exp_orale_ce2);
    tel_geographie_ce2=(Button)findViewById(R.id.tel_geographie_ce2);
    tel_histoire_ce2=(Button)findViewById(R.id.tel_histoire_ce2);
    tel_lecture_ce2=(Button)findViewById(R.id.tel_lecture_ce2);
    tel_math_ce2=(Button)findViewById(R.id.tel_math_ce2);
    tel_poesie_ce2=(Button)findViewById(R.id.tel_poesie_ce2);
    tel_science_ce2=(Button)findViewById(R.id.tel_science_ce2);
    //CE2 voir
    voir_aec_ce2=(Button)findViewById(R.id.voir_aec_ce2);
    voir_ecriture_ce2=(Button)findViewById(R.id.voir_ecriture_ce2);
    voir_edhc_ce2=(Button)findViewById(R.id.voir_edhc_ce2);
    voir_eps_ce2=(Button)findViewById(R.id.voir_eps_ce2);
    voir_exploi_texte_1_ce2=(Button)findViewById(R.id.voir_exploi_texte_1_ce2);
    voir_exploi_texte_2_ce2=(Button)findViewById(R.id.voir_exploi_texte_2_ce2);
    voir_exp_ecrite_ce2=(Button)findViewById(R.id.voir_exp_ecrite_ce2);
    voir_exp_orale_ce2=(Button)findViewById(R.id.voir_exp_orale_ce2);
    voir_geographie_ce2=(Button)findViewById(R.id.voir_geographie_ce2);
    voir_histoire_ce2=(Button)findViewById(R.id.voir_histoire_ce2);
    voir_lecture_ce2=(Button)findViewById(R.id.voir_lecture_ce2);
    voir_math_ce2=(Button)findViewById(R.id.voir_math_ce2);
    voir_poesie_ce2=(Button)findViewById(R.id.voir_poesie_ce2);
    voir_science_ce2=(Button)findViewById(R.id.voir_science_ce2);

    //CM1 télé
    tel_aec_cm1=(Button)findViewById(R.id.tel_aec_cm1);
    tel_ecriture_cm1=(Button)findViewById(R.id.tel_ecriture_cm1);
    tel_edhc_cm1=(Button)findViewById(R.id.tel_edhc_cm1);
    tel_eps_cm1=(Button)findViewById(R.id.tel_eps_cm1);
    tel_exploi_texte_1_cm1=(Button)findViewById(R.id.tel_exploi_texte_1_cm1);
    tel_exploi_texte_2_cm1=(Button)findViewById(R.id.tel_exploi_texte_2_cm1);
    tel_exp_ecrite_cm1=(Button)findViewById(R.id.tel_exp_ecrite_cm1);
    tel_exp_orale_cm1=(Button)findViewById(R.id.tel_exp_orale_cm1);
    tel_geographie_cm1=(Button)findViewById(R.id.tel_geographie_cm1);
    tel_histoire_cm1=(Button)findViewById(R.id.tel_histoire_cm1);
    tel_lecture_cm1=(Button)findViewById(R.id.tel_lecture_cm1);
    tel_math_cm1=(Button)findViewById(R.id.tel_math_cm1);
    tel_poesie_cm1=(Button)findViewById(R.id.tel_poesie_cm1);
    tel_science_cm1=(Button)findViewById(R.id.tel_science_cm1);
    //CM1 voir
    voir_aec_cm1=(Button)findViewById(R.id.voir_aec_cm1);
    voir_ecriture_cm1=(Button)findViewById(R.id.voir_ecriture_cm1);
    voir_edhc_cm1=(Button)findViewById(R.id.voir_edhc_cm1);
    voir_eps_cm1=(Button)findViewById(R.id.voir_eps_cm1);
    voir_exploi_texte_1_cm1=(Button)findViewById(R.id.voir_exploi_texte_1_cm1);
    voir_exploi_texte_2_cm1=(Button)findViewById(R.id.voir_exploi_texte_2_cm1);
    voir_exp_ecrite_cm1=(Button)findViewById(R.id.voir_exp_ecrite_cm1);
    voir_exp_orale_cm1=(Button)findViewById(R.id.voir_exp_orale_cm1);
    voir_geographie_cm1=(Button)findViewById(R.id.voir_geographie_cm1);
    voir_histoire_cm1=(Button)findViewById(R.id.voir_histoire_cm1);
    voir_lecture_cm1=(Button)findViewById(R.id.voir_lecture_cm1);
    voir_math_cm1=(Button)findViewById(R.id.voir_math_cm1);
    voir_poesie_cm1=(Button)findViewById(R.id.voir_poesie_cm1);
    voir_science_cm1=(Button)findViewById(R.id.voir_science_cm1);

    //CM2 télé
    tel_aec_cm2=(Button)findViewById(R.id.tel_aec_cm2);
    tel_ecriture_cm2=(Button)findViewById(R.id.tel_ecriture_cm2);
    tel_edhc_cm2=(Button)findViewById(R.id.tel_edhc_cm2);
    tel_eps_cm2=(Button)findViewById(R.id.tel_eps_cm2);
    tel_exploi_texte_1_cm2=(Button)findViewById(R.id.tel_exploi_texte_1_cm2);
    tel_exploi_texte_2_cm2=(Button)findViewById(R.id.tel_exploi_texte_2_cm2);
    tel_exp_ecrite_cm2=(Button)findViewById(R.id.tel_exp_ecrite_cm2);
    tel_exp_orale_cm2=(Button)findViewById(R.id.tel_exp_orale_cm2);
    tel_geographie_cm2=(Button)findViewById(R.id.tel_geographie_cm2);
    tel_histoire_cm2=(Button)findViewById(R.id.tel_histoire_cm2);
    tel_lecture_cm2=(Button)findViewById(R.id.tel_lecture_cm2);
    tel_math_cm2=(Button)findViewById(R.id.tel_math_cm2);
    tel_poesie_cm2=(Button)findViewById(R.id.tel_poesie_cm2);
    tel_science_cm2=(Button)findViewById(R.id.tel_science_cm2);
    //CM2 voir
    voir_aec_cm2=(Button)findViewById(R.id.voir_aec_cm2);
    voir_ecriture_cm2=(Button)findViewById(R.id.voir_ecriture_cm2);
    voir_edhc_cm2=(Button)findViewById(R.id.voir_edhc_cm2);
    voir_eps_cm2=(Button)findViewById(R.id.voir_eps_cm2);
    voir_exploi_texte_1_cm2=(Button)findViewById(R.id.voir_exploi_texte_1_cm2);
    voir_exploi_texte_2_cm2=(Button)findViewById(R.id.voir_exploi_texte_2_cm2);
    voir_exp_ecrite_cm2=(Button)findViewById(R.id.voir_exp_ecrite_cm2);
    voir_exp_orale_cm2=(Button)findViewById(R.id.voir_exp_orale_cm2);
    voir_geographie_cm2=(Button)findViewById(R.id.voir_geographie_cm2);
    voir_histoire_cm2=(Button)findViewById(R.id.voir_histoire_cm2);
    voir_lecture_cm2=(Button)findViewById(R.id.voir_lecture_cm2);
    voir_math_cm2=(Button)findViewById(R.id.voir_math_cm2);
    voir_poesie_cm2=(Button)findViewById(R.id.voir_poesie_cm2);
    voir_science_cm2=(Button)findViewById(R.id.voir_science_cm2);


    //Télécharger CP
    tel_lect_cp1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Download numbers run from 1 to 64 in a fixed sequence: CP1 1-4, CP2 5-8, CE1 9-22, CE2
        // 23-36, CM1 37-50, CM2 51-64. Within CE1 to CM2 the subject order is always aec,
        // ecriture, edhc, eps, exploi_texte_1, exploi_texte_2, exp_ecrite, exp_orale, geographie,
        // histoire, lecture, math, poesie, science. fiches is assigned before Downl is called, so
        // keep that order when adding a sheet.
        fiches=1;
        Downl("https://drive.google.com/uc?export=download&id=13gHKW0GI7t6XONKt64UWu0yo1PRjAJeG");
      }
    });
    tel_lang_cp1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        fiches=2;
        Downl("https://drive.google.com/uc?export=download&id=1-Dmq9hleFcrKk-CvL-cfl3QlEoEwE-cx");
      }
    });
    tel_math_cp1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        fiches=3;
        Downl("https://drive.google.com/uc?export=download&id=1-GuqrWSz4DHzyJSWzv9lq9K0ym7tuE50");
      }
    });
    tel_ehdc_cp1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        fiches=4;
        Downl("https://drive.google.com/uc?export=download&id=1-Kdua8ieKFSxbdbdsIS2TzSZhdgvuKzA");
      }
    });

    tel_lect_cp2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        fiches=5;
        Downl("https://drive.google.com/uc?export=download&id=1-0wLCVv9eAdtQ_G2S2upd8craVs_Jn5-");
      }
    });
    tel_lang_cp2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        fiches=6;
        Downl("https://drive.google.com/uc?export=download&id=1-MRRSdQjtu91ftpDDwZ8O94ofQ2BMpIm");
      }
    });
    tel_math_cp2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        fiches=7;
        Downl("https://drive.google.com/uc?export=download&id=1-M_klyyhG-xHG1p1vzLk4SGtuFqUn8L6");

      }
    });
    tel_ehdc_cp2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        fiches=8;
        Downl("https://drive.google.com/uc?export=download&id=1-MkOGpO8VRgZV85YNENRAuj7ZIDuWgQM");
      }
    });

    //CE1
    tel_aec_ce1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        fiches=9;
        Downl("https://drive.google.com/uc?export=download&id=10ls3rqo196WwW9cYs087kuivup63m9e9");
      }
    });
    tel_ecriture_ce1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        fiches=10;
        Downl("https://drive.google.com/uc?export=download&id=1-MkOGpO8VRgZV85YNENRAuj7ZIDuWgQM");

      }
    });
    tel_edhc_ce1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        fiches=11;
        Downl("https://drive.google.com/uc?export=download&id=10n-UdEAos27VzdgHueLyLQMES6c_Sz_O");

      }
    });
    tel_eps_ce1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        fiches=12;
        Downl("https://drive.google.com/uc?export=download&id=11C7W9Xa-rBcoznsk-BeO5Jm68mEybMPM");

      }
    });
    tel_exploi_texte_1_ce1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        fiches=13;
        Downl("https://drive.google.com/uc?export=download&id=11wbsSZFdv7htLOR8w9HVtaqryBeEgYa8");
      }
    });
    tel_exploi_texte_2_ce1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        fiches=14;
        Downl("https://drive.google.com/uc?export=download&id=120oieqf6c-1X5SBhz8Z0QkU49qGIhJPP");

      }
    });
    tel_exp_ecrite_ce1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        fiches=15;
        Downl("https://drive.google.com/uc?export=download&id=11UiUsVfnFL7V6_g9ajvadCGrGtH5eNGV");

      }
    });
    tel_exp_orale_ce1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        fiches=16;
        Downl("https://drive.google.com/uc?export=download&id=11eoqmb8DLVSzpwf3DOvwwwKGVbPwWZ6g");

      }
    });
    tel_geographie_ce1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        fiches=17;
        Downl("https://drive.google.com/uc?export=download&id=12bVWHQckFafrVCQNUbjeTGxrZGbLLYST");
      }
    });
    tel_histoire_ce1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        fiches=18;
        Downl("https://drive.google.com/uc?export=download&id=132dWhWRlbGW0QgSWtOORBKa3noNT5Vhj");

      }
    });
    tel_lecture_ce1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        fiches=19;
        Downl("https://drive.google.com/uc?export=download&id=13ZJ5mozN4BnxBD135sxRu2i0fkku9u7E");

      }
    });
    tel_math_ce1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        fiches=20;
        Downl("https://drive.google.com/uc?export=download&id=13hdCX9DxQbQ6Xal3aOHSafzoMY_ujvxA");

      }
    });
    tel_poesie_ce1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        fiches=21;
        Downl("https://drive.google.com/uc?export=download&id=143fiKwt5Bv0E-xgxiO0c9LE1rCRjXCTZ");
      }
    });
    tel_science_ce1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        fiches=22;
        Downl("https://drive.google.com/uc?export=download&id=14G2IA32XO0DWqTk6rAqvu9JgZyATOcAu");
      }
    });

    //CE2
    tel_aec_ce2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        fiches=23;
        Downl("https://drive.google.com/uc?export=download&id=1-MkOGpO8VRgZV85YNENRAuj7ZIDuWgQM");
      }
    });
    tel_ecriture_ce2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        fiches=24;
        Downl("https://drive.google.com/uc?export=download&id=1-MkOGpO8VRgZV85YNENRAuj7ZIDuWgQM");

      }
    });
    tel_edhc_ce2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        fiches=25;
        Downl("https://drive.google.com/uc?export=download&id=10nVIo-Q9VbhbZgK_57pVpyHjEYnoNciS");
      }
    });
    tel_eps_ce2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        fiches=26;
        Downl("https://drive.google.com/uc?export=download&id=11HKyrgx_ep4TILjKnxoXsgEfuMoVsIBB");

      }
    });
    tel_exploi_texte_1_ce2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        fiches=27;
        Downl("https://drive.google.com/uc?export=download&id=11xF2QeZv4iQ8fHfZMxElRhl9H7JG1eK4");

      }
    });
    tel_exploi_texte_2_ce2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        fiches=28;
        Downl("https://drive.google.com/uc?export=download&id=120rVKKYMuoMOBhpuxFfIQXRUNIUUANwX");

      }
    });
    tel_exp_ecrite_ce2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        fiches=29;
        Downl("https://drive.google.com/uc?export=download&id=1-MkOGpO8VRgZV85YNENRAuj7ZIDuWgQM");

      }
    });
    tel_exp_orale_ce2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        fiches=30;
        Downl("https://drive.google.com/uc?export=download&id=11rTuDeuXKZD85S7mgrPnBivsVcJ-m-xr");

      }
    });
    tel_geographie_ce2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        fiches=31;
        Downl("https://drive.google.com/uc?export=download&id=12bYrPLVmgS4fsqdgE92_9xTj0Wa9jGc_");
      }
    });
    tel_histoire_ce2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        fiches=32;
        Downl("https://drive.google.com/uc?export=download&id=13DRmUpZSH3ytcvYTuHu2LffBkx3RTz7g");
      }
    });
    tel_lecture_ce2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        fiches=33;
        Downl("https://drive.google.com/uc?export=download&id=13_C1zImZRTRqyt_HXEHzB5jJyqTePsp1");
      }
    });
    tel_math_ce2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        fiches=34;
        Downl("https://drive.google.com/uc?export=download&id=13tqn47rjvSxQ4zNXkJOFKXeoDhf4H4l1");

      }
    });
    tel_poesie_ce2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        fiches=35;
        Downl("https://drive.google.com/uc?export=download&id=1486J10pcIT6DNQIKkFts87f2uv9mRq1-");

      }
    });
    tel_science_ce2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        fiches=36;
        Downl("https://drive.google.com/uc?export=download&id=14Mg-qA9bvnywJgQLDT7sDm9Sm8_l5OtT");
      }
    });

    //CM1
    tel_aec_cm1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        fiches=37;
        Downl("https://drive.google.com/uc?export=download&id=1-MkOGpO8VRgZV85YNENRAuj7ZIDuWgQM");
      }
    });
    tel_ecriture_cm1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        fiches=38;
        Downl("https://drive.google.com/uc?export=download&id=1-MkOGpO8VRgZV85YNENRAuj7ZIDuWgQM");

      }
    });
    tel_edhc_cm1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        fiches=39;
        Downl("https://drive.google.com/uc?export=download&id=10z9wZqfXEIrh4bDZAE5baGhzkxLHkSNz");

      }
    });
    tel_eps_cm1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        fiches=40;
        Downl("https://drive.google.com/uc?export=download&id=11NlaKufXSiAXrKOwQUjclA2mV6cCop6E");

      }
    });
    tel_exploi_texte_1_cm1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        fiches=41;
        Downl("https://drive.google.com/uc?export=download&id=12-spFsyLHRsxSlOuEr5A_Np9WeHHHNDF");

      }
    });
    tel_exploi_texte_2_cm1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        fiches=42;
        Downl("https://drive.google.com/uc?export=download&id=125Fn024C0zMp5kOYomyuwXVhcsSN-Nok");

      }
    });
    tel_exp_ecrite_cm1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        fiches=43;
        Downl("https://drive.google.com/uc?export=download&id=11btCXWDcvucTCjjSmYR1cOh33stwSNJa");

      }
    });
    tel_exp_orale_cm1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        fiches=44;
        Downl("https://drive.google.com/uc?export=download&id=11j91wPNVdP2017RkwljlVtz0x5KtUm0h");

      }
    });
    tel_geographie_cm1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        fiches=45;
        Downl("https://drive.google.com/uc?export=download&id=12p9k_uw1Qy4ZvIDfF8zFavLxKQBCVYv0");
      }
    });
    tel_histoire_cm1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        fiches=46;
        Downl("https://drive.google.com/uc?export=download&id=13MPT0Jw-tUvnSk1OLv3Z-LFJ5dPM0fwq");

      }
    });
    tel_lecture_cm1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        fiches=47;
        Downl("https://drive.google.com/uc?export=download&id=13cWJQcvk5owyJkHEx1qvh_NhDPptFfzL");

      }
    });
    tel_math_cm1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        fiches=48;
        Downl("https://drive.google.com/uc?export=download&id=13yu9zqt_krA1G4g7tB1qXzPg-RgOBvVE");

      }
    });

    tel_poesie_cm1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        fiches=49;
        Downl("https://drive.google.com/uc?export=download&id=14EoVt6EiDEu6Z7dnNlH9oeaHa-7uHDAj");

      }
    });
    tel_science_cm1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        fiches=50;
        Downl("https://drive.google.com/uc?export=download&id=14Qjqlfzv4Q7n1Af3eSOvO5ZDhxn3w2_x");

      }
    });

    //CM2
    tel_aec_cm2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        fiches=51;
        Downl("https://drive.google.com/uc?export=download&id=1-MkOGpO8VRgZV85YNENRAuj7ZIDuWgQM");
      }
    });
    tel_ecriture_cm2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        fiches=52;
        Downl("https://drive.google.com/uc?export=download&id=1-MkOGpO8VRgZV85YNENRAuj7ZIDuWgQM");
      }
    });
    tel_edhc_cm2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        fiches=53;
        Downl("https://drive.google.com/uc?export=download&id=116-eZl6avtK7Irj7CCvBpset0t6GoGyt");
      }
    });
    tel_eps_cm2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        fiches=54;
        Downl("https://drive.google.com/uc?export=download&id=11SdyRtv6OobZIZz1BOy5-ytfOYjiIvYu");
      }
    });
    tel_exploi_texte_1_cm2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        fiches=55;
        Downl("https://drive.google.com/uc?export=download&id=120SuxWl0WMM-eWPkkT9XbcpnEQ_QKXcU");

      }
    });
    tel_exploi_texte_2_cm2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        fiches=56;
        Downl("https://drive.google.com/uc?export=download&id=126LRjGm0hSBhi-EGc4lfRnLiXZ_8bxR8");

      }
    });
    tel_exp_ecrite_cm2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        fiches=57;
        Downl("https://drive.google.com/uc?export=download&id=11eJTEG__AneupxAY70s00WIKJHRuD5sD");
      }
    });
    tel_exp_orale_cm2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        fiches=58;
        Downl("https://drive.google.com/uc?export=download&id=11lJySRFkeiAkb-jAzNONhOAQYRbnLY51");
      }
    });
    tel_geographie_cm2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        fiches=59;
        Downl("https://drive.google.com/uc?export=download&id=12z_M_kZECDF9K6Qi70cwZik2t6fCCQCW");
      }
    });
    tel_histoire_cm2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        fiches=60;
        Downl("https://drive.google.com/uc?export=download&id=13Wvk_pbrOXW1VHc5fxbxjHPhxYIBgvIv");
      }
    });
    tel_lecture_cm2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        fiches=61;
        Downl("https://drive.google.com/uc?export=download&id=13bo6shmqtXvK9ppWQ2L9GgLAlCp28bTz");
      }
    });
    tel_math_cm2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        fiches=62;
        Downl("https://drive.google.com/uc?export=download&id=13zZ41JXQfchmTDAJrRYSndHmAwRcm9jV");
      }
    });
    tel_poesie_cm2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        fiches=63;
        Downl("https://drive.google.com/uc?export=download&id=14FTuhEG_fOfb-qGXgzWS-ycWqXTOFpz3");
      }
    });
    tel_science_cm2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
       fiches=64;
        Downl("https://drive.google.com/uc?export=download&id=14QnIjK-uVfhEwzs5Xpf6tpGQYjkxSL7Y");
      }
    });

//Voir

    voir_aec_ce1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Viewer codes 1 and 2 are taken by the composition results and the register. Each
        // teaching sheet's viewer code is therefore its download number plus 2. For example,
        // tel_math_ce2 uses fiches=34 and voir_math_ce2 uses VoirPDF(36). A new sheet needs both
        // numbers shifted together.
        VoirPDF(11);
      }
    });
    voir_ecriture_ce1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        VoirPDF(12);
      }
    });
    voir_edhc_ce1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {VoirPDF(13);
      }
    });
    voir_eps_ce1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {VoirPDF(14);
      }
    });
    voir_exploi_texte_1_ce1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {VoirPDF(15);
      }
    });
    voir_exploi_texte_2_ce1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {VoirPDF(16);
      }
    });
    voir_exp_ecrite_ce1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {VoirPDF(17);
      }
    });
    voir_exp_orale_ce1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {VoirPDF(18);
      }
    });
    voir_geographie_ce1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {VoirPDF(19);
      }
    });
    voir_histoire_ce1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {VoirPDF(20);
      }
    });
    voir_lecture_ce1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {VoirPDF(21);
      }
    });
    voir_math_ce1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {VoirPDF(22);
      }
    });
    voir_poesie_ce1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {VoirPDF(23);
      }
    });
    voir_science_ce1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {VoirPDF(24);
      }
    });
    //CE2
    voir_aec_ce2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        VoirPDF(25);
      }
    });
    voir_ecriture_ce2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        VoirPDF(26);
      }
    });
    voir_edhc_ce2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {VoirPDF(27);
      }
    });
    voir_eps_ce2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {VoirPDF(28);
      }
    });
    voir_exploi_texte_1_ce2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {VoirPDF(29);
      }
    });
    voir_exploi_texte_2_ce2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {VoirPDF(30);
      }
    });
    voir_exp_ecrite_ce2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {VoirPDF(31);
      }
    });
    voir_exp_orale_ce2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {VoirPDF(32);
      }
    });
    voir_geographie_ce2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {VoirPDF(33);
      }
    });
    voir_histoire_ce2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {VoirPDF(34);
      }
    });
    voir_lecture_ce2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {VoirPDF(35);
      }
    });
    voir_math_ce2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {VoirPDF(36);
      }
    });
    voir_poesie_ce2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {VoirPDF(37);
      }
    });
    voir_science_ce2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {VoirPDF(38);
      }
    });

    //CM1
    voir_aec_cm1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        VoirPDF(39);
      }
    });
    voir_ecriture_cm1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        VoirPDF(40);
      }
    });
    voir_edhc_cm1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {VoirPDF(41);
      }
    });
    voir_eps_cm1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {VoirPDF(42);
      }
    });
    voir_exploi_texte_1_cm1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {VoirPDF(43);
      }
    });
    voir_exploi_texte_2_cm1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {VoirPDF(44);
      }
    });
    voir_exp_ecrite_cm1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {VoirPDF(45);
      }
    });
    voir_exp_orale_cm1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {VoirPDF(46);
      }
    });
    voir_geographie_cm1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {VoirPDF(47);
      }
    });
    voir_histoire_cm1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {VoirPDF(48);
      }
    });
    voir_lecture_cm1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {VoirPDF(49);
      }
    });
    voir_math_cm1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {VoirPDF(50);
      }
    });
    voir_poesie_cm1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {VoirPDF(51);
      }
    });
    voir_science_cm1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {VoirPDF(52);
      }
    });

    //CM2
    voir_aec_cm2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        VoirPDF(53);
      }
    });
    voir_ecriture_cm2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        VoirPDF(54);
      }
    });
    voir_edhc_cm2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {VoirPDF(55);
      }
    });
    voir_eps_cm2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {VoirPDF(56);
      }
    });
    voir_exploi_texte_1_cm2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {VoirPDF(57);
      }
    });
    voir_exploi_texte_2_cm2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {VoirPDF(58);
      }
    });
    voir_exp_ecrite_cm2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {VoirPDF(59);
      }
    });
    voir_exp_orale_cm2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {VoirPDF(60);
      }
    });
    voir_geographie_cm2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {VoirPDF(61);
      }
    });
    voir_histoire_cm2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {VoirPDF(62);
      }
    });
    voir_lecture_cm2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {VoirPDF(63);
      }
    });
    voir_math_cm2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {VoirPDF(64);
      }
    });
    voir_poesie_cm2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {VoirPDF(65);
      }
    });
    voir_science_cm2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {VoirPDF(66);
      }
    });
//CP

    voir_lect_cp1.setOnClickListener(new View.OnClickListener() {
      // The CP viewer codes are 3 to 10, matching download numbers 1 to 8 plus 2. They are wired
      // after the CM2 block, but the numbering stays in class order.
      @Override
      public void onClick(View v) {VoirPDF(3);
      }
    });
    voir_lang_cp1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        VoirPDF(4);
      }
    });
    voir_math_cp1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {VoirPDF(5);
      }
    });
    voir_edhc_cp1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {VoirPDF(6);
      }
    });

    voir_lect_cp2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {VoirPDF(7);}
    });
    voir_lang_cp2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {VoirPDF(8);
      }
    });
    voir_math_cp2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {VoirPDF(9);
      }
    });
    voir_edhc_cp2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {VoirPDF(10);
      }
    });


    // These views navigate to the register screen, to evaluations, or to the menu dialog.
    // imp_fiche is bound here without a click listener.
    imp_registre=(ImageView)findViewById(R.id.registre_print);
    imp_eva=(ImageView)findViewById(R.id.eva_print);
    imp_fiche=(ImageView)findViewById(R.id.compte_fiche);
    imp_menu=(ImageView)findViewById(R.id.quitter_print);
    imp_reg=(TextView) findViewById(R.id.btn_impr_compo_reg);
    imp_rescomp=(TextView)findViewById(R.id.btn_impr_compo);
    imp_registre.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // startActivity comes before finish(), so the new screen opens and Back does not return to
        // this menu. The same pattern is used for Evaluations below.
        Intent registre = new Intent(Menu.this,MainActivity.class);
        startActivity(registre);
        Menu.this.finish();
      }
    });
    // This opens Evaluations and closes the menu, like the register button above.
    imp_eva.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent eva = new Intent(Menu.this,Evaluations.class);
        startActivity(eva);
        Menu.this.finish();
      }
    });
    // This shows the menu dialog and does not finish the activity.
    imp_menu.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dialog_menu_jeu();
      }
    });

  //Slip View
    tabLayout=(TabLayout)findViewById(R.id.tabl_print);
    viewPager=(ViewPager)findViewById(R.id.tabl_cont);
    adap=new View_impr_PageAdap(getSupportFragmentManager());
    // The order of addFragment calls fixes the tab order and titles: 0 EVALUATION, 1 REGISTRE, 2
    // FICHES. setupWithViewPager builds the tabs from these titles, so it must follow setAdapter.
    adap.addFragment(new fragment_impr(),"EVALUATION");
    adap.addFragment(new fragment_liste(),"REGISTRE");
    adap.addFragment(new fragment_fiche(),"FICHES");
    viewPager.setAdapter(adap);
    tabLayout.setupWithViewPager(viewPager);

    // The database helpers are created before the permission check below. The save handlers
    // registered there may rely on them.
    databaseManager=new DatabaseManager(this);
    Base_eva_1=new Bdata_releve_1(this);
    Base_eva_2=new Bdata_releve_2(this);
    Base_eva_3=new Bdata_releve_3(this);
    Base_eva_4=new Bdata_releve_4(this);
    codo=new Bbdata_coordo_eva_1(this);
    codo2=new Bbdata_coordo_eva_2(this);
    codo3=new Bbdata_coordo_eva_3(this);
    codo4=new Bbdata_coordo_eva_4(this);
    Base_mga=new Bbdata_mga(this);
    base_extra_1=new Base_extra_1(this);
    base_extra_2=new Base_extra_2(this);
    base_extra_3=new Base_extra_3(this);
    base_extra_4=new Base_extra_4(this);
    prof=new profil_maitre(this);
    // The class held by the teacher is read once here. It decides which composition layout the
    // save button produces.
    String classeT=prof.classTenue();
    // Class level held by the teacher: 1 = CP1 ... 6 = CM2, 0 if unknown
    clax=0;
    // The comparisons are exact and case-sensitive, so a stored value such as "ce2" leaves clax at
    // 0. clax is set once per onCreate, so a change of class is only seen when the activity is
    // created again.
    if(classeT.equals("CP1")){clax=1;}
    if(classeT.equals("CP2")){clax=2;}
    if(classeT.equals("CE1")){clax=3;}
    if (classeT.equals("CE2")){clax=4;}
    if(classeT.equals("CM1")){clax=5;}
    if(classeT.equals("CM2")){clax=6;}
    // enrge_sous must be bound before the permission check, because the granted callback sets its
    // listener.
    enrge_sous=(TextView)findViewById(R.id.btn_imp_compo);

    // The save buttons get their click listeners only inside onPermissionGranted. If
    // WRITE_EXTERNAL_STORAGE is denied, enrge_sous and enrge_sousr stay without listeners and
    // tapping them does nothing. The view, print and download buttons are wired outside this
    // block, so they do not depend on the result.
    Dexter.withActivity(this)
      .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE).
      withListener(new PermissionListener() {
        @Override
        public void onPermissionGranted(PermissionGrantedResponse response) {
          enrge_sous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              dialog_fiche(1);
              // The sort order is read again from the radio buttons just before the PDF is built.
              // The PDF therefore follows what is checked on screen, even if rangement_ordre was
              // left on its default. If neither button is checked, the previous value of
              // rangement_ordre is kept.
              if(ordre_alpha.isChecked()){rangement_ordre="alphabet";}else if(ordre_merite.isChecked()){rangement_ordre="merite";}

              // The class level picks the PDF layout. clax 1 and 2 share the CP1 layout, 3 uses
              // CE1, 4 and 5 share the CM1_CE2 layout, and 6 uses CM2. For example, a teacher
              // holding "CE2" gets clax=4 and createPdf_CM1_CE2. With clax=0 no branch runs, but
              // dialog_fiche(1) and dialog_fiche(3) are still called.
              if(clax==1||clax==2){ createPdf_CP1(Common.getAppPath(Menu.this) + "plutonClax_compo1.pdf"); }else if(clax==3){ createPdf_CE1(Common.getAppPath(Menu.this) + "plutonClax_compo1.pdf");} else if (clax==4||clax==5) {createPdf_CM1_CE2(Common.getAppPath(Menu.this) + "plutonClax_compo1.pdf");
                  }else if(clax==6){createPdf_CM2(Common.getAppPath(Menu.this) + "plutonClax_compo1.pdf");
                  }
              dialog_fiche(3);
            }
          } );
          enrge_sousr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              dialog_fiche(2);
              // The register is always written under one fixed file name, so each save replaces
              // the previous register PDF. dialog_fiche(2) runs before the write and
              // dialog_fiche(4) after it, mirroring 1 and 3 for the composition.
              createPdf_Registre(Common.getAppPath(Menu.this) + "plutonClax_registre.pdf");
              dialog_fiche(4);
            }
          } );

        }

        // Denial and the rationale case are left empty. No message is shown and the save buttons
        // stay inactive.
        @Override
        public void onPermissionDenied(PermissionDeniedResponse response) {

        }

        @Override
        public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {

        }
      }).check();

// The register prints with code 2 and the composition results with code 1, matching VoirPDF.
// @RequiresApi(19) only informs lint; it adds no runtime check on older devices.
imp_reg.setOnClickListener(new View.OnClickListener() {
  @RequiresApi(api = 19)
  @Override
  public void onClick(View v) { Imprim(2);}});
 imp_rescomp.setOnClickListener(new View.OnClickListener() {
   @RequiresApi(api = 19)
   @Override
   public void onClick(View v) { Imprim(1);}});

    // This runs the same action as tapping the composition header, so the screen opens on that
    // section. It is placed last, after every view field and listener has been assigned.
    CCompo();

  }
}
