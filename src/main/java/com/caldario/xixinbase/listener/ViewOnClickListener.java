package com.caldario.xixinbase.listener;

import android.view.View;

/**
 * 点击回调，子类实现 onClick
 */
public abstract class ViewOnClickListener implements View.OnClickListener {
}
