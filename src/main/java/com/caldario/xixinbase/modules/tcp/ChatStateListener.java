/*
 * Receives connection events from the client and turns them into status changes. Each event is
 * passed on to the manager's listeners through runnables posted to the main handler. Every
 * callback is ignored once stopService has set the status to DISCONNETCED.
 */
package com.caldario.xixinbase.modules.tcp;

import com.caldario.msgcloud.callback.ConnectionListener;
import com.caldario.msgcloud.upload.FileServerListRequest;

class ChatStateListener implements ConnectionListener{
	ChatStateListener(ChatManager manager) {
        this.manager = manager;
    }

	@Override
	public void onDisconnected() {
		if (manager.status != ChatManager.STATE_DISCONNETCED) {
        	// Drops the client connection before marking the status BAD_NETWORK and notifying
        	// listeners.
        	ChatManager.instance.disconnect();
        	manager.status = ChatManager.STATE_BAD_NETWORK;
			manager.handler.post(new DisconnectNotifier(this));
        }
	}

	@Override
	public void onConnected() {
		if (manager.status != ChatManager.STATE_DISCONNETCED) {
			manager.status = ChatManager.STATE_CONNECTED;
			manager.handler.post(new ConnectNotifier(this));
			// Each connect reloads history for both tags. That history is then dispatched and
			// acknowledged through markRead.
			manager.resetConnections();
			// the file servers, which voice and picture messages upload to
			FileServerListRequest.sendFileServerListRequest(0, 0);
        }
	}

	@Override
	public void onReconnecting() {
		if (manager.status != ChatManager.STATE_DISCONNETCED)
            manager.handler.post(new ConnectingNotifier(this));
	}


	final ChatManager manager;

}
