/*
 * Keeps one row of subject marks per Identifiant in a local SQLite table and computes class-wide
 * statistics from it. Insert_note_1 and modi_note_1_xx write rows: they turn each empty mark into
 * 0 and parse it as a double. Reader methods return cursors for one Identifiant, for all rows, or
 * for all rows ordered by the coefficient column. Each nbAd_ counter counts the rows whose mark in
 * one column reaches a fixed threshold, and each Adpour_ method divides such a count by
 * totalnote() to give a percentage string. Every query method gets its database from the helper
 * itself, so callers only need a Context for the constructor.
 */
package ci.zkjbcorporation.plutonclax;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.text.DecimalFormat;

/**
 * The schema and every query use the column constants below. The column order in onCreate also
 * fixes the cursor indexes, and Coef_1_id relies on that when it reads coefficient at index 11.
 */
public class Bdata_releve_1 extends SQLiteOpenHelper {

    /**
     * Changing this name makes the helper open a different file, so marks already stored would no
     * longer be seen.
     */
    private static String DATABASE_NAME ="note_eva_1.db";
    private static final String TABLE_NAME = "eva_1";
    private static final String COL_1 = "ID";
    private static final String COL_2 = "exploi_tex";//25
    private static final String COL_3 = "eveil_milieu";//25
    private static final String COL_4 = "expres_ecrite";//5
    private static final String COL_5 = "orthographe";//10
    private static final String COL_6 = "mathematique";//25
    private static final String COL_7 = "copie";//5
    private static final String COL_8 = "lecture";//5
    private static final String COL_9 = "dessin";//5
    private static final String COL_10 = "graphique";//5
    private static final String COL_11 = "chant_poesie";//5
    /**
     * Declared DOUBLE although inserts and updates pass a String. SQLite's REAL affinity for this
     * type stores numeric-looking text as a number, which lets Rangxnote1 sort it numerically.
     */
    private static final String COL_12 = "coefficient";
    /**
     * Used by every lookup, update and delete. The schema does not make it unique, so several rows
     * can share one value.
     */
    private static final String COL_13 = "Identifiant";
    /**
     * SQLiteOpenHelper compares this with the version stored in the file, and raising it triggers
     * onUpgrade.
     */
    private static int DATABASE_VERSION=1;


    /**
     * Nothing is opened here. The file is opened, and for a new file onCreate runs, on the first
     * getReadableDatabase or getWritableDatabase call.
     */
    public  Bdata_releve_1(Context context){
        super(context, DATABASE_NAME,null,DATABASE_VERSION);


    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // After ID come the ten mark columns COL_2 to COL_11, then coefficient and Identifiant, so
        // a select * cursor has indexes 0 to 12.
        sqLiteDatabase.execSQL(" CREATE TABLE " + TABLE_NAME + " ( " + COL_1
                + " INTEGER PRIMARY KEY AUTOINCREMENT,"+COL_2+" DOUBLE,"+COL_3+" DOUBLE,"+COL_4+" DOUBLE,"+COL_5+" DOUBLE,"+COL_6+" DOUBLE,"+COL_7+" DOUBLE,"
                +COL_8+" DOUBLE,"+COL_9+" DOUBLE,"+COL_10+" DOUBLE,"+COL_11+" DOUBLE,"+COL_12+" DOUBLE,"+COL_13+" INTEGER )");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        // The table is dropped rather than migrated, so every stored row is lost when the version
        // increases.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(sqLiteDatabase);
    }

    /**
     * Returns true when SQLite accepted the row. The marks get the empty-to-zero step, but
     * coef_total is stored as given. No check is made for an existing row with the same ident;
     * exist_note1 lets a caller look first.
     */
    public boolean Insert_note_1(String exploit_tex, String eveil_milieu,String  ecriture,String orthographe, String mathematique,String copie,String lecture,String dessin,String graphique,String chant_poesie,int ident,String coef_total) {

        // Each empty field becomes "0" so that parsing below yields 0.0 instead of throwing. A
        // null argument throws NullPointerException, because equals is called on it.
        if (exploit_tex.equals("")) {
            exploit_tex="0";

        }

        if (eveil_milieu.equals("")) {
            eveil_milieu ="0";

        }

        if (ecriture.equals("")) {

            ecriture="0";


        }

        if (orthographe.equals("")){

            orthographe="0";

        }

        if (mathematique.equals("")) {

            mathematique = "0";

        }


        if (copie.equals("")) {

            copie = "0";
        }

        if (lecture.equals("")){

            lecture = "0";

        }
        if (dessin.equals("")) {

            dessin = "0";
        }

        if (graphique.equals("")) {

            graphique="0";
        }

        if (chant_poesie.equals("")){

            chant_poesie="0";

        }


            // Parsing happens before the database is opened, so text such as "12,5" or "abc"
            // throws NumberFormatException and nothing is written. Double.parseDouble accepts a
            // dot as the decimal separator, not a comma.
            double tex = Double.parseDouble(exploit_tex);
            double milieu = Double.parseDouble(eveil_milieu);
            double ecrit = Double.parseDouble(ecriture);
            double orth = Double.parseDouble(orthographe);
            double math = Double.parseDouble(mathematique);
            double copi = Double.parseDouble(copie);
            double lecra = Double.parseDouble(lecture);
            double dessi = Double.parseDouble(dessin);
            double grapha = Double.parseDouble(graphique);
            double chant = Double.parseDouble(chant_poesie);


            // -------------- insert dans la table------------------- //

            SQLiteDatabase datab = this.getWritableDatabase();
            ContentValues con_v = new ContentValues();
            con_v.put(COL_2, tex);
            con_v.put(COL_3, milieu);
            con_v.put(COL_4, ecrit);
            con_v.put(COL_5, orth);
            con_v.put(COL_6, math);
            con_v.put(COL_7, copi);
            con_v.put(COL_8, lecra);
            con_v.put(COL_9, dessi);
            con_v.put(COL_10, grapha);
            con_v.put(COL_11, chant);
            con_v.put(COL_12, coef_total);
            con_v.put(COL_13, ident);

            // insert returns the new row ID, or -1 when the row could not be written.
            long result = datab.insert(TABLE_NAME, null, con_v);


            return result != -1;
        }

      //------------------- Recuperation des donnees dans la Bd------------------------ //

     public  Cursor Notes_eva_1_id(String idetifiant){

         SQLiteDatabase db = this.getReadableDatabase();

         // The cursor is returned open and before its first row; the caller must move it and close
         // it. An identifiant with no row gives an empty cursor.
         Cursor Resultn1 = db.rawQuery("select * from "+TABLE_NAME+" where Identifiant = ?",new String[]{idetifiant});



         return Resultn1;
     }

    //-------------------- verifie l'existence de cette eleve dans la bd--------------------  //

    public  int exist_note1(String identifiant){

        // The count tells a caller whether a row exists: 0 means none, and more than 1 means
        // several rows share this identifiant.
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor Rexistn1 = db.rawQuery("select * from "+TABLE_NAME+" where Identifiant = ?",new String[]{identifiant});


        int nbRex = Rexistn1.getCount();
        Rexistn1.close();
        return nbRex;
    }


    public Cursor notes_1_all(){

        SQLiteDatabase db = this.getReadableDatabase();

         // Returns all rows in no stated order, and the caller closes the cursor.
         Cursor resul = db.rawQuery("select * from "+TABLE_NAME,null);

         return  resul;
    }



    /**
     * Applies the same empty-to-zero and parsing rules as Insert_note_1, then rewrites every row
     * whose Identifiant equals ident. If no row matches, nothing changes and no error is reported.
     */
    public void modi_note_1_xx(String exploit_tex, String eveil_milieu,String  ecriture,String orthographe, String mathematique,String copie,String lecture,String dessin,String graphique,String chant_poesie,int ident,String coef_total) {

        if (exploit_tex.equals("")) {
            exploit_tex="0";

        }

        if (eveil_milieu.equals("")) {
            eveil_milieu ="0";

        }

        if (ecriture.equals("")) {

            ecriture="0";


        }

        if (orthographe.equals("")){

            orthographe="0";

        }

        if (mathematique.equals("")) {

            mathematique = "0";

        }


        if (copie.equals("")) {

            copie = "0";
        }

        if (lecture.equals("")){

            lecture = "0";

        }
        if (dessin.equals("")) {

            dessin = "0";
        }

        if (graphique.equals("")) {

            graphique="0";
        }

        if (chant_poesie.equals("")){

            chant_poesie="0";

        }


        double tex = Double.parseDouble(exploit_tex);
        double milieu = Double.parseDouble(eveil_milieu);
        double ecrit = Double.parseDouble(ecriture);
        double orth = Double.parseDouble(orthographe);
        double math = Double.parseDouble(mathematique);
        double copi = Double.parseDouble(copie);
        double lecra = Double.parseDouble(lecture);
        double dessi = Double.parseDouble(dessin);
        double grapha = Double.parseDouble(graphique);
        double chant = Double.parseDouble(chant_poesie);


        // -------------- modification dans la table------------------- //

        SQLiteDatabase datab = this.getWritableDatabase();
        // Each mark is put into the SQL text through Double.toString, so 12.5 stays 12.5 and 0
        // becomes 0.0. Only coef_total is bound through the ? placeholder.
        datab.execSQL("update "+TABLE_NAME+" set  "+COL_2+" = "+tex+", "+COL_3+" = "+milieu+", "+COL_4+" = "+ecrit+", "+COL_5+" = "+orth+", "+COL_6+" = "+math+", "
                +COL_7+" = "+copi+", "+COL_8+" = "+lecra+", "+COL_9+" = "+dessi+", "+COL_10+" = "+grapha+", "+COL_11+" = "+chant+", "+COL_12+" = ?  "

                +"where Identifiant = "+ident, new Object[]{coef_total});
    }


   /**
    * Returns the coefficient stored for this identifiant, read by column index 11, or 1.0 when no
    * row matches.
    */
   public double Coef_1_id(String ident){

       double resulto;
       SQLiteDatabase bd = this.getReadableDatabase();

       Cursor cdre = bd.rawQuery("select * from "+TABLE_NAME+" where Identifiant = ?" , new String[]{ident});

       // On an empty cursor, moveToFirst fails and isAfterLast is true, so the loop below never
       // runs and the default is kept.
       cdre.moveToFirst();

       // valeur par defaut si aucune note n'est trouvee
       resulto = 1.0;

       // With several matching rows, each pass overwrites resulto, so the last row returned wins:
       // rows with coefficients 2.0 then 3.5 give 3.5.
       while (!cdre.isAfterLast()){

           resulto = cdre.getDouble(11);
           cdre.moveToNext();
       }

       cdre.close();
       return resulto;
   }



   //--------------------- suppression des donnees de l'eleve----------------

    public  void suppr_bdatanote1_id(int ii){

        SQLiteDatabase db = this.getWritableDatabase();

         // Removes every row with this Identifiant. The int is written directly into the SQL text,
         // and a value with no rows deletes nothing.
         db.execSQL(" delete from "+TABLE_NAME +"  where "+COL_13+" = "+ii);

    }

    // ------------------ rang des notes -------------------------------- //

    public Cursor Rangxnote1(){

        SQLiteDatabase db = this.getReadableDatabase();

        // Orders rows by highest coefficient first and leaves the cursor open for the caller;
        // totalnote uses this query only to count rows.
        Cursor resultats = db.rawQuery("select * from "+TABLE_NAME+" order by "+COL_12+" DESC ",null);

        return resultats;
    }



    // --------------------- pourcentage des notes    ----- --------------------------- //
    //2-------------- exploi_tex--------------------------------------------------- //

          public int nbAd_expltex(){

              SQLiteDatabase db = this.getReadableDatabase();

              // Each nbAd_ method counts rows whose mark in one column is at least a fixed value.
              // Here the threshold is 25 on exploi_tex, so a row with 25.0 counts and one with
              // 24.5 does not. Marks saved as 0 from empty input fall below every threshold used
              // here.
              Cursor cxp = db.rawQuery("select * from "+TABLE_NAME+" where  "+COL_2+" >= 25 ",null);

              int de = cxp.getCount();
              cxp.close();

              return de;
    }


    //------------ eveil_milieu --------------------------------------------------- //

    public int nbAd_evmilieu(){

        SQLiteDatabase db = this.getReadableDatabase();

        // Uses the same counting rule with a threshold of 25 on eveil_milieu.
        Cursor cevmil = db.rawQuery("select * from "+TABLE_NAME+" where  "+COL_3+" >= 25 ",null);

        int dm = cevmil.getCount();
        cevmil.close();

        return dm;

    }
    //-----------------expres_ecrite ----------------------------------------------- //

    public int nbAd_expEcrit(){

        SQLiteDatabase db = this.getReadableDatabase();

        // Uses the same counting rule with a threshold of 5 on expres_ecrite.
        Cursor cexpE = db.rawQuery("select * from "+TABLE_NAME+" where  "+COL_4+" >= 5 ",null);

        int cc = cexpE.getCount();
        cexpE.close();

        return cc;
    }
    //------------------ orthographe >= 10-----------------------------------------------//

    public int nbAd_OrthoG(){

        SQLiteDatabase db = this.getReadableDatabase();

        // orthographe has two counters: this one at 10 and nbAd_OrthoP at 5. A row with 10 is
        // counted by both.
        Cursor ObjcrtM = db.rawQuery("select * from "+TABLE_NAME+" where  "+COL_5+" >= 10 ",null);

        int ect = ObjcrtM.getCount();
        ObjcrtM.close();

        return ect;
    }

    //------------------ orthographe >= 5---------------------------------------------------//

    public int nbAd_OrthoP(){

        SQLiteDatabase db = this.getReadableDatabase();

        Cursor MobjP = db.rawQuery("select * from "+TABLE_NAME+" where  "+COL_5+" >= 5 ",null);

        int ObjP = MobjP.getCount();
        MobjP.close();

        return ObjP;
    }

    //-------------------mathematique >= 5-------------------------------------------------//

    public int nbAd_MathP(){

        SQLiteDatabase db = this.getReadableDatabase();

        // mathematique also has two counters, at 5 here and at 25 in nbAd_MathG; a row with 25 is
        // counted by both.
        Cursor MatPc = db.rawQuery("select * from "+TABLE_NAME+" where  "+COL_6+" >= 5 ",null);

        int hPc = MatPc.getCount();
        MatPc.close();

        return hPc;
    }
    //-------------------mathematique >= 25-------------------------------------------------//

    public int nbAd_MathG(){

        SQLiteDatabase db = this.getReadableDatabase();

        Cursor MatGc = db.rawQuery("select * from "+TABLE_NAME+" where  "+COL_6+" >= 25 ",null);

        int hGcx = MatGc.getCount();
        MatGc.close();

        return hGcx;
    }

    //------------------copie >= 5--------------------------------------------------------//

    public int nbAd_copie(){

        SQLiteDatabase db = this.getReadableDatabase();

        // Uses the same rule at 5 for copie; dessin, lecture, graphique and chant_poesie below
        // also use 5.
        Cursor Mcopie = db.rawQuery("select * from "+TABLE_NAME+" where  "+COL_7+" >= 5 ",null);

        int cci = Mcopie.getCount();
        Mcopie.close();


        return cci;
    }

    // ---------------------dessin >= 5 ------------------------------------------------ //
    public int nbAd_dessin(){

        SQLiteDatabase db = this.getReadableDatabase();

        Cursor Mdessin = db.rawQuery("select * from "+TABLE_NAME+" where  "+COL_9+" >= 5 ",null);

        int vcr = Mdessin.getCount();
        Mdessin.close();


        return vcr;
    }

    // ---------------------lecture >= 5 ------------------------------------------------ //

    public int nbAd_lecture(){

        SQLiteDatabase db = this.getReadableDatabase();

        Cursor Mlecit = db.rawQuery("select * from "+TABLE_NAME+" where  "+COL_8+" >= 5 ",null);

        int Llect = Mlecit.getCount();
        Mlecit.close();


        return Llect;
    }
    //---------------------graphique >= 5 -------------------------------------------------- //

    public int nbAd_graph(){

        SQLiteDatabase db = this.getReadableDatabase();

        Cursor graphi = db.rawQuery("select * from "+TABLE_NAME+" where  "+COL_10+" >= 5 ",null);

        int ggmm = graphi.getCount();
        graphi.close();


        return ggmm;
    }

    // ----------------------------chant_poesie >= 5 ----------------------------------------- //

    public int nbAd_chantP(){

        SQLiteDatabase db = this.getReadableDatabase();

        Cursor chantpoe = db.rawQuery("select * from "+TABLE_NAME+" where  "+COL_11+" >= 5 ",null);

        int chanpc = chantpoe.getCount();
        chantpoe.close();


        return chanpc;
    }

    // ------------------- total des notes --------------------------------------------------- //

    public int totalnote(){

         int  totn;

         // Reuses the ordered query only for its row count, so the ordering has no effect on the
         // total.
         Cursor crang = this.Rangxnote1();
         totn = crang.getCount();
         crang.close();

         return totn;
    }


     // ------------------------- calcul des pourcentage--------------------------------------- //

    //2----------------- expltex---------------------------------------------------------------- //

    public String Adpour_expltex(){
          // Gives the share of all rows whose exploi_tex reaches 25, as a percentage. For 3 of 4
          // rows, 3/4*100 = 75.0 is formatted "75.00". For 1 of 3, 33.333… is formatted "33.33".
          // The other Adpour_ methods follow the same steps with their own counter.
          double tnote = totalnote();
          double nbabove = nbAd_expltex();
        DecimalFormat decimalFormat = new DecimalFormat("000.00");
        // This pattern gives at least two integer digits and exactly two decimals, so 5.0 becomes
        // "05.00". The separator follows the default locale, giving a comma under a French locale.
        DecimalFormat normalFormat = new DecimalFormat("00.00");
        String val;

        // Both counts are already doubles, so this is not integer division. With no rows, both are
        // 0 and 0.0/0.0 is NaN.
        double resul = (nbabove/tnote)*100 ;

    // Only an exact 100, where every row reaches the threshold, uses the "000.00" pattern and
    // gives "100.00".
    if (resul == 100){

        val = decimalFormat.format(resul);
     }

    else {

        val = normalFormat.format(resul);
        }

    // Maps a formatter output of "NaN" to "00.00", the text meant for an empty table.
    if (val.equals("NaN")){

        val="00.00";
    }
        return val;
    }

    // ----------------eveil_milieu ------------------------------------------------- //

    public String Adpour_evmilieu(){
        double tnote = totalnote();
        double nbabove = nbAd_evmilieu();
        DecimalFormat decimalFormat = new DecimalFormat("000.00");
        DecimalFormat normalFormat = new DecimalFormat("00.00");
        String val;

        // Applies the same steps to the eveil_milieu count: for 2 of 8 rows, 2/8*100 = 25.0 gives
        // "25.00".
        double resul = (nbabove/tnote)*100 ;

        if (resul == 100){

            val = decimalFormat.format(resul);
        }

        else {

            val = normalFormat.format(resul);
        }

        if (val.equals("NaN")){

            val="00.00";
        }
        return val;
    }
    // --------------------- expres_ecrite ---------------------------------------------------- //

    public  String Adpour_expEcrit (){
        double tnote = totalnote();
        double nbabove = nbAd_expEcrit();
        DecimalFormat decimalFormat = new DecimalFormat("000.00");
        DecimalFormat normalFormat = new DecimalFormat("00.00");
        String val;

        // Applies the same steps to the expres_ecrite count: for 1 of 8 rows, 12.5 gives "12.50".
        double resul = (nbabove/tnote)*100 ;

        if (resul == 100){

            val = decimalFormat.format(resul);
        }

        else {

            val = normalFormat.format(resul);
        }

        if (val.equals("NaN")){

            val="00.00";
        }
        return val;
    }

    // ---------------------orthographe >= 10 ------------------------------------------------- //


    public String Adpour_OrthoG(){
        double tnote = totalnote();
        double nbabove = nbAd_OrthoG();
        DecimalFormat decimalFormat = new DecimalFormat("000.00");
        DecimalFormat normalFormat = new DecimalFormat("00.00");
        String val;

        // Every row counted at 10 is also counted at 5, so this percentage never exceeds the one
        // from Adpour_OrthoP.
        double resul = (nbabove/tnote)*100 ;

        if (resul == 100){

            val = decimalFormat.format(resul);
        }

        else {

            val = normalFormat.format(resul);
        }

        if (val.equals("NaN")){

            val="00.00";
        }
        return val;
    }
    // ----------------------orthographe >= 5 ------------------------------------------------- //

    public String Adpour_OrthoP(){
        double tnote = totalnote();

        double nbabove = nbAd_OrthoP();
        DecimalFormat decimalFormat = new DecimalFormat("000.00");
        DecimalFormat normalFormat = new DecimalFormat("00.00");
        String val;

        // Applies the same steps to the orthographe count at 5: for 7 of 7 rows, the result is
        // exactly 100 and gives "100.00".
        double resul = (nbabove/tnote)*100 ;

        if (resul == 100){

            val = decimalFormat.format(resul);
        }

        else {

            val = normalFormat.format(resul);
        }

        if (val.equals("NaN")){

            val="00.00";
        }
        return val;
    }
    // ----------------mathematique >= 5 ---------------------------------------------------- //

    public String Adpour_MathP(){
        double tnote = totalnote();

        double nbabove = nbAd_MathP();
        DecimalFormat decimalFormat = new DecimalFormat("000.00");
        DecimalFormat normalFormat = new DecimalFormat("00.00");
        String val;

        // Applies the same steps to the mathematique count at 5, which is never smaller than the
        // count at 25 used by Adpour_MathG.
        double resul = (nbabove/tnote)*100 ;

        if (resul == 100){

            val = decimalFormat.format(resul);
        }

        else {

            val = normalFormat.format(resul);
        }

        if (val.equals("NaN")){

            val="00.00";
        }
        return val;
    }

    // ---------------- mathematique >= 25 -------------------------------------------------- //

    public String Adpour_MathG(){
        double tnote = totalnote();
        double nbabove = nbAd_MathG();
        DecimalFormat decimalFormat = new DecimalFormat("000.00");
        DecimalFormat normalFormat = new DecimalFormat("00.00");
        String val;

        // Applies the same steps to the count of mathematique marks at 25 or more.
        double resul = (nbabove/tnote)*100 ;

        if (resul == 100){

            val = decimalFormat.format(resul);
        }

        else {

            val = normalFormat.format(resul);
        }

        if (val.equals("NaN")){

            val="00.00";
        }
        return val;
    }

    // ---------------------------------- copie >= 5------------------------------------------- //

    public String Adpour_copie(){
        double tnote = totalnote();

        double nbabove = nbAd_copie();
        DecimalFormat decimalFormat = new DecimalFormat("000.00");
        DecimalFormat normalFormat = new DecimalFormat("00.00");
        String val;

        // Applies the same steps to the copie count: for 1 of 20 rows, 5.0 gives "05.00".
        double resul = (nbabove/tnote)*100 ;

        if (resul == 100){

            val = decimalFormat.format(resul);
        }

        else {

            val = normalFormat.format(resul);
        }

        if (val.equals("NaN")){

            val="00.00";
        }
        return val;
    }

    // ---------------------------- dessin >= 5 ---------------------------------------------- //

    public String Adpour_dessin(){
        double tnote = totalnote();

        double nbabove = nbAd_dessin();
        DecimalFormat decimalFormat = new DecimalFormat("000.00");
        DecimalFormat normalFormat = new DecimalFormat("00.00");
        String val;

        // Applies the same steps to the dessin count at 5.
        double resul = (nbabove/tnote)*100 ;

        if (resul == 100){

            val = decimalFormat.format(resul);
        }

        else {

            val = normalFormat.format(resul);
        }

        if (val.equals("NaN")){

            val="00.00";
        }
        return val;
    }

    // ------------------ lecture >= 5 --------------------------------------------------- //

    public String Adpour_lecture(){
        double tnote = totalnote();

        double nbabove = nbAd_lecture();
        DecimalFormat decimalFormat = new DecimalFormat("000.00");
        DecimalFormat normalFormat = new DecimalFormat("00.00");
        String val;

        // Applies the same steps to the lecture count at 5.
        double resul = (nbabove/tnote)*100 ;

        if (resul == 100){

            val = decimalFormat.format(resul);
        }

        else {

            val = normalFormat.format(resul);
        }

        if (val.equals("NaN")){

            val="00.00";
        }
        return val;
    }

    // ----------------- graphique >= 5 ---------------------------------------------------- //

    public String Adpour_graph(){
        double tnote = totalnote();

        double nbabove = nbAd_graph();
        DecimalFormat decimalFormat = new DecimalFormat("000.00");
        DecimalFormat normalFormat = new DecimalFormat("00.00");
        String val;

        // Applies the same steps to the graphique count at 5.
        double resul = (nbabove/tnote)*100 ;

        if (resul == 100){

            val = decimalFormat.format(resul);
        }

        else {

            val = normalFormat.format(resul);
        }

        if (val.equals("NaN")){

            val="00.00";
        }
        return val;
    }
    // ----------------- chant_poesie >= 5 ----------------------------------------------- //

    public String Adpour_chantP(){
        double tnote = totalnote();

        double nbabove = nbAd_chantP();
        DecimalFormat decimalFormat = new DecimalFormat("000.00");
        DecimalFormat normalFormat = new DecimalFormat("00.00");
        String val;

        // Applies the same steps to the chant_poesie count. An empty table gives 0/0 here as in
        // every Adpour_ method, and the check below handles it.
        double resul = (nbabove/tnote)*100 ;

        if (resul == 100){

            val = decimalFormat.format(resul);
        }

        else {

            val = normalFormat.format(resul);
        }

        if (val.equals("NaN")){

            val="00.00";
        }
        return val;
    }
}
