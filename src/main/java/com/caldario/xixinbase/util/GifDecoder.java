/*
 * Decodes a whole GIF stream up front into a list of fully composed frames. decode resets state,
 * reads the header, the logical screen and any global color table, then walks the content blocks.
 * Graphic control extensions set delay, transparency and disposal for the next image. Each image
 * block is LZW-decompressed, drawn over the previous frame according to that frame's disposal, and
 * stored as an ARGB_4444 bitmap. A read failure or malformed block sets status, which stops the
 * block loop. Frames are then read by index or cycled with nextFrame, and each decode call
 * replaces the previous frames.
 */
package com.caldario.xixinbase.util;

import android.graphics.Bitmap;

import java.io.InputStream;
import java.util.Vector;

public class GifDecoder {
	public static final int STATUS_OK = 0;
	public static final int STATUS_ERROR = 1;
	public static final int STATUS_NOT_GIF = 2;

	/**
	 * STATUS_OK until a read fails or the data is malformed. Once it holds an error, readContents
	 * stops.
	 */
	protected int status;

	protected InputStream inputStream;

	protected int width;
	protected int height;
	protected boolean globalColorTableFlag;
	protected int globalColorTableSize;
	/**
	 * Tables hold opaque ARGB ints and always have 256 slots, so any byte index is in range.
	 */
	protected int[] globalColorTable; // max 256
	protected int[] localColorTable; // max 256
	/**
	 * Points at the current image's local table, or at the global one when the image has none. Its
	 * transparent slot is set to 0 while the image is composed.
	 */
	protected int[] activeColorTable;
	protected int backgroundColorIndex;
	protected int backgroundColor;
	protected int previousBackgroundColor;
	protected int pixelAspectRatio;
	protected boolean localColorTableFlag;
	protected boolean interlaced;
	protected int localColorTableSize;
	protected int frameLeft;
	protected int frameTop;
	protected int frameWidth;
	protected int frameHeight;
	/**
	 * The last* fields describe the previous frame's disposal and rectangle. resetFrameState
	 * copies them after each image.
	 */
	protected int lastDisposalMethod = 0;
	protected int lastFrameLeft;
	protected int lastFrameTop;
	protected int lastFrameWidth;
	protected int lastFrameHeight;

	protected int frameCount;
	/**
	 * Set from the NETSCAPE2.0 application extension; otherwise it stays 1.
	 */
	protected int loopCount = 1;
	protected Vector<GifFrame> frames;

	protected Bitmap currentFrame;
	protected Bitmap previousFrame;

	protected int currentFrameIndex = 0;

	/**
	 * Holds one data sub-block. GIF sub-blocks are at most 255 bytes, so 256 bytes is enough.
	 */
	protected byte[] blockBuffer = new byte[256];
	protected int blockSize = 0;

	protected int disposalMethod = 0;
	protected boolean transparencyFlag = false;
	protected int transparentIndex;
	protected int frameDelay = 0;

	/**
	 * The LZW output and dictionary buffers are allocated on first use and reused for later
	 * frames. 4096 is the GIF maximum code count, and the stack has one extra slot.
	 */
	protected byte[] pixels;

	protected short[] prefixTable;
	protected byte[] suffixTable;
	protected byte[] pixelStack;

	public int getFrameCount() {
		return frameCount;
	}

	public Bitmap getFirstFrame() {
		return this.getFrame(0);
	}

	/**
	 * Builds the full-canvas pixels for the current image. When the previous disposal is non-zero,
	 * it starts from the previous frame; otherwise it starts from all-zero pixels. It applies that
	 * disposal, then copies this image's pixels into its rectangle.
	 */
	protected void composeFrame() {

		int[] lastPixels = new int[this.width * this.height];
		int y = 0;
		int pass = 1;
		int inc = 8;
		int iline = 0;

		if (this.lastDisposalMethod > 0) {
			// dispose

			if (this.lastDisposalMethod == 3) {
				// use image before the last one
				int n = this.frameCount - 2;
				// frameCount already counts the image being composed, so getFrame(n-1) is the
				// frame before the previous one. For example, composing the 4th frame gives n=2
				// and returns frame index 1. The first two frames have none and start blank.
				if (n > 0) {
					this.previousFrame = this.getFrame(n - 1);
				} else {
					this.previousFrame = null;
				}
			}

			if (this.previousFrame != null) {
				// dispose the last frame
				this.previousFrame.getPixels(lastPixels, 0, this.width, 0, 0,
						this.width, this.height);
				// Method 2 clears the previous frame's rectangle to the saved background color, or
				// to 0 when the current image has its transparency flag set.
				if (this.lastDisposalMethod == 2) {
					int c = 0;
					if (!this.transparencyFlag) {
						c = this.previousBackgroundColor;
					}

					for (y = 0; y < this.lastFrameHeight; y++) {

						// Row y of the old rectangle starts at (y + lastFrameTop) * width +
						// lastFrameLeft in the flat canvas. For example, width 100, top 2, left 5
						// and y 0 give 205.
						int dst = (y + this.lastFrameTop) * this.width
								+ this.lastFrameLeft;
						int end = dst + this.lastFrameWidth;

						while (dst < end) {
							lastPixels[dst++] = c;
						}
					}
				}
			}
		}

		for (int i = 0; i < this.frameHeight; i++) {
			int line = i;

			// Interlaced rows are stored as every 8th row from 0, every 8th from 4, every 4th from
			// 2, then every 2nd from 1. iline tracks the target row and switches pass once it runs
			// past the image. For example, height 10 gives rows 0,8,4,2,6,1,3,5,7,9.
			if (this.interlaced) {
				if (iline >= this.frameHeight) {

					pass++;

					switch (pass) {
					case 2:
						iline = 4;
						break;
					case 3:
						iline = 2;
						inc = 4;
						break;
					case 4:
						iline = 1;
						inc = 2;
						break;
					default:
						break;
					}
				}

				line = iline;

				iline += inc;
			}

			line += this.frameTop;

			// Rows below the canvas are dropped, and each row is clipped at the canvas's right
			// edge.
			if (line < this.height) {
				int k = line * this.width;
				int dst = k + this.frameLeft;

				int end = dst + this.frameWidth;
				if ((k + this.width) < end) {
					end = k + this.width;
				}

				int src = i * this.frameWidth;

				while (dst < end) {
					int index = this.pixels[src++] & 0xff;
					int color = this.activeColorTable[index]; // convert to
																// ARGB

					if (color != 0) {
						lastPixels[dst] = color;
					}

					dst++;
				}
			}

		}

		// This bitmap replaces the blank one created in readImage.
		this.currentFrame = Bitmap.createBitmap(lastPixels, this.width,
				this.height, Bitmap.Config.ARGB_4444);
	}

	/**
	 * Returns null for any index outside 0..frameCount-1.
	 */
	public Bitmap getFrame(int n) {
		if (n >= 0 && n < this.frameCount) {
			return this.frames.elementAt(n).bitmap;
		} else {
			return null;
		}
	}

	/**
	 * Advances first and wraps to 0 past the last frame, so the first call returns frame 1. For
	 * example, with 3 frames successive calls return 1, 2, 0, 1.
	 */
	public Bitmap nextFrame() {
		this.currentFrameIndex++;
		if (this.currentFrameIndex > this.frames.size() - 1) {
			this.currentFrameIndex = 0;
		}
		return this.frames.elementAt(this.currentFrameIndex).bitmap;
	}

	/**
	 * Returns STATUS_OK, STATUS_ERROR, or STATUS_NOT_GIF for a null stream. A header that does not
	 * start with GIF returns STATUS_ERROR at once.
	 */
	public int decode(InputStream is) {
		this.reset();
		if (is != null) {
			this.inputStream = is;
			if (readHeader() != 0) {
				return STATUS_ERROR;
			}
			if (!hasError()) {
				readContents();
				if (this.frameCount < 0) {
					this.status = STATUS_ERROR;
				}
			}
		} else {
			this.status = STATUS_NOT_GIF;
		}
		try {
			is.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return this.status;
	}

	/**
	 * Decompresses one image's LZW data into pixels as color indices, frameWidth*frameHeight of
	 * them in stored row order. Dictionary strings are chains through prefixTable and suffixTable.
	 * A chain is unwound onto pixelStack in reverse, then popped one pixel per loop pass.
	 */
	protected void decodeLzw() {
		int oldCode = -1;
		int npix = this.frameWidth * this.frameHeight;

		// Initialize GIF data stream decoder.
		int dataSize = this.readByte();
		// With minimum code size 8, clear is 256, end-of-information is 257 and the first free
		// dictionary slot is 258. Codes start 9 bits wide.
		int clear = 1 << dataSize;
		int endOfInformation = clear + 1;
		int available = clear + 2;

		// 优化，如果数组变量已经存在，利用原测数组变量，不再反复申请新空间，通常情况
		// 下经过第一次申请，其他帧基本不需要申请内存空间。
		if ((this.pixels == null) || (this.pixels.length < npix)) {
			this.pixels = new byte[npix];
		}

		if (this.prefixTable == null) {
			this.prefixTable = new short[4096];
		}

		if (this.suffixTable == null) {
			this.suffixTable = new byte[4096];
		}

		if (this.pixelStack == null) {
			this.pixelStack = new byte[4097];
		}

		int codeSize = dataSize + 1;
		int codeMask = (1 << codeSize) - 1;
		int code;

		// 初始化字典
		for (code = 0; code < clear; code++) {
			this.prefixTable[code] = 0;
			this.suffixTable[code] = (byte) code;
		}

		int datum = 0;
		int bits = 0;
		int count = 0;
		int first = 0;
		int top = 0;
		int pi = 0;
		int bi = 0;

		int i = 0;

		// decode GIF pixel info
		while (i < npix) {
			// decode LZW
			if (top == 0) {
				if (bits < codeSize) {
					if (count == 0) {
						// No enough bytes left
						count = this.readBlock();
						if (count <= 0) {
							break;
						}
						bi = 0;
					}

					// Each byte is added above the bits already buffered, so codes come out least
					// significant bit first.
					datum += (this.blockBuffer[bi] & 0xff) << bits;
					bits += 8;

					bi++;
					count--;
					continue;
				}

				code = datum & codeMask;
				datum >>= codeSize;
				bits -= codeSize;

				// A code beyond the next slot to be defined cannot be valid, so decoding ends.
				if ((code > available) || (code == endOfInformation)) {
					break;
				}

				if (code == clear) {
					codeSize = dataSize + 1;
					codeMask = (1 << codeSize) - 1;
					available = clear + 2;
					oldCode = -1;
					continue;
				}

				if (oldCode == -1) {
					this.pixelStack[top] = this.suffixTable[code];
					top++;
					oldCode = code;
					first = code;
					continue;
				}

				int inCode = code;
				// This code is the entry about to be defined. Its string is the previous string
				// plus that string's own first character.
				if (code == available) {
					this.pixelStack[top] = (byte) first;
					top++;
					code = oldCode;
				}

				// Walks the chain back to a root code, pushing suffixes so that popping the stack
				// yields them in forward order.
				while (code > clear) {
					this.pixelStack[top] = this.suffixTable[code];
					top++;
					code = this.prefixTable[code];
				}

				first = this.suffixTable[code] & 0xff;

				// The dictionary is full at 4096 entries, so decoding stops.
				if (available >= 4096) {
					break;
				}

				this.pixelStack[top] = (byte) first;
				top++;
				this.prefixTable[available] = (short) oldCode;
				this.suffixTable[available] = (byte) first;
				available++;

				// When available reaches a power of two, the code grows one bit wider. For
				// example, at 512 with 9-bit codes, codeSize becomes 10 and codeMask becomes 1023
				// (511 + 512).
				if (((available & codeMask) == 0) && (available < 4096)) {
					codeSize++;
					codeMask += available;
				}

				oldCode = inCode;
			}

			top--;
			this.pixels[pi++] = this.pixelStack[top];
			i++;
		}

		// Pixels never produced because the data ended early are set to index 0.
		for (i = pi; i < npix; i++) {
			this.pixels[i] = 0;
		}
	}

	protected boolean hasError() {
		return this.status != STATUS_OK;
	}

	public void reset() {
		this.status = STATUS_OK;
		this.frameCount = 0;
		this.frames = new Vector<GifFrame>();
		this.globalColorTable = null;
		this.localColorTable = null;
	}

	/**
	 * Returns -1 at end of stream, as InputStream.read does. An I/O exception sets STATUS_ERROR
	 * and returns 0.
	 */
	protected int readByte() {
		int curByte = 0;
		try {
			curByte = this.inputStream.read();
		} catch (Exception e) {
			this.status = STATUS_ERROR;

		}
		return curByte;
	}

	/**
	 * Reads a length byte, then that many bytes into blockBuffer, looping because read may return
	 * fewer. It returns the number of bytes read, 0 for the terminator block, and sets
	 * STATUS_ERROR when the stream ends short.
	 */
	protected int readBlock() {
		this.blockSize = this.readByte();
		int n = 0;
		if (this.blockSize > 0) {
			try {
				int count = 0;
				while (n < this.blockSize) {
					count = this.inputStream.read(this.blockBuffer, n,
							this.blockSize - n);
					if (count == -1) {
						break;
					}

					n += count;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			if (n < this.blockSize) {
				this.status = STATUS_ERROR;
			}
		}

		return n;
	}

	/**
	 * Packs ncolors RGB triples into opaque ARGB ints; for example, bytes 12 34 56 (hex) become
	 * 0xFF123456. If a single read returns fewer than 3*ncolors bytes, status becomes STATUS_ERROR
	 * and null is returned.
	 */
	protected int[] readColorTable(int ncolors) {
		int nbytes = 3 * ncolors;
		int[] tab = null;
		byte[] c = new byte[nbytes];
		int n = 0;
		try {
			n = this.inputStream.read(c);
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (n < nbytes) {
			this.status = STATUS_ERROR;
		} else {
			tab = new int[256];

			int i = 0;
			int j = 0;
			while (i < ncolors) {
				int r = c[j++] & 0xff;
				int g = c[j++] & 0xff;
				int b = c[j++] & 0xff;
				tab[i++] = 0xff000000 | (r << 16) | (g << 8) | b;
			}
		}

		return tab;
	}

	protected void readContents() {
		// read GIF file content blocks
		boolean done = false;
		// Dispatches on block introducer bytes until the 0x3B trailer or an error. Any unknown
		// byte sets STATUS_ERROR.
		while (!(done || hasError())) {
			int code = this.readByte();
			switch (code) {

			case 0x2C: // image separator
				this.readImage();
				break;

			case 0x21: // extension
				code = this.readByte();
				switch (code) {
				case 0xf9:
					this.readGraphicControl();
					break;

				case 0xff: // application extension
					this.readBlock();
					String app = "";
					// The first 11 bytes of the application block are its identifier and
					// authentication code.
					for (int i = 0; i < 11; i++) {
						app += (char) this.blockBuffer[i];
					}
					if (app.equals("NETSCAPE2.0")) {
						this.readLoopCount();
					} else {
						this.skipData(); // don't care
					}
					break;

				default: // uninteresting extension
					this.skipData();
				}
				break;

			case 0x3b: // terminator
				done = true;
				break;

			case 0x00: // bad byte, but keep going and see what happens
				break;
			default:
				this.status = STATUS_ERROR;
			}
		}
	}

	protected void readGraphicControl() {
		this.readByte(); // block size
		int packed = this.readByte(); // packed fields
		this.disposalMethod = (packed & 0x1c) >> 2; // disposal method
		if (this.disposalMethod == 0) {
			this.disposalMethod = 1; // elect to keep old image if discretionary
		}
		this.transparencyFlag = (packed & 1) != 0;
		// The delay is stored in hundredths of a second; for example, 5 becomes 50 ms.
		this.frameDelay = this.readShort() * 10; // delay in milliseconds
		this.transparentIndex = this.readByte(); // transparent color index
		this.readByte(); // block terminator
	}

	/**
	 * Checks only that the six-byte signature starts with GIF; the version part is ignored.
	 */
	protected int readHeader() {
		String id = "";
		for (int i = 0; i < 6; i++) {
			id += (char) this.readByte();
		}
		if (!id.startsWith("GIF")) {
			this.status = STATUS_ERROR;
			return this.status;
		}
		this.readLogicalScreen();
		if (this.globalColorTableFlag && !hasError()) {
			this.globalColorTable = this
					.readColorTable(this.globalColorTableSize);
			this.backgroundColor = this.globalColorTable[this.backgroundColorIndex];
		}
		return 0;
	}

	protected void readImage() {
		this.frameLeft = this.readShort(); // (sub)image position & size
		this.frameTop = this.readShort();
		this.frameWidth = this.readShort();
		this.frameHeight = this.readShort();
		int packed = this.readByte();
		this.localColorTableFlag = (packed & 0x80) != 0; // 1 - local color
															// table flag
		this.interlaced = (packed & 0x40) != 0; // 2 - interlace
		// 3 - sort flag
		// 4-5 - reserved
		this.localColorTableSize = 2 << (packed & 7); // 6-8 - local color
														// table size

		if (this.localColorTableFlag) {
			this.localColorTable = this.readColorTable(this.localColorTableSize);
			this.activeColorTable = this.localColorTable;
		} else {
			this.activeColorTable = this.globalColorTable;
			// When the image has no local table and the background index equals the transparent
			// index, the background becomes transparent for later disposal.
			if (this.backgroundColorIndex == this.transparentIndex) {
				this.backgroundColor = 0;
			}
		}
		int save = 0;
		// The transparent entry is zeroed so composeFrame skips those pixels. It is restored after
		// the frame so the shared global table is unchanged for later images.
		if (this.transparencyFlag) {
			save = this.activeColorTable[this.transparentIndex];
			this.activeColorTable[this.transparentIndex] = 0;
		}

		if (this.activeColorTable == null) {
			this.status = STATUS_ERROR;
		}

		if (hasError()) {
			return;
		}

		this.decodeLzw();

		// Consumes any remaining sub-blocks up to the zero-length terminator.
		this.skipData();

		if (hasError()) {
			return;
		}

		// Incremented before composeFrame, which relies on the new count for disposal method 3.
		this.frameCount++;

		this.currentFrame = Bitmap.createBitmap(this.width, this.height,
				Bitmap.Config.ARGB_4444);
		this.composeFrame();

		this.frames.addElement(new GifFrame(this, this.currentFrame,
				this.frameDelay));

		if (this.transparencyFlag) {
			this.activeColorTable[this.transparentIndex] = save;
		}
		this.resetFrameState();
	}

	protected void readLogicalScreen() {
		this.width = this.readShort(); // logical screen size
		this.height = this.readShort();
		int packed = this.readByte();
		this.globalColorTableFlag = (packed & 0x80) != 0; // 1 : global color
															// table flag
		// 2-4 : color resolution
		// 5 : gct sort flag
		this.globalColorTableSize = 2 << (packed & 7); // 6-8 : gct size

		this.backgroundColorIndex = this.readByte(); // background color index
		this.pixelAspectRatio = this.readByte(); // pixel aspect ratio
	}

	protected void readLoopCount() {
		do {
			this.readBlock();
			// Sub-block id 1 carries a little-endian 16-bit loop count in bytes 1 and 2.
			if (this.blockBuffer[0] == 1) {
				// 循环次数最大是65535，
				// 如果是0的话，按照使用习惯，该（这）动画是要循环无数次的
				this.loopCount = (this.blockBuffer[2] & 0xFF) << 8
						| (this.blockBuffer[1] & 0xFF);
			}
		} while ((this.blockSize > 0) && !hasError());
	}

	/**
	 * GIF numbers are little-endian, low byte first; for example, bytes 0x10 0x01 give 272.
	 */
	protected int readShort() {
		return this.readByte() | (this.readByte() << 8);
	}

	/**
	 * Saves this frame's disposal, rectangle, bitmap and background as the last* values used to
	 * compose the next frame. It then clears the per-frame control values, so an image without its
	 * own graphic control gets defaults.
	 */
	protected void resetFrameState() {
		this.lastDisposalMethod = this.disposalMethod;
		this.lastFrameLeft = this.frameLeft;
		this.lastFrameTop = this.frameTop;
		this.lastFrameWidth = this.frameWidth;
		this.lastFrameHeight = this.frameHeight;

		this.previousFrame = this.currentFrame;
		this.previousBackgroundColor = this.backgroundColor;

		this.disposalMethod = 0;
		this.transparencyFlag = false;
		this.frameDelay = 0;

		this.localColorTable = null;
	}

	/**
	 * Reads sub-blocks until a zero-length one or an error.
	 */
	protected void skipData() {
		do {
			this.readBlock();
		} while ((this.blockSize > 0) && !hasError());
	}

}
