package com.caldario.xixinbase.modules.relation.sync;

import android.app.Activity;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.request.RelationApi;
import com.caldario.xixinbase.modules.relation.task.RelationTask;

class RemoveGroupMemberTask
        extends RelationTask
{
    final RelationManager owner;
    final Activity activity;
    final long groupId;
    final int userId;
    final ResultCallback callback;
    final String key;

    /**
     * Argument order: the first int goes to RelationTask, the long is the group id, and the second
     * int is the user id sent to quitGroup.
     */
    RemoveGroupMemberTask(RelationManager owner, int priority, Activity activity, long groupId, int userId, ResultCallback callback, String key)
    {
        super(priority);
        this.owner= owner;
        this.activity= activity;
        this.groupId= groupId;
        this.userId= userId;
        this.callback= callback;
        this.key= key;
    }

    @Override
    public void execute()
    {
        RelationApi.quitGroup(this.activity, this.groupId, this.userId, new RemoveGroupMemberCallback(this));
    }
}
