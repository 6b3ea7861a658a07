/*
 * Keeps the page indicator dots in step with a ViewPager: on each selection the new page's dot
 * gets the focused drawable and the previous page's dot, tracked in currentPage, the normal one.
 */
package com.caldario.tp.modules.chat.ui;

import android.support.v4.view.ViewPager;

import com.caldario.tp.hd.R;

class DotPageChangeListener implements ViewPager.OnPageChangeListener {
    final NewChatFragment fragment;

    DotPageChangeListener(NewChatFragment fragment) {
        this.fragment = fragment;
    }

    public void onPageSelected(int position) {
        this.fragment.dotViews.get(position).setBackgroundResource(R.drawable.dot_focused);
        this.fragment.dotViews.get(this.fragment.currentPage).setBackgroundResource(R.drawable.dot_normal);
        // currentPage is updated only after both drawables are set, because the line above still
        // needs it to name the old page.
        this.fragment.currentPage = position;
    }

    public void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    public void onPageScrollStateChanged(int state) {
    }
}
