/*
 * Frames on the connection are a 4-byte big-endian length that counts itself, followed by the
 * bytes of a NetPkg. read strips that prefix and hands the rest to NetPkg.setBytes. write builds a
 * version-1 package with the given command, session and body, then adds the prefix. accept must be
 * called before read or write, and each accept replaces the socket held before.
 */
package com.caldario.msgcloud;

import com.caldario.tcplib.nettao.pkg.NetPkg;
import com.caldario.tcplib.nettao.pkg.PkgHead;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;

/**
 * A local server for the tests: reads and writes the app's frames on the connection it accepted.
 */
public class TcpPeer {
	final ServerSocket server;
	private Socket socket;

	public TcpPeer() throws IOException {
		// Port 0 takes any free port, found later through address(); the backlog is 5 and only
		// loopback connections are accepted.
		server = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"));
		// accept gives up after 10 s, so a test whose client never connects fails instead of
		// hanging.
		server.setSoTimeout(10000);
	}

	public String address() {
		return "127.0.0.1:" + server.getLocalPort();
	}

	public void accept() throws IOException {
		socket = server.accept();
		socket.setSoTimeout(10000);
	}

	public NetPkg read() throws IOException {
		DataInputStream in = new DataInputStream(socket.getInputStream());
		// The length includes its own 4 bytes, so a prefix of 20 means 16 bytes of package follow.
		byte[] frame = new byte[in.readInt() - 4];
		in.readFully(frame);
		NetPkg pkg = new NetPkg();
		pkg.setBytes(ByteBuffer.wrap(frame));
		return pkg;
	}

	public void write(int cmd, short sess, byte[] body) throws IOException {
		NetPkg pkg = new NetPkg();
		PkgHead head = new PkgHead();
		head.setCmd(cmd);
		head.setVer(1);
		pkg.setPkgHead(head);
		pkg.setSess(sess);
		pkg.setPkgData(body);
		byte[] bytes = pkg.getBytes().array();
		DataOutputStream out = new DataOutputStream(socket.getOutputStream());
		// The prefix counts itself, matching what read expects.
		out.writeInt(bytes.length + 4);
		out.write(bytes);
		out.flush();
	}

	public void close() throws IOException {
		// socket is null when no connection was ever accepted; only the last accepted socket is
		// closed here.
		if (socket != null) {
			socket.close();
		}
		server.close();
	}
}
