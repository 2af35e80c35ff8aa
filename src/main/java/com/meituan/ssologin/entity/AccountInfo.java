/*
 * Plain data holder for one account's identity, enterprise, business and phone details, with
 * public fields and matching getters and setters; toString prints every field for logging.
 */
package com.meituan.ssologin.entity;

import com.meituan.android.paladin.Paladin;

/**
 * Description:账号信息
 */
public class AccountInfo {
    static {
        Paladin.record(-2856060075343474615L);
    }

    /**
     * Fields are public, so callers can read or write them directly as well as through the
     * accessors; numbers start at 0 and strings at null until set.
     */
    public long id;
    public String loginName;
    public String account;
    public String entName;
    public long bizId;
    public long entId;
    public String bizName;
    public String interCode;
    public String mobile;
    /**
     * Stored as an int and only passed through the accessors and printed; nothing here interprets
     * its value.
     */
    public int currentAccount;

    /**
     * Leaves every field at its default, so an instance can be built empty and filled field by
     * field.
     */
    public AccountInfo() {

    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getEntName() {
        return entName;
    }

    public void setEntName(String entName) {
        this.entName = entName;
    }

    public long getBizId() {
        return bizId;
    }

    public void setBizId(long bizId) {
        this.bizId = bizId;
    }

    public long getEntId() {
        return entId;
    }

    public void setEntId(long entId) {
        this.entId = entId;
    }

    public String getBizName() {
        return bizName;
    }

    public void setBizName(String bizName) {
        this.bizName = bizName;
    }

    public String getInterCode() {
        return interCode;
    }

    public void setInterCode(String interCode) {
        this.interCode = interCode;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public int getCurrentAccount() {
        return currentAccount;
    }

    public void setCurrentAccount(int currentAccount) {
        this.currentAccount = currentAccount;
    }

    @Override
    public String toString() {
        // Lists id and currentAccount first, then the remaining fields; a null string prints as
        // the text null.
        return "AccountInfo{" + "id=" + id + ", currentAccount=" + currentAccount + ", loginName='" + loginName + '\'' + ", account='" + account + '\'' + ", entName='" + entName + '\'' + ", bizId='" + bizId + '\'' + ", entId='" + entId + '\'' + ", bizName='" + bizName + '\'' + ", interCode='" + interCode + '\'' + ", mobile='" + mobile + '\'' + '}';
    }
}
