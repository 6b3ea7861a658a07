/*
 * Lazily created singleton holding three executors: high, medium and low, each fed by a
 * PriorityBlockingQueue ordered by PriorityComparator. The submit methods wrap a command in a
 * PriorityTask for the matching executor and drop it if that executor is shut down. shutdown stops
 * all three and clears the singleton.
 */
package com.caldario.xixinbase.util;

import java.util.Comparator;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolManager {
    private static ThreadPoolManager instance;
    private final int mediumPoolSize = 5;
    private final int highPoolSize = 3;
    private final int lowPoolSize = 10;
    private Comparator<PriorityTask> comparator = new PriorityComparator(this);
    private PriorityBlockingQueue mediumQueue;
    private PriorityBlockingQueue highQueue;
    private PriorityBlockingQueue lowQueue;
    private ThreadPoolExecutor mediumExecutor;
    private ThreadPoolExecutor highExecutor;
    private ThreadPoolExecutor lowExecutor;

    private ThreadPoolManager() {
        // The capacities are only initial sizes, since the queues are unbounded. Each executor
        // therefore runs at most its core thread count (3, 5 or 10), and priority ordering affects
        // only tasks that are waiting.
        highQueue = new PriorityBlockingQueue(highPoolSize, comparator);
        mediumQueue = new PriorityBlockingQueue(mediumPoolSize, comparator);
        lowQueue = new PriorityBlockingQueue(highPoolSize, comparator);
        highExecutor = new ThreadPoolExecutor(highPoolSize, highPoolSize,
                0L, TimeUnit.MILLISECONDS,
                highQueue);

        mediumExecutor = new ThreadPoolExecutor(mediumPoolSize, mediumPoolSize,
                0L, TimeUnit.MILLISECONDS,
                mediumQueue);
        lowExecutor = new ThreadPoolExecutor(lowPoolSize, Integer.MAX_VALUE,
                60L, TimeUnit.SECONDS,
                lowQueue);
    }

    public static ThreadPoolManager getInstance() {
        if (null == instance) {
            instance = new ThreadPoolManager();
        }
        return instance;
    }

    public void submitHigh(final Runnable command, int priority) {
        if (!highExecutor.isShutdown()) {
            // execute, not submit, is used so the queued element is the PriorityTask itself, which
            // is the type the queue's comparator compares.
            highExecutor.execute(new PriorityTask(this, priority, command));
        }
    }

    public void submitMedium(final Runnable command, int priority) {
        if (!mediumExecutor.isShutdown()) {
            mediumExecutor.execute(new PriorityTask(this, priority, command));
        }
    }

    public void submitLow(final Runnable command, int priority) {
        if (!lowExecutor.isShutdown()) {
            lowExecutor.execute(new PriorityTask(this, priority, command));
        }
    }

    public void shutdown() {
        mediumExecutor.shutdownNow();
        highExecutor.shutdownNow();
        lowExecutor.shutdownNow();
        // shutdownNow interrupts running tasks and discards queued ones. Clearing instance makes
        // getInstance build new pools.
        instance = null;
    }
}
