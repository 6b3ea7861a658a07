package com.caldario.tp.modules.desk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.caldario.host.AppHost;
import com.caldario.server.TestServers;
import com.caldario.tp.hd.R;
import com.caldario.tp.ui.MainActivity;
import com.caldario.xixinbase.modules.relation.sync.RelationManager;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 69: a mobile broadcast with a title and a text goes to a friend chosen in the member
 * picker, as an article message that the message server takes.
 */
@RunWith(RobolectricTestRunner.class)
public class MobileRadioTest {

	private final AppHost host = new AppHost();

	@BeforeClass
	public static void startServer() throws Exception {
		TestServers.start();
	}

	@After
	public void tearDown() {
		RelationManager.getInstance().logout();
	}

	@Test
	public void aBroadcastToAChosenFriendIsSentAsAnArticle() throws Exception {
		DeskActivity desk = DeskAppsTest.logIn(host, "李明");
		DeskAppsTest.tapApp(host, (ViewGroup) desk.findViewById(R.id.gd), "移动广播", 0);
		assertTrue(host.await(() -> host.top() instanceof MobileRadioActivity));
		MobileRadioActivity radio = (MobileRadioActivity) host.top();
		host.act("type ettitle 春游通知");
		host.act("type etcontent 明天八点校门口集合");

		host.act("tap sendto");
		assertTrue(host.await(() -> host.top() instanceof SelectmemberActivity));
		SelectmemberActivity picker = (SelectmemberActivity) host.top();
		FriendFragment friends = (FriendFragment) picker.getFragmentManager().findFragmentById(R.id.selectframe);
		assertTrue(host.await(() -> friends.userList.getAdapter() != null && friends.userList.getAdapter().getCount() > 0));
		int row = friends.userList.getHeaderViewsCount();
		View view = friends.userList.getAdapter().getView(row, null, friends.userList);
		friends.userList.performItemClick(view, 0, 0);
		assertEquals("张华", picker.userInfoList.get(0).getUserName());
		host.act("tap mobileradio_sure_button");
		assertTrue(host.await(() -> host.top() == radio));
		assertEquals("张华", radio.sendToText.getText().toString());

		// the screen closes once the message server took the article for 张华
		host.act("tap right_fragment");
		assertTrue(host.await(() -> host.top() instanceof MainActivity));
	}
}
