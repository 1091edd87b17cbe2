/*
 * Keeps one SQLite table of per-subject marks, all stored as text, plus a coefficient and an
 * integer Identifiant that ties each row to a record held elsewhere in the app. Insert_note_4
 * writes rows, modi_note_4_xx rewrites them and suppr_bdatanote4_id removes them, each keyed on
 * Identifiant, which the schema does not make unique. Each nbAd_ counter counts rows whose mark,
 * cast to REAL, reaches a fixed threshold. Each Adpour_ method divides one such count by totalnote
 * to give a formatted percentage. Methods returning a Cursor leave it open for the caller to
 * close.
 */
package ci.zkjbcorporation.plutonclax;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.text.DecimalFormat;

public class Bdata_releve_4 extends SQLiteOpenHelper {
    /**
     * DATABASE_NAME and DATABASE_VERSION are handed to SQLiteOpenHelper; raising the version makes
     * onUpgrade run, which discards every stored row.
     */
    private static String DATABASE_NAME = "note_eva_4.db";
    private static final String TABLE_NAME = "eva_4";
    /**
     * Column order fixes the positions read by Coef_4_id: ID is 0, the ten mark columns are 1 to
     * 10, coefficient is 11 and Identifiant is 12, so adding or moving a column shifts what
     * getDouble(11) reads.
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
    private static int DATABASE_VERSION = 1;


    public Bdata_releve_4(Context context){
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase bd){
        // Marks and coefficient are VARCHAR, so every numeric filter or sort below goes through
        // CAST(... AS REAL); Identifiant has INTEGER affinity, so ids bound as text are compared
        // as numbers.
        bd.execSQL(" CREATE TABLE " + TABLE_NAME +" ( "+COL_1+" INTEGER PRIMARY KEY AUTOINCREMENT," +
                COL_2+" VARCHAR," +COL_3+" VARCHAR,"+COL_4+" VARCHAR,"+COL_5+" VARCHAR,"+COL_6+
                " VARCHAR,"+COL_7+" VARCHAR,"+COL_8+" VARCHAR,"+COL_9+" VARCHAR,"+COL_10+" VARCHAR,"+COL_11+
                " VARCHAR,"+COL_12+" VARCHAR,"+COL_13+" INTEGER )");
    }

    @Override
    public void onUpgrade(SQLiteDatabase bd, int i, int i1){
        // Any version change drops the table with all its rows and rebuilds it through onCreate,
        // which must keep matching the column list above.
        bd.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(bd);
    }

    /**
     * Argument order differs from column order at the end: n1 to n10 fill exploi_tex through
     * chant_poesie in order, n11 is the int Identifiant and n12 is the coefficient.
     */
    public boolean Insert_note_4(String n1, String n2, String n3, String n4, String n5, String n6,
                                 String n7, String n8, String n9, String n10, int n11, String n12){
        boolean ok = true;
        SQLiteDatabase bd = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(COL_2, n1);
        cv.put(COL_3, n2);
        cv.put(COL_4, n3);
        cv.put(COL_5, n4);
        cv.put(COL_6, n5);
        cv.put(COL_7, n6);
        cv.put(COL_8, n7);
        cv.put(COL_9, n8);
        cv.put(COL_10, n9);
        cv.put(COL_11, n10);
        cv.put(COL_12, n12);
        cv.put(COL_13, n11);

        // insert returns the new row id, or -1 when the row could not be written, which is the
        // only case that yields false.
        long rs = bd.insert(TABLE_NAME, null, cv);
        if (rs == -1){
            ok = false;
        }else {
            ok = true;
        }
        return ok;
    }

    /**
     * Returns every row for that Identifiant, not just the first; the caller owns the cursor and
     * must close it.
     */
    public Cursor Notes_eva_4_id(String id){
        SQLiteDatabase bd = this.getReadableDatabase();
        // Because Identifiant has INTEGER affinity, SQLite converts a bound "12" to 12 before
        // comparing, so it matches a row inserted with n11 = 12.
        Cursor rs = bd.rawQuery("select * from "+TABLE_NAME+" where " + COL_13 + " = ?", new String[]{String.valueOf(id)});
        return rs;
    }
    /**
     * Returns the number of rows for that Identifiant: 0 means none, and a value above 1 is
     * possible because nothing stops two inserts with the same Identifiant.
     */
    public int exist_note4(String id){
        SQLiteDatabase bd = this.getReadableDatabase();
        Cursor rs = bd.rawQuery("select * from "+TABLE_NAME+" where " + COL_13 + " = ?", new String[]{String.valueOf(id)});
        int exist = rs.getCount();
        rs.close();
        return exist;
    }

    /**
     * Overwrites the eleven text columns of every row whose Identifiant equals n11. The
     * placeholders are filled in order n1 to n10 then n12, so coefficient receives n12, and a null
     * argument passes through String.valueOf and is stored as the text null.
     */
    public void modi_note_4_xx(String n1, String n2, String n3, String n4, String n5, String n6,
                            String n7, String n8, String n9, String n10, int n11, String n12)
    {
        SQLiteDatabase bd = this.getWritableDatabase();
        bd.execSQL("update "+TABLE_NAME+" set  "+COL_2+" = ?," +COL_3+" = ?,"+COL_4+" = ?,"
                +COL_5+" = ?,"+COL_6+" = ?,"+COL_7+" = ?,"+COL_8+" = ?,"+
                COL_9+" = ?,"+COL_10+" = ?,"+COL_11+" = ?,"+COL_12+" = ?  where "+COL_13+" = "+n11,
                new Object[]{String.valueOf(n1), String.valueOf(n2), String.valueOf(n3), String.valueOf(n4),
                        String.valueOf(n5), String.valueOf(n6), String.valueOf(n7), String.valueOf(n8),
                        String.valueOf(n9), String.valueOf(n10), String.valueOf(n12)});
    }
    public double Coef_4_id(String id){
        // Starting at 1 makes an Identifiant with no row yield a coefficient of 1.
        double coef = 1;
        SQLiteDatabase bd = this.getReadableDatabase();
        Cursor rs = bd.rawQuery("select * from "+TABLE_NAME+" where " + COL_13 + " = ?", new String[]{String.valueOf(id)});
        // On an empty cursor moveToFirst leaves isAfterLast true, so the loop body never runs.
        // When several rows share the Identifiant, the loop keeps the coefficient of the last row
        // visited.
        rs.moveToFirst();
        while (!rs.isAfterLast())
        {
            // Index 11 is the coefficient column; SQLite converts its stored text to a double, so
            // "2" reads as 2.0.
            coef = rs.getDouble(11);
            rs.moveToNext();
        }
        rs.close();
        return coef;
    }
    /**
     * Deletes every row carrying that Identifiant and does nothing when none matches.
     */
    public void suppr_bdatanote4_id(int id){
        SQLiteDatabase bd = this.getWritableDatabase();
        bd.execSQL(" delete from "+TABLE_NAME+"  where "+COL_13+" = "+id);
    }

    /**
     * Sorting on CAST(coefficient AS REAL) orders by number, putting "10" before "9", whereas a
     * plain text DESC sort would put "9" first. The cursor stays open for the caller.
     */
    public Cursor Rangxnote1(){
        SQLiteDatabase bd = this.getReadableDatabase();
        Cursor rs = bd.rawQuery("select * from "+TABLE_NAME+" order by CAST("+COL_12+" AS REAL) DESC ", null);
        return rs;
    }
    /**
     * Counts rows whose exploi_tex, cast to REAL, is at least 25; text with no numeric prefix
     * casts to 0 and is not counted.
     */
    public int nbAd_expltex(){
        SQLiteDatabase bd = this.getReadableDatabase();
        Cursor rs = bd.rawQuery("select * from "+TABLE_NAME+" where  CAST("+COL_2+" AS REAL) >= 25 ", null);
        int nombre = rs.getCount();
        rs.close();
        return nombre;
    }

    /**
     * Same kind of count on eveil_milieu, with threshold 25.
     */
    public int nbAd_evmilieu(){
        SQLiteDatabase bd = this.getReadableDatabase();
        Cursor rs = bd.rawQuery("select * from "+TABLE_NAME+" where  CAST("+COL_3+" AS REAL) >= 25 ", null);
        int nombre = rs.getCount();
        rs.close();
        return nombre;
    }

    /**
     * Counts expres_ecrite at 5 or more.
     */
    public int nbAd_expEcrit(){
        SQLiteDatabase bd = this.getReadableDatabase();
        Cursor rs = bd.rawQuery("select * from "+TABLE_NAME+" where  CAST("+COL_4+" AS REAL) >= 5 ", null);
        int nombre = rs.getCount();
        rs.close();
        return nombre;
    }

    /**
     * Counts orthographe at 10 or more; every row counted here is also counted by nbAd_OrthoP,
     * which uses 5 on the same column.
     */
    public int nbAd_OrthoG(){
        SQLiteDatabase bd = this.getReadableDatabase();
        Cursor rs = bd.rawQuery("select * from "+TABLE_NAME+" where  CAST("+COL_5+" AS REAL) >= 10 ", null);
        int nombre = rs.getCount();
        rs.close();
        return nombre;
    }
    /**
     * Counts orthographe at 5 or more, so the result is never below nbAd_OrthoG.
     */
    public int nbAd_OrthoP(){
        SQLiteDatabase bd = this.getReadableDatabase();
        Cursor rs = bd.rawQuery("select * from "+TABLE_NAME+" where  CAST("+COL_5+" AS REAL) >= 5 ", null);
        int nombre = rs.getCount();
        rs.close();
        return nombre;
    }
    /**
     * Counts mathematique at 5 or more, so the result is never below nbAd_MathG, which uses 25 on
     * the same column.
     */
    public int nbAd_MathP(){
        SQLiteDatabase bd = this.getReadableDatabase();
        Cursor rs = bd.rawQuery("select * from "+TABLE_NAME+" where  CAST("+COL_6+" AS REAL) >= 5 ", null);
        int nombre = rs.getCount();
        rs.close();
        return nombre;
    }
    /**
     * Counts mathematique at 25 or more.
     */
    public int nbAd_MathG(){
        SQLiteDatabase bd = this.getReadableDatabase();
        Cursor rs = bd.rawQuery("select * from "+TABLE_NAME+" where  CAST("+COL_6+" AS REAL) >= 25 ", null);
        int nombre = rs.getCount();
        rs.close();
        return nombre;
    }
    /**
     * Counts copie at 5 or more.
     */
    public int nbAd_copie(){
        SQLiteDatabase bd = this.getReadableDatabase();
        Cursor rs = bd.rawQuery("select * from "+TABLE_NAME+" where  CAST("+COL_7+" AS REAL) >= 5 ", null);
        int nombre = rs.getCount();
        rs.close();
        return nombre;
    }
    /**
     * Counts dessin (COL_9) at 5 or more.
     */
    public int nbAd_dessin(){
        SQLiteDatabase bd = this.getReadableDatabase();
        Cursor rs = bd.rawQuery("select * from "+TABLE_NAME+" where  CAST("+COL_9+" AS REAL) >= 5 ", null);
        int nombre = rs.getCount();
        rs.close();
        return nombre;
    }
    /**
     * Counts lecture (COL_8) at 5 or more.
     */
    public int nbAd_lecture(){
        SQLiteDatabase bd = this.getReadableDatabase();
        Cursor rs = bd.rawQuery("select * from "+TABLE_NAME+" where  CAST("+COL_8+" AS REAL) >= 5 ", null);
        int nombre = rs.getCount();
        rs.close();
        return nombre;
    }
    /**
     * Counts graphique at 5 or more.
     */
    public int nbAd_graph(){
        SQLiteDatabase bd = this.getReadableDatabase();
        Cursor rs = bd.rawQuery("select * from "+TABLE_NAME+" where  CAST("+COL_10+" AS REAL) >= 5 ", null);
        int nombre = rs.getCount();
        rs.close();
        return nombre;
    }
    /**
     * Counts chant_poesie at 5 or more.
     */
    public int nbAd_chantP(){
        SQLiteDatabase bd = this.getReadableDatabase();
        Cursor rs = bd.rawQuery("select * from "+TABLE_NAME+" where  CAST("+COL_11+" AS REAL) >= 5 ", null);
        int nombre = rs.getCount();
        rs.close();
        return nombre;
    }
    /**
     * Counts all rows by reusing Rangxnote1 and closing its cursor; its ORDER BY has no effect on
     * the count.
     */
    public int totalnote(){
        Cursor rs = Rangxnote1();
        int tend = rs.getCount();
        rs.close();
        return tend;
    }
    /**
     * Gives the share of all rows counted by nbAd_expltex. For example, 3 of 4 rows gives 3.0 / 4
     * * 100 = 75.0, formatted "75.00"; 1 of 20 gives 5.0, formatted "05.00" because the pattern
     * keeps two integer digits.
     */
    public String Adpour_expltex(){
        int nbad = nbAd_expltex();
        int total = totalnote();
        double resultat, Add;
        // Both formats use the device's default locale, so the decimal separator may be a comma,
        // as in "75,00".
        DecimalFormat dfrr2c = new DecimalFormat("000.00");
        DecimalFormat dfrr1c = new DecimalFormat("00.00");
        // Copying the count into a double makes the division floating point; with two ints, 3 / 4
        // would be 0.
        Add = nbad;
        resultat = Add / total * 100;
        String result = "";
        // Exactly 100, reached when every row is counted, takes the three-digit pattern and prints
        // "100.00".
        if (resultat == 100){
            result = dfrr2c.format(resultat);
        }else{
            result = dfrr1c.format(resultat);
        }
        // With an empty table, total is 0 and 0.0 / 0 is NaN; a formatted "NaN" is replaced by
        // "00.00".
        if (result.equals("NaN")){
            result = "00.00";
        }
        return result;
    }
    /**
     * Same computation as Adpour_expltex, applied to the nbAd_evmilieu count.
     */
    public String Adpour_evmilieu(){
        int nbad = nbAd_evmilieu();
        int total = totalnote();
        double resultat, Add;
        DecimalFormat dfrr2c = new DecimalFormat("000.00");
        DecimalFormat dfrr1c = new DecimalFormat("00.00");
        Add = nbad;
        resultat = Add / total * 100;
        String result = "";
        if (resultat == 100) {
            result = dfrr2c.format(resultat);
        } else {
            result = dfrr1c.format(resultat);
        }
        if (result.equals("NaN")){
            result = "00.00";
        }
        return result;
    }
    /**
     * Percentage of rows counted by nbAd_expEcrit, formatted the same way.
     */
    public String Adpour_expEcrit(){
        int nbad = nbAd_expEcrit();
        int total = totalnote();
        double resultat, Add;
        DecimalFormat dfrr2c = new DecimalFormat("000.00");
        DecimalFormat dfrr1c = new DecimalFormat("00.00");
        Add = nbad;
        resultat = Add / total * 100;
        String result = "";
        if (resultat == 100) {
            result = dfrr2c.format(resultat);
        } else {
            result = dfrr1c.format(resultat);
        }
        if (result.equals("NaN")){
            result = "00.00";
        }
        return result;
    }
    /**
     * Percentage of rows with orthographe at 10 or more, from nbAd_OrthoG.
     */
    public String Adpour_OrthoG(){
        int nbad = nbAd_OrthoG();
        int total = totalnote();
        double resultat, Add;
        DecimalFormat dfrr2c = new DecimalFormat("000.00");
        DecimalFormat dfrr1c = new DecimalFormat("00.00");
        Add = nbad;
        resultat = Add / total * 100;
        String result = "";
        if (resultat == 100) {
            result = dfrr2c.format(resultat);
        } else {
            result = dfrr1c.format(resultat);
        }
        if (result.equals("NaN")){
            result = "00.00";
        }
        return result;
    }
    /**
     * Percentage of rows with orthographe at 5 or more; it is never below Adpour_OrthoG's value
     * for the same table.
     */
    public String Adpour_OrthoP(){
        int nbad = nbAd_OrthoP();
        int total = totalnote();
        double resultat, Add;
        DecimalFormat dfrr2c = new DecimalFormat("000.00");
        DecimalFormat dfrr1c = new DecimalFormat("00.00");
        Add = nbad;
        resultat = Add / total * 100;
        String result = "";
        if (resultat == 100) {
            result = dfrr2c.format(resultat);
        } else {
            result = dfrr1c.format(resultat);
        }
        if (result.equals("NaN")){
            result = "00.00";
        }
        return result;
    }
    /**
     * Percentage of rows with mathematique at 5 or more, from nbAd_MathP.
     */
    public String Adpour_MathP(){
        int nbad = nbAd_MathP();
        int total = totalnote();
        double resultat, Add;
        DecimalFormat dfrr2c = new DecimalFormat("000.00");
        DecimalFormat dfrr1c = new DecimalFormat("00.00");
        Add = nbad;
        resultat = Add / total * 100;
        String result = "";
        if (resultat == 100) {
            result = dfrr2c.format(resultat);
        } else {
            result = dfrr1c.format(resultat);
        }
        if (result.equals("NaN")){
            result = "00.00";
        }
        return result;
    }
    /**
     * Percentage of rows with mathematique at 25 or more, from nbAd_MathG.
     */
    public String Adpour_MathG(){
        int nbad = nbAd_MathG();
        int total = totalnote();
        double resultat, Add;
        DecimalFormat dfrr2c = new DecimalFormat("000.00");
        DecimalFormat dfrr1c = new DecimalFormat("00.00");
        Add = nbad;
        resultat = Add / total * 100;
        String result = "";
        if (resultat == 100) {
            result = dfrr2c.format(resultat);
        } else {
            result = dfrr1c.format(resultat);
        }
        if (result.equals("NaN")){
            result = "00.00";
        }
        return result;
    }
    /**
     * Percentage for copie, from nbAd_copie.
     */
    public String Adpour_copie(){
        int nbad = nbAd_copie();
        int total = totalnote();
        double resultat, Add;
        DecimalFormat dfrr2c = new DecimalFormat("000.00");
        DecimalFormat dfrr1c = new DecimalFormat("00.00");
        Add = nbad;
        resultat = Add / total * 100;
        String result = "";
        if (resultat == 100) {
            result = dfrr2c.format(resultat);
        } else {
            result = dfrr1c.format(resultat);
        }
        if (result.equals("NaN")){
            result = "00.00";
        }
        return result;
    }
    /**
     * Percentage for dessin, from nbAd_dessin.
     */
    public String Adpour_dessin(){
        int nbad = nbAd_dessin();
        int total = totalnote();
        double resultat, Add;
        DecimalFormat dfrr2c = new DecimalFormat("000.00");
        DecimalFormat dfrr1c = new DecimalFormat("00.00");
        Add = nbad;
        resultat = Add / total * 100;
        String result = "";
        if (resultat == 100) {
            result = dfrr2c.format(resultat);
        } else {
            result = dfrr1c.format(resultat);
        }
        if (result.equals("NaN")){
            result = "00.00";
        }
        return result;
    }
    /**
     * Percentage for lecture, from nbAd_lecture.
     */
    public String Adpour_lecture(){
        int nbad = nbAd_lecture();
        int total = totalnote();
        double resultat, Add;
        DecimalFormat dfrr2c = new DecimalFormat("000.00");
        DecimalFormat dfrr1c = new DecimalFormat("00.00");
        Add = nbad;
        resultat = Add / total * 100;
        String result = "";
        if (resultat == 100) {
            result = dfrr2c.format(resultat);
        } else {
            result = dfrr1c.format(resultat);
        }
        if (result.equals("NaN")){
            result = "00.00";
        }
        return result;
    }
    /**
     * Percentage for graphique, from nbAd_graph.
     */
    public String Adpour_graph(){
        int nbad = nbAd_graph();
        int total = totalnote();
        double resultat, Add;
        DecimalFormat dfrr2c = new DecimalFormat("000.00");
        DecimalFormat dfrr1c = new DecimalFormat("00.00");
        Add = nbad;
        resultat = Add / total * 100;
        String result = "";
        if (resultat == 100) {
            result = dfrr2c.format(resultat);
        } else {
            result = dfrr1c.format(resultat);
        }
        if (result.equals("NaN")){
            result = "00.00";
        }
        return result;
    }
    /**
     * Percentage for chant_poesie, from nbAd_chantP.
     */
    public String Adpour_chantP(){
        int nbad = nbAd_chantP();
        int total = totalnote();
        double resultat, Add;
        DecimalFormat dfrr2c = new DecimalFormat("000.00");
        DecimalFormat dfrr1c = new DecimalFormat("00.00");
        Add = nbad;
        resultat = Add / total * 100;
        String result = "";
        if (resultat == 100) {
            result = dfrr2c.format(resultat);
        } else {
            result = dfrr1c.format(resultat);
        }
        if (result.equals("NaN")){
            result = "00.00";
        }
        return result;
    }
}
