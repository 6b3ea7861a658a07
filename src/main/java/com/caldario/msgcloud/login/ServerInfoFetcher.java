/*
 * Fetches server addresses for a token in two steps over one connection. start authenticates the
 * token through a TokenAuthenticator, and ServerInfoListener then calls sendTimeRequest.
 * ServerInfoCallBack receives both replies: it routes 4001 to the authenticator and handles 9001
 * by filling the token and calling syncTime. The lazily built sendContext is shared by both
 * requests until the callback clears it.
 */
package com.caldario.msgcloud.login;

import com.caldario.msgcloud.ServerAddressHolder;
import com.caldario.msgcloud.callback.ResultListener;
import com.caldario.msgcloud.login.bean.MCToken;
import com.caldario.msgcloud.login.protocol.ServerListResponse;
import com.caldario.tcplib.nettao.SampleCmdHandler;
import com.caldario.tcplib.nettao.SampleCmdHandler.CallBack;
import com.caldario.tcplib.nettao.SocketCommend;
import com.caldario.tcplib.nettao.SocketCommend.SendContext;
import com.caldario.tcplib.nettao.pkg.NetPkg;
import com.caldario.tcplib.nettao.pkg.PkgHead;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取服务器信息
 *
 */
public class ServerInfoFetcher {
	
	SendContext sendContext;
	
	TokenAuthenticator authenticator;
	
	final private int stateIdle=1;
	
	private CallBack callback=new ServerInfoCallBack(this);
	
	MCToken token;

	ResultListener listener;
	
	public ServerInfoFetcher(MCToken token,ResultListener listener){
		this.token=token;
		this.listener=listener;
	}
	
	/**
	 * 开始获取服务器信息
	 */
	public void start(){
		startAuth();
	}
	
	/**
	 * Called only after authentication succeeds. It reuses the context whose sess field the
	 * authentication reply set.
	 */
	final void sendTimeRequest(){
		PkgHead head=newTimeRequestHead();
		NetPkg pkg=new NetPkg();
		pkg.setPkgHead(head);
		// The request has no body; its reply is the command 9001 mapped in buildSendContext.
		pkg.setPkgData(null);
		SocketCommend.getInstance().sendPkg(pkg,buildSendContext());
	}
	
	final void syncTime(ServerListResponse response){
		long time=0;
		if(response.getDwServerTime()==0){
			token.setTimeDistance(time);
		}else{
			// server time is given in seconds
			long serverTime=response.getDwServerTime();
			// Example: a server time of 100 s with a local clock of 102500 ms gives an offset of
			// 2500 ms; a zero server time leaves the offset at 0.
			time=System.currentTimeMillis()-serverTime*1000;
			token.setTimeDistance(time);
		}
	}
	
	private void startAuth(){
		// Created once and reused; setCallback also clears its responded flag, so a repeated start
		// can report again.
		if(authenticator==null)
			authenticator=new TokenAuthenticator(token,ServerAddressHolder.getProvider().getServerListAddress());
		
		authenticator.setCallback(new ServerInfoListener(this));
		authenticator.authenticate(null, buildSendContext());
	}
	
	private PkgHead newTimeRequestHead() {
		PkgHead head=new PkgHead();
		head.setCmd(9000);
		head.setVer(1);
		return head;
	}
	
	private SendContext buildSendContext(){
		// Built once and shared by authentication and the time request, mapping both reply
		// commands to SampleCmdHandler.
		if(sendContext==null){
			Map<Integer,Class> handlerClass=new HashMap<Integer, Class>();
			handlerClass.put(9001, SampleCmdHandler.class);
			handlerClass.put(4001, SampleCmdHandler.class);
			String server=ServerAddressHolder.getProvider().getServerListAddress();
			sendContext=new SendContext();
			sendContext.action=server;
			sendContext.callback=callback;
			sendContext.handlerClass=handlerClass;
		}
		return sendContext;
	}
	
}
