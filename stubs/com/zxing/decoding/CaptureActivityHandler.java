package com.zxing.decoding;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.zxing.camera.CameraManager;

import java.util.EnumMap;
import java.util.Map;
import java.util.Vector;

/**
 * Stand-in for the scan sample's capture handler (not served by any registry): takes preview frames
 * from the camera one at a time, decodes each on a thread of its own with zxing core, and hands the
 * first barcode read to the screen.
 */
public final class CaptureActivityHandler extends Handler {

	private static final int DECODE = 1;

	private final CaptureHost host;
	private final MultiFormatReader reader = new MultiFormatReader();
	private final HandlerThread decodeThread = new HandlerThread("decode");
	private final Handler decodeHandler;
	private volatile boolean running = true;

	/**
	 * decodeFormats and characterSet may be null: then every format is tried and the character set
	 * is guessed.
	 */
	public CaptureActivityHandler(Activity activity, Vector<BarcodeFormat> decodeFormats,
			String characterSet, CaptureHost host) {
		super(activity.getMainLooper());
		this.host = host;
		Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
		if (decodeFormats != null && !decodeFormats.isEmpty()) {
			hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
		}
		if (characterSet != null) {
			hints.put(DecodeHintType.CHARACTER_SET, characterSet);
		}
		reader.setHints(hints);
		decodeThread.start();
		decodeHandler = new Handler(decodeThread.getLooper()) {
			@Override
			public void handleMessage(Message message) {
				if (message.what == DECODE) {
					decode((byte[]) message.obj, message.arg1, message.arg2);
				}
			}
		};
		requestFrame();
	}

	private void requestFrame() {
		CameraManager.get().requestPreviewFrame(decodeHandler, DECODE);
		host.drawViewfinder();
	}

	/**
	 * Runs on the decode thread. A frame without a barcode asks for the next one.
	 */
	private void decode(byte[] data, int width, int height) {
		PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0,
				width, height, false);
		Result read = null;
		try {
			read = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
		} catch (ReaderException e) {
			// no barcode in this frame
		} finally {
			reader.reset();
		}
		if (read == null) {
			post(new Runnable() {
				@Override
				public void run() {
					if (running) {
						requestFrame();
					}
				}
			});
			return;
		}
		final Result result = read;
		final Bitmap barcode = Bitmap.createBitmap(source.renderThumbnail(),
				source.getThumbnailWidth(), source.getThumbnailHeight(), Bitmap.Config.ARGB_8888);
		post(new Runnable() {
			@Override
			public void run() {
				if (running) {
					host.handleDecode(result, barcode);
				}
			}
		});
	}

	/**
	 * Stops decoding and waits for the decode thread to end; nothing reaches the screen afterwards.
	 */
	public void quitSynchronously() {
		running = false;
		decodeThread.quit();
		try {
			decodeThread.join(500L);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		removeCallbacksAndMessages(null);
	}
}
