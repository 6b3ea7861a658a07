/*
 * Receives a ShuoShuo post result. When the post is newer than the stored class-circle time and
 * comes from another user, it updates manager.pendingCount and passes the post to the manager's
 * callbacks. Failures are only forwarded to the base class.
 */
package com.caldario.xixinbase.modules.friendcircle.cache;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.friendcircle.before.bean.ShuoShuo;
import com.caldario.xixinbase.ui.BaseActivityGroup;

class ShuoShuoCallback extends ResultCallback {

    private final BaseActivityGroup activity;

    final FriendGroupMsgManager manager;

    ShuoShuoCallback(FriendGroupMsgManager manager, BaseActivityGroup activity) {
        super();
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void onFailure(int errorCode, Object data) {
        super.onFailure(errorCode, data);
    }

    @Override
    public void onSuccess(Object result) {
        // A null result, or a result of any other type, is ignored without any notice.
        if (result != null && result != null && (result instanceof ShuoShuo)) {
            ShuoShuo shuoshuo = (ShuoShuo) result;
            int uid = shuoshuo.getUid();
            // Acts only on a nonzero uid, a createDate newer than manager.classCircleTime, and a post
            // not made by the signed-in user.
            if (uid != 0 && manager.classCircleTime < shuoshuo.getCreateDate() && uid != activity.getUserInfo().getUserId()) {
                manager.pendingCount = shuoshuo.getUid();
                manager.notifyCallbacks(result);
            }
        }
    }
}
