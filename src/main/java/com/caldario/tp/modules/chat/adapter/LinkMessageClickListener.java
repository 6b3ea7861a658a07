/*
 * Click handler for a link message. It calls BaseJumpManager.openBrowser with the fragment's
 * activity, the chat string resource, and the link's URL, title and thumbnail URL.
 */
package com.caldario.tp.modules.chat.adapter;

import android.view.View;

import com.caldario.tp.hd.R;
import com.caldario.tp.utils.BaseJumpManager;
import com.caldario.xixinbase.listener.SafeClickListener;
import com.caldario.xixinbase.modules.chat.bean.LinkInfo;

class LinkMessageClickListener extends SafeClickListener {
	final MessageListAdapter adapter;
	final LinkInfo linkInfo;

	LinkMessageClickListener(MessageListAdapter adapter, LinkInfo linkInfo) {
		this.adapter = adapter;
		this.linkInfo = linkInfo;
	}

	@Override
	public void avertRepeatOnClick(View v) {
		BaseJumpManager.openBrowser(
				this.adapter.chatFragment.getActivity(),
				R.string.chat,
				this.linkInfo.getLinkURL(),
				this.linkInfo.getTitle(), this.linkInfo.getThumbPicUrl());
	}
}
