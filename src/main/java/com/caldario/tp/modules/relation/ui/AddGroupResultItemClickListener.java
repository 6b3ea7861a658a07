/*
 * Opens the detail screen for a tapped search result, setting its qun type to 1 and passing the
 * search_group title and the value 2.
 */
package com.caldario.tp.modules.relation.ui;

import android.view.View;
import android.widget.AdapterView;

import com.caldario.tp.hd.R;
import com.caldario.xixinbase.modules.relation.bean.GroupInfo;

class AddGroupResultItemClickListener implements AdapterView.OnItemClickListener {

    final AddGroupFragment fragment;

    AddGroupResultItemClickListener(AddGroupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Subtracting the header count turns the ListView position into a searchResults index;
        // header taps and positions past the end return without opening anything.
        position -= fragment.searchListView.getHeaderViewsCount();
        if (position < 0 || position >= fragment.searchResults.size()) {
            return;
        }
        GroupInfo group = fragment.searchResults.get(position);
        group.setQunType(1);
        fragment.openMoreDetailGroup(R.string.search_group, group,
                2);
    }

}
