/*
 * Handler bound to the looper of the thread that creates it; it hides a SideBar's tip view when it
 * gets message code 0. A null tipView is skipped, so the message does nothing before the tip
 * exists.
 */
package com.caldario.xixinbase.widget;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class SideBarHandler extends Handler {
    final SideBar sideBar;

    SideBarHandler(SideBar sideBar) {
        super();
        this.sideBar = sideBar;
    }

    public void handleMessage(Message message) {
        switch (message.what) {
            // Message 0 hides the tip view. Other codes are ignored.
            case 0:
                if (sideBar.tipView != null)
                    sideBar.tipView.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        super.handleMessage(message);
    }
}
