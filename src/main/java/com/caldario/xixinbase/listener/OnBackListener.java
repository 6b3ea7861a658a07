/*
 * Abstract callback whose single method receives the view that was pressed.
 */
package com.caldario.xixinbase.listener;

import android.view.View;

/**
 * 标题栏返回按钮的回调
 */
public abstract class OnBackListener {

	public abstract void onBack(View v);
}
