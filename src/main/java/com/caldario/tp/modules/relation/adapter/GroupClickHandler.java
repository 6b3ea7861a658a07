/*
 * Handles clicks by reading the GroupInfo stored as the clicked view's tag and passing it to the
 * adapter's OnGroupClickListener; it does nothing while no listener is set.
 */
package com.caldario.tp.modules.relation.adapter;

import android.view.View;

import com.caldario.xixinbase.listener.SafeClickListener;
import com.caldario.xixinbase.modules.relation.bean.GroupInfo;

class GroupClickHandler extends SafeClickListener {

	final AddGroupListAdapter adapter;
	
	GroupClickHandler(AddGroupListAdapter adapter) {
		this.adapter = adapter;
	}
	@Override
	public void avertRepeatOnClick(View v) {
		if (adapter.clickListener != null) {
			adapter.clickListener.onGroupClick((GroupInfo)v.getTag());
		}
	}
}
