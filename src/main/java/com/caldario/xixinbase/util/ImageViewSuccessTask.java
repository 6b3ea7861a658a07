package com.caldario.xixinbase.util;

import com.caldario.libs.imageloader.view.ImageViewAware;
import com.caldario.libs.utils.Logger;

/**
 * Shows the downloaded file in the ImageView once the download completes.
 */
class ImageViewSuccessTask implements Runnable {
    final ImageViewLoadCallback task;

    ImageViewSuccessTask(ImageViewLoadCallback task) {
        this.task = task;
    }

    @Override
    public void run() {
        Logger.debug("ttt", "success:" + task.config + ";imageview:" + task.imageView);
        // The path leaves pendingPaths on success and on error alike, so no entry outlives its
        // download.
        task.owner.pendingPaths.remove(task.url);
        task.displayer.displayImage("file://" + task.url, new ImageViewAware(task.imageView), task.options, task.config, task.listener);
    }
}
