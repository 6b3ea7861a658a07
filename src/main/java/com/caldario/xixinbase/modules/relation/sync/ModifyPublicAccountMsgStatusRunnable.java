/*
 * Writes a public account's new message type to RelationDB on a pool thread, using the id and type
 * held by the ModifyRelationTask behind the callback.
 */
package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.modules.relation.db.RelationDB;

class ModifyPublicAccountMsgStatusRunnable implements Runnable {
    final ModifyRelationCallback task;

    ModifyPublicAccountMsgStatusRunnable(ModifyRelationCallback callback) {
        this.task = callback;
    }

    @Override
    public void run() {
        RelationDB.getInstance().modifyPublicAccountMsgStus(this.task.task.id, this.task.task.type);
    }
}
