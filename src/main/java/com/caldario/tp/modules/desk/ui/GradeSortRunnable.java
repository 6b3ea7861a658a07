/*
 * Sorts a group list with BindStatusComparator and then shows it on the fragment, which it reaches
 * through the owning GradeListCallback.
 */
package com.caldario.tp.modules.desk.ui;

import com.caldario.xixinbase.util.BindStatusComparator;

import java.util.Collections;
import java.util.List;

class GradeSortRunnable implements Runnable {
    final GradeListCallback callback;
    final List groupInfoList;

    GradeSortRunnable(
            GradeListCallback gradeListCallback,
            List groupInfoList) {
        this.callback = gradeListCallback;
        this.groupInfoList = groupInfoList;
    }

    @Override
    public void run() {
        // The sort is in place, so the caller's list object itself is reordered.
        Collections.sort(groupInfoList, new BindStatusComparator());
        callback.fragment.showGroups(groupInfoList);
    }
}
