/*
 * Reacts to taps on member grid items according to the adapter mode. In NORMAL mode a type 1 item
 * opens that user's detail, a type 2 item gathers the current members and opens the
 * discussion-group picker, and a type 3 item switches the adapter into DELETE mode. In DELETE mode
 * a type 1 item other than the current user is removed, and any other item returns the adapter to
 * NORMAL.
 */
package com.caldario.tp.modules.chat.ui;

import com.caldario.tp.hd.R;
import com.caldario.tp.modules.chat.adapter.ChatItemMode;
import com.caldario.tp.modules.chat.adapter.ChatOperationListener;
import com.caldario.tp.modules.chat.bean.ChatInfoObjBean;
import com.caldario.tp.ui.BaseStartDiscussionGroupFragment;
import com.caldario.xixinbase.bean.UserInfo;

import java.util.ArrayList;

class ChatInfoActionListener implements ChatOperationListener {
    final ChatDetailFragment fragment;

    ChatInfoActionListener(ChatDetailFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onItemAction(ChatInfoObjBean chatInfo, ChatItemMode modeBean) {
        // Stays -1 unless the session type is 2, and this value picks the last argument to
        // openStartDiscussionGroupWithExisting: 1 for -1, 2 otherwise.
        long sessionId = -1;
        if (chatInfo == null) {
            return;
        }
        int type = chatInfo.getType();
        if (modeBean == ChatItemMode.NORMAL) {// 正常模式
            if (type == 1) {
                fragment.openDetailInfoForUser(R.string.chat_info, chatInfo.getUserId(),
                        true);
            } else if (type == 2) {
                // 添加群成员
                ArrayList<UserInfo> members = new ArrayList<UserInfo>();
                for (ChatInfoObjBean o : fragment.members) {
                    // Entries whose user id is 0 are left out of the list handed to the picker.
                    if (o.getUserId() != 0) {
                        members.add(fragment.toUserInfo(o));
                    }
                }
                if (fragment.session.getSessionType() == 2) {
                    sessionId = fragment.session.getUserId();
                }
                BaseStartDiscussionGroupFragment.clearSelection();
                if (sessionId == -1) {
                    fragment.openStartDiscussionGroupWithExisting(
                            R.string.go_back, members, 1, sessionId,
                            1);
                } else {
                    fragment.openStartDiscussionGroupWithExisting(
                            R.string.go_back, members, 1, sessionId,
                            2);
                }
            } else if (type == 3) {
                // 删除群成员
                fragment.adapter.setMode(ChatItemMode.DELETE);
            }
        } else if (modeBean == ChatItemMode.DELETE) {
            if (type == 1) {
                // The current user's own entry is never removed from here; tapping it in DELETE
                // mode does nothing.
                if (chatInfo.getUserId() != fragment
                        .getUserInfo().getUserId()) {
                    fragment.removeMember(chatInfo);
                    fragment.adapter.notifyDataSetChanged();
                }
            } else {
                fragment.adapter.setMode(ChatItemMode.NORMAL);
            }
        }

    }

}
