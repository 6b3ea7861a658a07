package com.caldario.xixinbase.modules.chat.bean;

/**
 * 	好友的删除状态
 *
 */
public class SessionHistory$FriendDelStatus {
    //没有删除
    public static final int FRIEND_DEL_STATUS_NOT_DEL = 1;
    //逻辑上已删除
    public static final int FRIEND_DEL_STATUS_DELETED = 2;
}
