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
    final int type;
    final ResultCallback callback;
    final String key4;

    /**
     * Argument order: the first int goes to RelationTask, the long is the group id, and the second
     * int is the type sent to quitGroup.
     */
    RemoveGroupMemberTask(RelationManager paramRelationManager, int paramInt1, Activity paramActivity, long paramLong, int paramInt2, ResultCallback paramResultCallback, String paramString)
    {
        super(paramInt1);
        this.owner= paramRelationManager;
        this.activity= paramActivity;
        this.groupId= paramLong;
        this.type= paramInt2;
        this.callback= paramResultCallback;
        this.key4= paramString;
    }

    @Override
    public void execute()
    {
        RelationApi.quitGroup(this.activity, this.groupId, this.type, new RemoveGroupMemberCallback(this));
    }
}
