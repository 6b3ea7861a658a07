/*
 * Completes a CreateDiscussionTask: a success gives the returned GroupInfo qunType 2 and the
 * task's realUsers as members, tells rm, then cb; each outcome ends by releasing key on rm.
 */
package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.chat.dao.SessionHelper;
import com.caldario.xixinbase.modules.relation.bean.GroupInfo;

class CreateDiscussionCallback extends ResultCallback {
    final CreateDiscussionTask task;

    CreateDiscussionCallback(CreateDiscussionTask createTask) {
        this.task = createTask;
    }

    @Override
    public void onSuccess(Object result) {
        GroupInfo info = (GroupInfo) result;
        info.setQunType(2);
        // The name is built from the same realUsers list that becomes the members, so the two
        // agree.
        info.setGroupName(SessionHelper.joinUserNames(this.task.realUsers));
        info.setMembers(this.task.realUsers);
        this.task.rm.notifyGroupAdded(info);
        this.task.cb.onSuccess(result);

        this.task.rm.finishTask(this.task.key);
    }

    @Override
    public void onFailure(int code, Object result) {
        this.task.cb.onFailure(code, result);

        this.task.rm.failTask(this.task.key, code);
    }
}
