/*
 * Posted to the UI thread by ClassMemberSortCallback after an error; it redraws the member
 * adapter, reaching the fragment through that callback.
 */
package com.caldario.tp.modules.relation.ui;

class NotifyAdapterFailedRunnable implements Runnable {
    final ClassMemberSortCallback callback;
    NotifyAdapterFailedRunnable(ClassMemberSortCallback classmembersort){
        callback = classmembersort;
    }

                                @Override
                                public void run() {
                                    callback.fragment.memberAdapter.notifyDataSetChanged();
                                }
}
