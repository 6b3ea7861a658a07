/*
 * Queues a request that destroys the group groupId through RelationApi.destroyGroup. Every field
 * is final and set once in the constructor; DestroyGroupCallback reads owner, callback, key and
 * groupId through the task it receives, so those fields need package access.
 */
package com.caldario.xixinbase.modules.relation.sync;

import android.app.Activity;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.request.RelationApi;
import com.caldario.xixinbase.modules.relation.task.RelationTask;

class DestroyGroupTask
        extends RelationTask
{
    final RelationManager owner;
    final Activity activity;
    final long groupId;
    final ResultCallback callback;
    /**
     * On failure key goes to failTask together with the error code, after the caller is told.
     */
    final String key;

    DestroyGroupTask(RelationManager owner, int priority, Activity activity, long groupId, ResultCallback callback, String key)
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
        // destroyGroup takes no user id, unlike quitGroup; DestroyGroupCallback then
        // notifies for this group id and releases the key.
        RelationApi.destroyGroup(this.activity, this.groupId, new DestroyGroupCallback(this));
    }
}
