/*
 * Auto-focus callback for a ToucheFocusCameraPreview. It reports the outcome through
 * showFocusResult and sets the same focus background either way. It then posts a FocusHideRunnable
 * to run 200 ms later. Only a successful focus sets focusPending.
 */
package com.caldario.xixinbase.widget;

import android.hardware.Camera;
import android.os.Handler;

import com.caldario.xixinbase.DrawableIds;

class CameraAutoFocusListener implements android.hardware.Camera.AutoFocusCallback {
    final ToucheFocusCameraPreview preview;

    CameraAutoFocusListener(ToucheFocusCameraPreview preview) {
        super();
        this.preview = preview;
    }

    public void onAutoFocus(boolean success, Camera camera) {
        if (success) {
            preview.focusPending = true;
            preview.showFocusResult(true);
            preview.focusImage.setBackgroundResource(DrawableIds.duijiao1);
        } else {
            preview.showFocusResult(false);
            preview.focusImage.setBackgroundResource(DrawableIds.duijiao1);
        }
        (new Handler()).postDelayed(new FocusHideRunnable(this), 200L);
    }
}
