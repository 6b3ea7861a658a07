/*
 * Publishes a post with text and one picture, then praises it. MainActivity and FindActivity are
 * built separately with Robolectric instead of through AppHost. The publish intent is taken from
 * the application's shadow, PublishActivity is built with it, and its result is handed to
 * FindActivity.onActivityResult by hand. The circle first shows the post locally, and after a
 * refresh shows the server's copy. After each test the chat manager, the chat service and the
 * message stores are released.
 */
package com.caldario.tp.modules.find.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.FrameLayout;

import com.caldario.libs.utils.AppStorage;
import com.caldario.server.TestServers;
import com.caldario.tp.hd.R;
import com.caldario.tp.modules.find.util.FindJumpManager;
import com.caldario.tp.ui.MainActivity;
import com.caldario.xixinbase.modules.chat.dao.ChatMessageManager;
import com.caldario.xixinbase.modules.chat.messagestore.MessageDao;
import com.caldario.xixinbase.modules.chat.messagestore.SessionHistoryDao;
import com.caldario.xixinbase.modules.friendcircle.bean.FriendGroupMsg;
import com.caldario.xixinbase.modules.tcp.ChatManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * A post with text and a picture, written in PublishActivity, against the
 * replacement server.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendCirclePublishTest {

	/** Before the app reads the server's address (ApiActions). */
	@BeforeClass
	public static void startServer() throws Exception {
		TestServers.start();
	}

	@After
	public void logOut() {
		ChatMessageManager.getInstance().release();
		ChatManager.getInstance().stopService(RuntimeEnvironment.getApplication());
		MessageDao.resetInstances();
		SessionHistoryDao.reset();
	}

	@Test
	public void aPublishedPostTopsTheFeedAndAPraiseRaisesItsCount() throws Exception {
		// The server session and connection are set up before any activity is built.
		TestServers.login("10001");
		TestServers.connect();

		// the shell opens on the chat list; the find page runs beside it
		AppStorage.putIntPref("CHECKED_ID", R.id.main_later_tab);
		// The preference stored just before decides which tab the main screen opens on.
		Robolectric.buildActivity(MainActivity.class).setup();
		FindActivity find = Robolectric.buildActivity(FindActivity.class).setup().get();

		// An 8x8 PNG in the cache dir is the picked photo.
		File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "spring.png");
		FileOutputStream out = new FileOutputStream(picture);
		Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		ArrayList<String> photos = new ArrayList<String>();
		photos.add(picture.getPath());
		// Request code 11 has to match the one passed to onActivityResult below.
		FindJumpManager.jumpToPublishWithPhotosAndTopic(find, 11, photos, null);
		Intent publishIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		PublishActivity publish = Robolectric.buildActivity(PublishActivity.class, publishIntent).setup().get();
		publish.talkContent.setText("春游照片");
		// right_fragment submits the post and sets the activity's result, which the shadow then
		// reports.
		publish.findViewById(R.id.right_fragment).performClick();
		ShadowActivity result = shadowOf(publish);
		find.onActivityResult(11, result.getResultCode(), result.getResultIntent());

		final FriendCircleFragment circle = find.friendCircleFragment;
		// The post is at index 0 right after the result, before any server reply; the test then
		// waits for its send state to reach 0.
		assertEquals("春游照片", circle.msgs.get(0).getContent());
		await(() -> circle.msgs.get(0).getSendState() == 0);

		// read back from the server, the post heads the feed
		circle.onRefresh();
		await(() -> circle.msgs.size() > 0 && "春游照片".equals(circle.msgs.get(0).getContent())
				&& circle.msgs.get(0).getResource() != null);

		final FriendGroupMsg post = circle.msgs.get(0);
		// A bare FrameLayout is the parent, since only the like button of the built row is needed.
		// Exactly one praise has to follow, and isPraise must be true.
		circle.adapter.getView(0, null, new FrameLayout(find)).findViewById(R.id.ope_like).performClick();
		await(() -> post.getPraiseAndCommentData() != null
				&& post.getPraiseAndCommentData().getPraiseMsg().size() == 1);
		assertTrue(post.getPraiseAndCommentData().isPraise());
	}

	private static void await(Callable<Boolean> done) throws Exception {
		// Runs up to 1000 rounds of idling plus a 10 ms sleep, about ten seconds. The final call
		// is asserted, so a timeout fails the test instead of passing silently.
		for (int i = 0; i < 1000 && !done.call(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		assertTrue(done.call());
	}
}
