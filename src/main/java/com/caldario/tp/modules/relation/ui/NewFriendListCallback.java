/*
 * Receives a fetched notification list for NewFriendFragment. It stores and shows a non-empty
 * list, and shows a del_fail toast on error.
 */
package com.caldario.tp.modules.relation.ui;

import com.caldario.tp.hd.R;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.bean.Notification;
import com.caldario.xixinbase.modules.relation.sync.NotificationDispatcher;

import java.util.List;

class NewFriendListCallback extends ResultCallback {

    final NewFriendFragment fragment;

    NewFriendListCallback(NewFriendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object result) {
        List<Notification> list = (List<Notification>) result;
        // A non-empty list is saved with type 7 and then shown. A null or empty list only refreshes
        // the list.
        if (null != list && list.size() > 0) {
            NotificationDispatcher.getInstance().saveBatch(list, 7);
            fragment.showNotifications(list);
        } else {
            fragment.refreshList();
        }
    }

    /**
     * An error only shows the toast. The progress bar and the list are left as they are.
     */
    @Override
    public void onError(int errCode) {
        fragment.showSuccessToast(R.string.del_fail);
    }

}
