package com.meituan.epassport.base.datastore;

import android.support.annotation.Keep;

import java.io.Serializable;
import java.util.List;

/**
 * A logged-in epassport account with its tokens, as the related-account store keeps it (as JSON)
 * and as EPassportPersistUtil.getAccount reads the current one. AccountUtils.tokenToUser builds it
 * from a login answer.
 */
@Keep
public class User implements Serializable {

    public int bizAcctId;
    public String login;
    public String name;
    public String contact;
    public String maskMobile;
    public List<Integer> bgSources;
    public String accessToken;
    public String refreshToken;
    public int expireIn;
    public int refreshIn;

    public int getBizAcctId() {
        return bizAcctId;
    }

    public void setBizAcctId(int bizAcctId) {
        this.bizAcctId = bizAcctId;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getMaskMobile() {
        return maskMobile;
    }

    public void setMaskMobile(String maskMobile) {
        this.maskMobile = maskMobile;
    }

    public List<Integer> getBgSources() {
        return bgSources;
    }

    public void setBgSources(List<Integer> bgSources) {
        this.bgSources = bgSources;
    }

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
}
