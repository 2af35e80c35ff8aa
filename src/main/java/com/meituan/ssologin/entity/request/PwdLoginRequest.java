/*
 * Holds an account and password with a RiskRuleLoginContext, plus an optional encryptionKey. The
 * three-argument constructor leaves encryptionKey null, and the four-argument one sets it. Every
 * field has a setter, so the key can also be added after construction.
 */
package com.meituan.ssologin.entity.request;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.ssologin.entity.RiskRuleLoginContext;

public class PwdLoginRequest {

    public static ChangeQuickRedirect changeQuickRedirect;
    public String account;
    public String password;
    public RiskRuleLoginContext context;
    public String encryptionKey;

    static {
        Paladin.record(115869848591992138L);
    }

    public PwdLoginRequest(String account, String password, RiskRuleLoginContext context) {
        this.account = account;
        this.password = password;
        this.context = context;
    }

    /**
     * encryptionKey comes between password and context in the parameter list, not at the end. A
     * caller switching from the shorter constructor must insert it in that position.
     */
    public PwdLoginRequest(String account, String password, String encryptionKey, RiskRuleLoginContext context) {
        this.account = account;
        this.encryptionKey = encryptionKey;
        this.password = password;
        this.context = context;
    }

    public String getEncryptionKey() {
        return encryptionKey;
    }

    public void setEncryptionKey(String encryptionKey) {
        this.encryptionKey = encryptionKey;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public RiskRuleLoginContext getContext() {
        return context;
    }

    public void setContext(RiskRuleLoginContext context) {
        this.context = context;
    }
}
