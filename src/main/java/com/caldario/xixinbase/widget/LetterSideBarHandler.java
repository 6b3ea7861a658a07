/*
 * Runs side bar actions on the handler's thread, chosen by message code.
 */
package com.caldario.xixinbase.widget;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class LetterSideBarHandler extends Handler {
    LetterSideBarHandler(LetterSideBar sidebar) {
        super();
        bar = sidebar;
    }

    public void handleMessage(Message message) {
        // Codes: 1 slides the bar in, 2 slides it out and 4 hides the overlay text, while 3 or any
        // other code does nothing; ListScrollListener sends codes 1 and 2.
        switch (message.what) {
        case 2:
            bar.slideOut();
            return;

        case 1:
            bar.slideIn();
            return;

        case 4:
            bar.overlayView.setVisibility(View.INVISIBLE);
            return;

        case 3:
        default:
            return;
        }
    }

    final LetterSideBar bar;
}
