/*
 * Logs 李明 into the app against the test servers and drives the chat screen directly, while a
 * second raw socket plays 张华 on the IM port. Before each test, the chat tables are reset, 李明 is
 * logged in and connected, the friends are fetched, and MainActivity is built on the chat list.
 * Each test opens a chat through openChatWith and checks the screen, the store and the pushes. The
 * second client writes and reads length-prefixed packages through write and next, and await polls
 * the main looper until a condition holds. After each test, the socket is closed, the chat service
 * and message manager are stopped, and the tables are reset again.
 */
package com.caldario.tp.modules.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.caldario.libs.utils.AppStorage;
import com.caldario.msgcloud.login.protocol.AuthRequest;
import com.caldario.msgcloud.login.protocol.LoginRequest;
import com.caldario.msgcloud.login.protocol.LoginResponse;
import com.caldario.msgcloud.message.SendMessageRequest;
import com.caldario.msgcloud.sync.proto.MessageNotify;
import com.caldario.server.ReplacementServer;
import com.caldario.server.TestServers;
import com.caldario.tcplib.nettao.pkg.NetPkg;
import com.caldario.tcplib.nettao.pkg.PkgHead;
import com.caldario.tp.hd.R;
import com.caldario.tp.ui.MainActivity;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.modules.chat.bean.MessageData;
import com.caldario.xixinbase.modules.chat.bean.TextInfo;
import com.caldario.xixinbase.modules.chat.dao.ChatMessageManager;
import com.caldario.xixinbase.modules.chat.messagestore.MessageDao;
import com.caldario.xixinbase.modules.chat.messagestore.SessionHistoryDao;
import com.caldario.xixinbase.modules.relation.sync.RelationManager;
import com.caldario.xixinbase.modules.tcp.ChatManager;
import com.caldario.xixinbase.modules.tcp.message.ChatMessage;
import com.caldario.xixinbase.modules.tcp.message.TextProto;
import com.google.protobuf.ByteString;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Against the replacement server: 李明 writes to 张华 in NewChatFragment, and 张华,
 * connected as a second client, answers.
 */
@RunWith(RobolectricTestRunner.class)
public class NewChatFragmentTest {

	private MainActivity main;
	private Socket zhang;

	/** Before the app reads the server's address. */
	@BeforeClass
	public static void startServer() throws Exception {
		TestServers.start();
	}

	@Before
	public void logIn() throws Exception {
		// the chat tables of this test's application, not those an earlier test opened
		MessageDao.resetInstances();
		SessionHistoryDao.reset();
		// Logging in and connecting must come before the friends' fetch and the activity's build,
		// which rely on the logged-in user and the open connection.
		TestServers.login("李明");
		TestServers.connect();
		// the friends, as the contacts' refresh fetches them: a message goes only to a friend
		final boolean[] synced = new boolean[1];
		// The flag is set in the callback's onStart, so the wait below ends once this task has
		// started.
		RelationManager.getInstance().fetchByType(RelationManager.getInstance().newTaskWithCallback(1,
				new ResultCallback() {
					@Override
					public void onStart() {
						synced[0] = true;
					}
				}), 5);
		await(() -> synced[0]);
		AppStorage.putIntPref("CHECKED_ID", R.id.desk_menu);
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.returnToChatList();
	}

	@After
	public void logOut() throws Exception {
		if (zhang != null) {
			zhang.close();
		}
		ChatManager.getInstance().stopService(RuntimeEnvironment.getApplication());
		ChatMessageManager.getInstance().release();
		MessageDao.resetInstances();
		SessionHistoryDao.reset();
	}

	@Test
	public void aSentTextReachesTheServerAndTheReplyIsListedUnread() throws Exception {
		// The IM address has the form host:port; the part before the colon is the host and the
		// part after it is the port.
		String[] im = ReplacementServer.getImAddress().split(":");
		zhang = new Socket(im[0], Integer.parseInt(im[1]));
		// This is the same handshake the app makes: a login request (1000) answered by 1001 with a
		// token, then an auth (4000) answered by 4001. 张华 is only online for pushes after the
		// auth.
		write(1000, LoginRequest.newBuilder().setUserId("张华").setPassword(ByteString.copyFromUtf8("123456"))
				.buildPartial().toByteArray());
		String token = LoginResponse.parseFrom(next(1001)).getAccessToken();
		write(4000, AuthRequest.newBuilder().setAccessToken(token).setTermType(4).buildPartial().toByteArray());
		next(4001);

		final NewChatFragment chat = openChatWith(10004, "张华");
		chat.sendTextEdit.setText("你好");
		chat.sendTextButton.performClick();

		// shown as sent once the server took it, stored, and pushed to 张华
		await(() -> chat.messageList.size() == 1 && chat.messageList.get(0).getMsgSendStatus() == 0);
		// Any packages that are not 2002 are skipped, so this returns the first push after the
		// send.
		MessageNotify push = MessageNotify.parseFrom(next(2002));
		assertEquals(10002, push.getSenderId());
		assertEquals("你好", text(push.getContent()));
		// The message is also checked in the session's store, not only in the list, and its status
		// there must match the sent status 0.
		MessageData stored = MessageDao.queryMessages(chat.session.get_id(), -1L, 10, true).get(0);
		assertEquals("你好", ((TextInfo) stored.getMsgContent()).getContent());
		assertEquals(0, stored.getMsgSendStatus());

		// Closing the chat first means the reply below lands in the chat list rather than in an
		// open chat, which is why it counts as unread.
		chat.findContentView(R.id.back_fragment).performClick();
		// the server stamps whole seconds: 张华 answers a second later
		Thread.sleep(1100);
		ChatMessage reply = ChatMessage.newBuilder().setContentType(0).setDescription("在的")
				.setContent(TextProto.newBuilder().setContent("在的").build().toByteString()).build();
		// The sender 10004 is 张华, as opened in openChatWith, and the acceptor 10002 is 李明, the
		// sender seen in the push above.
		write(5000, SendMessageRequest.newBuilder().setSenderuserid(10004).addAcceptors(10002)
				.setMessageType(1001).setMessageContent(reply.toByteString()).setNeedsend2myself(0)
				.buildPartial().toByteArray());
		// Reading 5001 waits for the server's answer to this send before the app is polled.
		next(5001);

		final LaterFragment later = later();
		await(() -> later.sessionList.size() == 1 && later.sessionList.get(0).getUnreadMsg() == 1);
		View row = later.sessionAdapter.getView(0, null, later.sessionListView);
		assertEquals("张华", ((TextView) row.findViewById(R.id.lately_item_name)).getText().toString());
		assertTrue(((TextView) row.findViewById(R.id.lately_item_content)).getText().toString().contains("在的"));
		assertEquals("1", ((TextView) row.findViewById(R.id.lately_item_msg_count)).getText().toString());
	}

	@Test
	public void anEmptyTextIsNotSent() throws Exception {
		NewChatFragment chat = openChatWith(10004, "张华");
		int before = chat.messageList.size();
		chat.sendTextEdit.setText("你");
		// Typing one character and then clearing it tests the empty state reached by editing, not
		// just the initial one.
		chat.sendTextEdit.setText("");
		assertEquals(View.GONE, chat.sendTextButton.getVisibility());
		assertEquals(View.VISIBLE, chat.showToolsButton.getVisibility());
		// Running the looper's pending work means any posted send would have reached the list
		// before the size is compared.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(before, chat.messageList.size());
	}

	private NewChatFragment openChatWith(int userId, String name) throws Exception {
		UserInfo user = new UserInfo();
		user.setUserId(userId);
		user.setUserName(name);
		later().openNewChatForUser(R.string.relation, user, 2);
		// Without this, the transaction is only pending, and findFragmentById would not yet return
		// the new chat.
		main.getFragmentManager().executePendingTransactions();
		final NewChatFragment chat = (NewChatFragment) main.getFragmentManager().findFragmentById(R.id.main_fragment_content);
		// The test waits for chatAdapter to be set before it touches the message list or the send
		// views.
		await(() -> chat.chatAdapter != null);
		return chat;
	}

	private LaterFragment later() {
		for (Fragment f : main.getFragmentManager().getFragments()) {
			if (f instanceof LaterFragment) {
				return (LaterFragment) f;
			}
		}
		return null;
	}

	private static String text(ByteString chat) throws Exception {
		return TextProto.parseFrom(ChatMessage.parseFrom(chat).getContent().toByteArray()).getContent();
	}

	private void write(int cmd, byte[] body) throws Exception {
		NetPkg pkg = new NetPkg();
		PkgHead head = new PkgHead();
		head.setCmd(cmd);
		head.setVer(1);
		pkg.setPkgHead(head);
		pkg.setPkgData(body);
		byte[] bytes = pkg.getBytes().array();
		// Each package is framed by an int that counts itself: a package of 20 bytes is preceded
		// by 24.
		DataOutputStream out = new DataOutputStream(zhang.getOutputStream());
		out.writeInt(bytes.length + 4);
		out.write(bytes);
		out.flush();
	}

	/** The body of 张华's next package of this command; the others are skipped. */
	private byte[] next(int cmd) throws Exception {
		// A readInt that gets no data for 10 seconds throws a timeout instead of blocking the test
		// forever.
		zhang.setSoTimeout(10000);
		DataInputStream in = new DataInputStream(zhang.getInputStream());
		while (true) {
			// Subtracting the 4 bytes of the length prefix written by write leaves only the
			// package itself, for example 24 becomes a 20-byte frame.
			byte[] frame = new byte[in.readInt() - 4];
			in.readFully(frame);
			NetPkg pkg = new NetPkg();
			pkg.setBytes(ByteBuffer.wrap(frame));
			if (pkg.getPkgHead().getCmd() == cmd) {
				return pkg.getPkgData();
			}
		}
	}

	private static void await(Callable<Boolean> done) throws Exception {
		// The loop runs at most 1000 rounds of idling plus a 10 ms sleep, which is over 10 seconds
		// in all. It stops early as soon as the condition holds.
		for (int i = 0; i < 1000 && !done.call(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		// The condition is checked once more, so a timeout fails the test here instead of letting
		// it go on.
		assertTrue(done.call());
	}
}
