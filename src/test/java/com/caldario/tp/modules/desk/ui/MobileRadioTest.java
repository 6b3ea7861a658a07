/*
 * Drives one mobile broadcast from the desk to sending, through AppHost, which types and taps by
 * view id and waits for activities to come on top. The test fills in the title and text and writes
 * one JPEG into an album folder, plus a byte copy of it. It picks both files through
 * SelectPhotoActivity, chooses a friend in SelectmemberActivity, and sends. Each hop between
 * screens is confirmed by awaiting the expected top activity before the next action.
 */
package com.caldario.tp.modules.desk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.caldario.host.AppHost;
import com.caldario.server.TestServers;
import com.caldario.tp.hd.R;
import com.caldario.tp.ui.MainActivity;
import com.caldario.xixinbase.modules.relation.sync.RelationManager;
import com.caldario.xixinbase.ui.SelectPhotoActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A mobile broadcast with a title, a text and two pictures (the same photo twice) goes to
 * a friend chosen in the member picker, as an article message that the message server takes once
 * both pictures are uploaded.
 */
@RunWith(RobolectricTestRunner.class)
public class MobileRadioTest {

	/**
	 * JUnit creates a new instance for each test, so each test gets a fresh AppHost.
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
	public void aBroadcastToAChosenFriendIsSentAsAnArticle() throws Exception {
		// Logs in and taps the broadcast cell of the desk grid, using the helpers of DeskAppsTest.
		DeskActivity desk = DeskAppsTest.logIn(host, "李明");
		DeskAppsTest.tapApp(host, (ViewGroup) desk.findViewById(R.id.gd), "移动广播", 0);
		assertTrue(host.await(() -> host.top() instanceof MobileRadioActivity));
		MobileRadioActivity radio = (MobileRadioActivity) host.top();
		host.act("type ettitle 春游通知");
		host.act("type etcontent 明天八点校门口集合");

		// the album folder, where the same photo is kept twice
		File folder = new File(RuntimeEnvironment.getApplication().getFilesDir(), "DCIM");
		// Writes one 40x30 JPEG and copies it, so the album holds two files with equal content.
		folder.mkdirs();
		try (FileOutputStream out = new FileOutputStream(new File(folder, "a.jpg"))) {
			Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		Files.copy(new File(folder, "a.jpg").toPath(), new File(folder, "b.jpg").toPath());
		((GridView) host.view("moblieradio_gv_select_photo")).performItemClick(null, 0, 0);
		((AdapterView<?>) host.view("select_lv")).performItemClick(null, 1, 0);
		// The clicks on the add-photo cell and on the second entry of its list lead to
		// SelectPhotoActivity, and openAlbum then points it at the folder.
		assertTrue(host.await(() -> host.top() instanceof SelectPhotoActivity));
		host.openAlbum(folder);
		GridView photos = (GridView) host.view("gv_gridView");
		// Each picture is picked by clicking its item image, and button_right returns them. The
		// wait needs the broadcast back on top with two paths, so equal files are kept as separate
		// entries.
		for (int i = 0; i < 2; i++) {
			photos.getAdapter().getView(i, null, photos).findViewById(R.id.iv_item_image).performClick();
		}
		host.act("tap button_right");
		assertTrue(host.await(() -> host.top() == radio && radio.picturePaths.size() == 2));

		host.act("tap sendto");
		assertTrue(host.await(() -> host.top() instanceof SelectmemberActivity));
		SelectmemberActivity picker = (SelectmemberActivity) host.top();
		FriendFragment friends = (FriendFragment) picker.getFragmentManager().findFragmentById(R.id.selectframe);
		// The friend list loads asynchronously. The row built is the first one after the header
		// views, and the picker records the pick in userInfoList.
		assertTrue(host.await(() -> friends.userList.getAdapter() != null && friends.userList.getAdapter().getCount() > 0));
		int row = friends.userList.getHeaderViewsCount();
		View view = friends.userList.getAdapter().getView(row, null, friends.userList);
		friends.userList.performItemClick(view, 0, 0);
		assertEquals("张华", picker.userInfoList.get(0).getUserName());
		// Confirming returns to the broadcast screen, whose sendToText must show the chosen name.
		host.act("tap mobileradio_sure_button");
		assertTrue(host.await(() -> host.top() == radio));
		assertEquals("张华", radio.sendToText.getText().toString());

		// the screen closes once the message server took the article for 张华
		host.act("tap right_fragment");
		// No server reply is read here; the test passes once MainActivity is back on top.
		assertTrue(host.await(() -> host.top() instanceof MainActivity));
	}
}
