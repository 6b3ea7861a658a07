package com.caldario.xixinbase.ui;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Lists the images of an album folder: jpg, jpeg and png, as the scan does.
 */
class SelectPhotoFileFilter implements FilenameFilter {

    final SelectPhotoActivity activity;

    SelectPhotoFileFilter(SelectPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean accept(File dir, String filename) {
        return filename.endsWith(".jpg") || filename.endsWith(".jpeg")
                || filename.endsWith(".png");
    }
}
