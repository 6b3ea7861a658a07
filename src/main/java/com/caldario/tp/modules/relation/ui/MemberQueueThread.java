package com.caldario.tp.modules.relation.ui;

/**
 * Takes filter queries from the owner's queue for as long as syncing is true.
 */
class MemberQueueThread extends Thread {
    final ClassMemberListFragment owner;

    MemberQueueThread(final ClassMemberListFragment classMemberListFragment) {
        this.owner = classMemberListFragment;
    }

    @Override
    public void run() {
        while (this.owner.syncing) {
            try {
                String take = (String) this.owner.pendingQueue.take();
                // Only filter when no newer query is waiting
                if (this.owner.pendingQueue.isEmpty()) {
                    this.owner.searchMembers(take);
                }
            } catch (Exception e) {
                // Errors are only logged, so the loop keeps going until syncing turns false.
                e.printStackTrace();
            }
        }
    }
}
