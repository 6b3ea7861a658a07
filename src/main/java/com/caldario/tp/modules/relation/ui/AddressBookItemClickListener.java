package com.caldario.tp.modules.relation.ui;

import android.view.View;
import android.widget.AdapterView;

import com.caldario.xixinbase.modules.relation.bean.AddressBookSearchBean;

class AddressBookItemClickListener implements AdapterView.OnItemClickListener {
    final AddressBookFragment fragment;

    AddressBookItemClickListener(AddressBookFragment addressBookFragment) {
        super();
        this.fragment = addressBookFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // In these jump types, the tap is replayed on the main list with the same position and id,
        // so the main list's own click handling runs instead.
        if (fragment.jumpType == 10
                || fragment.jumpType == 1002
                || fragment.jumpType == 1001
                || fragment.jumpType == 1005
                || fragment.jumpType == 1007
                ) {
            fragment.listView.performItemClick(view, position, id);
            return;
        }

        // Header rows are subtracted, and taps on headers do nothing.
        position = position - fragment.searchListView.getHeaderViewsCount();
        if (position >= 0) {
            AddressBookSearchBean bodyBean = (AddressBookSearchBean) parent.getItemAtPosition(position + fragment.searchListView.getHeaderViewsCount());
            // The pending-scroll flag and the main activity's selected user are set before the
            // user screen opens.
            fragment.pendingScroll = true;
            fragment.getMainActivity().pendingUserId = bodyBean.getUserId();
            fragment.openUser(bodyBean.getUserId());
        }
    }
}
