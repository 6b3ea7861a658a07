/*
 * Holds one upload's parameters in public fields and its progress in package-private fields shared
 * by the manager, its callbacks and its watchdog. status goes START, SENDING_FILE_SIZE,
 * SENT_DATA_OK, SEND_FINISH, and back to START on a retry.
 */
package com.caldario.msgcloud.upload;

import com.caldario.msgcloud.login.TokenAuthenticator;
import com.caldario.tcplib.nettao.SocketCommend;

import java.io.BufferedInputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 上传任务详细
 * 
 */
public class UploadTask {
	public UploadTask(int businessType, int subType, String filePath, int groupId, int userId,
			int appId, int pubType, String zoneName, UploadListener listener) {
		super();
		this.businessType = businessType;
		this.subType = subType;
		this.filePath = filePath;
		this.listener = listener;
		this.groupId = groupId;
		this.userId = userId;
		this.appId = appId;
		this.flags = pubType;
		this.zoneName = zoneName;
		// The constructor's listener is the first entry; addCallbackIfQueued appends listeners of
		// duplicate submissions, and every entry gets the callbacks.
		this.listeners.add(listener);

		// Only the exact zone name friendzone switches channelType from 1 to 0.
		if("friendzone".equals(zoneName)){
			this.channelType = 0;
		}
	}

	public String filePath;
	public String zoneName;
	public UploadListener listener;
	public Object userData;
	public int businessType;
	public int subType;
	public int groupId;
	public int userId;
	public int appId;
	public int flags;
    public int channelType = 1;

	int status = STATUS_START;
	String serverLocation;
	long totalLength;
	BufferedInputStream fileStream;
	SocketCommend.SendContext sendContext;
	TokenAuthenticator authenticator;
	int retryCount;
	/**
	 * Counts the bytes the server reported at resume plus the bytes queued in chunks.
	 */
	long sentLength;
    String remoteFileName;

	List<UploadListener> listeners = new ArrayList<>();

    Watchdog watchdog;

	private int state = 0;

	public static final int STATUS_START = 1;
	public static final int STATUS_SENDING_FILE_SIZE = 2;
	public static final int STATUS_SENT_DATA_OK = 3;
	public static final int STATUS_SEND_FINISH = 4;

    final void setWatchdog(Watchdog dog)
    {
        this.watchdog = dog;
    }

    final void feedWatchdog() {
        if (watchdog != null) {
            watchdog.touch();
        }
    }

    final void stopWatchdog() {
        if (watchdog != null) {
            watchdog.cancelTimer();
        }
    }

    /**
     * Unlike stopWatchdog, this does not cancel the Timer; it only nulls the fields WatchdogTask
     * checks before acting or rescheduling.
     */
    final void detachWatchdog() {
        if(watchdog!=null){
            watchdog.task = null;
            watchdog.timer = null;
        }
    }


    @Override
    public boolean equals(Object o) {
        if(o instanceof UploadTask){
            UploadTask t = (UploadTask)o;
            return t.filePath != null && t.filePath.equals(filePath);
        }
        return false;
    }
}
