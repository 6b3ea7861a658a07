/*
 * Finishes a class dissolve request. On success it drops the class's chat session, confirms with a
 * toast, hides the chat button and leaves the page. On failure it shows an error. The title
 * progress bar is hidden first either way.
 */
package com.caldario.tp.modules.relation.ui;

import android.view.View;

import com.caldario.tp.hd.R;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.chat.bean.SessionHistory;
import com.caldario.xixinbase.modules.chat.dao.SessionHelper;

class DissolveClassCallback extends ResultCallback {
    final MoreDetailClassFragment fragment;

    DissolveClassCallback(MoreDetailClassFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object object) {
        this.fragment.hideTitleProgressBar();
        // Deletes the chat session for this group, with the session type derived from group type
        // 4.
        SessionHelper.deleteSessionAsync(this.fragment.groupInfo.getGroupId().longValue(), SessionHistory.getSessionTypeByGroupType(4),
                null);
        this.fragment.showSuccessToast(R.string.dismiss_class_success);
        this.fragment.chatButton.setVisibility(View.GONE);
        // getFragmentManager returns null once the fragment is detached, and in that case the page
        // is not popped.
        if (this.fragment.getFragmentManager() != null) {
            this.fragment.getFragmentManager().popBackStackImmediate();
        }
    }

    @Override
    public void onFailure(int errorType, Object object) {
        this.fragment.hideTitleProgressBar();
        // The failure toast uses the group dismiss failure text.
        this.fragment.showErrorToast(R.string.dismiss_group_fail);
    }
}
