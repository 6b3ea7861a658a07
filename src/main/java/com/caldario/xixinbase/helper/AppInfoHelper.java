/*
 * Opens and creates the SQLite database that holds the app info table, at schema version 1.
 */
package com.caldario.xixinbase.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.caldario.libs.utils.AppStorage;
import com.caldario.xixinbase.database.AppInfoTable;

public class AppInfoHelper extends SQLiteOpenHelper {

    public AppInfoHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    // One database per logged-in user
    public AppInfoHelper(Context context) {
        // The file name appends the integer read under SHARE_PRE_CURR_LOGIN_USER, with 0 passed as
        // the default, so user 12 gets app_info_table12; the pref is read only when a helper is
        // constructed.
        this(context, "app_info_table" + AppStorage.getIntPref("SHARE_PRE_CURR_LOGIN_USER", 0),
                null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(AppInfoTable.getCreateSql());
    }

    /**
     * Empty because only version 1 has been declared, so there is nothing to migrate yet.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

}
