package com.meituan.passport.pojo.request;

import com.meituan.passport.clickaction.ClickAction;
import com.meituan.passport.pojo.Mobile;

import java.util.Map;

/**
 * A login request. A third-party login carries its data (such as the OAuthInfo) in clickAction;
 * a phone login carries the mobile in mobileParam and the kind of login in countryCode (2 login,
 * 3 sign-up for the operator bind), with further fields such as the ticket added as extra fields.
 */
public class LoginRequest<T> extends ValidatedRequest {
    public ClickAction<T> clickAction;
    public ClickAction<Mobile> mobileParam;
    public int countryCode;

    public LoginRequest() {
    }

    public LoginRequest(ClickAction<T> clickAction) {
        this.clickAction = clickAction;
    }

    @Override
    public boolean checkParams() {
        return clickAction != null || mobileParam != null;
    }

    @Override
    public void addFieldMap(Map<String, Object> all) {
        if (mobileParam != null && mobileParam.getValue() != null) {
            putParams(all, "mobile", mobileParam.getValue().number);
            putParams(all, "mobileInterCode", mobileParam.getValue().countryCode);
        }
        if (countryCode != 0) {
            putParams(all, "countryCode", countryCode);
        }
        super.addFieldMap(all);
    }

    @Override
    public void lockSubParams() {
        if (clickAction != null) {
            clickAction.lock();
        }
        if (mobileParam != null) {
            mobileParam.lock();
        }
    }
}
