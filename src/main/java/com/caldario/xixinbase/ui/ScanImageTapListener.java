/*
 * Toggles ScanImageActivity's top and bottom bars on each tap of the photo, then calls
 * onViewsReady.
 */
package com.caldario.xixinbase.ui;

import android.view.View;

import com.caldario.libs.utils.Logger;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * ScanImageActivity的图片点击事件的监听器，切换顶部栏和底部栏的显示
 */
class ScanImageTapListener implements PhotoViewAttacher.OnViewTapListener {

    final ScanImageActivity activity;

    ScanImageTapListener(ScanImageActivity scanActivity) {
        activity = scanActivity;
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        Logger.verbose("-------", "-------");
        // A bar that is showing is always hidden, but a hidden bar comes back only when its
        // canEdit flag is set; the bottom and top bars are decided separately.
        if (activity.bottomBar.isShowing()) {
            activity.bottomBar.hide();
        } else if (activity.canEditBottom) {
            activity.bottomBar.show();
        }
        if (activity.topBar.isShowing()) {
            activity.topBar.hide();
        } else if (activity.canEditTitle) {
            activity.topBar.show();
        }
        // Called after both toggles, whatever their outcome.
        activity.onViewsReady();
    }

}
