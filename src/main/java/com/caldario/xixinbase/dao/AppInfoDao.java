/*
 * Static data access for the app_info_table SQLite table, sharing one helper and one database
 * handle through static fields. The save, delete and query methods each lock on the "SYNC_TAG"
 * string, open the database through a lazily created AppInfoHelper, do their work and close
 * database and helper before returning. setContext has to run before the first open, because the
 * helper is built from that context. upsertAppInfo works on a database the caller passes in and
 * neither opens nor closes it.
 */
package com.caldario.xixinbase.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.caldario.xixinbase.helper.AppInfoHelper;
import com.caldario.xixinbase.modules.desk.bean.AppInfo;
import com.caldario.xixinbase.database.AppInfoTable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AppInfoDao {
    // 得到AppInfoTable的数据库连接
    private static AppInfoHelper helper;
    /**
     * Reassigned on every open and closed by closeDatabase, so it is only usable inside one locked
     * operation.
     */
    private static SQLiteDatabase database;

    // 创建一组数据访问静态方法

    // context
    private static Context context;

    public static void setContext(Context ctx) {
        context = ctx;
    }

    // 打开数据库

    private synchronized static void openWritableDatabase() {
        // The helper is made once and reused until resetDatabase clears it, while the database
        // handle is fetched anew on each open.
        if (helper == null) {
            helper = new AppInfoHelper(context);
        }
        database = helper.getWritableDatabase();
    }

    private synchronized static void openReadableDatabase() {
        if (helper == null) {
            helper = new AppInfoHelper(context);
        }
        database = helper.getReadableDatabase();
    }

    /**
     * Reads columns by name from the row the cursor is on, so the cursor must carry each of these
     * columns; RESERVE is written by toContentValues but not read back.
     */
    public static AppInfo cursorToAppInfo(Cursor cursor) {
        AppInfo appInfo = new AppInfo();
        appInfo.set_id(cursor.getLong(cursor.getColumnIndex("_id")));
        appInfo.setAppId(cursor.getInt(cursor
                .getColumnIndex("APP_ID")));
        appInfo.setAppName(cursor.getString(cursor
                .getColumnIndex("APP_NAME")));
        appInfo.setAppStartName(cursor.getString(cursor
                .getColumnIndex("APP_START_NAME")));
        appInfo.setIcon(cursor.getString(cursor
                .getColumnIndex("ICON")));
        appInfo.setIntro(cursor.getString(cursor
                .getColumnIndex("INTRO")));
        appInfo.setType(cursor.getString(cursor
                .getColumnIndex("TYPE")));

        appInfo.setUrl(cursor.getString(cursor
                .getColumnIndex("URL")));
        appInfo.setAppType(cursor.getInt(cursor
                .getColumnIndex("APP_TYPE")));
        return appInfo;
    }

    /**
     * _id is left out, so SQLite assigns it on insert and updates never change it.
     */
    public static ContentValues toContentValues(AppInfo appInfo) {
        ContentValues values = new ContentValues();
        values.put("APP_ID", appInfo.getAppId());

        values.put("APP_NAME", appInfo.getAppName());
        values.put("APP_START_NAME", appInfo.getAppStartName());
        values.put("ICON", appInfo.getIcon());
        values.put("INTRO", appInfo.getIntro());
        values.put("RESERVE", appInfo.getReserve());
        values.put("TYPE", appInfo.getType());
        values.put("URL", appInfo.getUrl());
        values.put("APP_TYPE", appInfo.getAppType());
        return values;
    }

    public static void saveAll(List<AppInfo> appInfos) {
        // Java interns string literals, so every synchronized ("SYNC_TAG") block in the process
        // shares one monitor, including those in DownLoadDao.
        synchronized ("SYNC_TAG") {
            openWritableDatabase();
            Iterator<AppInfo> iterator = appInfos.iterator();
            AppInfo appInfo;
            while (iterator.hasNext()) {
                appInfo = iterator.next();
                // Each upsert is its own statement with no surrounding transaction, so rows
                // written before a failure stay written.
                upsertAppInfo(appInfo, database);
            }
            closeDatabase();
        }
    }

    /**
     * Returns the existing row's _id after an update, or insert's row id, which SQLite gives as -1
     * when the insert fails.
     */
    public static long saveAppInfo(AppInfo appInfo) {
        synchronized ("SYNC_TAG") {
            openWritableDatabase();
            long rowId = upsertAppInfo(appInfo, database);
            closeDatabase();
            return rowId;
        }
    }

    /**
     * The caller must pass an open database, which is left open. Non-type-4 apps are matched by
     * APP_ID together with APP_TYPE; a match is updated and keeps its _id, otherwise a new row is
     * inserted.
     */
    public static long upsertAppInfo(AppInfo appInfo, SQLiteDatabase database) {
        long id = 0;
        Cursor cursor = null;

        // apps of type 4 are identified by their start name
        if (appInfo.getAppType() == 4) {
            // Appending "" makes a null start name match the text "null".
            cursor = database.query(
                    "app_info_table",
                    new String[]{"_id"},
                    "APP_START_NAME = ?",
                    new String[]{appInfo.getAppStartName() + ""}, null, null,
                    null);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                id = cursor.getLong(0);
                // The update uses the same key as the query, so every matching row changes, while
                // id holds only the first one's _id.
                database.update(
                        "app_info_table",
                        toContentValues(appInfo),
                        "APP_START_NAME = ?",
                        new String[]{appInfo.getAppStartName() + ""});
            } else {
                id = database.insert("app_info_table", null,
                        toContentValues(appInfo));
            }
        } else {
            // Only this branch checks for null; with a null database nothing runs and 0 is
            // returned.
            if (database != null) {
                cursor = database.query(
                        "app_info_table",
                        new String[]{"_id"},
                        "APP_ID = ? and APP_TYPE = ?",
                        new String[]{appInfo.getAppId() + "",
                                appInfo.getAppType() + ""}, null, null, null);
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    id = cursor.getLong(0);
                    database.update(
                            "app_info_table",
                            toContentValues(appInfo),
                            "APP_ID = ? and APP_TYPE = ?",
                            new String[]{appInfo.getAppId() + "",
                                    appInfo.getAppType() + ""});
                } else {
                    id = database.insert("app_info_table",
                            null, toContentValues(appInfo));
                }
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return id;
    }

    public static void deleteByAppIdAndType(long appId, int appType) {
        synchronized ("SYNC_TAG") {
            openWritableDatabase();

            database.delete("app_info_table",
                    "APP_ID = ? and APP_TYPE = ?",
                    new String[]{appId + "", appType + ""});
            closeDatabase();
        }
    }

    /**
     * Returns a new list, empty when no row has that type.
     */
    public static List<AppInfo> getAppInfosByType(int type) {
        List<AppInfo> list = new ArrayList<AppInfo>();
        synchronized ("SYNC_TAG") {
            openReadableDatabase();

            Cursor cursor = database.query(
                    "app_info_table",
                    AppInfoTable.getColumns(), "APP_TYPE = ?",
                    new String[]{type + ""}, null, null, null);
            while (cursor.moveToNext()) {
                list.add(cursorToAppInfo(cursor));
            }
            cursor.close();
            closeDatabase();
            return list;
        }
    }

    /**
     * Returns how many rows were deleted, 0 when none matched.
     */
    public static int deleteByType(int type) {
        synchronized ("SYNC_TAG") {
            openWritableDatabase();
            int num = database.delete("app_info_table",
                    "APP_TYPE= ?", new String[]{type + ""});
            closeDatabase();
            return num;
        }
    }

    /**
     * Locks the AppInfoDao class, a different monitor from "SYNC_TAG". Both handles are closed but
     * the references kept, so the next open reuses the same helper.
     */
    public static synchronized void closeDatabase() {
        if (database != null) {
            database.close();
        }
        if (helper != null) {
            helper.close();
        }
    }

    /**
     * Drops the references without closing them; the next open builds a new helper from the stored
     * context.
     */
    public static void resetDatabase() {
        synchronized ("SYNC_TAG") {
            database = null;
            helper = null;
        }
    }

}
