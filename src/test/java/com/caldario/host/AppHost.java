package com.caldario.host;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.caldario.server.TestServers;
import com.caldario.tp.hd.R;
import com.caldario.tp.ui.MainActivity;
import com.caldario.xixinbase.bean.ImageAlbum;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView.FakeSurfaceHolder;
import org.robolectric.util.ReflectionHelpers;

/**
 * The device under the app, for the README's start command: with the replacement server running,
 * Robolectric makes the manifest's application (TPApplication), and this host starts the
 * manifest's launcher activity, starts the activities the app starts, gives the results of the
 * finished ones back, lets the app's clock and threads run, and prints what the screen shows:
 * the ids and texts of the visible views, and of a dialog on top. The setting app.actions holds
 * what a user does, ";" between the actions: "tap ID", "type ID TEXT", "page ID N" (a pager),
 * "back"; the screen is printed after each. The SurfaceViews shown on the top screen get their
 * surfaces as on a device.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

	/** The activities on the screen, the last on top, with the request code each came with. */
	private final List<ActivityController<? extends Activity>> screens = new ArrayList<ActivityController<? extends Activity>>();
	private final List<Integer> requestCodes = new ArrayList<Integer>();
	/** The services the app started and did not stop, by class name. */
	private final Map<String, ServiceController<? extends Service>> services = new HashMap<String, ServiceController<? extends Service>>();
	private int startId;
	/** The SurfaceViews that have their surfaces, with the size each was last given. */
	private final Map<SurfaceView, Point> surfaces = new IdentityHashMap<SurfaceView, Point>();
	/** The intents the app started for other apps (an installer, a browser), which go nowhere here. */
	public final List<Intent> elsewhere = new ArrayList<Intent>();

	@BeforeClass
	public static void startServer() throws Exception {
		TestServers.start();
	}

	@Test
	public void run() throws Exception {
		launch();
		runFor(2000);
		System.out.println(screen());
		for (String action : System.getProperty("app.actions", "").split(";")) {
			if (action.trim().length() > 0) {
				System.out.println("> " + action.trim());
				act(action.trim());
				runFor(3000);
				System.out.println(screen());
			}
		}
	}

	/**
	 * The manifest's launcher activity, as a tap on the app's icon starts it.
	 */
	public Activity launch() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), -1);
		settle();
		return top();
	}

	/**
	 * From a first start: past the guide, the login form filled in with the account and the seed's
	 * password and sent, until the main screen shows.
	 */
	public void logIn(String account) throws Exception {
		launch();
		act("page guide_pager 4");
		act("tap guide_exp");
		act("type account " + account);
		act("type password 123456");
		act("tap login");
		if (!await(() -> top() instanceof MainActivity)) {
			throw new AssertionError(account + " did not reach the main screen\n" + screen());
		}
	}

	/** The home key: the top screen pauses and stops. */
	public void home() throws ClassNotFoundException {
		screens.get(screens.size() - 1).pause().stop();
		settle();
	}

	/**
	 * Back to the front with an intent for the top screen, as a tap on a notice of a single-top
	 * screen does: restarted, given the intent, resumed.
	 */
	public void reopen(Intent intent) throws ClassNotFoundException {
		screens.get(screens.size() - 1).restart().newIntent(intent).resume();
		settle();
	}

	public Activity top() {
		return screens.get(screens.size() - 1).get();
	}

	private void start(Intent intent, int requestCode) throws ClassNotFoundException {
		if (!screens.isEmpty()) {
			screens.get(screens.size() - 1).pause();
		}
		Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		requestCodes.add(requestCode);
		screens.add(Robolectric.buildActivity(cls, intent).setup());
	}

	/**
	 * Runs what is due on the main thread, starts what the app started (intents for other apps
	 * go nowhere) and closes what finished, handing its result to the activity below, until
	 * nothing changes.
	 */
	public void settle() throws ClassNotFoundException {
		boolean changed = true;
		while (changed) {
			shadowOf(Looper.getMainLooper()).idle();
			changed = surfaces(ReflectionHelpers.<Boolean>getField(top(), "mStopped") ? null
					: top().getWindow().getDecorView());
			Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
			if (service != null) {
				runService(service);
				changed = true;
			}
			IntentForResult started = shadowOf(top()).getNextStartedActivityForResult();
			if (started != null) {
				if (started.intent.getComponent() != null) {
					start(started.intent, started.requestCode);
				} else {
					elsewhere.add(started.intent);
				}
				changed = true;
			}
			for (int i = screens.size() - 1; i >= 0; i--) {
				ActivityController<? extends Activity> finished = screens.get(i);
				if (finished.get().isFinishing()) {
					boolean onTop = i == screens.size() - 1;
					screens.remove(i);
					int requestCode = requestCodes.remove(i);
					if (onTop) {
						finished.pause();
						// its window goes, and the surfaces in it
						surfaces(null);
					}
					finished.stop().destroy();
					if (onTop && !screens.isEmpty()) {
						if (requestCode >= 0) {
							// to the activity, fragment or embedded screen that asked
							shadowOf(top()).receiveResult(finished.getIntent(),
									shadowOf(finished.get()).getResultCode(),
									shadowOf(finished.get()).getResultIntent());
						}
						screens.get(screens.size() - 1).resume();
					}
					changed = true;
				}
			}
		}
	}

	/**
	 * As a device does while this window shows: each SurfaceView laid out and shown in it gets its
	 * surface (its holder's callbacks hear surfaceCreated, then surfaceChanged with its size, and
	 * that again at each new size), and those no longer shown lose theirs (surfaceDestroyed). A
	 * window of null shows none. Answers whether a callback was called.
	 */
	private boolean surfaces(View window) {
		List<SurfaceView> shown = new ArrayList<SurfaceView>();
		if (window != null) {
			surfaceViews(window, shown);
		}
		boolean called = false;
		for (SurfaceView gone : new ArrayList<SurfaceView>(surfaces.keySet())) {
			if (!shown.contains(gone)) {
				surfaces.remove(gone);
				FakeSurfaceHolder holder = shadowOf(gone).getFakeSurfaceHolder();
				for (SurfaceHolder.Callback callback : new ArrayList<SurfaceHolder.Callback>(holder.getCallbacks())) {
					callback.surfaceDestroyed(holder);
				}
				called = true;
			}
		}
		for (SurfaceView v : shown) {
			Point size = new Point(v.getWidth(), v.getHeight());
			Point was = surfaces.put(v, size);
			FakeSurfaceHolder holder = shadowOf(v).getFakeSurfaceHolder();
			if (was == null) {
				for (SurfaceHolder.Callback callback : new ArrayList<SurfaceHolder.Callback>(holder.getCallbacks())) {
					callback.surfaceCreated(holder);
				}
			}
			if (!size.equals(was)) {
				holder.emitSurfaceChanged(holder.getRequestedFormat(), size.x, size.y);
				called = true;
			}
		}
		return called;
	}

	private static void surfaceViews(View v, List<SurfaceView> found) {
		if (v.getVisibility() != View.VISIBLE || !v.isLaidOut()) {
			return;
		}
		if (v instanceof SurfaceView) {
			found.add((SurfaceView) v);
		} else if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				surfaceViews(((ViewGroup) v).getChildAt(i), found);
			}
		}
	}

	/**
	 * Starts a service of the app as a device does: created once, then each start is a command.
	 */
	@SuppressWarnings("unchecked")
	private void runService(Intent intent) throws ClassNotFoundException {
		String name = intent.getComponent().getClassName();
		ServiceController<? extends Service> service = services.get(name);
		if (service == null) {
			service = Robolectric.buildService(
					(Class<? extends Service>) Class.forName(name), intent).create();
			services.put(name, service);
		}
		service.withIntent(intent).startCommand(0, ++startId);
	}

	/**
	 * Lets time pass for the app, its threads and its clock, for about millis.
	 */
	public void runFor(long millis) throws Exception {
		for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end;) {
			step();
		}
	}

	/**
	 * Lets time pass until done answers true, ten seconds at most; returns its last answer.
	 */
	public boolean await(Callable<Boolean> done) throws Exception {
		for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end;) {
			step();
			try {
				if (done.call()) {
					return true;
				}
			} catch (IllegalStateException e) {
				// not on the screen yet
			}
		}
		return done.call();
	}

	private void step() throws Exception {
		settle();
		Thread.sleep(20);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
	}

	public void act(String action) throws Exception {
		String[] words = action.split("\\s+", 3);
		if ("back".equals(words[0])) {
			top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		} else if ("tap".equals(words[0])) {
			view(words[1]).performClick();
		} else if ("type".equals(words[0])) {
			((TextView) view(words[1])).setText(words.length > 2 ? words[2] : "");
		} else if ("page".equals(words[0])) {
			((ViewPager) view(words[1])).setCurrentItem(Integer.parseInt(words[2]));
		} else {
			throw new IllegalArgumentException("unknown action: " + action);
		}
		settle();
	}

	/** A finger put down on the middle of the view and lifted, through the window. */
	public void tap(View v) throws Exception {
		int[] at = new int[2];
		v.getLocationInWindow(at);
		float x = at[0] + v.getWidth() / 2f;
		float y = at[1] + v.getHeight() / 2f;
		long t = SystemClock.uptimeMillis();
		View window = top().getWindow().getDecorView();
		window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
		settle();
	}

	/** A finger held on the view for millis, then lifted. */
	public void hold(View v, long millis) throws Exception {
		long now = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
		runFor(millis);
		v.dispatchTouchEvent(MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
		settle();
	}

	/** Taps the row of the popup menu that is shown. */
	public void tapMenuItem(int position) throws Exception {
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		ListView list = (ListView) popup.getContentView().findViewById(R.id.popMenuLV);
		list.performItemClick(list.getAdapter().getView(position, null, list), position, 0);
		settle();
	}

	/** This picture folder, as the scan of the device's media store finds it, opened in the photo picker on top. */
	public void openAlbum(File folder) throws Exception {
		ImageAlbum album = new ImageAlbum();
		album.setDir(folder.getPath());
		ReflectionHelpers.<List<ImageAlbum>>getField(top(), "albums").add(album);
		ReflectionHelpers.<Handler>getField(top(), "handler").sendEmptyMessage(0);
		settle();
	}

	/**
	 * The view of that id name on the screen, in a dialog on top first.
	 */
	public View view(String idName) {
		int id = top().getResources().getIdentifier(idName, "id", top().getPackageName());
		Dialog dialog = ShadowDialog.getLatestDialog();
		View v = dialog != null && dialog.isShowing() ? shown(dialog.getWindow().getDecorView(), id)
				: null;
		if (v == null) {
			v = shown(top().getWindow().getDecorView(), id);
		}
		if (v == null) {
			throw new IllegalStateException(idName + " is not on the screen");
		}
		return v;
	}

	private static View shown(View v, int id) {
		if (v.getVisibility() != View.VISIBLE) {
			return null;
		}
		if (v.getId() == id) {
			return v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View found = shown(((ViewGroup) v).getChildAt(i), id);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	public String screen() {
		StringBuilder out = new StringBuilder("== " + top().getClass().getName() + "\n");
		describe(top().getWindow().getDecorView(), out);
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			out.append("== dialog\n");
			describe(dialog.getWindow().getDecorView(), out);
		}
		return out.toString();
	}

	private void describe(View v, StringBuilder out) {
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		String id = null;
		try {
			id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : null;
		} catch (RuntimeException e) {
			// an id made at run time has no name
		}
		String text = null;
		if (v instanceof TextView) {
			TextView t = (TextView) v;
			text = t.getText().toString();
			if (text.length() == 0 && v instanceof EditText && t.getHint() != null) {
				text = "(" + t.getHint() + ")";
			}
			if (v instanceof CompoundButton) {
				text = (((CompoundButton) v).isChecked() ? "[x] " : "[ ] ") + text;
			}
		}
		if (text != null && text.length() > 0 || id != null && v.isClickable()) {
			out.append("  ").append(id == null ? "-" : id);
			out.append(text == null ? "" : ": " + text).append('\n');
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				describe(((ViewGroup) v).getChildAt(i), out);
			}
		}
	}
}
