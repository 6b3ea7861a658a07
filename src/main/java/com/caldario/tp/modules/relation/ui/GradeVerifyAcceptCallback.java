/*
 * Handles the result of accepting a group-join request from a notification. On success it posts a
 * system message naming the accepted user into the group's chat, marks the notification handled
 * and saves it. GradeVerifyAddGroupCallback then reloads the list and shows success. For failure
 * codes 4000 and 4401 to 4403, the notification is still marked handled and saved, and
 * GradeVerifyResultCallback shows the outcome; any other code only shows add_class_fail.
 */
package com.caldario.tp.modules.relation.ui;

import android.annotation.SuppressLint;

import com.caldario.tp.hd.R;
import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.chat.dao.ChatMessageManager;
import com.caldario.xixinbase.modules.relation.bean.GroupInfo;
import com.caldario.xixinbase.modules.relation.bean.MsgDesc;
import com.caldario.xixinbase.modules.relation.bean.Notification;
import com.caldario.xixinbase.modules.relation.sync.NotificationDispatcher;

class GradeVerifyAcceptCallback extends ResultCallback {

    final GradeVerifyFragment fragment;
    final Notification notification;
    final UserInfo userInfo;

    @SuppressLint("ResourceAsColor")
    @Override
    public void onSuccess(Object data) {
        MsgDesc msgDesc = notification.getMsgDesc();
        // Without a MsgDesc no system message is posted, but the notification is still marked
        // handled and saved below.
        if (msgDesc != null) {
            StringBuilder buf = new StringBuilder();
            buf.append("你同意 ");
            buf.append(userInfo.getUserName());
            buf.append(" 加入该群");
            // The GroupInfo is assembled from the MsgDesc qun fields so the system message is
            // addressed to that group's chat.
            GroupInfo gi = new GroupInfo(1L, Long.valueOf(msgDesc.getQunId()),
                    msgDesc.getQunName(), msgDesc.getQunAvatar(),
                    msgDesc.getQunType(), null);
            ChatMessageManager.getInstance()
                    .notifySystemMessage(gi,
                            buf.toString());
        }
        notification.setIsHandeln(1);
        NotificationDispatcher.getInstance()
                .saveWithCallback(notification,
                        new GradeVerifyAddGroupCallback(this));
    }

    @Override
    public void onFailure(int errorCode, Object data) {
        switch (errorCode) {
            case 4000:
            case 4401:
            case 4402:
            case 4403:
                notification.setIsHandeln(1);
                NotificationDispatcher.getInstance()
                        .saveWithCallback(notification,
                                new GradeVerifyResultCallback(this, data, errorCode));
                break;

            default:
                fragment.showMessage(fragment.getString(R.string.add_class_fail));
                break;
        }
    }

    GradeVerifyAcceptCallback(GradeVerifyFragment fragment, Notification notification,
        UserInfo userInfo) {
        this.fragment = fragment;
        this.notification = notification;
        this.userInfo = userInfo;
    }
}
