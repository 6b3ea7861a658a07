package com.caldario.xixinbase.modules.relation.sync;

import java.util.List;

class RandomUserPostTask
        implements Runnable
{
    final RandomUserQueryTask queryTask;
    final List users;

    RandomUserPostTask(RandomUserQueryTask paramRandomUserQueryTask, List paramList)
    {
        this.queryTask= paramRandomUserQueryTask;
        this.users= paramList;
    }

    @Override
    public void run()
    {
        // Runs on the owner's handler; the list goes to onSuccess exactly as queried.
        this.queryTask.callback.onSuccess(this.users);
    }
}
