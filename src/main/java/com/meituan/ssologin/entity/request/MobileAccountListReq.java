/*
 * Request body for looking up the accounts linked to a phone number: a ticket, the country code
 * and mobile number, plus the device context.
 */
package com.meituan.ssologin.entity.request;

import com.meituan.android.paladin.Paladin;
import com.meituan.ssologin.entity.RiskRuleLoginContext;

/**
 *
 * @Description: 根据手机号 获取关联账号
 */
public class MobileAccountListReq {

    static {
        Paladin.record(436851433518091347L);
    }

    /**
     * Stores each argument as given; nothing is checked for null or format.
     */
    public MobileAccountListReq(String moreAccountTicket, String interCode, String mobile, RiskRuleLoginContext context) {
        this.moreAccountTicket = moreAccountTicket;
        this.interCode = interCode;
        this.mobile = mobile;
        this.context = context;
    }

    public String moreAccountTicket;
    public String interCode;
    public String mobile;
    /**
     * Unlike the other three fields, context has no getter or setter here, so it is read and
     * written through the public field.
     */
    public RiskRuleLoginContext context;

    public String getMoreAccountTicket() {
        return moreAccountTicket;
    }

    public void setMoreAccountTicket(String moreAccountTicket) {
        this.moreAccountTicket = moreAccountTicket;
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
}
