/*
 * Holds one download's request fields together with its run-time state: the byte counts, the
 * listeners, the output stream, the socket context, the authenticator and the idle timer. The
 * manager and the callbacks read and update these fields directly as the transfer moves on.
 */
package com.caldario.msgcloud.upload;

import com.caldario.libs.utils.AppStorage;
import com.caldario.msgcloud.login.TokenAuthenticator;
import com.caldario.msgcloud.file.util.FileUtils;
import com.caldario.tcplib.nettao.SocketCommend;

import java.io.BufferedOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownloadTask
{
  /**
   * Form "host|name"; LocationCallBack replaces the host part after a server lookup.
   */
  String fileName;
  int bizType;
  int userId;
  int deviceType;
  int appId;
  int fileFlags;
  String localPath;
  String remoteKey;
  /**
   * 0 until sendFileInfo sets 2, and handleError retries only while it is 0.
   */
  int status = 0;

  long downloadedBytes = 0L;
  long totalBytes = 0L;

  public List<DownloadListener> listeners = new ArrayList();

  Object userData = null;
  boolean cancelled;
  String action;
  boolean keyed;
  int keyVersion;
  int keyId;
  IdleTimer timer;
  BufferedOutputStream outputStream;
  SocketCommend.SendContext sendContext;
  TokenAuthenticator authenticator;

  public DownloadTask(String fileName, int bizType, int userId, int deviceType, int appId, int fileFlags, String localPath, String remoteKey, DownloadListener listener)
  {
    this.fileName = fileName;
    this.bizType = bizType;
    this.userId = userId;
    this.deviceType = deviceType;
    this.appId = appId;
    this.fileFlags = fileFlags;
    this.localPath = localPath;
    this.remoteKey = remoteKey;
    this.listeners.add(listener);
  }

  void setTimer(IdleTimer timer) {
    this.timer = timer;
  }

  public void setKeyInfo(int keyId, int keyVersion) {
    this.keyVersion = keyVersion;
this.keyId = keyId;
    this.keyed = true;
  }

  public void setUserData(Object userData) {
    this.userData = userData;
  }

  /**
   * submit must have set the timer first, since touch calls it directly.
   */
  final void touch() {
    this.timer.touch();
  }

  final void stopTimer() {
    this.timer.stopTimer();
  }

  final void detachTimer() {
    if (this.timer != null) {
      this.timer.task = null;
      this.timer.timer = null;
    }
  }

  /**
   * Partial data is kept here, under an md5 of fileName, until commitFile moves it to localPath.
   */
  final String localFilePath() {
    return AppStorage.getHiddenFolderPath() + File.separator + FileUtils.md5(this.fileName);
  }
}
