/*
 * Switches the group screen between the school group list and the search results as the search
 * text changes, and shows the clear button only while text is present.
 */
package com.caldario.tp.modules.relation.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class AddGroupTextWatcher implements TextWatcher {

    final AddGroupFragment fragment;

    AddGroupTextWatcher(AddGroupFragment fragment) {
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
        String s = editable.toString().trim();
        // The text is trimmed, so a box of only spaces counts as empty. That brings back the group
        // list and the school view and hides the search list and the clear button. The no-data
        // view is shown only when no school is set.
        if (TextUtils.isEmpty(s)) {
            fragment.searchListView.setVisibility(View.GONE);
            fragment.groupListView.setVisibility(View.VISIBLE);
            fragment.clearButton.setVisibility(View.GONE);
            if (fragment.school == null) {
                fragment.noDataView.setVisibility(View.VISIBLE);
            }
            fragment.schoolView.setVisibility(View.VISIBLE);
        } else {
            fragment.clearButton.setVisibility(View.VISIBLE);
        }
    }
}
