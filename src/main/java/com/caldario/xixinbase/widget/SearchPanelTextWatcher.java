/*
 * Keeps the search panel in step with its input after each edit, based on the trimmed text.
 */
package com.caldario.xixinbase.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.caldario.xixinbase.StringResIds;

class SearchPanelTextWatcher implements TextWatcher {
    SearchPanelTextWatcher(SearchPanel panel) {
        super();
        this.panel = panel;
    }

    public void afterTextChanged(Editable editable) {
        panel.keyword = editable.toString().trim();
        // Whitespace-only input counts as empty: "  " trims to "", which hides the delete icon,
        // drops pending keywords and notifies onClear.
        if ("".equals(panel.keyword)) {
            panel.deleteIv.setVisibility(View.GONE);
            panel.searching = false;
            panel.pendingQueue.clear();
            if (panel.searchListener != null) {
                panel.searchListener.onClear();
            }
            panel.showSearchingState();
        } else {
            panel.deleteIv.setVisibility(View.VISIBLE);
            // Unless cancelBtn is set, the button's label becomes search, so CancelClickListener
            // runs a search on the next tap.
            if (!panel.cancelBtn) {
                panel.searchBtn.setText(StringResIds.search);
            }
            // With changingSearch on, each edit starts a search and queues the keyword, so typing
            // "ab" queues "a" and then "ab".
            if (panel.changingSearch) {
                panel.searching = true;
                panel.startSearch(panel.searching);
                panel.pendingQueue.offer(panel.keyword);
            }
        }
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    final SearchPanel panel;
}
