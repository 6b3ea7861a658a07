/*
 * Wraps one create-group request as a RelationTask. The GroupInfo to create, the caller's callback
 * and the manager key sit in final fields that CreateGroupCallback reads after the reply. The
 * constructor forwards its int argument to the RelationTask constructor and keeps the rest.
 */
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

    CreateGroupTask(RelationManager owner, int priority, GroupInfo groupInfo, ResultCallback callback, String key)
    {
        super(priority);
        this.owner= owner;
        this.groupInfo= groupInfo;
        this.callback= callback;
        this.key= key;
    }

    @Override
    public void execute()
    {
        // The group goes to createGroup; CreateGroupCallback handles the reply, marks the
        // result as type 1 and releases the key.
        RelationApi.createGroup(this.groupInfo, new CreateGroupCallback(this));
    }
}
