/*
 * Clears the group search box on click and hides the clear button, so the box and the button stay
 * in step.
 */
package com.caldario.tp.modules.relation.ui;

import android.view.View;

class AddGroupClearClickListener implements View.OnClickListener {

    final AddGroupFragment fragment;

    AddGroupClearClickListener(AddGroupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.searchInput.setText("");
        fragment.clearButton.setVisibility(View.GONE);
    }

}
