/*
 * Handles taps on spans inside a row's text. A user name opens that user's profile. A message
 * action either shows the item menu or opens the comment reply screen. The position given at
 * construction indexes adapter.messages to find the feed message that a reply belongs to.
 */
package com.caldario.tp.modules.find.adapter;

import com.caldario.tp.modules.find.util.FindJumpManager;
import com.caldario.xixinbase.bean.BaseUserInfo;
import com.caldario.xixinbase.modules.friendcircle.bean.FriendGroupMsg;
import com.caldario.xixinbase.modules.friendcircle.widget.SpanEventCallBack;

/**
 * 列表中Item的事件响应
 *
 */
class ItemActionListener implements SpanEventCallBack {

    final FriendCircleAdapter adapter;

    private int position;

    public ItemActionListener(FriendCircleAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * Leaves position at 0, so a reply from this listener looks up the first message in the list.
     */
    public ItemActionListener(FriendCircleAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onUserClick(BaseUserInfo baseUserInfo, long userId) {
        adapter.openProfile(baseUserInfo, userId);
    }

    @Override
    public void onMsgAction(FriendGroupMsg msg, String feedId, int type) {
        if (msg == null) {
            return;
        }
        switch (type) {
            case 1:
                // Without an explicit feed id, the message's parent id is used.
                if (feedId == null) {
                    feedId = msg.getParentID();
                }
                // The current user's own message, or one with no feed id at all, gets the menu
                // instead of a reply screen.
                if (msg.getUserID() == adapter.currentUser.getUserId() || feedId == null) {
                    adapter.showItemMenu(msg);
                } else {
                    FriendGroupMsg feedMsg = adapter.messages.get(position);
                    if (feedMsg != null) {
                        FindJumpManager.jumpToCommentReply(
                                adapter.activity,
                                adapter.activity.getDisplayName(msg.getUserID()),
                                feedMsg, msg.getMessageID(), msg.getUserID(), true);
                    }
                }
                break;
            case 2:
                adapter.showItemMenu(msg);
                break;
            default:
                break;
        }
    }
}
