/*
 * Forwards friend-circle message events to FindActivity's friend circle fragment. Only action 1
 * (new message) is handled.
 */
package com.caldario.tp.modules.find.ui;

import com.caldario.xixinbase.modules.friendcircle.bean.FriendGroupMsg;
import com.caldario.xixinbase.modules.friendcircle.cache.OnFriendMsgListener;

class FindFriendGroupListener implements OnFriendMsgListener {
    final FindActivity activity;

    FindFriendGroupListener(FindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFriendMsgAction(FriendGroupMsg msg, int action) {
        // 1：新增消息
        if (action == 1) {
            // friendCircleFragment may not exist yet; in that case the message is dropped, not
            // queued.
            if (activity.friendCircleFragment != null) {
                activity.friendCircleFragment.addMsg(msg, false);
            }
        }
    }
}
