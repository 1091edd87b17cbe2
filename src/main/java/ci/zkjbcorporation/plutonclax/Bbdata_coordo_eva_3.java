/*
 * Keeps one evaluation result per person in a single SQLite table inside its own database file. It
 * also builds ranking cursors, per-person lookups, head counts and admission percentages from that
 * table. Every method opens the database through the SQLiteOpenHelper accessors, so onCreate
 * builds the table on first use. Rows are found by the Identifiant column, not the autoincrement
 * ID, and the schema does not make Identifiant unique: updates and deletes touch every matching
 * row, while lookups return the last one read. The percentage methods call the count methods, and
 * each count runs its own query.
 */
package ci.zkjbcorporation.plutonclax;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.text.DecimalFormat;

public class Bbdata_coordo_eva_3 extends SQLiteOpenHelper {



    private static String DATABASE_NAME = "codo3.db"; // la base de donnee la table
    /**
     * Raising this number makes onUpgrade run, which throws away every stored row.
     */
    private static int DATABASE_VERSION =1;
    private static final String TABLE_NAME ="eva_3_codo"; // la table dans la base de donnee
    private static final String COL_1 ="ID";
    private static final String COL_2 ="nom_prenom";
    private static final String COL_3 ="total";
    private static final String COL_4 ="moyen";
    private static final String COL_5 ="obsev";
    private static final String COL_6 ="Identifiant";
    private static final String COL_7 ="Sexe";

    public Bbdata_coordo_eva_3(Context context )
    {
        super(context, DATABASE_NAME,null,DATABASE_VERSION);
    }
    @Override
    public void onCreate(SQLiteDatabase db)
    {
        // This column order sets the indexes read later: ID 0, nom_prenom 1, total 2, moyen 3,
        // obsev 4, Identifiant 5, Sexe 6.
        db.execSQL(" CREATE TABLE "+ TABLE_NAME + " ( "+COL_1+" INTEGER PRIMARY KEY AUTOINCREMENT,"+COL_2+" VARCHAR,"+COL_3+" DOUBLE ,"+COL_4+" VARCHAR,"+COL_5+" VARCHAR,"+COL_6+" INTEGER,"+COL_7+" VARCHAR)");


    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int i, int i1)
    {
        // Existing rows are not carried over; the table is rebuilt empty.
        db.execSQL("DROP TABLE IF EXISTS "+ TABLE_NAME);
        onCreate(db);

    }


    /**
     * Adds a row without checking for an existing Identifiant. The insert result, -1 on failure,
     * is discarded, so a failed insert goes unreported.
     */
    public void Insert_codo_3(String Nom_Prenom ,double total,String moyen ,String app , int Identifiant,String sexe )
    {
        SQLiteDatabase dba = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(COL_2,Nom_Prenom);
        cv.put(COL_3,total);
        cv.put(COL_4,moyen);
        cv.put(COL_5,app);
        cv.put(COL_6,Identifiant);
        cv.put(COL_7,sexe);

        dba.insert(TABLE_NAME,null,cv);


    }
    /**
     * True when some row with this Identifiant has a non-null total. Rows written by Insert_codo_3
     * always qualify, because a primitive double is never stored as null.
     */
    public boolean note_3_exixt(int identifiant)
    {
        SQLiteDatabase bd= getReadableDatabase();
        Cursor cursor= bd.rawQuery("select * from "+ TABLE_NAME + " where  "+COL_3+" is not null and "+COL_6+" = "+identifiant ,null);

        boolean existe = cursor.getCount()!=0;
        cursor.close();
        return existe;


    }
    /**
     * The total goes into the SQL text in Java's double-to-string form, so 12.5 becomes "12.5",
     * while the average and observation strings are bound. Every row with the Identifiant changes,
     * and nothing is created when none matches.
     */
    public void modi_codo_3_xx(int identifiant ,double note ,String moy,String app)

    {
        SQLiteDatabase dp = this.getWritableDatabase();
        dp.execSQL("update "+ TABLE_NAME + " set "+COL_3+" = "+ note +", "+COL_4+" = ?, "+COL_5+" = ? where "+COL_6+" = "+identifiant, new Object[]{moy, app});


    }
    public void modi_nom_codo_3_x(int identifiant ,String nomprenom,String se )

    {
        SQLiteDatabase dp = this.getWritableDatabase();
        dp.execSQL("update "+ TABLE_NAME + " set "+COL_2+" = ? , "+COL_7+" = ? where "+COL_6+" = "+identifiant, new Object[]{nomprenom, se});


    }


    /**
     * Removes every row with this Identifiant; having no match is not an error.
     */
    public  void suppr_bdatacodo3_id(int identifiant)

    {
        SQLiteDatabase dp = this.getWritableDatabase();
        dp.execSQL(" delete from "+TABLE_NAME +" " + " where "+COL_6+" = "+identifiant);

    }

    /**
     * Returns an open cursor with the highest total first and null totals last; the caller must
     * close it.
     */
    public Cursor RangEva_3(){

        SQLiteDatabase mydata = this.getReadableDatabase();
        Cursor somme =mydata.rawQuery("select * from "+TABLE_NAME+" order by "+COL_3+" DESC ",null);
        return  somme;
    }

    /**
     * SQLite's default binary collation makes case matter, so "Zoe" sorts before "adam".
     */
    public Cursor RangEva_3_alp(){

        SQLiteDatabase mydata = this.getReadableDatabase();
        Cursor somme =mydata.rawQuery("select * from "+TABLE_NAME+" order by nom_prenom",null);
        return  somme;
    }

    /**
     * SQLite applies the column's integer affinity to the bound text, so "7" matches a stored 7.
     */
    public String Nprenom_eva_3_Id (String identifiant) {
        SQLiteDatabase sb = this.getReadableDatabase();
        Cursor cr = sb.rawQuery("select * from " + TABLE_NAME + " where  " + COL_6 + " = ? ", new String[]{String.valueOf(identifiant)});
        String nom = "";
        // An empty cursor already reports isAfterLast, so the empty default is returned; with
        // several matches the last row's value wins.
        cr.moveToFirst();
        while (!cr.isAfterLast())
        {
            nom = cr.getString(1);
            cr.moveToNext();
        }
        cr.close();
        return nom;
    }

    /**
     * Reads index 2, the total, and returns 0 when no row matches.
     */
    public double Total_eva_3_Id (String identifiant)
    {
        SQLiteDatabase sb = this.getReadableDatabase();
        Cursor cr = sb.rawQuery("select * from "+ TABLE_NAME + " where  "+COL_6+" = ? ", new String[]{String.valueOf(identifiant)});
        double st = 0;
        cr.moveToFirst();
        while (!cr.isAfterLast())
        {
            st = cr.getDouble(2);
            cr.moveToNext();
        }
        cr.close();
        return st ;
    }

    public String Moyen_eva_3_Id (String identifiant)
    {
        SQLiteDatabase sb = this.getReadableDatabase();
        Cursor cr = sb.rawQuery("select * from "+ TABLE_NAME + " where  "+COL_6+" = ? ", new String[]{String.valueOf(identifiant)});
        String st = "";
        cr.moveToFirst();
        while (!cr.isAfterLast())
        {
            st = cr.getString(3);
            cr.moveToNext();
        }
        cr.close();
        return st ;
    }

    /**
     * Reads index 4, the observation; the admission counters below count the value "A".
     */
    public String Obs_eva_3_Id (String identifiant)
    {
        SQLiteDatabase sb = this.getReadableDatabase();
        Cursor cr = sb.rawQuery("select * from "+ TABLE_NAME + " where  "+COL_6+" = ? ", new String[]{String.valueOf(identifiant)});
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

    public int Present_tot_eva_3(){

        SQLiteDatabase sb = this.getReadableDatabase();
        Cursor cursor =sb.rawQuery("Select * from "+TABLE_NAME ,null);

        int n = cursor.getCount();
        cursor.close();
        return n;
    }

    public int Present_gar_eva_3()
    {

        SQLiteDatabase sb = this.getReadableDatabase();
        // Only an exact 'M' counts, so any other value falls outside both this count and the 'F'
        // count.
        Cursor cursor =sb.rawQuery("Select * from "+TABLE_NAME +" where "+COL_7+" = 'M' " ,null);

        int n = cursor.getCount();
        cursor.close();
        return n;
    }
    public int Present_fil_eva_3()
    {

        SQLiteDatabase sb = this.getReadableDatabase();
        Cursor cursor =sb.rawQuery("Select * from "+TABLE_NAME +" where "+COL_7+" = 'F' " ,null);

        int n = cursor.getCount();
        cursor.close();
        return n;
    }

    public int Admis_tot_eva_3(){

        SQLiteDatabase sb = this.getReadableDatabase();
        Cursor cursor =sb.rawQuery("Select * from "+TABLE_NAME +" where "+COL_5+" = 'A' " ,null);

        int n = cursor.getCount();
        cursor.close();
        return n;
    }

    public int Admis_gar_eva_3(){

        SQLiteDatabase sb = this.getReadableDatabase();
        Cursor cursor =sb.rawQuery("Select * from "+TABLE_NAME +" where "+COL_5+" = 'A' and "+COL_7+" = 'M' " ,null);

        int n = cursor.getCount();
        cursor.close();
        return n;
    }

    public int Admis_fil_eva_3(){

        SQLiteDatabase sb = this.getReadableDatabase();
        Cursor cursor =sb.rawQuery("Select * from "+TABLE_NAME +" where "+COL_5+" = 'A' and "+COL_7+" = 'F' " ,null);

        int n = cursor.getCount();
        cursor.close();
        return n;
    }

    /**
     * Gives a two-decimal percentage using the default locale's separator. For example, 3 admitted
     * of 4 rows gives 75.0 and "75.00", 1 of 3 gives "33.33", and 0 of 5 gives "00.00".
     */
    public  String Adm_pour_tot_eva_3(){

        double p_gar =  Present_tot_eva_3();
        double a_gar = Admis_tot_eva_3();
        DecimalFormat df_a = new DecimalFormat("000.00");
        DecimalFormat df_b = new DecimalFormat("00.00");

        double n_a = (a_gar/p_gar)*100 ;

        String res ="" ;

        // Exactly 100 takes the three-digit pattern and prints "100.00".
        if (n_a == 100)
        {
            res = df_a.format(n_a);
        }

        else

        {
            res = df_b.format(n_a);
        }

        // With no rows the division is 0/0, which is NaN; a formatted "NaN" is replaced by
        // "00.00".
        if (res.equals("NaN"))
        {
            res = "00.00" ;
        }


        return res ;
    }

    /**
     * Same arithmetic over rows with Sexe 'M': 2 admitted of 5 gives "40.00".
     */
    public  String Adm_pour_gar_eva_3(){

        double p_gar =  Present_gar_eva_3();
        double a_gar = Admis_gar_eva_3();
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
     * Same arithmetic over rows with Sexe 'F'; with none present it reaches the NaN check.
     */
    public  String Adm_pour_fil_eva_3(){

        double p_gar =  Present_fil_eva_3();
        double a_gar = Admis_fil_eva_3();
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
