/*
 * Queues a RelationApi.quitGroup request for groupId, the same call RemoveGroupMemberTask makes;
 * the two differ in the user id passed and in the callback, as QuitGroupCallback deletes the group
 * locally with type 1 while RemoveGroupMemberCallback removes one member and dispatches a refresh.
 */
package com.caldario.xixinbase.modules.relation.sync;

import android.app.Activity;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.request.RelationApi;
import com.caldario.xixinbase.modules.relation.task.RelationTask;

class QuitGroupTask
        extends RelationTask
{
    final RelationManager owner;
    final Activity activity;
    final long groupId;
    final ResultCallback callback;
    /**
     * Released by finishTask on success, or by failTask with the error code on failure.
     */
    final String key;

    QuitGroupTask(RelationManager owner, int priority, Activity activity, long groupId, ResultCallback callback, String key)
    {
        super(priority);
        this.owner= owner;
        this.activity= activity;
        this.groupId= groupId;
        this.callback= callback;
        this.key= key;
    }

    @Override
    public void execute()
    {
        // User id 0 is always passed here, whereas RemoveGroupMemberTask passes its own;
        // QuitGroupCallback then handles the key.
        RelationApi.quitGroup(this.activity, this.groupId, 0, new QuitGroupCallback(this));
    }
}
