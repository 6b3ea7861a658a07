/*
 * Receives one page of groups. Without a keyword, the page is appended to the school group list
 * and load-more is updated. With a keyword, the page goes to searchResults.
 */
package com.caldario.tp.modules.relation.ui;

import android.view.View;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.bean.GroupInfo;

import java.util.List;

class AddGroupSearchCallback extends ResultCallback {

    final AddGroupFragment fragment;

    AddGroupSearchCallback(AddGroupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess(Object object) {
        fragment.groupListView.setVisibility(View.VISIBLE);
        // Every successful reply, even a null list, marks the first load as done.
        fragment.firstLoad = false;
        List<GroupInfo> list = (List<GroupInfo>) object;
        if (list != null) {
            if (fragment.keyword == null) {
                // a full page of 10 means more may follow
                fragment.groupListView.setPullLoadEnable(!(list.size() < 10));
                fragment.groupListView.stopLoadMore();
                fragment.groupList.addAll(list);
                fragment.groupAdapter.notifyDataSetChanged();
            } else {
                // Page 1 of a keyword search replaces the earlier results, and later pages append
                // to them.
                if (fragment.searchPageIndex == 1) {
                    fragment.searchResults.clear();
                }
                fragment.searchResults.addAll(list);
                fragment.searchAdapter.notifyDataSetChanged();
            }
        }
        fragment.hideTitleProgressBar();
    }

    @Override
    public void onFailure(int failType, Object errorInfo) {
        // If a school list already exists, load-more is re-enabled so the same page can be pulled
        // again, and the footer stops loading. With an empty list or a keyword search, the
        // callback only hides the progress bar.
        if (fragment.keyword == null && fragment.groupList.size() != 0) {
            fragment.groupListView.setPullLoadEnable(true);
            fragment.groupListView.stopLoadMore();
        }
        fragment.hideTitleProgressBar();
    }

}
