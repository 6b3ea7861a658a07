package com.caldario.xixinbase.util;

/**
 * Passes the raw download result through to loadImage together with the local file URI.
 */
class GenericSuccessTask implements Runnable {
    final GenericLoadCallback task;
    final Object result;

    GenericSuccessTask(GenericLoadCallback task, Object result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public void run() {
        task.displayer.loadImage("file://" + task.path, task.size, task.displayOptions, task.listener, result);
    }
}
