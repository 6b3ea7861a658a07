/*
 * Clears the search panel's input on a tap.
 */
package com.caldario.xixinbase.widget;

import android.view.View;

import com.caldario.xixinbase.listener.SafeClickListener;

class ClearClickListener extends SafeClickListener {
    ClearClickListener(SearchPanel panel) {
        super();
        this.panel = panel;
    }

    public void avertRepeatOnClick(View view) {
        // Setting empty text fires the field's TextWatchers, so an attached SearchPanelTextWatcher
        // takes its empty-keyword branch.
        panel.searchEditText.setText("");
    }

    final SearchPanel panel;
}
