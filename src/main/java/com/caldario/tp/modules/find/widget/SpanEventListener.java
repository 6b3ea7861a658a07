/*
 * Receives span events from SpanTextView: user name taps, and message events whose type is 1 for a
 * click and 2 for a long press.
 */
package com.caldario.tp.modules.find.widget;

import com.caldario.xixinbase.bean.BaseUserInfo;
import com.caldario.xixinbase.modules.friendcircle.bean.FriendGroupMsg;

public interface SpanEventListener {
    public void onUserClick(BaseUserInfo user, long id);

    public void onMessageEvent(FriendGroupMsg msg, String text, int eventType);
}
