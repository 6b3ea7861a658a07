/*
 * Key listener that returns false for every key, so events are never consumed and go on to normal
 * handling.
 */
package com.caldario.xixinbase.widget;

import android.view.KeyEvent;
import android.view.View;

class SearchPanelKeyListener implements View.OnKeyListener {
    SearchPanelKeyListener(SearchPanel panel) {
        super();
        this.panel = panel;
    }

    public boolean onKey(View v, int keyCode, KeyEvent event) {
        return false;
    }

    final SearchPanel panel;
}
