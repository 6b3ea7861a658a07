package com.caldario.xixinbase.modules.friendcircle.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.caldario.xixinbase.modules.friendcircle.bean.FriendGroupMsg;
import com.caldario.xixinbase.modules.friendcircle.db.helper.NewMsgDbHelper;
import com.caldario.xixinbase.util.ThreadPoolManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 朋友圈新消息数据库
 */
public class FriendMsgDao {

	NewMsgDbHelper dbHelper;

	SQLiteDatabase database;

	/**
	 * Guards every database access below. As a string literal it is interned, so
	 * ResetReadStateTask's synchronized ("syntag") locks this same object.
	 */
	private final String lock = "syntag";

	/**
	 * Must be set through setContext before the first getInstance call, and again before one after
	 * close(), because the constructor reads it.
	 */
	private static Context context;

	private FriendMsgDao() {
		dbHelper = NewMsgDbHelper.getInstance(context);
		database = dbHelper.getWritableDatabase();
	}

	/**
	 * Cleared by close(), so the next getInstance builds a new DAO and helper.
	 */
	private static volatile FriendMsgDao instance = null;

	public static void setContext(Context c) {
		context = c;
	}

	public static FriendMsgDao getInstance() {
		if (instance == null) {
			synchronized (FriendMsgDao.class) {
				if (instance == null) {
					instance = new FriendMsgDao();
				}
			}
		}
		return instance;
	}

	/**
	 * 插入一条子消息
	 */
	public long insertChildMsg(FriendGroupMsg msg) {
		long rowId = 0;
		// Each operation reopens the database if the previous one closed it, and closes it again
		// before leaving the lock. No connection stays open between calls.
		synchronized (lock) {
			if (database == null || !database.isOpen()) {
				database = dbHelper.getWritableDatabase();
			}
			ContentValues values = toChildValues(msg);
			rowId = database.insert("fc_child_new_msg_table", null, values);
			database.close();
		}
		return rowId;
	}

	/**
	 * Child rows keep post_time, msg_id and userid as columns for querying, and the whole
	 * serialized message in msg_data. Returns null for a null message or when serialization fails.
	 */
	private static ContentValues toChildValues(FriendGroupMsg msg) {
		ContentValues values = null;
		ByteArrayOutputStream bos = null;
		ObjectOutputStream oos = null;
		if (msg != null) {
			try {
				values = new ContentValues();
				bos = new ByteArrayOutputStream();
				oos = new ObjectOutputStream(bos);
				oos.writeObject(msg);
				oos.flush();
				byte[] msgBts = bos.toByteArray();
				values.put("post_time", msg.getTime());
				values.put("msg_id", msg.getMessageID());
				values.put("userid", msg.getUserID());
				values.put("msg_data", msgBts);
			} catch (Exception e) {
				e.printStackTrace();
				values = null;
			} finally {
				try {
					if (oos != null) {
						oos.close();
					}
					if (bos != null) {
						bos.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return values;
	}

	/**
	 * 插入一条主消息
	 */
	public long insertMainMsg(FriendGroupMsg msg) {
		long rowId = 0;
		// A null message, an empty id or an id already in the main table inserts nothing and
		// returns 0. A main message is therefore stored once per msg_id.
		if (msg == null || TextUtils.isEmpty(msg.getMessageID()) || existsMainMsg(msg.getMessageID())) {
			return rowId;
		}
		synchronized (lock) {
			if (database == null || !database.isOpen()) {
				database = dbHelper.getWritableDatabase();
			}
			ContentValues values = toMainValues(msg);
			rowId = database.insert("fc_main_new_msg_table", null, values);
			database.close();
		}
		return rowId;
	}

	/**
	 * 主消息ContentValues
	 * 
	 * @param msg
	 *            主消息数据
	 */
	private static ContentValues toMainValues(FriendGroupMsg msg) {
		ContentValues values = null;
		ByteArrayOutputStream bos = null;
		ObjectOutputStream oos = null;
		if (msg != null) {
			try {
				values = new ContentValues();
				bos = new ByteArrayOutputStream();
				oos = new ObjectOutputStream(bos);
				oos.writeObject(msg);
				oos.flush();
				byte[] msgBts = bos.toByteArray();
				values.put("msg_id", msg.getMessageID());
				values.put("msg_data", msgBts);
			} catch (Exception e) {
				e.printStackTrace();
				values = null;
			} finally {
				try {
					if (oos != null) {
						oos.close();
					}
					if (bos != null) {
						bos.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return values;
	}

	/**
	 * <br/>
	 * 判断是否存在相应的消息
	 * 
	 * @return true--存在，false--不存在
	 */
	private boolean existsMsgInTable(String msgId, String tableName) {
		boolean exists = false;
		synchronized (lock) {
			// An empty id returns false without touching the database.
			if (!TextUtils.isEmpty(msgId)) {
				if (database == null || !database.isOpen()) {
					database = dbHelper.getWritableDatabase();
				}
				int nums = 0;
				String sql = "select * from " + tableName + " where msg_id = ?";
				Cursor cursor = database.rawQuery(sql, new String[] { msgId });
				if (cursor != null) {
					nums = cursor.getCount();
				}
				cursor.close();
				database.close();
				exists = (nums > 0);
			}
		}
		return exists;
	}

	/**
	 * 判断主消息是否存在
	 * 
	 * @return true--存在，false--不存在
	 */
	private boolean existsMainMsg(String msgId) {
		return existsMsgInTable(msgId, "fc_main_new_msg_table");
	}

	/**
	 * <br/>
	 * 删除表中所有数据
	 */
	private void deleteAllFromTable(String table) {
		synchronized (lock) {
			if (database == null || !database.isOpen()) {
				database = dbHelper.getWritableDatabase();
			}
			database.delete(table, null, null);
			database.close();
		}
	}

	/**
	 * 根据消息ID，删除子消息
	 */
	public int deleteChildMsg(String msgId) {
		synchronized (lock) {
			int result = 0;
			if (!TextUtils.isEmpty(msgId)) {
				if (database == null || !database.isOpen()) {
					database = dbHelper.getWritableDatabase();
				}
				String s[] = { msgId };
				result = database.delete("fc_child_new_msg_table", "msg_id = ?", s);
				database.close();
			}
			return result;
		}
	}

	public void clearChildMsgs() {
		deleteAllFromTable("fc_child_new_msg_table");
	}

	public void clearMainMsgs() {
		deleteAllFromTable("fc_main_new_msg_table");
	}

	/**
	 * 获取所有子消息
	 */
	public List<FriendGroupMsg> getAllChildMsgs() {
		synchronized (lock) {
			List<FriendGroupMsg> allMsgs = new ArrayList<FriendGroupMsg>();
			FriendGroupMsg msg = null;
			Cursor cursor = null;
			// Returns only rows with isRead above 0, newest post_time first. Rows that fail to
			// deserialize are dropped.
			String sql = "select msg_data from fc_child_new_msg_table where isRead > 0 order by post_time desc";
			if (database == null || !database.isOpen()) {
				database = dbHelper.getWritableDatabase();
			}
			cursor = database.rawQuery(sql, null);
			if (cursor != null && cursor.getCount() > 0) {
				while (cursor.moveToNext()) {
					byte[] msgbts = cursor.getBlob(0);
					msg = (FriendGroupMsg) deserialize(msgbts);
					if (msg != null) {
						allMsgs.add(msg);
					}
				}
			}
			cursor.close();
			database.close();
			return allMsgs;
		}
	}

	/**
	 * 分页加载消息
	 * 
	 * @param page
	 *            页码
	 * @param size
	 *            每页具体大小
	 */
	public List<FriendGroupMsg> getChildMsgsPage(int page, int size) {
		List<FriendGroupMsg> allMsgs = null;
		// A negative page or a size below 1 returns null rather than an empty list.
		if (page >= 0 && size >= 1) {
			synchronized (lock) {
				allMsgs = new ArrayList<FriendGroupMsg>();
				FriendGroupMsg msg = null;
				// Pages start at zero. Page 2 with size 20 gives offset 40, so "limit 40,20"
				// returns rows 41 to 60 of the isRead = 0 rows, newest first.
				int offset = page * size;
				Cursor cursor = null;
				String sql = "select msg_data from fc_child_new_msg_table where isRead = 0 order by post_time desc limit "
						+ offset + "," + size;
				if (database == null || !database.isOpen()) {
					database = dbHelper.getWritableDatabase();
				}
				cursor = database.rawQuery(sql, null);
				if (cursor != null && cursor.getCount() > 0) {
					while (cursor.moveToNext()) {
						byte[] msgbts = cursor.getBlob(0);
						msg = (FriendGroupMsg) deserialize(msgbts);
						if (msg != null) {
							allMsgs.add(msg);
						}
					}
				}
				cursor.close();
				database.close();
			}
		}
		return allMsgs;
	}

	/**
	 * 反序列化
	 */
	private static Object deserialize(byte[] bytes) {
		Object obj = null;
		if (bytes != null && bytes.length != 0) {
			ByteArrayInputStream is = null;
			ObjectInputStream ois = null;
			try {
				is = new ByteArrayInputStream(bytes);
				ois = new ObjectInputStream(is);
				obj = ois.readObject();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				try {
					if (ois != null) {
						ois.close();
					}
					if (is != null) {
						is.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return obj;
	}

	/**
	 * 根据消息ID获取主消息
	 */
	public FriendGroupMsg getMainMsg(String msgId) {
		synchronized (lock) {
			FriendGroupMsg msg = null;
			Cursor cursor = null;
			String sql = "select msg_data from fc_main_new_msg_table where msg_id = ? ";
			if (TextUtils.isEmpty(msgId)) {
				return msg;
			}
			if (database == null || !database.isOpen()) {
				database = dbHelper.getWritableDatabase();
			}
			cursor = database.rawQuery(sql, new String[] { msgId });
			// If several rows share the id, the first one that deserializes is returned.
			if (cursor != null && cursor.getCount() > 0) {
				while (cursor.moveToNext()) {
					byte[] msgbts = cursor.getBlob(0);
					msg = (FriendGroupMsg) deserialize(msgbts);
					if (msg != null) {
						break;
					}
				}
			}
			cursor.close();
			database.close();
			return msg;
		}
	}

	/**
	 * The in-memory sender id and counter reset at once. The isRead update runs later on the pool
	 * thread under the same lock.
	 */
	public void resetAllUnread() {
		FriendGroupMsgManager.getInstance().resetLastSenderId();
		FriendGroupMsgManager.getInstance().resetNewMsgCount();
		ThreadPoolManager.getInstance().submitHigh(new ResetReadStateTask(this), 10);
	}

	/**
	 * 获取未读子消息
	 */
	public FriendGroupMsg getLatestUnread() {
		synchronized (lock) {
			FriendGroupMsg msg = null;
			Cursor cursor = null;
			// isRead = 1 is the state getUnreadCount counts and ResetReadStateTask turns back to
			// 0.
			String sql = "select msg_data from fc_child_new_msg_table where isRead = 1 order by post_time desc limit 1";
			if (database == null || !database.isOpen()) {
				database = dbHelper.getWritableDatabase();
			}
			cursor = database.rawQuery(sql, null);
			if (cursor != null && cursor.moveToNext()) {
				byte[] msgbts = cursor.getBlob(cursor.getColumnIndex("msg_data"));
				msg = (FriendGroupMsg) deserialize(msgbts);
			}
			cursor.close();
			database.close();
			return msg;
		}
	}

	/**
	 * Closes the database, resets the helper singleton and drops this instance. A later
	 * getInstance creates a fresh DAO.
	 */
	public void close() {
		synchronized (lock) {
			if (database != null && database.isOpen()) {
				database.close();
			}
			if (dbHelper != null) {
				NewMsgDbHelper.reset();
			}
			database = null;
			dbHelper = null;
			instance = null;
		}
	}

	/**
	 * <br>
	 * 获取未读数量
	 */
	public int getUnreadCount() {
		synchronized (lock) {
			int nums = 0;
			Cursor cursor = null;
			// 查询未读未取的消息数量
			String sql = "select COUNT(*) from fc_child_new_msg_table where isRead = 1 ";
			if (database == null || !database.isOpen()) {
				database = dbHelper.getWritableDatabase();
			}
			cursor = database.rawQuery(sql, null);
			if (cursor != null) {
				cursor.moveToFirst();
				if (cursor.getColumnCount() > 0) {
					// COUNT(*) always yields exactly one row, so column 0 holds the count.
					nums = cursor.getInt(0);
				}
			}
			cursor.close();
			database.close();
			return nums;
		}
	}

}
