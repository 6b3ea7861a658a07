/*
 * Repeats a batch send once the connection is up, serving both as a queued action and as the login
 * callback. Each successful path ends in TcpSendMsgService.sendBatch, which dispatches again on
 * the connect state as it now stands.
 */
package com.caldario.msgcloud.sendmsg;

import com.caldario.msgcloud.ConnectOnLoginCommand;
import com.caldario.msgcloud.callback.CompletionListener;
import com.caldario.msgcloud.callback.LoginCallback;
import com.caldario.msgcloud.callback.ResultListener;

import java.util.Objects;

class RetryBatchSend implements CompletionListener, LoginCallback {
    final TcpSendMsgService service;
    private int kind;
    private Iterable<String> items;
    private ResultListener callBack;
    private int headVariant;

    public RetryBatchSend(TcpSendMsgService service, int kind, Iterable<String> items, ResultListener callBack, int headVariant) {
        this.service = service;
        this.kind = kind;
        this.items = items;
        this.callBack = callBack;
        this.headVariant = headVariant;
    }

    @Override
    public void onComplete() {
        this.service.sendBatch(kind, items, callBack, headVariant);
    }

    /**
     * flushQueued must run first: it sets the state to connected and drains the queue, so the
     * sendBatch call below goes straight to the socket.
     */
    @Override
    public void onSuccess(Object msgObj) {
        this.service.flushQueued(msgObj);
        this.service.sendBatch(kind, items, callBack, headVariant);
    }

    /**
     * Marks the service disconnected first. Codes 4 and 1 end here with the listener's
     * onFailure(1), if there is a listener. Any other code hands a fresh ConnectOnLoginCommand and
     * the attachment to the controller's retryLogin.
     */
    @Override
    public void onFailure(int code, Object attachment) {
        this.service.onDisconnected(code, attachment);
        if ((code == 4) || (code == 1)) {
            if (this.callBack != null) {
                this.callBack.onFailure(1);
            }
        } else {
            this.service.service.retryLogin(new ConnectOnLoginCommand(Objects.requireNonNull(this.service.service)), attachment);
        }
    }
}
