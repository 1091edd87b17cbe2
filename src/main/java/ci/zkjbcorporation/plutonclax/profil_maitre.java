/*
 * Manages maitre.db, an SQLite database with one table holding the teacher's name, first names,
 * class, an identifier and a payment value, all as text. enreg_maitre adds a row. The single-value
 * readers and payevalide work only on the row with ID 1, so they rely on the first saved profile.
 * Each reader closes its own cursor except pClax_infmaitre, which passes its cursor to the caller.
 * An upgrade drops and recreates the table, losing the stored profile.
 */
package ci.zkjbcorporation.plutonclax;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

public class profil_maitre extends SQLiteOpenHelper {

    private static String DATABASE_NAME = "maitre.db";
    /**
     * Raising this version runs onUpgrade, which wipes the profile.
     */
    private static int DATABASE_VERSION = 1;

    private static final String TABLE_NAME = "profil_maitre";
    private static final String COL_1 = "ID";
    private static final String COL_2 = "nom";
    private static final String COL_3 = "prenoms";
    private static final String COL_4 = "classet";
    private static final String COL_5 = "identifiantz";
    private static final String COL_6 = "payee";





    public profil_maitre(Context context) {
        super(context,DATABASE_NAME,null,DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

        // ID autoincrements, so the first insert into a new table gets ID 1, the row every reader
        // below queries.
        sqLiteDatabase.execSQL(" CREATE TABLE "+ TABLE_NAME
                +" ( "+ COL_1 +" INTEGER PRIMARY KEY AUTOINCREMENT,"
                + COL_2 +" VARCHAR,"
                + COL_3 +" VARCHAR,"
                + COL_4 +" VARCHAR,"
                + COL_5 +" VARCHAR,"
                + COL_6 +" VARCHAR "
                + " )");

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

        // The table is dropped and recreated, so rows are discarded rather than migrated.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(sqLiteDatabase);

    }

    public void enreg_maitre(String nom, String prenom, String classx, String identif, String compte){

        SQLiteDatabase db = this.getWritableDatabase();
        // NULL lets SQLite assign the ID. The five placeholders follow column order: nom, prenoms,
        // classet, identifiantz, payee. bindString rejects null arguments.
        SQLiteStatement stmt = db.compileStatement("INSERT INTO " + TABLE_NAME + " VALUES (NULL,?,?,?,?,?)");

        stmt.clearBindings();
        stmt.bindString(1,nom);
        stmt.bindString(2,prenom);
        stmt.bindString(3,classx);
        stmt.bindString(4,identif);
        stmt.bindString(5,compte);

       stmt.executeInsert();

    }


    /**
     * Returns every row, and the caller must close the cursor.
     */
    public Cursor pClax_infmaitre(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from " + TABLE_NAME, null);

        return cursor;

    }


    /**
     * Returns the number of rows, which is 0 before any profile is saved.
     */
    public int exixt(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from profil_maitre",null);

        int numL = cursor.getCount();
        cursor.close();

        return numL;




    }


    /**
     * Gives the same count as exixt, as a boolean: true once any row exists.
     */
    public boolean info_ulte_exixt() {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from profil_maitre",null);

        int numl = cursor.getCount();
        cursor.close();



        if (numl == 0 ){
            return  false;
        }
        else return true;

    }


    /**
     * Reads column 3 (classet) of the row with ID 1. If that row is missing, the loop never runs
     * and "" is returned. ID is the primary key, so at most one row matches.
     */
    public String classTenue()
    {


        String classx = "";
        String selectQuery = "select * from profil_maitre where  ID = 1 "   ;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery,  null);
        cursor.moveToFirst();




        while (!cursor.isAfterLast()) {
            classx =  cursor.getString(3);
            cursor.moveToNext();
        }
        cursor.close();



        return classx ;
    }

    /**
     * Reads column 4 (identifiantz) of row 1, or returns "" if there is no such row.
     */
    public String Identif()
    {


        String identif = "";
        String selectQuery = "select * from profil_maitre where  ID = 1 "   ;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery,  null);
        cursor.moveToFirst();




        while (!cursor.isAfterLast()) {
            identif =  cursor.getString(4);
            cursor.moveToNext();
        }
        cursor.close();



        return identif ;
    }

    /**
     * Reads column 1 (nom) of row 1, or returns "" if there is no such row.
     */
    public String Nom()
    {


        String emailadd = "";
        String selectQuery = "select * from profil_maitre where  ID = 1 "   ;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery,  null);
        cursor.moveToFirst();




        while (!cursor.isAfterLast()) {
            emailadd =  cursor.getString(1);

            cursor.moveToNext();
        }
        cursor.close();



        return emailadd ;
    }

    /**
     * Reads column 2 (prenoms) of row 1, or returns "" if there is no such row.
     */
    public String NomPre()
    {


        String matriculeuser = "";
        String selectQuery = "select * from profil_maitre where  ID = 1 "   ;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery,  null);
        cursor.moveToFirst();




        while (!cursor.isAfterLast()) {
            matriculeuser =  cursor.getString(2);

            cursor.moveToNext();
        }
        cursor.close();



        return matriculeuser ;
    }


    /**
     * Reads column 5 (payee) of row 1, or returns "" if there is no such row.
     */
    public String Payeee()
    {


        String email = "";
        String selectQuery = "select * from profil_maitre where  ID = 1 "   ;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery,  null);
        cursor.moveToFirst();




        while (!cursor.isAfterLast()) {
            email =  cursor.getString(5);

            cursor.moveToNext();
        }
        cursor.close();



        return email ;
    }



    public void payevalide(String payox){

        SQLiteDatabase db = this.getWritableDatabase();
        // Only row 1 is updated. If it does not exist, nothing changes.
        SQLiteStatement stmt = db.compileStatement("UPDATE " + TABLE_NAME + " SET  payee = ? WHERE ID = 1 ");

        stmt.clearBindings();
        stmt.bindString(1,payox);


        stmt.executeInsert();

    }


    public void modifClasse(int id, String classx){

        SQLiteDatabase db = this.getWritableDatabase();
        // The id is joined into the SQL text as an int, while the class value is bound. An id with
        // no matching row changes nothing.
        SQLiteStatement stmt = db.compileStatement(" UPDATE " + TABLE_NAME + " SET  classet = ? WHERE ID = "+id);


        stmt.clearBindings();
        stmt.bindString(1,classx);

        stmt.executeInsert();

    }




}
