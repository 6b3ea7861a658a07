/*
 * Holds an access token with its expiry, refresh token, open id, token type, message server
 * addresses and the apply info it was requested with. Access token, expiry, open id and type each
 * exist twice: as a camelCase field set by the constructor and setters, and as a snake_case field
 * that only the getters read. When the snake_case value is set, the getter prefers it. Two tokens
 * are equal when their apply info has the same app id and user name.
 */
package com.caldario.msgcloud.login.bean;

import java.io.Serializable;

public class MCToken implements Serializable {

    /**
     * Keeping this value fixed lets serialized tokens be read back as long as the fields stay
     * compatible.
     */
    private static final long serialVersionUID = 8813827459125608298L;
    private MCTokenApplyInfo applyInfo;
    private String accessToken;
    private long expiresIn;
    private String refreshToken;
    private String openId;
    private String tokenType;


    private int iResult;


    /**
     * No method in this class writes these fields; when one is non-null it overrides its camelCase
     * twin in the matching getter.
     */
    private String access_token;
    private String refresh_token;
    private String token_type;
    private String openid;
    private long expires_in;

    private String TcpMessageServer;
    private String MessageStoreTcpServer;
    private String MessageStoreHttpServer;

    public MCToken(String accessToken, long expiresIn, String refreshToken, String openId, String tokenType, MCTokenApplyInfo applyInfo) {
        this.accessToken = accessToken;
        this.expiresIn = expiresIn;
        this.refreshToken = refreshToken;
        this.openId = openId;
        this.tokenType = tokenType;
        this.applyInfo = applyInfo;
    }

    public int getiResult() {
        return iResult;
    }

    public void setiResult(int iResult) {
        this.iResult = iResult;
    }

    public String getAccessToken() {
        return access_token != null ? access_token : accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public long getExpiresIn() {
        // Zero counts as unset here, so expires_in 0 with expiresIn 7200 returns 7200, while
        // expires_in 3600 returns 3600 whatever expiresIn holds.
        return expires_in != 0 ? expires_in : expiresIn;
    }

    public void setExpiresIn(long expiresIn) {
        this.expiresIn = expiresIn;
    }

    public String getRefreshToken() {
        // Reads only the camelCase field; refresh_token is not consulted.
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getOpenId() {
        return openid != null ? openid : openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getTokenType() {
        return token_type != null ? token_type : tokenType;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public MCTokenApplyInfo getApplyInfo() {
        return applyInfo;
    }

    public void setApplyInfo(MCTokenApplyInfo applyInfo) {
        this.applyInfo = applyInfo;
    }

    public String getTcpMessageServer() {
        return TcpMessageServer;
    }

    public void setTcpMessageServer(String tcpMessageServer) {
        TcpMessageServer = tcpMessageServer;
    }

    public String getMessageStoreTcpServer() {
        return MessageStoreTcpServer;
    }

    public void setMessageStoreTcpServer(String messageStoreTcpServer) {
        MessageStoreTcpServer = messageStoreTcpServer;
    }

    public String getMessageStoreHttpServer() {
        return MessageStoreHttpServer;
    }

    public void setMessageStoreHttpServer(String messageStoreHttpServer) {
        MessageStoreHttpServer = messageStoreHttpServer;
    }

    private long timeDistance;

    public long getTimeDistance() {
        return timeDistance;
    }

    public void setTimeDistance(long timeDistance) {
        this.timeDistance = timeDistance;
    }

    @Override
    public boolean equals(Object o) {
        // Equality uses only the apply info's app id and user name, with the name compared
        // null-safely. Both tokens must have a non-null apply info, or the getter chain throws.
        if (o instanceof MCToken) {
            MCToken another = (MCToken) o;
            return (another != null && another.getApplyInfo().getAppId() == this.getApplyInfo().getAppId() &&
                    (another.getApplyInfo().getUserName() == null ? this.getApplyInfo().getUserName() == null
                            : another.getApplyInfo().getUserName().equals(this.getApplyInfo().getUserName())));
        } else {
            return false;
        }
    }
}
