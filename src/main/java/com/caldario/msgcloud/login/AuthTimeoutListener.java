/*
 * Reports failure code 1 to the owning TokenAuthenticator's callback when its timer fires, but
 * only if a callback is set and no reply has arrived.
 */
package com.caldario.msgcloud.login;

import com.caldario.msgcloud.timeout.TimeoutListener;

class AuthTimeoutListener implements TimeoutListener {
	
	final TokenAuthenticator owner;
	
	AuthTimeoutListener(TokenAuthenticator owner){
		this.owner=owner;
	}

	@Override
	public void onTimeout(Object tag) {
		if(owner.callback!=null&&!owner.responded){
			owner.callback.onFailure(1, tag);
		}
	}

}
