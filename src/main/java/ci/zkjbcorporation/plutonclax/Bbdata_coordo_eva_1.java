/*
 * Keeps one summary row per Identifiant for the first evaluation in the SQLite file codo1.db. Each
 * row holds a name, a numeric total, the text fields moyen and obsev, and Sexe. Rows are added
 * with Insert_codo_1, then changed, removed or read back by Identifiant, and each field getter
 * runs its own query and returns the value from the last matching row. Ranking methods return open
 * cursors ordered by total or by name. The statistics methods count rows by Sexe and by obsev
 * equal to 'A', then turn those counts into percentage strings.
 */
package ci.zkjbcorporation.plutonclax;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.text.DecimalFormat;

public class Bbdata_coordo_eva_1 extends SQLiteOpenHelper {

    private static final String TABLE_NAME = "eva_1_codo";
    private static final String COL_1 = "ID";
    private static final String COL_2 = "nom_prenom";
    private static final String COL_3 = "total";
    private static final String COL_4 = "moyen";
    private static final String COL_5 = "obsev";
    private static final String COL_6 = "Identifiant";
    private static final String COL_7 = "Sexe";

    /**
     * Separate database file for this evaluation; a version bump runs onUpgrade, which drops the
     * table with all its rows.
     */
    private static String DATABASE_NAME = "codo1.db";
    private static int DATABASE_VERSION = 1;

    public Bbdata_coordo_eva_1(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * The column order ID, nom_prenom, total, moyen, obsev, Identifiant, Sexe fixes the cursor
     * indexes 1 to 4 read by the getters below. Identifiant carries no unique constraint.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        //table de l'eva 1
        db.execSQL(" CREATE TABLE "+TABLE_NAME+" ( ID INTEGER PRIMARY KEY AUTOINCREMENT,nom_prenom VARCHAR,total DOUBLE ,moyen VARCHAR,obsev VARCHAR,Identifiant INTEGER,Sexe VARCHAR)");

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME);
        onCreate(db);
    }

    //************************* inscription coordo de l'eva 1******************************

    public void Insert_codo_1(String a,double b, String c,  String d, int identifiant,String sexe) {

        // Arguments map in order to nom_prenom, total, moyen, obsev, Identifiant and Sexe. The
        // result of insert is not returned, so callers cannot tell whether the row was added, and
        // repeated calls for one identifiant add duplicate rows.
        SQLiteDatabase db= this.getWritableDatabase();
        ContentValues contentValues= new ContentValues();
        contentValues.put(COL_2,a);
        contentValues.put(COL_3,b);
        contentValues.put(COL_4,c);
        contentValues.put(COL_5,d);
        contentValues.put(COL_6,identifiant);
        contentValues.put(COL_7,sexe);
        db.insert(TABLE_NAME,null,contentValues);

    }


    public boolean note_1_exixt(int ident) {
        SQLiteDatabase db = this.getReadableDatabase();

        // Returns true when at least one row for ident has a non-null total.
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  total is not null and Identifiant = "+ident, null);

        int count = data.getCount();
        data.close();
        if(count == 0)
            return false;
        else
            return true;

    }




    public void modi_codo_1_xx(int id,double a,String b,String c) {

        SQLiteDatabase db = this.getWritableDatabase();
        // total is concatenated into the SQL text, while moyen and obsev are bound as ? arguments
        // in that order. Every row with this Identifiant is updated.
        db.execSQL("update "+TABLE_NAME+" set  total = " + a + ", moyen = ?, obsev = ? where Identifiant = "+id, new Object[]{b, c});

    }

    public void modi_nom_codo_1_x(int id , String aa,  String bb) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Changes only nom_prenom and Sexe, bound in that order, and leaves total, moyen and obsev
        // as they were.
        db.execSQL("update "+TABLE_NAME+" set  nom_prenom = ? , Sexe = ? where Identifiant = "+id, new Object[]{aa, bb});

    }
//    *****************************suppresion
    public void suppr_bdatacodo1_id(int id) {

        SQLiteDatabase db = this.getWritableDatabase();
        // Deletes every row with this Identifiant.
        db.execSQL(" delete from "+TABLE_NAME+"  where Identifiant = " +id);
    }
//    ********************* rang eva 1***********************
    public Cursor RangEva_1(){
        SQLiteDatabase Classpbdb = this.getReadableDatabase();
        // Lists the highest total first; the returned cursor stays open and the caller must close
        // it.
        Cursor exm = Classpbdb.rawQuery("select * from "+TABLE_NAME+" order by total DESC ", null);
        return exm;
    }

    public Cursor RangEva_1_alp(){
        SQLiteDatabase Classpbdb = this.getReadableDatabase();
        // Sorts by nom_prenom using SQLite's default binary collation, so uppercase initials sort
        // before lowercase ones.
        Cursor exm = Classpbdb.rawQuery("select * from "+TABLE_NAME+" order by nom_prenom", null);
        return exm;
    }

//    ******************* renvoie les donner ***************
    public String Nprenom_eva_1_Id(String a){
        String nom ="";
        SQLiteDatabase db = this.getReadableDatabase();
        // a is bound as text; the INTEGER affinity of Identifiant makes SQLite compare it
        // numerically, so "7" matches 7.
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  Identifiant = ? ", new String[]{String.valueOf(a)});
        // The loop walks every match and keeps the last one, so with duplicates the last row read
        // wins. With no match the loop does not run and "" is returned.
        data.moveToFirst();
        while (!data.isAfterLast()){
            nom = data.getString(1);
            data.moveToNext();
        }
        data.close();
        return(nom);
    }

    public double Total_eva_1_Id(String a){
        double total = 0;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  Identifiant = ? ", new String[]{String.valueOf(a)});
        data.moveToFirst();
        while (!data.isAfterLast()){
            // Column 2 is total; 0 is returned when no row matches.
            total  = data.getDouble(2);
            data.moveToNext();
        }
        data.close();
        return(total);
    }

    public String Moyen_eva_1_Id(String a){
        String moy ="";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  Identifiant = ? ", new String[]{String.valueOf(a)});
        data.moveToFirst();
        while (!data.isAfterLast()){
            // Column 3 is moyen; "" is returned when no row matches.
            moy = data.getString(3);
            data.moveToNext();
        }
        data.close();
        return(moy);
    }

    public String Obs_eva_1_Id(String a){
        String obs ="";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  Identifiant = ? ", new String[]{String.valueOf(a)});
        data.moveToFirst();
        while (!data.isAfterLast()){
            // Column 4 is obsev; "" is returned when no row matches.
            obs = data.getString(4);
            data.moveToNext();
        }
        data.close();
        return(obs);
    }

//    *********************** les stat
    //tous les presents

    public int Present_tot_eva_1(){
        SQLiteDatabase exm = this.getReadableDatabase();
        // Counts every row whatever its Sexe, so a row whose Sexe is neither 'M' nor 'F' is in
        // this total but in neither per-sex count.
        Cursor nb = exm.rawQuery("select * from "+TABLE_NAME, null);
        int count = nb.getCount();
        nb.close();
        return(count);
    }

//    les garcons prensents
    public int Present_gar_eva_1(){
        SQLiteDatabase exm = this.getReadableDatabase();
        // Exact, case-sensitive match on 'M'; 'm' is not counted.
        Cursor nb = exm.rawQuery("select * from "+TABLE_NAME+" where Sexe = 'M' ", null);
        int count = nb.getCount();
        nb.close();
        return(count);
    }

//    filles presentes
    public int Present_fil_eva_1(){
        SQLiteDatabase exm = this.getReadableDatabase();
        Cursor nb = exm.rawQuery("select * from "+TABLE_NAME+" where Sexe = 'F' ", null);
        int count = nb.getCount();
        nb.close();
        return(count);
    }

//    admis total

    public int Admis_tot_eva_1(){
        SQLiteDatabase exm = this.getReadableDatabase();
        // Counts rows whose obsev is exactly 'A'; any other value, including null, is left out.
        Cursor nb = exm.rawQuery("select * from "+TABLE_NAME+" where obsev = 'A' ", null);
        int count = nb.getCount();
        nb.close();
        return(count);
    }
//    admis garcon
    public int Admis_gar_eva_1(){
        SQLiteDatabase exm = this.getReadableDatabase();
        Cursor nb = exm.rawQuery("select * from "+TABLE_NAME+" where obsev = 'A' and Sexe = 'M' ", null);
        int count = nb.getCount();
        nb.close();
        return(count);
     }

//    admis filles
    public int Admis_fil_eva_1(){
        SQLiteDatabase exm = this.getReadableDatabase();
        Cursor nb = exm.rawQuery("select * from "+TABLE_NAME+" where obsev = 'A' and Sexe = 'F' ", null);
        int count = nb.getCount();
        nb.close();
        return(count);
    }

    public String Adm_pour_tot_eva_1(){
        String res = "";
        // Counts are held as double before dividing, so 12 rows with 9 admitted give 9/12*100 =
        // 75.0, formatted "75.00".
        double total = Present_tot_eva_1();
        double nbr = Admis_tot_eva_1();
        DecimalFormat format = new DecimalFormat("000.00");
        DecimalFormat format1 = new DecimalFormat("00.00");
        double moy = (nbr/total)*100;
        // Exactly 100 prints "100.00"; other values keep at least two integer digits, so 1 of 20
        // gives "05.00".
        if (moy == 100){
            res = format.format(moy);
        }
        else {
            res = format1.format(moy);
        }
        // No rows means 0/0 = NaN; a result formatted as NaN becomes "00.00".
        if (res.equals("NaN")){
            res = "00.00";
        }
        return res;
    }

//    % garcon admis
    public String Adm_pour_gar_eva_1(){
        String res = "";
        // The same steps restricted to rows with Sexe 'M', e.g. 3 admitted of 4 gives "75.00".
        double total = Present_gar_eva_1();
        double nbr = Admis_gar_eva_1();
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

    //    % filles admis
    public String Adm_pour_fil_eva_1(){
        String res = "";
        // The same steps restricted to rows with Sexe 'F'; with no such rows the NaN case yields
        // "00.00".
        double total = Present_fil_eva_1();
        double nbr = Admis_fil_eva_1();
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
