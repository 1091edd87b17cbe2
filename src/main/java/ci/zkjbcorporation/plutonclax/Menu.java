/*
 * Runs one Android screen with three panels. It builds an evaluation result sheet and a class
 * register as PDF files from the local database helpers using iText, opens or prints those files,
 * and downloads teaching-sheet PDFs into a fixed folder through the system DownloadManager before
 * opening them in a viewer activity. onCreate looks up every view, attaches the listeners and
 * creates the database helpers; the two PDF-generating buttons only get listeners once write
 * permission to external storage is granted. Several fields carry state between calls: a click
 * stores a sheet number in fiches before Downl reads it, the ranking radio buttons set
 * rangement_ordre before a generator reads it, and each generator sets pdfEchec on failure for the
 * click handler that called it. One Dialog, monDialog, is reused by every popup, so opening a
 * popup replaces the layout and listeners of the one before.
 */
package ci.zkjbcorporation.plutonclax;

import android.Manifest;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.support.annotation.RequiresApi;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import com.downloader.PRDownloader;
import com.downloader.PRDownloaderConfig;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;
import com.itextpdf.text.pdf.draw.LineSeparator;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/*
 * Activity fields, the download link and local file tables, and the link strings
 * of the teaching sheets.
 */
public class Menu extends AppCompatActivity {

    /**
     * Adapter built in onTeleg_1 from the three parallel tables donneTelec, direcFichier and
     * nombrex, then attached to listViewTelech so the downloadable sheets appear as a list.
     */
    private BaseAdapter baseAdapterx;
    private static LayoutInflater inflaterxx = null;


    private Document documentx;
    private PdfWriter pdfWriterx;
    /**
     * Scratch paragraph shared by every PDF generator. Each report section reassigns it to a new
     * Paragraph, adds one table to it, then adds it to the document, so nothing from an earlier
     * section carries over as long as that reassign-then-add order is kept.
     */
    private Paragraph paragraphx;
    /**
     * Scratch cell shared by the cell helpers. Each helper overwrites it with a new PdfPCell
     * before adding it to a table, so after any call it holds only the last cell created and its
     * value means nothing to other code.
     */
    private PdfPCell cell;
    private Image bgImage;

    /**
     * Ranking and statistics helpers for the four evaluations. The attendance counts, pass counts,
     * pass percentages and pupil rankings printed in every evaluation sheet come from codo2, the
     * second one.
     */
    private Bbdata_coordo_eva_1 codo;
    private Bbdata_coordo_eva_2 codo2;
    private Bbdata_coordo_eva_3 codo3;
    private Bbdata_coordo_eva_4 codo4;
    /**
     * Teacher profile. classTenue() gives the class label that sets clax in onCreate and fills the
     * COURS field of every report header.
     */
    private profil_maitre prof;
    /**
     * Extra mark stores. The CP1 layout reads one extra column per pupil from base_extra_2 for its
     * EDHC cell, and the CM2 layout reads its EPS value and EPS pass figures from the same store.
     */
    private Base_extra_1 base_extra_1;
    private Base_extra_2 base_extra_2;
    private Base_extra_3 base_extra_3;
    private Base_extra_4 base_extra_4;
    /**
     * Mark stores per evaluation. The evaluation sheets fetch a pupil's marks from Base_eva_2 by
     * pupil id, ask it whether a pupil has any mark row at all, and read its per-subject pass
     * counts and percentages.
     */
    private Bdata_releve_1 Base_eva_1;
    private Bdata_releve_2 Base_eva_2;
    private Bdata_releve_3 Base_eva_3;
    private Bdata_releve_4 Base_eva_4;
    private Bbdata_mga Base_mga;

    /**
     * Also static, so these two buttons can be reached without a Menu instance. They keep whatever
     * views the most recent instance stored, until that instance is destroyed.
     */
    static RadioButton ordre_alpha;
    static RadioButton ordre_merite;
    EditText annee_sc;
    EditText annee_scr;
    Button btn_tel;
    /**
     * Class level code set from prof.classTenue() in onCreate. The evaluation button uses it to
     * choose a layout: 1 or 2 gives the CP1 layout, 3 the CE1 layout, 4 or 5 the CM1/CE2 layout
     * and 6 the CM2 layout.
     */
    int clax;
    /**
     * Spinner holding the evaluation number; its one entry, "2", is printed after "EVALUATION N°"
     * in every evaluation sheet header.
     */
    private Spinner componmro;
    DatabaseManager databaseManager;
    EditText date_eva;
    private File dir;
    //Declaration manager de telechargement
    DownloadManager downloadManager;
    /**
     * Region, inspection, school, year and date inputs used in the evaluation sheet header. The
     * fields ending in r (drenr, ieppr, eppr, annee_scr) are the matching inputs read by
     * createPdf_Registre, so the two reports can carry different header texts.
     */
    EditText dren;
    EditText drenr;
    TextView enrge_sous;
    TextView enrge_sousr;
    EditText epp;
    EditText eppr;
    /****************************************************************
     * variables principales (generales)
     ***************************************************************/
    //numero de la fiche pedagogique a telecharger
    int fiches;
    private File file;
    TextView h_compo;
    TextView h_fichepeda;
    TextView h_registre;
    EditText iepp;
    EditText ieppr;
    /**
     * Containers of the three panels; after any call to CCompo, CRegiste or CFichepeda exactly one
     * of them is visible.
     */
    LinearLayout imp_cont_compo;
    LinearLayout imp_cont_fichepeda;
    LinearLayout imp_cont_registre;
    ImageView imp_eva;
    ImageView imp_fiche;
    ImageView imp_menu;
    TextView imp_reg;
    ImageView imp_registre;
    TextView imp_rescomp;
    /**
     * List of downloadable sheets, filled by onTeleg_1 and shown only while the sheets panel is
     * selected.
     */
    ListView listViewTelech;
    /**
     * The one Dialog that every popup method and Downl reuse. Each calls setContentView on it, so
     * showing a popup discards the views and listeners of the previous content.
     */
    Dialog monDialog;
    private String path;
    private File pdfFile;
    ProgressDialog progressDialog;
    /**
     * Ranking mode read by the evaluation generators: "merite" uses the merit ranking cursor from
     * codo2 and "alphabet" the alphabetical one. It starts as "merite" in onCreate and is re-read
     * from the checked radio button on each generation click.
     */
    String rangement_ordre;
    /**
     * Failure flag. The evaluation and register buttons clear it, run a generator on the same
     * thread, then read it; the generators only ever set it to true, inside their catch blocks.
     */
    private boolean pdfEchec;
    TextView visualiser;
    TextView voirCreslt;
    TextView voirReg;

//Boutons Impression Fiches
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

    /**
     * Viewing buttons, wired in onCreate to VoirPDF with each sheet's download number plus 2, so a
     * tel_ button and its voir_ partner refer to the same local file.
     */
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
     * Label and download link pairs for the four CP1 sheets. Row order matches direcFichier and
     * nombrex, and TelecAdapter receives all three tables together, so a row added here needs its
     * partners added at the same index.
     */
    String[][] donneTelec=   {{"Lecture CP1", "https://drive.google.com/uc?export=download&id=13gHKW0GI7t6XONKt64UWu0yo1PRjAJeG"},
            { "Langage CP1","https://drive.google.com/uc?export=download&id=1-Dmq9hleFcrKk-CvL-cfl3QlEoEwE-cx"},
            { "Maths CP1","https://drive.google.com/uc?export=download&id=1-GuqrWSz4DHzyJSWzv9lq9K0ym7tuE50"},
            { "EDHC CP1","https://drive.google.com/uc?export=download&id=1-Kdua8ieKFSxbdbdsIS2TzSZhdgvuKzA"}
    };
    /**
     * Full local path and bare file name for each row of donneTelec. The paths use the same folder
     * as dossier and the same file names that Downl writes for fiches 1 to 4.
     */
    String[][] direcFichier = {{"/storage/emulated/0/Pluton Clax/Fiches_Peda/lecture_cp1.pdf","lecture_cp1.pdf"},
            {"/storage/emulated/0/Pluton Clax/Fiches_Peda/lang_cp1.pdf","lang_cp1.pdf"},
            {"/storage/emulated/0/Pluton Clax/Fiches_Peda/math_cp1.pdf","math_cp1.pdf"},
            {"/storage/emulated/0/Pluton Clax/Fiches_Peda/edhc_cp1.pdf","edhc_cp1.pdf"}
    };
    /**
     * Lower-case labels in the same order as donneTelec. For example, index 2 is "maths cp1",
     * which matches "Maths CP1" in donneTelec and math_cp1.pdf in direcFichier.
     */
    String[] nombrex = {"lecture cp1","langage cp1", "maths cp1","edhc cp1"};
    /**
     * Byte count of 32 MiB: 32 * 1024 * 1024 = 33,554,432.
     */
    private static final int  MEGABYTES = 32 * 1024 * 1024;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private View_impr_PageAdap adap;

    /**
     * Download links per sheet and class. The tel_ click listeners in onCreate pass their own
     * string literals to Downl rather than these fields, so editing a field alone does not change
     * what a button downloads; both places need the same change.
     */
    private final String Url_lect_cp1= "https://drive.google.com/uc?export=download&id=13gHKW0GI7t6XONKt64UWu0yo1PRjAJeG";
    private final String Url_lang_cp1= "https://drive.google.com/uc?export=download&id=1-Dmq9hleFcrKk-CvL-cfl3QlEoEwE-cx";
    private final String Url_math_cp1= "https://drive.google.com/uc?export=download&id=1-GuqrWSz4DHzyJSWzv9lq9K0ym7tuE50";
    private final String Url_edhc_cp1= "https://drive.google.com/uc?export=download&id=1-Kdua8ieKFSxbdbdsIS2TzSZhdgvuKzA";

    private final String Url_lect_cp2= "https://drive.google.com/uc?export=download&id=1-0wLCVv9eAdtQ_G2S2upd8craVs_Jn5-";
    private final String Url_lang_cp2= "https://drive.google.com/uc?export=download&id=1-MRRSdQjtu91ftpDDwZ8O94ofQ2BMpIm";
    private final String Url_math_cp2= "https://drive.google.com/uc?export=download&id=1-M_klyyhG-xHG1p1vzLk4SGtuFqUn8L6";
    private final String Url_edhc_cp2= "https://drive.google.com/uc?export=download&id=1-MkOGpO8VRgZV85YNENRAuj7ZIDuWgQM";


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

    /**
     * Passed to PRDownloader.getStatus in onCreate. Nothing in this class assigns it, so it holds
     * the int default 0 at that call.
     */
    int tele_1;
    /**
     * Same folder prefix that VoirPDF, Downl and direcFichier spell out in full in their own
     * strings.
     */
    private final String dossier = "/storage/emulated/0/Pluton Clax/Fiches_Peda";

/**
 * Wires the whole screen in a fixed order. listViewTelech is looked up before onTeleg_1 sets its
 * adapter, each button is looked up before its listener is attached, and prof plus every database
 * helper is created before clax is computed and before the permission check that finally attaches
 * the generate listeners. Moving a lookup below its use would make that use hit a null view.
 */
@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);

  // System download service. Downl enqueues sheet downloads on it, and the polling thread Downl
  // starts queries the same service for status and byte counts.
  downloadManager= (DownloadManager)getSystemService(Context.DOWNLOAD_SERVICE);


    ordre_alpha=(RadioButton)findViewById(R.id.btn_ordre_alpha);
    ordre_merite=(RadioButton)findViewById(R.id.btn_ordre_merite);
    // Default ranking before the user touches either radio button; the generate click re-reads the
    // checked button anyway.
    rangement_ordre="merite";
    // The two radio buttons are kept exclusive by hand. A click on one unchecks the other and
    // changes the mode only when the other was checked. Example: with merite checked, a click on
    // alpha unchecks merite and sets "alphabet"; a second click on alpha finds merite unchecked
    // and changes nothing.
    ordre_alpha.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
    if(ordre_merite.isChecked()){
        ordre_merite.setChecked(false);rangement_ordre="alphabet";
      }
    }
  });
    ordre_merite.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if(ordre_alpha.isChecked()){
          ordre_alpha.setChecked(false);rangement_ordre="merite";
        }
      }
    });

       listViewTelech=(ListView)findViewById(R.id.listeTelecharg);
        // PRDownloader is set up twice, first with defaults and then again below with a config
        // that enables its database. The sheet download buttons in this class go through
        // DownloadManager inside Downl instead.
        PRDownloader.initialize(this);
        PRDownloaderConfig config = PRDownloaderConfig.newBuilder()
                .setDatabaseEnabled(true)
                .build();
        PRDownloader.initialize(getApplicationContext(), config);
        PRDownloader.getStatus(tele_1);
        // Relies on listViewTelech having been looked up above; fills it from the three parallel
        // tables.
        onTeleg_1();


    // Created once here; every popup method and Downl replace its content view rather than making
    // a new Dialog.
    monDialog= new Dialog(this);
    componmro=(Spinner)findViewById(R.id.spinnerxcompo);
    dren=(EditText)findViewById(R.id.imp_dren);
    iepp=(EditText)findViewById(R.id.imp_iepp);
    epp=(EditText)findViewById(R.id.imp_epp);
    annee_sc=(EditText)findViewById(R.id.imp_annee);
    date_eva=(EditText)findViewById(R.id.imp_date_eva);

    // Single choice "2", printed as the evaluation number; it matches the second-evaluation
    // helpers (codo2, Base_eva_2, base_extra_2) that every evaluation generator reads.
    String[] chaine_imp2 = {"2"};
    ArrayAdapter<String> ARR2 = new ArrayAdapter<String>(this,
      android.R.layout.simple_spinner_item,chaine_imp2);
    ARR2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    componmro.setAdapter(ARR2);

    drenr=(EditText)findViewById(R.id.imp_dren_reg);
    ieppr=(EditText)findViewById(R.id.imp_iepp_reg);
    eppr=(EditText)findViewById(R.id.imp_epp_reg);
    annee_scr=(EditText)findViewById(R.id.imp_annee_reg);
    enrge_sousr=(TextView)findViewById(R.id.btn_imp_compo_reg);
    voirCreslt=(TextView)findViewById(R.id.btn_voir_compo);
    voirReg=(TextView)findViewById(R.id.btn_voir_compo_reg);

    // Numbers 1 and 2 in VoirPDF are the generated evaluation sheet and the generated register,
    // not teaching sheets.
    voirCreslt.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        VoirPDF(1);
      }
    });
    voirReg.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        VoirPDF(2);
      }
    });

    // Section headers. Each click runs CCompo, CRegiste or CFichepeda, which highlight the clicked
    // header, clear the other two and show only the matching panel.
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
        // Each download button stores its sheet number in fiches before calling Downl, because
        // Downl reads that field, not an argument, to choose the title and file name. Numbers run
        // 1 to 64 in the class order CP1, CP2, CE1, CE2, CM1, CM2. Example: math CP1 sets 3, which
        // Downl saves as math_cp1.pdf.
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
        // CP2 sheets use numbers 5 to 8, in the same order as CP1: reading, language, maths, EDHC.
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
        // CE1 sheets use 9 to 22 in the order AEC, writing, EDHC, EPS, text study 1, text study 2,
        // written expression, oral expression, geography, history, reading, maths, poetry,
        // science. CE2, CM1 and CM2 repeat that order starting at 23, 37 and 51.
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
        // First CE2 sheet; 23 here pairs with viewing number 25 and the file aec_ce2.pdf.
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
        // First CM1 sheet; 37 here pairs with viewing number 39 and the file aec_cm1.pdf.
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
        // First CM2 sheet; 51 here pairs with viewing number 53 and the file aec_cm2.pdf.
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
       // Highest download number; Downl maps 64 to science_cm2.pdf and VoirPDF opens the same file
       // for 66.
       fiches=64;
        Downl("https://drive.google.com/uc?export=download&id=14QnIjK-uVfhEwzs5Xpf6tpGQYjkxSL7Y");
      }
    });

//Voir

    voir_aec_ce1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Viewing numbers for CE1 run 11 to 24, each the matching download number plus 2; CE2 uses
        // 25 to 38, CM1 39 to 52 and CM2 53 to 66. Example: history CE1 downloads as 18 and views
        // as 20, both pointing to histoire_ce1.pdf.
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


    imp_registre=(ImageView)findViewById(R.id.registre_print);
    imp_eva=(ImageView)findViewById(R.id.eva_print);
    imp_fiche=(ImageView)findViewById(R.id.compte_fiche);
    imp_menu=(ImageView)findViewById(R.id.quitter_print);
    imp_reg=(TextView) findViewById(R.id.btn_impr_compo_reg);
    imp_rescomp=(TextView)findViewById(R.id.btn_impr_compo);
    imp_registre.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Opens the register activity and finishes this one, so this instance is not left
        // underneath it.
        Intent registre = new Intent(Menu.this,MainActivity.class);
        startActivity(registre);
        Menu.this.finish();
      }
    });
    imp_eva.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Same pattern for the evaluations activity: start it, then finish this screen.
        Intent eva = new Intent(Menu.this,Evaluations.class);
        startActivity(eva);
        Menu.this.finish();
      }
    });
    imp_menu.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Opens the menu popup with help, about and quit entries.
        dialog_menu_jeu();
      }
    });

  //Slip View
    tabLayout=(TabLayout)findViewById(R.id.tabl_print);
    viewPager=(ViewPager)findViewById(R.id.tabl_cont);
    // Three pages added in the order EVALUATION, REGISTRE, FICHES; the tab strip is linked to the
    // pager only after the adapter is set.
    adap=new View_impr_PageAdap(getSupportFragmentManager());
    adap.addFragment(new fragment_impr(),"EVALUATION");
    adap.addFragment(new fragment_liste(),"REGISTRE");
    adap.addFragment(new fragment_fiche(),"FICHES");
    viewPager.setAdapter(adap);
    tabLayout.setupWithViewPager(viewPager);

    // Helpers are created here, before the permission check below attaches the generate listeners,
    // so a generator never runs before its data sources exist.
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
    // Compared as exact, case-sensitive strings, so "cp1" or a label with extra spaces leaves clax
    // unchanged.
    String classeT=prof.classTenue();
    // Class level held by the teacher: 1 = CP1 ... 6 = CM2, 0 if unknown
    clax=0;
    if(classeT.equals("CP1")){clax=1;}
    if(classeT.equals("CP2")){clax=2;}
    if(classeT.equals("CE1")){clax=3;}
    if (classeT.equals("CE2")){clax=4;}
    if(classeT.equals("CM1")){clax=5;}
    if(classeT.equals("CM2")){clax=6;}
    enrge_sous=(TextView)findViewById(R.id.btn_imp_compo);

    // Asks for external write permission. The two generate buttons receive their listeners only
    // inside onPermissionGranted; if permission is refused, both denial callbacks below do nothing
    // and the buttons keep no listener for the life of this screen.
    Dexter.withActivity(this)
      .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE).
      withListener(new PermissionListener() {
        @Override
        public void onPermissionGranted(PermissionGrantedResponse response) {
          enrge_sous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // Shows the in-progress popup, clears the failure flag, then re-reads the ranking
              // from whichever radio button is checked, overriding whatever the radio listeners
              // last wrote.
              dialog_fiche(1);
              pdfEchec=false;
              if(ordre_alpha.isChecked()){rangement_ordre="alphabet";}else if(ordre_merite.isChecked()){rangement_ordre="merite";}

              // Chooses the layout from clax: 1 or 2 runs createPdf_CP1, 3 createPdf_CE1, 4 or 5
              // createPdf_CM1_CE2, 6 createPdf_CM2. Each writes plutonClax_compo1.pdf under
              // Common.getAppPath, the same file name that VoirPDF(1) and Imprim(1) open.
              if(clax==1||clax==2){ createPdf_CP1(Common.getAppPath(Menu.this) + "plutonClax_compo1.pdf"); }else if(clax==3){ createPdf_CE1(Common.getAppPath(Menu.this) + "plutonClax_compo1.pdf");} else if (clax==4||clax==5) {createPdf_CM1_CE2(Common.getAppPath(Menu.this) + "plutonClax_compo1.pdf");
                  }else if(clax==6){createPdf_CM2(Common.getAppPath(Menu.this) + "plutonClax_compo1.pdf");
                  }
              // The generator has already returned on this thread, so the flag is final here:
              // failure dismisses the popup and shows a toast, success switches the popup to state
              // 3.
              if(pdfEchec){monDialog.dismiss();Toast.makeText(Menu.this,"Echec de la génération du fichier",Toast.LENGTH_LONG).show();}else{dialog_fiche(3);}
            }
          } );
          enrge_sousr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // Register button: same flow as the evaluation button, with popup states 2 then 4
              // and no ranking step, since the register is not ranked.
              dialog_fiche(2);
              pdfEchec=false;
              // Output name plutonClax_registre.pdf, which VoirPDF(2) and Imprim(2) open.
              createPdf_Registre(Common.getAppPath(Menu.this) + "plutonClax_registre.pdf");
              if(pdfEchec){monDialog.dismiss();Toast.makeText(Menu.this,"Echec de la génération du fichier",Toast.LENGTH_LONG).show();}else{dialog_fiche(4);}
            }
          } );

        }

        @Override
        public void onPermissionDenied(PermissionDeniedResponse response) {

        }

        @Override
        public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {

        }
      }).check();

// Print buttons: 2 prints the register and 1 the evaluation sheet. Imprim is marked for API 19,
// the same level these listener annotations state.
imp_reg.setOnClickListener(new View.OnClickListener() {
  @RequiresApi(api = 19)
  @Override
  public void onClick(View v) { Imprim(2);}});
 imp_rescomp.setOnClickListener(new View.OnClickListener() {
   @RequiresApi(api = 19)
   @Override
   public void onClick(View v) { Imprim(1);}});

    // The screen opens on the evaluation panel.
    CCompo();

  }

    /**
     * Selects the evaluation panel: highlights its header, clears the other two, shows its
     * container and hides the other containers and the download list.
     */
    private void CCompo() {
        h_compo.setBackgroundResource(R.color.selectu);
        h_registre.setBackgroundResource(R.color.trans);
        h_fichepeda.setBackgroundResource(R.color.trans);
        imp_cont_compo.setVisibility(View.VISIBLE);
        imp_cont_registre.setVisibility(View.GONE);
        imp_cont_fichepeda.setVisibility(View.GONE);
        listViewTelech.setVisibility(View.GONE);
    }

    /**
     * Selects the register panel in the same way, keeping the download list hidden.
     */
    private void CRegiste() {
        h_compo.setBackgroundResource(R.color.trans);
        h_registre.setBackgroundResource(R.color.selectu);
        h_fichepeda.setBackgroundResource(R.color.trans);
        imp_cont_compo.setVisibility(View.GONE);
        imp_cont_registre.setVisibility(View.VISIBLE);
        imp_cont_fichepeda.setVisibility(View.GONE);
        listViewTelech.setVisibility(View.GONE);
    }

    /**
     * The only panel that shows listViewTelech, so the downloadable list appears with the sheets
     * section alone.
     */
    private void CFichepeda() {
        h_compo.setBackgroundResource(R.color.trans);
        h_registre.setBackgroundResource(R.color.trans);
        h_fichepeda.setBackgroundResource(R.color.selectu);
        imp_cont_compo.setVisibility(View.GONE);
        imp_cont_registre.setVisibility(View.GONE);
        imp_cont_fichepeda.setVisibility(View.VISIBLE);
        listViewTelech.setVisibility(View.VISIBLE);
    }

    /**
     * Adds one centred cell in iText's default font with its border removed; the report headers
     * use it for the dashed rule under each authority name.
     */
    private void ajoutCell_nbordv_c(PdfPTable table,String titre){
        cell = new PdfPCell(new Phrase(titre));
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setBorder(Rectangle.NO_BORDER);
        table.addCell(cell);
    }

    /**
     * Adds an empty borderless cell. Cells fill a table row left to right, so this filler keeps
     * the next cell in its intended column, for example the blank centre column of the
     * three-column headers or the top-left corner of a statistics grid.
     */
    private void ajoutCell_nbordv(PdfPTable table){
        cell = new PdfPCell(new Phrase(""));
        cell.setBorder(Rectangle.NO_BORDER);
        table.addCell(cell);
    }

    /**
     * Same as ajoutCell_nbordv_c but with a caller-chosen font; headers, date lines and signature
     * labels use it with the 8-point font.
     */
    private void ajoutCell_nbordv_cf(PdfPTable table,String titre,Font font){
        Chunk chunk = new Chunk(titre,font);
        cell = new PdfPCell(new Phrase(chunk));
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setBorder(Rectangle.NO_BORDER);
        table.addCell(cell);
    }


    /**
     * Draws a LineSeparator between two empty paragraphs. Its colour is built with all four
     * components, alpha included, set to 0. Callers use it before and after each section title and
     * table.
     */
    public void separerLine(Document doc) throws DocumentException {
        LineSeparator lineSeparator = new LineSeparator();
        lineSeparator.setLineColor(new BaseColor(0,0,0,0));
        addLineSpace(doc);
        doc.add(new Chunk(lineSeparator));
        addLineSpace(doc);
    }

    /**
     * Adds an empty paragraph; separerLine calls it on both sides of the separator.
     */
    private void addLineSpace(Document doc) throws DocumentException {
        doc.add(new Paragraph(""));
    }



    /**
     * Writes the evaluation sheet for clax 4 and 5 to dest: header, statistics, ranked marks in
     * four subjects, pupils with no marks, per-subject pass counts, then date and signature
     * blocks. Any existing file at dest is deleted first. Failures in the file, font or document
     * steps set pdfEchec and leave the method without rethrowing.
     */
    public void createPdf_CM1_CE2(String dest){
        if(new File(dest).exists()){
            new File(dest).delete();
        }
        try {
            // RangEva_3 and RangEva_4 are called and their cursors closed at once; only the codo2
            // ranking is printed.
            Cursor cursor_notes = codo2.RangEva_2();
            codo3.RangEva_3().close();
            codo4.RangEva_4().close();

            Cursor cursor_not_rang = cursor_notes;
            // "alphabet" swaps in the alphabetical cursor, "merite" asks for a fresh merit cursor,
            // and any other string keeps the first one. The first cursor is closed only when it
            // was replaced, so the cursor used below is open in every case.
            if(rangement_ordre.equals("alphabet")){
                 cursor_not_rang = codo2.RangEva_2_alp();
            }else if(rangement_ordre.equals("merite")){
                 cursor_not_rang = codo2.RangEva_2();
            }

            if (cursor_not_rang != cursor_notes) { cursor_notes.close(); }

            // Full roster from viewData_p(1): column 0 is the pupil id, 1 the surname, 2 the first
            // names. It is used after the marks table to list pupils with no marks.
            Cursor cursor_daa1 = databaseManager.viewData_p(1);

            String dren_ = dren.getText().toString().trim();
            String iepp_ = iepp.getText().toString().trim();
            String epp_ = epp.getText().toString().trim();
            String annee_ = annee_sc.getText().toString().trim();
            String date_ = date_eva.getText().toString().trim();
            String classe_ = prof.classTenue();
            // Text of the selected spinner entry, which with the single-entry adapter set in
            // onCreate is "2".
            String componmro_ = componmro.getSelectedItem().toString();


            Document document = new Document();
            // PdfWriter attaches to the document and writes into the stream; the file is only
            // complete once document.close() runs at the end.
            PdfWriter.getInstance(document, new FileOutputStream(dest));
            document.open();
            // A default iText Document is already A4, so every page of the sheet is A4.
            document.setPageSize(PageSize.A4);

            document.addCreationDate();
            document.addAuthor("Pluton Clax 1");
            document.addCreator("Pluton Clax 1");

            // Fonts are loaded from the APK assets with ISO-8859-1 encoding, which covers the é
            // and ° characters used in labels, and are embedded in the PDF. The three faces serve
            // the 18-point titles, 8-point labels and 10-point body text.
            BaseFont bf = BaseFont.createFont("assets/fonts/BRLNSB.TTF", "ISO-8859-1", BaseFont.EMBEDDED);
            BaseFont bf_g = BaseFont.createFont("assets/fonts/BRLNSDB.TTF", "ISO-8859-1", BaseFont.EMBEDDED);
            BaseFont bf_r = BaseFont.createFont("assets/fonts/BRLNSR.TTF", "ISO-8859-1", BaseFont.EMBEDDED);


            Font ft = new Font(bf,18,Font.NORMAL,BaseColor.BLACK);
            Font ft1 = new Font(bf_g,8,Font.NORMAL,BaseColor.BLACK);
            Font ft2 = new Font(bf_r,10,Font.NORMAL,BaseColor.BLACK);

            paragraphx = new Paragraph();
            paragraphx.setAlignment(Element.ALIGN_CENTER);

            // Header grid of three columns sized 45, 10 and 45 percent of the width; each row is
            // written as left text, empty centre, right text, so rows stay aligned only while each
            // gets exactly three cells.
            PdfPTable table = new PdfPTable(3);
            table.setWidthPercentage(100);
            table.setWidths(new int[]{45, 10, 45});

            ajoutCell_nbordv_cf(table,"MINISTERE DE L'EDUCATION NATIONALE",ft1);
            ajoutCell_nbordv(table);
            ajoutCell_nbordv_cf(table,"REPUBLIQUE DE COTE D'IVOIRE",ft1);

            ajoutCell_nbordv_c(table,"-----------");
            ajoutCell_nbordv(table);
            ajoutCell_nbordv_c(table,"-----------");

            ajoutCell_nbordv_cf(table,"DIRECTION REGIONALE DE "+dren_,ft1);
            ajoutCell_nbordv(table);
            ajoutCell_nbordv_cf(table,"Union - Discipline - Travail",ft1);

            ajoutCell_nbordv_c(table,"-----------");
            ajoutCell_nbordv(table);
            ajoutCell_nbordv_c(table,"-----------");

            ajoutCell_nbordv_cf(table,"INSPECTION DE L'ENSEIGNEMENT PRESCOLAIRE ET PRIMAIRE DE "+iepp_,ft1);
            ajoutCell_nbordv(table);
            ajoutCell_nbordv_cf(table,"ANNEE SCOLAIRE: "+annee_,ft1);

            ajoutCell_nbordv_cf(table,"ECOLE: "+epp_+"   COURS: "+classe_,ft1);
            ajoutCell_nbordv(table);
            ajoutCell_nbordv_cf(table,"DATE: "+date_+"   EVALUATION N°: "+componmro_,ft1);

            paragraphx.add(table);

            document.add(paragraphx);
            separerLine(document);

            // Centred 18-point section title, bracketed by separators.
            this.ajoutTitre(document,"STATISTIQUES",1,ft);

            separerLine(document);

            // Enrolment totals for the whole class come from the roster helper; presence, pass
            // counts and pass percentages for evaluation 2 come from codo2.
            int to_eff = databaseManager.eff_to();
            int gr_eff = databaseManager.eff_gar();
            int fil_eff = databaseManager.eff_fil();

            int p_g = codo2.Present_gar_eva_2();
            int p_f = codo2.Present_fil_eva_2();
            int p_t = codo2.Present_tot_eva_2();

            // Absent is enrolled minus present for each group. Example: 32 boys enrolled and 29
            // present gives 3 absent boys. The pass percentages come back from codo2 as ready-made
            // strings and are printed unchanged.
            int a_g = gr_eff - p_g;
            int a_f = fil_eff - p_f;
            int a_t = to_eff - p_t;

            int ad_g = codo2.Admis_gar_eva_2();
            int ad_f = codo2.Admis_fil_eva_2();
            int ad_t = codo2.Admis_tot_eva_2();

            String ad_p_g = codo2.Adm_pour_gar_eva_2();
            String ad_p_f = codo2.Adm_pour_fil_eva_2();
            String ad_p_t = codo2.Adm_pour_tot_eva_2();

            paragraphx = new Paragraph();
            paragraphx.setAlignment(Element.ALIGN_CENTER);

            // Seven columns at 80% width. The header row starts with an empty corner cell so each
            // label sits above its figures, and the last column, OBS, is left blank in all three
            // data rows.
            PdfPTable table_statistique = new PdfPTable(7);
            table_statistique.setWidthPercentage(80);

            ajoutCell_nbordv(table_statistique);
            ajoutCell__bcf(table_statistique,"INSCRITS",1, BaseColor.GRAY,ft1);
            ajoutCell__bcf(table_statistique,"PRESENTS",1, BaseColor.GRAY,ft1);
            ajoutCell__bcf(table_statistique,"ABSENTS",1, BaseColor.GRAY,ft1);
            ajoutCell__bcf(table_statistique,"ADMIS",1, BaseColor.GRAY,ft1);
            ajoutCell__bcf(table_statistique,"% ADMIS",1, BaseColor.GRAY,ft1);
            ajoutCell__bcf(table_statistique,"OBS",1,BaseColor.GRAY,ft1);

            ajoutCell__bcf(table_statistique,"GARCONS",1,BaseColor.GRAY,ft2);
            ajoutCell__bcf(table_statistique,String.valueOf(gr_eff),1,null,ft2);
            ajoutCell__bcf(table_statistique,String.valueOf(p_g),1,null,ft2);
            ajoutCell__bcf(table_statistique,String.valueOf(a_g),1,null,ft2);
            ajoutCell__bcf(table_statistique,String.valueOf(ad_g),1,null,ft2);
            ajoutCell__bcf(table_statistique,ad_p_g,1,null,ft2);
            ajoutCell__bcf(table_statistique,"",1,null,ft2);

            ajoutCell__bcf(table_statistique,"FILLES",1,BaseColor.GRAY,ft2);
            ajoutCell__bcf(table_statistique,String.valueOf(fil_eff),1,null,ft2);
            ajoutCell__bcf(table_statistique,String.valueOf(p_f),1,null,ft2);
            ajoutCell__bcf(table_statistique,String.valueOf(a_f),1,null,ft2);
            ajoutCell__bcf(table_statistique,String.valueOf(ad_f),1,null,ft2);
            ajoutCell__bcf(table_statistique,ad_p_f,1,null,ft2);
            ajoutCell__bcf(table_statistique,"",1,null,ft2);

            ajoutCell__bcf(table_statistique,"TOTAL",1,BaseColor.GRAY,ft2);
            ajoutCell__bcf(table_statistique,String.valueOf(to_eff),1,null,ft2);
            ajoutCell__bcf(table_statistique,String.valueOf(p_t),1,null,ft2);
            ajoutCell__bcf(table_statistique,String.valueOf(a_t),1,null,ft2);
            ajoutCell__bcf(table_statistique,String.valueOf(ad_t),1,null,ft2);
            ajoutCell__bcf(table_statistique,ad_p_t,1,null,ft2);
            ajoutCell__bcf(table_statistique,"",1,null,ft2);

            paragraphx.add(table_statistique);
            document.add(paragraphx);
            separerLine(document);

            this.ajoutTitre(document,"RELEVE DE NOTES",1,ft);

            separerLine(document);

            paragraphx = new Paragraph();
            // Nine columns with relative widths 6, 40, six of 8, and 6, adding up to 100. The
            // header labels and the per-pupil cells below must stay in the same order.
            PdfPTable table3 = new PdfPTable(9);
            table3.setWidthPercentage(100);
            table3.setWidths(new int[]{6, 40, 8,8,8,8,8,8,6});
            ajoutCell__bcf(table3,"N°",1, BaseColor.GRAY,ft2);
            ajoutCell__bcf(table3,"NOM ET PRENOMS",0,BaseColor.GRAY,ft2);
            ajoutCell__bcf(table3,"EXPL T",1,BaseColor.GRAY,ft2);
            ajoutCell__bcf(table3,"E. MIL",1,BaseColor.GRAY,ft2);
            ajoutCell__bcf(table3,"ORTHO",1,BaseColor.GRAY,ft2);
            ajoutCell__bcf(table3,"MATH",1,BaseColor.GRAY,ft2);
            ajoutCell__bcf(table3,"TOT",1,BaseColor.GRAY,ft2);
            ajoutCell__bcf(table3,"MOY",1,BaseColor.GRAY,ft2);
            ajoutCell__bcf(table3,"OBS",1,BaseColor.GRAY,ft2);
            // Ranking cursor layout: column 1 name, 2 total, 3 average, 4 observation, 5 pupil id.
            // Rows print in the cursor's order, merit or alphabetical, numbered from 1 by the loop
            // index.
            cursor_not_rang.moveToFirst();
            for (int index = 0; index<cursor_not_rang.getCount();index++){
                String nom_prenom = cursor_not_rang.getString(1);
                String total = cursor_not_rang.getString(2);
                String moy = cursor_not_rang.getString(3);
                String obs = cursor_not_rang.getString(4);

                int id_el = cursor_not_rang.getInt(5);
                // The marks come from a second query keyed by pupil id; columns 1, 2, 4 and 5 fill
                // the four subject cells. Each per-pupil cursor is closed before moving to the
                // next ranked pupil.
                Cursor allnotes = Base_eva_2.Notes_eva_2_id(String.valueOf(id_el));
                allnotes.moveToFirst();
                String expl_t = allnotes.getString(1);
                String e_mil = allnotes.getString(2);
                String orth = allnotes.getString(4);
                String math = allnotes.getString(5);


                ajoutCell__bcf(table3,String.valueOf(index+1),1,null,ft2);
                ajoutCell__bcf(table3,nom_prenom,0,null,ft2);
                ajoutCell__bcf(table3,expl_t,1,null,ft2);
                ajoutCell__bcf(table3,e_mil,1,null,ft2);
                ajoutCell__bcf(table3,orth,1,null,ft2);
                ajoutCell__bcf(table3,math,1,null,ft2);
                ajoutCell__bcf(table3,total,1,null,ft2);
                ajoutCell__bcf(table3,moy,1,null,ft2);
                ajoutCell__bcf(table3,obs,1,null,ft2);
                allnotes.close();

                cursor_not_rang.moveToNext();
            }
            // The ranking cursor is closed once all its rows have been printed.
            cursor_not_rang.close();
            paragraphx.add(table3);
            document.add(paragraphx);
            separerLine(document);

            // pupils without any recorded note
            paragraphx = new Paragraph();
            // Second nine-column table for pupils with no mark row, where exist_note2 returns 0:
            // number, name and seven blank cells. The number is the pupil's position in the
            // roster, not a count of these rows; if only the third roster pupil lacks marks, that
            // row shows 3.
            PdfPTable table4 = new PdfPTable(9);
            table4.setWidthPercentage(100);
            table4.setWidths(new int[]{6, 40, 8,8,8,8,8,8,6});
            cursor_daa1.moveToFirst();
            for (int index = 0; index<cursor_daa1.getCount();index++){
                String id_el_s = String.valueOf(cursor_daa1.getInt(0));
                if(Base_eva_2.exist_note2(id_el_s)==0){
                    String nom_ = cursor_daa1.getString(1) + " " + cursor_daa1.getString(2);
                    ajoutCell__bcf(table4,String.valueOf(index+1),1,null,ft2);
                    ajoutCell__bcf(table4,nom_,0,null,ft2);
                    ajoutCell__bcf(table4,"",1,null,ft2);
                    ajoutCell__bcf(table4,"",1,null,ft2);
                    ajoutCell__bcf(table4,"",1,null,ft2);
                    ajoutCell__bcf(table4,"",1,null,ft2);
                    ajoutCell__bcf(table4,"",1,null,ft2);
                    ajoutCell__bcf(table4,"",1,null,ft2);
                    ajoutCell__bcf(table4,"",1,null,ft2);
                }
                cursor_daa1.moveToNext();
            }
            cursor_daa1.close();
            paragraphx.add(table4);
            document.add(paragraphx);
            separerLine(document);

            paragraphx = new Paragraph();
            // Eight columns: a 46-wide label, then cells matching the subject, total, average and
            // observation columns. Each row is label, four subject values, three blanks.
            PdfPTable table5 = new PdfPTable(8);
            table5.setWidthPercentage(100);
            table5.setWidths(new int[]{46, 8, 8,8,8,8,8,6});

            ajoutCell__bcf(table5,"NOMBRE D'ELEVES AYANT LA MOYENNE PAR DISCIPLINE",0,null,ft1);
            // Pass counts per subject from the second-evaluation mark store, in the same order as
            // the marks table; the percentage row below takes ready-made strings from the same
            // store.
            ajoutCell__bcf(table5,String.valueOf(Base_eva_2.nbAd_expltex()),1,null,ft2);
            ajoutCell__bcf(table5,String.valueOf(Base_eva_2.nbAd_evmilieu()),1,null,ft2);
            ajoutCell__bcf(table5,String.valueOf(Base_eva_2.nbAd_OrthoG()),1,null,ft2);
            ajoutCell__bcf(table5,String.valueOf(Base_eva_2.nbAd_MathG()),1,null,ft2);
            ajoutCell__bcf(table5,"",1,null,ft2);
            ajoutCell__bcf(table5,"",1,null,ft2);
            ajoutCell__bcf(table5,"",1,null,ft2);

            ajoutCell__bcf(table5,"% PAR DISCIPLINE",0,null,ft1);
            ajoutCell__bcf(table5,Base_eva_2.Adpour_expltex(),1,null,ft2);
            ajoutCell__bcf(table5,Base_eva_2.Adpour_evmilieu(),1,null,ft2);
            ajoutCell__bcf(table5,Base_eva_2.Adpour_OrthoG(),1,null,ft2);
            ajoutCell__bcf(table5,Base_eva_2.Adpour_MathG(),1,null,ft2);
            ajoutCell__bcf(table5,"",1,null,ft2);
            ajoutCell__bcf(table5,"",1,null,ft2);
            ajoutCell__bcf(table5,"",1,null,ft2);

            paragraphx.add(table5);
            document.add(paragraphx);
            separerLine(document);

            paragraphx = new Paragraph();
            PdfPTable table6 = new PdfPTable(3);
            table6.setWidthPercentage(100);
            table6.setWidths(new int[]{30,30,40});
            ajoutCell_nbordv(table6);
            ajoutCell_nbordv(table6);
            // Place and date line, placed in the widest, right-hand column after two blank cells.
            ajoutCell_nbordv_cf(table6,"Fait a........................................................le..../..../20....",ft1);

            paragraphx.add(table6);
            document.add(paragraphx);
            separerLine(document);

            paragraphx = new Paragraph();
            PdfPTable table7 = new PdfPTable(3);
            table7.setWidthPercentage(100);
            table7.setWidths(new int[]{30,40,30});
            // Signature labels across the three columns: teacher, head teacher, district head.
            ajoutCell_nbordv_cf(table7,"LE MAITRE",ft1);
            ajoutCell_nbordv_cf(table7,"LE DIRECTEUR",ft1);
            ajoutCell_nbordv_cf(table7,"LE CHEF DE CIRCONSCRIPTION",ft1);

            paragraphx.add(table7);
            document.add(paragraphx);

            // Closing the document finishes the file on disk; the toast then shows the path that
            // was written.
            document.close();
            Toast.makeText(getApplicationContext(),dest,Toast.LENGTH_SHORT).show();

        } catch (FileNotFoundException e) {
            // Only these three checked exception types set the flag; anything else thrown in the
            // try leaves the method and reaches the click handler.
            pdfEchec = true;
            e.printStackTrace();
        } catch (DocumentException e) {
            pdfEchec = true;
            e.printStackTrace();
        } catch (IOException e) {
            pdfEchec = true;
            e.printStackTrace();
        }

    }

    /**
     * Writes the evaluation sheet for clax 1 and 2. It has the same sections as createPdf_CM1_CE2,
     * but the marks table carries nine subject cells, eight from the mark row and one from
     * base_extra_2, and the summary covers seven subjects. The document, the stream and both
     * long-lived cursors are declared before the try so the finally block can release whatever is
     * still open after a failure.
     */
    public void createPdf_CP1(String destination_file) {
        File myFile = new File(destination_file);
        if (myFile.exists()) {
            myFile.delete();
        }
        Document mDocument = null;
        FileOutputStream fluxCP1 = null;
        Cursor cursorRangement = null;
        Cursor donneesCodo = null;
        try {
            String nomPr;

            // y is the first merit cursor. It is closed when the mode choice replaces it and kept
            // as the ranking when the mode is neither "alphabet" nor "merite".
            Cursor y = codo2.RangEva_2();
            codo3.RangEva_3().close();
            codo4.RangEva_4().close();
            cursorRangement = y;
            if (rangement_ordre.equals("alphabet")) {
                cursorRangement = codo2.RangEva_2_alp();
            } else {
                if (rangement_ordre.equals("merite")) {
                    cursorRangement = codo2.RangEva_2();
                }
            }//fin choix de mode de rangement
            if (cursorRangement != y) { y.close(); }


            // Roster cursor, reused after the marks table to find pupils with no marks.
            donneesCodo = databaseManager.viewData_p(1);
            String dren1 = dren.getText().toString().trim();
            String iepp1 = iepp.getText().toString().trim();
            String epp1 = epp.getText().toString().trim();
            String anneesc1 = annee_sc.getText().toString().trim();
            String date1 = date_eva.getText().toString().trim();
            String classe1 = prof.classTenue();
            String competi = componmro.getSelectedItem().toString();


            mDocument = new Document();
            // Stream kept in its own variable so the finally block can close it even when the
            // document never opened.
            fluxCP1 = new FileOutputStream(destination_file);
            PdfWriter.getInstance(mDocument, fluxCP1);
            mDocument.open();
            mDocument.setPageSize(PageSize.A4);
            mDocument.addCreationDate();
            mDocument.addAuthor("Pluton Clax 1");
            mDocument.addCreator("Pluton Clax 1");
            BaseFont bf_bold = BaseFont.createFont("assets/fonts/BRLNSB.TTF", "ISO-8859-1", BaseFont.EMBEDDED);
            BaseFont bf_black = BaseFont.createFont("assets/fonts/BRLNSDB.TTF", "ISO-8859-1", BaseFont.EMBEDDED);
            BaseFont bf_col = BaseFont.createFont("assets/fonts/BRLNSR.TTF", "ISO-8859-1", BaseFont.EMBEDDED);
            Font font_entete = new Font(bf_bold, 18, Font.NORMAL, BaseColor.BLACK);
            Font font_tab = new Font(bf_black, 8, Font.NORMAL, BaseColor.BLACK);
            Font font_cont = new Font(bf_col, 10, Font.NORMAL, BaseColor.BLACK);
            paragraphx = new Paragraph();
            paragraphx.setAlignment(Element.ALIGN_CENTER);
            PdfPTable tb3 = new PdfPTable(3);
            tb3.setWidthPercentage(100);
            int[] valueWidthTb313 = {45, 10, 45};
            tb3.setWidths(valueWidthTb313);
            ajoutCell_nbordv_cf(tb3, "MINISTERE DE L'EDUCATION NATIONALE",
                    font_tab);
            ajoutCell_nbordv(tb3);
            ajoutCell_nbordv_cf(tb3,
                    "REPUBLIQUE DE COTE D'IVOIRE",
                    font_tab);
            ajoutCell_nbordv_c(tb3, "-----------");
            ajoutCell_nbordv(tb3);
            ajoutCell_nbordv_c(tb3, "-----------");
            ajoutCell_nbordv_cf(tb3, "DIRECTION REGIONALE DE " + dren1.toString().trim(),
                    font_tab);
            ajoutCell_nbordv(tb3);
            ajoutCell_nbordv_cf(tb3, "Union - Discipline - Travail",
                    font_tab);
            ajoutCell_nbordv_c(tb3, "-----------");
            ajoutCell_nbordv(tb3);
            ajoutCell_nbordv_c(tb3, "-----------");
            ajoutCell_nbordv_cf(tb3,
                    "INSPECTION DE L'ENSEIGNEMENT PRESCOLAIRE ET PRIMAIRE DE " + iepp1.toString().trim(),
                    font_tab);
            ajoutCell_nbordv(tb3);
            ajoutCell_nbordv_cf(tb3,
                    "ANNEE SCOLAIRE: " + anneesc1.toString().trim(),
                    font_tab);
            ajoutCell_nbordv_cf(tb3,
                    "ECOLE: " + epp1.toString().trim() + "   COURS: " + classe1,
                    font_tab);
            ajoutCell_nbordv(tb3);
            ajoutCell_nbordv_cf(tb3,
                    "DATE: " + date1.toString().trim() + "   EVALUATION N°: " + competi,
                    font_tab);
            paragraphx.add(tb3);
            mDocument.add(paragraphx);
            separerLine(mDocument);

            ajoutTitre(mDocument, "STATISTIQUES", 1, font_entete);
            separerLine(mDocument);


            // Enrolment totals from the roster helper, then presence, pass counts and percentages
            // for evaluation 2 from codo2; absent is enrolled minus present per group.
            int eff_to = databaseManager.eff_to();
            int eff_gar = databaseManager.eff_gar();
            int eff_fil = databaseManager.eff_fil();


            int eff_pres_gar = codo2.Present_gar_eva_2();
            int eff_pres_fil = codo2.Present_fil_eva_2();
            int eff_pres_tot = codo2.Present_tot_eva_2();
            int eff_abs_gar = eff_gar - eff_pres_gar;
            int eff_abs_fil = eff_fil - eff_pres_fil;
            int eff_abs_to = eff_to - eff_pres_tot;

            int eff_ad_gar = codo2.Admis_gar_eva_2();
            int eff_ad_fil = codo2.Admis_fil_eva_2();
            int eff_ad_to = codo2.Admis_tot_eva_2();

            String pour_ad_gar = codo2.Adm_pour_gar_eva_2();
            String pour_ad_fil = codo2.Adm_pour_fil_eva_2();
            String pour_ad_tot = codo2.Adm_pour_tot_eva_2();


            paragraphx = new Paragraph();
            paragraphx.setAlignment(Element.ALIGN_CENTER);
            PdfPTable tb6 = new PdfPTable(7);
            tb6.setWidthPercentage(80);
            ajoutCell_nbordv(tb6);
            ajoutCell__bcf(tb6, "INSCRITS", 1, BaseColor.GRAY, font_tab);
            ajoutCell__bcf(tb6, "PRESENTS", 1, BaseColor.GRAY, font_tab);
            ajoutCell__bcf(tb6, "ABSENTS", 1, BaseColor.GRAY, font_tab);
            ajoutCell__bcf(tb6, "ADMIS", 1, BaseColor.GRAY, font_tab);
            ajoutCell__bcf(tb6, "% ADMIS", 1, BaseColor.GRAY, font_tab);
            ajoutCell__bcf(tb6, "OBS", 1, BaseColor.GRAY, font_tab);

            ajoutCell__bcf(tb6, "GARCONS", 1, BaseColor.GRAY, font_cont);
            ajoutCell__bcf(tb6, String.valueOf(eff_gar), 1, null, font_cont);
            ajoutCell__bcf(tb6, String.valueOf(eff_pres_gar), 1, null, font_cont);
            ajoutCell__bcf(tb6, String.valueOf(eff_abs_gar), 1, null, font_cont);
            ajoutCell__bcf(tb6, String.valueOf(eff_ad_gar), 1, null, font_cont);
            ajoutCell__bcf(tb6, pour_ad_gar, 1, null, font_cont);
            ajoutCell__bcf(tb6, "", 1, null, font_cont);

            ajoutCell__bcf(tb6, "FILLES", 1, BaseColor.GRAY, font_cont);
            ajoutCell__bcf(tb6, String.valueOf(eff_fil), 1, null, font_cont);
            ajoutCell__bcf(tb6, String.valueOf(eff_pres_fil), 1, null, font_cont);
            ajoutCell__bcf(tb6, String.valueOf(eff_abs_fil), 1, null, font_cont);
            ajoutCell__bcf(tb6, String.valueOf(eff_ad_fil), 1, null, font_cont);
            ajoutCell__bcf(tb6, pour_ad_fil, 1, null, font_cont);
            ajoutCell__bcf(tb6, "", 1, null, font_cont);

            ajoutCell__bcf(tb6, "TOTAL", 1, BaseColor.GRAY, font_cont);
            ajoutCell__bcf(tb6, String.valueOf(eff_to), 1, null, font_cont);
            ajoutCell__bcf(tb6, String.valueOf(eff_pres_tot), 1, null, font_cont);
            ajoutCell__bcf(tb6, String.valueOf(eff_abs_to), 1, null, font_cont);
            ajoutCell__bcf(tb6, String.valueOf(eff_ad_to), 1, null, font_cont);
            ajoutCell__bcf(tb6, pour_ad_tot, 1, null, font_cont);
            ajoutCell__bcf(tb6, "", 1, null, font_cont);

            paragraphx.add(tb6);
            mDocument.add(paragraphx);
            separerLine(mDocument);


            ajoutTitre(mDocument, "RELEVE DE NOTES", 1, font_entete);
            separerLine(mDocument);


            paragraphx = new Paragraph();
            // Fourteen columns with relative widths 4, 37, eleven of 5, and 4, summing to 100,
            // matching the fourteen header labels below.
            PdfPTable tab_col = new PdfPTable(14);
            tab_col.setWidthPercentage(100);
            int[] valueWidthTb314 = {4, 37, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 4};
            tab_col.setWidths(valueWidthTb314);
            ajoutCell__bcf(tab_col, "N°", 1, BaseColor.GRAY, font_cont);
            ajoutCell__bcf(tab_col, "NOM ET PRENOMS", 0, BaseColor.GRAY, font_cont);
            ajoutCell__bcf(tab_col, "EXP E", 1, BaseColor.GRAY, font_cont);
            ajoutCell__bcf(tab_col, "COP", 1, BaseColor.GRAY, font_cont);
            ajoutCell__bcf(tab_col, "ORTH", 1, BaseColor.GRAY, font_cont);
            ajoutCell__bcf(tab_col, "MATH", 1, BaseColor.GRAY, font_cont);
            ajoutCell__bcf(tab_col, "LECT", 1, BaseColor.GRAY, font_cont);
            ajoutCell__bcf(tab_col, "DES", 1, BaseColor.GRAY, font_cont);
            ajoutCell__bcf(tab_col, "CH/P", 1, BaseColor.GRAY, font_cont);
            ajoutCell__bcf(tab_col, "GRAP", 1, BaseColor.GRAY, font_cont);
            ajoutCell__bcf(tab_col, "EDHC", 1, BaseColor.GRAY, font_cont);

            ajoutCell__bcf(tab_col, "TOT", 1, BaseColor.GRAY, font_cont);
            ajoutCell__bcf(tab_col, "MOY", 1, BaseColor.GRAY, font_cont);
            ajoutCell__bcf(tab_col, "OB", 1, BaseColor.GRAY, font_cont);


            // c drives both the loop and the printed row number, so rows read 1, 2, 3 in ranking
            // order.
            int c = 0;
            cursorRangement.moveToFirst();
            while (c < cursorRangement.getCount()) {
                nomPr = (cursorRangement.getString(1));
                String total = cursorRangement.getString(2);
                String moy = cursorRangement.getString(3);
                String ob = cursorRangement.getString(4);
                String id_eleve = String.valueOf(cursorRangement.getInt(5));
                // Mark row columns are printed in header order, not index order: 3 under EXP E, 6
                // COP, 4 ORTH, 5 MATH, 7 LECT, 8 DES, 10 CH/P, 9 GRAP. Keep this mapping in step
                // when editing either the headers or these reads.
                Cursor donnees_notes = Base_eva_2.Notes_eva_2_id(id_eleve);
                donnees_notes.moveToFirst();
                String ecrit_exp = donnees_notes.getString(3);
                String ecrit_cop = donnees_notes.getString(6);
                String ecrit_ort = donnees_notes.getString(4);
                String ecrit_math = donnees_notes.getString(5);
                String ecrit_lect = donnees_notes.getString(7);
                String ecrit_dess = donnees_notes.getString(8);
                String ecrit_chant = donnees_notes.getString(10);
                String ecrit_gp = donnees_notes.getString(9);


                // The EDHC cell comes from column 2 of the extra store's row for the same pupil
                // id; that cursor is closed as soon as the value is read.
                Cursor donnees_notesextra = base_extra_2.Notes_extra_2_id(id_eleve);
                donnees_notesextra.moveToFirst();
                String gp_extra = donnees_notesextra.getString(2);
                donnees_notesextra.close();

                ajoutCell__bcf(tab_col, String.valueOf(c + 1), 1, null, font_cont);
                ajoutCell__bcf(tab_col, nomPr, 0, null, font_cont);
                ajoutCell__bcf(tab_col, ecrit_exp, 1, null, font_cont);
                ajoutCell__bcf(tab_col, ecrit_cop, 1, null, font_cont);
                ajoutCell__bcf(tab_col, ecrit_ort, 1, null, font_cont);
                ajoutCell__bcf(tab_col, ecrit_math, 1, null, font_cont);
                ajoutCell__bcf(tab_col, ecrit_lect, 1, null, font_cont);
                ajoutCell__bcf(tab_col, ecrit_dess, 1, null, font_cont);
                ajoutCell__bcf(tab_col, ecrit_chant, 1, null, font_cont);
                ajoutCell__bcf(tab_col, ecrit_gp, 1, null, font_cont);
                ajoutCell__bcf(tab_col, gp_extra, 1, null, font_cont);

                ajoutCell__bcf(tab_col, total, 1, null, font_cont);
                ajoutCell__bcf(tab_col, moy, 1, null, font_cont);
                ajoutCell__bcf(tab_col, ob, 1, null, font_cont);

                donnees_notes.close();


                c++;
                cursorRangement.moveToNext();
            }
            // Closed here after the loop; the finally block sees it closed and skips it.
            cursorRangement.close();


            paragraphx.add(tab_col);

            mDocument.add(paragraphx);
            separerLine(mDocument);


            paragraphx = new Paragraph();
            // Twelve columns, 4, 38, nine of 6 and 4, summing to 100; each pupil without marks
            // fills the number, the name and ten blanks.
            PdfPTable tab_rech = new PdfPTable(12);
            tab_rech.setWidthPercentage(100);
            int[] valueWidthTb31 = {4, 38, 6, 6, 6, 6, 6, 6, 6, 6, 6, 4};
            tab_rech.setWidths(valueWidthTb31);
            donneesCodo.moveToFirst();
            String Rechercher, Nom_pren;
            // élèves sans notes pour cette évaluation
            int m = 0;
            // m is the roster position, so the printed number counts every roster pupil, not just
            // those listed here.
            while (m < donneesCodo.getCount()) {
                Rechercher = String.valueOf(donneesCodo.getInt(0));
                if (Base_eva_2.exist_note2(Rechercher) == 0) {
                    Nom_pren = donneesCodo.getString(1) + " " + donneesCodo.getString(2);
                    ajoutCell__bcf(tab_rech, String.valueOf(m + 1), 1, null, font_cont);
                    ajoutCell__bcf(tab_rech, Nom_pren, 0, null, font_cont);
                    ajoutCell__bcf(tab_rech, "", 1, null, font_cont);
                    ajoutCell__bcf(tab_rech, "", 1, null, font_cont);
                    ajoutCell__bcf(tab_rech, "", 1, null, font_cont);
                    ajoutCell__bcf(tab_rech, "", 1, null, font_cont);
                    ajoutCell__bcf(tab_rech, "", 1, null, font_cont);
                    ajoutCell__bcf(tab_rech, "", 1, null, font_cont);
                    ajoutCell__bcf(tab_rech, "", 1, null, font_cont);
                    ajoutCell__bcf(tab_rech, "", 1, null, font_cont);
                    ajoutCell__bcf(tab_rech, "", 1, null, font_cont);
                    ajoutCell__bcf(tab_rech, "", 1, null, font_cont);
                }
                m++;
                donneesCodo.moveToNext();
            }
            donneesCodo.close();


            paragraphx.add(tab_rech);

            mDocument.add(paragraphx);
            separerLine(mDocument);



            paragraphx = new Paragraph();
            // Eleven columns: label, seven subject counts, three blanks. The counts follow EXP E,
            // COP, ORTH, MATH, LECT, DES and CH/P, the first seven subject headers of the marks
            // table.
            PdfPTable tab_pour_mat = new PdfPTable(11);
            tab_pour_mat.setWidthPercentage(100);
            int[] valueWidthTb315 = {42, 6, 6, 6, 6, 6, 6, 6, 6, 6, 4};
            tab_pour_mat.setWidths(valueWidthTb315);

            ajoutCell__bcf(tab_pour_mat, "NOMBRE D'ELEVES AYANT LA MOYENNE PAR DISCIPLINE",
                    0, null, font_tab);
            ajoutCell__bcf(tab_pour_mat, String.valueOf(Base_eva_2.nbAd_expEcrit()), 1, null, font_cont);
            ajoutCell__bcf(tab_pour_mat, String.valueOf(Base_eva_2.nbAd_copie()), 1, null, font_cont);
            ajoutCell__bcf(tab_pour_mat, String.valueOf(Base_eva_2.nbAd_OrthoP()), 1, null, font_cont);
            ajoutCell__bcf(tab_pour_mat, String.valueOf(Base_eva_2.nbAd_MathP()), 1, null, font_cont);
            ajoutCell__bcf(tab_pour_mat, String.valueOf(Base_eva_2.nbAd_lecture()), 1, null, font_cont);
            ajoutCell__bcf(tab_pour_mat, String.valueOf(Base_eva_2.nbAd_dessin()), 1, null, font_cont);
            ajoutCell__bcf(tab_pour_mat, String.valueOf(Base_eva_2.nbAd_chantP()), 1, null, font_cont);
            ajoutCell__bcf(tab_pour_mat, "", 1, null, font_cont);
            ajoutCell__bcf(tab_pour_mat, "", 1, null, font_cont);
            ajoutCell__bcf(tab_pour_mat, "", 1, null, font_cont);

            ajoutCell__bcf(tab_pour_mat, "% PAR DISCIPLINE",
                    0, null, font_tab);
            ajoutCell__bcf(tab_pour_mat, Base_eva_2.Adpour_expEcrit(), 1, null, font_cont);
            ajoutCell__bcf(tab_pour_mat, Base_eva_2.Adpour_copie(), 1, null, font_cont);
            ajoutCell__bcf(tab_pour_mat, Base_eva_2.Adpour_OrthoP(), 1, null, font_cont);
            ajoutCell__bcf(tab_pour_mat, Base_eva_2.Adpour_MathP(), 1, null, font_cont);
            ajoutCell__bcf(tab_pour_mat, Base_eva_2.Adpour_lecture(), 1, null, font_cont);
            ajoutCell__bcf(tab_pour_mat, Base_eva_2.Adpour_dessin(), 1, null, font_cont);
            ajoutCell__bcf(tab_pour_mat, Base_eva_2.Adpour_chantP(), 1, null, font_cont);
            ajoutCell__bcf(tab_pour_mat, "", 1, null, font_cont);
            ajoutCell__bcf(tab_pour_mat, "", 1, null, font_cont);
            ajoutCell__bcf(tab_pour_mat, "", 1, null, font_cont);


            paragraphx.add(tab_pour_mat);
            mDocument.add(paragraphx);
            separerLine(mDocument);


            paragraphx = new Paragraph();
            PdfPTable tab_date = new PdfPTable(3);
            tab_date.setWidthPercentage(100);
            int[] valueWidthTb312 = {30, 30, 40};
            tab_date.setWidths(valueWidthTb312);
            ajoutCell_nbordv(tab_date);
            ajoutCell_nbordv(tab_date);
            // Place and date line in the right-hand 40% column after two empty cells.
            ajoutCell_nbordv_cf(tab_date,
                    "Fait a........................................................le..../..../20....", font_tab);

            paragraphx.add(tab_date);
            mDocument.add(paragraphx);
            separerLine(mDocument);


            paragraphx = new Paragraph();
            PdfPTable tab_Vis = new PdfPTable(3);
            tab_Vis.setWidthPercentage(100);
            int[] valueWidthTb3 = {30, 40, 30};
            tab_Vis.setWidths(valueWidthTb3);
            ajoutCell_nbordv_cf(tab_Vis, "LE MAITRE", font_tab);
            ajoutCell_nbordv_cf(tab_Vis, "LE DIRECTEUR", font_tab);
            ajoutCell_nbordv_cf(tab_Vis, "LE CHEF DE CIRCONSCRIPTION", font_tab);
            paragraphx.add(tab_Vis);
            mDocument.add(paragraphx);


            // On success the document is closed here, so the isOpen check in the finally block
            // finds it closed and skips it.
            mDocument.close();
            Toast.makeText(getApplicationContext(), destination_file, Toast.LENGTH_SHORT).show();
        } catch (FileNotFoundException e) {
            pdfEchec = true;
            e.printStackTrace();
        } catch (DocumentException e) {
            pdfEchec = true;
            e.printStackTrace();
        } catch (IOException e) {
            pdfEchec = true;
            e.printStackTrace();
        } finally {
            // Runs after success and failure alike. Closing the stream a second time is harmless,
            // since FileOutputStream.close does nothing once the stream is closed; each cursor is
            // closed only if it is still open.
            if (mDocument != null && mDocument.isOpen()) {
                try {
                    mDocument.close();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
            if (fluxCP1 != null) {
                try {
                    fluxCP1.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (cursorRangement != null && !cursorRangement.isClosed()) {
                cursorRangement.close();
            }
            if (donneesCodo != null && !donneesCodo.isClosed()) {
                donneesCodo.close();
            }
        }


    }


    /**
     * Writes the evaluation sheet for clax 3: the same sections as createPdf_CM1_CE2, with reading
     * added as a fifth subject in the marks and summary tables.
     */
    public void createPdf_CE1(String path) {

        if (new File(path).exists()){
            new File(path).delete();
        }
        try {
            // Named crs_alp but holds the merit ranking. It becomes the ranking when the mode is
            // neither string and is closed as soon as another cursor replaces it.
            Cursor crs_alp = codo2.RangEva_2();
            codo3.RangEva_3().close();
            codo4.RangEva_4().close();

            Cursor crs;
            if (rangement_ordre.equals("alphabet")){
                crs= codo2.RangEva_2_alp();
            }
            else if (rangement_ordre.equals("merite")){
                crs = codo2.RangEva_2();
            }
            else {
                crs = crs_alp;
            }
            if (crs != crs_alp) { crs_alp.close(); }



            // Roster cursor for the pupils-without-marks table further down.
            Cursor data_profil = databaseManager.viewData_p(1);


            String dr = dren.getText().toString().trim();
            String iepp_r = iepp.getText().toString().trim();
            String epp_r = epp.getText().toString().trim();
            String asc = annee_sc.getText().toString().trim();
            String dates = date_eva.getText().toString().trim();
            String classe = prof.classTenue();
            String Nevaluo = componmro.getSelectedItem().toString();


            Document document = new Document();
            PdfWriter.getInstance(document, new FileOutputStream(path));
            document.open();


            // Setting document page
            document.setPageSize(PageSize.A4);

            // Setting information class
            document.addCreationDate();

            document.addAuthor("Pluton Clax 1");
            document.addCreator("Pluton Clax 1");


            // Fonts
            BaseFont bf_arial = BaseFont.createFont("assets/fonts/BRLNSB.TTF", "ISO-8859-1", true);
            BaseFont bf_time_italic = BaseFont.createFont("assets/fonts/BRLNSDB.TTF", "ISO-8859-1", true);
            BaseFont bf_time = BaseFont.createFont("assets/fonts/BRLNSR.TTF", "ISO-8859-1", true);


            Font font_arial_bold = new Font(bf_arial, 18, Font.NORMAL, BaseColor.BLACK);
            Font font_arial = new Font(bf_time_italic, 8, Font.NORMAL, BaseColor.BLACK);
            Font font_times = new Font(bf_time, 10, Font.NORMAL, BaseColor.BLACK);

            paragraphx = new Paragraph();
            paragraphx.setAlignment(Element.ALIGN_CENTER);

            PdfPTable table1_1 = new PdfPTable(3);
            table1_1.setWidthPercentage(100);
            int[] columnWidth_t_1 = {45, 10, 45};
            table1_1.setWidths(columnWidth_t_1);

            ajoutCell_nbordv_cf(table1_1, "MINISTERE DE L'EDUCATION NATIONALE", font_arial);
            ajoutCell_nbordv(table1_1);
            ajoutCell_nbordv_cf(table1_1, "REPUBLIQUE DE COTE D'IVOIRE", font_arial);
            ajoutCell_nbordv_c(table1_1, "-----------");
            ajoutCell_nbordv(table1_1);
            ajoutCell_nbordv_c(table1_1, "-----------");


            ajoutCell_nbordv_cf(table1_1, "DIRECTION REGIONALE DE " + dr, font_arial);
            ajoutCell_nbordv(table1_1);

            ajoutCell_nbordv_cf(table1_1, "Union - Discipline - Travail", font_arial);
            ajoutCell_nbordv_c(table1_1, "-----------");
            ajoutCell_nbordv(table1_1);
            ajoutCell_nbordv_c(table1_1, "-----------");
            ajoutCell_nbordv_cf(table1_1, "INSPECTION DE L'ENSEIGNEMENT PRESCOLAIRE ET PRIMAIRE DE " + iepp_r, font_arial);
            ajoutCell_nbordv(table1_1);
            ajoutCell_nbordv_cf(table1_1, "ANNEE SCOLAIRE: " + asc, font_arial);
            ajoutCell_nbordv_cf(table1_1, "ECOLE: " + epp_r + "   COURS: " + classe, font_arial);
            ajoutCell_nbordv(table1_1);
            ajoutCell_nbordv_cf(table1_1, "DATE: " + dates + "   EVALUATION N°: " + Nevaluo, font_arial);

            paragraphx.add(table1_1);
            document.add(paragraphx);

            separerLine(document);
            ajoutTitre(document, "STATISTIQUES", 1, font_arial_bold);
            separerLine(document);

            // Class totals from the roster helper; the present, absent, admitted and percentage
            // figures below follow the same rules as the other evaluation layouts.
            int eff_to = databaseManager.eff_to();
            int eff_gar = databaseManager.eff_gar();
            int eff_fil = databaseManager.eff_fil();
            // presents
            int Pres_gar = codo2.Present_gar_eva_2();
            int Pres_fil = codo2.Present_fil_eva_2();
            int Pres_to = codo2.Present_tot_eva_2();
            // absent
            int Abs_gar = eff_gar - Pres_gar;
            int Abs_fil = eff_fil - Pres_fil;
            int Abs_to = eff_to - Pres_to;
            // Admis
            int Admis_gar = codo2.Admis_gar_eva_2();
            int Admis_fil = codo2.Admis_fil_eva_2();
            int Admis_to = codo2.Admis_tot_eva_2();
            // % admis
            String pour_gar = codo2.Adm_pour_gar_eva_2();
            String pour_fil = codo2.Adm_pour_fil_eva_2();
            String pour_total = codo2.Adm_pour_tot_eva_2();

            paragraphx = new Paragraph();
            paragraphx.setAlignment(Element.ALIGN_CENTER);

            // statistics table
            PdfPTable table2_1 = new PdfPTable(7);
            table2_1.setWidthPercentage(80);

            // CREATING CELLS
            ajoutCell_nbordv(table2_1);
            // Element.ALIGN_CENTER and Element.ALIGN_LEFT are the values 1 and 0 that the other
            // generators pass as plain literals.
            ajoutCell__bcf(table2_1, "INSCRITS", Element.ALIGN_CENTER, BaseColor.GRAY, font_arial);
            ajoutCell__bcf(table2_1, "PRESENTS", Element.ALIGN_CENTER, BaseColor.GRAY, font_arial);
            ajoutCell__bcf(table2_1, "ABSENTS", Element.ALIGN_CENTER, BaseColor.GRAY, font_arial);
            ajoutCell__bcf(table2_1, "ADMIS", Element.ALIGN_CENTER, BaseColor.GRAY, font_arial);
            ajoutCell__bcf(table2_1, "% ADMIS", Element.ALIGN_CENTER, BaseColor.GRAY, font_arial);
            ajoutCell__bcf(table2_1, "OBS", Element.ALIGN_CENTER, BaseColor.GRAY, font_arial);

            ajoutCell__bcf(table2_1, "GARCONS", Element.ALIGN_CENTER, BaseColor.GRAY, font_times);
            ajoutCell__bcf(table2_1, String.valueOf(eff_gar), Element.ALIGN_CENTER, null, font_times);
            ajoutCell__bcf(table2_1, String.valueOf(Pres_gar), Element.ALIGN_CENTER, null, font_times);
            ajoutCell__bcf(table2_1, String.valueOf(Abs_gar), Element.ALIGN_CENTER, null, font_times);
            ajoutCell__bcf(table2_1, String.valueOf(Admis_gar), Element.ALIGN_CENTER, null, font_times);
            ajoutCell__bcf(table2_1, pour_gar, Element.ALIGN_CENTER, null, font_times);
            ajoutCell__bcf(table2_1, "", Element.ALIGN_CENTER, null, font_times);

            ajoutCell__bcf(table2_1, "FILLES", Element.ALIGN_CENTER, BaseColor.GRAY, font_times);
            ajoutCell__bcf(table2_1, String.valueOf(eff_fil), Element.ALIGN_CENTER, null, font_times);
            ajoutCell__bcf(table2_1, String.valueOf(Pres_fil), Element.ALIGN_CENTER, null, font_times);
            ajoutCell__bcf(table2_1, String.valueOf(Abs_fil), Element.ALIGN_CENTER, null, font_times);
            ajoutCell__bcf(table2_1, String.valueOf(Admis_fil), Element.ALIGN_CENTER, null, font_times);
            ajoutCell__bcf(table2_1, pour_fil, Element.ALIGN_CENTER, null, font_times);
            ajoutCell__bcf(table2_1, "", Element.ALIGN_CENTER, null, font_times);

            ajoutCell__bcf(table2_1, "TOTAL", Element.ALIGN_CENTER, BaseColor.GRAY, font_times);
            ajoutCell__bcf(table2_1, String.valueOf(eff_to), Element.ALIGN_CENTER, null, font_times);
            ajoutCell__bcf(table2_1, String.valueOf(Pres_to), Element.ALIGN_CENTER, null, font_times);
            ajoutCell__bcf(table2_1, String.valueOf(Abs_to), Element.ALIGN_CENTER, null, font_times);
            ajoutCell__bcf(table2_1, String.valueOf(Admis_to), Element.ALIGN_CENTER, null, font_times);
            ajoutCell__bcf(table2_1, pour_total, Element.ALIGN_CENTER, null, font_times);
            ajoutCell__bcf(table2_1, "", Element.ALIGN_CENTER, null, font_times);

            paragraphx.add(table2_1);


            document.add(paragraphx);

            separerLine(document);
            ajoutTitre(document, "RELEVE DE NOTES", 1, font_arial_bold);
            separerLine(document);

            paragraphx = new Paragraph();

            // Ten columns, 5, 41, seven of 7 and 5, summing to 100, one per header label below.
            PdfPTable table3_1 = new PdfPTable(10);
            table3_1.setWidthPercentage(100);
            int[] columnWidth_t3_1 = {5, 41, 7, 7, 7, 7, 7, 7, 7, 5};
            table3_1.setWidths(columnWidth_t3_1);

            ajoutCell__bcf(table3_1, "N°", Element.ALIGN_CENTER, BaseColor.GRAY, font_times);
            ajoutCell__bcf(table3_1, "NOM ET PRENOMS", Element.ALIGN_LEFT, BaseColor.GRAY, font_times);
            ajoutCell__bcf(table3_1, "EXPL T", Element.ALIGN_CENTER, BaseColor.GRAY, font_times);
            ajoutCell__bcf(table3_1, "E. MIL", Element.ALIGN_CENTER, BaseColor.GRAY, font_times);
            ajoutCell__bcf(table3_1, "ORTHO", Element.ALIGN_CENTER, BaseColor.GRAY, font_times);
            ajoutCell__bcf(table3_1, "MATH", Element.ALIGN_CENTER, BaseColor.GRAY, font_times);
            ajoutCell__bcf(table3_1, "LECT", Element.ALIGN_CENTER, BaseColor.GRAY, font_times);
            ajoutCell__bcf(table3_1, "TOT", Element.ALIGN_CENTER, BaseColor.GRAY, font_times);
            ajoutCell__bcf(table3_1, "MOY", Element.ALIGN_CENTER, BaseColor.GRAY, font_times);
            ajoutCell__bcf(table3_1, "OBS", Element.ALIGN_CENTER, BaseColor.GRAY, font_times);

            // Ranking cursor read as in the other layouts: column 1 name, 2 total, 3 average, 4
            // observation, 5 pupil id.
            crs.moveToFirst();

            String nom__eleve, exp, emil, ortho, math, lect, tot, moy_eva, obs, num, id_eleve;
            for (int j = 0; j < crs.getCount(); j++) {
                nom__eleve = crs.getString(1);
                tot = crs.getString(2);
                moy_eva = crs.getString(3);
                obs = crs.getString(4);
                id_eleve = String.valueOf(crs.getInt(5));
                // marks of this pupil
                Cursor data_eva2 = Base_eva_2.Notes_eva_2_id(id_eleve);
                data_eva2.moveToFirst();
                exp = data_eva2.getString(1);
                emil = data_eva2.getString(2);
                ortho = data_eva2.getString(4);
                math = data_eva2.getString(5);
                lect = data_eva2.getString(7);


                num = String.valueOf(j + 1);


                ajoutCell__bcf(table3_1, num, Element.ALIGN_CENTER, null, font_times);
                ajoutCell__bcf(table3_1, nom__eleve, Element.ALIGN_LEFT, null, font_times);
                ajoutCell__bcf(table3_1, exp, Element.ALIGN_CENTER, null, font_times);
                ajoutCell__bcf(table3_1, emil, Element.ALIGN_CENTER, null, font_times);
                ajoutCell__bcf(table3_1, ortho, Element.ALIGN_CENTER, null, font_times);
                ajoutCell__bcf(table3_1, math, Element.ALIGN_CENTER, null, font_times);
                ajoutCell__bcf(table3_1, lect, Element.ALIGN_CENTER, null, font_times);
                ajoutCell__bcf(table3_1, tot, Element.ALIGN_CENTER, null, font_times);
                ajoutCell__bcf(table3_1, moy_eva, Element.ALIGN_CENTER, null, font_times);
                ajoutCell__bcf(table3_1, obs, Element.ALIGN_CENTER, null, font_times);


                data_eva2.close();
                crs.moveToNext();
            }

            crs.close();

            paragraphx.add(table3_1);
            document.add(paragraphx);
            separerLine(document);


            // pupils without marks
            paragraphx = new Paragraph();

            // Pupils without marks use the same widths as the marks table; each row is the roster
            // position, the name and eight blanks.
            PdfPTable table4_1 = new PdfPTable(10);
            table4_1.setWidthPercentage(100);
            int[] columnWidth_t4_1 = {5, 41, 7, 7, 7, 7, 7, 7, 7, 5};
            table4_1.setWidths(columnWidth_t4_1);


            data_profil.moveToFirst();
            String nom_prenoms, id;
            for (int k = 0; k < data_profil.getCount(); k++) {
                id = String.valueOf(data_profil.getInt(0));

                if (Base_eva_2.exist_note2(id) == 0){

                    nom_prenoms = data_profil.getString(1) + " " + data_profil.getString(2);
                    ajoutCell__bcf(table4_1, String.valueOf(k + 1), Element.ALIGN_CENTER, null, font_times);
                    ajoutCell__bcf(table4_1, nom_prenoms, Element.ALIGN_LEFT, null, font_times);
                    ajoutCell__bcf(table4_1, "", Element.ALIGN_CENTER, null, font_times);
                    ajoutCell__bcf(table4_1, "", Element.ALIGN_CENTER, null, font_times);
                    ajoutCell__bcf(table4_1, "", Element.ALIGN_CENTER, null, font_times);
                    ajoutCell__bcf(table4_1, "", Element.ALIGN_CENTER, null, font_times);
                    ajoutCell__bcf(table4_1, "", Element.ALIGN_CENTER, null, font_times);
                    ajoutCell__bcf(table4_1, "", Element.ALIGN_CENTER, null, font_times);
                    ajoutCell__bcf(table4_1, "", Element.ALIGN_CENTER, null, font_times);
                    ajoutCell__bcf(table4_1, "", Element.ALIGN_CENTER, null, font_times);

                }
                data_profil.moveToNext();
            }
            data_profil.close();
            paragraphx.add(table4_1);
            document.add(paragraphx);


            separerLine(document);



            paragraphx = new Paragraph();

            // Nine columns: label, five subject counts in header order, three blanks.
            PdfPTable table5_1 = new PdfPTable(9);
            table5_1.setWidthPercentage(100);
            int[] columnWidth_t5_1 = {46, 7, 7, 7, 7, 7, 7, 7, 5};
            table5_1.setWidths(columnWidth_t5_1);


            ajoutCell__bcf(table5_1, "NOMBRE D'ELEVES AYANT LA MOYENNE PAR DISCIPLINE", Element.ALIGN_LEFT, null, font_arial);
            ajoutCell__bcf(table5_1, String.valueOf(Base_eva_2.nbAd_expltex()), Element.ALIGN_CENTER, null, font_times);
            ajoutCell__bcf(table5_1, String.valueOf(Base_eva_2.nbAd_evmilieu()), Element.ALIGN_CENTER, null, font_times);
            ajoutCell__bcf(table5_1, String.valueOf(Base_eva_2.nbAd_OrthoG()), Element.ALIGN_CENTER, null, font_times);
            ajoutCell__bcf(table5_1, String.valueOf(Base_eva_2.nbAd_MathG()), Element.ALIGN_CENTER, null, font_times);
            ajoutCell__bcf(table5_1, String.valueOf(Base_eva_2.nbAd_lecture()), Element.ALIGN_CENTER, null, font_times);
            ajoutCell__bcf(table5_1, "", Element.ALIGN_CENTER, null, font_times);
            ajoutCell__bcf(table5_1, "", Element.ALIGN_CENTER, null, font_times);
            ajoutCell__bcf(table5_1, "", Element.ALIGN_CENTER, null, font_times);

            ajoutCell__bcf(table5_1, "% PAR DISCIPLINE", Element.ALIGN_LEFT, null, font_arial);
            ajoutCell__bcf(table5_1, Base_eva_2.Adpour_expltex(), Element.ALIGN_CENTER, null, font_times);
            ajoutCell__bcf(table5_1, Base_eva_2.Adpour_evmilieu(), Element.ALIGN_CENTER, null, font_times);
            ajoutCell__bcf(table5_1, Base_eva_2.Adpour_OrthoG(), Element.ALIGN_CENTER, null, font_times);
            ajoutCell__bcf(table5_1, Base_eva_2.Adpour_MathG(), Element.ALIGN_CENTER, null, font_times);
            ajoutCell__bcf(table5_1, Base_eva_2.Adpour_lecture(), Element.ALIGN_CENTER, null, font_times);
            ajoutCell__bcf(table5_1, "", Element.ALIGN_CENTER, null, font_times);
            ajoutCell__bcf(table5_1, "", Element.ALIGN_CENTER, null, font_times);
            ajoutCell__bcf(table5_1, "", Element.ALIGN_CENTER, null, font_times);

            paragraphx.add(table5_1);
            document.add(paragraphx);

            separerLine(document);

            paragraphx = new Paragraph();

            PdfPTable table6_1 = new PdfPTable(3);
            table6_1.setWidthPercentage(100);
            int[] columnWidth_t6_1 = {30, 30, 40};
            table6_1.setWidths(columnWidth_t6_1);

            ajoutCell_nbordv(table6_1);
            ajoutCell_nbordv(table6_1);
            // Place and date line in the right-hand column after two empty cells.
            ajoutCell_nbordv_cf(table6_1, "Fait a........................................................le..../..../20....", font_arial);

            paragraphx.add(table6_1);
            document.add(paragraphx);

            separerLine(document);

            paragraphx = new Paragraph();

            PdfPTable table7_1 = new PdfPTable(3);
            table7_1.setWidthPercentage(100);
            int[] columnWidth_t7_1 = {30, 40, 30};
            table7_1.setWidths(columnWidth_t7_1);

            ajoutCell_nbordv_cf(table7_1, "LE MAITRE", font_arial);
            ajoutCell_nbordv_cf(table7_1, "LE DIRECTEUR", font_arial);
            ajoutCell_nbordv_cf(table7_1, "LE CHEF DE CIRCONSCRIPTION", font_arial);
            paragraphx.add(table7_1);
            document.add(paragraphx);

            document.close();

            // Show the file path
            Toast.makeText(getApplicationContext(), path, Toast.LENGTH_SHORT).show();
        } catch (FileNotFoundException e) {

            pdfEchec = true;
            e.printStackTrace();
        } catch (DocumentException e) {

            pdfEchec = true;
            e.printStackTrace();
        } catch (IOException e) {

            pdfEchec = true;
            e.printStackTrace();

        }
    }



    // Construit le releve PDF (entete, statistiques, notes, recapitulatifs et signatures) dans le fichier donne
    public void createPdf_CM2(String rep)
    {
        // sortie is the output path for every step below; an existing file there is deleted before
        // writing starts.
        String sortie=rep;
        File fichier = new File(sortie);
        if(fichier.exists()){fichier.delete();}
        try
        {
            // All three rankings are queried; only curseur_ordre, replaced or not by the mode
            // choice, is read and then closed at the end of the marks table.
            Cursor curseur_ordre_m_eva2 = codo2.RangEva_2();
            Cursor curseur_ordre_m_eva3 = codo3.RangEva_3();
            Cursor curseur_ordre_m_eva4 = codo4.RangEva_4();
            Cursor curseur_ordre= curseur_ordre_m_eva2;
            if(rangement_ordre.equals("alphabet"))
            {
                curseur_ordre= codo2.RangEva_2_alp();
            }
            else if(rangement_ordre.equals("merite"))
            {
                curseur_ordre= codo2.RangEva_2();
            }


            // Roster cursor for the pupils-without-marks table.
            Cursor curseur = databaseManager.viewData_p(1);


            //recuperation des donnees de l evaluation en cours pour le modele de report
            String iep=dren.getText().toString().trim();
            String ici=iepp.getText().toString().trim();
            String ecole_=epp.getText().toString().trim();
            String ansc = annee_sc.getText().toString().trim();
            String dte=date_eva.getText().toString().trim();
            String clas=prof.classTenue();
            String nbeval=componmro.getSelectedItem().toString();

            Document document = new Document();
            PdfWriter.getInstance(document, new FileOutputStream(sortie));

            document.open();


            document.setPageSize(PageSize.A4);

            document.addCreationDate();

            document.addAuthor("Pluton Clax 1");

            document.addCreator("Pluton Clax 1");




////Construction de l entete////

            BaseFont font1S = BaseFont.createFont("assets/fonts/BRLNSB.TTF", "ISO-8859-1", BaseFont.EMBEDDED);
            // Same three embedded faces as the other layouts: ffont is 8-point for labels and
            // fffont 10-point for body cells.
            BaseFont font2S = BaseFont.createFont("assets/fonts/BRLNSDB.TTF", "ISO-8859-1",BaseFont.EMBEDDED);
            BaseFont font3S = BaseFont.createFont("assets/fonts/BRLNSR.TTF", "ISO-8859-1",BaseFont.EMBEDDED);

            Font font = new Font(font1S,18, Font.NORMAL, BaseColor.BLACK);
            Font ffont= new Font(font2S,8, Font.NORMAL, BaseColor.BLACK);
            Font fffont=  new Font(font3S,10, Font.NORMAL, BaseColor.BLACK);


            paragraphx = new Paragraph();

            paragraphx.setAlignment(Paragraph.ALIGN_CENTER);

            PdfPTable pTablech = new PdfPTable(3);
            pTablech.setWidthPercentage(100);
            pTablech.setWidths(new int[]{45,10,45});

            ajoutCell_nbordv_cf(pTablech,"MINISTERE DE L'EDUCATION NATIONALE",ffont);
            ajoutCell_nbordv(pTablech);
            ajoutCell_nbordv_cf(pTablech,"REPUBLIQUE DE COTE D'IVOIRE",ffont);
            ajoutCell_nbordv_c(pTablech,"-----------");
            ajoutCell_nbordv(pTablech);
            ajoutCell_nbordv_c(pTablech,"-----------");
            ajoutCell_nbordv_cf(pTablech,"DIRECTION REGIONALE DE "+iep,ffont);
            ajoutCell_nbordv(pTablech);
            ajoutCell_nbordv_cf(pTablech,"Union - Discipline - Travail",ffont);
            ajoutCell_nbordv_c(pTablech,"-----------");
            ajoutCell_nbordv(pTablech);
            ajoutCell_nbordv_c(pTablech,"-----------");
            ajoutCell_nbordv_cf(pTablech,"INSPECTION DE L'ENSEIGNEMENT PRESCOLAIRE ET PRIMAIRE DE "+ici,ffont);


            ajoutCell_nbordv(pTablech);
            ajoutCell_nbordv_cf(pTablech,"ANNEE SCOLAIRE: "+ansc,ffont);
            ajoutCell_nbordv_cf(pTablech,"ECOLE: "+ecole_+"   COURS: "+clas,ffont);
            ajoutCell_nbordv(pTablech);
            ajoutCell_nbordv_cf(pTablech,"DATE: "+dte+"   EVALUATION N°: "+nbeval,ffont);
            paragraphx.add(pTablech);
            document.add(paragraphx);


            separerLine(document);

////Fin construction de l entete////
            ajoutTitre(document, "STATISTIQUES", 1, font);


            separerLine(document);






            // Totals and evaluation-2 figures follow the same rule as the other layouts: absent is
            // enrolled minus present for boys, girls and all.
            int eff_to=databaseManager.eff_to();
            int eff_gar=databaseManager.eff_gar();
            int eff_fil=databaseManager.eff_fil();
            int present_gar=codo2.Present_gar_eva_2();
            int present_fil=codo2.Present_fil_eva_2();
            int present_tot=codo2.Present_tot_eva_2();
            int absent_gar=eff_gar-present_gar;
            int absent_fil=eff_fil-present_fil;
            int absent_tot=eff_to-present_tot;
            int admis_gar=codo2.Admis_gar_eva_2();
            int admis_fil=codo2.Admis_fil_eva_2();
            int admis_tot=codo2.Admis_tot_eva_2();
            String adm_pour_gar=codo2.Adm_pour_gar_eva_2();
            String adm_pour_fil=codo2.Adm_pour_fil_eva_2();
            String adm_pour_tot=codo2.Adm_pour_tot_eva_2();

            paragraphx = new Paragraph();

            paragraphx.setAlignment(Paragraph.ALIGN_CENTER);

            PdfPTable pTable = new PdfPTable(7);
            pTable.setWidthPercentage(80);

            ajoutCell_nbordv(pTable);

            ajoutCell__bcf(pTable,"INSCRITS",1,BaseColor.GRAY,ffont);
            ajoutCell__bcf(pTable,"PRESENTS",1,BaseColor.GRAY,ffont);
            ajoutCell__bcf(pTable,"ABSENTS",1,BaseColor.GRAY,ffont);
            ajoutCell__bcf(pTable,"ADMIS",1,BaseColor.GRAY,ffont);
            ajoutCell__bcf(pTable,"% ADMIS",1,BaseColor.GRAY,ffont);
            ajoutCell__bcf(pTable,"OBS",1,BaseColor.GRAY,ffont);

            ajoutCell__bcf(pTable,"GARCONS",1,BaseColor.GRAY,fffont);
            ajoutCell__bcf(pTable,String.valueOf(eff_gar),1,null,fffont);
            ajoutCell__bcf(pTable,String.valueOf(present_gar),1,null,fffont);
            ajoutCell__bcf(pTable,String.valueOf(absent_gar),1,null,fffont);
            ajoutCell__bcf(pTable,String.valueOf(admis_gar),1,null,fffont);
            ajoutCell__bcf(pTable,adm_pour_gar,1,null,fffont);
            ajoutCell__bcf(pTable,"",1,null,fffont);

            ajoutCell__bcf(pTable,"FILLES",1,BaseColor.GRAY,fffont);
            ajoutCell__bcf(pTable,String.valueOf(eff_fil),1,null,fffont);
            ajoutCell__bcf(pTable,String.valueOf(present_fil),1,null,fffont);
            ajoutCell__bcf(pTable,String.valueOf(absent_fil),1,null,fffont);
            ajoutCell__bcf(pTable,String.valueOf(admis_fil),1,null,fffont);
            ajoutCell__bcf(pTable,adm_pour_fil,1,null,fffont);
            ajoutCell__bcf(pTable,"",1,null,fffont);

            ajoutCell__bcf(pTable,"TOTAL",1,BaseColor.GRAY,fffont);
            ajoutCell__bcf(pTable,String.valueOf(eff_to),1,null,fffont);
            ajoutCell__bcf(pTable,String.valueOf(present_tot),1,null,fffont);
            ajoutCell__bcf(pTable,String.valueOf(absent_tot),1,null,fffont);
            ajoutCell__bcf(pTable,String.valueOf(admis_tot),1,null,fffont);
            ajoutCell__bcf(pTable,adm_pour_tot,1,null,fffont);
            ajoutCell__bcf(pTable,"",1,null,fffont);

            paragraphx.add(pTable);
            document.add(paragraphx);


            separerLine(document);


            ajoutTitre(document, "RELEVE DE NOTES", 1, font);


            separerLine(document);



            paragraphx = new Paragraph();
            // Eleven columns, 5, 12, 36, seven of 6, and 5. The MATRICULE cell is written empty
            // for every pupil.
            PdfPTable table = new PdfPTable(11);
            table.setWidthPercentage(100);
            table.setWidths(new int[]{5, 12, 36,6,6,6,6,6,6,6,5});
            ajoutCell__bcf(table,"N°",1,BaseColor.GRAY,fffont);
            ajoutCell__bcf(table,"MATRICULE",1,BaseColor.GRAY,fffont);
            ajoutCell__bcf(table,"NOM ET PRENOMS",0,BaseColor.GRAY,fffont);
            ajoutCell__bcf(table,"EXPL T",1,BaseColor.GRAY,fffont);
            ajoutCell__bcf(table,"E. MIL",1,BaseColor.GRAY,fffont);
            ajoutCell__bcf(table,"ORTHO",1,BaseColor.GRAY,fffont);
            ajoutCell__bcf(table,"MATH",1,BaseColor.GRAY,fffont);
            ajoutCell__bcf(table,"EPS",1,BaseColor.GRAY,fffont);
            ajoutCell__bcf(table,"TOT",1,BaseColor.GRAY,fffont);
            ajoutCell__bcf(table,"MOY",1,BaseColor.GRAY,fffont);
            ajoutCell__bcf(table,"OBS",1,BaseColor.GRAY,fffont);
            String mme, nme, prme, moy_eps, explotex, evmilieu, orthog, mathg, lect;
            int k=1;
            curseur_ordre.moveToFirst();

            for (int itera1 = 0; itera1 < curseur_ordre.getCount(); itera1++) {
                /////recuperer les donnees liees a l eleve
                mme = curseur_ordre.getString(1);
                nme = curseur_ordre.getString(2);
                prme = curseur_ordre.getString(3);
                moy_eps = curseur_ordre.getString(4);
                String com=String.valueOf(curseur_ordre.getInt(5));

                //recuperer les notes de l eleve
                Cursor curseur2=Base_eva_2.Notes_eva_2_id(com);
                curseur2.moveToFirst();
                explotex =curseur2.getString(1);
                evmilieu = curseur2.getString(2);
                // Note columns 1, 2, 4 and 5 fill four subject columns and the extra table's eps the
                // fifth; columns 3, 6 and 7 are not printed.
                orthog = curseur2.getString(4);
                mathg = curseur2.getString(5);
                lect = curseur2.getString(7);
                // EPS comes from column 1 of the extra store's row for this pupil and is printed
                // right after MATH.
                Cursor curseur_extra = base_extra_2.Notes_extra_2_id(com);
                curseur_extra.moveToFirst();
                String eps = curseur_extra.getString(1);
                curseur_extra.close();
                ajoutCell__bcf(table,String.valueOf(k),1,null,fffont);
                ajoutCell__bcf(table,"",0,null,fffont);
                ajoutCell__bcf(table,mme,0,null,fffont);
                ajoutCell__bcf(table,explotex,1,null,fffont);
                ajoutCell__bcf(table,evmilieu,1,null,fffont);
                ajoutCell__bcf(table,orthog,1,null,fffont);
                ajoutCell__bcf(table,mathg,1,null,fffont);
                ajoutCell__bcf(table,eps,1,null,fffont);
                ajoutCell__bcf(table,nme,1,null,fffont);
                ajoutCell__bcf(table,prme,1,null,fffont);
                ajoutCell__bcf(table,moy_eps,1,null,fffont);


                curseur2.close();
                k++;
                curseur_ordre.moveToNext();
            }
            curseur_ordre.close();
            paragraphx.add(table);

            document.add(paragraphx);
            separerLine(document);


            paragraphx = new Paragraph();
            // Ten columns, 5, 41, seven of 7 and 5; each pupil with no mark row gets its roster
            // position, its name and eight blanks.
            PdfPTable dtabele = new PdfPTable(10);
            dtabele.setWidthPercentage(100);
            dtabele.setWidths(new int[]{5,41,7,7,7,7,7,7,7,5});

//Lecture du Curseur
            String nmol, prenom, nom;


            curseur.moveToFirst();
            for (int i1 = 0; i1 < curseur.getCount(); i1++) {
                String idde = String.valueOf(curseur.getInt(0));
                int existence2=Base_eva_2.exist_note2(idde);

                if(existence2==0)
                {
                    /////recuperer les donnees liees a l eleve
                    nmol = curseur.getString(1);
                    prenom = curseur.getString(2);
                    nom = nmol + " " + prenom;


                    ajoutCell__bcf(dtabele,String.valueOf(i1+1),1,null,fffont);
                    ajoutCell__bcf(dtabele,nom,0,null,fffont);
                    ajoutCell__bcf(dtabele,"",1,null,fffont);
                    ajoutCell__bcf(dtabele,"",1,null,fffont);
                    ajoutCell__bcf(dtabele,"",1,null,fffont);
                    ajoutCell__bcf(dtabele,"",1,null,fffont);
                    ajoutCell__bcf(dtabele,"",1,null,fffont);
                    ajoutCell__bcf(dtabele,"",1,null,fffont);
                    ajoutCell__bcf(dtabele,"",1,null,fffont);
                    ajoutCell__bcf(dtabele,"",1,null,fffont);


                }
                curseur.moveToNext();
            }
            curseur.close();



            paragraphx.add(dtabele);
            document.add(paragraphx);



/////                        Print_desciplines                   //////////
            separerLine(document);


            paragraphx = new Paragraph();

            // Nine columns: label, four subject counts from the mark store, the EPS count from
            // base_extra_2, three blanks.
            PdfPTable dtabele_2 = new PdfPTable(9);
            dtabele_2.setWidthPercentage(100);
            dtabele_2.setWidths(new int[]{46,7,7,7,7,7,7,7,5});

            ajoutCell__bcf(dtabele_2,"NOMBRE D'ELEVES AYANT LA MOYENNE PAR DISCIPLINE",0,null,ffont);
            ajoutCell__bcf(dtabele_2,String.valueOf(Base_eva_2.nbAd_expltex()),1,null,fffont);
            ajoutCell__bcf(dtabele_2,String.valueOf(Base_eva_2.nbAd_evmilieu()),1,null,fffont);
            ajoutCell__bcf(dtabele_2,String.valueOf(Base_eva_2.nbAd_OrthoG()),1,null,fffont);
            ajoutCell__bcf(dtabele_2,String.valueOf(Base_eva_2.nbAd_MathG()),1,null,fffont);
            ajoutCell__bcf(dtabele_2,String.valueOf(base_extra_2.nbAd_eps()),1,null,fffont);
            ajoutCell__bcf(dtabele_2,"",1,null,fffont);
            ajoutCell__bcf(dtabele_2,"",1,null,fffont);
            ajoutCell__bcf(dtabele_2,"",1,null,fffont);

            ajoutCell__bcf(dtabele_2,"% PAR DISCIPLINE",0,null,ffont);
            ajoutCell__bcf(dtabele_2,Base_eva_2.Adpour_expltex(),1,null,fffont);
            ajoutCell__bcf(dtabele_2,Base_eva_2.Adpour_evmilieu(),1,null,fffont);
            ajoutCell__bcf(dtabele_2,Base_eva_2.Adpour_OrthoG(),1,null,fffont);
            ajoutCell__bcf(dtabele_2,Base_eva_2.Adpour_MathG(),1,null,fffont);
            ajoutCell__bcf(dtabele_2,base_extra_2.Adpour_eps(),1,null,fffont);
            ajoutCell__bcf(dtabele_2,"",1,null,fffont);
            ajoutCell__bcf(dtabele_2,"",1,null,fffont);
            ajoutCell__bcf(dtabele_2,"",1,null,fffont);

            paragraphx.add(dtabele_2);

            document.add(paragraphx);



/////                        Fin Print_desciplines                   //////////


/////                        Print_Spé                           //////////
            separerLine(document);


            paragraphx = new Paragraph();

            PdfPTable dtabele_3 = new PdfPTable(3);
            dtabele_3.setWidthPercentage(100);
            dtabele_3.setWidths(new int[]{30,30,40});

            ajoutCell_nbordv(dtabele_3);
            ajoutCell_nbordv(dtabele_3);
            // Place and date line in the right-hand column after two empty cells.
            ajoutCell_nbordv_cf(dtabele_3,"Fait a........................................................le..../..../20....",ffont);

            paragraphx.add(dtabele_3);
            document.add(paragraphx);

/////                        Fin Print_Spé                           //////////

/////                        Print_signature                   //////////
            separerLine(document);

            paragraphx = new Paragraph();

            PdfPTable dtabele_4 = new PdfPTable(3);
            dtabele_4.setWidthPercentage(100);
            dtabele_4.setWidths(new int[]{30,40,30});


            // Signature labels across the three columns.
            ajoutCell_nbordv_cf(dtabele_4,"LE MAITRE",ffont);
            ajoutCell_nbordv_cf(dtabele_4,"LE DIRECTEUR",ffont);
            ajoutCell_nbordv_cf(dtabele_4,"LE CHEF DE CIRCONSCRIPTION",ffont);


            paragraphx.add(dtabele_4);
            document.add(paragraphx);
/////                        Fin Print_signature                   //////////



            document.close();
            Toast.makeText(getApplicationContext(), sortie, Toast.LENGTH_SHORT).show();
        }
        catch (FileNotFoundException e)
        {
            pdfEchec = true;
            e.printStackTrace();
        }

        catch (DocumentException e)
        {
            pdfEchec = true;
            e.printStackTrace();
        }
        catch (IOException e) {
            pdfEchec = true;
            e.printStackTrace();
        }
    }

    //Rapport le registre
    public void createPdf_Registre (String name) {
        // Writes the class register to name: a header without date, enrolment split by repeating
        // status, ages 4 to 15 by sex, the pupil list and signature lines. The printed figures
        // come from the roster helper and the header texts from the r-suffixed fields. Any
        // existing file at name is deleted first, and failures set pdfEchec as in the evaluation
        // layouts.
        File file = new File(name);
        if (file.exists()) {

            file.delete();
        }
        try {
            // These locals share the fields' names, so this. is needed to reach the EditTexts.
            String drenr = this.drenr.getText().toString().trim();
            String ieppr = this.ieppr.getText().toString().trim();
            String eppr = this.eppr.getText().toString().trim();
            String annee_scr = this.annee_scr.getText().toString().trim();
            String class_nom = prof.classTenue();

            Document document = new Document();
            PdfWriter.getInstance(document, new FileOutputStream(name));
            document.open();
            document.setPageSize(PageSize.A4);
            document.addCreationDate();
            document.addAuthor("Pluton Clax 1");
            document.addCreator("Pluton Clax 1");

            BaseFont arial_narrow_bold = BaseFont.createFont("assets/fonts/BRLNSB.TTF",
                    "ISO-8859-1", BaseFont.EMBEDDED);
            BaseFont arial_narrow_extraBold = BaseFont.createFont("assets/fonts/BRLNSDB.TTF",
                    "ISO-8859-1", BaseFont.EMBEDDED);
            BaseFont arial_narrow_regular = BaseFont.createFont("assets/fonts/BRLNSR.TTF",
                    "ISO-8859-1", BaseFont.EMBEDDED);


            Font font_titre_h3 = new Font(arial_narrow_bold, 18.0f, Font.NORMAL, BaseColor.BLACK);
            Font font_entete = new Font(arial_narrow_extraBold, 8.0f, Font.NORMAL, BaseColor.BLACK);
            Font font_prof = new Font(arial_narrow_regular, 10.0f, Font.NORMAL, BaseColor.BLACK);
            Font font_infos_eleve = new Font(arial_narrow_regular, 10.0f, Font.NORMAL, BaseColor.BLACK);
            //Ajout entete
            paragraphx = new Paragraph();
            paragraphx.setAlignment(Element.ALIGN_CENTER);
            PdfPTable table = new PdfPTable(3);
            table.setWidthPercentage(100);
            table.setWidths(new int[]{45, 10, 45});

            ajoutCell_nbordv_cf(table, "MINISTERE DE L'EDUCATION NATIONALE" , font_entete);
            ajoutCell_nbordv(table);
            ajoutCell_nbordv_cf(table, "REPUBLIQUE DE COTE D'IVOIRE" , font_entete);

            ajoutCell_nbordv_c(table, "-----------");
            ajoutCell_nbordv(table);
            ajoutCell_nbordv_c(table, "-----------");

            ajoutCell_nbordv_cf(table, "DIRECTION REGIONALE DE " + drenr , font_entete);
            ajoutCell_nbordv(table);
            ajoutCell_nbordv_cf(table, "Union - Discipline - Travail", font_entete);

            ajoutCell_nbordv_c(table, "-----------");
            ajoutCell_nbordv(table);
            ajoutCell_nbordv_c(table, "-----------");

            ajoutCell_nbordv_cf(table, "INSPECTION DE L'ENSEIGNEMENT PRESCOLAIRE ET PRIMAIRE DE " + ieppr, font_entete);
            ajoutCell_nbordv(table);
            ajoutCell_nbordv_cf(table, "ANNEE SCOLAIRE: " + annee_scr, font_entete);
            // The last header row has two fillers after ECOLE, so the right column stays empty
            // where the evaluation sheets print the date.
            ajoutCell_nbordv_cf(table, "ECOLE: " + eppr + "   COURS: " + class_nom, font_entete);
            ajoutCell_nbordv(table);
            ajoutCell_nbordv(table);
            paragraphx.add(table);
            document.add(paragraphx);

            separerLine(document);
            ajoutTitre(document, "TABLEAU DES EFFECTIFS", Element.ALIGN_CENTER, font_titre_h3);
            separerLine(document);

            // Enrolment by sex and in total, then repeaters and non-repeaters, each split the same
            // way.
            int effectif_total = databaseManager.eff_to();
            int effectif_gar = databaseManager.eff_gar();
            int effectif_fil = databaseManager.eff_fil();

            int doub_gar=databaseManager.doub_gar();
            int doub_fil=databaseManager.doub_fil();
            int doub_to=databaseManager.doub_to();

            int ndoublant_gar=databaseManager.ndoub_gar();
            int ndoublant_fil=databaseManager.ndoub_fil();
            int ndoublant_to=databaseManager.ndoub_to();


            codo.Adm_pour_gar_eva_1();
            codo.Adm_pour_fil_eva_1();
            codo.Adm_pour_tot_eva_1();

            //table pour les effectifs
            paragraphx = new Paragraph();
            paragraphx.setAlignment(Element.ALIGN_CENTER);
            // Five columns at 80% width: empty corner, then boys, girls, total and a % column left
            // blank in every row.
            PdfPTable effectifs = new PdfPTable(5);
            effectifs.setWidthPercentage(80);
            //Premiere ligne tableau
            ajoutCell_nbordv(effectifs);
            ajoutCell__bcf(effectifs, "GARCONS", Element.ALIGN_CENTER, BaseColor.GRAY, font_entete);
            ajoutCell__bcf(effectifs, "FILLES", Element.ALIGN_CENTER, BaseColor.GRAY, font_entete);
            ajoutCell__bcf(effectifs, "TOTAL", Element.ALIGN_CENTER, BaseColor.GRAY, font_entete);
            ajoutCell__bcf(effectifs, "% POURC", Element.ALIGN_CENTER, BaseColor.GRAY, font_entete);

            //Deuxieme ligne tableau
            ajoutCell__bcf(effectifs, "REDOUBLANTS(ES)", Element.ALIGN_CENTER, BaseColor.GRAY, font_entete);
            ajoutCell__bcf(effectifs, String.valueOf(doub_gar), Element.ALIGN_CENTER, null, font_infos_eleve);
            ajoutCell__bcf(effectifs, String.valueOf(doub_fil), Element.ALIGN_CENTER, null, font_infos_eleve);
            ajoutCell__bcf(effectifs, String.valueOf(doub_to), Element.ALIGN_CENTER, null, font_infos_eleve);
            ajoutCell__bcf(effectifs, "", Element.ALIGN_CENTER, null, font_infos_eleve);

            //troiesieme ligne tableau
            ajoutCell__bcf(effectifs, "NON REDOUBLANTS(ES)", Element.ALIGN_CENTER, BaseColor.GRAY, font_entete);
            ajoutCell__bcf(effectifs, String.valueOf(ndoublant_gar), Element.ALIGN_CENTER, null, font_infos_eleve);
            ajoutCell__bcf(effectifs, String.valueOf(ndoublant_fil), Element.ALIGN_CENTER, null, font_infos_eleve);
            ajoutCell__bcf(effectifs, String.valueOf(ndoublant_to), Element.ALIGN_CENTER, null, font_infos_eleve);
            ajoutCell__bcf(effectifs, "", Element.ALIGN_CENTER, null, font_infos_eleve);


            //Quatrieme ligne tableau
            ajoutCell__bcf(effectifs, "EFFECTIF", Element.ALIGN_CENTER, BaseColor.GRAY, font_entete);
            ajoutCell__bcf(effectifs, String.valueOf(effectif_gar), Element.ALIGN_CENTER, null, font_infos_eleve);
            ajoutCell__bcf(effectifs, String.valueOf(effectif_fil), Element.ALIGN_CENTER, null, font_infos_eleve);
            ajoutCell__bcf(effectifs, String.valueOf(effectif_total), Element.ALIGN_CENTER, null, font_infos_eleve);
            ajoutCell__bcf(effectifs, "", Element.ALIGN_CENTER, null, font_infos_eleve);


            paragraphx.add(effectifs);
            document.add(paragraphx);

            //tableau des ages

            separerLine(document);
            ajoutTitre(document, "TABLEAU DES AGES", Element.ALIGN_CENTER, font_titre_h3);
            separerLine(document);

            // One count per age from 4 to 15 for boys, girls and both, fetched one helper call at
            // a time.
            int age_4_gar=databaseManager.age_4_gar();
            int age_4_fil=databaseManager.age_4_fil();
            int age_4_to=databaseManager.age_4_to();

            int age_5_gar=databaseManager.age_5_gar();
            int age_5_fil=databaseManager.age_5_fil();
            int age_5_to=databaseManager.age_5_to();

            int age_6_gar=databaseManager.age_6_gar();
            int age_6_fil=databaseManager.age_6_fil();
            int age_6_to=databaseManager.age_6_to();

            int age_7_gar=databaseManager.age_7_gar();
            int age_7_fil=databaseManager.age_7_fil();
            int age_7_to=databaseManager.age_7_to();

            int age_8_gar=databaseManager.age_8_gar();
            int age_8_fil=databaseManager.age_8_fil();
            int age_8_to=databaseManager.age_8_to();

            int age_9_gar=databaseManager.age_9_gar();
            int age_9_fil=databaseManager.age_9_fil();
            int age_9_to=databaseManager.age_9_to();

            int age_10_gar=databaseManager.age_10_gar();
            int age_10_fil=databaseManager.age_10_fil();
            int age_10_to=databaseManager.age_10_to();

            int age_11_gar=databaseManager.age_11_gar();
            int age_11_fil=databaseManager.age_11_fil();
            int age_11_to=databaseManager.age_11_to();

            int age_12_gar=databaseManager.age_12_gar();
            int age_12_fil=databaseManager.age_12_fil();
            int age_12_to=databaseManager.age_12_to();

            int age_13_gar=databaseManager.age_13_gar();
            int age_13_fil=databaseManager.age_13_fil();
            int age_13_to=databaseManager.age_13_to();

            int age_14_gar=databaseManager.age_14_gar();
            int age_14_fil=databaseManager.age_14_fil();
            int age_14_to=databaseManager.age_14_to();

            int age_15_gar=databaseManager.age_15_gar();
            int age_15_fil=databaseManager.age_15_fil();
            int age_15_to=databaseManager.age_15_to();


            //table pour les ages
            paragraphx = new Paragraph();
            paragraphx.setAlignment(Element.ALIGN_CENTER);
            // Thirteen columns: a 20-wide label column and twelve of 6 for ages 4 to 15. Widths
            // are relative, so their total of 92 is scaled to the 80% table width; the label gets
            // 20/92, about 22%.
            PdfPTable tableaudesages = new PdfPTable(13);
            tableaudesages.setWidthPercentage(80);
            tableaudesages.setWidths(new int[]{20,6,6,6,6,6,6,6,6,6,6,6,6});
            ajoutCell__bcf(tableaudesages, "DESIGNATIONS",Element.ALIGN_CENTER, BaseColor.GRAY, font_entete);
            ajoutCell__bcf(tableaudesages, "4",Element.ALIGN_CENTER, BaseColor.GRAY, font_entete);
            ajoutCell__bcf(tableaudesages, "5",Element.ALIGN_CENTER, BaseColor.GRAY, font_entete);
            ajoutCell__bcf(tableaudesages, "6",Element.ALIGN_CENTER, BaseColor.GRAY, font_entete);
            ajoutCell__bcf(tableaudesages, "7",Element.ALIGN_CENTER, BaseColor.GRAY, font_entete);
            ajoutCell__bcf(tableaudesages, "8",Element.ALIGN_CENTER, BaseColor.GRAY, font_entete);
            ajoutCell__bcf(tableaudesages, "9",Element.ALIGN_CENTER, BaseColor.GRAY, font_entete);
            ajoutCell__bcf(tableaudesages, "10",Element.ALIGN_CENTER, BaseColor.GRAY, font_entete);
            ajoutCell__bcf(tableaudesages, "11",Element.ALIGN_CENTER, BaseColor.GRAY, font_entete);
            ajoutCell__bcf(tableaudesages, "12",Element.ALIGN_CENTER, BaseColor.GRAY, font_entete);
            ajoutCell__bcf(tableaudesages, "13",Element.ALIGN_CENTER, BaseColor.GRAY, font_entete);
            ajoutCell__bcf(tableaudesages, "14",Element.ALIGN_CENTER, BaseColor.GRAY, font_entete);
            ajoutCell__bcf(tableaudesages, "15",Element.ALIGN_CENTER, BaseColor.GRAY, font_entete);


            //Deuxieme ligne tableau

            ajoutCell__bcf(tableaudesages, "GARCONS",Element.ALIGN_CENTER, BaseColor.GRAY, font_entete);
            ajoutCell__bcf(tableaudesages, String.valueOf(age_4_gar),Element.ALIGN_CENTER, null, font_infos_eleve);
            ajoutCell__bcf(tableaudesages, String.valueOf(age_5_gar),Element.ALIGN_CENTER, null, font_infos_eleve);
            ajoutCell__bcf(tableaudesages, String.valueOf(age_6_gar),Element.ALIGN_CENTER, null, font_infos_eleve);
            ajoutCell__bcf(tableaudesages, String.valueOf(age_7_gar),Element.ALIGN_CENTER, null, font_infos_eleve);
            ajoutCell__bcf(tableaudesages, String.valueOf(age_8_gar),Element.ALIGN_CENTER, null, font_infos_eleve);
            ajoutCell__bcf(tableaudesages, String.valueOf(age_9_gar),Element.ALIGN_CENTER, null, font_infos_eleve);
            ajoutCell__bcf(tableaudesages, String.valueOf(age_10_gar),Element.ALIGN_CENTER, null, font_infos_eleve);
            ajoutCell__bcf(tableaudesages, String.valueOf(age_11_gar),Element.ALIGN_CENTER, null, font_infos_eleve);
            ajoutCell__bcf(tableaudesages, String.valueOf(age_12_gar),Element.ALIGN_CENTER, null, font_infos_eleve);
            ajoutCell__bcf(tableaudesages, String.valueOf(age_13_gar),Element.ALIGN_CENTER, null, font_infos_eleve);
            ajoutCell__bcf(tableaudesages, String.valueOf(age_14_gar),Element.ALIGN_CENTER, null, font_infos_eleve);
            ajoutCell__bcf(tableaudesages, String.valueOf(age_15_gar),Element.ALIGN_CENTER, null, font_infos_eleve);


            //3eme ligne tableau

            ajoutCell__bcf(tableaudesages, "FILLES",Element.ALIGN_CENTER, BaseColor.GRAY, font_entete);
            ajoutCell__bcf(tableaudesages, String.valueOf(age_4_fil),Element.ALIGN_CENTER, null, font_infos_eleve);
            ajoutCell__bcf(tableaudesages, String.valueOf(age_5_fil),Element.ALIGN_CENTER, null, font_infos_eleve);
            ajoutCell__bcf(tableaudesages, String.valueOf(age_6_fil),Element.ALIGN_CENTER, null, font_infos_eleve);
            ajoutCell__bcf(tableaudesages, String.valueOf(age_7_fil),Element.ALIGN_CENTER, null, font_infos_eleve);
            ajoutCell__bcf(tableaudesages, String.valueOf(age_8_fil),Element.ALIGN_CENTER, null, font_infos_eleve);
            ajoutCell__bcf(tableaudesages, String.valueOf(age_9_fil),Element.ALIGN_CENTER, null, font_infos_eleve);
            ajoutCell__bcf(tableaudesages, String.valueOf(age_10_fil),Element.ALIGN_CENTER, null, font_infos_eleve);
            ajoutCell__bcf(tableaudesages, String.valueOf(age_11_fil),Element.ALIGN_CENTER, null, font_infos_eleve);
            ajoutCell__bcf(tableaudesages, String.valueOf(age_12_fil),Element.ALIGN_CENTER, null, font_infos_eleve);
            ajoutCell__bcf(tableaudesages, String.valueOf(age_13_fil),Element.ALIGN_CENTER, null, font_infos_eleve);
            ajoutCell__bcf(tableaudesages, String.valueOf(age_14_fil),Element.ALIGN_CENTER, null, font_infos_eleve);
            ajoutCell__bcf(tableaudesages,String.valueOf(age_15_fil),Element.ALIGN_CENTER, null, font_infos_eleve);


            //4eme ligne tableau

            ajoutCell__bcf(tableaudesages, "GARCONS ET FILLES",Element.ALIGN_CENTER, BaseColor.GRAY, font_entete);
            ajoutCell__bcf(tableaudesages, String.valueOf(age_4_to),Element.ALIGN_CENTER, null, font_infos_eleve);
            ajoutCell__bcf(tableaudesages, String.valueOf(age_5_to),Element.ALIGN_CENTER, null, font_infos_eleve);
            ajoutCell__bcf(tableaudesages, String.valueOf(age_6_to),Element.ALIGN_CENTER, null, font_infos_eleve);
            ajoutCell__bcf(tableaudesages, String.valueOf(age_7_to),Element.ALIGN_CENTER, null, font_infos_eleve);
            ajoutCell__bcf(tableaudesages, String.valueOf(age_8_to),Element.ALIGN_CENTER, null, font_infos_eleve);
            ajoutCell__bcf(tableaudesages, String.valueOf(age_9_to),Element.ALIGN_CENTER, null, font_infos_eleve);
            ajoutCell__bcf(tableaudesages, String.valueOf(age_10_to),Element.ALIGN_CENTER, null, font_infos_eleve);
            ajoutCell__bcf(tableaudesages, String.valueOf(age_11_to),Element.ALIGN_CENTER, null, font_infos_eleve);
            ajoutCell__bcf(tableaudesages, String.valueOf(age_12_to),Element.ALIGN_CENTER, null, font_infos_eleve);
            ajoutCell__bcf(tableaudesages, String.valueOf(age_13_to),Element.ALIGN_CENTER, null, font_infos_eleve);
            ajoutCell__bcf(tableaudesages, String.valueOf(age_14_to),Element.ALIGN_CENTER, null, font_infos_eleve);
            ajoutCell__bcf(tableaudesages, String.valueOf(age_15_to),Element.ALIGN_CENTER, null, font_infos_eleve);


            paragraphx.add(tableaudesages);
            document.add(paragraphx);
            //table des ages.

            //TABLEAU ALPHABETIQUE

            separerLine(document);
            ajoutTitre(document, "TABLEAU ALPHABETIQUE", Element.ALIGN_CENTER, font_titre_h3);
            separerLine(document);

            //table pour les infos relatives a chaque eleves
            paragraphx = new Paragraph();
            // Six columns summing to 100. Roster column indexes: 1 surname, 2 first names, 5
            // matricule, 6 sex, 9 repeating status, 10 age; they are printed in header order N°,
            // name, sex, age, repeat, matricule.
            PdfPTable tabprofeleves = new PdfPTable(6);
            tabprofeleves.setWidthPercentage(100);
            tabprofeleves.setWidths(new int[]{5, 54, 8, 8, 10, 15});
            ajoutCell__bcf(tabprofeleves, "N°",Element.ALIGN_CENTER, BaseColor.GRAY, font_entete);
            ajoutCell__bcf(tabprofeleves, "NOM ET PRENOMS", Element.ALIGN_LEFT, BaseColor.GRAY, font_entete);
            ajoutCell__bcf(tabprofeleves, "SEXE", Element.ALIGN_CENTER, BaseColor.GRAY, font_entete);
            ajoutCell__bcf(tabprofeleves, "AGE", Element.ALIGN_CENTER, BaseColor.GRAY, font_entete);
            ajoutCell__bcf(tabprofeleves, "DOUBLE°",Element.ALIGN_CENTER, BaseColor.GRAY, font_entete);
            ajoutCell__bcf(tabprofeleves, "MATRICULE",Element.ALIGN_CENTER, BaseColor.GRAY, font_entete);

            Cursor rowdata_p = databaseManager.viewData_p(1);
            rowdata_p.moveToFirst();
            for (int i = 0; i < rowdata_p.getCount(); i++) {

                String nom_p = rowdata_p.getString(1);
                String prenoms_p = rowdata_p.getString(2);
                String matricule_p = rowdata_p.getString(5);
                String age_p = rowdata_p.getString(10);
                String sexe_p = rowdata_p.getString(6);
                String doublement_p = rowdata_p.getString(9);

                nom_p = nom_p + " " + prenoms_p;
                // Rows are numbered from 1 in the roster cursor's order.
                ajoutCell__bcf(tabprofeleves, String.valueOf((i + 1)), Element.ALIGN_CENTER, null, font_prof);
                ajoutCell__bcf(tabprofeleves, nom_p, Element.ALIGN_LEFT, null, font_prof);
                ajoutCell__bcf(tabprofeleves, sexe_p,Element.ALIGN_CENTER, null, font_prof);
                ajoutCell__bcf(tabprofeleves, age_p, Element.ALIGN_CENTER, null, font_prof);
                ajoutCell__bcf(tabprofeleves, doublement_p, Element.ALIGN_CENTER, null, font_prof);
                ajoutCell__bcf(tabprofeleves, matricule_p, Element.ALIGN_CENTER, null, font_prof);

                rowdata_p.moveToNext();
            }
            rowdata_p.close();
            paragraphx.add(tabprofeleves);
            document.add(paragraphx);

//               Fin de la Table Prof-Eleves


            //                  infos du Maitre
            separerLine(document);

            paragraphx = new Paragraph();
            PdfPTable tabp = new PdfPTable(3);
            tabp.setWidthPercentage(100);
            tabp.setWidths(new int[]{30, 30, 40});
            ajoutCell_nbordv(tabp);
            ajoutCell_nbordv(tabp);
            // Place and date line in the right-hand column after two empty cells.
            ajoutCell_nbordv_cf(tabp,
                    "Fait a........................................................le..../..../20....", font_entete);

            paragraphx.add(tabp);
            document.add(paragraphx);


            separerLine(document);

            paragraphx = new Paragraph();
            PdfPTable tabp2 = new PdfPTable(3);
            tabp2.setWidthPercentage(100);
            tabp2.setWidths(new int[]{30, 40, 30});

            // Teacher and head-teacher signature labels in the outer columns with an empty centre.
            ajoutCell_nbordv_cf(tabp2,
                    "Nom, Prenoms et Signature du maitre charge du cours", font_entete);
            ajoutCell_nbordv(tabp2);
            ajoutCell_nbordv_cf(tabp2,
                    "Nom, Prenoms, Signature et Cachet du Directeur d'ecole", font_entete);

            paragraphx.add(tabp2);
            document.add(paragraphx);


            //=======================================FIN DES INFOS SUR LE MAITRE======================

            document.close();
        // Success toast; the evaluation layouts show the output path instead.
        Toast.makeText(getApplicationContext(), "Succes!", Toast.LENGTH_SHORT).show();

        } catch (FileNotFoundException e) {
            pdfEchec = true;
            e.printStackTrace();
        } catch (DocumentException e) {
            pdfEchec = true;
            e.printStackTrace();

        } catch (IOException e) {
            pdfEchec = true;
            e.printStackTrace();

        }
    }

    /**
     * Adds one bordered cell: the PdfPCell keeps iText's default box border here, unlike the
     * nbordv helpers. align takes Element constants, where 1 is ALIGN_CENTER and 0 ALIGN_LEFT; a
     * null colour leaves the cell without background, while BaseColor.GRAY marks header cells.
     */
    private void ajoutCell__bcf(PdfPTable table, String text, int align, BaseColor color, Font font) {

        Chunk chunk=new Chunk(text,font);
        cell = new PdfPCell(new Phrase(chunk));
        cell.setHorizontalAlignment(align);
        cell.setBackgroundColor(color);
        table.addCell(cell);

    }

    //gestion de l'ajout un paragraph
    private void ajoutTitre(Document document, String titre, int align, Font font)
            throws DocumentException {
        // Adds the title as its own paragraph with the given alignment; every caller passes 1,
        // Element.ALIGN_CENTER.
        Chunk partie_pne = new Chunk(titre,font);
        Paragraph paragraph = new Paragraph(partie_pne);
        paragraph.setAlignment(align);
        document.add(paragraph);
    }
    /**
     * Shows the menu popup in monDialog. Each option waits 500 ms, fades its label in over 300 ms,
     * dismisses the popup and opens the next popup in the same Dialog. Three bounce animations
     * chain through their end listeners, help then about then quit then help again, and keep
     * cycling while the views animate.
     */
    public void dialog_menu_jeu(){
        monDialog.setContentView(R.layout.dialog_menu_jeu);
        final TextView interop_ButtonDialog=(TextView)monDialog.findViewById(R.id.btnOk);
        final TextView aide_ButtonDialog=(TextView)monDialog.findViewById(R.id.aidepluton);
        final TextView apropos_ButtonDialog=(TextView)monDialog.findViewById(R.id.apropospluton);
        final TextView quitter_ButtonDialog=(TextView)monDialog.findViewById(R.id.quiter_plu);


        // The OK entry only closes the popup.
        interop_ButtonDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                monDialog.dismiss();
            }
        });
        aide_ButtonDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Handler() binds to the calling thread's looper, the main thread for a click, so
                // the delayed block can touch views and show the next popup.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Fades the label from alpha 0 to 1 over 300 ms.
                        AlphaAnimation animation = new AlphaAnimation((float) 0.0,1 );
                        animation.setDuration(300);
                        aide_ButtonDialog.startAnimation(animation);
                        monDialog.dismiss();
                        //Appeler la methode.
                        dialog_aide();

                    }
                }, 500);

            }
        });
        apropos_ButtonDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AlphaAnimation animation = new AlphaAnimation((float) 0.0,1 );
                        animation.setDuration(300);
                        apropos_ButtonDialog.startAnimation(animation);
                        monDialog.dismiss();
                        //Appeler la methode.
                        dialog_info();

                    }
                }, 500);

            }
        });
        quitter_ButtonDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AlphaAnimation animation = new AlphaAnimation((float) 0.0,1 );
                        animation.setDuration(300);
                        quitter_ButtonDialog.startAnimation(animation);
                        monDialog.dismiss();
                        //Appeler la methode.
                        dialog_quitter_p();
                    }
                }, 500);
            }
        });

//______________________________Animation saltée

        final Animation animation_a=AnimationUtils.loadAnimation(Menu.this,R.anim.bounce);
        final Animation animation_b=AnimationUtils.loadAnimation(Menu.this,R.anim.bounce);
        final Animation animation_c=AnimationUtils.loadAnimation(Menu.this,R.anim.bounce);
        // Starting the first animation begins the cycle; each end listener starts the next label's
        // animation, and the third restarts the first.
        aide_ButtonDialog.startAnimation(animation_a);
        //listners d'animations.
        animation_a.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                apropos_ButtonDialog.startAnimation(animation_b);


            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        animation_b.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                quitter_ButtonDialog.startAnimation(animation_c);


            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        animation_c.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                aide_ButtonDialog.startAnimation(animation_a);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        //____________________________________________________________
        monDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        monDialog.show();
    }

    /**
     * Replaces the popup content with the help layout; its button only dismisses.
     */
    public void dialog_aide(){

        monDialog.setContentView(R.layout.dialog_aide);
        final TextView dialog_aide_button=(TextView)monDialog.findViewById(R.id.interop_aide_dialog);
        dialog_aide_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                monDialog.dismiss();
            }
        });
        monDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        monDialog.show();

    }


    /**
     * About popup: one view dismisses it, the icon opens the phone dialer with a number filled in.
     * ACTION_DIAL does not place the call itself.
     */
    public void dialog_info(){

        monDialog.setContentView(R.layout.dialog_info);

        TextView infoDialog=(TextView)monDialog.findViewById(R.id.interop_info_dialog);
        TextView iconAp=(TextView)monDialog.findViewById(R.id.icon_ap);

        infoDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                monDialog.dismiss();

            }
        });

        iconAp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Uri num = Uri.parse("tel:+22500000000");
                Intent it = new Intent(Intent.ACTION_DIAL, num);
                startActivity(it);

            }
        });

        monDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        monDialog.show();


    }


    /**
     * Quit confirmation used by the menu and the back button. Going by the code, the view with id
     * btnQuitterOui only closes the popup, while btnQuitterNon closes it and finishes the activity
     * after 600 ms.
     */
    public void dialog_quitter_p(){

        monDialog.setContentView(R.layout.dialog_quitter);

        TextView btnNon =(TextView)monDialog.findViewById(R.id.btnQuitterNon);
        TextView btnOui =(TextView)monDialog.findViewById(R.id.btnQuitterOui);

        btnOui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                monDialog.dismiss();

            }
        });

        btnNon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Delay of 600 ms before dismissing and finishing the activity.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        monDialog.dismiss();
                        finish();
                    }
                },600);

            }
        });

        monDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        monDialog.show();

    }

    // **************************************************************************************************
    // METHODE POUR LA POPUP DE GÉNÉRATION DU PDF DES FICHES
    public void dialog_fiche(int etat) {

        // States 1 and 2 show an indeterminate bar while the evaluation sheet or the register is
        // generated; 3 and 4 show success with the bar hidden. Any other value keeps the layout's
        // own texts; only these four values are passed in this class.
        monDialog.setContentView(R.layout.dialog_infosuite);

        TextView infoDialog = (TextView) monDialog.findViewById(R.id.interop_info_dialogx);

        TextView texte_s = (TextView) monDialog.findViewById(R.id.index_texte);
        TextView sous_texte = (TextView) monDialog.findViewById(R.id.index_sousstexte);

        ProgressBar pbar = (ProgressBar) monDialog.findViewById(R.id.downloadProgressBarx);

        if (etat == 1) {

            texte_s.setText("RESULTAT EVALUATION N 2");
            sous_texte.setText("En cours de génération...");

            pbar.setIndeterminate(true);
            pbar.setVisibility(View.VISIBLE);

        }

        if (etat == 2) {

            texte_s.setText("TABLEAU RECAPITULATIF");
            sous_texte.setText("En cours de génération...");

            pbar.setIndeterminate(true);
            pbar.setVisibility(View.VISIBLE);

        }

        if (etat == 3) {

            texte_s.setText("RESULTAT EVALUATION N 2");
            sous_texte.setText("Généré avec succès !!!");

            pbar.setIndeterminate(false);
            pbar.setVisibility(View.GONE);

        }

        if (etat == 4) {

            texte_s.setText("TABLEAU RECAPITULATIF");
            sous_texte.setText("Généré avec succès !!!");

            pbar.setIndeterminate(false);
            pbar.setVisibility(View.GONE);

        }

        infoDialog.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                monDialog.dismiss();

            }

        });

        monDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        monDialog.show();

    }


    // **************************************************************************************************
    // METHODE POUR LA LECTURE DE FICHIERS PDF
    public void VoirPDF(int entier){

        // Maps a number to a fixed path: 1 evaluation sheet, 2 register, 3 to 66 teaching sheets
        // in download order, each download number plus 2. Any other number, or a path with no file
        // yet, shows the missing-file toast.
        File pdfFiles = null;

        if(entier==1){

            // Same file name as the evaluation output passed to the generators.
            pdfFiles = new File("/storage/emulated/0/Pluton Clax/plutonClax_compo1.pdf");

        }

        if(entier==2){

            pdfFiles = new File("/storage/emulated/0/Pluton Clax/plutonClax_registre.pdf");

        }

        // CP1 sheets are 3 to 6 and CP2 sheets 7 to 10, in the order reading, language, maths,
        // EDHC.
        if(entier==3){

            pdfFiles = new File("/storage/emulated/0/Pluton Clax/Fiches_Peda/lecture_cp1.pdf");

        }

        if(entier==4){

            pdfFiles = new File("/storage/emulated/0/Pluton Clax/Fiches_Peda/lang_cp1.pdf");

        }

        if(entier==5){

            pdfFiles = new File("/storage/emulated/0/Pluton Clax/Fiches_Peda/math_cp1.pdf");

        }

        if(entier==6){

            pdfFiles = new File("/storage/emulated/0/Pluton Clax/Fiches_Peda/edhc_cp1.pdf");

        }

        if(entier==7){

            pdfFiles = new File("/storage/emulated/0/Pluton Clax/Fiches_Peda/lecture_cp2.pdf");

        }

        if(entier==8){

            pdfFiles = new File("/storage/emulated/0/Pluton Clax/Fiches_Peda/lang_cp2.pdf");

        }

        if(entier==9){

            pdfFiles = new File("/storage/emulated/0/Pluton Clax/Fiches_Peda/math_cp2.pdf");

        }

        if(entier==10){

            pdfFiles = new File("/storage/emulated/0/Pluton Clax/Fiches_Peda/edhc_cp2.pdf");

        }

        if(entier==11){

            // CE1 block, 11 to 24, in the same subject order as the download numbers 9 to 22.
            pdfFiles = new File("/storage/emulated/0/Pluton Clax/Fiches_Peda/aec_ce1.pdf");

        }

        if(entier==12){

            pdfFiles = new File("/storage/emulated/0/Pluton Clax/Fiches_Peda/ecriture_ce1.pdf");

        }

        if(entier==13){

            pdfFiles = new File("/storage/emulated/0/Pluton Clax/Fiches_Peda/edhc_ce1.pdf");

        }

        if(entier==14){

            pdfFiles = new File("/storage/emulated/0/Pluton Clax/Fiches_Peda/eps_ce1.pdf");

        }

        if(entier==15){

            pdfFiles = new File("/storage/emulated/0/Pluton Clax/Fiches_Peda/exploi_texte_1_ce1.pdf");

        }

        if(entier==16){

            pdfFiles = new File("/storage/emulated/0/Pluton Clax/Fiches_Peda/exploi_texte_2_ce1.pdf");

        }

        if(entier==17){

            pdfFiles = new File("/storage/emulated/0/Pluton Clax/Fiches_Peda/exp_ecrite_ce1.pdf");

        }

        if(entier==18){

            pdfFiles = new File("/storage/emulated/0/Pluton Clax/Fiches_Peda/exp_orale_ce1.pdf");

        }

        if(entier==19){

            pdfFiles = new File("/storage/emulated/0/Pluton Clax/Fiches_Peda/geographie_ce1.pdf");

        }

        if(entier==20){

            pdfFiles = new File("/storage/emulated/0/Pluton Clax/Fiches_Peda/histoire_ce1.pdf");

        }

        if(entier==21){

            pdfFiles = new File("/storage/emulated/0/Pluton Clax/Fiches_Peda/lecture_ce1.pdf");

        }

        if(entier==22){

            pdfFiles = new File("/storage/emulated/0/Pluton Clax/Fiches_Peda/math_ce1.pdf");

        }

        if(entier==23){

            pdfFiles = new File("/storage/emulated/0/Pluton Clax/Fiches_Peda/poesie_ce1.pdf");

        }

        if(entier==24){

            pdfFiles = new File("/storage/emulated/0/Pluton Clax/Fiches_Peda/science_ce1.pdf");

        }

        if(entier==25){

            // CE2 block, 25 to 38.
            pdfFiles = new File("/storage/emulated/0/Pluton Clax/Fiches_Peda/aec_ce2.pdf");

        }

        if(entier==26){

            pdfFiles = new File("/storage/emulated/0/Pluton Clax/Fiches_Peda/ecriture_ce2.pdf");

        }

        if(entier==27){

            pdfFiles = new File("/storage/emulated/0/Pluton Clax/Fiches_Peda/edhc_ce2.pdf");

        }

        if(entier==28){

            pdfFiles = new File("/storage/emulated/0/Pluton Clax/Fiches_Peda/eps_ce2.pdf");

        }

        if(entier==29){

            pdfFiles = new File("/storage/emulated/0/Pluton Clax/Fiches_Peda/exploi_texte_1_ce2.pdf");

        }

        if(entier==30){

            pdfFiles = new File("/storage/emulated/0/Pluton Clax/Fiches_Peda/exploi_texte_2_ce2.pdf");

        }

        if(entier==31){

            pdfFiles = new File("/storage/emulated/0/Pluton Clax/Fiches_Peda/exp_ecrite_ce2.pdf");

        }

        if(entier==32){

            pdfFiles = new File("/storage/emulated/0/Pluton Clax/Fiches_Peda/exp_orale_ce2.pdf");

        }

        if(entier==33){

            pdfFiles = new File("/storage/emulated/0/Pluton Clax/Fiches_Peda/geographie_ce2.pdf");

        }

        if(entier==34){

            pdfFiles = new File("/storage/emulated/0/Pluton Clax/Fiches_Peda/histoire_ce2.pdf");

        }

        if(entier==35){

            pdfFiles = new File("/storage/emulated/0/Pluton Clax/Fiches_Peda/lecture_ce2.pdf");

        }

        if(entier==36){

            pdfFiles = new File("/storage/emulated/0/Pluton Clax/Fiches_Peda/math_ce2.pdf");

        }

        if(entier==37){

            pdfFiles = new File("/storage/emulated/0/Pluton Clax/Fiches_Peda/poesie_ce2.pdf");

        }

        if(entier==38){

            pdfFiles = new File("/storage/emulated/0/Pluton Clax/Fiches_Peda/science_ce2.pdf");

        }

        if(entier==39){

            // CM1 block, 39 to 52.
            pdfFiles = new File("/storage/emulated/0/Pluton Clax/Fiches_Peda/aec_cm1.pdf");

        }

        if(entier==40){

            pdfFiles = new File("/storage/emulated/0/Pluton Clax/Fiches_Peda/ecriture_cm1.pdf");

        }

        if(entier==41){

            pdfFiles = new File("/storage/emulated/0/Pluton Clax/Fiches_Peda/edhc_cm1.pdf");

        }

        if(entier==42){

            pdfFiles = new File("/storage/emulated/0/Pluton Clax/Fiches_Peda/eps_cm1.pdf");

        }

        if(entier==43){

            pdfFiles = new File("/storage/emulated/0/Pluton Clax/Fiches_Peda/exploi_texte_1_cm1.pdf");

        }

        if(entier==44){

            pdfFiles = new File("/storage/emulated/0/Pluton Clax/Fiches_Peda/exploi_texte_2_cm1.pdf");

        }

        if(entier==45){

            pdfFiles = new File("/storage/emulated/0/Pluton Clax/Fiches_Peda/exp_ecrite_cm1.pdf");

        }

        if(entier==46){

            pdfFiles = new File("/storage/emulated/0/Pluton Clax/Fiches_Peda/exp_orale_cm1.pdf");

        }

        if(entier==47){

            pdfFiles = new File("/storage/emulated/0/Pluton Clax/Fiches_Peda/geographie_cm1.pdf");

        }

        if(entier==48){

            pdfFiles = new File("/storage/emulated/0/Pluton Clax/Fiches_Peda/histoire_cm1.pdf");

        }

        if(entier==49){

            pdfFiles = new File("/storage/emulated/0/Pluton Clax/Fiches_Peda/lecture_cm1.pdf");

        }

        if(entier==50){

            pdfFiles = new File("/storage/emulated/0/Pluton Clax/Fiches_Peda/math_cm1.pdf");

        }

        if(entier==51){

            pdfFiles = new File("/storage/emulated/0/Pluton Clax/Fiches_Peda/poesie_cm1.pdf");

        }

        if(entier==52){

            pdfFiles = new File("/storage/emulated/0/Pluton Clax/Fiches_Peda/science_cm1.pdf");

        }

        if(entier==53){

            // CM2 block, 53 to 66.
            pdfFiles = new File("/storage/emulated/0/Pluton Clax/Fiches_Peda/aec_cm2.pdf");

        }

        if(entier==54){

            pdfFiles = new File("/storage/emulated/0/Pluton Clax/Fiches_Peda/ecriture_cm2.pdf");

        }

        if(entier==55){

            pdfFiles = new File("/storage/emulated/0/Pluton Clax/Fiches_Peda/edhc_cm2.pdf");

        }

        if(entier==56){

            pdfFiles = new File("/storage/emulated/0/Pluton Clax/Fiches_Peda/eps_cm2.pdf");

        }

        if(entier==57){

            pdfFiles = new File("/storage/emulated/0/Pluton Clax/Fiches_Peda/exploi_texte_1_cm2.pdf");

        }

        if(entier==58){

            pdfFiles = new File("/storage/emulated/0/Pluton Clax/Fiches_Peda/exploi_texte_2_cm2.pdf");

        }

        if(entier==59){

            pdfFiles = new File("/storage/emulated/0/Pluton Clax/Fiches_Peda/exp_ecrite_cm2.pdf");

        }

        if(entier==60){

            pdfFiles = new File("/storage/emulated/0/Pluton Clax/Fiches_Peda/exp_orale_cm2.pdf");

        }

        if(entier==61){

            pdfFiles = new File("/storage/emulated/0/Pluton Clax/Fiches_Peda/geographie_cm2.pdf");

        }

        if(entier==62){

            pdfFiles = new File("/storage/emulated/0/Pluton Clax/Fiches_Peda/histoire_cm2.pdf");

        }

        if(entier==63){

            pdfFiles = new File("/storage/emulated/0/Pluton Clax/Fiches_Peda/lecture_cm2.pdf");

        }

        if(entier==64){

            pdfFiles = new File("/storage/emulated/0/Pluton Clax/Fiches_Peda/math_cm2.pdf");

        }

        if(entier==65){

            pdfFiles = new File("/storage/emulated/0/Pluton Clax/Fiches_Peda/poesie_cm2.pdf");

        }

        if(entier==66){

            pdfFiles = new File("/storage/emulated/0/Pluton Clax/Fiches_Peda/science_cm2.pdf");

        }



        // Opens the viewer activity with the absolute path under the "path" extra.
        if(pdfFiles != null && pdfFiles.exists()) {

            if (pdfFiles != null) {

                Intent intent = new Intent(Menu.this, Pdfviewr.class);
                intent.putExtra("path", pdfFiles.getAbsolutePath());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);

            } else {

                Toast.makeText(Menu.this, "Fichier inexistant!!!", Toast.LENGTH_LONG).show();

            }

        }else{

            Toast.makeText(Menu.this, "Fichier inexistant!!!", Toast.LENGTH_LONG).show();

        }

    }


    /**
     * Downloads one sheet: picks a title and file name from fiches, deletes any copy already on
     * disk, enqueues the link with DownloadManager, then starts a thread that polls that download
     * and posts progress to the popup views. Callers must set fiches first, since it is read here
     * and not passed in.
     */
    public void Downl(final String urldosss) {
        monDialog.setContentView(R.layout.downloadclone);

        final TextView Titre = (TextView) monDialog.findViewById(R.id.index_titre);
        final TextView tailleTele = (TextView) monDialog.findViewById(R.id.downloadedSize);
        final TextView totalltele = (TextView) monDialog.findViewById(R.id.totalSize);
        final TextView titresousTele = (TextView) monDialog.findViewById(R.id.index_soustitre);
        final TextView pourTele = (TextView) monDialog.findViewById(R.id.percentage);
        final ProgressBar downloadProgressBar = (ProgressBar) monDialog.findViewById(R.id.downloadProgressBar);


        // Defaults used when fiches is outside 1 to 64.
        String dataTitre = "Téléchargement", cheminPDF = "plutonClax.pdf";
        if (fiches == 1) {
            dataTitre = "Téléchargement Lecture CP1";
            cheminPDF = "lecture_cp1.pdf";
        }else if (fiches== 2) {
            dataTitre = "Téléchargement Langage CP1";
            cheminPDF = "lang_cp1.pdf";}
        else if (fiches== 3) {
            dataTitre = "Téléchargement Math CP1";
            cheminPDF = "math_cp1.pdf";}
        else if (fiches== 4) {
            dataTitre = "Téléchargement EDHC CP1";
            cheminPDF = "edhc_cp1.pdf";}
        // The else-if chain starts over here, but since fiches holds one value, at most one branch
        // of the whole list still runs.
        if (fiches== 5) {
            dataTitre = "Téléchargement Lecture CP2";
            cheminPDF = "lecture_cp2.pdf";}
        else if (fiches== 6) {
            dataTitre = "Téléchargement Langage CP2";
            cheminPDF = "lang_cp2.pdf";}
        else if (fiches== 7) {
            dataTitre = "Téléchargement Math CP2";
            cheminPDF = "math_cp2.pdf";}
        else if (fiches== 8) {
            dataTitre = "Téléchargement EDHC CP2";
            cheminPDF = "edhc_cp2.pdf";}
        /**************************pour CE1*************************************/
        else if (fiches== 9) {
            dataTitre = "Téléchargement AEC CE1";
            cheminPDF = "aec_ce1.pdf";}
        else if (fiches== 10) {
            dataTitre = "Téléchargement ECRITURE CE1";
            cheminPDF = "ecriture_ce1.pdf";}
        else if (fiches== 11) {
            dataTitre = "Téléchargement EDHC CE1";
            cheminPDF = "edhc_ce1.pdf";}
        else if (fiches== 12) {
            dataTitre = "Téléchargement EPS CE1";
            cheminPDF = "eps_ce1.pdf";}
        else if (fiches== 13) {
            dataTitre = "Téléchargement EXPL TEXTE 1 CE1";
            cheminPDF = "exploi_texte_1_ce1.pdf";}
        else if (fiches== 14) {
            dataTitre = "Téléchargement EXPL TEXTE 2 CE1";
            cheminPDF = "exploi_texte_2_ce1.pdf";}
        else if (fiches== 15) {
            dataTitre = "Téléchargement EXP ECRITE CE1";
            cheminPDF = "exp_ecrite_ce1.pdf";}
        else if (fiches== 16) {
            dataTitre = "Téléchargement EXP ORALE CE1";
            cheminPDF = "exp_orale_ce1.pdf";}
        else if (fiches== 17) {
            dataTitre = "Téléchargement GEOGRAPHIE CE1";
            cheminPDF = "geographie_ce1.pdf";}
        else if (fiches== 18) {
            dataTitre = "Téléchargement HISTOIRE CE1";
            cheminPDF = "histoire_ce1.pdf";}
        else if (fiches== 19) {
            dataTitre = "Téléchargement LECTURE CE1";
            cheminPDF = "lecture_ce1.pdf";}
        else if (fiches== 20) {
            dataTitre = "Téléchargement MATHS CE1";
            cheminPDF = "math_ce1.pdf";}
        else if (fiches== 21) {
            dataTitre = "Téléchargement POESIE CE1";
            cheminPDF = "poesie_ce1.pdf";}
        else if (fiches== 22) {
            dataTitre = "Téléchargement SCIENCE CE1";
            cheminPDF = "science_ce1.pdf";}
        /**************************pour CE2*************************************/
        else if (fiches== 23) {
            dataTitre = "Téléchargement AEC CE2";
            cheminPDF = "aec_ce2.pdf";}
        else if (fiches== 24) {
            dataTitre = "Téléchargement ECRITURE CE2";
            cheminPDF = "ecriture_ce2.pdf";}
        else if (fiches== 25) {
            dataTitre = "Téléchargement EDHC CE2";
            cheminPDF = "edhc_ce2.pdf";}
        else if (fiches== 26) {
            dataTitre = "Téléchargement EPS CE2";
            cheminPDF = "eps_ce2.pdf";}
        else if (fiches== 27) {
            dataTitre = "Téléchargement EXPL TEXTE 1 CE2";
            cheminPDF = "exploi_texte_1_ce2.pdf";}
        else if (fiches== 28) {
            dataTitre = "Téléchargement EXPL TEXTE 2 CE2";
            cheminPDF = "exploi_texte_2_ce2.pdf";}
        else if (fiches== 29) {
            dataTitre = "Téléchargement EXP ECRITE CE2";
            cheminPDF = "exp_ecrite_ce2.pdf";}
        else if (fiches== 30) {
            dataTitre = "Téléchargement EXP ORALE CE2";
            cheminPDF = "exp_orale_ce2.pdf";}
        else if (fiches== 31) {
            dataTitre = "Téléchargement GEOGRAPHIE CE2";
            cheminPDF = "geographie_ce2.pdf";}
        else if (fiches== 32) {
            dataTitre = "Téléchargement HISTOIRE CE2";
            cheminPDF = "histoire_ce2.pdf";}
        else if (fiches== 33) {
            dataTitre = "Téléchargement LECTURE CE2";
            cheminPDF = "lecture_ce2.pdf";}
        else if (fiches== 34) {
            dataTitre = "Téléchargement MATHS CE2";
            cheminPDF = "math_ce2.pdf";}
        else if (fiches== 35) {
            dataTitre = "Téléchargement POESIE CE2";
            cheminPDF = "poesie_ce2.pdf";}
        else if (fiches== 36) {
            dataTitre = "Téléchargement SCIENCE CE2";
            cheminPDF = "science_ce2.pdf";}
        /**************************pour CM1*************************************/
        else if (fiches== 37) {
            dataTitre = "Téléchargement AEC CM1";
            cheminPDF = "aec_cm1.pdf";}
        else if (fiches== 38) {
            dataTitre = "Téléchargement ECRITURE CM1";
            cheminPDF = "ecriture_cm1.pdf";}
        else if (fiches== 39) {
            dataTitre = "Téléchargement EDHC CM1";
            cheminPDF = "edhc_cm1.pdf";}
        else if (fiches== 40) {
            dataTitre = "Téléchargement EPS CM1";
            cheminPDF = "eps_cm1.pdf";}
        else if (fiches== 41) {
            dataTitre = "Téléchargement EXPL TEXTE 1 CM1";
            cheminPDF = "exploi_texte_1_cm1.pdf";}
        else if (fiches== 42) {
            dataTitre = "Téléchargement EXPL TEXTE 2 CM1";
            cheminPDF = "exploi_texte_2_cm1.pdf";}
        else if (fiches== 43) {
            dataTitre = "Téléchargement EXP ECRITE CM1";
            cheminPDF = "exp_ecrite_cm1.pdf";}
        else if (fiches== 44) {
            dataTitre = "Téléchargement EXP ORALE CM1";
            cheminPDF = "exp_orale_cm1.pdf";}
        else if (fiches== 45) {
            dataTitre = "Téléchargement GEOGRAPHIE CM1";
            cheminPDF = "geographie_cm1.pdf";}
        else if (fiches== 46) {
            dataTitre = "Téléchargement HISTOIRE CM1";
            cheminPDF = "histoire_cm1.pdf";}
        else if (fiches== 47) {
            dataTitre = "Téléchargement LECTURE CM1";
            cheminPDF = "lecture_cm1.pdf";}
        else if (fiches== 48) {
            dataTitre = "Téléchargement MATHS CM1";
            cheminPDF = "math_cm1.pdf";}
        else if (fiches== 49) {
            dataTitre = "Téléchargement POESIE CM1";
            cheminPDF = "poesie_cm1.pdf";}
        else if (fiches== 50) {
            dataTitre = "Téléchargement SCIENCE CM1";
            cheminPDF = "science_cm1.pdf";}
        /**************************pour CM2*************************************/
        else if (fiches== 51) {
            dataTitre = "Téléchargement AEC CM2";
            cheminPDF = "aec_cm2.pdf";}
        else if (fiches== 52) {
            dataTitre = "Téléchargement ECRITURE CM2";
            cheminPDF = "ecriture_cm2.pdf";}
        else if (fiches== 53) {
            dataTitre = "Téléchargement EDHC CM2";
            cheminPDF = "edhc_cm2.pdf";}
        else if (fiches== 54) {
            dataTitre = "Téléchargement EPS CM2";
            cheminPDF = "eps_cm2.pdf";}
        else if (fiches== 55) {
            dataTitre = "Téléchargement EXPL TEXTE 1 CM2";
            cheminPDF = "exploi_texte_1_cm2.pdf";}
        else if (fiches== 56) {
            dataTitre = "Téléchargement EXPL TEXTE 2 CM2";
            cheminPDF = "exploi_texte_2_cm2.pdf";}
        else if (fiches== 57) {
            dataTitre = "Téléchargement EXP ECRITE CM2";
            cheminPDF = "exp_ecrite_cm2.pdf";}
        else if (fiches== 58) {
            dataTitre = "Téléchargement EXP ORALE CM2";
            cheminPDF = "exp_orale_cm2.pdf";}
        else if (fiches== 59) {
            dataTitre = "Téléchargement GEOGRAPHIE CM2";
            cheminPDF = "geographie_cm2.pdf";}
        else if (fiches== 60) {
            dataTitre = "Téléchargement HISTOIRE CM2";
            cheminPDF = "histoire_cm2.pdf";}
        else if (fiches== 61) {
            dataTitre = "Téléchargement LECTURE CM2";
            cheminPDF = "lecture_cm2.pdf";}
        else if (fiches== 62) {
            dataTitre = "Téléchargement MATHS CM2";
            cheminPDF = "math_cm2.pdf";}
        else if (fiches== 63) {
            dataTitre = "Téléchargement POESIE CM2";
            cheminPDF = "poesie_cm2.pdf";}
        else if (fiches== 64) {
            dataTitre = "Téléchargement SCIENCE CM2";
            cheminPDF = "science_cm2.pdf";}

        //suppression du fichier s'il existe déjà
        final String chemifinal = "/storage/emulated/0/Pluton Clax/Fiches_Peda/" + cheminPDF;
        if (new File(chemifinal).exists()) {
            new File(chemifinal).delete();
        }
        //affichage de progressbar
        Titre.setText(dataTitre);
        // The popup labels are set before the request is built; the size and percentage labels are
        // filled later by the polling thread's posts.
        titresousTele.setText("Merci de patienter!!!");
        Uri url = Uri.parse("" + urldosss);
        DownloadManager.Request request = new DownloadManager.Request(url);
        //permet d'afficher dans status bar
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // Target is the Fiches_Peda subfolder of shared external storage under the name chosen
        // above; the system notification stays visible after completion.
        request.setDestinationInExternalPublicDir("/Pluton Clax/Fiches_Peda", cheminPDF);

        //enregistrer la requete de telechargement
        final long downloadIdx = downloadManager.enqueue(request);

        // enqueue returned the id used to query this one download. The polling thread runs the
        // queries off the main thread and posts every view change through a main-looper Handler.
        new Thread(new Runnable() {
            @Override
            public void run() {

                //tableau pour pouvoir modifier l'etat depuis le thread principal
                final boolean[] loading = {true};
                // loading is a one-element array so the posted runnables can change it from the
                // main thread. The worker keeps querying until one of them has set it to false, on
                // success, failure or a missing row.
                while (loading[0]) {
                    //recevoire les resultats de downloadmanager
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(downloadIdx);

                    Cursor cursor = downloadManager.query(query);
                    // No row means the manager no longer knows this id; the posted block then ends
                    // the loop.
                    if (cursor.moveToFirst()) {
                        //intialisation de status
                        final int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                        cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_REASON));


                        //auxilliaire pour afficher l'evolution du telechargement en pourcentage
                        long bytes_downloaded = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                        long bytes_total = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));

                        long download_percentage = 0;
                        // Guard for an unknown total, reported as 0 or less, which keeps the
                        // percentage at 0. Example: 1,572,864 of 5,242,880 bytes gives 157,286,400
                        // / 5,242,880 = 30.
                        if (bytes_total > 0) {
                            download_percentage = (bytes_downloaded * 100) / bytes_total;
                        }

                        final long finalBytes_total = bytes_total;
                        final long finalBytes_downloaded = bytes_downloaded;
                        final long finalDownload_percentage = download_percentage;
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {

                                // On success both size labels show the total and the bar is forced
                                // to 100.
                                if (status == DownloadManager.STATUS_SUCCESSFUL) {
                                    titresousTele.setText("Téléchargement terminé!!!");
                                    loading[0] = false;

                                    downloadProgressBar.setIndeterminate(false);
                                    tailleTele.setText(String.format("%.2fMB", (finalBytes_total * 1.0) / 1024 / 1024));
                                    totalltele.setText(String.format("%.2fMB", (finalBytes_total * 1.0) / 1024 / 1024));
                                    pourTele.setText("100%");
                                    downloadProgressBar.setProgress(100);
                                } else if (status == DownloadManager.STATUS_FAILED) {
                                    loading[0] = false;
                                } else if (status == DownloadManager.STATUS_RUNNING) {
                                    loading[0] = true;

                                    downloadProgressBar.setIndeterminate(false);
                                    tailleTele.setText(String.format("%.3fMB", (finalBytes_downloaded * 1.0) / 1024 / 1024));
                                    totalltele.setText(String.format("%.2fMB", (finalBytes_total * 1.0) / 1024 / 1024));
                                    pourTele.setText((int) finalDownload_percentage + "%");
                                    downloadProgressBar.setProgress((int) finalDownload_percentage);

                                } else {
                                    // Pending, paused and any other status keep polling with an
                                    // indeterminate bar and blank labels.
                                    loading[0] = true;

                                    tailleTele.setText("");
                                    totalltele.setText("");
                                    pourTele.setText("");
                                    downloadProgressBar.setIndeterminate(true);
                                }
                            }
                        });
                    } else {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {

                                loading[0] = false;

                            }
                        });
                    }
                    // Each query's cursor is closed before the next loop pass.
                    cursor.close();
                }
            }
        }).start();

        // The popup is shown after the thread starts; the thread's first update can only run on
        // the main looper after this method returns.
        monDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        monDialog.show();
    }

    /**
     * Prints one generated PDF through the system print service: 1 the evaluation sheet, 2 the
     * register. Any other value leaves the path empty. Exceptions thrown while starting the job
     * are caught and shown as a toast.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void Imprim(int x) {

        PrintManager printManager = null;

        String namPdf = "";
        if (x == 1) {
            namPdf = "/storage/emulated/0/Pluton Clax/plutonClax_compo1.pdf";
        }
        if (x == 2) {
            namPdf = "/storage/emulated/0/Pluton Clax/plutonClax_registre.pdf";
        }
        printManager = (PrintManager) this.getSystemService(Context.PRINT_SERVICE);

        //imprimer
        try {
            printManager.print("Document", new PdfDocumentAdappter(this, "" + namPdf), new PrintAttributes.Builder().build());
        } catch (Exception e) {
            Toast.makeText(Menu.this, "Impression impossible!!!", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Back shows the quit popup instead of closing the screen; super is not called.
     */
    @Override
    public void onBackPressed() {
        dialog_quitter_p();
    }

    /**
     * Clears the static radio buttons only when they still hold this instance's views. Example: if
     * a second Menu was created before this one is destroyed, the statics hold the second one's
     * buttons, findViewById here returns this one's, and the statics are left alone.
     */
    @Override
    protected void onDestroy() {
        if (ordre_alpha != null && findViewById(R.id.btn_ordre_alpha) == ordre_alpha) { ordre_alpha = null; }
        if (ordre_merite != null && findViewById(R.id.btn_ordre_merite) == ordre_merite) { ordre_merite = null; }
        super.onDestroy();
    }

    /**
     * Builds the download list adapter from the three parallel tables; row i of each belongs to
     * the same sheet.
     */
    private void onTeleg_1() {
        baseAdapterx = new TelecAdapter(this, donneTelec, direcFichier, nombrex);
        listViewTelech.setAdapter(baseAdapterx);
    }


}
