/*
 * Holds an account, a mobile and its interCode, a moreAccountTicket, a clientId and a
 * RiskRuleLoginContext. The single constructor sets all six fields without checks, so nulls pass
 * through as given, and each field also has a getter and setter.
 */
package com.meituan.ssologin.entity.request;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.ssologin.entity.RiskRuleLoginContext;

public class NativeSelectMobileAccountLoginReq {

    public static ChangeQuickRedirect changeQuickRedirect;
    public String account;
    public String interCode;
    public String mobile;
    public String moreAccountTicket;
    public String clientId;
    public RiskRuleLoginContext context;

    static {
        Paladin.record(6084692315283787138L);
    }

    /**
     * The first five parameters are all Strings, so swapping two of them still compiles and
     * silently stores values in the wrong fields. Callers must keep this exact order: account,
     * interCode, mobile, moreAccountTicket, clientId, then context.
     */
    public NativeSelectMobileAccountLoginReq(String account, String interCode, String mobile, String moreAccountTicket, String clientId, RiskRuleLoginContext context) {
        this.account = account;
        this.interCode = interCode;
        this.mobile = mobile;
        this.moreAccountTicket = moreAccountTicket;
        this.clientId = clientId;
        this.context = context;
    }

    public void setContext(RiskRuleLoginContext context) {
        this.context = context;
    }

    public RiskRuleLoginContext getContext() {
        return context;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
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

    public String getMoreAccountTicket() {
        return moreAccountTicket;
    }

    public void setMoreAccountTicket(String moreAccountTicket) {
        this.moreAccountTicket = moreAccountTicket;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }
}
