/*
 * Handles title-bar clicks for TPBaseActivity. Back runs backListener or, without one, finishes
 * the activity. The right button forwards to rightListener when it is set; otherwise nothing
 * happens.
 */
package com.caldario.tp.ui;

import android.view.View;

import com.caldario.tp.hd.R;

class TPBaseClickListener implements View.OnClickListener {
	final TPBaseActivity activity;

	TPBaseClickListener(TPBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		if (id == R.id.back_fragment) {
			if (activity.backListener != null) {
				activity.backListener.onTrigger();
			} else {
				activity.finish();
			}
		} else if (id == R.id.right_fragment) {
			if (activity.rightListener != null) {
				activity.rightListener.onClick(view);
			}
		}
	}
}
