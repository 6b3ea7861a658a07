/*
 * Result callback of a group rename request. Success updates the stored session info, posts a
 * system message containing the quoted new name, shows a toast and puts the new name on screen.
 * Failure shows the returned text or a default toast. Both paths hide the title progress bar.
 */
package com.caldario.tp.modules.chat.ui;

import com.caldario.tp.hd.R;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.chat.dao.ChatMessageManager;
import com.caldario.xixinbase.modules.chat.dao.SessionHelper;
import com.caldario.xixinbase.modules.relation.bean.GroupInfo;
import com.caldario.xixinbase.util.AppHelper;

class RenameGroupCallback extends ResultCallback {
    final ChatDetailFragment fragment;
    final long groupId;
    final String newName;

    RenameGroupCallback(ChatDetailFragment chatDetailFragment, String newName, long groupId) {
        this.fragment = chatDetailFragment;
        this.newName = newName;
        this.groupId = groupId;
    }

    public void onSuccess(Object object) {
        AppHelper.hideKeyboard(this.fragment.getActivity());
        if (this.fragment.session != null) {
            // The session info is updated with two empty strings, and this step is skipped when
            // the fragment has no session.
            SessionHelper.updateSessionInfo(this.fragment.session.get_id(), "", "");
        }
        String changeGroupName = "你修改讨论组名称为 " + '\"' + this.newName + '\"';
        // The system message targets a GroupInfo that carries only the group id and qun type 2.
        GroupInfo info = new GroupInfo();
        info.setGroupId(this.groupId);
        info.setQunType(2);
        ChatMessageManager.getInstance().notifySystemMessage(info, changeGroupName);
        this.fragment.showToast(R.string.update_successfully);
        this.fragment.discussionName.setText(this.newName);
        this.fragment.hideTitleProgressBar();
    }

    public void onFailure(int errno, Object strMsg) {
        if (strMsg != null) {
            this.fragment.showToast(strMsg.toString());
        } else {
            this.fragment.showToast(R.string.update_failure);
        }
        this.fragment.hideTitleProgressBar();
    }
}
