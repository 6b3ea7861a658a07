package com.caldario.tp.modules.relation.ui;

import com.caldario.tp.hd.R;
import com.caldario.tp.ui.BaseStartDiscussionGroupFragment;
import com.caldario.xixinbase.bean.BaseUserInfo;
import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.modules.relation.bean.GroupInfo;

/**
 * Each selection callback from the base class is forwarded to the matching open method. The string
 * resource passed along is the title for the next screen.
 */
public class StartDiscussionGroupFragment extends BaseStartDiscussionGroupFragment {

    @Override
    public void onGroupSelected(GroupInfo data, int mJumpFlg) {
        openNewChatForGroup(R.string.chat, data, mJumpFlg);
    }

    @Override
    public void onDiscussionResult(int nodeId, long pid, boolean resultFlg, int jumpType) {
        openStartDiscussionGroupWithId(R.string.discussion_group, nodeId, pid, resultFlg, jumpType);
    }

    @Override
    public void onGroupAction(long pid, int id, int jumpType) {
        openStartDiscussionToClassWithId(R.string.discussion_group, pid, id, jumpType);
    }

    @Override
    public void onUserSelected(UserInfo data, int mJumpFlg) {
        // The selected user is passed on in its BaseUserInfo form.
        openNewChatForUser(R.string.relation, (BaseUserInfo) data, mJumpFlg);
    }
}
