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
	public void callBack(int cmd, NetPkg pkg, Object tag) throws InvalidProtocolBufferException {
		// closed before the reply is handled: the server-info fetch that a token starts may end
		// first, and a close seen after it would count as a failed login
		SocketCommend.getInstance().closeSocket(owner.sendContext);
		owner.sendContext=null;
		byte[] data=pkg.getPkgData();
		if(data!=null){
			LoginResponse response=LoginResponse.parseFrom(data);
			System.out.println("LoginService callback result="+response.getResult());
			if(response.getResult()==0){
				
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
		MCTokenApplyInfo info=(MCTokenApplyInfo)tag;
		owner.sendContext=null;
		owner.state=2;
		if(owner.listener!=null)
			owner.listener.onLoginFailed(2, info, tag);
	}

	@Override
	public void socketClose(NetSocketHandler socket) {
		owner.sendContext=null;
		if(owner.state==2&&owner.listener!=null)
			owner.listener.onLoginFailed(1, owner.applyInfo, null);
	}

}
