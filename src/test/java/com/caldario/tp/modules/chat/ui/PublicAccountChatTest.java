/*
 * A Robolectric test that starts the test servers once per class and logs a user in through
 * LoggedInApp before each test and closes it after. The test opens the chat of public account
 * 30001 and taps its menu entries by their visible text. Each answer is awaited by polling the
 * chat's message list for messages whose user id is 30001, so the counts 1 and 2 mark the first
 * and second reply. The second reply's row is built through the chat adapter, and the clickable
 * ancestor of its title is clicked to reach the share browser.
 */
package com.caldario.tp.modules.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.caldario.host.AppHost;
import com.caldario.server.TestServers;
import com.caldario.tp.hd.R;
import com.caldario.tp.ui.XixinShareBrowserFragment;
import com.caldario.xixinbase.modules.chat.bean.ArticlesInfo;
import com.caldario.xixinbase.modules.chat.bean.MessageData;
import com.caldario.xixinbase.modules.chat.bean.TextInfo;
import com.caldario.xixinbase.modules.relation.db.RelationDB;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * In the chat of the followed account 小信助手, 李明 taps its menu; the account's
 * answers come into the chat.
 */
@RunWith(RobolectricTestRunner.class)
public class PublicAccountChatTest {

	private LoggedInApp app;

	@BeforeClass
	public static void startServer() throws Exception {
		TestServers.start();
	}

	@Before
	public void logIn() throws Exception {
		app = new LoggedInApp("李明");
	}

	@After
	public void logOut() {
		app.close();
	}

	@Test
	public void aMenuTapIsAnsweredInTheChat() throws Exception {
		AppHost host = app.host;
		// The account's info arrives asynchronously after login, so the chat is opened only once
		// this lookup stops returning null.
		assertTrue(host.await(() -> RelationDB.getInstance().queryPublicAccountInfoByPublicId(30001) != null));
		app.later().openNewChatForAccount(R.string.chat, RelationDB.getInstance().queryPublicAccountInfoByPublicId(30001), 2);
		final NewChatFragment chat = app.shown(NewChatFragment.class);
		// The adapter is awaited because getView is called on it further down.
		assertTrue(host.await(() -> chat.chatAdapter != null));

		menu(chat, "帮助").performClick();
		assertTrue(host.await(() -> fromAccount(chat).size() == 1));
		assertEquals("聊天、通讯录、朋友圈和学习桌面都在主界面的标签里。",
				((TextInfo) fromAccount(chat).get(0).getMsgContent()).getContent());

		// its news come as the account's articles; a tap opens one in the share browser
		menu(chat, "新功能").performClick();
		assertTrue(host.await(() -> fromAccount(chat).size() == 2));
		// The row is built at the reply's own position in messageList, which can also hold other
		// users' messages, so indexOf is used instead of a fixed 1.
		View row = chat.chatAdapter.getView(chat.messageList.indexOf(fromAccount(chat).get(1)), null, chat.dictationList);
		View title = find(row, "班级圈上线");
		// The matching text view may have no click listener itself, so the loop climbs its parents
		// until it finds the first one that has a listener.
		while (!title.hasOnClickListeners()) {
			title = (View) title.getParent();
		}
		title.performClick();
		XixinShareBrowserFragment browser = app.shown(XixinShareBrowserFragment.class);
		assertEquals("http://mp.portal.example/mobile/list?publicId=30001",
				((ArticlesInfo) browser.getArguments().getSerializable("article")).getContentUrl());
		assertFalse(((WebView) browser.getView().findViewById(R.id.pay_webview)).getSettings().getAllowFileAccess());
	}

	/**
	 * The loop iterates a copy of messageList rather than the live list, which the app appends to
	 * while await keeps polling.
	 */
	private static List<MessageData> fromAccount(NewChatFragment chat) {
		List<MessageData> list = new ArrayList<MessageData>();
		for (MessageData m : new ArrayList<MessageData>(chat.messageList)) {
			if (m.getUserId() == 30001) {
				list.add(m);
			}
		}
		return list;
	}

	/** The entry of the account's menu with that name. */
	private static View menu(NewChatFragment chat, String name) {
		View found = find(chat.chatMenus, name);
		assertTrue(name + " is not in the menu", found != null);
		// The label's parent is returned, so callers click the menu entry that holds the label and
		// not the label itself.
		return (View) found.getParent();
	}

	/**
	 * Depth-first search in child order that returns the first TextView whose text equals the
	 * string exactly. It returns null when no view in the tree matches.
	 */
	private static View find(View v, String text) {
		if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
			return v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View found = find(((ViewGroup) v).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
