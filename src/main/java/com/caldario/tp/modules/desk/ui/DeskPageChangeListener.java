/*
 * Keeps the desk's two-tab header in step with its view pager. Every scroll-state change scrolls
 * the outer scroll view back to the top. Selecting a page swaps the tab text colours and the
 * background, shows the delete button only on page 0, records the page in currentTab and slides
 * the tab layout by sortHalfWidth over 300 ms.
 */
package com.caldario.tp.modules.desk.ui;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.caldario.tp.hd.R;

class DeskPageChangeListener implements ViewPager.OnPageChangeListener {

    final DeskActivity activity;

    DeskPageChangeListener(DeskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {
        // 页面切换时滚动到显示位置
        activity.scrollView.smoothScrollTo(0, 0);
    }

    @Override
    public void onPageSelected(int i) {
        Animation animation = null;
        switch (i) {
            case 0:
                activity.deleteButton.setVisibility(View.VISIBLE);
                // Page 0 slides the layout from sortHalfWidth back to 0, and page 1 slides it from
                // 0 to sortHalfWidth, so the two cases mirror each other.
                animation = new TranslateAnimation(activity.sortHalfWidth, 0F, 0, 0f);
                activity.schoolAppTab.setTextColor(activity.getResources().getColor(R
                        .color.desk_slidtab_color));
                activity.personalAppTab.setTextColor(activity.getResources().getColor(R.color
                        .white));
                activity.tabLayout.setBackgroundResource(R.drawable
                        .slidetab_shape_left_option);
                break;
            case 1:
                activity.deleteButton.setVisibility(View.INVISIBLE);
                animation = new TranslateAnimation(0f, activity.sortHalfWidth, 0, 0);
                activity.schoolAppTab.setTextColor(activity.getResources().getColor(R.color
                        .white));
                activity.personalAppTab.setTextColor(activity.getResources().getColor(R.color
                        .desk_slidtab_color));
                activity.tabLayout.setBackgroundResource(R.drawable
                        .slidetab_shape_right_option);
                break;
        }
        activity.currentTab = i;
        // setFillAfter holds the layout at its end offset once the animation finishes, because a
        // view animation does not move the view itself.
        animation.setFillAfter(true);
        animation.setDuration(300);
        activity.tabLayout.startAnimation(animation);
    }

}
