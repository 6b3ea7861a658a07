/*
 * On a long press of a new-message row, shows a one-item Delete menu and wires its selection to
 * DeleteItemClickListener, which reads this object's adapter, message and position.
 */
package com.caldario.tp.modules.find.adapter;

import android.view.View;
import android.view.View.OnLongClickListener;

import com.caldario.tp.hd.R;
import com.caldario.tp.utils.ListSelectDialog;
import com.caldario.xixinbase.modules.friendcircle.bean.FriendGroupMsg;

class MsgLongClickListener implements OnLongClickListener {

	final NewMsgAdapter adapter;
	final FriendGroupMsg msg;
	final int position;

	MsgLongClickListener(NewMsgAdapter adapter, FriendGroupMsg msg, int position) {
		this.adapter = adapter;
		this.msg = msg;
		this.position = position;
	}

	@Override
	public boolean onLongClick(View v) {
		String[] menuResources = { adapter.activity.getString(R.string.delete) };
		ListSelectDialog selectDialog = new ListSelectDialog(adapter.activity, menuResources);
		selectDialog.showSelectDialog().setOnItemClickListener(new DeleteItemClickListener(this,selectDialog));
		// Returning true consumes the long press so the row's click listener does not also fire.
		return true;
	}

}
