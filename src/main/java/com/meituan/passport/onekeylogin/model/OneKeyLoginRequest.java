/*
 * Request model for the one-key login call. Each field is wrapped in ClickAction. addFieldMap adds
 * the base fields first. When an operator type is set, it then adds that operator's extra_param
 * from the AB test config, secondary_version 1 and, in recommend mode, the recommend ticket.
 */
package com.meituan.passport.onekeylogin.model;

import android.support.annotation.RestrictTo;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.passport.clickaction.ClickAction;
import com.meituan.passport.pojo.request.RequestBase;
import com.meituan.passport.utils.ABTestUtils;
import com.meituan.passport.RecommendHelper;

import java.util.Map;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class OneKeyLoginRequest extends RequestBase {
    public ClickAction<String> accessToken;
    public ClickAction<String> operatorType;
    public ClickAction<String> sessionId;
    public ClickAction<String> extraData;
    public ClickAction<String> uniqueId;
    public ClickAction<String> currentOperator;
    public ClickAction<String> paramH;
    public ClickAction<String> paramB;
    /** Sent by the operator login services; the one-key flow leaves them empty. */
    public ClickAction<String> phone = ClickAction.sanitize(null);
    public ClickAction<String> ticket = ClickAction.sanitize(null);
    public ClickAction<String> encryptedPhone = ClickAction.sanitize(null);

    static {
        Paladin.record(2376835120073462287L);
    }

    @Override
    public void addFieldMap(Map<String, Object> fieldMap) {
        super.addFieldMap(fieldMap);
        String extraParam = null;
        // Without an operator type only the base fields are sent: no extra_param,
        // secondary_version or ticket.
        if (operatorType == null || TextUtils.isEmpty(operatorType.getValue())) {
            return;
        }
        // operator type: "0" telecom, "1" mobile, "2" unicom
        switch (operatorType.getValue()) {
            // Codes other than 0, 1 and 2 leave extraParam null, and that null is still passed to
            // putParams below.
            case "0":
                extraParam = ABTestUtils.getInstance().getConfig("china_telecom_onekey_login");
                break;
            case "1":
                extraParam = ABTestUtils.getInstance().getConfig("china_mobile_onekey_login");
                break;
            case "2":
                extraParam = ABTestUtils.getInstance().getConfig("china_unicom_onekey_login");
                break;
        }

        putParams(fieldMap, "extra_param", extraParam);
        // secondary_version is always 1 once an operator type is present.
        putParams(fieldMap, "secondary_version", 1);
        if(RecommendHelper.getInstance().isRecommendMode()) {
            // The ticket is added only while recommend mode is on.
            putParams(fieldMap, "login_auth_ticket", RecommendHelper.getInstance().getTicket());
        }
    }
}
