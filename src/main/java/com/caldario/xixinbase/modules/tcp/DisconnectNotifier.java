/*
 * Posted to the main handler; calls onDisconnected on each listener in the manager's live list.
 */
package com.caldario.xixinbase.modules.tcp;

import com.caldario.msgcloud.callback.ConnectionListener;

class DisconnectNotifier implements Runnable {
    
    DisconnectNotifier(ChatStateListener listener) {
        this.listener = listener;
    }

	@Override
	public void run() {
		for(ConnectionListener l : listener.manager.listeners) {
        	l.onDisconnected();
        }
	}

	final ChatStateListener listener;

}
