package com.sollebex.engine.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * Wraps one SQLite file that holds the highscore table. Call open() before any other method,
 * because mDbHelper and mDB stay null until then.
 */
public class DBAdapter {

	public static final String KEY_ID = "_id";
	public static final String KEY_HIGHSCORE = "highscore";
	public static final String TAG = "DBAdapter";

	private static final String DATABASE_NAME = "Database_Mascots";
	private static final String DATABASE_TABLE = "highscore";
	/**
	 * Raising this number makes the helper run onUpgrade on an existing database file.
	 */
	private static final int DATABASE_VERSION = 2;

	private static final String DATABASE_CREATE = "create table "
			+ DATABASE_TABLE
			+ " (_id integer primary key autoincrement, highscore int not null);";
	private static final String DATABASE_INSERT = "insert into "
			+ DATABASE_TABLE + " (highscore) values (0)";

	private final Context mContext;
	private DatabaseHelper mDbHelper;
	private SQLiteDatabase mDB;

	public DBAdapter(Context ctx) {
		this.mContext = ctx;
	}

	public DBAdapter open() {
		mDbHelper = new DatabaseHelper(this.mContext, DATABASE_NAME, null,
				DATABASE_VERSION);
		mDB = mDbHelper.getWritableDatabase();

		return this;
	}

	/**
	 * Throws NullPointerException if open() was never called.
	 */
	public void close() {
		mDbHelper.close();
	}

	public long createScore(int score) {

		ContentValues initialValues = new ContentValues();

		initialValues.put(KEY_HIGHSCORE, score);

		// Returns the new _id, or -1 if the insert fails.
		return mDB.insert(DATABASE_TABLE, null, initialValues);

	}

	// Returns the row (_id, highscore) with the given _id
	public Cursor getScore(int index) {

		return mDB.query(true, DATABASE_TABLE, new String[] { KEY_ID,
				KEY_HIGHSCORE }, KEY_ID + "=" + index, null, null, null, null, null);

	}

	// truyền rowID , KEY_HIGHSCORE
	public void updateScore(int rowId, int score) {

		// If no row has this rowId, nothing changes and no error is raised.
		mDB.execSQL("UPDATE " + DATABASE_TABLE + " SET " + KEY_HIGHSCORE + " = "
				+ score + " WHERE " + KEY_ID + " = " + rowId);

	}

	private static class DatabaseHelper extends SQLiteOpenHelper {

		public DatabaseHelper(Context context, String name,
				SQLiteDatabase.CursorFactory factory, int version) {
			super(context, name, factory, version);
		}

		// Called when no database exists in disk and the helper class needs
		// to create a new one.
		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL(DATABASE_CREATE);

			// Seeds five rows with score 0. In a fresh table, autoincrement gives them _id 1 to 5,
			// and getScore and updateScore address rows by those numbers.
			db.execSQL(DATABASE_INSERT);
			db.execSQL(DATABASE_INSERT);
			db.execSQL(DATABASE_INSERT);
			db.execSQL(DATABASE_INSERT);
			db.execSQL(DATABASE_INSERT);
		}

		// Called when there is a database version mismatch meaning that
		// the version of the database on disk needs to be upgraded to
		// the current version.
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			// Log the version upgrade.
			Log.i(TAG, "Upgrading DB");

			// Drop the old table and create a new one.
			db.execSQL("DROP TABLE IF EXISTS " + "level");
			// Create a new one.
			onCreate(db);
		}
	}
}
