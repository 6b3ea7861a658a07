/*
 * Handles the server result of deleting one member shown by a MemberListAdapter. On success the
 * row is removed and a success toast is shown. On failure the list is left as it was and the
 * server's message is shown.
 */
package com.caldario.tp.modules.relation.adapter;

import android.widget.Toast;

import com.caldario.libs.widget.CustomToast;
import com.caldario.tp.hd.R;
import com.caldario.xixinbase.b.ResultCallback;

/**
 * Removes the adapter row of the captured user id only after the server
 * reports success.
 */
class DeleteItemCallback extends ResultCallback {
	final MemberListAdapter adapter;
	final int userId;
	DeleteItemCallback(MemberListAdapter adapter, int userId) {
		this.adapter = adapter;
		this.userId = userId;
	}
	@Override
	public void onSuccess(Object obj) {
		// The row is dropped before notifyDataSetChanged runs, so the redraw no longer includes
		// it.
		adapter.deleteItem(userId);
		CustomToast
		.makeText(adapter.context, R.string.del_success, Toast.LENGTH_LONG, true)
		.setType(2).show();
		adapter.notifyDataSetChanged();
	}
	
	@Override
	public void onFailure(int status, Object result) {
		// The toast text is the localized failure string, a line break, then the result cast to
		// String, for example "Delete failed" over the server's reason.
		String del_fail = adapter.context.getString(R.string.del_fail);
		String feed = del_fail + "\n" + (String) result;

		CustomToast.makeText(adapter.context, feed, Toast.LENGTH_LONG, true).setType(0).show();
	}
}
