/*
 * Keeps a single SQLite table that pairs an identifier string with a photo name. inser_photo adds
 * a row, modi_photo replaces the name on every row with a given identifier, and recuphoto reads a
 * name back. Each call opens the database through the helper, which creates the table on first
 * use. A version change drops the table, so all stored rows are lost.
 */
package ci.zkjbcorporation.plutonclax;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

public class PhotoBd extends SQLiteOpenHelper {

    private static String DATABASE_NAME = "photo.db";
    private static int DATABASE_VERSION = 1;

    private static final String TABLE_NAME = "photo_eleves";
    private static final String COL_1 = "ID";
    private static final String COL_2 = "nomPhoto";
    private static final String COL_3 = "identifiantx";

    public PhotoBd(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

        // ID autoincrements, so inserts pass NULL for it; nomPhoto and identifiantx have no
        // uniqueness rule, so one identifier can sit in several rows.
        sqLiteDatabase.execSQL(" CREATE TABLE " + TABLE_NAME + " ( " + COL_1 + " INTEGER PRIMARY KEY AUTOINCREMENT," + COL_2 + " VARCHAR," + COL_3 + " VARCHAR )");

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        // An upgrade discards the data instead of migrating it.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(sqLiteDatabase);

    }

    public void inser_photo(String nom_photo, String id){

        SQLiteDatabase bd = this.getWritableDatabase();
        // The positional VALUES list follows the column order in onCreate (ID, nomPhoto,
        // identifiantx); reordering those columns would swap what gets stored.
        String requet = "INSERT INTO " + TABLE_NAME + " VALUES (NULL,?,?)";

        SQLiteStatement statement = bd.compileStatement(requet);
        statement.clearBindings();
        statement.bindString(1,nom_photo);
        statement.bindString(2,id);
        statement.executeInsert();
        statement.close();
    }

    public void modi_photo(String id, String nom_photo){

        SQLiteDatabase bd = this.getWritableDatabase();
        // The WHERE clause matches identifiantx, so every row with that identifier gets the new
        // name; if no row matches, the table is left unchanged.
        String requet = " UPDATE " +TABLE_NAME+ " SET  "+COL_2+" = ? WHERE " + COL_3+ " = ?";
        SQLiteStatement statement = bd.compileStatement(requet);
        statement.clearBindings();
        statement.bindString(1,nom_photo);
        statement.bindString(2,String.valueOf(id));
        statement.executeInsert();
        statement.close();
    }

    public String recuphoto(String id){

        String rest ="";

        SQLiteDatabase bd = this.getReadableDatabase();

        // The identifier is passed as a bound argument rather than being pasted into the SQL text.
        Cursor cursor = bd.rawQuery("select * from "+TABLE_NAME+" where  "+COL_3+" = ?" ,new String[]{String.valueOf(id)});

        cursor.moveToFirst();
        // Every match overwrites rest, so the last row returned wins; column 1 is nomPhoto, and
        // with no match the method returns "".
        while (!cursor.isAfterLast()){

            rest = cursor.getString(1);

            cursor.moveToNext();
        }

        cursor.close();

        return rest;
    }

}
