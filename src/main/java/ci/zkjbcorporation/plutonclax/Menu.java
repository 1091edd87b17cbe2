package ci.zkjbcorporation.plutonclax;

import android.app.Dialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import com.itextpdf.text.Document;
import com.itextpdf.text.Image;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;

/*
 * Activity fields, the download link and local file tables, and the link strings
 * of the teaching sheets.
 */
public class Menu extends AppCompatActivity {

    private BaseAdapter baseAdapterx;
    /**
     * Static, so a single value is shared by every Menu instance and outlives the instance that
     * set it. It stays null until assigned.
     */
    private static LayoutInflater inflaterxx = null;


    /**
     * iText objects for building a PDF. A Document produces output only after a PdfWriter has been
     * bound to it and the document has been opened.
     */
    private Document documentx;
    private PdfWriter pdfWriterx;
    private Paragraph paragraphx;
    private PdfPCell cell;
    private Image bgImage;

    private Bbdata_coordo_eva_1 codo;
    private Bbdata_coordo_eva_2 codo2;
    private Bbdata_coordo_eva_3 codo3;
    private Bbdata_coordo_eva_4 codo4;
    private profil_maitre prof;
    private Base_extra_1 base_extra_1;
    private Base_extra_2 base_extra_2;
    private Base_extra_3 base_extra_3;
    private Base_extra_4 base_extra_4;
    private Bdata_releve_1 Base_eva_1;
    private Bdata_releve_2 Base_eva_2;
    private Bdata_releve_3 Base_eva_3;
    private Bdata_releve_4 Base_eva_4;
    private Bbdata_mga Base_mga;

    /**
     * Also static, so these two buttons can be reached without a Menu instance. They keep whatever
     * views the most recent instance stored.
     */
    static RadioButton ordre_alpha;
    static RadioButton ordre_merite;
    EditText annee_sc;
    EditText annee_scr;
    Button btn_tel;
    /**
     * Until assigned, int fields hold 0 and String fields hold null. Code that reads clax, fiches,
     * tele_1 or rangement_ordre before then sees these defaults.
     */
    int clax;
    private Spinner componmro;
    DatabaseManager databaseManager;
    EditText date_eva;
    private File dir;
    DownloadManager downloadManager;
    EditText dren;
    EditText drenr;
    TextView enrge_sous;
    TextView enrge_sousr;
    EditText epp;
    EditText eppr;
    int fiches;
    private File file;
    TextView h_compo;
    TextView h_fichepeda;
    TextView h_registre;
    EditText iepp;
    EditText ieppr;
    LinearLayout imp_cont_compo;
    LinearLayout imp_cont_fichepeda;
    LinearLayout imp_cont_registre;
    ImageView imp_eva;
    ImageView imp_fiche;
    ImageView imp_menu;
    TextView imp_reg;
    ImageView imp_registre;
    TextView imp_rescomp;
    ListView listViewTelech;
    Dialog monDialog;
    private String path;
    private File pdfFile;
    ProgressDialog progressDialog;
    String rangement_ordre;
    TextView visualiser;
    TextView voirCreslt;
    TextView voirReg;

    /**
     * The tel_ buttons and the voir_ buttons come in pairs per subject and level. The CP pair for
     * that subject is spelled tel_ehdc_ here but voir_edhc_ below, so a search by name has to try
     * both spellings.
     */
    Button tel_aec_ce1;
    Button tel_aec_ce2;
    Button tel_aec_cm1;
    Button tel_aec_cm2;
    Button tel_ecriture_ce1;
    Button tel_ecriture_ce2;
    Button tel_ecriture_cm1;
    Button tel_ecriture_cm2;
    Button tel_edhc_ce1;
    Button tel_edhc_ce2;
    Button tel_edhc_cm1;
    Button tel_edhc_cm2;
    Button tel_ehdc_cp1;
    Button tel_ehdc_cp2;
    Button tel_eps_ce1;
    Button tel_eps_ce2;
    Button tel_eps_cm1;
    Button tel_eps_cm2;
    Button tel_exp_ecrite_ce1;
    Button tel_exp_ecrite_ce2;
    Button tel_exp_ecrite_cm1;
    Button tel_exp_ecrite_cm2;
    Button tel_exp_orale_ce1;
    Button tel_exp_orale_ce2;
    Button tel_exp_orale_cm1;
    Button tel_exp_orale_cm2;
    Button tel_exploi_texte_1_ce1;
    Button tel_exploi_texte_1_ce2;
    Button tel_exploi_texte_1_cm1;
    Button tel_exploi_texte_1_cm2;
    Button tel_exploi_texte_2_ce1;
    Button tel_exploi_texte_2_ce2;
    Button tel_exploi_texte_2_cm1;
    Button tel_exploi_texte_2_cm2;
    Button tel_geographie_ce1;
    Button tel_geographie_ce2;
    Button tel_geographie_cm1;
    Button tel_geographie_cm2;
    Button tel_histoire_ce1;
    Button tel_histoire_ce2;
    Button tel_histoire_cm1;
    Button tel_histoire_cm2;
    Button tel_lang_cp1;
    Button tel_lang_cp2;
    Button tel_lect_cp1;
    Button tel_lect_cp2;
    Button tel_lecture_ce1;
    Button tel_lecture_ce2;
    Button tel_lecture_cm1;
    Button tel_lecture_cm2;
    Button tel_math_ce1;
    Button tel_math_ce2;
    Button tel_math_cm1;
    Button tel_math_cm2;
    Button tel_math_cp1;
    Button tel_math_cp2;
    Button tel_poesie_ce1;
    Button tel_poesie_ce2;
    Button tel_poesie_cm1;
    Button tel_poesie_cm2;
    Button tel_science_ce1;
    Button tel_science_ce2;
    Button tel_science_cm1;
    Button tel_science_cm2;

    Button voir_aec_ce1;
    Button voir_aec_ce2;
    Button voir_aec_cm1;
    Button voir_aec_cm2;
    Button voir_ecriture_ce1;
    Button voir_ecriture_ce2;
    Button voir_ecriture_cm1;
    Button voir_ecriture_cm2;
    Button voir_edhc_ce1;
    Button voir_edhc_ce2;
    Button voir_edhc_cm1;
    Button voir_edhc_cm2;
    Button voir_edhc_cp1;
    Button voir_edhc_cp2;
    Button voir_eps_ce1;
    Button voir_eps_ce2;
    Button voir_eps_cm1;
    Button voir_eps_cm2;
    Button voir_exp_ecrite_ce1;
    Button voir_exp_ecrite_ce2;
    Button voir_exp_ecrite_cm1;
    Button voir_exp_ecrite_cm2;
    Button voir_exp_orale_ce1;
    Button voir_exp_orale_ce2;
    Button voir_exp_orale_cm1;
    Button voir_exp_orale_cm2;
    Button voir_exploi_texte_1_ce1;
    Button voir_exploi_texte_1_ce2;
    Button voir_exploi_texte_1_cm1;
    Button voir_exploi_texte_1_cm2;
    Button voir_exploi_texte_2_ce1;
    Button voir_exploi_texte_2_ce2;
    Button voir_exploi_texte_2_cm1;
    Button voir_exploi_texte_2_cm2;
    Button voir_geographie_ce1;
    Button voir_geographie_ce2;
    Button voir_geographie_cm1;
    Button voir_geographie_cm2;
    Button voir_histoire_ce1;
    Button voir_histoire_ce2;
    Button voir_histoire_cm1;
    Button voir_histoire_cm2;
    Button voir_lang_cp1;
    Button voir_lang_cp2;
    Button voir_lect_cp1;
    Button voir_lect_cp2;
    Button voir_lecture_ce1;
    Button voir_lecture_ce2;
    Button voir_lecture_cm1;
    Button voir_lecture_cm2;
    Button voir_math_ce1;
    Button voir_math_ce2;
    Button voir_math_cm1;
    Button voir_math_cm2;
    Button voir_math_cp1;
    Button voir_math_cp2;
    Button voir_poesie_ce1;
    Button voir_poesie_ce2;
    Button voir_poesie_cm1;
    Button voir_poesie_cm2;
    Button voir_science_ce1;
    Button voir_science_ce2;
    Button voir_science_cm1;
    Button voir_science_cm2;


    /**
     * Each row is {label, download link}. Row i belongs with row i of direcFichier and entry i of
     * nombrex, so the three tables must keep the same length and order. Adding a sheet means
     * adding a row to all three at the same index.
     */
    String[][] donneTelec=   {{"Lecture CP1", "https://drive.google.com/uc?export=download&id=13gHKW0GI7t6XONKt64UWu0yo1PRjAJeG"},
            { "Langage CP1","https://drive.google.com/uc?export=download&id=1-Dmq9hleFcrKk-CvL-cfl3QlEoEwE-cx"},
            { "Maths CP1","https://drive.google.com/uc?export=download&id=1-GuqrWSz4DHzyJSWzv9lq9K0ym7tuE50"},
            { "EDHC CP1","https://drive.google.com/uc?export=download&id=1-Kdua8ieKFSxbdbdsIS2TzSZhdgvuKzA"}
    };
    /**
     * Each row is {full path, file name}. The name is the last segment of the path, and every path
     * sits under the folder held in dossier. Changing dossier does not change these strings, so
     * both have to be edited together.
     */
    String[][] direcFichier = {{"/storage/emulated/0/Pluton Clax/Fiches_Peda/lecture_cp1.pdf","lecture_cp1.pdf"},
            {"/storage/emulated/0/Pluton Clax/Fiches_Peda/langage_cp1.pdf","langage_cp1.pdf"},
            {"/storage/emulated/0/Pluton Clax/Fiches_Peda/maths_cp1.pdf","maths_cp1.pdf"},
            {"/storage/emulated/0/Pluton Clax/Fiches_Peda/edhc_cp1.pdf","edhc_cp1.pdf"}
    };
    /**
     * Lower-case labels in the same order as donneTelec. For example, index 2 is "maths cp1",
     * which matches "Maths CP1" in donneTelec and maths_cp1.pdf in direcFichier.
     */
    String[] nombrex = {"lecture cp1","langage cp1", "maths cp1","edhc cp1"};
    /**
     * 32 * 1024 * 1024 = 33,554,432 bytes, that is 32 MiB. It fits in an int, but the same
     * expression multiplied by 64 more would reach 2^31 and overflow.
     */
    private static final int  MEGABYTES = 32 * 1024 * 1024;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private View_impr_PageAdap adap;

    /**
     * The four CP1 links below are the same strings as the link column of donneTelec, so a changed
     * link must be changed in both places. The export=download parameter asks Google Drive for the
     * file itself rather than its viewer page.
     */
    private final String Url_lect_cp1= "https://drive.google.com/uc?export=download&id=13gHKW0GI7t6XONKt64UWu0yo1PRjAJeG";
    private final String Url_lang_cp1= "https://drive.google.com/uc?export=download&id=1-Dmq9hleFcrKk-CvL-cfl3QlEoEwE-cx";
    private final String Url_math_cp1= "https://drive.google.com/uc?export=download&id=1-GuqrWSz4DHzyJSWzv9lq9K0ym7tuE50";
    private final String Url_edhc_cp1= "https://drive.google.com/uc?export=download&id=1-Kdua8ieKFSxbdbdsIS2TzSZhdgvuKzA";

    private final String Url_lect_cp2= "https://drive.google.com/uc?export=download&id=1-0wLCVv9eAdtQ_G2S2upd8craVs_Jn5-";
    private final String Url_lang_cp2= "https://drive.google.com/uc?export=download&id=1-MRRSdQjtu91ftpDDwZ8O94ofQ2BMpIm";
    private final String Url_math_cp2= "https://drive.google.com/uc?export=download&id=1-M_klyyhG-xHG1p1vzLk4SGtuFqUn8L6";
    private final String Url_edhc_cp2= "https://drive.google.com/uc?export=download&id=1-MkOGpO8VRgZV85YNENRAuj7ZIDuWgQM";


    /**
     * Each level from CE1 to CM2 lists the same fourteen subjects in the same order. CP1 and CP2
     * list the same four subjects. Keep that order when adding a level, so the groups stay
     * comparable line by line.
     */
    private final String Url_aec_ce1= "https://drive.google.com/uc?export=download&id=10ls3rqo196WwW9cYs087kuivup63m9e9";
    private final String Url_ecriture_ce1= "https://drive.google.com/uc?export=download&id=1-MkOGpO8VRgZV85YNENRAuj7ZIDuWgQM";
    private final String Url_edhc_ce1= "https://drive.google.com/uc?export=download&id=10n-UdEAos27VzdgHueLyLQMES6c_Sz_O";
    private final String Url_eps_ce1= "https://drive.google.com/uc?export=download&id=11C7W9Xa-rBcoznsk-BeO5Jm68mEybMPM";
    private final String Url_exploi_texte_1_ce1= "https://drive.google.com/uc?export=download&id=11wbsSZFdv7htLOR8w9HVtaqryBeEgYa8";
    private final String Url_exploi_texte_2_ce1= "https://drive.google.com/uc?export=download&id=120oieqf6c-1X5SBhz8Z0QkU49qGIhJPP";
    private final String Url_exp_ecrite_ce1= "https://drive.google.com/uc?export=download&id=11UiUsVfnFL7V6_g9ajvadCGrGtH5eNGV";
    private  final String Url_exp_orale_ce1= "https://drive.google.com/uc?export=download&id=11eoqmb8DLVSzpwf3DOvwwwKGVbPwWZ6g";
    private final String Url_geographie_ce1= "https://drive.google.com/uc?export=download&id=12bVWHQckFafrVCQNUbjeTGxrZGbLLYST";
    private final String Url_histoire_ce1= "https://drive.google.com/uc?export=download&id=132dWhWRlbGW0QgSWtOORBKa3noNT5Vhj";
    private final String Url_lecture_ce1= "https://drive.google.com/uc?export=download&id=13ZJ5mozN4BnxBD135sxRu2i0fkku9u7E";
    private  final String Url_math_ce1= "https://drive.google.com/uc?export=download&id=13hdCX9DxQbQ6Xal3aOHSafzoMY_ujvxA";
    private final String Url_poesie_ce1= "https://drive.google.com/uc?export=download&id=143fiKwt5Bv0E-xgxiO0c9LE1rCRjXCTZ";
    private final String Url_science_ce1= "https://drive.google.com/uc?export=download&id=14G2IA32XO0DWqTk6rAqvu9JgZyATOcAu";


    private final String Url_aec_ce2= "https://drive.google.com/uc?export=download&id=1-MkOGpO8VRgZV85YNENRAuj7ZIDuWgQM";
    private final String Url_ecriture_ce2= "https://drive.google.com/uc?export=download&id=1-MkOGpO8VRgZV85YNENRAuj7ZIDuWgQM";
    private final String Url_edhc_ce2= "https://drive.google.com/uc?export=download&id=10nVIo-Q9VbhbZgK_57pVpyHjEYnoNciS";
    private final String Url_eps_ce2= "https://drive.google.com/uc?export=download&id=11HKyrgx_ep4TILjKnxoXsgEfuMoVsIBB";
    private final String Url_exploi_texte_1_ce2= "https://drive.google.com/uc?export=download&id=11xF2QeZv4iQ8fHfZMxElRhl9H7JG1eK4";
    private final String Url_exploi_texte_2_ce2= "https://drive.google.com/uc?export=download&id=120rVKKYMuoMOBhpuxFfIQXRUNIUUANwX";
    private final String Url_exp_ecrite_ce2= "https://drive.google.com/uc?export=download&id=1-MkOGpO8VRgZV85YNENRAuj7ZIDuWgQM";
    private  final String Url_exp_orale_ce2= "https://drive.google.com/uc?export=download&id=11rTuDeuXKZD85S7mgrPnBivsVcJ-m-xr";
    private final String Url_geographie_ce2= "https://drive.google.com/uc?export=download&id=12bYrPLVmgS4fsqdgE92_9xTj0Wa9jGc_";
    private final String Url_histoire_ce2= "https://drive.google.com/uc?export=download&id=13DRmUpZSH3ytcvYTuHu2LffBkx3RTz7g";
    private final String Url_lecture_ce2= "https://drive.google.com/uc?export=download&id=13_C1zImZRTRqyt_HXEHzB5jJyqTePsp1";
    private  final String Url_math_ce2= "https://drive.google.com/uc?export=download&id=13tqn47rjvSxQ4zNXkJOFKXeoDhf4H4l1";
    private final String Url_poesie_ce2= "https://drive.google.com/uc?export=download&id=1486J10pcIT6DNQIKkFts87f2uv9mRq1-";
    private final String Url_science_ce2= "https://drive.google.com/uc?export=download&id=14Mg-qA9bvnywJgQLDT7sDm9Sm8_l5OtT";


    private final String Url_aec_cm1= "https://drive.google.com/uc?export=download&id=1-MkOGpO8VRgZV85YNENRAuj7ZIDuWgQM";
    private final String Url_ecriture_cm1= "https://drive.google.com/uc?export=download&id=1-MkOGpO8VRgZV85YNENRAuj7ZIDuWgQM";
    private final String Url_edhc_cm1= "https://drive.google.com/uc?export=download&id=10z9wZqfXEIrh4bDZAE5baGhzkxLHkSNz";
    private final String Url_eps_cm1= "https://drive.google.com/uc?export=download&id=11NlaKufXSiAXrKOwQUjclA2mV6cCop6E";
    private final String Url_exploi_texte_1_cm1= "https://drive.google.com/uc?export=download&id=12-spFsyLHRsxSlOuEr5A_Np9WeHHHNDF";
    private final String Url_exploi_texte_2_cm1= "https://drive.google.com/uc?export=download&id=125Fn024C0zMp5kOYomyuwXVhcsSN-Nok";
    private final String Url_exp_ecrite_cm1= "https://drive.google.com/uc?export=download&id=11btCXWDcvucTCjjSmYR1cOh33stwSNJa";
    private  final String Url_exp_orale_cm1= "https://drive.google.com/uc?export=download&id=11j91wPNVdP2017RkwljlVtz0x5KtUm0h";
    private final String Url_geographie_cm1= "https://drive.google.com/uc?export=download&id=12p9k_uw1Qy4ZvIDfF8zFavLxKQBCVYv0";
    private final String Url_histoire_cm1= "https://drive.google.com/uc?export=download&id=13MPT0Jw-tUvnSk1OLv3Z-LFJ5dPM0fwq";
    private final String Url_lecture_cm1= "https://drive.google.com/uc?export=download&id=13cWJQcvk5owyJkHEx1qvh_NhDPptFfzL";
    private  final String Url_math_cm1= "https://drive.google.com/uc?export=download&id=13yu9zqt_krA1G4g7tB1qXzPg-RgOBvVE";
    private final String Url_poesie_cm1= "https://drive.google.com/uc?export=download&id=14EoVt6EiDEu6Z7dnNlH9oeaHa-7uHDAj";
    private final String Url_science_cm1= "https://drive.google.com/uc?export=download&id=14Qjqlfzv4Q7n1Af3eSOvO5ZDhxn3w2_x";

    private final String Url_aec_cm2= "https://drive.google.com/uc?export=download&id=1-MkOGpO8VRgZV85YNENRAuj7ZIDuWgQM";
    private final String Url_ecriture_cm2= "https://drive.google.com/uc?export=download&id=1-MkOGpO8VRgZV85YNENRAuj7ZIDuWgQM";
    private final String Url_edhc_cm2= "https://drive.google.com/uc?export=download&id=116-eZl6avtK7Irj7CCvBpset0t6GoGyt";
    private final String Url_eps_cm2= "https://drive.google.com/uc?export=download&id=11SdyRtv6OobZIZz1BOy5-ytfOYjiIvYu";
    private final String Url_exploi_texte_1_cm2= "https://drive.google.com/uc?export=download&id=120SuxWl0WMM-eWPkkT9XbcpnEQ_QKXcU";
    private final String Url_exploi_texte_2_cm2= "https://drive.google.com/uc?export=download&id=126LRjGm0hSBhi-EGc4lfRnLiXZ_8bxR8";
    private final String Url_exp_ecrite_cm2= "https://drive.google.com/uc?export=download&id=11eJTEG__AneupxAY70s00WIKJHRuD5sD";
    private  final String Url_exp_orale_cm2= "https://drive.google.com/uc?export=download&id=11lJySRFkeiAkb-jAzNONhOAQYRbnLY51";
    private final String Url_geographie_cm2= "https://drive.google.com/uc?export=download&id=12z_M_kZECDF9K6Qi70cwZik2t6fCCQCW";
    private final String Url_histoire_cm2= "https://drive.google.com/uc?export=download&id=13Wvk_pbrOXW1VHc5fxbxjHPhxYIBgvIv";
    private final String Url_lecture_cm2= "https://drive.google.com/uc?export=download&id=13bo6shmqtXvK9ppWQ2L9GgLAlCp28bTz";
    private  final String Url_math_cm2= "https://drive.google.com/uc?export=download&id=13zZ41JXQfchmTDAJrRYSndHmAwRcm9jV";
    private final String Url_poesie_cm2= "https://drive.google.com/uc?export=download&id=14FTuhEG_fOfb-qGXgzWS-ycWqXTOFpz3";
    private final String Url_science_cm2= "https://drive.google.com/uc?export=download&id=14QnIjK-uVfhEwzs5Xpf6tpGQYjkxSL7Y";

    int tele_1;
    /**
     * Same prefix as every path in direcFichier. On Android, "/storage/emulated/0" is the primary
     * shared storage of the device's first user. The folder name contains a space, so any shell
     * command or URI built from it needs quoting or encoding.
     */
    private final String dossier = "/storage/emulated/0/Pluton Clax/Fiches_Peda";


}
