/*
 * Keeps one row of four decimal marks for each Identifiant in table eva_1 of its own SQLite file,
 * and reports pass counts per column and formatted pass percentages. The insert and update methods
 * turn blank text into 0 before parsing. Lookups return either an open cursor or a row count.
 * Adpour_eps and Adpour_edhc divide the matching nbAd_ count by totalnote, so both reflect the
 * table as it stands at the moment of the call.
 */
package ci.zkjbcorporation.plutonclax;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.text.DecimalFormat;

public class Base_extra_1 extends SQLiteOpenHelper {

    private static String DATABASE_NAME = "note_extra_1.db";

    private static final String TABLE_NAME = "eva_1";
    private static final String COL_1 = "ID";
    private static final String COL_2 = "eps";
    private static final String COL_3 = "edhc";
    private static final String COL_4 = "matx1";
    private static final String COL_5 = "matx2";
    private static final String COL_6 = "Identifiant";


    /**
     * Raising this number makes SQLiteOpenHelper run onUpgrade, which discards the table.
     */
    private static int DATABASE_VERSION=1;

    public Base_extra_1(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // ID is assigned by SQLite. Identifiant carries no unique constraint, so each insert adds
        // a row even when that id already has one, and exist_extra1 reports how many rows it has.
        db.execSQL(" CREATE TABLE "+ TABLE_NAME +" ( "+COL_1+" INTEGER PRIMARY KEY AUTOINCREMENT,"+COL_2+" DOUBLE,"+COL_3+" DOUBLE,"+COL_4+" DOUBLE,"+COL_5+" DOUBLE,"+COL_6+" INTEGER )");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int i, int i1) {
        // Every stored mark is dropped before the empty table is rebuilt.
        db.execSQL("DROP TABLE IF EXISTS "+ TABLE_NAME);
        onCreate(db);

    }

    public boolean Insert_note_1(String t1,String t2,String t3,String t4,int l){

        // Blank fields become "0" so that parseDouble gets a number; other non-numeric text still
        // makes parseDouble throw NumberFormatException.
        if (t1.equals("")){
            t1 = "0";
        }
        if (t2.equals("")){
            t2 = "0";
        }
        if (t3.equals("")){
            t3 = "0";
        }
        if (t4.equals("")){
            t4 = "0";
        }

        double po1 = Double.parseDouble(t1);
        double po2 = Double.parseDouble(t2);
        double po3 = Double.parseDouble(t3);
        double po4 = Double.parseDouble(t4);


        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(COL_2,po1);
        contentValues.put(COL_3,po2);
        contentValues.put(COL_4,po3);
        contentValues.put(COL_5,po4);
        contentValues.put(COL_6,l);

        // SQLiteDatabase.insert returns the new row id, or -1 on error, and that is mapped to
        // false or true.
        long res = db.insert(TABLE_NAME,null,contentValues);

        if (res == -1){
            return false;
        }else {
            return true;
        }
    }

    /**
     * Returns an open cursor over all rows for id l; the caller owns it and must close it.
     */
    public Cursor Notes_extra_1_id(String l){
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery("select * from "+TABLE_NAME+" where "+COL_6+" = ?",new String[]{String.valueOf(l)});

            return cursor;

    }

    /**
     * Returns a row count rather than a boolean; 0 means the id has no marks yet.
     */
    public int exist_extra1(String ident){
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery("select * from "+TABLE_NAME+" where "+COL_6+" = ?",new String[]{String.valueOf(ident)});

            int count = cursor.getCount();
            cursor.close();
            return count;
    }

    /**
     * Uses the same blank-to-zero rule as Insert_note_1. The parsed doubles and l are written into
     * the SQL text, and every row with that Identifiant is updated, or none if there is no such
     * row.
     */
    public void  modi_extra_1_xx(String eps,String edhc,String mat1,String mat2,int l){

        if (eps.equals("")){
            eps = "0";
        }
        if (edhc.equals("")){
            edhc = "0";
        }
        if (mat1.equals("")){
            mat1 = "0";
        }
        if (mat2.equals("")){
            mat2 = "0";
        }

        double po1 = Double.parseDouble(eps);
        double po2 = Double.parseDouble(edhc);
        double po3 = Double.parseDouble(mat1);
        double po4 = Double.parseDouble(mat2);


        SQLiteDatabase db = this.getWritableDatabase();

        db.execSQL("update "+TABLE_NAME+" set "+COL_2+" = "+po1+", "+COL_3+" = "+po2+", "+COL_4+" = "+po3+", "+COL_5+" = "+po4+"  where "+COL_6+" = "+l);

    }
    /**
     * Removes every row stored for id l.
     */
    public void suppr_extra1_id(int l){
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL(" delete from "+TABLE_NAME+"  where "+COL_6+" = "+l);

    }
    /**
     * Returns all rows with the highest eps first; the caller closes the cursor.
     */
    public Cursor RangExtra1(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from "+TABLE_NAME+" order by "+COL_2+" DESC ",null);

        return cursor;
    }

    /**
     * Counts every row by opening, then closing, the ranking cursor.
     */
    public int totalnote(){
        Cursor ra = this.RangExtra1();
        int count = ra.getCount();
        ra.close();
        return count;
    }
    /**
     * Counts rows with eps of at least 10. For example, marks 9.5, 10 and 14 give 2.
     */
    public int nbAd_eps(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from "+TABLE_NAME+" where  "+COL_2+" >= 10 ",null);

        int count = cursor.getCount();
        cursor.close();
        return count;
    }
    /**
     * The threshold here is 5, as for matx1; matx2 uses 10, like eps.
     */
    public int nbAd_edhc(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from "+TABLE_NAME+" where  "+COL_3+" >= 5 ",null);

        int count = cursor.getCount();
        cursor.close();
        return count;
    }
    public int nbAd_matx1(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from "+TABLE_NAME+" where  "+COL_4+" >= 5 ",null);

        int count = cursor.getCount();
        cursor.close();
        return count;
    }
    public int nbAd_matx2(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from "+TABLE_NAME+" where  "+COL_5+" >= 10 ",null);

        int count = cursor.getCount();
        cursor.close();
        return count;
    }
    public String Adpour_eps(){
        // Example: 3 passing rows out of 4 gives 0.75 × 100 = 75.0, formatted as "75.00". 1 out of
        // 20 gives 5.0, formatted as "05.00". 4 out of 4 gives exactly 100, which takes the
        // three-digit pattern and yields "100.00".
        double total = this.totalnote();
        double ad = this.nbAd_eps();
        DecimalFormat formatter = new DecimalFormat("000.00");
        DecimalFormat yue = new DecimalFormat("00.00");

        String ada = "";

        double tau = 0;
        // Both operands are doubles, so this is floating-point division; with an empty table it is
        // 0/0, which is NaN.
        tau = (ad/total);
        tau = tau * 100 ;

        if (tau == 100){
            ada = formatter.format(tau);
        }else {
            ada = yue.format(tau);
        }

        // If the formatter rendered NaN as the text NaN, the result becomes 00.00 instead.
        if (ada.equals("NaN")){
            ada = "00.00";
        }

        return ada;
    }
    public String Adpour_edhc(){
        // The calculation is the same as in Adpour_eps, but the numerator counts rows with edhc of
        // at least 5.
        double total = this.totalnote();
        double ad = this.nbAd_edhc();
        DecimalFormat formatter = new DecimalFormat("000.00");
        DecimalFormat yue = new DecimalFormat("00.00");

        String ada = "";

        double tau = 0;
        tau = (ad/total);
        tau = tau * 100 ;

        if (tau == 100){
            ada = formatter.format(tau);
        }else {
            ada = yue.format(tau);
        }

        if (ada.equals("NaN")){
            ada = "00.00";
        }

        return ada;
    }
}
