package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.request.RelationApi;
import com.caldario.xixinbase.modules.relation.task.RelationTask;

/**
 * Queued request for class members by role, with type passed as the role. The callback only
 * forwards and then fetches by tag.
 */
class ApplyCodesTask extends RelationTask {
	final RelationManager owner;
    final long groupId;
    final int type;
    final ResultCallback callback;
    final String tag;

    ApplyCodesTask(RelationManager owner, int priority, long groupId, int type, ResultCallback callback, String tag) {
        super(priority);
        this.owner = owner;
        this.groupId = groupId;
        this.type = type;
        this.callback = callback;
        this.tag = tag;
    }

    @Override
    public void execute() {
        RelationApi.getApplyCodes(groupId, type, new ApplyCodesCallback(this));
    }
}
