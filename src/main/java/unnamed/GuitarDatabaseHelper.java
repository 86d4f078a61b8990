/*
 * Defines and maintains a four-table SQLite database: a scores table and a settings table that
 * hold user data, and the ndm_guitare_accord and ndm_guitare_gamme tables, which are dropped and
 * refilled with fixed rows. SQLiteOpenHelper calls onCreate when the database file is new and
 * onUpgrade when the stored version is below 12. onUpgrade drops selected tables and then reruns
 * onCreate, so onCreate must work on a database that already has tables. onCreate keeps existing
 * scores and settings tables through CREATE TABLE IF NOT EXISTS, drops and refills the accord
 * table itself, and then calls seedScales, which does the same for the gamme table. Both seeding
 * passes reuse one ContentValues object per table and overwrite every column before each insert.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Only the two SQLiteOpenHelper callbacks and seedScales touch the database in this class;
 * opening, caching and closing the connection are left to the superclass.
 */
public final class GuitarDatabaseHelper extends SQLiteOpenHelper {
    /**
     * File name passed to SQLiteOpenHelper, which creates and opens this file in the app's
     * database directory. Changing the string makes the app open a different, new file and run
     * onCreate on it, while the old file stays where it was.
     */
    private static final String DATABASE_NAME = "ndm_guitare.db";
    /**
     * Compared with the version stored in the database file when it is first opened for use. A new
     * file gets onCreate, and a stored value below 12 gets onUpgrade(db, stored, 12). Raising this
     * number needs a matching oldVersion < N step in onUpgrade, because that method keys every
     * step on oldVersion alone and never reads newVersion.
     */
    private static final int DATABASE_VERSION = 12;
    /**
     * Kept because seedScales needs it to build a DbSession; the superclass receives the same
     * Context, but this class reads its own copy.
     */
    public final Context context;

    public GuitarDatabaseHelper(Context context) {
        // A null cursor factory makes the platform use its default cursor. The file is not opened
        // or created here but on the first getReadableDatabase or getWritableDatabase call, which
        // is when onCreate or onUpgrade runs.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    /**
     * Runs on a brand-new file and, through onUpgrade, again on an existing one, so each statement
     * has to tolerate tables that already exist. SQLiteOpenHelper runs it inside the transaction
     * it opens for creation or upgrade. An exception thrown by any statement here therefore rolls
     * back every change of that pass and leaves the stored version unchanged.
     */
    @Override // android.database.sqlite.SQLiteOpenHelper
    public final void onCreate(SQLiteDatabase db) {
        // User results table. IF NOT EXISTS keeps an existing table and all its rows when
        // onUpgrade reruns this method, so a changed column list here never reaches an old table
        // and onUpgrade has to ALTER it instead. OPTTYPEACCORDS_SCORES is the only nullable data
        // column, which suits the ALTER TABLE in onUpgrade, because SQLite rejects adding a NOT
        // NULL column without a non-null default. LONG contains none of SQLite's affinity
        // keywords, so the three LONG columns get NUMERIC affinity.
        db.execSQL("CREATE TABLE IF NOT EXISTS ndm_guitare_scores (ID_SCORES INTEGER PRIMARY KEY AUTOINCREMENT, DATEHEURE_SCORES LONG NOT NULL, TYPEJEU_SCORES INTEGER NOT NULL, MODEJEU_SCORES INTEGER NOT NULL, NUMEROCORDE_SCORES INTEGER NOT NULL, FKIDGAMME_SCORES INTEGER NOT NULL, NBMINUTECHRONO_SCORES INTEGER NOT NULL, NBOK_SCORES INTEGER NOT NULL, NBNOK_SCORES INTEGER NOT NULL, POURCENTAGE_SCORES LONG NOT NULL, NBSECONDE_SCORES LONG NOT NULL, NOMJOUEUR_SCORES TEXT NOT NULL, OPTTYPEACCORDS_SCORES INTEGER);");
        // Settings table, created only if absent, like the scores table; every column is NOT NULL,
        // so an insert has to supply all eight non-id values. The copy of this statement in
        // onUpgrade's oldVersion < 4 step is always replaced later in the same upgrade, because
        // the < 11 and < 12 steps drop this table and rerun onCreate, so the definition here is
        // the one that lasts.
        db.execSQL("CREATE TABLE IF NOT EXISTS ndm_guitare_parametrejeu (ID_PARAMETREJEU INTEGER PRIMARY KEY AUTOINCREMENT, TYPEJEU_PARAMETREJEU INTEGER NOT NULL, MODEJEU_PARAMETREJEU INTEGER NOT NULL, OPTNUMCORDE_PARAMETREJEU INTEGER NOT NULL, OPTFKIDGAMME_PARAMETREJEU INTEGER NOT NULL, OPTNBMINUTECHRONO_PARAMETREJEU INTEGER NOT NULL, OPTNBNOTEDEFI_PARAMETREJEU INTEGER NOT NULL, OPTNBACCORDDEFI_PARAMETREJEU INTEGER NOT NULL, OPTTYPEACCORDS_PARAMETREJEU INTEGER NOT NULL );");
        // Dropping first makes the seeding below start from an empty table on every run. Without
        // it, each rerun from onUpgrade would append another copy of all 84 rows, since no column
        // of this table is declared UNIQUE.
        db.execSQL("DROP TABLE IF EXISTS ndm_guitare_accord;");
        // AUTOINCREMENT hands out increasing ids in insertion order, so the order of the blocks
        // below decides the relative order of the ids each CODE_ACCORD receives.
        db.execSQL("CREATE TABLE IF NOT EXISTS ndm_guitare_accord (ID_ACCORD INTEGER PRIMARY KEY AUTOINCREMENT, CODE_ACCORD TEXT NOT NULL, FKIDMAITRE_ACCORD INTEGER NOT NULL, NOTE_ACCORD INTEGER NOT NULL, TYPE_ACCORD INTEGER NOT NULL, RESSOURCE_ACCORD INTEGER NOT NULL );");
        new GuitarDatabaseHelper(this.context);
        // One ContentValues serves all 84 inserts. Each block overwrites all five keys before
        // calling insert, so every row is complete; a new block that skipped a key would quietly
        // reuse the previous row's value. Each insert writes the values as they are at that call,
        // so later puts do not alter rows already written.
        ContentValues values = new ContentValues();
        // Rows come in seven groups of twelve, one group per TYPE_ACCORD value 1 through 7. Within
        // a group, the code prefixes C, C_d, D, D_d, E, F, F_d, G, G_d, A, A_d, B carry
        // NOTE_ACCORD 1 through 12 in that order, and the suffix stays fixed. This first group
        // pairs suffix Maj_1 with TYPE_ACCORD 1; for example, D_Maj_1 is note 3, type 1.
        values.put("CODE_ACCORD", "C_Maj_1");
        // Every seeded row stores 0 here and in RESSOURCE_ACCORD. Both columns are NOT NULL, so
        // these puts cannot simply be left out.
        values.put("FKIDMAITRE_ACCORD", (Integer) 0);
        values.put("NOTE_ACCORD", (Integer) 1);
        values.put("TYPE_ACCORD", (Integer) 1);
        values.put("RESSOURCE_ACCORD", (Integer) 0);
        // SQLiteDatabase.insert reports a failed row by returning -1 rather than throwing, so a
        // rejected row here would not abort onCreate or its transaction.
        db.insert("ndm_guitare_accord", null, values);
        values.put("CODE_ACCORD", "C_d_Maj_1");
        values.put("FKIDMAITRE_ACCORD", (Integer) 0);
        values.put("NOTE_ACCORD", (Integer) 2);
        values.put("TYPE_ACCORD", (Integer) 1);
        values.put("RESSOURCE_ACCORD", (Integer) 0);
        db.insert("ndm_guitare_accord", null, values);
        values.put("CODE_ACCORD", "D_Maj_1");
        values.put("FKIDMAITRE_ACCORD", (Integer) 0);
        values.put("NOTE_ACCORD", (Integer) 3);
        values.put("TYPE_ACCORD", (Integer) 1);
        values.put("RESSOURCE_ACCORD", (Integer) 0);
        db.insert("ndm_guitare_accord", null, values);
        values.put("CODE_ACCORD", "D_d_Maj_1");
        values.put("FKIDMAITRE_ACCORD", (Integer) 0);
        values.put("NOTE_ACCORD", (Integer) 4);
        values.put("TYPE_ACCORD", (Integer) 1);
        values.put("RESSOURCE_ACCORD", (Integer) 0);
        db.insert("ndm_guitare_accord", null, values);
        values.put("CODE_ACCORD", "E_Maj_1");
        values.put("FKIDMAITRE_ACCORD", (Integer) 0);
        values.put("NOTE_ACCORD", (Integer) 5);
        values.put("TYPE_ACCORD", (Integer) 1);
        values.put("RESSOURCE_ACCORD", (Integer) 0);
        db.insert("ndm_guitare_accord", null, values);
        values.put("CODE_ACCORD", "F_Maj_1");
        values.put("FKIDMAITRE_ACCORD", (Integer) 0);
        values.put("NOTE_ACCORD", (Integer) 6);
        values.put("TYPE_ACCORD", (Integer) 1);
        values.put("RESSOURCE_ACCORD", (Integer) 0);
        db.insert("ndm_guitare_accord", null, values);
        values.put("CODE_ACCORD", "F_d_Maj_1");
        values.put("FKIDMAITRE_ACCORD", (Integer) 0);
        values.put("NOTE_ACCORD", (Integer) 7);
        values.put("TYPE_ACCORD", (Integer) 1);
        values.put("RESSOURCE_ACCORD", (Integer) 0);
        db.insert("ndm_guitare_accord", null, values);
        values.put("CODE_ACCORD", "G_Maj_1");
        values.put("FKIDMAITRE_ACCORD", (Integer) 0);
        values.put("NOTE_ACCORD", (Integer) 8);
        values.put("TYPE_ACCORD", (Integer) 1);
        values.put("RESSOURCE_ACCORD", (Integer) 0);
        db.insert("ndm_guitare_accord", null, values);
        values.put("CODE_ACCORD", "G_d_Maj_1");
        values.put("FKIDMAITRE_ACCORD", (Integer) 0);
        values.put("NOTE_ACCORD", (Integer) 9);
        values.put("TYPE_ACCORD", (Integer) 1);
        values.put("RESSOURCE_ACCORD", (Integer) 0);
        db.insert("ndm_guitare_accord", null, values);
        values.put("CODE_ACCORD", "A_Maj_1");
        values.put("FKIDMAITRE_ACCORD", (Integer) 0);
        values.put("NOTE_ACCORD", (Integer) 10);
        values.put("TYPE_ACCORD", (Integer) 1);
        values.put("RESSOURCE_ACCORD", (Integer) 0);
        db.insert("ndm_guitare_accord", null, values);
        values.put("CODE_ACCORD", "A_d_Maj_1");
        values.put("FKIDMAITRE_ACCORD", (Integer) 0);
        values.put("NOTE_ACCORD", (Integer) 11);
        values.put("TYPE_ACCORD", (Integer) 1);
        values.put("RESSOURCE_ACCORD", (Integer) 0);
        db.insert("ndm_guitare_accord", null, values);
        values.put("CODE_ACCORD", "B_Maj_1");
        values.put("FKIDMAITRE_ACCORD", (Integer) 0);
        values.put("NOTE_ACCORD", (Integer) 12);
        values.put("TYPE_ACCORD", (Integer) 1);
        values.put("RESSOURCE_ACCORD", (Integer) 0);
        db.insert("ndm_guitare_accord", null, values);
        // Second group: suffix Min_1 with TYPE_ACCORD 2 and the same 1 to 12 note numbering; for
        // example, A_Min_1 below is note 10, type 2.
        values.put("CODE_ACCORD", "C_Min_1");
        values.put("FKIDMAITRE_ACCORD", (Integer) 0);
        values.put("NOTE_ACCORD", (Integer) 1);
        values.put("TYPE_ACCORD", (Integer) 2);
        values.put("RESSOURCE_ACCORD", (Integer) 0);
        db.insert("ndm_guitare_accord", null, values);
        values.put("CODE_ACCORD", "C_d_Min_1");
        values.put("FKIDMAITRE_ACCORD", (Integer) 0);
        values.put("NOTE_ACCORD", (Integer) 2);
        values.put("TYPE_ACCORD", (Integer) 2);
        values.put("RESSOURCE_ACCORD", (Integer) 0);
        db.insert("ndm_guitare_accord", null, values);
        values.put("CODE_ACCORD", "D_Min_1");
        values.put("FKIDMAITRE_ACCORD", (Integer) 0);
        values.put("NOTE_ACCORD", (Integer) 3);
        values.put("TYPE_ACCORD", (Integer) 2);
        values.put("RESSOURCE_ACCORD", (Integer) 0);
        db.insert("ndm_guitare_accord", null, values);
        values.put("CODE_ACCORD", "D_d_Min_1");
        values.put("FKIDMAITRE_ACCORD", (Integer) 0);
        values.put("NOTE_ACCORD", (Integer) 4);
        values.put("TYPE_ACCORD", (Integer) 2);
        values.put("RESSOURCE_ACCORD", (Integer) 0);
        db.insert("ndm_guitare_accord", null, values);
        values.put("CODE_ACCORD", "E_Min_1");
        values.put("FKIDMAITRE_ACCORD", (Integer) 0);
        values.put("NOTE_ACCORD", (Integer) 5);
        values.put("TYPE_ACCORD", (Integer) 2);
        values.put("RESSOURCE_ACCORD", (Integer) 0);
        db.insert("ndm_guitare_accord", null, values);
        values.put("CODE_ACCORD", "F_Min_1");
        values.put("FKIDMAITRE_ACCORD", (Integer) 0);
        values.put("NOTE_ACCORD", (Integer) 6);
        values.put("TYPE_ACCORD", (Integer) 2);
        values.put("RESSOURCE_ACCORD", (Integer) 0);
        db.insert("ndm_guitare_accord", null, values);
        values.put("CODE_ACCORD", "F_d_Min_1");
        values.put("FKIDMAITRE_ACCORD", (Integer) 0);
        values.put("NOTE_ACCORD", (Integer) 7);
        values.put("TYPE_ACCORD", (Integer) 2);
        values.put("RESSOURCE_ACCORD", (Integer) 0);
        db.insert("ndm_guitare_accord", null, values);
        values.put("CODE_ACCORD", "G_Min_1");
        values.put("FKIDMAITRE_ACCORD", (Integer) 0);
        values.put("NOTE_ACCORD", (Integer) 8);
        values.put("TYPE_ACCORD", (Integer) 2);
        values.put("RESSOURCE_ACCORD", (Integer) 0);
        db.insert("ndm_guitare_accord", null, values);
        values.put("CODE_ACCORD", "G_d_Min_1");
        values.put("FKIDMAITRE_ACCORD", (Integer) 0);
        values.put("NOTE_ACCORD", (Integer) 9);
        values.put("TYPE_ACCORD", (Integer) 2);
        values.put("RESSOURCE_ACCORD", (Integer) 0);
        db.insert("ndm_guitare_accord", null, values);
        values.put("CODE_ACCORD", "A_Min_1");
        values.put("FKIDMAITRE_ACCORD", (Integer) 0);
        values.put("NOTE_ACCORD", (Integer) 10);
        values.put("TYPE_ACCORD", (Integer) 2);
        values.put("RESSOURCE_ACCORD", (Integer) 0);
        db.insert("ndm_guitare_accord", null, values);
        values.put("CODE_ACCORD", "A_d_Min_1");
        values.put("FKIDMAITRE_ACCORD", (Integer) 0);
        values.put("NOTE_ACCORD", (Integer) 11);
        values.put("TYPE_ACCORD", (Integer) 2);
        values.put("RESSOURCE_ACCORD", (Integer) 0);
        db.insert("ndm_guitare_accord", null, values);
        values.put("CODE_ACCORD", "B_Min_1");
        values.put("FKIDMAITRE_ACCORD", (Integer) 0);
        values.put("NOTE_ACCORD", (Integer) 12);
        values.put("TYPE_ACCORD", (Integer) 2);
        values.put("RESSOURCE_ACCORD", (Integer) 0);
        db.insert("ndm_guitare_accord", null, values);
        // Third group: suffix 7_1 with TYPE_ACCORD 3; for example, E_7_1 is note 5, type 3.
        values.put("CODE_ACCORD", "C_7_1");
        values.put("FKIDMAITRE_ACCORD", (Integer) 0);
        values.put("NOTE_ACCORD", (Integer) 1);
        values.put("TYPE_ACCORD", (Integer) 3);
        values.put("RESSOURCE_ACCORD", (Integer) 0);
        db.insert("ndm_guitare_accord", null, values);
        values.put("CODE_ACCORD", "C_d_7_1");
        values.put("FKIDMAITRE_ACCORD", (Integer) 0);
        values.put("NOTE_ACCORD", (Integer) 2);
        values.put("TYPE_ACCORD", (Integer) 3);
        values.put("RESSOURCE_ACCORD", (Integer) 0);
        db.insert("ndm_guitare_accord", null, values);
        values.put("CODE_ACCORD", "D_7_1");
        values.put("FKIDMAITRE_ACCORD", (Integer) 0);
        values.put("NOTE_ACCORD", (Integer) 3);
        values.put("TYPE_ACCORD", (Integer) 3);
        values.put("RESSOURCE_ACCORD", (Integer) 0);
        db.insert("ndm_guitare_accord", null, values);
        values.put("CODE_ACCORD", "D_d_7_1");
        values.put("FKIDMAITRE_ACCORD", (Integer) 0);
        values.put("NOTE_ACCORD", (Integer) 4);
        values.put("TYPE_ACCORD", (Integer) 3);
        values.put("RESSOURCE_ACCORD", (Integer) 0);
        db.insert("ndm_guitare_accord", null, values);
        values.put("CODE_ACCORD", "E_7_1");
        values.put("FKIDMAITRE_ACCORD", (Integer) 0);
        values.put("NOTE_ACCORD", (Integer) 5);
        values.put("TYPE_ACCORD", (Integer) 3);
        values.put("RESSOURCE_ACCORD", (Integer) 0);
        db.insert("ndm_guitare_accord", null, values);
        values.put("CODE_ACCORD", "F_7_1");
        values.put("FKIDMAITRE_ACCORD", (Integer) 0);
        values.put("NOTE_ACCORD", (Integer) 6);
        values.put("TYPE_ACCORD", (Integer) 3);
        values.put("RESSOURCE_ACCORD", (Integer) 0);
        db.insert("ndm_guitare_accord", null, values);
        values.put("CODE_ACCORD", "F_d_7_1");
        values.put("FKIDMAITRE_ACCORD", (Integer) 0);
        values.put("NOTE_ACCORD", (Integer) 7);
        values.put("TYPE_ACCORD", (Integer) 3);
        values.put("RESSOURCE_ACCORD", (Integer) 0);
        db.insert("ndm_guitare_accord", null, values);
        values.put("CODE_ACCORD", "G_7_1");
        values.put("FKIDMAITRE_ACCORD", (Integer) 0);
        values.put("NOTE_ACCORD", (Integer) 8);
        values.put("TYPE_ACCORD", (Integer) 3);
        values.put("RESSOURCE_ACCORD", (Integer) 0);
        db.insert("ndm_guitare_accord", null, values);
        values.put("CODE_ACCORD", "G_d_7_1");
        values.put("FKIDMAITRE_ACCORD", (Integer) 0);
        values.put("NOTE_ACCORD", (Integer) 9);
        values.put("TYPE_ACCORD", (Integer) 3);
        values.put("RESSOURCE_ACCORD", (Integer) 0);
        db.insert("ndm_guitare_accord", null, values);
        values.put("CODE_ACCORD", "A_7_1");
        values.put("FKIDMAITRE_ACCORD", (Integer) 0);
        values.put("NOTE_ACCORD", (Integer) 10);
        values.put("TYPE_ACCORD", (Integer) 3);
        values.put("RESSOURCE_ACCORD", (Integer) 0);
        db.insert("ndm_guitare_accord", null, values);
        values.put("CODE_ACCORD", "A_d_7_1");
        values.put("FKIDMAITRE_ACCORD", (Integer) 0);
        values.put("NOTE_ACCORD", (Integer) 11);
        values.put("TYPE_ACCORD", (Integer) 3);
        values.put("RESSOURCE_ACCORD", (Integer) 0);
        db.insert("ndm_guitare_accord", null, values);
        values.put("CODE_ACCORD", "B_7_1");
        values.put("FKIDMAITRE_ACCORD", (Integer) 0);
        values.put("NOTE_ACCORD", (Integer) 12);
        values.put("TYPE_ACCORD", (Integer) 3);
        values.put("RESSOURCE_ACCORD", (Integer) 0);
        db.insert("ndm_guitare_accord", null, values);
        // Fourth group: suffix Maj_7_1 with TYPE_ACCORD 4. These codes differ from the first
        // group's only by the 7_ before the trailing 1, and TYPE_ACCORD is what tells the two
        // groups apart as numbers.
        values.put("CODE_ACCORD", "C_Maj_7_1");
        values.put("FKIDMAITRE_ACCORD", (Integer) 0);
        values.put("NOTE_ACCORD", (Integer) 1);
        values.put("TYPE_ACCORD", (Integer) 4);
        values.put("RESSOURCE_ACCORD", (Integer) 0);
        db.insert("ndm_guitare_accord", null, values);
        values.put("CODE_ACCORD", "C_d_Maj_7_1");
        values.put("FKIDMAITRE_ACCORD", (Integer) 0);
        values.put("NOTE_ACCORD", (Integer) 2);
        values.put("TYPE_ACCORD", (Integer) 4);
        values.put("RESSOURCE_ACCORD", (Integer) 0);
        db.insert("ndm_guitare_accord", null, values);
        values.put("CODE_ACCORD", "D_Maj_7_1");
        values.put("FKIDMAITRE_ACCORD", (Integer) 0);
        values.put("NOTE_ACCORD", (Integer) 3);
        values.put("TYPE_ACCORD", (Integer) 4);
        values.put("RESSOURCE_ACCORD", (Integer) 0);
        db.insert("ndm_guitare_accord", null, values);
        values.put("CODE_ACCORD", "D_d_Maj_7_1");
        values.put("FKIDMAITRE_ACCORD", (Integer) 0);
        values.put("NOTE_ACCORD", (Integer) 4);
        values.put("TYPE_ACCORD", (Integer) 4);
        values.put("RESSOURCE_ACCORD", (Integer) 0);
        db.insert("ndm_guitare_accord", null, values);
        values.put("CODE_ACCORD", "E_Maj_7_1");
        values.put("FKIDMAITRE_ACCORD", (Integer) 0);
        values.put("NOTE_ACCORD", (Integer) 5);
        values.put("TYPE_ACCORD", (Integer) 4);
        values.put("RESSOURCE_ACCORD", (Integer) 0);
        db.insert("ndm_guitare_accord", null, values);
        values.put("CODE_ACCORD", "F_Maj_7_1");
        values.put("FKIDMAITRE_ACCORD", (Integer) 0);
        values.put("NOTE_ACCORD", (Integer) 6);
        values.put("TYPE_ACCORD", (Integer) 4);
        values.put("RESSOURCE_ACCORD", (Integer) 0);
        db.insert("ndm_guitare_accord", null, values);
        values.put("CODE_ACCORD", "F_d_Maj_7_1");
        values.put("FKIDMAITRE_ACCORD", (Integer) 0);
        values.put("NOTE_ACCORD", (Integer) 7);
        values.put("TYPE_ACCORD", (Integer) 4);
        values.put("RESSOURCE_ACCORD", (Integer) 0);
        db.insert("ndm_guitare_accord", null, values);
        values.put("CODE_ACCORD", "G_Maj_7_1");
        values.put("FKIDMAITRE_ACCORD", (Integer) 0);
        values.put("NOTE_ACCORD", (Integer) 8);
        values.put("TYPE_ACCORD", (Integer) 4);
        values.put("RESSOURCE_ACCORD", (Integer) 0);
        db.insert("ndm_guitare_accord", null, values);
        values.put("CODE_ACCORD", "G_d_Maj_7_1");
        values.put("FKIDMAITRE_ACCORD", (Integer) 0);
        values.put("NOTE_ACCORD", (Integer) 9);
        values.put("TYPE_ACCORD", (Integer) 4);
        values.put("RESSOURCE_ACCORD", (Integer) 0);
        db.insert("ndm_guitare_accord", null, values);
        values.put("CODE_ACCORD", "A_Maj_7_1");
        values.put("FKIDMAITRE_ACCORD", (Integer) 0);
        values.put("NOTE_ACCORD", (Integer) 10);
        values.put("TYPE_ACCORD", (Integer) 4);
        values.put("RESSOURCE_ACCORD", (Integer) 0);
        db.insert("ndm_guitare_accord", null, values);
        values.put("CODE_ACCORD", "A_d_Maj_7_1");
        values.put("FKIDMAITRE_ACCORD", (Integer) 0);
        values.put("NOTE_ACCORD", (Integer) 11);
        values.put("TYPE_ACCORD", (Integer) 4);
        values.put("RESSOURCE_ACCORD", (Integer) 0);
        db.insert("ndm_guitare_accord", null, values);
        values.put("CODE_ACCORD", "B_Maj_7_1");
        values.put("FKIDMAITRE_ACCORD", (Integer) 0);
        values.put("NOTE_ACCORD", (Integer) 12);
        values.put("TYPE_ACCORD", (Integer) 4);
        values.put("RESSOURCE_ACCORD", (Integer) 0);
        db.insert("ndm_guitare_accord", null, values);
        // Fifth group: suffix Min_7_1 with TYPE_ACCORD 5, still numbered C = 1 through B = 12.
        values.put("CODE_ACCORD", "C_Min_7_1");
        values.put("FKIDMAITRE_ACCORD", (Integer) 0);
        values.put("NOTE_ACCORD", (Integer) 1);
        values.put("TYPE_ACCORD", (Integer) 5);
        values.put("RESSOURCE_ACCORD", (Integer) 0);
        db.insert("ndm_guitare_accord", null, values);
        values.put("CODE_ACCORD", "C_d_Min_7_1");
        values.put("FKIDMAITRE_ACCORD", (Integer) 0);
        values.put("NOTE_ACCORD", (Integer) 2);
        values.put("TYPE_ACCORD", (Integer) 5);
        values.put("RESSOURCE_ACCORD", (Integer) 0);
        db.insert("ndm_guitare_accord", null, values);
        values.put("CODE_ACCORD", "D_Min_7_1");
        values.put("FKIDMAITRE_ACCORD", (Integer) 0);
        values.put("NOTE_ACCORD", (Integer) 3);
        values.put("TYPE_ACCORD", (Integer) 5);
        values.put("RESSOURCE_ACCORD", (Integer) 0);
        db.insert("ndm_guitare_accord", null, values);
        values.put("CODE_ACCORD", "D_d_Min_7_1");
        values.put("FKIDMAITRE_ACCORD", (Integer) 0);
        values.put("NOTE_ACCORD", (Integer) 4);
        values.put("TYPE_ACCORD", (Integer) 5);
        values.put("RESSOURCE_ACCORD", (Integer) 0);
        db.insert("ndm_guitare_accord", null, values);
        values.put("CODE_ACCORD", "E_Min_7_1");
        values.put("FKIDMAITRE_ACCORD", (Integer) 0);
        values.put("NOTE_ACCORD", (Integer) 5);
        values.put("TYPE_ACCORD", (Integer) 5);
        values.put("RESSOURCE_ACCORD", (Integer) 0);
        db.insert("ndm_guitare_accord", null, values);
        values.put("CODE_ACCORD", "F_Min_7_1");
        values.put("FKIDMAITRE_ACCORD", (Integer) 0);
        values.put("NOTE_ACCORD", (Integer) 6);
        values.put("TYPE_ACCORD", (Integer) 5);
        values.put("RESSOURCE_ACCORD", (Integer) 0);
        db.insert("ndm_guitare_accord", null, values);
        values.put("CODE_ACCORD", "F_d_Min_7_1");
        values.put("FKIDMAITRE_ACCORD", (Integer) 0);
        values.put("NOTE_ACCORD", (Integer) 7);
        values.put("TYPE_ACCORD", (Integer) 5);
        values.put("RESSOURCE_ACCORD", (Integer) 0);
        db.insert("ndm_guitare_accord", null, values);
        values.put("CODE_ACCORD", "G_Min_7_1");
        values.put("FKIDMAITRE_ACCORD", (Integer) 0);
        values.put("NOTE_ACCORD", (Integer) 8);
        values.put("TYPE_ACCORD", (Integer) 5);
        values.put("RESSOURCE_ACCORD", (Integer) 0);
        db.insert("ndm_guitare_accord", null, values);
        values.put("CODE_ACCORD", "G_d_Min_7_1");
        values.put("FKIDMAITRE_ACCORD", (Integer) 0);
        values.put("NOTE_ACCORD", (Integer) 9);
        values.put("TYPE_ACCORD", (Integer) 5);
        values.put("RESSOURCE_ACCORD", (Integer) 0);
        db.insert("ndm_guitare_accord", null, values);
        values.put("CODE_ACCORD", "A_Min_7_1");
        values.put("FKIDMAITRE_ACCORD", (Integer) 0);
        values.put("NOTE_ACCORD", (Integer) 10);
        values.put("TYPE_ACCORD", (Integer) 5);
        values.put("RESSOURCE_ACCORD", (Integer) 0);
        db.insert("ndm_guitare_accord", null, values);
        values.put("CODE_ACCORD", "A_d_Min_7_1");
        values.put("FKIDMAITRE_ACCORD", (Integer) 0);
        values.put("NOTE_ACCORD", (Integer) 11);
        values.put("TYPE_ACCORD", (Integer) 5);
        values.put("RESSOURCE_ACCORD", (Integer) 0);
        db.insert("ndm_guitare_accord", null, values);
        values.put("CODE_ACCORD", "B_Min_7_1");
        values.put("FKIDMAITRE_ACCORD", (Integer) 0);
        values.put("NOTE_ACCORD", (Integer) 12);
        values.put("TYPE_ACCORD", (Integer) 5);
        values.put("RESSOURCE_ACCORD", (Integer) 0);
        db.insert("ndm_guitare_accord", null, values);
        // Sixth group: suffix Aug_1 with TYPE_ACCORD 6.
        values.put("CODE_ACCORD", "C_Aug_1");
        values.put("FKIDMAITRE_ACCORD", (Integer) 0);
        values.put("NOTE_ACCORD", (Integer) 1);
        values.put("TYPE_ACCORD", (Integer) 6);
        values.put("RESSOURCE_ACCORD", (Integer) 0);
        db.insert("ndm_guitare_accord", null, values);
        values.put("CODE_ACCORD", "C_d_Aug_1");
        values.put("FKIDMAITRE_ACCORD", (Integer) 0);
        values.put("NOTE_ACCORD", (Integer) 2);
        values.put("TYPE_ACCORD", (Integer) 6);
        values.put("RESSOURCE_ACCORD", (Integer) 0);
        db.insert("ndm_guitare_accord", null, values);
        values.put("CODE_ACCORD", "D_Aug_1");
        values.put("FKIDMAITRE_ACCORD", (Integer) 0);
        values.put("NOTE_ACCORD", (Integer) 3);
        values.put("TYPE_ACCORD", (Integer) 6);
        values.put("RESSOURCE_ACCORD", (Integer) 0);
        db.insert("ndm_guitare_accord", null, values);
        values.put("CODE_ACCORD", "D_d_Aug_1");
        values.put("FKIDMAITRE_ACCORD", (Integer) 0);
        values.put("NOTE_ACCORD", (Integer) 4);
        values.put("TYPE_ACCORD", (Integer) 6);
        values.put("RESSOURCE_ACCORD", (Integer) 0);
        db.insert("ndm_guitare_accord", null, values);
        values.put("CODE_ACCORD", "E_Aug_1");
        values.put("FKIDMAITRE_ACCORD", (Integer) 0);
        values.put("NOTE_ACCORD", (Integer) 5);
        values.put("TYPE_ACCORD", (Integer) 6);
        values.put("RESSOURCE_ACCORD", (Integer) 0);
        db.insert("ndm_guitare_accord", null, values);
        values.put("CODE_ACCORD", "F_Aug_1");
        values.put("FKIDMAITRE_ACCORD", (Integer) 0);
        values.put("NOTE_ACCORD", (Integer) 6);
        values.put("TYPE_ACCORD", (Integer) 6);
        values.put("RESSOURCE_ACCORD", (Integer) 0);
        db.insert("ndm_guitare_accord", null, values);
        values.put("CODE_ACCORD", "F_d_Aug_1");
        values.put("FKIDMAITRE_ACCORD", (Integer) 0);
        values.put("NOTE_ACCORD", (Integer) 7);
        values.put("TYPE_ACCORD", (Integer) 6);
        values.put("RESSOURCE_ACCORD", (Integer) 0);
        db.insert("ndm_guitare_accord", null, values);
        values.put("CODE_ACCORD", "G_Aug_1");
        values.put("FKIDMAITRE_ACCORD", (Integer) 0);
        values.put("NOTE_ACCORD", (Integer) 8);
        values.put("TYPE_ACCORD", (Integer) 6);
        values.put("RESSOURCE_ACCORD", (Integer) 0);
        db.insert("ndm_guitare_accord", null, values);
        values.put("CODE_ACCORD", "G_d_Aug_1");
        values.put("FKIDMAITRE_ACCORD", (Integer) 0);
        values.put("NOTE_ACCORD", (Integer) 9);
        values.put("TYPE_ACCORD", (Integer) 6);
        values.put("RESSOURCE_ACCORD", (Integer) 0);
        db.insert("ndm_guitare_accord", null, values);
        values.put("CODE_ACCORD", "A_Aug_1");
        values.put("FKIDMAITRE_ACCORD", (Integer) 0);
        values.put("NOTE_ACCORD", (Integer) 10);
        values.put("TYPE_ACCORD", (Integer) 6);
        values.put("RESSOURCE_ACCORD", (Integer) 0);
        db.insert("ndm_guitare_accord", null, values);
        values.put("CODE_ACCORD", "A_d_Aug_1");
        values.put("FKIDMAITRE_ACCORD", (Integer) 0);
        values.put("NOTE_ACCORD", (Integer) 11);
        values.put("TYPE_ACCORD", (Integer) 6);
        values.put("RESSOURCE_ACCORD", (Integer) 0);
        db.insert("ndm_guitare_accord", null, values);
        values.put("CODE_ACCORD", "B_Aug_1");
        values.put("FKIDMAITRE_ACCORD", (Integer) 0);
        values.put("NOTE_ACCORD", (Integer) 12);
        values.put("TYPE_ACCORD", (Integer) 6);
        values.put("RESSOURCE_ACCORD", (Integer) 0);
        db.insert("ndm_guitare_accord", null, values);
        // Seventh and last group: suffix Dim_1 with TYPE_ACCORD 7. After B_Dim_1 the table holds 7
        // × 12 = 84 rows.
        values.put("CODE_ACCORD", "C_Dim_1");
        values.put("FKIDMAITRE_ACCORD", (Integer) 0);
        values.put("NOTE_ACCORD", (Integer) 1);
        values.put("TYPE_ACCORD", (Integer) 7);
        values.put("RESSOURCE_ACCORD", (Integer) 0);
        db.insert("ndm_guitare_accord", null, values);
        values.put("CODE_ACCORD", "C_d_Dim_1");
        values.put("FKIDMAITRE_ACCORD", (Integer) 0);
        values.put("NOTE_ACCORD", (Integer) 2);
        values.put("TYPE_ACCORD", (Integer) 7);
        values.put("RESSOURCE_ACCORD", (Integer) 0);
        db.insert("ndm_guitare_accord", null, values);
        values.put("CODE_ACCORD", "D_Dim_1");
        values.put("FKIDMAITRE_ACCORD", (Integer) 0);
        values.put("NOTE_ACCORD", (Integer) 3);
        values.put("TYPE_ACCORD", (Integer) 7);
        values.put("RESSOURCE_ACCORD", (Integer) 0);
        db.insert("ndm_guitare_accord", null, values);
        values.put("CODE_ACCORD", "D_d_Dim_1");
        values.put("FKIDMAITRE_ACCORD", (Integer) 0);
        values.put("NOTE_ACCORD", (Integer) 4);
        values.put("TYPE_ACCORD", (Integer) 7);
        values.put("RESSOURCE_ACCORD", (Integer) 0);
        db.insert("ndm_guitare_accord", null, values);
        values.put("CODE_ACCORD", "E_Dim_1");
        values.put("FKIDMAITRE_ACCORD", (Integer) 0);
        values.put("NOTE_ACCORD", (Integer) 5);
        values.put("TYPE_ACCORD", (Integer) 7);
        values.put("RESSOURCE_ACCORD", (Integer) 0);
        db.insert("ndm_guitare_accord", null, values);
        values.put("CODE_ACCORD", "F_Dim_1");
        values.put("FKIDMAITRE_ACCORD", (Integer) 0);
        values.put("NOTE_ACCORD", (Integer) 6);
        values.put("TYPE_ACCORD", (Integer) 7);
        values.put("RESSOURCE_ACCORD", (Integer) 0);
        db.insert("ndm_guitare_accord", null, values);
        values.put("CODE_ACCORD", "F_d_Dim_1");
        values.put("FKIDMAITRE_ACCORD", (Integer) 0);
        values.put("NOTE_ACCORD", (Integer) 7);
        values.put("TYPE_ACCORD", (Integer) 7);
        values.put("RESSOURCE_ACCORD", (Integer) 0);
        db.insert("ndm_guitare_accord", null, values);
        values.put("CODE_ACCORD", "G_Dim_1");
        values.put("FKIDMAITRE_ACCORD", (Integer) 0);
        values.put("NOTE_ACCORD", (Integer) 8);
        values.put("TYPE_ACCORD", (Integer) 7);
        values.put("RESSOURCE_ACCORD", (Integer) 0);
        db.insert("ndm_guitare_accord", null, values);
        values.put("CODE_ACCORD", "G_d_Dim_1");
        values.put("FKIDMAITRE_ACCORD", (Integer) 0);
        values.put("NOTE_ACCORD", (Integer) 9);
        values.put("TYPE_ACCORD", (Integer) 7);
        values.put("RESSOURCE_ACCORD", (Integer) 0);
        db.insert("ndm_guitare_accord", null, values);
        values.put("CODE_ACCORD", "A_Dim_1");
        values.put("FKIDMAITRE_ACCORD", (Integer) 0);
        values.put("NOTE_ACCORD", (Integer) 10);
        values.put("TYPE_ACCORD", (Integer) 7);
        values.put("RESSOURCE_ACCORD", (Integer) 0);
        db.insert("ndm_guitare_accord", null, values);
        values.put("CODE_ACCORD", "A_d_Dim_1");
        values.put("FKIDMAITRE_ACCORD", (Integer) 0);
        values.put("NOTE_ACCORD", (Integer) 11);
        values.put("TYPE_ACCORD", (Integer) 7);
        values.put("RESSOURCE_ACCORD", (Integer) 0);
        db.insert("ndm_guitare_accord", null, values);
        values.put("CODE_ACCORD", "B_Dim_1");
        values.put("FKIDMAITRE_ACCORD", (Integer) 0);
        values.put("NOTE_ACCORD", (Integer) 12);
        values.put("TYPE_ACCORD", (Integer) 7);
        values.put("RESSOURCE_ACCORD", (Integer) 0);
        db.insert("ndm_guitare_accord", null, values);
        // Runs on every onCreate pass, after the accord rows, with the same db, so its drop,
        // create and inserts happen inside the same open transaction.
        seedScales(db);
    }

    /**
     * Drops, recreates and fills ndm_guitare_gamme with 35 rows: five TYPE_GAMME values, 1 through
     * 5, with seven rows each. Because of the DROP at its start, the table begins empty on every
     * call, so repeated calls from onCreate reruns do not pile up rows.
     */
    public final void seedScales(SQLiteDatabase db) {
        // This drop is what stops the gamme table from doubling when onUpgrade reruns onCreate;
        // the accord table relies on its own drop inside onCreate.
        db.execSQL("DROP TABLE IF EXISTS ndm_guitare_gamme;");
        // Same shape as the accord table but without a FKIDMAITRE column; all four data columns
        // are NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS ndm_guitare_gamme (ID_GAMME INTEGER PRIMARY KEY AUTOINCREMENT, CODE_GAMME TEXT NOT NULL, NOTE_GAMME INTEGER NOT NULL, TYPE_GAMME INTEGER NOT NULL, RESSOURCE_GAMME INTEGER NOT NULL );");
        // Built from the stored context. Its db field is then overwritten with the caller's db, so
        // each helper.db.insert below writes through the exact object onCreate received.
        DbSession helper = new DbSession(context);
        helper.db = db;
        // A separate ContentValues from onCreate's. As there, every block sets all four keys, so
        // nothing carries over from the previous row.
        ContentValues values = new ContentValues();
        // Rows run in five groups of seven. Only the prefixes C, D, E, F, G, A and B appear, with
        // NOTE_GAMME 1, 3, 5, 6, 8, 10 and 12, the same numbers those prefixes carry in the accord
        // table, so note numbers 2, 4, 7, 9 and 11 have no gamme row. This first group pairs
        // suffix Penta_Maj with TYPE_GAMME 1.
        values.put("CODE_GAMME", "C_Penta_Maj");
        values.put("NOTE_GAMME", (Integer) 1);
        values.put("TYPE_GAMME", (Integer) 1);
        // RESSOURCE_GAMME is 0 in every seeded row; the column is NOT NULL, so the put is
        // required.
        values.put("RESSOURCE_GAMME", (Integer) 0);
        helper.db.insert("ndm_guitare_gamme", null, values);

        values.put("CODE_GAMME", "D_Penta_Maj");
        values.put("NOTE_GAMME", (Integer) 3);
        values.put("TYPE_GAMME", (Integer) 1);
        values.put("RESSOURCE_GAMME", (Integer) 0);
        helper.db.insert("ndm_guitare_gamme", null, values);

        values.put("CODE_GAMME", "E_Penta_Maj");
        values.put("NOTE_GAMME", (Integer) 5);
        values.put("TYPE_GAMME", (Integer) 1);
        values.put("RESSOURCE_GAMME", (Integer) 0);
        helper.db.insert("ndm_guitare_gamme", null, values);

        values.put("CODE_GAMME", "F_Penta_Maj");
        values.put("NOTE_GAMME", (Integer) 6);
        values.put("TYPE_GAMME", (Integer) 1);
        values.put("RESSOURCE_GAMME", (Integer) 0);
        helper.db.insert("ndm_guitare_gamme", null, values);

        values.put("CODE_GAMME", "G_Penta_Maj");
        values.put("NOTE_GAMME", (Integer) 8);
        values.put("TYPE_GAMME", (Integer) 1);
        values.put("RESSOURCE_GAMME", (Integer) 0);
        helper.db.insert("ndm_guitare_gamme", null, values);

        values.put("CODE_GAMME", "A_Penta_Maj");
        values.put("NOTE_GAMME", (Integer) 10);
        values.put("TYPE_GAMME", (Integer) 1);
        values.put("RESSOURCE_GAMME", (Integer) 0);
        helper.db.insert("ndm_guitare_gamme", null, values);

        values.put("CODE_GAMME", "B_Penta_Maj");
        values.put("NOTE_GAMME", (Integer) 12);
        values.put("TYPE_GAMME", (Integer) 1);
        values.put("RESSOURCE_GAMME", (Integer) 0);
        helper.db.insert("ndm_guitare_gamme", null, values);

        // Second group: suffix Penta_Min with TYPE_GAMME 2; for example, E_Penta_Min is note 5,
        // type 2.
        values.put("CODE_GAMME", "C_Penta_Min");
        values.put("NOTE_GAMME", (Integer) 1);
        values.put("TYPE_GAMME", (Integer) 2);
        values.put("RESSOURCE_GAMME", (Integer) 0);
        helper.db.insert("ndm_guitare_gamme", null, values);

        values.put("CODE_GAMME", "D_Penta_Min");
        values.put("NOTE_GAMME", (Integer) 3);
        values.put("TYPE_GAMME", (Integer) 2);
        values.put("RESSOURCE_GAMME", (Integer) 0);
        helper.db.insert("ndm_guitare_gamme", null, values);

        values.put("CODE_GAMME", "E_Penta_Min");
        values.put("NOTE_GAMME", (Integer) 5);
        values.put("TYPE_GAMME", (Integer) 2);
        values.put("RESSOURCE_GAMME", (Integer) 0);
        helper.db.insert("ndm_guitare_gamme", null, values);

        values.put("CODE_GAMME", "F_Penta_Min");
        values.put("NOTE_GAMME", (Integer) 6);
        values.put("TYPE_GAMME", (Integer) 2);
        values.put("RESSOURCE_GAMME", (Integer) 0);
        helper.db.insert("ndm_guitare_gamme", null, values);

        values.put("CODE_GAMME", "G_Penta_Min");
        values.put("NOTE_GAMME", (Integer) 8);
        values.put("TYPE_GAMME", (Integer) 2);
        values.put("RESSOURCE_GAMME", (Integer) 0);
        helper.db.insert("ndm_guitare_gamme", null, values);

        values.put("CODE_GAMME", "A_Penta_Min");
        values.put("NOTE_GAMME", (Integer) 10);
        values.put("TYPE_GAMME", (Integer) 2);
        values.put("RESSOURCE_GAMME", (Integer) 0);
        helper.db.insert("ndm_guitare_gamme", null, values);

        values.put("CODE_GAMME", "B_Penta_Min");
        values.put("NOTE_GAMME", (Integer) 12);
        values.put("TYPE_GAMME", (Integer) 2);
        values.put("RESSOURCE_GAMME", (Integer) 0);
        helper.db.insert("ndm_guitare_gamme", null, values);

        // Third group: suffix Blues with TYPE_GAMME 3, still using the seven note numbers listed
        // above.
        values.put("CODE_GAMME", "C_Blues");
        values.put("NOTE_GAMME", (Integer) 1);
        values.put("TYPE_GAMME", (Integer) 3);
        values.put("RESSOURCE_GAMME", (Integer) 0);
        helper.db.insert("ndm_guitare_gamme", null, values);

        values.put("CODE_GAMME", "D_Blues");
        values.put("NOTE_GAMME", (Integer) 3);
        values.put("TYPE_GAMME", (Integer) 3);
        values.put("RESSOURCE_GAMME", (Integer) 0);
        helper.db.insert("ndm_guitare_gamme", null, values);

        values.put("CODE_GAMME", "E_Blues");
        values.put("NOTE_GAMME", (Integer) 5);
        values.put("TYPE_GAMME", (Integer) 3);
        values.put("RESSOURCE_GAMME", (Integer) 0);
        helper.db.insert("ndm_guitare_gamme", null, values);

        values.put("CODE_GAMME", "F_Blues");
        values.put("NOTE_GAMME", (Integer) 6);
        values.put("TYPE_GAMME", (Integer) 3);
        values.put("RESSOURCE_GAMME", (Integer) 0);
        helper.db.insert("ndm_guitare_gamme", null, values);

        values.put("CODE_GAMME", "G_Blues");
        values.put("NOTE_GAMME", (Integer) 8);
        values.put("TYPE_GAMME", (Integer) 3);
        values.put("RESSOURCE_GAMME", (Integer) 0);
        helper.db.insert("ndm_guitare_gamme", null, values);

        values.put("CODE_GAMME", "A_Blues");
        values.put("NOTE_GAMME", (Integer) 10);
        values.put("TYPE_GAMME", (Integer) 3);
        values.put("RESSOURCE_GAMME", (Integer) 0);
        helper.db.insert("ndm_guitare_gamme", null, values);

        values.put("CODE_GAMME", "B_Blues");
        values.put("NOTE_GAMME", (Integer) 12);
        values.put("TYPE_GAMME", (Integer) 3);
        values.put("RESSOURCE_GAMME", (Integer) 0);
        helper.db.insert("ndm_guitare_gamme", null, values);

        // Fourth group: suffix Maj with TYPE_GAMME 4. C_Maj here differs from the accord code
        // C_Maj_1 only by the trailing _1, and the two live in different tables.
        values.put("CODE_GAMME", "C_Maj");
        values.put("NOTE_GAMME", (Integer) 1);
        values.put("TYPE_GAMME", (Integer) 4);
        values.put("RESSOURCE_GAMME", (Integer) 0);
        helper.db.insert("ndm_guitare_gamme", null, values);

        values.put("CODE_GAMME", "D_Maj");
        values.put("NOTE_GAMME", (Integer) 3);
        values.put("TYPE_GAMME", (Integer) 4);
        values.put("RESSOURCE_GAMME", (Integer) 0);
        helper.db.insert("ndm_guitare_gamme", null, values);

        values.put("CODE_GAMME", "E_Maj");
        values.put("NOTE_GAMME", (Integer) 5);
        values.put("TYPE_GAMME", (Integer) 4);
        values.put("RESSOURCE_GAMME", (Integer) 0);
        helper.db.insert("ndm_guitare_gamme", null, values);

        values.put("CODE_GAMME", "F_Maj");
        values.put("NOTE_GAMME", (Integer) 6);
        values.put("TYPE_GAMME", (Integer) 4);
        values.put("RESSOURCE_GAMME", (Integer) 0);
        helper.db.insert("ndm_guitare_gamme", null, values);

        values.put("CODE_GAMME", "G_Maj");
        values.put("NOTE_GAMME", (Integer) 8);
        values.put("TYPE_GAMME", (Integer) 4);
        values.put("RESSOURCE_GAMME", (Integer) 0);
        helper.db.insert("ndm_guitare_gamme", null, values);

        values.put("CODE_GAMME", "A_Maj");
        values.put("NOTE_GAMME", (Integer) 10);
        values.put("TYPE_GAMME", (Integer) 4);
        values.put("RESSOURCE_GAMME", (Integer) 0);
        helper.db.insert("ndm_guitare_gamme", null, values);

        values.put("CODE_GAMME", "B_Maj");
        values.put("NOTE_GAMME", (Integer) 12);
        values.put("TYPE_GAMME", (Integer) 4);
        values.put("RESSOURCE_GAMME", (Integer) 0);
        helper.db.insert("ndm_guitare_gamme", null, values);

        // Fifth and last group: suffix Min_Med_Desc with TYPE_GAMME 5. After B_Min_Med_Desc the
        // table holds 5 × 7 = 35 rows.
        values.put("CODE_GAMME", "C_Min_Med_Desc");
        values.put("NOTE_GAMME", (Integer) 1);
        values.put("TYPE_GAMME", (Integer) 5);
        values.put("RESSOURCE_GAMME", (Integer) 0);
        helper.db.insert("ndm_guitare_gamme", null, values);

        values.put("CODE_GAMME", "D_Min_Med_Desc");
        values.put("NOTE_GAMME", (Integer) 3);
        values.put("TYPE_GAMME", (Integer) 5);
        values.put("RESSOURCE_GAMME", (Integer) 0);
        helper.db.insert("ndm_guitare_gamme", null, values);

        values.put("CODE_GAMME", "E_Min_Med_Desc");
        values.put("NOTE_GAMME", (Integer) 5);
        values.put("TYPE_GAMME", (Integer) 5);
        values.put("RESSOURCE_GAMME", (Integer) 0);
        helper.db.insert("ndm_guitare_gamme", null, values);

        values.put("CODE_GAMME", "F_Min_Med_Desc");
        values.put("NOTE_GAMME", (Integer) 6);
        values.put("TYPE_GAMME", (Integer) 5);
        values.put("RESSOURCE_GAMME", (Integer) 0);
        helper.db.insert("ndm_guitare_gamme", null, values);

        values.put("CODE_GAMME", "G_Min_Med_Desc");
        values.put("NOTE_GAMME", (Integer) 8);
        values.put("TYPE_GAMME", (Integer) 5);
        values.put("RESSOURCE_GAMME", (Integer) 0);
        helper.db.insert("ndm_guitare_gamme", null, values);

        values.put("CODE_GAMME", "A_Min_Med_Desc");
        values.put("NOTE_GAMME", (Integer) 10);
        values.put("TYPE_GAMME", (Integer) 5);
        values.put("RESSOURCE_GAMME", (Integer) 0);
        helper.db.insert("ndm_guitare_gamme", null, values);

        values.put("CODE_GAMME", "B_Min_Med_Desc");
        values.put("NOTE_GAMME", (Integer) 12);
        values.put("TYPE_GAMME", (Integer) 5);
        values.put("RESSOURCE_GAMME", (Integer) 0);
        helper.db.insert("ndm_guitare_gamme", null, values);
    }

    // Each step applies the schema changes introduced after the given old version.
    @Override // android.database.sqlite.SQLiteOpenHelper
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The steps are independent if blocks, not else-if, so an old file passes through every
        // step whose bound exceeds its version, in ascending order. Tracing oldVersion 9: the <
        // 10, < 11 and < 12 steps run. onCreate therefore runs three times, the accord and gamme
        // tables are rebuilt three times, and the settings table is dropped and recreated twice.
        // The scores table is never dropped and gains OPTTYPEACCORDS_SCORES through the ALTER.
        // Versions 6 to 9 have no step of their own and start at the < 10 step.
        if (oldVersion < 3) {
            // Below version 3 every table is dropped, including user scores and settings, and
            // onCreate rebuilds the full current schema. Every later step then runs as well,
            // dropping again some of the tables this step has just built.
            db.execSQL("DROP TABLE IF EXISTS ndm_guitare_scores;");
            db.execSQL("DROP TABLE IF EXISTS ndm_guitare_parametrejeu;");
            db.execSQL("DROP TABLE IF EXISTS ndm_guitare_accord;");
            db.execSQL("DROP TABLE IF EXISTS ndm_guitare_gamme;");
            onCreate(db);
        }
        // Runs for oldVersion 3, and also after the step above for older files. The settings table
        // it builds is dropped again by the < 11 and < 12 steps of the same upgrade.
        if (oldVersion < 4) {
            db.execSQL("DROP TABLE IF EXISTS ndm_guitare_parametrejeu;");
            db.execSQL("CREATE TABLE IF NOT EXISTS ndm_guitare_parametrejeu (ID_PARAMETREJEU INTEGER PRIMARY KEY AUTOINCREMENT, TYPEJEU_PARAMETREJEU INTEGER NOT NULL, MODEJEU_PARAMETREJEU INTEGER NOT NULL, OPTNUMCORDE_PARAMETREJEU INTEGER NOT NULL, OPTFKIDGAMME_PARAMETREJEU INTEGER NOT NULL, OPTNBMINUTECHRONO_PARAMETREJEU INTEGER NOT NULL, OPTNBNOTEDEFI_PARAMETREJEU INTEGER NOT NULL, OPTNBACCORDDEFI_PARAMETREJEU INTEGER NOT NULL, OPTTYPEACCORDS_PARAMETREJEU INTEGER NOT NULL );");
        }
        // Same full reset as the < 3 step, now also reached by version 4, so scores and settings
        // from a version 3 or 4 file are lost. A version 2 file goes through both resets.
        if (oldVersion < 5) {
            db.execSQL("DROP TABLE IF EXISTS ndm_guitare_scores;");
            db.execSQL("DROP TABLE IF EXISTS ndm_guitare_parametrejeu;");
            db.execSQL("DROP TABLE IF EXISTS ndm_guitare_accord;");
            db.execSQL("DROP TABLE IF EXISTS ndm_guitare_gamme;");
            onCreate(db);
        }
        // From version 5 on, scores and settings survive this step; only the accord table is
        // dropped before onCreate refills it.
        if (oldVersion < 6) {
            db.execSQL("DROP TABLE IF EXISTS ndm_guitare_accord;");
            onCreate(db);
        }
        // Reached by every version from 2 to 9. It drops both catalogue tables, and onCreate
        // recreates and reseeds both, while CREATE TABLE IF NOT EXISTS leaves scores and settings
        // in place.
        if (oldVersion < 10) {
            db.execSQL("DROP TABLE IF EXISTS ndm_guitare_accord;");
            db.execSQL("DROP TABLE IF EXISTS ndm_guitare_gamme;");
            onCreate(db);
        }
        // From version 10 on, this drops the settings table, so stored settings are lost, and
        // onCreate recreates it empty with its current columns; scores are untouched.
        if (oldVersion < 11) {
            db.execSQL("DROP TABLE IF EXISTS ndm_guitare_parametrejeu;");
            onCreate(db);
        }
        // Last step, taken by every file below 12. It empties the settings table once more and,
        // for files whose scores table survived the earlier steps, adds OPTTYPEACCORDS_SCORES
        // before onCreate runs.
        if (oldVersion < 12) {
            db.execSQL("DROP TABLE IF EXISTS ndm_guitare_parametrejeu;");
            // Below version 5 the scores table was just recreated with this column already present.
            if (oldVersion >= 5) {
                // ADD COLUMN appends the column and gives every existing score row NULL in it,
                // which the nullable declaration allows; INT gets the same integer affinity as
                // onCreate's INTEGER. onCreate cannot do this itself, because CREATE TABLE IF NOT
                // EXISTS skips a table that already exists and so never adds columns to it.
                db.execSQL("ALTER TABLE ndm_guitare_scores ADD Column OPTTYPEACCORDS_SCORES INT");
            }
            // Recreates the settings table dropped at the start of this step and, as on every
            // onCreate pass, rebuilds the accord and gamme tables. With no later step, the file
            // then has the version 12 schema.
            onCreate(db);
        }
    }
}
