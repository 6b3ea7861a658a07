/*
 * Reads and writes chat session rows in the SQLite table session_istory, converting between
 * SessionHistory beans and rows. All state is static: one context, one SessionHistoryDBHelper and
 * one SQLiteDatabase handle shared by every method. Most public methods open the database, run one
 * query or statement, then close the handle and the helper; the class-level synchronized keeps
 * these open/close cycles from overlapping. setContext must run before the first open, because the
 * helper is built from the stored context. saveSession merges an incoming bean into any stored row
 * with the same userId and sessionType, and deleteSession and listSessionsForSearch also call
 * MessageDao for message data.
 */
package com.caldario.xixinbase.modules.chat.messagestore;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.caldario.xixinbase.modules.chat.bean.MessageData;
import com.caldario.xixinbase.modules.chat.bean.SessionHistory;
import com.caldario.xixinbase.modules.chat.db.SessionHistoryDBHelper;
import com.caldario.xixinbase.modules.chat.schema.SessionTable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SessionHistoryDao {

    /**
     * Read only when dbHelper is null, so changing it after the helper exists has no effect until
     * reset clears the helper.
     */
    private static Context appContext;
    private static SessionHistoryDBHelper dbHelper;
    /**
     * Reassigned on every open and used by all queries; closeDatabase closes it but keeps the
     * reference, so it is only valid between an open call and the matching close.
     */
    private static SQLiteDatabase mDatabase;

    public static void setContext(Context ctx) {
        appContext = ctx;
    }

    /**
     * Creates the helper lazily on first use, then takes a writable handle; after closeDatabase
     * the same helper object is reused and reopens the database.
     */
    private synchronized static void openWritableDatabase() {
        if (dbHelper == null) {
            dbHelper = new SessionHistoryDBHelper(appContext);
        }
        mDatabase = dbHelper.getWritableDatabase();
    }

    /**
     * Same as openWritableDatabase but asks the helper for a readable handle.
     */
    private synchronized static void openReadableDatabase() {
        if (dbHelper == null) {
            dbHelper = new SessionHistoryDBHelper(appContext);
        }

        mDatabase = dbHelper.getReadableDatabase();
    }

    /**
     * Closes both handles without nulling the fields; reset is the only place they are cleared.
     */
    private synchronized static void closeDatabase() {
        if (mDatabase != null) {
            mDatabase.close();
        }
        if (dbHelper != null) {
            dbHelper.close();
        }
    }

    /**
     * Maps every column except _id, so insert lets SQLite assign the row id and updates never
     * change it; the keys must match the table's column names exactly as spelled here.
     */
    private synchronized static ContentValues toContentValues(
            SessionHistory sessionHistory) {

        // 用ContentValues存储数据
        ContentValues cValue = new ContentValues();
        cValue.put("avatar",
                sessionHistory.getAvatar());
        cValue.put("contentType",
                sessionHistory.getContentType());
        cValue.put("creatTime",
                sessionHistory.getCreatTime());
        cValue.put("modifyTime",
                sessionHistory.getModifyTime());
        cValue.put("msgContent",
                sessionHistory.getMsgContent());
        cValue.put("msgType",
                sessionHistory.getMsgType());
        cValue.put("sessionType",
                sessionHistory.getSessionType());
        cValue.put("unreadMsg",
                sessionHistory.getUnreadMsg());
        cValue.put("userId",
                sessionHistory.getUserId());
        cValue.put("userName",
                sessionHistory.getUserName());
        cValue.put("institutionId", sessionHistory.getInstitutionsId());
        cValue.put("institutionName", sessionHistory.getInstitutionsName());
        cValue.put("isOnline", sessionHistory.getIsOnlne());
        cValue.put("onlineType", sessionHistory.getOnlineType());
        cValue.put("deletelStatus", sessionHistory.getDeletelStatus());
        cValue.put("topMsg", sessionHistory.getTopMsg());
        // stored inverted: 0 means notifications are enabled
        cValue.put("newMsgNotify", sessionHistory.isNewMsgNotify() ? 0 : 1);
        cValue.put("frienddelstatus", sessionHistory.getFriendDelStatus());

        return cValue;
    }

    /**
     * Upserts keyed by the pair (userId, sessionType) and returns the same bean, updated with the
     * stored id and merged values.
     */
    public synchronized static SessionHistory saveSession(SessionHistory session) {
        openWritableDatabase();

        // The index reads below depend on this projection order: 0 _id, 1 unreadMsg, 2 creatTime,
        // 3 newMsgNotify, 4 topMsg, 5 userName, 6 avatar, 7 modifyTime, 8 msgContent.
        Cursor cursor = mDatabase.query("session_istory", new String[]{"_id",
                        "unreadMsg", "creatTime", "newMsgNotify",
                        "topMsg", "userName", "avatar",
                        "modifyTime", "msgContent"},
                "userId = ? and sessionType = ?",
                new String[]{session.getUserId() + "",
                        session.getSessionType() + ""}, null, null, null);

        // Existing row: the stored id, creation time, notify setting and top value replace
        // whatever the incoming bean carried.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            long id = cursor.getLong(0);
            int unreadMsg = cursor.getInt(1);
            long createTime = cursor.getLong(2);
            long modifyTime = cursor.getLong(7);
            String msgContent = cursor.getString(8);
            session.setNewMsgNotify(cursor.getInt(3) == 0);
            session.setTopMsg(cursor.getInt(4));

            // For sessionType 2 the stored name and avatar are kept in place of the incoming ones.
            if (session.getSessionType() == 2) {
                session.setUserName(cursor.getString(5));
                session.setAvatar(cursor.getString(6));
            }

            cursor.close();
            // Unread counts add up: 3 stored plus 1 incoming leaves 4 on the row.
            session
                    .setUnreadMsg(session.getUnreadMsg() + unreadMsg);
            session.setCreatTime(createTime);
            session.set_id(id);
            // Only a newer time replaces the preview: with 2000 stored and 1500 incoming, the
            // stored time and content are kept and the incoming text is dropped.
            if (modifyTime > session.getModifyTime()) {
                session.setModifyTime(modifyTime);
                session.setMsgContent(msgContent);
            }
            // Called before closeDatabase because updateSessionRow uses the handle opened above
            // and opens nothing itself.
            updateSessionRow(mDatabase, session);
            closeDatabase();
        } else {
            // A new row's creation time is its first modify time.
            session.setCreatTime(session.getModifyTime());
            ContentValues cValue = toContentValues(session);
            // insert returns the new row id, or -1 on failure, and that value becomes the bean's
            // _id.
            long row = mDatabase.insert("session_istory", null, cValue);
            session.set_id(row);
            cursor.close();
            closeDatabase();
        }
        return session;
    }

    /**
     * Returns null when no row has this userId and sessionType; with several matches only the
     * first is read.
     */
    public synchronized static SessionHistory getSession(long userId, int sessionType) {
        openReadableDatabase();
        Cursor cursor = mDatabase.query("session_istory",
                SessionTable.getColumns(),
                "userId = ? and sessionType = ?",
                new String[]{userId + "", sessionType + ""}, null,
                null, null);
        SessionHistory sessionRecord = null;

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            sessionRecord = cursorToSession(cursor);
            cursor.close();
            closeDatabase();
        } else {
            cursor.close();
            closeDatabase();
        }

        return sessionRecord;
    }

    /**
     * Soft delete: the row stays but gets deletelStatus -1 and no unread count, so
     * listRecentSessions and listSessionsByType, which need deletelStatus 0, stop returning it.
     */
    public synchronized static void markDeleted(long _id) {
        openWritableDatabase();

        String sql = "update session_istory set deletelStatus = -1,unreadMsg = 0 where _id = "
                + _id;
        mDatabase.execSQL(sql);

        closeDatabase();
    }

    /**
     * Removes rows whose sessionType is 4 and userId is below 70000000; their messages are not
     * removed here.
     */
    public synchronized static void deleteSystemSessions() {
        openWritableDatabase();
        mDatabase.execSQL("delete from session_istory where sessionType = ? and userId < 70000000", new String[]{"4"});
        closeDatabase();
    }

    /**
     * Returns "userName:msgContent" from at most one row with the given delete status and session
     * type, e.g. "A:hi"; returns null when no row matches or its content is null, and a null name
     * gives "null:hi".
     */
    public synchronized static String getLastMessageSummary(int status, int sessionType) {
        openReadableDatabase();
        String lastMessageSummary = null;
        String userName = null;
        String msgContent = null;
        String sql = "select * from session_istory where deletelStatus=" + status + " and sessionType=" + sessionType
                + " limit 0,1";
        Cursor cursor = mDatabase.rawQuery(sql, null);

        // With limit 0,1 the cursor holds at most one row, so moving to the last row reads that
        // row.
        if (cursor.moveToLast()) {
            userName = cursor.getString(cursor.getColumnIndex("userName"));
            msgContent = cursor.getString(cursor.getColumnIndex("msgContent"));
        }

        cursor.close();
        closeDatabase();

        if (msgContent != null) {
            lastMessageSummary = userName + ":" + msgContent;
        }

        return lastMessageSummary;
    }

    /**
     * Applies to every row with this userId and sessionType.
     */
    public synchronized static void updateFriendDelStatus(long userId, int sessionType, int status) {
        openWritableDatabase();

        String sql = "update session_istory set frienddelstatus = " + status
                + " where sessionType = " + sessionType
                + " and userId = " + userId;
        mDatabase.execSQL(sql);

        closeDatabase();
    }

    /**
     * Sets both status columns in one statement on every row with this userId and sessionType.
     */
    public synchronized static void updateDelAndFriendStatus(long userId, int sessionType, int deleteStatus, int friendDelStatus) {
        openWritableDatabase();

        String sql = "update session_istory set frienddelstatus = " + friendDelStatus
                + ",deletelStatus = " + deleteStatus
                + " where sessionType = " + sessionType
                + " and userId = " + userId;
        mDatabase.execSQL(sql);

        closeDatabase();
    }

    /**
     * Returns 0 when no row matches.
     */
    public synchronized static int getFriendDelStatus(long userId, int sessionType) {
        openReadableDatabase();
        Cursor cursor = mDatabase.rawQuery("select frienddelstatus from session_istory where userId = ? and sessionType = ?",
                new String[]{userId + "", sessionType + ""});

        // On an empty cursor this move returns false; the count check below keeps the column read
        // from running.
        cursor.moveToFirst();

        int friendDelStatus = 0;
        if (cursor.getCount() > 0) {
            friendDelStatus = cursor.getInt(0);
        }

        cursor.close();
        closeDatabase();
        return friendDelStatus;
    }

    /**
     * The SQL matches fixed values, userId 0 and sessionType 18, for every row it changes.
     */
    public synchronized static void updateSystemMsgContent(int sessionType, String msgCotent) {
        openWritableDatabase();

        String sql = "update session_istory set msgContent = ? where userId = 0 and sessionType = 18";
        mDatabase.execSQL(sql, new String[]{msgCotent});

        closeDatabase();
    }

    /**
     * True when at least one row matched the bean's sessionType and userId.
     */
    public synchronized static boolean updateSession(SessionHistory sessionRecord) {
        openWritableDatabase();
        boolean success = updateSessionRow(mDatabase, sessionRecord);
        closeDatabase();
        return success;
    }

    public synchronized static void clearUnread(long sessionId) {
        openWritableDatabase();
        mDatabase.execSQL("update session_istory set unreadMsg = 0 where _id = ?", new String[]{sessionId + ""});
        closeDatabase();
    }

    /**
     * Uses the caller's open handle and never opens or closes it, so the caller must hold the
     * database open; each column from toContentValues overwrites the stored value, including
     * unread count and top value.
     */
    public synchronized static boolean updateSessionRow(SQLiteDatabase mDatabase, SessionHistory sessionRecord) {
        return mDatabase.update("session_istory",
                toContentValues(sessionRecord),
                "sessionType = ? and userId = ?",
                new String[]{sessionRecord.getSessionType() + "", sessionRecord.getUserId() + ""}) != 0;
    }

    /**
     * Targets one row by _id and binds avatar and name as arguments.
     */
    public synchronized static void updateAvatarAndName(long sessionId, String avatar, String userName) {
        openWritableDatabase();
        String sql = "update session_istory set avatar = ? , userName = ? where _id = " + sessionId;
        mDatabase.execSQL(sql, new String[]{avatar, userName});
        closeDatabase();
    }

    /**
     * The row is read first because its _id is needed to delete its messages after the row is
     * gone; getSession opens and closes its own handle before the writable one is opened here, and
     * the class-level lock is reentrant.
     */
    public synchronized static boolean deleteSession(long userId, int sessionType) {
        SessionHistory sessionRecord = getSession(userId, sessionType);
        openWritableDatabase();
        boolean success = mDatabase.delete("session_istory", "userId = ? and sessionType = ?",
                new String[]{userId + "", sessionType + ""}) != 0;
        closeDatabase();
        // Messages are removed only when a row existed before the delete.
        if (sessionRecord != null) {
            MessageDao.deleteBySession(sessionRecord.get_id());
        }
        return success;
    }

    /**
     * Soft-deletes by userId and sessionType; unlike markDeleted it leaves the unread count
     * unchanged.
     */
    public synchronized static void markDeletedByUser(int userId, int sessionType) {
        openWritableDatabase();
        mDatabase.execSQL("update session_istory set deletelStatus = ? where userId = ? and sessionType = ?",
                new String[]{"-1", userId + "", sessionType + ""});
        closeDatabase();
    }

    /**
     * Pages visible sessions, leaving out sessionType 16: an id of -1 returns the first limit
     * rows, any other id returns only rows whose _id is smaller; rows sort by topMsg, then by
     * modifyTime, both descending.
     */
    public synchronized static List<SessionHistory> listRecentSessions(long id, int limit) {
        List<SessionHistory> sessions = new ArrayList<SessionHistory>();
        openReadableDatabase();
        Cursor c;
        if (id == -1) {
            c = mDatabase.rawQuery("select * from session_istory where deletelStatus = 0 and sessionType != 16 order by "
                    + "topMsg desc , modifyTime desc limit 0,?", new String[]{limit + ""});

        } else {
            c = mDatabase.rawQuery("select * from session_istory where deletelStatus = 0 and _id < ? and sessionType != 16 order by "
                    + "topMsg desc , modifyTime desc limit 0,?", new String[]{id + "", limit + ""});
        }

        if (c != null) {
            if (c.getCount() > 0) {
                while (c.moveToNext()) {
                    SessionHistory session = cursorToSession(c);
                    sessions.add(session);
                }
            }
        }

        c.close();
        closeDatabase();
        return sessions;
    }

    /**
     * Returns every non-deleted row of one session type, with pinned rows first and then the
     * newest.
     */
    public synchronized static List<SessionHistory> listSessionsByType(int sessionType) {
        List<SessionHistory> sessions = new ArrayList<SessionHistory>();
        openReadableDatabase();

        String sql = "select * from session_istory where deletelStatus = 0 and sessionType = " + sessionType
                + " order by topMsg desc , modifyTime desc";
        Cursor c = mDatabase.rawQuery(sql, null);

        if (c != null) {
            if (c.getCount() > 0) {
                while (c.moveToNext()) {
                    SessionHistory session = cursorToSession(c);
                    sessions.add(session);
                }
            }
        }

        c.close();
        closeDatabase();

        return sessions;
    }

    /**
     * Adds up unread counts over rows with deletelStatus 0, excluding types 16 and 18, and counts
     * only rows whose notifications are on (newMsgNotify 0).
     */
    public synchronized static int getTotalUnreadCount() {
        openReadableDatabase();
        int totalCount = 0;
        Cursor cursor = mDatabase.rawQuery("select sum(unreadMsg) from session_istory where deletelStatus = 0 "
                + "and sessionType not in (16 , 18) and newMsgNotify = 0", null);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            totalCount = cursor.getInt(0);
        }

        cursor.close();
        closeDatabase();
        return totalCount;
    }

    /**
     * Empties the whole session table; message rows are not touched here.
     */
    public synchronized static void clearAll() {
        openWritableDatabase();
        mDatabase.delete("session_istory", null, null);
        closeDatabase();
    }

    /**
     * Updates one row by _id: sets its delete status, time and preview text and clears its unread
     * count.
     */
    public synchronized static void updateDeleteStatusAndContent(int deleteStatus, long modifyTime, long id, String content) {
        openWritableDatabase();
        String sql = "update session_istory set deletelStatus = "
                + deleteStatus + " , modifyTime = " + modifyTime
                + " , unreadMsg = 0 ,msgContent = ? where _id = " + id;
        mDatabase.execSQL(sql, new String[]{content});
        closeDatabase();
    }

    /**
     * Same change as updateDeleteStatusAndContent, applied to every row with sessionType 18.
     */
    public synchronized static void updateSystemSessionStatus(int deleteStatus, long modifyTime, String content) {
        openWritableDatabase();
        String sql = "update session_istory set deletelStatus = "
                + deleteStatus + " , modifyTime = " + modifyTime
                + " , unreadMsg = 0 ,msgContent = ? where sessionType = 18";
        mDatabase.execSQL(sql, new String[]{content});
        closeDatabase();
    }

    public synchronized static void updateDeleteStatus(int deleteStatus, long sessionId) {
        openWritableDatabase();
        String sql = "update session_istory set deletelStatus = "
                + deleteStatus + " where _id = " + sessionId;
        mDatabase.execSQL(sql);
        closeDatabase();
    }

    /**
     * Pins a session above all others: if the table's largest topMsg is 3 this row gets 4, and if
     * it is 0 or below it gets 1, so the most recently pinned row sorts first under topMsg desc.
     */
    public synchronized static void moveToTop(long sessionId) {
        openWritableDatabase();
        Cursor cursor = mDatabase.rawQuery("select max(topMsg) from session_istory", null);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            int topStatus = cursor.getInt(0);
            cursor.close();
            if (topStatus <= 0) {
                topStatus = 1;
            } else {
                topStatus += 1;
            }
            // Runs while the handle opened above is still open, because setTopMsg does no open or
            // close.
            setTopMsg(topStatus, sessionId);
        }

        closeDatabase();
    }

    /**
     * A top value of 0 unpins the row, since isTop treats only values above 0 as pinned.
     */
    public synchronized static void clearTop(long sessionId) {
        openWritableDatabase();
        setTopMsg(0, sessionId);
        closeDatabase();
    }

    /**
     * Blanks the preview text and resets contentType to 0 for one row.
     */
    public synchronized static void clearMsgContent(long sessionId) {
        openWritableDatabase();

        String sql = "update session_istory set msgContent = ? , contentType = 0 where _id = " + sessionId;
        mDatabase.execSQL(sql, new String[]{""});

        closeDatabase();
    }

    /**
     * newMsgNotify 0 means enabled; a missing row leaves status at 0, so an unknown session id
     * reports true.
     */
    public synchronized static boolean isMsgNotifyEnabled(long sessionId) {
        boolean isNotifyEnabled = false;

        openReadableDatabase();

        String sql = "select newMsgNotify from session_istory where _id = " + sessionId;
        Cursor cursor = mDatabase.rawQuery(sql, null);
        int status = 0;

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            status = cursor.getInt(0);
            cursor.close();
            closeDatabase();
        }

        isNotifyEnabled = (status == 0);

        return isNotifyEnabled;
    }

    /**
     * Values above 0 count as pinned; a missing row leaves top at 0 and returns false.
     */
    public synchronized static boolean isTop(long sessionId) {
        boolean isTop = false;

        openReadableDatabase();

        String sql = "select topMsg from session_istory where _id = " + sessionId;
        Cursor cursor = mDatabase.rawQuery(sql, null);
        int top = 0;

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            top = cursor.getInt(0);
            cursor.close();
            closeDatabase();
        }

        isTop = (top > 0);

        return isTop;
    }

    /**
     * Writes 0 for enabled and 1 for disabled, the same encoding toContentValues and
     * cursorToSession use.
     */
    public synchronized static void setNewMsgNotify(long sessionId, boolean isEnabled) {
        openWritableDatabase();

        String sql = "update session_istory set newMsgNotify = " + (isEnabled ? 0 : 1)
                + " where _id = " + sessionId;
        mDatabase.execSQL(sql);
        closeDatabase();
    }

    /**
     * Needs mDatabase already open; moveToTop and clearTop call it between their own open and
     * close.
     */
    private synchronized static void setTopMsg(int topMsg, long sessionId) {
        String sql = "update session_istory set topMsg = " + topMsg + " where  _id = " + sessionId;
        mDatabase.execSQL(sql);
    }

    /**
     * Reads columns by name rather than by position, so it works with both select * and
     * SessionTable.getColumns(); the caller must have moved the cursor onto a row.
     */
    private synchronized static SessionHistory cursorToSession(Cursor cursor) {
        SessionHistory session = new SessionHistory();
        session.set_id(cursor.getInt(cursor.getColumnIndex("_id")));
        session.setAvatar(cursor.getString(cursor.getColumnIndex("avatar")));
        session.setContentType(cursor.getInt(cursor.getColumnIndex("contentType")));
        session.setCreatTime(cursor.getLong(cursor.getColumnIndex("creatTime")));
        session.setModifyTime(cursor.getLong(cursor.getColumnIndex("modifyTime")));
        session.setMsgContent(cursor.getString(cursor.getColumnIndex("msgContent")));
        session.setMsgType(cursor.getInt(cursor.getColumnIndex("msgType")));
        session.setSessionType(cursor.getInt(cursor.getColumnIndex("sessionType")));
        session.setUnreadMsg(cursor.getInt(cursor.getColumnIndex("unreadMsg")));
        session.setUserId(cursor.getInt(cursor.getColumnIndex("userId")));
        session.setUserName(cursor.getString(cursor.getColumnIndex("userName")));
        session.setInstitutionsId(cursor.getInt(cursor.getColumnIndex("institutionId")));
        session.setInstitutionsName(cursor.getString(cursor.getColumnIndex("institutionName")));
        session.setIsOnlne(cursor.getInt(cursor.getColumnIndex("isOnline")));
        session.setOnlineType(cursor.getInt(cursor.getColumnIndex("onlineType")));
        session.setDeletelStatus(cursor.getInt(cursor.getColumnIndex("deletelStatus")));
        session.setTopMsg(cursor.getInt(cursor.getColumnIndex("topMsg")));
        session.setNewMsgNotify(cursor.getInt(cursor.getColumnIndex("newMsgNotify")) == 0);
        session.setFriendDelStatus(cursor.getInt(cursor.getColumnIndex("frienddelstatus")));
        return session;
    }

    /**
     * 搜索的session列表
     */
    public synchronized static List<SessionHistory> listSessionsForSearch(String partialKeyword) {
        // Messages matching the keyword, each carrying the session id it belongs to; when several
        // share a session id, the last one put into the map wins.
        List<MessageData> listMessage = MessageDao.searchSessions(partialKeyword);
        Map<Long, MessageData> sessionId2Msg = new HashMap<Long, MessageData>();
        for (MessageData msg : listMessage) {
            sessionId2Msg.put(msg.getSessionID(), msg);
        }
        List<SessionHistory> session = new ArrayList<SessionHistory>();
        openReadableDatabase();

        // Joins the session ids into an IN list, e.g. ids 5, 9 and 12 give "5, 9, 12".
        String strInIds = "";
        for (int i = 0; i < listMessage.size(); i++) {
            strInIds += listMessage.get(i).getSessionID();
            if (i < listMessage.size() - 1) {
                strInIds += ", ";
            }
        }

        // Sorting uses each row's stored modifyTime; buildSessionWithMessage replaces that time
        // later, but the order is not changed.
        String sql = "select * from session_istory where _id in (" + strInIds + ") order by modifyTime desc";
        Cursor c = mDatabase.rawQuery(sql, null);

        if (c != null) {
            if (c.getCount() > 0) {
                while (c.moveToNext()) {
                    SessionHistory sessionHistory = buildSessionWithMessage(c, sessionId2Msg);
                    session.add(sessionHistory);
                }
            }
        }

        c.close();
        closeDatabase();

        return session;
    }

    /**
     * Replaces the session's preview text and time with those of its matched message; with more
     * than one hit the preview becomes a count, e.g. 3 gives "3条相关聊天记录". Sessions without an entry
     * in the map are returned unchanged.
     */
    private synchronized static SessionHistory buildSessionWithMessage(Cursor c, Map<Long, MessageData> sessionId2Msg) {
        SessionHistory session = cursorToSession(c);
        MessageData msg = sessionId2Msg.get(session.get_id());
        if (msg != null) {
            String description = msg.getDescription();
            int searchCount = msg.getSearchCount();
            session.setSearchCount(searchCount);
            session.setMsgContent(description);
            session.setModifyTime(msg.getCreatTime());
            if (searchCount > 1) {
                session.setMsgContent(searchCount + "条相关聊天记录");
            }
        }
        return session;
    }

    /**
     * Drops both references without closing them, so the next open builds a new helper from the
     * current appContext.
     */
    public static void reset() {
        mDatabase = null;
        dbHelper = null;
    }

}
