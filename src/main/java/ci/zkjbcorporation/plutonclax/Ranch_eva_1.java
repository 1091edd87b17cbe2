/*
 * Stores an integer rang for each integer Identifiant in its own SQLite database. Insert_rang_1
 * adds a row and reports whether it succeeded, and Modif_rang_1 overwrites the rang for an
 * identifier. Verif returns the raw matching rows, and vRang returns the rang of the first match.
 * The schema does not enforce one row per identifier, so choosing between insert and modify is
 * left to the caller.
 */
package ci.zkjbcorporation.plutonclax;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class Ranch_eva_1 extends SQLiteOpenHelper {

    private static String DATABASE_NAME = "rang_eva_1.db";
    private static int DATABASE_VERSION = 1;

    private static final String TABLE_NAME = "rang_eva_1";
    private static final String COL_1 = "ID";
    private static final String COL_2 = "rang";
    private static final String COL_3 = "Identifiant";

    public Ranch_eva_1(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

        // ID autoincrements, which lets several rows share the same Identifiant.
        sqLiteDatabase.execSQL(" CREATE TABLE " + TABLE_NAME + " ( " + COL_1 + " INTEGER PRIMARY KEY AUTOINCREMENT," + COL_2 + " INTEGER," + COL_3 + " INTEGER )");

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(sqLiteDatabase);

    }

    public boolean Insert_rang_1(int rang , int id){

        SQLiteDatabase bd = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put(COL_2,rang);
        values.put(COL_3,id);
        // SQLiteDatabase.insert returns -1 on error instead of throwing, and the method maps that
        // value to false.
        long result = bd.insert(TABLE_NAME,null,values);

        if (result == -1)

            return false;
        else
            return true;
    }

    public void Modif_rang_1 (int rang , int id){

        SQLiteDatabase bd = this.getWritableDatabase();

        // Both values are ints joined into the SQL text, so they can contain only digits and a
        // minus sign; every row with that Identifiant is updated.
        bd.execSQL("update "+TABLE_NAME+" set  "+COL_2+ " = "+rang+" where " + COL_3 + " = "+id);
    }

    public Cursor Verif (int id){

        SQLiteDatabase bd = this.getReadableDatabase();

        // The cursor is returned open, and the caller must close it.
        Cursor cursor = bd.rawQuery("select * from "+TABLE_NAME+" where " + COL_3 + " = "+id,null);

        return cursor;

    }



    /**
     * Returns 0 when no row matches, which looks the same as a stored rang of 0; when there are
     * duplicates, only the first row's rang is used.
     */
    public int vRang(int i_dent){

        int restt =0;
        SQLiteDatabase bd = this.getReadableDatabase();

        Cursor cursor = bd.rawQuery("select * from "+TABLE_NAME+" where " + COL_3 + " = "+i_dent,null);

        // column 1 holds the rank
        if (cursor.moveToFirst()){
            restt = cursor.getInt(1);
        }

        cursor.close();

        return restt;

    }
}
