package com.caldario.msgcloud.upload;

import com.google.protobuf.InvalidProtocolBufferException;
import com.caldario.msgcloud.protocol.ServerList;
import com.caldario.tcplib.crypto.CryptoKeys;
import com.caldario.tcplib.crypto.Rc4Cipher;
import com.caldario.tcplib.nettao.SampleCmdHandler;
import com.caldario.tcplib.nettao.pkg.NetPkg;

class LocationCallBack extends SampleCmdHandler.CallBack
{
  final DownloadManager manager;

  LocationCallBack(DownloadManager paramDownloadManager)
  {
    this.manager = paramDownloadManager;
  }

  @Override
  public void callBack(int paramInt, NetPkg paramNetPkg, Object paramObject) throws InvalidProtocolBufferException { ServerList localServerList = ServerList.parseFrom(paramNetPkg.getPkgData());
    byte[] arrayOfByte = localServerList.getServers(0).getAddress().toByteArray();
    String str = new String(Rc4Cipher.rc4Process(arrayOfByte, CryptoKeys.tcpFileKey));
    DownloadTask localDownloadTask = (DownloadTask)paramObject;
    if (localDownloadTask.cancelled) {
      manager.releaseTask(localDownloadTask);

      return;
    }

    System.out.println("FileDownloadManager::downloadServerLocationCallback|fileName=" + localDownloadTask.fileName + "|pkgData=" + str);
    String[] arrayOfString = localDownloadTask.fileName.split("[|]");
    localDownloadTask.fileName = str + localDownloadTask.fileName.substring(arrayOfString[0].length());
    manager.startTransfer(localDownloadTask);
  }

  @Override
  public void error(Exception paramException, Object paramObject)
  {
    manager.handleError((DownloadTask)paramObject, paramException);
  }
}
