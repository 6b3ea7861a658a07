/*
 * Plays both login servers on one local TcpPeer to check a full LoginRequest exchange. The app's
 * address provider is swapped for one naming the peer. On the first connection the login command
 * gets a token. On the second, the auth command is answered, followed by a server-info reply that
 * carries RC4-encrypted addresses. The token passed to the listener must hold the access token,
 * the open id and the decrypted addresses. tearDown closes the peer and restores the app's
 * provider.
 */
package com.caldario.msgcloud.login;

import static org.junit.Assert.assertEquals;

import com.caldario.msgcloud.ServerAddressHolder;
import com.caldario.msgcloud.ServerAddressProvider;
import com.caldario.msgcloud.TcpPeer;
import com.caldario.msgcloud.callback.AddressProvider;
import com.caldario.msgcloud.callback.LoginListener;
import com.caldario.msgcloud.login.bean.MCToken;
import com.caldario.msgcloud.login.bean.MCTokenApplyInfo;
import com.caldario.msgcloud.login.protocol.AuthRequest;
import com.caldario.msgcloud.login.protocol.AuthResponse;
import com.caldario.msgcloud.login.protocol.LoginResponse;
import com.caldario.msgcloud.login.protocol.ServerListResponse;
import com.caldario.tcplib.crypto.CryptoKeys;
import com.caldario.tcplib.crypto.Rc4Cipher;
import com.caldario.tcplib.nettao.pkg.NetPkg;
import com.google.protobuf.ByteString;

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
public class LoginRequestTest {

	/**
	 * JUnit 4 makes a new instance for each test method, so every test gets its own peer on its
	 * own free port.
	 */
	private final TcpPeer peer = new TcpPeer();
	/** The app's provider, which a message client of the run may still use after this test. */
	private final AddressProvider appProvider = ServerAddressHolder.getProvider();

	/**
	 * This constructor exists to declare the IOException that the TcpPeer field initialiser can
	 * throw.
	 */
	public LoginRequestTest() throws Exception {
	}

	@After
	public void tearDown() throws Exception {
		peer.close();
		// The provider is restored even after a failing test, so later code sees the app's
		// addresses again.
		ServerAddressHolder.setProvider(appProvider);
	}

	@Test
	public void theTokenAndTheServersComeFromTheLoginAndServerInfoExchanges() throws Exception {
		// Both addresses name the peer, so the login connection and the server-list connection
		// both land on it, one after the other.
		ServerAddressHolder.setProvider(new ServerAddressProvider() {
			@Override
			public String getLoginAddress() {
				return peer.address();
			}

			@Override
			public String getServerListAddress() {
				return peer.address();
			}
		});
		// The listener runs on the client's threads, so the result reaches the test thread through
		// a blocking queue.
		final BlockingQueue<Object> results = new LinkedBlockingQueue<Object>();
		MCTokenApplyInfo info = new MCTokenApplyInfo(12, "u", "pw", 2001, 100021, "secret", "password", "all", 4);
		new LoginRequest(info, new LoginListener() {
			@Override
			public void onLoginSuccess(MCToken token, Object obj) {
				results.add(token);
			}

			@Override
			public void onLoginFailed(int errorCode, MCTokenApplyInfo applyInfo, Object obj) {
				results.add(errorCode);
			}
		}).login("tag");

		// The first accepted connection carries the login command, 1000, which is answered with
		// 1001.
		peer.accept();
		NetPkg login = peer.read();
		assertEquals(1000, login.getPkgHead().getCmd());
		peer.write(1001, (short) 0, LoginResponse.newBuilder().setResult(0).setAccessToken("at")
				.setOpenId("oid").setTokenType("bearer").setExpiresIn(3600).setRefreshToken("rt").build().toByteArray());

		// The auth step arrives on a second, separate connection.
		peer.accept();
		NetPkg auth = peer.read();
		assertEquals(4000, auth.getPkgHead().getCmd());
		assertEquals("at", AuthRequest.PARSER.parseFrom(auth.getPkgData()).getAccessToken());
		peer.write(4001, (short) 5, AuthResponse.newBuilder().setResult(0).build().toByteArray());
		NetPkg time = peer.read();
		assertEquals(9000, time.getPkgHead().getCmd());
		assertEquals(5, time.getPkgHead().getRnd_ver());
		peer.write(9001, (short) 5, ServerListResponse.newBuilder().setDwResult(0)
				.setBytesTcpConserver(encrypted("127.0.0.1:7001"))
				.setBytesMessageStoreTcpServer(encrypted("127.0.0.1:7002"))
				.setBytesMessageStoreHttpServer(encrypted("127.0.0.1:7003"))
				.setDwServerTime((int) (System.currentTimeMillis() / 1000)).build().toByteArray());

		// A failure code in the queue would break the cast; if nothing arrives within 10 s, poll
		// gives null and the next line fails.
		MCToken token = (MCToken) results.poll(10, TimeUnit.SECONDS);
		assertEquals("at", token.getAccessToken());
		assertEquals("oid", token.getOpenId());
		assertEquals("127.0.0.1:7001", token.getTcpMessageServer());
		assertEquals("127.0.0.1:7002", token.getMessageStoreTcpServer());
	}

	/**
	 * RC4 applies the same keystream both ways, so this call produces what the client decrypts
	 * with the same key.
	 */
	private static ByteString encrypted(String address) {
		return ByteString.copyFrom(Rc4Cipher.rc4Process(address.getBytes(), CryptoKeys.tcpChatKey));
	}
}
