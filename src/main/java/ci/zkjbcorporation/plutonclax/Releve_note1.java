/*
 * Stores pupils' marks for one evaluation in a single SQLite table, eva_1, and computes
 * per-subject pass rates from it. Each row holds ten subject marks and a total as doubles, plus
 * text for average, observation, name and sex, and an integer Identifiant tying the row to a
 * pupil. Insert_note_1 adds rows, modi_Releve1x overwrites them by Identifiant, and Rangxnote1
 * reads them all ranked by total. Each Adpour_* method divides the matching nbAd_* count (rows
 * reaching 25 or 5 in one subject) by totalnote and returns the percentage as formatted text.
 * Every count method closes its cursor before returning.
 */
package ci.zkjbcorporation.plutonclax;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.text.DecimalFormat;

public class Releve_note1 extends SQLiteOpenHelper {

    /**
     * DATABASE_NAME and DATABASE_VERSION are passed to SQLiteOpenHelper; raising the version makes
     * onUpgrade run, and that discards every stored mark.
     */
    private static String DATABASE_NAME = "note_base_1.db";
    private static final String TABLE_NAME = "eva_1";
    private static final String COL_1 = "ID";
    private static int DATABASE_VERSION = 1;
    private static final String COL_2 = "exploi_tex";
    private static final String COL_3 = "eveil_milieu";
    private static final String COL_4 = "expres_ecrite";
    private static final String COL_5 = "orthographe";
    private static final String COL_6 = "mathematique";
    private static final String COL_7 = "copie";
    private static final String COL_8 = "lecture";
    private static final String COL_9 = "dessin";
    private static final String COL_10 = "graphique";
    private static final String COL_11 = "chant_poesie";
    /**
     * Rangxnote1 sorts on this column by writing "total" literally, so renaming COL_12 means
     * changing that query as well.
     */
    private static final String COL_12 = "total";
    /**
     * moyenne is a text column filled from a String parameter, unlike the numeric marks above it.
     */
    private static final String COL_13 = "moyenne";
    private static final String COL_14 = "obs";
    private static final String COL_15 = "nompren";

    private static final String COL_16 = "sexe";
    /**
     * Identifiant is the key modi_Releve1x updates by; the schema does not make it unique, so
     * several rows may share a value and would all be rewritten together.
     */
    private static final String COL_17 = "Identifiant";

    /**
     * Nothing is opened here; SQLiteOpenHelper creates or opens the file on the first
     * getWritableDatabase or getReadableDatabase call, which is when onCreate or onUpgrade runs.
     */
    public Releve_note1(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // Runs only when the database file does not exist yet. ID is an auto-incremented key; the
        // ten marks and total are DOUBLE, the four descriptive fields VARCHAR, and Identifiant
        // INTEGER.
        db.execSQL(
                " CREATE TABLE " + TABLE_NAME + " ( "
                        + COL_1 + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + COL_2 + " DOUBLE,"
                        + COL_3 + " DOUBLE,"
                        + COL_4 + " DOUBLE,"
                        + COL_5 + " DOUBLE,"
                        + COL_6 + " DOUBLE,"
                        + COL_7 + " DOUBLE,"
                        + COL_8 + " DOUBLE,"
                        + COL_9 + " DOUBLE,"
                        + COL_10 + " DOUBLE,"
                        + COL_11 + " DOUBLE,"
                        + COL_12 + " DOUBLE,"
                        + COL_13 + " VARCHAR,"
                        + COL_14 + " VARCHAR,"
                        + COL_15 + " VARCHAR,"
                        + COL_16 + " VARCHAR,"


                        + COL_17 + " INTEGER"+ " )"
        );


    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // The table must be dropped before onCreate, because CREATE TABLE fails on an existing
        // table; all rows are lost.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);

    }


    /**
     * Parameters map in order onto COL_2 to COL_17 (graph goes to graphique, idfl to Identifiant).
     * Nothing checks for an existing row with the same idfl, so calling this twice for one pupil
     * stores two rows.
     */
    public boolean Insert_note_1(double exploi_tex, double eveil_milieu, double expresecrite, double orthographe, double mathematique, double copie, double lecture, double dessin, double graph, double chant_poesie, double total, String moyenne, String obs, String nompren, String sexe, int idfl) {


        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();

        contentValues.put(COL_2, exploi_tex);
        contentValues.put(COL_3, eveil_milieu);
        contentValues.put(COL_4, expresecrite);
        contentValues.put(COL_5, orthographe);
        contentValues.put(COL_6, mathematique);
        contentValues.put(COL_7, copie);
        contentValues.put(COL_8, lecture);
        contentValues.put(COL_9, dessin);
        contentValues.put(COL_10, graph);
        contentValues.put(COL_11, chant_poesie);
        contentValues.put(COL_12, total);
        contentValues.put(COL_13, moyenne);
        contentValues.put(COL_14, obs);
        contentValues.put(COL_15, nompren);
        contentValues.put(COL_16, sexe);
        contentValues.put(COL_17, idfl);

        long result = db.insert(TABLE_NAME, null, contentValues);

        // SQLiteDatabase.insert reports a failed insert by returning -1 instead of throwing, so
        // that value is the only failure signal here.
        if (result == -1) {
            return false;
        } else {
            return true;
        }

    }


    /**
     * Rewrites every column except ID in all rows whose Identifiant equals idfl. Numbers go into
     * the SQL through Java's string conversion (12.5 becomes "12.5"), and the four strings are
     * bound to the four ? marks in the order moyenne, obs, nompren, sexe. If no row matches,
     * nothing changes, and no count or error is returned.
     */
    public void modi_Releve1x(double exploi_tex, double eveil_milieu, double expresecrite, double orthographe, double mathematique, double copie, double lecture, double dessin, double graph, double chant_poesie, double total, String moyenne, String obs, String nompren, String sexe, int idfl) {
        SQLiteDatabase db = this.getWritableDatabase();
        // les textes sont passés en paramètres liés
        db.execSQL("update " + TABLE_NAME + " set "
                + " " + COL_2 + " = " + exploi_tex
                + ", " + COL_3 + " = " + eveil_milieu
                + ", " + COL_4 + " = " + expresecrite
                + ", " + COL_5 + " = " + orthographe
                + ", " + COL_6 + " = " + mathematique
                + ", " + COL_7 + " = " + copie
                + ", " + COL_8 + " = " + lecture
                + ", " + COL_9 + " = " + dessin
                + ", " + COL_10 + " = " + graph
                + ", " + COL_11 + " = " + chant_poesie
                + ", " + COL_12 + " = " + total
                + ", " + COL_13 + " = ?"
                + ", " + COL_14 + " = ?"
                + ", " + COL_15 + " = ?"
                + ", " + COL_16 + " = ?"
                + " "
                + " where " + COL_17 + " = " + idfl,
                new Object[]{moyenne, obs, nompren, sexe});

    }

    /**
     * Returns an open cursor over all rows, highest total first; the caller must close it. Rows
     * with equal totals come back in no defined order.
     */
    public Cursor Rangxnote1() {
        SQLiteDatabase db = this.getReadableDatabase();
        String req = "select * from " + TABLE_NAME + " order by total DESC ";
        Cursor rang = db.rawQuery(req, null);

        return rang;
    }

    /**
     * Counts rows whose exploi_tex is at least 25, written as "> 25 or = 25". A NULL mark matches
     * neither test and is not counted. getCount makes the cursor read all matching rows; an empty
     * table gives 0.
     */
    public int nbAd_expltex() {
        SQLiteDatabase db = this.getReadableDatabase();
        String req = "select * from " + TABLE_NAME + " where  " + COL_2 + " > 25 " + " or " + COL_2 + " = 25 ";

        Cursor ad10 = db.rawQuery(req, null);

        int nb = ad10.getCount();
        ad10.close();
        return nb;

    }

    /**
     * Same pattern for eveil_milieu, with the threshold of 25.
     */
    public int nbAd_evmilieu() {
        SQLiteDatabase db = this.getReadableDatabase();
        String req = "select * from " + TABLE_NAME + " where  " + COL_3 + " > 25 " + " or " + COL_3 + " = 25 ";

        Cursor ad10 = db.rawQuery(req, null);

        int nb = ad10.getCount();
        ad10.close();
        return nb;

    }

    /**
     * Here and in the counters below, the threshold is 5, except nbAd_MathG, which uses 25 like
     * the first two.
     */
    public int nbAd_expEcrit() {
        SQLiteDatabase db = this.getReadableDatabase();
        String req = "select * from " + TABLE_NAME + " where  " + COL_4 + " > 5 " + " or " + COL_4 + " = 5 ";

        Cursor ad10 = db.rawQuery(req, null);

        int nb = ad10.getCount();
        ad10.close();
        return nb;

    }

    public int nbAd_OrthoG() {
        SQLiteDatabase db = this.getReadableDatabase();
        String req = "select * from " + TABLE_NAME + " where  " + COL_5 + " > 5 " + " or " + COL_5 + " = 5 ";

        Cursor ad10 = db.rawQuery(req, null);

        int nb = ad10.getCount();
        ad10.close();
        return nb;

    }

    /**
     * Runs exactly the same query as nbAd_OrthoG (orthographe at least 5), so both return the same
     * count.
     */
    public int nbAd_OrthoP() {
        SQLiteDatabase db = this.getReadableDatabase();
        String req = "select * from " + TABLE_NAME + " where  " + COL_5 + " > 5 " + " or " + COL_5 + " = 5 ";

        Cursor ad10 = db.rawQuery(req, null);

        int nb = ad10.getCount();
        ad10.close();
        return nb;

    }

    /**
     * mathematique at least 5; nbAd_MathG counts the same column against 25, so its result never
     * exceeds this one.
     */
    public int nbAd_MathP() {
        SQLiteDatabase db = this.getReadableDatabase();
        String req = "select * from " + TABLE_NAME + " where  " + COL_6 + " > 5 " + " or " + COL_6 + " = 5 ";

        Cursor ad10 = db.rawQuery(req, null);

        int nb = ad10.getCount();
        ad10.close();
        return nb;

    }

    public int nbAd_MathG() {
        SQLiteDatabase db = this.getReadableDatabase();
        String req = "select * from " + TABLE_NAME + " where  " + COL_6 + " > 25 " + " or " + COL_6 + " = 25 ";

        Cursor ad10 = db.rawQuery(req, null);

        int nb = ad10.getCount();
        ad10.close();
        return nb;

    }

    /**
     * copie at least 5.
     */
    public int nbAd_copie() {
        SQLiteDatabase db = this.getReadableDatabase();
        String req = "select * from " + TABLE_NAME + " where  " + COL_7 + " > 5 " + " or " + COL_7 + " = 5 ";

        Cursor ad10 = db.rawQuery(req, null);

        int nb = ad10.getCount();
        ad10.close();
        return nb;

    }

    /**
     * dessin at least 5.
     */
    public int nbAd_dessin() {
        SQLiteDatabase db = this.getReadableDatabase();
        String req = "select * from " + TABLE_NAME + " where  " + COL_9 + " > 5 " + " or " + COL_9 + " = 5 ";

        Cursor ad10 = db.rawQuery(req, null);

        int nb = ad10.getCount();
        ad10.close();
        return nb;

    }

    /**
     * lecture at least 5.
     */
    public int nbAd_lecture() {
        SQLiteDatabase db = this.getReadableDatabase();
        String req = "select * from " + TABLE_NAME + " where  " + COL_8 + " > 5 " + " or " + COL_8 + " = 5 ";

        Cursor ad10 = db.rawQuery(req, null);

        int nb = ad10.getCount();
        ad10.close();
        return nb;

    }

    /**
     * graphique at least 5.
     */
    public int nbAd_graph() {
        SQLiteDatabase db = this.getReadableDatabase();
        String req = "select * from " + TABLE_NAME + " where  " + COL_10 + " > 5 " + " or " + COL_10 + " = 5 ";

        Cursor ad10 = db.rawQuery(req, null);

        int nb = ad10.getCount();
        ad10.close();
        return nb;

    }

    /**
     * chant_poesie at least 5.
     */
    public int nbAd_chantP() {
        SQLiteDatabase db = this.getReadableDatabase();
        String req = "select * from " + TABLE_NAME + " where  " + COL_11 + " > 5 " + " or " + COL_11 + " = 5 ";

        Cursor ad10 = db.rawQuery(req, null);

        int nb = ad10.getCount();
        ad10.close();
        return nb;

    }

    /**
     * Number of rows in the table, read from Rangxnote1's cursor and closed here. It is the
     * denominator for every Adpour_* percentage.
     */
    public int totalnote() {

        Cursor cptnatio = Rangxnote1();
        int indice = cptnatio.getCount();
        cptnatio.close();
        return indice;
    }

    /**
     * Percentage of rows with exploi_tex of at least 25. Examples: 9 of 20 gives 45.0, shown as
     * "45.00"; 1 of 3 gives 33.333…, shown as "33.33"; 1 of 20 gives 5.0, shown as "05.00". The
     * decimal separator follows the default locale.
     */
    public String Adpour_expltex() {

        int nbre_totfl = totalnote();
        int nbre_egtFl10 = nbAd_expltex();


        DecimalFormat decimal100 = new DecimalFormat("000.00");
        DecimalFormat decimal10 = new DecimalFormat("00.00");

        // Both operands are cast to double; integer division would give 0 for any count below the
        // total.
        double facadev100 = (double) nbre_egtFl10 / (double) nbre_totfl * 100;

        String IndiceinString = "";

        // The equality holds only when the count equals the total, because n/n is exactly 1.0, and
        // 100 is then printed with three integer digits as "100.00".
        if (facadev100 == 100) {

            IndiceinString = decimal100.format(facadev100);

        } else {
            IndiceinString = decimal10.format(facadev100);
        }

        // With an empty table the division is 0.0/0.0, which is NaN; a result formatted as "NaN"
        // is replaced by "00.00".
        if (IndiceinString.equals("NaN")) {
            IndiceinString = "00.00";
        }

        return IndiceinString;
    }

    /**
     * Same computation as Adpour_expltex, with nbAd_evmilieu (at least 25) as the numerator.
     */
    public String Adpour_evmilieu() {

        int nbre_totfl = totalnote();
        int nbre_egtFl10 = nbAd_evmilieu();


        DecimalFormat decimal100 = new DecimalFormat("000.00");
        DecimalFormat decimal10 = new DecimalFormat("00.00");

        double facadev100 = (double) nbre_egtFl10 / (double) nbre_totfl * 100;

        String IndiceinString = "";

        if (facadev100 == 100) {

            IndiceinString = decimal100.format(facadev100);

        } else {
            IndiceinString = decimal10.format(facadev100);
        }

        if (IndiceinString.equals("NaN")) {
            IndiceinString = "00.00";
        }

        return IndiceinString;
    }

    /**
     * Same computation, with nbAd_expEcrit (at least 5) as the numerator.
     */
    public String Adpour_expEcrit() {

        int nbre_totfl = totalnote();
        int nbre_egtFl10 = nbAd_expEcrit();


        DecimalFormat decimal100 = new DecimalFormat("000.00");
        DecimalFormat decimal10 = new DecimalFormat("00.00");

        double facadev100 = (double) nbre_egtFl10 / (double) nbre_totfl * 100;

        String IndiceinString = "";

        if (facadev100 == 100) {

            IndiceinString = decimal100.format(facadev100);

        } else {
            IndiceinString = decimal10.format(facadev100);
        }

        if (IndiceinString.equals("NaN")) {
            IndiceinString = "00.00";
        }

        return IndiceinString;
    }

    /**
     * Same computation, with nbAd_OrthoG as the numerator.
     */
    public String Adpour_OrthoG() {

        int nbre_totfl = totalnote();
        int nbre_egtFl10 = nbAd_OrthoG();


        DecimalFormat decimal100 = new DecimalFormat("000.00");
        DecimalFormat decimal10 = new DecimalFormat("00.00");

        double facadev100 = (double) nbre_egtFl10 / (double) nbre_totfl * 100;

        String IndiceinString = "";

        if (facadev100 == 100) {

            IndiceinString = decimal100.format(facadev100);

        } else {
            IndiceinString = decimal10.format(facadev100);
        }

        if (IndiceinString.equals("NaN")) {
            IndiceinString = "00.00";
        }

        return IndiceinString;
    }

    /**
     * Same computation, with nbAd_OrthoP as the numerator; because that count equals
     * nbAd_OrthoG's, the result matches Adpour_OrthoG.
     */
    public String Adpour_OrthoP() {

        int nbre_totfl = totalnote();
        int nbre_egtFl10 = nbAd_OrthoP();


        DecimalFormat decimal100 = new DecimalFormat("000.00");
        DecimalFormat decimal10 = new DecimalFormat("00.00");

        double facadev100 = (double) nbre_egtFl10 / (double) nbre_totfl * 100;

        String IndiceinString = "";

        if (facadev100 == 100) {

            IndiceinString = decimal100.format(facadev100);

        } else {
            IndiceinString = decimal10.format(facadev100);
        }

        if (IndiceinString.equals("NaN")) {
            IndiceinString = "00.00";
        }

        return IndiceinString;
    }

    /**
     * Same computation, with nbAd_MathP (mathematique at least 5) as the numerator.
     */
    public String Adpour_MathP() {

        int nbre_totfl = totalnote();
        int nbre_egtFl10 = nbAd_MathP();


        DecimalFormat decimal100 = new DecimalFormat("000.00");
        DecimalFormat decimal10 = new DecimalFormat("00.00");

        double facadev100 = (double) nbre_egtFl10 / (double) nbre_totfl * 100;

        String IndiceinString = "";

        if (facadev100 == 100) {

            IndiceinString = decimal100.format(facadev100);

        } else {
            IndiceinString = decimal10.format(facadev100);
        }

        if (IndiceinString.equals("NaN")) {
            IndiceinString = "00.00";
        }

        return IndiceinString;
    }

    /**
     * Same computation, with nbAd_MathG (mathematique at least 25) as the numerator.
     */
    public String Adpour_MathG() {

        int nbre_totfl = totalnote();
        int nbre_egtFl10 = nbAd_MathG();


        DecimalFormat decimal100 = new DecimalFormat("000.00");
        DecimalFormat decimal10 = new DecimalFormat("00.00");

        double facadev100 = (double) nbre_egtFl10 / (double) nbre_totfl * 100;

        String IndiceinString = "";

        if (facadev100 == 100) {

            IndiceinString = decimal100.format(facadev100);

        } else {
            IndiceinString = decimal10.format(facadev100);
        }

        if (IndiceinString.equals("NaN")) {
            IndiceinString = "00.00";
        }

        return IndiceinString;
    }

    /**
     * Same computation, with nbAd_copie as the numerator.
     */
    public String Adpour_copie() {

        int nbre_totfl = totalnote();
        int nbre_egtFl10 = nbAd_copie();


        DecimalFormat decimal100 = new DecimalFormat("000.00");
        DecimalFormat decimal10 = new DecimalFormat("00.00");

        double facadev100 = (double) nbre_egtFl10 / (double) nbre_totfl * 100;

        String IndiceinString = "";

        if (facadev100 == 100) {

            IndiceinString = decimal100.format(facadev100);

        } else {
            IndiceinString = decimal10.format(facadev100);
        }

        if (IndiceinString.equals("NaN")) {
            IndiceinString = "00.00";
        }

        return IndiceinString;
    }

    /**
     * Same computation, with nbAd_dessin as the numerator.
     */
    public String Adpour_dessin() {

        int nbre_totfl = totalnote();
        int nbre_egtFl10 = nbAd_dessin();


        DecimalFormat decimal100 = new DecimalFormat("000.00");
        DecimalFormat decimal10 = new DecimalFormat("00.00");

        double facadev100 = (double) nbre_egtFl10 / (double) nbre_totfl * 100;

        String IndiceinString = "";

        if (facadev100 == 100) {

            IndiceinString = decimal100.format(facadev100);

        } else {
            IndiceinString = decimal10.format(facadev100);
        }

        if (IndiceinString.equals("NaN")) {
            IndiceinString = "00.00";
        }

        return IndiceinString;
    }

    /**
     * Same computation, with nbAd_lecture as the numerator.
     */
    public String Adpour_lecture() {

        int nbre_totfl = totalnote();
        int nbre_egtFl10 = nbAd_lecture();


        DecimalFormat decimal100 = new DecimalFormat("000.00");
        DecimalFormat decimal10 = new DecimalFormat("00.00");

        double facadev100 = (double) nbre_egtFl10 / (double) nbre_totfl * 100;

        String IndiceinString = "";

        if (facadev100 == 100) {

            IndiceinString = decimal100.format(facadev100);

        } else {
            IndiceinString = decimal10.format(facadev100);
        }

        if (IndiceinString.equals("NaN")) {
            IndiceinString = "00.00";
        }

        return IndiceinString;
    }

    /**
     * Same computation, with nbAd_graph as the numerator.
     */
    public String Adpour_graph() {

        int nbre_totfl = totalnote();
        int nbre_egtFl10 = nbAd_graph();


        DecimalFormat decimal100 = new DecimalFormat("000.00");
        DecimalFormat decimal10 = new DecimalFormat("00.00");

        double facadev100 = (double) nbre_egtFl10 / (double) nbre_totfl * 100;

        String IndiceinString = "";

        if (facadev100 == 100) {

            IndiceinString = decimal100.format(facadev100);

        } else {
            IndiceinString = decimal10.format(facadev100);
        }

        if (IndiceinString.equals("NaN")) {
            IndiceinString = "00.00";
        }

        return IndiceinString;
    }

    /**
     * Same computation, with nbAd_chantP as the numerator. Each call runs two separate queries,
     * one for the count and one for the total.
     */
    public String Adpour_chantP() {

        int nbre_totfl = totalnote();
        int nbre_egtFl10 = nbAd_chantP();


        DecimalFormat decimal100 = new DecimalFormat("000.00");
        DecimalFormat decimal10 = new DecimalFormat("00.00");

        double facadev100 = (double) nbre_egtFl10 / (double) nbre_totfl * 100;

        String IndiceinString = "";

        if (facadev100 == 100) {

            IndiceinString = decimal100.format(facadev100);

        } else {
            IndiceinString = decimal10.format(facadev100);
        }

        if (IndiceinString.equals("NaN")) {
            IndiceinString = "00.00";
        }

        return IndiceinString;
    }
}
