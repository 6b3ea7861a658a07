/*
 * Declares a callback that receives the view behind a right-side click.
 */
package com.caldario.tp.ui;

import android.view.View;

public interface RightClickListener {
	void onRightClick(View view);
}
