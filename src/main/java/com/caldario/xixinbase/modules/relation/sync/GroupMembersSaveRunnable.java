/*
 * Saves a fetched member list for one group and settles its request. Under a lock, it replaces the
 * group's stored details, records success in the shared TypeTracker and decides whether the type
 * is done. Outside the lock, it reports completion to RelationManager and finishes the request
 * keyed by the group's URL.
 */
package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.modules.relation.db.RelationDB;
import com.caldario.xixinbase.modules.relation.request.RelationApi;

import java.util.List;

class GroupMembersSaveRunnable implements Runnable {
    final GroupMembersCallback task;
    final Object members;

    GroupMembersSaveRunnable(GroupMembersCallback task, Object members) {
        this.task = task;
        this.members = members;
    }

    @SuppressWarnings("unchecked")
	@Override
    public void run() {
        boolean done;
        // String literals are interned, so this lock is shared with every block anywhere that
        // synchronizes on the same literal.
        synchronized ("ASYNC_REFRESH_DB") {
            // Deleting first makes the insert a replacement rather than an append.
            RelationDB.getInstance().deleteGroupDetail(task.group.getQunType(),	task.group.getGroupId());
            List members = (List) this.members;
            task.group.setMembers(members);
            RelationDB.getInstance().insertGroupDetails(task.group, false);
            task.state.addResult(task.group.getQunType(), true);
            done = task.refresh || task.state.isComplete(task.group.getQunType());
        }
        String requestUrl = RelationApi.buildGroupRequestUrl(task.group);
        // refresh completes the type at once. Otherwise it waits until every registered result
        // for this type has succeeded.
        if (done) {
            task.owner.onRequestDone(task.state, task.group.getQunType());
        }
        task.owner.finishTask(requestUrl);
    }
}
