/*
 * The test logs in through DeskAppsTest.logIn and taps the desk cell that opens AddVideoActivity.
 * It stages a small file in the cache directory that ShadowMediaMetadataRetriever is told to treat
 * as a 48x48 video with one frame. The gallery answer is fed in with callOnActivityResult, and the
 * name and description are filled through the host's tap and type actions. The upload is tapped
 * twice, first with the file moved aside and then with it restored. Success is judged by
 * PublishActivity being on top with the article extra while AddVideoActivity finishes.
 */
package com.caldario.tp.modules.desk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.caldario.host.AppHost;
import com.caldario.server.TestServers;
import com.caldario.tp.hd.R;
import com.caldario.tp.modules.find.ui.PublishActivity;
import com.caldario.xixinbase.modules.chat.bean.ArticlesInfo;
import com.caldario.xixinbase.modules.relation.sync.RelationManager;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/**
 * A video picked from the phone is named, uploaded to the video host and shared to the
 * friend circle as an article.
 */
@RunWith(RobolectricTestRunner.class)
public class AddVideoTest {

	/**
	 * Login here does not go through LoggedInApp, so tearDown logs out through RelationManager
	 * after each test.
	 */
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
	public void aPickedVideoIsUploadedAndSharedAsAnArticle() throws Exception {
		DeskActivity desk = DeskAppsTest.logIn(host, "李明");
		DeskAppsTest.tapApp(host, (ViewGroup) desk.findViewById(R.id.gd), "中国好孩子", 0);
		assertTrue(host.await(() -> host.top() instanceof AddVideoActivity));
		AddVideoActivity add = (AddVideoActivity) host.top();

		// the phone's gallery gives a video, whose first frame is its picture
		File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "spring.mp4");
		// A few bytes are written so the file exists at the path. The frame and metadata the
		// activity reads come from the shadow retriever, not from these bytes.
		Files.write(video.toPath(), new byte[] { 0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2' });
		DataSource source = DataSource.toDataSource(video.getPath());
		// The frame at time 0 and the width, height and duration are registered under this path's
		// DataSource, and Robolectric returns them for a retriever set to the same path.
		ShadowMediaMetadataRetriever.addFrame(source, 0, Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888));
		ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "48");
		ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "48");
		ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "0");
		host.act("tap img_add_video");
		ListView options = findList(ShadowDialog.getLatestDialog().getWindow().getDecorView());
		// Position 1 of the dialog's list is the entry that starts the pick, as the
		// ACTION_GET_CONTENT check below confirms.
		options.performItemClick(null, 1, 1);
		Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		// The result is delivered with request code 2, RESULT_OK and the staged file's Uri as its
		// data.
		shadowOf(add).callOnActivityResult(2, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
		assertEquals(true, add.videoImage.getTag());

		host.act("tap layout_video_name");
		host.act("type dialog_update_user_name_edit 春游");
		host.act("tap cw_dialog_button_ok");
		assertEquals("春游", add.videoNameView.getText().toString());
		host.act("type add_video_content 春游的录像");
		// The checkbox is set directly on the view rather than through a host action.
		add.sameToFcCheck.setChecked(true);
		// with the video gone from the phone the upload fails, and the screen says so
		File aside = new File(video.getPath() + ".aside");
		// The rename must succeed; otherwise the upload would find the file and the failure branch
		// would not run.
		assertTrue(video.renameTo(aside));
		// Resetting the toasts means the await below can only be satisfied by a toast from this
		// upload.
		ShadowToast.reset();
		host.act("tap btn_upload");
		assertTrue(host.await(() -> ShadowToast.getLatestToast() != null));
		// Whatever dialog was shown last must no longer be showing once the failure is reported.
		assertTrue(!ShadowDialog.getLatestDialog().isShowing());
		// The file is restored so that the second tap uploads normally.
		assertTrue(aside.renameTo(video));
		host.act("tap btn_upload");

		assertTrue(host.await(() -> host.top() instanceof PublishActivity));
		ArticlesInfo article = (ArticlesInfo) host.top().getIntent().getSerializableExtra("INTENT_FLAG_OBJ");
		assertEquals("春游", article.getTitle());
		// The URL doubles as the assertion message, so a failure shows what actually came back.
		assertTrue(article.getContentUrl(), article.getContentUrl().startsWith("http"));
		// Either flag is accepted because the activity may not have been destroyed yet when the
		// check runs.
		assertTrue(add.isFinishing() || add.isDestroyed());
	}

	/**
	 * Depth-first search that returns the first ListView in the tree, or null when there is none.
	 */
	private static ListView findList(View v) {
		if (v instanceof ListView) {
			return (ListView) v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				ListView found = findList(((ViewGroup) v).getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
