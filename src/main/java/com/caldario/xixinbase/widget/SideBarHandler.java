package com.caldario.xixinbase.widget;

import android.os.Handler;
import android.os.Message;

class SideBarHandler extends Handler {
    final SideBar sideBar;

    SideBarHandler(SideBar sideBar) {
        super();
        this.sideBar = sideBar;
    }

    public void handleMessage(Message message) {
        switch (message.what) {
            // Message 0 hides the tip view (8 is View.GONE). Other codes are ignored.
            case 0:
                if (sideBar.tipView != null)
                    sideBar.tipView.setVisibility(8);
                break;
            default:
                break;
        }
        super.handleMessage(message);
    }
}
