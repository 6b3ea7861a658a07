/*
 * Opens the info screen for a tapped recommended public account, titled with the
 * address_book_publicNo string.
 */
package com.caldario.tp.modules.relation.ui;

import android.view.View;
import android.widget.AdapterView;

import com.caldario.tp.hd.R;
import com.caldario.xixinbase.modules.relation.bean.PublicAccountInfo;

class AddPublicAccountItemClickListener implements AdapterView.OnItemClickListener {

    final AddPublicAccountFragment fragment;

    AddPublicAccountItemClickListener(AddPublicAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The position is used directly as a recommendList index, with no header offset.
        PublicAccountInfo accountInfo = fragment.recommendList.get(position);
        fragment.openPublicAccountInfo(R.string.address_book_publicNo, accountInfo);
    }

}
