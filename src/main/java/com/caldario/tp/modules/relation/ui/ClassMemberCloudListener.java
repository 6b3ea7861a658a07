/*
 * Reloads class members every time the message cloud connection reports that it is connected.
 * Reconnecting and disconnected events do nothing, so the list keeps its current data.
 */
package com.caldario.tp.modules.relation.ui;

import com.caldario.msgcloud.callback.ConnectionListener;

class ClassMemberCloudListener implements ConnectionListener {
    final ClassMemberListFragment fragment;
    ClassMemberCloudListener(ClassMemberListFragment classfragment){
        this.fragment = classfragment;
    }
        @Override
        public void onReconnecting() {
        }

        @Override
        public void onDisconnected() {
        }

        @Override
        public void onConnected() {
            fragment.fetchMembers();
        }
        
}
