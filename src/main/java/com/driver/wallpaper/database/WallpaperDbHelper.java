/*
 * Opens the local SQLite database that stores wallpaper types; onCreate builds its one table the
 * first time the database is opened.
 */
package com.driver.wallpaper.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class WallpaperDbHelper extends SQLiteOpenHelper {

	private static String dbName = "db_wallpaper";
	/**
	 * onUpgrade does nothing, so raising this version leaves any existing table unchanged.
	 */
	private static int dbVersion = 1;
	public static String tableName = "wallpaper_type";

	public WallpaperDbHelper(Context context) {
		super(context, dbName, null, dbVersion);
	}

	@Override
	public void onCreate(SQLiteDatabase database) {
		// type_index is generated by SQLite; name and number must be given.
		String sqlString = "create table wallpaper_type( type_index INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ "type_name TEXT NOT NULL," + "type_number INTEGER NOT NULL" + ");";
		database.execSQL(sqlString);
	}

	@Override
	public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
	}
}
