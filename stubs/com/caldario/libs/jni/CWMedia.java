package com.caldario.libs.jni;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the native library CWPatByPat (JNI): writes the cwdt file of a P1P recording for
 * real, in the binary form that media.libs.media.play.FrameReader reads.
 * <p>
 * File: a 304-byte head (16-byte id, int flags, int head size, int total frames, float record
 * time in seconds stored least significant byte first, short width, short height, int background
 * colour, two reserved ints, 252 bytes holding the create time), then one record per recorded
 * item (1-byte type, 2-byte size, body), then 4 zero bytes. Record types: 4 pen or eraser point
 * (header byte: bit 0 drawing, bits 1-2 colour, bits 3-4 width, bits 5-7 brush 1 pen or 4
 * eraser; 3 reserved bytes; short x; short y), 2 clear (no body), 0 time stamp in ms (int), 3
 * photo (short x, short y, 8-byte file name, 4 reserved bytes, short width, short height).
 * <p>
 * The recorder hands the head and frames over as text: the head as param elements (see
 * VideoInfo.getHeader), a frame as &lt;n n="M|P|C|T" v="item;item..." /&gt; elements.
 */
public class CWMedia {

	private static final int HEAD_SIZE = 304;

	private static final Pattern PARAM = Pattern.compile("name=\"(\\w+)\"\\s+value=\"([^\"]*)\"");

	private static final Pattern ELEMENT = Pattern.compile("<n\\s+n=\"(\\w)\"\\s+v=\"([^\"]*)\"");

	private static final Map<Integer, RandomAccessFile> files = new HashMap<Integer, RandomAccessFile>();

	private static int nextHandle = 1;

	/**
	 * Nothing to load: this stand-in is plain Java.
	 */
	public static void loadLibrary(String name) {
	}

	/**
	 * Opens path for writing and returns its handle, or -1. Without append the file starts empty.
	 */
	public static synchronized int openCwdt(String path, boolean append) {
		try {
			RandomAccessFile file = new RandomAccessFile(path, "rw");
			if (!append) {
				file.setLength(0);
			}
			int handle = nextHandle++;
			files.put(handle, file);
			return handle;
		} catch (IOException e) {
			e.printStackTrace();
			return -1;
		}
	}

	/**
	 * Writes the head at the start of the file; a second call rewrites it in place.
	 */
	public static synchronized int writeCwdtHead(int handle, String head) {
		RandomAccessFile file = files.get(handle);
		if (file == null || head == null) {
			return -1;
		}
		Map<String, String> params = new HashMap<String, String>();
		Matcher m = PARAM.matcher(head);
		while (m.find()) {
			params.put(m.group(1), m.group(2));
		}
		ByteBuffer buffer = ByteBuffer.allocate(HEAD_SIZE);
		buffer.put(new byte[16]);
		buffer.putInt(16777218);
		buffer.putInt(HEAD_SIZE);
		buffer.putInt(toInt(params.get("TotalFrames"), 10));
		String recTime = params.get("RecTime");
		buffer.order(ByteOrder.LITTLE_ENDIAN);
		buffer.putFloat(recTime == null || recTime.length() == 0 ? 0 : Float.parseFloat(recTime));
		buffer.order(ByteOrder.BIG_ENDIAN);
		buffer.putShort((short) toInt(params.get("Width"), 10));
		buffer.putShort((short) toInt(params.get("Height"), 10));
		buffer.putInt(toInt(params.get("BgColor"), 16));
		buffer.putInt(0);
		buffer.putInt(0);
		String createTime = params.get("CreateTime");
		if (createTime != null) {
			byte[] bytes = createTime.getBytes(StandardCharsets.UTF_8);
			buffer.put(bytes, 0, Math.min(bytes.length, buffer.remaining()));
		}
		try {
			file.seek(0);
			file.write(buffer.array());
			return 0;
		} catch (IOException e) {
			e.printStackTrace();
			return -1;
		}
	}

	/**
	 * Appends one record per item of the frame's elements.
	 */
	public static synchronized int writeCwdtFrame(int handle, String frame) {
		RandomAccessFile file = files.get(handle);
		if (file == null || frame == null) {
			return -1;
		}
		ByteBuffer buffer = ByteBuffer.allocate(frame.length() * 24 + 32);
		Matcher m = ELEMENT.matcher(frame);
		while (m.find()) {
			char type = m.group(1).charAt(0);
			for (String item : m.group(2).split(";", -1)) {
				String[] fields = item.replaceAll("[()]", "").split(",");
				switch (type) {
				case 'M':
					if (fields.length == 6) {
						int lineType = Integer.parseInt(fields[3]);
						int header = (Integer.parseInt(fields[0]) & 1)
								| (Integer.parseInt(fields[1]) & 3) << 1
								| (Integer.parseInt(fields[2]) & 3) << 3
								| (lineType == 0 ? 4 : 1) << 5;
						buffer.put((byte) 4).putShort((short) 8);
						buffer.put((byte) header).put(new byte[3]);
						buffer.putShort((short) Integer.parseInt(fields[4]));
						buffer.putShort((short) Integer.parseInt(fields[5]));
					}
					break;
				case 'C':
					buffer.put((byte) 2).putShort((short) 0);
					break;
				case 'T':
					buffer.put((byte) 0).putShort((short) 4);
					buffer.putInt((int) Long.parseLong(item.trim()));
					break;
				case 'P':
					if (fields.length == 5) {
						buffer.put((byte) 3).putShort((short) 20);
						buffer.putShort((short) Integer.parseInt(fields[0]));
						buffer.putShort((short) Integer.parseInt(fields[1]));
						String name = fields[2];
						while (name.length() < 8) {
							name = "0" + name;
						}
						buffer.put(name.substring(0, 8).getBytes(StandardCharsets.US_ASCII));
						buffer.put(new byte[4]);
						buffer.putShort((short) Integer.parseInt(fields[3]));
						buffer.putShort((short) Integer.parseInt(fields[4]));
					}
					break;
				default:
					break;
				}
			}
		}
		try {
			file.seek(Math.max(file.length(), HEAD_SIZE));
			file.write(buffer.array(), 0, buffer.position());
			return 0;
		} catch (IOException e) {
			e.printStackTrace();
			return -1;
		}
	}

	/**
	 * Ends the file with 4 zero bytes and closes it.
	 */
	public static synchronized int closeCwdt(int handle) {
		RandomAccessFile file = files.remove(handle);
		if (file == null) {
			return -1;
		}
		try {
			file.seek(Math.max(file.length(), HEAD_SIZE));
			file.write(new byte[4]);
			file.close();
			return 0;
		} catch (IOException e) {
			e.printStackTrace();
			return -1;
		}
	}

	private static int toInt(String value, int radix) {
		return value == null || value.length() == 0 ? 0 : (int) Long.parseLong(value, radix);
	}
}
