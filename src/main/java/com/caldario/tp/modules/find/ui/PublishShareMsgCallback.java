/*
 * Completes a publish request. On success it hides the progress bar and finishes the activity. For
 * publish types 100 and 88 it also notifies the friend-circle listeners, and then it shows a
 * success toast.
 */
package com.caldario.tp.modules.find.ui;

import com.caldario.tp.hd.R;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.friendcircle.bean.FriendGroupMsg;
import com.caldario.xixinbase.modules.friendcircle.cache.FriendGroupMsgManager;

class PublishShareMsgCallback extends ResultCallback {
    final PublishActivity activity;
    /**
     * Message handed to the listeners; it stays null when the one-argument constructor is used.
     */
    private FriendGroupMsg shareMsg;

    public PublishShareMsgCallback(PublishActivity activity) {
        this.activity = activity;
    }

    public PublishShareMsgCallback(PublishActivity activity,
            FriendGroupMsg shareMsg) {
        this.activity = activity;
        this.shareMsg = shareMsg;
    }

    @Override
    public void onFailure(int actionId, Object result) {
        super.onFailure(actionId, result);
        activity.showRequestError(result);
    }

    @Override
    public void onSuccess(Object result) {
        super.onSuccess(result);
        activity.hideProgressBar();
        activity.finish();
        // 如果成功发表了新说说，通知更新圈圈首页数据
        if (activity.publishType == 100
                || (activity.publishType == 88 && shareMsg != null)) {
            // Action 1 is the new-message action, which FindFriendGroupListener passes on to the
            // friend circle fragment.
            FriendGroupMsgManager.getInstance().notifyMsgListeners(
                    shareMsg,
                    1);
        }
        activity.showToastAlert(R.string.toast_share_success);
    }
}
