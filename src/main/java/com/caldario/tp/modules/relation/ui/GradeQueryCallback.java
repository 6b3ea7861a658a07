/*
 * Handles the group query result. A non-empty list is sorted with BindStatusComparator and handed
 * to showGroups, and the list view replaces the add-class view. A null or empty result hides the
 * list and the title progress bar and shows the no-data container. The add-class view appears only
 * when jumpToGroupType is not 1.
 */
package com.caldario.tp.modules.relation.ui;

import android.view.View;

import com.caldario.libs.utils.Logger;
import com.caldario.tp.modules.chat.ui.ChooseCardActivity;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.bean.GroupInfo;
import com.caldario.xixinbase.util.BindStatusComparator;

import java.util.Collections;
import java.util.List;

class GradeQueryCallback extends ResultCallback {

    final GradeFragment fragment;

    GradeQueryCallback(GradeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object data) {
        @SuppressWarnings("unchecked")
        List<GroupInfo> list = (List<GroupInfo>) data;
        Logger.d("list", "groupInfoList:" + (list != null ? list.size() : 0));
        if (list != null && list.size() > 0) {
            // Collections.sort reorders the received list in place before showGroups gets it.
            Collections.sort(list, new BindStatusComparator());
            fragment.showGroups(list);
            fragment.gradeListView.setVisibility(View.VISIBLE);
            fragment.addClassView.setVisibility(View.GONE);
        } else {
            if (fragment.jumpToGroupType != 1) {
                fragment.addClassView.setVisibility(View.VISIBLE);
            }

            // This uses the same host rule as GradeListUpdateRunnable: jumpType 10 inside
            // ChooseCardActivity hides the activity's bar, and every other case hides the
            // fragment's.
            if (fragment.jumpType == 10
                    && fragment.activity != null
                    && fragment.activity instanceof ChooseCardActivity) {
                ChooseCardActivity activity = (ChooseCardActivity) fragment.activity;
                activity.hideProgressBarInTitle();
            } else {
                fragment.hideTitleProgressBar();
            }

            fragment.gradeListView.setVisibility(View.GONE);
            fragment.noDataContainer.setVisibility(View.VISIBLE);
        }
    }
}
