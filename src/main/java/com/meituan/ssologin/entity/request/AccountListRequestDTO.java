/*
 * Request body carrying a tgc, a client id and the device context, with an account id that only
 * one constructor sets.
 */
package com.meituan.ssologin.entity.request;

import com.meituan.android.paladin.Paladin;
import com.meituan.ssologin.entity.RiskRuleLoginContext;

public class AccountListRequestDTO {
    static {
        Paladin.record(-9082397836328040261L);
    }


    /**
     * Leaves accountId null.
     */
    public AccountListRequestDTO(String tgc, String clientId, RiskRuleLoginContext context) {
        this.clientId = clientId;
        this.context = context;
        this.tgc = tgc;

    }
    /**
     * Same as the three-argument form but also sets accountId, which sits before context in the
     * parameter list.
     */
    public AccountListRequestDTO(String tgc, String clientId, String accountId, RiskRuleLoginContext context) {
        this.clientId = clientId;
        this.context = context;
        this.tgc = tgc;
        this.accountId = accountId;

    }

    public String tgc;

    public String accountId;

    public String clientId;
    /**
     * 设备信息
     */
    public RiskRuleLoginContext context;

}
