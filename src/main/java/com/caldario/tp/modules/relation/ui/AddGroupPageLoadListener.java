package com.caldario.tp.modules.relation.ui;

import com.caldario.libs.utils.SimpleCallback;

class AddGroupPageLoadListener implements SimpleCallback {

    final AddGroupFragment fragment;

    AddGroupPageLoadListener(AddGroupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void execute() {
        // Browsing pages by pageIndex, a keyword search by searchPageIndex; both go through
        // loadSchoolGroups.
        if (fragment.keyword == null) {
            fragment.loadSchoolGroups(fragment.pageIndex);
        } else {
            fragment.loadSchoolGroups(fragment.searchPageIndex);
        }
    }

}
