/*
 * Handles the pick from the long-press menu by closing the dialog, deleting the message from the
 * local store, dropping it from the adapter's list and refreshing.
 */
package com.caldario.tp.modules.find.adapter;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.caldario.tp.utils.ListSelectDialog;
import com.caldario.xixinbase.modules.friendcircle.cache.FriendMsgDao;

class DeleteItemClickListener implements OnItemClickListener {

	final MsgLongClickListener parent;
	final ListSelectDialog dialog;

	DeleteItemClickListener(MsgLongClickListener parent,
			ListSelectDialog dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position,
			long id) {
		dialog.dismissDialog();
		FriendMsgDao.getInstance().deleteChildMsg(
				parent.msg.getMessageID());
		// Removes by the row index captured when the row was bound; the following refresh rebinds
		// rows and also updates the activity's clear button.
		parent.adapter.msgs.remove(parent.position);
		parent.adapter.notifyDataSetChanged();
	}
}
