/*
 * Contract for a handler bound to a command number. It subscribes to socket events in init,
 * receives matching packages in handleCommand, and reports to a SampleCmdHandler.CallBack along
 * with a tag set by the caller.
 */
package com.caldario.tcplib.nettao;

import org.jboss.netty.channel.ExceptionEvent;

import com.caldario.tcplib.nettao.pkg.NetPkg;

public interface ICmdHandler {
    int STATE_SOCKET_CLOSED = 1;
    int STATE_SOCKET_SUCCESS = 2;

    void init(NetSocketHandler socketHandler);

    int getCmd();

    /**
     * NetSocketHandler calls this for packages whose head command equals the map key, and ignores
     * the returned value.
     */
    int handleCommand(NetSocketHandler socketHandler, NetPkg pkg);

    void setCallback(SampleCmdHandler.CallBack callBack);

    void onSocketConnect(NetSocketHandler socketHandler);

    void onSocketClose(NetSocketHandler socketHandler);

    void onSocketException(NetSocketHandler socketHandler, ExceptionEvent e);

    void onWriteComplete(NetSocketHandler socketHandler, long writtenAmount);

    void setTag(Object tag);
}
