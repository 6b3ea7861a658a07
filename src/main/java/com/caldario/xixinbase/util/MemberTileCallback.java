/*
 * Draws one member bitmap into its slot on the composer's canvas and saves the composite once
 * every tile has been counted.
 */
package com.caldario.xixinbase.util;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.caldario.libs.utils.Logger;
import com.caldario.xixinbase.modules.chat.bean.SessionHistory;

class MemberTileCallback implements TileCallback {


	final GroupAvatarComposer owner;
	final int index;
	final Rect[] rects;
	final SessionHistory history;

	MemberTileCallback(GroupAvatarComposer owner,int index, Rect[] rects,SessionHistory history) {
		this.owner = owner;
		this.index = index;
		this.rects = rects;
		this.history = history;
	}

	@Override
	public void onBitmapReady(Bitmap bitmap, LoadProgress progress) {
		// Members past the last rectangle, such as a fifth url, are counted but not drawn.
		if (bitmap != null && index < rects.length) {
			owner.drawTile(bitmap, rects[index]);
		}
		if (progress.loaded >= progress.total) {
			Logger.log("bitmap","------------");
			owner.saveComposite(owner.bitmap, history);
		}

	}

}
