/*
 * Request that carries the mobile number, international dialing code, request code and SMS code,
 * each held in a ClickAction. checkParams requires all four to be non-null. addFieldMap and
 * lockSubParams use every field without a null check, so they depend on that check having passed
 * first.
 */
package com.meituan.passport.pojo.request;

import com.meituan.android.paladin.Paladin;
import com.meituan.passport.clickaction.ClickAction;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.Map;

public final class SmsCodeRequest extends ValidatedRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-867115695634680618L);
    }

    //手机号
    public ClickAction<String> mobile;
    //手机国际号
    public ClickAction<String> mobileInterCode;
    //请求码
    public ClickAction<String> requestCode;
    //smsCode
    public ClickAction<String> smsCode;

    @Override
    public final boolean checkParams() {
        return mobile != null
                && mobileInterCode != null
                && requestCode != null
                && smsCode != null;
    }

    @Override
    public final void addFieldMap(Map<String, Object> all) {
        // For two fields the wire keys differ from the field names: requestCode is sent as
        // request_code and smsCode as smscode.
        putParams(all, "mobile", mobile.getValue());
        putParams(all, "mobileInterCode", mobileInterCode.getValue());
        putParams(all, "request_code", requestCode.getValue());
        putParams(all, "smscode", smsCode.getValue());
    }

    @Override
    public final void lockSubParams() {
        // Locks all four values, so each must be non-null here, just as checkParams demands.
        mobile.lock();
        mobileInterCode.lock();
        requestCode.lock();
        smsCode.lock();
    }
}
