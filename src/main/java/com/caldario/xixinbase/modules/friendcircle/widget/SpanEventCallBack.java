/*
 * Receives SpanTextView events: user-name taps, and message-block actions that carry the message
 * and its copy text.
 */
package com.caldario.xixinbase.modules.friendcircle.widget;

import com.caldario.xixinbase.bean.BaseUserInfo;
import com.caldario.xixinbase.modules.friendcircle.bean.FriendGroupMsg;

public interface SpanEventCallBack {

    /**
     * SpanTextView passes the value it received as groupId into this userId parameter.
     */
    public void onUserClick(BaseUserInfo user, long userId);

    /**
     * 消息块动作
     * @param msg
     * @param copyStr
     * @param action 1-点击，2-长按
     */
    public void onMsgAction(FriendGroupMsg msg, String copyStr, int action);
}
