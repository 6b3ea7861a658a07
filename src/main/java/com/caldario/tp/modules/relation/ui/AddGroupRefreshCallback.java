package com.caldario.tp.modules.relation.ui;

import com.caldario.libs.utils.SimpleCallback;

class AddGroupRefreshCallback implements SimpleCallback {

    final AddGroupFragment fragment;

    AddGroupRefreshCallback(AddGroupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void execute() {
        // Refresh only rebuilds the title views; no group data is reloaded here.
        fragment.findTitleViews();
    }
}
