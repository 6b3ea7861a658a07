package com.caldario.tp.widget;

import android.hardware.Camera;
import android.os.Handler;
import android.view.View;

import com.caldario.tp.hd.R;

class FocusCallback implements Camera.AutoFocusCallback, Runnable
{
	final NewToucheFocusCameraPreview preview;

	FocusCallback(NewToucheFocusCameraPreview preview) {
		this.preview = preview;
	}

	/**
	 * Only a success marks the focus pending (a later movement cancels it); both outcomes play
	 * their sound, and the indicator is hidden 200 ms later.
	 */
	@Override
	public void onAutoFocus(boolean success, Camera camera) {
		if (success) {
			preview.focusPending = true;
		}
		preview.playFocusSound(success);
		preview.focusImage.setBackgroundResource(R.drawable.duijiao1);
		new Handler().postDelayed(this, 200L);
	}

	@Override
	public void run() {
		preview.focusImage.clearAnimation();
		preview.focusImage.setVisibility(View.GONE);
	}
}
