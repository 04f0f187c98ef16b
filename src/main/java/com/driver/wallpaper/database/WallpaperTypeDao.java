/*
 * Reads and replaces the stored wallpaper types, each a name and a number, in one SQLite table
 * through a single shared instance. getWallpaperTypes returns every row in cursor order.
 * saveWallpaperTypes deletes all rows and inserts the given list inside one transaction, so either
 * the whole new list is stored or the old rows remain.
 */
package com.driver.wallpaper.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.driver.wallpaper.model.WallpaperType;

import java.util.ArrayList;
import java.util.List;

public class WallpaperTypeDao {

	private WallpaperDbHelper helper;
	private static WallpaperTypeDao instance = null;

	private WallpaperTypeDao(WallpaperDbHelper helper) {
		this.helper = helper;
	}

	/**
	 * Creates the instance on the first call only; later calls ignore their context and return the
	 * same object.
	 */
	public static WallpaperTypeDao getInstance(Context context) {
		if (instance == null) {
			instance = new WallpaperTypeDao(new WallpaperDbHelper(context));
		}
		return instance;
	}

	/**
	 * Tries a readable database first and falls back to getWritableDatabase if opening it throws
	 * SQLiteException; that second call can still throw.
	 */
	private SQLiteDatabase getDatabase() {
		SQLiteDatabase database = null;
		try {
			database = helper.getReadableDatabase();
		} catch (SQLiteException e) {
			database = helper.getWritableDatabase();
		}
		return database;
	}

	/**
	 * Returns an empty list when the table has no rows.
	 */
	public List<WallpaperType> getWallpaperTypes() {
		SQLiteDatabase database = getDatabase();
		String[] columns = { "type_name", "type_number"};
		Cursor cursor = database.query(WallpaperDbHelper.tableName, columns, null,
				null, null, null, null);
		List<WallpaperType> typeList = new ArrayList<WallpaperType>();
		while (cursor.moveToNext()) {
			WallpaperType type = new WallpaperType();
			type.setName(cursor.getString(cursor.getColumnIndex("type_name")));
			type.setNumber(cursor.getInt(cursor.getColumnIndex("type_number")));
			typeList.add(type);
		}
		cursor.close();
		return typeList;
	}

	public void saveWallpaperTypes(List<WallpaperType> typeList) {
		SQLiteDatabase database = getDatabase();
		database.beginTransaction();
		try {
			// Clearing the table first means it ends up holding exactly typeList; an empty list
			// leaves it empty. A null list throws inside the try, so the delete is rolled back.
			database.execSQL("delete from " + WallpaperDbHelper.tableName);
			for (WallpaperType type : typeList) {
				ContentValues values = new ContentValues();
				values.put("type_name", type.getName());
				values.put("type_number", type.getNumber());
				database.insert(WallpaperDbHelper.tableName, null, values);
			}
			database.setTransactionSuccessful();
		} catch (Exception e) {
			// the transaction is not marked successful, so the old rows stay
		} finally {
			database.endTransaction();
		}
	}
}
