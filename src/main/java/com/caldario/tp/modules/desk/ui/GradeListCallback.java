/*
 * Receives the group list query result. A non-empty list goes to a sorting task posted with a
 * delay of 10, and an empty one switches the fragment to its no-data view.
 */
package com.caldario.tp.modules.desk.ui;

import android.view.View;

import com.caldario.libs.utils.Logger;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.bean.GroupInfo;

import java.util.List;

class GradeListCallback extends ResultCallback {
	final GradeListFragment fragment;

	GradeListCallback(
			GradeListFragment gradeListFragment) {
		fragment = gradeListFragment;
	}

	@SuppressWarnings("unchecked")
	@Override
    public void onSuccess(Object rs) {
        List<GroupInfo> groupInfoList = (List<GroupInfo>) rs;
        Logger.info("list", groupInfoList + "groupInfoList:"
                        + groupInfoList.size());
        if (groupInfoList != null && groupInfoList.size() > 0) {
            // GradeSortRunnable keeps this callback so it can reach the fragment once the sort is
            // done.
            fragment.postRunnableTimed(new GradeSortRunnable(this,groupInfoList),10);
        } else {
            // On this path the title progress bar is hidden here, because no sorting task is
            // posted.
            fragment.activity.hideProgressBarInTitle();
            fragment.noDataView.setVisibility(View.VISIBLE);
            fragment.listView.setVisibility(View.GONE);
        }
    }
}
