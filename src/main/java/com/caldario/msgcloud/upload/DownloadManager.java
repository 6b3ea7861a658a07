package com.caldario.msgcloud.upload;

import org.jboss.netty.channel.ConnectTimeoutException;

import com.caldario.msgcloud.MsgCloudController;
import com.caldario.msgcloud.ServerAddressHolder;
import com.caldario.msgcloud.callback.LoginCallback;
import com.caldario.msgcloud.login.TokenAuthenticator;
import com.caldario.msgcloud.login.bean.MCToken;
import com.caldario.msgcloud.protocol.DownloadProto;
import com.caldario.msgcloud.protocol.DownloadProto.DownloadProtoBuilder;
import com.caldario.msgcloud.protocol.FileRequestProto.FileRequestBuilder;
import com.caldario.msgcloud.protocol.FileRequestProto;
import com.caldario.msgcloud.file.util.FileTypes;
import com.caldario.msgcloud.file.util.FileUtils;
import com.caldario.tcplib.nettao.SampleCmdHandler;
import com.caldario.tcplib.nettao.SocketCommend;
import com.caldario.tcplib.nettao.pkg.FilePkg;
import com.caldario.tcplib.nettao.pkg.NetPkg;
import com.caldario.tcplib.nettao.pkg.PkgHead;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.ConnectException;
import java.nio.channels.ClosedChannelException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.regex.Pattern;
import java.util.zip.Adler32;

public class DownloadManager
{
  private LoginCallback taskListener;
  MsgCloudController session;
  private SampleCmdHandler.CallBack locationCallback;
  private SampleCmdHandler.CallBack downloadCallback;
  private MCToken token;
  LinkedList<DownloadTask> waitingTasks;
  LinkedList<DownloadTask> activeTasks;

  public DownloadManager(MsgCloudController paramAgentInit)
  {
    this.taskListener = new ManagerTaskEvents(this);

    this.locationCallback = new LocationCallBack(this);

    this.downloadCallback = new DownloadCallBack(this);

    this.waitingTasks = new LinkedList();
    this.activeTasks = new LinkedList();

    this.session = paramAgentInit;
  }

  final synchronized void commitFile(DownloadTask paramDownloadTask)
  {
    FileUtils.moveOrCopyFile(paramDownloadTask.localFilePath(), paramDownloadTask.localPath + "tmp");

    new File(paramDownloadTask.localFilePath()).delete();
    new File(paramDownloadTask.localPath + "tmp").renameTo(new File(paramDownloadTask.localPath));
  }

  public void setToken(MCToken paramMCToken)
  {
    this.token = paramMCToken;
  }

  // Asks for the server that holds the file; the answer arrives in LocationCallBack.
  private void sendFileInfo(DownloadTask paramDownloadTask) {
    paramDownloadTask.status = 2;
    DownloadProtoBuilder localDownloadProtoBuilder = DownloadProto.newBuilder();
    localDownloadProtoBuilder.setDeviceType(paramDownloadTask.deviceType);
    localDownloadProtoBuilder.setBizType(paramDownloadTask.bizType);
    byte[] arrayOfByte = null;
    ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
    try {
      DownloadProto localDownloadProto = localDownloadProtoBuilder.build();

      localDownloadProto.writeTo(localByteArrayOutputStream); arrayOfByte = localByteArrayOutputStream.toByteArray();
      localByteArrayOutputStream.close();
    } catch (IOException localIOException) {
      handleError(paramDownloadTask, new Exception("3"));
      return;
    }

    Adler32 localAdler32 = new Adler32();
    localAdler32.update(arrayOfByte);

    NetPkg localNetPkg = new NetPkg();

    PkgHead localPkgHead = new PkgHead();
    localPkgHead.setCmd(102);
    localPkgHead.setVer(1);
    localPkgHead.setCrypto((byte)1);

    localNetPkg.setPkgHead(localPkgHead);

    FilePkg localFilePkg = new FilePkg();
    localFilePkg.setChildCmd(0);
    localFilePkg.setData(arrayOfByte);

    localNetPkg.setPkgData(localFilePkg.getBytes().array());

    Map<Integer,Class> localHashMap = new HashMap<Integer, Class>();
    localHashMap.put(103, SampleCmdHandler.class);

    SocketCommend localSocketCommend = SocketCommend.getInstance();

    SocketCommend.SendContext localSendContext = new SocketCommend.SendContext();
    if ((paramDownloadTask.action == null) || ("".equals(paramDownloadTask.action)))
      localSendContext.action = ServerAddressHolder.getProvider().getFilePath(FileTypes.getFileType(paramDownloadTask.remoteKey));
    else {
      localSendContext.action = paramDownloadTask.action;
    }

    localSendContext.callback = this.locationCallback;
    localSendContext.handlerClass = localHashMap;
    localSendContext.tag = paramDownloadTask;

    paramDownloadTask.sendContext = localSendContext;

    localSocketCommend.sendPkg(localNetPkg, localSendContext);

    paramDownloadTask.touch();
  }

  public void submit(DownloadTask paramDownloadTask)
  {
    paramDownloadTask.setTimer(new IdleTimer(this, paramDownloadTask));

    Thread localThread = new Thread(new TaskStarter(this, paramDownloadTask));

    localThread.start();
  }

  public void cancel(DownloadTask paramDownloadTask)
  {
    paramDownloadTask.cancelled = true;
    synchronized ("FILE_ASYNC_TAG") {
      File localFile = new File(paramDownloadTask.localFilePath());
      if (localFile.exists()) {
        try {
          paramDownloadTask.outputStream.flush();
          paramDownloadTask.outputStream.close();
          localFile.delete();
        } catch (Exception localException1) {
          localException1.printStackTrace();
        }
      }
    }

    paramDownloadTask.stopTimer();

    SocketCommend.getInstance().closeSocket(paramDownloadTask.sendContext);

    synchronized (this.waitingTasks) {
      if (this.waitingTasks.contains(paramDownloadTask)) {
        this.waitingTasks.remove(paramDownloadTask);
      }
    }

    boolean removedActive = false;
    synchronized (this.activeTasks) {
      if (this.activeTasks.contains(paramDownloadTask)) {
        this.activeTasks.remove(paramDownloadTask);
        removedActive = true;
      }
    }
    if (removedActive) {
        try
        {
          startNextTask();
        } catch (Exception localException2) {
          localException2.printStackTrace();
          handleError(null, localException2);
        }
    }
  }

  // A task for a file that is already queued or running only adds its listeners to that task.
  final boolean mergeIntoExisting(DownloadTask paramDownloadTask) {
    synchronized (this.waitingTasks) {
      for (Iterator localIterator1 = this.waitingTasks.iterator(); localIterator1.hasNext(); ) {
        DownloadTask localDownloadTask2 = (DownloadTask)localIterator1.next();
        if (!localDownloadTask2.fileName.equals(paramDownloadTask.fileName))
          continue;
        if (localDownloadTask2.listeners.get(0) != paramDownloadTask.listeners.get(0)) {
          localDownloadTask2.listeners.addAll(paramDownloadTask.listeners);
        }
        return true;
      }
    }

    synchronized (this.activeTasks) {
      for (Iterator localIterator2 = this.activeTasks.iterator(); localIterator2.hasNext(); ) {
        DownloadTask localDownloadTask1 = (DownloadTask)localIterator2.next();
        if (!localDownloadTask1.fileName.equals(paramDownloadTask.fileName))
          continue;
        if (localDownloadTask1.listeners.get(0) != paramDownloadTask.listeners.get(0)) {
          localDownloadTask1.listeners.addAll(paramDownloadTask.listeners);
        }
        return true;
      }
    }
    return false;
  }

  final void startTransfer(DownloadTask paramDownloadTask)
  {
    String[] arrayOfString = paramDownloadTask.fileName.split("[|]");
    String str = arrayOfString[0];

    TokenAuthenticator localAuthenticator = new TokenAuthenticator(this.token, this.token.getTcpMessageServer());

    Map<Integer,Class> localHashMap = new HashMap<Integer,Class>();
    localHashMap.put(106, SampleCmdHandler.class);
    localHashMap.put(107, SampleCmdHandler.class);
    localHashMap.put(111, SampleCmdHandler.class);
    localHashMap.put(112, SampleCmdHandler.class);
    localHashMap.put(4001, SampleCmdHandler.class);

    SocketCommend.SendContext localSendContext = new SocketCommend.SendContext();
    localSendContext.action = str;
    localSendContext.callback = this.downloadCallback;
    localSendContext.handlerClass = localHashMap;
    localSendContext.tag = paramDownloadTask;

    paramDownloadTask.sendContext = localSendContext;
    paramDownloadTask.session = localAuthenticator;

    localAuthenticator.setCallback(this.taskListener);
    localAuthenticator.authenticate(paramDownloadTask, localSendContext);
  }

  // Requests the file from the offset already stored in the partial local file.
  final void sendResumeRequest(DownloadTask paramDownloadTask)
    throws FileNotFoundException
  {
    String str = paramDownloadTask.fileName.split("[|]")[1];
    long l = 0L;
    String localObject = paramDownloadTask.localFilePath();

    File localFile = new File(localObject);
    if (localFile.exists()) {
      paramDownloadTask.downloadedBytes = localFile.length();
      l = paramDownloadTask.downloadedBytes;
    }

    FileOutputStream localFileOutputStream = new FileOutputStream(localFile, true);
    paramDownloadTask.outputStream = new BufferedOutputStream(localFileOutputStream);
    Object localObject1;

    localObject1 = FileRequestProto.newBuilder();
    ((FileRequestBuilder)localObject1).setFileName(str);
    ((FileRequestBuilder)localObject1).setBizType(paramDownloadTask.bizType);
    ((FileRequestBuilder)localObject1).setUserId(paramDownloadTask.userId);
    ((FileRequestBuilder)localObject1).setDeviceType(paramDownloadTask.deviceType);
    ((FileRequestBuilder)localObject1).setAppId(paramDownloadTask.appId);
    ((FileRequestBuilder)localObject1).setOffset(l);
    ((FileRequestBuilder)localObject1).setRequestType(1);
    ((FileRequestBuilder)localObject1).setRemoteKey(paramDownloadTask.remoteKey);
    ((FileRequestBuilder)localObject1).setFileFlags(paramDownloadTask.fileFlags);

    if (paramDownloadTask.keyed) {
      ((FileRequestBuilder)localObject1).setKeyId(paramDownloadTask.keyId);
      ((FileRequestBuilder)localObject1).setKeyVersion(paramDownloadTask.keyVersion);
    }

    Object localObject4 = ((FileRequestBuilder)localObject1).build().toByteArray();

    Adler32 localAdler321 = new Adler32();
    localAdler321.update((byte[])localObject4);

    NetPkg localNetPkg1 = new NetPkg();

    PkgHead localPkgHead1 = new PkgHead();
    localNetPkg1.setPkgHead(localPkgHead1);

    if (paramDownloadTask.keyed) {
      localPkgHead1.setCmd(111);
    }
    else {
      localPkgHead1.setCmd(105);
    }

    localPkgHead1.setVer(0);
    localPkgHead1.setCrypto((byte)1);

    localNetPkg1.setPkgData((byte[])localObject4);

    SocketCommend localSocketCommend1 = SocketCommend.getInstance();
    localSocketCommend1.sendPkg(localNetPkg1, paramDownloadTask.sendContext);

    paramDownloadTask.touch();
  }

  // Starts the next waiting task unless more than three are already running.
  final DownloadTask startNextTask() {
    DownloadTask localDownloadTask;
    synchronized (this.waitingTasks) {
      synchronized (this.activeTasks) {
        if ((this.activeTasks.size() > 3) || (this.waitingTasks.size() <= 0)) {
          return null;
        }
        localDownloadTask = (DownloadTask)this.waitingTasks.poll();
        this.activeTasks.offer(localDownloadTask);
      }

    }

    startTransfer(localDownloadTask);

    return localDownloadTask;
  }

  final void handleError(DownloadTask paramDownloadTask, Exception paramException)
  {
    if (paramDownloadTask == null) {
      return;
    }
    int i = classifyError(paramException);

    SocketCommend.getInstance().closeSocket(paramDownloadTask.sendContext);

    if (paramDownloadTask.outputStream != null) {
      try {
        paramDownloadTask.outputStream.close();
      } catch (Exception localException1) {
        paramException.printStackTrace();
      }
    }

    paramException.printStackTrace();
    if (i == 8)
      System.out.println("FileDownloadManager::handlerException||code == download_file_error_servertimeout");
    else {
      paramDownloadTask.stopTimer();
      if ((i == 2) || (paramDownloadTask.status != 0) || (i == 4)) {
        for (DownloadListener localDownloadListener1 : paramDownloadTask.listeners) {
          File localFile = new File(paramDownloadTask.localPath);
          if (localFile.exists()) {
            localFile.delete();
          }
          localDownloadListener1.onError(i, paramDownloadTask.userData);
        }
        synchronized (this.activeTasks) {
          this.activeTasks.remove(paramDownloadTask);
        }
        try {
          startNextTask();
        } catch (Exception localException3) {
          if (null != null)
            handleError(null, localException3);
          localException3.printStackTrace();
        }
      } else {
        sendFileInfo(paramDownloadTask);
      }
    }
  }

  // Maps an exception to an error code; a purely numeric message is taken as the code itself.
  private int classifyError(Exception paramException) {
    int i = 3;

    if ((paramException instanceof ConnectTimeoutException)) {
      i = 8;
    } else if (((paramException instanceof ClosedChannelException)) || ((paramException instanceof ConnectException))) {
      i = 5;
    } else if ((paramException instanceof FileNotFoundException)) {
      i = 4;
    } else if ((paramException instanceof ServerTimeoutException)) {
      i = 7;
    } else {
      String str = paramException.getMessage();
      if ((str != null) && (Pattern.compile("[0-9]*").matcher(str).matches())) {
        i = Integer.parseInt(str);
      }
    }
    return i;
  }

  final void releaseTask(DownloadTask paramDownloadTask)
  {
    paramDownloadTask.stopTimer();
    SocketCommend.getInstance().closeSocket(paramDownloadTask.sendContext);
  }
}
