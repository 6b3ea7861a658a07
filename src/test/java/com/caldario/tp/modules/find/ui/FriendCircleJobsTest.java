/*
 * Tests the find page's friend circle against the test server, one flow per test. The flows are
 * tab switching, the comments and praises under a post, commenting and replying through
 * PublishActivity, the circle notices with the find-tab badge, a friend's home page, and the
 * picture pager with its favourite entry. Server-side setup is done as another user with
 * ClassCircleTest.as. The app is then made to pull with onRefresh and polled through host.await.
 * Rows are built straight from the adapter, and text and indexOf find posts by content, so
 * positions shifted by other tests' posts do not matter.
 */
package com.caldario.tp.modules.find.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.text.Spanned;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.caldario.host.AppHost;
import com.caldario.server.TestServers;
import com.caldario.tp.hd.R;
import com.caldario.tp.ui.MainActivity;
import com.caldario.xixinbase.dao.FavoriteDao;
import com.caldario.xixinbase.modules.friendcircle.bean.FriendGroupMsg;
import com.caldario.xixinbase.modules.friendcircle.span.LineHighlightSpan;
import com.caldario.xixinbase.modules.friendcircle.span.MessageClickSpan;
import com.caldario.xixinbase.modules.friendcircle.span.UserNameSpan;
import com.caldario.xixinbase.modules.friendcircle.widget.SpanTextView;
import com.caldario.xixinbase.widget.gallery.PhotoPopup;

import java.io.File;
import java.net.URLEncoder;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * On the friend circle of the find page, against the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendCircleJobsTest {

	private final AppHost host = new AppHost();

	@BeforeClass
	public static void startServer() throws Exception {
		TestServers.start();
	}

	@Test
	public void theTabsSwitchTheCircles() throws Exception {
		FindActivity find = openFind("李明");
		host.act("tap btn_grade_circle");
		// Each tab tap is awaited by fragment tag before the next tap, so a slow switch cannot be
		// mistaken for the next one.
		assertTrue(host.await(() -> find.isFragmentVisible("gradeCircle")));
		host.act("tap btn_hot_topic");
		assertTrue(host.await(() -> find.isFragmentVisible("hotTopic")));
		host.act("tap btn_friend_circle");
		assertTrue(host.await(() -> find.isFragmentVisible("friendCircle")));
	}

	@Test
	public void theFeedShowsTheCommentsAndPraisesUnderEachPost() throws Exception {
		// The praise on parent 50001 is sent before login, so the first refresh already carries
		// it.
		ClassCircleTest.as("张华", "/friendscircle/sendpraise?parentID=50001");
		final FriendCircleFragment circle = openFind("李明").friendCircleFragment;
		circle.onRefresh();
		// Both the comment line and the praise line come from freshly built rows on every poll,
		// because the data behind them arrives later.
		assertTrue(host.await(() -> text(circle, "今天画了一只小猫", R.id.tv_comment).contains("画得真好！")
				&& text(circle, "今天画了一只小猫", R.id.talk_like_person).contains("张华")));
	}

	private static String text(FriendCircleFragment circle, String post, int id) {
		// Returns "" while the post is not yet in the list, so a polling condition stays false
		// instead of throwing.
		int row = indexOf(circle.msgs, post);
		return row < 0 ? "" : ((TextView) circle.adapter.getView(row, null, circle.pullListView).findViewById(id)).getText().toString();
	}

	@Test
	public void aCommentWrittenOnAFriendsPostAppearsUnderIt() throws Exception {
		FindActivity find = openFind("李明");
		final FriendCircleFragment circle = find.friendCircleFragment;
		circle.onRefresh();
		// 张华's post of the seed, among what other tests posted
		assertTrue(host.await(() -> indexOf(circle.msgs, "今天画了一只小猫") >= 0));
		final int row = indexOf(circle.msgs, "今天画了一只小猫");
		final FriendGroupMsg post = circle.msgs.get(row);

		// The comment button opens PublishActivity, and right_fragment submits and finishes it.
		circle.adapter.getView(row, null, circle.pullListView).findViewById(R.id.btn_comment).performClick();
		assertTrue(host.await(() -> host.top() instanceof PublishActivity));
		final PublishActivity publish = (PublishActivity) host.top();
		host.act("type talk_content 小猫很可爱");
		host.act("tap right_fragment");
		assertTrue(host.await(() -> host.top() instanceof MainActivity));
		// the result goes to the find page that asked, as the main screen's group hands it on
		find.onActivityResult(22, shadowOf(publish).getResultCode(), shadowOf(publish).getResultIntent());
		// The new comment has to be the last entry of the post's comment list. The server's
		// getrespmsg for that post must also contain it.
		assertTrue(host.await(() -> post.getPraiseAndCommentData() != null
				&& !post.getPraiseAndCommentData().getCommentMsg().isEmpty()));
		assertEquals("小猫很可爱", post.getPraiseAndCommentData().getCommentMsg().getLast().getContent());
		assertTrue(ClassCircleTest.as("张华", "/friendscircle/getrespmsg?msgIdSet=50001&lastMsgIdList=50002").contains("小猫很可爱"));
	}

	@Test
	public void aReplyToAFriendsCommentShowsUnderIt() throws Exception {
		// Another user comments first, so there is a comment to reply to.
		ClassCircleTest.as("张华", "/friendscircle/sendcomment?parentID=50001&content=" + URLEncoder.encode("加油！", "UTF-8"));
		FindActivity find = openFind("李明");
		final FriendCircleFragment circle = find.friendCircleFragment;
		circle.onRefresh();
		assertTrue(host.await(() -> text(circle, "今天画了一只小猫", R.id.tv_comment).contains("加油！")));
		final int row = indexOf(circle.msgs, "今天画了一只小猫");
		// a tap on 张华's comment under the post
		SpanTextView comments = (SpanTextView) circle.adapter.getView(row, null, circle.pullListView).findViewById(R.id.tv_comment);
		// Picks the MessageClickSpan whose message is that comment and calls onMessageClick with
		// it, as a tap on the span would; this opens PublishActivity for the reply.
		for (MessageClickSpan span : ((Spanned) comments.getText()).getSpans(0, comments.length(), MessageClickSpan.class)) {
			if ("加油！".equals(span.getMessage().getContent())) {
				comments.onMessageClick(span.getMessage(), span.getText());
			}
		}
		assertTrue(host.await(() -> host.top() instanceof PublishActivity));
		host.act("type talk_content 谢谢鼓励");
		host.act("tap right_fragment");
		assertTrue(host.await(() -> host.top() instanceof MainActivity));
		// settle lets the update run before the row is rebuilt. The line shows the reply as
		// replier, 回复, the replied user, a colon and the text.
		host.settle();
		comments = (SpanTextView) circle.adapter.getView(row, null, circle.pullListView).findViewById(R.id.tv_comment);
		assertTrue(comments.getText().toString(), comments.getText().toString().contains("李明回复张华: 谢谢鼓励"));
	}

	@Test
	public void aFriendsCommentOnMyPostIsListedAmongTheCircleNotices() throws Exception {
		FindActivity find = openFind("王老师");
		final FriendCircleFragment circle = find.friendCircleFragment;
		// the class circle read too, so that only the friend circle has news
		host.act("tap btn_grade_circle");
		assertTrue(host.await(() -> !find.gradeCircleFragment.shuoShuos.isEmpty()));
		host.act("tap btn_friend_circle");
		// The comment on 50003 is made after the feed is open, so the app has to pick it up by
		// itself.
		ClassCircleTest.as("李爸爸", "/friendscircle/sendcomment?parentID=50003&content="
				+ URLEncoder.encode("收到", "UTF-8"));
		// the tip heads the feed, and the find tab counts it
		final View badge = host.top().findViewById(R.id.main_fourth_badge);
		// A header count of 3 is taken as the notice tip being at the head of the feed; the badge
		// must also be shown and read 1.
		assertTrue(host.await(() -> circle.pullListView.getHeaderViewsCount() == 3 && badge.isShown()));
		assertEquals("1", ((TextView) badge).getText().toString());
		((View) ReflectionHelpers.getField(circle, "newMsgLayout")).performClick();
		// newMsgLayout is private and is clicked through reflection. The notices fragment then
		// holds the comment in childMsgs and the commented post in mainMsgs, keyed by its id as a
		// string.
		final NewMsgFragment notices = shown(find, NewMsgFragment.class);
		assertTrue(host.await(() -> notices.childMsgs.size() == 1));
		assertEquals("收到", notices.childMsgs.get(0).getContent());
		assertEquals("明天春游，请大家带好水和帽子。", notices.mainMsgs.get("50003").getContent());
		// read, back on the feed, which is pulled again: the count is gone
		host.act("tap back_fragment");
		assertTrue(host.await(() -> find.isFragmentVisible("friendCircle")));
		// Only after another pull does the badge have to disappear.
		circle.onRefresh();
		assertTrue(host.await(() -> !badge.isShown()));
	}

	@Test
	public void aFriendsHomeListsOnlyHisPosts() throws Exception {
		FindActivity find = openFind("李明");
		// openPersonHome is called directly with a user id and name, the other arguments null.
		// Every listed post must carry that id, 10004, compared as a long.
		find.openPersonHome(null, 10004, "张华", null);
		final PersonHomeFragment home = shown(find, PersonHomeFragment.class);
		assertTrue(host.await(() -> indexOf(home.msgs, "今天画了一只小猫") >= 0));
		for (FriendGroupMsg msg : home.msgs) {
			assertEquals(10004L, msg.getUserID());
		}
	}

	@Test
	public void aFeedPictureOpensInThePagerAndALongPressKeepsItInTheFavourites() throws Exception {
		// The picture URL points at the test server's /v2/qrcode endpoint, so the loader fetches a
		// real image. The other user posts it with resourceType 1.
		String picture = TestServers.base() + "/v2/qrcode?type=0&id=10004";
		ClassCircleTest.as("张华", "/friendscircle/sendmsg?resourceType=1&content=" + URLEncoder.encode("我的画", "UTF-8")
				+ "&resourceUrl=" + URLEncoder.encode(picture, "UTF-8"));
		final FriendCircleFragment circle = openFind("李明").friendCircleFragment;
		circle.onRefresh();
		assertTrue(host.await(() -> indexOf(circle.msgs, "我的画") >= 0));
		View row = circle.adapter.getView(indexOf(circle.msgs, "我的画"), null, circle.pullListView);
		((ViewGroup) row.findViewById(R.id.find_item_image)).getChildAt(0).performClick();
		// Clicking the first child of the row's image container has to show a PhotoPopup as the
		// latest popup window, showing the posted URL.
		assertTrue(host.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof PhotoPopup));
		final PhotoPopup pager = (PhotoPopup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(pager.isShowing());
		assertEquals(picture, pager.getCurrentUrl());
		// the picture, once shown, held: the menu's first entry, 收藏
		assertTrue(host.await(() -> ReflectionHelpers.getField(pager, "currentBitmap") != null));
		// The page is reached by child indexes: the content view's second child, then the first
		// child twice. hold presses it for 1000 ms, and the menu list is the first child of the
		// dialog's content.
		View page = ((ViewGroup) ((ViewGroup) ((ViewGroup) pager.getContentView()).getChildAt(1)).getChildAt(0)).getChildAt(0);
		host.hold(page, 1000);
		AdapterView<?> menu = (AdapterView<?>) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(menu.isShown());
		// After item 0 is performed and the pager is closed, the side menu's favourite entry opens
		// a list that must hold exactly one image.
		menu.performItemClick(menu.getChildAt(0), 0, 0);
		host.settle();
		pager.dismissImmediately();
		host.act("tap head_linear_menu");
		host.act("tap main_menu_favorite");
		assertTrue(host.await(() -> ((AdapterView<?>) host.view("my_favorite_img_list")).getCount() == 1));
		// kept as the file the loader fetched
		assertTrue(new File(FavoriteDao.listByType(1).get(0).getFilePath()).length() > 0);
	}

	private FindActivity openFind(String user) throws Exception {
		host.logIn(user);
		host.act("tap main_find_tab");
		return (FindActivity) ((MainActivity) host.top()).getLocalActivityManager().getActivity("FindActivity");
	}

	/**
	 * Synchronizes on the list itself while scanning, and returns the first post with equal
	 * content or -1.
	 */
	private static int indexOf(List<FriendGroupMsg> msgs, String content) {
		synchronized (msgs) {
			for (int i = 0; i < msgs.size(); i++) {
				if (content.equals(msgs.get(i).getContent())) {
					return i;
				}
			}
		}
		return -1;
	}

	/** The page of this class that the find page shows, once it is there. */
	private <T extends Fragment> T shown(final FindActivity find, final Class<T> type) throws Exception {
		final Object[] found = new Object[1];
		// Polls the fragment in find_content until it is of the asked class and visible; the array
		// carries it out of the lambda.
		assertTrue(host.await(() -> {
			Fragment f = find.getFragmentManager().findFragmentById(R.id.find_content);
			found[0] = f;
			return type.isInstance(f) && f.isVisible();
		}));
		return type.cast(found[0]);
	}

	@Test
	public void thePraiseLineKeepsItsIconFreeAndATapPastItsEndIsTaken() throws Exception {
		ClassCircleTest.as("张华", "/friendscircle/sendpraise?parentID=50001");
		final FriendCircleFragment circle = openFind("李明").friendCircleFragment;
		circle.onRefresh();
		assertTrue(host.await(() -> text(circle, "今天画了一只小猫", R.id.talk_like_person).contains("张华")));
		SpanTextView likes = (SpanTextView) circle.adapter.getView(indexOf(circle.msgs, "今天画了一只小猫"), null,
				circle.pullListView).findViewById(R.id.talk_like_person);
		// "icon" stands under the praise icon, before the first name
		Spanned line = (Spanned) likes.getText();
		UserNameSpan[] names = line.getSpans(0, line.length(), UserNameSpan.class);
		// names.length > 0 keeps the loop below from passing when no name spans exist.
		assertTrue(names.length > 0);
		for (UserNameSpan name : names) {
			assertTrue(line.getSpanStart(name) >= "icon".length());
		}
		// Measures 480 px wide with free height and lays the view out, so touch coordinates map
		// onto real text lines.
		likes.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		likes.layout(0, 0, 480, likes.getMeasuredHeight());
		// the line ends with a name; the press lands on the empty right of it
		float y = likes.getTotalPaddingTop() + 1;
		// Down and up at x 479, the last pixel, just inside the top padding on the first line.
		// Afterwards the text must hold no LineHighlightSpan.
		likes.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 479, y, 0));
		likes.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 479, y, 0));
		assertEquals(0, ((Spanned) likes.getText()).getSpans(0, likes.length(), LineHighlightSpan.class).length);
	}
}
