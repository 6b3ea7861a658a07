/*
 * Drives the app through AppHost against the server started by TestServers: a seeded user logs in,
 * views are tapped by their id names, and the tests assert on screen texts, the top activity and
 * the user info held by XiXinApplication. Each test begins with logIn, which the shared host needs
 * before any act call; openPhotoPicker adds the taps down to SelectPhotoActivity. The album test
 * creates a friend-circle post through FriendCircleApi and deletes it again at its end, so the
 * server's feeds hold what the other tests expect.
 */
package com.caldario.tp.modules.person.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import android.graphics.Bitmap;
import android.widget.GridView;
import android.widget.TextView;

import com.caldario.host.AppHost;
import com.caldario.server.TestServers;
import com.caldario.tp.hd.R;
import com.caldario.tp.modules.find.ui.ClassCircleTest;
import com.caldario.tp.modules.chat.ui.MyFavoriteActivity;
import com.caldario.tp.ui.MainActivity;
import com.caldario.tp.ui.ScanImageActivity;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.friendcircle.bean.FriendGroupMsg;
import com.caldario.xixinbase.modules.friendcircle.bean.Resource;
import com.caldario.xixinbase.modules.friendcircle.bean.ResultInfo;
import com.caldario.xixinbase.modules.friendcircle.callback.FriendCircleApi;
import com.caldario.xixinbase.application.XiXinApplication;
import com.caldario.xixinbase.ui.CropImgActivity;
import com.caldario.xixinbase.ui.SelectPhotoActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * From the menu of the main screen: the user center and its entries, a new avatar
 * cropped and saved, and the albums down to one photo full-screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileAndAlbumsTest {

	/**
	 * JUnit builds a new instance for each test method, so each test gets its own host and no
	 * screen state carries over from the previous test.
	 */
	private final AppHost host = new AppHost();

	@BeforeClass
	public static void startServer() throws Exception {
		TestServers.start();
	}

	@Test
	public void theUserCenterShowsTheProfileAndOpensQrFavouritesAndEdit() throws Exception {
		logIn("王老师");
		host.act("tap head_linear_menu");
		host.act("tap main_menu_entry");
		// The await covers the profile's loading; the fields after it are read without waiting, so
		// they are expected to be set by the same update as the signature.
		assertTrue(host.await(() -> "三年二班班主任".equals(text("tvsignatrue"))));
		assertEquals("王老师", text("usernickname"));
		assertEquals("10001", text("usercount"));
		assertEquals("女", text("usersex"));

		host.act("tap MyQRcode");
		// MyQRCodeActivity runs as a child inside MainActivity's local activity manager, so it is
		// checked through child(); MyFavoriteActivity below becomes the top activity instead and
		// is checked through host.top().
		assertTrue(child() instanceof MyQRCodeActivity);
		assertEquals("王老师", text("tv_qr_code_name"));
		host.act("back");
		host.act("tap Rcollect");
		assertTrue(host.top() instanceof MyFavoriteActivity);
		host.act("back");
		host.act("tap Ledit");
		assertTrue(child() instanceof EditdataActivity);
	}

	@Test
	public void anAvatarPickedFromTheAlbumIsCroppedUploadedAndShown() throws Exception {
		openPhotoPicker("王老师");
		File folder = new File(RuntimeEnvironment.getApplication().getFilesDir(), "DCIM");
		folder.mkdirs();
		// A 400x300 JPEG is written into a DCIM folder under the app's files directory; openAlbum
		// then hands that folder to the picker, and the grid's first item is this photo.
		try (FileOutputStream out = new FileOutputStream(new File(folder, "me.jpg"))) {
			Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		host.openAlbum(folder);
		GridView photos = (GridView) host.view("gv_gridView");
		photos.getAdapter().getView(0, null, photos).findViewById(R.id.iv_item_image).performClick();
		assertTrue(host.await(() -> host.top() instanceof CropImgActivity));
		// Lets the crop screen run for 500 ms of host time before corp_ok is tapped.
		host.runFor(500);
		host.act("tap corp_ok");
		// The loop ends only when the app is back on MainActivity and the user info holds a
		// non-empty avatar.
		assertTrue(host.await(() -> host.top() instanceof MainActivity
				&& !"".equals(((XiXinApplication) RuntimeEnvironment.getApplication()).getUserInfo().getAvatar())));
		String avatar = ((XiXinApplication) RuntimeEnvironment.getApplication()).getUserInfo().getAvatar();
		// The stored avatar must also appear in the server's get_info response for this user, so
		// the upload reached the server and not only local state.
		assertTrue(ClassCircleTest.as("王老师", "/v2/user/get_info").contains(avatar));
	}

	@Test
	public void anAlbumWhoseFolderIsGoneOpensWithoutPhotos() throws Exception {
		openPhotoPicker("王老师");
		// the media store named this folder, and it was taken away before it is picked
		host.openAlbum(new File(RuntimeEnvironment.getApplication().getFilesDir(), "Gone"));
		// A folder that does not exist gives an adapter with no items rather than an error.
		assertEquals(0, ((GridView) host.view("gv_gridView")).getAdapter().getCount());
	}

	@Test
	public void anAlbumOpensItsPhotosAndAPhotoFullScreen() throws Exception {
		logIn("张华");
		// a post with a picture puts it in the friend-circle album
		String picture = TestServers.base() + "/v2/qrcode?type=0&id=10004";
		FriendGroupMsg post = new FriendGroupMsg();
		post.setType(1);
		post.setContent("我的画");
		post.setResource(new Resource());
		post.getResource().setType(1);
		post.setResourceUrl(picture);
		// A one-slot array lets the anonymous callback hand its result back; the await below polls
		// it.
		final ResultInfo[] sent = new ResultInfo[1];
		FriendCircleApi.sendMsg(post, new ResultCallback() {
			@Override
			public void onSuccess(Object data) {
				sent[0] = (ResultInfo) data;
			}
		});
		assertTrue(host.await(() -> sent[0] != null));

		host.act("tap head_linear_menu");
		host.act("tap main_menu_album");
		assertTrue(host.await(() -> host.top() instanceof MyAlbumActivity
				&& "朋友圈相册(1)".equals(text("tvalbumdescript"))));
		tapItem("myalbumgd", 0);
		assertTrue(host.await(() -> host.top() instanceof MyAlbumInfoActivity
				&& ((GridView) host.view("albuminfogd")).getCount() == 1));
		tapItem("albuminfogd", 0);
		assertTrue(host.top() instanceof ScanImageActivity);
		assertEquals(picture, host.top().getIntent().getStringArrayExtra("IMAGE_URLS")[0]);
		assertEquals("1/1", text("scan_img_tip"));

		// the post goes again, for the feeds of the other tests
		final boolean[] deleted = new boolean[1];
		// Deletes by the message id taken from the sendMsg result; the callback sets the flag that
		// the await polls.
		FriendCircleApi.delMsg(sent[0].getMessageID(), null, "", 1, new ResultCallback() {
			@Override
			public void onSuccess(Object data) {
				deleted[0] = true;
			}
		});
		assertTrue(host.await(() -> deleted[0]));
	}

	private void logIn(String user) throws Exception {
		host.logIn(user);
	}

	/** The photo picker, opened from the user's album in his profile editor. */
	private void openPhotoPicker(String user) throws Exception {
		logIn(user);
		host.act("tap head_linear_menu");
		host.act("tap main_menu_entry");
		host.act("tap Ledit");
		host.act("tap Ruseralbum");
		// Entry 1 of the album's popup menu opens the photo picker, as the await for
		// SelectPhotoActivity checks.
		host.tapMenuItem(1);
		assertTrue(host.await(() -> host.top() instanceof SelectPhotoActivity));
	}

	private String text(String id) {
		return ((TextView) host.view(id)).getText().toString();
	}

	private android.app.Activity child() {
		// Screens opened from the side menu run inside MainActivity as local activities, so the
		// visible one is read from its LocalActivityManager.
		return ((MainActivity) host.top()).getLocalActivityManager().getCurrentActivity();
	}

	private void tapItem(String grid, int position) throws Exception {
		GridView view = (GridView) host.view(grid);
		// The adapter's view for that position is clicked with the position also as the item id,
		// then settle runs the work the click posted.
		view.performItemClick(view.getAdapter().getView(position, null, view), position, position);
		host.settle();
	}
}
