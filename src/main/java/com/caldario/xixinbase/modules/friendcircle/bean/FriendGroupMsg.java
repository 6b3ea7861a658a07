/*
 * Holds one friend-circle message both as received and as tracked on the device. sendState,
 * sendSeq, path, praiseAndCommentData and the span fields are set locally, alongside the fields
 * that come from the server. spanContent and equalType are transient, so a message read back from
 * storage has no span text and equalType 0. With equalType 0, equals falls back to identity until
 * setEqualType is called on it. Lookups in lists therefore depend on the caller setting equalType
 * on the probe first, while hashCode looks at messageID alone.
 */
package com.caldario.xixinbase.modules.friendcircle.bean;

import java.io.Serializable;

/**
 * 朋友圈消息。type 1 为主消息(动态)，2 为评论，3 为赞；评论和赞经 parentID 指向主消息。
 * The server fields are read by Gson under their own names; the rest is kept on this side only.
 * Whole messages are stored with Java serialization (FriendMsgDao, AppStorage).
 */
public class FriendGroupMsg implements Serializable {

	/**
	 * Fixed so stored messages stay readable after compatible field changes; changing it makes
	 * every previously stored message fail to deserialize.
	 */
	private static final long serialVersionUID = 2905142388176209123L;

	private String messageID;
	private long userID;
	private int type;
	private String content;
	/** 发送时间，单位秒 */
	private long time;
	private long seq;
	/**
	 * Set on comments and praises; the praise comparison in equals needs it non-null.
	 */
	private String parentID;
	private long parentAuthorID;
	private String replyMessageID;
	private long replyAuthorID;
	private Resource resource;
	private String location;

	/** 发送状态：0 成功，1 发送中，2 失败 */
	private int sendState;
	private int sendSeq;
	/** 本地文件路径 */
	private String[] path;
	private String resourceUrl;
	private String thumbnail;
	private PraiseAndCommentData praiseAndCommentData;
	/**
	 * Transient, so null after deserialization, whereas hasSpan is stored; a restored message can
	 * report hasSpan true with no span content.
	 */
	private transient CharSequence spanContent;
	private boolean hasSpan;

	/**
	 * How equals compares: 1 by message id, 2 as the same praise (type, author and parent message);
	 * any other value only the same object. The value of the object equals is called on counts,
	 * which is the probe passed to indexOf or remove.
	 */
	private transient int equalType;

	public String getMessageID() {
		return messageID;
	}

	public void setMessageID(String messageID) {
		this.messageID = messageID;
	}

	public long getUserID() {
		return userID;
	}

	public void setUserID(long userID) {
		this.userID = userID;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public long getSeq() {
		return seq;
	}

	public void setSeq(long seq) {
		this.seq = seq;
	}

	public String getParentID() {
		return parentID;
	}

	public void setParentID(String parentID) {
		this.parentID = parentID;
	}

	public long getParentAuthorID() {
		return parentAuthorID;
	}

	public void setParentAuthorID(long parentAuthorID) {
		this.parentAuthorID = parentAuthorID;
	}

	public String getReplyMessageID() {
		return replyMessageID;
	}

	public void setReplyMessageID(String replyMessageID) {
		this.replyMessageID = replyMessageID;
	}

	public long getReplyAuthorID() {
		return replyAuthorID;
	}

	public void setReplyAuthorID(long replyAuthorID) {
		this.replyAuthorID = replyAuthorID;
	}

	public Resource getResource() {
		return resource;
	}

	public void setResource(Resource resource) {
		this.resource = resource;
	}

	public String getLocation() {
		return location;
	}

	public int getSendState() {
		return sendState;
	}

	public void setSendState(int sendState) {
		this.sendState = sendState;
	}

	public void setSendSeq(int sendSeq) {
		this.sendSeq = sendSeq;
	}

	public String[] getPath() {
		return path;
	}

	public void setPath(String[] path) {
		this.path = path;
	}

	public String getResourceUrl() {
		return resourceUrl;
	}

	public void setResourceUrl(String resourceUrl) {
		this.resourceUrl = resourceUrl;
	}

	public String getThumbnail() {
		return thumbnail;
	}

	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}

	public PraiseAndCommentData getPraiseAndCommentData() {
		return praiseAndCommentData;
	}

	public void setPraiseAndCommentData(PraiseAndCommentData praiseAndCommentData) {
		this.praiseAndCommentData = praiseAndCommentData;
	}

	public CharSequence getSpanContent() {
		return spanContent;
	}

	public void setSpanContent(CharSequence spanContent) {
		this.spanContent = spanContent;
	}

	public boolean isHasSpan() {
		return hasSpan;
	}

	public void setHasSpan(boolean hasSpan) {
		this.hasSpan = hasSpan;
	}

	public void setEqualType(int equalType) {
		this.equalType = equalType;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof FriendGroupMsg)) {
			return false;
		}
		FriendGroupMsg other = (FriendGroupMsg) o;
		// A probe with a null messageID matches nothing but itself, not even another message whose
		// id is also null.
		if (equalType == 1) {
			return messageID != null && messageID.equals(other.messageID);
		} else if (equalType == 2) {
			// messageID is ignored here: a probe of type 3, userID 7, parentID "a" equals any
			// stored type 3 message by user 7 under "a", whatever its id.
			return type == other.type && userID == other.userID
					&& parentID != null && parentID.equals(other.parentID);
		}
		// Reached for equalType 0, the default and the value after deserialization.
		return false;
	}

	@Override
	public int hashCode() {
		// Depends on messageID only, regardless of equalType.
		return messageID == null ? 0 : messageID.hashCode();
	}
}
