/*
 * Queues a one-time system-session deletion on the high pool at priority 10. The DEL_CLASS_MSG
 * flag is set first, so later calls skip it.
 */
package com.caldario.xixinbase.util;

public class ClassMessageCleaner {
    public static void scheduleCleanup() {
        boolean isDel = PreferenceUtil.getBooleanPref("DEL_CLASS_MSG", false);
        if (!isDel) {
            PreferenceUtil.putBooleanPref("DEL_CLASS_MSG", true);
            ThreadPoolManager.getInstance().submitHigh(new ClassMessageDeleteTask(), 10);
        }
    }
}
