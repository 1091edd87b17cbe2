/*
 * Keeps one SQLite table of evaluation marks in its own database file, with rows keyed by identip
 * and a mark column per subject plus coefficient, total, rank, exploit and eveil_ml.
 * inser_note_cp1_1 adds rows, modi_note_cp1_1 rewrites their marks and total, and modRang_cp1_1
 * writes the rank on its own, since the mark update leaves rang alone. Readers fetch one key's
 * rows, that key's total as a string, or every row sorted by total.
 */
package ci.zkjbcorporation.plutonclax;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

public class Cp1_eva_1 extends SQLiteOpenHelper{

    private static String DATABASE_NAME="cp1_eva_1.db";

    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade, which drops the table.
     */
    private static int DATABASE_VERSION=1;

    private static final String TABLE_NAME="matieres";
    private static final String COL_1="ID";
    private static final String COL_2="mat_copie";
    private static final String COL_3="mat_exp_ecr";
    private static final String COL_4="mat_orthog";
    private static final String COL_5="mat_math";
    private static final String COL_6="mat_graph";
    private static final String COL_7="mat_dessin";
    private static final String COL_8="mat_lecture";
    private static final String COL_9="mat_chant_poesie";
    private static final String COL_10="coeficient";
    private static final String COL_11="identip";
    private static final String COL_12="total";
    private static final String COL_13="rang";
    private static final String COL_14="exploit";
    private static final String COL_15="eveil_ml";

    public Cp1_eva_1(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

        // Column order matters: the insert below binds values by position, and Tot_eva and Moy_eva
        // read index 11, which is total (0 is ID, 10 is identip).
        sqLiteDatabase.execSQL(" CREATE TABLE "+TABLE_NAME+" ( "+ COL_1+" INTEGER PRIMARY KEY AUTOINCREMENT,"+ COL_2+" VARCHAR,"+ COL_3+" VARCHAR,"+ COL_4+" VARCHAR,"
                +COL_5+" VARCHAR,"+COL_6+" VARCHAR,"+COL_7+" VARCHAR,"+COL_8+" VARCHAR,"+COL_9+" VARCHAR,"+COL_10+" SMALLINT,"+COL_11+" VARCHAR,"
                +COL_12+" SMALLINT,"+COL_13+" VARCHAR,"+COL_14+" VARCHAR,"+COL_15+" VARCHAR )");

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

        // Every stored row is lost on upgrade, because the table is dropped and rebuilt empty.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME);
        onCreate(sqLiteDatabase);

    }

    public void inser_note_cp1_1(String mat_copie , String mat_exp_ecr, String mat_orthog, String mat_math, String mat_graph, String mat_dessin, String mat_lecture,
                                 String mat_chant_poesie, String coef, String identi, String total,String rang, String exploit, String eveil_ml){

        // NULL in the first slot lets AUTOINCREMENT assign the ID, so bind index n fills table
        // column n. coef and total are bound as text, but their SMALLINT columns have integer
        // affinity, so text such as 12 is stored as the integer 12.
        SQLiteStatement sqLiteStatement = getWritableDatabase().compileStatement("INSERT INTO "+ TABLE_NAME +" VALUES (NULL,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
        sqLiteStatement.clearBindings();
        sqLiteStatement.bindString(1,mat_copie);
        sqLiteStatement.bindString(2,mat_exp_ecr);
        sqLiteStatement.bindString(3,mat_orthog);
        sqLiteStatement.bindString(4,mat_math);
        sqLiteStatement.bindString(5,mat_graph);
        sqLiteStatement.bindString(6,mat_dessin);
        sqLiteStatement.bindString(7,mat_lecture);
        sqLiteStatement.bindString(8,mat_chant_poesie);
        sqLiteStatement.bindString(9,coef);
        sqLiteStatement.bindString(10,identi);
        sqLiteStatement.bindString(11,total);
        sqLiteStatement.bindString(12,rang);
        sqLiteStatement.bindString(13,exploit);
        sqLiteStatement.bindString(14,eveil_ml);

        sqLiteStatement.executeInsert();
        sqLiteStatement.close();
    }


    public void modi_note_cp1_1(String mat_copie , String mat_exp_ecr, String mat_orthog, String mat_math, String mat_graph, String mat_dessin, String mat_lecture,
                                 String mat_chant_poesie, String coef, String identi, String total, String exploit, String eveil_ml){

        // Updates every row whose identip matches; if none match, nothing changes. rang and
        // identip itself are left untouched.
        SQLiteStatement sqLiteStatement = getWritableDatabase().compileStatement("UPDATE "+ TABLE_NAME +" SET  " +
                "mat_copie = ?,mat_exp_ecr = ?,mat_orthog = ?,mat_math = ?,mat_graph = ?,mat_dessin = ?,mat_lecture = ?,mat_chant_poesie = ?," +
                "coeficient = ?, total = ?, exploit = ?, eveil_ml = ? " +
                "WHERE "+ COL_11 +" = ?");
        sqLiteStatement.clearBindings();
        sqLiteStatement.bindString(1,mat_copie);
        sqLiteStatement.bindString(2,mat_exp_ecr);
        sqLiteStatement.bindString(3,mat_orthog);
        sqLiteStatement.bindString(4,mat_math);
        sqLiteStatement.bindString(5,mat_graph);
        sqLiteStatement.bindString(6,mat_dessin);
        sqLiteStatement.bindString(7,mat_lecture);
        sqLiteStatement.bindString(8,mat_chant_poesie);
        sqLiteStatement.bindString(9,coef);
        sqLiteStatement.bindString(10,total);
        sqLiteStatement.bindString(11,exploit);
        sqLiteStatement.bindString(12,eveil_ml);
        sqLiteStatement.bindString(13,String.valueOf(identi));

        sqLiteStatement.executeInsert();
        sqLiteStatement.close();
    }

    /**
     * Only rang changes, for all rows sharing the given identip.
     */
    public void modRang_cp1_1(String identi,String rang){

        SQLiteStatement sqLiteStatement = getWritableDatabase().compileStatement("UPDATE "+ TABLE_NAME +" SET  " +
                "rang = ? " +
                "WHERE "+ COL_11 +" = ?");
        sqLiteStatement.clearBindings();
        sqLiteStatement.bindString(1,rang);
        sqLiteStatement.bindString(2,String.valueOf(identi));

        sqLiteStatement.executeInsert();
        sqLiteStatement.close();
    }


    /**
     * Returns an open cursor over the key's rows; the caller must close it.
     */
    public Cursor n_cp1_eva_1(String identi) {

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res = db.rawQuery("select * from "+TABLE_NAME+" where "+COL_11+" = ?" ,  new String[]{String.valueOf(identi)} );
        return res;

    }


    /**
     * The loop keeps overwriting res, so it returns the total of the last matching row, or an
     * empty string when no row matches.
     */
    public String Tot_eva(String identi){
        SQLiteDatabase dbo = this.getReadableDatabase();
        Cursor cur = dbo.rawQuery("select * from "+TABLE_NAME+" where  "+COL_11+" = ? " , new String[]{String.valueOf(identi)});
        String res="";
        cur.moveToFirst();
        while (!cur.isAfterLast()){
            res=cur.getString(11);
            cur.moveToNext();
        }
        cur.close();
        return res;
    }

    /**
     * Reads the same index 11, the total column, as Tot_eva, so it returns the same value for the
     * same key.
     */
    public String Moy_eva(String identi){
        SQLiteDatabase dbo = this.getReadableDatabase();
        Cursor cur = dbo.rawQuery("select * from "+TABLE_NAME+" where  "+COL_11+" = ? " , new String[]{String.valueOf(identi)});
        String res="";
        cur.moveToFirst();
        while (!cur.isAfterLast()){
            res=cur.getString(11);
            cur.moveToNext();
        }
        cur.close();
        return res;
    }

    /**
     * Because of the integer affinity, totals sort numerically, e.g. 12 before 9 rather than as
     * text. Rows with equal totals have no set order, and the caller closes the cursor.
     */
    public Cursor Range_eva_1() {

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res = db.rawQuery("select * from "+TABLE_NAME+" order by total desc " ,  null );
        return res;

    }
}
