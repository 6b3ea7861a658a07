package com.caldario.tp.modules.chat.adapter;

import com.caldario.xixinbase.bean.BaseUserInfo;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.chat.bean.PaiYiPaiInfo;
import com.caldario.xixinbase.util.RemoteApi;

/**
 * Resolves the user for one message row and, once found, shows the profile, clears the pending id
 * and labels the row.
 */
class UserLookupCallback extends ResultCallback {
    final MessageListAdapter owner;
    final int userId;
    final ComplexViewHolder holder;
    final PaiYiPaiInfo info;

    UserLookupCallback(MessageListAdapter owner, int userId,
            ComplexViewHolder holder, PaiYiPaiInfo info) {
        super();
        this.owner = owner;
        this.userId = userId;
        this.holder = holder;
        this.info = info;
    }

    @Override
    public void onSuccess(Object result) {
        // A null result means no local record, so the lookup goes to the server and
        // RemoteUserLookupCallback finishes the same steps.
        if (result == null) {
            // not cached locally, ask the server
            RemoteApi.getUserInfoById(this.userId, new RemoteUserLookupCallback(this));
        } else {
            this.owner.showUserProfile((BaseUserInfo) result);
            // The set is locked on its own monitor while the id is removed, marking this lookup as
            // done.
            synchronized (this.owner.requestedUserIds) {
                this.owner.requestedUserIds.remove(new Integer(this.userId));
            }
            this.holder.nameRoleText.setText(this.info.getUserName() + "\t同学");
        }
    }
}
