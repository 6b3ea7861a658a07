package com.caldario.msgcloud.sendmsg;

import com.caldario.msgcloud.SendMessageCommand;
import com.caldario.msgcloud.callback.CompletionListener;
import com.caldario.msgcloud.callback.LoginCallback;
import com.caldario.msgcloud.callback.OnlineQueryListener;

import java.util.Objects;

class RetryRequestSend implements CompletionListener, LoginCallback {
    final TcpSendMsgService owner;
    private int type;
    private int offset;
    private int size;
    private OnlineQueryListener callback;
    private int flags;

    public RetryRequestSend(TcpSendMsgService owner, int type, int offset, int size, OnlineQueryListener callback, int flags) {
        this.owner = owner;
        this.type = type;
        this.offset = offset;
        this.size = size;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public void onComplete() {
        owner.doSendRequest(type, offset, size, callback, flags);
    }

    @Override
    public void onSuccess(Object object) {
        owner.flushQueued(object);
        owner.doSendRequest(type, offset, size, callback, flags);
    }

    @Override
    public void onFailure(int failureCode, Object object) {
        owner.onDisconnected(failureCode, object);
        OnlineQueryListener callback = (OnlineQueryListener) object;
        // Codes 4 and 1 are reported to the caller; every other failure is retried.
        if (failureCode != 4 && failureCode != 1) {
            owner.service.retryLogin(new SendMessageCommand(Objects.requireNonNull(owner.service), type, offset, size, (OnlineQueryListener) object, flags), object);
        } else {
            if (callback != null) {
                callback.onFailure(failureCode, null);
            }
        }
    }
}
