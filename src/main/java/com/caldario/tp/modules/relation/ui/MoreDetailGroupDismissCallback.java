/*
 * Handles the result of dismissing a group, reaching the group detail fragment through the stored
 * confirm listener. Success hides the progress bar, deletes the group's local chat session
 * asynchronously, shows a success toast and leaves the page. Failure hides the progress bar and
 * shows an error toast.
 */
package com.caldario.tp.modules.relation.ui;

import com.caldario.tp.hd.R;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.chat.bean.SessionHistory;
import com.caldario.xixinbase.modules.chat.dao.SessionHelper;

class MoreDetailGroupDismissCallback extends ResultCallback {
    final DismissGroupConfirmListener listener;

    MoreDetailGroupDismissCallback(DismissGroupConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object object) {
        this.listener.fragment.hideTitleProgressBar();
        // The session is found by the group id and the session type that SessionHistory maps from
        // group type 1.
        SessionHelper.deleteSessionAsync(this.listener.fragment.groupInfo.getGroupId().longValue(),
                SessionHistory.getSessionTypeByGroupType(1), null);
        this.listener.fragment.showSuccessToast(R.string.dismiss_group_success);
        // The page is popped only while the fragment is still attached.
        if (this.listener.fragment.getFragmentManager() != null) {
            this.listener.fragment.getFragmentManager().popBackStackImmediate();
        }
    }

    @Override
    public void onFailure(int errorType, Object object) {
        // Failure keeps the page and the local session as they were; it only clears the progress
        // bar and reports the error.
        this.listener.fragment.hideTitleProgressBar();
        this.listener.fragment.showErrorToast(R.string.dismiss_group_fail);
    }
}
