/*
 * Hides NewFriendFragment's title progress bar, sets needRefresh and shows a short custom toast
 * from a string resource id.
 */
package com.caldario.tp.modules.relation.ui;

import android.widget.Toast;

import com.caldario.libs.widget.CustomToast;

class ShowToastResIdRunnable implements Runnable {

    final NewFriendFragment fragment;
    final int messageResId;

    ShowToastResIdRunnable(NewFriendFragment fragment, int messageResId) {
        this.fragment = fragment;
        this.messageResId = messageResId;
    }

    @Override
    public void run() {
        fragment.hideTitleProgressBar();
        fragment.needRefresh = true;
        CustomToast.makeText(fragment.getActivity(), messageResId, Toast.LENGTH_SHORT, true)
                .show();
    }

}
