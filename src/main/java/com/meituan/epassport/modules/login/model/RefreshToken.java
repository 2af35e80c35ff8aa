package com.meituan.epassport.modules.login.model;

import java.io.Serializable;

/**
 * A token refresh answer: the new tokens and their lifetimes in seconds. errorReturn marks a
 * stand-in built after a failed refresh, holding the token that was stored before.
 */
public class RefreshToken implements Serializable {

    private String accessToken;
    private String refreshToken;
    private int expireIn;
    private int refreshIn;
    private boolean errorReturn;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public int getExpireIn() {
        return expireIn;
    }

    public void setExpireIn(int expireIn) {
        this.expireIn = expireIn;
    }

    public int getRefreshIn() {
        return refreshIn;
    }

    public void setRefreshIn(int refreshIn) {
        this.refreshIn = refreshIn;
    }

    public boolean isErrorReturn() {
        return errorReturn;
    }

    public void setErrorReturn(boolean errorReturn) {
        this.errorReturn = errorReturn;
    }}
