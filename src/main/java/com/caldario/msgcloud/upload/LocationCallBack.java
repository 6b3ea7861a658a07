/*
 * Handles the server-lookup reply for a task: it decrypts the first listed address, puts it into
 * the task's file name and starts the transfer there.
 */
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

  LocationCallBack(DownloadManager manager)
  {
    this.manager = manager;
  }

  @Override
  public void callBack(int error, NetPkg pkg, Object tag) throws InvalidProtocolBufferException { ServerList serverList = ServerList.parseFrom(pkg.getPkgData());
    byte[] address = serverList.getServers(0).getAddress().toByteArray();
    // The first server in the list is used, its address decrypted with Rc4Cipher under
    // CryptoKeys.tcpFileKey.
    String server = new String(Rc4Cipher.rc4Process(address, CryptoKeys.tcpFileKey));
    DownloadTask task = (DownloadTask)tag;
    // The reply is parsed before this check, so a cancelled task only has its timer and socket
    // released.
    if (task.cancelled) {
      manager.releaseTask(task);

      return;
    }

    System.out.println("FileDownloadManager::downloadServerLocationCallback|fileName=" + task.fileName + "|pkgData=" + server);
    String[] parts = task.fileName.split("[|]");
    // Only the host part is replaced: "old|abc" with server "s1" becomes "s1|abc", which
    // startTransfer then splits.
    task.fileName = server + task.fileName.substring(parts[0].length());
    manager.startTransfer(task);
  }

  @Override
  public void error(Exception e, Object tag)
  {
    manager.handleError((DownloadTask)tag, e);
  }
}
