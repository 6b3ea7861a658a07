/*
 * Creates the SQLite database for login_account_table under one fixed name, at schema version 2.
 */
package com.caldario.xixinbase.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.caldario.libs.utils.Logger;
import com.caldario.xixinbase.database.LoginAccountTable;

public class LoginAccountHelper extends SQLiteOpenHelper {

    public LoginAccountHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    public LoginAccountHelper(Context context) {
        // No user number is appended, unlike the other helpers, so every login user shares this
        // one file.
        this(context, "login_account_table", null,
                2);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Logger.debug("coder", "LoginAccountHelper onCreate");
        db.execSQL(LoginAccountTable.getCreateSql());
    }

    /**
     * Only logs, so a version 1 file keeps its existing schema when it is opened as version 2.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Logger.debug("coder", "LoginAccountHelper onUpgrade");
    }
}
