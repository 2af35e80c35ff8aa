/*
 * Request body whose only content is the device context given to the constructor.
 */
package com.meituan.ssologin.entity.request;

import com.meituan.android.paladin.Paladin;
import com.meituan.ssologin.entity.RiskRuleLoginContext;

public class CaptchaRequest {
    static {
        Paladin.record(-7203808043978032734L);
    }

    public CaptchaRequest(RiskRuleLoginContext context) {
        this.context = context;
    }

    public RiskRuleLoginContext context;
}
