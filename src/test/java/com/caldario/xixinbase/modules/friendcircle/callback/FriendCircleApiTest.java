/*
 * Walks one post through the friend-circle API on the test server as user 10004: publish, praise,
 * comment, read the feed and the responses, then delete. Each call reports through the shared
 * callback into result, and await waits for it while idling the main looper, then clears it so the
 * next call waits for its own answer. The responses are sorted into a PraiseAndCommentData by
 * type, and deleting the post at the end keeps it out of the feed later tests read.
 */
package com.caldario.xixinbase.modules.friendcircle.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.caldario.libs.utils.AsyncHttpRequest;
import com.caldario.server.TestServers;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.friendcircle.adapter.PraiseCommentUtils;
import com.caldario.xixinbase.modules.friendcircle.bean.FriendGroupMsg;
import com.caldario.xixinbase.modules.friendcircle.bean.PraiseAndCommentData;
import com.caldario.xixinbase.modules.friendcircle.cache.FriendCircleMsgSender;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A post, a praise and a comment sent through FriendCircleApi to the replacement server's friend
 * circle, and the feed and the responses read back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FriendCircleApiTest {

	/**
	 * Volatile because the callback may set it on a thread other than the test's while await reads
	 * it in its loop.
	 */
	private volatile Object result;

	@Before
	public void setUp() throws Exception {
		// Logs in as 10004 and registers the URL table under its class name, which the API's
		// requests resolve through.
		TestServers.login("10004");
		AsyncHttpRequest.register(FriendCircleUrls.class.getName(), new FriendCircleUrls());
	}

	/**
	 * A failure stores its error code in place of data, so a failed step makes the following cast
	 * to List throw.
	 */
	private final ResultCallback callback = new ResultCallback() {
		@Override
		public void onSuccess(Object data) {
			result = data;
		}

		@Override
		public void onFailure(int errorCode, Object data) {
			result = errorCode;
		}
	};

	/**
	 * Up to 500 rounds of a 10 ms sleep and a main-looper idle, about five seconds; on timeout it
	 * returns null.
	 */
	private Object await() throws InterruptedException {
		for (int i = 0; i < 500 && result == null; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		Object done = result;
		// Cleared before returning so the next await waits for a fresh callback instead of
		// returning this one again.
		result = null;
		return done;
	}

	@Test
	public void aPublishedPostComesBackInTheFeedWithItsPraiseAndComment() throws Exception {
		FriendGroupMsg post = new FriendGroupMsg();
		post.setType(1);
		post.setContent("hello");
		post.setSendState(1);
		// On success the post gets its message id filled in and its send state set to 0, as the
		// next assertions check.
		FriendCircleMsgSender.getInstance().publishMessage(post, callback);
		await();
		String id = post.getMessageID();
		assertTrue(id.length() > 0);
		assertEquals(0, post.getSendState());
		FriendCircleApi.sendPraise(3, id, 10004, callback);
		await();
		FriendCircleApi.sendComment(2, id, 10004, null, 10004, "nice", callback);
		await();

		FriendCircleApi.getNewMsg(0, 20, callback);
		FriendGroupMsg main = null;
		// The feed may hold other posts, so this one is picked out by its id.
		for (Object o : (List<?>) await()) {
			if (id.equals(((FriendGroupMsg) o).getMessageID())) {
				main = (FriendGroupMsg) o;
			}
		}
		assertEquals("hello", main.getContent());
		FriendCircleApi.getRespMsg(id, "10004", null, callback);
		PraiseAndCommentData data = new PraiseAndCommentData(id);
		for (Object o : (List<?>) await()) {
			FriendGroupMsg m = (FriendGroupMsg) o;
			// Type 3 marks a praise; every other response is treated as a comment.
			if (m.getType() == 3) {
				PraiseCommentUtils.insertPraise(data, m, 10004, m.getUserID());
			} else {
				PraiseCommentUtils.insertComment(data, m, m.getUserID());
			}
		}
		assertEquals(1, data.getPraiseMsg().size());
		assertEquals(1, data.getCommentMsg().size());
		assertEquals("nice", data.getCommentMsg().get(0).getContent());
		// The one praise came from 10004, the same user passed to insertPraise, and isPraise is
		// then true.
		assertEquals(true, data.isPraise());

		// deleted, it leaves the feed (and the seed's feed to the tests after this one)
		FriendCircleApi.delMsg(id, null, "", 1, callback);
		// The delete must finish before the feed is read again, or the post could still be listed.
		await();
		FriendCircleApi.getNewMsg(0, 20, callback);
		for (Object o : (List<?>) await()) {
			assertNotEquals(id, ((FriendGroupMsg) o).getMessageID());
		}
	}
}
