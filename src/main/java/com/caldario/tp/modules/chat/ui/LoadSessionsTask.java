/*
 * Reads the sessions of type 16 from SessionHistoryDao and posts them to UpdateSessionsRunnable on
 * the UI thread; the result is dropped when the fragment has no activity.
 */
package com.caldario.tp.modules.chat.ui;

import com.caldario.xixinbase.modules.chat.bean.SessionHistory;
import com.caldario.xixinbase.modules.chat.messagestore.SessionHistoryDao;

import java.util.List;

class LoadSessionsTask implements Runnable {
    final SubscribeLaterFragment fragment;

    LoadSessionsTask(SubscribeLaterFragment subscribeLaterFragment) {
        this.fragment = subscribeLaterFragment;
    }

    public void run() {
        List<SessionHistory> sessions = SessionHistoryDao.listSessionsByType(16);
        if (this.fragment.getActivity() != null) {
            this.fragment.getActivity().runOnUiThread(new UpdateSessionsRunnable(this, sessions));
        }
    }
}
