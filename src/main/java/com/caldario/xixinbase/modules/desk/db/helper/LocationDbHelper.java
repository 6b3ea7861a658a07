/*
 * SQLite helper that creates the location table from LocationTableSchema when a database is first
 * made, at schema version 1; its upgrade step runs nothing, so a higher version changes no tables.
 */
package com.caldario.xixinbase.modules.desk.db.helper;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.caldario.xixinbase.modules.desk.db.table.LocationTableSchema;

public class LocationDbHelper extends SQLiteOpenHelper {
	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(LocationTableSchema.getCreateTableSql());
	}
	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}
	
	protected LocationDbHelper() {
		super(null, null, null, 1);
	}
}
