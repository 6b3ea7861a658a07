/*
 * Creates and upgrades the per-user SQLite database for file_downLoad_table at schema version 2,
 * building the table from FileDownloadTable's SQL.
 */
package com.caldario.xixinbase.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.caldario.libs.utils.AppStorage;
import com.caldario.libs.utils.Logger;
import com.caldario.xixinbase.database.FileDownloadTable;

public class FileDownloadHelper extends SQLiteOpenHelper {

    public FileDownloadHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    public FileDownloadHelper(Context context) {
        // The name gets the current login user's number appended, so each user has a separate
        // download database; the pref is read once, when the helper is built.
        this(context, "file_downLoad_table" + AppStorage.getIntPref("SHARE_PRE_CURR_LOGIN_USER", 0),
                null, 2);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(FileDownloadTable.getCreateSql());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Logger.info("tester", "onUpgrade");
        // A version 1 database gains the LENGTH, SIZE and CATEGORY columns in that order. The case
        // has no break but is the last label, so nothing else runs after it.
        switch (oldVersion) {
            case 1:
                db.execSQL("alter table file_downLoad_table add column LENGTH long");
                db.execSQL("alter table file_downLoad_table add column SIZE varchar(50)");
                db.execSQL("alter table file_downLoad_table add column CATEGORY integer");
        }
    }

}
