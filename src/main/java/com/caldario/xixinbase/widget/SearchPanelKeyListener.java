package com.caldario.xixinbase.widget;

import android.view.KeyEvent;
import android.view.View;

class SearchPanelKeyListener implements View.OnKeyListener {
    SearchPanelKeyListener(SearchPanel searchpanel) {
        super();
        panel = searchpanel;
    }

    /**
     * Always returns false, so key events go on to default handling.
     */
    public boolean onKey(View view, int i, KeyEvent keyevent) {
        return false;
    }

    final SearchPanel panel;
}
