/*
 * Right title button of the public account page. It opens the add-public-account page.
 */
package com.caldario.tp.modules.relation.ui;

import android.view.View;

import com.caldario.tp.hd.R;
import com.caldario.tp.ui.RightClickListener;

class PublicAccountTitleActionListener implements RightClickListener {

    final PublicAccountFragment fragment;

    PublicAccountTitleActionListener(PublicAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRightClick(View btnAdd) {
        // accountType 1 passes address_book_serviceNo. Any other value, such as 2, passes
        // address_book_subscribeNo.
        fragment.openAddPublicAccount(
                fragment.accountType == 1 ? R.string.address_book_serviceNo : R.string.address_book_subscribeNo);
    }

}
