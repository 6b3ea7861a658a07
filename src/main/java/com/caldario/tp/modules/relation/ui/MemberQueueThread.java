/*
 * Background loop that takes search keywords from ClassMemberListFragment's pendingQueue and
 * filters the member list, skipping keywords that newer ones have replaced.
 */
package com.caldario.tp.modules.relation.ui;

class MemberQueueThread extends Thread {
    final ClassMemberListFragment owner;

    MemberQueueThread(final ClassMemberListFragment classMemberListFragment) {
        this.owner = classMemberListFragment;
    }

    @Override
    public void run() {
        // take() blocks, so clearing syncing only ends the loop after the next keyword arrives. An
        // interrupt is caught and printed, and the loop checks syncing again.
        while (this.owner.syncing) {
            try {
                String keyword = this.owner.pendingQueue.take();
                // Only filter when no newer query is waiting
                if (this.owner.pendingQueue.isEmpty()) {
                    this.owner.searchMembers(keyword);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
