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
    final int type;
    final ResultCallback callback;
    final String key2;

    /**
     * Argument order: the first int goes to RelationTask and the second becomes the type sent to
     * deleteFamily and notifyMemberRemoved.
     */
    DeleteFamilyTask(RelationManager paramRelationManager, int paramInt1, Activity paramActivity, int paramInt2, ResultCallback paramResultCallback, String paramString)
    {
        super(paramInt1);
        this.owner= paramRelationManager;
        this.activity= paramActivity;
        this.type= paramInt2;
        this.callback= paramResultCallback;
        this.key2= paramString;
    }

    @Override
    public void execute()
    {
        RelationApi.deleteFamily(this.activity, this.type, new DeleteFamilyCallback(this));
    }
}
