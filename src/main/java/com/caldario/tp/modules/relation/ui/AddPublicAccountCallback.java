package com.caldario.tp.modules.relation.ui;

import android.view.View;

import com.caldario.tp.hd.R;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.bean.PublicAccountInfo;

class AddPublicAccountCallback extends ResultCallback {
    final AddPublicAccountFragment fragment;

    AddPublicAccountCallback(AddPublicAccountFragment addPublicAccountFragment) {
        super();
        this.fragment = addPublicAccountFragment;
    }

    /**
     * A non-null result replaces the search list with that single account. A null result empties
     * the list and hides the grid.
     */
    @Override
    public void onSuccess(Object object) {
        PublicAccountInfo info = (PublicAccountInfo) object;
        if (info != null) {
        	fragment.searchGrid.setVisibility(View.VISIBLE);
        	fragment.searchList.clear();
            fragment.searchList.add(info);
            fragment.searchAdapter.notifyDataSetChanged();
        }
        else {
            fragment.searchList.clear();
            fragment.searchGrid.setVisibility(View.GONE);
        }

        // Both the recommendation grid and the tip are hidden after any reply.
        fragment.recommendGrid.setVisibility(View.GONE);
        fragment.tipView.setVisibility(View.GONE);

        fragment.hideTitleProgressBar();
    }

    @Override
    public void onFailure(int errorCode, Object object) {
        // Error 4601, or a null payload, shows the failure toast. Any other error uses the
        // payload's string form as an id and looks the account up again.
        if (errorCode != 4601 && object != null) {
            String id = object.toString();
            fragment.loadAccountById(id);
        }else{
            fragment.showToast(R.string.operate_failed);
        }

        fragment.recommendGrid.setVisibility(View.GONE);
        fragment.tipView.setVisibility(View.GONE);

        // The search grid is emptied and hidden on every failure, even when a new lookup has just
        // been started.
        fragment.searchGrid.setVisibility(View.GONE);
        fragment.searchList.clear();
        fragment.searchAdapter.notifyDataSetChanged();

        fragment.hideTitleProgressBar();
    }
    }
