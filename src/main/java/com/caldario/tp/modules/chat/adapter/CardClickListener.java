/*
 * Click handler for a card message that opens a chat with the card's user. The card type picks the
 * call: 101 uses openChatPage, while 102 and 106 use openChatWithId.
 */
package com.caldario.tp.modules.chat.adapter;

import android.view.View;

import com.caldario.libs.utils.Logger;
import com.caldario.xixinbase.listener.SafeClickListener;
import com.caldario.xixinbase.modules.chat.bean.CardInfo;

class CardClickListener extends SafeClickListener {

	final MessageListAdapter adapter;
	final CardInfo cardInfo;

	CardClickListener(MessageListAdapter adapter, CardInfo info) {
		this.adapter = adapter;
		this.cardInfo = info;
	}

	@Override
	public void avertRepeatOnClick(View v) {

		Logger.d("debug",
				"dealCardMsg cardInfo.getType()=" + this.cardInfo.getType());
		// Types other than 101, 102 and 106 fall through, and the click only logs.
		if (this.cardInfo.getType() == 101) {
			this.adapter.chatFragment.openChatPage(this.cardInfo.getUserId());
			// Each matched type returns at once, so the later checks never run.
			return;
		}
		if (this.cardInfo.getType() == 102) {
			// Types 102 and 106 pass their own type and 6002 to openChatWithId.
			this.adapter.chatFragment.openChatWithId(this.cardInfo.getUserId(),
					102, 6002);
			return;
		}
		if (this.cardInfo.getType() == 106) {
			this.adapter.chatFragment.openChatWithId(this.cardInfo.getUserId(),
					106, 6002);
			return;
		}
	}
}
