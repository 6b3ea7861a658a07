/*
 * Netty upstream handler for one connection. It dispatches received packages by command and fans
 * socket events out to the command handlers that subscribed to them. init must run before packages
 * arrive, because it fetches the command map and lets each handler subscribe to the connect,
 * disconnect, write-complete and exception lists. Connection and close are also reported to
 * SocketCommend. If the channel's context has a proxy that is not yet ready, the proxy gets the
 * raw packages instead.
 */
package com.caldario.tcplib.nettao;

import org.jboss.netty.channel.Channel;
import org.jboss.netty.channel.ChannelFuture;
import org.jboss.netty.channel.ChannelHandlerContext;
import org.jboss.netty.channel.ChannelStateEvent;
import org.jboss.netty.channel.ExceptionEvent;
import org.jboss.netty.channel.MessageEvent;
import org.jboss.netty.channel.SimpleChannelHandler;
import org.jboss.netty.channel.WriteCompletionEvent;

import com.caldario.tcplib.nettao.pkg.NetPkg;

import java.util.Map;
import java.util.Vector;

public class NetSocketHandler extends SimpleChannelHandler {
    /**
     * Set on connect and cleared on disconnect; SampleCmdHandler treats null as a closed channel
     * and skips packages.
     */
    private Channel channel;

    private SocketCommend.ContextPkg contextPkg;
    /**
     * The map held by CmdHandlerFactoryManager, keyed by command number.
     */
    private Map<Integer, ICmdHandler> cmdHandles;


    private SocketCommend.ConnectCallback callback;

    public void init(CmdHandlerFactoryManager cmdHandlerFactoryManager) {
        cmdHandles = cmdHandlerFactoryManager.getAllHandlers(this);
    }

    /**
     * Vectors with initial capacity 8 that grow by 8. Each add is synchronized, but only the
     * connect loop also holds the list's lock while it iterates.
     */
    private Vector<ICmdHandler> onConnectedHandler = new Vector<ICmdHandler>(8, 8);
    private Vector<ICmdHandler> onDisconnectedHandler = new Vector<ICmdHandler>(8, 8);
    private Vector<ICmdHandler> onWriteComplete = new Vector<ICmdHandler>(8, 8);
    private Vector<ICmdHandler> onSocketException = new Vector<ICmdHandler>(8, 8);


    @Override
    public void channelConnected(ChannelHandlerContext ctx, ChannelStateEvent e) {
        System.out.println("SocketHandler::channelConnected|" + this);
        // The channel must be stored before the context lookup, which is keyed by it.
        channel = ctx.getChannel();
        getContextPkgByChannel();
        synchronized (onConnectedHandler) {
            for (ICmdHandler h : onConnectedHandler) {
                h.onSocketConnect(this);
            }
        }
        // SocketCommend hears of the connection only after every subscribed handler has.
        SocketCommend.getInstance().onNetSocketConnected(e.getFuture());
    }

    @Override
    public void channelDisconnected(ChannelHandlerContext ctx, ChannelStateEvent e) {
        System.out.println("SocketHandler::channelDisconnected");
        for (ICmdHandler h : onDisconnectedHandler) {
            h.onSocketClose(this);
        }
        // Cleared only after the close callbacks, so they can still reach the channel.
        channel = null;
    }

    @Override
    public void channelClosed(ChannelHandlerContext ctx, ChannelStateEvent e) {
        System.out.println("SocketHandler::channelClosed");
        SocketCommend.getInstance().onNetSocketDisconnected(e.getFuture());
    }

    @Override
    public void messageReceived(ChannelHandlerContext ctx, MessageEvent e) {
        NetPkg netPkg = (NetPkg) e.getMessage();
        // without a proxy, or once the proxy is ready (status 6), packages go to the command handlers
        if (contextPkg == null || contextPkg.socketProxy == null ||
                contextPkg.socketProxy.getProxyStatus() == 6) {
            // A command with no entry in the map is dropped without notice.
            ICmdHandler main = cmdHandles.get(netPkg.getPkgHead().getCmd());
            if (main != null) {
                main.handleCommand(this, netPkg);
            }
        } else {
            contextPkg.socketProxy.handSelfPkg(netPkg.getOriginalData());
        }
    }

    @Override

    public void writeComplete(ChannelHandlerContext ctx, WriteCompletionEvent e) {
        for (ICmdHandler h : onWriteComplete) {
            h.onWriteComplete(this, e.getWrittenAmount());
        }
    }

    @Override

    public void channelInterestChanged(ChannelHandlerContext ctx, ChannelStateEvent e) {
        System.out.println("SocketHandler::channelInterestChanged");
    }

    @Override

    public void exceptionCaught(ChannelHandlerContext ctx, ExceptionEvent e) {
        // The socket context is removed before the handlers hear of the error, and the channel is
        // closed last.
        SocketCommend.getInstance().removeSocketContext(e.getFuture());
        for (ICmdHandler h : onSocketException) {
            h.onSocketException(this, e);
        }
        System.err.println("SocketHandler::exceptionCaught|" + "Unexpected exception from downstream|" + e.getCause());
        e.getChannel().close();
    }

    private void getContextPkgByChannel() {
        if (contextPkg == null) {
            contextPkg = SocketCommend.getInstance().getContextPkg(channel);
        }

    }

    public void setCallback(SocketCommend.ConnectCallback callback) {
        this.callback = callback;
    }

    public ChannelFuture sendPkg(NetPkg netPkg) {
        // Returns the write's future; the write itself completes asynchronously and is reported
        // through writeComplete.
        return channel.write(netPkg);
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

    public Channel getChannel() {
        return channel;
    }

    public void setChannel(Channel channel) {
        this.channel = channel;
    }

}
