package com.caldario.tp.modules.chat.ui;

import com.caldario.msgcloud.login.protocol.AuthRequest;
import com.caldario.msgcloud.login.protocol.LoginRequest;
import com.caldario.msgcloud.login.protocol.LoginResponse;
import com.caldario.msgcloud.message.SendMessageRequest;
import com.caldario.msgcloud.sync.proto.MessageNotify;
import com.caldario.server.ReplacementServer;
import com.caldario.tcplib.nettao.pkg.NetPkg;
import com.caldario.tcplib.nettao.pkg.PkgHead;
import com.caldario.xixinbase.modules.tcp.message.ChatMessage;
import com.caldario.xixinbase.modules.tcp.message.TextProto;
import com.caldario.server.TestServers;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.protobuf.ByteString;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.TreeSet;

/**
 * Another user of the message server, on its IM port, for the chat tests: logs in, reads the
 * pushes it gets and sends texts as the app does.
 */
public class ImPeer {
	private final Socket socket;
	final int userId;
	final String token;

	public ImPeer(String name, int userId) throws Exception {
		this(name, userId, true);
	}

	/** Logged in; online for the pushes only with auth (which ends the user's other connections). */
	private ImPeer(String name, int userId, boolean auth) throws Exception {
		this.userId = userId;
		String[] im = ReplacementServer.getImAddress().split(":");
		socket = new Socket(im[0], Integer.parseInt(im[1]));
		socket.setSoTimeout(10000);
		write(1000, LoginRequest.newBuilder().setUserId(name).setPassword(ByteString.copyFromUtf8("123456"))
				.buildPartial().toByteArray());
		token = LoginResponse.parseFrom(next(1001)).getAccessToken();
		if (auth) {
			write(4000, AuthRequest.newBuilder().setAccessToken(token).setTermType(4).buildPartial().toByteArray());
			next(4001);
		}
	}

	/** The next chat message pushed to this user (1001), the others skipped. */
	MessageNotify nextChat() throws Exception {
		while (true) {
			MessageNotify push = MessageNotify.parseFrom(next(2002));
			if (push.getMsgType() == 1001) {
				return push;
			}
		}
	}

	/** A text to a group (groupType as the app sends it) or, with groupId 0, to one user. */
	public void sendText(long groupId, int groupType, int to, String text) throws Exception {
		ChatMessage message = ChatMessage.newBuilder().setContentType(0).setDescription(text)
				.setContent(TextProto.newBuilder().setContent(text).build().toByteString()).build();
		SendMessageRequest.OutgoingMessage request = SendMessageRequest.newBuilder()
				.setSenderuserid(userId).setMessageType(1001).setMessageContent(message.toByteString())
				.setNeedsend2myself(0);
		if (groupId != 0) {
			request.setGroupid((int) groupId).setGrouptype(groupType);
		} else {
			request.addAcceptors(to);
		}
		write(5000, request.buildPartial().toByteArray());
		next(5001);
	}

	/** The data of the server's answer to a GET of path as that user. */
	static JsonObject get(String name, String path) throws Exception {
		ImPeer peer = new ImPeer(name, 0, false);
		peer.close();
		URL url = new URL(TestServers.base() + path + (path.contains("?") ? "&" : "?") + "access_token=" + peer.token);
		try (InputStream in = url.openStream()) {
			JsonObject envelope = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))
					.getAsJsonObject();
			return envelope.has("data") && envelope.get("data").isJsonObject() ? envelope.getAsJsonObject("data")
					: envelope;
		}
	}

	/** The ids of a group's members, in order, as "[1,2]". */
	static String memberIds(JsonObject group) {
		TreeSet<Integer> ids = new TreeSet<Integer>();
		for (JsonElement m : group.getAsJsonArray("members")) {
			ids.add(m.getAsJsonObject().get("userId").getAsInt());
		}
		return ids.toString().replace(" ", "");
	}

	static String text(ByteString chat) throws Exception {
		return TextProto.parseFrom(ChatMessage.parseFrom(chat).getContent().toByteArray()).getContent();
	}

	public void close() throws Exception {
		socket.close();
	}

	private void write(int cmd, byte[] body) throws Exception {
		NetPkg pkg = new NetPkg();
		PkgHead head = new PkgHead();
		head.setCmd(cmd);
		head.setVer(1);
		pkg.setPkgHead(head);
		pkg.setPkgData(body);
		byte[] bytes = pkg.getBytes().array();
		DataOutputStream out = new DataOutputStream(socket.getOutputStream());
		out.writeInt(bytes.length + 4);
		out.write(bytes);
		out.flush();
	}

	/** The body of the next package of this command; the others are skipped. */
	private byte[] next(int cmd) throws Exception {
		DataInputStream in = new DataInputStream(socket.getInputStream());
		while (true) {
			byte[] frame = new byte[in.readInt() - 4];
			in.readFully(frame);
			NetPkg pkg = new NetPkg();
			pkg.setBytes(ByteBuffer.wrap(frame));
			if (pkg.getPkgHead().getCmd() == cmd) {
				return pkg.getPkgData();
			}
		}
	}
}
