/*
 * Opens the per-user message database at schema version 8. On first use it creates the message
 * table from MessageTable, and when an older file is opened it adds the missing columns in steps.
 */
package com.caldario.xixinbase.modules.chat.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.caldario.libs.utils.AppStorage;
import com.caldario.libs.utils.Logger;
import com.caldario.xixinbase.modules.chat.schema.MessageTable;

public class MessageDataDBHelper extends SQLiteOpenHelper{

	public MessageDataDBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}
	

	public MessageDataDBHelper(Context context){		
		// The name ends with the current login user id pref, default 0, so user 42 gets
		// message_data_db42 and each account has its own file.
		this(context, "message_data_db"+AppStorage.getIntPref("SHARE_PRE_CURR_LOGIN_USER", 0),  null, 8);
	}
	
	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(MessageTable.getCreateSql());
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Logger.debug("MessageDataDBHelper", "onUpgrade");
		// each case falls through so that all later upgrade steps are applied too
		switch (oldVersion) {
		case 1:
			db.execSQL("ALTER TABLE message_date_table ADD COLUMN isRead integer;");
		case 2:
		case 3:
		case 4:
			db.execSQL("alter table message_date_table add column errorType integer");
			db.execSQL("alter table message_date_table add column errorMsg varchar(500)");
		case 5:
			db.execSQL("alter table message_date_table add column machineRoom varchar(100)");
		case 6:
			db.execSQL("alter table message_date_table add column msgByteContent blob");
		case 7:
			db.execSQL("alter table message_date_table add column description varchar(500)");
			db.execSQL("alter table message_date_table add column title varchar(100)");
			db.execSQL("alter table message_date_table add column source varchar(100)");
		default:
			break;
		}
	}

}
