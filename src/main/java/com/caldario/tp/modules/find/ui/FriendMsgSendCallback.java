package com.caldario.tp.modules.find.ui;

import com.caldario.libs.utils.Logger;
import com.caldario.tp.hd.R;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.friendcircle.bean.FriendGroupMsg;

/**
 * Updates one friend circle message after a send ends. showToast picks, on failure, between an
 * error toast and a list refresh.
 */
class FriendMsgSendCallback extends ResultCallback
{
    private boolean showToast;
    private FriendGroupMsg msg;
    final FindActivity activity;

    public FriendMsgSendCallback(FindActivity activity, FriendGroupMsg msg, boolean showToast)
    {
        this.activity = activity;
        this.msg = msg;
        this.showToast = showToast;
    }

    @Override
    public void onFailure(int errorCode, Object data)
    {
        super.onFailure(errorCode, data);
        Logger.log("TPBaseActivity", "朋友圈发送失败");
        // The state is set before any UI call, so the list redrawn by refreshAdapter shows the new
        // value.
        msg.setSendState(2);
        if (showToast)
            activity.showToastError(R.string.share_fc_fail);
        else if (activity.friendCircleFragment != null)
            activity.friendCircleFragment.refreshAdapter();
    }

    @Override
    public void onSuccess(Object data)
    {
        super.onSuccess(data);
        Logger.log("TPBaseActivity", "朋友圈发送成功");
        msg.setSendSeq(0);
        // Without the fragment, success only changes the message.
        if (activity.friendCircleFragment == null)
            return;
        activity.friendCircleFragment.refreshAdapter();
    }
}
