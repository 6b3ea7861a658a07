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
  String fileName;
  int bizType;
  int userId;
  int deviceType;
  int appId;
  int fileFlags;
  String localPath;
  String remoteKey;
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
  TokenAuthenticator session;

  public DownloadTask(String paramString1, int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5, String paramString2, String paramString3, DownloadListener paramDownloadListener)
  {
    this.fileName = paramString1;
    this.bizType = paramInt1;
    this.userId = paramInt2;
    this.deviceType = paramInt3;
    this.appId = paramInt4;
    this.fileFlags = paramInt5;
    this.localPath = paramString2;
    this.remoteKey = paramString3;
    this.listeners.add(paramDownloadListener);
  }

  void setTimer(IdleTimer paramIdleTimer) {
    this.timer = paramIdleTimer;
  }

  public void setKeyInfo(int paramInt1, int paramInt2) {
    this.keyVersion = paramInt2;
this.keyId = paramInt1;
    this.keyed = true;
  }

  public void setUserData(Object paramObject) {
    this.userData = paramObject;
  }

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

  final String localFilePath() {
    return AppStorage.getHiddenFolderPath() + File.separator + FileUtils.md5(this.fileName);
  }
}
