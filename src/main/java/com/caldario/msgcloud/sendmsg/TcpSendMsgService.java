/*
 * Sends messages, batches and queries over one TCP channel and logs in first when needed. Each
 * public send checks connectState: at 3 it sends at once, at 1 it queues a retry object that
 * flushQueued runs after login, and at 0 it calls connect with that retry object as the login
 * callback. Each sent packet is recorded in a pending list keyed by the head rnd_num. SendCallBack
 * routes replies to the on...Result methods, which remove the matching entry and notify its
 * listener. run(), each time it is called, fails and drops entries older than TIMEOUT_MILLIS.
 */
package com.caldario.msgcloud.sendmsg;

import com.caldario.msgcloud.MsgCloudController;
import com.caldario.msgcloud.callback.CompletionListener;
import com.caldario.msgcloud.callback.LoginCallback;
import com.caldario.msgcloud.callback.MessageQueryListener;
import com.caldario.msgcloud.callback.QueryListener;
import com.caldario.msgcloud.callback.ResultListener;
import com.caldario.msgcloud.callback.MessageSendListener;
import com.caldario.msgcloud.login.TokenAuthenticator;
import com.caldario.msgcloud.login.bean.MCToken;
import com.caldario.msgcloud.message.BatchMsgRequest;
import com.caldario.msgcloud.message.BatchMsgRequest.BatchMsgRequestBuilder;
import com.caldario.msgcloud.message.BatchResult;
import com.caldario.msgcloud.message.CloudMessage;
import com.caldario.msgcloud.message.MessageQueryResult;
import com.caldario.msgcloud.message.SendMessageRequest.OutgoingMessage;
import com.caldario.msgcloud.message.PullResult;
import com.caldario.msgcloud.message.SendMessageRequest;
import com.caldario.msgcloud.message.MessageQueryRequest;
import com.caldario.msgcloud.message.MessageQueryRequest.MessageQueryRequestBuilder;
import com.caldario.msgcloud.service.SendMsgServiceRegistry;
import com.caldario.tcplib.nettao.SampleCmdHandler;
import com.caldario.tcplib.nettao.SocketCommend;
import com.caldario.tcplib.nettao.pkg.NetPkg;
import com.caldario.tcplib.nettao.pkg.PkgHead;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TcpSendMsgService implements Runnable {
    private MCToken token;
    private final int version = 1;
    /**
     * Age in milliseconds after which run() fails an entry. An entry sent at 1000 expires at 21001
     * (gap 20001 > 20000), not at 21000.
     */
    private final int TIMEOUT_MILLIS = 20000;
    /**
     * The controller this service was created with; RetryBatchSend calls its retryLogin after a
     * login failure.
     */
    MsgCloudController service;
    /**
     * Built anew by each connect and set to null by SendCallBack on socket close. Every send and
     * disconnect passes it to SocketCommend.
     */
    SocketCommend.SendContext sendContext;
    // 0 = disconnected, 1 = connecting, 3 = connected
    int connectState = 0;
    /**
     * Actions waiting while connectState is 1. They are guarded by this list's own monitor, and
     * flushQueued runs and clears them.
     */
    private List<CompletionListener> queuedActions = new ArrayList<>();

    /**
     * Messages awaiting a 5001 result, matched on rndVersion and guarded by the list's monitor.
     */
    private List<PendingSend> pendingMessages = new ArrayList<>();

    /**
     * Query entries awaiting a 5005, 5007 or 5011 result, matched on rndNum.
     */
    private List<PendingRequest> pendingRequests = new ArrayList<>();

    /**
     * Batches awaiting a 5003 or 5009 result, matched on rndNum.
     */
    private List<PendingRequest> pendingBatches = new ArrayList<>();

    /**
     * A single callback shared by every send context this service builds.
     */
    private SampleCmdHandler.CallBack callBack = new SendCallBack(this);
    /**
     * Created by the first connect and reused after that; setToken forwards later tokens to it.
     */
    TokenAuthenticator loginHandler;

    /**
     * setToken must be called before the first send, because connect and the body builders read
     * the token.
     */
    public TcpSendMsgService(MsgCloudController controller) {
        this.service = controller;
        SendMsgServiceRegistry.getInstance().register(this);
    }

    public void setToken(MCToken token) {
        this.token = token;
        if (this.loginHandler != null) {
            loginHandler.setToken(token);
        }
    }

    /**
     * In state 1, queue returns false if the state changed between the check and the lock, and the
     * call then runs once more down the branch for the new state. For example, if login finished
     * in between, the second call sends directly.
     */
    public void sendMessage(final OutgoingMessage message, MessageSendListener listener) {
        if (this.connectState == 3) {
            doSendMessage(message, listener);
        } else if (this.connectState == 1) {
            if (!queue(new RetryMessageSend(this, message, listener))) {
                sendMessage(message, listener);
            }
        } else {
            connect(new RetryMessageSend(this, message, listener), listener);
        }
    }

    /**
     * Uses the same three-way dispatch on connectState as sendMessage; the RetryBatchSend is both
     * the queued action and the login callback.
     */
    public void sendBatch(final int kind, final Iterable<String> items, final ResultListener listener, final int variant) {
        if (this.connectState == 3) {
            doSendBatch(kind, items, listener, variant);
        } else if (this.connectState == 1) {
            if (!queue(new RetryBatchSend(this, kind, items, listener, variant))) {
                sendBatch(kind, items, listener, variant);
            }
        } else {
            connect(new RetryBatchSend(this, kind, items, listener, variant), listener);
        }
    }

    /**
     * Uses the same dispatch as sendMessage; a variant of 2 later selects cmd 5006 instead of
     * 5004.
     */
    public void sendRequest(final int queryType, final int marker, final int limit, final MessageQueryListener listener, final int variant) {
        if (this.connectState == 3) {
            doSendRequest(queryType, marker, limit, listener, variant);
        } else if (this.connectState == 1) {
            if (!queue(new RetryRequestSend(this, queryType, marker, limit, listener, variant))) {
                sendRequest(queryType, marker, limit, listener, variant);
            }
        } else {
            connect(new RetryRequestSend(this, queryType, marker, limit, listener, variant), listener);
        }
    }

    /**
     * connectState and sendContext are reset only when SendCallBack.socketClose is invoked, not
     * here.
     */
    public void disconnect() {
        SocketCommend.getInstance().closeSocket(this.sendContext);
    }

    /**
     * The head is built first so its rnd_num can go into the body and serve as the pending key.
     * The entry is recorded before sendPkg, so a reply that comes back quickly still finds it.
     */
    final void doSendRequest(int queryType, int marker, int limit, MessageQueryListener callback, int variant) {
        NetPkg pkg = new NetPkg();
        pkg.setPkgHead(buildRequestHead(variant));
        pkg.setPkgData(buildRequestData(queryType, marker, limit, pkg.getPkgHead().getRnd_num()));
        synchronized (this.pendingRequests) {
            // Records cmd 5004 for either variant. run() treats only cmd 5010 as a QueryListener,
            // so these time out through MessageQueryListener.
            this.pendingRequests.add(new PendingRequest(this, pkg.getPkgHead().getRnd_num(), callback, 5004));
        }
        SocketCommend.getInstance().sendPkg(pkg, this.sendContext);
    }

    /**
     * A variant of 2 sends cmd 5008, and any other value sends 5002; either way the entry records
     * 5002, and run() does not read cmd for batches.
     */
    private void doSendBatch(int kind, Iterable<String> items, ResultListener listener, int variant) {
        NetPkg pkg = new NetPkg();
        pkg.setPkgHead(buildBatchHead(variant));
        pkg.setPkgData(buildBatchData(kind, items, pkg.getPkgHead().getRnd_num()));
        synchronized (this.pendingBatches) {
            this.pendingBatches.add(new PendingRequest(this, pkg.getPkgHead().getRnd_num(), listener, 5002));
        }
        SocketCommend.getInstance().sendPkg(pkg, this.sendContext);
    }

    /**
     * The entry is added before sendPkg so that a fast result can find it.
     */
    final void doSendMessage(OutgoingMessage messagePkg, final MessageSendListener callback) {
        System.out.println("TcpSendMsgService start sendMsg");
        NetPkg pkg = new NetPkg();
        pkg.setPkgHead(buildMsgHead());
        // Messages are tracked by the head's rnd_num. onMsgSendResult compares it with the result's
        // getTimestamp().
        messagePkg.setRndVer(pkg.getPkgHead().getRnd_num());
        // setRndVer must come before build so the serialized message carries the key.
        byte[] data = serialize(messagePkg.build());
        pkg.setPkgData(data);
        synchronized (this.pendingMessages) {
            this.pendingMessages.add(new PendingSend(this, messagePkg, pkg.getPkgHead().getRnd_num(), callback));
        }
        SocketCommend.getInstance().sendPkg(pkg, this.sendContext);
    }

    /**
     * Scans every entry and keeps the last match. When nothing matches, remove(null) leaves the
     * list unchanged and no listener is told; this happens, for example, when a result arrives
     * after run() has already failed the entry. A type of 0 means success, and any other type is
     * passed to onFailure as the code together with the count.
     */
    void onMsgSendResult(CloudMessage resultPkg, int rndNum) {
        PendingSend pending = null;
        synchronized (this.pendingMessages) {
            for (PendingSend candidate : this.pendingMessages) {
                if (candidate.rndVersion == resultPkg.getTimestamp()) {
                    pending = candidate;
                }
            }
            this.pendingMessages.remove(pending);
        }
        if (resultPkg.getType() == 0) {
            if (pending != null) {
                pending.callBack.onSuccess(pending.message, resultPkg.getCount());
            }
        } else if (pending != null) {
            pending.callBack.onFailure(resultPkg.getType(), pending.message, resultPkg.getCount());
        }
    }

    /**
     * Keeps the last entry whose rndNum matches. A result code of 0 calls onSuccess(null) and any
     * other code calls onFailure(null), so the listener never sees the code.
     */
    void onBatchResult(BatchResult batchResultPkg) {
        PendingRequest pending = null;
        synchronized (this.pendingBatches) {
            for (PendingRequest candidate : this.pendingBatches) {
                if (candidate.rndNum == batchResultPkg.getRndNum()) {
                    pending = candidate;
                }
            }
            this.pendingBatches.remove(pending);
        }
        if (batchResultPkg.getResultCode() == 0) {
            if (pending != null) {
                ((ResultListener) pending.callBack).onSuccess(null);
            }
        } else if (pending != null) {
            ((ResultListener) pending.callBack).onFailure(null);
        }
    }

    /**
     * Stops at the first match, unlike the other result handlers. A nonzero result code is passed
     * on to the QueryListener's onFailure.
     */
    void onPullResult(PullResult pullResultPkg) {
        PendingRequest pending = null;
        synchronized (this.pendingRequests) {
            for (PendingRequest candidate : this.pendingRequests) {
                if (candidate.rndNum == pullResultPkg.getRndNum()) {
                    pending = candidate;
                    break;
                }
            }
            if (pending != null) {
                this.pendingRequests.remove(pending);
            }
        }
        if (pullResultPkg.getResultCode() == 0) {
            if ((pending != null) && (pending.callBack != null)) {
                ((QueryListener) pending.callBack).onSuccess(pullResultPkg, null);
            }
        } else if ((pending != null) && (pending.callBack != null)) {
            ((QueryListener) pending.callBack).onFailure(pullResultPkg.getResultCode(), null);
        }
    }

    /**
     * Handles both the 5005 and 5007 replies. A zero result code calls onSuccess with the whole
     * result; any other code calls onFailure with that code.
     */
    void onRequestResult(MessageQueryResult requestResultPkg) {
        PendingRequest pending = null;
        synchronized (this.pendingRequests) {
            for (PendingRequest candidate : this.pendingRequests) {
                if (candidate.rndNum == requestResultPkg.getRndNum()) {
                    pending = candidate;
                }
            }
            this.pendingRequests.remove(pending);
        }
        if (requestResultPkg.getResultCode() == 0) {
            if ((pending != null) && (pending.callBack != null)) {
                ((MessageQueryListener) pending.callBack).onSuccess(requestResultPkg, null);
            }
        } else if ((pending != null) && (pending.callBack != null)) {
            ((MessageQueryListener) pending.callBack).onFailure(requestResultPkg.getResultCode(), null);
        }
    }

    /**
     * A variant of 2 selects cmd 5006, and any other value selects 5004; ver is always 1.
     */
    private PkgHead buildRequestHead(int variant) {
        PkgHead head = new PkgHead();
        head.setCmd(variant == 2 ? 5006 : 5004);
        head.setVer(1);
        return head;
    }

    /**
     * Reads appId and userId from the token, so the token must already be set. rndNum repeats the
     * head's value so the reply can be matched.
     */
    public byte[] buildRequestData(int queryType, int marker, int limit, int rndNum) {
        MessageQueryRequestBuilder builder = MessageQueryRequest.newBuilder();
        builder.setQueryType(queryType);
        builder.setMarker(marker);
        builder.setAppId(this.token.getApplyInfo().getAppId());
        builder.setUserId(this.token.getApplyInfo().getUserId());
        builder.setLimit(limit);
        builder.setRndNum(rndNum);
        return builder.build().toByteArray();
    }

    /**
     * Runs one timeout sweep. Each list is locked separately, and expired entries are collected
     * and removed after the loop, because removing inside a for-each would throw
     * ConcurrentModificationException. Listeners are called while that list's lock is held.
     */
    @Override
    public void run() {
        List<PendingSend> expiredSends = new ArrayList<PendingSend>();
        synchronized (pendingMessages) {
            for (PendingSend pending : pendingMessages) {
                if (System.currentTimeMillis() - pending.sentAt > TIMEOUT_MILLIS) {
                    // Passes failure code 1 with the current time in seconds as the third
                    // argument, in the place where a real result passes its count.
                    pending.callBack.onFailure(1, pending.message, System.currentTimeMillis() / 1000);
                    expiredSends.add(pending);
                }
            }
            pendingMessages.removeAll(expiredSends);
        }
        List<PendingRequest> expiredRequests = new ArrayList<PendingRequest>();
        synchronized (pendingRequests) {
            for (PendingRequest pending : pendingRequests) {
                if (System.currentTimeMillis() - pending.sentAt > TIMEOUT_MILLIS) {
                    if (pending.callBack != null) {
                        // Only cmd 5010 is cast to QueryListener; every other cmd, including the
                        // 5004 that doSendRequest records, is treated as a MessageQueryListener.
                        if (pending.cmd == 5010) {
                            ((QueryListener) pending.callBack).onFailure(1, null);
                        } else {
                            ((MessageQueryListener) pending.callBack).onFailure(1, null);
                        }
                    }
                    expiredRequests.add(pending);
                }
            }
            if (!expiredRequests.isEmpty()) {
                pendingRequests.removeAll(expiredRequests);
            }
        }

        List<PendingRequest> expiredBatches = new ArrayList<PendingRequest>();
        synchronized (pendingBatches) {
            for (PendingRequest pending : pendingBatches) {
                // Batch listeners are cast and called with no null check, getting onFailure(null)
                // the same way a failed batch result does.
                if (System.currentTimeMillis() - pending.sentAt > TIMEOUT_MILLIS) {
                    ((ResultListener) pending.callBack).onFailure(null);
                    expiredBatches.add(pending);
                }
            }
            pendingBatches.removeAll(expiredBatches);
        }
    }

    /**
     * Message sends always use cmd 5000 and ver 1.
     */
    private PkgHead buildMsgHead() {
        PkgHead head = new PkgHead();
        head.setCmd(5000);
        head.setVer(1);
        return head;
    }

    private byte[] serialize(SendMessageRequest pkg) {
        return pkg.toByteArray();
    }

    private PkgHead buildBatchHead(int variant) {
        PkgHead head = new PkgHead();
        head.setCmd(variant == 2 ? 5008 : 5002);
        head.setVer(1);
        return head;
    }

    /**
     * Items are added in iteration order, and an empty iterable gives a batch with no items.
     * termType, userId and appId all come from the token.
     */
    private byte[] buildBatchData(int type, Iterable<String> items, int rndNum) {
        BatchMsgRequestBuilder builder = BatchMsgRequest.newBuilder();
        builder.setTermType(this.token.getApplyInfo().getTermType());
        builder.setUserId(this.token.getApplyInfo().getUserId());
        builder.setType(type);
        builder.setRndNum(rndNum);
        builder.setAppId(this.token.getApplyInfo().getAppId());
        for (String item : items) {
            builder.addItem(item);
        }
        return builder.build().toByteArray();
    }

    /**
     * Synchronized so that only one caller moves the state from 0 to 1 and starts login; in any
     * other state the call does nothing. Setting the state to 1 before authenticate makes later
     * sends queue instead of connecting again. setCallback replaces any earlier callback. The
     * authenticator targets the token's TCP message server, while the send context targets the
     * message-store server.
     */
    private synchronized void connect(LoginCallback loginCallback, Object callback) {
        if (connectState == 0) {
            connectState = 1;
            if (loginHandler == null) {
                loginHandler = new TokenAuthenticator(token, token.getTcpMessageServer());
            }
            sendContext = buildSendContext();
            loginHandler.setCallback(loginCallback);
            loginHandler.authenticate(callback, sendContext);
            System.out.println("tcpSendMsgService takeRight");
        }
    }

    /**
     * Queues an action while the connection is being made; false when it was made or lost
     * meanwhile, so the caller sends again by the new state.
     */
    private boolean queue(CompletionListener action) {
        // The check and the add share the lock that flushQueued drains under, so an action is
        // either added before the drain runs the list or refused after it.
        synchronized (this.queuedActions) {
            if (this.connectState != 1) {
                return false;
            }
            this.queuedActions.add(action);
            return true;
        }
    }

    void flushQueued(Object object) {
        // Setting 3 before the drain means each retry's send goes straight out, and any queue()
        // call that comes later is refused and sends directly instead of landing in a list about
        // to be cleared.
        connectState = 3;
        synchronized (queuedActions) {
            for (CompletionListener action : queuedActions) {
                action.onComplete();
            }
            queuedActions.clear();
        }
    }

    void onDisconnected(int code, Object object) {
        // With the state back at 0, the next send starts a new connect.
        connectState = 0;
    }

    /**
     * Registers SampleCmdHandler for each reply cmd that SendCallBack's switch handles, and points
     * all of them at the shared callBack. The target address comes from the token's message-store
     * server.
     */
    private SocketCommend.SendContext buildSendContext() {
        Map<Integer, Class> handlerClass = new HashMap<Integer, Class>();
        handlerClass.put(5003, SampleCmdHandler.class);
        handlerClass.put(5005, SampleCmdHandler.class);
        handlerClass.put(5001, SampleCmdHandler.class);
        handlerClass.put(4001, SampleCmdHandler.class);
        handlerClass.put(5007, SampleCmdHandler.class);
        handlerClass.put(5009, SampleCmdHandler.class);
        handlerClass.put(5011, SampleCmdHandler.class);
        SocketCommend.SendContext sendContext = new SocketCommend.SendContext();
        sendContext.action = token.getMessageStoreTcpServer();
        sendContext.callback = callBack;
        sendContext.handlerClass = handlerClass;
        return sendContext;
    }

}
