/*
 * Wraps a Runnable with an integer priority so the pool queues can order it. run delegates to the
 * wrapped command and does nothing when the command is null.
 */
package com.caldario.xixinbase.util;

public class PriorityTask implements Runnable {
    private int priority;
    private Runnable task;
    final ThreadPoolManager owner;

    public PriorityTask(ThreadPoolManager owner, int priority, Runnable command) {
        this.owner = owner;
        this.priority = priority;
        this.task = command;
    }

    public int getPriority() {
        return priority;
    }

    @Override
    public void run() {
        if (null != task) {
            task.run();
        }
    }
}
