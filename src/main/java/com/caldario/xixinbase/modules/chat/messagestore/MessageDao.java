/*
 * Stores and reads chat messages in the SQLite table message_date_table through static methods
 * that share one helper and one database handle. Each operation takes the lock on SYNC_TAG, opens
 * the database, runs its statement, then closes the database and the helper before it releases the
 * lock, so no handle stays open between calls. setContext must be called before the first
 * operation, because the helper is created lazily from that context. MessageData goes in through
 * toContentValues and comes out through fromCursor, while the two search methods use smaller
 * mappers that fill only a few fields. MessageStatusUpdater runs on a thread pool and uses the
 * same lock, db field and open and close helpers.
 */
package com.caldario.xixinbase.modules.chat.messagestore;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.caldario.xixinbase.modules.chat.bean.MessageData;
import com.caldario.xixinbase.modules.chat.dao.ChatMessageFactory;
import com.caldario.xixinbase.modules.chat.db.MessageDataDBHelper;
import com.caldario.xixinbase.modules.chat.schema.MessageTable;
import com.caldario.xixinbase.util.ThreadPoolManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class MessageDao {
    /**
     * The one lock that every method here and MessageStatusUpdater synchronize on; it is
     * package-visible so the updater can share it.
     */
    static final String SYNC_TAG = "SYNC_TAG";
    private static MessageDataDBHelper dbHelper;
    /**
     * Replaced on every open and closed by closeDb, so it is only usable between an open and
     * closeDb while SYNC_TAG is held; it is package-visible for MessageStatusUpdater.
     */
    static SQLiteDatabase db;
    private static Context context;

    public static void setContext(Context context) {
        MessageDao.context = context;
    }

    /**
     * The helper is built on first use, or again after resetInstances, from the context given to
     * setContext.
     */
    static void openWritableDb() {
        if (dbHelper == null) {
            dbHelper = new MessageDataDBHelper(context);
        }
        db = dbHelper.getWritableDatabase();
    }

    private static void openReadableDb() {
        if (dbHelper == null) {
            dbHelper = new MessageDataDBHelper(context);
        }
        db = dbHelper.getReadableDatabase();
    }

    /**
     * Closes the connection and the helper; the helper object is kept and reopened by the next
     * open call.
     */
    static void closeDb() {
        db.close();
        dbHelper.close();
    }

    /**
     * No _id is put, so insert lets SQLite assign it and update leaves the row's id unchanged.
     * Several columns differ from the getters, such as errMsg going to errorMsg and machineRoomIp
     * going to machineRoom.
     */
    private static ContentValues toContentValues(MessageData data) {
        ContentValues values = new ContentValues();
        values.put("msgID", data.getMsgID());
        values.put("sessionID", data.getSessionID());
        values.put("contentType", data.getContentType());
        values.put("creatTime", data.getCreatTime());
        values.put("userId", data.getUserId());
        values.put("userName", data.getUserName());
        values.put("avatar", data.getAvatar());
        values.put("msgSendStatus",
                data.getMsgSendStatus());
        values.put("reserve", data.getReserve());
        values.put("isRead", data.getIsRead());
        values.put("errorMsg", data.getErrMsg());
        values.put("errorType", data.getErrorType());
        values.put("machineRoom", data.getMachineRoomIp());
        values.put("msgType", data.getMsgType());
        values.put("msgByteContent",
                data.getMsgBytesContent());
        values.put("title", data.getTitle());
        values.put("source", data.getSource());
        values.put("description", data.getDescription());
        // the url is stored in the msgContent column
        values.put("msgContent", data.getUrl());

        return values;
    }

    /**
     * Reads the cursor's current row by column name, so the query must return all these columns,
     * as the select * queries do.
     */
    private static MessageData fromCursor(Cursor cursor) {
        MessageData data = new MessageData();
        data.set_id(cursor.getInt(cursor.getColumnIndex("_id")));
        data.setAvatar(cursor.getString(cursor
                .getColumnIndex("avatar")));
        data.setContentType(cursor.getInt(cursor
                .getColumnIndex("contentType")));
        data.setCreatTime(cursor.getLong(cursor
                .getColumnIndex("creatTime")));
        data.setMsgID(cursor.getString(cursor
                .getColumnIndex("msgID")));
        data.setMsgSendStatus(cursor.getInt(cursor
                .getColumnIndex("msgSendStatus")));
        data.setReserve(cursor.getString(cursor
                .getColumnIndex("reserve")));
        data.setSessionID(cursor.getInt(cursor
                .getColumnIndex("sessionID")));
        data.setUserId(cursor.getInt(cursor
                .getColumnIndex("userId")));
        data.setUserName(cursor.getString(cursor
                .getColumnIndex("userName")));
        data.setIsRead(cursor.getInt(cursor
                .getColumnIndex("isRead")));
        data.setErrMsg(cursor.getString(cursor
                .getColumnIndex("errorMsg")));
        data.setErrorType(cursor.getInt(cursor
                .getColumnIndex("errorType")));
        data.setMachineRoomIp(cursor.getString(cursor
                .getColumnIndex("machineRoom")));
        data.setMsgType(cursor.getInt(cursor
                .getColumnIndex("msgType")));
        data.setMsgBytesContent(cursor.getBlob(cursor
                .getColumnIndex("msgByteContent")));
        // only messages of content type 1 carry a url
        if (data.getContentType() == 1) {
            data.setUrl(cursor.getString(cursor
                    .getColumnIndex("msgContent")));
        }
        // The content is decoded from the msgByteContent blob read just above, so that blob must
        // be set before this call.
        ChatMessageFactory.fillContent(data, true);
        // The raw bytes are dropped once decoded, so the messages returned never carry
        // msgBytesContent.
        data.setMsgBytesContent(null);
        data.setDescription(cursor.getString(cursor
                .getColumnIndex("description")));
        data.setTitle(cursor.getString(cursor
                .getColumnIndex("title")));
        data.setSource(cursor.getString(cursor
                .getColumnIndex("source")));
        // The factory gets a final pass with the cursor after description, title and source have
        // been set.
        ChatMessageFactory.fillContentFromCursor(data, cursor);
        return data;
    }

    /**
     * Returns the new row's _id, or -1 if SQLite rejects the insert.
     */
    public static long insert(MessageData data) {
        synchronized (SYNC_TAG) {
            openWritableDb();
            ContentValues values = toContentValues(data);
            long result = db.insert("message_date_table", null, values);
            closeDb();
            return result;
        }

    }

    /**
     * Pages through one session. A createTime of -1 takes the newest count rows; otherwise before
     * picks rows strictly older or strictly newer than createTime. Example: with times 10, 20, 30
     * and 40, createTime 30 and count 2, before gives [10, 20] and after gives [40]. With
     * createTime -1, before true lists the page oldest first, but before false walks the
     * descending cursor forward and lists it newest first.
     */
    public static List<MessageData> queryMessages(long sessionId, long createTime, int count,
            boolean before) {
        List<MessageData> list = new ArrayList<MessageData>();
        synchronized (SYNC_TAG) {
            openReadableDb();
            Cursor cursor;
            if (createTime == -1) {
                // Rows with the same creatTime are ordered by _id, so a page boundary falls in the
                // same place on every call.
                cursor = db.rawQuery(
                        "select * from message_date_table where sessionID"
                                + " = ? order by creatTime desc "
                                + ", _id desc "
                                + "limit 0," +
                                "?",
                        new String[] { "" + sessionId, "" + count });
            } else if (before) {
                cursor = db.rawQuery(
                        "select * from message_date_table where sessionID"
                                + " = ? and creatTime < ? "
                                + "order by creatTime desc "
                                + ", _id desc "
                                + "limit 0," +
                                "?",
                        new String[] { "" + sessionId, "" + createTime, "" + count });
            } else {
                cursor = db.rawQuery(
                        "select * from message_date_table where sessionID"
                                + " = ? and creatTime > ? "
                                + "order by creatTime asc , _id asc "
                                + "limit" +
                                " 0,?",
                        new String[] { "" + sessionId, "" + createTime, "" + count });
            }
            if (cursor != null && cursor.getCount() > 0) {
                if (before) {
                    // rows come newest first; add them oldest first
                    cursor.moveToLast();
                    list.add(fromCursor(cursor));
                    while (cursor.moveToPrevious()) {
                        list.add(fromCursor(cursor));
                    }
                } else {
                    while (cursor.moveToNext()) {
                        list.add(fromCursor(cursor));
                    }
                }
            }
            cursor.close();
            closeDb();
        }
        return list;
    }

    /**
     * Same as the before branch of queryMessages, but <= also includes messages at exactly
     * createTime. Example: times 10, 20 and 30, createTime 20, count 5 gives [10, 20], oldest
     * first.
     */
    public static List<MessageData> queryMessagesBefore(long sessionId, long createTime, int count) {
        List<MessageData> list = new ArrayList<MessageData>();
        synchronized (SYNC_TAG) {
            openReadableDb();
            Cursor cursor = db
                    .rawQuery(
                            "select * from message_date_table where sessionID"
                                    + " = ? and creatTime <= ? "
                                    + "order by creatTime desc , _id"
                                    + " desc limit" +
                                    " 0,?",
                            new String[] { "" + sessionId, "" + createTime, "" + count });
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToLast();
                list.add(fromCursor(cursor));
                while (cursor.moveToPrevious()) {
                    list.add(fromCursor(cursor));
                }
            }
            cursor.close();
            closeDb();
        }
        return list;
    }

    /**
     * Returns up to count messages newer than createTime, oldest first; a message at exactly
     * createTime is left out.
     */
    public static List<MessageData> queryMessagesAfter(long sessionId, long createTime, int count) {
        List<MessageData> list = new ArrayList<MessageData>();
        synchronized (SYNC_TAG) {
            openReadableDb();
            Cursor cursor = db
                    .rawQuery(
                            "select * from message_date_table where sessionID"
                                    + " = ? and creatTime > ? "
                                    + "order by creatTime asc , _id"
                                    + " asc limit" +
                                    " 0,?",
                            new String[] { "" + sessionId, "" + createTime, "" + count });
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    list.add(fromCursor(cursor));
                }
            }
            cursor.close();
            closeDb();
        }
        return list;
    }

    /**
     * Returns 0 when no row matches. A null msgId becomes the text "null" through String.valueOf
     * and is matched as that string.
     */
    public static int countByMsgId(String msgId) {
        int rc = 0;
        synchronized (SYNC_TAG) {
            openWritableDb();
            Cursor cursor = db.query("message_date_table",
                    MessageTable.getColumns(), "msgID=?",
                    new String[] { String.valueOf(msgId) },
                    null, null, "_id");
            if (cursor != null) {
                rc = cursor.getCount();
            }
            cursor.close();
            closeDb();
        }
        return rc;
    }

    /**
     * Returns true when at least one row had this _id, and false when none did.
     */
    public static boolean deleteById(long id) {
        synchronized (SYNC_TAG) {
            openWritableDb();
            long result = db.delete("message_date_table",
                    "_id = ?",
                    new String[] { "" + id });
            boolean isSuc = true;
            if (result == 0) {
                isSuc = false;
            }
            closeDb();
            return isSuc;
        }
    }

    public static void deleteBySession(long sessionId) {
        synchronized (SYNC_TAG) {
            openWritableDb();
            db.delete(
                    "message_date_table", "sessionID = ?",
                    new String[] { "" + sessionId });
            closeDb();
        }
    }

    /**
     * Content is encoded into msgBytesContent before the values are built, so the blob column gets
     * the current content. Every mapped column of the row with data's _id is overwritten. Returns
     * false when no row has that _id.
     */
    public synchronized static boolean updateMessage(MessageData data) {
        synchronized (SYNC_TAG) {
            openWritableDb();
            data.setMsgBytesContent(ChatMessageFactory.getContentBytes(data, true));
            long result = db.update("message_date_table", toContentValues(data),
                    "_id = ?",
                    new String[] { "" + data.get_id() });
            boolean isSuc = true;
            if (result <= 0) {
                isSuc = false;
            }
            // The bytes are cleared again, so the caller's object is left as fromCursor would
            // return it.
            data.setMsgBytesContent(null);
            closeDb();
            return isSuc;
        }
    }

    /**
     * Rewrites every row whose msgSendStatus is 3 to -1, in all sessions.
     */
    public static void resetSendingStatus() {
        synchronized (SYNC_TAG) {
            openWritableDb();
            String sql = "update message_date_table set msgSendStatus = -1"
                    + " where msgSendStatus = 3";
            db.execSQL(sql);
            closeDb();
        }
    }

    /**
     * Changes the name and avatar on every stored message from this user, in all sessions.
     */
    public static void updateUserInfo(int sendUserId, String sendUserName,
            String fromAvatar) {
        synchronized (SYNC_TAG) {
            openWritableDb();
            String sql = "update message_date_table set userName = ? , avatar"
                    + " = ?  where userId = ?";
            db.execSQL(sql, new String[] { sendUserName, fromAvatar, sendUserId + "" });
            closeDb();
        }
    }

    // runs the update of the id range on the thread pool
    public static void scheduleStatusUpdate(long minId, long maxId, int status, long creatTime) {
        // Returns before the update runs; the updater takes SYNC_TAG itself, so it waits for any
        // operation already in progress.
        ThreadPoolManager.getInstance().submitHigh(
                new MessageStatusUpdater(status, creatTime, minId, maxId), 5);
    }

    // maps _id to msgContent for type 1 messages whose _id lies within 100 of the given id
    public static Map<Long, String> queryContentMapAround(long minId, long sessionId) {
        // A TreeMap keeps the result sorted by ascending _id. The bounds are strict, so minId 500
        // covers _id 401 to 599.
        Map<Long, String> map = new TreeMap<Long, String>();
        synchronized (SYNC_TAG) {
            openReadableDb();
            String sql = ("select msgContent,_id from message_date_table where contentType = 1 "
                    + "and _id > " + (minId - 100) + " and _id < " + (minId + 100)
                    + " and sessionID = " + sessionId);
            Cursor cursor = db.rawQuery(sql, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    map.put(cursor.getLong(1), cursor.getString(0));
                }
                cursor.close();
            }
            closeDb();
        }
        return map;
    }

    /**
     * Removes every row of every session.
     */
    public static synchronized void deleteAll() {
        synchronized (SYNC_TAG) {
            openWritableDb();
            db.delete("message_date_table", null, null);
            closeDb();
        }
    }

    /**
     * Returns one entry per session that has a matching description, with searchCount set to the
     * number of matches. msgType 0 rows are skipped. Because description and creatTime are bare
     * columns next to count(*), SQLite takes them from one row of the group, so they do not show
     * which match is newest. A % or _ in searchKey acts as a LIKE wildcard.
     */
    public synchronized static List<MessageData> searchSessions(String searchKey) {
        List<MessageData> resultList = new ArrayList<MessageData>();
        synchronized (SYNC_TAG) {
            openReadableDb();
            String sql = ("select sessionID, count(*), description, creatTime from "
                    + "message_date_table where description like  ?"
                    + " and msgType != 0 group by sessionID");
            Cursor cursor = db.rawQuery(sql, new String[] { "%" + searchKey + "%" });
            if (null != cursor && 0 < cursor.getCount()) {
                while (cursor.moveToNext()) {
                    resultList.add(fromSessionSummaryCursor(cursor));
                }
            }
            cursor.close();
            closeDb();
        }
        return resultList;
    }

    /**
     * Lists the matching messages of one session, newest first. Each result holds only _id,
     * sessionID, description and creatTime.
     */
    public synchronized static List<MessageData> searchInSession(long sessionId, String searchKey) {
        List<MessageData> resultList = new ArrayList<MessageData>();
        synchronized (SYNC_TAG) {
            openReadableDb();
            String sql = ("select _id, sessionID, description, creatTime from message_date_table "
                    + "where description like  ?"
                    + " and msgType != 0"
                    + " and sessionID=" + sessionId
                    + " order by creatTime desc");
            Cursor cursor = db.rawQuery(sql, new String[] { "%" + searchKey + "%" });
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    resultList.add(fromSearchCursor(cursor));
                }
            }
            cursor.close();
            closeDb();
        }
        return resultList;
    }

    /**
     * Reads columns by position, so it depends on the column order selected in searchInSession.
     */
    private synchronized static MessageData fromSearchCursor(Cursor cursor) {
        MessageData msg = new MessageData();
        msg.set_id(cursor.getLong(0));
        msg.setSessionID(cursor.getLong(1));
        msg.setDescription(cursor.getString(2));
        msg.setCreatTime(cursor.getLong(3));
        return msg;
    }

    /**
     * Reads columns by position in the order that searchSessions selects them; position 1 is the
     * count(*) of matches.
     */
    private synchronized static MessageData fromSessionSummaryCursor(Cursor cursor) {
        MessageData msg = new MessageData();
        msg.setSessionID(cursor.getLong(0));
        msg.setSearchCount(cursor.getInt(1));
        msg.setDescription(cursor.getString(2));
        msg.setCreatTime(cursor.getLong(3));
        return msg;
    }

    /**
     * Drops both references without closing them, so the next open builds a new helper from the
     * current context, for example after setContext has been given a new one.
     */
    public static void resetInstances() {
        synchronized (SYNC_TAG) {
            db = null;
            dbHelper = null;
        }
    }
}
