/*
 * Handles the reply to a class join request: on success it stamps the returned user with the
 * fragment's selectedRole and announces the new member, posts a system message into the class chat
 * and shows the success toast; on failure it toasts the returned message if there is one.
 */
package com.caldario.tp.modules.relation.ui;

import com.caldario.tp.hd.R;
import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.chat.dao.ChatMessageManager;
import com.caldario.xixinbase.modules.relation.bean.GroupInfo;
import com.caldario.xixinbase.modules.relation.sync.RelationManager;

class InvitationJoinCallback extends ResultCallback {
    final InvitationConfirmListener confirmListener;

    InvitationJoinCallback(final InvitationConfirmListener listener) {
        confirmListener = listener;
    }

    @Override
    public void onSuccess(final Object obj) {
        UserInfo info = (UserInfo) obj;
        if (info != null) {
            info.setUserRole(confirmListener.invitationFragment.selectedRole);
            // The member notice is skipped when the reply carries no user, but the system message
            // and toast still follow.
            RelationManager.getInstance().notifyMemberAdded(4,
                    confirmListener.invitationFragment.classId, info);
        }
        GroupInfo groupInfo = new GroupInfo();
        groupInfo.setClassId(confirmListener.invitationFragment.classId);
        // The GroupInfo is built only to address the system message, carrying the classId and qun
        // type 4.
        groupInfo.setQunType(4);
        String message = "你邀请 " + confirmListener.userInfo.getUserName() + " 加入该班级";
        ChatMessageManager.getInstance().notifySystemMessage(groupInfo, message);

        confirmListener.invitationFragment.showErrorToast(R.string.invate_success);
    }

    @Override
    public void onFailure(final int code, final Object obj) {
        if (obj != null) {
            confirmListener.invitationFragment.showToast(obj.toString());
        }
    }
}
