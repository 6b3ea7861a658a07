/*
 * Converts a list of UserInfo into AddressBookSearchBean rows in
 * ClassMemberListFragment.searchResults. It then shows either the no-data text or the result list
 * and redraws the adapter. Because it touches views, it has to run on the UI thread.
 */
package com.caldario.tp.modules.relation.ui;

import android.view.View;

import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.modules.relation.bean.AddressBookSearchBean;

import java.util.ArrayList;

class BuildSearchResultRunnable implements Runnable {
    final ClassMemberListFragment fragment;
    final ArrayList users;
    BuildSearchResultRunnable(ClassMemberListFragment classfragment,ArrayList arraylist){
        fragment = classfragment;
        users = arraylist;
    }
           
            @Override
            public void run() {
                // Results are rebuilt from scratch on each run, so an empty users list leaves
                // searchResults empty and shows noDataText.
                fragment.searchResults.clear();
                for (UserInfo u : (ArrayList<UserInfo>) users) {
                    AddressBookSearchBean searchResult = new AddressBookSearchBean();
                    searchResult.setUserId(u.getUserId());
                    searchResult.setName(u.getUserName());
                    searchResult.setHeadPath(u.getAvatar());
                    fragment.searchResults.add(searchResult);
                }
                // When nothing matched, searchListView visibility is left as it was.
                if (fragment.searchResults.isEmpty()) {
                    fragment.noDataText.setVisibility(View.VISIBLE);
                } else {
                    fragment.noDataText.setVisibility(View.GONE);
                    fragment.searchListView.setVisibility(View.VISIBLE);
                }
                fragment.searchAdapter.notifyDataSetChanged();
                // Clearing and then requesting focus puts focus back on the search box after the
                // list updates.
                fragment.searchEditText.clearFocus();
                fragment.searchEditText.requestFocus();
            }
}
