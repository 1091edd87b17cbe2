/*
 * Holds one average per person in a single SQLite table inside its own database file. It offers
 * insert, update, delete, a ranking cursor, per-person lookups and admission statistics. Rows are
 * addressed by the Identifiant column, which the schema does not make unique, so updates and
 * deletes apply to every matching row and lookups return the last match. The statistics methods
 * turn pairs of counts into formatted percentages.
 */
package ci.zkjbcorporation.plutonclax;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.text.DecimalFormat;

public class Bbdata_mga extends SQLiteOpenHelper{

    private static String DATABASE_NAME = "note_mga.db"; // la base de donnee la table
    /**
     * A higher number makes onUpgrade drop the table with all its rows.
     */
    private static int DATABASE_VERSION =1;
    private static final String TABLE_NAME ="mga"; // la table dans la base de donnee
    private static final String COL_1 ="ID";
    private static final String COL_2 ="monpren";
    private static final String COL_3 ="moy_mga";
    private static final String COL_4 ="Identifiant";
    private static final String COL_5 ="obsev";
    private static final String COL_6 ="Sexe";

    public Bbdata_mga(Context context )
    {
        super(context, DATABASE_NAME,null,DATABASE_VERSION);
    }
    @Override
    public void onCreate(SQLiteDatabase db)
    {
        // Fixes the read positions: ID 0, monpren 1, moy_mga 2, Identifiant 3, obsev 4, Sexe 5.
        db.execSQL(" CREATE TABLE "+ TABLE_NAME + " ( "+COL_1+" INTEGER PRIMARY KEY AUTOINCREMENT,"+COL_2+" VARCHAR,"+COL_3+" DOUBLE ,"+COL_4+" INTEGER ,"+COL_5+" VARCHAR ,"+COL_6+" VARCHAR)");


    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int i, int i1)
    {
        // Nothing is migrated; the rebuilt table starts empty.
        db.execSQL("DROP TABLE IF EXISTS "+ TABLE_NAME);
        onCreate(db);

    }

    /**
     * Returns true unless insert reports failure with -1. No check is made for an Identifiant
     * already stored, so duplicates are accepted.
     */
    public boolean Insert_mga(String monprenom ,double moym, int idenfiant,String obeservation,String sex )
    {
        boolean bb= false;

        SQLiteDatabase dba = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(COL_2,monprenom);
        cv.put(COL_3,moym);
        cv.put(COL_4,idenfiant);
        cv.put(COL_5,obeservation);
        cv.put(COL_6,sex);

        long result =dba.insert(TABLE_NAME,null,cv);
        if (result !=  -1)
        {
            bb =true;
        }
        else
        {
            bb = false;
        }

        return  bb ;

    }


    /**
     * The average is bound as text, and the DOUBLE column's real affinity stores "14.5" as 14.5.
     * The observation is also bound, and every row with the identifier is updated.
     */
    public void modi_mga(double note ,int id,String moy)

    {
        SQLiteDatabase dp = this.getWritableDatabase();
        dp.execSQL("update "+ TABLE_NAME + " set "+COL_3+" = ?, "+COL_5+" = ? where "+COL_4+" = "+id, new Object[]{String.valueOf(note), moy});


    }
    /**
     * Sets name and sex on all rows carrying this Identifiant.
     */
    public void modi_nom_codo_mga_x(int identifiant ,String nomprenom,String se )

    {
        SQLiteDatabase dp = this.getWritableDatabase();
        dp.execSQL("update "+ TABLE_NAME + " set "+COL_2+" = ? , "+COL_6+" = ? where "+COL_4+" = "+identifiant, new Object[]{nomprenom, se});


    }




    /**
     * Open cursor ranked from highest average down, with null averages last; the caller must close
     * it.
     */
    public Cursor RangMga(){

        SQLiteDatabase mydata = this.getReadableDatabase();
        Cursor classemnt =mydata.rawQuery("select * from "+TABLE_NAME+" order by "+COL_3+" DESC ",null);
        return  classemnt;
    }

    /**
     * Returns the number of matching rows rather than a flag, and counts a row even when its
     * average is null. A duplicated Identifiant therefore gives 2 or more.
     */
    public int exist_mga(String id)

    {
        SQLiteDatabase db = getReadableDatabase();
        String query = "select * from "+TABLE_NAME+" where Identifiant = ?";
        Cursor c = db.rawQuery(query,new String[]{String.valueOf(id)});
        int a = c.getCount();
        c.close();
        return a;
    }

    public  void suppr_mga_id(int identifiant)

    {
        SQLiteDatabase dp = this.getWritableDatabase();
        // Deletes every row with this Identifiant.
        dp.execSQL(" delete from "+TABLE_NAME +" " + " where "+COL_4+" = "+identifiant);

    }

    /**
     * Unlike exist_mga, this requires a non-null average.
     */
    public boolean mga_exixt(int identifiant)
    {
        SQLiteDatabase bd= getReadableDatabase();
        Cursor cursor= bd.rawQuery("select * from "+ TABLE_NAME + " where  "+COL_3+" is not null and "+COL_4+" = "+identifiant ,null);

        boolean found = cursor.getCount()!=0;
        cursor.close();
        return found;


    }


    /**
     * Keeps the last matching average and formats it with two integer digits and two decimals in
     * the default locale. For example, 9.5 gives "09.50", and no match gives 0 and "00.00".
     */
    public String Moyen_mga_Id (String identifiant)
    {
        SQLiteDatabase sb = this.getReadableDatabase();
        Cursor cr = sb.rawQuery("select * from "+ TABLE_NAME + " where  "+COL_4+" = ? ", new String[]{String.valueOf(identifiant)});
        double st = 0;
        cr.moveToFirst();
        while (!cr.isAfterLast())
        {
            st = cr.getDouble(2);
            cr.moveToNext();
        }
        cr.close();

        DecimalFormat d = new DecimalFormat("00.00");

        String mng = d.format(st);

        return mng ;
    }

    /**
     * Reads index 4, the observation; "" when no row matches.
     */
    public String Obs_mga_Id (String identifiant)
    {
        SQLiteDatabase sb = this.getReadableDatabase();
        Cursor cr = sb.rawQuery("select * from "+ TABLE_NAME + " where  "+COL_4+" = ? ", new String[]{String.valueOf(identifiant)});
        String st = "";
        cr.moveToFirst();
        while (!cr.isAfterLast())
        {
            st = cr.getString(4);
            cr.moveToNext();
        }
        cr.close();
        return st ;
    }

    //bilan partie

    public int Present_tot_mga(){

        SQLiteDatabase sb = this.getReadableDatabase();
        Cursor cursor =sb.rawQuery("Select * from "+TABLE_NAME ,null);

        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    public int Present_gar_mga()
    {

        SQLiteDatabase sb = this.getReadableDatabase();
        // Exact 'M' only; other Sexe values fall outside both sex-specific counts.
        Cursor cursor =sb.rawQuery("Select * from "+TABLE_NAME +" where "+COL_6+" = 'M' " ,null);

        int count = cursor.getCount();
        cursor.close();
        return count;
    }
    public int Present_fil_mga()
    {

        SQLiteDatabase sb = this.getReadableDatabase();
        Cursor cursor =sb.rawQuery("Select * from "+TABLE_NAME +" where "+COL_6+" = 'F' " ,null);

        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    public int Admis_tot_mga(){

        SQLiteDatabase sb = this.getReadableDatabase();
        // An observation of exactly 'A' is what counts as admitted.
        Cursor cursor =sb.rawQuery("Select * from "+TABLE_NAME +" where "+COL_5+" = 'A' " ,null);

        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    public int Admis_gar_mga(){

        SQLiteDatabase sb = this.getReadableDatabase();
        Cursor cursor =sb.rawQuery("Select * from "+TABLE_NAME +" where "+COL_5+" = 'A' and "+COL_6+" = 'M' " ,null);

        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    public int Admis_fil_mga(){

        SQLiteDatabase sb = this.getReadableDatabase();
        Cursor cursor =sb.rawQuery("Select * from "+TABLE_NAME +" where "+COL_5+" = 'A' and "+COL_6+" = 'F' " ,null);

        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    /**
     * Percentage admitted over all rows: 4 of 5 gives 80.0 and "80.00", and 2 of 3 gives 66.666...
     * and "66.67".
     */
    public  String Adm_pour_tot_mga(){

        double p_gar =  Present_tot_mga();
        double a_gar = Admis_tot_mga();
        DecimalFormat df_a = new DecimalFormat("000.00");
        DecimalFormat df_b = new DecimalFormat("00.00");

        double n_a = (a_gar/p_gar)*100 ;

        String res ="" ;

        // Exactly 100 goes through the three-digit pattern, giving "100.00".
        if (n_a == 100)
        {
            res = df_a.format(n_a);
        }

        else

        {
            res = df_b.format(n_a);
        }

        // An empty table gives 0/0, which is NaN; a formatted "NaN" is turned into "00.00".
        if (res.equals("NaN"))
        {
            res = "00.00" ;
        }


        return res ;
    }

    /**
     * Restricted to rows with Sexe 'M'.
     */
    public  String Adm_pour_gar_mga(){

        double p_gar =  Present_gar_mga();
        double a_gar = Admis_gar_mga();
        DecimalFormat df_a = new DecimalFormat("000.00");
        DecimalFormat df_b = new DecimalFormat("00.00");

        double n_a = (a_gar/p_gar)*100 ;



        String res ="" ;

        if (n_a == 100)
        {
            res = df_a.format(n_a);
        }

        else

        {
            res = df_b.format(n_a);
        }

        if (res.equals("NaN"))
        {
            res = "00.00" ;
        }


        return res ;
    }

    /**
     * Restricted to rows with Sexe 'F'; with none present the NaN check supplies "00.00".
     */
    public  String Adm_pour_fil_mga(){

        double p_gar =  Present_fil_mga();
        double a_gar = Admis_fil_mga();
        DecimalFormat df_a = new DecimalFormat("000.00");
        DecimalFormat df_b = new DecimalFormat("00.00");

        double n_a = (a_gar/p_gar)*100 ;



        String res ="" ;

        if (n_a == 100)
        {
            res = df_a.format(n_a);
        }

        else

        {
            res = df_b.format(n_a);
        }

        if (res.equals("NaN"))
        {
            res = "00.00" ;
        }


        return res ;
    }
}
