package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.bean.GroupInfo;
import com.caldario.xixinbase.modules.relation.request.RelationApi;
import com.caldario.xixinbase.modules.relation.task.RelationTask;

class CreateGroupTask
        extends RelationTask
{
    final RelationManager owner;
    final GroupInfo groupInfo;
    final ResultCallback callback;
    final String key;

    CreateGroupTask(RelationManager paramRelationManager, int paramInt, GroupInfo paramGroupInfo, ResultCallback paramResultCallback, String paramString)
    {
        super(paramInt);
        this.owner= paramRelationManager;
        this.groupInfo= paramGroupInfo;
        this.callback= paramResultCallback;
        this.key= paramString;
    }

    @Override
    public void execute()
    {
        // The group goes to createGroup; CreateGroupCallback handles the reply, marks the
        // result as type 1 and releases the key.
        RelationApi.createGroup(this.groupInfo, new CreateGroupCallback(this));
    }
}
