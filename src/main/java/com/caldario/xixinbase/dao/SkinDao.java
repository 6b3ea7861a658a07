/*
 * Holds a Context plus slots for a skin database and SkinHelper; setContext stores the Context,
 * clearInstances resets both slots to null, and nothing here opens a database.
 */
package com.caldario.xixinbase.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.caldario.xixinbase.helper.SkinHelper;

public class SkinDao{
    private static SQLiteDatabase database;
    private static SkinHelper helper;
    private static Context context;


    public static void setContext(Context context) {
        SkinDao.context = context;
    }

    public static void clearInstances(){
        database = null;
        helper = null;
    }
}
