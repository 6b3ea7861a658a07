package com.caldario.xixinbase.util;

/**
 * Counts successes and failures against an expected total, with a finished flag that callers set
 * themselves. Every method synchronizes on the instance.
 */
public class TaskCounter {
    private int successCount = 0;
    private int failureCount = 0;
    private int total;
    private boolean finished = false;

    public synchronized boolean isFinished() {
        return finished;
    }

    public synchronized void setFinished(boolean finished) {
        this.finished = finished;
    }

    public synchronized void incrementSuccess() {
        successCount++;
    }

    public synchronized void incrementFailure() {
        failureCount++;
    }

    public synchronized void setTotal(int total) {
        this.total = total;
    }

    /**
     * Uses equality, so it is true before any result arrives when total is 0, and false again once
     * the count passes total.
     */
    public synchronized boolean isAllDone() {
        return (successCount + failureCount) == total;
    }

    public synchronized int getSuccessCount() {
        return successCount;
    }

    public synchronized int getFailureCount() {
        return failureCount;
    }
}
