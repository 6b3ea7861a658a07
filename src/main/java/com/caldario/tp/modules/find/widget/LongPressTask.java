/*
 * Holds a message and its text and, when run, hands them to the owning SpanTextView as a long
 * press. set fills them before the task is posted, and clear empties them wherever the pending run
 * is removed.
 */
package com.caldario.tp.modules.find.widget;

import com.caldario.xixinbase.modules.friendcircle.bean.FriendGroupMsg;

class LongPressTask implements Runnable {
    private FriendGroupMsg message;

    private String text;

    final SpanTextView view;

    public LongPressTask(SpanTextView view) {
        this.view=view;
    }
    public void set(FriendGroupMsg message, String text) {
        this.message = message;
        this.text = text;
    }

    public void clear() {
        message = null;
        text = null;
    }

    @Override
    public void run() {
        view.onLongPress(message, text);
    }
}
