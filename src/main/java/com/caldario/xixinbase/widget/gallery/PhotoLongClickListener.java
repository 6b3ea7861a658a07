/*
 * Handles long presses: with a current bitmap it calls the popup's onLongPress hook, otherwise it
 * shows an error toast. Either way the event is consumed.
 */
package com.caldario.xixinbase.widget.gallery;

import android.view.View;

import com.caldario.xixinbase.StringResIds;
import com.caldario.xixinbase.ui.BaseActivity;

class PhotoLongClickListener implements View.OnLongClickListener
{

	final PhotoPopup popup;

	PhotoLongClickListener(PhotoPopup popup) {
		this.popup = popup;
	}

	@Override
	public boolean onLongClick(View v)
	{
		if (popup.currentBitmap != null)
		{
			popup.onLongPress(v);
		}
		else
		{
			((BaseActivity) popup.context).showToastError(StringResIds.null_photo);
		}
		return true;
	}
}
