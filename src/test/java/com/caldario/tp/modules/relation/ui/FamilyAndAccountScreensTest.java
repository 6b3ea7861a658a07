/*
 * Walks the address-book screens inside MainActivity through AppHost as a seeded user, checking
 * fragment fields, drawn rows and the server's answers. Screens are fragments, so each step finds
 * the visible one with shown(), which polls the fragment manager until a fragment of the asked
 * class is visible. Before each test the server is started and NotificationDB is cleared, and
 * after it RelationManager logs out, so relation state of one test does not leak into the next.
 * The removal test binds the family again in a finally block, and the follow test ends with the
 * account unfollowed.
 */
package com.caldario.tp.modules.relation.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Fragment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.caldario.host.AppHost;
import com.caldario.server.TestServers;
import com.caldario.tp.hd.R;
import com.caldario.tp.ui.MainActivity;
import com.caldario.xixinbase.modules.relation.db.RelationDB;
import com.caldario.xixinbase.modules.relation.db.db.NotificationDB;
import com.caldario.xixinbase.modules.relation.sync.RelationManager;
import com.caldario.xixinbase.widget.PopupMenuItem;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/**
 * Against the replacement server: the family list and removing a relative from his profile, the
 * public accounts and their search, and following an account from its profile.
 */
@RunWith(RobolectricTestRunner.class)
public class FamilyAndAccountScreensTest {

	private final AppHost host = new AppHost();

	@BeforeClass
	public static void startServer() throws Exception {
		TestServers.start();
	}

	@Before
	public void setUp() throws Exception {
		TestServers.start();
		NotificationDB.logOut();
	}

	@After
	public void tearDown() {
		// Ends this user's relation sync before the next test logs in another user.
		RelationManager.getInstance().logout();
	}

	@Test
	public void theFamilyListsTheBoundRelativeWhoseProfileMenuRemovesHim() throws Exception {
		logIn("李明");
		host.act("tap main_address_tab");
		host.act("tap addressBook_family_rl");
		final FamilyMemberFragment family = shown(FamilyMemberFragment.class);
		// The family list loads asynchronously; exactly one bound relative is expected from the
		// seed, and the empty-list layout must then be hidden.
		assertTrue(host.await(() -> family.userList.size() == 1));
		assertEquals("李爸爸", family.userList.get(0).getUserName());
		assertEquals(View.GONE, family.noGroupDataLayout.getVisibility());

		// the row the list draws, tapped where it shows
		final ListView list = (ListView) host.view("family_member_list");
		// Waits until the ListView has laid out a row beyond its headers; the first data row is
		// the child at index getHeaderViewsCount().
		assertTrue(host.await(() -> list.getChildCount() > list.getHeaderViewsCount()));
		View row = list.getChildAt(list.getHeaderViewsCount());
		assertEquals("李爸爸", ((TextView) row.findViewById(R.id.family_member_name_tv)).getText().toString());
		// 李爸爸 is not logged in: his status reads not online, and not in the online colour
		TextView state = (TextView) row.findViewById(R.id.groupItem_olinestate_tv);
		assertEquals("[" + state.getContext().getString(R.string.not_online) + "]", state.getText().toString());
		assertNotEquals(state.getContext().getResources().getColor(R.color.online_color), state.getCurrentTextColor());
		host.tap(row);
		final DetailInfoFragment detail = shown(DetailInfoFragment.class);
		assertTrue(host.await(() -> "李爸爸".equals(textOrNull("detail_info_name_tx"))));

		// his profile's menu removes him from the family, after the question
		try {
			detail.getView().findViewById(R.id.right_fragment).performClick();
			host.settle();
			// The popup keeps its ListView in a private field named listView, read by reflection;
			// its item 0 must be the 删除家人 entry.
			ListView menu = ReflectionHelpers.getField(detail.popupMenu, "listView");
			assertEquals("删除家人", ((PopupMenuItem) menu.getItemAtPosition(0)).getTitle());
			// performItemClick with a null view fires the item-click listener for position 0
			// without needing a drawn row.
			menu.performItemClick(null, 0, 0);
			host.act("tap cw_dialog_button_ok");
			// The profile fragment is removed once the deletion is done; the server is then asked
			// directly and must return an empty family array.
			assertTrue(host.await(() -> !detail.isAdded()));
			assertEquals(0, RelationJobsTest.ask("李明", "/v2/familys/list", "").getAsJsonArray().size());
		} finally {
			// family again, for the other tests of the run
			RelationJobsTest.ask("李明", "/v2/familys/bind", "userId=10003&relationRole=1");
			RelationJobsTest.ask("李爸爸", "/v2/familys/bind", "userId=10002&relationRole=3");
		}
	}

	@Test
	public void theServiceAccountsAreListedAfterAPullAndTheSearchFindsByNameAndNumber() throws Exception {
		logIn("李明");
		host.act("tap main_address_tab");
		host.act("tap addressBook_serviceNo_rl");
		final PublicAccountFragment service = shown(PublicAccountFragment.class);
		pull(service.refreshLayout);
		// The await allows accounts to be null until the pull's response arrives, then expects
		// exactly one followed account.
		assertTrue(host.await(() -> service.accounts != null && service.accounts.size() == 1));
		assertEquals("小信助手", service.accounts.get(0).getPublicName());

		service.findContentView(R.id.right_fragment).performClick();
		final AddPublicAccountFragment add = shown(AddPublicAccountFragment.class);
		// type only sets the search box text; the search runs when the IME search action is sent
		// below.
		host.act("type search_friend_group 海淀");
		// nothing is said to be missing before the search has run
		assertEquals(View.GONE, add.noDataView.getVisibility());
		add.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		assertTrue(host.await(() -> add.searchList.size() == 1));
		assertEquals("海淀教育", add.searchList.get(0).getPublicName());
		// A second search, by account number, replaces the result list with one entry.
		host.act("type search_friend_group 30001");
		add.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		assertTrue(host.await(() -> add.searchList.size() == 1 && "小信助手".equals(add.searchList.get(0).getPublicName())));
	}

	@Test
	public void anAccountFollowedFromItsProfileOffersItsChatAndIsUnfollowedAgain() throws Exception {
		logIn("李明");
		host.act("tap main_address_tab");
		host.act("tap btn_add_friend");
		host.act("tap add_friend_search_public_num_rl");
		final AddPublicAccountFragment add = shown(AddPublicAccountFragment.class);
		host.act("type search_friend_group 海淀");
		add.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		assertTrue(host.await(() -> add.searchList.size() == 1));
		((GridView) host.view("searchAccount_recommend_clv")).performItemClick(null, 0, 0);
		final PublicAccountInfoFragment info = shown(PublicAccountInfoFragment.class);
		assertTrue(host.await(() -> "海淀教育".equals(textOrNull("publicInfo_name_tv"))));
		assertEquals("关注", text("publicInfo_attention_btn"));

		host.act("tap publicInfo_attention_btn");
		// attentionPending is false while the account is followed and true again after the
		// unfollow at the end of this test.
		assertTrue(host.await(() -> !info.attentionPending));
		assertEquals(View.VISIBLE, info.msgLayout.getVisibility());
		assertEquals("取消关注", text("publicInfo_attention_btn"));
		// The follow is also written to the local RelationDB, whose queryPublicAccounts(2) must
		// now return this account first.
		assertEquals(30002L, (long) RelationDB.getInstance().queryPublicAccounts(2).get(0).getPublicId());

		// its messages are turned off, then it is unfollowed after the question
		host.act("tap publicInfo_receiveMsg_iv");
		// msgStatus becomes 1 once the receive-messages toggle is done; runFor then lets its
		// follow-up work run out before the dialog is opened.
		assertTrue(host.await(() -> info.msgStatus == 1));
		host.runFor(1000);
		// the question's buttons say what they do: 仍然关注 keeps the follow, 不再关注 ends it
		host.act("tap publicInfo_attention_btn");
		assertEquals("仍然关注", text("cw_dialog_button_cancel"));
		host.act("tap cw_dialog_button_cancel");
		host.runFor(1000);
		// Cancelling keeps the follow, so the message section stays visible.
		assertEquals(View.VISIBLE, info.msgLayout.getVisibility());
		host.act("tap publicInfo_attention_btn");
		assertEquals("不再关注", text("cw_dialog_button_ok"));
		host.act("tap cw_dialog_button_ok");
		assertTrue(host.await(() -> info.attentionPending));
		// After 不再关注 the message section is hidden again.
		assertEquals(View.GONE, info.msgLayout.getVisibility());
	}

	private void logIn(String user) throws Exception {
		host.logIn(user);
	}

	private String text(String id) {
		return ((TextView) host.view(id)).getText().toString();
	}

	private String textOrNull(String id) {
		try {
			// An IllegalStateException from text, raised while the view is not there yet, becomes
			// null, so an await keeps polling instead of failing.
			return text(id);
		} catch (IllegalStateException e) {
			return null;
		}
	}

	/** A finger drawn down over the view, as a pull to refresh. */
	private void pull(View v) throws Exception {
		// All events share down time t; the finger moves from y=10 to y=600 in 30 steps of 20 px
		// over 700 ms of event time, a long drag for a pull to refresh, and settle then runs the
		// refresh.
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
		for (int y = 20; y <= 600; y += 20) {
			v.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 10, y, 0));
		}
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, 10, 600, 0));
		host.settle();
	}

	/** The screen of this class that the main screen shows, once it is there. */
	private <T extends Fragment> T shown(final Class<T> type) throws Exception {
		// A one-slot array lets the lambda record a match; the loop does not stop at the first
		// one, so with several visible fragments of the class the last in manager order wins, and
		// the assert's message names the class if none appears.
		final Object[] found = new Object[1];
		assertTrue(type.getSimpleName(), host.await(() -> {
			for (Fragment f : host.top().getFragmentManager().getFragments()) {
				if (type.isInstance(f) && f.isVisible()) {
					found[0] = f;
				}
			}
			return found[0] != null;
		}));
		return type.cast(found[0]);
	}
}
