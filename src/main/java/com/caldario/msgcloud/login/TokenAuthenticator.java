/*
 * Authenticates a token by sending a command-4000 package with client id, open id, access token,
 * scope and term type over a connection the caller supplies. Each send arms a 15-second
 * AuthTimeoutListener timer. Replies reach onResponse through ServerInfoCallBack, and the
 * responded flag lets a reply reach the callback at most once after each setCallback. onError
 * resends up to maxRetries times before reporting failure code 1.
 */
package com.caldario.msgcloud.login;

import com.google.protobuf.InvalidProtocolBufferException;
import com.caldario.msgcloud.callback.LoginCallback;
import com.caldario.msgcloud.login.bean.MCToken;
import com.caldario.msgcloud.login.protocol.AuthRequest;
import com.caldario.msgcloud.login.protocol.AuthRequest.AuthRequestBuilder;
import com.caldario.msgcloud.login.protocol.AuthResponse;
import com.caldario.msgcloud.timeout.TimeoutListener;
import com.caldario.msgcloud.timeout.TimeoutTimer;
import com.caldario.tcplib.nettao.SocketCommend;
import com.caldario.tcplib.nettao.SocketCommend.SendContext;
import com.caldario.tcplib.nettao.pkg.NetPkg;
import com.caldario.tcplib.nettao.pkg.PkgHead;

public class TokenAuthenticator{
	
	private final int stateIdle=1;
	
	private final int maxRetries=3;
	
	private final int timeoutMillis=15000;
	
	/**
	 * Set by the first reply that reaches the callback. AuthTimeoutListener reads it, so a timer
	 * reports failure only while no reply has come.
	 */
	boolean responded=false;
	
	private int retryCount;
	
	private MCToken token;
	
	private String action;
	
	private TimeoutListener timeoutListener=new AuthTimeoutListener(this);
	
	private SendContext sendContext;

	LoginCallback callback;
	
	public TokenAuthenticator(MCToken token,String action){
		this.token=token;
		this.action=action;
	}
	
	public void authenticate(Object tag,SendContext sendContext){
		this.sendContext=sendContext;
		PkgHead head=newAuthHead();
		NetPkg pkg=new NetPkg();
		pkg.setPkgHead(head);
		pkg.setPkgData(buildAuthBody(token));
		SocketCommend command=SocketCommend.getInstance();
		new TimeoutTimer(timeoutMillis, timeoutListener, tag);
		command.sendPkg(pkg,sendContext);
	}
	
	public void setToken(MCToken token){
		this.token=token;
	}
	
	public void onResponse(int error,NetPkg pkg,Object tag) throws InvalidProtocolBufferException {
		byte[] data=pkg.getPkgData();
		if(data!=null){
			AuthResponse response=AuthResponse.parseFrom(data);
			// The reply head's rnd_ver is stored as the context's sess, which the fetcher's time
			// request then shares.
			sendContext.sess=pkg.getPkgHead().getRnd_ver();
			System.out.println("takeright|result="+response.getResult());
			if(callback!=null&&!responded){
				responded=true;
				if(response.getResult()==0){
					callback.onSuccess(tag);
				}else{
					callback.onFailure(response.getResult(),tag);
				}
			}
		}
	}
	
	public void onError(Exception e,Object tag){
		e.printStackTrace();
		// Example: the first three errors each wait 500 ms and resend, and the fourth reports
		// failure code 1; retryCount only grows, so the limit counts over the object's lifetime.
		if(retryCount<maxRetries){
			retryCount++;
			try {
				// The sleep blocks the calling thread; an interruption is printed and the retry
				// still goes ahead.
				Thread.sleep(500);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			// Each retry also starts another timeout timer.
			authenticate(tag, sendContext);
		}else if(callback!=null){
			callback.onFailure(1, tag);
		}
	}

	public void setCallback(LoginCallback callback) {
		// Clearing responded lets a reused authenticator report to the new callback.
		responded=false;
		this.callback=callback;
	}
	
	private PkgHead newAuthHead() {
		PkgHead head=new PkgHead();
		head.setCmd(4000);
		head.setVer(1);
		return head;
	}
	
	private byte[] buildAuthBody(MCToken token){
		AuthRequestBuilder builder=AuthRequest.newBuilder();
		builder.setClientId(token.getApplyInfo().getClientId());
		builder.setOpenId(token.getOpenId());
		builder.setAccessToken(token.getAccessToken());
		builder.setScope(token.getApplyInfo().getScope());
		builder.setTermType(token.getApplyInfo().getTermType());
		return builder.build().toByteArray();
	}
	
}
