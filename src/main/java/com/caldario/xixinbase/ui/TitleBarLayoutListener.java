/*
 * One-shot layout listener that reads the title bar's measured height after layout, unregisters
 * itself so later layouts don't repeat the call, and passes the height to observeredTitleBar.
 */
package com.caldario.xixinbase.ui;

import android.view.ViewTreeObserver;

/**
 * BaseActivity标题栏布局完成后获取其高度的监听器
 */
class TitleBarLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final BaseActivity activity;

    TitleBarLayoutListener(BaseActivity baseActivity) {
        activity = baseActivity;
    }

    @Override
    public void onGlobalLayout() {
        int height = activity.getTitleBar().getMeasuredHeight();
        activity.getTitleBar().getViewTreeObserver().removeGlobalOnLayoutListener(this);
        activity.observeredTitleBar(height);
    }

}
