/*
 * Handles packets and socket events for one ImClient by command number. Online-query and
 * status-change replies are parsed as QueryOnlineResponse and handed back to the client, which
 * matches them against its pending requests. Pushed messages go to the message listener, and login
 * replies and errors go to the login session. A socket close sets the client to state 2.
 */
package com.caldario.msgcloud.client;

import com.google.protobuf.InvalidProtocolBufferException;
import com.caldario.msgcloud.sync.proto.MessageNotify;
import com.caldario.msgcloud.sync.proto.QueryOnlineResponse;
import com.caldario.tcplib.nettao.NetSocketHandler;
import com.caldario.tcplib.nettao.SampleCmdHandler;
import com.caldario.tcplib.nettao.SocketException;
import com.caldario.tcplib.nettao.pkg.NetPkg;

class CmdCallback extends SampleCmdHandler.CallBack {

    final ImClient client;

    CmdCallback(ImClient client) {
        this.client = client;
    }

    @Override
    public void callBack(int status, NetPkg pkg, Object sendParam) throws InvalidProtocolBufferException {
        // Command numbers without a case here are ignored; createSendContext registers exactly
        // these five.
        switch (pkg.getPkgHead().getCmd()) {
            // 2009 answers the 2008 status change, and 2011 answers the 2010 query; both bodies
            // use the QueryOnlineResponse layout.
            case 2009:
                QueryOnlineResponse response = QueryOnlineResponse.parseFrom(pkg.getPkgData());
                client.handleStatusResult(response);
                break;
            case 2011:
                QueryOnlineResponse queryResponse = QueryOnlineResponse.parseFrom(pkg.getPkgData());
                client.handleQueryResult(queryResponse);
                break;
            case 2002:
                if (client.messageListener != null) {
                    MessageNotify notifyPkg = MessageNotify.parseFrom(pkg.getPkgData());
                    client.messageListener.onMessage(notifyPkg);
                }
                break;
            case 4001:
                client.loginSession.onResponse(status, pkg, sendParam);
                break;
            case 2:
                System.out.println("心跳应答");
                break;
        }
    }

    @Override
    public void error(Exception exception, Object sendParam) {
        // Before login reaches state 3, every error goes to the login session; after that, only a
        // SocketException does.
        if (client.state != 3 || exception instanceof SocketException) {
            client.loginSession.onError(exception, sendParam);
        }
    }

    @Override
    public void socketClose(NetSocketHandler source) {
        // Runs its body only once per connection: a close that follows disconnect() or a failed
        // login already sees state 2, so the listener is not notified twice.
        if (client.state != 2) {
            client.state = 2;
            client.sendContext = null;
            if (client.connectionListener != null) {
                client.connectionListener.onDisconnected();
            }
        }
    }
}
