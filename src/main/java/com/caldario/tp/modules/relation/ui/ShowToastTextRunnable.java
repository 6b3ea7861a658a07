/*
 * Does the same as the resource-id variant, but with a ready string: it hides the title progress
 * bar, sets needRefresh and shows the text in a short custom toast.
 */
package com.caldario.tp.modules.relation.ui;

import android.widget.Toast;

import com.caldario.libs.widget.CustomToast;

class ShowToastTextRunnable implements Runnable {

    final NewFriendFragment fragment;
    final String message;

    ShowToastTextRunnable(NewFriendFragment fragment, String message) {
        this.fragment = fragment;
        this.message = message;
    }

    @Override
    public void run() {
        fragment.hideTitleProgressBar();
        fragment.needRefresh = true;
        CustomToast.makeText(fragment.getActivity(), message, Toast.LENGTH_SHORT, true).show();
    }

}
