/*
 * Wraps memberAdapter.notifyDataSetChanged in a Runnable so the redraw can be posted to run on
 * another thread, such as the UI thread.
 */
package com.caldario.tp.modules.relation.ui;

class FamilyMemberNotifyRunnable implements Runnable {

    final FamilyMemberFragment fragment;

    FamilyMemberNotifyRunnable(FamilyMemberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.memberAdapter.notifyDataSetChanged();
    }
}
