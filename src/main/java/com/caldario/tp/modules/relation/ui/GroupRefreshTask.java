/*
 * Runnable that redraws GroupFragment's group adapter from its current data and then hides the
 * title progress bar.
 */
package com.caldario.tp.modules.relation.ui;

class GroupRefreshTask implements Runnable {
    final GroupFragment groupFragment;

    GroupRefreshTask(final GroupFragment fragment) {
        groupFragment = fragment;
    }

    @Override
    public void run() {
        groupFragment.groupAdapter.notifyDataSetChanged();
        groupFragment.hideTitleProgressBar();
    }
}
