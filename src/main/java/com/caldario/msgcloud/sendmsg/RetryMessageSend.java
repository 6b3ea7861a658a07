/*
 * Callback that resumes sending one outgoing message after a wait or a login attempt on the owning
 * TcpSendMsgService. Completion or a successful login sends it again through doSendMessage. A
 * failed login either schedules another login that carries the same message or reports the failure
 * to the listener.
 */
package com.caldario.msgcloud.sendmsg;

import com.caldario.msgcloud.SendRequestCommand;
import com.caldario.msgcloud.callback.CompletionListener;
import com.caldario.msgcloud.callback.LoginCallback;
import com.caldario.msgcloud.callback.MessageSendListener;
import com.caldario.msgcloud.message.SendMessageRequest.OutgoingMessage;

import java.util.Objects;

class RetryMessageSend implements CompletionListener, LoginCallback {
    RetryMessageSend(TcpSendMsgService owner, OutgoingMessage message, MessageSendListener listener) {
        this.owner = owner;
        this.message = message;
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object object) {
        // The queued work is flushed with the login result before this message is sent.
        owner.flushQueued(object);
        owner.doSendMessage(message, listener);
    }

    @Override
    public void onFailure(int failureCode, Object object) {
        owner.onDisconnected(failureCode, object);
        // Codes 4 and 1 are reported to the listener; every other failure is retried.
        if (failureCode != 4 && failureCode != 1) {
            owner.service.retryLogin(new SendRequestCommand(Objects
                            .requireNonNull(owner.service), message,
                    listener), object);
        } else {
            if (listener != null) {
                // The timestamp is in whole seconds; for example, 12,345 ms becomes 12.
                listener.onFailure(failureCode, message, System.currentTimeMillis() / 1000L);
            }
        }
    }

    @Override
    public void onComplete() {
        owner.doSendMessage(message, listener);
    }

    private OutgoingMessage message;
    private MessageSendListener listener;
    final TcpSendMsgService owner;
}
