/*
 * Finishes a server user lookup started by UserLookupCallback: shows the returned profile, drops
 * the user id from the owner's pending set and labels the held row with the name plus a suffix.
 */
package com.caldario.tp.modules.chat.adapter;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.bean.UserInfo;

class RemoteUserLookupCallback extends ResultCallback {
    final UserLookupCallback lookup;

    RemoteUserLookupCallback(UserLookupCallback lookup) {
        super();
        this.lookup = lookup;
    }

    @Override
    public void onSuccess(Object result) {
        this.lookup.owner.showUserProfile((UserInfo) result);
        synchronized (this.lookup.owner.requestedUserIds) {
            // Boxing selects remove(Object), so the id is removed by value even if the collection
            // is a List.
            this.lookup.owner.requestedUserIds.remove(new Integer(this.lookup.userId));
        }
        this.lookup.holder.nameRoleText.setText(this.lookup.info.getUserName() + "\t同学");
    }
}
