/*
 * Static holder for a Context, a LocationDbHelper and a SQLiteDatabase shared by the process;
 * release drops the helper and database references but keeps the stored context.
 */
package com.caldario.xixinbase.modules.desk.db.session;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.caldario.xixinbase.modules.desk.db.helper.LocationDbHelper;

public class DbSession {
	private static Context context;
	private static LocationDbHelper dbHelper;
	private static SQLiteDatabase database;

	public static void setContext(Context context){
		DbSession.context = context;
	}  
	
	public static void release(){
		database = null;
		dbHelper = null;
	}
}
