package com.caldario.xixinbase.modules.relation.sync;

import android.app.Activity;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.request.RelationApi;
import com.caldario.xixinbase.modules.relation.task.RelationTask;

class DeleteFamilyTask
        extends RelationTask
{
    final RelationManager owner;
    final Activity activity;
    final int userId;
    final ResultCallback callback;
    final String key;

    /**
     * Argument order: the first int goes to RelationTask and the second becomes the user id sent to
     * deleteFamily and notifyMemberRemoved.
     */
    DeleteFamilyTask(RelationManager owner, int priority, Activity activity, int userId, ResultCallback callback, String key)
    {
        super(priority);
        this.owner= owner;
        this.activity= activity;
        this.userId= userId;
        this.callback= callback;
        this.key= key;
    }

    @Override
    public void execute()
    {
        RelationApi.deleteFamily(this.activity, this.userId, new DeleteFamilyCallback(this));
    }
}
