/*
 * Applies a Boolean carried in msg.obj to one of the fragment's two checkboxes, chosen by
 * msg.what: 1 sets topMsgCheck, 2 sets newMsgCheck, and any other code is ignored.
 */
package com.caldario.tp.modules.chat.ui;

import android.os.Handler;
import android.os.Message;

public class ChatDetailHandler extends Handler {

    final ChatDetailFragment fragment;

    public ChatDetailHandler(ChatDetailFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                // obj must hold a non-null Boolean, since setChecked takes a primitive boolean.
                Boolean topChecked = (Boolean) msg.obj;
                fragment.topMsgCheck.setChecked(topChecked);
                break;
            case 2:
                Boolean notifyChecked = (Boolean) msg.obj;
                fragment.newMsgCheck.setChecked(notifyChecked);
                break;
            default:
                break;
        }
    }
}
