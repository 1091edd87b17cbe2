/*
 * Stores one row of four decimal marks per Identifiant in its own SQLite file, note_extra_4.db,
 * and computes pass counts and pass percentages over them. Callers pass marks as text, and blank
 * fields become 0 before parsing. Rows are then read back, updated or deleted by Identifiant, or
 * listed ranked by eps. The count methods each run a fresh query and close their cursor, while the
 * methods returning a Cursor leave it open for the caller. Adpour_eps and Adpour_edhc divide a
 * threshold count by totalnote to build a percentage string.
 */
package ci.zkjbcorporation.plutonclax;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.text.DecimalFormat;

public class Base_extra_4  extends SQLiteOpenHelper {

    private static final String TABLE_NAME = "eva_4";
    private static final String COL_1 = "ID";
    private static final String COL_2 = "eps";
    private static final String COL_3 = "edhc";
    private static final String COL_4 = "matx1";
    private static final String COL_5 = "matx2";
    private static final String COL_6 = "Identifiant";

    /**
     * File name and schema version passed to SQLiteOpenHelper; raising the version runs onUpgrade,
     * which drops and recreates the table and discards every stored mark.
     */
    private static String DATABASE_NAME = "note_extra_4.db";
    private static int DATABASE_VERSION = 1;

    public Base_extra_4(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Columns are created in the order ID, eps, edhc, matx1, matx2, Identifiant, so a select *
     * cursor exposes them at indexes 0 to 5. Identifiant has no unique constraint, so several rows
     * may share one value.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        //table eva_4
        db.execSQL(" CREATE TABLE "+TABLE_NAME+" ( ID INTEGER PRIMARY KEY AUTOINCREMENT,eps DOUBLE,edhc DOUBLE,matx1 DOUBLE,matx2 DOUBLE,Identifiant INTEGER )");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Drops the table without migrating, so every row is lost on a version change.
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME);
        onCreate(db);
    }


    //************************* inscriptions de extra  *****************************
    public boolean Insert_note_4(String e,String f,String g,String h,int identifiant) {

        // Blank text would make Double.parseDouble throw NumberFormatException, so each empty
        // field becomes "0". A null argument still throws NullPointerException at equals, and
        // non-numeric text still throws when parsed.
        if (e.equals("")){
            e = "0";
        }
        if (f.equals("")){
            f = "0";
        }
        if (g.equals("")){
            g = "0";
        }
        if (h.equals("")){
            h = "0";
        }
        // e, f, g and h map in order to eps, edhc, matx1 and matx2; for example "12.5" is stored
        // as 12.5.
        double eps = Double.parseDouble(e);
        double edhc = Double.parseDouble(f);
        double matx1 = Double.parseDouble(g);
        double matx2 = Double.parseDouble(h);

        SQLiteDatabase db= this.getWritableDatabase();
        ContentValues contentValues= new ContentValues();
        contentValues.put(COL_2,eps);
        contentValues.put(COL_3,edhc);
        contentValues.put(COL_4,matx1);
        contentValues.put(COL_5,matx2);
        contentValues.put(COL_6,identifiant);
        // SQLiteDatabase.insert returns the new row id, or -1 on failure, which becomes false.
        // Nothing checks for an existing row, so calling this twice for one identifiant adds two
        // rows.
        long insertion = db.insert(TABLE_NAME,null,contentValues);
        if (insertion == -1) {
            return false;
        }
        else
            return true;

    }
    //********************************* fin inscription ******************************

    // **************************** select extra 4  ************************************
    public Cursor Notes_extra_4_id(String a) {
        SQLiteDatabase db = this.getReadableDatabase();

        // The cursor comes back open and positioned before the first row; the caller must close
        // it.
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where Identifiant = ?", new String[]{String.valueOf(a)});
        return data;

    }

    /**
     * Returns how many rows carry Identifiant a: 0 means none, and 2 or more means repeated
     * inserts for the same value.
     */
    public int exist_extra4(String a) {
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where Identifiant = ?", new String[]{String.valueOf(a)});
        int exist = data.getCount();
        data.close();
        return exist;

    }

    // **************************** fin select extra 4 ************************************

    // *********************************modification extra 4 ********************************

    public void modi_extra_4_xx(String a,String b, String c, String d, int id) {
        // Uses the same blank-to-zero rule as Insert_note_4, so an empty field overwrites the
        // stored mark with 0 rather than leaving it unchanged.
        if (a.equals("")){
            a = "0";
        }
        if (b.equals("")){
            b = "0";
        }
        if (c.equals("")){
            c = "0";
        }
        if (d.equals("")){
            d = "0";
        }
        double eps = Double.parseDouble(a);
        double edhc = Double.parseDouble(b);
        double matx1 = Double.parseDouble(c);
        double matx2 = Double.parseDouble(d);

        SQLiteDatabase db = this.getWritableDatabase();
        // The doubles are concatenated into the SQL text, so 12.5 becomes "eps = 12.5". Every row
        // with this Identifiant is updated, and nothing changes if no row matches.
        db.execSQL("update "+TABLE_NAME+" set  eps = " + eps +", edhc = "+ edhc +", matx1 = "+ matx1 +", matx2 = "+ matx2 +"  where Identifiant = "+id);

    }

    // ********************************* suppresion ************************************
    public void suppr_extra4_id(int id) {

        SQLiteDatabase db = this.getWritableDatabase();
        // Removes every row with this Identifiant; an id with no rows deletes nothing.
        db.execSQL(" delete from "+TABLE_NAME+"  where Identifiant = " +id);
    }

    // ************************************* class **********************************

    //rang par eps
    public Cursor RangExtra4(){
        SQLiteDatabase Classpbdb = this.getReadableDatabase();
        // Lists the highest eps first; the caller owns the cursor and must close it.
        Cursor exm = Classpbdb.rawQuery("select * from "+TABLE_NAME+" order by eps DESC ", null);
        return exm;
    }

    //stat total note
    public int totalnote(){
        // Counts all rows by reusing the ranked query, then closes the cursor.
        Cursor bleu = RangExtra4();
        int count = bleu.getCount();
        bleu.close();
        return(count);
    }
//    **************************** class eps et edhc
    //nbrde eps
    public int nbAd_eps(){
        SQLiteDatabase exm = this.getReadableDatabase();
        // Counts rows whose eps is at least 10; equality counts, so 10.0 passes and 9.99 does not.
        Cursor nb = exm.rawQuery("select * from "+TABLE_NAME+" where  eps >= 10 ", null);
        int count = nb.getCount();
        nb.close();
        return(count);
    }


    //nbrde edhc
    public int nbAd_edhc(){
        SQLiteDatabase exm = this.getReadableDatabase();
        // The threshold for edhc is 5, not 10.
        Cursor nb = exm.rawQuery("select * from "+TABLE_NAME+" where  edhc >= 5 ", null);
        int count = nb.getCount();
        nb.close();
        return(count);
    }

    //nbrde matx1
    public int nbAd_matx1(){
        SQLiteDatabase exm = this.getReadableDatabase();
        // matx1 also uses the threshold 5.
        Cursor nb = exm.rawQuery("select * from "+TABLE_NAME+" where  matx1 >= 5 ", null);
        int count = nb.getCount();
        nb.close();
        return(count);
    }

    //nbrde matx2
    public int nbAd_matx2(){
        SQLiteDatabase exm = this.getReadableDatabase();
        // matx2 uses the threshold 10.
        Cursor nb = exm.rawQuery("select * from "+TABLE_NAME+" where  matx2 >= 10 ", null);
        int count = nb.getCount();
        nb.close();
        return(count);
    }

    // admis puor eSP et edhc
    public String Adpour_eps(){
        String res = "";
        // Both counts are held as double so the division is not integer division. With 8 rows and
        // 3 passing, 3/8*100 = 37.5, which is formatted "37.50".
        double total = totalnote();
        double nbr = nbAd_eps();
        DecimalFormat format = new DecimalFormat("000.00");
        DecimalFormat format1 = new DecimalFormat("00.00");
        double moy = (nbr/total)*100;
        // Exactly 100, when every row passes, uses the three-digit pattern and gives "100.00".
        // Other values keep at least two integer digits, so 5.0 becomes "05.00" and 33.333 rounds
        // to "33.33".
        if (moy == 100){
            res = format.format(moy);
        }
        else {
            res = format1.format(moy);
        }
        // An empty table gives 0/0 = NaN; a result formatted as NaN is replaced by "00.00".
        if (res.equals("NaN")){
            res = "00.00";
        }
        return res;
    }



    public String Adpour_edhc(){
        String res = "";
        // Same computation as Adpour_eps but over the edhc count; for example 4 passing out of 5
        // rows gives "80.00".
        double total = totalnote();
        double nbr = nbAd_edhc();
        DecimalFormat format = new DecimalFormat("000.00");
        DecimalFormat format1 = new DecimalFormat("00.00");
        double moy = (nbr/total)*100;
        if (moy == 100){
            res = format.format(moy);
        }
        else {
            res = format1.format(moy);
        }
        if (res.equals("NaN")){
            res = "00.00";
        }
        return res;
    }

}
