/*
 * Runs on the handler: it logs the display options and view, removes the path from pendingPaths,
 * then displays the local file through an ImageViewAware wrapper.
 */
package com.caldario.xixinbase.util;

import com.caldario.libs.imageloader.view.ImageViewAware;
import com.caldario.libs.utils.Logger;

class ImageViewSuccessTask implements Runnable {
    final ImageViewLoadCallback task;

    ImageViewSuccessTask(ImageViewLoadCallback task) {
        this.task = task;
    }

    @Override
    public void run() {
        Logger.debug("ttt", "success:" + task.displayOptions + ";imageview:" + task.imageView);
        task.owner.pendingPaths.remove(task.path);
        task.displayer.displayImage("file://" + task.path, new ImageViewAware(task.imageView), task.size, task.displayOptions, task.listener);
    }
}
