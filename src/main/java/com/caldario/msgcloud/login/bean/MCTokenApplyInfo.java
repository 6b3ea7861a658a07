/*
 * Carries the inputs of a token request (user id and name, password, appId, clientId,
 * clientSecret, grantType, scope and termType) as one serializable value. Each field is assigned
 * once in the constructor and only read back through getters, so an instance does not change after
 * it is built.
 */
package com.caldario.msgcloud.login.bean;

import java.io.Serializable;

/**
 * What a token is applied for with: the user and the client's credentials.
 */
public class MCTokenApplyInfo implements Serializable {

    /**
     * Pins the Java serialization version instead of letting the runtime derive one from the shape
     * of the class.
     */
    private static final long serialVersionUID = 1L;
    private int userId;
    private String userName;
    private String password;
    private int appId;
    private int clientId;
    private String clientSecret;
    private String grantType;
    private String scope;
    private int termType;

    /**
     * Arguments are stored exactly as given, with no null or range checks; several adjacent int
     * parameters (appId, clientId) share a type, so swapping them still compiles.
     */
    public MCTokenApplyInfo(int userId, String userName, String password, int appId, int clientId,
                            String clientSecret, String grantType, String scope, int termType) {
        this.userId = userId;
        this.userName = userName;
        this.password = password;
        this.appId = appId;
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.grantType = grantType;
        this.scope = scope;
        this.termType = termType;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getPassword() {
        return password;
    }

    public int getAppId() {
        return appId;
    }

    public int getClientId() {
        return clientId;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    public String getGrantType() {
        return grantType;
    }

    public String getScope() {
        return scope;
    }

    public int getTermType() {
        return termType;
    }
}
