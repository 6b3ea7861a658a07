/*
 * Applies an online-status query response to a list of UserInfo objects and signals the callback
 * through onStart; a query failure goes to onError with its error type.
 */
package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.msgcloud.callback.StatusQueryListener;
import com.caldario.msgcloud.sync.proto.UserStatus;
import com.caldario.msgcloud.sync.proto.QueryOnlineResponse;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.bean.UserInfo;

import java.util.List;

class UserStatusCallback implements StatusQueryListener {
	final RelationManager owner;
	final ResultCallback callback;
	final List users;

	UserStatusCallback(RelationManager owner, ResultCallback callback, List users) {
		this.owner = owner;
		this.callback = callback;
		this.users = users;
	}

	@Override
	public void onFailure(int errorType) {
		callback.onError(errorType);
	}

	@Override
	public void onSuccess(QueryOnlineResponse response) {
		// Every user is reset to 0 first, so users missing from the response end at 0, as do all
		// users when the response or its list is null. Example: users 1, 2, 3 and a response
		// giving user 2 status 1 end as 0, 1, 0.
		for (int i = 0; i < users.size(); i++) {
			((UserInfo) users.get(i)).setCstatus(0);
		}
		if (response != null) {
			List<UserStatus> items = response.getItemsList();
			if (items != null) {
				UserInfo user = new UserInfo();
				for (int i = 0; i < items.size(); i++) {
					user.setUserId(items.get(i).getUserId());
					// One probe is reused, and indexOf matches it through UserInfo.equals while
					// the probe carries only the user id.
					int index = users.indexOf(user);
					if (index != -1) {
						((UserInfo) users.get(index)).setCstatus(items.get(i).getStatus());
					}
				}
			}
		}
		callback.onStart();
	}
}
