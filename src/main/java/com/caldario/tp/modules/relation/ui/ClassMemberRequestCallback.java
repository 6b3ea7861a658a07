/*
 * Ends the loading state of a member request on both paths: the title progress bar and
 * pull-to-refresh stop either way. After that, onStart rebuilds the title bar, while onError shows
 * the time-out toast whatever the error code is.
 */
package com.caldario.tp.modules.relation.ui;

import com.caldario.libs.utils.Logger;
import com.caldario.tp.hd.R;
import com.caldario.xixinbase.b.ResultCallback;

class ClassMemberRequestCallback extends ResultCallback {
    final ClassMemberListFragment fragment;
    ClassMemberRequestCallback(ClassMemberListFragment classfragment){
        this.fragment = classfragment;
    }
                @Override
                public void onStart() {
                    Logger.log("debug", "网络请求成功。。。");
                    fragment.hideTitleProgressBar();
                    fragment.memberListView.stopRefresh();
                    fragment.initTitleBar();
                }
                
                @Override
                public void onError(int errorCode) {
                    Logger.log("debug", "网络请求失败。。。");
                    fragment.hideTitleProgressBar();
                    fragment.memberListView.stopRefresh();
                    fragment.showToast(R.string.login_error_time_out);
                }
}
