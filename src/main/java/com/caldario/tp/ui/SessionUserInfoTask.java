/*
 * Runnable that looks up a session's user info in the relation database and hands the result to
 * the given callback.
 */
package com.caldario.tp.ui;

import com.caldario.xixinbase.bean.BaseUserInfo;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.chat.bean.SessionHistory;
import com.caldario.xixinbase.modules.relation.db.RelationDB;

    class SessionUserInfoTask implements Runnable {

        final MainActivity activity;
        final SessionHistory history;
        final ResultCallback callback;

        SessionUserInfoTask(MainActivity activity, SessionHistory history, ResultCallback callback) {
            this.activity = activity;
            this.history = history;
            this.callback = callback;
        }

        @Override
        public void run() {
            // The base id is narrowed to int for the query; an id above Integer.MAX_VALUE wraps,
            // e.g. 2147483648 becomes -2147483648.
            BaseUserInfo baseUserInfo = RelationDB.getInstance().queryUserInfoAll(
                    (int) history.getBaseId());
            // onSuccess runs on the thread that runs this task, with whatever the query returned,
            // null included.
            callback.onSuccess(baseUserInfo);
        }
    }
