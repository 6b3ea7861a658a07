/*
 * Opens a per-user SQLite database named "relationDB" plus the logged-in user's int preference, at
 * schema version 7. Both lifecycle callbacks are empty, so this helper itself creates and upgrades
 * no tables.
 */
package com.caldario.xixinbase.modules.relation.db.helper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.caldario.libs.utils.AppStorage;

/**
 * The lint suppression covers the five-argument SQLiteOpenHelper constructor that takes a
 * DatabaseErrorHandler, which lint checks against the minimum API level.
 */
@SuppressLint("NewApi")
public class RelationChainsHelper extends SQLiteOpenHelper {

    public RelationChainsHelper(Context context, String name,
            SQLiteDatabase.CursorFactory factory, int version,
            DatabaseErrorHandler errorHandler) {
        super(context, name, factory, version, errorHandler);
    }

    public RelationChainsHelper(Context context, String name,
            SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    public RelationChainsHelper(Context context) {
        this(context, "relationDB" + AppStorage.getIntPref(
                "SHARE_PRE_CURR_LOGIN_USER", 0), null,
                7);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

}
