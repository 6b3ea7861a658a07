package com.caldario.tp.modules.chat.adapter;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.listener.BaseInfo;
import com.caldario.xixinbase.modules.chat.bean.SessionHistory;
import com.caldario.xixinbase.modules.chat.dao.SessionHelper;

/**
 * Name lookup for a session that shows only its user id.
 */
class UserNameCallback extends ResultCallback {
    final SessionHistoryAdapter adapter;
    final SessionHistory session;

    UserNameCallback(SessionHistoryAdapter adapter, SessionHistory session) {
        this.adapter = adapter;
        this.session = session;
    }

    @Override
    public void onSuccess(Object result) {
        BaseInfo info = (BaseInfo) result;
        // An empty or missing name leaves the session unchanged and unsaved.
        if (info != null && info.getBaseName() != null && !info.getBaseName().equals("")) {
            this.session.setUserName(info.getBaseName());
            this.session.setAvatar(info.getBaseAvatar());
            this.adapter.notifyDataSetChanged();
            SessionHelper.updateSessionAsync(this.session);
        }
    }

    @Override
    public void onResult(Object result) {
        // Marks the user as looked up whatever the outcome, so binds do not fetch again.
        this.session.setIsOnlne(1);
        this.adapter.pendingUserIds.add(this.session.getUserId());
    }
}
