package com.caldario.server;

import com.caldario.msgcloud.login.protocol.AuthRequest;
import com.caldario.msgcloud.login.protocol.AuthResponse;
import com.caldario.msgcloud.login.protocol.LoginRequest;
import com.caldario.msgcloud.login.protocol.LoginResponse;
import com.caldario.msgcloud.login.protocol.ServerListResponse;
import com.caldario.msgcloud.sync.proto.ChangeStatusCommand;
import com.caldario.msgcloud.sync.proto.QueryOnlineRequest;
import com.caldario.msgcloud.sync.proto.QueryOnlineResponse;
import com.caldario.msgcloud.sync.proto.UserStatus;
import com.caldario.tcplib.crypto.CryptoKeys;
import com.caldario.tcplib.crypto.Rc4Cipher;
import com.caldario.tcplib.nettao.NetPkgDecoder;
import com.caldario.tcplib.nettao.NetPkgEncoder;
import com.caldario.tcplib.nettao.pkg.NetPkg;
import com.caldario.tcplib.nettao.pkg.PkgHead;
import com.google.gson.JsonObject;
import com.google.protobuf.ByteString;

import org.jboss.netty.bootstrap.ServerBootstrap;
import org.jboss.netty.channel.Channel;
import org.jboss.netty.channel.ChannelHandlerContext;
import org.jboss.netty.channel.ChannelPipeline;
import org.jboss.netty.channel.ChannelPipelineFactory;
import org.jboss.netty.channel.ChannelStateEvent;
import org.jboss.netty.channel.Channels;
import org.jboss.netty.channel.ExceptionEvent;
import org.jboss.netty.channel.MessageEvent;
import org.jboss.netty.channel.SimpleChannelUpstreamHandler;
import org.jboss.netty.channel.group.DefaultChannelGroup;
import org.jboss.netty.channel.socket.nio.NioServerSocketChannelFactory;

import java.net.InetSocketAddress;
import java.nio.channels.ClosedChannelException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Stand-in for the app's message cloud over TCP, framed and encrypted by the app's own codec
 * (NetPkgDecoder, NetPkgEncoder). One port serves the login (1000), auth (4000), server-list
 * (9000), message-store (5000-5009) and file (100-120) roles; a second port is the IM server
 * (4000, heartbeat 1, status 2008, presence 2010, pushes 2002), so a push goes only to the
 * connections that wait for them; a user's last login there ends the earlier ones (1006).
 * Replies echo the request's random number and crypto byte, and carry the session id that the
 * auth reply hands out.
 */
public class TcpServer {

	/** What one connection has said so far. */
	static class Session {
		Integer userId;
		short sess;
		boolean im;
		int termType;
		FileService.Upload upload;
	}

	private final ServerState state;
	private final String host;
	final MessageStore store;
	final FileService files;
	private NioServerSocketChannelFactory factory;
	private final DefaultChannelGroup channels = new DefaultChannelGroup("server");
	/** The IM connections of each user and the status each one set. */
	private final Map<Integer, List<Channel>> online = new HashMap<Integer, List<Channel>>();
	private final Map<Integer, Integer> status = new HashMap<Integer, Integer>();
	private short nextSess = 1;
	String tcpAddress;
	String imAddress;
	String httpBase;

	TcpServer(ServerState state, String host, FileService files) {
		this.state = state;
		this.host = host;
		this.files = files;
		this.store = new MessageStore(state, this);
	}

	/** Binds both ports (0 picks free ones) and returns them. */
	int[] listen(int tcpPort, int imPort) {
		ThreadFactory daemons = new ThreadFactory() {
			@Override
			public Thread newThread(Runnable r) {
				Thread thread = new Thread(r, "server-tcp");
				thread.setDaemon(true);
				return thread;
			}
		};
		factory = new NioServerSocketChannelFactory(Executors.newCachedThreadPool(daemons),
				Executors.newCachedThreadPool(daemons));
		int[] ports = { bind(tcpPort, false), bind(imPort, true) };
		tcpAddress = host + ":" + ports[0];
		imAddress = host + ":" + ports[1];
		files.address = tcpAddress;
		return ports;
	}

	private int bind(int port, final boolean im) {
		ServerBootstrap bootstrap = new ServerBootstrap(factory);
		bootstrap.setPipelineFactory(new ChannelPipelineFactory() {
			@Override
			public ChannelPipeline getPipeline() {
				return Channels.pipeline(new NetPkgDecoder(10 * 1024 * 1024, 0, 4, -4, 0),
						new NetPkgEncoder(), new Handler(im));
			}
		});
		bootstrap.setOption("child.tcpNoDelay", true);
		bootstrap.setOption("reuseAddress", true);
		Channel channel = bootstrap.bind(new InetSocketAddress(host, port));
		channels.add(channel);
		return ((InetSocketAddress) channel.getLocalAddress()).getPort();
	}

	void stop() {
		synchronized (state) {
			online.clear();
		}
		channels.close().awaitUninterruptibly();
		if (factory != null) {
			factory.releaseExternalResources();
		}
	}

	private class Handler extends SimpleChannelUpstreamHandler {
		private final boolean im;

		Handler(boolean im) {
			this.im = im;
		}

		@Override
		public void channelOpen(ChannelHandlerContext ctx, ChannelStateEvent e) {
			channels.add(e.getChannel());
			Session session = new Session();
			session.im = im;
			ctx.setAttachment(session);
		}

		@Override
		public void messageReceived(ChannelHandlerContext ctx, MessageEvent e) throws Exception {
			NetPkg pkg = (NetPkg) e.getMessage();
			synchronized (state) {
				dispatch(e.getChannel(), (Session) ctx.getAttachment(), pkg);
			}
		}

		@Override
		public void channelClosed(ChannelHandlerContext ctx, ChannelStateEvent e) {
			Session session = (Session) ctx.getAttachment();
			synchronized (state) {
				files.close(session);
				if (session.im && session.userId != null) {
					List<Channel> list = online.get(session.userId);
					if (list != null && list.remove(e.getChannel()) && list.isEmpty()) {
						online.remove(session.userId);
						setStatus(session.userId, session.termType, 0);
					}
				}
			}
		}

		@Override
		public void exceptionCaught(ChannelHandlerContext ctx, ExceptionEvent e) {
			if (!(e.getCause() instanceof ClosedChannelException)) {
				e.getCause().printStackTrace();
			}
			e.getChannel().close();
		}
	}

	private void dispatch(Channel channel, Session session, NetPkg pkg) throws Exception {
		int cmd = pkg.getPkgHead().getCmd();
		byte[] body = pkg.getPkgData() == null ? new byte[0] : pkg.getPkgData();
		switch (cmd) {
		case 1000:
			login(channel, session, pkg, LoginRequest.getDefaultInstance().getParserForType().parsePartialFrom(body));
			return;
		case 4000:
			auth(channel, session, pkg, AuthRequest.getDefaultInstance().getParserForType().parsePartialFrom(body));
			return;
		case 9000:
			reply(channel, session, pkg, 9001, ServerListResponse.newBuilder().setDwResult(0)
					.setBytesTcpConserver(chatKeyed(imAddress))
					.setBytesMessageStoreTcpServer(chatKeyed(tcpAddress))
					.setBytesMessageStoreHttpServer(chatKeyed(httpBase))
					.setDwServerTime((int) (System.currentTimeMillis() / 1000)).build().toByteArray());
			return;
		case 1:
			reply(channel, session, pkg, 2, null);
			return;
		default:
		}
		if (session.userId == null && cmd != 102 && cmd != 120) {
			// nothing but login, auth and the server lists before the auth
			channel.close();
			return;
		}
		switch (cmd) {
		case 2008:
			ChangeStatusCommand change = ChangeStatusCommand.getDefaultInstance().getParserForType().parsePartialFrom(body);
			setStatus(session.userId, session.termType, change.getStatus().getStatus());
			reply(channel, session, pkg, 2009, QueryOnlineResponse.newBuilder().setResultCode(0)
					.setRequestId(pkg.getPkgHead().getRnd_num()).build().toByteArray());
			return;
		case 2010:
			QueryOnlineRequest query = QueryOnlineRequest.getDefaultInstance().getParserForType().parsePartialFrom(body);
			QueryOnlineResponse.QueryOnlineResponseBuilder result = QueryOnlineResponse.newBuilder()
					.setResultCode(0).setRequestId(pkg.getPkgHead().getRnd_num());
			for (int userId : query.getUserIdList()) {
				Integer s = status.get(userId);
				result.addItems(UserStatus.newBuilder().setUserId(userId).setTermType(1)
						.setStatus(s == null ? 0 : s).build());
			}
			reply(channel, session, pkg, 2011, result.build().toByteArray());
			return;
		default:
		}
		if (cmd >= 5000 && cmd < 5100) {
			store.handle(channel, session, pkg, body);
		} else {
			files.handle(channel, session, pkg, body);
		}
	}

	private void login(Channel channel, Session session, NetPkg pkg, LoginRequest request) {
		JsonObject user = state.findLogin(request.getUserId());
		LoginResponse.LoginResponseBuilder response = LoginResponse.newBuilder();
		if (user == null || !ServerState.str(user, "password").equals(request.getPassword().toStringUtf8())) {
			response.setResult(4);
		} else {
			int userId = user.get("userId").getAsInt();
			response.setResult(0).setAccessToken(state.issueToken(userId)).setTokenType("bearer")
					.setExpiresIn(30L * 24 * 3600).setRefreshToken(state.issueToken(userId))
					.setOpenId(ServerState.openId(userId));
		}
		reply(channel, session, pkg, 1001, response.build().toByteArray());
	}

	private void auth(Channel channel, Session session, NetPkg pkg, AuthRequest request) {
		Integer userId = state.userOfToken(request.getAccessToken());
		if (userId != null) {
			session.userId = userId;
			session.termType = request.getTermType();
			session.sess = nextSess++;
		}
		reply(channel, session, pkg, 4001, AuthResponse.newBuilder().setResult(userId == null ? 4 : 0)
				.build().toByteArray());
		if (userId != null && session.im) {
			List<Channel> list = online.get(userId);
			if (list == null) {
				list = new ArrayList<Channel>();
				online.put(userId, list);
			}
			// a login elsewhere ends the user's earlier connections: they are told so (message
			// type 1006) and get no more pushes
			pushLive(userId, MessageStore.notify(state.newId(), userId, Collections.singletonList(userId),
					0, 0, 1006, new byte[0], 0, tcpAddress));
			list.clear();
			list.add(channel);
			setStatus(userId, session.termType, 1);
		}
	}

	/** Keeps the status and tells the user's friends (message type 1). */
	private void setStatus(int userId, int termType, int value) {
		status.put(userId, value);
		byte[] content = UserStatus.newBuilder().setUserId(userId).setTermType(termType)
				.setStatus(value).build().toByteArray();
		for (int friend : state.friendsOf(userId)) {
			if (online.containsKey(friend)) {
				pushLive(friend, MessageStore.notify(state.newId(), userId, Collections.singletonList(friend),
						0, 0, 1, content, 0, tcpAddress));
			}
		}
	}

	/** Closes the user's IM connections, as a failing network or a server restart does. */
	void drop(int userId) {
		List<Channel> list;
		synchronized (state) {
			list = online.containsKey(userId) ? new ArrayList<Channel>(online.get(userId)) : new ArrayList<Channel>();
		}
		for (Channel channel : list) {
			channel.close().awaitUninterruptibly();
		}
	}

	boolean isOnline(int userId) {
		return online.containsKey(userId);
	}

	/** Sends a 2002 push to every IM connection of the user. */
	void pushLive(int userId, byte[] notify) {
		List<Channel> list = online.get(userId);
		if (list == null) {
			return;
		}
		for (Channel channel : list) {
			if (!channel.isConnected()) {
				continue;
			}
			NetPkg pkg = new NetPkg();
			PkgHead head = new PkgHead();
			head.setCmd(2002);
			head.setVer(1);
			pkg.setPkgHead(head);
			pkg.setPkgData(notify);
			channel.write(pkg);
		}
	}

	/** The reply to a request: its random number and crypto byte, and the session's id. */
	static void reply(Channel channel, Session session, NetPkg request, int cmd, byte[] body) {
		NetPkg pkg = new NetPkg();
		PkgHead head = new PkgHead();
		head.setCmd(cmd);
		head.setVer(1);
		head.setCrypto(request.getPkgHead().getCrypto() == 1 ? (byte) 1 : (byte) 0);
		head.setRnd_num(request.getPkgHead().getRnd_num());
		pkg.setPkgHead(head);
		pkg.setSess(session.sess);
		pkg.setPkgData(body);
		channel.write(pkg);
	}

	private static ByteString chatKeyed(String address) {
		return ByteString.copyFrom(Rc4Cipher.rc4Process(address.getBytes(StandardCharsets.UTF_8), CryptoKeys.tcpChatKey));
	}
}
