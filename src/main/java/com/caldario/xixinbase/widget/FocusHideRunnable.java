/*
 * Delayed task that CameraAutoFocusListener posts to take the focus image off the preview once its
 * 200 ms wait has passed.
 */
package com.caldario.xixinbase.widget;

import android.view.View;

class FocusHideRunnable implements Runnable {
    final CameraAutoFocusListener focusListener;

    FocusHideRunnable(CameraAutoFocusListener focusListener) {
        super();
        this.focusListener = focusListener;
    }

    /**
     * Stops any running focus animation before hiding the image.
     */
    public void run() {
        focusListener.preview.focusImage.clearAnimation();
        focusListener.preview.focusImage.setVisibility(View.GONE);
    }
}
