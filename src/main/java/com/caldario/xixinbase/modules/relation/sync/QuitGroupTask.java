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
    final String key3;

    QuitGroupTask(RelationManager paramRelationManager, int paramInt, Activity paramActivity, long paramLong, ResultCallback paramResultCallback, String paramString)
    {
        super(paramInt);
        this.owner= paramRelationManager;
        this.activity= paramActivity;
        this.groupId= paramLong;
        this.callback= paramResultCallback;
        this.key3= paramString;
    }

    @Override
    public void execute()
    {
        // Member type 0 is always passed here, whereas RemoveGroupMemberTask passes its own;
        // QuitGroupCallback then handles key3.
        RelationApi.quitGroup(this.activity, this.groupId, 0, new QuitGroupCallback(this));
    }
}
