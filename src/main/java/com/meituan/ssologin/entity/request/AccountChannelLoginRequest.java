package com.meituan.ssologin.entity.request;

import com.meituan.ssologin.entity.RiskRuleLoginContext;

/**
 * Login through an account channel with the channel's ticket.
 */
public class AccountChannelLoginRequest {
    public String ticket;
    public String clientId;
    public RiskRuleLoginContext context;

    public AccountChannelLoginRequest(String ticket, String clientId, RiskRuleLoginContext context) {
        this.ticket = ticket;
        this.clientId = clientId;
        this.context = context;
    }
}
