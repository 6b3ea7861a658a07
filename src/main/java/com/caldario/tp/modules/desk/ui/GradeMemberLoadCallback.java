/*
 * Receives a grade member query result, logs its size and passes the list to the fragment's
 * loadMembers.
 */
package com.caldario.tp.modules.desk.ui;

import com.caldario.libs.utils.Logger;
import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.b.ResultCallback;

import java.util.List;

class GradeMemberLoadCallback extends ResultCallback {
	final GradeMemberListfragment fragment;

	GradeMemberLoadCallback(
			GradeMemberListfragment gradeMemberListfragment) {
		fragment = gradeMemberListfragment;
	}

	@Override
    public void onSuccess(Object rs) {
        List<UserInfo> list = (List<UserInfo>) rs;
        // A null result throws here, since size() is read before the list is passed on.
        Logger.verbose("TPBaseFragment", "loadData list size=" + list.size());
        fragment.loadMembers(list);
    }

}
