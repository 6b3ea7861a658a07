/*
 * Checks the controller's message-store connection against a local TcpPeer, using a token whose
 * store address names the peer. Requests queued before the connection logs in must be sent after a
 * successful auth, and each must get the result whose echoed id matches it. A refused auth must
 * report its result code to a waiting query and, on a later connection, to a waiting message.
 * Results cross from the client's threads to the test thread as strings in blocking queues.
 */
package com.caldario.msgcloud.sendmsg;

import static org.junit.Assert.assertEquals;

import com.caldario.msgcloud.MsgCloudController;
import com.caldario.msgcloud.TcpPeer;
import com.caldario.msgcloud.callback.MessageQueryListener;
import com.caldario.msgcloud.callback.MessageSendListener;
import com.caldario.msgcloud.login.bean.MCToken;
import com.caldario.msgcloud.login.bean.MCTokenApplyInfo;
import com.caldario.msgcloud.login.protocol.AuthResponse;
import com.caldario.msgcloud.message.CloudMessage;
import com.caldario.msgcloud.message.MessageQueryResult;
import com.caldario.msgcloud.message.SendMessageRequest;
import com.caldario.msgcloud.message.SendMessageRequest.OutgoingMessage;
import com.caldario.tcplib.nettao.pkg.NetPkg;

import java.util.HashSet;
import java.util.Set;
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
public class TcpSendMsgServiceTest {

	private final TcpPeer peer = new TcpPeer();

	/**
	 * This constructor exists to declare the IOException that the TcpPeer field initialiser can
	 * throw.
	 */
	public TcpSendMsgServiceTest() throws Exception {
	}

	@After
	public void tearDown() throws Exception {
		peer.close();
	}

	@Test
	public void eachSentMessageGetsItsOwnResultAfterTheStoreConnectionLogsIn() throws Exception {
		MsgCloudController controller = controllerOnPeer();
		final BlockingQueue<String> results = new LinkedBlockingQueue<String>();
		MessageSendListener listener = resultsInto(results);
		// Both messages are queued before the peer has accepted any connection, so the controller
		// must hold them until auth succeeds.
		controller.sendRequest(newMessage(1), listener);
		controller.sendRequest(newMessage(2), listener);

		peer.accept();
		// The first frame on the store connection must be auth, 4000, before any message.
		assertEquals(4000, peer.read().getPkgHead().getCmd());
		// Result 0 accepts the login, and session 5 must then appear as the rnd_ver of every send
		// frame.
		peer.write(4001, (short) 5, AuthResponse.newBuilder().setResult(0).build().toByteArray());
		SendMessageRequest[] sent = new SendMessageRequest[2];
		for (int i = 0; i < 2; i++) {
			NetPkg pkg = peer.read();
			assertEquals(5000, pkg.getPkgHead().getCmd());
			assertEquals(5, pkg.getPkgHead().getRnd_ver());
			// The parsed requests are kept so that each reply can echo its own request's id.
			sent[i] = SendMessageRequest.PARSER.parseFrom(pkg.getPkgData());
		}
		// each result is matched to its message by the echoed id
		for (int i = 0; i < 2; i++) {
			// Each reply echoes its request's rndVer as the timestamp and sets count to 100 plus
			// the group id. The listener reports count as createTime, so group 1 yields "1:101"
			// and group 2 yields "2:102".
			peer.write(5001, (short) 5, CloudMessage.newBuilder().setType(0).setName("m" + i)
					.setTimestamp(sent[i].getRndVer()).setCount(100 + sent[i].getGroupid()).build().toByteArray());
		}

		// A set is used because the two callbacks may arrive in either order.
		Set<String> received = new HashSet<String>();
		received.add(results.poll(10, TimeUnit.SECONDS));
		received.add(results.poll(10, TimeUnit.SECONDS));
		Set<String> expected = new HashSet<String>();
		expected.add("1:101");
		expected.add("2:102");
		assertEquals(expected, received);
	}

	@Test
	public void aRefusedLoginTellsTheWaitingQueryAndMessageItsCode() throws Exception {
		MsgCloudController controller = controllerOnPeer();
		final BlockingQueue<String> results = new LinkedBlockingQueue<String>();
		// The query is issued before any connection exists, so it is still waiting when the login
		// fails.
		controller.sendCommand(1, 0, 20, new MessageQueryListener() {
			@Override
			public void onSuccess(MessageQueryResult result, Object obj) {
				results.add("query:done");
			}

			@Override
			public void onFailure(int errorCode, Object obj) {
				results.add("query:failed " + errorCode);
			}
		}, 1);
		peer.accept();
		assertEquals(4000, peer.read().getPkgHead().getCmd());
		// A nonzero result refuses the login, and its code 4 must reach the waiting query's
		// onFailure.
		peer.write(4001, (short) 5, AuthResponse.newBuilder().setResult(4).build().toByteArray());
		assertEquals("query:failed 4", results.poll(10, TimeUnit.SECONDS));

		// After the refusal, a new send opens a fresh connection that logs in again, and the peer
		// must accept it before reading.
		controller.sendRequest(newMessage(1), resultsInto(results));
		peer.accept();
		assertEquals(4000, peer.read().getPkgHead().getCmd());
		peer.write(4001, (short) 5, AuthResponse.newBuilder().setResult(4).build().toByteArray());
		// The second refusal must reach the message's listener with the same code.
		assertEquals("1:failed 4", results.poll(10, TimeUnit.SECONDS));
	}

	/** A controller whose token names the peer as its message store. */
	private MsgCloudController controllerOnPeer() {
		MCTokenApplyInfo info = new MCTokenApplyInfo(12, "u", "pw", 2001, 100021, "secret", "password", "all", 4);
		MCToken token = new MCToken("at", 3600, "rt", "oid", "bearer", info);
		// Setting the store address to the peer's is what makes the controller connect here.
		token.setMessageStoreTcpServer(peer.address());
		MsgCloudController controller = new MsgCloudController(info, false);
		controller.acceptToken(token);
		return controller;
	}

	/** Adds "group:createTime" or "group:failed code" to results for each sent message. */
	private static MessageSendListener resultsInto(final BlockingQueue<String> results) {
		// Results are keyed by group id, since that is what tells the test's messages apart.
		return new MessageSendListener() {
			@Override
			public void onSuccess(OutgoingMessage message, long createTime) {
				results.add(message.getGroupid() + ":" + createTime);
			}

			@Override
			public void onFailure(int errorCode, OutgoingMessage message, long time) {
				results.add(message.getGroupid() + ":failed " + errorCode);
			}
		};
	}

	private static OutgoingMessage newMessage(int groupId) {
		// The group id is the only field that differs between the test's messages; the replies and
		// the listener use it to pair results.
		return SendMessageRequest.newBuilder().setGroupid(groupId).setFromappid(2001).setToappid(2001)
				.setNeedpushmessage(1).setNeedsend2myself(0).setMessageType(1001);
	}
}
