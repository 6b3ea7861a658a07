/*
 * Handles the reply to requestUploadServer: it decrypts the first server address with RC4 under
 * tcpFileKey, stores it as the task's serverLocation and opens the upload connection. Errors go to
 * handleException for retry or failure.
 */
package com.caldario.msgcloud.upload;

import com.google.protobuf.InvalidProtocolBufferException;
import com.caldario.msgcloud.protocol.ServerList;
import com.caldario.tcplib.nettao.SampleCmdHandler;
import com.caldario.tcplib.nettao.pkg.NetPkg;
import com.caldario.tcplib.crypto.CryptoKeys;
import com.caldario.tcplib.crypto.Rc4Cipher;

/**
 * 上传服务器地址请求回调类
 * 
 */
class UploadCmdCallBack extends SampleCmdHandler.CallBack
{
	final FileUploadManager manager;

    UploadCmdCallBack(FileUploadManager mgr)
    {
        this.manager = mgr;
    }

	@Override
    public void callBack(int error, NetPkg result, Object attach) throws InvalidProtocolBufferException {

        ServerList list = ServerList.parseFrom(result.getPkgData());
        // Only the first listed server is used, and an empty list makes get(0) throw; the bytes
        // are decoded with the platform default charset.
        String location =  new String(Rc4Cipher.rc4Process(
                list.getServersList().get(0).getAddress().toByteArray(), CryptoKeys.tcpFileKey));

        UploadTask task = (UploadTask) attach;

		System.out.println("FileUploadManager::uploadServerLocationCallback|" +
						"fileName=" +  task.filePath +
						"|pkgData=" + location);

		task.serverLocation = location;

		manager.startUploadConnection(task);
	}

	@Override
    public void error(Exception e, Object attach) {
		
		UploadTask task = (UploadTask)attach;

		manager.handleException(e, task);
	}
}
