/*
 * Stores score rows in a local SQLite table and computes class-wide statistics from them. The
 * helper creates the table on first open and drops and recreates it on a version change. Insert,
 * read, update and delete all match on the Identifiant column, which has no unique constraint, so
 * several rows may share one value. The nbAd_ counters count rows whose text score, cast to REAL,
 * reaches a fixed threshold. Each Adpour_ method divides one such count by the totalnote() row
 * count and formats the result as a percentage string. Methods that return a Cursor leave it open
 * for the caller, and the others close their own.
 */
package ci.zkjbcorporation.plutonclax;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.text.DecimalFormat;

public class Bdata_releve_3 extends SQLiteOpenHelper {

    private static String DATABASE_NAME = "note_eva_3.db";
    /**
     * Changing this number makes onUpgrade run on existing installs, which deletes every stored
     * row.
     */
    private static int DATABASE_VERSION = 1;
    private static final String TABLE_NAME = "eva_3";
    private static final String COL_1 = "ID";
    private static final String COL_2 = "exploi_tex";
    private static final String COL_3 = "eveil_milieu";
    private static final String COL_4 = "expres_ecrite";
    private static final String COL_5 = "orthographe";
    private static final String COL_6 = "mathematique";
    private static final String COL_7 = "copie";
    private static final String COL_8 = "lecture";
    private static final String COL_9 = "dessin";
    private static final String COL_10 = "graphique";
    private static final String COL_11 = "chant_poesie";
    /**
     * Column order in onCreate fixes cursor indexes: ID is 0, so the coefficient column is index
     * 11, which Coef_3_id reads directly.
     */
    private static final String COL_12 = "coefficient";
    private static final String COL_13 = "Identifiant";

    public void onCreate(SQLiteDatabase db) {
        // Every score and the coefficient are stored as VARCHAR text, which is why the queries
        // below wrap them in CAST(... AS REAL) before comparing or sorting.
        String CreateUserTable = " CREATE TABLE "+TABLE_NAME +" ( "+COL_1+" INTEGER PRIMARY KEY AUTOINCREMENT,"

                +COL_2+" VARCHAR,"
                +COL_3+" VARCHAR,"
                +COL_4+" VARCHAR,"
                +COL_5+" VARCHAR,"
                +COL_6+" VARCHAR,"
                +COL_7+" VARCHAR,"
                +COL_8+" VARCHAR,"
                +COL_9+" VARCHAR,"

                +COL_10+" VARCHAR,"
                +COL_11+" VARCHAR,"
                +COL_12+" VARCHAR,"
                +COL_13+" INTEGER )";

        db.execSQL(CreateUserTable);
    }

    public void onUpgrade(SQLiteDatabase db, int oldversion, int newversion) {

        // No data migration: the table and all its rows are discarded before onCreate rebuilds it
        // empty.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);

    }
    public Bdata_releve_3(Context context){
        super (context, DATABASE_NAME, null,DATABASE_VERSION);
    }
    /**
     * The parameter order puts id_ins before coef, while the column order is coefficient then
     * Identifiant, so callers must follow the signature rather than the schema.
     */
    public boolean Insert_note_3(String exp ,String eve ,String ecr ,String ort ,String math ,String cop ,String lec ,String dess ,String grap ,String chant ,int id_ins, String coef){

        SQLiteDatabase db =this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();

        contentValues.put(COL_2, exp);
        contentValues.put(COL_3, eve);
        contentValues.put(COL_4, ecr);
        contentValues.put(COL_5, ort);
        contentValues.put(COL_6, math);
        contentValues.put(COL_7, cop);
        contentValues.put(COL_8, lec);
        contentValues.put(COL_9, dess);
        contentValues.put(COL_10, grap);
        contentValues.put(COL_11, chant);

        contentValues.put(COL_12, coef);
        contentValues.put(COL_13, id_ins);
        long result = db.insert(TABLE_NAME, null, contentValues);

        // SQLiteDatabase.insert returns -1 when the row could not be written, so false means
        // nothing was stored.
        return result != -1;
    }

    /**
     * Returns every row with this Identifiant, possibly several, and the caller owns the open
     * cursor and must close it.
     */
    public Cursor Notes_eva_3_id(String id){
        SQLiteDatabase db = this.getReadableDatabase();

        String requete = "select * from eva_3 where Identifiant = ?";

        Cursor data = db.rawQuery(requete,new String[]{String.valueOf(id)});

        return data;
    }

    /**
     * Returns a row count rather than a boolean: 0 means no row exists, and a value above 1 means
     * duplicate rows share the Identifiant.
     */
    public int exist_note3(String id){
        SQLiteDatabase db = this.getReadableDatabase();

        String requete = "select * from eva_3 where Identifiant = ?";

        Cursor data = db.rawQuery(requete,new String[]{String.valueOf(id)});

        int nb = data.getCount();
        data.close();
        return nb;
    }

    /**
     * Rewrites all eleven text columns of every row with Identifiant equal to id, and does nothing
     * if none match. The Object array binds to the placeholders in order, with coeff bound to
     * coefficient.
     */
    public void modi_note_3_xx(String exp, String eve, String ecr, String ort,
                               String math, String cop, String lec, String dess,
                               String grap, String chant, int id, String coeff) {

        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("update eva_3 set  exploi_tex = ?, eveil_milieu = ?, expres_ecrite = ?, orthographe = ?"
                +", mathematique = ?, copie = ?, lecture = ?, dessin = ?"
                +", graphique = ?, chant_poesie = ?, coefficient = ?  where Identifiant = "+id,
                new Object[]{exp, eve, ecr, ort, math, cop, lec, dess, grap, chant, coeff});

    }

    /**
     * Reads the coefficient for an Identifiant and falls back to 1.0 when no row exists.
     */
    public double Coef_3_id(String id){
        SQLiteDatabase db = this.getReadableDatabase();
        String key = "Identifiant";
        String requete = "select * from eva_3 where "+key+" = ?";

        Cursor data = db.rawQuery(requete,new String[]{String.valueOf(id)});
        // On an empty cursor moveToFirst fails and isAfterLast is already true, so the loop is
        // skipped and the default "1" is parsed.
        data.moveToFirst();
        // coefficient par défaut si aucune note n'existe
        String value = "1";

        while (!data.isAfterLast()){
            // Each row overwrites value, so with duplicate rows the last row read wins. For
            // example, stored coefficients "2" and "3" yield 3.0.
            value = (data.getDouble(11))+"";
            data.moveToNext();
        }
        data.close();

        return Double.parseDouble(value);

    }

    public void suppr_bdatanote3_id(int id){
        SQLiteDatabase db = this.getWritableDatabase();

        // Removes every row sharing this Identifiant, not only one.
        db.execSQL(" delete from eva_3  where Identifiant = "+id);
    }

    public Cursor Rangxnote1(){
        SQLiteDatabase db = this.getReadableDatabase();

        // The cast makes the sort numeric: as text, "9" would sort above "10", but as REAL, 10
        // comes first. Rows whose text does not start with a number cast to 0 and sort last.
        String requete = "select * from eva_3 order by CAST(coefficient AS REAL) DESC ";

        Cursor data = db.rawQuery(requete,null);

        return data;
    }

    /**
     * Each nbAd_ method runs the same count pattern on one column with its own threshold: 25 here
     * and for eveil_milieu and the MathG variant, 10 for OrthoG, and 5 for the rest.
     */
    public int nbAd_expltex() {

        SQLiteDatabase db = this.getReadableDatabase();

        // A NULL score casts to NULL and the comparison is not true, so such rows are not counted.
        // Non-numeric text casts to 0 and is counted only if the threshold is 0 or below.
        String requete = "select * from eva_3 where  CAST(exploi_tex AS REAL) >= 25 ";

        Cursor data = db.rawQuery(requete,null);
        int nb = data.getCount();
        data.close();
        return nb;


    }

    public int nbAd_evmilieu() {

        SQLiteDatabase db = this.getReadableDatabase();

        String requete = "select * from eva_3 where  CAST(eveil_milieu AS REAL) >= 25 ";

        Cursor data = db.rawQuery(requete,null);
        int nb = data.getCount();
        data.close();
        return nb;


    }

    public int nbAd_expEcrit() {

        SQLiteDatabase db = this.getReadableDatabase();

        String requete = "select * from eva_3 where  CAST(expres_ecrite AS REAL) >= 5 ";

        Cursor data = db.rawQuery(requete,null);
        int nb = data.getCount();
        data.close();
        return nb;


    }

    public int nbAd_OrthoG() {

        SQLiteDatabase db = this.getReadableDatabase();

        String requete = "select * from eva_3 where  CAST(orthographe AS REAL) >= 10 ";

        Cursor data = db.rawQuery(requete,null);
        int nb = data.getCount();
        data.close();
        return nb;


    }

    /**
     * Same column as nbAd_OrthoG but with the lower threshold of 5, so its count is always at
     * least as large.
     */
    public int nbAd_OrthoP() {

        SQLiteDatabase db = this.getReadableDatabase();

        String requete = "select * from eva_3 where  CAST(orthographe AS REAL) >= 5 ";

        Cursor data = db.rawQuery(requete,null);
        int nb = data.getCount();
        data.close();
        return nb;


    }

    public int nbAd_MathP() {

        SQLiteDatabase db = this.getReadableDatabase();

        String requete = "select * from eva_3 where  CAST(mathematique AS REAL) >= 5 ";

        Cursor data = db.rawQuery(requete,null);
        int nb = data.getCount();
        data.close();
        return nb;


    }

    public int nbAd_MathG() {

        SQLiteDatabase db = this.getReadableDatabase();

        String requete = "select * from eva_3 where  CAST(mathematique AS REAL) >= 25 ";

        Cursor data = db.rawQuery(requete,null);
        int nb = data.getCount();
        data.close();
        return nb;


    }

    public int nbAd_copie() {

        SQLiteDatabase db = this.getReadableDatabase();

        String requete = "select * from eva_3 where  CAST(copie AS REAL) >= 5 ";

        Cursor data = db.rawQuery(requete,null);
        int nb = data.getCount();
        data.close();
        return nb;


    }

    public int nbAd_dessin() {

        SQLiteDatabase db = this.getReadableDatabase();

        String requete = "select * from eva_3 where  CAST(dessin AS REAL) >= 5 ";

        Cursor data = db.rawQuery(requete,null);
        int nb = data.getCount();
        data.close();
        return nb;


    }

    public int nbAd_lecture() {

        SQLiteDatabase db = this.getReadableDatabase();

        String requete = "select * from eva_3 where  CAST(lecture AS REAL) >= 5 ";

        Cursor data = db.rawQuery(requete,null);
        int nb = data.getCount();
        data.close();
        return nb;


    }

    public int nbAd_graph() {

        SQLiteDatabase db = this.getReadableDatabase();

        String requete = "select * from eva_3 where  CAST(graphique AS REAL) >= 5 ";

        Cursor data = db.rawQuery(requete,null);
        int nb = data.getCount();
        data.close();
        return nb;


    }

    public int nbAd_chantP() {

        SQLiteDatabase db = this.getReadableDatabase();

        String requete = "select * from eva_3 where  CAST(chant_poesie AS REAL) >= 5 ";

        Cursor data = db.rawQuery(requete,null);
        int nb = data.getCount();
        data.close();
        return nb;


    }



    /**
     * Counts all rows in the table; the ordering applied by Rangxnote1 has no effect on the count,
     * and the cursor is closed here.
     */
    public int totalnote(){
        Cursor chargeCursor = Rangxnote1();

        int nb = chargeCursor.getCount();
        chargeCursor.close();
        return nb;
    }

    /**
     * Percentage of all rows whose exploi_tex reaches the threshold. For example, 1 of 3 rows
     * gives 33.333…, which is formatted as "33.33".
     */
    public String Adpour_expltex() {
        double nb1 = this.totalnote();
        double nb2 = this.nbAd_expltex();
        DecimalFormat df = new DecimalFormat("000.00");
        DecimalFormat df2 = new DecimalFormat("00.00");


        // Both operands are doubles, so an empty table gives 0/0 = NaN instead of throwing, and a
        // nonzero count gives no integer truncation.
        double rst = (nb2/nb1)*100;

        String resultat;
        // Only an exact 100 takes the three-digit pattern, producing "100.00". Every other value
        // uses "00.00", so 5% becomes "05.00". The decimal separator follows the default locale.
        if (rst == 100){
            resultat = df.format(rst);
        }else {
            resultat = df2.format(rst);}

        // aucune note enregistrée : division 0/0
        if(resultat.equals("NaN")) {
            resultat = "00.00";
        }

        return resultat;
    }

    public String Adpour_evmilieu() {
        double nb1 = this.totalnote();
        double nb2 = this.nbAd_evmilieu();
        DecimalFormat df = new DecimalFormat("000.00");
        DecimalFormat df2 = new DecimalFormat("00.00");


        // For example, 2 of 8 rows at or above 25 gives 0.25 × 100 = 25.0, formatted as "25.00".
        double rst = (nb2/nb1)*100;

        String resultat;
        if (rst == 100){
            resultat = df.format(rst);
        }else {
            resultat = df2.format(rst);}

        // The result is compared as formatted text, so this replacement applies only when the
        // locale's NaN symbol is exactly "NaN".
        if(resultat.equals("NaN")) {
            resultat = "00.00";
        }

        return resultat;
    }

    public String Adpour_expEcrit() {
        double nb1 = this.totalnote();
        double nb2 = this.nbAd_expEcrit();
        DecimalFormat df = new DecimalFormat("000.00");
        DecimalFormat df2 = new DecimalFormat("00.00");


        double rst = (nb2/nb1)*100;

        String resultat;
        if (rst == 100){
            resultat = df.format(rst);
        }else {
            resultat = df2.format(rst);}

        if(resultat.equals("NaN")) {
            resultat = "00.00";
        }

        return resultat;
    }

    public String Adpour_OrthoG() {
        double nb1 = this.totalnote();
        double nb2 = this.nbAd_OrthoG();
        DecimalFormat df = new DecimalFormat("000.00");
        DecimalFormat df2 = new DecimalFormat("00.00");


        // With 10 as the cutoff, 3 qualifying rows out of 4 give 75.0, returned as "75.00".
        double rst = (nb2/nb1)*100;

        String resultat;
        if (rst == 100){
            resultat = df.format(rst);
        }else {
            resultat = df2.format(rst);}

        if(resultat.equals("NaN")) {
            resultat = "00.00";
        }

        return resultat;
    }

    public String Adpour_OrthoP() {
        double nb1 = this.totalnote();
        double nb2 = this.nbAd_OrthoP();
        DecimalFormat df = new DecimalFormat("000.00");
        DecimalFormat df2 = new DecimalFormat("00.00");


        double rst = (nb2/nb1)*100;

        String resultat;
        if (rst == 100){
            resultat = df.format(rst);
        }else {
            resultat = df2.format(rst);}

        if(resultat.equals("NaN")) {
            resultat = "00.00";
        }

        return resultat;
    }

    public String Adpour_MathP() {
        double nb1 = this.totalnote();
        double nb2 = this.nbAd_MathP();
        DecimalFormat df = new DecimalFormat("000.00");
        DecimalFormat df2 = new DecimalFormat("00.00");


        // The counts can be reused because totalnote and nbAd_MathP each run a fresh query, so a
        // row inserted between the two calls can skew the ratio.
        double rst = (nb2/nb1)*100;

        String resultat;
        if (rst == 100){
            resultat = df.format(rst);
        }else {
            resultat = df2.format(rst);}

        if(resultat.equals("NaN")) {
            resultat = "00.00";
        }

        return resultat;
    }

    public String Adpour_MathG() {
        double nb1 = this.totalnote();
        double nb2 = this.nbAd_MathG();
        DecimalFormat df = new DecimalFormat("000.00");
        DecimalFormat df2 = new DecimalFormat("00.00");


        // All rows qualifying gives exactly 100.0 and takes the first branch, for example 6 of 6
        // returns "100.00".
        double rst = (nb2/nb1)*100;

        String resultat;
        if (rst == 100){
            resultat = df.format(rst);
        }else {
            resultat = df2.format(rst);}

        if(resultat.equals("NaN")) {
            resultat = "00.00";
        }

        return resultat;
    }

    public String Adpour_copie() {
        double nb1 = this.totalnote();
        double nb2 = this.nbAd_copie();
        DecimalFormat df = new DecimalFormat("000.00");
        DecimalFormat df2 = new DecimalFormat("00.00");


        // 0 qualifying rows in a non-empty table gives 0.0, which is formatted as "00.00", the
        // same text as the empty-table fallback.
        double rst = (nb2/nb1)*100;

        String resultat;
        if (rst == 100){
            resultat = df.format(rst);
        }else {
            resultat = df2.format(rst);}

        if(resultat.equals("NaN")) {
            resultat = "00.00";
        }

        return resultat;
    }

    public String Adpour_dessin() {
        double nb1 = this.totalnote();
        double nb2 = this.nbAd_dessin();
        DecimalFormat df = new DecimalFormat("000.00");
        DecimalFormat df2 = new DecimalFormat("00.00");


        double rst = (nb2/nb1)*100;

        String resultat;
        if (rst == 100){
            resultat = df.format(rst);
        }else {
            resultat = df2.format(rst);}

        if(resultat.equals("NaN")) {
            resultat = "00.00";
        }

        return resultat;
    }

    public String Adpour_lecture() {
        double nb1 = this.totalnote();
        double nb2 = this.nbAd_lecture();
        DecimalFormat df = new DecimalFormat("000.00");
        DecimalFormat df2 = new DecimalFormat("00.00");


        // A ratio of 1 of 6 gives 16.666…, which DecimalFormat rounds half-even to "16.67".
        double rst = (nb2/nb1)*100;

        String resultat;
        if (rst == 100){
            resultat = df.format(rst);
        }else {
            resultat = df2.format(rst);}

        if(resultat.equals("NaN")) {
            resultat = "00.00";
        }

        return resultat;
    }

    public String Adpour_graph() {
        double nb1 = this.totalnote();
        double nb2 = this.nbAd_graph();
        DecimalFormat df = new DecimalFormat("000.00");
        DecimalFormat df2 = new DecimalFormat("00.00");


        double rst = (nb2/nb1)*100;

        String resultat;
        if (rst == 100){
            resultat = df.format(rst);
        }else {
            resultat = df2.format(rst);}

        if(resultat.equals("NaN")) {
            resultat = "00.00";
        }

        return resultat;
    }

    /**
     * This is the last of the identical percentage methods; only the counter it calls differs, so
     * a formatting change must be repeated in each of them.
     */
    public String Adpour_chantP() {
        double nb1 = this.totalnote();
        double nb2 = this.nbAd_chantP();
        DecimalFormat df = new DecimalFormat("000.00");
        DecimalFormat df2 = new DecimalFormat("00.00");


        double rst = (nb2/nb1)*100;

        String resultat;
        if (rst == 100){
            resultat = df.format(rst);
        }else {
            resultat = df2.format(rst);}

        if(resultat.equals("NaN")) {
            resultat = "00.00";
        }

        return resultat;
    }


}
