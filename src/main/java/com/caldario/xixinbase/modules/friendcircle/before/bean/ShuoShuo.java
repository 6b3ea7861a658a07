/*
 * Holds one friend-circle post as a serializable bean: author details, text, media links,
 * counters, moderation and visibility state, and an optional nested post that this one reposts.
 * Every accessor reads or writes one field directly, with no validation and no derived values.
 * Equality depends only on the post id. The nested classes only hold constants for feed filters,
 * comment kinds, like actions and action kinds; no method of the bean checks a field against them.
 */
package com.caldario.xixinbase.modules.friendcircle.before.bean;

import java.io.Serializable;

/**
 * 说说对象
 */
public class ShuoShuo implements Serializable {

    /**
     * Java serialization checks this value when reading an instance back, so changing it makes
     * previously serialized posts fail to deserialize.
     */
    private static final long serialVersionUID = 593149804354812881L;

    /**
     * This is the post's identity, and it is the only field that equals compares.
     */
    private long Id;

    /**
     * This is a plain int that no setter checks; note that the ShuoShuoType constants are strings,
     * not ints.
     */
    private int Type;

    private int contentType;

    /**
     * uin and uid are separate fields with their own accessors, and neither setter derives one
     * from the other.
     */
    private int uin;
    private int uid;
    private String account;
    // 用户头像
    private String avatar;
    private int sex;
    private int userRole; 
    private int schoolId;
    private String schoolName;
    private String areaCode;
    
    // 转发源说说的ID
    private long origintid;

    // 被转发的源说说
    private ShuoShuo Origint;
    /**
     * mCount is a separate field from Count, so getmCount and getCount can return different
     * values.
     */
    private int mCount;
    // 说说正文
    private String txt;
    /**
     * Content is stored apart from txt, and setting one leaves the other unchanged.
     */
    private String Content;

    // 发表时间
    private long createDate;
    
    private String talk;

    /**
     * 来自哪里
     */
    private String Comefrom;

    /** 图片 */
    private String[] pictures;

    /**
     * The single Picture string sits beside the pictures array, and neither accessor fills in the
     * other.
     */
    private String Picture;

    // 语音
    private String Audio = null;
    // 视频
    private String Video;

    // 发送状态
    private int sendState;
    private String Ip;
    private int State;

    private int Visible;
    private long Censortime;
    private int Count;
    private int Like;
    private boolean IsLike;

    /**
     * This starts at 0, so a post that never had its audio length set reports 0.
     */
    private int audioTime = 0;
    
    public long getId() {
        return Id;
    }

    public void setId(long id) {
        Id = id;
    }

    public int getAudioTime() {
        return audioTime;
    }

    public void setAudioTime(int audioTime) {
        this.audioTime = audioTime;
    }

    /**
     * 获取说说类型
     */
    public int getType() {
        return Type;
    }

    /**
     * 设置说说类型
     * 
     * @param type
     */
    public void setType(int type) {
        Type = type;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    /**
     * 获取头像
     */
    public String getAvatar() {
        return avatar;
    }

    /**
     * 设置头像
     */
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * 获取被转发说说的ID
     */
    public long getOrigintid() {
        return origintid;
    }

    /**
     * 获取说说图片链接
     */
    public String[] getPictures() {
        // This returns the stored array itself, so a caller that changes its elements changes this
        // post's pictures too.
        return pictures;
    }

    /**
     * 设置说说图片链接
     */
    public void setPictures(String[] pictures) {
        // This keeps the caller's array reference rather than a copy.
        this.pictures = pictures;
    }

    /**
     * 设置被转发说说的ID
     */
    public void setOrigintid(long origintid) {
        this.origintid = origintid;
    }

    /**
     * 获取文字
     */
    public String getTxt() {
        return txt;
    }

    /**
     * 设置说说文字
     */
    public void setTxt(String txt) {
        this.txt = txt;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getComefrom() {
        return Comefrom;
    }

    public void setComefrom(String comefrom) {
        Comefrom = comefrom;
    }

    public int getSendState() {
        return sendState;
    }

    public void setSendState(int sendState) {
        this.sendState = sendState;
    }

    /** 评论、说说的创建时间 */
    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public String getIp() {
        return Ip;
    }

    public void setIp(String ip) {
        Ip = ip;
    }

    public String getPicture() {
        return Picture;
    }

    public void setPicture(String picture) {
        Picture = picture;
    }

    public String getAudio() {
        return Audio;
    }

    public void setAudio(String audio) {
        Audio = audio;
    }

    public String getVideo() {
        return Video;
    }

    public void setVideo(String video) {
        Video = video;
    }

    public int getState() {
        return State;
    }

    public void setState(int state) {
        State = state;
    }

    /***
     * 是否公开说说
     */
    public int getVisible() {
        return Visible;
    }

    public void setVisible(int visible) {
        Visible = visible;
    }

    /**
     * 审核说说时间
     */
    public long getCensortime() {
        return Censortime;
    }

    public void setCensortime(long censortime) {
        Censortime = censortime;
    }

    /***
     * 评论数
     */
    public int getCount() {
        return Count;
    }

    public void setCount(int count) {
        Count = count;
    }

    public int getmCount() {
        return mCount;
    }

    public void setmCount(int mCount) {
        this.mCount = mCount;
    }

    /***
     * 赞的数
     */
    public int getLike() {
        return Like;
    }

    public void setLike(int like) {
        Like = like;
    }

    /**
     * true赞过，false未赞过
     */
    public boolean isIsLike() {
        // The bean-style name pairs with setIsLike, and the value is false on a new instance until
        // it is set.
        return IsLike;
    }

    public void setIsLike(boolean isLike) {
        IsLike = isLike;
    }

    public ShuoShuo getOrigint() {
        return Origint;
    }

    /**
     * The reposted post is a full ShuoShuo, so Java serialization writes it, and any post it
     * reposts, together with this one.
     */
    public void setOrigint(ShuoShuo origint) {
        Origint = origint;
    }

    public int getUserRole() {
        return userRole;
    }

    public void setUserRole(int userRole) {
        this.userRole = userRole;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getTalk() {
        return talk;
    }

    public void setTalk(String talk) {
        this.talk = talk;
    }

    public int getUin() {
        return uin;
    }

    public void setUin(int uin) {
        this.uin = uin;
    }

    /**
     * 获取说说类型
     */
    public class ShuoShuoType {
        /** 班级圈 */
        public static final String SHUOSHUO_TYPE_CLASS = "class";
        /** 家庭圈 */
        public static final String SHUOSHUO_TYPE_FAMILY = "family";
        /** 群组圈 */
        public static final String SHUOSHUO_TYPE_GROUP = "group";
        /** 好友圈 */
        public static final String SHUOSHUO_TYPE_FRIEND = "friend";
        /** 首页说说列表 */
        public static final String SHUOSHUO_TYPE_HOME = "home";
        /** 用户说说列表 */
        public static final String SHUOSHUO_TYPE_USER = "user";
        /** 关注说说列表 */
        public static final String SHUOSHUO_TYPE_FOLLOWS = "follows";
    }

    /**
     * 评论类型
     */
    public class ShuoShuoCommentType {
        /** 转发 */
        public static final int COMMENT_TYPE_REDICT = 0;
        /** 评论 */
        public static final int COMMENT_TYPE_COMMENT = 1;
        /** 评论并转发 */
        public static final int COMMENT_TYPE_COMMENT_AND_REDICT = 2;
    }

    /**
     * 赞
     */
    public class ZanType {
        /** 赞说说 */
        public static final int ZAN_TYPE_ZAN = 0;
        /** 取消赞 */
        public static final int ZAN_TYPE_CANCEL_ZAN = 1;
    }

    /**
     * 点赞或者评论型
     */
    public class ShuoShuoActionType {
        /** 评论 */
        public static final int ACTION_TYPE_COMMENT = 1;
        /** 点赞 */
        public static final int ACTION_TYPE_REDICT = 2;
    }

    /**
     * Two posts are equal when their Id values match, whatever their other fields hold; null or
     * any object that is not a ShuoShuo gives false. For example, two posts with Id 7 but
     * different txt are equal, while Id 7 and Id 8 are not.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof ShuoShuo) {
            if (getId() == ((ShuoShuo) o).getId()) {
                return true;
            }
        }
        return false;
    }
}
