/*
 * Long-press timer for message spans. SpanTextView posts it on a down over a message span and
 * removes it on a move beyond slop, an up or a cancel.
 */
package com.caldario.xixinbase.modules.friendcircle.widget;

import com.caldario.xixinbase.modules.friendcircle.bean.FriendGroupMsg;

// 长按runnable
class SpanPressRunnable implements Runnable {
    final SpanTextView owner;
    private FriendGroupMsg msg;
    private String text;
    
    public SpanPressRunnable(SpanTextView spanTextView) {
        owner=spanTextView;
    }
    
    public void set(FriendGroupMsg msg, String text) {
        this.msg = msg;
        this.text = text;
    }
    
    public void clear() {
        this.msg = null;
        this.text = null;
    }

    @Override
    public void run() {
        owner.notifyMsgLongClick(msg, text);
        // Once this flag is set, onMessageClick stops reporting a tap for the rest of the gesture.
        owner.pressTimedOut = true;
    }
}
