package com.caldario.tp.modules.chat.adapter;

import com.caldario.tp.hd.R;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.chat.bean.SessionHistory;
import com.caldario.xixinbase.modules.chat.dao.SessionHelper;

/**
 * Follows the server step of deleteSession and undoes the optimistic removal if it fails.
 */
class DeleteSessionCallback extends ResultCallback {
    final SessionHistoryAdapter adapter;
    final SessionHistory session;

    DeleteSessionCallback(SessionHistoryAdapter adapter, SessionHistory session) {
        this.adapter = adapter;
        this.session = session;
    }

    @Override
    public void onStart() {
        SessionHelper.refreshSubscription();
    }

    @Override
    public void onFailure(int errorCode, Object error) {
        // Put the removed session back since the server call failed
        this.adapter.sessions.add(this.session);
        this.adapter.notifyDataSetChanged();
        String message = error.toString();
        // An empty error text is replaced by the timeout message.
        if (message.isEmpty()) {
            message = this.adapter.fragment.getString(R.string.login_error_time_out);
        }

        this.adapter.fragment.showToast(message);
    }
}
