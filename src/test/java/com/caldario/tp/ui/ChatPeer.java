package com.caldario.tp.ui;

import com.caldario.msgcloud.login.protocol.AuthProtos;
import com.caldario.msgcloud.login.protocol.LoginRequest;
import com.caldario.msgcloud.login.protocol.LoginResponse;
import com.caldario.msgcloud.message.SendMessageRequest;
import com.caldario.server.ReplacementServer;
import com.caldario.tcplib.nettao.pkg.NetPkg;
import com.caldario.tcplib.nettao.pkg.PkgHead;
import com.caldario.xixinbase.modules.tcp.message.ChatMessage;
import com.caldario.xixinbase.modules.tcp.message.TextProto;
import com.google.protobuf.ByteString;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.Socket;
import java.nio.ByteBuffer;

/**
 * Another user of the message server for the main-screen tests: logs in on the IM port and sends
 * a text to one user, as the app does.
 */
class ChatPeer {
	private final Socket socket;
	private final int userId;

	ChatPeer(String name, int userId) throws Exception {
		this.userId = userId;
		String[] im = ReplacementServer.getImAddress().split(":");
		socket = new Socket(im[0], Integer.parseInt(im[1]));
		socket.setSoTimeout(10000);
		write(1000, LoginRequest.newBuilder().setUserId(name).setPassword(ByteString.copyFromUtf8("123456"))
				.buildPartial().toByteArray());
		String token = LoginResponse.parseFrom(next(1001)).getAccessToken();
		write(4000, AuthProtos.newBuilder().setAccessToken(token).setTermType(4).buildPartial().toByteArray());
		next(4001);
	}

	/** A text to one user, taken by the server once this returns. */
	void sendText(int to, String text) throws Exception {
		ChatMessage message = ChatMessage.newBuilder().setContentType(0).setDescription(text)
				.setContent(TextProto.newBuilder().setContent(text).build().toByteString()).build();
		write(5000, SendMessageRequest.newBuilder().setSenderuserid(userId).addAcceptors(to)
				.setMessageType(1001).setMessageContent(message.toByteString()).setNeedsend2myself(0)
				.buildPartial().toByteArray());
		next(5001);
	}

	void close() throws Exception {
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
