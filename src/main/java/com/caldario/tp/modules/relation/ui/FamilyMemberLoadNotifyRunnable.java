/*
 * Posted to the UI thread by FamilyMemberLoadCallback.onError; it reaches the fragment through
 * that callback and redraws the member list from its current data.
 */
package com.caldario.tp.modules.relation.ui;

class FamilyMemberLoadNotifyRunnable implements Runnable {

    final FamilyMemberLoadCallback listener;

    FamilyMemberLoadNotifyRunnable(FamilyMemberLoadCallback listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.fragment.memberAdapter.notifyDataSetChanged();
    }
}
