/*
 * Builds a group session avatar by tiling up to four member images onto one bitmap and saving it
 * as a JPEG in the faces cache. processNextTask pops a request only while busy is false, fills the
 * shared tiles array and starts composeAvatar on a new thread. Each member load counts itself in a
 * shared LoadProgress and draws its tile, and the last one triggers saveComposite. saveComposite
 * writes the file, updates the session, clears busy and pops the next request.
 */
package com.caldario.xixinbase.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.caldario.libs.imageloader.core.ImageDisplayOptions;
import com.caldario.libs.imageloader.core.ImageLoaderEngine;
import com.caldario.libs.imageloader.io.Md5FileNameGenerator;
import com.caldario.libs.utils.Logger;
import com.caldario.xixinbase.modules.chat.bean.SessionHistory;
import com.caldario.xixinbase.modules.chat.dao.SessionHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Stack;

public class GroupAvatarComposer {
	private static GroupAvatarComposer instance;
	private Rect outerRect;
	private Rect innerRect;

	private Paint paint;
	private ImageDisplayOptions displayOptions;

	private String avatarPath;

	/**
	 * Set when a task is popped and cleared in saveComposite, both under synchronized(this), so a
	 * second task cannot start while one is composing.
	 */
	private boolean busy;

	private TileSource[] tiles;

	private int padding = 2;
	private int width = 100;
	private int height = 100;
	private int backgroundColor = Color.parseColor("#eaeaea");
	private String cacheDir = PreferenceUtil.getRootDir() + File.separator + "images"
			+ File.separator + ImageOptions.facesDir;
	private Md5FileNameGenerator hasher = new Md5FileNameGenerator();

	/**
	 * A Stack, so pop returns the most recently added request first.
	 */
	private Stack<AvatarTask> taskQueue = new Stack<AvatarTask>();

	private GroupAvatarComposer() {
	}

	public static GroupAvatarComposer getInstance() {
		if (instance == null) {
			instance = new GroupAvatarComposer();
		}
		return instance;
	}

	private void initPaint() {
		paint = new Paint(Paint.FILTER_BITMAP_FLAG);
		paint.setColor(backgroundColor);
		paint.setAntiAlias(true);
		displayOptions = ImageOptions.getIconOptions();
	}

	private Canvas canvas;
	Bitmap bitmap;

	/**
	 * A new bitmap per task keeps earlier tiles from showing through. With padding 2 and a 100x100
	 * size, innerRect is (2,2,98,98) and outerRect is (0,0,100,100).
	 */
	private void initCanvas() {
		initPaint();
		innerRect = new Rect(0 + padding, 0 + padding, width - padding, height
				- padding);
		outerRect = new Rect(innerRect.left - padding, innerRect.top - padding,
				innerRect.right + padding, innerRect.bottom + padding);
		bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		canvas = new Canvas(bitmap);
	}

	public void addTask(String[] memberUrls, SessionHistory history) {
		AvatarTask task = new AvatarTask(this, memberUrls, history);
		taskQueue.add(task);
		processNextTask();
	}

	private void processNextTask() {
		synchronized (this) {
			if (!busy) {
				try {
					if (taskQueue.size() > 0) {
						busy = true;
						Logger.d("debug", "discussBitmap=>Excutenext:tasiListSize="
										+ taskQueue.size());
						AvatarTask task = taskQueue.pop();
						tiles = new TileSource[task.memberUrls.length];
						int i = 0;
						for (String url : task.memberUrls) {
							TileSource tile = new TileSource(this, url);
							tiles[i] = tile;
							i++;
						}
						new Thread(new ComposeTask(this, task)).start();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Runs on the ComposeTask thread. Each load gets its own MemberTileCallback holding the tile
	 * index, while all share one LoadProgress. With an empty url array no load starts and no save
	 * follows.
	 */
	final void composeAvatar(SessionHistory history) {
		initCanvas();
		canvas.drawColor(backgroundColor);
		LoadProgress progress = new LoadProgress(this, tiles.length);
		Rect[] rects = computeTileRects();
		for (int i = 0; i < tiles.length; i++) {
			loadTile(tiles[i].url, new MemberTileCallback(this, i, rects, history), progress);
		}
	}

	void drawTile(Bitmap bitmap, Rect target) {
		Rect src = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		Rect dst = new Rect(target.left, target.top, target.right,
				target.bottom);
		canvas.drawBitmap(bitmap, src, dst, paint);
	}

	private void loadTile(String url, TileCallback callback, LoadProgress progress) {
		ImageLoaderEngine.getInstance().loadImage(url, ImageOptions.thumbSize,
				ImageOptions.getUncachedIconOptions(),
				new MemberLoadListener(this, progress, callback, url), tiles);
	}

	/**
	 * Runs when the last tile is counted. The file name comes from all member urls concatenated in
	 * tile order, so the same members in the same order reuse one name. The file named by the last
	 * path segment of the session's previous avatar is deleted first.
	 */
	void saveComposite(Bitmap bitmap, SessionHistory history) {
		String key="";
		for (int i = 0; i < tiles.length; i++) {
			key += tiles[i].url;
		}
		String avatarUrl = history.getAvatar();
		if (avatarUrl != null && !avatarUrl.equals("")) {
			String name = avatarUrl.substring(avatarUrl.lastIndexOf("/") + 1);
			new File(cacheDir, name).delete();
		}
		String digest = "";
		try {
			digest = hasher.generate(key);
		} catch (Error ex) {
			// 生成摘要失败时沿用空字符串
		}
		key = "discuss" + digest;
		// The session is updated with the new path before the JPEG is written; a null bitmap
		// leaves an empty file at that path.
		avatarPath = "file://" + cacheDir + File.separator + key;
		SessionHelper.updateSessionInfo(history.get_id(), avatarPath, history.getUserName());
		history.setAvatar(avatarPath);
		File file = new File(cacheDir, key);
		FileOutputStream fos = null;
		try {
			file.getParentFile().mkdirs();
			fos = new FileOutputStream(file);
			if (bitmap != null) {
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
				fos.flush();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			try {
				if (fos != null) {
					fos.close();
				}
				// Cleared in finally so the next queued request starts even when writing failed.
				synchronized (this) {
					busy = false;
				}
				processNextTask();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Example with width 100, padding 2 and gap 0: one tile gives (25,25,75,75); two give
	 * (0,25,50,75) and (50,25,100,75); three give (25,0,75,50), (0,52,50,100) and (52,52,100,100);
	 * four or more give (0,0,50,50), (52,0,100,50), (0,52,50,100) and (52,52,100,100). Returns
	 * null when there are no tiles.
	 */
	private Rect[] computeTileRects() {
		Rect[] rects = null;
		if (tiles == null || tiles.length == 0) {
			return null;
		}
		int gap = 0;
		if (tiles.length == 1) {
			int px = width / 4 + gap;
			rects = new Rect[] { new Rect(px, px, width - width / 4, width - width / 4) };
		} else if (tiles.length == 2) {
			rects = new Rect[] {
					new Rect(0, width / 4 + gap, width / 2+gap, width - width/4),
					new Rect(width / 2 + gap, width / 4 + gap, width, width- width/4)};
		} else if (tiles.length == 3) {
			rects = new Rect[] {
					new Rect(width/4+gap, 0, width - width/4, width / 2 + gap),
					new Rect(0, width / 2 + gap + padding, width / 2+gap, width),
					new Rect(width / 2 +gap + padding, width / 2 + gap + padding, width, width) };
		} else {
			int px = width / 2;
			rects = new Rect[] {
					new Rect(0, 0, px+gap, px+gap),
					new Rect(px + gap + padding, 0, width, px+gap),
					new Rect(0, px +gap+ padding, px+gap, width),
					new Rect(px + gap + padding, px + gap + padding, width, width) };

		}
		return rects;
	}
}
