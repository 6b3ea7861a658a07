/*
 * When run, passes the string array to the listener's onSuccess as a list.
 */
package com.caldario.xixinbase.modules.friendcircle.callback;

import com.caldario.xixinbase.b.ResultCallback;

import java.util.Arrays;

final class ListResultRunnable implements Runnable {

    final ResultCallback listener;
    final String[] items;

    ListResultRunnable(ResultCallback listener, String[] items) {
        this.listener = listener;
        this.items = items;
    }

    @Override
    public void run() {
        // Arrays.asList returns a fixed-size list backed by items, so later writes to the array
        // show through in the list.
        listener.onSuccess(Arrays.asList(items));
    }
}
