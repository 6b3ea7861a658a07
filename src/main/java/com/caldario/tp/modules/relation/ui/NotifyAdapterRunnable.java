/*
 * Posted by ClassMemberSortCallback after sorting; it redraws the member adapter on the UI thread
 * so the rows show the new order.
 */
package com.caldario.tp.modules.relation.ui;

class NotifyAdapterRunnable implements Runnable {
    final ClassMemberSortCallback callback;
    NotifyAdapterRunnable(ClassMemberSortCallback classmembersort){
        callback = classmembersort;
    }

                                @Override
                                public void run() {
                                    callback.fragment.memberAdapter.notifyDataSetChanged();
                                }
}
