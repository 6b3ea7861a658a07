/*
 * Handles the result of a paged message load for GradeCircleInfoFragment. On success it merges the
 * returned messages into the fragment's dataList. When built with updateCount it also bumps the
 * comment or transfer counter on the selected row. It then refreshes the adapter and resets the
 * list view's refresh, load-more and title progress states.
 */
package com.caldario.tp.modules.find.ui;

import com.caldario.tp.hd.R;
import com.caldario.tp.modules.find.adapter.ViewHolder;
import com.caldario.xixinbase.b.ResultCallback;

import java.util.ArrayList;

class GradeCircleLoadCallback extends ResultCallback {
	final GradeCircleInfoFragment fragment;
	
	public GradeCircleLoadCallback(GradeCircleInfoFragment fragment, boolean updateCount) {
		this.fragment = fragment;
		this.updateCount = updateCount;
	}

	private boolean updateCount = false;

	@Override
	public void onFailure(int errorNo, Object errorMsg) {
		super.onFailure(errorNo, errorMsg);
		fragment.showErrorToast(R.string.request_error);
		fragment.listView.stopLoadMore();
		fragment.listView.stopRefresh();
		fragment.activity.hideProgressBarInTitle();
	}

	@Override
	public void onSuccess(Object resultObj) {
		super.onSuccess(resultObj);
		ArrayList friendGroupMsgs = (ArrayList) resultObj;
		
		if (friendGroupMsgs != null) {
			// Page 1 replaces the list and later pages append to it.
			if (fragment.pageIndex == 1) {
				fragment.dataList.clear();
			}
			
			fragment.dataList.addAll(friendGroupMsgs);
			
			if (updateCount) {
				ViewHolder viewHolder = (ViewHolder) fragment.selectedItemView.getTag();
				
				if (viewHolder != null) {
					// Action 55 increments the comment counter and any other action increments the
					// transfer counter. The current count is read back from the button hint, so a
					// hint of "4" becomes "5" on both the button and the selected item.
					if (fragment.action == 55) {
						int count = Integer.parseInt(viewHolder.commentButton.getHint().toString());
						viewHolder.commentButton.setHint((count + 1) + "");
						
						if (fragment.selectedItem != null) {
							fragment.selectedItem.setmCount(count + 1);
						}
					} else {
						int count = Integer.parseInt(viewHolder.transferButton.getHint().toString());
						viewHolder.transferButton.setHint((count + 1) + "");
						
						if (fragment.selectedItem != null) {
							fragment.selectedItem.setCount(count + 1);
						}
					}
				}
			}
			
			fragment.adapter.notifyDataSetChanged();
			fragment.listView.stopRefresh();
			// Load-more stays enabled only when this page returned at least 10 items, so a page of
			// 9 items disables it.
			fragment.listView.setPullLoadEnable(friendGroupMsgs.size() >= 10);
		} else {
			fragment.listView.stopRefresh();
			fragment.listView.setPullLoadEnable(false);
		}
		
		fragment.activity.hideProgressBarInTitle();
	}
}
