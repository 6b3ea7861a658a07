/*
 * Holds one unfollow request and sends cancelFollowPublicAccount with the activity and public
 * account id. type is not sent to the server. It is read after success, when deleteSessionByType
 * removes the account's sessions, and id keys the local row and history.
 */
package com.caldario.xixinbase.modules.relation.sync;

import android.app.Activity;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.request.RelationApi;
import com.caldario.xixinbase.modules.relation.task.RelationTask;

class DeleteRelationTask extends RelationTask {
    final RelationManager rm;
    final Activity act;
    final long id;
    final ResultCallback cb;
    final String key;
    final int type;

    DeleteRelationTask(RelationManager manager, int taskType, Activity activity, long id, ResultCallback callback, String key, int type) {
        super(taskType);
        this.rm = manager;
        this.act = activity;
        this.id = id;
        this.cb = callback;
        this.key = key;
        this.type = type;
    }

    @Override
    public void execute() {
        RelationApi.cancelFollowPublicAccount(this.act, this.id, new DeleteRelationCallback(this));
    }
}
