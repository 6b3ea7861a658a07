/*
 * Submit handler for inviting a user by numeric id: it validates the input, refuses the logged-in
 * user's own id, then shows the progress bar and fetches that user's info, handing the reply to
 * InvitationUserInfoCallback.
 */
package com.caldario.tp.modules.relation.ui;

import android.view.View;

import com.caldario.libs.utils.AppStorage;
import com.caldario.libs.utils.Logger;
import com.caldario.tp.hd.R;
import com.caldario.xixinbase.listener.SafeClickListener;
import com.caldario.xixinbase.b.LoginManager;

class InvitationSubmitListener extends SafeClickListener {
    final InvitationFragment invitationFragment;

    InvitationSubmitListener(final InvitationFragment fragment) {
        super();
        invitationFragment = fragment;
    }

    @Override
    public void avertRepeatOnClick(final View view) {
            // Null, blank or whitespace-only input is rejected before parsing.
            if (invitationFragment.inviteIdInput.getText() == null || "".equals(invitationFragment.inviteIdInput.getText().toString().trim())) {
                invitationFragment.showToast(R.string.invitation_input_error);
            } else {
                try {
                    // The parsed id is stored on the fragment before the self check, so a later
                    // confirm reads it from there; non-numeric or out-of-int-range text shows the
                    // same input error.
                    invitationFragment.inviteUserId = Integer.parseInt(invitationFragment.inviteIdInput.getText().toString().trim());
                } catch (NumberFormatException e) {
                    Logger.log("dev", "InvitationActivity NumberFormatException");
                    invitationFragment.showToast(R.string.invitation_input_error);
                    return;
                }
                // With no stored login id the default 0 is used, so an entered 0 is treated as the
                // user's own id.
                int loginUserId = AppStorage.getIntPref("SHARE_PRE_CURR_LOGIN_USER", 0);
                if (invitationFragment.inviteUserId == loginUserId) {
                    invitationFragment.showToast(R.string.invate_error_self);
                    return;
                } else {
                    invitationFragment.showTitleProgressBar();
                    LoginManager.getInstance().fetchUserInfo(invitationFragment.inviteUserId, new InvitationUserInfoCallback(this));
                }

            }
    }
}
