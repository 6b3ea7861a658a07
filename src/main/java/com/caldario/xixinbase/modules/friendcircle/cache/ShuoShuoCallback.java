package com.caldario.xixinbase.modules.friendcircle.cache;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.friendcircle.before.bean.ShuoShuo;
import com.caldario.xixinbase.ui.BaseActivityGroup;

/**
 * Handles the result of a ShuoShuo query.
 */
class ShuoShuoCallback extends ResultCallback {

    private final BaseActivityGroup activity;

    final FriendGroupMsgManager manager;

    ShuoShuoCallback(FriendGroupMsgManager manager, BaseActivityGroup baseactivitygroup) {
        super();
        this.manager = manager;
        activity = baseactivitygroup;
    }

    @Override
    public void onFailure(int i, Object obj) {
        super.onFailure(i, obj);
    }

    @Override
    public void onSuccess(Object obj) {
        // Anything that is not a ShuoShuo is ignored.
        if (obj != null && obj != null && (obj instanceof ShuoShuo)) {
            ShuoShuo shuoshuo = (ShuoShuo) obj;
            int i = shuoshuo.getUid();
            // Acts only on a nonzero uid, a createDate newer than manager.lastUserId, and a post
            // not made by the signed-in user.
            if (i != 0 && manager.lastUserId < shuoshuo.getCreateDate() && i != activity.getUserInfo().getUserId()) {
                manager.pendingCount = shuoshuo.getUid();
                manager.notifyCallbacks(obj);
            }
        }
    }
}
