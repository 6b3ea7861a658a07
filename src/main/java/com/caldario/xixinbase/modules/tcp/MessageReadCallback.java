/*
 * Completion callback for markRead. On success, when needRefresh is set, it reloads history with
 * the same page tag. Each full page of 50 therefore pulls the next one until a shorter page
 * arrives. Failure does nothing.
 */
package com.caldario.xixinbase.modules.tcp;

import com.caldario.msgcloud.callback.ResultListener;

import java.util.List;

class MessageReadCallback implements ResultListener{

	MessageReadCallback(ChatManager manager, List<String> msgIds,
			boolean needRefresh, int page) {
        this.manager = manager;
        this.msgIds = msgIds;
        this.needRefresh = needRefresh;
        this.page = page;
    }

	@Override
	public void onSuccess(Object state) {
		System.out.println("setMsgReaded 改变消息状态成功： msgId="+ msgIds);
        if (needRefresh) {
        	manager.loadHistory(page);
        }
	}

	@Override
	public void onFailure(Object state) {
		
	}

	final ChatManager manager;

	final List msgIds;

	final boolean needRefresh;

	final int page;

}
