/*
 * Writes a small PNG to the cache directory and checks that the singleton ImageLoaderEngine, given
 * a default configuration, loads it from a file URI. The engine must hand the bitmap to the
 * listener and set it on the ImageView. Loading does not finish within displayImage, so the test
 * polls while idling the main looper, which runs anything posted there.
 */
package com.caldario.libs.imageloader;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import org.robolectric.RuntimeEnvironment;

import com.caldario.libs.imageloader.core.ImageDisplayOptions;
import com.caldario.libs.imageloader.core.ImageLoaderConfiguration;
import com.caldario.libs.imageloader.core.ImageLoaderEngine;
import com.caldario.libs.imageloader.listener.SimpleImageLoadingListener;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ImageLoaderEngineTest {

	@Test
	public void displaysALocalFileInAnImageView() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		File file = new File(context.getCacheDir(), "avatar.png");
		// ImageIO is the desktop JDK's encoder; the 8 × 8 ARGB image is fully transparent, which
		// is enough to decode.
		ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_ARGB), "png", file);
		ImageLoaderEngine engine = ImageLoaderEngine.getInstance();
		// init has to come before displayImage, because the engine is a shared instance.
		engine.init(new ImageLoaderConfiguration.Builder(context).build());
		ImageView view = new ImageView(context);
		final Bitmap[] loaded = new Bitmap[1];
		engine.displayImage("file://" + file.getPath(), view,
				new ImageDisplayOptions.Builder().setCacheInMemory(true).build(),
				new SimpleImageLoadingListener() {
					@Override
					public void onLoadingComplete(String uri, Object target, Bitmap bitmap) {
						loaded[0] = bitmap;
					}
				});
		// Polls for up to 500 × 10 ms = 5 s; idle runs callbacks posted to the main looper, such
		// as onLoadingComplete.
		for (int i = 0; i < 500 && loaded[0] == null; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertNotNull(loaded[0]);
		assertTrue(view.getDrawable() instanceof BitmapDrawable);
	}
}
