package com.caldario.tcplib.nettao;

import com.caldario.tcplib.nettao.pkg.NetPkg;

import org.jboss.netty.channel.Channel;
import org.jboss.netty.channel.ChannelFactory;
import org.jboss.netty.channel.ChannelFuture;
import org.jboss.netty.channel.ChannelPipeline;
import org.jboss.netty.channel.Channels;
import org.jboss.netty.channel.socket.nio.NioClientSocketChannelFactory;

import java.net.InetSocketAddress;
import java.nio.channels.ClosedChannelException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Keeps one connection per SendContext: the first package sent with a context opens the
 * connection to its action ("host:port"), later ones go over it. Replies are handed by their head
 * cmd to the handlers named in the context's handlerClass, which call the context's callback.
 */
public class SocketCommend {
    private static final int MAX_FRAME_LENGTH = 10 * 1024 * 1024;

    private static SocketCommend instance;

    private ChannelFactory channelFactory = new NioClientSocketChannelFactory(
            Executors.newCachedThreadPool(), Executors.newCachedThreadPool());

    private Map<SendContext, ContextPkg> contextsBySend = new HashMap<SendContext, ContextPkg>();
    private Map<Channel, ContextPkg> contextsByChannel = new HashMap<Channel, ContextPkg>();

    private boolean useProxy;

    public static synchronized SocketCommend getInstance() {
        if (instance == null) {
            instance = new SocketCommend();
        }
        return instance;
    }

    public void setUseProxy(boolean useProxy) {
        this.useProxy = useProxy;
    }

    public void sendPkg(NetPkg pkg, SendContext sendContext) {
        sendPkg(pkg, sendContext, true);
    }

    /**
     * @param connect whether a context without a connection opens one; when false the package is
     *                not sent and the callback gets a SocketException
     */
    public void sendPkg(NetPkg pkg, SendContext sendContext, boolean connect) {
        pkg.setSess(sendContext.sess);
        ContextPkg contextPkg;
        synchronized (this) {
            contextPkg = contextsBySend.get(sendContext);
            if (contextPkg == null && connect) {
                contextPkg = connect(sendContext);
            }
            if (contextPkg != null && !contextPkg.connected) {
                // sent once the connection stands
                contextPkg.waitingPkgs.add(pkg);
                return;
            }
        }
        if (contextPkg == null) {
            if (sendContext.callback != null) {
                sendContext.callback.error(new SocketException(new ClosedChannelException()), sendContext.tag);
            }
            return;
        }
        contextPkg.channel.write(pkg);
    }

    public void closeSocket(SendContext sendContext) {
        if (sendContext == null) {
            return;
        }
        ContextPkg contextPkg;
        synchronized (this) {
            contextPkg = contextsBySend.remove(sendContext);
            if (contextPkg != null) {
                contextsByChannel.remove(contextPkg.channel);
            }
        }
        if (contextPkg != null) {
            contextPkg.channel.close();
        }
    }

    /**
     * Channels that no context opened (a server's, say) get a context without a proxy.
     */
    public synchronized ContextPkg getContextPkg(Channel channel) {
        ContextPkg contextPkg = contextsByChannel.get(channel);
        return contextPkg != null ? contextPkg : new ContextPkg();
    }

    public void onNetSocketConnected(ChannelFuture future) {
        synchronized (this) {
            ContextPkg contextPkg = contextsByChannel.get(future.getChannel());
            if (contextPkg == null) {
                return;
            }
            contextPkg.connected = true;
            for (NetPkg pkg : contextPkg.waitingPkgs) {
                contextPkg.channel.write(pkg);
            }
            contextPkg.waitingPkgs.clear();
        }
    }

    public void onNetSocketDisconnected(ChannelFuture future) {
        removeSocketContext(future);
    }

    /**
     * Forgets the connection of the future's channel, so the next package of its context opens a
     * new one.
     */
    public synchronized void removeSocketContext(ChannelFuture future) {
        ContextPkg contextPkg = contextsByChannel.remove(future.getChannel());
        if (contextPkg != null && contextsBySend.get(contextPkg.sendContext) == contextPkg) {
            contextsBySend.remove(contextPkg.sendContext);
        }
    }

    private ContextPkg connect(SendContext sendContext) {
        // one handler per class serves all the commands given to it
        CmdHandlerFactoryManager manager = new CmdHandlerFactoryManager();
        Map<Class, ICmdHandler> handlers = new HashMap<Class, ICmdHandler>();
        for (Map.Entry<Integer, Class> entry : sendContext.handlerClass.entrySet()) {
            ICmdHandler handler = handlers.get(entry.getValue());
            if (handler == null) {
                handler = manager.getHandler(entry.getKey(), entry.getValue().getName());
                handler.setCallback(sendContext.callback);
                handler.setTag(sendContext.tag);
                handlers.put(entry.getValue(), handler);
            }
            manager.put(entry.getKey(), handler);
        }
        NetSocketHandler socketHandler = new NetSocketHandler();
        socketHandler.init(manager);

        ChannelPipeline pipeline = Channels.pipeline();
        pipeline.addLast("decoder", new NetPkgDecoder(MAX_FRAME_LENGTH, 0, 4, -4, 0));
        pipeline.addLast("encoder", new NetPkgEncoder());
        pipeline.addLast("handler", socketHandler);

        ContextPkg contextPkg = new ContextPkg();
        contextPkg.sendContext = sendContext;
        contextPkg.channel = channelFactory.newChannel(pipeline);
        contextPkg.channel.getConfig().setOption("tcpNoDelay", true);
        contextsBySend.put(sendContext, contextPkg);
        contextsByChannel.put(contextPkg.channel, contextPkg);

        int colon = sendContext.action.lastIndexOf(':');
        contextPkg.channel.connect(new InetSocketAddress(sendContext.action.substring(0, colon),
                Integer.parseInt(sendContext.action.substring(colon + 1).trim())));
        return contextPkg;
    }

    /**
     * What a connection is opened for: the server (action "host:port"), the handler class for each
     * reply cmd, the callback and tag the handlers pass on, and the session id that the login reply
     * gives (sent in the head of every later package).
     */
    public static class SendContext {
        public String action;
        public SampleCmdHandler.CallBack callback;
        public Map<Integer, Class> handlerClass;
        public boolean isFile;
        public short sess;
        public Object tag;
    }

    /**
     * One open connection.
     */
    public static class ContextPkg {
        public SocketProxy socketProxy;
        SendContext sendContext;
        Channel channel;
        boolean connected;
        List<NetPkg> waitingPkgs = new ArrayList<NetPkg>();
    }

    /**
     * A proxy in front of the connection: until its status is 6 (ready) it handles the bytes that
     * arrive itself.
     */
    public interface SocketProxy {
        int getProxyStatus();

        void handSelfPkg(byte[] data);
    }

    public interface ConnectCallback {
    }
}
