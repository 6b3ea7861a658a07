/*
 * Replaces the fragment's groups with the given items, redraws the grade list, and hides the title
 * progress bar. When jumpType is 10 inside ChooseCardActivity, the activity's own title progress
 * bar is hidden instead of the fragment's.
 */
package com.caldario.tp.modules.relation.ui;

import com.caldario.tp.modules.chat.ui.ChooseCardActivity;

import java.util.List;

class GradeListUpdateRunnable implements Runnable {

    final GradeFragment fragment;
    final List items;

    GradeListUpdateRunnable(GradeFragment fragment, List items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public void run() {
        fragment.groups.clear();
        fragment.groups.addAll(items);
        fragment.gradeAdapter.notifyDataSetChanged();
        if (fragment.jumpType == 10
                && fragment.activity instanceof ChooseCardActivity) {
            ChooseCardActivity activity = (ChooseCardActivity) fragment.activity;
            activity.hideProgressBarInTitle();
        } else {
            fragment.hideTitleProgressBar();
        }
    }
}
