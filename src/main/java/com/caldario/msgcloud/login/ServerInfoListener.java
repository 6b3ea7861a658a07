/*
 * Links authentication to the server-list step: success makes the fetcher send its time request,
 * and failure goes to the fetcher's listener without its code.
 */
package com.caldario.msgcloud.login;

import com.caldario.msgcloud.callback.LoginCallback;

class ServerInfoListener implements LoginCallback {
	
	final ServerInfoFetcher owner;
	
	ServerInfoListener(ServerInfoFetcher owner){
		this.owner=owner;
	}

	@Override
	public void onSuccess(Object obj) {
		owner.sendTimeRequest();
	}

	@Override
	public void onFailure(int code,Object obj) {
		if(owner.listener!=null)
			owner.listener.onFailure(obj);
	}

}
