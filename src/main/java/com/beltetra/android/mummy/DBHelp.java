package com.beltetra.android.mummy;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Best steps per puzzle, in SQLite: -1 (no row) for a puzzle never opened, which is locked, 9999
 * for one opened but not solved, else the fewest moves it was solved in.
 */
public class DBHelp extends SQLiteOpenHelper {
	private static DBHelp instance;
	private final Context context;

	private DBHelp(Context context) {
		super(context, "blueBlock.db", null, 1);
		this.context = context;
	}

	/** The helper of the running game's application; a new application gets a new helper. */
	public static DBHelp getInstance() {
		Context context = GameActivity.getInstance().getApplicationContext();
		if (instance == null || instance.context != context) {
			instance = new DBHelp(context);
		}
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE best (id INTEGER PRIMARY KEY, level INTEGER, steps INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public int getBestSteps(int id) {
		return queryInt("SELECT steps FROM best WHERE id = ?", id, -1);
	}

	/**
	 * Records the puzzle with its level when absent; when finished, keeps the lower of the stored
	 * and the given steps.
	 */
	public void updateSetps(int id, int steps, int level, boolean finished) {
		SQLiteDatabase db = getWritableDatabase();
		db.execSQL("INSERT OR IGNORE INTO best (id, level, steps) VALUES (?, ?, ?)", new Object[] {id, level, steps});
		if (finished) {
			db.execSQL("UPDATE best SET steps = MIN(steps, ?) WHERE id = ?", new Object[] {steps, id});
		}
	}

	/** The highest opened id of the level, else the level's first id. */
	public int getLastPuzzleForLevel(int level) {
		return queryInt("SELECT MAX(id) FROM best WHERE level = ?", level,
				PuzzleCollection.getInstance(context).getPuzzleCollectionIdByLevel(level)[0]);
	}

	private int queryInt(String sql, int arg, int absent) {
		Cursor cursor = getReadableDatabase().rawQuery(sql, new String[] {String.valueOf(arg)});
		try {
			return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getInt(0) : absent;
		} finally {
			cursor.close();
		}
	}
}
