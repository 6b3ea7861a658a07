/*
 * Handles the delayed reset message for a CWListView3: only a message whose what equals the view's
 * resetMessage re-enables interception and clears the pending flag, and every other message is
 * ignored.
 */
package com.caldario.xixinbase.widget.listview;

import android.os.Handler;
import android.os.Message;

/**
 * 延迟标记控制触摸事件
 */
class DelayedFlagHandler extends Handler {
    final CWListView3 listView;

    DelayedFlagHandler(CWListView3 view) {
        listView = view;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == listView.resetMessage) {
            listView.canIntercept = true;
            listView.resetPending = false;
        }
    }
}
