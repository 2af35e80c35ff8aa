/*
 * Bundles a clientId, a tgc string and a RiskRuleLoginContext, all three set by the one
 * constructor without checks.
 */
package com.meituan.ssologin.entity.request;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.ssologin.entity.RiskRuleLoginContext;

/**
 * Tgc登录请求参数
 */
public class TgcLoginRequest {

    public static ChangeQuickRedirect changeQuickRedirect;
    public String clientId;
    public String tgc;
    /**
     * Unlike clientId and tgc, context has no getter or setter. After construction it can only be
     * changed by writing the public field.
     */
    public RiskRuleLoginContext context;

    static {
        Paladin.record(900688399111974288L);
    }

    public TgcLoginRequest(String clientId, String tgc, RiskRuleLoginContext context) {
        this.clientId = clientId;
        this.tgc = tgc;
        this.context = context;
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
}
