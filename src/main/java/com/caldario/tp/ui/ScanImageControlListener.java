/*
 * Photo tap handler that toggles the image viewer's bars: a visible bar is hidden, and a hidden
 * bar is shown only if its showBottomBar or showTopBar flag allows it.
 */
package com.caldario.tp.ui;

import android.view.View;

import com.caldario.libs.utils.Logger;
import com.caldario.tp.adapter.OnPhotoClickListener;

class ScanImageControlListener implements OnPhotoClickListener {
    private final ScanImageActivity activity;

    ScanImageControlListener(ScanImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Logger.log("-------", "-------");
        // Toggle the bars: hide when shown, otherwise show when allowed.
        if (activity.bottomBar.isVisible()) {
            activity.bottomBar.hide();
        } else if (activity.showBottomBar) {
            activity.bottomBar.show();
        }
        // Each bar is checked on its own, so if only one is visible a tap hides it and shows the
        // other when its flag allows.
        if (activity.titleBar.isVisible()) {
            activity.titleBar.hide();
            return;
        } else if (activity.showTopBar) {
            activity.titleBar.show();
            return;
        } else {
            return;
        }
    }
}
