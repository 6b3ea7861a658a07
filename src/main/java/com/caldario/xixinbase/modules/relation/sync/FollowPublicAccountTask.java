/*
 * Holds one follow request. Only the public id of info goes to the server, but the whole
 * PublicAccountInfo is kept so that after success it can be inserted locally. getPublicId() is
 * unboxed, so info needs a non-null id before execute runs.
 */
package com.caldario.xixinbase.modules.relation.sync;

import android.app.Activity;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.bean.PublicAccountInfo;
import com.caldario.xixinbase.modules.relation.request.RelationApi;
import com.caldario.xixinbase.modules.relation.task.RelationTask;

class FollowPublicAccountTask extends RelationTask {
    final RelationManager rm;
    final Activity act;
    final PublicAccountInfo info;
    final ResultCallback cb;
    final String key;

    FollowPublicAccountTask(RelationManager manager, int taskType, Activity activity, PublicAccountInfo info, ResultCallback callback, String key) {
        super(taskType);
        this.rm = manager;
        this.act = activity;
        this.info = info;
        this.cb = callback;
        this.key = key;
    }

    @Override
    public void execute() {
        RelationApi.followPublicAccount(this.act, this.info.getPublicId().longValue(), new FollowPublicAccountCallback(this));
    }
}
