/*
 * Handles taps on the search panel's dual-purpose button and picks its action from the button's
 * current label.
 */
package com.caldario.xixinbase.widget;

import android.view.View;

import com.caldario.xixinbase.StringResIds;
import com.caldario.xixinbase.listener.SafeClickListener;

class CancelClickListener extends SafeClickListener {
    CancelClickListener(SearchPanel panel) {
        super();
        this.panel = panel;
    }

    public void avertRepeatOnClick(View view) {
        // If the label equals the cancel string, listeners get onCancel and the search is cleared;
        // any other label, such as the search label set while typing, runs a search with the
        // current keyword.
        if (panel.getContext().getString(StringResIds.cancel).equals(panel.searchBtn.getText().toString())) {
            if (panel.searchListener != null) {
                panel.searchListener.onCancel();
            }
            panel.clearSearch();
        } else {
            // 点击搜索按钮后将panel设为查询结果状态
            panel.showResultState();
            if (panel.searchListener != null) {
                panel.searchListener.onSearch(panel.keyword);
            }
        }
    }

    final SearchPanel panel;
}
