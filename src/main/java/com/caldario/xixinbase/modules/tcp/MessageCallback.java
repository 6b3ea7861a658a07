/*
 * Forwards each live message to dispatchMessage as non-history. Exceptions are printed and
 * swallowed, so they do not propagate back into the client.
 */
package com.caldario.xixinbase.modules.tcp;

import com.caldario.msgcloud.callback.MessageListener;
import com.caldario.msgcloud.sync.proto.MessageNotify;

class MessageCallback implements MessageListener{

	MessageCallback(ChatManager manager) {
		this.manager = manager;
	}

	final ChatManager manager;

	@Override
	public void onMessage(MessageNotify msg) {
		try {
            manager.dispatchMessage(msg, false);
        } catch(Exception e) {
        	e.printStackTrace();
        }
	}
}
