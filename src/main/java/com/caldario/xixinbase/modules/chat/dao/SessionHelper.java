/*
 * Static helpers over SessionHistoryDao and MessageDao for listing, updating and deleting chat
 * sessions. Some run on the caller's thread, while the Async methods queue Runnables on the
 * high-priority pool and return at once. Type-16 sessions are mirrored into one aggregate type-18
 * session with user id 0 named "订阅号", which is kept up to date on create, delete and refresh. The
 * fetch methods pick a relation query by session type and wrap the caller's callback in a
 * type-specific adapter.
 */
package com.caldario.xixinbase.modules.chat.dao;

import com.caldario.xixinbase.b.LoginManager;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.modules.chat.bean.SessionHistory;
import com.caldario.xixinbase.modules.chat.messagestore.MessageDao;
import com.caldario.xixinbase.modules.chat.messagestore.SessionHistoryDao;
import com.caldario.xixinbase.modules.relation.sync.RelationManager;
import com.caldario.xixinbase.util.ThreadPoolManager;

import java.util.List;

/**
 * 会话管理
 */
public class SessionHelper {
    public static void setSessionTop(long tableId) {
        SessionHistoryDao.moveToTop(tableId);
    }

    public static void cancelSessionTop(long tableId) {
        SessionHistoryDao.clearTop(tableId);
    }

    /**
     * 删除会话与记录
     *
     * @param tableId
     */
    public static void deleteSessionCompletely(long tableId) {
        // The session content is cleared first, then every message stored under that session id is
        // deleted.
        SessionHistoryDao.clearMsgContent(tableId);
        MessageDao.deleteBySession(tableId);
    }

    /**
     * 通过用户id删除会话与记录
     *
     * @param userId
     * @param sessionType
     */
    public static void deleteSessionByType(long userId, int sessionType) {
        // If no session exists for the user and type, nothing happens.
        SessionHistory session = SessionHistoryDao.getSession(userId, sessionType);
        if (session != null) {
            deleteSessionCompletely(session.get_id());
            if (sessionType == 16) {
                // Deleting a type-16 session refreshes the aggregate entry, so its summary no
                // longer shows the removed one.
                refreshSubscription();
            }
        }
    }

    public static void markSessionDeleted(long tableId) {
        SessionHistoryDao.markDeleted(tableId);
        // getInstance here builds the chat manager if none exists yet, and the session callback's
        // onStart serves as the change signal.
        ResultCallback callback = ChatMessageManager.getInstance().getSessionCallback();
        if (callback != null) {
            callback.onStart();
        }
    }

    public static boolean isMsgNotifyEnabled(long tableId) {
        return SessionHistoryDao.isMsgNotifyEnabled(tableId);
    }

    /**
     * 新消息标志
     *
     * @param tableId
     * @param isNewMsg
     */
    public static void setSessionFlag(long tableId, boolean isNewMsg) {
        SessionHistoryDao.setNewMsgNotify(tableId, isNewMsg);
    }

    public static boolean isSessionTop(long tableId) {
        return SessionHistoryDao.isTop(tableId);
    }

    /**
     * 创建会话
     *
     * @param session
     */
    public static long saveSession(SessionHistory session) {
        // Returns the id of the record the DAO hands back after saving.
        return SessionHistoryDao.saveSession(session).get_id();
    }

    public static void updateSessionContent(int deleteStatus, long modifyTime, long sessionId, String content, int sessionType, String summary) {
        SessionHistoryDao.updateDeleteStatusAndContent(deleteStatus, modifyTime, sessionId, content);
        // Type 16 also updates the aggregate system entry with the summary.
        if (sessionType == 16) {
            SessionHistoryDao.updateSystemSessionStatus(deleteStatus, sessionId, summary);
        }
    }

    public static void updateSessionDeleteStatus(int deleteStatus, long sessionId) {
        SessionHistoryDao.updateDeleteStatus(deleteStatus, sessionId);
    }

    public static void updateDelAndFriendStatusAsync(long userId, int sessionType, int deleteStatus, int friendDelStatus) {
        // Queued at normal thread priority on the high-priority pool, so the update happens after
        // this call returns.
        ThreadPoolManager.getInstance().submitHigh(new SessionUpdateTask(userId, sessionType, deleteStatus, friendDelStatus), Thread.NORM_PRIORITY);
    }

    /**
     * 清空未读数
     *
     * @param sessionId
     */
    public static void clearSessionUnread(long sessionId) {
        SessionHistoryDao.clearUnread(sessionId);
    }

    /**
     * 更新会话信息
     *
     * @param sessionId
     * @param avatar
     * @param userName
     */
    public static void updateSessionInfo(long sessionId, String avatar, String userName) {
        SessionHistoryDao.updateAvatarAndName(sessionId, avatar, userName);
    }


    public static void deleteSessionAsync(long userId, int sessionType, ResultCallback callback) {
        Runnable runnable = new SessionDeleteTask(userId, sessionType);
        ThreadPoolManager.getInstance().submitHigh(runnable, Thread.NORM_PRIORITY);
    }

    /**
     * 创建或者更新会话
     *
     * @param avatar
     * @param userId
     * @param userName
     * @param sessionType
     * @param msgType
     * @param content
     * @param contentType
     * @param deleteStatus
     * @param isData
     * @return
     */
    public static SessionHistory createOrUpdateSession(String avatar, int userId, String userName, int sessionType,
                                                       int msgType, String content, int contentType, int deleteStatus, boolean isData) {
        // Looks the session up by user id and type. A missing one is built and saved at once so
        // that it gets an id.
        SessionHistory session = SessionHistoryDao.getSession(userId, sessionType);
        boolean isExist = true;
        if (session == null) {
            isExist = false;
            session = new SessionHistory();
            session.setAvatar(avatar);
            session.setUserId(userId);
            session.setUserName(userName);
            // A new session starts with no unread messages and with new-message notify on.
            session.setUnreadMsg(0);
            session.setSessionType(sessionType);
            session.setCreatTime(ChatMessageFactory.currentServerTime());
            session.setModifyTime(ChatMessageFactory.currentServerTime());
            session.setContentType(contentType);
            session.setMsgContent(content);
            session.setMsgType(msgType);
            session.setNewMsgNotify(true);
            session.setDeletelStatus(deleteStatus);
            long id = saveSession(session);
            session.set_id(id);
        }
        // The condition reduces to "new, or isData". For example, an existing session with isData
        // false keeps its old content, type and times, but it is still queued for saving below.
        if (isExist && isData || !isExist) {
            session.setDeletelStatus(deleteStatus);
            session.setModifyTime(ChatMessageFactory.currentServerTime());
            session.setContentType(contentType);
            session.setMsgContent(content);
        }
        if (sessionType == 16) {
            // Mirrors a type-16 update into the type-18 aggregate with content "name:content". The
            // recursion goes only one level, because 18 is not 16.
            createOrUpdateSession(null, 0, "订阅号", 18,
                    1001, session.getUserName() + ":" + session.getMsgContent(), contentType, deleteStatus, isData);
        }
        // The session is returned before the queued SessionSaveTask runs.
        updateSessionAsync(session);
        return session;
    }

    public static void updateSessionAsync(SessionHistory session) {
        Runnable runnable = new SessionSaveTask(session);
        ThreadPoolManager.getInstance().submitHigh(runnable, Thread.NORM_PRIORITY);
    }

    /**
     * 获取群组成员
     *
     * @param id
     * @param sessionType
     * @param callback
     */
    public static void fetchMembersByType(int id, int sessionType, ResultCallback callback) {
        // With a null callback no query runs. Session types not listed below are ignored without
        // calling the callback.
        if (callback == null) return;
        if (sessionType == 6) {
            LoginManager.getInstance().fetchRelations(id, new ForwardCallback(callback));
        } else if (sessionType == 4) {
            RelationManager.getInstance().asyncQueryGroupInfo(4, id, new ClassQueryCallback(callback, id));
        } else if (sessionType == 1) {
            RelationManager.getInstance().asyncQueryGroupInfo(1, id, new GroupQueryCallback(callback, id));
        } else if (sessionType == 2) {
            RelationManager.getInstance().asyncQueryGroupInfo(2, id, new DiscussionQueryCallback(callback, id));
        } else if (sessionType == 16 || sessionType == 17) {
            RelationManager.getInstance().asyncQueryPublicAccountInfo(id, new PublicAccountQueryCallback(callback, id));
        }
    }

    /**
     * 修改未读数
     *
     * @param status
     * @param sessionType
     * @param userId
     */
    public static void updateFriendDelStatusAsync(int status, int sessionType, int userId) {
        // The arguments reach the task in the order user id, type, status, not in this method's
        // parameter order.
        Runnable runnable = new FriendDelStatusTask(userId, sessionType, status);
        ThreadPoolManager.getInstance().submitHigh(runnable, Thread.NORM_PRIORITY);
    }

    /**
     * 获取会话成员
     *
     * @param userId
     * @param callback
     */
    public static void fetchSessionMembers(int userId, ResultCallback callback) {
        // Queries with group type 2. GroupAvatarCallback passes back up to four avatars together
        // with userId.
        RelationManager.getInstance().asyncQueryGroupMembers(2, userId, new GroupAvatarCallback(callback, userId));
    }

    public static String joinUserNames(List<UserInfo> users) {
        String str = "";
        int count = 0;
        // Joins the names with "、" and stops after the fifth name, appending "...". Five users "a"
        // to "e" give "a、b、c、d、e...", and so do six. Four give "a、b、c、d", and an empty list gives
        // "".
        for (final UserInfo userInfo : users) {
            if (count != 0) {
                str = str + "、";
            }
            str = str + userInfo.getUserName();
            count++;
            if (count > 4) {
                str = str + "...";
                break;
            }
        }
        return str;
    }

    /**
     * 订阅号
     *
     * @param session
     * @param isNewSession
     */
    public static void notifySubscription(SessionHistory session, boolean isNewSession) {
        // Only a new subscription creates the aggregate parent, with unread count 1. An existing
        // parent is not updated here.
        if (isNewSession) {
            SessionHistory parent = new SessionHistory();
            parent.setUserId(0);
            parent.setUserName("订阅号");
            parent.setSessionType(18);
            parent.setMsgContent(session.getUserName() + ":" + session.getMsgContent());
            parent.setModifyTime(session.getModifyTime());
            parent.setUnreadMsg(1);
            SessionHistoryDao.saveSession(parent);
        }
    }

    /**
     * 刷新订阅号
     */
    public static void refreshSubscription() {
        String lastSubscription = SessionHistoryDao.getLastMessageSummary(0, 16);
        // With no type-16 summary left, the aggregate is marked deleted. Otherwise its content is
        // set to the latest summary.
        if (lastSubscription == null) {
            SessionHistoryDao.markDeletedByUser(0, 18);
        } else {
            SessionHistoryDao.updateSystemMsgContent(0, lastSubscription);
        }
    }

    public static void fetchUserInfo(final SessionHistory session) {
        // SessionHistoryCallback receives the avatars found for the session's user id.
        ResultCallback callback = new SessionHistoryCallback(session);
        fetchSessionMembers(session.getUserId(), callback);
    }
}
