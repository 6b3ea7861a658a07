/*
 * Passes the user list read by a RandomUserQueryTask to that task's callback when the owner's
 * handler runs it.
 */
package com.caldario.xixinbase.modules.relation.sync;

import java.util.List;

class RandomUserPostTask
        implements Runnable
{
    final RandomUserQueryTask queryTask;
    final List users;

    RandomUserPostTask(RandomUserQueryTask queryTask, List users)
    {
        this.queryTask= queryTask;
        this.users= users;
    }

    @Override
    public void run()
    {
        this.queryTask.callback.onSuccess(this.users);
    }
}
