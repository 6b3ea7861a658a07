/*
 * Opens the detail screen for a group tapped in the fragment's school group list, setting its qun
 * type to 1 before passing it on.
 */
package com.caldario.tp.modules.relation.ui;

import android.view.View;
import android.widget.AdapterView;

import com.caldario.tp.hd.R;
import com.caldario.xixinbase.modules.relation.bean.GroupInfo;

class AddGroupListItemClickListener implements AdapterView.OnItemClickListener {

    final AddGroupFragment fragment;

    AddGroupListItemClickListener(AddGroupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // ListView positions include header views, so subtracting them gives a groupList index;
        // with one header, position 3 becomes 2, and a header tap gives -1 and returns.
        position -= fragment.groupListView.getHeaderViewsCount();
        if (position < 0 || position >= fragment.groupList.size()) {
            return;
        }
        GroupInfo group = fragment.groupList.get(position);
        group.setQunType(1);
        fragment.openMoreDetailGroup(R.string.search_group, group,
                2);
    }

}
