/*
 * Counts unhandled group notifications whose type matches filters, reading NotificationDB on the
 * thread that runs it, and passes the count to the callback. With a null callback the count is
 * dropped. run does not read dispatcher.
 */
package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.db.db.NotificationDB;

class UnhandledNotifyCountRunnable implements Runnable {
    final NotificationDispatcher dispatcher;
    final int[] filters;
    final ResultCallback cb;

    UnhandledNotifyCountRunnable(NotificationDispatcher dispatcher, int[] filters, ResultCallback callback) {
        this.dispatcher = dispatcher;
        this.filters = filters;
        this.cb = callback;
    }

    @Override
    public void run() {
        int count = NotificationDB.getGroupUnHandelnCountByNcType(this.filters);
        ResultCallback callback = this.cb;
        if (callback != null) {
            // count is boxed to an Integer for onSuccess. This runnable has no failure path.
            callback.onSuccess(count);
        }

    }
}
