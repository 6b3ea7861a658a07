/*
 * Left-item handling for BaseActivity's title bar: a go-back listener, when set, replaces the
 * default finish(), and clicks on views other than the left item do nothing.
 */
package com.caldario.xixinbase.ui;

import android.view.View;

import com.caldario.xixinbase.listener.SafeClickListener;

/**
 * BaseActivity的TitleBar控件的点击事件处理器
 */
class BaseTitleBarClick extends SafeClickListener {

    final BaseActivity activity;

    BaseTitleBarClick(BaseActivity baseActivity) {
        activity = baseActivity;
    }

    @Override
    public void avertRepeatOnClick(View avertView) {
        if (avertView.getId() == activity.titleBar.getLeftId()) {
            if (activity.mGoBackListener != null) {
                activity.mGoBackListener.onTriggered();
            } else {
                activity.finish();
            }
        }
    }

}
