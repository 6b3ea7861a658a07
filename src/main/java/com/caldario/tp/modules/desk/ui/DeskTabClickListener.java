/*
 * Click listener for one desk tab header; it moves the view pager to the page index fixed at
 * construction.
 */
package com.caldario.tp.modules.desk.ui;

import android.view.View;

class DeskTabClickListener implements android.view.View.OnClickListener {


    final DeskActivity activity;

    public DeskTabClickListener(DeskActivity activity, int index) {
        this.activity = activity;
        this.tabIndex = index;
    }


    private int tabIndex = 0; // 下标

    @Override
    public void onClick(View v) {
        activity.appViewPager.setCurrentItem(tabIndex);

    }

}
