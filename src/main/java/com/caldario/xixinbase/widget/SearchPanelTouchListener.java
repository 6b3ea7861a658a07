package com.caldario.xixinbase.widget;

import android.view.MotionEvent;
import android.view.View;

/**
 * Consumes every touch on the attached view, and a press reaches the panel's listener before the
 * search is cleared.
 */
class SearchPanelTouchListener implements android.view.View.OnTouchListener {
    final SearchPanel panel;

    SearchPanelTouchListener(SearchPanel panel) {
        super();
        this.panel = panel;
    }

    public boolean onTouch(View view, MotionEvent event) {
        // On ACTION_DOWN the listener hears of it first, then the search is cleared.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (panel.searchListener != null)
                panel.searchListener.onTouchDown();
            panel.clearSearch();
        }
        return true;
    }
}
