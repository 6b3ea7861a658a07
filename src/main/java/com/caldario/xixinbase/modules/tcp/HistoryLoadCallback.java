/*
 * Receives one page of history and dispatches each message, marked as history, through
 * ChatManager.dispatchMessage. It then acknowledges the whole page with a single markRead covering
 * the lowest and highest numeric message ids. A full page of 50 also asks for the next page to be
 * loaded.
 */
package com.caldario.xixinbase.modules.tcp;

import com.caldario.msgcloud.callback.MessageQueryListener;
import com.caldario.msgcloud.message.MessageQueryResult;
import com.caldario.msgcloud.sync.proto.MessageNotify;
import com.caldario.xixinbase.modules.chat.dao.ChatMessageFactory;
import com.caldario.xixinbase.util.CrashReporter;

import java.util.ArrayList;
import java.util.List;

class HistoryLoadCallback implements MessageQueryListener{

	HistoryLoadCallback(ChatManager manager, int page) {
        this.manager = manager;
        this.page = page;
    }

	@Override
	public void onSuccess(MessageQueryResult list, Object state) {
		// A null or empty page does nothing: no dispatch and no acknowledgement.
		if(list.getUsersList() != null && list.getUsersList().size() > 0) {
            List listIds;
            // i tracks the highest id and j the lowest, starting from the opposite long limits. For
            // example, ids 7, 9 and 8 give the range 7 to 9.
            long i = Long.MIN_VALUE;
            long j = Long.MAX_VALUE;
            // Walks the page from its last entry to its first.
            for(int k = list.getUsersList().size() - 1; k >= 0; k--) {
            	MessageNotify msg = ChatMessageFactory.toMessageNotify(list.getUsersList().get(k));
            	long id;
                try {
                	manager.dispatchMessage(msg, true);
                	// The id is parsed after dispatch. A message whose id is not numeric is still
                	// dispatched but is left out of the range.
                	id = Long.parseLong(msg.getMsgId());
                } catch(Exception e) {
                	e.printStackTrace();
                	CrashReporter.saveExceptionReport(e,this.getClass().getName());
                	continue;
                }
                if(id > i) i = id;
                if(id < j) j = id;
            }
            // j > i only when no id was parsed, because both limits keep their starting values.
            if(j > i) return;
            listIds = new ArrayList();
            listIds.add(j + "");
            listIds.add(i + "");
            // Exactly 50 or more entries means a full page. The refresh then makes
            // MessageReadCallback load history again with the same tag.
            boolean needRefresh = list.getUsersList() != null && list.getUsersList().size() >= 50;
            this.manager.markRead(listIds, needRefresh, page);
        }
	}

	@Override
	public void onFailure(int reason, Object state) {
		
	}


	final ChatManager manager;
	final int page;

}
