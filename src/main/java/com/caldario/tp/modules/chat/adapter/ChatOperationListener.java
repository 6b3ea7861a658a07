/*
 * Callback that receives a chat item and the mode its action runs in.
 */
package com.caldario.tp.modules.chat.adapter;

import com.caldario.tp.modules.chat.bean.ChatInfoObjBean;

public interface ChatOperationListener {
	void onItemAction(ChatInfoObjBean chatInfoObjBean, ChatItemMode mode);
}
