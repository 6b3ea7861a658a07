/*
 * Opens a per-user SQLite database that holds one notification table, whose schema text comes from
 * NotificationTable.getCreateSql when the file is first created. The file name ends with the
 * logged-in user's int preference, so each user gets separate storage, and schema version 1 has no
 * upgrade steps.
 */
package com.caldario.xixinbase.modules.relation.db.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.caldario.libs.utils.AppStorage;
import com.caldario.xixinbase.modules.relation.db.table.NotificationTable;

public class NotificationHelper extends SQLiteOpenHelper {

    public static final String DB_NAME = "notification_db";

    private static final int CUR_DB_VERSION = 1;

    public NotificationHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
            int version) {
        super(context, name, factory, version);
    }

    public NotificationHelper(Context context) {
        // Name example: a stored preference of 1234 gives "notification_db1234"; with no stored
        // value the default 0 gives "notification_db0".
        this(context, DB_NAME + AppStorage.getIntPref(
                "SHARE_PRE_CURR_LOGIN_USER", 0), null,
                CUR_DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(NotificationTable.getCreateSql());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

}
