/*
 * Drives one user login over TCP. login sends a command-1000 package built from the apply info,
 * arms a 15-second timer and leaves the reply to LoginCallBack. On success, onTokenReceived starts
 * a ServerInfoFetcher whose TokenCallback reports the final result to the LoginListener. The
 * package-private fields are shared with those helpers: state equals stateIdle (1) while a login
 * is in flight and is set back to 2 by the outcome handlers.
 */
package com.caldario.msgcloud.login;

import com.caldario.msgcloud.ServerAddressHolder;
import com.caldario.msgcloud.callback.LoginListener;
import com.caldario.msgcloud.login.bean.MCToken;
import com.caldario.msgcloud.login.bean.MCTokenApplyInfo;
import com.caldario.msgcloud.login.protocol.LoginRequest.LoginRequestBuilder;
import com.caldario.msgcloud.timeout.TimeoutListener;
import com.caldario.msgcloud.timeout.TimeoutTimer;
import com.caldario.tcplib.nettao.SampleCmdHandler;
import com.caldario.tcplib.nettao.SampleCmdHandler.CallBack;
import com.caldario.tcplib.nettao.SocketCommend;
import com.caldario.tcplib.nettao.SocketCommend.SendContext;
import com.caldario.tcplib.nettao.pkg.NetPkg;
import com.caldario.tcplib.nettao.pkg.PkgHead;

import java.util.HashMap;
import java.util.Map;

public class LoginRequest {
	
	/**
	 * Value of state while a login is in flight; 2 is the resting value.
	 */
	final private int stateIdle=1;
	
	LoginListener listener;
	
	MCTokenApplyInfo applyInfo;
	
	SendContext sendContext;
	
	private final int timeoutMillis=15000;
	
	private TimeoutListener timeoutListener=new LoginTimeoutListener(this);
	
	private CallBack callback=new LoginCallBack(this);
	
	int state=2;
	
	long lastSendTime;
	
	boolean tokenReceived;
	
	public LoginRequest(MCTokenApplyInfo applyInfo,LoginListener listener){
		this.applyInfo=applyInfo;
		this.listener=listener;
	}
	
	/**
	 * 设置登录回调
	 * @param listener
	 */
	public void setListener(LoginListener listener){
		this.listener=listener;
	}
	
	/**
	 * 登录
	 * @param tag 回传用户数据
	 */
	public synchronized void login(Object tag){
		// The method is synchronized and returns early while a login is in flight, so one request
		// at a time uses the shared context and timer.
		if(state==stateIdle)
			return;
		state=stateIdle;
		PkgHead head=newLoginHead();
		NetPkg pkg=new NetPkg();
		pkg.setPkgHead(head);
		pkg.setPkgData(buildLoginBody(applyInfo));
		SocketCommend command=SocketCommend.getInstance();
		// The context is kept until LoginCallBack clears it; after that, the next call rebuilds it
		// from the current login address.
		if(sendContext==null)
			sendContext=buildSendContext(applyInfo);
		sendContext.tag=tag;
		lastSendTime=System.currentTimeMillis();
		// Each call starts a new timer, and lastSendTime lets stale ones do nothing. Example: a
		// timer from an earlier login that fires 5 s after a resend sees an elapsed time of 5000
		// ms, which is not above 15000, so it returns without acting.
		new TimeoutTimer(timeoutMillis, timeoutListener, tag);
		command.sendPkg(pkg,sendContext);

	}
	
	private PkgHead newLoginHead() {
		PkgHead head=new PkgHead();
		head.setCmd(1000);
		head.setVer(1);
		return head;
	}

	private byte[] buildLoginBody(MCTokenApplyInfo info) {
		LoginRequestBuilder builder=com.caldario.msgcloud.login.protocol.LoginRequest.newBuilder();
		builder.setUserId(info.getUserId()+"");
		builder.setPassword(com.google.protobuf.ByteString.copyFromUtf8(info.getPassword()));
		builder.setClientId(info.getClientId());
		byte[] bytes=info.getClientSecret().getBytes();
		builder.setClientSecret(com.google.protobuf.ByteString.copyFrom(bytes));
		builder.setGrantType(info.getGrantType());
		builder.setScope(info.getScope());
		return builder.build().toByteArray();
	}
	
	private SendContext buildSendContext(MCTokenApplyInfo info){
		Map<Integer,Class> handlerClass=new HashMap<Integer, Class>();
		// Reply command 1001 is mapped to SampleCmdHandler, and the context's callback is this
		// request's LoginCallBack.
		handlerClass.put(1001, SampleCmdHandler.class);
		String server=ServerAddressHolder.getProvider().getLoginAddress();
		SendContext context=new SendContext();
		context.action=server;
		context.callback=callback;
		context.handlerClass=handlerClass;
		return context;
	}

	final void onTokenReceived(MCToken token,Object tag){
		ServerInfoFetcher fetcher=new ServerInfoFetcher(token, new TokenCallback(this,token));
		fetcher.start();
	}
	
}
