/*
 * Keeps one process-wide Android Context in a static field, set through setContext.
 */
package com.caldario.xixinbase.modules.friendcircle.cache;

import android.content.Context;

public class AppContextHolder {
    private static Context context;

    public static void setContext(Context context) {
        AppContextHolder.context = context;
    }
}
