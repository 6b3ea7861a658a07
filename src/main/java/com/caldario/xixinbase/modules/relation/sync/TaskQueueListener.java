/*
 * Posts each non-null callback to the owner's handler, where TaskCallbackRunnable calls its
 * onStart; a null callback is dropped without posting.
 */
package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.task.TaskCallback;

class TaskQueueListener implements TaskCallback {
    final RelationManager owner;

    TaskQueueListener(RelationManager owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(ResultCallback callback) {
        if (callback != null) {
            owner.handler.post(new TaskCallbackRunnable(this, callback));
        }
    }
}
