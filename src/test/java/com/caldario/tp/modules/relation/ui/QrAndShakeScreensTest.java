/*
 * Covers a group's QR page, the scanner screen and the shake screen through AppHost as seeded
 * users. The QR test fetches the group's code image from the server, decodes it with zxing, and
 * passes that text to SaoyiSaoActivity.handleDecode, the entry a decoded scan takes, then checks
 * that the group page opens. The shake tests swipe the tree view to shake, check the drawn
 * contacts, and check through the shadowed SensorManager that the shake detector is not registered
 * after leaving. logIn clears the relation chains first so the contacts shown belong to the new
 * user.
 */
package com.caldario.tp.modules.relation.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.caldario.host.AppHost;
import com.caldario.server.TestServers;
import com.caldario.tp.hd.R;
import com.caldario.tp.ui.MainActivity;
import com.caldario.tp.ui.SaoyiSaoActivity;
import com.caldario.tp.ui.ShakeActivity;
import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.modules.relation.db.db.NotificationDB;
import com.caldario.xixinbase.modules.relation.db.db.RelationChainsDB;
import com.caldario.xixinbase.modules.relation.sync.RelationManager;
import com.caldario.xixinbase.util.ApiActions;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.awt.image.BufferedImage;
import java.net.URL;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.util.ReflectionHelpers;

/**
 * A group's QR code, scanning a card code (the camera is a stand-in: the decoded
 * text is handed to the scan screen as its decoder does), and shaking for contacts.
 */
@RunWith(RobolectricTestRunner.class)
public class QrAndShakeScreensTest {

	private final AppHost host = new AppHost();

	@BeforeClass
	public static void startServer() throws Exception {
		TestServers.start();
	}

	@Before
	public void setUp() throws Exception {
		TestServers.start();
		NotificationDB.logOut();
		// the device plays the scanner's beep and the shake's sounds
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
	}

	@After
	public void tearDown() {
		RelationManager.getInstance().logout();
	}

	@Test
	public void aGroupsQrCodeNamesItsCardAndScanningItOpensTheGroup() throws Exception {
		logIn("李爸爸");
		host.act("tap main_address_tab");
		host.act("tap addressBook_group_rl");
		final GroupFragment groups = shown(GroupFragment.class);
		pull(groups.noGroupDataLayout);
		// The pull loads the user's groups; exactly one is expected, clicked at the first position
		// after the headers.
		assertTrue(host.await(() -> groups.groupAdapter.getCount() == 1));
		groups.groupListView.performItemClick(null, groups.groupListView.getHeaderViewsCount(), 0);
		shown(MoreDetailGroupFragment.class);
		assertTrue(host.await(() -> "家长交流群".equals(textOrNull("mored_detail_class_name"))));

		host.act("tap more_detail_qr_layout");
		// The QR image arrives asynchronously; the drawable becomes a BitmapDrawable once it is
		// set.
		assertTrue(host.await(() -> ((ImageView) host.view("iv_my_qr_code")).getDrawable() instanceof BitmapDrawable));
		assertEquals("家长交流群", text("tv_qr_code_name"));
		// the image the page shows, read as a scanner reads it
		String card = decode(ApiActions.QR_CODE_URL + "?type=2&id=20002&stream=true");
		// The decoded text must be a card URL on the server's address ending with the group's type
		// and id; the text is the assert's message if it does not.
		assertTrue(card, card.startsWith(ApiActions.SERVER_URL + "/qr/card?") && card.endsWith("type=2&id=20002"));

		// the scan entry of the chat list's add menu opens the scanner, which opens the group
		host.act("tap main_later_tab");
		host.act("tap add_button_later");
		// Entry 2 of the chat list's add menu is the scan entry, as the await for SaoyiSaoActivity
		// checks.
		host.tapMenuItem(2);
		assertTrue(host.await(() -> host.top() instanceof SaoyiSaoActivity));
		((SaoyiSaoActivity) host.top()).handleDecode(new Result(card, null, null, BarcodeFormat.QR_CODE), null);
		// A card of a known group leaves the scanner for MainActivity, where the group's detail
		// fragment is shown.
		assertTrue(host.await(() -> host.top() instanceof MainActivity));
		shown(MoreDetailGroupFragment.class);
		assertTrue(host.await(() -> "家长交流群".equals(textOrNull("mored_detail_class_name"))));
	}

	@Test
	public void aScannedTextIsShownAndAnUnknownCardOpensNothing() throws Exception {
		logIn("李明");
		host.act("tap main_later_tab");
		host.act("tap add_button_later");
		host.tapMenuItem(2);
		assertTrue(host.await(() -> host.top() instanceof SaoyiSaoActivity));
		final SaoyiSaoActivity scan = (SaoyiSaoActivity) host.top();
		// A card whose group id is unknown leaves the scanner on top even after a second of host
		// time.
		scan.handleDecode(new Result(ApiActions.SERVER_URL + "/qr/card?type=2&id=29999", null, null,
				BarcodeFormat.QR_CODE), null);
		host.runFor(1000);
		assertTrue(host.top() == scan);

		// Text that is not a card URL is put on screen as it is.
		scan.handleDecode(new Result("明天八点集合", null, null, BarcodeFormat.QR_CODE), null);
		assertTrue(host.await(() -> host.screen().contains("明天八点集合")));
	}

	@Test
	public void aSwipeOverTheTreeListsOwnContactsAndATapOpensTheProfile() throws Exception {
		logIn("李明");
		host.act("tap head_linear_menu");
		host.act("tap main_menu_action");
		final ShakeActivity shake = (ShakeActivity) ((MainActivity) host.top()).getLocalActivityManager()
				.getCurrentActivity();
		View tree = shake.findViewById(R.id.shake_shake_tree);
		final ListView list = (ListView) shake.findViewById(R.id.shake_friend_listview);
		// a shake draws 0 to 4 of his relations at random, so he shakes again while it draws none
		for (int i = 0; i < 5 && (list.getAdapter() == null || list.getAdapter().getCount() == 0); i++) {
			long t = SystemClock.uptimeMillis();
			// A horizontal drag from x=100 to x=300 over 200 ms of event time is the touch that
			// starts a shake of the tree.
			tree.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
			tree.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 300, 100, 0));
			tree.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 300, 100, 0));
			host.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
		}
		assertTrue(list.getAdapter() != null && list.getAdapter().getCount() > 0);
		UserInfo first = (UserInfo) list.getAdapter().getItem(0);
		// one of his relations of the seed: friend, family, or a member of his class (himself too)
		assertTrue(first.getUserName(), java.util.Arrays.asList("张华", "李爸爸", "王老师", "李明").contains(first.getUserName()));

		// Clicking the first drawn contact opens his profile, whose name must match the one in the
		// list.
		list.performItemClick(null, 0, 0);
		shown(DetailInfoFragment.class);
		assertTrue(host.await(() -> first.getUserName().equals(textOrNull("detail_info_name_tx"))));
	}

	@Test
	public void leavingTheShakeScreenRightAfterTheTreeStopsLeavesNoShakeListeningInTheBackground() throws Exception {
		// The shadowed SensorManager has no accelerometer unless one is added, so the shake screen
		// gets one to register its detector on.
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		logIn("李明");
		host.act("tap head_linear_menu");
		host.act("tap main_menu_action");
		final ShakeActivity shake = (ShakeActivity) ((MainActivity) host.top()).getLocalActivityManager()
				.getCurrentActivity();
		final ImageView tree = (ImageView) shake.findViewById(R.id.shake_shake_tree);
		long t = SystemClock.uptimeMillis();
		tree.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
		tree.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 300, 100, 0));
		tree.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 300, 100, 0));
		// The detector is read from the private shakeController field; while the tree shakes it
		// must not be registered.
		SensorEventListener detector = ReflectionHelpers.getField(shake, "shakeController");
		assertFalse(shadowOf(sensors).hasListener(detector));
		// the tree stops shaking, and the home key goes at once
		assertTrue(host.await(() -> shadowOf(tree.getDrawable()).getCreatedFromResId() == R.drawable.a9));
		host.home();
		// 1.5 s of host time lets work posted before leaving run out; the detector must still not
		// be registered.
		host.runFor(1500);
		assertFalse(shadowOf(sensors).hasListener(detector));
	}

	/** The text of the QR image at that address, as zxing reads it. */
	private static String decode(String url) throws Exception {
		// The image is fetched over HTTP with ImageIO on the JVM, and all pixels are read as ARGB
		// ints row by row with the image width as scan width; QRCodeReader throws, failing the
		// test, if it finds no code.
		BufferedImage image = ImageIO.read(new URL(url));
		int[] pixels = image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
		return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
				new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels)))).getText();
	}

	private void logIn(String user) throws Exception {
		// the contacts of this user, not those of the user an earlier test of this class logged in
		RelationChainsDB.logOut();
		host.logIn(user);
	}

	private String text(String id) {
		return ((TextView) host.view(id)).getText().toString();
	}

	private String textOrNull(String id) {
		try {
			return text(id);
		} catch (IllegalStateException e) {
			return null;
		}
	}

	/** A finger drawn down over the view, as a pull to refresh. */
	private void pull(View v) throws Exception {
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
