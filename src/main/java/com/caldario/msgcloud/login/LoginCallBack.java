/*
 * Handles a LoginRequest's connection outcomes: a login reply, a send error, or the socket
 * closing. A zero result builds an MCToken and hands it to the owner's onTokenReceived, which goes
 * on to the server-list step. A non-zero result, an error or an unexpected close sets the owner's
 * state to 2 and calls onLoginFailed with the server's code, 2 or 1 respectively.
 */
package com.caldario.msgcloud.login;

import com.google.protobuf.InvalidProtocolBufferException;
import com.caldario.msgcloud.login.bean.MCToken;
import com.caldario.msgcloud.login.bean.MCTokenApplyInfo;
import com.caldario.msgcloud.login.protocol.LoginResponse;
import com.caldario.tcplib.nettao.NetSocketHandler;
import com.caldario.tcplib.nettao.SampleCmdHandler.CallBack;
import com.caldario.tcplib.nettao.SocketCommend;
import com.caldario.tcplib.nettao.pkg.NetPkg;

class LoginCallBack extends CallBack {
	
	final LoginRequest owner;
	
	LoginCallBack(LoginRequest owner){
		this.owner=owner;
	}

	@Override
	public void callBack(int error, NetPkg pkg, Object tag) throws InvalidProtocolBufferException {
		// closed before the reply is handled, and the context cleared first, so this close is not
		// taken for a lost login
		SocketCommend.SendContext context=owner.sendContext;
		owner.sendContext=null;
		SocketCommend.getInstance().closeSocket(context);
		byte[] data=pkg.getPkgData();
		// With no body, nothing is reported here and state stays at stateIdle. The context is
		// already cleared, so the socket close is not counted as lost either, and the outcome is
		// left to LoginTimeoutListener.
		if(data!=null){
			LoginResponse response=LoginResponse.parseFrom(data);
			System.out.println("LoginService callback result="+response.getResult());
			if(response.getResult()==0){
				
				// The apply info is carried in the token so the later authentication can read
				// client id, scope and term type from it.
				MCToken token=new MCToken(response.getAccessToken(),response.getExpiresIn(),
						response.getRefreshToken(),response.getOpenId(),response.getTokenType(),owner.applyInfo);
				owner.onTokenReceived(token,tag);
			}else{
				owner.state=2;
				if(owner.listener!=null)
					owner.listener.onLoginFailed(response.getResult(), owner.applyInfo, tag);
			}
			
		}
	}

	@Override
	public void error(Exception e, Object tag) {
		e.printStackTrace();
		MCTokenApplyInfo info=owner.applyInfo;
		owner.sendContext=null;
		owner.state=2;
		if(owner.listener!=null)
			owner.listener.onLoginFailed(2, info, tag);
	}

	@Override
	public void socketClose(NetSocketHandler socket) {
		// A close counts as lost only while a login is in flight and neither callBack nor error
		// has already cleared the context.
		boolean lost=owner.state!=2&&owner.sendContext!=null;
		owner.sendContext=null;
		if(lost){
			owner.state=2;
			if(owner.listener!=null)
				owner.listener.onLoginFailed(1, owner.applyInfo, null);
		}
	}

}
