/*
 * Android service that runs the connection on each start. An intent carrying INTENT_FLAG_TYPE 2,
 * as sent by ChatManager.startChatService, runs a guarded reconnect; any other start calls
 * ChatManager.connect. Binding is not offered.
 */
package com.caldario.xixinbase.modules.tcp;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.caldario.libs.utils.Logger;
import com.caldario.libs.utils.NetworkUtils;
import com.caldario.msgcloud.callback.ConnectionListener;

public class ChatService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		// A null intent keeps type 1 and so leads to a plain connect.
		int type = 1;
		if (intent != null) {
			type = intent.getIntExtra("INTENT_FLAG_TYPE", 1);
		}
		Logger.d("debug", "chatservice=" + type);
		if (type == 2) {
			reconnect();
		} else {
			connect();
		}
	}

	private void connect() {
		ChatManager.getInstance().connect();
	}

	private void reconnect() {

		// These checks return for TRYING, DISCONNETCED or CONNECTED, for a missing client and for
		// missing apply info. The reconnect therefore proceeds only from status 0 or BAD_NETWORK.
		if (ChatManager.getInstance().getStatus() == ChatManager.STATE_TRYING) {
			return;
		}

		if (ChatManager.getInstance().getStatus() == ChatManager.STATE_DISCONNETCED) {
			return;
		}

		if (ChatManager.getInstance().getStatus() == ChatManager.STATE_CONNECTED) {
			return;
		}

		if (ChatManager.getInstance().getClient() == null) {
			return;
		}

		if (ChatManager.getInstance().applyInfo == null) {
			System.err.println("请先调用setApplyInfo(MCTokenApplyInfo applyInfo)");
			return;
		}
		if (ChatManager.getInstance().getStatus() != ChatManager.STATE_DISCONNETCED) {
			if (NetworkUtils.isNetworkAvailable()) {
				// TRYING makes further reconnect calls return early. The connection is then
				// dropped, and ReconnectTask runs on the main handler 3000 ms later.
				ChatManager.getInstance().setStatus(ChatManager.STATE_TRYING);
				ChatManager.getInstance().disconnect();
				ChatManager.getInstance().handler
						.postDelayed(new ReconnectTask(this), 3000);
			} else {
				// Without a network, listeners are told on the calling thread rather than through
				// the main handler.
				ChatManager.getInstance().setStatus(ChatManager.STATE_BAD_NETWORK);
				for (ConnectionListener l : ChatManager.getInstance().getListeners()) {
					l.onDisconnected();
				}
			}
		}
	}
}
