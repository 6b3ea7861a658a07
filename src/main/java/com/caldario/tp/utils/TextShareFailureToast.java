/*
 * Runnable that shows a long toast_share_failed toast of type 0 on its owner's activity, and does
 * nothing when that activity is null.
 */
package com.caldario.tp.utils;

import android.widget.Toast;

import com.caldario.libs.widget.CustomToast;
import com.caldario.tp.hd.R;

class TextShareFailureToast implements Runnable {

	final TextShareListener owner;

	TextShareFailureToast(TextShareListener owner) {

		this.owner = owner;

	}

	@Override
	public void run() {

		if (owner.activity != null) {

			CustomToast.makeText(owner.activity, R.string.toast_share_failed, Toast.LENGTH_LONG, true).setType(0).show();

		}

	}

}
