/*
 * Records a synthesized tone through AudioRecorder into an MP3, then checks that AudioPlayer
 * reports a playback duration that matches the frames actually written. Robolectric's
 * ShadowAudioRecord feeds the tone to the recorder, and a main-looper handler collects the message
 * codes the recorder posts. countMp3Frames then walks the file, so the ShadowMediaPlayer can be
 * given a length derived from it. The recorder must be stopped, and code 1 seen, before the file
 * is read.
 */
package com.caldario.libs.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.caldario.libs.media.AudioRecorder;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class VoiceClipTest {

	/**
	 * Message codes the recorder posts to the main looper, in arrival order. The wait after stop
	 * looks for code 1, and the assertion needs both 0 and 1.
	 */
	private final List<Integer> messages = new ArrayList<Integer>();

	/**
	 * Duration from onReadyPlay; it stays -1 until that call, which then shows in the failure
	 * message.
	 */
	private final long[] ready = { -1 };

	@Test
	public void aRecordedVoiceClipPlaysBackWithItsDuration() throws Exception {
		// one second of a 440 Hz tone at 8000 Hz, then silence from the microphone
		final short[] tone = new short[8000];
		for (int i = 0; i < tone.length; i++) {
			// The amplitude of 8000 stays well under 32767, so no sample overflows a short.
			tone[i] = (short) (8000 * Math.sin(i * 2 * Math.PI * 440 / 8000));
		}
		final int[] read = { 0 };
		ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
			@Override
			public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
				// Once all 8000 samples are handed out, n is 0, so from then on the recorder reads
				// only silence.
				int n = Math.min(size, tone.length - read[0]);
				System.arraycopy(tone, read[0], data, offset, n);
				read[0] += n;
				return n;
			}
		});
		File mp3 = new File(RuntimeEnvironment.getApplication().getCacheDir(), "voice.mp3");
		AudioRecorder recorder = new AudioRecorder(mp3.getPath(), 8000, new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				messages.add(msg.what);
			}
		});
		recorder.start();
		// Waits up to 500 × 10 ms = 5 s for the whole tone to be read before stopping.
		for (int i = 0; i < 500 && read[0] < tone.length; i++) {
			Thread.sleep(10);
		}
		recorder.stop();
		for (int i = 0; i < 500 && !messages.contains(1); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(messages.contains(0) && messages.contains(1));

		// the platform player is told the length of the MP3 frames written
		final int frames = countMp3Frames(Files.readAllBytes(mp3.toPath()));
		// Each frame holds 576 samples at 8000 Hz, which is 72 ms, so frames * 576 / 8 gives
		// milliseconds; 14 frames give 1008 ms.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(frames * 576 / 8, 0));
		AudioPlayer player = AudioPlayer.getInstance();
		player.setListener(new PlayListener() {
			public void onPlayStart(Object tag) {
			}

			public void onReadyPlay(long duration, Object tag) {
				ready[0] = duration;
			}

			public void onPlayProgress(long duration, long position) {
			}

			public void onPlayEnd(Object tag) {
			}

			public void onError(int errorCode, Object tag) {
			}

			public void onDownloadProgress(Object url, long progress, long speed) {
			}
		});
		player.playAutoStart("file://" + mp3.getPath(), false);
		// Checked right after playAutoStart with no wait, so onReadyPlay must already have run.
		// One second of tone, plus whatever the encoder adds, falls between 1000 and 1400 ms.
		assertTrue("duration " + ready[0], ready[0] >= 1000 && ready[0] < 1400);
		assertEquals(ready[0], player.getDuration());
	}

	/**
	 * Walks the MPEG-2.5 layer III frames at 8000 Hz (576 samples each) from the first to the
	 * last byte.
	 */
	private static int countMp3Frames(byte[] mp3) {
		int[] kbps = { 0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160 };
		int frames = 0;
		int p = 0;
		while (p + 4 <= mp3.length) {
			// The 0xfe mask drops the protection bit, so frames with or without a CRC both match.
			assertEquals("frame sync at " + p, 0xffe2, ((mp3[p] & 0xff) << 8 | (mp3[p + 1] & 0xfe)));
			int bitrate = kbps[(mp3[p + 2] & 0xf0) >> 4];
			int padding = (mp3[p + 2] & 0x02) >> 1;
			// The frame length in bytes is 72000 × kbps / 8000 plus padding; at 32 kbps that is
			// 288, or 289 with padding.
			p += 72000 * bitrate / 8000 + padding;
			frames++;
		}
		// The walk must land exactly on the last byte, so a truncated final frame or trailing
		// bytes fail the test.
		assertEquals(mp3.length, p);
		return frames;
	}
}
