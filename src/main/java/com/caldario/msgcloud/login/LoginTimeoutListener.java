/*
 * Ends a login that has gone unanswered. When the timer fires while the login is in flight and
 * more than 15000 ms have passed since the last send, it sets state 2, closes the connection and
 * reports failure code 1.
 */
package com.caldario.msgcloud.login;

import com.caldario.msgcloud.timeout.TimeoutListener;
import com.caldario.tcplib.nettao.SocketCommend;

class LoginTimeoutListener implements TimeoutListener {
	
	final LoginRequest owner;
	
	LoginTimeoutListener(LoginRequest owner){
		this.owner=owner;
	}

	@Override
	public void onTimeout(Object obj) {
		System.out.println("loginservice timeoutlistener");
		if(owner.state==2)
			return;
		long timeDistance=System.currentTimeMillis()-owner.lastSendTime;
		if(timeDistance>15000L){
			owner.state=2;
			SocketCommend.getInstance().closeSocket(owner.sendContext);
			if(owner.listener!=null)
				owner.listener.onLoginFailed(1, owner.applyInfo, null);
		}
	}

}
