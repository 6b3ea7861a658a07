/*
 * Holds the praise and comment state of one friend-circle post, keyed by the post's id, and can be
 * serialized for storage. The two FriendGroupMsg lists and the plain fields survive serialization.
 * The two SpannableStringBuilder fields are transient and come back null after a restore, so they
 * have to be rebuilt from the lists before display.
 */
package com.caldario.xixinbase.modules.friendcircle.bean;

import android.text.SpannableStringBuilder;

import java.io.Serializable;
import java.util.LinkedList;

public class PraiseAndCommentData implements Serializable {
    /*
	 * 主键
	 */
    private String mMainMsgID;
    private boolean isPraise = false;

    public PraiseAndCommentData(String mMainMsgID) {
        super();
        this.mMainMsgID = mMainMsgID;
    }

    public PraiseAndCommentData() {
    }

    /**
     * Writes the same id field that the one-argument constructor sets and that getMainMsgId
     * returns.
     */
    public void setMainFgmId(String mMainMsgID) {
        this.mMainMsgID = mMainMsgID;
    }

    public String getMainMsgId() {
        return this.mMainMsgID;
    }

    /**
     * Starts at 0 until setLastTime runs, and unlike the span builders it is kept across
     * serialization.
     */
    private long mLastTime = 0;

    public long getLastTime() {
        return mLastTime;
    }

    public void setLastTime(long mLastTime) {
        this.mLastTime = mLastTime;
    }

    private String mLastMsgId = "";

    public String getLastMsgId() {
        return mLastMsgId;
    }

    public void setLastMsgId(String mLastMsgId) {
        this.mLastMsgId = mLastMsgId;
    }

    public void setIsPraise(boolean isPraise) {
        this.isPraise = isPraise;
    }

    public boolean isPraise() {
        return this.isPraise;
    }

    public void clearPraiseData() {
        this.mPraiseBuild.clear();
    }
	
	/*
	 * 评论的spanData
	 */
    private transient SpannableStringBuilder mCommentBuild;
    private static final String MARK = "、";
    private static final String DOUBLE_MARK = ": ";

    public SpannableStringBuilder getCommentBuild() {
        return mCommentBuild;
    }

    public void setCommentBuild(SpannableStringBuilder commentBuild) {
        this.mCommentBuild = commentBuild;
    }
	
	/*
	 * 点赞的spanData
	 */

    private transient SpannableStringBuilder mPraiseBuild;

    public SpannableStringBuilder getPraiseBuild() {
        return mPraiseBuild;
    }

    public void setPraiseBuild(SpannableStringBuilder praiseBuild) {
        this.mPraiseBuild = praiseBuild;
    }

    /**
     * A fixed version id: changing it makes objects already serialized with this class fail to
     * deserialize.
     */
    private static final long serialVersionUID = 456177230291043350L;

	/*
	 * 赞和评论的人
	 */
    private LinkedList<FriendGroupMsg> mPraiseMsg;
    private LinkedList<FriendGroupMsg> mCommentMsg;

    public LinkedList<FriendGroupMsg> getPraiseMsg() {
        return mPraiseMsg;
    }

    public LinkedList<FriendGroupMsg> getCommentMsg() {
        return mCommentMsg;
    }


    public void setPraiseMsg(LinkedList<FriendGroupMsg> praiseMsgList) {
        this.mPraiseMsg = praiseMsgList;
    }

    public void setCommentMsg(LinkedList<FriendGroupMsg> commentMsgList) {
        this.mCommentMsg = commentMsgList;
    }

}
