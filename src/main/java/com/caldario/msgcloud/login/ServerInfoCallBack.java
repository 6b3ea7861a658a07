/*
 * Handles replies on a ServerInfoFetcher's connection. Command 4001 replies go to the fetcher's
 * TokenAuthenticator. Any other reply is read as the server-list answer: its three addresses are
 * decoded into the token, and the clock offset is stored, before the listener gets onSuccess. An
 * empty body reports onFailure with the token, and errors report onFailure(null); each of these
 * paths closes the connection.
 */
package com.caldario.msgcloud.login;

import com.google.protobuf.InvalidProtocolBufferException;
import com.caldario.msgcloud.login.protocol.ServerListResponse;
import com.caldario.tcplib.crypto.CryptoKeys;
import com.caldario.tcplib.crypto.Rc4Cipher;
import com.caldario.tcplib.nettao.NetSocketHandler;
import com.caldario.tcplib.nettao.SampleCmdHandler.CallBack;
import com.caldario.tcplib.nettao.SocketCommend;
import com.caldario.tcplib.nettao.pkg.NetPkg;

class ServerInfoCallBack extends CallBack {
	
	final ServerInfoFetcher owner;
	
	ServerInfoCallBack(ServerInfoFetcher owner){
		this.owner=owner;
	}

	@Override
	public void callBack(int error, NetPkg pkg, Object tag) throws InvalidProtocolBufferException {
		// the authentication reply shares this connection
		if(pkg.getPkgHead().getCmd()==4001){
			owner.authenticator.onResponse(error, pkg, tag);
			return;
		}
		byte[] data=pkg.getPkgData();
		if(data!=null){
			ServerListResponse response=ServerListResponse.parseFrom(data);
			// Each address arrives as bytes run through Rc4Cipher.rc4Process with
			// CryptoKeys.tcpChatKey, then read as a string in the platform default charset.
			byte[] store=response.getBytesMessageStoreTcpServer().toByteArray();
			store=Rc4Cipher.rc4Process(store, CryptoKeys.tcpChatKey);
			owner.token.setMessageStoreTcpServer(new String(store));
			store=response.getBytesMessageStoreHttpServer().toByteArray();
			store=Rc4Cipher.rc4Process(store, CryptoKeys.tcpChatKey);
			owner.token.setMessageStoreHttpServer(new String(store));
			store=response.getBytesTcpConserver().toByteArray();
			store=Rc4Cipher.rc4Process(store, CryptoKeys.tcpChatKey);
			owner.token.setTcpMessageServer(new String(store));
			// The offset is set before onSuccess so the listener already sees it on the token.
			owner.syncTime(response);
			if(owner.listener!=null)
				owner.listener.onSuccess(owner.token);
		}else{
			owner.listener.onFailure(owner.token);
		}
		// The context is cleared after closing so that a later start makes buildSendContext create
		// a new one.
		SocketCommend.getInstance().closeSocket(owner.sendContext);
		owner.sendContext=null;
	}

	@Override
	public void socketClose(NetSocketHandler socket) {
		
	}

	@Override
	public void error(Exception e, Object tag) {
		owner.listener.onFailure(null);
		SocketCommend.getInstance().closeSocket(owner.sendContext);
		owner.sendContext=null;
	}

}
