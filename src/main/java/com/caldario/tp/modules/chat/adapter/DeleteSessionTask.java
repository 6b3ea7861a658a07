package com.caldario.tp.modules.chat.adapter;

import com.caldario.xixinbase.modules.chat.bean.SessionHistory;
import com.caldario.xixinbase.modules.chat.dao.SessionHelper;
import com.caldario.xixinbase.modules.chat.messagestore.MessageDao;
import com.caldario.xixinbase.modules.chat.messagestore.SessionHistoryDao;

/**
 * Deletes a session's stored data off the click path, then refreshes the UI.
 */
class DeleteSessionTask implements Runnable {
    final SessionHistoryAdapter adapter;
    final SessionHistory session;

    DeleteSessionTask(SessionHistoryAdapter adapter, SessionHistory session) {
        this.adapter = adapter;
        this.session = session;
    }

    @Override
    public void run() {
        SessionHistoryDao.markDeleted(this.session.get_id());
        if (this.session.getSessionType() == 16) {
            // Session type 16 also refreshes subscriptions.
            SessionHelper.refreshSubscription();
        }

        MessageDao.deleteBySession(this.session.get_id());
        // fillData touches views, so the refresh is posted to the UI thread.
        this.adapter.fragment.getActivity().runOnUiThread(new RefreshUiTask(this));
    }
}
