/*
 * Dialog click listener that holds a XixinShareHandler; its onClick does nothing.
 */
package com.caldario.tp.utils;

import android.content.DialogInterface;

class ShareCancelListener implements DialogInterface.OnClickListener {
	
	final XixinShareHandler handler;

	ShareCancelListener(XixinShareHandler handler) {
		this.handler = handler;
	}

	public void onClick(DialogInterface dialog, int which) {

	}
}
