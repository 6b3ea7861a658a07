/*
 * Queues upload tasks and runs at most three at once, each through a chain of network steps joined
 * by callbacks. submitTask checks the network and path, gives the task a Watchdog and starts an
 * UploadStarter thread. startNextTask moves a queued task to runningTasks and asks for a file
 * server address; the reply makes UploadCmdCallBack call startUploadConnection, which
 * authenticates on a new connection served by ChunkCallBack. finishTask and handleException free
 * the slot and start the next queued task, and handleException also retries.
 */
package com.caldario.msgcloud.upload;

import org.jboss.netty.channel.ConnectTimeoutException;

import com.caldario.libs.utils.NetworkUtils;
import com.caldario.msgcloud.MsgCloudController;
import com.caldario.msgcloud.ServerAddressHolder;
import com.caldario.msgcloud.callback.LoginCallback;
import com.caldario.msgcloud.login.TokenAuthenticator;
import com.caldario.msgcloud.upload.protocol.FileHeadRequestProto.FileHeadRequestBuilder;
import com.caldario.msgcloud.upload.protocol.FileHeadRequestProto;
import com.caldario.msgcloud.protocol.DownloadProto.DownloadProtoBuilder;
import com.caldario.msgcloud.protocol.DownloadProto;
import com.caldario.msgcloud.upload.protocol.FileChunkProto.FileChunkBuilder;
import com.caldario.msgcloud.upload.protocol.FileChunkProto;
import com.caldario.msgcloud.upload.protocol.FileCommandProto;
import com.caldario.msgcloud.upload.protocol.FileCommandProto.FileCommandBuilder;
import com.caldario.msgcloud.file.util.FileTypes;
import com.caldario.msgcloud.login.bean.MCToken;
import com.caldario.tcplib.nettao.SampleCmdHandler;
import com.caldario.tcplib.nettao.SocketCommend;
import com.caldario.tcplib.nettao.pkg.NetPkg;
import com.caldario.tcplib.nettao.pkg.PkgHead;
import com.caldario.tcplib.crypto.Md5Util;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.ConnectException;
import java.nio.channels.ClosedChannelException;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.zip.Adler32;

/**
 * 文件上传管理类
 * 
 */
public class FileUploadManager
{
	/** 上传服务器地址请求回调对象 */
	private SampleCmdHandler.CallBack sendCallBack = new UploadCmdCallBack(this);

    private LoginCallback loginCallback = new UploadLoginCallback(this);

    public FileUploadManager(MsgCloudController msgClient)
    {
        super();
        this.msgClient = msgClient;
    }

    public void setToken(MCToken token) {
        this.token = token;
    }

    /**
     * Must be set with setToken before any task reaches startUploadConnection, which dereferences
     * it.
     */
    private MCToken token;

    /**
     * Package-visible because UploadStarter adds to it while holding its lock; startNextTask locks
     * it before runningTasks.
     */
    LinkedList<UploadTask> waitingTasks = new LinkedList<>();
	/**
	 * Holds at most three tasks, from startNextTask until finishTask or final failure removes
	 * them; retried tasks stay in it.
	 */
	private LinkedList<UploadTask> runningTasks = new LinkedList<>();
	MsgCloudController msgClient;
	/**
	 * Set by cancelAll and cleared by each submitTask; while set, no listener is notified.
	 */
	boolean cancelled;

    /**
     * 提交一个上传任务，上传任务最终将在另外一个线程里执行
     *
     * @param task
     */
	public void submitTask(final UploadTask task)
	{
        // The NO_NET message is what classifyError maps to reason 3, which is never retried, so
        // the failure is reported without a retry.
        if(NetworkUtils.isNetworkAvailable()==false) {
            handleException(new Exception("NO_NET"),task);
            return;
        }
		if (task.filePath == null)
		{
			handleException(new FileNotFoundException(),
					task);
			return;
		}
		cancelled  = false;
		Watchdog watchdog = new Watchdog(this,task);
		task.setWatchdog(watchdog);

        new Thread(new UploadStarter(this, task)).start();
	}

	public void cancelAll() {
		cancelled = true;
		waitingTasks.clear();
		runningTasks.clear();
	}
	

	/**
	 * Returns null when three tasks run or none wait. Otherwise it moves the head of waitingTasks
	 * to runningTasks under both locks and sends its address request after releasing them.
	 */
	final UploadTask startNextTask() throws IOException {
		UploadTask task;
		{
			synchronized (waitingTasks)
			{
				synchronized (runningTasks)
				{
					if (runningTasks.size() >= 3)
					{
						return null;
					}
					if (waitingTasks.size() <= 0)
					{
						return null;
					}
					task = waitingTasks.poll();
					runningTasks.offer(task);
				}
			}

            requestUploadServer(task);

			return task;
		}
	}

    /**
     * 开始建立上传任务相关的连接
     *
     * @param task
     */
	final void startUploadConnection(UploadTask task) {
        // Replies with command 101 or 4001 are registered to SampleCmdHandler, and ChunkCallBack
        // hands the 4001 ones to the authenticator.
        final TokenAuthenticator authenticator = new TokenAuthenticator(token,token.getTcpMessageServer());
        Map<Integer, Class> map = new HashMap<Integer, Class>();
        map.put(101, SampleCmdHandler.class);
        map.put(4001, SampleCmdHandler.class);
        SocketCommend.SendContext sendContext = new SocketCommend.SendContext();
        sendContext.action = task.serverLocation;
        sendContext.callback = new ChunkCallBack(this);
        sendContext.handlerClass = map;
        sendContext.tag = task;
        // Replaces the address-request context, so later sends and closeSocket calls use the
        // upload connection at serverLocation.
        task.sendContext = sendContext;
        task.authenticator = authenticator;
        authenticator.setCallback(loginCallback);
        authenticator.authenticate(task,sendContext);

        task.feedWatchdog();
	}
	
	/**
	 * Sends command 102, with the business type, group id and a file type derived from zoneName,
	 * to the file server for that type; the command 103 reply goes to sendCallBack. Retries
	 * restart here.
	 */
	private void requestUploadServer(UploadTask task) throws IOException {
        DownloadProtoBuilder download = DownloadProto.newBuilder();
        download.setBusinessType(task.businessType);
        download.setGroupId(task.groupId);
        download.addFileType(FileTypes.getFileType(task.zoneName));

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        download.build().writeTo(baos);
        byte[] pkgData = baos.toByteArray();
        baos.close();

        NetPkg pkg = new NetPkg();
        PkgHead head = new PkgHead();
        head.setCmd(102);
        head.setVer(1);
        head.setCrypto((byte) 1);

        pkg.setPkgHead(head);
        pkg.setPkgData(pkgData);
        Map<Integer, Class> map = new HashMap<Integer, Class>();
        map.put(103, SampleCmdHandler.class);

        final SocketCommend cmdHelper = SocketCommend.getInstance();
        final SocketCommend.SendContext sendContext = new SocketCommend.SendContext();
        sendContext.action = ServerAddressHolder.getProvider().getFileServerAddress(FileTypes.getFileType(task.zoneName));
        sendContext.callback = sendCallBack;
        sendContext.handlerClass = map;
        sendContext.tag = task;
        task.sendContext = sendContext;

        cmdHelper.sendPkg(pkg, sendContext);
        task.feedWatchdog();
    }

    /**
     * 每发送一个chunk后，如果文件没发送完，则发送下一个chunk
     *
     * @param task
     * @throws IOException
     */
	final synchronized void sendFileChunk(UploadTask task) throws IOException {
		// Reads up to 8192 bytes; at end of stream (-1) nothing is sent and the status is
		// unchanged.
		BufferedInputStream bis = task.fileStream;

		byte[] buffer = new byte[8192];
		int len = bis.read(buffer);

		if (len != -1)
		{
			Adler32 adler = new Adler32();
            FileChunkBuilder fcb = FileChunkProto.newBuilder();
            fcb.setData(com.google.protobuf.ByteString.copyFrom(buffer, 0, len));
            fcb.setFlag(0);
            FileCommandBuilder subcmd = FileCommandProto.newBuilder();
            subcmd.setType(2);
            subcmd.setFileChunk(fcb);

			NetPkg pkg = new NetPkg();
			PkgHead head = new PkgHead();
			head.setCmd(100);
			head.setVer(1);
			head.setCrypto((byte) 1);

			pkg.setPkgHead(head);
			pkg.setPkgData(subcmd.build().toByteArray());

			task.sentLength += len;

			// For a 20000-byte file the chunks are 8192, 8192 and 3616 bytes; after the third,
			// sentLength is exactly 20000, so the stream closes and STATUS_SENT_DATA_OK is set.
			if (task.sentLength == task.totalLength)
			{
				bis.close();
				task.status = UploadTask.STATUS_SENT_DATA_OK;
			}
            System.out.println("FileUploadManager::sendFileHeadReq|sendedLength=" +  task.sentLength + "  " + len);
            SocketCommend.getInstance().sendPkg(pkg, task.sendContext,false);
            task.feedWatchdog();
		}
	}
	
	final void sendFileHead(UploadTask task) throws IOException {
		System.out.println("sendFileHeadReq");
		File file = new File(task.filePath);
		// totalLength is set here, and sendFileChunk's end check and the progress reports depend
		// on it.
		task.totalLength = file.length();
		
		FileHeadRequestBuilder builder = FileHeadRequestProto.newBuilder();
		builder.setFileSize(file.length());
		builder.setStartOffset(0);
		String md5 = Md5Util.fileDigestToHex(task.filePath);
        builder.setMd5(md5);
        builder.setBusinessType(task.businessType);
        builder.setSubType(task.subType);
        builder.setAdler32(computeAdler32(task.filePath));
		builder.setChannelType(task.channelType);
		builder.setVersion(1);
		builder.setZoneName(task.zoneName);
		if (task.appId != 0) {
			builder.setAppId(task.appId);
		} else {
			builder.setAppId(2001);
		}
        builder.setGroupId(task.groupId);

		System.out.println("FileUploadManager::sendFileHeadReq|fileName=" + task.filePath 
				+ "|fileSize=" + file.length() + ";adler32=" + builder.getAdler32()
				+ ";md5=" + md5);

		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		builder.build().writeTo(baos);
		byte[] pkgData = baos.toByteArray();
		baos.close();
		
		Adler32 adler32 = new Adler32();
		adler32.update(pkgData);

        FileCommandBuilder subcmd = FileCommandProto.newBuilder();
        subcmd.setType(1);
        subcmd.setFileHead(builder);

		NetPkg pkg = new NetPkg();
		PkgHead head = new PkgHead();
		head.setCmd(100);
		head.setVer(1);
		head.setCrypto((byte) 1);
		pkg.setPkgHead(head);
        pkg.setPkgData(subcmd.build().toByteArray());
		
		SocketCommend.getInstance().sendPkg(pkg, task.sendContext,false);
        task.feedWatchdog();
	}

    /**
     * Checksums at most the first 1024 * 1024 bytes; the unsigned 32-bit value cast to int can
     * come out negative.
     */
    private int  computeAdler32(String fileName) throws IOException
    {
        Adler32 adler = null;
        FileInputStream stream = new FileInputStream(fileName);
        BufferedInputStream bis = new BufferedInputStream(stream);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        adler = new Adler32();
        int len = 0;
        int count = 0;
        byte[] buffer = new byte[1024];

        while ((len = bis.read(buffer)) > 0)
        {
            // 我们这里只取最多1M的数据做校验
            if ((count + len) > (1024 * 1024))
            {
                // After 1024 full reads, count is 1048576, so the next read gives length 0 and the
                // loop stops with nothing more written.
                int length = 1024 * 1024 - count;
                baos.write(buffer, 0, length);
                break;
            }
            count += len;
            baos.write(buffer, 0, len);
        }
        bis.close();
        stream.close();
        adler.update(baos.toByteArray());
        baos.close();
        return (int) adler.getValue();
    }


	/**
	 * Closes the connection, retires the watchdog, removes the task, reports onSuccess with
	 * userData, remote file name and server location, then starts the next queued task.
	 */
	final void finishTask(UploadTask task) throws IOException {

		SocketCommend.getInstance().closeSocket(task.sendContext);

        // Refreshing the activity time before cancelling means a watchdog check already under way
        // sees recent activity and does not report a timeout.
        task.feedWatchdog();
        task.stopWatchdog();

		synchronized (runningTasks)
		{
			runningTasks.remove(task);
			if (!cancelled) {
				for (UploadListener listener : task.listeners) {
					listener.onSuccess(task.userData, task.remoteFileName, task.serverLocation);
				}
			}
		}

        // Clears the watchdog's task and timer, so any check still scheduled neither reports nor
        // reschedules.
        task.detachWatchdog();

		startNextTask();
	}

	final synchronized void handleException(Exception ex, UploadTask task) {

        if (task == null) {
            return;
        }

		System.out.println("FileUploadManager::handlerException|" + task.filePath);
		ex.printStackTrace();
		
		SocketCommend.getInstance().closeSocket(task.sendContext);
		
        int reason = classifyError(ex);

		// The task keeps its watchdog and its runningTasks slot; after 15 idle seconds the
		// watchdog reports it with a cause-less ConnectException, which classifies as 4.
		if(reason == 5) {
			System.out.println("FileUploadManager::handlerException|inconnecttimeoutexception");

			return;
		}

        // stopWatchdog nulls the timer, so the feedWatchdog in requestUploadServer starts a fresh
        // one for the retry.
        task.stopWatchdog();

		// 文件不存在或无网络以外的错误最多重试3次
		if(reason != 2
				&&reason != 3
				&& task.retryCount < 3){
			// retryCount below 3 allows three retries, four attempts in all; state is reset and
			// the task restarts from the address request while staying in runningTasks.
			try	{
				System.out.println("FileUpload::handlerException|retry=" + task.retryCount);
				task.retryCount++;
				if (task.fileStream != null) {
					task.fileStream.close();
					task.fileStream = null;
				}
				task.sentLength = 0;
				task.status = UploadTask.STATUS_START;
				
				requestUploadServer(task);
				return;
			} catch(Exception e){
				handleException(e, task);
				return;
			}
		}

		synchronized (runningTasks) {
			runningTasks.remove(task);
		}
		if (!cancelled) {
			for (UploadListener listener : task.listeners) {
				listener.onFailed(reason, task.userData);
			}
		}
		
		try
		{
			startNextTask();
		} catch (Exception e)
		{
			// A null task makes the nested call return at once, so a failure to start the next
			// task is not retried or reported to listeners.
			handleException(e, null);
			ex.printStackTrace();
		}
		return;
	}

	/**
	 * Merges a duplicate submission by filePath: the new listener joins the first matching waiting
	 * or running task unless already there, and true makes UploadStarter drop the new task; a null
	 * path gives false.
	 */
	final boolean addCallbackIfQueued(UploadTask task) {

		if (task.filePath != null)
		{
			synchronized (waitingTasks)
			{
				for (UploadTask t : waitingTasks)
				{
					if (task.filePath.equals(t.filePath))
					{
						if (!t.listeners.contains(task.listener)) {
							t.listeners.add(task.listener);
						}
						return true;
					}
				}
			}

			synchronized (runningTasks) {

				for (UploadTask t : runningTasks) {

					if (task.filePath.equals(t.filePath)) {
						if (!t.listeners.contains(task.listener)) {
							t.listeners.add(task.listener);
						}
						return true;
					}
				}
			}
		}
		return false;
	}

	// 1 连接错误，2 文件不存在，3 无网络，4 其他错误，5 连接超时
	private int classifyError(Exception ex)
	{
		// Most checks look at getCause(): new Exception() gives 4, Exception("NO_NET") gives 3,
		// and a ConnectException with no cause gives 4, not 1.
		int status = 4;
		if (ex.getCause() instanceof ConnectTimeoutException) {
			status = 5;
		} else if (ex.getCause() instanceof ClosedChannelException
				|| (ex.getCause() instanceof ConnectException)) {
			status = 1;
		} else if (ex instanceof FileNotFoundException
				|| ex.getCause() instanceof FileNotFoundException) {
			status = 2;
		} else if ("NO_NET".equals(ex.getMessage())) {
			status = 3;
		}
		return status;
	}

}
