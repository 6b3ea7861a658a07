/*
 * Base command handler that forwards every socket event, and each package for its command, to a
 * single CallBack along with the tag set by the caller. init subscribes it to all four event lists
 * of a NetSocketHandler, so the callback hears connect, close, write completion and errors as well
 * as packages. Exceptions thrown by the callback's writeComplete or callBack are routed back to
 * its error method.
 */
package com.caldario.tcplib.nettao;

import org.jboss.netty.channel.ExceptionEvent;

import com.caldario.tcplib.nettao.pkg.NetPkg;

import java.io.IOException;

public class SampleCmdHandler implements ICmdHandler {
    protected int cmd;
    /**
     * Only one callback is held, so setCallback replaces any earlier one; while it is null, every
     * event is a no-op.
     */
    protected CallBack callBack;
    /**
     * Passed unchanged to each callback method that takes a tag.
     */
    protected Object tag;

    public SampleCmdHandler(int cmd) {
        this.cmd = cmd;
    }

    @Override
    public void init(NetSocketHandler socketHandler) {
        socketHandler.registerOnSocketConnected(this);
        socketHandler.registerOnSocketException(this);
        socketHandler.registerOnWriteComplete(this);
        socketHandler.registerOnSocketDisconnected(this);
    }

    @Override
    public int getCmd() {
        return cmd;
    }

    @Override
    public void setCallback(final SampleCmdHandler.CallBack callBack) {
        this.callBack = callBack;
    }


    @Override
    public void onSocketConnect(NetSocketHandler socketHandler) {
        if (callBack != null)
            callBack.socketConnect(socketHandler);
    }

    @Override
    public void onSocketClose(NetSocketHandler socketHandler) {
        if (callBack != null)
            callBack.socketClose(socketHandler);
    }

    @Override
    public void onWriteComplete(NetSocketHandler socketHandler, long writtenAmount) {
        if (callBack != null) {
            try {
                callBack.writeComplete(socketHandler, writtenAmount, tag);
            } catch (Exception e) {
                callBack.error(e, tag);
            }
        }
    }

    @Override
    public void onSocketException(NetSocketHandler socketHandler, ExceptionEvent e) {
        if (callBack != null) {
            // The Netty cause is wrapped in a SocketException before it reaches the callback.
            callBack.error(new SocketException(e.getCause()), tag);
        }
    }

    @Override
    public int handleCommand(NetSocketHandler socketHandler, NetPkg pkg) {
        if (callBack != null) {
            try {
                // Packages that arrive after a disconnect, when getChannel is null, are logged and
                // not delivered.
                if (socketHandler.getChannel() != null) {
                    // The error code passed on is always 0 here.
                    int error = 0;
                    callBack.callBack(error, pkg, tag);
                } else {
                    System.out.println("SampleCmdHandler::handleCommand|channelIsClosed");
                }
            } catch (Exception e) {
                e.printStackTrace();
                callBack.error(e, tag);
            }
        }
        // The result is always 0, whatever the callback did.
        return 0;
    }

    @Override
    public void setTag(Object tag) {
        this.tag = tag;
    }

    /**
     * Every method has an empty default, so a subclass overrides only the events it needs.
     */
    abstract public static class CallBack {
        public void writeComplete(NetSocketHandler socketHandler, long writtenAmount, Object tag) throws IOException {

        }

        public void socketConnect(NetSocketHandler socketHandler) {

        }

        public void socketClose(NetSocketHandler socketHandler) {

        }

        public void callBack(int error, NetPkg pkg, Object tag) throws IOException {

        }

        public void error(Exception e, Object tag) {

        }

    }
}
