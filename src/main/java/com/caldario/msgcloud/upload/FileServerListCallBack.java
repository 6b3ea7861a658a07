/*
 * Handles the reply to the file-server list request. It first sets the shared request state, then
 * parses the reply body as a ServerList and passes each server's decrypted address and file type
 * to the provider's putFileServerAddress. A transport error sets the state to failure instead.
 */
package com.caldario.msgcloud.upload;

import com.google.protobuf.InvalidProtocolBufferException;
import com.caldario.msgcloud.ServerAddressHolder;
import com.caldario.msgcloud.protocol.ServerList;
import com.caldario.msgcloud.protocol.ServerItem;
import com.caldario.tcplib.nettao.SampleCmdHandler;
import com.caldario.tcplib.nettao.pkg.NetPkg;
import com.caldario.tcplib.crypto.CryptoKeys;
import com.caldario.tcplib.crypto.Rc4Cipher;

import java.util.List;

class FileServerListCallBack extends SampleCmdHandler.CallBack
{

	@Override
	public void callBack(int error, NetPkg result, Object attach) throws InvalidProtocolBufferException {

		FileServerListRequest.state = 2;

		ServerList serverList = ServerList.parseFrom(result.getPkgData());
		List<ServerItem> list = serverList.getServersList();

		for (ServerItem lfsMeta : list) {
			// Each address arrives RC4-encrypted with the TCP file key. RC4 applies the same
			// keystream in both directions, so rc4Process decrypts it here. new String decodes the
			// result with the platform default charset.
			ServerAddressHolder.getProvider().putFileServerAddress(
					new String(Rc4Cipher.rc4Process(lfsMeta.getAddress()
							.toByteArray(), CryptoKeys.tcpFileKey)),
					lfsMeta.getFileType());
		}
	}

	@Override
	public void error(Exception e, Object attach) {
		FileServerListRequest.state = 3;
	}
}
