/*
 * Describes one entry of the session list: the id, type and content of its latest message, unread
 * count, pin flag, creation and update times, session kind, organisation, online state and
 * notification settings. All fields are set and read through plain accessors, except newMsgNotify,
 * which the constructor turns on. The nested classes hold the integer codes that some of these
 * fields take. getSessionTypeByGroupType maps a group type code to one of those session codes.
 * equals compares only _id, and the BaseInfo methods expose the avatar, user id and session type
 * under generic names.
 */
package com.caldario.xixinbase.modules.chat.bean;

import android.text.SpannableStringBuilder;

import com.caldario.xixinbase.bean.BaseUserInfo;
import com.caldario.xixinbase.listener.BaseInfo;

public class SessionHistory extends BaseUserInfo implements BaseInfo{

    private static final long serialVersionUID = -1511876198315378712L;
    
    private long msgId; //消息ID
    /**
     * Takes the DeleteStatus codes: 0 for not deleted, 1 for logically deleted and -1 for
     * physically deleted.
     */
    private int deletelStatus; //会话删除状态
    private int msgType;   //消息类型
    private int contentType;   //内容类型
    private String msgContent;    //消息内容
    /**
     * Takes the FriendDelStatus codes 1 and 2. A new instance holds 0, which is neither of them.
     */
    private int friendDelStatus; //好友删除状态
    
    private int unreadMsg;      //未读消息数
    private int topMsg;         //是否置顶
    private long creatTime; //创建时间
    private long modifyTime; //更新时间
    
    private String reserve; //保留字段
    
    /**
     * Holds a SessionType code, and getBaseType also reports it as the generic base type.
     */
    private int sessionType; //好友，班群，临时群
    
    private String institutionsName;       //机构名称
    private int institutionsId;           //机构ID
    
    
    private int isOnlne;        //是否在线
    private int onlineType;
    
    /**
     * Takes an ISPLAYMUSIC code, and its default of 0 matches PLAY_MUSIC_NO.
     */
    private int isPlayMusic;        //提示音 
    private boolean newMsgNotify;       //是否消息通知

    private int searchCount; //搜索出现的次数
    
    /**
     * Transient, so it is not serialized and is null after deserialization until it is set again.
     */
    private transient SpannableStringBuilder contentSpannableStringBuilder;

    /**
     * Notifications start on, while every numeric status field starts at 0.
     */
    public SessionHistory() {
    	newMsgNotify = true;
    }
    
    public SpannableStringBuilder getContentSpannableStringBuilder() {
		return contentSpannableStringBuilder;
	}

	public void setContentSpannableStringBuilder(SpannableStringBuilder contentSpannableStringBuilder) {
		this.contentSpannableStringBuilder = contentSpannableStringBuilder;
	}

	public long getMsgId() {
        return msgId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }
    
    public int getDeletelStatus() {
		return deletelStatus;
	}

	public void setDeletelStatus(int deletelStatus) {
		this.deletelStatus = deletelStatus;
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

    public int getIsPlayMusic() {
        return isPlayMusic;
    }

    public boolean isNewMsgNotify() {
		return newMsgNotify;
	}

	public void setNewMsgNotify(boolean newMsgNotify) {
		this.newMsgNotify = newMsgNotify;
	}

	public void setIsPlayMusic(int isPlayMusic) {
        this.isPlayMusic = isPlayMusic;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public int getFriendDelStatus() {
        return friendDelStatus;
    }

    public void setFriendDelStatus(int friendDelStatus) {
        this.friendDelStatus = friendDelStatus;
    }

    public int getUnreadMsg() {
        return unreadMsg;
    }

    public void setUnreadMsg(int unreadMsg) {
        this.unreadMsg = unreadMsg;
    }


    public long getCreatTime() {
		return creatTime;
	}

	public int getTopMsg() {
        return topMsg;
    }

    public void setTopMsg(int topMsg) {
        this.topMsg = topMsg;
    }
    
    public void setCreatTime(long creatTime) {
  		this.creatTime = creatTime;
  	}

  	public long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getReserve() {
        return reserve;
    }

    public void setReserve(String reserve) {
        this.reserve = reserve;
    }

    public int getSessionType() {
        return sessionType;
    }

    public void setSessionType(int sessionType) {
        this.sessionType = sessionType;
    }
    
    public String getInstitutionsName() {
        return institutionsName;
    }

    public void setInstitutionsName(String institutionsName) {
        this.institutionsName = institutionsName;
    }

    public int getInstitutionsId() {
        return institutionsId;
    }

    public void setInstitutionsId(int institutionsId) {
        this.institutionsId = institutionsId;
    }

    public int getIsOnlne() {
        return isOnlne;
    }

    public void setIsOnlne(int isOnlne) {
        this.isOnlne = isOnlne;
    }

    public int getOnlineType() {
        return onlineType;
    }

    public void setOnlineType(int onlineType) {
        this.onlineType = onlineType;
    }

	public int getSearchCount() {
		return searchCount;
	}

	public void setSearchCount(int searchCount) {
		this.searchCount = searchCount;
	}

	@Override
    public String toString() {
        // Leaves out the pin, notification, sound, friend-deletion and search-count fields.
        return "SessionHistory [_id=" + get_id() + ", userId=" + getUserId() + ", userName=" + getUserName()
               + ", msgType=" + msgType + ", contentType=" + contentType + ", msgContent=" + msgContent
               + ", unreadMsg=" + unreadMsg + ", creatTime=" + creatTime + ", modifyTime=" + modifyTime + ", reserve="
               + reserve + ", sessionType=" + sessionType + ", institutionsName=" + institutionsName
               + ", institutionsId=" + institutionsId + ", isOnlne=" + isOnlne + ", onlineType=" + onlineType + ", deletelStatus=" + deletelStatus + "]";
    }

    /**
     * 根据群类型取得会话类型，未列出的群类型按班群处理
     */
    public static int getSessionTypeByGroupType(int groupType) {
    	// Any group type not listed below falls back to SESSION_TYPE_CLASS. For example, 1 maps to
    	// 1, 2 maps to 2, 5 or 9 map to 6, and 3 falls through to 4.
    	int sessionType = SessionType.SESSION_TYPE_CLASS;
    	switch (groupType) {
		case 1:
			sessionType = SessionType.SESSION_TYPE_GROUP;
			break;
		case 2:
			sessionType = SessionType.SESSION_TYPE_DISCUSS;
			break;
		case 5:
		case 9:
			sessionType = SessionType.SESSION_TYPE_FRIEND;
			break;
		default:
			break;
		}
    	
    	return sessionType;
    }

	@Override
	public boolean equals(Object o) {
		// Two sessions with the same _id are equal even when every other field differs, and any
		// object that is not a SessionHistory, null included, is unequal.
		if (o instanceof SessionHistory) {
			return this.get_id() == ((SessionHistory) o).get_id();
		}
		
		return false;
	}

	@Override
	public String getBaseName() {
		// Returns no name, while the avatar and id come from the BaseUserInfo fields.
		return null;
	}

	@Override
	public String getBaseAvatar() {
		return this.getAvatar();
	}

	@Override
	public long getBaseId() {
		return this.getUserId();
	}

	@Override
	public int getBaseType() {
		return this.getSessionType();
	}

	@Override
	public void setBaseId(long baseId) {
		// The long is cast to int, so values beyond the int range wrap. For example, 2147483648 is
		// stored as -2147483648, and getBaseId then returns that widened value.
		this.setUserId((int)baseId);
	}

    /**
     *	群会话的类型
     *
     */
    public static class SessionType{
    	/**
    	 * The codes are not contiguous: they run from 1 to 4, then 6, 13 and 16 to 20.
    	 */
    	public static final int SESSION_TYPE_GROUP = 1; //固定班群
        public static final int SESSION_TYPE_DISCUSS = 2; //讨论组
        public static final int SESSION_TYPE_TEMP_GROUP = 3; //临时班群
        public static final int SESSION_TYPE_CLASS = 4;  //班群
        public static final int SESSION_TYPE_FRIEND = 6; //单人
        public static final int SESSION_TYPE_READ_ACCOUNT = 16; //订阅号
        public static final int SESSION_TYPE_SERVER_ACCOUNT = 17;  //服务号
        public static final int SESSION_TYPE_READ_ACCOUNT_SUM = 18;  //订阅号总消息
        public static final int SESSION_TYPE_WORK_NOTICE = 19;  //作业通知
        public static final int SESSION_TYPE_MOBILE_BROADCAST = 20;  //移动广播
        public static final int SESSION_TYPE_FRIEND_CYCLE_NOTI = 13;  //系统通知
    }

    /**
     *	特殊会话的ID
     *
     */
    public static class SessionSpecialId {
    	/**
    	 * Ids 0 to 2 for special sessions, each with a matching display name in
    	 * SessionSpecialName.
    	 */
    	public static final int SESSION_READ_SUM_ID = 0;
        public static final int SESSION_MOBILE_BROADCAST_ID = 1;
        public static final int SESSION_WORK_NOTICE_ID = 2;
    }

    /**
     *	特殊会话的名称
     *
     */
    public static class SessionSpecialName {
    	/**
    	 * Display names paired with the ids in SessionSpecialId by their shared name prefix.
    	 */
    	public static final String SESSION_READ_SUM_NAME = "订阅号";
        public static final String SESSION_MOBILE_BROADCAST_NAME = "移动广播";
        public static final String SESSION_WORK_NOTICE_NAME = "作业通知";
    }

    /**
     * 会话的删除状态
     * 
     * 
     */
    public static class DeleteStatus {
    	// 没有删除
    	public static final int DEL_STATUS_NOT_DEL = 0;

    	// 逻辑上已删除
    	public static final int DEL_STATUS_DELING = 1;

    	// 物理删除
    	public static final int DEL_STATUS_DELETED = -1;
    }

    /**
     * 	好友的删除状态
     *
     */
    public static class FriendDelStatus {
        //没有删除
        public static final int FRIEND_DEL_STATUS_NOT_DEL = 1;
        //逻辑上已删除
        public static final int FRIEND_DEL_STATUS_DELETED = 2;
    }

    /**
     *	接受消息时提示音的类型
     *
     */
    public static class ISPLAYMUSIC {
    	//无提示音
        public static final int PLAY_MUSIC_NO = 0;
    	//全部提示
        public static final int PLAY_MUSIC_ALL = 1;
      //震动提示
        public static final int PLAY_MUSIC_VIBRATION = 2;
      //音乐提示
        public static final int PLAY_MUSIC_MUSIC = 3;
    }
}
