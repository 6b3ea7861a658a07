package com.caldario.xixinbase.util;

import com.caldario.libs.imageloader.view.ImageViewAware;

/**
 * Displays the downloaded local file at task.uri, resetting task.options first when it reports it
 * needs a reset.
 */
class ImageLoadTask implements Runnable {
    final CloudImageCallback task;

    ImageLoadTask(CloudImageCallback task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.imageLoader.displayImage("file://" + task.uri, new ImageViewAware(task.imageView), task.size, task.options, task.listener);
    }
}
