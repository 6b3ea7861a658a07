/*
 * Handles a failed ImageView download on the handler. It first drops the path from the owner's
 * pendingPaths, even when no listener is set, then reports the error code.
 */
package com.caldario.xixinbase.util;

class ImageViewErrorTask implements Runnable {
    final ImageViewLoadCallback task;
    final int resultCode;

    ImageViewErrorTask(ImageViewLoadCallback task, int resultCode) {
        this.task = task;
        this.resultCode = resultCode;
    }

    @Override
    public void run() {
        task.owner.pendingPaths.remove(task.path);
        if (task.listener != null) {
            task.listener.onLoadFailed(task.imageKey, task.imageView, new ImageLoadException(resultCode, null));
        }
    }
}
