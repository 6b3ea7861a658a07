package com.caldario.tp.modules.relation.ui;

import android.view.View;

import java.util.List;

/**
 * Replaces the search results with a whole list of accounts and hides the recommendations.
 */
class AddPublicAccountListRunnable implements Runnable {

    final AddPublicAccountFragment fragment;
    final List accounts;

    AddPublicAccountListRunnable(AddPublicAccountFragment addPublicAccountFragment, List list) {
        super();
        this.fragment = addPublicAccountFragment;
        this.accounts = list;
    }

    @Override
    public void run() {
        fragment.recommendGrid.setVisibility(View.GONE);
        fragment.tipView.setVisibility(View.GONE);

        fragment.searchList.clear();
        fragment.searchList.addAll(accounts);

        // An empty list hides the grid instead of showing it blank.
        if (fragment.searchList.isEmpty()) {
            fragment.searchGrid.setVisibility(View.GONE);
        }
        else {
            fragment.searchGrid.setVisibility(View.VISIBLE);
        }
        fragment.searchAdapter.notifyDataSetChanged();
        // Clearing and requesting focus again keeps the search box focused after the grid redraws.
        fragment.searchInput.clearFocus();
        fragment.searchInput.requestFocus();
    }
}
