/*
 * Connection lifecycle callbacks for connected, disconnected and reconnecting events.
 */
package com.caldario.msgcloud.callback;

public interface ConnectionListener {
    /**
     * 连接成功的回调
     *
     */
    void onConnected();

    /**
     * 连接断开
     */
    void onDisconnected();

    void onReconnecting();
}
