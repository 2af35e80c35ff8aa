package com.meituan.passport.pojo.request;

import com.meituan.passport.clickaction.ClickAction;
import com.meituan.passport.pojo.Mobile;

import java.util.Map;

/**
 * A login with a phone number and a password, or with the ticket of a remembered account.
 */
public class LoginBaseRequest extends ValidatedRequest {
    public ClickAction<Mobile> mobile;
    public ClickAction<String> password;
    public ClickAction<String> ticket;

    /** The phone number of the request as it is now; null when the request has none. */
    public Mobile getMobile() {
        return mobile != null ? mobile.getValue() : null;
    }

    @Override
    public boolean checkParams() {
        return ticket != null || (mobile != null && password != null);
    }

    @Override
    public void addFieldMap(Map<String, Object> all) {
        if (mobile != null && mobile.getValue() != null) {
            putParams(all, "mobile", mobile.getValue().number);
            putParams(all, "mobileInterCode", mobile.getValue().countryCode);
        }
        if (password != null) {
            putParams(all, "password", password.getValue());
        }
        if (ticket != null) {
            putParams(all, "login_auth_ticket", ticket.getValue());
        }
        super.addFieldMap(all);
    }

    @Override
    public void lockSubParams() {
        if (mobile != null) {
            mobile.lock();
        }
        if (password != null) {
            password.lock();
        }
        if (ticket != null) {
            ticket.lock();
        }
    }
}
