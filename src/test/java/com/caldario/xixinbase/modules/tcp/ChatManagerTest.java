package com.caldario.xixinbase.modules.tcp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.caldario.libs.utils.AppStorage;
import com.caldario.libs.utils.NetworkUtils;
import com.caldario.msgcloud.ServerAddressHolder;
import com.caldario.msgcloud.login.bean.MCToken;
import com.caldario.msgcloud.login.bean.MCTokenApplyInfo;
import com.caldario.msgcloud.login.protocol.AuthResponse;
import com.caldario.msgcloud.message.CloudMessage;
import com.caldario.msgcloud.message.SendMessageRequest;
import com.caldario.msgcloud.protocol.ServerItem;
import com.caldario.msgcloud.protocol.ServerList;
import com.caldario.msgcloud.sync.proto.MessageNotify;
import com.caldario.msgcloud.upload.protocol.TransferFileResponse;
import com.caldario.msgcloud.upload.protocol.UserInfo2;
import com.caldario.tcplib.crypto.CryptoKeys;
import com.caldario.tcplib.crypto.Rc4Cipher;
import com.caldario.tcplib.nettao.pkg.NetPkg;
import com.caldario.tcplib.nettao.pkg.PkgHead;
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
import com.caldario.xixinbase.modules.tcp.message.ChatMessage;
import com.caldario.xixinbase.modules.tcp.message.MediaProto;
import com.caldario.xixinbase.modules.tcp.message.TextProto;
import com.google.protobuf.ByteString;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;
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
 * The chat flows against a peer on this machine that plays the message store, the IM and the file
 * servers: it answers every auth (4000) itself and hands the other packages to the test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ChatManagerTest {

	private ServerSocket peer;
	private String address;
	private final BlockingQueue<Object[]> frames = new LinkedBlockingQueue<Object[]>();

	@Before
	public void setUp() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		AppStorage.setContext(app);
		NetworkUtils.init(app);
		MessageDao.resetInstances();
		MessageDao.setContext(app);
		SessionHistoryDao.reset();
		SessionHistoryDao.setContext(app);
		peer = new ServerSocket(0, 10, InetAddress.getByName("127.0.0.1"));
		address = "127.0.0.1:" + peer.getLocalPort();
		Thread accept = new Thread() {
			public void run() {
				try {
					while (true)
						read(peer.accept());
				} catch (Exception e) {
				}
			}
		};
		accept.setDaemon(true);
		accept.start();

		ChatManager.instance = null;
		ChatMessageManager.getInstance().release();
		MCTokenApplyInfo applyInfo = new MCTokenApplyInfo(10, "me", "pw", 2001, 100021, "secret",
				"password", "all", 4);
		MCToken token = new MCToken("access", 3600, "refresh", "open", "bearer", applyInfo);
		token.setTcpMessageServer(address);
		token.setMessageStoreTcpServer(address);
		ChatManager.getInstance().setApplyInfo(applyInfo);
		ChatManager.getInstance().updateToken(token);
		ServerAddressHolder.getProvider().moveFile(address, "smallfile");
	}

	@After
	public void tearDown() throws Exception {
		ChatManager.getInstance().stopService(null);
		peer.close();
	}

	@Test
	public void aTextMessageGoesOutAsASendPackageAndIsStoredWithItsState() throws Exception {
		SessionHistory group = SessionHelper.createOrUpdateSession("", 300, "class", 1, 1001, "", 0, 0, true);
		TextInfo text = new TextInfo();
		text.setContent("hello");
		MessageData message = ChatMessageFactory.createSendMessage(group, text, me(), false);
		assertEquals(1, stored(group).getMsgSendStatus());

		ChatMessageManager.getInstance().sendToMembers(0, Arrays.<BaseInfo> asList(group), message, null,
				message.get_id(), message.get_id());

		Object[] frame = next(5000);
		SendMessageRequest request = SendMessageRequest.PARSER.parseFrom((byte[]) frame[2]);
		assertEquals(300, request.getGroupid());
		assertEquals(1, request.getGrouptype());
		assertEquals(10, request.getSenderuserid());
		ChatMessage chat = ChatMessage.parseFrom(request.getMessageContent());
		assertEquals("hello", TextProto.parseFrom(chat.getContent().toByteArray()).getContent());

		reply(frame, 5001, CloudMessage.newBuilder().setType(0).setName("55")
				.setTimestamp(request.getRndVer()).setCount(1700000000).build().toByteArray());
		for (int i = 0; i < 100 && stored(group).getMsgSendStatus() != 0; i++)
			Thread.sleep(50);
		assertEquals(0, stored(group).getMsgSendStatus());
		assertEquals(1700000000000L, stored(group).getCreatTime());
	}

	@Test
	public void aPushedMessageIsStoredCountedUnreadAndHandedToTheListeners() throws Exception {
		final BlockingQueue<MessageData> notified = new LinkedBlockingQueue<MessageData>();
		ChatMessageManager.getInstance().addListener(new MessageNotifyListener() {
			@Override
			public void onNotify(MessageData result, NotifyType type) {
				notified.add(result);
			}
		});
		ChatMessage chat = ChatMessage.newBuilder().setContentType(0).setDescription("hi there")
				.setContent(TextProto.newBuilder().setContent("hi there").build().toByteString()).build();
		MessageNotify push = MessageNotify.newBuilder().setMsgId("77").setSenderId(20).setMsgType(1001)
				.setTargetId(0).setGroupType(0).setSendTime(1700000000L).setContent(chat.toByteString()).build();

		ChatManager.getInstance().messageCallback.onMessage(push);

		MessageData received = notified.poll(5, TimeUnit.SECONDS);
		assertEquals("hi there", ((TextInfo) received.getMsgContent()).getContent());
		assertEquals(1, MessageDao.countByMsgId("7720"));
		SessionHistory session = SessionHistoryDao.getSession(20, 6);
		assertEquals(1, session.getUnreadMsg());
		assertEquals(session.get_id(), received.getSessionID());
		// then it is marked read on the message store
		assertEquals(5002, next(5002)[1]);
	}

	@Test
	public void aMediaMessageUploadsItsFileBeforeItIsSent() throws Exception {
		File voice = File.createTempFile("voice", ".amr");
		FileOutputStream out = new FileOutputStream(voice);
		out.write(new byte[20000]);
		out.close();
		SessionHistory group = SessionHelper.createOrUpdateSession("", 300, "class", 1, 1001, "", 2, 0, true);
		MediaInfo media = new MediaInfo(2);
		media.setLocalPath(voice.getPath());
		media.setMediaDuration(3);
		MessageData message = ChatMessageFactory.createSendMessage(group, media, me(), false);

		ChatMessageManager.getInstance().sendMediaMessage(group, message, Arrays.<BaseInfo> asList(group), 0,
				null, message.get_id(), message.get_id());

		// the file server is looked up, then the file goes up in a head, its data and its name
		Object[] frame = next(102);
		ServerItem server = ServerItem.newBuilder().setFileType("smallfile")
				.setAddress(ByteString.copyFrom(Rc4Cipher.rc4Process(address.getBytes(), CryptoKeys.tcpFileKey)))
				.build();
		reply(frame, 103, ServerList.newBuilder().addServers(server).build().toByteArray());
		frame = next(100);
		assertEquals(1, UserInfo2.PARSER.parseFrom((byte[]) frame[2]).getType());
		reply(frame, 101, TransferFileResponse.newBuilder().setResult(0).setFileName("").setExistLength(0).build()
				.toByteArray());
		int uploaded = 0;
		UserInfo2 part;
		while ((part = UserInfo2.PARSER.parseFrom((byte[]) (frame = next(100))[2])).getType() == 2)
			uploaded += part.getFileChunk().getData().size();
		assertEquals(20000, uploaded);
		assertEquals(3, part.getType());
		reply(frame, 101, TransferFileResponse.newBuilder().setResult(0).setFileName("v1").build().toByteArray());

		SendMessageRequest request = SendMessageRequest.PARSER.parseFrom((byte[]) next(5000)[2]);
		MediaProto sent = MediaProto.PARSER.parseFrom(ChatMessage.parseFrom(request.getMessageContent()).getContent());
		assertEquals(address + "|v1", sent.getMediaUrl());
		assertEquals(3, sent.getMediaDuration());
	}

	private UserInfo me() {
		UserInfo me = new UserInfo();
		me.setUserId(10);
		return me;
	}

	private MessageData stored(SessionHistory session) {
		List<MessageData> list = MessageDao.queryMessages(session.get_id(), -1, 10, true);
		assertEquals(1, list.size());
		return list.get(0);
	}

	/** The next package of this command; an auth on the way is answered with success. */
	private Object[] next(int cmd) throws Exception {
		while (true) {
			Object[] frame = frames.poll(10, TimeUnit.SECONDS);
			assertTrue("no package " + cmd, frame != null);
			if ((Integer) frame[1] == 4000)
				reply(frame, 4001, AuthResponse.newBuilder().setResult(0).build().toByteArray());
			else if ((Integer) frame[1] == cmd)
				return frame;
		}
	}

	/** frame: socket, cmd, body, seq */
	private void read(final Socket socket) {
		Thread reader = new Thread() {
			public void run() {
				try {
					DataInputStream in = new DataInputStream(socket.getInputStream());
					while (true) {
						byte[] bytes = new byte[in.readInt() - 4];
						in.readFully(bytes);
						byte[] head = Arrays.copyOfRange(bytes, 1, 17);
						ByteBuffer plain = ByteBuffer.wrap(Rc4Cipher.rc4Process(head, CryptoKeys.selectKey(bytes[0])));
						int cmd = plain.getInt();
						plain.getInt();
						plain.getShort();
						short seq = plain.getShort();
						frames.add(new Object[] {socket, cmd, Arrays.copyOfRange(bytes, 17, bytes.length), seq});
					}
				} catch (Exception e) {
				}
			}
		};
		reader.setDaemon(true);
		reader.start();
	}

	private void reply(Object[] frame, int cmd, byte[] body) throws Exception {
		NetPkg pkg = new NetPkg();
		PkgHead head = new PkgHead();
		head.setCmd(cmd);
		head.setVer(1);
		head.setRnd_num((Short) frame[3]);
		pkg.setPkgHead(head);
		pkg.setSess((short) 1);
		pkg.setPkgData(body);
		byte[] bytes = pkg.getBytes().array();
		Socket socket = (Socket) frame[0];
		synchronized (socket) {
			DataOutputStream out = new DataOutputStream(socket.getOutputStream());
			out.writeInt(bytes.length + 4);
			out.write(bytes);
			out.flush();
		}
	}
}
