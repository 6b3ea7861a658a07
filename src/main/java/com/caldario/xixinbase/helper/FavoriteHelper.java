/*
 * Creates and upgrades the per-user SQLite database that holds favorite_table, now at schema
 * version 2.
 */
package com.caldario.xixinbase.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.caldario.libs.utils.AppStorage;
import com.caldario.libs.utils.Logger;
import com.caldario.xixinbase.database.FavoriteTable;

public class FavoriteHelper extends SQLiteOpenHelper {

    public FavoriteHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    public FavoriteHelper(Context context) {
        // The database name ends with the current login user's number, so user 3's favorites live
        // in favorite_helper3. Version 2 makes SQLite run onUpgrade on files that were created at
        // version 1.
        this(context, "favorite_helper" + AppStorage.getIntPref("SHARE_PRE_CURR_LOGIN_USER", 0), null, 2 );
        
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(FavoriteTable.getCreateSql());
        Logger.info("FavoriteHelper", "onUpgrade");
   
    }

    // Version 2 added the fileUrl column
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Logger.info("FavoriteHelper", "onUpgrade");
        // Upgrading from version 1 adds the fileUrl column that FavoriteDao reads and writes. New
        // databases skip this path and are built by onCreate, and a database already at version 2
        // matches no case.
        switch (oldVersion) {
            case 1:
                db.execSQL("ALTER TABLE favorite_table ADD COLUMN fileUrl varchar(500);");
        }
    }

}
