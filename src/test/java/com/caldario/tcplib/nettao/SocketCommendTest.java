/*
 * Runs SocketCommend against a one-connection loopback server that the test controls: the test
 * reads what the library sends, writes replies, and checks what reaches the callback. The callback
 * built in startPeer pushes every package, close notice and exception onto the shared events
 * queue. Each test polls that queue with a timeout, so an event that never comes fails the test
 * instead of blocking it. startPeer opens peer, and tearDown closes it after each test.
 */
package com.caldario.tcplib.nettao;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.caldario.tcplib.crypto.CryptoKeys;
import com.caldario.tcplib.crypto.Rc4Cipher;
import com.caldario.tcplib.nettao.pkg.NetPkg;
import com.caldario.tcplib.nettao.pkg.PkgHead;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SocketCommendTest {

	/**
	 * Filled from the library's threads and read on the test thread, hence a blocking queue.
	 */
	private final BlockingQueue<Object> events = new LinkedBlockingQueue<Object>();
	private ServerSocket peer;

	@After
	public void tearDown() throws Exception {
		peer.close();
	}

	@Test
	public void aPackageArrivesFramedAndEncryptedAndTheReplyReachesTheCallback() throws Exception {
		SocketCommend.SendContext context = startPeer(1001);
		// The session the sent head is expected to carry.
		context.sess = 7;
		SocketCommend.getInstance().sendPkg(newPkg(1000, new byte[] {5, 6}), context);

		Socket socket = peer.accept();
		DataInputStream in = new DataInputStream(socket.getInputStream());
		// The length read counts its own four bytes, so the rest of the frame is that value minus
		// 4.
		byte[] frame = new byte[in.readInt() - 4];
		in.readFully(frame);
		// No crypto flag was set on this package; its head is still decrypted with the chat key.
		assertEquals(0, frame[0]);
		byte[] head = new byte[16];
		System.arraycopy(frame, 1, head, 0, 16);
		ByteBuffer plain = ByteBuffer.wrap(Rc4Cipher.rc4Process(head, CryptoKeys.tcpChatKey));
		assertEquals(1000, plain.getInt());
		// ver, not checked.
		plain.getInt();
		assertEquals(7, plain.getShort());
		// The data follows the crypto byte and the 16 head bytes, at 17 and 18.
		assertArrayEquals(new byte[] {5, 6}, new byte[] {frame[17], frame[18]});

		// the reply carries the session id in its head
		NetPkg reply = newPkg(1001, new byte[] {8});
		reply.setSess((short) 3);
		// getBytes gives the package without the length prefix, which is written ahead of it.
		byte[] bytes = reply.getBytes().array();
		DataOutputStream out = new DataOutputStream(socket.getOutputStream());
		out.writeInt(bytes.length + 4);
		out.write(bytes);
		out.flush();

		NetPkg received = (NetPkg) events.poll(10, TimeUnit.SECONDS);
		assertEquals(1001, received.getPkgHead().getCmd());
		assertEquals(3, received.getPkgHead().getRnd_ver());
		assertArrayEquals(new byte[] {8}, received.getPkgData());
		SocketCommend.getInstance().closeSocket(context);
		socket.close();
	}

	@Test
	public void aClosedConnectionIsReportedToTheWaitingCallback() throws Exception {
		SocketCommend.SendContext context = startPeer(1001);
		SocketCommend.getInstance().sendPkg(newPkg(1000, null), context);
		// Accepting and closing at once ends the connection that the first package opened.
		peer.accept().close();

		assertEquals("closed", events.poll(10, TimeUnit.SECONDS));
		// the connection is gone: a package that may not reconnect gets the error
		SocketCommend.getInstance().sendPkg(newPkg(1000, null), context, false);
		Object error = events.poll(10, TimeUnit.SECONDS);
		// The package sent with false gets an error callback carrying a SocketException.
		assertTrue(error instanceof SocketException);
		// Nothing more arrives within half a second, so the package gets one report only.
		assertEquals(null, events.poll(500, TimeUnit.MILLISECONDS));
	}

	private SocketCommend.SendContext startPeer(int replyCmd) throws Exception {
		// Port 0 lets the system choose a free port; the backlog is 1 and the server listens on
		// loopback only.
		peer = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
		SocketCommend.SendContext context = new SocketCommend.SendContext();
		context.action = "127.0.0.1:" + peer.getLocalPort();
		// Replies with command replyCmd or 4001 are routed to SampleCmdHandler.
		context.handlerClass = new HashMap<Integer, Class>();
		context.handlerClass.put(replyCmd, SampleCmdHandler.class);
		context.handlerClass.put(4001, SampleCmdHandler.class);
		context.callback = new SampleCmdHandler.CallBack() {
			@Override
			public void callBack(int error, NetPkg pkg, Object tag) {
				// Only pkg is queued, not the error code or the tag.
				events.add(pkg);
			}

			@Override
			public void socketClose(NetSocketHandler socketHandler) {
				events.add("closed");
			}

			@Override
			public void error(Exception e, Object tag) {
				events.add(e);
			}
		};
		return context;
	}

	private NetPkg newPkg(int cmd, byte[] data) {
		// Crypto and session are left unset; data may be null, as the close test sends it.
		NetPkg pkg = new NetPkg();
		PkgHead head = new PkgHead();
		head.setCmd(cmd);
		head.setVer(1);
		pkg.setPkgHead(head);
		pkg.setPkgData(data);
		return pkg;
	}
}
