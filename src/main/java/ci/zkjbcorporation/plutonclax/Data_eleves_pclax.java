/*
 * Keeps one SQLite table of pupils on Android, with one row per pupil. Each row holds identity
 * text, four blocks of evaluation notes (each with its total, average, decision and ranks) and an
 * overall mga block. Rows enter through pClax_ajouter_eleves with defaults, or fully filled
 * through the two Transcription methods. Insert_note_1 to Insert_note_4 later overwrite one
 * evaluation block plus the overall values. The decision columns hold 'A', 'R' or 'aucune' and
 * decide what the listing, search, ranking and counting queries return. Methods returning a Cursor
 * leave it open for the caller, and counters built on countAndClose close theirs.
 */
package ci.zkjbcorporation.plutonclax;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Open helper that owns the pupil table's schema and the queries below. It keeps no instance
 * fields, so each call reaches the data through the helper's own database connection.
 */
public class Data_eleves_pclax extends SQLiteOpenHelper {
    /**
     * File name given to the helper. Android keeps the file in the app's database directory, and
     * every instance of this class opens the same file.
     */
    private static String DATABASE_NAME = "data_eleves_pclax.db";
    /**
     * Raising this number makes the helper call onUpgrade on the next open, which drops the table
     * and all of its rows.
     */
    private static int DATABASE_VERSION = 1;
    /**
     * Concatenated into every SQL string below. onCreate does not run again for a file that
     * already exists, so renaming the table here leaves that file without the new table until the
     * version is raised.
     */
    private static final String TABLE_NAME = "pclax_eleves";

    /**
     * Autoincrement primary key and first column of the table. The rangement_ methods read it with
     * getInt(0) because select * returns columns in the order onCreate declares them.
     */
    private static final String COL_1 = "ID";
/**
 * COL_2 to COL_25 are the identity and administrative text columns. The queries below write
 * literal names such as nomprenoms_eleve, sexe, age, doublant and matricule instead of these
 * constants, so a rename here must be repeated by hand in the SQL strings.
 */
private static final String COL_2 = "code_iepp";
private static final String COL_3 = "code_ecole";
private static final String COL_4 = "classe_classe";
private static final String COL_5 = "nomprenoms_eleve";
private static final String COL_6 = "sexe";
private static final String COL_7 = "age";
private static final String COL_8 = "lieu_naissance";
private static final String COL_9 = "date_naissance";
private static final String COL_10 = "photo";
private static final String COL_11 = "nom_pere";
/**
 * Evaluation 1 block, COL_26 to COL_43: thirteen subject notes, then total, moy, decision, an
 * INTEGER rang and a text rang_t. Blocks 2, 3 and 4 repeat this layout eighteen columns later
 * each, starting at COL_44, COL_62 and COL_80.
 */
private static final String COL_12 = "nom_mere";
private static final String COL_13 = "contact";
private static final String COL_14 = "extrait_naissance";
private static final String COL_15 = "matricule";
private static final String COL_16 = "doublant";
private static final String COL_17 = "nombre_sco_tot";
private static final String COL_18 = "nombre_sco_clas";
private static final String COL_19 = "nationalite";
private static final String COL_20 = "coges_avance";
private static final String COL_21 = "coges_reste";
private static final String COL_22 = "coges_ok";
private static final String COL_23 = "infox_1";
private static final String COL_24 = "infox_2";
private static final String COL_25 = "infox_3";
private static final String COL_26 = "eva1_expl_tex";
/**
 * The decision column. The listing, search, ranking and counting queries select on it with 'A',
 * 'R' or 'aucune', compared exactly and with case.
 */
private static final String COL_27 = "eva1_eveil_mil";
private static final String COL_28 = "eva1_expr_ecrite";
private static final String COL_29 = "eva1_orthographe";
private static final String COL_30 = "eva1_mathematique";
private static final String COL_31 = "eva1_copie";
private static final String COL_32 = "eva1_lecture";
private static final String COL_33 = "eva1_dessin";
private static final String COL_34 = "eva1_graphisme";
private static final String COL_35 = "eva1_eps";
private static final String COL_36 = "eva1_edhc";
private static final String COL_37 = "eva1_chant";
private static final String COL_38 = "eva1_poesie";
private static final String COL_39 = "eva1_total";
private static final String COL_40 = "eva1_moy";
private static final String COL_41 = "eva1_decision";
private static final String COL_42 = "eva1_rang";
private static final String COL_43 = "eva1_rang_t";
private static final String COL_44 = "eva2_expl_tex";
private static final String COL_45 = "eva2_eveil_mil";
private static final String COL_46 = "eva2_expr_ecrite";
private static final String COL_47 = "eva2_orthographe";
private static final String COL_48 = "eva2_mathematique";
private static final String COL_49 = "eva2_copie";
private static final String COL_50 = "eva2_lecture";
private static final String COL_51 = "eva2_dessin";
private static final String COL_52 = "eva2_graphisme";
private static final String COL_53 = "eva2_eps";
private static final String COL_54 = "eva2_edhc";
private static final String COL_55 = "eva2_chant";
private static final String COL_56 = "eva2_poesie";
private static final String COL_57 = "eva2_total";
private static final String COL_58 = "eva2_moy";
private static final String COL_59 = "eva2_decision";
private static final String COL_60 = "eva2_rang";
private static final String COL_61 = "eva2_rang_t";
private static final String COL_62 = "eva3_expl_tex";
private static final String COL_63 = "eva3_eveil_mil";
private static final String COL_64 = "eva3_expr_ecrite";
private static final String COL_65 = "eva3_orthographe";
private static final String COL_66 = "eva3_mathematique";
private static final String COL_67 = "eva3_copie";
private static final String COL_68 = "eva3_lecture";
private static final String COL_69 = "eva3_dessin";
private static final String COL_70 = "eva3_graphisme";
private static final String COL_71 = "eva3_eps";
private static final String COL_72 = "eva3_edhc";
private static final String COL_73 = "eva3_chant";
private static final String COL_74 = "eva3_poesie";
private static final String COL_75 = "eva3_total";
private static final String COL_76 = "eva3_moy";
private static final String COL_77 = "eva3_decision";
private static final String COL_78 = "eva3_rang";
private static final String COL_79 = "eva3_rang_t";
private static final String COL_80 = "eva4_expl_tex";
private static final String COL_81 = "eva4_eveil_mil";
private static final String COL_82 = "eva4_expr_ecrite";
/**
 * The fourth block's text rank column is spelled eva4_rang_1, not with the _t ending the other
 * blocks use, so any SQL that names it must use that spelling.
 */
private static final String COL_83 = "eva4_orthographe";
/**
 * Overall block: the mga average, its INTEGER rank, and mga_rang_t. The overall queries test
 * mga_rang_t for 'A', 'R' or 'aucune', the way the evaluation blocks test their decision column.
 */
private static final String COL_84 = "eva4_mathematique";
private static final String COL_85 = "eva4_copie";
private static final String COL_86 = "eva4_lecture";
private static final String COL_87 = "eva4_dessin";
private static final String COL_88 = "eva4_graphisme";
private static final String COL_89 = "eva4_eps";
private static final String COL_90 = "eva4_edhc";
private static final String COL_91 = "eva4_chant";
private static final String COL_92 = "eva4_poesie";
private static final String COL_93 = "eva4_total";
private static final String COL_94 = "eva4_moy";
private static final String COL_95 = "eva4_decision";
private static final String COL_96 = "eva4_rang";
private static final String COL_97 = "eva4_rang_1";
private static final String COL_98 = "mga";
private static final String COL_99 = "mga_rang";
private static final String COL_100 = "mga_rang_t";

    /**
     * The CursorFactory is null, so default cursors are used. The file is not opened or created
     * until the first getReadableDatabase or getWritableDatabase call.
     */
    public Data_eleves_pclax(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
    /**
     * Runs only when the database file has no version yet, so editing the column list here does
     * not change a file that already exists. That needs the version raised so that onUpgrade
     * rebuilds the table.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Column order here fixes the cursor indexes read after select *: ID at 0, code_iepp at 1,
        // and so on up to mga_rang_t at 99. VARCHAR gets SQLite text affinity and DOUBLE gets real
        // affinity, so age is stored as text and compared with quoted values such as '4'.
        db.execSQL(" CREATE TABLE "+TABLE_NAME+" ( " +
                COL_1+ " INTEGER PRIMARY KEY AUTOINCREMENT," +
                COL_2+ " VARCHAR," +
                COL_3+ " VARCHAR," +
                COL_4+ " VARCHAR," +
                COL_5+ " VARCHAR," +
                COL_6+ " VARCHAR," +
                COL_7+ " VARCHAR," +
                COL_8+ " VARCHAR," +
                COL_9+ " VARCHAR," +
                COL_10+ " VARCHAR," +
                COL_11+ " VARCHAR," +
                COL_12+ " VARCHAR," +
                COL_13+ " VARCHAR," +
                COL_14+ " VARCHAR," +
                COL_15+ " VARCHAR," +
                COL_16+ " VARCHAR," +
                COL_17+ " VARCHAR," +
                COL_18+ " VARCHAR," +
                COL_19+ " VARCHAR," +
                COL_20+ " VARCHAR," +
                COL_21+ " VARCHAR," +
                COL_22+ " VARCHAR," +
                COL_23+ " VARCHAR," +
                COL_24+ " VARCHAR," +
                COL_25+ " VARCHAR," +
                COL_26+ " DOUBLE," +
                COL_27+ " DOUBLE," +
                COL_28+ " DOUBLE," +
                COL_29+ " DOUBLE," +
                COL_30+ " DOUBLE," +
                COL_31+ " DOUBLE," +
                COL_32+ " DOUBLE," +
                COL_33+ " DOUBLE," +
                COL_34+ " DOUBLE," +
                COL_35+ " DOUBLE," +
                COL_36+ " DOUBLE," +
                COL_37+ " DOUBLE," +
                COL_38+ " DOUBLE," +
                COL_39+ " DOUBLE," +
                COL_40+ " DOUBLE," +
                COL_41+ " VARCHAR," +
                COL_42+ " INTEGER," +
                COL_43+ " VARCHAR," +
                COL_44+ " DOUBLE," +
                COL_45+ " DOUBLE," +
                COL_46+ " DOUBLE," +
                COL_47+ " DOUBLE," +
                COL_48+ " DOUBLE," +
                COL_49+ " DOUBLE," +
                COL_50+ " DOUBLE," +
                COL_51+ " DOUBLE," +
                COL_52+ " DOUBLE," +
                COL_53+ " DOUBLE," +
                COL_54+ " DOUBLE," +
                COL_55+ " DOUBLE," +
                COL_56+ " DOUBLE," +
                COL_57+ " DOUBLE," +
                COL_58+ " DOUBLE," +
                COL_59+ " VARCHAR," +
                COL_60+ " INTEGER," +
                COL_61+ " VARCHAR," +
                COL_62+ " DOUBLE," +
                COL_63+ " DOUBLE," +
                COL_64+ " DOUBLE," +
                COL_65+ " DOUBLE," +
                COL_66+ " DOUBLE," +
                COL_67+ " DOUBLE," +
                COL_68+ " DOUBLE," +
                COL_69+ " DOUBLE," +
                COL_70+ " DOUBLE," +
                COL_71+ " DOUBLE," +
                COL_72+ " DOUBLE," +
                COL_73+ " DOUBLE," +
                COL_74+ " DOUBLE," +
                COL_75+ " DOUBLE," +
                COL_76+ " DOUBLE," +
                COL_77+ " VARCHAR," +
                COL_78+ " INTEGER," +
                COL_79+ " VARCHAR," +
                COL_80+ " DOUBLE," +
                COL_81+ " DOUBLE," +
                COL_82+ " DOUBLE," +
                COL_83+ " DOUBLE," +
                COL_84+ " DOUBLE," +
                COL_85+ " DOUBLE," +
                COL_86+ " DOUBLE," +
                COL_87+ " DOUBLE," +
                COL_88+ " DOUBLE," +
                COL_89+ " DOUBLE," +
                COL_90+ " DOUBLE," +
                COL_91+ " DOUBLE," +
                COL_92+ " DOUBLE," +
                COL_93+ " DOUBLE," +
                COL_94+ " DOUBLE," +
                COL_95+ " VARCHAR," +
                COL_96+ " INTEGER," +
                COL_97+ " VARCHAR," +
                COL_98+ " DOUBLE," +
                COL_99+ " INTEGER," +
                COL_100+ " VARCHAR )");
    }

    /**
     * Called when DATABASE_VERSION is higher than the file's stored version. No data survives,
     * since the table is dropped before onCreate builds an empty one again.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // IF EXISTS lets the drop succeed even when the table is missing, so the rebuild still
        // runs.
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME);
        onCreate(db);
    }

// ajouter eleves simple boutton
public void pClax_ajouter_eleves(String code_ecole,String classe_classe,String nom_eleves,String sexe,String age,String lieu,
                                 String date_nai,String image,String contact,String matricule,String doublant){
    // Every column except ID gets a value, so no field starts as NULL. Text fields not taken from
    // the arguments get "aucune", notes and averages get 0.0, integer ranks get 0 and text ranks
    // get "0". A decision of "aucune" is what the RangEva_*_aln methods list as a pupil without
    // results. An mga_rang_t of "aucune" puts the pupil in RangMga_aln.
    SQLiteDatabase db = this.getWritableDatabase();
    ContentValues contentvaleur = new ContentValues();

    contentvaleur.put(COL_2,"aucune");
    // The eleven argument values go to the same columns that pClax_modif_eleves later rewrites, so
    // a pupil's form can be edited without touching the notes.
    contentvaleur.put(COL_3,code_ecole);
    contentvaleur.put(COL_4,classe_classe);
    contentvaleur.put(COL_5,nom_eleves);
    // sexe is stored as given. The list, search and count queries test it against 'M' and 'F'
    // exactly, so any other value shows up only in the unfiltered list and the totals.
    contentvaleur.put(COL_6,sexe);
    contentvaleur.put(COL_7,age);
    contentvaleur.put(COL_8,lieu);
    contentvaleur.put(COL_9,date_nai);
    contentvaleur.put(COL_10,image);
    contentvaleur.put(COL_11,"aucune");
    contentvaleur.put(COL_12,"aucune");
    contentvaleur.put(COL_13,contact);
    contentvaleur.put(COL_14,"aucune");
    contentvaleur.put(COL_15,matricule);
    // doublant is stored as given. The counts test for 'OUI' and 'NON' exactly, so a pupil with
    // any other value is in eff_to but in neither doub_to nor ndoub_to.
    contentvaleur.put(COL_16,doublant);
    contentvaleur.put(COL_17,"aucune");
    contentvaleur.put(COL_18,"aucune");
    contentvaleur.put(COL_19,"aucune");
    contentvaleur.put(COL_20,"aucune");
    contentvaleur.put(COL_21,"aucune");
    contentvaleur.put(COL_22,"aucune");
    contentvaleur.put(COL_23,"aucune");
    contentvaleur.put(COL_24,"aucune");
    contentvaleur.put(COL_25,"aucune");
    contentvaleur.put(COL_26,0.0);
    contentvaleur.put(COL_27,0.0);
    contentvaleur.put(COL_28,0.0);
    contentvaleur.put(COL_29,0.0);
    contentvaleur.put(COL_30,0.0);
    contentvaleur.put(COL_31,0.0);
    contentvaleur.put(COL_32,0.0);
    contentvaleur.put(COL_33,0.0);
    contentvaleur.put(COL_34,0.0);
    contentvaleur.put(COL_35,0.0);
    contentvaleur.put(COL_36,0.0);
    contentvaleur.put(COL_37,0.0);
    contentvaleur.put(COL_38,0.0);
    contentvaleur.put(COL_39,0.0);
    contentvaleur.put(COL_40,0.0);
    contentvaleur.put(COL_41,"aucune");
    contentvaleur.put(COL_42,0);
    contentvaleur.put(COL_43,"0");
    contentvaleur.put(COL_44,0.0);
    contentvaleur.put(COL_45,0.0);
    contentvaleur.put(COL_46,0.0);
    contentvaleur.put(COL_47,0.0);
    contentvaleur.put(COL_48,0.0);
    contentvaleur.put(COL_49,0.0);
    contentvaleur.put(COL_50,0.0);
    contentvaleur.put(COL_51,0.0);
    contentvaleur.put(COL_52,0.0);
    contentvaleur.put(COL_53,0.0);
    contentvaleur.put(COL_54,0.0);
    contentvaleur.put(COL_55,0.0);
    contentvaleur.put(COL_56,0.0);
    contentvaleur.put(COL_57,0.0);
    contentvaleur.put(COL_58,0.0);
    contentvaleur.put(COL_59,"aucune");
    contentvaleur.put(COL_60,0);
    contentvaleur.put(COL_61,"0");
    contentvaleur.put(COL_62,0.0);
    contentvaleur.put(COL_63,0.0);
    contentvaleur.put(COL_64,0.0);
    contentvaleur.put(COL_65,0.0);
    contentvaleur.put(COL_66,0.0);
    contentvaleur.put(COL_67,0.0);
    contentvaleur.put(COL_68,0.0);
    contentvaleur.put(COL_69,0.0);
    contentvaleur.put(COL_70,0.0);
    contentvaleur.put(COL_71,0.0);
    contentvaleur.put(COL_72,0.0);
    contentvaleur.put(COL_73,0.0);
    contentvaleur.put(COL_74,0.0);
    contentvaleur.put(COL_75,0.0);
    contentvaleur.put(COL_76,0.0);
    contentvaleur.put(COL_77,"aucune");
    contentvaleur.put(COL_78,0);
    contentvaleur.put(COL_79,"0");
    contentvaleur.put(COL_80,0.0);
    contentvaleur.put(COL_81,0.0);
    contentvaleur.put(COL_82,0.0);
    contentvaleur.put(COL_83,0.0);
    contentvaleur.put(COL_84,0.0);
    contentvaleur.put(COL_85,0.0);
    contentvaleur.put(COL_86,0.0);
    contentvaleur.put(COL_87,0.0);
    contentvaleur.put(COL_88,0.0);
    contentvaleur.put(COL_89,0.0);
    contentvaleur.put(COL_90,0.0);
    contentvaleur.put(COL_91,0.0);
    contentvaleur.put(COL_92,0.0);
    contentvaleur.put(COL_93,0.0);
    contentvaleur.put(COL_94,0.0);
    contentvaleur.put(COL_95,"aucune");
    contentvaleur.put(COL_96,0);
    contentvaleur.put(COL_97,"0");
    contentvaleur.put(COL_98,0.0);
    contentvaleur.put(COL_99,0);
    contentvaleur.put(COL_100,"aucune");

    // The row ID returned by insert, or -1 when the insert fails, is not passed back, so callers
    // find the new pupil again by querying. AUTOINCREMENT keeps SQLite from reusing the IDs of
    // deleted rows.
    db.insert(TABLE_NAME,null,contentvaleur);
}
    /**
     * Removes the row with this ID, the same as pCLax_supprim_eleves. The int is concatenated into
     * the where clause, so 7 gives "ID = 7". An ID that matches no row deletes nothing and raises
     * no error.
     */
    public void supprim_info_elv(int id){
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_NAME,"ID = "+id,null);
    }

    /**
     * Rewrites the eleven identity fields of one pupil from a form. Every note, decision and rank,
     * and the other text columns, stay as they were.
     */
    public void pClax_modif_eleves(int ID,String code_ecole,String classe_classe,String nom_eleves,String sexe,String age,String lieu,
                                   String date_nai,String image,String contact,String matricule,String doublant){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentvaleur = new ContentValues();

        contentvaleur.put(COL_3,code_ecole);
        contentvaleur.put(COL_4,classe_classe);
        contentvaleur.put(COL_5,nom_eleves);
        contentvaleur.put(COL_6,sexe);
        contentvaleur.put(COL_7,age);
        contentvaleur.put(COL_8,lieu);
        contentvaleur.put(COL_9,date_nai);
        contentvaleur.put(COL_10,image);
        contentvaleur.put(COL_13,contact);
        contentvaleur.put(COL_15,matricule);
        contentvaleur.put(COL_16,doublant);

        // update matches by ID only. When no row has that ID, zero rows change and no error is
        // raised.
        db.update(TABLE_NAME,contentvaleur,"ID = "+ID,null);
    }

    /**
     * Each Mod_ method below rewrites one identity column of one row by ID, as a single-field
     * version of pClax_modif_eleves. An unknown ID changes nothing.
     */
    public void Mod_nomPrenoms(int ID,String nomPrenoms){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentvaleur = new ContentValues();
        // Changing the name moves the pupil in every list ordered by nomprenoms_eleve, and in the
        // tie order used by rangement_pos_eva1.
        contentvaleur.put(COL_5,nomPrenoms);
        db.update(TABLE_NAME,contentvaleur,"ID = "+ID,null);
    }

    /**
     * age is stored as text, so the age_N_ counters match it only when it is exactly the digits,
     * for example "7". A value such as "07" is counted by none of them.
     */
    public void Mod_age(int ID,String age){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentvaleur = new ContentValues();
        contentvaleur.put(COL_7,age);
        db.update(TABLE_NAME,contentvaleur,"ID = "+ID,null);
    }

    /**
     * Writes the date column, COL_9, as text. No query here sorts or filters by it, so any format
     * is accepted.
     */
    public void Mod_date(int ID,String da){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentvaleur = new ContentValues();
        contentvaleur.put(COL_9,da);
        db.update(TABLE_NAME,contentvaleur,"ID = "+ID,null);
    }
    public void Mod_lieu(int ID,String lieu){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentvaleur = new ContentValues();
        contentvaleur.put(COL_8,lieu);
        db.update(TABLE_NAME,contentvaleur,"ID = "+ID,null);
    }
    /**
     * Writes code_ecole. None of the queries here filter by school, so pupils of every school
     * appear together in the lists and counts.
     */
    public void Mod_ecole(int ID,String ecole){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentvaleur = new ContentValues();
        contentvaleur.put(COL_3,ecole);
        db.update(TABLE_NAME,contentvaleur,"ID = "+ID,null);
    }
    /**
     * Writes classe_classe. No query here filters by class, so the counts cover the whole table.
     */
    public void Mod_classe(int ID,String classe){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentvaleur = new ContentValues();
        contentvaleur.put(COL_4,classe);
        db.update(TABLE_NAME,contentvaleur,"ID = "+ID,null);
    }

    /**
     * matricule is the second field the search methods match with LIKE, next to the name.
     */
    public void Mod_matricule(int ID,String matricule){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentvaleur = new ContentValues();
        contentvaleur.put(COL_15,matricule);
        db.update(TABLE_NAME,contentvaleur,"ID = "+ID,null);
    }

    /**
     * The contact is stored as text, and no query here reads it by value.
     */
    public void Mod_contact(int ID,String contact){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentvaleur = new ContentValues();
        contentvaleur.put(COL_13,contact);
        db.update(TABLE_NAME,contentvaleur,"ID = "+ID,null);
    }
    /**
     * Only the exact strings 'OUI' and 'NON' are counted by the doub_ and ndoub_ methods.
     */
    public void Mod_doublant(int ID,String doublant){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentvaleur = new ContentValues();
        contentvaleur.put(COL_16,doublant);
        db.update(TABLE_NAME,contentvaleur,"ID = "+ID,null);
    }
    /**
     * Only 'M' and 'F' are picked up by the filtered lists, searches and counts. SQLite's default
     * = comparison is case-sensitive, so 'm' matches neither.
     */
    public void Mod_sexe(int ID,String sexe){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentvaleur = new ContentValues();
        contentvaleur.put(COL_6,sexe);
        db.update(TABLE_NAME,contentvaleur,"ID = "+ID,null);
    }
    /**
     * photo holds the caller's string as given. Nothing in this class reads or checks its content.
     */
    public void Mod_photo(int ID,String photo){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentvaleur = new ContentValues();
        contentvaleur.put(COL_10,photo);
        db.update(TABLE_NAME,contentvaleur,"ID = "+ID,null);
    }
    /**
     * Same delete as supprim_info_elv, by ID concatenated into the where clause.
     */
    public void pCLax_supprim_eleves(int ID){
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_NAME,"ID = "+ID,null);
    }
    /**
     * True when the table holds at least one row, whatever its decision.
     */
    public boolean data_eleves_exixt(){
        SQLiteDatabase db = this.getReadableDatabase();
        // Reads every row only to learn the count. An empty table gives 0, and so false.
        Cursor data = db.rawQuery("select * from "+TABLE_NAME,null);
        if ( data.getCount() == 0){
            return false;
        }
        return true;
    }
    /**
     * True once the table holds more than 10 rows: with 10 rows it returns false, and with 11 it
     * returns true.
     */
    public boolean verrouille(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor data = db.rawQuery("select * from "+TABLE_NAME,null);
        if ( data.getCount() > 10){
            return true;
        }
        return false;
    }

    // LISTE ELEVES PCLAX

    // 1 -> liste général / 2 -> pour afficher les garcons / 3 -> les filles
    public Cursor pClax_liste(int op){
        SQLiteDatabase db = this.getReadableDatabase();
        // This query runs before op is tested, so an op other than 1, 2 or 3 still returns the
        // full list. Names sort with SQLite's default binary order, so names starting in lower
        // case come after all upper-case ones.
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" order by nomprenoms_eleve",null);

        if (op == 1){
            data = db.rawQuery("select * from "+TABLE_NAME+" order by nomprenoms_eleve",null);
        }else if(op == 2){
            // op 2 keeps rows with sexe exactly 'M' and op 3 keeps those with 'F', each ordered by
            // name.
            data = db.rawQuery("select * from "+TABLE_NAME+" where  sexe = 'M' order by nomprenoms_eleve",null);
        }else if(op == 3){
            data = db.rawQuery("select * from "+TABLE_NAME+" where  sexe = 'F' order by nomprenoms_eleve",null);
        }
        // The cursor is returned open and positioned before its first row, and the caller must
        // close it.
        return data;
    }

    //Rechercher un eleves daans sa liste partout ou il se trouve
    public Cursor pClax_rech_mixte(String nom_eleves)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        // The typed text is wrapped in % on both sides and matched against the name or the
        // matricule, so "ko" finds it anywhere in either. SQLite's LIKE ignores ASCII case, and a
        // % or _ typed by the user acts as a wildcard. The text is bound as an argument, so quotes
        // in it do not alter the SQL. An empty term becomes "%%" and matches every row whose name
        // or matricule is not NULL.
        Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_NAME + " WHERE nomprenoms_eleve LIKE ? OR matricule LIKE ? ORDER BY nomprenoms_eleve",
                new String[]{"%" + nom_eleves + "%", "%" + nom_eleves + "%"});
        // Returns an open cursor, ordered by name, for the caller to close.
        return cursor;
    }

    //Rechercher un eleves daans les eleves garcons
    public Cursor pClax_rech_gar(String nom_eleves)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        // The parentheses around the two LIKE tests matter: AND binds tighter than OR, so without
        // them a girl whose name matched would also be returned.
        Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_NAME + " WHERE ( nomprenoms_eleve LIKE ? OR matricule LIKE ? ) AND sexe = 'M' ORDER BY nomprenoms_eleve",
                new String[]{"%" + nom_eleves + "%", "%" + nom_eleves + "%"});
        return cursor;
    }

    //Rechercher un eleves daans les eleves filles
    public Cursor pClax_rech_fil(String nom_eleves)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        // Same search restricted to sexe 'F', with the same need for the parentheses.
        Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_NAME + " WHERE ( nomprenoms_eleve LIKE ? OR matricule LIKE ? ) AND sexe = 'F' ORDER BY nomprenoms_eleve",
                new String[]{"%" + nom_eleves + "%", "%" + nom_eleves + "%"});
        return cursor;
    }

    /// Nombre total eleves garcon
    public int eff_gar(){
        // Counts rows with sexe exactly 'M' through countAndClose, which closes the cursor.
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  sexe = 'M' ",null);
        return countAndClose(data);
    }
    /// Nombre total eleves filles
    public int eff_fil(){
        // Counts rows with sexe exactly 'F'.
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  sexe = 'F' ",null);
        return countAndClose(data);
    }
    /// Nombre total eleves ecole
    public int eff_to(){
        SQLiteDatabase db = this.getReadableDatabase();
        // Counts every row. It equals eff_gar plus eff_fil only when every row has sexe 'M' or
        // 'F'.
        Cursor data = db.rawQuery("select * from "+TABLE_NAME,null);
        return countAndClose(data);
    }
    // Doublant
    public int doub_gar(){
        SQLiteDatabase db = this.getReadableDatabase();
        // Both tests must hold: sexe 'M' and doublant exactly 'OUI'.
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  sexe= 'M' AND doublant= 'OUI' ",null);
        return countAndClose(data);
    }
    public int doub_fil(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  sexe= 'F' AND doublant= 'OUI' ",null);
        return countAndClose(data);
    }
    /**
     * Counts 'OUI' rows whatever their sexe, so it can exceed doub_gar plus doub_fil when some
     * sexe value is neither 'M' nor 'F'.
     */
    public int doub_to(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  doublant= 'OUI' ",null);
        return countAndClose(data);
    }
    // Non doublant
    public int ndoub_gar(){
        SQLiteDatabase db = this.getReadableDatabase();
        // Same as doub_gar, for doublant 'NON'.
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  sexe= 'M' AND doublant= 'NON' ",null);
        return countAndClose(data);
    }
    public int ndoub_fil(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  sexe= 'F' AND doublant= 'NON' ",null);
        return countAndClose(data);
    }
    /**
     * ndoub_to plus doub_to equals eff_to only when every doublant value is 'OUI' or 'NON'.
     */
    public int ndoub_to(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  doublant= 'NON' ",null);
        return countAndClose(data);
    }
    // AGE
    public int age_4_gar(){
        // age is text, so the test is against the string '4'. A stored "04" or " 4" does not
        // match.
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  sexe= 'M' AND age= '4' ",null);
        return countAndClose(data);
    }
    public int age_4_fil(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  sexe= 'F' AND age= '4' ",null);
        return countAndClose(data);
    }
    /**
     * The _to variant drops the sexe test, so it also counts rows whose sexe is neither 'M' nor
     * 'F'.
     */
    public int age_4_to(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  age= '4' ",null);
        return countAndClose(data);
    }
    public int age_5_gar(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  sexe= 'M' AND age= '5' ",null);
        return countAndClose(data);
    }
    public int age_5_fil(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  sexe= 'F' AND age= '5' ",null);
        return countAndClose(data);
    }
    public int age_5_to(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  age= '5' ",null);
        return countAndClose(data);
    }
    public int age_6_gar(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  sexe= 'M' AND age= '6' ",null);
        return countAndClose(data);
    }
    public int age_6_fil(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  sexe= 'F' AND age= '6' ",null);
        return countAndClose(data);
    }
    public int age_6_to(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  age= '6' ",null);
        return countAndClose(data);
    }
    public int age_7_gar(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  sexe= 'M' AND age= '7' ",null);
        return countAndClose(data);
    }
    public int age_7_fil(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  sexe= 'F' AND age= '7' ",null);
        return countAndClose(data);
    }
    public int age_7_to(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  age= '7' ",null);
        return countAndClose(data);
    }
    public int age_8_gar(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  sexe= 'M' AND age= '8' ",null);
        return countAndClose(data);
    }
    public int age_8_fil(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  sexe= 'F' AND age= '8' ",null);
        return countAndClose(data);
    }
    public int age_8_to(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  age= '8' ",null);
        return countAndClose(data);
    }
    public int age_9_gar(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  sexe= 'M' AND age= '9' ",null);
        return countAndClose(data);
    }
    public int age_9_fil(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  sexe= 'F' AND age= '9' ",null);
        return countAndClose(data);
    }
    public int age_9_to(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  age= '9' ",null);
        return countAndClose(data);
    }
    /**
     * Two-digit ages work the same way: the comparison is string equality with '10', not a numeric
     * range.
     */
    public int age_10_gar(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  sexe= 'M' AND age= '10' ",null);
        return countAndClose(data);
    }
    public int age_10_fil(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  sexe= 'F' AND age= '10' ",null);
        return countAndClose(data);
    }
    public int age_10_to(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  age= '10' ",null);
        return countAndClose(data);
    }
    public int age_11_gar(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  sexe= 'M' AND age= '11' ",null);
        return countAndClose(data);
    }
    public int age_11_fil(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  sexe= 'F' AND age= '11' ",null);
        return countAndClose(data);
    }
    public int age_11_to(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  age= '11' ",null);
        return countAndClose(data);
    }
    public int age_12_gar(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  sexe= 'M' AND age= '12' ",null);
        return countAndClose(data);
    }
    public int age_12_fil(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  sexe= 'F' AND age= '12' ",null);
        return countAndClose(data);
    }
    public int age_12_to(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  age= '12' ",null);
        return countAndClose(data);
    }
    public int age_13_gar(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  sexe= 'M' AND age= '13' ",null);
        return countAndClose(data);
    }
    public int age_13_fil(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  sexe= 'F' AND age= '13' ",null);
        return countAndClose(data);
    }
    public int age_13_to(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  age= '13' ",null);
        return countAndClose(data);
    }
    public int age_14_gar(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  sexe= 'M' AND age= '14' ",null);
        return countAndClose(data);
    }
    public int age_14_fil(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  sexe= 'F' AND age= '14' ",null);
        return countAndClose(data);
    }
    public int age_14_to(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  age= '14' ",null);
        return countAndClose(data);
    }
    public int age_15_gar(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  sexe= 'M' AND age= '15' ",null);
        return countAndClose(data);
    }
    public int age_15_fil(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  sexe= 'F' AND age= '15' ",null);
        return countAndClose(data);
    }
    /**
     * 15 is the highest age with a counter here. Rows with an age outside 4 to 15, or with
     * non-numeric text, are in eff_to but in no age_ count.
     */
    public int age_15_to(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  age= '15' ",null);
        return countAndClose(data);
    }

    // RANG des eleves

    public Cursor RangEva_1(){
        SQLiteDatabase db = this.getReadableDatabase();
        // Keeps only rows whose eva1_decision is 'A' or 'R' and sorts them by eva1_moy, highest
        // first. Rows still at 'aucune' are left out. Rows with equal averages come back in an
        // order SQLite does not fix.
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  eva1_decision = 'A' or eva1_decision = 'R'  order by eva1_moy DESC ",null);
        return data;
    }
    public Cursor RangEva_2(){
        SQLiteDatabase db = this.getReadableDatabase();
        // Same list, built on the second evaluation's columns.
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  eva2_decision = 'A' or eva2_decision = 'R' order by eva2_moy DESC ",null);
        return data;
    }
    public Cursor RangEva_3(){
        SQLiteDatabase db = this.getReadableDatabase();
        // Same list, built on the third evaluation's columns.
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  eva3_decision = 'A' or eva3_decision = 'R'  order by eva3_moy DESC ",null);
        return data;
    }
    public Cursor RangEva_4(){
        SQLiteDatabase db = this.getReadableDatabase();
        // Same list, built on the fourth evaluation's columns.
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  eva4_decision = 'A' or eva4_decision = 'R'  order by eva4_moy DESC ",null);
        return data;
    }
    public Cursor RangMga(){
        SQLiteDatabase db = this.getReadableDatabase();
        // The overall ranking filters on mga_rang_t rather than a decision column, and sorts by
        // mga, highest first.
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  mga_rang_t = 'A' or mga_rang_t = 'R'  order by mga DESC ",null);
        return data;
    }
    public Cursor RangEva_1_al(){
        SQLiteDatabase db = this.getReadableDatabase();
        // Same rows as RangEva_1, in name order instead of average order.
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  eva1_decision = 'A' or eva1_decision = 'R'  order by nomprenoms_eleve ",null);
        return data;
    }
    public Cursor RangEva_2_al(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  eva2_decision = 'A' or eva2_decision = 'R' order by nomprenoms_eleve ",null);
        return data;
    }
    public Cursor RangEva_3_al(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  eva3_decision = 'A' or eva3_decision = 'R'  order by nomprenoms_eleve",null);
        return data;
    }
    public Cursor RangEva_4_al(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  eva4_decision = 'A' or eva4_decision = 'R'  order by nomprenoms_eleve",null);
        return data;
    }
    public Cursor RangMga_al(){
        SQLiteDatabase db = this.getReadableDatabase();
        // Filters on mga_rang_t, as RangMga does, so rows without a decision are left to
        // RangMga_aln.
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  mga_rang_t = 'A' or mga_rang_t = 'R'  order by nomprenoms_eleve ",null);
        return data;
    }
    /**
     * The complement lists hold rows whose decision is still 'aucune', in name order. Together
     * with RangEva_1_al they cover every row only while eva1_decision holds nothing but 'A', 'R'
     * or 'aucune'. A NULL or any other value appears in neither.
     */
    public Cursor RangEva_1_aln(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  eva1_decision = 'aucune'  order by nomprenoms_eleve ",null);
        return data;
    }
    public Cursor RangEva_2_aln(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where   eva2_decision = 'aucune' order by nomprenoms_eleve ",null);
        return data;
    }
    public Cursor RangEva_3_aln(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  eva3_decision = 'aucune' order by nomprenoms_eleve ",null);
        return data;
    }
    public Cursor RangEva_4_aln(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where eva4_decision = 'aucune' order by nomprenoms_eleve  ",null);
        return data;
    }
    public Cursor RangMga_aln(){
        SQLiteDatabase db = this.getReadableDatabase();
        // Lists the rows whose overall decision is still 'aucune', as RangEva_*_aln do.
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  mga_rang_t = 'aucune'  order by nomprenoms_eleve ",null);
        return data;
    }

    //Selectionner un eleves
    public Cursor Select_eleve(String id){
        SQLiteDatabase db = this.getReadableDatabase();
        // The ID arrives as a String and is bound as an argument. Because ID has integer affinity,
        // SQLite converts numeric text such as "5" before comparing, so the query finds row 5.
        // Text that is not a number matches nothing, and the cursor is empty.
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  ID = ? ",new String[]{String.valueOf(id)});
        return data;
    }

    //Insertion des notes d'une evaluation (champ vide = 0)

    public void Insert_note_1(int ID,String e1,String e2,String e3,String e4,String e5,String e6,String e7,String e8,String e9,
                              String e10,String e11,String e12,double e13,double e14,String e15,String e16,double mga,String mga_rang){
        // Blank notes become "0" so that parseDouble gets a number. A null argument throws from
        // equals. Text that is not a number, such as "12,5" or only spaces, throws
        // NumberFormatException. In both cases the exception is thrown before the database is
        // touched.
        if (e1.equals("")){e1 ="0"; }
        if (e2.equals("")){e2 ="0"; }
        if (e3.equals("")){e3 ="0"; }
        if (e4.equals("")){e4 ="0"; }
        if (e5.equals("")){e5 ="0"; }
        if (e6.equals("")){e6 ="0"; }
        if (e7.equals("")){e7 ="0"; }
        if (e8.equals("")){e8 ="0"; }
        if (e9.equals("")){e9 ="0"; }
        if (e10.equals("")){e10 ="0"; }
        if (e11.equals("")){e11 ="0"; }
        if (e12.equals("")){e12 ="0"; }
        // Each note is parsed to a Double and stored as a REAL. The puts below show that the
        // columns follow the argument order, not the column order.
        Double ee1 = Double.parseDouble(e1);
        Double ee2 = Double.parseDouble(e2);
        Double ee3 = Double.parseDouble(e3);
        Double ee4 = Double.parseDouble(e4);
        Double ee5 = Double.parseDouble(e5);
        Double ee6 = Double.parseDouble(e6);
        Double ee7 = Double.parseDouble(e7);
        Double ee8 = Double.parseDouble(e8);
        Double ee9 = Double.parseDouble(e9);
        Double ee10 = Double.parseDouble(e10);
        Double ee11 = Double.parseDouble(e11);
        Double ee12 = Double.parseDouble(e12);

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentvaleur = new ContentValues();

        // e1 to e9 go, in order, to expl_tex, eveil_mil, expr_ecrite, orthographe, mathematique,
        // copie, lecture, dessin and graphisme.
        contentvaleur.put(COL_26,ee1);
        contentvaleur.put(COL_27,ee2);
        contentvaleur.put(COL_28,ee3);
        contentvaleur.put(COL_29,ee4);
        contentvaleur.put(COL_30,ee5);
        contentvaleur.put(COL_31,ee6);
        contentvaleur.put(COL_32,ee7);
        contentvaleur.put(COL_33,ee8);
        contentvaleur.put(COL_34,ee9);
        // The last three are not in column order: e11 goes to eps, e12 to edhc and e10 to chant,
        // so callers must pass chant as e10.
        contentvaleur.put(COL_35,ee11);
        contentvaleur.put(COL_36,ee12);
        // eva1_poesie and the INTEGER eva1_rang are not written by this method. They keep their
        // earlier values, which is 0 for a pupil added with pClax_ajouter_eleves.
        contentvaleur.put(COL_37,ee10);
        // The total and average arrive already computed as doubles and are stored as given.
        // Nothing here sums the notes or checks that e14 agrees with e13.
        contentvaleur.put(COL_39,e13);
        // e16 is the text rank, stored in eva1_rang_t.
        contentvaleur.put(COL_43,e16);
        contentvaleur.put(COL_40,e14);
        // e15 becomes eva1_decision, which decides whether RangEva_1 and the counts see this
        // pupil. 'A' or 'R' lists the pupil as having results, and 'aucune' leaves the pupil among
        // those without.
        contentvaleur.put(COL_41,e15);
        // Every Insert_note_ method also overwrites mga and mga_rang_t, so the most recent call
        // sets the overall values. The caller must therefore pass the current overall average and
        // decision, not just this evaluation's. The String mga_rang goes to the text column
        // COL_100, and the INTEGER mga_rang is left untouched.
        contentvaleur.put(COL_98,mga);
        contentvaleur.put(COL_100,mga_rang);
        // Writes nothing when no row has this ID. The ID is concatenated into the where clause.
        db.update(TABLE_NAME,contentvaleur,"ID = "+ID,null);
    }
    /**
     * Applies the same steps as Insert_note_1 to the second block, COL_44 to COL_61, including the
     * blank-to-"0" rule and the shifted order of e10, e11 and e12.
     */
    public void Insert_note_2(int ID,String e1,String e2,String e3,String e4,String e5,String e6,String e7,String e8,String e9,
                              String e10,String e11,String e12,double e13,double e14,String e15,String e16,double mga,String mga_rang){
        if (e1.equals("")){e1 ="0"; }
        if (e2.equals("")){e2 ="0"; }
        if (e3.equals("")){e3 ="0"; }
        if (e4.equals("")){e4 ="0"; }
        if (e5.equals("")){e5 ="0"; }
        if (e6.equals("")){e6 ="0"; }
        if (e7.equals("")){e7 ="0"; }
        if (e8.equals("")){e8 ="0"; }
        if (e9.equals("")){e9 ="0"; }
        if (e10.equals("")){e10 ="0"; }
        if (e11.equals("")){e11 ="0"; }
        if (e12.equals("")){e12 ="0"; }
        Double ee1 = Double.parseDouble(e1);
        Double ee2 = Double.parseDouble(e2);
        Double ee3 = Double.parseDouble(e3);
        Double ee4 = Double.parseDouble(e4);
        Double ee5 = Double.parseDouble(e5);
        Double ee6 = Double.parseDouble(e6);
        Double ee7 = Double.parseDouble(e7);
        Double ee8 = Double.parseDouble(e8);
        Double ee9 = Double.parseDouble(e9);
        Double ee10 = Double.parseDouble(e10);
        Double ee11 = Double.parseDouble(e11);
        Double ee12 = Double.parseDouble(e12);

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentvaleur = new ContentValues();

        contentvaleur.put(COL_44,ee1);
        contentvaleur.put(COL_45,ee2);
        contentvaleur.put(COL_46,ee3);
        contentvaleur.put(COL_47,ee4);
        contentvaleur.put(COL_48,ee5);
        contentvaleur.put(COL_49,ee6);
        contentvaleur.put(COL_50,ee7);
        contentvaleur.put(COL_51,ee8);
        contentvaleur.put(COL_52,ee9);
        // As in the first block, e11 goes to eps, e12 to edhc and e10 to chant. eva2_poesie and
        // eva2_rang are left as they were.
        contentvaleur.put(COL_53,ee11);
        contentvaleur.put(COL_54,ee12);
        contentvaleur.put(COL_55,ee10);
        contentvaleur.put(COL_57,e13);
        // e16 goes to eva2_rang_t and e15 to eva2_decision, the value that RangEva_2 and the
        // second-evaluation counts test.
        contentvaleur.put(COL_61,e16);
        contentvaleur.put(COL_58,e14);
        contentvaleur.put(COL_59,e15);
        // Overwrites the overall values again, as every Insert_note_ method does.
        contentvaleur.put(COL_98,mga);
        contentvaleur.put(COL_100,mga_rang);
        db.update(TABLE_NAME,contentvaleur,"ID = "+ID,null);
    }
    /**
     * Third block, COL_62 to COL_79, with the same parsing and argument order as Insert_note_1.
     */
    public void Insert_note_3(int ID,String e1,String e2,String e3,String e4,String e5,String e6,String e7,String e8,String e9,
                              String e10,String e11,String e12,double e13,double e14,String e15,String e16,double mga,String mga_rang){
        if (e1.equals("")){e1 ="0"; }
        if (e2.equals("")){e2 ="0"; }
        if (e3.equals("")){e3 ="0"; }
        if (e4.equals("")){e4 ="0"; }
        if (e5.equals("")){e5 ="0"; }
        if (e6.equals("")){e6 ="0"; }
        if (e7.equals("")){e7 ="0"; }
        if (e8.equals("")){e8 ="0"; }
        if (e9.equals("")){e9 ="0"; }
        if (e10.equals("")){e10 ="0"; }
        if (e11.equals("")){e11 ="0"; }
        if (e12.equals("")){e12 ="0"; }
        Double ee1 = Double.parseDouble(e1);
        Double ee2 = Double.parseDouble(e2);
        Double ee3 = Double.parseDouble(e3);
        Double ee4 = Double.parseDouble(e4);
        Double ee5 = Double.parseDouble(e5);
        Double ee6 = Double.parseDouble(e6);
        Double ee7 = Double.parseDouble(e7);
        Double ee8 = Double.parseDouble(e8);
        Double ee9 = Double.parseDouble(e9);
        Double ee10 = Double.parseDouble(e10);
        Double ee11 = Double.parseDouble(e11);
        Double ee12 = Double.parseDouble(e12);

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentvaleur = new ContentValues();

        contentvaleur.put(COL_62,ee1);
        contentvaleur.put(COL_63,ee2);
        contentvaleur.put(COL_64,ee3);
        contentvaleur.put(COL_65,ee4);
        contentvaleur.put(COL_66,ee5);
        contentvaleur.put(COL_67,ee6);
        contentvaleur.put(COL_68,ee7);
        contentvaleur.put(COL_69,ee8);
        contentvaleur.put(COL_70,ee9);
        // e11, e12 and e10 land on eps, edhc and chant respectively. The poesie note and the
        // INTEGER rank of this block stay untouched.
        contentvaleur.put(COL_71,ee11);
        contentvaleur.put(COL_72,ee12);
        contentvaleur.put(COL_73,ee10);
        contentvaleur.put(COL_75,e13);
        contentvaleur.put(COL_79,e16);
        contentvaleur.put(COL_76,e14);
        // eva3_decision is the value that RangEva_3, moyen_existe_3 and the third-evaluation
        // counts filter on.
        contentvaleur.put(COL_77,e15);
        contentvaleur.put(COL_98,mga);
        contentvaleur.put(COL_100,mga_rang);
        db.update(TABLE_NAME,contentvaleur,"ID = "+ID,null);
    }
    /**
     * Fourth block, COL_80 to COL_97. The text rank e16 goes to the column spelled eva4_rang_1.
     */
    public void Insert_note_4(int ID,String e1,String e2,String e3,String e4,String e5,String e6,String e7,String e8,String e9,
                              String e10,String e11,String e12,double e13,double e14,String e15,String e16,double mga,String mga_rang){
        if (e1.equals("")){e1 ="0"; }
        if (e2.equals("")){e2 ="0"; }
        if (e3.equals("")){e3 ="0"; }
        if (e4.equals("")){e4 ="0"; }
        if (e5.equals("")){e5 ="0"; }
        if (e6.equals("")){e6 ="0"; }
        if (e7.equals("")){e7 ="0"; }
        if (e8.equals("")){e8 ="0"; }
        if (e9.equals("")){e9 ="0"; }
        if (e10.equals("")){e10 ="0"; }
        if (e11.equals("")){e11 ="0"; }
        if (e12.equals("")){e12 ="0"; }
        Double ee1 = Double.parseDouble(e1);
        Double ee2 = Double.parseDouble(e2);
        Double ee3 = Double.parseDouble(e3);
        Double ee4 = Double.parseDouble(e4);
        Double ee5 = Double.parseDouble(e5);
        Double ee6 = Double.parseDouble(e6);
        Double ee7 = Double.parseDouble(e7);
        Double ee8 = Double.parseDouble(e8);
        Double ee9 = Double.parseDouble(e9);
        Double ee10 = Double.parseDouble(e10);
        Double ee11 = Double.parseDouble(e11);
        Double ee12 = Double.parseDouble(e12);

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentvaleur = new ContentValues();

        contentvaleur.put(COL_80,ee1);
        contentvaleur.put(COL_81,ee2);
        contentvaleur.put(COL_82,ee3);
        contentvaleur.put(COL_83,ee4);
        contentvaleur.put(COL_84,ee5);
        contentvaleur.put(COL_85,ee6);
        contentvaleur.put(COL_86,ee7);
        contentvaleur.put(COL_87,ee8);
        contentvaleur.put(COL_88,ee9);
        // Same shifted order as the other blocks: e11 to eps, e12 to edhc and e10 to chant.
        contentvaleur.put(COL_89,ee11);
        contentvaleur.put(COL_90,ee12);
        contentvaleur.put(COL_91,ee10);
        contentvaleur.put(COL_93,e13);
        contentvaleur.put(COL_97,e16);
        contentvaleur.put(COL_94,e14);
        // eva4_decision feeds RangEva_4, moyen_existe_4 and the fourth-evaluation counts.
        contentvaleur.put(COL_95,e15);
        contentvaleur.put(COL_98,mga);
        // As in the other three methods, the overall mga and mga_rang_t are replaced by the values
        // passed here.
        contentvaleur.put(COL_100,mga_rang);
        db.update(TABLE_NAME,contentvaleur,"ID = "+ID,null);
    }

    /**
     * Inserts a new pupil row with identity values and all four evaluation blocks at once, from
     * numbers already parsed. Columns not set here are left NULL rather than given the defaults
     * pClax_ajouter_eleves writes. They are code_iepp, nom_pere, nom_mere, extrait_naissance,
     * COL_17 to COL_25, the four poesie notes, and the INTEGER ranks including mga_rang.
     */
    public void Transcription_data(String code_ecole,String classe_classe,String nom_eleves,String sexe,String age,String lieu,
                                    String date_nai,String image,String contact,String matricule,String doublant,
                                    double e1a,double e2a,double e3a,double e4a,double e5a,double e6a,
                                    double e7a,double e8a,double e9a,double e10a,double e11a,double e12a,
                                   double e13a,double e14a,String e15a,String e16a, double e1b,double e2b,double e3b,double e4b,double e5b,double e6b,
                                   double e7b,double e8b,double e9b,double e10b,double e11b,double e12b,
                                   double e13b,double e14b,String e15b,String e16b,double e1c,double e2c,double e3c,double e4c,double e5c,double e6c,
                                   double e7c,double e8c,double e9c,double e10c,double e11c,double e12c,
                                   double e13c,double e14c,String e15c,String e16c,double e1d,double e2d,double e3d,double e4d,double e5d,double e6d,
                                   double e7d,double e8d,double e9d,double e10d,double e11d,double e12d,
                                   double e13d,double e14d,String e15d,String e16d,
                                   double mga,String mga_rang){

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentvaleur = new ContentValues();

        // Identity values go to the same eleven columns as in pClax_ajouter_eleves.
        contentvaleur.put(COL_3,code_ecole);
        contentvaleur.put(COL_4,classe_classe);
        contentvaleur.put(COL_5,nom_eleves);
        contentvaleur.put(COL_6,sexe);
        contentvaleur.put(COL_7,age);
        contentvaleur.put(COL_8,lieu);
        contentvaleur.put(COL_9,date_nai);
        contentvaleur.put(COL_10,image);
        contentvaleur.put(COL_13,contact);
        contentvaleur.put(COL_15,matricule);
        contentvaleur.put(COL_16,doublant);
        // Within each block the notes follow the Insert_note_ order: e1 to e9 in column order,
        // then e11 to eps, e12 to edhc and e10 to chant.
        contentvaleur.put(COL_26,e1a);
        contentvaleur.put(COL_27,e2a);
        contentvaleur.put(COL_28,e3a);
        contentvaleur.put(COL_29,e4a);
        contentvaleur.put(COL_30,e5a);
        contentvaleur.put(COL_31,e6a);
        contentvaleur.put(COL_32,e7a);
        contentvaleur.put(COL_33,e8a);
        contentvaleur.put(COL_34,e9a);
        contentvaleur.put(COL_35,e11a);
        contentvaleur.put(COL_36,e12a);
        contentvaleur.put(COL_37,e10a);
        // e13 is stored as the total, e14 as moy, e15 as the decision and e16 as the text rank. No
        // value is recomputed.
        contentvaleur.put(COL_39,e13a);
        contentvaleur.put(COL_43,e16a);
        contentvaleur.put(COL_40,e14a);
        contentvaleur.put(COL_41,e15a);
        // Second block, mapped the same way with the b suffix.
        contentvaleur.put(COL_44,e1b);
        contentvaleur.put(COL_45,e2b);
        contentvaleur.put(COL_46,e3b);
        contentvaleur.put(COL_47,e4b);
        contentvaleur.put(COL_48,e5b);
        contentvaleur.put(COL_49,e6b);
        contentvaleur.put(COL_50,e7b);
        contentvaleur.put(COL_51,e8b);
        contentvaleur.put(COL_52,e9b);
        contentvaleur.put(COL_53,e11b);
        contentvaleur.put(COL_54,e12b);
        contentvaleur.put(COL_55,e10b);
        contentvaleur.put(COL_57,e13b);
        contentvaleur.put(COL_61,e16b);
        contentvaleur.put(COL_58,e14b);
        contentvaleur.put(COL_59,e15b);
        // Third block, mapped the same way with the c suffix.
        contentvaleur.put(COL_62,e1c);
        contentvaleur.put(COL_63,e2c);
        contentvaleur.put(COL_64,e3c);
        contentvaleur.put(COL_65,e4c);
        contentvaleur.put(COL_66,e5c);
        contentvaleur.put(COL_67,e6c);
        contentvaleur.put(COL_68,e7c);
        contentvaleur.put(COL_69,e8c);
        contentvaleur.put(COL_70,e9c);
        contentvaleur.put(COL_71,e11c);
        contentvaleur.put(COL_72,e12c);
        contentvaleur.put(COL_73,e10c);
        contentvaleur.put(COL_75,e13c);
        contentvaleur.put(COL_79,e16c);
        contentvaleur.put(COL_76,e14c);
        contentvaleur.put(COL_77,e15c);
        // Fourth block, with the d suffix. e16d goes to eva4_rang_1.
        contentvaleur.put(COL_80,e1d);
        contentvaleur.put(COL_81,e2d);
        contentvaleur.put(COL_82,e3d);
        contentvaleur.put(COL_83,e4d);
        contentvaleur.put(COL_84,e5d);
        contentvaleur.put(COL_85,e6d);
        contentvaleur.put(COL_86,e7d);
        contentvaleur.put(COL_87,e8d);
        contentvaleur.put(COL_88,e9d);
        contentvaleur.put(COL_89,e11d);
        contentvaleur.put(COL_90,e12d);
        contentvaleur.put(COL_91,e10d);
        contentvaleur.put(COL_93,e13d);
        contentvaleur.put(COL_97,e16d);
        contentvaleur.put(COL_94,e14d);
        contentvaleur.put(COL_95,e15d);
        // The overall average and the text mga_rang_t are written, and the INTEGER mga_rang stays
        // NULL.
        contentvaleur.put(COL_98,mga);
        contentvaleur.put(COL_100,mga_rang);

        // Each call adds a new row with a fresh ID. Nothing checks for a pupil with the same name
        // or matricule, so running it twice on the same data gives two rows.
        db.insert(TABLE_NAME,null,contentvaleur);
    }
    /**
     * Inserts a row with a value for every column except ID. It takes the text columns COL_2 to
     * COL_25 in table order, then eighteen values per block in column order.
     */
    public void Transcription_dataX(String COL_2_v,String COL_3_v,String COL_4_v,String COL_5_v,String COL_6_v,
                                   String COL_7_v,String COL_8_v,String COL_9_v,String COL_10_v,String COL_11_v,
                                   String COL_12_v,String COL_13_v,String COL_14_v,String COL_15_v,String COL_16_v,
                                   String COL_17_v,String COL_18_v,String COL_19_v,String COL_20_v,String COL_21_v,
                                   String COL_22_v,String COL_23_v,String COL_24_v,String COL_25_v,
                                   double e1a,double e2a,double e3a,double e4a,double e5a,double e6a,
                                    double e7a,double e8a,double e9a,double e10a,double e11a,double e12a,
                                    double e13a,double e14a,double e15a,String e16a,int e17a,String e18a,
                                   double e1b,double e2b,double e3b,double e4b,double e5b,double e6b,
                                    double e7b,double e8b,double e9b,double e10b,double e11b,double e12b,
                                    double e13b,double e14b,double e15b,String e16b,int e17b,String e18b,
                                    double e1c,double e2c,double e3c,double e4c,double e5c,double e6c,
                                    double e7c,double e8c,double e9c,double e10c,double e11c,double e12c,
                                    double e13c,double e14c,double e15c,String e16c,int e17c,String e18c,
                                    double e1d,double e2d,double e3d,double e4d,double e5d,double e6d,
                                    double e7d,double e8d,double e9d,double e10d,double e11d,double e12d,
                                   double e13d,double e14d,double e15d,String e16d,int e17d,String e18d,
                                   double mga,int mga_rang,String mga_rang_t){

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentvaleur = new ContentValues();

        // Unlike Transcription_data, this method fills code_iepp, the parent names and the other
        // spare text columns from its arguments.
        contentvaleur.put(COL_2,COL_2_v);
        contentvaleur.put(COL_3,COL_3_v);
        contentvaleur.put(COL_4,COL_4_v);
        contentvaleur.put(COL_5,COL_5_v);
        contentvaleur.put(COL_6,COL_6_v);
        contentvaleur.put(COL_7,COL_7_v);
        contentvaleur.put(COL_8,COL_8_v);
        contentvaleur.put(COL_9,COL_9_v);
        contentvaleur.put(COL_10,COL_10_v);
        contentvaleur.put(COL_11,COL_11_v);
        contentvaleur.put(COL_12,COL_12_v);
        contentvaleur.put(COL_13,COL_13_v);
        contentvaleur.put(COL_14,COL_14_v);
        contentvaleur.put(COL_15,COL_15_v);
        contentvaleur.put(COL_16,COL_16_v);
        contentvaleur.put(COL_17,COL_17_v);
        contentvaleur.put(COL_18,COL_18_v);
        contentvaleur.put(COL_19,COL_19_v);
        contentvaleur.put(COL_20,COL_20_v);
        contentvaleur.put(COL_21,COL_21_v);
        contentvaleur.put(COL_22,COL_22_v);
        contentvaleur.put(COL_23,COL_23_v);
        contentvaleur.put(COL_24,COL_24_v);
        contentvaleur.put(COL_25,COL_25_v);
        // Here e1 to e12 go straight to the first twelve subject columns in table order, so e10
        // lands on eps and e12 on chant. In Transcription_data and the Insert_note_ methods e10 is
        // chant, so callers must follow the order of the method they call.
        contentvaleur.put(COL_26,e1a);
        contentvaleur.put(COL_27,e2a);
        contentvaleur.put(COL_28,e3a);
        contentvaleur.put(COL_29,e4a);
        contentvaleur.put(COL_30,e5a);
        contentvaleur.put(COL_31,e6a);
        contentvaleur.put(COL_32,e7a);
        contentvaleur.put(COL_33,e8a);
        contentvaleur.put(COL_34,e9a);
        contentvaleur.put(COL_35,e10a);
        contentvaleur.put(COL_36,e11a);
        contentvaleur.put(COL_37,e12a);
        // e14 is the total and e15 the average, one place later than in Transcription_data because
        // e13 here is a note.
        contentvaleur.put(COL_39,e14a);
        // e18 is the text rank, and e16 the decision string that the listings test.
        contentvaleur.put(COL_43,e18a);
        contentvaleur.put(COL_40,e15a);
        contentvaleur.put(COL_41,e16a);
        // e13 fills the poesie note, which the other writers leave alone, and e17 fills the
        // INTEGER rank.
        contentvaleur.put(COL_38,e13a);
        contentvaleur.put(COL_42,e17a);
        // Second block, with the same eighteen-value layout and the b suffix.
        contentvaleur.put(COL_44,e1b);
        contentvaleur.put(COL_45,e2b);
        contentvaleur.put(COL_46,e3b);
        contentvaleur.put(COL_47,e4b);
        contentvaleur.put(COL_48,e5b);
        contentvaleur.put(COL_49,e6b);
        contentvaleur.put(COL_50,e7b);
        contentvaleur.put(COL_51,e8b);
        contentvaleur.put(COL_52,e9b);
        contentvaleur.put(COL_53,e10b);
        contentvaleur.put(COL_54,e11b);
        contentvaleur.put(COL_55,e12b);
        contentvaleur.put(COL_57,e14b);
        contentvaleur.put(COL_61,e18b);
        contentvaleur.put(COL_58,e15b);
        contentvaleur.put(COL_59,e16b);
        contentvaleur.put(COL_56,e13b);
        contentvaleur.put(COL_60,e17b);
        // Third block, same layout with the c suffix.
        contentvaleur.put(COL_62,e1c);
        contentvaleur.put(COL_63,e2c);
        contentvaleur.put(COL_64,e3c);
        contentvaleur.put(COL_65,e4c);
        contentvaleur.put(COL_66,e5c);
        contentvaleur.put(COL_67,e6c);
        contentvaleur.put(COL_68,e7c);
        contentvaleur.put(COL_69,e8c);
        contentvaleur.put(COL_70,e9c);
        contentvaleur.put(COL_71,e10c);
        contentvaleur.put(COL_72,e11c);
        contentvaleur.put(COL_73,e12c);
        contentvaleur.put(COL_75,e14c);
        contentvaleur.put(COL_79,e18c);
        contentvaleur.put(COL_76,e15c);
        contentvaleur.put(COL_77,e16c);
        contentvaleur.put(COL_74,e13c);
        contentvaleur.put(COL_78,e17c);
        // Fourth block, same layout with the d suffix.
        contentvaleur.put(COL_80,e1d);
        contentvaleur.put(COL_81,e2d);
        contentvaleur.put(COL_82,e3d);
        contentvaleur.put(COL_83,e4d);
        contentvaleur.put(COL_84,e5d);
        contentvaleur.put(COL_85,e6d);
        contentvaleur.put(COL_86,e7d);
        contentvaleur.put(COL_87,e8d);
        contentvaleur.put(COL_88,e9d);
        contentvaleur.put(COL_89,e10d);
        contentvaleur.put(COL_90,e11d);
        contentvaleur.put(COL_91,e12d);
        contentvaleur.put(COL_93,e14d);
        // e18d goes to the column spelled eva4_rang_1.
        contentvaleur.put(COL_97,e18d);
        contentvaleur.put(COL_94,e15d);
        contentvaleur.put(COL_95,e16d);
        contentvaleur.put(COL_92,e13d);
        contentvaleur.put(COL_96,e17d);
        // The overall block gets its average, its INTEGER rank, and the mga_rang_t value that
        // RangMga and the other overall queries filter on.
        contentvaleur.put(COL_98,mga);
        contentvaleur.put(COL_99,mga_rang);
        contentvaleur.put(COL_100,mga_rang_t);

        // Each call adds a new row, with no check for duplicates.
        db.insert(TABLE_NAME,null,contentvaleur);
    }

    // RANGEMENT
    //moyenne existe
    public boolean moyen_existe_1( String id){
        SQLiteDatabase db = this.getReadableDatabase();
        // True only when the row with that ID exists and its eva1_decision is 'A' or 'R'. An
        // unknown ID or a decision of 'aucune' gives false.
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  ID = ? and (eva1_decision = 'A' or eva1_decision = 'R')",new String[]{String.valueOf(id)});
        if ( data.getCount() == 0){
            return false;
        }
        return true;
    }
    public boolean moyen_existe_2( String id){
        SQLiteDatabase db = this.getReadableDatabase();
        // Same test, on eva2_decision.
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  ID = ? and ( eva2_decision = 'A' or eva2_decision = 'R')",new String[]{String.valueOf(id)});
        if ( data.getCount() == 0){
            return false;
        }
        return true;
    }
    public boolean moyen_existe_3( String id){
        SQLiteDatabase db = this.getReadableDatabase();
        // Same test, on eva3_decision.
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  ID = ? and (eva3_decision = 'A' or eva3_decision = 'R')",new String[]{String.valueOf(id)});
        if ( data.getCount() == 0){
            return false;
        }
        return true;
    }
    public boolean moyen_existe_4( String id){
        SQLiteDatabase db = this.getReadableDatabase();
        // Same test, on eva4_decision.
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  ID = ? and (eva4_decision = 'A' or eva4_decision = 'R')",new String[]{String.valueOf(id)});
        if ( data.getCount() == 0){
            return false;
        }
        return true;
    }
    public boolean mga_existe( String id){
        SQLiteDatabase db = this.getReadableDatabase();
        // Tests mga_rang_t for the overall block, giving the same false result for a missing ID.
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  ID = ? and (mga_rang_t = 'A' or mga_rang_t = 'R')",new String[]{String.valueOf(id)});
        if ( data.getCount() == 0){
            return false;
        }
        return true;
    }
    // ----------- retour rang_eleve (0 si absent) -----------------
    public int rangement_eva1(int id)
    {
        SQLiteDatabase db = this.getReadableDatabase();
        // Sorts every row by eva1_moy, highest first, including rows at 'aucune' whose eva1_moy is
        // 0.0. It returns the 1-based position of the row with this ID. With averages 15, 12, 12
        // and 9, the pupil at 9 gets 4. The two at 12 get 2 and 3 in whatever order SQLite returns
        // them, not a shared rank.
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" order by eva1_moy desc ",null);
        // On an empty table moveToFirst fails and getCount is 0, so the loop does not run and the
        // method returns 0.
        data.moveToFirst();
        for (int i=0; i< data.getCount();i++)
        {
            // Column 0 is ID, because select * follows the column order of onCreate.
            if (data.getInt(0) == id){
                return i+1;
            }
            data.moveToNext();
        }
        // Reached only when no row has this ID, so the result 0 means the pupil is absent.
        data.close();
        return 0;
    }
    public int rangement_eva2(int id)
    {
        SQLiteDatabase db = this.getReadableDatabase();
        // Same positional rank, over eva2_moy across all rows.
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" order by eva2_moy desc ",null);
        data.moveToFirst();
        for (int i=0; i< data.getCount();i++)
        {
            if (data.getInt(0) == id){
                return i+1;
            }
            data.moveToNext();
        }
        data.close();
        return 0;
    }
    public int rangement_eva3(int id)
    {
        SQLiteDatabase db = this.getReadableDatabase();
        // Same positional rank, over eva3_moy.
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" order by eva3_moy desc ",null);
        data.moveToFirst();
        for (int i=0; i< data.getCount();i++)
        {
            if (data.getInt(0) == id){
                return i+1;
            }
            data.moveToNext();
        }
        data.close();
        return 0;
    }
    public int rangement_eva4(int id)
    {
        SQLiteDatabase db = this.getReadableDatabase();
        // Same positional rank, over eva4_moy.
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" order by eva4_moy desc ",null);
        data.moveToFirst();
        for (int i=0; i< data.getCount();i++)
        {
            if (data.getInt(0) == id){
                return i+1;
            }
            data.moveToNext();
        }
        data.close();
        return 0;
    }
    public int rangement_mga(int id)
    {
        SQLiteDatabase db = this.getReadableDatabase();
        // Unlike the four evaluation ranks, this one ranks only rows whose mga_rang_t is 'A' or
        // 'R', so a pupil still at 'aucune' gets 0. With qualifying rows at mga 14, 11 and 8, the
        // pupil at 11 gets 2.
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  mga_rang_t = 'A' or mga_rang_t = 'R'  order by mga DESC ",null);
        data.moveToFirst();
        for (int i=0; i< data.getCount();i++)
        {
            if (data.getInt(0) == id){
                return i+1;
            }
            data.moveToNext();
        }
        data.close();
        return 0;
    }
    //---- les rangs et les decisions ----------
    public boolean recher_moy_unique_1(double moy) {
        SQLiteDatabase db = this.getReadableDatabase();
        // The double is concatenated with Java's default formatting, so 12.5 gives "eva1_moy =
        // 12.5", and the test is exact floating equality. The method returns true only when no
        // stored row has that average, so a row already holding it makes the result false.
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where eva1_moy = "+moy,null);

        if ( data.getCount()==0 ){
            return true;
        }
        return false;
    }

    /**
     * Returns the 1-based position of the pupil among rows whose eva1_moy equals moy exactly, in
     * name order. With three pupils at 12.0 named B, A and C, the one named A gets 1 and C gets 3.
     * The result is 0 when the pupil's average differs from moy or the ID is unknown.
     */
    private int rangement_pos_eva1(int id,double moy)
    {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where eva1_moy = "+moy+" order by nomprenoms_eleve",null);
        data.moveToFirst();
        for (int i=0; i< data.getCount();i++)
        {
            if (data.getInt(0) == id){
                return i+1;
            }
            data.moveToNext();
        }
        data.close();
        return 0;
    }




    //Option suppliementaire

    //Rechercher les decisions
    public Cursor pClax_Eva1( String nom_eleves)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        // Searches name or matricule among rows whose eva1_decision is 'A' or 'R'. Results are
        // sorted by eva1_moy lowest first, the opposite direction from RangEva_1. The parentheses
        // keep the OR inside the AND.
        Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_NAME + " WHERE ( nomprenoms_eleve LIKE ? OR matricule LIKE ? ) and ( eva1_decision = 'A' or eva1_decision = 'R' ) order by eva1_moy",
                new String[]{"%" + nom_eleves + "%", "%" + nom_eleves + "%"});
        return cursor;
    }
    public Cursor pClax_Eva2( String nom_eleves)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        // Same search over the second evaluation, also lowest average first.
        Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_NAME + " WHERE ( nomprenoms_eleve LIKE ? OR matricule LIKE ? ) AND ( eva2_decision = 'A' or eva2_decision = 'R' )  order by eva2_moy",
                new String[]{"%" + nom_eleves + "%", "%" + nom_eleves + "%"});
        return cursor;
    }
    public Cursor pClax_Eva3( String nom_eleves)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        // Same search over the third evaluation.
        Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_NAME + " WHERE ( nomprenoms_eleve LIKE ? OR matricule LIKE ? ) AND ( eva3_decision = 'A' or eva3_decision = 'R' )  order by eva3_moy",
                new String[]{"%" + nom_eleves + "%", "%" + nom_eleves + "%"});
        return cursor;
    }
    public Cursor pClax_Eva4( String nom_eleves)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        // Same search over the fourth evaluation.
        Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_NAME + " WHERE ( nomprenoms_eleve LIKE ? OR matricule LIKE ? ) AND ( eva4_decision = 'A' or eva4_decision = 'R' ) order by eva4_moy",
                new String[]{"%" + nom_eleves + "%", "%" + nom_eleves + "%"});
        return cursor;
    }
    public Cursor pClax_MGA( String nom_eleves)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        // Searches among rows whose mga_rang_t is 'A' or 'R', ordered by mga lowest first.
        Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_NAME + " WHERE ( nomprenoms_eleve LIKE ? OR matricule LIKE ? ) AND ( mga_rang_t = 'A' or mga_rang_t = 'R' ) order by mga",
                new String[]{"%" + nom_eleves + "%", "%" + nom_eleves + "%"});
        return cursor;
    }

    public int Present_tot_trim1() {
        // Uses RangEva_1 only for its row count, so its sort order does not affect the result.
        Cursor data = RangEva_1();
        return countAndClose(data);
    }
    public int Present_gar_trim1(){
        SQLiteDatabase db = this.getReadableDatabase();
        // Counts rows with sexe 'M' and eva1_decision 'A' or 'R'. The parentheses apply the sexe
        // test to both decisions.
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  sexe = 'M' and  ( eva1_decision = 'A' or eva1_decision = 'R') ",null);
        return countAndClose(data);
    }
    public int Present_fil_trim1(){
        SQLiteDatabase db = this.getReadableDatabase();
        // Same count for 'F'. Boys plus girls equal Present_tot_trim1 only when every such row has
        // sexe 'M' or 'F'.
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  sexe = 'F' and  ( eva1_decision = 'A' or eva1_decision = 'R')  ",null);
        return countAndClose(data);
    }
    public int tot_eff_trim1() {
        SQLiteDatabase db = this.getReadableDatabase();
        // Counts decision 'A' only, so Present_tot_trim1 minus this gives the 'R' count: 30
        // present with 24 at 'A' leaves 6 at 'R'.
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where eva1_decision = 'A'  ",null);
        return countAndClose(data);
    }
    public int gar_eff_trim1() {
        SQLiteDatabase db = this.getReadableDatabase();
        // Counts 'A' rows with sexe 'M'.
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where eva1_decision = 'A' and sexe = 'M' ",null);
        return countAndClose(data);
    }
    public int fil_eff_trim1() {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where eva1_decision = 'A' and sexe = 'F' ",null);
        return countAndClose(data);
    }

    public int Present_tot_trim2() {
        // The second-evaluation counts repeat the first ones, on eva2_decision.
        Cursor data = RangEva_2();
        return countAndClose(data);
    }
    public int Present_gar_trim2(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  sexe = 'M' and  ( eva2_decision = 'A' or eva2_decision = 'R')  ",null);
        return countAndClose(data);
    }
    public int Present_fil_trim2(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  sexe = 'F' and  ( eva2_decision = 'A' or eva2_decision = 'R')  ",null);
        return countAndClose(data);
    }
    public int tot_eff_trim2() {
        SQLiteDatabase db = this.getReadableDatabase();
        // Counts 'A' only, like tot_eff_trim1.
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where eva2_decision = 'A' ",null);
        return countAndClose(data);
    }
    public int gar_eff_trim2() {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where eva2_decision = 'A' and sexe = 'M' ",null);
        return countAndClose(data);
    }
    public int fil_eff_trim2() {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where eva2_decision = 'A' and sexe = 'F' ",null);
        return countAndClose(data);
    }

    public int Present_tot_trim3() {
        // Third-evaluation count, taken from RangEva_3.
        Cursor data = RangEva_3();

        return countAndClose(data);
    }
    public int Present_gar_trim3(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where sexe = 'M' and (eva3_decision = 'A' or eva3_decision = 'R')   ",null);
        return countAndClose(data);
    }
    public int Present_fil_trim3(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  sexe = 'F' and (eva3_decision = 'A' or eva3_decision = 'R')  ",null);
        return countAndClose(data);
    }
    public int tot_eff_trim3() {
        SQLiteDatabase db = this.getReadableDatabase();
        // Counts 'A' only, on eva3_decision.
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where eva3_decision = 'A' ",null);
        return countAndClose(data);
    }
    public int gar_eff_trim3() {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where eva3_decision = 'A' and sexe = 'M' ",null);
        return countAndClose(data);
    }
    public int fil_eff_trim3() {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where eva3_decision = 'A' and sexe = 'F' ",null);
        return countAndClose(data);
    }

    public int Present_tot_trim4() {
        // Fourth-evaluation count, taken from RangEva_4.
        Cursor data = RangEva_4();

        return countAndClose(data);
    }
    public int Present_gar_trim4(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where sexe = 'M' and  (eva4_decision = 'A' or eva4_decision = 'R') ",null);
        return countAndClose(data);
    }
    public int Present_fil_trim4(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  sexe = 'F' and  (eva4_decision = 'A' or eva4_decision = 'R') ",null);
        return countAndClose(data);
    }
    public int tot_eff_trim4() {
        SQLiteDatabase db = this.getReadableDatabase();
        // Counts 'A' only, on eva4_decision.
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where eva4_decision = 'A' ",null);
        return countAndClose(data);
    }
    public int gar_eff_trim4() {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where eva4_decision = 'A' and sexe = 'M' ",null);
        return countAndClose(data);
    }
    public int fil_eff_trim4() {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where eva4_decision = 'A' and sexe = 'F' ",null);
        return countAndClose(data);
    }

    public int Present_tot_mga() {
        // Overall count, taken from RangMga, which filters on mga_rang_t.
        Cursor data = RangMga();

        return countAndClose(data);
    }
    public int Present_gar_mga(){
        SQLiteDatabase db = this.getReadableDatabase();
        // Uses the same 'A' or 'R' filter as Present_tot_mga, so boys and girls add up to it.
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  sexe = 'M' and  ( mga_rang_t = 'A' or mga_rang_t = 'R') ",null);
        return countAndClose(data);
    }
    public int Present_fil_mga(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  sexe = 'F' and  ( mga_rang_t = 'A' or mga_rang_t = 'R') ",null);
        return countAndClose(data);
    }
    public int tot_eff_mga() {
        SQLiteDatabase db = this.getReadableDatabase();
        // Overall 'A' count. Present_tot_mga minus it gives the number of rows at 'R'.
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where mga_rang_t = 'A' ",null);
        return countAndClose(data);
    }
    public int gar_eff_mga() {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where mga_rang_t = 'A' and sexe = 'M' ",null);
        return countAndClose(data);
    }
    public int fil_eff_mga() {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where mga_rang_t = 'A' and sexe = 'F' ",null);
        return countAndClose(data);
    }

    // Nombre d'eleves ayant atteint le seuil dans chaque matiere
    public int nbAd_expltex_trim1(){
        SQLiteDatabase db = this.getReadableDatabase();
        // Counts every row whose eva1_expl_tex is at least 25, whatever its decision. A note of
        // exactly 25 counts, and pupils still at the 0.0 default never do.
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  eva1_expl_tex >= 25 ",null);
        return countAndClose(data);
    }
    public int nbAd_evmilieu_trim1(){
        SQLiteDatabase db = this.getReadableDatabase();
        // eveil_mil uses the same threshold of 25.
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  eva1_eveil_mil >= 25 ",null);
        return countAndClose(data);
    }
    public int nbAd_expEcrit_trim1(){
        SQLiteDatabase db = this.getReadableDatabase();
        // expr_ecrite counts from 5.
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  eva1_expr_ecrite >= 5 ",null);
        return countAndClose(data);
    }
    public int nbAd_OrthoG_trim1(){
        SQLiteDatabase db = this.getReadableDatabase();
        // Both orthographe counters read the same column: this one counts from 10 and
        // nbAd_OrthoP_trim1 from 5, so this count can never exceed that one.
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  eva1_orthographe >= 10 ",null);
        return countAndClose(data);
    }
    public int nbAd_OrthoP_trim1(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  eva1_orthographe >= 5 ",null);
        return countAndClose(data);
    }
    public int nbAd_MathP_trim1(){
        SQLiteDatabase db = this.getReadableDatabase();
        // mathematique counts from 5 here and from 25 in nbAd_MathG_trim1, so this count is at
        // least as large as that one.
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  eva1_mathematique >= 5 ",null);
        return countAndClose(data);
    }
    public int nbAd_MathG_trim1(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  eva1_mathematique >= 25 ",null);
        return countAndClose(data);
    }
    public int nbAd_copie_trim1(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  eva1_copie >= 5 ",null);
        return countAndClose(data);
    }
    public int nbAd_lecture_trim1(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  eva1_lecture >= 5 ",null);
        return countAndClose(data);
    }
    public int nbAd_dessin_trim1(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  eva1_dessin >= 5 ",null);
        return countAndClose(data);
    }
    public int nbAd_graph_trim1(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  eva1_graphisme >= 5 ",null);
        return countAndClose(data);
    }
    public int nbAd_eps_trim1(){
        SQLiteDatabase db = this.getReadableDatabase();
        // eps counts from 10, unlike the 5 used for copie, lecture, dessin, graphisme, edhc and
        // chant.
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  eva1_eps >= 10 ",null);
        return countAndClose(data);
    }
    public int nbAd_edhc_trim1(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  eva1_edhc >= 5 ",null);
        return countAndClose(data);
    }
    public int nbAd_chantP_trim1(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  eva1_chant >= 5 ",null);
        return countAndClose(data);
    }

    public int nbAd_expltex_trim2(){
        SQLiteDatabase db = this.getReadableDatabase();
        // The second-evaluation counters repeat the same subjects and thresholds on the eva2_
        // columns.
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  eva2_expl_tex >= 25 ",null);
        return countAndClose(data);
    }
    public int nbAd_evmilieu_trim2(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  eva2_eveil_mil >= 25 ",null);
        return countAndClose(data);
    }
    public int nbAd_expEcrit_trim2(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  eva2_expr_ecrite >= 5 ",null);
        return countAndClose(data);
    }
    public int nbAd_OrthoG_trim2(){
        SQLiteDatabase db = this.getReadableDatabase();
        // As in the first evaluation, this count from 10 can never exceed nbAd_OrthoP_trim2's
        // count from 5.
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  eva2_orthographe >= 10 ",null);
        return countAndClose(data);
    }
    public int nbAd_OrthoP_trim2(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  eva2_orthographe >= 5 ",null);
        return countAndClose(data);
    }
    public int nbAd_MathP_trim2(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  eva2_mathematique >= 5 ",null);
        return countAndClose(data);
    }
    public int nbAd_MathG_trim2(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  eva2_mathematique >= 25 ",null);
        return countAndClose(data);
    }
    public int nbAd_copie_trim2(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  eva2_copie >= 5 ",null);
        return countAndClose(data);
    }
    public int nbAd_lecture_trim2(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  eva2_lecture >= 5 ",null);
        return countAndClose(data);
    }
    public int nbAd_dessin_trim2(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  eva2_dessin >= 5 ",null);
        return countAndClose(data);
    }
    public int nbAd_graph_trim2(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  eva2_graphisme >= 5 ",null);
        return countAndClose(data);
    }
    public int nbAd_eps_trim2(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  eva2_eps >= 10 ",null);
        return countAndClose(data);
    }
    public int nbAd_edhc_trim2(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  eva2_edhc >= 5 ",null);
        return countAndClose(data);
    }
    public int nbAd_chantP_trim2(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  eva2_chant >= 5 ",null);
        return countAndClose(data);
    }

    public int nbAd_expltex_trim3(){
        SQLiteDatabase db = this.getReadableDatabase();
        // The third-evaluation counters use the same thresholds on the eva3_ columns.
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  eva3_expl_tex >= 25 ",null);
        return countAndClose(data);
    }
    public int nbAd_evmilieu_trim3(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  eva3_eveil_mil >= 25 ",null);
        return countAndClose(data);
    }
    public int nbAd_expEcrit_trim3(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  eva3_expr_ecrite >= 5 ",null);
        return countAndClose(data);
    }
    public int nbAd_OrthoG_trim3(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  eva3_orthographe >= 10 ",null);
        return countAndClose(data);
    }
    public int nbAd_OrthoP_trim3(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  eva3_orthographe >= 5 ",null);
        return countAndClose(data);
    }
    public int nbAd_MathP_trim3(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  eva3_mathematique >= 5 ",null);
        return countAndClose(data);
    }
    public int nbAd_MathG_trim3(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  eva3_mathematique >= 25 ",null);
        return countAndClose(data);
    }
    public int nbAd_copie_trim3(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  eva3_copie >= 5 ",null);
        return countAndClose(data);
    }
    public int nbAd_lecture_trim3(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  eva3_lecture >= 5 ",null);
        return countAndClose(data);
    }
    public int nbAd_dessin_trim3(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  eva3_dessin >= 5 ",null);
        return countAndClose(data);
    }
    public int nbAd_graph_trim3(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  eva3_graphisme >= 5 ",null);
        return countAndClose(data);
    }
    public int nbAd_eps_trim3(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  eva3_eps >= 10 ",null);
        return countAndClose(data);
    }
    public int nbAd_edhc_trim3(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  eva3_edhc >= 5 ",null);
        return countAndClose(data);
    }
    public int nbAd_chantP_trim3(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  eva3_chant >= 5 ",null);
        return countAndClose(data);
    }

    public int nbAd_expltex_trim4(){
        SQLiteDatabase db = this.getReadableDatabase();
        // The fourth-evaluation counters use the same thresholds on the eva4_ columns.
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  eva4_expl_tex >= 25 ",null);
        return countAndClose(data);
    }
    public int nbAd_evmilieu_trim4(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  eva4_eveil_mil >= 25 ",null);
        return countAndClose(data);
    }
    public int nbAd_expEcrit_trim4(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  eva4_expr_ecrite >= 5 ",null);
        return countAndClose(data);
    }
    public int nbAd_OrthoG_trim4(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  eva4_orthographe >= 10 ",null);
        return countAndClose(data);
    }
    public int nbAd_OrthoP_trim4(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  eva4_orthographe >= 5 ",null);
        return countAndClose(data);
    }
    public int nbAd_MathP_trim4(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  eva4_mathematique >= 5 ",null);
        return countAndClose(data);
    }
    public int nbAd_MathG_trim4(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  eva4_mathematique >= 25 ",null);
        return countAndClose(data);
    }
    public int nbAd_copie_trim4(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  eva4_copie >= 5 ",null);
        return countAndClose(data);
    }
    public int nbAd_lecture_trim4(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  eva4_lecture >= 5 ",null);
        return countAndClose(data);
    }
    public int nbAd_dessin_trim4(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  eva4_dessin >= 5 ",null);
        return countAndClose(data);
    }
    public int nbAd_graph_trim4(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  eva4_graphisme >= 5 ",null);
        return countAndClose(data);
    }
    public int nbAd_eps_trim4(){
        SQLiteDatabase db = this.getReadableDatabase();
        // eps again counts from 10 in this block.
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  eva4_eps >= 10 ",null);
        return countAndClose(data);
    }
    public int nbAd_edhc_trim4(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  eva4_edhc >= 5 ",null);
        return countAndClose(data);
    }
    public int nbAd_chantP_trim4(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor data = db.rawQuery("select * from "+TABLE_NAME+" where  eva4_chant >= 5 ",null);
        return countAndClose(data);
    }

    /** Row count of a cursor opened only to be counted, which is closed here. */
    private int countAndClose(Cursor cursor) {
        // getCount makes SQLite step through every matching row to learn the number, so each
        // counter reads its whole result set.
        int count = cursor.getCount();
        // Closing here frees the cursor, and the caller receives only the int.
        cursor.close();
        return count;
    }
}
