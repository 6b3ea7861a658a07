/*
 * Holds one queued group-avatar request: the member image urls to tile and the session that
 * receives the composite.
 */
package com.caldario.xixinbase.util;

import com.caldario.xixinbase.modules.chat.bean.SessionHistory;

class AvatarTask {
  
	final GroupAvatarComposer owner;
	String[] memberUrls;
	SessionHistory history;

	AvatarTask(GroupAvatarComposer owner,String[] memberUrls, SessionHistory history) {
		this.owner = owner;
		this.memberUrls = memberUrls;
		this.history = history;
	}

}
