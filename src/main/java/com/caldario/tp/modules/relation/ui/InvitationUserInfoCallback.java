/*
 * Callback for the invited user's info: it always hides the title progress bar first, then shows
 * the invite confirmation dialog for a non-null user, and on failure shows a fixed failure toast.
 */
package com.caldario.tp.modules.relation.ui;

import com.caldario.tp.hd.R;
import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.b.ResultCallback;

class InvitationUserInfoCallback extends ResultCallback {
    final InvitationSubmitListener submitListener;

    InvitationUserInfoCallback(final InvitationSubmitListener listener) {
        submitListener = listener;
    }

    @Override
    public void onSuccess(final Object obj) {
        submitListener.invitationFragment.hideTitleProgressBar();
        UserInfo info = (UserInfo) obj;
        // A successful but null result ends silently, with no dialog or message.
        if (info != null) {
            submitListener.invitationFragment.showInviteSuccessDialog(info);
        }
    }

    @Override
    public void onFailure(final int code, final Object obj) {
        submitListener.invitationFragment.hideTitleProgressBar();
        submitListener.invitationFragment.showToast(R.string.get_user_info_failed);
    }
}
