/*
 * Keeps one summary row per Identifiant for the second evaluation in its own SQLite file,
 * codo2.db, with name, numeric total, text fields moyen and obsev, and Sexe. Insert_codo_2 adds
 * rows, and the modi and suppr methods change or remove every row sharing an Identifiant. The
 * per-field getters each query by Identifiant and keep the last match. Ranking methods hand back
 * open cursors sorted by total or by name. The statistics methods count rows by Sexe and by obsev
 * 'A' and format their ratio as a percentage string.
 */
package ci.zkjbcorporation.plutonclax;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.text.DecimalFormat;

public class Bbdata_coordo_eva_2 extends SQLiteOpenHelper {

    private static final String TABLE_NAME = "eva_2_codo";
    private static final String COL_1 = "ID";
    private static final String COL_2 = "nom_prenom";
    private static final String COL_3 = "total";
    private static final String COL_4 = "moyen";
    private static final String COL_5 = "obsev";
    private static final String COL_6 = "Identifiant";
    private static final String COL_7 = "Sexe";

    /**
     * Database file and schema version; onUpgrade drops and recreates the table, so stored results
     * do not survive a version increase.
     */
    private static String DATABASE_NAME = "codo2.db";
    private static int DATABASE_VERSION = 1;

    public Bbdata_coordo_eva_2(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Creates columns in the order ID, nom_prenom, total, moyen, obsev, Identifiant, Sexe; the
     * getters depend on this order through indexes 1 to 4.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        //table de l'eva 2
        db.execSQL(" CREATE TABLE "+TABLE_NAME+" ( ID INTEGER PRIMARY KEY AUTOINCREMENT,nom_prenom VARCHAR,total DOUBLE ,moyen VARCHAR,obsev VARCHAR,Identifiant INTEGER,Sexe VARCHAR)");

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME);
        onCreate(db);
    }

    //************************* inscription coordo de l'eva 2******************************

    public void Insert_codo_2(String a,double b, String c,  String d, int identifiant,String sexe) {

        // Arguments land in nom_prenom, total, moyen, obsev, Identifiant and Sexe in that order.
        // The insert result is dropped, and nothing prevents a second row for the same
        // identifiant.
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


    public boolean note_2_exixt(int ident) {
        SQLiteDatabase db = this.getReadableDatabase();

        // Counts rows for ident whose total is not null; any such row makes the method return
        // true.
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  total is not null and Identifiant = "+ident, null);
        int count = data.getCount();
        data.close();

        if(count == 0)
            return false;
        else
            return true;

    }




    public void modi_codo_2_xx(int id,double a,String b,String c) {

        SQLiteDatabase db = this.getWritableDatabase();
        // The total value is written into the SQL text, and moyen and obsev are bound in order to
        // the two ? markers. All rows with this Identifiant change together.
        db.execSQL("update "+TABLE_NAME+" set  total = " + a + ", moyen = ?, obsev = ? where Identifiant = "+id, new Object[]{b, c});

    }

    public void modi_nom_codo_2_x(int id , String aa,  String bb) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Updates only the name and Sexe, bound in that order, without touching the marks.
        db.execSQL("update "+TABLE_NAME+" set  nom_prenom = ? , Sexe = ? where Identifiant = "+id, new Object[]{aa, bb});

    }
    //    *****************************suppresion
    public void suppr_bdatacodo2_id(int id) {

        SQLiteDatabase db = this.getWritableDatabase();
        // Removes all rows for this Identifiant; nothing happens if none exist.
        db.execSQL(" delete from "+TABLE_NAME+"  where Identifiant = " +id);
    }
    //    ********************* rang eva 2***********************
    public Cursor RangEva_2(){
        SQLiteDatabase Classpbdb = this.getReadableDatabase();
        // Highest total comes first; the caller must close the open cursor.
        Cursor exm = Classpbdb.rawQuery("select * from "+TABLE_NAME+" order by total DESC ", null);
        return exm;
    }

    public Cursor RangEva_2_alp(){
        SQLiteDatabase Classpbdb = this.getReadableDatabase();
        // Alphabetical order by nom_prenom under SQLite's binary collation, where case matters.
        Cursor exm = Classpbdb.rawQuery("select * from "+TABLE_NAME+" order by nom_prenom", null);
        return exm;
    }

    //    ******************* renvoie les donner ***************
    public String Nprenom_eva_2_Id(String a){
        String nom ="";
        SQLiteDatabase db = this.getReadableDatabase();
        // Text argument matched against the INTEGER column through numeric affinity.
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  Identifiant = ? ", new String[]{String.valueOf(a)});
        // Every matching row is visited and the last one's name is kept; an empty result leaves
        // "".
        data.moveToFirst();
        while (!data.isAfterLast()){
            nom = data.getString(1);
            data.moveToNext();
        }
        data.close();
        return(nom);
    }

    public double Total_eva_2_Id(String a){
        double total = 0;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  Identifiant = ? ", new String[]{String.valueOf(a)});
        data.moveToFirst();
        while (!data.isAfterLast()){
            // Reads column 2, total; stays 0 when nothing matches.
            total  = data.getDouble(2);
            data.moveToNext();
        }
        data.close();
        return(total);
    }

    public String Moyen_eva_2_Id(String a){
        String moy ="";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  Identifiant = ? ", new String[]{String.valueOf(a)});
        data.moveToFirst();
        while (!data.isAfterLast()){
            // Reads column 3, moyen; stays "" when nothing matches.
            moy = data.getString(3);
            data.moveToNext();
        }
        data.close();
        return(moy);
    }

    public String Obs_eva_2_Id(String a){
        String obs ="";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  Identifiant = ? ", new String[]{String.valueOf(a)});
        data.moveToFirst();
        while (!data.isAfterLast()){
            // Reads column 4, obsev; stays "" when nothing matches.
            obs = data.getString(4);
            data.moveToNext();
        }
        data.close();
        return(obs);
    }

    //    *********************** les stat
    //tous les presents

    public int Present_tot_eva_2(){
        SQLiteDatabase exm = this.getReadableDatabase();
        // All rows count here, including any whose Sexe is neither 'M' nor 'F'.
        Cursor nb = exm.rawQuery("select * from "+TABLE_NAME, null);
        int n = nb.getCount();
        nb.close();
        return(n);
    }

    //    les garcons prensents
    public int Present_gar_eva_2(){
        SQLiteDatabase exm = this.getReadableDatabase();
        Cursor nb = exm.rawQuery("select * from "+TABLE_NAME+" where Sexe = 'M' ", null);
        int n = nb.getCount();
        nb.close();
        return(n);
    }

    //    filles presentes
    public int Present_fil_eva_2(){
        SQLiteDatabase exm = this.getReadableDatabase();
        Cursor nb = exm.rawQuery("select * from "+TABLE_NAME+" where Sexe = 'F' ", null);
        int n = nb.getCount();
        nb.close();
        return(n);
    }

    //    admis total

    public int Admis_tot_eva_2(){
        SQLiteDatabase exm = this.getReadableDatabase();
        // Only obsev equal to 'A' counts as admitted; null or other text does not.
        Cursor nb = exm.rawQuery("select * from "+TABLE_NAME+" where obsev = 'A' ", null);
        int n = nb.getCount();
        nb.close();
        return(n);
    }
    //    admis garcon
    public int Admis_gar_eva_2(){
        SQLiteDatabase exm = this.getReadableDatabase();
        Cursor nb = exm.rawQuery("select * from "+TABLE_NAME+" where obsev = 'A' and Sexe = 'M' ", null);
        int n = nb.getCount();
        nb.close();
        return(n);
    }

    //    admis filles
    public int Admis_fil_eva_2(){
        SQLiteDatabase exm = this.getReadableDatabase();
        Cursor nb = exm.rawQuery("select * from "+TABLE_NAME+" where obsev = 'A' and Sexe = 'F' ", null);
        int n = nb.getCount();
        nb.close();
        return(n);
    }

    public String Adm_pour_tot_eva_2(){
        String res = "";
        // Both counts become doubles so 5 admitted of 8 present gives 62.5, shown as "62.50".
        double total = Present_tot_eva_2();
        double nbr = Admis_tot_eva_2();
        DecimalFormat format = new DecimalFormat("000.00");
        DecimalFormat format1 = new DecimalFormat("00.00");
        double moy = (nbr/total)*100;
        // The value 100 takes the three-digit pattern and prints "100.00"; smaller values are
        // padded, e.g. 7.5 becomes "07.50".
        if (moy == 100){
            res = format.format(moy);
        }
        else {
            res = format1.format(moy);
        }
        // Zero rows give 0/0 = NaN, and a NaN result is mapped to "00.00".
        if (res.equals("NaN")){
            res = "00.00";
        }
        return res;
    }

    //    % garcon admis
    public String Adm_pour_gar_eva_2(){
        String res = "";
        // Same percentage over rows with Sexe 'M' only.
        double total = Present_gar_eva_2();
        double nbr = Admis_gar_eva_2();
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
    public String Adm_pour_fil_eva_2(){
        String res = "";
        // Same percentage over rows with Sexe 'F' only; no such rows yields "00.00".
        double total = Present_fil_eva_2();
        double nbr = Admis_fil_eva_2();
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
