/*
 * Reports a CloudImageCallback download failure to its listener, when one is set, with the
 * callback's url and image view and an ImageLoadException holding the code.
 */
package com.caldario.xixinbase.util;

class ImageLoadErrorTask implements Runnable {
    final CloudImageCallback task;
    final int resultCode;

    ImageLoadErrorTask(CloudImageCallback task, int resultCode) {
        this.task = task;
        this.resultCode = resultCode;
    }

    @Override
    public void run() {
        if (task.listener != null) {
            task.listener.onLoadFailed(task.url, task.imageView, new ImageLoadException(resultCode, null));
        }
    }
}
