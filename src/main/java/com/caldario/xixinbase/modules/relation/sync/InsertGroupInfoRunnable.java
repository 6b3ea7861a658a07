/*
 * Inserts one GroupInfo into RelationDB when run. Nothing is reported back and no task key is
 * touched. The callback is stored, but run reads only info.
 */
package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.modules.relation.bean.GroupInfo;
import com.caldario.xixinbase.modules.relation.db.RelationDB;

/**
 * Pool-thread insert of the GroupInfo that was changed by DiscussionInfoCallback.
 */
class InsertGroupInfoRunnable implements Runnable {
    final DiscussionInfoCallback task;
    final GroupInfo info;

    InsertGroupInfoRunnable(DiscussionInfoCallback callback, GroupInfo info) {
        this.task = callback;
        this.info = info;
    }

    @Override
    public void run() {
        RelationDB.getInstance().insertGroupInfo(this.info);
    }
}
