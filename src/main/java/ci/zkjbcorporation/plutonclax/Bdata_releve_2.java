/*
 * Stores one row of subject scores per evaluation in a local SQLite table and answers counting and
 * ranking questions about those rows. Scores and the coefficient are written as text and turned
 * into numbers inside the SQL with CAST so they compare and sort numerically. Insert_note_2 and
 * modi_note_2_xx write rows keyed by the integer Identifiant, while Notes_eva_2_id and Rangxnote1
 * hand open cursors back to the caller, who must close them. The nbAd_ methods count rows at or
 * above a fixed threshold, and each Adpour_ method divides such a count by totalnote to build a
 * percentage string.
 */
package ci.zkjbcorporation.plutonclax;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.text.DecimalFormat;

public class Bdata_releve_2 extends SQLiteOpenHelper {

    private static String DATABASE_NAME = "note_eva_2.db";
    /**
     * Raising this number makes onUpgrade run on existing installs, which drops the table and
     * every stored score.
     */
    private static int DATABASE_VERSION = 1;
    private static final String TABLE_NAME = "eva_2";

    /**
     * The column order in onCreate fixes the positions seen through select *: ID is 0, exploi_tex
     * is 1 and so on, coefficient is 11 and Identifiant is 12. Coef_2_id reads position 11, so
     * reordering columns would break it.
     */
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
    private static final String COL_12 = "coefficient";
    private static final String COL_13 = "Identifiant";


    public Bdata_releve_2(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);

    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Nothing makes Identifiant unique, so several rows can share one value. Every method that
        // filters on it then acts on all matching rows.
        db.execSQL(" CREATE TABLE " + TABLE_NAME + " ( ID INTEGER PRIMARY KEY AUTOINCREMENT,exploi_tex VARCHAR,eveil_milieu VARCHAR," +
                "expres_ecrite VARCHAR,orthographe VARCHAR,mathematique VARCHAR,copie VARCHAR,lecture VARCHAR" +
                ",dessin VARCHAR,graphique VARCHAR,chant_poesie VARCHAR,coefficient VARCHAR,Identifiant INTEGER )");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Rows are discarded rather than migrated; the table comes back empty.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);

    }

    /**
     * The parameter order differs from the column order: id goes to Identifiant and coeff, the
     * last argument, goes to coefficient. Returns false only when SQLiteDatabase.insert reports
     * -1; ID is assigned by AUTOINCREMENT.
     */
    public boolean Insert_note_2(String expo, String even, String expr, String orthop, String mathp, String copi, String lectu,
                                 String dessi, String grap, String chant, int id, String  coeff){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(COL_2,expo);
        contentValues.put(COL_3,even);
        contentValues.put(COL_4,expr);
        contentValues.put(COL_5,orthop);
        contentValues.put(COL_6,mathp);
        contentValues.put(COL_7,copi);
        contentValues.put(COL_8,lectu);
        contentValues.put(COL_9,dessi);
        contentValues.put(COL_10,grap);
        contentValues.put(COL_11,chant);
        contentValues.put(COL_12,coeff);
        contentValues.put(COL_13,id);
        long result = db.insert(TABLE_NAME,null , contentValues);
        if (result == -1) {
            return false;
        } else {
            return true;
        }

    }

    /**
     * Returns every row with the given Identifiant as an open cursor positioned before the first
     * row. Closing it is up to the caller.
     */
    public Cursor Notes_eva_2_id(String config_value){

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor mCursor = db.rawQuery("select * from "+TABLE_NAME +" where Identifiant = ?", new String[]{String.valueOf(config_value)});
        return mCursor;

    }

    /**
     * A result of 0 means no row exists for conf. Callers can check this before choosing between
     * Insert_note_2 and modi_note_2_xx, and a result above 1 is possible because Identifiant is
     * not unique.
     */
    public int exist_note2(String conf){

        Cursor mCursor = this.getReadableDatabase() .rawQuery("select * from "+TABLE_NAME +" where "+COL_13+" = ?", new String[]{String.valueOf(conf)});
        return countAndClose(mCursor);
    }


    /**
     * id is an int and is concatenated into the WHERE clause, while the eleven values are bound in
     * the order of the placeholders. String.valueOf turns a null argument into the text "null"
     * rather than SQL NULL. When no row matches, nothing changes and the caller gets no signal.
     */
    public  void modi_note_2_xx(String expo, String even, String expr, String orthop, String mathp, String copi, String lectu,
                                String dessi, String grap, String chant,  int id, String coef){
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("update "+TABLE_NAME +" set  "+COL_2+" = ?, "+COL_3+" = ?, "+COL_4+" = ?, "+COL_5+" = ?, "+COL_6+" = ?" +
                ", "+COL_7+" = ?, "+COL_8+" = ?, "+COL_9+" = ?, "+COL_10+" = ?, "+COL_11+" = ?, "+COL_12+" = ?  where "+COL_13+" = "+id,
                new Object[]{String.valueOf(expo), String.valueOf(even), String.valueOf(expr), String.valueOf(orthop),
                        String.valueOf(mathp), String.valueOf(copi), String.valueOf(lectu), String.valueOf(dessi),
                        String.valueOf(grap), String.valueOf(chant), String.valueOf(coef)});

    }

    public double Coef_2_id(String id){

        // Stays 1 when no row has this Identifiant.
        double result = 1;
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor mCursor =  db.rawQuery("select * from "+TABLE_NAME+" where Identifiant = ?", new String[]{String.valueOf(id)});

        // On an empty cursor moveToFirst leaves it after the last row, so the loop below does not
        // run and 1 is returned.
        mCursor.moveToFirst();

        // column 11 is the coefficient; the last matching row wins
        while (!mCursor.isAfterLast()){
            result = mCursor.getDouble(11);
            mCursor.moveToNext();
        }
        mCursor.close();
        return result;
    }

    /**
     * Removes every row carrying that Identifiant. id is an int, so it is concatenated into the
     * SQL directly.
     */
    public void suppr_bdatanote2_id(int id){


        getWritableDatabase().execSQL(" delete from "+TABLE_NAME +"  where "+COL_13 +" = "+id);

    }

    /**
     * CAST makes the sort numeric: coefficients "9" and "12" come out as 12 then 9, where a text
     * sort would put "9" first. totalnote reuses this query only for its row count.
     */
    public Cursor Rangxnote1(){

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor mCursor = db.rawQuery("select * from "+TABLE_NAME +" order by CAST(coefficient AS REAL) DESC ", null);
        return mCursor;

    }

    /**
     * exploi_tex, eveil_milieu and mathematique in nbAd_MathG use a threshold of 25, orthographe
     * in nbAd_OrthoG uses 10, and the other counters use 5. Text that SQLite cannot read as a
     * number casts to 0 and is counted only if the threshold is 0.
     */
    public int nbAd_expltex(){

        Cursor cursor = this.getReadableDatabase().rawQuery("select * from "+TABLE_NAME +" where  CAST(exploi_tex AS REAL) >= 25 ", null);
        return countAndClose(cursor);
    }

    public int nbAd_evmilieu(){

        Cursor cursor = this.getReadableDatabase().rawQuery("select * from "+TABLE_NAME +" where  CAST(eveil_milieu AS REAL) >= 25 ", null);
        return countAndClose(cursor);
    }

    public int nbAd_expEcrit(){

        Cursor cursor = this.getReadableDatabase().rawQuery("select * from "+TABLE_NAME +" where  CAST(expres_ecrite AS REAL) >= 5 ", null);
        return countAndClose(cursor);
    }

    /**
     * Same column as nbAd_OrthoP but with the higher threshold, so this count is never larger than
     * nbAd_OrthoP's.
     */
    public int nbAd_OrthoG(){

        Cursor cursor = this.getReadableDatabase().rawQuery("select * from "+TABLE_NAME +" where  CAST(orthographe AS REAL) >= 10 ", null);
        return countAndClose(cursor);
    }

    public int nbAd_OrthoP(){

        Cursor cursor = this.getReadableDatabase().rawQuery("select * from "+TABLE_NAME +" where  CAST(orthographe AS REAL) >= 5 ", null);
        return countAndClose(cursor);
    }

    public int nbAd_MathP(){

        Cursor cursor = this.getReadableDatabase().rawQuery("select * from "+TABLE_NAME +" where  CAST(mathematique AS REAL) >= 5 ", null);
        return countAndClose(cursor);
    }

    /**
     * Same column as nbAd_MathP with threshold 25 instead of 5, so it is never larger than
     * nbAd_MathP.
     */
    public int nbAd_MathG(){

        Cursor cursor = this.getReadableDatabase().rawQuery("select * from "+TABLE_NAME +" where  CAST(mathematique AS REAL) >= 25 ", null);
        return countAndClose(cursor);
    }

    public int nbAd_copie(){

        Cursor cursor = this.getReadableDatabase().rawQuery("select * from "+TABLE_NAME +" where  CAST(copie AS REAL) >= 5 ", null);
        return countAndClose(cursor);
    }

    public int nbAd_dessin(){

        Cursor cursor = this.getReadableDatabase().rawQuery("select * from "+TABLE_NAME +" where  CAST(dessin AS REAL) >= 5 ", null);
        return countAndClose(cursor);
    }

    public int nbAd_lecture(){

        Cursor cursor = this.getReadableDatabase().rawQuery("select * from "+TABLE_NAME +" where  CAST(lecture AS REAL) >= 5 ", null);
        return countAndClose(cursor);
    }

    public int nbAd_graph(){

        Cursor cursor = this.getReadableDatabase().rawQuery("select * from "+TABLE_NAME +" where  CAST(graphique AS REAL) >= 5 ", null);
        return countAndClose(cursor);
    }

    public int nbAd_chantP(){

        Cursor cursor = this.getReadableDatabase().rawQuery("select * from "+TABLE_NAME +" where  CAST(chant_poesie AS REAL) >= 5 ", null);
        return countAndClose(cursor);
    }

    /**
     * Counts all rows in the table.
     */
    public int totalnote(){
        return countAndClose(Rangxnote1());
    }

    /**
     * Closes the cursor once the count is read, so the counting methods leave no cursor open.
     */
    private int countAndClose(Cursor cursor){
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    /**
     * Runs two queries, one for the total and one for the count, then computes count/total*100.
     * For example, 3 of 4 rows gives 75.0, formatted as "75.00"; 1 of 3 gives 33.333… and "33.33";
     * 1 of 20 gives "05.00". Only exactly 100 takes the three-digit pattern, giving "100.00".
     * DecimalFormat uses the default locale's symbols, so the separator may be a comma.
     */
    public  String  Adpour_expltex() {

        double total = totalnote();
        double result = nbAd_expltex();
        DecimalFormat format = new DecimalFormat("000.00");
        DecimalFormat format1 = new DecimalFormat("00.00");
        double filtre = (result / total) * 100;
        String test;
        if (filtre == 100.00) {

            test = format.format(filtre);

        } else {

            test = format1.format(filtre);


        }
        // With an empty table total is 0 and 0/0 gives NaN. This check maps a formatted "NaN" to
        // "00.00".
        if (test.equals("NaN")) {

            test = "00.00";
        }
        return test;

    }

    /**
     * Share of rows whose eveil_milieu is at least 25, computed and formatted the same way as
     * Adpour_expltex.
     */
    public  String  Adpour_evmilieu() {

        double total = totalnote();
        double result = nbAd_evmilieu();
        DecimalFormat format = new DecimalFormat("000.00");
        DecimalFormat format1 = new DecimalFormat("00.00");
        double filtre = (result / total) * 100;
        String test;
        if (filtre == 100.00) {

            test = format.format(filtre);

        } else {

            test = format1.format(filtre);


        }
        if (test.equals("NaN")) {

            test = "00.00";
        }
        return test;

    }

    /**
     * Share of rows whose expres_ecrite is at least 5, formatted as in Adpour_expltex.
     */
    public  String  Adpour_expEcrit() {

        double total = totalnote();
        double result = nbAd_expEcrit();
        DecimalFormat format = new DecimalFormat("000.00");
        DecimalFormat format1 = new DecimalFormat("00.00");
        double filtre = (result / total) * 100;
        String test;
        if (filtre == 100.00) {

            test = format.format(filtre);

        } else {

            test = format1.format(filtre);


        }
        if (test.equals("NaN")) {

            test = "00.00";
        }
        return test;

    }

    /**
     * Share of rows whose orthographe is at least 10.
     */
    public  String  Adpour_OrthoG() {

        double total = totalnote();
        double result = nbAd_OrthoG();
        DecimalFormat format = new DecimalFormat("000.00");
        DecimalFormat format1 = new DecimalFormat("00.00");
        double filtre = (result / total) * 100;
        String test;
        if (filtre == 100.00) {

            test = format.format(filtre);

        } else {

            test = format1.format(filtre);


        }
        if (test.equals("NaN")) {

            test = "00.00";
        }
        return test;

    }

    /**
     * Share of rows whose orthographe is at least 5, so it is never below Adpour_OrthoG.
     */
    public  String  Adpour_OrthoP() {

        double total = totalnote();
        double result = nbAd_OrthoP();
        DecimalFormat format = new DecimalFormat("000.00");
        DecimalFormat format1 = new DecimalFormat("00.00");
        double filtre = (result / total) * 100;
        String test;
        if (filtre == 100.00) {

            test = format.format(filtre);

        } else {

            test = format1.format(filtre);


        }
        if (test.equals("NaN")) {

            test = "00.00";
        }
        return test;

    }

    /**
     * Share of rows whose mathematique is at least 5.
     */
    public  String  Adpour_MathP() {

        double total = totalnote();
        double result = nbAd_MathP();
        DecimalFormat format = new DecimalFormat("000.00");
        DecimalFormat format1 = new DecimalFormat("00.00");
        double filtre = (result / total) * 100;
        String test;
        if (filtre == 100.00) {

            test = format.format(filtre);

        } else {

            test = format1.format(filtre);


        }
        if (test.equals("NaN")) {

            test = "00.00";
        }
        return test;

    }

    /**
     * Share of rows whose mathematique is at least 25, so it is never above Adpour_MathP.
     */
    public  String  Adpour_MathG() {

        double total = totalnote();
        double result = nbAd_MathG();
        DecimalFormat format = new DecimalFormat("000.00");
        DecimalFormat format1 = new DecimalFormat("00.00");
        double filtre = (result / total) * 100;
        String test;
        if (filtre == 100.00) {

            test = format.format(filtre);

        } else {

            test = format1.format(filtre);


        }
        if (test.equals("NaN")) {

            test = "00.00";
        }
        return test;

    }

    /**
     * Share of rows whose copie is at least 5.
     */
    public  String  Adpour_copie() {

        double total = totalnote();
        double result = nbAd_copie();
        DecimalFormat format = new DecimalFormat("000.00");
        DecimalFormat format1 = new DecimalFormat("00.00");
        double filtre = (result / total) * 100;
        String test;
        if (filtre == 100.00) {

            test = format.format(filtre);

        } else {

            test = format1.format(filtre);


        }
        if (test.equals("NaN")) {

            test = "00.00";
        }
        return test;

    }

    /**
     * Share of rows whose dessin is at least 5.
     */
    public  String  Adpour_dessin() {

        double total = totalnote();
        double result = nbAd_dessin();
        DecimalFormat format = new DecimalFormat("000.00");
        DecimalFormat format1 = new DecimalFormat("00.00");
        double filtre = (result / total) * 100;
        String test;
        if (filtre == 100.00) {

            test = format.format(filtre);

        } else {

            test = format1.format(filtre);


        }
        if (test.equals("NaN")) {

            test = "00.00";
        }
        return test;

    }

    /**
     * Share of rows whose lecture is at least 5.
     */
    public  String  Adpour_lecture() {

        double total = totalnote();
        double result = nbAd_lecture();
        DecimalFormat format = new DecimalFormat("000.00");
        DecimalFormat format1 = new DecimalFormat("00.00");
        double filtre = (result / total) * 100;
        String test;
        if (filtre == 100.00) {

            test = format.format(filtre);

        } else {

            test = format1.format(filtre);


        }
        if (test.equals("NaN")) {

            test = "00.00";
        }
        return test;

    }

    /**
     * Share of rows whose graphique is at least 5.
     */
    public  String  Adpour_graph() {

        double total = totalnote();
        double result = nbAd_graph();
        DecimalFormat format = new DecimalFormat("000.00");
        DecimalFormat format1 = new DecimalFormat("00.00");
        double filtre = (result / total) * 100;
        String test;
        if (filtre == 100.00) {

            test = format.format(filtre);

        } else {

            test = format1.format(filtre);


        }
        if (test.equals("NaN")) {

            test = "00.00";
        }
        return test;

    }

    /**
     * Share of rows whose chant_poesie is at least 5. As in the other percentage methods, an empty
     * table yields "00.00" through the NaN check.
     */
    public  String  Adpour_chantP() {

        double total = totalnote();
        double result = nbAd_chantP();
        DecimalFormat format = new DecimalFormat("000.00");
        DecimalFormat format1 = new DecimalFormat("00.00");
        double filtre = (result / total) * 100;
        String test;
        if (filtre == 100.00) {

            test = format.format(filtre);

        } else {

            test = format1.format(filtre);


        }
        if (test.equals("NaN")) {

            test = "00.00";
        }
        return test;

    }



}
