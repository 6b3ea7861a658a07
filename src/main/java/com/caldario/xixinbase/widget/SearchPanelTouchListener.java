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
        // Action 0 is ACTION_DOWN. The listener hears of it first, then the search is cleared.
        if (event.getAction() == 0) {
            if (panel.searchListener != null)
                panel.searchListener.onTouchDown();
            panel.clearSearch();
        }
        return true;
    }
}
