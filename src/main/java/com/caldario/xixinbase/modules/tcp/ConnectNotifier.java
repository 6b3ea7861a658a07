/*
 * Posted to the main handler; calls onConnected on each listener in the manager's live list.
 */
package com.caldario.xixinbase.modules.tcp;

import com.caldario.msgcloud.callback.ConnectionListener;

class ConnectNotifier implements Runnable {
    
    ConnectNotifier(ChatStateListener listener) {
        this.listener = listener;
    }

	@Override
	public void run() {
        for(ConnectionListener l : listener.manager.listeners) {
        	l.onConnected();
        }
	}

	final ChatStateListener listener;

}
