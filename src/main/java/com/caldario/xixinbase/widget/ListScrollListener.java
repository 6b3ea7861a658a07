package com.caldario.xixinbase.widget;

import android.widget.AbsListView;

class ListScrollListener implements AbsListView.OnScrollListener {
    ListScrollListener(LetterSideBar sidebar) {
        super();
        bar = sidebar;
    }

    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    /**
     * Idle (0) schedules a slide-out after 2500 ms. A fling (2) slides the bar in only when it is
     * hidden and not animating. A touch scroll cancels a pending hide.
     */
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == 0) {
            bar.handler.removeMessages(2);
            bar.handler.sendEmptyMessageDelayed(2, 2500L);
        } else if (scrollState == 2) {
            if (bar.inited || !bar.autoHide) {
                bar.handler.removeMessages(2);
            } else {
                bar.handler.removeMessages(1);
                bar.handler.sendEmptyMessage(1);
            }
        } else if (bar.inited) {
            bar.handler.removeMessages(2);
        }
    }

    final LetterSideBar bar;
}
