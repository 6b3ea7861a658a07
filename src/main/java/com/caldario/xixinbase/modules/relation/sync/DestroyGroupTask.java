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
    final String key5;

    DestroyGroupTask(RelationManager paramRelationManager, int paramInt, Activity paramActivity, long paramLong, ResultCallback paramResultCallback, String paramString)
    {
        super(paramInt);
        this.owner= paramRelationManager;
        this.activity= paramActivity;
        this.groupId= paramLong;
        this.callback= paramResultCallback;
        this.key5= paramString;
    }

    @Override
    public void execute()
    {
        // destroyGroup takes no member type, unlike quitGroup; DestroyGroupCallback then
        // notifies for this group id and releases key5.
        RelationApi.destroyGroup(this.activity, this.groupId, new DestroyGroupCallback(this));
    }
}
