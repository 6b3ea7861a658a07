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
    final String key6;

    QuitDiscussionTask(RelationManager paramRelationManager, int paramInt, Activity paramActivity, long paramLong, ResultCallback paramResultCallback, String paramString)
    {
        super(paramInt);
        this.owner= paramRelationManager;
        this.activity= paramActivity;
        this.groupId= paramLong;
        this.callback= paramResultCallback;
        this.key6= paramString;
    }

    @Override
    public void execute()
    {
        // The Activity and group id go to quitDiscussion; QuitDiscussionCallback receives this
        // task, so it can reach the callback and key6.
        RelationApi.quitDiscussion(this.activity, this.groupId, new QuitDiscussionCallback(this));
    }
}
