/*
 * Runnable that shows a long toast_share_success toast of type 2 on its owner's activity, and does
 * nothing when that activity is null.
 */
package com.caldario.tp.utils;

import android.widget.Toast;

import com.caldario.libs.widget.CustomToast;
import com.caldario.tp.hd.R;

class TextShareSuccessToast implements Runnable {

	final TextShareListener owner;

	TextShareSuccessToast(TextShareListener owner) {

		this.owner = owner;

	}

	@Override
	public void run() {

		if (owner.activity != null) {

			CustomToast.makeText(owner.activity, R.string.toast_share_success, Toast.LENGTH_LONG, true).setType(2).show();

		}

	}

}
