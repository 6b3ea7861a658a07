package com.caldario.tp.adapter;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.bean.UserInfo;

/**
 * Merges a fetched UserInfo into UserAvatarAdapter's list. It finds the entry with indexOf, which
 * depends on UserInfo.equals, and replaces it only while that entry still lacks a name, then
 * refreshes the list. Users no longer in the list are ignored.
 */
class UserInfoLoadCallback extends ResultCallback {

	final UserAvatarAdapter adapter;

	UserInfoLoadCallback(UserAvatarAdapter adapter) {
		this.adapter = adapter;
	}

    @Override
	public void onResult(Object loadedData, int loadType) {
		UserInfo user = (UserInfo) loadedData;
		int index = adapter.users.indexOf(user);
		if(index != -1) {
			UserInfo origin = adapter.users.get(index);
			if (origin.getUserName() == null || "".equals(origin.getUserName())) {
				adapter.users.set(index, user);
				adapter.notifyDataSetChanged();
			}
		}
	}
}
