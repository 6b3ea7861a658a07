package com.caldario.tp.modules.relation.ui;

import android.view.View;

import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.modules.relation.bean.AddressBookSearchBean;

import java.util.ArrayList;

/**
 * Turns the found users into search beans and shows them, or shows the no-data text when there are
 * none.
 */
class AddressBookSearchResultsRunnable implements Runnable {
    final AddressBookFragment fragment;
    final ArrayList results;

    AddressBookSearchResultsRunnable(AddressBookFragment addressBookFragment, ArrayList arrayList) {
        super();
        this.fragment = addressBookFragment;
        this.results = arrayList;
    }

    @Override
    public void run() {
        // Cleared first, so each batch replaces the previous results instead of adding to them.
        fragment.searchResults.clear();
        // The list must hold only UserInfo items, or the loop throws ClassCastException.
        for (UserInfo userInfo : (ArrayList<UserInfo>) results) {
            AddressBookSearchBean addressBookSearchBean = new AddressBookSearchBean();
            addressBookSearchBean.setUserId(userInfo.getUserId());
            addressBookSearchBean.setName(userInfo.getUserName());
            addressBookSearchBean.setHeadPath(userInfo.getAvatar());
            fragment.searchResults.add(addressBookSearchBean);
        }
        if (fragment.searchResults.isEmpty()) {
            fragment.noDataText.setVisibility(View.VISIBLE);
            fragment.searchListView.setVisibility(View.GONE);
        } else {
            fragment.noDataText.setVisibility(View.GONE);
            fragment.searchListView.setVisibility(View.VISIBLE);
        }

        fragment.searchAdapter.notifyDataSetChanged();

        fragment.searchInput.clearFocus();
        fragment.searchInput.requestFocus();

        // Once results arrive, the loader thread is interrupted and dropped and the search flag is
        // reset, so loadThread is null again afterwards.
        if (fragment.loadThread != null) {
            fragment.searching = false;
            fragment.loadThread.interrupt();
            fragment.loadThread = null;
        }
    }
}
