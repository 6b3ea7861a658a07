/*
 * Builds and sends the request for file-server addresses. It sets the shared state to requesting
 * and serializes a DownloadProto naming the business type, the group and three file types. It
 * wraps that in a NetPkg with command 120 and hands it to the SocketCommend singleton, aimed at
 * the machine-room address. FileServerListCallBack then receives the reply and moves the state on.
 */
package com.caldario.msgcloud.upload;

import com.caldario.msgcloud.ServerAddressHolder;
import com.caldario.msgcloud.protocol.DownloadProto;
import com.caldario.msgcloud.protocol.DownloadProto.DownloadProtoBuilder;
import com.caldario.tcplib.nettao.SampleCmdHandler;
import com.caldario.tcplib.nettao.SocketCommend;
import com.caldario.tcplib.nettao.pkg.FilePkg;
import com.caldario.tcplib.nettao.pkg.NetPkg;
import com.caldario.tcplib.nettao.pkg.PkgHead;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class FileServerListRequest {

	/**
	 * 请求状态：1 请求中，2 成功，3 失败
	 */
	static int state = 0;

	public static void sendFileServerListRequest(int businessType , int groupId){
		state = 1;

		DownloadProtoBuilder builder = DownloadProto.newBuilder();
		builder.setBusinessType(businessType);
		builder.setGroupId(groupId);
		builder.addFileType("bigfile");
		builder.addFileType("smallfile");
		builder.addFileType("friendfile");

		byte[] pkgData = null;
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			builder.build().writeTo(baos);
			pkgData = baos.toByteArray();
			baos.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		NetPkg pkg = new NetPkg();
		PkgHead head = new PkgHead();
		head.setCmd(120);
		head.setVer(1);
		head.setCrypto((byte) 1);
		pkg.setPkgHead(head);

		FilePkg fpg = new FilePkg();
		fpg.setChildCmd(0);
		fpg.setData(pkgData);
		pkg.setPkgData(pkgData);
		// The handler map keys the reply command 121 to SampleCmdHandler, the handler whose
		// CallBack type FileServerListCallBack extends.
		Map<Integer, Class> map = new HashMap<Integer, Class>();
		map.put(121, SampleCmdHandler.class);
		final SocketCommend cmdHelper = SocketCommend.getInstance();
		final SocketCommend.SendContext sendContext = new SocketCommend.SendContext();
		sendContext.action = ServerAddressHolder.getProvider().getMachineRoomAddress();
		sendContext.callback = new FileServerListCallBack();
		sendContext.handlerClass = map;
		cmdHelper.sendPkg(pkg, sendContext);
	}
}
