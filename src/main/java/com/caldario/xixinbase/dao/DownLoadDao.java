/*
 * Static data access for file_downLoad_table, where each download record is keyed by its
 * SAVE_PATH. The save, update, delete and query methods lock on the interned "SYNC_TAG" string,
 * the same monitor AppInfoDao uses, open the database through a FileDownloadHelper created lazily
 * from the context given to setContext, and close database and helper before returning. Rows map
 * to DownLoadDetailBean through cursorToBean and back through toContentValues; saveBean inserts or
 * updates, while updateBean only updates.
 */
package com.caldario.xixinbase.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.caldario.xixinbase.bean.DownLoadDetailBean;
import com.caldario.xixinbase.helper.FileDownloadHelper;
import com.caldario.xixinbase.database.FileDownloadTable;

import java.util.ArrayList;
import java.util.List;

public class DownLoadDao {
    // 得到文件下载表的数据库连接
    private static FileDownloadHelper helper;
    /**
     * Reassigned on each open and closed by closeDatabase; only usable within one locked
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
        // Created once and reused until resetDatabase clears it; setContext must have run first.
        if (helper == null) {
            helper = new FileDownloadHelper(context);
        }
        database = helper.getWritableDatabase();
    }

    private synchronized static void openReadableDatabase() {
        if (helper == null) {
            helper = new FileDownloadHelper(context);
        }
        database = helper.getReadableDatabase();
    }

    /**
     * Reads by column name from the current row, so the cursor must carry all of these columns;
     * both readers use FileDownloadTable.getColumns().
     */
    private static DownLoadDetailBean cursorToBean(Cursor cursor) {
        DownLoadDetailBean detail = new DownLoadDetailBean();
        detail.set_id(cursor.getLong(cursor
                .getColumnIndex("_id")));
        detail.setFileId(cursor.getInt(cursor
                .getColumnIndex("FILE_ID")));
        detail.setFileName(cursor.getString(cursor
                .getColumnIndex("FILE_NAME")));
        detail.setIconUrl(cursor.getString(cursor
                .getColumnIndex("ICON")));
        detail.setUrl(cursor.getString(cursor
                .getColumnIndex("URL")));
        detail.setStatus(cursor.getInt(cursor
                .getColumnIndex("STATUS")));
        detail.setProgress(cursor.getInt(cursor
                .getColumnIndex("PROGRESS")));
        detail.setSavePath(cursor.getString(cursor
                .getColumnIndex("SAVE_PATH")));
        detail.setFileCategory(cursor.getInt(cursor
                .getColumnIndex("CATEGORY")));
        detail.setLength(cursor.getLong(cursor
                .getColumnIndex("LENGTH")));
        detail.setSize(cursor.getString(cursor
                .getColumnIndex("SIZE")));
        return detail;
    }

    /**
     * _id is left out, so SQLite assigns it on insert and updates leave it alone; FILE_ID is
     * stored as a Long.
     */
    public static ContentValues toContentValues(DownLoadDetailBean detail) {
        ContentValues values = new ContentValues();
        values.put("FILE_ID", Long.valueOf(detail.getFileId()));
        values.put("FILE_NAME", detail.getFileName());
        values.put("ICON", detail.getIconUrl());
        values.put("STATUS", detail.getStatus());
        values.put("PROGRESS", detail.getProgress());
        values.put("SAVE_PATH", detail.getSavePath());
        values.put("URL", detail.getUrl());
        values.put("CATEGORY", detail.getFileCategory());
        values.put("LENGTH", detail.getLength());
        values.put("SIZE", detail.getSize());
        return values;
    }

    /**
     * Update only: with no row at this save path nothing is written, unlike saveBean, which would
     * insert.
     */
    public static void updateBean(DownLoadDetailBean detail) {
        synchronized ("SYNC_TAG") {
            openWritableDatabase();
            database.update("file_downLoad_table",
                    toContentValues(detail), "SAVE_PATH = ?",
                    new String[]{detail.getSavePath() + ""});
            closeDatabase();
        }
    }

    /**
     * Returns the matching row's _id or the new row id, which SQLite gives as -1 when the insert
     * fails.
     */
    public static long saveBean(DownLoadDetailBean detail) {
        synchronized ("SYNC_TAG") {
            openWritableDatabase();
            long rowId = upsertBean(detail, database);
            closeDatabase();
            return rowId;
        }
    }

    /**
     * The caller passes an open database and keeps ownership of it. A row with the same SAVE_PATH
     * is updated and keeps its _id; otherwise a new row is inserted.
     */
    private static long upsertBean(DownLoadDetailBean detail,
                                   SQLiteDatabase database) {
        long id = 0;
        Cursor cursor = null;

        cursor = database.query("file_downLoad_table",
                new String[]{"_id"},
                "SAVE_PATH = ?",
                new String[]{detail.getSavePath() + ""}, null, null, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            id = cursor.getLong(0);
            database.update("file_downLoad_table",
                    toContentValues(detail), "SAVE_PATH = ?",
                    new String[]{detail.getSavePath() + ""});
        } else {
            id = database.insert("file_downLoad_table", null,
                    toContentValues(detail));
        }
        cursor.close();
        return id;
    }

    /**
     * Removes every row with this save path; none matching is not an error.
     */
    public static void deleteBySavePath(String savePath) {
        synchronized ("SYNC_TAG") {
            openWritableDatabase();
            database.delete("file_downLoad_table",
                    "SAVE_PATH = ?",
                    new String[]{savePath + ""});
            closeDatabase();
        }
    }

    /**
     * Any exception, including one from opening the database, is caught and the rows read so far
     * are returned, so an empty list does not prove the table is empty.
     */
    public static List<DownLoadDetailBean> getAllBeans() {
        List<DownLoadDetailBean> details = new ArrayList<DownLoadDetailBean>();
        try {

            synchronized ("SYNC_TAG") {
                openReadableDatabase();
                Cursor cursor = null;
                try {
                    cursor = database.query(
                            "file_downLoad_table",
                            FileDownloadTable.getColumns(), null, null, null, null,
                            null);
                    while (cursor.moveToNext()) {
                        details.add(cursorToBean(cursor));
                    }
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                    // Runs even when the query or a row mapping throws, so the database is closed
                    // before the outer catch returns.
                    closeDatabase();
                }
                return details;
            }
        } catch (Exception e) {
            return details;
        }

    }

    /**
     * Returns the first row with this save path, or null when none matches.
     */
    public static DownLoadDetailBean getBeanBySavePath(String savePath) {

        synchronized ("SYNC_TAG") {
            openReadableDatabase();
            Cursor cursor = database.query(
                    "file_downLoad_table",
                    FileDownloadTable.getColumns(),
                    "SAVE_PATH = ?",
                    new String[]{savePath}, null, null, null);
            DownLoadDetailBean bean = null;
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                bean = cursorToBean(cursor);
            }
            cursor.close();
            closeDatabase();
            return bean;
        }

    }

    /**
     * Locks the DownLoadDao class, not "SYNC_TAG"; the references survive closing, so the next
     * open reuses the same helper.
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
     * Like AppInfoDao.resetDatabase, this takes the "SYNC_TAG" lock. It drops the references
     * without closing them.
     */
    public static void resetDatabase() {
        synchronized ("SYNC_TAG") {
            database = null;
            helper = null;
        }
    }

}
