package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.request.RelationApi;
import com.caldario.xixinbase.modules.relation.task.RelationTask;

/**
 * Queued request for the apply codes of a class, with userRole passed as the role. The callback
 * only forwards and then calls finishTask with tag.
 */
class ApplyCodesTask extends RelationTask {
	final RelationManager owner;
    final long classId;
    final int userRole;
    final ResultCallback callback;
    final String tag;

    ApplyCodesTask(RelationManager owner, int priority, long classId, int userRole, ResultCallback callback, String tag) {
        super(priority);
        this.owner = owner;
        this.classId = classId;
        this.userRole = userRole;
        this.callback = callback;
        this.tag = tag;
    }

    @Override
    public void execute() {
        RelationApi.getApplyCodes(classId, userRole, new ApplyCodesCallback(this));
    }
}
