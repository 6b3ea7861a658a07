/*
 * Tests the find page's class circle and hot topics against the test server through AppHost. The
 * method as lets another user act on the server over plain HTTP with that user's own token. This
 * way a test can make changes that the app has to discover by itself on the next pull. openFind
 * logs in and switches to the find tab, and shown waits until a fragment of a given class is
 * visible in find_content.
 */
package com.caldario.tp.modules.find.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Fragment;
import android.view.View;
import android.widget.ListView;

import com.caldario.host.AppHost;
import com.caldario.server.TestServers;
import com.caldario.tp.hd.R;
import com.caldario.tp.ui.MainActivity;
import com.caldario.xixinbase.modules.friendcircle.before.bean.ShuoShuo;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * On the find page against the replacement server: the class circle (like, a post
 * opened with its replies, a later pull) and the hot topics.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassCircleTest {

	/**
	 * JUnit makes a new instance for each test, so every test has its own host.
	 */
	private final AppHost host = new AppHost();

	@BeforeClass
	public static void startServer() throws Exception {
		TestServers.start();
	}

	@Test
	public void aSecondPullShowsANewPostAndALikedPostOpensWithItsReplies() throws Exception {
		FindActivity find = openFind("王老师");
		host.act("tap btn_grade_circle");
		final GradeCircleFragment circle = find.gradeCircleFragment;
		// The circle loads asynchronously; its first size is recorded so that the other user's new
		// post counts as exactly one more.
		assertTrue(host.await(() -> !circle.shuoShuos.isEmpty()));
		final int before = circle.shuoShuos.size();
		// 李爸爸 posts meanwhile; the user pulls the list again
		as("李爸爸", "/v2/t/add?content=" + URLEncoder.encode("明天下雨吗？", "UTF-8"));
		circle.listView.startRefresh();
		assertTrue(host.await(() -> circle.shuoShuos.size() == before + 1));
		// The new post lands at index 0 and shifts the rest down by one, so the former last post
		// now sits at index before.
		assertEquals("明天下雨吗？", circle.shuoShuos.get(0).getTxt());
		final ShuoShuo post = circle.shuoShuos.get(before);
		assertEquals("#春游# 明天早上八点校门口集合", post.getTxt());

		// The row is built straight from the adapter. Liking has to set isLike and bring the count
		// to 2, that is, one like already there plus this one.
		View row = circle.circleAdapter.getView(before, null, circle.listView);
		row.findViewById(R.id.ope_like).performClick();
		assertTrue(host.await(() -> post.isIsLike() && post.getLike() == 2));

		row.findViewById(R.id.btn_comment).performClick();
		// The comment button replaces the list with GradeCircleInfoFragment, which has to load the
		// post's single reply.
		final GradeCircleInfoFragment info = shown(find, GradeCircleInfoFragment.class);
		assertTrue(host.await(() -> info.dataList.size() == 1));
		assertEquals("收到，谢谢王老师", info.dataList.get(0).getTxt());
	}

	@Test
	public void aDeletedPostOfMineIsGoneFromTheServer() throws Exception {
		// The same teacher posts before logging in, so the post is the newest one and heads the
		// circle.
		as("王老师", "/v2/t/add?content=" + URLEncoder.encode("作业已批改", "UTF-8"));
		FindActivity find = openFind("王老师");
		host.act("tap btn_grade_circle");
		final GradeCircleFragment circle = find.gradeCircleFragment;
		assertTrue(host.await(() -> !circle.shuoShuos.isEmpty() && "作业已批改".equals(circle.shuoShuos.get(0).getTxt())));
		final int before = circle.shuoShuos.size();
		// tv_delete on row 0 asks for confirmation. After OK, the list has to shrink by one, and
		// the server's own list must no longer hold the text.
		circle.circleAdapter.getView(0, null, circle.listView).findViewById(R.id.tv_delete).performClick();
		host.act("tap cw_dialog_button_ok");
		assertTrue(host.await(() -> circle.shuoShuos.size() == before - 1));
		assertTrue(!as("王老师", "/v2/t/list").contains("作业已批改"));
	}

	@Test
	public void aHotTopicOpensItsPosts() throws Exception {
		FindActivity find = openFind("李明");
		host.act("tap btn_hot_topic");
		final HotTopicFragment topics = find.hotTopicFragment;
		assertTrue(host.await(() -> topics.topics.size() == 1));
		ListView list = (ListView) host.view("hot_topic_lv");
		// Clicking the only topic shows another GradeCircleFragment, which must hold exactly one
		// post, with id 60001.
		list.performItemClick(null, 0, 0);
		final GradeCircleFragment topic = shown(find, GradeCircleFragment.class);
		assertTrue(host.await(() -> topic.shuoShuos.size() == 1));
		assertEquals(60001, topic.shuoShuos.get(0).getId());
	}

	private FindActivity openFind(String user) throws Exception {
		host.logIn(user);
		host.act("tap main_find_tab");
		// FindActivity runs inside the main screen's LocalActivityManager under the id
		// "FindActivity", so it is fetched from there and not from host.top().
		return (FindActivity) ((MainActivity) host.top()).getLocalActivityManager().getActivity("FindActivity");
	}

	/** The page of this class that the find page shows, once it is there. */
	private <T extends Fragment> T shown(final FindActivity find, final Class<T> type) throws Exception {
		// Captured locals have to be effectively final, so a one-element array carries the found
		// fragment out of the lambda.
		final Object[] found = new Object[1];
		assertTrue(host.await(() -> {
			Fragment f = find.getFragmentManager().findFragmentById(R.id.find_content);
			found[0] = f;
			return type.isInstance(f) && f.isVisible();
		}));
		return type.cast(found[0]);
	}

	/** What another user does on the server, with his own token. */
	public static String as(String user, String path) throws Exception {
		// Takes a token from /oauth2/access_token with the password 123456 and cuts access_token
		// out of the JSON body with a regex. If the field does not match, replaceAll leaves the
		// whole body as the token.
		String token = read(TestServers.base() + "/oauth2/access_token?username="
				+ URLEncoder.encode(user, "UTF-8") + "&password=123456").replaceAll(".*\"access_token\":\"([^\"]+)\".*", "$1");
		// The token is joined with & when the path already has a query and with ? otherwise, so
		// /v2/t/list becomes /v2/t/list?access_token=....
		return read(TestServers.base() + path + (path.contains("?") ? "&" : "?") + "access_token=" + token);
	}

	private static String read(String url) throws Exception {
		// Reads the whole response as UTF-8, and the finally closes the stream even if reading
		// throws.
		InputStream in = new URL(url).openStream();
		try {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		} finally {
			in.close();
		}
	}
}
