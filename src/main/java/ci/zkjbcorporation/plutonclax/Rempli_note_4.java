/*
 * Screen for entering and revising one pupil's marks for the fourth evaluation: twelve subject
 * marks and a total coefficient are typed in, summed, divided into a mean and graded "A" or "R".
 * onCreate checks whether fourth-evaluation marks already exist for the pupil id passed in the
 * intent and fills the form if so. The save button then routes to Enregistrer for a first save or
 * to Modifier for an update. Both write ten marks to the main table, mat_eps and mat_edhc to a
 * separate extra table, and a summary row, then recompute the yearly mean from the three earlier
 * evaluations plus this one. validd carries the insert-or-update choice across clicks, and clax,
 * set from the teacher's class, picks the pass threshold of that yearly mean.
 */
package ci.zkjbcorporation.plutonclax;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;

public class Rempli_note_4 extends AppCompatActivity {
     TextView presentation,compoxxxlll,totall_eva,
            moyennell_eva,appreciall_eva,btn_enregistrer;
    LinearLayout voyant_eva,cad_exploi_tex,cad_eveil_ml,cad_copie,cad_expre_ecrite,cad_ortho,
            cad_math,cad_graph,cad_dess,cad_lect,cad_chantp,cad_eps,cad_edhc;
    EditText mat_explo_text_eva_1ll,mat_eveil_milieu_eva_1ll,mat_copie_eva_1ll, mat_noter_sur,
     mat_exp_ecrite_eva_1ll,mat_orthographe_eva_1ll,mat_math_eva_1ll, mat_graphi_eva_1ll,
    mat_dessin_eva_1ll,mat_lecture_eva_1ll,mat_chantpoesie_eva_1ll,mat_eps,mat_edhc;
    Cp1_eva_1 cp1_eva_1;
    private DatabaseManager databaseManager;
    String identTx;
    /**
     * validd is 1 when no fourth-evaluation row exists for the pupil, 2 when one does, and stays 0
     * when exist_note4 returns a negative count, in which case the save button does nothing.
     */
    int validd,identifiant;
    private Bdata_releve_1 Base_eva_1;
    private Bdata_releve_2 Base_eva_2;
    private Bdata_releve_3 Base_eva_3;
    private Bdata_releve_4 Base_eva_4;
    private Bbdata_coordo_eva_1 codo;
    private Bbdata_coordo_eva_2 codo2;
    private Bbdata_coordo_eva_3 codo3;
    private Bbdata_coordo_eva_4 codo4;
    private Bbdata_mga Base_mga;
    private Ranch_eva_1 rang_eva_1;
    /**
     * moyennesur holds "dix" or "vingt" from the checked radio button; it is only assigned when
     * saving, so obsxx must not run before a save sets it.
     */
    String ranggg,moyennesur;
    private profil_maitre prof;
    private Base_extra_1 base_extra_1;
    private  Base_extra_2 base_extra_2;
    private  Base_extra_3 base_extra_3;
    private Base_extra_4 base_extra_4;
    RadioButton moy_dix,moy_vingt;
    /**
     * clax maps the teacher's class to 1 (CP1) through 6 (CM2), or 0 for any other value, and
     * selects the threshold used by MgaObsv.
     */
    private int clax;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rempli_note_4);
        identTx = getIntent().getStringExtra("Identif");
        cp1_eva_1 = new Cp1_eva_1(this);
        databaseManager = new DatabaseManager(this);
        Base_eva_1 = new Bdata_releve_1(this);
        Base_eva_2 = new Bdata_releve_2(this);
        Base_eva_3 = new Bdata_releve_3(this);
        Base_eva_4 = new Bdata_releve_4(this);
        codo = new Bbdata_coordo_eva_1(this);
        codo2 = new Bbdata_coordo_eva_2(this);
        codo3 = new Bbdata_coordo_eva_3(this);
        codo4 = new Bbdata_coordo_eva_4(this);
        Base_mga = new Bbdata_mga(this);
        rang_eva_1 = new Ranch_eva_1(this);
        prof = new profil_maitre(this);
        base_extra_1 = new Base_extra_1(this);
        base_extra_2 = new Base_extra_2(this);
        base_extra_3 = new Base_extra_3(this);
        base_extra_4 = new Base_extra_4(this);
        validd = 0;
        // The existence check runs before the views are bound and before appelInfo, because its
        // result decides both what the header shows and whether the form is prefilled.
        int exist_note4 = Base_eva_4.exist_note4(identTx);
        if (exist_note4 > 0) {validd = 2;} else if(exist_note4 == 0){validd = 1;
        }
        presentation =findViewById(R.id.presentation);
        compoxxxlll =findViewById(R.id.compoxxxlll);
        totall_eva =findViewById(R.id.totall_eva);
        moyennell_eva=findViewById(R.id.moyennell_eva);
        appreciall_eva=findViewById(R.id.appreciall_eva);
        voyant_eva=findViewById(R.id.voyant_eva);
        cad_exploi_tex=findViewById(R.id.cad_exploi_text_eva_1);
        cad_eveil_ml=findViewById(R.id.cad_eveil_milieu_eva_1);
        cad_copie=findViewById(R.id.cad_copie_eva_1);
        cad_expre_ecrite=findViewById(R.id.cad_expr_ecrite_eva_1);
        cad_ortho=findViewById(R.id.cad_ortho_eva_1);
        cad_math=findViewById(R.id.cad_math_eva_1);
        cad_graph=findViewById(R.id.cad_graphisme_eva_1);
        cad_dess=findViewById(R.id.cad_dessin_eva_1);
        cad_lect=findViewById(R.id.cad_lecture_eva_1);
        cad_chantp=findViewById(R.id.cad_chant_poesie_eva_1);
        cad_eps=findViewById(R.id.cad_eps_eva_1);
        cad_edhc=findViewById(R.id.cad_edhc_eva_1);
        mat_explo_text_eva_1ll =findViewById(R.id.mat_explo_text_eva_1ll);
        mat_eveil_milieu_eva_1ll =findViewById(R.id.mat_eveil_milieu_eva_1ll);
        mat_copie_eva_1ll =findViewById(R.id.mat_copie_eva_1ll);
        mat_exp_ecrite_eva_1ll =findViewById(R.id.mat_exp_ecrite_eva_1ll);
        mat_orthographe_eva_1ll =findViewById(R.id.mat_orthographe_eva_1ll);
        mat_math_eva_1ll =findViewById(R.id.mat_math_eva_1ll);
        mat_graphi_eva_1ll =findViewById(R.id.mat_graphi_eva_1ll);
        mat_dessin_eva_1ll =findViewById(R.id.mat_dessin_eva_1ll);
        mat_lecture_eva_1ll =findViewById(R.id.mat_lecture_eva_1ll);
        mat_chantpoesie_eva_1ll =findViewById(R.id.mat_chantpoesie_eva_1ll);
        mat_eps =findViewById(R.id.mat_eps_eva_1ll);
        mat_edhc =findViewById(R.id.mat_edhc_eva_1ll);
        mat_noter_sur =findViewById(R.id.mat_noter_sur);
        moy_dix =findViewById(R.id.btn_moy_dix);
        moy_vingt =findViewById(R.id.btn_moy_vingt);
        btn_enregistrer=findViewById(R.id.xxxxxxlll);

        // The two radio buttons are kept mutually exclusive by hand: clicking one clears the
        // other, so at most one scale is checked when saving.
        moy_dix.setOnClickListener (new View.OnClickListener(){
            @Override
            public void onClick(View view){
                if(moy_vingt.isChecked()){
                    moy_vingt.setChecked(false);
                } } });

        moy_vingt.setOnClickListener (new View.OnClickListener(){
            @Override
            public void onClick(View view){
                if(moy_dix.isChecked()){
                    moy_dix.setChecked(false);
                } } });

        // Dispatch depends on validd at click time, so after a first successful Enregistrer, which
        // sets validd to 2, later clicks update instead of inserting again.
        btn_enregistrer.setOnClickListener (new View.OnClickListener(){
            @Override
            public void onClick(View view){
                if (validd==2){
                    Modifier();
                }else if(validd==1){
                    Enregistrer();
                }


            }
        });
        // appelInfo fills the header from either the pupil table or the stored summary;
        // appelnote_eva_1 then copies the saved marks into the inputs only when a row exists.
        appelInfo(identTx,validd);
        if (validd==2){
            appelnote_eva_1(identTx);
        }
        // clax is computed after the form is filled; it is only read by MgaObsv, which runs on a
        // button click, so the order is harmless.
        clax = 0;
        String classTenuexxx = prof.classTenue();
        if (classTenuexxx.equals("CP1") ){
            clax = 1;
        }
        if (classTenuexxx.equals("CP2") ){
            clax = 2;
        }
        if (classTenuexxx.equals("CE1") ){
            clax = 3;
        }
        if (classTenuexxx.equals("CE2") ){
            clax = 4;
        }
        if (classTenuexxx.equals("CM1") ){
            clax = 5;
        }
        if (classTenuexxx.equals("CM2") ){
            clax = 6;
        }
    }


    /**
     * First save: reads all inputs, requires a coefficient and a checked scale, inserts the marks
     * and summary, shows the result, then inserts or updates the yearly mean.
     */
    public  void Enregistrer(){

        String explof_text = mat_explo_text_eva_1ll.getText().toString().trim();
        String eveil_ml = mat_eveil_milieu_eva_1ll.getText().toString().trim();
        String copie = mat_copie_eva_1ll.getText().toString().trim();
        String exp_ecrite = mat_exp_ecrite_eva_1ll.getText().toString().trim();
        String o_rthographe = mat_orthographe_eva_1ll.getText().toString().trim();
        String math = mat_math_eva_1ll.getText().toString().trim();
        String graph = mat_graphi_eva_1ll.getText().toString().trim();
        String dess = mat_dessin_eva_1ll.getText().toString().trim();
        String l_ecture = mat_lecture_eva_1ll.getText().toString().trim();
        String chant_p = mat_chantpoesie_eva_1ll.getText().toString().trim();
        String e_ps = mat_eps.getText().toString().trim();
        String edh_c = mat_edhc.getText().toString().trim();
        String coef = mat_noter_sur.getText().toString().trim();
        // Total and mean are computed before the coefficient is checked; with an empty coefficient
        // moycal divides by 1, but that value is discarded because the branch below only shows a
        // message.
        double totxx=Total_note(explof_text,eveil_ml,exp_ecrite,o_rthographe,
                math,copie,l_ecture,dess,graph,chant_p,e_ps,edh_c);
        String moyxx=moycal(coef,totxx);
        String nomprenom = databaseManager.NomPr(identTx);
        String id_sexe = databaseManager.SexeId(identTx);
        // Only emptiness is checked here; a non-numeric coefficient would make Total_note, moycal
        // or Double.parseDouble throw.
        if (coef.equals("")){
            Toast.makeText(getApplicationContext(), "Donnez le coefficient total !!!", Toast.LENGTH_SHORT).show();
        }else if(moy_dix.isChecked() || moy_vingt.isChecked()){
            // moyennesur must be set before obsxx is called, because obsxx chooses its threshold
            // from it.
            if (moy_dix.isChecked()){
                moyennesur = "dix";
            }else if(moy_vingt.isChecked()){
                moyennesur = "vingt";
            }
            String obsexx=obsxx(coef,totxx);
            // identTx must be a decimal integer string; Integer.parseInt throws otherwise.
            int idenxx = Integer.parseInt(identTx);
            Base_eva_4.Insert_note_4(explof_text,eveil_ml,exp_ecrite,o_rthographe,
                    math,copie,l_ecture,dess,graph,chant_p,idenxx,coef);
            // mat_eps and mat_edhc are stored in the extra table, inserted when the pupil has no
            // row there yet and updated otherwise, so a row left from an earlier run is not
            // duplicated.
            if(base_extra_4.exist_extra4(identTx)== 0){
                base_extra_4.Insert_note_4(e_ps,edh_c,"","",Integer.parseInt(identTx));
            }else{
                base_extra_4.modi_extra_4_xx(e_ps,edh_c,"","",Integer.parseInt(identTx));
            }
            Toast.makeText(getApplicationContext(), "Notes inserées avec succès !!!"+identTx, Toast.LENGTH_SHORT).show();
            // The summary row keeps the pupil's name, total, formatted mean, grade and sex, and is
            // what appelInfo reads back later.
            codo4.Insert_codo_4(nomprenom,totxx,moyxx,obsexx,idenxx,id_sexe);

            totall_eva.setText(""+totxx);
            moyennell_eva.setText(""+moyxx);
            appreciall_eva.setText(""+obsexx);
            // Only "A" and "R" change the indicator colour; an empty grade leaves the previous
            // background.
            if(obsexx.equals("A")) {
                voyant_eva.setBackgroundResource(R.color.facile); // vert
            }else if(obsexx.equals("R")) {
                voyant_eva.setBackgroundResource(R.color.invincible);//rouge
            }
            // The yearly mean is inserted on the pupil's first computation and updated afterwards,
            // using this evaluation's coefficient and total.
            if(Base_mga.exist_mga(identTx)== 0){
                Enr_MGA_4(identTx,Double.parseDouble(coef),totxx,nomprenom,id_sexe);
            }else if(Base_mga.exist_mga(identTx) > 0){
                Mod_MGA_4(identTx,Double.parseDouble(coef),totxx);
            }
            //on change la validité
            validd = 2;
            // With validd now 2, the next click goes through Modifier rather than inserting a
            // second row.
            btn_enregistrer.setText("MODIFIER");
        }else{Toast.makeText(getApplicationContext(), "Veuillez noter la moyenne !!!", Toast.LENGTH_SHORT).show();}
    }
    ////////////////////////////////////////////////////////////////////////////////////////////////
    public  void Modifier(){

        // Update path: same inputs and checks as Enregistrer, but modifies the existing marks and
        // summary rows; name and sex are looked up only for the case where no yearly-mean row
        // exists yet.
        String explof_text = mat_explo_text_eva_1ll.getText().toString().trim();
        String eveil_ml = mat_eveil_milieu_eva_1ll.getText().toString().trim();
        String copie = mat_copie_eva_1ll.getText().toString().trim();
        String exp_ecrite = mat_exp_ecrite_eva_1ll.getText().toString().trim();
        String o_rthographe = mat_orthographe_eva_1ll.getText().toString().trim();
        String math = mat_math_eva_1ll.getText().toString().trim();
        String graph = mat_graphi_eva_1ll.getText().toString().trim();
        String dess = mat_dessin_eva_1ll.getText().toString().trim();
        String l_ecture = mat_lecture_eva_1ll.getText().toString().trim();
        String chant_p = mat_chantpoesie_eva_1ll.getText().toString().trim();
        String e_ps = mat_eps.getText().toString().trim();
        String edh_c = mat_edhc.getText().toString().trim();
        String coef = mat_noter_sur.getText().toString().trim();
        double totxx=Total_note(explof_text,eveil_ml,exp_ecrite,o_rthographe,
                math,copie,l_ecture,dess,graph,chant_p,e_ps,edh_c);
        String moyxx=moycal(coef,totxx);
        // The same guards apply as on first save: the coefficient must be non-empty and one scale
        // must be checked, otherwise only a message is shown and nothing is written.
        if (coef.equals("")){
            Toast.makeText(getApplicationContext(), "Donnez le coefficient total !!!", Toast.LENGTH_SHORT).show();
        }else if(moy_dix.isChecked() || moy_vingt.isChecked()){
            if (moy_dix.isChecked()){
                moyennesur = "dix";
            }else if(moy_vingt.isChecked()){
                moyennesur = "vingt";
            }
            String obsexx=obsxx(coef,totxx);
            int idenxx = Integer.parseInt(identTx);
            // The marks row and the summary row are updated by pupil id; the extra table still
            // gets an insert when it has no row yet.
            Base_eva_4.modi_note_4_xx(explof_text,eveil_ml,exp_ecrite,o_rthographe,
                    math,copie,l_ecture,dess,graph,chant_p,idenxx,coef);
            if(base_extra_4.exist_extra4(identTx)== 0){
                base_extra_4.Insert_note_4(e_ps,edh_c,"","",Integer.parseInt(identTx));
            }else{
                base_extra_4.modi_extra_4_xx(e_ps,edh_c,"","",Integer.parseInt(identTx));
            }
            codo4.modi_codo_4_xx(idenxx,totxx,moyxx,obsexx);
            totall_eva.setText(""+totxx);
            moyennell_eva.setText(""+moyxx);
            appreciall_eva.setText(""+obsexx);
            if(obsexx.equals("A")) {
                voyant_eva.setBackgroundResource(R.color.facile); // vert
            }else if(obsexx.equals("R")) {
                voyant_eva.setBackgroundResource(R.color.invincible);//rouge
            }
                // Name and sex are needed only by Enr_MGA_4, which writes them into a new
                // yearly-mean row.
                String nomprenom = databaseManager.NomPr(identTx);
                String id_sexe = databaseManager.SexeId(identTx);
                if(Base_mga.exist_mga(identTx)== 0){
                    Enr_MGA_4(identTx,Double.parseDouble(coef),totxx,nomprenom,id_sexe);
                }else if(Base_mga.exist_mga(identTx) > 0){
                    Mod_MGA_4(identTx,Double.parseDouble(coef),totxx);}
            Toast.makeText(getApplicationContext(), "Notes modifiées avec succès !!!", Toast.LENGTH_SHORT).show();
        }else{Toast.makeText(getApplicationContext(), "Veuillez noter la moyenne !!!", Toast.LENGTH_SHORT).show();}
    }
    ////////////////////////////////////////////////////////////////////////////////////////////////
    public String moycal(String co, double toxx) {
        // Mean = total / coefficient, where an empty or zero coefficient counts as 1 to avoid
        // dividing by zero.
        double xxco;
        co = co.equals("") ? "0" : co;
        xxco = Double.parseDouble(co);
        xxco = (xxco == 0) ? 1 : xxco;
        // Example: total 85 with coefficient 10 gives 8.5, formatted as "08.50"; DecimalFormat
        // uses the default locale's separator, so a French locale yields "08,50".
        return new DecimalFormat("00.00").format(toxx / xxco);
    }
    ///////////////////////////////////////////////////////////////////////////
    public String obsxx(String co, double toxx) {
        // Grade from the same total/coefficient ratio as moycal, again treating an empty or zero
        // coefficient as 1, but compared unrounded.
        double xxd;
        String sattd="";
        co = co.equals("") ? "0" : co;
        xxd = Double.parseDouble(co);
        xxd = (xxd == 0) ? 1 : xxd;
        new DecimalFormat("00.00");
        double rand=toxx/xxd;
        // On "dix" a ratio of 5 or more passes, on "vingt" 10 or more; any other moyennesur
        // returns "". Example: total 45, coefficient 10 gives 4.5, which is "R" on "dix".
        if (moyennesur.equals("dix")){
            if (rand> 5 || rand== 5) {
                sattd = "A";
            } else{
                sattd = "R";
            }
        }else if (moyennesur.equals("vingt")){
            if (rand> 10 || rand== 10) {
                sattd = "A";
            } else{
                sattd = "R";
            }
        }

        return sattd;
    }
    //////////////////////////////////////////////////////////////////////////////
    public double Total_note(String openxx, String ojc, String coxc, String tabxx, String tsss, String caccc, String dixxxc, String xsxxs, String davzz, String sspxx, String pff, String eee) {

        // Empty inputs count as 0 so unfilled subjects do not block the sum; any other non-numeric
        // text makes Double.parseDouble throw NumberFormatException.
        openxx = openxx.equals("") ? "0" : openxx;
        ojc = ojc.equals("") ? "0" : ojc;
        coxc = coxc.equals("") ? "0" : coxc;
        tabxx = tabxx.equals("") ? "0" : tabxx;
        tsss = tsss.equals("") ? "0" : tsss;
        caccc = caccc.equals("") ? "0" : caccc;
        dixxxc = dixxxc.equals("") ? "0" : dixxxc;
        xsxxs = xsxxs.equals("") ? "0" : xsxxs;
        davzz = davzz.equals("") ? "0" : davzz;
        sspxx = sspxx.equals("") ? "0" : sspxx;
        pff = pff.equals("") ? "0" : pff;
        eee = eee.equals("") ? "0" : eee;
        return Double.parseDouble(openxx) + Double.parseDouble(ojc) + Double.parseDouble(coxc) + Double.parseDouble(tabxx) + Double.parseDouble(tsss) +
                Double.parseDouble(caccc) + Double.parseDouble(dixxxc) + Double.parseDouble(xsxxs) + Double.parseDouble(davzz)
                + Double.parseDouble(sspxx) + Double.parseDouble(pff) + Double.parseDouble(eee);
    }
    ////////////////////////////////////////////////////////////////////////////////////////////////
    public void appelnote_eva_1(String id_cl) {
        // Reads the fourth-evaluation row by position: column 0 is skipped, columns 1 to 10 are
        // the ten subject marks and column 11 goes to the coefficient input.
        Cursor cxx1 = Base_eva_4.Notes_eva_4_id(id_cl);
        while (cxx1.moveToNext()) {
            String expl = cxx1.getString(1);
            String eveil = cxx1.getString(2);
            String exp_e = cxx1.getString(3);
            String orth = cxx1.getString(4);
            String math = cxx1.getString(5);
            String coy = cxx1.getString(6);
            String lecc = cxx1.getString(7);
            String ddde = cxx1.getString(8);
            String gg = cxx1.getString(9);
            String chant_pzz = cxx1.getString(10);
            String soss = cxx1.getString(11);


            // Column order differs from the input order on screen, for example column 6 feeds
            // mat_copie and column 9 feeds mat_graphi, so a schema change must keep these indices
            // aligned.
            mat_explo_text_eva_1ll.setText("" + expl);
            mat_eveil_milieu_eva_1ll.setText("" + eveil);
            mat_copie_eva_1ll.setText("" + coy);
            mat_exp_ecrite_eva_1ll.setText("" + exp_e);
            mat_orthographe_eva_1ll.setText("" + orth);
            mat_math_eva_1ll.setText("" + math);
            mat_graphi_eva_1ll.setText("" + gg);
            mat_dessin_eva_1ll.setText("" + ddde);
            mat_lecture_eva_1ll.setText("" + lecc);
            mat_chantpoesie_eva_1ll.setText("" + chant_pzz);
            mat_noter_sur.setText("" + soss);

            // If several rows match, each pass overwrites the inputs, so the last row wins.
            btn_enregistrer.setText("MODIFIER");
        }
        cxx1.close();
        // mat_eps and mat_edhc come from the extra table, columns 1 and 2, read as doubles.
        Cursor cxx1_extra = base_extra_4.Notes_extra_4_id(id_cl);
        while (cxx1_extra.moveToNext()) {
            double p1 = cxx1_extra.getDouble(1);
            double p2 = cxx1_extra.getDouble(2);

            // Concatenating a double shows its Java form, so a stored 12 appears as "12.0" in the
            // input.
            mat_eps.setText("" + p1);
            mat_edhc.setText("" + p2);
        }
        cxx1_extra.close();
    }
   ////////////////////////////////////////////////////////////////////////////////////////////////
    public void appelInfo(String id_cl,int validd){
        // The validd parameter shadows the field; 1 shows only the pupil's name, 2 shows the
        // stored name, total, mean and grade with the matching colour, and any other value leaves
        // the header as laid out.
        if(validd==1){
            String nomzzzz=databaseManager.NomPr(id_cl);
            presentation.setText(""+nomzzzz);
        }else if(validd==2){
            String txocc= codo4.Nprenom_eva_4_Id(id_cl);
            double totcccx=codo4.Total_eva_4_Id(id_cl);
            String moyxcccx=codo4.Moyen_eva_4_Id(id_cl);
            String obccsxx=codo4.Obs_eva_4_Id(id_cl);
            presentation.setText(""+txocc);
            totall_eva.setText(""+totcccx);
            moyennell_eva.setText(""+moyxcccx);
            appreciall_eva.setText(""+obccsxx);
            if(obccsxx.equals("A")) {
                voyant_eva.setBackgroundResource(R.color.facile); // vert
            }else if(obccsxx.equals("R")) {
                voyant_eva.setBackgroundResource(R.color.invincible);//rouge
            }
        }
    }
    ////////////////////////////////////////////////////////////////////////////////////////////////
    public void Enr_MGA_4(String id,double coef,double tot,String nomprenom,String id_sexe) {
        // Gathers totals of evaluations 1 to 3 from the summary tables and their coefficients from
        // the marks tables, pairs them with this evaluation's form values, and inserts a new
        // yearly-mean row.
        double t1 = codo.Total_eva_1_Id(id);
        double t2 = codo2.Total_eva_2_Id(id);
        double t3 = codo3.Total_eva_3_Id(id);
        double t4 = tot;
        double c1 = Base_eva_1.Coef_1_id(id);
        double c2 = Base_eva_2.Coef_2_id(id);
        double c3 = Base_eva_3.Coef_3_id(id);
        double c4 = coef;
        //MGA
        double mgaxx = CalMgad(t1, t2, t3, t4, c1, c2, c3, c4);
        String mgaobs = MgaObsv(mgaxx);
        Base_mga.Insert_mga(nomprenom, mgaxx, Integer.parseInt(id), mgaobs, id_sexe);
    }
    ////////////////////////////////////////////////////////////////////////////////////////////////
    public void Mod_MGA_4(String id,double coef,double tot) {
        // Same gathering as Enr_MGA_4, but updates the existing yearly-mean row by id, leaving
        // name and sex as stored.
        double t1 = codo.Total_eva_1_Id(id);
        double t2 = codo2.Total_eva_2_Id(id);
        double t3 = codo3.Total_eva_3_Id(id);
        double t4 = tot;
        double c1 = Base_eva_1.Coef_1_id(id);
        double c2 = Base_eva_2.Coef_2_id(id);
        double c3 = Base_eva_3.Coef_3_id(id);
        double c4 = coef;
        double mgaxx = CalMgad(t1, t2, t3, t4, c1, c2, c3, c4);
        //MGA
        String mgaobs = MgaObsv(mgaxx);
        Base_mga.modi_mga(mgaxx,Integer.parseInt(id),mgaobs);

    }
    ////////////////////////////////////////////////////////////////////////////////////////////////
    public String MgaObsv(double xx1) {
        // Grades the yearly mean against the class level in clax rather than the radio-button
        // scale used by obsxx.
        String mgas = "";
        int cl = clax;
        // Classes 1 and 2 pass at 5 or more, classes 3 to 6 at 10 or more; clax 0 returns "".
        // Example: 8.33 is "A" for CP1 but "R" for CE1.
        switch (cl) {
            case 0:
                break;

            case 1:
            case 2:
                if ((xx1 > 5.0 || xx1 == 5.0)) {
                    mgas = "A";
                } else {
                    mgas = "R";
                }
                break;

            case 3:
            case 4:
            case 5:
            case 6:
                if ((xx1 >= 10.0)) {
                    mgas = "A";
                } else {
                    mgas = "R";
                }
                break;
        }
        return mgas;
    }
    ////////////////////////// CALCUL MGA
    public double CalMgad(double t1, double t2, double t3, double t4, double c1, double c2, double c3, double c4) {
        // Each evaluation mean is total / coefficient, with a zero coefficient counted as 1.
        double re1 = t1 / ((c1 == 0) ? 1 : c1);
        double re2 = t2 / ((c2 == 0) ? 1 : c2);
        double re3 = t3 / ((c3 == 0) ? 1 : c3);
        // The first three means are averaged; the fourth is then weighted twice against that
        // average, over 3.
        double retota = ((re1 + re2 + re3) / 3);
        double re4 = t4 / ((c4 == 0) ? 1 : c4);
        // Example: totals 60, 70, 80, 90 all over 10 give means 6, 7, 8, 9; the average is 7, then
        // (7 + 9 × 2) / 3 = 25 / 3 ≈ 8.33.
        double di2 = retota + (re4 * 2);
        double re5 = di2 / 3;
        return re5;
    }
}
