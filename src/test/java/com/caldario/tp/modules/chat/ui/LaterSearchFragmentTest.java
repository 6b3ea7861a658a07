package com.caldario.tp.modules.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.caldario.host.AppHost;
import com.caldario.server.TestServers;
import com.caldario.tp.hd.R;
import com.caldario.xixinbase.modules.chat.bean.SessionHistory;
import com.caldario.xixinbase.modules.chat.messagestore.SessionHistoryDao;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A search without a hit says so; 李爸爸 searches his chats for a word that two of 王老师's messages hold; the chat's
 * hits are listed on their own page, and a hit opens the chat.
 */
@RunWith(RobolectricTestRunner.class)
public class LaterSearchFragmentTest {

	private LoggedInApp app;
	private ImPeer wang;

	@BeforeClass
	public static void startServer() throws Exception {
		TestServers.start();
	}

	@Before
	public void logIn() throws Exception {
		app = new LoggedInApp("李爸爸");
	}

	@After
	public void logOut() throws Exception {
		if (wang != null) {
			wang.close();
		}
		app.close();
	}

	@Test
	public void aWordInTwoMessagesListsBothAndAHitOpensTheChat() throws Exception {
		AppHost host = app.host;
		wang = new ImPeer("王老师", 10001);
		for (String text : new String[] { "周五口算竞赛", "好的", "竞赛在三楼" }) {
			wang.sendText(0, 0, 10003, text);
		}
		final LaterFragment later = app.later();
		assertTrue(host.await(() -> later.sessionList.size() > 0
				&& later.sessionList.get(0).getMsgContent().contains("竞赛在三楼")));

		// a word no chat holds: the search says so
		host.act("type search_friend_edit 运动会");
		assertTrue(host.await(() -> "未找到结果".equals(((TextView) host.view("search_panel_nodata_tv")).getText().toString())));

		host.act("type search_friend_edit 竞赛");
		assertTrue(host.await(() -> later.searchResultList.size() == 1
				&& later.searchResultList.get(0).getSearchCount() == 2));
		later.onSessionItemClick(later.searchListView.getHeaderViewsCount());

		final LaterSearchFragment hits = app.shown(LaterSearchFragment.class);
		assertEquals(2, hits.resultList.size());
		assertTrue(hits.resultList.get(0).getMsgContent().contains("竞赛"));
		assertTrue(hits.resultList.get(1).getMsgContent().contains("竞赛"));
		SessionHistory hit = hits.resultList.get(1);
		hits.searchListView.performItemClick(null, 1 + hits.searchListView.getHeaderViewsCount(), 0);

		NewChatFragment chat = app.shown(NewChatFragment.class);
		assertEquals(10001, chat.session.getUserId());
		assertEquals(hit.getMsgId(), chat.session.getMsgId());
	}

	@Test
	public void aHitAfterAChatWithoutANameIsListedOnceThatChatIsDropped() throws Exception {
		AppHost host = app.host;
		wang = new ImPeer("王老师", 10001);
		wang.sendText(0, 0, 10003, "周五口算竞赛");
		// the server stamps whole seconds: the group's message comes later and is listed first
		Thread.sleep(1100);
		wang.sendText(20002, 1, 0, "竞赛在三楼");
		final LaterFragment later = app.later();
		assertTrue(host.await(() -> later.sessionList.size() == 2));
		// the group's chat as it stands while its name has not come back yet
		SessionHistoryDao.updateAvatarAndName(later.sessionList.get(0).get_id(), "", "");

		host.act("type search_friend_edit 竞赛");
		assertTrue(host.await(() -> later.searchResultList.size() == 1 && later.searchListView.getChildCount() == 1));
		assertEquals("王老师", ((TextView) later.searchListView.getChildAt(0).findViewById(R.id.lately_item_name))
				.getText().toString());
		// the search cleared, for the chat list to follow new messages again
		host.act("tap del_friend_edit");
	}
}
