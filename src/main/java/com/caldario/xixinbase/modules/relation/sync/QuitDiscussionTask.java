package com.caldario.xixinbase.modules.relation.sync;

import android.app.Activity;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.request.RelationApi;
import com.caldario.xixinbase.modules.relation.task.RelationTask;

class QuitDiscussionTask
        extends RelationTask
{
    final RelationManager owner;
    final Activity activity;
    final long groupId;
    final ResultCallback callback;
    final String key;

    QuitDiscussionTask(RelationManager owner, int priority, Activity activity, long groupId, ResultCallback callback, String key)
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
        // The Activity and group id go to quitDiscussion; QuitDiscussionCallback receives this
        // task, so it can reach the callback and the key.
        RelationApi.quitDiscussion(this.activity, this.groupId, new QuitDiscussionCallback(this));
    }
}
