/*
 * Clears the public account search box by setting its text to empty; unlike the group screen's
 * clear listener, it leaves the clear button's visibility alone.
 */
package com.caldario.tp.modules.relation.ui;

import android.view.View;

class AddPublicAccountClearClickListener implements View.OnClickListener {

    final AddPublicAccountFragment fragment;

    AddPublicAccountClearClickListener(AddPublicAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.searchInput.setText("");
    }
}
