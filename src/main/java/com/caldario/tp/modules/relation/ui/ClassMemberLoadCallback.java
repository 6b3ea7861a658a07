/*
 * Completes a member load: it stops the title progress bar, passes the list to updateSearchList
 * and ends the pull-to-refresh state on memberListView.
 */
package com.caldario.tp.modules.relation.ui;

import com.caldario.libs.utils.Logger;
import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.b.ResultCallback;

import java.util.List;

class ClassMemberLoadCallback extends ResultCallback {
    final ClassMemberListFragment fragment;
    ClassMemberLoadCallback(ClassMemberListFragment classfragment){
        fragment = classfragment;
    }
                @Override
                public void onSuccess(Object data) {
                    fragment.hideTitleProgressBar();
                    List<UserInfo> list = (List<UserInfo>) data;
                    // data is read as a List of UserInfo, and its size is logged before the list
                    // is handed on.
                    Logger.d("TPBaseFragment", "loadData list size=" + list.size());
                    // The list is sorted and stored, then shown, on the UI thread.
                    fragment.updateSearchList(list);
                    fragment.memberListView.stopRefresh();
                }
}
