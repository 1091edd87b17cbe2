/*
 * Keeps one teacher's profile in its own SQLite database, in a table of twenty text columns keyed
 * by an autoincrement ID. Rows are added by one of two insert methods and completed later by
 * updates keyed on an ID. Most reads are single-column getters that query the row whose ID is 1
 * and pick a column by its position in select *. Those positions follow the column order of the
 * CREATE TABLE statement, so reordering or adding columns there shifts what every positional
 * getter returns. Several getters and both class-setting writers share the classetenue column.
 */
package ci.zkjbcorporation.plutonclax;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

public class Data_maitre_pClax extends SQLiteOpenHelper {

    /**
     * Name of the database file opened by the constructor; it is a separate file from the pupil
     * database that DatabaseManager opens.
     */
    private static  String DATABASE_NAME = "maitrex.db";
    private static final String TABLE_NAME = "profil_maitre";
    private static final String COL_1 = "ID";
    private static final String COL_2 = "nom";
    private static final String COL_3 = "prenoms";
    private static final String COL_4 = "sexe";
    private static final String COL_5 = "matricule";
    private static final String COL_6 = "classetenue";
    private static final String COL_7 = "ecole";
    private static final String COL_8 = "iepp";
    private static final String COL_9 = "drenet";
    private static final String COL_10 = "identifiant";
    private static final String COL_11 = "imei";
    private static final String COL_12 = "numero";
    private static final String COL_13 = "anneescolaire";
    private static final String COL_14 = "datex";
    private static final String COL_15 = "merite";
    private static final String COL_16 = "infox3";
    private static final String COL_17 = "infox4";
    private static final String COL_18 = "infox5";
    private static final String COL_19 = "infox6";
    private static final String COL_20 = "infox7";

    /**
     * Raising this value makes onUpgrade run on the next open, which drops the profile table and
     * every row in it.
     */
    private static int DATABASE_VERSION = 1;

    public Data_maitre_pClax(Context context)
    {
        // No database is opened here; the file is created, and onCreate runs, on the first
        // getWritableDatabase or getReadableDatabase call.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

        // This column order fixes the cursor indexes the getters use: 0 ID, 1 nom, 2 prenoms, 5
        // classetenue, 9 identifiant, 11 numero, 15 infox3.
        sqLiteDatabase.execSQL(" CREATE TABLE " + TABLE_NAME + " ( "+COL_1+" INTEGER PRIMARY KEY AUTOINCREMENT,"+COL_2+" VARCHAR,"+COL_3+" VARCHAR,"+COL_4+" VARCHAR,"+COL_5+" VARCHAR,"+COL_6+" VARCHAR,"+COL_7+" VARCHAR,"+COL_8+" VARCHAR,"+COL_9+" VARCHAR,"+COL_10+" VARCHAR,"+COL_11+" VARCHAR,"+COL_12+" VARCHAR,"+COL_13+" VARCHAR,"+COL_14+" VARCHAR,"+COL_15+" VARCHAR,"+COL_16+" VARCHAR,"+COL_17+" VARCHAR,"+COL_18+" VARCHAR,"+COL_19+" VARCHAR,"+COL_20+" VARCHAR )");

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        // Upgrading discards all saved data instead of migrating it, then rebuilds an empty table.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(sqLiteDatabase);

    }


    /**
     * The imei argument goes into the identifiant column, and the date, merite, ecole, iepp and
     * drenet columns get empty strings. numero, imei and infox3 stay NULL, so contact_exixt finds
     * no number until mod_infox or enreg_maitre_recup sets one.
     */
    public void enreg_maitre(String nom, String prenom, String classe, String imei, String num, String code)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();


        contentValues.put(COL_2,nom);
        contentValues.put(COL_3,prenom);
        contentValues.put(COL_6,classe);
        contentValues.put(COL_10,imei);

        contentValues.put(COL_14, "");//date
        contentValues.put(COL_15, "");//merite
        contentValues.put(COL_13, "2019-2020");//annee_sco
        contentValues.put(COL_7, "");
        contentValues.put(COL_8, "");
        contentValues.put(COL_9, "");


        // The new row ID (or -1 on failure) returned by insert is not passed back; the getters
        // below look only at the row whose ID is 1.
        db.insert(TABLE_NAME, null, contentValues);
    }


    /**
     * Works like enreg_maitre but also stores num in imei, code in numero and idz in infox3, so a
     * profile stored this way already passes contact_exixt and gives Codev a value.
     */
    public void enreg_maitre_recup(String nom, String prenom, String classe, String imei, String num, String code, String idz)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();

        contentValues.put(COL_2,nom);
        contentValues.put(COL_3,prenom);
        contentValues.put(COL_6,classe);
        contentValues.put(COL_10,imei);
        contentValues.put(COL_11,num);
        contentValues.put(COL_12,code);
        contentValues.put(COL_14, "");//date
        contentValues.put(COL_15, "");//merite
        contentValues.put(COL_13, "2019-2020");//annee_sco
        contentValues.put(COL_7, "");
        contentValues.put(COL_8, "");
        contentValues.put(COL_9, "");
        contentValues.put(COL_16, idz);


        db.insert(TABLE_NAME, null, contentValues);
    }


    public void mod_infox(int id, String num_el, String carte)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();

        contentValues.put(COL_12, num_el);
        contentValues.put(COL_16, carte);

        // The int ID is concatenated into the WHERE clause; an ID with no row updates nothing and
        // raises no error.
        db.update(TABLE_NAME, contentValues, "ID = " + id, null);
    }


    /**
     * Overwrites classetenue, datex, merite, anneescolaire, ecole, iepp and drenet of row id in
     * one update; a null argument stores NULL in its column.
     */
    public void mod_infox_comp(int id, String drenet, String iepp, String ecole, String class_tenu, String dat, String anne_sco, String meritex)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();

        contentValues.put(COL_6,class_tenu);
        contentValues.put(COL_14, dat);//date
        contentValues.put(COL_15, meritex);//merite
        contentValues.put(COL_13, anne_sco);//annee_sco
        contentValues.put(COL_7, ecole);
        contentValues.put(COL_8, iepp);
        contentValues.put(COL_9, drenet);



        db.update(TABLE_NAME, contentValues, "ID = " + id, null);
    }



    /**
     * Returns an open cursor over every profile row, positioned before the first; the caller must
     * close it.
     */
    public Cursor pClax_infmaitre()
    {
        SQLiteDatabase db = this.getReadableDatabase();
        String query = "select * from " + TABLE_NAME;

        Cursor info_mai = db.rawQuery(query, null);

        return info_mai;
    }


    public  boolean info_exixt()
    {
        SQLiteDatabase db = this.getReadableDatabase();
        String query = "select * from " + TABLE_NAME;

        Cursor data = db.rawQuery(query, null);
        // getCount on a select * cursor gives the row count, so any row at all makes the result
        // true.
        int nbre = data.getCount();
        data.close();

        if (nbre != 0)
        {
            return true;
        }
        else
        {
            return false;
        }
    }


    public  boolean ident_exixt()
    {
        SQLiteDatabase db = this.getReadableDatabase();
        // Only NULL is excluded, so a row whose identifiant is an empty string still counts as
        // present.
        String query = "select * from " + TABLE_NAME + " where  " + COL_10 + " is not null" ;

        Cursor data = db.rawQuery(query, null);
        int nbre = data.getCount();
        data.close();

        if (nbre != 0)
        {
            return true;
        }
        else
        {
            return false;
        }
    }


    public  boolean contact_exixt()
    {
        SQLiteDatabase db = this.getReadableDatabase();
        // A row created by enreg_maitre fails this test until mod_infox writes a numero.
        String query = "select * from " + TABLE_NAME + " where  " + COL_12 + " is not null" ;

        Cursor data = db.rawQuery(query, null);
        int nbre = data.getCount();
        data.close();

        if (nbre != 0)
        {
            return true;
        }
        else
        {
            return false;
        }
    }



    /**
     * Reads classetenue (index 5) of row ID 1. It returns "" when that row does not exist and null
     * when the column is NULL.
     */
    public String classTenue()
    {
        SQLiteDatabase db = this.getReadableDatabase();
        String query = "select * from " + TABLE_NAME + " where  " + COL_1 + " = 1 " ;

        Cursor data = db.rawQuery(query, null);

        String class_tenu = "";

        data.moveToFirst();

        // ID is the primary key, so the loop runs at most once; on an empty cursor isAfterLast is
        // already true and the default "" is kept.
        while (!data.isAfterLast()) {
            class_tenu = data.getString(5);

            data.moveToNext();
        }
        data.close();


        return class_tenu;
    }


    /**
     * Index 9 is identifiant, which the insert methods fill from their imei argument.
     */
    public String Idxzkjb()
    {
        SQLiteDatabase db = this.getReadableDatabase();
        String query = "select * from " + TABLE_NAME + " where  " + COL_1 + " = 1 " ;

        Cursor data = db.rawQuery(query, null);

        String idz = "";

        data.moveToFirst();

        while (!data.isAfterLast()) {
            idz = data.getString(9);

            data.moveToNext();
        }
        data.close();


        return idz;
    }


    /**
     * Index 1 is nom of row ID 1; the result is "" when no such row exists.
     */
    public String Nom()
    {
        SQLiteDatabase db = this.getReadableDatabase();
        String query = "select * from " + TABLE_NAME + " where  " + COL_1 + " = 1 " ;

        Cursor data = db.rawQuery(query, null);

        String nom = "";

        data.moveToFirst();

        while (!data.isAfterLast()) {
            nom = data.getString(1);

            data.moveToNext();
        }
        data.close();


        return nom;
    }


    /**
     * Index 2 is prenoms of row ID 1.
     */
    public String Pren()
    {
        SQLiteDatabase db = this.getReadableDatabase();
        String query = "select * from " + TABLE_NAME + " where  " + COL_1 + " = 1 " ;

        Cursor data = db.rawQuery(query, null);

        String pren = "";

        data.moveToFirst();

        while (!data.isAfterLast()) {
            pren = data.getString(2);

            data.moveToNext();
        }
        data.close();


        return pren;
    }


    /**
     * Reads the same column of the same row as classTenue, so both return the same value.
     */
    public String Claxten()
    {
        SQLiteDatabase db = this.getReadableDatabase();
        String query = "select * from " + TABLE_NAME + " where  " + COL_1 + " = 1 " ;

        Cursor data = db.rawQuery(query, null);

        String classeTen = "";

        data.moveToFirst();

        while (!data.isAfterLast()) {
            classeTen = data.getString(5);

            data.moveToNext();
        }
        data.close();


        return classeTen;
    }


    /**
     * Returns the same value as Idxzkjb: identifiant of row ID 1.
     */
    public String Iden()
    {
        SQLiteDatabase db = this.getReadableDatabase();
        String query = "select * from " + TABLE_NAME + " where  " + COL_1 + " = 1 " ;

        Cursor data = db.rawQuery(query, null);

        String ide = "";

        data.moveToFirst();

        while (!data.isAfterLast()) {
            ide = data.getString(9);

            data.moveToNext();
        }
        data.close();


        return ide;
    }


    /**
     * Index 11 is numero, written by mod_infox and enreg_maitre_recup; after a plain enreg_maitre
     * it is NULL and this returns null.
     */
    public String Contact()
    {
        SQLiteDatabase db = this.getReadableDatabase();
        String query = "select * from " + TABLE_NAME + " where  " + COL_1 + " = 1 " ;

        Cursor data = db.rawQuery(query, null);

        String contact = "";

        data.moveToFirst();

        while (!data.isAfterLast()) {
            contact = data.getString(11);

            data.moveToNext();
        }
        data.close();


        return contact;
    }


    /**
     * Index 15 is infox3, set from idz by enreg_maitre_recup or from carte by mod_infox.
     */
    public String Codev()
    {
        SQLiteDatabase db = this.getReadableDatabase();
        String query = "select * from " + TABLE_NAME + " where  " + COL_1 + " = 1 " ;

        Cursor data = db.rawQuery(query, null);

        String code_ver = "";

        data.moveToFirst();

        while (!data.isAfterLast()) {
            code_ver = data.getString(15);

            data.moveToNext();
        }
        data.close();


        return code_ver;
    }



    /**
     * Index 2 is prenoms only, so this returns the same value as Pren.
     */
    public String NomPre()
    {
        SQLiteDatabase db = this.getReadableDatabase();
        String query = "select * from " + TABLE_NAME + " where  " + COL_1 + " = 1 " ;

        Cursor data = db.rawQuery(query, null);

        String nomprenom = "";

        data.moveToFirst();

        while (!data.isAfterLast()) {
            nomprenom = data.getString(2);

            data.moveToNext();
        }
        data.close();


        return nomprenom;
    }


    /**
     * Reads classetenue, the column payevalide writes, so after payevalide(x) this method,
     * classTenue and Claxten all return x.
     */
    public String Payeee()
    {
        SQLiteDatabase db = this.getReadableDatabase();
        String query = "select * from " + TABLE_NAME + " where  " + COL_1 + " = 1 " ;

        Cursor data = db.rawQuery(query, null);

        String pay = "";

        data.moveToFirst();

        while (!data.isAfterLast()) {
            pay = data.getString(5);

            data.moveToNext();
        }
        data.close();


        return pay;
    }


    public void payevalide(String pay)

    {
        SQLiteDatabase db = this.getWritableDatabase();
        // The target is fixed to row ID 1; if that row does not exist the update changes nothing.
        final String MY_QUERY = "UPDATE " + TABLE_NAME + " SET  classetenue = ? WHERE ID = 1 ";
        SQLiteStatement stat = db.compileStatement(MY_QUERY);
        stat.clearBindings();
        stat.bindString(1,pay);
        // executeInsert runs the compiled UPDATE; its returned value is not used.
        stat.executeInsert();


    }


    /**
     * classeTen is written to the classetenue column of the row with this ID.
     */
    public void modifClasse(int ID, String classeTen)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        // The target row comes from the ID argument, concatenated into the SQL, while the class
        // value is bound as a parameter.
        final String MY_QUERY = " UPDATE " + TABLE_NAME + " SET  classetenue = ? WHERE ID = " + ID;
        SQLiteStatement stat = db.compileStatement(MY_QUERY);
        stat.clearBindings();
        stat.bindString(1, classeTen);
        stat.executeInsert();
    }

}
