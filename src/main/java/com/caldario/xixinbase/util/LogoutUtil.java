/*
 * Tears down the signed-in session. It clears notifications, resets the stored current user, shuts
 * down the thread pool, releases in-memory managers and database singletons, then finishes
 * activities and stops the chat service. logOut drives the sequence and calls clearCaches before
 * logOutDatabases. Passing exitProcess as true also kills the process.
 */
package com.caldario.xixinbase.util;

import android.content.Context;

import com.caldario.libs.utils.AppStorage;
import com.caldario.xixinbase.dao.AppInfoDao;
import com.caldario.xixinbase.dao.DownLoadDao;
import com.caldario.xixinbase.dao.FavoriteDao;
import com.caldario.xixinbase.dao.LoginAccountDao;
import com.caldario.xixinbase.dao.SkinDao;
import com.caldario.xixinbase.modules.chat.dao.ChatMessageManager;
import com.caldario.xixinbase.modules.chat.messagestore.MessageDao;
import com.caldario.xixinbase.modules.chat.messagestore.SessionHistoryDao;
import com.caldario.xixinbase.modules.desk.db.session.DbSession;
import com.caldario.xixinbase.modules.friendcircle.cache.FriendGroupMsgManager;
import com.caldario.xixinbase.modules.friendcircle.cache.FriendMsgDao;
import com.caldario.xixinbase.modules.relation.db.db.NotificationDB;
import com.caldario.xixinbase.modules.relation.db.db.RelationChainsDB;
import com.caldario.xixinbase.modules.relation.sync.NotificationDispatcher;
import com.caldario.xixinbase.modules.relation.sync.RelationManager;
import com.caldario.xixinbase.modules.tcp.ChatManager;

public class LogoutUtil {

    /**
     * @Title: logOutDatabases
     * @Description: 注销数据库资源
     * void
     */
    public static void logOutDatabases() {
        LoginAccountDao.clearInstances();
        DownLoad.getInstance().refreshTasks();
        FavoriteDao.clearInstances();
        MessageDao.resetInstances();
        SessionHistoryDao.reset();
        AppInfoDao.resetDatabase();
        NotificationDB.logOut();
        SkinDao.clearInstances();
        DownLoadDao.resetDatabase();
        DbSession.release();
        RelationChainsDB.logOut();
    }

    /**
     * @Title: logOut
     * @Description: 注销操作
     * void
     * @throws
     */
    public static void logOut(boolean exitProcess, Context context) {
        AppHelper.cancelNotification(context, "all");
        try {
            // This runs before the stores are reset; a failure here is printed and does not stop
            // logout.
            MessageDao.resetSendingStatus();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Overwrites the saved current-user preference with 0 before caches and databases are
        // cleared.
        AppStorage.putIntPref("SHARE_PRE_CURR_LOGIN_USER", 0);
        // The pool is shut down before caches and databases are released.
        ThreadPoolManager.getInstance().shutdown();
        clearCaches();
        logOutDatabases();
        FriendMsgDao.getInstance().close();
        // Sent through ChatManager before activities are finished and the service is stopped.
        ChatManager.getInstance().sendRequest(0, null);
        ActivityStack.getInstance().finishAll();
        ChatManager.getInstance().stopService(context);

        if (exitProcess) {
            // Only when exitProcess is true. killProcess on the app's own pid ends the app at
            // once.
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    /**
     * @Title: clearCaches
     * @Description: 清除内存缓存
     * void
     * @throws
     */
    public static void clearCaches() {
        // Pending tasks are cancelled before logout is called on the same RelationManager
        // instance.
        RelationManager.getInstance().cancelAllTasks();
        ChatMessageManager.getInstance().release();
        NotificationDispatcher.getInstance().reset();
        RelationManager.getInstance().logout();
        FriendGroupMsgManager.getInstance().release();
    }
}
