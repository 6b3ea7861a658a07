/*
 * Creates skin_table from SkinTable's SQL and rebuilds it when upgrading from version 1.
 */
package com.caldario.xixinbase.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.caldario.xixinbase.database.SkinTable;

public class SkinHelper extends SQLiteOpenHelper {

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(SkinTable.getCreateSql());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        switch (oldVersion) {
            // Dropping and recreating the table discards every stored skin row instead of
            // migrating it.
            case 1:
                // Recreate the table from scratch
                db.execSQL("drop TABLE skin_table");
                db.execSQL(SkinTable.getCreateSql());
                break;
            default:
                break;
        }
    }

    /**
     * Passes a null Context, a null name, version 0 and null open params to SQLiteOpenHelper;
     * being protected, it can be called only from subclasses or the helper package.
     */
    protected SkinHelper() {
        super((Context) null, null, 0, (SQLiteDatabase.OpenParams) null);
    }

}
