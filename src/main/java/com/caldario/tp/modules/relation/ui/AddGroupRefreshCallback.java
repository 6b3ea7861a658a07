/*
 * Retry action for the group keyword search; execute holds no state of its own and only delegates
 * to the fragment.
 */
package com.caldario.tp.modules.relation.ui;

import com.caldario.libs.utils.SimpleCallback;

class AddGroupRefreshCallback implements SimpleCallback {

    final AddGroupFragment fragment;

    AddGroupRefreshCallback(AddGroupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void execute() {
        // Retrying runs the keyword search again.
        fragment.loadSearchResults();
    }
}
