/*
 * Serializable record of one comment: its id, the author's id, name and avatar, its date and text,
 * and the list of replies under it, all reached through plain getters and setters.
 */
package com.caldario.xixinbase.modules.person.bean;

import java.io.Serializable;
import java.util.List;

public class ClassComment implements Serializable {

	private static final long serialVersionUID = -3513769636052522702L;

	private long commentId;
	private int comUserId;
	private String comUsername;
	/**
	 * Boxed so the date can be absent; a null date prints as null in toString.
	 */
	private Long commentDate;
	private String comContent;
	private String avatar;
	
	/**
	 * Replies to this comment; it stays null until set, and toString prints whatever the list and
	 * its elements render.
	 */
	private List<ClassReplys> cwReplys;
	
	public long getCommentId() {
		return commentId;
	}
	public void setCommentId(long commentId) {
		this.commentId = commentId;
	}
	public int getComUserId() {
		return comUserId;
	}
	public void setComUserId(int comUserId) {
		this.comUserId = comUserId;
	}
	public String getComUsername() {
		return comUsername;
	}
	public void setComUsername(String comUsername) {
		this.comUsername = comUsername;
	}
	public Long getCommentDate() {
		return commentDate;
	}
	public void setCommentDate(Long commentDate) {
		this.commentDate = commentDate;
	}
	public String getComContent() {
		return comContent;
	}
	public void setComContent(String comContent) {
		this.comContent = comContent;
	}
	public List<ClassReplys> getCwReplys() {
		return cwReplys;
	}
	public void setCwReplys(List<ClassReplys> cwReplys) {
		this.cwReplys = cwReplys;
	}
	
	public String getAvatar() {
		return avatar;
	}
	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}
	
	@Override
	public String toString() {
		return "ClassComment [commentId=" + commentId + ", comUserId="
				+ comUserId + ", comUsername=" + comUsername + ", commentDate="
				+ commentDate + ", comContent=" + comContent + ", avatar="
				+ avatar + ", cwReplys=" + cwReplys + "]";
	}
}
