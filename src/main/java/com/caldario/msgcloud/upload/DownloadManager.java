/*
 * Queues download tasks and takes each one through a fixed series of steps over SocketCommend.
 * submit hands the task to TaskStarter, which merges or queues it. startNextTask then moves it
 * into activeTasks and calls startTransfer, which authenticates against the task's host. Reply
 * commands go to DownloadCallBack, which writes into a hidden partial file that commitFile finally
 * moves to the caller's path. Errors funnel into handleError, which either retries once through
 * sendFileInfo's server lookup or reports the failure and frees the slot.
 */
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
  private LoginCallback loginCallback;
  MsgCloudController controller;
  private SampleCmdHandler.CallBack locationCallback;
  private SampleCmdHandler.CallBack downloadCallback;
  private MCToken token;
  /**
   * Each list is locked by synchronizing on the list itself; startNextTask needs both and takes
   * waitingTasks first.
   */
  LinkedList<DownloadTask> waitingTasks;
  LinkedList<DownloadTask> activeTasks;

  public DownloadManager(MsgCloudController controller)
  {
    this.loginCallback = new DownloadLoginCallback(this);

    this.locationCallback = new LocationCallBack(this);

    this.downloadCallback = new DownloadCallBack(this);

    this.waitingTasks = new LinkedList();
    this.activeTasks = new LinkedList();

    this.controller = controller;
  }

  /**
   * The hidden file goes to localPath through a sibling "tmp" file: copy or move, delete the
   * hidden file, then rename onto localPath. Synchronizing on the manager runs commits one at a
   * time.
   */
  final synchronized void commitFile(DownloadTask task)
  {
    FileUtils.moveOrCopyFile(task.localFilePath(), task.localPath + "tmp");

    new File(task.localFilePath()).delete();
    new File(task.localPath + "tmp").renameTo(new File(task.localPath));
  }

  /**
   * Must be set before any task reaches startTransfer, which reads the token's TCP message server.
   */
  public void setToken(MCToken token)
  {
    this.token = token;
  }

  // Asks for the server that holds the file; the answer arrives in LocationCallBack.
  private void sendFileInfo(DownloadTask task) {
    // Status 2 records that the lookup has run; handleError retries through here only at status 0,
    // so each task gets this retry at most once.
    task.status = 2;
    DownloadProtoBuilder builder = DownloadProto.newBuilder();
    builder.setDeviceType(task.deviceType);
    builder.setBizType(task.bizType);
    byte[] data = null;
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    try {
      builder.build().writeTo(baos); data = baos.toByteArray();
      baos.close();
    } catch (IOException e) {
      // A serialization failure is reported as message "3", which classifyError turns into code 3.
      handleError(task, new Exception("3"));
      return;
    }

    Adler32 adler32 = new Adler32();
    adler32.update(data);

    NetPkg pkg = new NetPkg();

    PkgHead head = new PkgHead();
    head.setCmd(102);
    head.setVer(1);
    head.setCrypto((byte)1);

    pkg.setPkgHead(head);

    FilePkg filePkg = new FilePkg();
    filePkg.setChildCmd(0);
    filePkg.setData(data);

    // The body is wrapped in a FilePkg with child command 0; reply command 103 is routed to
    // locationCallback.
    pkg.setPkgData(filePkg.getBytes().array());

    Map<Integer,Class> handlerClass = new HashMap<Integer, Class>();
    handlerClass.put(103, SampleCmdHandler.class);

    SocketCommend socketCommend = SocketCommend.getInstance();

    SocketCommend.SendContext sendContext = new SocketCommend.SendContext();
    // A non-empty task.action overrides the address picked from the file type of remoteKey.
    if ((task.action == null) || ("".equals(task.action)))
      sendContext.action = ServerAddressHolder.getProvider().getFileServerAddress(FileTypes.getFileType(task.remoteKey));
    else {
      sendContext.action = task.action;
    }

    sendContext.callback = this.locationCallback;
    sendContext.handlerClass = handlerClass;
    sendContext.tag = task;

    // Kept on the task so cancel, releaseTask and handleError can close this socket.
    task.sendContext = sendContext;

    socketCommend.sendPkg(pkg, sendContext);

    // touch also restarts the idle timer, which handleError stopped before calling this retry.
    task.touch();
  }

  public void submit(DownloadTask task)
  {
    // The timer is only created here; it starts counting on the first touch.
    task.setTimer(new IdleTimer(this, task));

    // Starting on a new thread keeps the network check and queueing off the caller's thread.
    new Thread(new TaskStarter(this, task)).start();
  }

  public void cancel(DownloadTask task)
  {
    // Set first so replies still in flight release the task instead of writing to it.
    task.cancelled = true;
    synchronized ("FILE_ASYNC_TAG") {
      File file = new File(task.localFilePath());
      if (file.exists()) {
        try {
          // The stream is flushed and closed before the partial hidden file is deleted.
          task.outputStream.flush();
          task.outputStream.close();
          file.delete();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }

    task.stopTimer();

    SocketCommend.getInstance().closeSocket(task.sendContext);

    synchronized (this.waitingTasks) {
      if (this.waitingTasks.contains(task)) {
        this.waitingTasks.remove(task);
      }
    }

    boolean removedActive = false;
    synchronized (this.activeTasks) {
      if (this.activeTasks.contains(task)) {
        this.activeTasks.remove(task);
        removedActive = true;
      }
    }
    // Only a task that held an active slot frees room for the next one; an exception here goes to
    // handleError with a null task, which returns at once, so it is only logged.
    if (removedActive) {
        try
        {
          startNextTask();
        } catch (Exception e) {
          e.printStackTrace();
          handleError(null, e);
        }
    }
  }

  // A task for a file that is already queued or running only adds its listeners to that task.
  final boolean mergeIntoExisting(DownloadTask task) {
    synchronized (this.waitingTasks) {
      for (Iterator<DownloadTask> iterator = this.waitingTasks.iterator(); iterator.hasNext(); ) {
        DownloadTask waiting = iterator.next();
        if (!waiting.fileName.equals(task.fileName))
          continue;
        // Listeners are compared by the identity of the first entry: a resubmit with the same
        // first listener adds nothing, while a different one appends all the new task's listeners.
        // Either way true is returned, and the caller drops the new task.
        if (waiting.listeners.get(0) != task.listeners.get(0)) {
          waiting.listeners.addAll(task.listeners);
        }
        return true;
      }
    }

    synchronized (this.activeTasks) {
      for (Iterator<DownloadTask> iterator = this.activeTasks.iterator(); iterator.hasNext(); ) {
        DownloadTask active = iterator.next();
        if (!active.fileName.equals(task.fileName))
          continue;
        if (active.listeners.get(0) != task.listeners.get(0)) {
          active.listeners.addAll(task.listeners);
        }
        return true;
      }
    }
    return false;
  }

  final void startTransfer(DownloadTask task)
  {
    // fileName has the form "host|name", so "h1|abc" connects to "h1".
    String server = task.fileName.split("[|]")[0];

    // A new authenticator is made for each transfer; DownloadCallBack passes command 4001 replies
    // back to it through task.authenticator.
    TokenAuthenticator authenticator = new TokenAuthenticator(this.token, this.token.getTcpMessageServer());

    Map<Integer,Class> handlerClass = new HashMap<Integer,Class>();
    // These reply commands are delivered to downloadCallback with the task as tag.
    handlerClass.put(106, SampleCmdHandler.class);
    handlerClass.put(107, SampleCmdHandler.class);
    handlerClass.put(111, SampleCmdHandler.class);
    handlerClass.put(112, SampleCmdHandler.class);
    handlerClass.put(4001, SampleCmdHandler.class);

    SocketCommend.SendContext sendContext = new SocketCommend.SendContext();
    sendContext.action = server;
    sendContext.callback = this.downloadCallback;
    sendContext.handlerClass = handlerClass;
    sendContext.tag = task;

    task.sendContext = sendContext;
    task.authenticator = authenticator;

    authenticator.setCallback(this.loginCallback);
    authenticator.authenticate(task, sendContext);
  }

  // Requests the file from the offset already stored in the partial local file.
  final void sendResumeRequest(DownloadTask task)
    throws FileNotFoundException
  {
    String remoteName = task.fileName.split("[|]")[1];
    long offset = 0L;
    String path = task.localFilePath();

    File file = new File(path);
    // A partial file from an earlier attempt sets the resume point: a 4096-byte file gives offset
    // 4096, and progress starts at 4096.
    if (file.exists()) {
      task.downloadedBytes = file.length();
      offset = task.downloadedBytes;
    }

    // Append mode makes new chunks extend the partial file; DownloadCallBack writes to this stream
    // and closes it.
    task.outputStream = new BufferedOutputStream(new FileOutputStream(file, true));

    FileRequestBuilder builder = FileRequestProto.newBuilder();
    builder.setFileName(remoteName);
    builder.setBizType(task.bizType);
    builder.setUserId(task.userId);
    builder.setDeviceType(task.deviceType);
    builder.setAppId(task.appId);
    builder.setOffset(offset);
    builder.setRequestType(1);
    builder.setRemoteKey(task.remoteKey);
    builder.setFileFlags(task.fileFlags);

    // Keyed tasks add the key fields here and switch to command 111 instead of 105 below.
    if (task.keyed) {
      builder.setKeyId(task.keyId);
      builder.setKeyVersion(task.keyVersion);
    }

    byte[] data = builder.build().toByteArray();

    Adler32 adler32 = new Adler32();
    adler32.update(data);

    NetPkg pkg = new NetPkg();

    PkgHead head = new PkgHead();
    pkg.setPkgHead(head);

    if (task.keyed) {
      head.setCmd(111);
    }
    else {
      head.setCmd(105);
    }

    head.setVer(0);
    head.setCrypto((byte)1);

    pkg.setPkgData(data);

    // Reuses the send context from startTransfer, so the reply reaches DownloadCallBack.
    SocketCommend.getInstance().sendPkg(pkg, task.sendContext);

    task.touch();
  }

  // Starts the next waiting task unless more than three are already running.
  final DownloadTask startNextTask() {
    DownloadTask task;
    synchronized (this.waitingTasks) {
      synchronized (this.activeTasks) {
        // The size is checked before adding, so with three active a fourth starts, and at most
        // four run.
        if ((this.activeTasks.size() > 3) || (this.waitingTasks.size() <= 0)) {
          return null;
        }
        // The task moves between lists while both locks are held, so it is never in both or
        // neither; the transfer starts after the locks are released.
        task = this.waitingTasks.poll();
        this.activeTasks.offer(task);
      }

    }

    startTransfer(task);

    return task;
  }

  final void handleError(DownloadTask task, Exception e)
  {
    if (task == null) {
      return;
    }
    int code = classifyError(e);

    // The socket and output stream are closed for every non-null task, including code 8.
    SocketCommend.getInstance().closeSocket(task.sendContext);

    if (task.outputStream != null) {
      try {
        task.outputStream.close();
      } catch (Exception closeError) {
        e.printStackTrace();
      }
    }

    e.printStackTrace();
    // Code 8 only logs: the timer keeps running, so IdleCheckTask may later report an idle
    // timeout.
    if (code == 8)
      System.out.println("FileDownloadManager::handlerException||code == download_file_error_servertimeout");
    else {
      task.stopTimer();
      // Codes 2 and 4, or any failure once sendFileInfo has set status 2, are final: the file at
      // localPath is deleted, each listener gets onError and the slot is freed. Otherwise the
      // server is looked up again; for example, a first code 5 at status 0 retries, and a second
      // code 5 is final.
      if ((code == 2) || (task.status != 0) || (code == 4)) {
        for (DownloadListener listener : task.listeners) {
          File file = new File(task.localPath);
          if (file.exists()) {
            file.delete();
          }
          listener.onError(code, task.userData);
        }
        synchronized (this.activeTasks) {
          this.activeTasks.remove(task);
        }
        try {
          startNextTask();
        } catch (Exception startError) {
          if (null != null)
            handleError(null, startError);
          startError.printStackTrace();
        }
      } else {
        sendFileInfo(task);
      }
    }
  }

  // Maps an exception to an error code; a purely numeric message is taken as the code itself.
  private int classifyError(Exception e) {
    // Code 3 is kept for other exceptions without a numeric message; for example, Exception("4")
    // from DownloadCallBack gives code 4.
    int code = 3;

    if ((e instanceof ConnectTimeoutException)) {
      code = 8;
    } else if (((e instanceof ClosedChannelException)) || ((e instanceof ConnectException))) {
      code = 5;
    } else if ((e instanceof FileNotFoundException)) {
      code = 4;
    } else if ((e instanceof ServerTimeoutException)) {
      code = 7;
    } else {
      String message = e.getMessage();
      if ((message != null) && (Pattern.compile("[0-9]*").matcher(message).matches())) {
        code = Integer.parseInt(message);
      }
    }
    return code;
  }

  /**
   * Used for cancelled tasks: it only stops the idle timer and closes the socket, and removal from
   * the lists is left to cancel.
   */
  final void releaseTask(DownloadTask task)
  {
    task.stopTimer();
    SocketCommend.getInstance().closeSocket(task.sendContext);
  }
}
