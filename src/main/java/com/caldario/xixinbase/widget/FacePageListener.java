package com.caldario.xixinbase.widget;

import android.view.View;

import com.caldario.xixinbase.DrawableIds;

class FacePageListener implements android.support.v4.view.ViewPager.OnPageChangeListener {
    FacePageListener(FaceWidget facewidget) {
        super();
        widget = facewidget;
    }

    public void onPageScrollStateChanged(int i) {

    }

    public void onPageScrolled(int i, float f, int j) {

    }

    /**
     * Moves the focused dot from the previous pageIndex to i. The old index has to be read before
     * pageIndex is overwritten.
     */
    public void onPageSelected(int i) {
        ((View) widget.dotViews.get(i)).setBackgroundResource(DrawableIds.dot_focused);
        ((View) widget.dotViews.get(widget.pageIndex)).setBackgroundResource(DrawableIds.dot_normal);
        widget.pageIndex = i;
        // Tells the view pager whether page 0 is the one now showing.
        if (i == 0) {
            widget.viewPager.setFirstPage(true);
        } else {
            widget.viewPager.setFirstPage(false);
        }
    }

    final FaceWidget widget;
}
