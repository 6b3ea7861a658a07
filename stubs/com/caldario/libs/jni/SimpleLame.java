package com.caldario.libs.jni;

import de.sciss.jump3r.lowlevel.LameEncoder;

import javax.sound.sampled.AudioFormat;

/**
 * Stand-in for the native LAME library (JNI) that RecordThread calls: the MP3 encoding is handed
 * on to the pure-Java LAME port de.sciss:jump3r. Input is 16-bit PCM; the output rate is the
 * input rate.
 */
public class SimpleLame {

	private static LameEncoder encoder;

	private static int channels;

	private static byte[] pcm = new byte[0];

	/**
	 * Starts an encoder; the Java side of the native init.
	 */
	public static void a(int inSampleRate, int outChannel, int outSampleRate, int outBitrate) {
		channels = outChannel;
		AudioFormat format = new AudioFormat(inSampleRate, 16, outChannel, true, false);
		encoder = new LameEncoder(format, outBitrate, outChannel == 1 ? LameEncoder.CHANNEL_MODE_MONO
				: LameEncoder.CHANNEL_MODE_JOINT_STEREO, LameEncoder.QUALITY_LOW, false);
	}

	/**
	 * Encodes samples of each channel (right is used only in stereo) and returns the number of MP3
	 * bytes written to mp3buf, or -1 when no encoder is open.
	 */
	public static int encode(short[] left, short[] right, int samples, byte[] mp3buf) {
		if (encoder == null) {
			return -1;
		}
		int length = samples * 2 * channels;
		if (pcm.length < length) {
			pcm = new byte[length];
		}
		int p = 0;
		for (int i = 0; i < samples; i++) {
			pcm[p++] = (byte) left[i];
			pcm[p++] = (byte) (left[i] >> 8);
			if (channels == 2) {
				pcm[p++] = (byte) right[i];
				pcm[p++] = (byte) (right[i] >> 8);
			}
		}
		return encoder.encodeBuffer(pcm, 0, length, mp3buf);
	}

	/**
	 * Writes the encoder's last frames to mp3buf and returns their length.
	 */
	public static int flush(byte[] mp3buf) {
		return encoder == null ? -1 : encoder.encodeFinish(mp3buf);
	}

	public static void close() {
		if (encoder != null) {
			encoder.close();
			encoder = null;
		}
	}
}
