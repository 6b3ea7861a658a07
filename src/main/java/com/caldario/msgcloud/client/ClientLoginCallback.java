/*
 * Applies a login result to ImClient by writing its package-private fields directly. On success it
 * sets state 3, which the client's request methods require before sending, gives the heartbeat the
 * current send context, starts it and reports connected. On failure it sets state 2 and closes and
 * drops the socket context. Flag 1 then reports a disconnect, and any other flag asks the
 * controller to retry login.
 */
package com.caldario.msgcloud.client;

import com.caldario.msgcloud.ConnectOnLoginCommand;
import com.caldario.msgcloud.callback.LoginCallback;
import com.caldario.tcplib.nettao.SocketCommend;

class ClientLoginCallback implements LoginCallback {

    final ImClient client;

    ClientLoginCallback(ImClient client) {
        this.client = client;
    }

    @Override
    public void onSuccess(Object args) {
        client.state = 3;
        client.heartbeat.setSendContext(client.sendContext);
        client.heartbeat.start();
        if (client.connectionListener != null) {
            client.connectionListener.onConnected();
        }
    }

    @Override
    public void onFailure(int flag, Object args) {
        client.state = 2;
        SocketCommend.getInstance().closeSocket(client.sendContext);
        client.sendContext = null;
        if (flag == 1) {
            if (client.connectionListener != null) {
                client.connectionListener.onDisconnected();
            }
        } else {
            client.client.retryLogin(new ConnectOnLoginCommand(client.client), args);
        }
    }
}
