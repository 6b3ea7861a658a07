/*
 * Delivers refresh progress and errors from background work on the handler's thread. A message
 * that carries a TypeTracker with a listener goes only to that listener. Otherwise every
 * registered ProgressListener is visited, getting onRange for errors or onProgress when msg.what
 * equals its progress value. The whole dispatch holds the owner.listeners monitor.
 */
package com.caldario.xixinbase.modules.relation.sync;

import android.os.Handler;
import android.os.Message;

import com.caldario.libs.utils.Logger;

class RefreshHandler extends Handler
{
    final RelationManager owner;

    RefreshHandler(RelationManager owner)
    {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg)
    {
        // This lock excludes only code that locks the same owner.listeners object.
        synchronized (owner.listeners)
        {
            TypeTracker tracker = (TypeTracker) msg.obj;
            if ((tracker != null) && (tracker.listener != null))
            {
                // arg1 == 5 carries an error code in arg2
                if (msg.arg1 == 5)
                    tracker.listener.onError(msg.arg2);
                else if (msg.what == Integer.MIN_VALUE)
                {
                    // A tracker listener gets nothing for messages that are neither errors nor
                    // Integer.MIN_VALUE.
                    tracker.listener.onStart();
                }
            }
            else
            {
                Logger.log("debug", msg.what + " refresh db " + msg.arg1);
                for (ProgressListener l : owner.listeners)
                {
                    if (msg.arg1 == 5)
                    {
                        // what carries the type and arg2 the code; an error for type 3 with code
                        // 12 calls onRange(3, 12) on each listener.
                        l.onRange(msg.what, msg.arg2);
                    }
                    else if (msg.what ==  l.progress)
                    {
                        // A listener whose progress is 3 hears only messages whose what is 3.
                        l.onProgress(msg.what);
                    }
                }

                // Integer.MIN_VALUE also marks the owner refreshed after the broadcast.
                if (msg.what == Integer.MIN_VALUE) //刷新数据
                {
                    // markRefreshed runs whether or not any listener matched.
                    owner.markRefreshed();
                }
            }
        }
    }
}
