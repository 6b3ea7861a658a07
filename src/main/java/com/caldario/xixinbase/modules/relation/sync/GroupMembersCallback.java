/*
 * Receives the result of a group-member request. Success hands the member list to
 * GroupMembersSaveRunnable on a high-priority pool thread. Failure records a failed result in the
 * shared TypeTracker for the group's type, messages the owner's handler, and fails the request
 * under the same URL key that the save path finishes.
 */
package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.libs.utils.Logger;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.bean.GroupInfo;
import com.caldario.xixinbase.modules.relation.request.RelationApi;
import com.caldario.xixinbase.util.ThreadPoolManager;

class GroupMembersCallback extends ResultCallback {
	final RelationManager owner;
	final GroupInfo group;
	final TypeTracker state;
	final boolean refresh;

	GroupMembersCallback(RelationManager owner, GroupInfo group,
			TypeTracker state, boolean refresh) {
		this.owner = owner;
		this.group = group;
		this.state = state;
		this.refresh = refresh;
	}

	@Override
	public void onSuccess(Object result) {
		ThreadPoolManager.getInstance().submitHigh(new GroupMembersSaveRunnable(this, result), 1);
	}

	@Override
	public void onError(int errorType) {
		Logger.print("RelationDao",
				"ACTION_GET_GROUP_MEMBERS_errorType="
						+ errorType);
		state.addResult(group.getQunType(), false);
		// The message carries the type as what, 5 as arg1, the error type as arg2 and the tracker
		// as obj.
		owner.handler.obtainMessage(group.getQunType().intValue(), 5,
				errorType, state).sendToTarget();
		owner.failTask(RelationApi.buildGroupRequestUrl(group), errorType);
	}
}
