/*
 * One chat message with its ids, sender, type codes, send and read state, display text and the
 * parsed content. setMsgContent also derives the display url of a picture from its local file or
 * the image cache. msgBytesContent and msgContent are kept separately: one holds the serialized
 * form and the other the parsed object, and nothing here keeps them in step. The download callback
 * is transient, so a serialized copy loses it.
 */
package com.caldario.xixinbase.modules.chat.bean;

import com.caldario.msgcloud.callback.ValueHolder;
import com.caldario.xixinbase.modules.chat.bean.base.MessageDataBase;
import com.caldario.xixinbase.modules.chat.bean.base.MsgContent;
import com.caldario.xixinbase.util.ImageCacheManager;

/**
 * One chat message, a row of message_date_table. msgBytesContent holds the serialized content
 * only while the row is written or read; msgContent holds the parsed content.
 */
public class MessageData extends MessageDataBase implements Cloneable {

	private static final long serialVersionUID = -6398520935136409825L;

	private long _id;
	private String msgID; //消息ID
	private long sessionID; //会话ID
	private int userId; //发送者ID
	private String userName;
	private String avatar;
	private int msgType; //消息类型
	private int contentType; //内容类型
	private MsgContent msgContent; //消息内容
	/**
	 * Not updated when setMsgContent is called; a caller writing the row must fill it separately.
	 */
	private byte[] msgBytesContent;
	private int msgSendStatus; //发送状态
	private int isRead; //是否已读
	private int errorType; //错误类型
	private String errMsg; //错误详情
	private String reserve; //备用字段
	private String machineRoomIp;
	private String title;
	private String source;
	private String description;
	private String url;
	private SessionHistory session;
	private int sentCount; //已上传的图文数
	private int duStatus; //下载状态
	private int mediadownUpPercent; //上传下载进度
	private boolean retrail; //是否重发
	private int searchCount; //搜索出现的次数
	/**
	 * Transient: it is null after deserialization and has to be set again.
	 */
	private transient ValueHolder downloadCallback;

	public long get_id() {
		return _id;
	}

	public void set_id(long _id) {
		this._id = _id;
	}

	public String getMsgID() {
		return msgID;
	}

	public void setMsgID(String msgID) {
		this.msgID = msgID;
	}

	public long getSessionID() {
		return sessionID;
	}

	public void setSessionID(long sessionID) {
		this.sessionID = sessionID;
	}

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public int getMsgType() {
		return msgType;
	}

	public void setMsgType(int msgType) {
		this.msgType = msgType;
	}

	public int getContentType() {
		return contentType;
	}

	public void setContentType(int contentType) {
		this.contentType = contentType;
	}

	public MsgContent getMsgContent() {
		return msgContent;
	}

	/**
	 * A picture's url is the file it is shown from: its own, or the image cache's copy of its
	 * address.
	 */
	public void setMsgContent(MsgContent msgContent) {
		this.msgContent = msgContent;
		// Only picture content (a MediaInfo with type 1) changes url. Any other content leaves the
		// previous url in place, even from an earlier picture.
		if (msgContent instanceof MediaInfo && msgContent.getContentType() == 1) {
			MediaInfo picture = (MediaInfo) msgContent;
			// A non-empty local path wins; for example, a localPath of "" falls through to
			// ImageCacheManager's path for the media url. A later setUrl call overrides the
			// result.
			url = picture.getLocalPath() != null && !"".equals(picture.getLocalPath()) ? picture.getLocalPath()
					: ImageCacheManager.getInstance().getLocalPath(picture.getMediaUrl());
		}
	}

	public byte[] getMsgBytesContent() {
		return msgBytesContent;
	}

	public void setMsgBytesContent(byte[] msgBytesContent) {
		this.msgBytesContent = msgBytesContent;
	}

	public int getMsgSendStatus() {
		return msgSendStatus;
	}

	public void setMsgSendStatus(int msgSendStatus) {
		this.msgSendStatus = msgSendStatus;
	}

	public int getIsRead() {
		return isRead;
	}

	public void setIsRead(int isRead) {
		this.isRead = isRead;
	}

	public int getErrorType() {
		return errorType;
	}

	public void setErrorType(int errorType) {
		this.errorType = errorType;
	}

	public String getErrMsg() {
		return errMsg;
	}

	public void setErrMsg(String errMsg) {
		this.errMsg = errMsg;
	}

	public String getReserve() {
		return reserve;
	}

	public void setReserve(String reserve) {
		this.reserve = reserve;
	}

	public String getMachineRoomIp() {
		return machineRoomIp;
	}

	public void setMachineRoomIp(String machineRoomIp) {
		this.machineRoomIp = machineRoomIp;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public SessionHistory getSession() {
		return session;
	}

	public void setSession(SessionHistory session) {
		this.session = session;
	}

	public int getSentCount() {
		return sentCount;
	}

	public void setSentCount(int sentCount) {
		this.sentCount = sentCount;
	}

	public int getDuStatus() {
		return duStatus;
	}

	public void setDuStatus(int duStatus) {
		this.duStatus = duStatus;
	}

	public int getMediadownUpPercent() {
		return mediadownUpPercent;
	}

	public void setMediadownUpPercent(int mediadownUpPercent) {
		this.mediadownUpPercent = mediadownUpPercent;
	}

	public boolean isRetrail() {
		return retrail;
	}

	public void setRetrail(boolean retrail) {
		this.retrail = retrail;
	}

	public int getSearchCount() {
		return searchCount;
	}

	public void setSearchCount(int searchCount) {
		this.searchCount = searchCount;
	}

	public ValueHolder getDownloadCallback() {
		return downloadCallback;
	}

	public void setDownloadCallback(ValueHolder downloadCallback) {
		this.downloadCallback = downloadCallback;
	}

	/**
	 * Shallow copy: the copy shares the content, the session and the byte array.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}
}
