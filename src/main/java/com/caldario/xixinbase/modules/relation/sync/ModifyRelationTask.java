/*
 * Holds one request to set a public account's message type and sends it with
 * setPublicAccountMsgType. ModifyPublicAccountMsgStatusRunnable reads the same final id and type
 * for the local write after success, so the stored row gets exactly the values that were sent.
 */
package com.caldario.xixinbase.modules.relation.sync;

import android.app.Activity;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.request.RelationApi;
import com.caldario.xixinbase.modules.relation.task.RelationTask;

class ModifyRelationTask extends RelationTask {
    final RelationManager rm;
    final Activity act;
    final long id;
    final int type;
    final ResultCallback cb;
    final String key;

    ModifyRelationTask(RelationManager manager, int taskType, Activity activity, long id, int type, ResultCallback callback, String key) {
        super(taskType);
        this.rm = manager;
        this.act = activity;
        this.id = id;
        this.type = type;
        this.cb = callback;
        this.key = key;
    }

    @Override
    public void execute() {
        RelationApi.setPublicAccountMsgType(this.act, this.id, this.type, new ModifyRelationCallback(this));
    }
}
