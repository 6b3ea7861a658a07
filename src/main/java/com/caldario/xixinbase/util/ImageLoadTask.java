package com.caldario.xixinbase.util;

import com.caldario.libs.imageloader.view.ImageViewAware;

/**
 * Displays the downloaded local file at task.path, resetting task.options first when it reports it
 * needs a reset.
 */
class ImageLoadTask implements Runnable {
    final CloudImageCallback task;

    ImageLoadTask(CloudImageCallback task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (task.options.needsReset()) {
            task.options.reset();
        }
        task.loader.displayImage("file://" + task.path, new ImageViewAware(task.view), task.displayOptions, task.options, task.listener);
    }
}
