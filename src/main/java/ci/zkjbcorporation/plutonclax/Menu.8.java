package ci.zkjbcorporation.plutonclax;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;

/**
 * Activity holding the shared popup helpers (info, quit, sheet generation) and the PDF opener for
 * the stored sheets.
 */
public class Menu extends AppCompatActivity {


     /**
      * One Dialog is shared by every popup in this class; each method replaces its content view
      * and binds the listeners again, so only one popup is visible at a time. It must be created
      * before any of these methods is called.
      */
     Dialog monDialog;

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

                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call, so no call permission is needed.
                Uri num = Uri.parse("tel:+22500000000");
                Intent it = new Intent(Intent.ACTION_DIAL, num);
                startActivity(it);

            }
        });

        // A transparent window background leaves only what the layout draws, without the default
        // dialog frame around it.
        monDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        monDialog.show();


    }


    public void dialog_quitter_p(){

        monDialog.setContentView(R.layout.dialog_quitter);

        TextView btnNon =(TextView)monDialog.findViewById(R.id.btnQuitterNon);
        TextView btnOui =(TextView)monDialog.findViewById(R.id.btnQuitterOui);

        // btnOui only closes the popup; the activity stays open.
        btnOui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                monDialog.dismiss();

            }
        });

        btnNon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // btnNon ends the activity after 600 ms. The Handler is created inside the click,
                // on the main thread, so finish() runs on that thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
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
    public void dialog_fiche(int money) {

        // Each call inflates the layout again and rewrites the texts, so calling with 3 after 1
        // turns the open in-progress popup into the success message on the same dialog.
        monDialog.setContentView(R.layout.dialog_infosuite);

        TextView infoDialog = (TextView) monDialog.findViewById(R.id.interop_info_dialogx);

        TextView texte_s = (TextView) monDialog.findViewById(R.id.index_texte);
        TextView sous_texte = (TextView) monDialog.findViewById(R.id.index_sousstexte);

        ProgressBar pbar = (ProgressBar) monDialog.findViewById(R.id.downloadProgressBarx);

        // Odd values title the evaluation result and even values the recap table; 1 and 2 show the
        // running state with a spinning bar, 3 and 4 the finished state with the bar hidden. Any
        // other value keeps the text and bar exactly as the layout defines them.
        if (money == 1) {

            texte_s.setText("RESULTAT EVALUATION N 2");
            sous_texte.setText("En cours de génération...");

            pbar.setIndeterminate(true);
            pbar.setVisibility(View.VISIBLE);

        }

        if (money == 2) {

            texte_s.setText("TABLEAU RECAPITULATIF");
            sous_texte.setText("En cours de génération...");

            pbar.setIndeterminate(true);
            pbar.setVisibility(View.VISIBLE);

        }

        if (money == 3) {

            texte_s.setText("RESULTAT EVALUATION N 2");
            sous_texte.setText("Généré avec succès !!!");

            pbar.setIndeterminate(false);
            pbar.setVisibility(View.GONE);

        }

        if (money == 4) {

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

        // Numbers map to files by position: 1 is the compo1 sheet, 2 the register, 3 to 10 the CP
        // sheets and 11 to 66 the CE1, CE2, CM1 and CM2 sheets.
        File pdfFiles = null;

        if(entier==1){

            pdfFiles = new File("/storage/emulated/0/Pluton Clax/plutonClax_compo1.pdf");

        }

        if(entier==2){

            pdfFiles = new File("/storage/emulated/0/Pluton Clax/plutonClax_registre.pdf");

        }

        // CP1 and CP2 take four numbers each in the order lecture, lang, math, edhc, so the number
        // is 3 + 4 × level + position; lang_cp2 is 3 + 4 × 1 + 1 = 8.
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

        // From here each level takes 14 numbers with the subjects in the same order (aec,
        // ecriture, edhc, eps, exploi_texte_1, exploi_texte_2, exp_ecrite, exp_orale, geographie,
        // histoire, lecture, math, poesie, science), so the number is 11 + 14 × level + position;
        // math_cm1 is 11 + 14 × 2 + 11 = 50.
        if(entier==11){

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



        // A number outside 1 to 66 leaves pdfFiles null, and a mapped file that is absent from the
        // device gets the same toast, so the user sees no difference between the two cases.
        if(pdfFiles != null && pdfFiles.exists()) {

            if (pdfFiles != null) {

                Intent intent = new Intent(Menu.this, Pdfviewr.class);
                // The "path" key must match the extra name Pdfviewr reads.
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


}
