/*
 * Stores a pupil list in its own SQLite database, one row per pupil with a photo blob, and answers
 * list, search and count queries on it. Writes go through compiled statements with bound
 * parameters. Reads either return open cursors that the caller must close, or count rows and close
 * their cursor before returning. The counters form a grid of boys, girls and total: for all
 * pupils, for doublant values OUI and NON, and for each age from 4 to 15, all by exact text
 * comparison. In the list methods the sexe code 1, 2 or 3 selects all pupils, 'M' or 'F'.
 */
package ci.zkjbcorporation.plutonclax;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

public class DatabaseManager extends SQLiteOpenHelper {

    /**
     * File name of this helper's database, separate from the profile file that Data_maitre_pClax
     * opens.
     */
    private static  String DATABASE_NAME = "liste.db";
    private static final String TABLE_NAME = "eleves";
    private static final String COL_1 = "ID";
    private static final String COL_2 = "nom";
    private static final String COL_3 = "prenoms";
    private static final String COL_4 = "date_nais";
    private static final String COL_5 = "lieu_nais";
    private static final String COL_6 = "matricule";
    private static final String COL_7 = "sexe";
    private static final String COL_8 = "photo";
    private static final String COL_9 = "contact";
    private static final String COL_10 = "doublant";
    private static final String COL_11 = "age";

    /**
     * Raising this value runs onUpgrade on the next open, which deletes every pupil row and photo.
     */
    private static int DATABASE_VERSION = 1;

    public DatabaseManager(Context context)
    {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

        // Cursor indexes follow this order: 0 ID, 1 nom, 2 prenoms, 3 date_nais, 4 lieu_nais, 5
        // matricule, 6 sexe, 7 photo (BLOB), 8 contact, 9 doublant, 10 age. SexeId and NomPr rely
        // on these positions. age is a text column, so the age counters compare it with strings
        // such as '4'.
        sqLiteDatabase.execSQL(" CREATE TABLE " + TABLE_NAME + " ( "+COL_1+" INTEGER PRIMARY KEY AUTOINCREMENT,"+COL_2+" VARCHAR,"+COL_3+" VARCHAR,"+COL_4+" VARCHAR,"+COL_5+" VARCHAR,"+COL_6+" VARCHAR,"+COL_7+" VARCHAR,"+COL_8+" BLOB,"+COL_9+" VARCHAR,"+COL_10+" VARCHAR,"+COL_11+" VARCHAR )");

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        // Drops and recreates the table, losing all rows instead of migrating them.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(sqLiteDatabase);

    }



    /**
     * Every argument must be non-null: SQLiteStatement bindString and bindBlob throw
     * IllegalArgumentException on null, so a pupil with no photo still needs a byte array, even an
     * empty one.
     */
    public void inser_profile(String nom, String prenom, String date, String lieu, String matricule, String sexe, byte[] image, String contact, String doub, String age) {

        SQLiteDatabase db = this.getWritableDatabase();
        // The leading NULL lets SQLite assign the autoincrement ID. No column list is given, so
        // the ten placeholders must stay in the column order of onCreate.
        final String MY_QUERY = "INSERT INTO " + TABLE_NAME + " VALUES (NULL,?,?,?,?,?,?,?,?,?,?)";
        SQLiteStatement stat = db.compileStatement(MY_QUERY);
        try {
            stat.clearBindings();
            stat.bindString(1, nom);
            stat.bindString(2, prenom);
            stat.bindString(3, date);
            stat.bindString(4, lieu);
            stat.bindString(5, matricule);
            stat.bindString(6, sexe);
            stat.bindBlob(7, image);
            stat.bindString(8, contact);
            stat.bindString(9, doub);
            stat.bindString(10, age);


            stat.executeInsert();
        } finally {
            // Closing in finally releases the compiled statement even when a bind or the insert
            // throws.
            stat.close();
        }


    }


    /**
     * Returns the pupil count for a sexe code: 1 all, 2 boys ('M'), 3 girls ('F'). Any other
     * value, such as 0, matches no branch, so all rows from the first query are counted.
     */
    public int viewData(int sexe)
    {
        SQLiteDatabase db = this.getReadableDatabase();
        String request = "select * from " + TABLE_NAME;

        Cursor liste_eleve = db.rawQuery(request, null);


        if (sexe == 1)
        {
            request = "select * from " + TABLE_NAME;
            liste_eleve.close();
            liste_eleve = db.rawQuery(request, null);
        }

        else if (sexe == 2)
        {
            request = "select * from " + TABLE_NAME + " where  " + COL_7 + " = 'M' " ;
            liste_eleve.close();
            liste_eleve = db.rawQuery(request, null);
        }

        else if (sexe == 3)
        {
            request = "select * from " + TABLE_NAME + " where  " + COL_7 + " = 'F' " ;
            liste_eleve.close();
            liste_eleve = db.rawQuery(request, null);
        }

        // Only the last query assigned is counted; the earlier cursor is closed and replaced.
        int nbre = liste_eleve.getCount();
        liste_eleve.close();



        return nbre;
    }



    /**
     * Uses the same selection rule as viewData but returns the cursor sorted by nom then prenoms,
     * so sexe 0 or 4 also lists all pupils. Each branch closes the previous cursor before
     * replacing it, leaving only the returned one open; the caller must close it.
     */
    public Cursor viewData_p(int sexe)
    {
        SQLiteDatabase db = this.getReadableDatabase();
        String request = "select * from " + TABLE_NAME + " order by " + COL_2 + ", "+ COL_3;

        Cursor liste_eleve = db.rawQuery(request, null);


        if (sexe == 1)
        {
            request = "select * from " + TABLE_NAME + " order by " + COL_2 + ", "+ COL_3;
            liste_eleve.close();
            liste_eleve = db.rawQuery(request, null);
        }

        else if (sexe == 2)
        {
            request = "select * from " + TABLE_NAME + " where  " + COL_7 + " = 'M' order by " + COL_2 + ", "+ COL_3;
            liste_eleve.close();
            liste_eleve = db.rawQuery(request, null);
        }

        else if (sexe == 3)
        {
            request = "select * from " + TABLE_NAME + " where  " + COL_7 + " = 'F' order by " + COL_2 + ", "+ COL_3;
            liste_eleve.close();
            liste_eleve = db.rawQuery(request, null);
        }

        return liste_eleve;
    }



    /**
     * Every row in ID order, the order in which the pupils were registered.
     */
    public Cursor viewData_id()
    {
        // The cursor is returned open, and closing it is the caller's job.
        return this.getReadableDatabase().rawQuery("select * from " + TABLE_NAME + " order by " + COL_1, null);
    }


    /**
     * Looks up one pupil by an ID given as text. Under the INTEGER affinity of ID, the bound text
     * "5" compares equal to ID 5. A null id becomes the text "null" through String.valueOf and
     * matches no row.
     */
    public Cursor Select_p(String id)
    {
        SQLiteDatabase db = this.getReadableDatabase();
        String requete = "select * from " + TABLE_NAME + " where ID = ?";

        Cursor eleve = db.rawQuery(requete, new String[]{String.valueOf(id)});

        return eleve ;

    }


    /**
     * Returns the same rows, in the same order, as viewData_p for every sexe value.
     */
    public Cursor axxp(int sexe)
    {
        SQLiteDatabase db = this.getReadableDatabase();
        String request = "select * from " + TABLE_NAME + " order by " + COL_2 + ", "+ COL_3;

        Cursor liste_eleve = db.rawQuery(request, null);


        if (sexe == 1)
        {
            request = "select * from " + TABLE_NAME + " order by " + COL_2 + ", "+ COL_3;
            liste_eleve.close();
            liste_eleve = db.rawQuery(request, null);
        }

        else if (sexe == 2)
        {
            request = "select * from " + TABLE_NAME + " where  " + COL_7 + " = 'M' order by " + COL_2 + ", "+ COL_3;
            liste_eleve.close();
            liste_eleve = db.rawQuery(request, null);
        }

        else if (sexe == 3)
        {
            request = "select * from " + TABLE_NAME + " where  " + COL_7 + " = 'F' order by " + COL_2 + ", "+ COL_3;
            liste_eleve.close();
            liste_eleve = db.rawQuery(request, null);
        }

        return liste_eleve;
    }




    /**
     * The int ID is concatenated into the SQL, giving a cursor with zero or one row that the
     * caller must close.
     */
    public Cursor viewData_dos(int id)
    {
        SQLiteDatabase db = this.getReadableDatabase();
        String request = "select * from " + TABLE_NAME + " where ID = " + id;

        Cursor liste_eleve = db.rawQuery(request, null);


        return liste_eleve;
    }


    /**
     * Replaces all ten data columns of the row with this ID. The same non-null rule as
     * inser_profile applies, and an ID with no row changes nothing.
     */
    public void modif(int ID, String nom, String prenom, String date, String lieu, String matricule, String sexe, byte[] photo, String contact, String doub, String age) {

        SQLiteDatabase db = this.getWritableDatabase();
        final String MY_QUERY = " UPDATE " + TABLE_NAME + " SET  nom = ?,prenoms = ?,date_nais = ?,lieu_nais = ?,matricule = ?,sexe = ?,photo = ?,contact = ?,doublant = ?,age = ? WHERE ID = " + ID;
        SQLiteStatement stat = db.compileStatement(MY_QUERY);
        try {
            stat.clearBindings();
            stat.bindString(1, nom);
            stat.bindString(2, prenom);
            stat.bindString(3, date);
            stat.bindString(4, lieu);
            stat.bindString(5, matricule);
            stat.bindString(6, sexe);
            stat.bindBlob(7, photo);
            stat.bindString(8, contact);
            stat.bindString(9, doub);
            stat.bindString(10, age);



            // executeInsert runs the compiled UPDATE; no result is read from it.
            stat.executeInsert();
        } finally {
            stat.close();
        }
    }


    /**
     * True only when the table holds more than 10 rows: 10 pupils give false, 11 give true.
     */
    public  boolean data_elevesUlt_exixt()
    {
        SQLiteDatabase db = this.getReadableDatabase();
        String select_nbre = "select * from " + TABLE_NAME ;

        Cursor data = db.rawQuery(select_nbre, null);

        int nbre = data.getCount();
        data.close();

        if (nbre > 10)
        {
            return true;
        }
        else
        {
            return false;
        }
    }


    /**
     * Joins nom and prenoms of one pupil with a space, so nom "A" and prenoms "B C" give "A B C".
     * With no matching row the result is a single space; a NULL column shows as the text "null".
     */
    public String NomPr(String id)
    {
        SQLiteDatabase db = this.getReadableDatabase();
        String query = "select * from " + TABLE_NAME + " where  " + COL_1 + " = ? " ;

        Cursor data = db.rawQuery(query, new String[]{String.valueOf(id)});

        String nom = "";
        String pre = "";


        data.moveToFirst();

        // ID is the primary key, so at most one row is read; an empty cursor leaves both defaults
        // "".
        while (!data.isAfterLast()) {
            nom = data.getString(1);
            pre = data.getString(2);

            data.moveToNext();
        }
        data.close();


        return nom + " " + pre;
    }


    /**
     * Index 6 is sexe; the result is "" when no pupil has this ID.
     */
    public String SexeId(String id)
    {
        SQLiteDatabase db = this.getReadableDatabase();
        String query = "select * from " + TABLE_NAME + " where  " + COL_1 + " = ? " ;

        Cursor data = db.rawQuery(query, new String[]{String.valueOf(id)});

        String ids = "";


        data.moveToFirst();

        while (!data.isAfterLast()) {
            ids = data.getString(6);


            data.moveToNext();
        }
        data.close();


        return ids;
    }


    /**
     * Deletes one pupil by ID; a missing ID or a repeated call deletes nothing and raises no
     * error.
     */
    public void suppr(int ID) {

        SQLiteDatabase db = this.getWritableDatabase();

        final String MY_QUERY = "DELETE FROM " + TABLE_NAME + " WHERE ID = " + ID;

        db.execSQL(MY_QUERY);
    }


    /**
     * Finds pupils whose nom, prenoms or matricule contains txt, sorted by nom then prenoms.
     * SQLite LIKE ignores case for ASCII letters, so "ab" matches "AB". An empty txt gives "%%",
     * which matches every non-NULL value, and % or _ inside txt act as wildcards.
     */
    public Cursor rech1(String txt)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        String request = "SELECT * FROM " + TABLE_NAME + " WHERE " + COL_2 + " LIKE ? OR " + COL_3 + " LIKE ? OR " + COL_6 + " LIKE ? ORDER BY " + COL_2 + ", " + COL_3;
        // One pattern is bound to all three placeholders, so each column is searched for the same
        // substring.
        String pattern = "%" + txt + "%";
        Cursor data = db.rawQuery(request, new String[]{pattern, pattern, pattern});

        return data;
    }

    public Cursor rech2(String txt)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        // The parentheses make the 'M' filter apply to all three LIKE tests. Without them AND
        // binds before OR, so the filter would cover only the matricule test and girls matching by
        // nom or prenoms would be returned too.
        String request = "SELECT * FROM " + TABLE_NAME + " WHERE (" + COL_2 + " LIKE ? OR " + COL_3 + " LIKE ? OR " + COL_6 + " LIKE ?) AND "+ COL_7 +" = 'M'  ORDER BY " + COL_2 + ", " + COL_3;
        String pattern = "%" + txt + "%";
        Cursor data = db.rawQuery(request, new String[]{pattern, pattern, pattern});

        return data;
    }

    public Cursor rech3(String txt)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        // Same search as rech2, limited to sexe 'F'.
        String request = "SELECT * FROM " + TABLE_NAME + " WHERE (" + COL_2 + " LIKE ? OR " + COL_3 + " LIKE ? OR " + COL_6 + " LIKE ?) AND "+ COL_7 +" = 'F'  ORDER BY " + COL_2 + ", " + COL_3;
        String pattern = "%" + txt + "%";
        Cursor data = db.rawQuery(request, new String[]{pattern, pattern, pattern});

        return data;
    }



    /**
     * The = comparison is case-sensitive under SQLite's default collation, so a row with sexe 'm'
     * is not counted as a boy.
     */
    public int eff_gar()
    {
        SQLiteDatabase db = this.getReadableDatabase();
        String request = "select * from " + TABLE_NAME + " where  " + COL_7 + " = 'M' " ;

        Cursor liste_eleve = db.rawQuery(request, null);

        int nbre = liste_eleve.getCount();
        liste_eleve.close();

        return nbre;

    }


    /**
     * Counts rows with sexe exactly 'F'; the cursor is closed before the number is returned.
     */
    public int eff_fil()
    {
        SQLiteDatabase db = this.getReadableDatabase();
        String request = "select * from " + TABLE_NAME + " where  " + COL_7 + " = 'F' " ;

        Cursor liste_eleve = db.rawQuery(request, null);

        int nbre = liste_eleve.getCount();
        liste_eleve.close();

        return nbre;

    }


    /**
     * Counts every row; eff_gar plus eff_fil equals this only when each row's sexe is exactly 'M'
     * or 'F'.
     */
    public int eff_to()
    {

        SQLiteDatabase db = this.getReadableDatabase();
        String request = "select * from " + TABLE_NAME;

        Cursor liste_eleve = db.rawQuery(request, null);

        int nbre = liste_eleve.getCount();
        liste_eleve.close();


        return nbre;
    }



    /**
     * Counts boys whose doublant is exactly 'OUI'; 'oui' or 'OUI ' would not match.
     */
    public int doub_gar()
    {
        SQLiteDatabase db = this.getReadableDatabase();
        String select_nbre = "select * from " + TABLE_NAME + " where  " + COL_7 + "= 'M' AND "+ COL_10+ "= 'OUI' " ;

        Cursor data = db.rawQuery(select_nbre, null);

        int nbre = data.getCount();
        data.close();

        return nbre;
    }


    /**
     * Counts girls whose doublant is exactly 'OUI'.
     */
    public int doub_fil()
    {
        SQLiteDatabase db = this.getReadableDatabase();
        String select_nbre = "select * from " + TABLE_NAME + " where  " + COL_7 + "= 'F' AND "+ COL_10+ "= 'OUI' " ;

        Cursor data = db.rawQuery(select_nbre, null);

        int nbre = data.getCount();
        data.close();

        return nbre;
    }



    /**
     * Counts pupils of either sex with doublant 'OUI', including rows whose sexe is neither 'M'
     * nor 'F'.
     */
    public int doub_to()
    {
        SQLiteDatabase db = this.getReadableDatabase();
        String select_nbre = "select * from " + TABLE_NAME + " where  "+ COL_10+ "= 'OUI' " ;

        Cursor data = db.rawQuery(select_nbre, null);

        int nbre = data.getCount();
        data.close();

        return nbre;
    }





    /**
     * Counts boys with doublant exactly 'NON'. doub_to plus ndoub_to falls short of eff_to by the
     * number of rows holding any other doublant value.
     */
    public int ndoub_gar()
    {
        SQLiteDatabase db = this.getReadableDatabase();
        String select_nbre = "select * from " + TABLE_NAME + " where  " + COL_7 + "= 'M' AND "+ COL_10+ "= 'NON' " ;

        Cursor data = db.rawQuery(select_nbre, null);

        int nbre = data.getCount();
        data.close();

        return nbre;
    }


    /**
     * Counts girls with doublant exactly 'NON'.
     */
    public int ndoub_fil()
    {
        SQLiteDatabase db = this.getReadableDatabase();
        String select_nbre = "select * from " + TABLE_NAME + " where  " + COL_7 + "= 'F' AND "+ COL_10+ "= 'NON' " ;

        Cursor data = db.rawQuery(select_nbre, null);

        int nbre = data.getCount();
        data.close();

        return nbre;
    }



    /**
     * Counts all pupils with doublant 'NON', whatever their sexe.
     */
    public int ndoub_to()
    {
        SQLiteDatabase db = this.getReadableDatabase();
        String select_nbre = "select * from " + TABLE_NAME + " where  "+ COL_10+ "= 'NON' " ;

        Cursor data = db.rawQuery(select_nbre, null);

        int nbre = data.getCount();
        data.close();

        return nbre;
    }




    /**
     * For each age from 4 to 15 there is a _gar ('M'), _fil ('F') and _to (any sex) counter. age
     * is compared as text, so '4' matches a stored "4" but not "04" or " 4". No method here counts
     * ages outside 4 to 15.
     */
    public int age_4_gar()
    {
        SQLiteDatabase db = this.getReadableDatabase();
        String select_nbre = "select * from " + TABLE_NAME + " where  " + COL_7 + "= 'M' AND "+ COL_11+ "= '4' " ;

        Cursor data = db.rawQuery(select_nbre, null);

        int nbre = data.getCount();
        data.close();

        return nbre;
    }


    /**
     * Counts girls whose age text is exactly '4'.
     */
    public int age_4_fil()
    {
        SQLiteDatabase db = this.getReadableDatabase();
        String select_nbre = "select * from " + TABLE_NAME + " where  " + COL_7 + "= 'F' AND "+ COL_11+ "= '4' " ;

        Cursor data = db.rawQuery(select_nbre, null);

        int nbre = data.getCount();
        data.close();

        return nbre;
    }



    /**
     * Counts age '4' across all rows; it equals age_4_gar plus age_4_fil only when every such row
     * has sexe 'M' or 'F'.
     */
    public int age_4_to()
    {
        SQLiteDatabase db = this.getReadableDatabase();
        String select_nbre = "select * from " + TABLE_NAME + " where  "+ COL_11+ "= '4' " ;

        Cursor data = db.rawQuery(select_nbre, null);

        int nbre = data.getCount();
        data.close();

        return nbre;
    }



    /**
     * With three rows of sexe 'M' and age '5' and one of sexe 'm' and age '5', the result is 3.
     */
    public int age_5_gar()
    {
        SQLiteDatabase db = this.getReadableDatabase();
        String select_nbre = "select * from " + TABLE_NAME + " where  " + COL_7 + "= 'M' AND "+ COL_11+ "= '5' " ;

        Cursor data = db.rawQuery(select_nbre, null);

        int nbre = data.getCount();
        data.close();

        return nbre;
    }


    /**
     * Counts girls aged '5'; a girl whose age is stored as "5 " is not counted.
     */
    public int age_5_fil()
    {
        SQLiteDatabase db = this.getReadableDatabase();
        String select_nbre = "select * from " + TABLE_NAME + " where  " + COL_7 + "= 'F' AND "+ COL_11+ "= '5' " ;

        Cursor data = db.rawQuery(select_nbre, null);

        int nbre = data.getCount();
        data.close();

        return nbre;
    }



    /**
     * Counts age '5' for all rows; a row with an unexpected sexe value still counts here.
     */
    public int age_5_to()
    {
        SQLiteDatabase db = this.getReadableDatabase();
        String select_nbre = "select * from " + TABLE_NAME + " where  "+ COL_11+ "= '5' " ;

        Cursor data = db.rawQuery(select_nbre, null);

        int nbre = data.getCount();
        data.close();

        return nbre;
    }




    /**
     * Counts boys aged '6' by exact match on both columns.
     */
    public int age_6_gar()
    {
        SQLiteDatabase db = this.getReadableDatabase();
        String select_nbre = "select * from " + TABLE_NAME + " where  " + COL_7 + "= 'M' AND "+ COL_11+ "= '6' " ;

        Cursor data = db.rawQuery(select_nbre, null);

        int nbre = data.getCount();
        data.close();

        return nbre;
    }


    /**
     * Counts girls aged '6'.
     */
    public int age_6_fil()
    {
        SQLiteDatabase db = this.getReadableDatabase();
        String select_nbre = "select * from " + TABLE_NAME + " where  " + COL_7 + "= 'F' AND "+ COL_11+ "= '6' " ;

        Cursor data = db.rawQuery(select_nbre, null);

        int nbre = data.getCount();
        data.close();

        return nbre;
    }



    /**
     * Counts every row whose age is '6'.
     */
    public int age_6_to()
    {
        SQLiteDatabase db = this.getReadableDatabase();
        String select_nbre = "select * from " + TABLE_NAME + " where  "+ COL_11+ "= '6' " ;

        Cursor data = db.rawQuery(select_nbre, null);

        int nbre = data.getCount();
        data.close();

        return nbre;
    }





    /**
     * Counts boys aged '7'; the cursor is read only for its count and closed at once.
     */
    public int age_7_gar()
    {
        SQLiteDatabase db = this.getReadableDatabase();
        String select_nbre = "select * from " + TABLE_NAME + " where  " + COL_7 + "= 'M' AND "+ COL_11+ "= '7' " ;

        Cursor data = db.rawQuery(select_nbre, null);

        int nbre = data.getCount();
        data.close();

        return nbre;
    }


    /**
     * Counts girls aged '7'.
     */
    public int age_7_fil()
    {
        SQLiteDatabase db = this.getReadableDatabase();
        String select_nbre = "select * from " + TABLE_NAME + " where  " + COL_7 + "= 'F' AND "+ COL_11+ "= '7' " ;

        Cursor data = db.rawQuery(select_nbre, null);

        int nbre = data.getCount();
        data.close();

        return nbre;
    }



    /**
     * Counts age '7' across the whole table.
     */
    public int age_7_to()
    {
        SQLiteDatabase db = this.getReadableDatabase();
        String select_nbre = "select * from " + TABLE_NAME + " where  "+ COL_11+ "= '7' " ;

        Cursor data = db.rawQuery(select_nbre, null);

        int nbre = data.getCount();
        data.close();

        return nbre;
    }





    /**
     * Counts boys aged '8'.
     */
    public int age_8_gar()
    {
        SQLiteDatabase db = this.getReadableDatabase();
        String select_nbre = "select * from " + TABLE_NAME + " where  " + COL_7 + "= 'M' AND "+ COL_11+ "= '8' " ;

        Cursor data = db.rawQuery(select_nbre, null);

        int nbre = data.getCount();
        data.close();

        return nbre;
    }


    /**
     * Counts girls aged '8'.
     */
    public int age_8_fil()
    {
        SQLiteDatabase db = this.getReadableDatabase();
        String select_nbre = "select * from " + TABLE_NAME + " where  " + COL_7 + "= 'F' AND "+ COL_11+ "= '8' " ;

        Cursor data = db.rawQuery(select_nbre, null);

        int nbre = data.getCount();
        data.close();

        return nbre;
    }



    /**
     * Counts every pupil aged '8'.
     */
    public int age_8_to()
    {
        SQLiteDatabase db = this.getReadableDatabase();
        String select_nbre = "select * from " + TABLE_NAME + " where  "+ COL_11+ "= '8' " ;

        Cursor data = db.rawQuery(select_nbre, null);

        int nbre = data.getCount();
        data.close();

        return nbre;
    }






    /**
     * Counts boys aged '9'.
     */
    public int age_9_gar()
    {
        SQLiteDatabase db = this.getReadableDatabase();
        String select_nbre = "select * from " + TABLE_NAME + " where  " + COL_7 + "= 'M' AND "+ COL_11+ "= '9' " ;

        Cursor data = db.rawQuery(select_nbre, null);

        int nbre = data.getCount();
        data.close();

        return nbre;
    }


    /**
     * Counts girls aged '9'.
     */
    public int age_9_fil()
    {
        SQLiteDatabase db = this.getReadableDatabase();
        String select_nbre = "select * from " + TABLE_NAME + " where  " + COL_7 + "= 'F' AND "+ COL_11+ "= '9' " ;

        Cursor data = db.rawQuery(select_nbre, null);

        int nbre = data.getCount();
        data.close();

        return nbre;
    }



    /**
     * Counts every pupil aged '9'.
     */
    public int age_9_to()
    {
        SQLiteDatabase db = this.getReadableDatabase();
        String select_nbre = "select * from " + TABLE_NAME + " where  "+ COL_11+ "= '9' " ;

        Cursor data = db.rawQuery(select_nbre, null);

        int nbre = data.getCount();
        data.close();

        return nbre;
    }







    /**
     * The whole string '10' must match, so rows with age '1' or '100' are not counted.
     */
    public int age_10_gar()
    {
        SQLiteDatabase db = this.getReadableDatabase();
        String select_nbre = "select * from " + TABLE_NAME + " where  " + COL_7 + "= 'M' AND "+ COL_11+ "= '10' " ;

        Cursor data = db.rawQuery(select_nbre, null);

        int nbre = data.getCount();
        data.close();

        return nbre;
    }


    /**
     * Counts girls whose age is exactly '10'.
     */
    public int age_10_fil()
    {
        SQLiteDatabase db = this.getReadableDatabase();
        String select_nbre = "select * from " + TABLE_NAME + " where  " + COL_7 + "= 'F' AND "+ COL_11+ "= '10' " ;

        Cursor data = db.rawQuery(select_nbre, null);

        int nbre = data.getCount();
        data.close();

        return nbre;
    }



    /**
     * Counts all rows aged '10'.
     */
    public int age_10_to()
    {
        SQLiteDatabase db = this.getReadableDatabase();
        String select_nbre = "select * from " + TABLE_NAME + " where  "+ COL_11+ "= '10' " ;

        Cursor data = db.rawQuery(select_nbre, null);

        int nbre = data.getCount();
        data.close();

        return nbre;
    }






    /**
     * Counts boys aged '11'.
     */
    public int age_11_gar()
    {
        SQLiteDatabase db = this.getReadableDatabase();
        String select_nbre = "select * from " + TABLE_NAME + " where  " + COL_7 + "= 'M' AND "+ COL_11+ "= '11' " ;

        Cursor data = db.rawQuery(select_nbre, null);

        int nbre = data.getCount();
        data.close();

        return nbre;
    }


    /**
     * Counts girls aged '11'.
     */
    public int age_11_fil()
    {
        SQLiteDatabase db = this.getReadableDatabase();
        String select_nbre = "select * from " + TABLE_NAME + " where  " + COL_7 + "= 'F' AND "+ COL_11+ "= '11' " ;

        Cursor data = db.rawQuery(select_nbre, null);

        int nbre = data.getCount();
        data.close();

        return nbre;
    }



    /**
     * Counts all rows aged '11'.
     */
    public int age_11_to()
    {
        SQLiteDatabase db = this.getReadableDatabase();
        String select_nbre = "select * from " + TABLE_NAME + " where  "+ COL_11+ "= '11' " ;

        Cursor data = db.rawQuery(select_nbre, null);

        int nbre = data.getCount();
        data.close();

        return nbre;
    }




    /**
     * Counts boys aged '12'.
     */
    public int age_12_gar()
    {
        SQLiteDatabase db = this.getReadableDatabase();
        String select_nbre = "select * from " + TABLE_NAME + " where  " + COL_7 + "= 'M' AND "+ COL_11+ "= '12' " ;

        Cursor data = db.rawQuery(select_nbre, null);

        int nbre = data.getCount();
        data.close();

        return nbre;
    }


    /**
     * Counts girls aged '12'.
     */
    public int age_12_fil()
    {
        SQLiteDatabase db = this.getReadableDatabase();
        String select_nbre = "select * from " + TABLE_NAME + " where  " + COL_7 + "= 'F' AND "+ COL_11+ "= '12' " ;

        Cursor data = db.rawQuery(select_nbre, null);

        int nbre = data.getCount();
        data.close();

        return nbre;
    }



    /**
     * Counts all rows aged '12'.
     */
    public int age_12_to()
    {
        SQLiteDatabase db = this.getReadableDatabase();
        String select_nbre = "select * from " + TABLE_NAME + " where  "+ COL_11+ "= '12' " ;

        Cursor data = db.rawQuery(select_nbre, null);

        int nbre = data.getCount();
        data.close();

        return nbre;
    }





    /**
     * Counts boys aged '13'.
     */
    public int age_13_gar()
    {
        SQLiteDatabase db = this.getReadableDatabase();
        String select_nbre = "select * from " + TABLE_NAME + " where  " + COL_7 + "= 'M' AND "+ COL_11+ "= '13' " ;

        Cursor data = db.rawQuery(select_nbre, null);

        int nbre = data.getCount();
        data.close();

        return nbre;
    }


    /**
     * Counts girls aged '13'.
     */
    public int age_13_fil()
    {
        SQLiteDatabase db = this.getReadableDatabase();
        String select_nbre = "select * from " + TABLE_NAME + " where  " + COL_7 + "= 'F' AND "+ COL_11+ "= '13' " ;

        Cursor data = db.rawQuery(select_nbre, null);

        int nbre = data.getCount();
        data.close();

        return nbre;
    }



    /**
     * Counts all rows aged '13'.
     */
    public int age_13_to()
    {
        SQLiteDatabase db = this.getReadableDatabase();
        String select_nbre = "select * from " + TABLE_NAME + " where  "+ COL_11+ "= '13' " ;

        Cursor data = db.rawQuery(select_nbre, null);

        int nbre = data.getCount();
        data.close();

        return nbre;
    }





    /**
     * Counts boys aged '14'.
     */
    public int age_14_gar()
    {
        SQLiteDatabase db = this.getReadableDatabase();
        String select_nbre = "select * from " + TABLE_NAME + " where  " + COL_7 + "= 'M' AND "+ COL_11+ "= '14' " ;

        Cursor data = db.rawQuery(select_nbre, null);

        int nbre = data.getCount();
        data.close();

        return nbre;
    }


    /**
     * Counts girls aged '14'.
     */
    public int age_14_fil()
    {
        SQLiteDatabase db = this.getReadableDatabase();
        String select_nbre = "select * from " + TABLE_NAME + " where  " + COL_7 + "= 'F' AND "+ COL_11+ "= '14' " ;

        Cursor data = db.rawQuery(select_nbre, null);

        int nbre = data.getCount();
        data.close();

        return nbre;
    }



    /**
     * Counts all rows aged '14'.
     */
    public int age_14_to()
    {
        SQLiteDatabase db = this.getReadableDatabase();
        String select_nbre = "select * from " + TABLE_NAME + " where  "+ COL_11+ "= '14' " ;

        Cursor data = db.rawQuery(select_nbre, null);

        int nbre = data.getCount();
        data.close();

        return nbre;
    }






    /**
     * Counts boys aged '15', the highest age with a counter; a boy aged '16' falls outside every
     * age count.
     */
    public int age_15_gar()
    {
        SQLiteDatabase db = this.getReadableDatabase();
        String select_nbre = "select * from " + TABLE_NAME + " where  " + COL_7 + "= 'M' AND "+ COL_11+ "= '15' " ;

        Cursor data = db.rawQuery(select_nbre, null);

        int nbre = data.getCount();
        data.close();

        return nbre;
    }


    /**
     * Counts girls aged '15'.
     */
    public int age_15_fil()
    {
        SQLiteDatabase db = this.getReadableDatabase();
        String select_nbre = "select * from " + TABLE_NAME + " where  " + COL_7 + "= 'F' AND "+ COL_11+ "= '15' " ;

        Cursor data = db.rawQuery(select_nbre, null);

        int nbre = data.getCount();
        data.close();

        return nbre;
    }



    /**
     * Counts all rows aged '15'; summing age_4_to through age_15_to gives eff_to only when every
     * age is a text value from '4' to '15'.
     */
    public int age_15_to()
    {
        SQLiteDatabase db = this.getReadableDatabase();
        String select_nbre = "select * from " + TABLE_NAME + " where  "+ COL_11+ "= '15' " ;

        Cursor data = db.rawQuery(select_nbre, null);

        int nbre = data.getCount();
        data.close();

        return nbre;
    }


}
