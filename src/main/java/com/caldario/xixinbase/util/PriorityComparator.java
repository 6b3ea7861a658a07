/*
 * Comparator that ThreadPoolManager's priority queues use to order waiting PriorityTasks.
 */
package com.caldario.xixinbase.util;

import java.util.Comparator;

public class PriorityComparator implements Comparator<PriorityTask> {
    final ThreadPoolManager owner;

    public PriorityComparator(ThreadPoolManager owner) {
        this.owner = owner;
    }

    @Override
    public int compare(PriorityTask lhs, PriorityTask rhs) {
        return comparePriority(lhs, rhs);
    }

    // Higher priority values are ordered first.
    public int comparePriority(PriorityTask lhs, PriorityTask rhs) {
        // Subtraction gives a negative result when lhs is higher. For example, lhs 10 and rhs 5
        // give -5, so lhs sorts first.
        return rhs.getPriority() - lhs.getPriority();
    }
}
