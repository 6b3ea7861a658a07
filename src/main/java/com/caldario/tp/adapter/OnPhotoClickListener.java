package com.caldario.tp.adapter;

import android.view.View;

/**
 * Click callback for photo pages; PhotoTapListener passes taps on a PhotoView to it.
 */
public interface OnPhotoClickListener extends View.OnClickListener {
	@Override
	void onClick(View v);
}
