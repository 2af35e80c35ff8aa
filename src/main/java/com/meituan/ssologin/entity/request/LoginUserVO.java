/*
 * Login request body built around a device context and an account, with three constructors for
 * different cases: plain, with an associate-assisted ticket, and with a request and response code
 * pair. authStyle, clientId and tgc are never set by a constructor, so they stay null unless
 * filled through their setters or public fields.
 */
package com.meituan.ssologin.entity.request;

import com.meituan.android.paladin.Paladin;
import com.meituan.ssologin.entity.RiskRuleLoginContext;

/**
 * Description: 前端请求 登录用户信息实体
 */
public class LoginUserVO {

    static {
        Paladin.record(3019940518115672615L);
    }

    /**
     * Leaves the ticket, both codes and the three setter-only fields null.
     */
    public LoginUserVO(RiskRuleLoginContext context, String account) {
        this.context = context;
        this.account = account;
    }

    /**
     * Adds the associate-assisted ticket; both codes stay null.
     */
    public LoginUserVO(RiskRuleLoginContext context, String account, String associateAssistedTicket) {
        this.context = context;
        this.account = account;
        this.associateAssistedTicket = associateAssistedTicket;
    }

    /**
     * Unlike the other two constructors, account comes first and context last, with the two codes
     * in between.
     */
    public LoginUserVO(String account, String requestCode, String responseCode, RiskRuleLoginContext context) {
        this.requestCode = requestCode;
        this.responseCode = responseCode;
        this.context = context;
        this.account = account;
    }

    public RiskRuleLoginContext getContext() {
        return context;
    }

    public void setContext(RiskRuleLoginContext context) {
        this.context = context;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAssociateAssistedTicket() {
        return associateAssistedTicket;
    }

    public void setAssociateAssistedTicket(String associateAssistedTicket) {
        this.associateAssistedTicket = associateAssistedTicket;
    }

    public String getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(String requestCode) {
        this.requestCode = requestCode;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public String getAuthStyle() {
        return authStyle;
    }

    public void setAuthStyle(String authStyle) {
        this.authStyle = authStyle;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getTgc() {
        return tgc;
    }

    public void setTgc(String tgc) {
        this.tgc = tgc;
    }

    /**
     * 设备信息
     */
    public RiskRuleLoginContext context;

    /**
     * All fields are public, so the accessors and direct writes change the same values.
     */
    public String account;

    public String associateAssistedTicket;

    public String requestCode;

    public String responseCode;

    public String authStyle;


    public String clientId;

    public String tgc;


}
