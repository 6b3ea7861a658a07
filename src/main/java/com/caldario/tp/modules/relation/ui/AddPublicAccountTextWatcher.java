/*
 * Updates the public account screen as the search text changes. Empty text brings back the
 * recommend grid and tip, and any other text only shows the clear button.
 */
package com.caldario.tp.modules.relation.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class AddPublicAccountTextWatcher implements TextWatcher {

    final AddPublicAccountFragment fragment;

    AddPublicAccountTextWatcher(AddPublicAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // A null Editable is ignored.
        if (editable == null) {
            return;
        }
        String text = editable.toString().trim();
        // The trimmed text decides which branch runs, so a box of only spaces counts as empty and
        // hides the search grid, the clear button and the no-data view.
        if (TextUtils.isEmpty(text)) {
            fragment.searchGrid.setVisibility(View.GONE);
            fragment.recommendGrid.setVisibility(View.VISIBLE);
            fragment.tipView.setVisibility(View.VISIBLE);
            fragment.clearButton.setVisibility(View.GONE);
            fragment.noDataView.setVisibility(View.GONE);
        } else {
            fragment.clearButton.setVisibility(View.VISIBLE);
            // Non-empty text only shows the clear button; the search runs from the search key.
            fragment.noDataView.setVisibility(View.GONE);
        }
    }
}
