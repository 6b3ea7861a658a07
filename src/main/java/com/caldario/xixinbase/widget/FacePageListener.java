package com.caldario.xixinbase.widget;

import com.caldario.xixinbase.DrawableIds;

class FacePageListener implements android.support.v4.view.ViewPager.OnPageChangeListener {
    FacePageListener(FaceWidget widget) {
        super();
        this.widget = widget;
    }

    public void onPageScrollStateChanged(int state) {

    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Moves the focused dot from the previous pageIndex to position. The old index has to be read before
     * pageIndex is overwritten.
     */
    public void onPageSelected(int position) {
        widget.dotViews.get(position).setBackgroundResource(DrawableIds.dot_focused);
        widget.dotViews.get(widget.pageIndex).setBackgroundResource(DrawableIds.dot_normal);
        widget.pageIndex = position;
        // Tells the view pager whether page 0 is the one now showing.
        if (position == 0) {
            widget.viewPager.setFirstPage(true);
        } else {
            widget.viewPager.setFirstPage(false);
        }
    }

    final FaceWidget widget;
}
