/*
 * Serializable bean pairing a user's id, name, avatar, rank, score and time with "my" rank, score
 * and time, plus a current score, a time and an isUp value. Through BaseInfo it exposes the user
 * id, name and avatar as its generic id, name and avatar under a fixed base type.
 */
package com.caldario.xixinbase.modules.contest.bean;

import com.caldario.xixinbase.listener.BaseInfo;

import java.io.Serializable;

public class SubmitAnswer implements BaseInfo, Serializable {

    /**
     * Fixed so that serialized instances stay readable after field changes; altering it makes
     * previously serialized data fail to deserialize.
     */
    private static final long serialVersionUID = -1564721640025171945L;
    private int userId;
    private String userName;
    private String avatar;
    private int userRank;
    private double userScore;
    private int myRank;
    private double myScore;
    private double currScore;
    private long myTime;
    private long userTime;
    private long time;
    private int isUp;

    public int getIsUp() {
        return isUp;
    }

    public void setIsUp(int isUp) {
        this.isUp = isUp;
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

    public int getUserRank() {
        return userRank;
    }

    public void setUserRank(int userRank) {
        this.userRank = userRank;
    }

    public double getUserScore() {
        return userScore;
    }

    public void setUserScore(double userScore) {
        this.userScore = userScore;
    }

    public int getMyRank() {
        return myRank;
    }

    public void setMyRank(int myRank) {
        this.myRank = myRank;
    }

    public double getMyScore() {
        return myScore;
    }

    public void setMyScore(double myScore) {
        this.myScore = myScore;
    }

    public double getCurrScore() {
        return currScore;
    }

    public void setCurrScore(double currScore) {
        this.currScore = currScore;
    }

    public long getMyTime() {
        return myTime;
    }

    public void setMyTime(long myTime) {
        this.myTime = myTime;
    }

    public long getUserTime() {
        return userTime;
    }

    public void setUserTime(long userTime) {
        this.userTime = userTime;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * Constant for every instance, so BaseInfo consumers can tell this type apart from other
     * BaseInfo types.
     */
    @Override
    public int getBaseType() {
        return 6;
    }

    /**
     * Widens the int userId to long, so the base id always lies within int range.
     */
    @Override
    public long getBaseId() {
        return getUserId();
    }

    @Override
    public String getBaseName() {
        return getUserName();
    }

    @Override
    public String getBaseAvatar() {
        return getAvatar();
    }

    /**
     * Narrows by cast, so ids beyond int range wrap: 4294967301 (2^32 + 5) is stored as 5, and
     * getBaseId then returns 5.
     */
    @Override
    public void setBaseId(long id) {
        this.userId = (int) id;
    }
}
