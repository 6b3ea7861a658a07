/*
 * Handles clicks on the BaseActivityGroup title bar: a click on the left item runs the activity's
 * go-back listener when one is set, otherwise finishes the activity, and clicks on any other view
 * do nothing.
 */
package com.caldario.xixinbase.ui;

import android.view.View;

import com.caldario.xixinbase.listener.SafeClickListener;

/**
 * BaseActivityGroup的TitleBar控件的点击事件处理器
 */
class BaseGroupTitleBarClick extends SafeClickListener {

    final BaseActivityGroup activity;

    BaseGroupTitleBarClick(BaseActivityGroup baseActivity) {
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
