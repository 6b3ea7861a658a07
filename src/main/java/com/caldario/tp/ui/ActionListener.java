/*
 * Declares a single no-argument callback that a click handler can invoke.
 */
package com.caldario.tp.ui;

public interface ActionListener {
	/**
	 * 返回事件钩子
	 */
	 void onAction();
}
