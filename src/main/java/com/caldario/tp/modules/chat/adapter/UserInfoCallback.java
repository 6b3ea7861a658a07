/*
 * One callback is created per user id. The adapter's requestedUserIds collection is shared with
 * other code, so the removal happens under its lock.
 */
package com.caldario.tp.modules.chat.adapter;

import com.caldario.xixinbase.bean.BaseUserInfo;
import com.caldario.xixinbase.b.ResultCallback;

/**
 * Shows a fetched user profile, then clears the pending-request mark for this user id.
 */
class UserInfoCallback extends ResultCallback {

    final MessageListAdapter chatPanel;

    final int userId;

    UserInfoCallback(final MessageListAdapter chatPanelAdapter, final int userId) {
        super();
        chatPanel = chatPanelAdapter;
        this.userId = userId;
    }

    @Override
    public void onSuccess(final Object object) {
        chatPanel.showUserProfile((BaseUserInfo) object);
        synchronized (chatPanel.requestedUserIds) {
            // Boxing the id makes remove match the element rather than treat it as an index, which
            // matters if the collection is a List.
            chatPanel.requestedUserIds.remove(new Integer(userId));
        }
    }
}
