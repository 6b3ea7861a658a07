/*
 * Confirm handler that asks RelationManager to add a user to the class, passing the class, chosen
 * role, invited user id and invite id from InvitationFragment, and hands itself to
 * InvitationJoinCallback so the reply can reach the fragment and the stored user info.
 */
package com.caldario.tp.modules.relation.ui;

import android.content.DialogInterface;

import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.modules.relation.sync.RelationManager;

class InvitationConfirmListener implements DialogInterface.OnClickListener {
    final InvitationFragment invitationFragment;
    /**
     * userInfo is read by InvitationJoinCallback for the user name in the system message.
     */
    final UserInfo userInfo;

    InvitationConfirmListener(final InvitationFragment fragment, final UserInfo info) {
        invitationFragment = fragment;
        userInfo = info;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // Reads classId, selectedRole, inviteUserId and inviteId at click time, not when the
        // dialog was built.
        RelationManager.getInstance().joinClass(invitationFragment.classId,
                                                invitationFragment.selectedRole,
                                                invitationFragment.inviteUserId,
                                                invitationFragment.inviteId,
                                                new InvitationJoinCallback(this));
    }
}
