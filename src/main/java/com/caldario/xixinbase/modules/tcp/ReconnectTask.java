/*
 * The delayed step of ChatService.reconnect, run on the main handler. If the connection is still
 * down, it sets TRYING and tells listeners. It then reattaches the event and status handlers and
 * connects the client.
 */
package com.caldario.xixinbase.modules.tcp;

import com.caldario.msgcloud.callback.ConnectionListener;

class ReconnectTask implements Runnable {
	ReconnectTask(ChatService service) {
		this.service = service;
	}

	final ChatService service;

	@Override
	public void run() {
		// Skips everything if the connection came up during the 3000 ms delay.
		if (ChatManager.getInstance().getStatus() != ChatManager.STATE_CONNECTED) {
			ChatManager.getInstance().setStatus(ChatManager.STATE_TRYING);
			for (ConnectionListener l : ChatManager.getInstance().getListeners()) {
				l.onReconnecting();
			}
			// The client is used without a null check; reconnect confirmed one existed before it
			// scheduled this task.
			ChatManager.getInstance().getClient().setEventHandler(ChatManager.getInstance().listener);
			ChatManager.getInstance().getClient().setStatusHandler(ChatManager.getInstance().messageCallback);
			ChatManager.getInstance().getClient().connect();
		}
	}
}
