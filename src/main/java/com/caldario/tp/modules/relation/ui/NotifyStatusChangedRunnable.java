/*
 * Redraws the member adapter on the UI thread after MemberStatusChangeListener has written a new
 * status into allMembers.
 */
package com.caldario.tp.modules.relation.ui;

class NotifyStatusChangedRunnable implements Runnable {
    final MemberStatusChangeListener listener;
    NotifyStatusChangedRunnable(MemberStatusChangeListener memberstatuschangelistener){
        listener = memberstatuschangelistener;
    }
                        @Override
                        public void run() {
                            listener.fragment.memberAdapter.notifyDataSetChanged();
                        }
}
