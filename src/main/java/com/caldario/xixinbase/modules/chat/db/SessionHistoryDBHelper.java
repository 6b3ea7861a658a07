/*
 * Opens the per-user session history database at schema version 5. It creates the table from
 * SessionTable and adds columns when an older version is opened.
 */
package com.caldario.xixinbase.modules.chat.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.caldario.libs.utils.AppStorage;
import com.caldario.libs.utils.Logger;
import com.caldario.xixinbase.modules.chat.schema.SessionTable;

public class SessionHistoryDBHelper extends SQLiteOpenHelper {

	public SessionHistoryDBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	public SessionHistoryDBHelper(Context context) {
		// The current login user id pref, default 0, is appended to the name, giving one file per
		// account.
		this(context, "session_history_db" + AppStorage.getIntPref("SHARE_PRE_CURR_LOGIN_USER", 0), null,5);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(SessionTable.getCreateSql());
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Logger.debug("SessionHistoryDBHelper", "onUpgrade");
		// each case falls through so that all later upgrade steps are applied too
		switch (oldVersion) {
		case 1:
			db.execSQL("ALTER TABLE session_istory ADD COLUMN deletelStatus INTEGER DEFAULT 0;");
		case 2:
		case 3:
			db.execSQL("alter table session_istory add column topMsg long");
			db.execSQL("alter table session_istory add column newMsgNotify integer");
		case 4:
			db.execSQL("alter table session_istory add column frienddelstatus integer");
		default:
			break;
		}
	}

}
