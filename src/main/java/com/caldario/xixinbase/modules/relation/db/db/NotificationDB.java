/*
 * Stores and queries notification rows in one SQLite table through a lazily built
 * NotificationHelper, which is created from the Context passed to setContext. Every public
 * operation takes the "SYNC_TAG" lock, opens a database, does its work and calls dispose, which
 * closes both the database and the helper, so no connection outlives a call. getContentValue and
 * getNotification map a Notification to and from the table's columns. The count, mark-read and
 * delete-by-group methods turn notice-center types into message types through NotificationType and
 * splice them into an IN list. setContext must run before the first operation, because the helper
 * is built from mContext.
 */
package com.caldario.xixinbase.modules.relation.db.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.caldario.xixinbase.modules.relation.bean.Notification;
import com.caldario.xixinbase.modules.relation.bean.NotificationType;
import com.caldario.xixinbase.modules.relation.db.helper.NotificationHelper;
import com.caldario.xixinbase.modules.relation.db.table.NotificationTable;

import java.util.ArrayList;
import java.util.List;

public class NotificationDB {

	/**
	 * Identical string literals are interned, so this lock is the same object as any other class's
	 * "SYNC_TAG" literal, and calls on those classes also wait for each other.
	 */
	private static final String SYNC_TAG = "SYNC_TAG";

	/**
	 * Set by getWritableDB or getReadableDB and closed by dispose at the end of each call, so it
	 * is only meaningful inside a synchronized block.
	 */
	private static SQLiteDatabase db;
	private static NotificationHelper helper;
	private static Context mContext;

	public static void setContext(Context c) {
		mContext = c;
	}

	/**
	 * The helper is reused across calls: dispose closes it but keeps the reference, so the next
	 * call asks the same helper for a database again.
	 */
	private static void getWritableDB() {
		if (helper == null) {
			helper = new NotificationHelper(mContext);
		}
		db = helper.getWritableDatabase();
	}

	private static void getReadableDB() {
		if (helper == null) {
			helper = new NotificationHelper(mContext);
		}
		db = helper.getReadableDatabase();

	}

	/**
	 * Closes the connection and the helper but leaves both references set; logOut is the method
	 * that clears them.
	 */
	public static void dispose() {
		if (db != null) {
			db.close();
		}
		if (helper != null) {
			helper.close();
		}
	}

	/**
	 * These column names must match the ones getNotification reads back; msgId is the column the
	 * update and delete methods match on.
	 */
	private static ContentValues getContentValue(Notification n) {
		ContentValues v = new ContentValues();
		v.put("isRead", n.getIsRead());
		v.put("isHandeln", n.getIsHandeln());
		v.put("groupType", n.getMsgGroup());
		v.put("msgDesc", n.getDescJsonStr());
		v.put("msgTime", n.getMsgTime());
		v.put("msgTitle", n.getMsgTitle());
		v.put("msgType", n.getMsgType());
		v.put("msgId", n.getMsgId());
		v.put("receiveUserInfo", n.getReoptUsersStr());
		v.put("sendUserInfo", n.getOptUsersStr());
		return v;
	}

	/**
	 * Each column is looked up by name, so this works for both the NotificationTable projection
	 * and "select *", whatever the column order.
	 */
	private static Notification getNotification(Cursor c) {
		Notification n = new Notification();
		n.set_id(c.getLong(c.getColumnIndex("_id")));
		n.setIsRead(c.getInt(c.getColumnIndex("isRead")));
		n.setMsgId(c.getString(c.getColumnIndex("msgId")));
		n.setMsgDescStr(c.getString(c.getColumnIndex("msgDesc")));
		n.setMsgTitle(c.getString(c.getColumnIndex("msgTitle")));
		n.setMsgType(c.getInt(c.getColumnIndex("msgType")));
		n.setReoptUsersStr(c.getString(c.getColumnIndex("receiveUserInfo")));
		n.setOptUsersStr(c.getString(c.getColumnIndex("sendUserInfo")));
		n.setIsHandeln(c.getInt(c.getColumnIndex("isHandeln")));
		n.setMsgGroup(c.getInt(c.getColumnIndex("groupType")));
		return n;
	}

	/**
	 * 写入一条通知
	 * 
	 * @param n
	 */
	public static long insertNotification(Notification n) {
		synchronized (SYNC_TAG) {
			long _id = 0;
			getWritableDB();
			// insert returns the new row id, or -1 on error, so the initial 0 is always replaced.
			_id = db.insert("notification_table", null, getContentValue(n));
			dispose();
			return _id;
		}
	}

	public static Notification queryNotificationByMsgId(String msgId) {
		synchronized (SYNC_TAG) {
			Notification n = null;
			getReadableDB();
			Cursor c = db.query("notification_table", NotificationTable.getColumns(),
					"msgId = ?", new String[] { msgId }, null, null, null);
			// When several rows share a msgId only the first is returned; when none match the
			// result is null.
			if (c.getCount() > 0) {
				c.moveToFirst();
				n = getNotification(c);
			}
			c.close();
			dispose();
			return n;

		}
	}

	/**
	 * start is a 1-based page number and size is the page length; the types go into the SQL as
	 * literal integers, while the paging values are bound arguments.
	 */
	public static List<Notification> queryNotificationByType(int start, int size, int... types) {
		synchronized (SYNC_TAG) {
			List<Notification> datas = new ArrayList<Notification>();
			getReadableDB();
			String sql = "select * from notification_table where msgType in ( ";
			for (int i = 0; i < types.length; i++) {
				if (i == 0) {
					sql += types[i];
				} else {
					sql += "," + types[i];
				}
			}
			sql += " ) order by _id desc limit ? , ?";

			// The offset is (start - 1) * size: start 3 and size 20 give "limit 40 , 20", which is
			// rows 41 to 60 in descending _id order, so the newest inserts come first.
			Cursor c = db.rawQuery(sql, new String[] { "" + (start - 1) * size, "" + size });
			while (c.moveToNext()) {
				Notification n = getNotification(c);
				datas.add(n);
			}
			c.close();
			dispose();
			return datas;
		}
	}

	/**
	 * 根据msgId设置消息的已读状态
	 * 
	 * @param isread
	 * @param msgId
	 */
	public static void changeReadStatus(int isread, String msgId) {
		synchronized (SYNC_TAG) {
			getWritableDB();
			// Every row with this msgId gets the new isRead value, not just the first.
			db.execSQL("update notification_table set isRead = ? where msgId = ?",
					new String[] { "" + isread, msgId });
			dispose();
		}
	}

	/**
	 * 
	 * 返回某一组未处理消息数量
	 * 
	 * @param types
	 *            组对应的type
	 * @return int
	 */
	public static int getGroupUnHandelnCountByType(int... types) {
		synchronized (SYNC_TAG) {
			int count = 0;
			getReadableDB();
			// With no types the count query is skipped and 0 is returned, although the database is
			// still opened and disposed.
			if (types.length > 0) {
				String sql = "select count(*) from notification_table where isHandeln = 0";
				sql += " and msgType in (";
				for (int i = 0; i < types.length; i++) {
					if (i == 0)
						sql += types[i];
					else
						sql += "," + types[i];
				}
				sql += ")";
				Cursor c = db.rawQuery(sql, null);
				// count(*) always yields exactly one row, so the guard only protects the read.
				if (c != null && c.getCount() > 0) {
					c.moveToFirst();
					count = c.getInt(0);
				}
				c.close();
			}
			dispose();
			return count;
		}
	}
	
	/**
	 * 
	 * 返回某一组未处理消息数量
	 * 
	 * @param ncTypes
	 *            分组对应的noticeCenter的Type
	 * @return int
	 */
	public static int getGroupUnHandelnCountByNcType(int... ncTypes){
		synchronized (SYNC_TAG) {
			int count = 0;
			getReadableDB();
			// Expands each notice-center type into its message types: if type 1 maps to 10 and 11
			// and type 2 maps to 12, the clause becomes "in (10,11,12)".
			List<Integer> typeArr = getTypeArrayByNcType(ncTypes);
			if (typeArr.size() > 0) {
				String sql = "select count(*) from notification_table where isHandeln = 0";
				sql += " and msgType in (";
				for (int i = 0; i < typeArr.size(); i++) {
					if (i == 0)
						sql += typeArr.get(i);
					else
						sql += "," + typeArr.get(i);
				}
				sql += ")";
				Cursor c = db.rawQuery(sql, null);
				if (c != null && c.getCount() > 0) {
					c.moveToFirst();
					count = c.getInt(0);
				}
				c.close();
			}
			dispose();
			return count;
		}
	}

	/**
	 * 
	 * 返回某一组未读消息数量
	 * 
	 * @param types
	 *            组对应的type
	 * @return int
	 */
	public static int getGroupUnreadCountByType(int... types) {
		synchronized (SYNC_TAG) {
			int count = 0;
			getReadableDB();
			if (types.length > 0) {
				// Same shape as the unhandled count, but it filters on isRead = 0 instead of
				// isHandeln = 0.
				String sql = "select count(*) from notification_table where isRead = 0";
				sql += " and msgType in (";
				for (int i = 0; i < types.length; i++) {
					if (i == 0)
						sql += types[i];
					else
						sql += "," + types[i];
				}
				sql += ")";
				Cursor c = db.rawQuery(sql, null);
				if (c != null && c.getCount() > 0) {
					c.moveToFirst();
					count = c.getInt(0);
				}
				c.close();
			}
			dispose();
			return count;
		}
	}

	/**
	 * 
	 * 返回某一组未读消息数量
	 * 
	 * @param ncTypes
	 *            组对应的noticeCenter的type
	 * @return int
	 */
	public static int getGroupUnreadCountByNcType(int... ncTypes) {
		synchronized (SYNC_TAG) {
			int count = 0;
			getReadableDB();
			List<Integer> typeArr = getTypeArrayByNcType(ncTypes);
			if (typeArr.size() > 0) {
				String sql = "select count(*) from notification_table where isRead = 0";
				sql += " and msgType in (";
				for (int i = 0; i < typeArr.size(); i++) {
					if (i == 0)
						sql += typeArr.get(i);
					else
						sql += "," + typeArr.get(i);
				}
				sql += ")";
				Cursor c = db.rawQuery(sql, null);
				if (c != null && c.getCount() > 0) {
					c.moveToFirst();
					count = c.getInt(0);
				}
				c.close();
			}
			dispose();
			return count;
		}
	}

	/**
	 * 
	 * 根据分组对应的ncType返回其所有的msgType
	 * 
	 * @param ncType
	 * @return
	 */
	private static List<Integer> getTypeArrayByNcType(int... ncType) {
		List<Integer> typeArr = new ArrayList<Integer>();
		for (int i = 0; i < ncType.length; i++) {
			List<Integer> data = NotificationType.getMsgTypeByNCType(ncType[i]);
			typeArr.addAll(data);
		}
		return typeArr;
	}
	
	/**
	 * 将某一组下的消息设为已读
	 * 
	 * @param ncType
	 *            组对应的type（-1时为全部设为已读）
	 */
	public static void resumeGroupUnreadCount(int ncType) {
		synchronized (SYNC_TAG) {
			getWritableDB();
			String sql = "update notification_table set isRead = 1";
			// -1 marks every row as read; a null mapping for the type also leaves out the WHERE
			// clause, so it marks every row as well.
			if (ncType != -1) {
				List<Integer> types = NotificationType.getMsgTypeByNCType(ncType);
				if (types != null) {
					sql += " where msgType in (";
					for (int i = 0; i < types.size(); i++) {
						if (i == 0)
							sql += types.get(i);
						else
							sql += "," + types.get(i);
					}
					sql += ")";
				}
			}
			db.execSQL(sql);
			dispose();
		}
	}

	/**
	 * 修改消息的处理状态
	 * 
	 * @param n
	 * @return 是否有记录被更新
	 */
	public static boolean changeHandelnStatus(Notification n) {
		synchronized (SYNC_TAG) {
			boolean flag = true;
			getWritableDB();
			ContentValues cv = new ContentValues();
			cv.put("isHandeln", n.getIsHandeln());
			// Only isHandeln changes; update returns the number of rows touched, so false means no
			// row had this msgId.
			int index = db.update("notification_table", cv, "msgId = ?", new String[] { "" + n.getMsgId() });
			if (index <= 0)
				flag = false;
			dispose();
			return flag;
		}
	}

	/**
	 * Drops the references without closing them, so the next call builds a new helper from the
	 * current mContext.
	 */
	public static void logOut() {
		synchronized (SYNC_TAG) {
			db = null;
			helper = null;
		}
	}
	
	/**删除全部消息*/
	public static int delAllNotification(){
		synchronized (SYNC_TAG) {
			int count = 0;
			getWritableDB();
			// A null where clause deletes every row and still returns how many were removed.
			count = db.delete("notification_table", null, null);
			dispose();
			return count;
		}
	}
	
	/**按id删除消息 */
	public static int delNotificationById(String msgId){
		synchronized (SYNC_TAG) {
			int count = 0;
			getWritableDB();
			count = db.delete("notification_table", "msgId =?", new String[] { msgId });
			dispose();
			return count;
		}
	}
	
	/**按分组删除消息*/
	public static void delNotificationByNcType( int ncType){
		synchronized (SYNC_TAG) {
			getWritableDB();
			String sql = "delete from notification_table";
			// As in resumeGroupUnreadCount, -1 or a null mapping deletes the whole table.
			if (ncType != -1) {
				List<Integer> types = NotificationType.getMsgTypeByNCType(ncType);
				if (types != null) {
					sql += " where msgType in (";
					for (int i = 0; i < types.size(); i++) {
						if (i == 0)
							sql += types.get(i);
						else
							sql += "," + types.get(i);
					}
					sql += ")";
				}
			}
			db.execSQL(sql);
			dispose();
		}
	}
}
