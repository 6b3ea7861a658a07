/*
 * Stores favorite file records in favorite_table of a per-user SQLite database through static,
 * synchronized methods. Each public operation first calls openWritable or openReadable. These
 * build the shared FavoriteHelper on first use, from the Context given to setContext, and assign
 * the shared database field; most operations then call close when done. buildValues and
 * readFavorite convert between Favorite objects and table columns. filePath is the lookup key for
 * save, isFavorite and deleteByPath, and _id is the key for deleteById and updateById.
 * clearInstances drops the cached helper, so the next open builds a new one whose database name
 * follows the current login user pref.
 */
package com.caldario.xixinbase.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.caldario.xixinbase.bean.Favorite;
import com.caldario.xixinbase.database.FavoriteTable;
import com.caldario.xixinbase.helper.FavoriteHelper;

import java.util.ArrayList;
import java.util.List;

public class FavoriteDao {
	/**
	 * Shared by every method and reassigned on each open, so it always holds the most recently
	 * opened handle.
	 */
	private static SQLiteDatabase database;
    private static FavoriteHelper helper;
    private static Context context;

	/**
	 * Call this before the first open: the helper is built from this Context only while helper is
	 * null, so a later call does not change a helper that already exists.
	 */
	public static void setContext(Context context) {
	    FavoriteDao.context = context;
	}
	
	private synchronized static void openWritable() {
        if(helper == null) {
            helper = new FavoriteHelper(context);
        }
        database = helper.getWritableDatabase();
    }
    
    private synchronized static void openReadable() {
        if(helper == null) {
            helper = new FavoriteHelper(context);
        }
        database = helper.getReadableDatabase();
    }
    
    public static synchronized void close(){
        database.close();
        helper.close();
    }

    /**
     * Maps each Favorite getter to its column and leaves out _id, so the database assigns it on
     * insert and neither kind of update rewrites it.
     */
    private synchronized static ContentValues buildValues(Favorite favorite){
		ContentValues values = new ContentValues();
		values.put("contentType", favorite.getcContentType());
		values.put("creatTime", favorite.getDwCreateTime());
		values.put("fileName", favorite.getFileName());
		values.put("filePath", favorite.getFilePath());
		values.put("fileSize", favorite.getFileSize());
		values.put("Reserve", favorite.getDwReserve());
		values.put("fileUrl", favorite.getFileUrl());
		return values;
	}
	
    /**
     * Reads the row at the cursor's current position, so the caller must already have moved onto a
     * row, and every named column must be among the queried columns.
     */
    private static synchronized Favorite readFavorite(Cursor cursor) {
		Favorite favorite = new Favorite();
		favorite.set_id(cursor.getLong(cursor.getColumnIndex("_id")));
		favorite.setcContentType(cursor.getInt(cursor.getColumnIndex("contentType")));
		favorite.setDwCreateTime(cursor.getLong(cursor.getColumnIndex("creatTime")));
		favorite.setFileName(cursor.getString(cursor.getColumnIndex("fileName")));
		favorite.setFilePath(cursor.getString(cursor.getColumnIndex("filePath")));
		favorite.setFileSize(cursor.getInt(cursor.getColumnIndex("fileSize")));
		favorite.setDwReserve(cursor.getString(cursor.getColumnIndex("Reserve")));
		favorite.setFileUrl(cursor.getString(cursor.getColumnIndex("fileUrl")));
		return favorite;
	}
    
    /**
     * Updates the row whose filePath equals path if one exists; otherwise it inserts the favorite
     * unless some row already has the favorite's own filePath. For example, saving a favorite with
     * filePath b under path a rewrites the a row with the b values; with no a row and no b row, a
     * new row is inserted.
     */
    public static synchronized void save(Favorite favorite,String path) {
    	openWritable();
    	Cursor cursor;
    	cursor = database.query("favorite_table", FavoriteTable.getColumns(), "filePath=?", new String[] { String.valueOf(path) }, null, null, null);
		if (cursor.getCount() > 0) {
			buildValues(favorite);
			database.update("favorite_table", buildValues(favorite), "filePath=?", new String[] { path });
			cursor.close();
		} else {
			cursor.close();
			// This second check uses the favorite's own path, which may differ from path, so the
			// same file is not inserted as a second row.
			cursor = database.query("favorite_table", FavoriteTable.getColumns(), "filePath=?",
					new String[] { String.valueOf(favorite.getFilePath()) }, null, null, null);
			if (cursor.getCount() == 0) {
				ContentValues values = buildValues(favorite);
				database.insert("favorite_table", null, values);
			}
			cursor.close();
			close();
		}
	}
    
    /**
     * True when at least one row has this filePath.
     */
    public static synchronized boolean isFavorite(String path) {
    	openReadable();
    	boolean result = false;
    	Cursor cursor;
    	cursor = database.query("favorite_table", FavoriteTable.getColumns(), "filePath=?", new String[] { String.valueOf(path) }, null, null, null);
		if (cursor.getCount() > 0) {
			result = true;
		}
		cursor.close();
    	close();
    	return result;
    }
    
    /**
     * Returns favorites of the given contentType, newest _id first, or an empty list when nothing
     * matches. The order by clause is appended to the selection string because the query passes
     * null for orderBy.
     */
    public static synchronized List<Favorite> listByType(int type) {
    	List<Favorite> favoriteList = new ArrayList<Favorite>();
    	Favorite favorite = null;
    	openWritable();
    	Cursor cursor = null;
    	cursor = database.query("favorite_table", FavoriteTable.getColumns(), "contentType=? order by _id desc ", new String[] { String.valueOf(type) }, null, null, null);
    	if (null == cursor || cursor.getCount() == 0) {
		} else {
			while (cursor.moveToNext()) {
				favorite = readFavorite(cursor);
				favoriteList.add(favorite);
			}
		}
    	cursor.close();
    	close();
    	return favoriteList;
    }
    
    /**
     * Removes the row with this _id; an id with no row deletes nothing.
     */
    public static synchronized void deleteById(long id) {
    	openWritable();
    	database.delete("favorite_table", "_id=?", new String[] { String.valueOf(id) });
    	close();
    }
    
    /**
     * Removes every row whose filePath matches, so duplicate paths all go.
     */
    public static synchronized void deleteByPath(String filePath) {
    	openWritable();
    	database.delete("favorite_table", "filePath=?", new String[] { String.valueOf(filePath) });
    	close();
    }
    
    /**
     * Overwrites every column from buildValues in the row whose _id equals favorite.get_id(),
     * writing whatever the getters return, including nulls.
     */
    public static synchronized void updateById(Favorite favorite) {
    	openWritable();
		database.update("favorite_table", buildValues(favorite), "_id = ?",
				new String[] { favorite.get_id() + "" });
    	close();
    }
    
    /**
     * Drops the references without closing them; the next open builds a new FavoriteHelper, which
     * reads the current login user again and so may open a different database file.
     */
    public static synchronized void clearInstances(){
        database = null;
        helper = null;
    }
}
