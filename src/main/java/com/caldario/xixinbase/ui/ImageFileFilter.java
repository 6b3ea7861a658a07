package com.caldario.xixinbase.ui;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Accepts the same image types the scan queries: jpg, jpeg and png.
 */
class ImageFileFilter implements FilenameFilter {

    final SelectPhotoScanRunnable runnable;

    ImageFileFilter(SelectPhotoScanRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public boolean accept(File dir, String filename) {
        return filename.endsWith(".jpg") || filename.endsWith(".jpeg")
                || filename.endsWith(".png");
    }
}
