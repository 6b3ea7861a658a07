/*
 * Declares a single no-argument back callback for implementers to react to.
 */
package com.caldario.tp.ui;

public interface BackListener {
	/*
	 *返回事件钩子
	 */
	void onBack();
}
