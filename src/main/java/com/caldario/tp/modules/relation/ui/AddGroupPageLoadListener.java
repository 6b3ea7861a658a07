package com.caldario.tp.modules.relation.ui;

import com.caldario.libs.utils.SimpleCallback;

class AddGroupPageLoadListener implements SimpleCallback {

    final AddGroupFragment fragment;

    AddGroupPageLoadListener(AddGroupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void execute() {
        // loadSchoolGroups is always asked for pageIndex, with or without a keyword, so the
        // failed page is pageIndex in both cases.
        if (fragment.keyword == null) {
            fragment.loadSchoolGroups(fragment.pageIndex);
        } else {
            fragment.loadSchoolGroups(fragment.pageIndex);
        }
    }

}
