package com.caldario.tp.modules.relation.ui;

import com.caldario.libs.utils.Logger;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.modules.relation.bean.Notification;
import com.caldario.xixinbase.modules.relation.sync.RelationManager;

class AcceptFriendCallback extends ResultCallback {

    final NewFriendFragment fragment;
    final UserInfo userInfo;
    final Notification notification;

    AcceptFriendCallback(NewFriendFragment fragment, UserInfo userInfo, Notification notification) {
        this.fragment = fragment;
        this.userInfo = userInfo;
        this.notification = notification;
    }

    @Override
    public void onSuccess(Object result) {
        // The result must be an Integer role. Any other type throws ClassCastException here,
        // before the family request is accepted.
        userInfo.setUserRole((Integer) result);
        String msgId = notification.getMsgId();

        Logger.d("getMsgId", "getMsgId:" + msgId);
        // The acceptance's outcome goes to HandleNotificationCallback, which reads this callback's
        // fragment and notification.
        RelationManager.getInstance().acceptFamily(fragment.getActivity(), null, msgId,
                userInfo, new HandleNotificationCallback(this));

    }

}
