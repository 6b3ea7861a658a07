/*
 * Queues a request that creates a discussion: execute passes the Activity and userList to
 * RelationApi.createDiscussion with a CreateDiscussionCallback built from this task, so the
 * callback reaches every field through that reference.
 */
package com.caldario.xixinbase.modules.relation.sync;

import android.app.Activity;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.request.RelationApi;
import com.caldario.xixinbase.modules.relation.task.RelationTask;

import java.util.List;

/**
 * userList is sent to the server. realUsers is kept for CreateDiscussionCallback, which derives the
 * group name and member list from it.
 */
class CreateDiscussionTask extends RelationTask {
    final RelationManager rm;
    final Activity activity;
    final String userList;
    /**
     * Raw List, so no element type is checked here; execute does not send it with the request.
     */
    final List realUsers;
    final ResultCallback cb;
    final String key;

    CreateDiscussionTask(RelationManager manager, int taskType, Activity activity, String userList, List realUsers, ResultCallback callback, String key) {
        // taskType goes to RelationTask unchanged.
        super(taskType);
        this.rm = manager;
        this.activity = activity;
        this.userList = userList;
        this.realUsers = realUsers;
        this.cb = callback;
        this.key = key;
    }

    @Override
    public void execute() {
        RelationApi.createDiscussion(this.activity, this.userList, new CreateDiscussionCallback(this));
    }
}
