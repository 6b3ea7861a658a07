package com.caldario.xixinbase.widget;

class FocusHideRunnable implements Runnable {
    final CameraAutoFocusListener focusListener;

    FocusHideRunnable(CameraAutoFocusListener focusListener) {
        super();
        this.focusListener = focusListener;
    }

    /**
     * Stops any running focus animation before hiding the image (8 is View.GONE).
     */
    public void run() {
        focusListener.preview.focusImage.clearAnimation();
        focusListener.preview.focusImage.setVisibility(8);
    }
}
