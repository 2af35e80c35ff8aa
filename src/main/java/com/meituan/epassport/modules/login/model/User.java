package com.meituan.epassport.modules.login.model;

import java.io.Serializable;

/**
 * An epassport account of the older SDK (modules/core/libcore): its ids, names, tokens and the
 * flags the server sets when login, name or contact must be changed. Built from a login answer
 * (EPTransformData), from SharedPreferences (BizPersistUtil) or from the account table
 * (SqlEpassportHelper). expireIn and refreshIn are seconds as the server sends them; the stores
 * turn them into absolute epoch seconds.
 */
public class User implements Serializable {

    private int bizAcctId;
    private int partType;
    private String partKey;
    private String login;
    private String name;
    private String contact;
    private int isWeakPassword;
    private String accessToken;
    private String refreshToken;
    private int expireIn;
    private int refreshIn;
    private int loginSensitive;
    private int nameSensitive;
    private int contactSensitive;

    public User() {
    }

    public User(int bizAcctId, int partType, String partKey, String accessToken, String login, int isWeakPassword) {
        this.bizAcctId = bizAcctId;
        this.partType = partType;
        this.partKey = partKey;
        this.accessToken = accessToken;
        this.login = login;
        this.isWeakPassword = isWeakPassword;
    }

    public User(int bizAcctId, int partType, String partKey, String login, int isWeakPassword, String accessToken,
                String refreshToken, int expireIn, int refreshIn) {
        this(bizAcctId, partType, partKey, accessToken, login, isWeakPassword);
        this.refreshToken = refreshToken;
        this.expireIn = expireIn;
        this.refreshIn = refreshIn;
    }

    public int getBizAcctId() {
        return bizAcctId;
    }

    public void setBizAcctId(int bizAcctId) {
        this.bizAcctId = bizAcctId;
    }

    public int getPartType() {
        return partType;
    }

    public void setPartType(int partType) {
        this.partType = partType;
    }

    public String getPartKey() {
        return partKey;
    }

    public void setPartKey(String partKey) {
        this.partKey = partKey;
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
    public int getIsWeakPassword() {
        return isWeakPassword;
    }

    public boolean isWeakPassword() {
        return isWeakPassword == 1;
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

    public int getLoginSensitive() {
        return loginSensitive;
    }

    public void setLoginSensitive(int loginSensitive) {
        this.loginSensitive = loginSensitive;
    }

    public int getNameSensitive() {
        return nameSensitive;
    }

    public void setNameSensitive(int nameSensitive) {
        this.nameSensitive = nameSensitive;
    }

    public int getContactSensitive() {
        return contactSensitive;
    }

    public void setContactSensitive(int contactSensitive) {
        this.contactSensitive = contactSensitive;
    }}
