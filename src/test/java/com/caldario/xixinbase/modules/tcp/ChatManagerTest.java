/*
 * Exercises ChatManager and ChatMessageManager under Robolectric against the message cloud that
 * TestServers starts: a text send, a pushed message, a media upload, and line endings in text
 * content. setUp clears the stores and singletons and gives a fresh ChatManager user 10001's
 * account; tearDown releases and stops them, so each test starts from nothing. A send is checked
 * in two steps: the test polls the local store until the send status becomes 0, then asks the
 * message cloud which group messages 10003 has unread. A receive is watched through a listener
 * queue while the main looper is idled.
 */
package com.caldario.xixinbase.modules.tcp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.caldario.libs.utils.AppStorage;
import com.caldario.libs.utils.NetworkUtils;
import com.caldario.msgcloud.MsgCloudController;
import com.caldario.msgcloud.ServerAddressHolder;
import com.caldario.msgcloud.callback.MessageQueryListener;
import com.caldario.msgcloud.callback.MessageSendListener;
import com.caldario.msgcloud.login.bean.MCTokenApplyInfo;
import com.caldario.msgcloud.message.MessageQueryResult;
import com.caldario.msgcloud.message.SendMessageRequest;
import com.caldario.msgcloud.message.SendMessageRequest.OutgoingMessage;
import com.caldario.msgcloud.transport.packet.MessagePacket;
import com.caldario.server.ReplacementServer;
import com.caldario.server.TestServers;
import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.listener.BaseInfo;
import com.caldario.xixinbase.modules.chat.bean.MediaInfo;
import com.caldario.xixinbase.modules.chat.bean.MessageData;
import com.caldario.xixinbase.modules.chat.bean.SessionHistory;
import com.caldario.xixinbase.modules.chat.bean.TextInfo;
import com.caldario.xixinbase.modules.chat.dao.ChatMessageFactory;
import com.caldario.xixinbase.modules.chat.dao.ChatMessageManager;
import com.caldario.xixinbase.modules.chat.dao.MessageNotifyListener;
import com.caldario.xixinbase.modules.chat.dao.SessionHelper;
import com.caldario.xixinbase.modules.chat.messagestore.MessageDao;
import com.caldario.xixinbase.modules.chat.messagestore.SessionHistoryDao;
import com.caldario.xixinbase.modules.relation.bean.NotifyType;
import com.caldario.xixinbase.modules.relation.db.RelationDB;
import com.caldario.xixinbase.modules.tcp.message.ChatMessage;
import com.caldario.xixinbase.modules.tcp.message.MediaProto;
import com.caldario.xixinbase.modules.tcp.message.TextProto;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The chat flows of user 10001 against the replacement server's message cloud: ChatManager's
 * client logs in over TCP itself; 10003, who shares the group 20002 with him, is another client
 * of the app that writes to him and reads what the store keeps for him.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ChatManagerTest {

	@Before
	public void setUp() throws Exception {
		TestServers.start();
		Context app = RuntimeEnvironment.getApplication();
		AppStorage.setContext(app);
		NetworkUtils.init(app);
		// The stores are reset here and again in tearDown; stored() asserts that a session holds
		// exactly one message, so anything left from an earlier test would break it.
		MessageDao.resetInstances();
		MessageDao.setContext(app);
		SessionHistoryDao.reset();
		SessionHistoryDao.setContext(app);
		RelationDB.initContext(app);
		// released before its ChatManager goes, so that the next one registers on the new one
		ChatMessageManager.getInstance().release();
		// Clearing the field makes getInstance below build a new ChatManager, which then gets user
		// 10001's account.
		ChatManager.instance = null;
		ChatManager.getInstance().setApplyInfo(account(10001));
	}

	@After
	public void tearDown() throws Exception {
		// as the app logs out: the next login builds them again
		ChatMessageManager.getInstance().release();
		ChatManager.getInstance().stopService(RuntimeEnvironment.getApplication());
		MessageDao.resetInstances();
		SessionHistoryDao.reset();
	}

	@Test
	public void aTextMessageGoesOutAsASendPackageAndIsStoredWithItsState() throws Exception {
		// This call creates the group session 20002 that the message is stored under; stored()
		// looks the message up by this session's _id.
		SessionHistory group = SessionHelper.createOrUpdateSession("", 20002, "group", 1, 1001, "", 0, 0, true);
		TextInfo text = new TextInfo();
		text.setContent("hello");
		MessageData message = ChatMessageFactory.createSendMessage(group, text, me(), false);
		// Before anything is sent, the stored copy already has send status 1; the wait below is
		// for it to become 0.
		assertEquals(1, stored(group).getMsgSendStatus());
		// The start time rounded down to whole seconds and kept in milliseconds. For example,
		// 1234567 ms gives 1234000, so a creation time that was truncated to the second still
		// satisfies created >= before.
		long before = System.currentTimeMillis() / 1000 * 1000;

		ChatMessageManager.getInstance().sendToMembers(0, Arrays.<BaseInfo> asList(group), message, null,
				message.get_id(), message.get_id());

		// The loop polls up to 200 times at 50 ms, about 10 seconds; if it times out, the assert
		// on the next line fails.
		for (int i = 0; i < 200 && stored(group).getMsgSendStatus() != 0; i++)
			Thread.sleep(50);
		assertEquals(0, stored(group).getMsgSendStatus());
		// the time the store gave it, in whole seconds
		long created = stored(group).getCreatTime();
		assertTrue(created % 1000 == 0 && created >= before && created <= System.currentTimeMillis());
		// Tag 2 reads 10003's unread group messages. Index 0 is the newest, so this is the message
		// just sent as long as nothing else reached the group in the meantime.
		MessagePacket sent = lastUnread(10003, 2);
		assertEquals(20002, sent.getTargetId());
		assertEquals(1, sent.getGroupType());
		assertEquals(10001, sent.getSenderId());
		// The packet content is a ChatMessage, and its content bytes in turn hold a TextProto.
		ChatMessage chat = ChatMessage.parseFrom(sent.getContent());
		assertEquals("hello", TextProto.parseFrom(chat.getContent().toByteArray()).getContent());
	}

	@Test
	public void aPushedMessageIsStoredCountedUnreadAndHandedToTheListeners() throws Exception {
		// The listener fills this queue on whatever thread it is called from; the test polls it
		// with a timeout.
		final BlockingQueue<MessageData> notified = new LinkedBlockingQueue<MessageData>();
		ChatMessageManager.getInstance().addListener(new MessageNotifyListener() {
			@Override
			public void onNotify(MessageData result, NotifyType type) {
				notified.add(result);
			}
		});
		// Connects 10001's own client and waits up to about 10 seconds for STATE_CONNECTED.
		ChatManager.getInstance().connect();
		for (int i = 0; i < 200 && ChatManager.getInstance().getStatus() != ChatManager.STATE_CONNECTED; i++)
			Thread.sleep(50);
		assertEquals(ChatManager.STATE_CONNECTED, ChatManager.getInstance().getStatus());

		// 10003 writes to him, as ChatManager sends
		ChatMessage chat = ChatMessage.newBuilder().setContentType(0).setDescription("hi there")
				.setContent(TextProto.newBuilder().setContent("hi there").build().toByteString()).build();
		OutgoingMessage out = SendMessageRequest.newBuilder().setSendertermtype(1).setNeedpushmessage(1)
				.setMessageversion(1).setToappid(2001).setInvalidtime(10000).setSenderuserid(10003)
				.setFromappid(2001).setNeedsend2myself(0).setMessageContent(chat.toByteString())
				.addAcceptors(10001).setMessageType(1001);
		// A separate controller logged in with 10003's account; it is reset once the wait below
		// ends.
		MsgCloudController peer = new MsgCloudController(account(10003), false);
		peer.sendRequest(out, new MessageSendListener() {
			public void onSuccess(OutgoingMessage message, long index) {
			}

			public void onFailure(int errorCode, OutgoingMessage message, long index) {
			}
		});

		MessageData received = null;
		// The loop ends once a notification from 10003 arrives, or after 200 rounds; notifications
		// from anyone else are passed over. If nothing arrives, received stays null and the
		// assertions below fail.
		for (int i = 0; i < 200 && (received == null || received.getUserId() != 10003); i++) {
			// Runs the work posted to the main looper so that notifications delivered there reach
			// the queue.
			shadowOf(Looper.getMainLooper()).idle();
			received = notified.poll(50, TimeUnit.MILLISECONDS);
		}
		peer.reset();
		assertEquals("hi there", ((TextInfo) received.getMsgContent()).getContent());
		// Exactly one stored row for this message id, so the push was stored only once.
		assertEquals(1, MessageDao.countByMsgId(received.getMsgID()));
		SessionHistory session = SessionHistoryDao.getSession(10003, 6);
		assertEquals(1, session.getUnreadMsg());
		// The message must point at the session that was found for its sender.
		assertEquals(session.get_id(), received.getSessionID());
		// then it is marked read on the message store
		boolean kept = true;
		// Re-reads 10001's unread one-to-one list up to 50 times, with no pause between rounds,
		// until no packet from 10003 is left. Each round logs in a new client and waits up to 10
		// seconds for its answer.
		for (int i = 0; i < 50 && kept; i++) {
			kept = false;
			for (MessagePacket packet : unread(10001, 0))
				kept |= packet.getSenderId() == 10003;
		}
		assertTrue(!kept);
	}

	@Test
	public void aMediaMessageUploadsItsFileBeforeItIsSent() throws Exception {
		File voice = File.createTempFile("voice", ".amr");
		// 20000 random bytes, so the file and its MD5 differ on every run.
		byte[] data = new byte[20000];
		new Random().nextBytes(data);
		FileOutputStream out = new FileOutputStream(voice);
		out.write(data);
		out.close();
		SessionHistory group = SessionHelper.createOrUpdateSession("", 20002, "group", 1, 1001, "", 2, 0, true);
		MediaInfo media = new MediaInfo(2);
		media.setLocalPath(voice.getPath());
		media.setMediaDuration(3);
		MessageData message = ChatMessageFactory.createSendMessage(group, media, me(), false);
		// the file servers, which the app asks the machine room for once connected
		ChatManager.getInstance().connect();
		// Waits until the provider knows a "smallfile" server address before the send is started.
		for (int i = 0; i < 200 && ServerAddressHolder.getProvider().getFileServerAddress("smallfile") == null; i++)
			Thread.sleep(50);

		ChatMessageManager.getInstance().sendMediaMessage(group, message, Arrays.<BaseInfo> asList(group), 0,
				null, message.get_id(), message.get_id());

		for (int i = 0; i < 200 && stored(group).getMsgSendStatus() != 0; i++)
			Thread.sleep(50);
		// the file server keeps the whole file under its md5, and the message names it there
		String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(data)));
		MessagePacket sent = lastUnread(10003, 2);
		MediaProto sentMedia = MediaProto.PARSER.parseFrom(ChatMessage.parseFrom(sent.getContent()).getContent());
		// The expected URL is the replacement server's TCP address, "|", the MD5 and the .amr
		// extension. The actual URL is lower-cased before comparing, so only the case of the hex
		// digits may differ.
		assertEquals(ReplacementServer.getTcpAddress() + "|" + md5 + ".amr", sentMedia.getMediaUrl().toLowerCase());
		assertEquals(3, sentMedia.getMediaDuration());
	}

	/**
	 * The second field is the user id as text; every other field is the same for each user built
	 * here.
	 */
	private static MCTokenApplyInfo account(int userId) {
		return new MCTokenApplyInfo(userId, String.valueOf(userId), "123456", 2001, 100021, "secret",
				"password", "all", 4);
	}

	private UserInfo me() {
		UserInfo me = new UserInfo();
		me.setUserId(10001);
		return me;
	}

	/**
	 * Fetches up to 10 messages of the session and fails unless there is exactly one.
	 */
	private MessageData stored(SessionHistory session) {
		List<MessageData> list = MessageDao.queryMessages(session.get_id(), -1, 10, true);
		assertEquals(1, list.size());
		return list.get(0);
	}

	/**
	 * What the store keeps unread for the user (tag 0 one-to-one, 2 groups), newest first, read by
	 * a client of his.
	 */
	private List<MessagePacket> unread(int userId, int tag) throws Exception {
		final BlockingQueue<MessageQueryResult> lists = new LinkedBlockingQueue<MessageQueryResult>();
		MsgCloudController client = new MsgCloudController(account(userId), false);
		// onFailure adds nothing to the queue, so a failed query shows up only as the 10-second
		// wait ending empty.
		client.sendCommand(0, 50, 0, new MessageQueryListener() {
			public void onSuccess(MessageQueryResult list, Object tag) {
				lists.add(list);
			}

			public void onFailure(int errorCode, Object tag) {
			}
		}, tag);
		// On a timeout or failure, list is null and getUsersList throws after the client has been
		// reset.
		MessageQueryResult list = lists.poll(10, TimeUnit.SECONDS);
		client.reset();
		return list.getUsersList();
	}

	private MessagePacket lastUnread(int userId, int tag) throws Exception {
		// Throws if the user has nothing unread under this tag.
		return unread(userId, tag).get(0);
	}

	@Test
	public void aTextWithWindowsLineEndingsKeepsOneLineBreakPerLine() throws Exception {
		TextInfo text = new TextInfo();
		// The "\r\n" in the raw TextProto bytes must come back from getContent as a single "\n".
		text.setContentBytes(TextProto.newBuilder().setContent("第一行\r\n第二行").build().toByteArray(), false);
		assertEquals("第一行\n第二行", text.getContent());
	}
}
