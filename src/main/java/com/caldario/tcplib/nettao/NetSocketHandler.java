package com.caldario.tcplib.nettao;

import b.b.a.c.aw;
import b.b.a.c.ba;
import b.b.a.c.be;
import b.b.a.c.bi;
import b.b.a.c.f;
import b.b.a.c.l;
import b.b.a.c.r;
import b.b.a.c.y;

import com.caldario.tcplib.nettao.pkg.NetPkg;

import java.util.Map;
import java.util.Vector;

public class NetSocketHandler extends be {
    private f channel;

    private SocketCommend.ContextPkg contextPkg;
    private Map<Integer, ICmdHandler> cmdHandles;


    private SocketCommend.ConnectCallback callback;

    public void init(CmdHandlerFactoryManager cmdHandlerFactoryManager) {
        cmdHandles = cmdHandlerFactoryManager.getAllHandlers(this);
    }

    private Vector<ICmdHandler> onConnectedHandler = new Vector<ICmdHandler>(8, 8);
    private Vector<ICmdHandler> onDisconnectedHandler = new Vector<ICmdHandler>(8, 8);
    private Vector<ICmdHandler> onWriteComplete = new Vector<ICmdHandler>(8, 8);
    private Vector<ICmdHandler> onSocketException = new Vector<ICmdHandler>(8, 8);


    @Override
    public void channelConnected(r ctx, y e) {
        System.out.println("SocketHandler::channelConnected|" + this);
        channel = ctx.a();
        getContextPkgByChannel();
        synchronized (onConnectedHandler) {
            for (ICmdHandler h : onConnectedHandler) {
                h.onSocketConnect(this);
            }
        }
        SocketCommend.getInstance().onNetSocketConnected(e.b());
    }

    @Override
    public void channelDisconnected(r ctx, y e) {
        System.out.println("SocketHandler::channelDisconnected");
        for (ICmdHandler h : onDisconnectedHandler) {
            h.onSocketClose(this);
        }
        channel = null;
    }

    @Override
    public void channelClosed(r ctx, y e) {
        System.out.println("SocketHandler::channelClosed");
        SocketCommend.getInstance().onNetSocketDisconnected(e.b());
    }

    @Override
    public void messageReceived(r ctx, ba e) {
        NetPkg netPkg = (NetPkg) e.c();
        // without a proxy, or once the proxy is ready (status 6), packages go to the command handlers
        if (contextPkg == null || contextPkg.socketProxy == null ||
                contextPkg.socketProxy.getProxyStatus() == 6) {
            ICmdHandler main = cmdHandles.get(netPkg.getPkgHead().getCmd());
            if (main != null) {
                main.handleCommand(this, netPkg);
            }
        } else {
            contextPkg.socketProxy.handSelfPkg(((NetPkg) e.c()).getOriginalData());
        }
    }

    @Override

    public void writeComplete(r ctx, bi e) {
        for (ICmdHandler h : onWriteComplete) {
            h.onWriteComplete(this, e.c());
        }
    }

    @Override

    public void channelInterestChanged(r ctx, y e) {
        System.out.println("SocketHandler::channelInterestChanged");
    }

    @Override

    public void exceptionCaught(r ctx, aw e) {
        SocketCommend.getInstance().removeSocketContext(e.b());
        for (ICmdHandler h : onSocketException) {
            h.onSocketException(this, e);
        }
        System.err.println("SocketHandler::exceptionCaught|" + "Unexpected exception from downstream|" + e.c());
        e.a().g();
    }

    private void getContextPkgByChannel() {
        if (contextPkg == null) {
            contextPkg = SocketCommend.getInstance().getContextPkg(channel);
        }

    }

    public void setCallback(SocketCommend.ConnectCallback callback) {
        this.callback = callback;
    }

    public l sendPkg(NetPkg netPkg) {
        return channel.a(netPkg);
    }

    public void registerOnSocketConnected(ICmdHandler h) {
        onConnectedHandler.add(h);
    }

    public void registerOnSocketDisconnected(ICmdHandler h) {
        onDisconnectedHandler.add(h);
    }

    public void registerOnWriteComplete(ICmdHandler h) {
        onWriteComplete.add(h);
    }

    public void registerOnSocketException(ICmdHandler h) {
        onSocketException.add(h);
    }

    public f getChannel() {
        return channel;
    }

    public void setChannel(f channel) {
        this.channel = channel;
    }

}
