/*
 * Dialog button listener whose click handler does nothing.
 */
package com.caldario.xixinbase.util;

import android.content.DialogInterface;

final class NoOpClickListener implements DialogInterface.OnClickListener {
	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
