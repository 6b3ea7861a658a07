/*
 * Keeps one authenticated TCP session to the message server for a user token, and sends
 * online-status queries and status changes over it. connect() starts login through a
 * TokenAuthenticator with a send context whose callback is CmdCallback. ClientLoginCallback then
 * moves the client to state 3 and starts the heartbeat, and requests are sent only in state 3.
 * Each request is recorded in a shared PendingRequest list under the head's Rnd_num value, and
 * CmdCallback's replies are matched back through that list to the caller's listener. setToken must
 * come before connect, because login and body building dereference the token.
 */
package com.caldario.msgcloud.client;

import com.caldario.msgcloud.MsgCloudController;
import com.caldario.msgcloud.callback.StatusQueryListener;
import com.caldario.msgcloud.callback.ConnectionListener;
import com.caldario.msgcloud.callback.LoginCallback;
import com.caldario.msgcloud.callback.MessageListener;
import com.caldario.msgcloud.callback.StatusChangeListener;
import com.caldario.msgcloud.sync.proto.ChangeStatusCommand;
import com.caldario.msgcloud.sync.proto.UserStatus;
import com.caldario.msgcloud.sync.proto.ChangeStatusCommand.ChangeStatusCommandBuilder;
import com.caldario.msgcloud.sync.proto.QueryOnlineResponse;
import com.caldario.msgcloud.sync.proto.QueryOnlineRequest.QueryOnlineRequestBuilder;
import com.caldario.msgcloud.sync.proto.UserStatus.UserStatusBuilder;
import com.caldario.msgcloud.sync.proto.QueryOnlineRequest;
import com.caldario.msgcloud.heartbeat.HeartbeatTimer;
import com.caldario.msgcloud.login.TokenAuthenticator;
import com.caldario.msgcloud.login.bean.MCToken;
import com.caldario.tcplib.nettao.SampleCmdHandler;
import com.caldario.tcplib.nettao.SocketCommend;
import com.caldario.tcplib.nettao.pkg.NetPkg;
import com.caldario.tcplib.nettao.pkg.PkgHead;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImClient {
    MsgCloudController client;
    private final int initialState = 1;
    /**
     * 2 while disconnected (the start value), 1 once connect() begins login, and 3 after login
     * succeeds; the callback classes write it directly.
     */
    int state = 2;
    private MCToken token;
    MessageListener messageListener;
    ConnectionListener connectionListener;
    /**
     * Every access synchronizes on the list itself, because it is read and changed by both the
     * request methods and the reply handlers.
     */
    private List<PendingRequest> pendingRequests = new ArrayList<>();
    HeartbeatTimer heartbeat;

    TokenAuthenticator loginSession;
    /**
     * Null until login creates it, and set back to null by disconnect, a failed login or a socket
     * close.
     */
    SocketCommend.SendContext sendContext;

    private CmdCallback cmdCallback = new CmdCallback(this);
    private LoginCallback loginCallback = new ClientLoginCallback(this);

    public ImClient(MsgCloudController client) {
        this.client = client;
        // sendContext is still null here; the heartbeat receives the real context in
        // ClientLoginCallback.onSuccess. The second argument is 10000.
        heartbeat = new HeartbeatTimer(sendContext,10*1000);
    }

    public void setToken(MCToken token) {
        this.token = token;
        // An existing session also gets the new token, so a later login authenticates with it.
        if (loginSession != null) {
            loginSession.setToken(token);
        }
    }

    public void setConnectionListener(ConnectionListener listener) {
        this.connectionListener = listener;
    }

    public void setMessageListener(MessageListener listener) {
        this.messageListener = listener;
    }

    public ConnectionListener getConnectionListener() {
        return connectionListener;
    }

    public void connect() {
        // Acts only from state 2, so a repeated call while connecting or connected does nothing.
        if (state == 2) {
            state = 1;
            System.out.println("ImService ConnectService");
            login();
        }
    }

    public void disconnect() {
        if (heartbeat != null) {
            heartbeat.stop();
        }
        // State 2 is set before the socket closes, so if that close reaches
        // CmdCallback.socketClose, the listener is not notified.
        state = 2;
        SocketCommend.getInstance().closeSocket(sendContext);
        sendContext = null;
    }
    /**
     * 通过IMService查询某些用户的状态
     */
    public void queryOnlineStatus(int[] userIds, int appId, StatusQueryListener listener) {
        // When not connected, the request is dropped with only a log line, and the listener is
        // never called.
        if (state == 3) {
            NetPkg pkg = new NetPkg();
            PkgHead head = buildQueryHead();
            pkg.setPkgHead(head);
            // The head's Rnd_num also becomes the body's request id, which handleQueryResult
            // compares with response.getRequestId().
            byte[] data = buildQueryBody(userIds, head.getRnd_num(), appId);
            pkg.setPkgData(data);
            // The entry is added before sendPkg, so a reply handled before the send returns can
            // still find it.
            synchronized (pendingRequests) {
                pendingRequests.add(new PendingRequest(this, listener, 0, head.getRnd_num()));
            }
            SocketCommend.getInstance().sendPkg(pkg, sendContext);
        } else {
            System.err.println("IMService queryUserOnlineStatus don't connect");
        }
    }

    /**
     * 改变当前用户的在线状态
     */
    public void changeOnlineStatus(int status, StatusChangeListener listener, long timestamp) {
        if (state == 3) {
        NetPkg pkg = new NetPkg();
        PkgHead head = buildStatusHead();
        pkg.setPkgHead(head);
        byte[] data = buildStatusBody(status, timestamp);
        pkg.setPkgData(data);
         synchronized (pendingRequests) {
            // type keeps the requested status so that onSuccess can hand it back.
            pendingRequests.add(new PendingRequest(this, listener, status, head.getRnd_num()));
        }
        SocketCommend.getInstance().sendPkg(pkg, sendContext);
         }else {
            System.err.println("IMService changeUserOnlineStatus don't connect");
        }
    }

    // 从回调中得到查询到的结果
    void handleQueryResult(QueryOnlineResponse response) {
        PendingRequest pendingRequest = null;
        synchronized (pendingRequests) {
            // There is no break, so if ids repeat the last match wins and only that entry is
            // removed. When nothing matches, remove(null) leaves the list unchanged, because no
            // null entry is ever added.
            for (PendingRequest candidate : pendingRequests) {
                if (candidate.requestId == response.getRequestId()) {
                    pendingRequest = candidate;
                }
            }
            pendingRequests.remove(pendingRequest);
        }
        // A reply whose id matches no pending entry is dropped silently, whatever its result code.
        if (response.getResultCode() == 0) {
            if (pendingRequest != null) {
                ((StatusQueryListener) pendingRequest.callback).onSuccess(response);
            }
        } else {
            if (pendingRequest != null) {
                ((StatusQueryListener) pendingRequest.callback).onFailure(response.getResultCode());
            }
        }
    }

    /**
     * Uses the same matching as handleQueryResult, for 2009 replies to changeOnlineStatus; on
     * success the listener gets back the status it requested.
     */
    void handleStatusResult(QueryOnlineResponse response) {
        PendingRequest pendingRequest = null;
        synchronized (pendingRequests) {
            for (PendingRequest candidate : pendingRequests) {
                if (candidate.requestId == response.getRequestId()) {
                    pendingRequest = candidate;
                }
            }
            pendingRequests.remove(pendingRequest);
        }
        if (response.getResultCode() == 0) {
            System.out.println("改变用户状态成功");
            if (pendingRequest != null) {
                ((StatusChangeListener) pendingRequest.callback).onSuccess(pendingRequest.type);
            }
        } else {
            if (pendingRequest != null) {
                ((StatusChangeListener) pendingRequest.callback).onFailure(response.getResultCode());
            }
        }
    }

    private void login() {
        // Any running heartbeat is stopped before authenticating again; ClientLoginCallback
        // restarts it only on success.
        heartbeat.stop();
        // The session and send context are created once and reused across logins; both point at
        // the token's TCP message server.
        if (loginSession == null) {
            loginSession = new TokenAuthenticator(token, token.getTcpMessageServer());
        }
        if (sendContext == null) {
            sendContext = createSendContext();
        }
        // The callback is set on every login, so the session always reports to this client's
        // ClientLoginCallback.
        loginSession.setCallback(loginCallback);
        loginSession.authenticate(null, sendContext);
        System.out.println("注册=" + token.getApplyInfo().getUserName());
    }

    private SocketCommend.SendContext createSendContext() {
        // Each reply command maps to SampleCmdHandler, which passes the packet to cmdCallback; the
        // keys match CmdCallback's switch cases.
        Map<Integer, Class> handlers = new HashMap<>();
        handlers.put(2009, SampleCmdHandler.class);
        handlers.put(2011, SampleCmdHandler.class);
        handlers.put(2002, SampleCmdHandler.class);
        handlers.put(4001, SampleCmdHandler.class);
        handlers.put(2, SampleCmdHandler.class);
        SocketCommend.SendContext sendContext = new SocketCommend.SendContext();
        sendContext.action = token.getTcpMessageServer();
        sendContext.handlerClass = handlers;
        sendContext.callback = cmdCallback;
        return sendContext;
    }

    private PkgHead buildQueryHead() {
        PkgHead head = new PkgHead();
        head.setVer(1);
        // 2010 is the online query; its reply arrives as 2011.
        head.setCmd(2010);
        return head;
    }

    private byte[] buildQueryBody(int[] userIds, int rndNum, int appId) {
        QueryOnlineRequestBuilder builder = QueryOnlineRequest.newBuilder();
        builder.setRequestId(rndNum);
        for (int i = 0; i < userIds.length; i++) {
            builder.addUserId(userIds[i]);
        }
        builder.setQueryType(1);
        builder.setAppId(token.getApplyInfo().getAppId());
        return builder.build().toByteArray();
    }

    private PkgHead buildStatusHead() {
        PkgHead head = new PkgHead();
        head.setVer(1);
        // 2008 changes status; its reply arrives as 2009.
        head.setCmd(2008);
        return head;
    }

    private byte[] buildStatusBody(int status, long timestamp) {
        UserStatusBuilder statusBuilder = UserStatus.newBuilder();
        statusBuilder.setStatus(status);
        ChangeStatusCommandBuilder commandBuilder = ChangeStatusCommand.newBuilder();
        commandBuilder.setStatus(statusBuilder.build());
        commandBuilder.setTimestamp(timestamp);
        commandBuilder.setAppId(token.getApplyInfo().getAppId());
        return commandBuilder.build().toByteArray();
    }

    @Override
    public boolean equals(Object obj) {
        // Compares against a token rather than another ImClient: the result is true only when obj
        // is an MCToken equal to this client's non-null token.
        return obj instanceof MCToken && token != null && obj.equals(token);
    }

}
