/*
 * Clickable text span that draws its text underlined in a fixed opaque color and does nothing when
 * clicked.
 */
package com.caldario.tp.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

class VideoLinkSpan extends ClickableSpan {
	final VideoPlayActivity activity;

	VideoLinkSpan(VideoPlayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
	}

	@Override
	public void updateDrawState(TextPaint textPaint) {
		textPaint.setUnderlineText(true);
		textPaint.setARGB(0xff, 0x00, 0x47, 0x70);
	}
}
