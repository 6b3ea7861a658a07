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
     * Idle schedules a slide-out after 2500 ms. A fling slides the bar in only when it is hidden
     * and not animating. A touch scroll cancels a pending hide.
     */
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE) {
            bar.handler.removeMessages(2);
            bar.handler.sendEmptyMessageDelayed(2, 2500L);
        } else if (scrollState == SCROLL_STATE_FLING) {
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
