/*
 * Opens the info screen for a tapped public account search result.
 */
package com.caldario.tp.modules.relation.ui;

import android.view.View;
import android.widget.AdapterView;

import com.caldario.tp.hd.R;
import com.caldario.xixinbase.modules.relation.bean.PublicAccountInfo;

class AddPublicAccountSearchItemClickListener implements AdapterView.OnItemClickListener {

    final AddPublicAccountFragment fragment;

    AddPublicAccountSearchItemClickListener(AddPublicAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        PublicAccountInfo accountInfo = fragment.searchList.get(position);
        // The account is read from searchList before the box is cleared, and the search text is
        // then gone when the info screen opens.
        fragment.searchInput.setText("");
        fragment.openPublicAccountInfo(R.string.address_book_publicNo,
                accountInfo);
    }

}
