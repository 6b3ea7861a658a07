/*
 * Runnable that initializes the camera through CameraManager for a given surface size, starts the
 * preview at the same width and height, and then notifies the preview's listener, in that order.
 */
package com.caldario.xixinbase.widget;

import com.caldario.libs.utils.Logger;
import com.caldario.xixinbase.util.CameraManager;

class SurfaceChangedTask implements Runnable {

    final CameraPreview preview;
    final int width;
    final int height;

    SurfaceChangedTask(CameraPreview preview, int width, int height) {
        this.preview = preview;
        this.width = width;
        this.height = height;
    }

    public void run() {
        try {
            Logger.debug("CameraPreview", "surfaceChanged");
            // The preview's context is passed to initCamera.
            CameraManager.getInstance().initCamera(width, height, preview.getContext());
            CameraManager.getInstance().startPreview(width, height);
            if (null != preview.createdListener) {
                preview.createdListener.onPreviewStarted();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
