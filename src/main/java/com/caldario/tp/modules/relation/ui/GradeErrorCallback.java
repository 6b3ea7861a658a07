/*
 * Result callback for a grade request that ends both pull-refresh indicators, on the no-data
 * container and on the grade list, whether it starts or fails. onError then logs the code and
 * shows the no-network toast only for codes 1 through 5; other codes just stop the refresh.
 */
package com.caldario.tp.modules.relation.ui;

import com.caldario.libs.utils.Logger;
import com.caldario.tp.hd.R;
import com.caldario.xixinbase.b.ResultCallback;

class GradeErrorCallback extends ResultCallback {

    final GradeFragment fragment;

    GradeErrorCallback(GradeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Both refresh states are stopped before initTitleBar rebuilds the title.
     */
    @Override
    public void onStart() {
        fragment.noDataContainer.onRefreshComplete();
        fragment.gradeListView.stopRefresh();
        fragment.initTitleBar();
    }

    @Override
    public void onError(int code) {
        fragment.noDataContainer.onRefreshComplete();
        fragment.gradeListView.stopRefresh();
        Logger.log("debug", "" + code);
        switch (code) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                fragment.showToast(R.string.no_net);
                break;
        }
    }
}
