/*
 * Listener that forwards each new friend-circle message count to the UI thread as a
 * FriendGroupCountTask.
 */
package com.caldario.tp.ui;

import com.caldario.xixinbase.modules.friendcircle.bean.FriendGroupMsg;
import com.caldario.xixinbase.modules.friendcircle.cache.OnFriendMsgPositionListener;

    class FriendGroupMsgListener implements OnFriendMsgPositionListener {

        final MainActivity activity;

        FriendGroupMsgListener(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onFriendMsgPositionAction(int count, FriendGroupMsg msg) {
            // The count is posted only while a tab other than the friend-circle tab is current;
            // with no current tab nothing is posted.
            if (activity.currentTab != null && !activity.currentTab.equals(activity.friendCircleTab)) {
                activity.runOnUiThread(new FriendGroupCountTask(this, count));
            }
        }
    }
