/*
 * Opens the detail page for the user in the tapped row of the fragment's search results.
 */
package com.caldario.tp.modules.relation.ui;

import android.view.View;
import android.widget.AdapterView;

import com.caldario.tp.hd.R;

class AddFriendSearchItemClickListener implements AdapterView.OnItemClickListener {
    final AddFriendSearchFragment fragment;

    AddFriendSearchItemClickListener(AddFriendSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The row position indexes the fragment's users list directly, so that list must stay in
        // step with the adapter's rows.
        this.fragment.openDetailInfoForUserInfo(R.string.go_back, this.fragment.users.get(position), true);
    }
}
