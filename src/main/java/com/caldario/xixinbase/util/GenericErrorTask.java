/*
 * Posted to the owner's handler when a download with no view fails. If a listener is set, it
 * receives the failure code wrapped in an ImageLoadException with no cause.
 */
package com.caldario.xixinbase.util;

class GenericErrorTask implements Runnable {
    final GenericLoadCallback task;
    final Object result;
    final int resultCode;

    GenericErrorTask(GenericLoadCallback task, Object result, int resultCode) {
        this.task = task;
        this.result = result;
        this.resultCode = resultCode;
    }

    @Override
    public void run() {
        if (task.listener != null) {
            task.listener.onLoadFailed(task.key, result, new ImageLoadException(resultCode, null));
        }
    }
}
