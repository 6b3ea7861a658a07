/*
 * Serializable parameter bundle that carries a data type code, a group id or GroupInfo, an
 * into-purpose code, up to four user lists, and share fields (content type, text, duration,
 * MessageData, MsgContent list) in one object. Each constructor fills a different subset, and
 * every field it skips keeps its Java default of 0 or null, so a reader must know which
 * constructor built the instance. The list getters for checklist, existlist, userList and userIds
 * swap null for a new empty list, while getMsgContentList and the object getters return null as
 * stored.
 */
package com.caldario.xixinbase.modules.relation.bean;

import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.modules.chat.bean.MessageData;
import com.caldario.xixinbase.modules.chat.bean.base.MsgContent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DiscussionParam implements Serializable {
    /**
     * A fixed serialVersionUID keeps previously serialized instances readable after compatible
     * field changes; incompatible changes to field types still break deserialization.
     */
    private static final long serialVersionUID = 1L;
    private int dataType;
    private long groupId;
    private int intoPurpose;
    private List<UserInfo> checklist;
    private List<UserInfo> existlist;
    private GroupInfo groupInfo;
    private List<UserInfo> userList;
    private List<Integer> userIds;

    private int contentType;
    private String shareContent;
    private long duration;
    private MessageData messageData;
    private int jumpType;
    
    private List<MsgContent> msgContentList;
    
    /**
     * Leaves every field at its default: ints and longs 0, lists and objects null.
     */
    public DiscussionParam() {
        super();
    }

    /**
     * Overloads are told apart by argument order: a list first then an int sets existlist, while
     * an int first then a List<Integer> sets userIds.
     */
    public DiscussionParam(List<UserInfo> existlist, int dataType) {
    	this.dataType = dataType;
    	this.existlist = existlist;
    }
    
    public DiscussionParam(int dataType, List<Integer> userIds) {
        this.dataType = dataType;
        this.userIds = userIds;
    }

    public DiscussionParam(int dataType, int intoPurpose) {
        super();
        this.dataType = dataType;
        this.intoPurpose = intoPurpose;
    }

    public DiscussionParam(int dataType, int intoPurpose, List<UserInfo> checklist) {
        super();
        this.dataType = dataType;
        this.intoPurpose = intoPurpose;
        this.checklist = checklist;
    }

    /**
     * Putting the list first sets checklist; the overload with the list last (dataType, groupId,
     * intoPurpose, list) sets existlist instead, so swapping argument order changes which list is
     * filled.
     */
    public DiscussionParam(List<UserInfo> checklist, int dataType, long groupId, int intoPurpose) {
        super();
        this.dataType = dataType;
        this.groupId = groupId;
        this.intoPurpose = intoPurpose;
        this.checklist = checklist;
    }

    public DiscussionParam(int dataType, long groupId, int intoPurpose, List<UserInfo> checklist, GroupInfo groupInfo) {
        super();
        this.dataType = dataType;
        this.groupId = groupId;
        this.intoPurpose = intoPurpose;
        this.checklist = checklist;
        this.groupInfo = groupInfo;
    }

    /**
     * An int passed for groupId widens to long, so a call with three ints and a list lands here
     * and fills existlist, not checklist.
     */
    public DiscussionParam(int dataType, long groupId, int intoPurpose, List<UserInfo> existlist) {
        super();
        this.dataType = dataType;
        this.groupId = groupId;
        this.intoPurpose = intoPurpose;
        this.existlist = existlist;
    }

    public DiscussionParam(int dataType, GroupInfo groupInfo, int intoPurpose) {
        super();
        this.dataType = dataType;
        this.groupInfo = groupInfo;
        this.intoPurpose = intoPurpose;
    }

    /**
     * Leaves dataType at 0, unlike the other group constructors.
     */
    public DiscussionParam(long groupId, int intoPurpose, List<UserInfo> checklist,
            List<UserInfo> existlist) {
        super();
        this.groupId = groupId;
        this.intoPurpose = intoPurpose;
        this.checklist = checklist;
        this.existlist = existlist;
    }

    /**
     * Share-content constructor: the last argument becomes msgContentList, and groupId, groupInfo
     * and all user lists stay unset.
     */
    public DiscussionParam(int dataType, int intoPurpose, int jumpType, int contentType, String shareContent,
            long duration, MessageData messageData, List<MsgContent> lists) {
        super();
        this.dataType = dataType;
        this.intoPurpose = intoPurpose;
        this.jumpType = jumpType;
        this.contentType = contentType;
        this.shareContent = shareContent;
        this.duration = duration;
        this.messageData = messageData;
        this.msgContentList = lists;
    }

    
    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public int getIntoPurpose() {
        return intoPurpose;
    }

    public void setIntoPurpose(int intoPurpose) {
        this.intoPurpose = intoPurpose;
    }

    /**
     * A null checklist yields a new empty list that is not stored, so items added to it are lost;
     * call setChecklist to keep them. The existlist, userList and userIds getters behave the same
     * way.
     */
    public List<UserInfo> getChecklist() {
        return checklist == null ? new ArrayList<UserInfo>() : checklist;
    }

    public void setChecklist(List<UserInfo> checklist) {
        this.checklist = checklist;
    }

    public List<UserInfo> getExistlist() {
        return existlist == null ? new ArrayList<UserInfo>() : existlist;
    }

    public void setExistlist(List<UserInfo> existlist) {
        this.existlist = existlist;
    }

    public GroupInfo getGroupInfo() {
        return groupInfo;
    }

    public void setGroupInfo(GroupInfo groupInfo) {
        this.groupInfo = groupInfo;
    }

    public List<UserInfo> getUserList() {
        return userList == null ? new ArrayList<UserInfo>() : userList;
    }

    public void setUserList(List<UserInfo> userList) {
        this.userList = userList;
    }

    public List<Integer> getUserIds() {
        return userIds == null ? new ArrayList<Integer>() : userIds;
    }

    public void setUserIds(List<Integer> userIds) {
        this.userIds = userIds;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public MessageData getMessageData() {
        return messageData;
    }

    public void setMessageData(MessageData messageData) {
        this.messageData = messageData;
    }

    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

	/**
	 * Returns null when unset, unlike the other list getters, so callers must check before
	 * iterating.
	 */
	public List<MsgContent> getMsgContentList() {
		return msgContentList;
	}

	public void setMsgContentList(List<MsgContent> lists) {
		this.msgContentList = lists;
	}
    
}
