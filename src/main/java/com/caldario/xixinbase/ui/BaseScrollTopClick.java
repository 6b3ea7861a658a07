/*
 * Click handler for BaseActivity that scrolls the activity's main container back to its top
 * through the SafeClickListener entry point.
 */
package com.caldario.xixinbase.ui;

import android.view.View;

import com.caldario.xixinbase.listener.SafeClickListener;

/**
 * BaseActivity的点击滚动到顶部监听器
 */
class BaseScrollTopClick extends SafeClickListener {

    final BaseActivity activity;

    BaseScrollTopClick(BaseActivity baseActivity) {
        activity = baseActivity;
    }

    @Override
    public void avertRepeatOnClick(View avertView) {
        activity.scrollToTop(activity.mainContainer);
    }

}
