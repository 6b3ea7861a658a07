/*
 * Opens the SQLite database for friend-circle new messages, creating its main and child tables on
 * first use. The file name ends with the logged-in user id that is stored in preferences, so each
 * user gets a separate file. getInstance keeps one helper per process, and reset clears it so that
 * the next call opens the database named for the current user.
 */
package com.caldario.xixinbase.modules.friendcircle.db.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.caldario.libs.utils.AppStorage;
import com.caldario.libs.utils.Logger;
import com.caldario.xixinbase.modules.friendcircle.db.table.NewMsgTables;

public class NewMsgDbHelper extends SQLiteOpenHelper {
	private final String TAG = NewMsgDbHelper.class.getSimpleName();
	private Context mContext;
	public NewMsgDbHelper(Context context, String name,
			SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
		mContext = context;
	}
	
	public NewMsgDbHelper(Context context) {
		// The name is the prefix plus the stored int, so user 42 gives "fcnewmsgdb42" and a
		// missing preference gives "fcnewmsgdb0".
		this(context, "fcnewmsgdb" + AppStorage.getIntPref("SHARE_PRE_CURR_LOGIN_USER", 0), 
				null, 2);
	}
	
	private static NewMsgDbHelper instance;
	
	public static synchronized NewMsgDbHelper getInstance(Context context) {
		if (instance == null) {
			// Only the context from the first call is kept; contexts passed to later calls are
			// ignored until reset runs.
			instance = new NewMsgDbHelper(context);
		}
		return instance;
	}
	
	public static synchronized void reset() {
		instance = null;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		Logger.d(TAG, "db onCreate");
		db.execSQL(NewMsgTables.CREATE_MAIN_MSG_TABLE);
		db.execSQL(NewMsgTables.CREATE_CHILD_MSG_TABLE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		switch (oldVersion) {
		case 1: {
			// This deletes the file named exactly "fcnewmsgdb", with no user suffix, and leaves
			// the tables of the database being upgraded as they are.
			mContext.deleteDatabase("fcnewmsgdb");
			Logger.d(TAG, "db version is " + oldVersion + " onUpgrade to " + newVersion);
		}
		default:
			break;
		}
		
	}

}
