package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.modules.relation.bean.GroupInfo;
import com.caldario.xixinbase.modules.relation.db.RelationDB;

/**
 * Pool-thread insert of the GroupInfo that was changed by GroupInfoByIdCallback.
 */
class InsertGroupInfoRunnable implements Runnable {
    final GroupInfoByIdCallback task;
    final GroupInfo info;

    InsertGroupInfoRunnable(GroupInfoByIdCallback callback, GroupInfo info) {
        this.task = callback;
        this.info = info;
    }

    @Override
    public void run() {
        RelationDB.getInstance().insertGroupInfo(this.info);
    }
}
