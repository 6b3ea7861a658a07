/*
 * Saves the session's latest content to the store with a summary in "name:content" form, then asks
 * the main activity to redraw its session list.
 */
package com.caldario.tp.modules.chat.adapter;

import com.caldario.tp.ui.MainActivity;
import com.caldario.xixinbase.modules.chat.dao.SessionHelper;

class SaveMessageRunnable implements Runnable
{
	final MessageListAdapter owner;
	
	SaveMessageRunnable(MessageListAdapter owner)
	{
		this.owner = owner;
	}
	@Override
	public void run()
	{
                SessionHelper.updateSessionContent(0,
                        owner.session.getModifyTime(),
                        owner.session.get_id(),
                        owner.session.getMsgContent(),
                        owner.session.getSessionType(),
                        owner.session.getUserName()+":"+owner.session.getMsgContent());
                ((MainActivity) owner.context).refreshSessionList();
	}
}
