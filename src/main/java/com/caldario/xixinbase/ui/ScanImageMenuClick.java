/*
 * Plain View.OnClickListener that opens the ScanImageActivity menu on each click of the view it is
 * attached to.
 */
package com.caldario.xixinbase.ui;

import android.view.View;

/**
 * ScanImageActivity的显示菜单按钮的点击监听器
 */
class ScanImageMenuClick implements View.OnClickListener {

    final ScanImageActivity activity;

    ScanImageMenuClick(ScanImageActivity scanActivity) {
        activity = scanActivity;
    }

    @Override
    public void onClick(View v) {
        activity.showMenu();
    }

}
