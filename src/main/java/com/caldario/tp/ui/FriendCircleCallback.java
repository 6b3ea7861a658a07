/*
 * Result callback that, after a friend-circle fetch succeeds, decides whether the find tab shows
 * or hides its friend-circle tip.
 */
package com.caldario.tp.ui;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.friendcircle.cache.FriendGroupMsgManager;

    class FriendCircleCallback extends ResultCallback {

        final MainActivity activity;

        FriendCircleCallback(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(Object result) {
            // Both long values are narrowed to int before they are compared.
            int time = (int) FriendGroupMsgManager.getInstance()
                    .getLastSyncTime();
            int pendingCount = (int) FriendGroupMsgManager.getInstance()
                    .getPendingCount();
            int userId = activity.getUserInfo().getUserId();
            // Nothing changes when either value equals the user's id; otherwise the tip hides only
            // when both are zero or below, e.g. time 0 and pendingCount 3 shows it.
            if (time != userId
                    && (pendingCount != userId)) {
                if (time <= 0 && pendingCount <= 0) {
                    activity.hideFindTabTip();
                } else {
                    activity.showFriendCircleTip();
                }
            }
        }
    }
