/*
 * Drives the whole drawing-clip cycle. Touches on a CWVideoPallete are recorded with a silent
 * microphone and saved as a .cwpk package, which is then unzipped and read back with FrameReader.
 * The strokes are replayed onto a bitmap the way the player merges them, and finally
 * CWMediaPlayerView plays the package to its end. Each stage waits for the previous stage's
 * callback, which the anonymous listeners store in the array fields. Native graphics mode makes
 * the canvas really draw, so pixels can be checked.
 */
package com.caldario.libs.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;

import com.caldario.media.libs.media.frame.PenStroke;
import com.caldario.media.libs.media.frame.Shape;
import com.caldario.media.libs.media.frame.ShapeHeader;
import com.caldario.media.libs.media.frame.TimestampShape;
import com.caldario.media.libs.media.listener.PlaybackListener;
import com.caldario.media.libs.media.play.CWMediaPlayerView;
import com.caldario.media.libs.media.play.FrameReader;
import com.caldario.media.libs.media.play.PlayItem;
import com.caldario.media.libs.media.play.PlayerCallback;
import com.caldario.zip.ZipUtils;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView.FakeSurfaceHolder;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class P1PRecordingTest {

	/**
	 * One-element arrays let the anonymous callbacks, running on other threads or on the main
	 * looper, set results that the test then reads.
	 */
	private final boolean[] finished = { false };

	private final ShapeHeader[] header = { null };

	private final boolean[] completed = { false };

	@Test
	public void strokesDrawnOnThePaletteAreSavedAndPlayBack() throws Exception {
		// a silent microphone
		ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
			@Override
			public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
				// Returning 0 samples on every read gives a silent recording without blocking.
				return 0;
			}
		});
		CWVideoPallete palette = new CWVideoPallete(RuntimeEnvironment.getApplication());
		palette.setCallback(new PalleteCallback() {
			@Override
			public void onRecordFinish() {
				finished[0] = true;
			}
		});
		// Lays the palette out at exactly 400 × 300; the header later records these sizes as its
		// origin, so the two must agree.
		palette.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
		palette.layout(0, 0, 400, 300);
		palette.setColor(Color.RED);
		palette.setWidth(4);
		palette.setMessageHandler(new Handler(Looper.getMainLooper()), 8000);
		// The first segment runs along y = 60 from x 50 to x 100, which the pixel check at (75,
		// 60) relies on.
		touch(palette, MotionEvent.ACTION_DOWN, 50, 60);
		touch(palette, MotionEvent.ACTION_MOVE, 100, 60);
		touch(palette, MotionEvent.ACTION_MOVE, 150, 120);
		touch(palette, MotionEvent.ACTION_UP, 150, 120);
		File clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip");
		// The package is written beside this path with .cwpk appended, which is the name the unzip
		// below expects.
		palette.saveFile(clip.getPath(), true);
		for (int i = 0; i < 500 && !finished[0]; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(finished[0]);

		// unpacked as the player does, and read by the player's reader
		File cache = new File(clip.getParentFile(), "videocache");
		ZipUtils.unzipFile(new File(clip.getPath() + ".cwpk"), cache.getPath());
		FrameReader reader = new FrameReader(new PlayerCallback() {
			public void onHeader(ShapeHeader h) {
				header[0] = h;
			}

			public void onError() {
			}
		});
		// The unzipped cache holds one track directory, taken as the first entry listed.
		reader.setTrackDir(cache.listFiles()[0].getPath());
		reader.start();
		for (int i = 0; i < 500 && !reader.isFinished(); i++) {
			Thread.sleep(10);
		}
		assertEquals(400, header[0].getOriginX());
		assertEquals(300, header[0].getOriginY());
		assertEquals(Color.WHITE, header[0].getColor());
		assertTrue(header[0].getThickness() > 0.1f);

		// the strokes merged as the player's render task and surface merge them, on its frame canvas
		Bitmap frame = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(frame);
		Shape current = null;
		int strokes = 0;
		for (int i = 0; i < reader.getFrameCount(); i++) {
			Shape track = reader.pollFrame(i);
			if (track instanceof PenStroke) {
				strokes++;
				assertEquals(Color.RED, track.getColor());
			}
			// time stamps pace the render task and are not drawn
			if (!(track instanceof TimestampShape) && track.isRenderable() && (current == null || !current.merge(track))) {
				current = track.copy();
				if (current != null) {
					current.setCanvas(canvas);
				}
			}
		}
		assertTrue(strokes > 10);
		// This point lies on the first drawn segment, so it must be fully opaque red.
		assertEquals(Color.RED, frame.getPixel(75, 60));
		// This point is far from every stroke; a new ARGB bitmap starts as 0, transparent black,
		// so nothing may have been drawn there.
		assertEquals(0, frame.getPixel(300, 250));

		// the player plays it to its end, also when paused and resumed while it still unpacks
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
		CWMediaPlayerView player = new CWMediaPlayerView(RuntimeEnvironment.getApplication());
		Robolectric.setupActivity(Activity.class).setContentView(player);
		shadowOf(Looper.getMainLooper()).idle();
		// The player's first child is its SurfaceView. Robolectric never creates the surface, so
		// the test calls surfaceCreated on the first registered callback itself.
		FakeSurfaceHolder holder = shadowOf((SurfaceView) player.getChildAt(0)).getFakeSurfaceHolder();
		holder.getCallbacks().iterator().next().surfaceCreated(holder);
		player.setOnPlayListener(new PlaybackListener() {
			public void onComplete(PlayItem item) {
				completed[0] = true;
			}
			public void onPause(PlayItem item) {}
			public void onProgress(long current, long total) {}
			public void onStart(PlayItem item) {}
		});
		player.setData(clip.getPath() + ".cwpk");
		player.prepare();
		player.play();
		// the render task waits for the first frame when the user pauses and resumes
		Thread.sleep(5);
		player.pause();
		player.resume();
		// Waits up to 5 s, idling the main looper so that completion callbacks posted there can
		// run.
		for (int i = 0; i < 500 && !completed[0]; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(completed[0]);
	}

	/**
	 * Each event uses the same down time and event time and is followed by an 80 ms pause, so the
	 * four events span about 320 ms of real time.
	 */
	private static void touch(View view, int action, float x, float y) throws InterruptedException {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
		Thread.sleep(80);
	}
}
