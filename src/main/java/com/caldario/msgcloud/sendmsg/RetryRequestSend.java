/*
 * Callback that resumes one query on the owning TcpSendMsgService with the same five arguments.
 * Completion or a successful login re-issues the query through doSendRequest. A failed login
 * either schedules another login that carries an equivalent SendQueryCommand or reports the
 * failure to the callback.
 */
package com.caldario.msgcloud.sendmsg;

import com.caldario.msgcloud.SendQueryCommand;
import com.caldario.msgcloud.callback.CompletionListener;
import com.caldario.msgcloud.callback.LoginCallback;
import com.caldario.msgcloud.callback.MessageQueryListener;

import java.util.Objects;

class RetryRequestSend implements CompletionListener, LoginCallback {
    final TcpSendMsgService owner;
    private int queryType;
    private int marker;
    private int limit;
    private MessageQueryListener callback;
    private int variant;

    public RetryRequestSend(TcpSendMsgService owner, int queryType, int marker, int limit, MessageQueryListener callback, int variant) {
        this.owner = owner;
        this.queryType = queryType;
        this.marker = marker;
        this.limit = limit;
        this.callback = callback;
        this.variant = variant;
    }

    @Override
    public void onComplete() {
        owner.doSendRequest(queryType, marker, limit, callback, variant);
    }

    @Override
    public void onSuccess(Object object) {
        owner.flushQueued(object);
        owner.doSendRequest(queryType, marker, limit, callback, variant);
    }

    @Override
    public void onFailure(int failureCode, Object object) {
        // The owner is told of every failure, whichever branch follows.
        owner.onDisconnected(failureCode, object);
        // Codes 4 and 1 are reported to the caller; every other failure is retried.
        if (failureCode != 4 && failureCode != 1) {
            owner.service.retryLogin(new SendQueryCommand(Objects.requireNonNull(owner.service), queryType, marker, limit, callback, variant), object);
        } else {
            if (callback != null) {
                // The caller receives only the code, with null in place of a result.
                callback.onFailure(failureCode, null);
            }
        }
    }
}
