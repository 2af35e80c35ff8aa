package com.meituan.ssologin.entity.request;

import com.meituan.ssologin.entity.RiskRuleLoginContext;

/**
 * Finishes a login after the to-do check page, with the lt and st it returned.
 */
public class CheckTodoRequest {
    public String lt;
    public String st;
    public RiskRuleLoginContext context;

    public CheckTodoRequest(String lt, String st, RiskRuleLoginContext context) {
        this.lt = lt;
        this.st = st;
        this.context = context;
    }
}
