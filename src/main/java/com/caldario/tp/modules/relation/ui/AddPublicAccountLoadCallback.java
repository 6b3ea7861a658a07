/*
 * Handles a loaded list of public accounts in one of two modes, fixed at construction. With
 * replace, it refills the recommend grid. Otherwise it hands the list to the fragment's
 * showResults.
 */
package com.caldario.tp.modules.relation.ui;

import android.view.View;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.bean.PublicAccountInfo;

import java.util.List;

class AddPublicAccountLoadCallback extends ResultCallback {

    final AddPublicAccountFragment fragment;

    /**
     * True replaces recommendList and shows its grid and tip; false sends the list to showResults
     * without touching recommendList.
     */
    final boolean replace;

    AddPublicAccountLoadCallback(AddPublicAccountFragment fragment,
                                 boolean replace) {
        this.fragment = fragment;
        this.replace = replace;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess(Object object) {
        if (replace) {
            fragment.recommendGrid.setVisibility(View.VISIBLE);
            fragment.tipView.setVisibility(View.VISIBLE);
            fragment.recommendList.clear();
            fragment.recommendList.addAll((List<PublicAccountInfo>) object);
            fragment.recommendAdapter.notifyDataSetChanged();
        } else {
            List<PublicAccountInfo> publicAccountInfoList = (List<PublicAccountInfo>) object;
            fragment.showResults(publicAccountInfoList);
        }
        fragment.hideTitleProgressBar();
    }

    /**
     * Failure in either mode shows the error, then empties searchList and refreshes its adapter
     * before hiding the progress bar.
     */
    @Override
    public void onFailure(int failType, Object errorInfo) {
        fragment.showToast(errorInfo);
        fragment.searchList.clear();
        fragment.searchAdapter.notifyDataSetChanged();
        fragment.hideTitleProgressBar();
    }

}
