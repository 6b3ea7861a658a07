/*
 * Applies one updated friend-circle message to the FindActivity screens that are showing, reaching
 * the activity through the host listener. The main friend circle fragment gets refreshMsg whenever
 * it exists. After that, the visible fragment tags decide what else changes: the home circle tip,
 * the detail screen or the new-message list. As a Runnable, it runs on whichever thread the caller
 * posts it to.
 */
package com.caldario.tp.modules.find.ui;

import com.caldario.xixinbase.modules.friendcircle.bean.FriendGroupMsg;

class FriendCircleActionRunnable implements Runnable {
    final FindActivityMsgListener host;
    final FriendGroupMsg msg;
    /**
     * Count shown by showNewMsgTip, together with the message author's user id.
     */
    final int newMsgCount;

    FriendCircleActionRunnable(FindActivityMsgListener host,
            FriendGroupMsg msg, int newMsgCount) {
        this.host = host;
        this.msg = msg;
        this.newMsgCount = newMsgCount;
    }

    @Override
    public void run() {
        if (host.activity.friendCircleFragment != null) {
            host.activity.friendCircleFragment.refreshMsg(msg);
        }
        // When neither new-message screen is visible, the visible list or detail is refreshed, and
        // the home circle shows the tip for newMsgCount. Otherwise only the new-message list is
        // updated.
        if (!host.activity.isFragmentVisible("fcNewMsg")
                && !host.activity.isFragmentVisible("fcNewMsgPersonHome")) {
            // The list tip takes priority; the detail fragments are refreshed only when the friend
            // circle list is not the visible tag.
            if (host.activity.isFragmentVisible("friendCircle")
                    && host.activity.friendCircleFragment != null) {
                host.activity.friendCircleFragment
                        .showNewMsgTip(newMsgCount, msg.getUserID());
            } else if (host.activity.friendCircleInfoFragment != null
                    && (host.activity.isFragmentVisible("friendCircleInfo")
                            || host.activity.isFragmentVisible("friendCircleNewMsgInfo"))) {
                host.activity.friendCircleInfoFragment.refreshMsg(msg);

                // Only the new-message detail also updates newMsgFragment, so that list stays in
                // step with the detail being viewed.
                if (host.activity.isFragmentVisible("friendCircleNewMsgInfo")
                        && host.activity.newMsgFragment != null) {
                    host.activity.newMsgFragment.updateMsg(msg);
                }
            }
            // 刷新首页圈圈
            host.activity.getMainActivity().refreshFindTabTip();
        } else if (host.activity.newMsgFragment != null) {
            host.activity.newMsgFragment.updateMsg(msg);
        }
    }
}
