package com.caldario.msgcloud.listener;

import com.caldario.msgcloud.bean.MessageState;
import com.caldario.msgcloud.bean.SendMessage;
import com.caldario.msgcloud.callback.ConnectionListener;

import java.util.List;

/**
 * A connection listener that also hears of messages: T is the app's type of a received message.
 */
public abstract class MessageListener<T> implements ConnectionListener {

    public abstract void onSent(SendMessage message, int resultCode);

    public abstract void onReceived(List<T> receivedMessages);

    public abstract void onStateChanged(String id, MessageState state);

    public abstract void onReLogin(int reloginType);

    @Override
    public void onConnected() {
    }

    @Override
    public void onDisconnected() {
    }

    @Override
    public void onReconnecting() {
    }
}
