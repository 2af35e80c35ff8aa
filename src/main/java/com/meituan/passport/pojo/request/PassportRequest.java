package com.meituan.passport.pojo.request;

import com.meituan.passport.clickaction.ClickAction;
import com.meituan.passport.pojo.Mobile;
import com.meituan.passport.service.NetWorkServiceType;

import java.util.Map;

/**
 * A phone number request with an SMS code, such as binding a phone number; serviceType names the
 * service that sends it.
 */
public class PassportRequest extends ValidatedRequest {
    public NetWorkServiceType serviceType;
    public ClickAction<Mobile> mobile;
    public ClickAction<String> smsCode;
    public ClickAction<Boolean> bindFlag;
    /** What the server did with the SMS code request, and the request code to send back with the code. */
    public int action;
    public ClickAction<String> requestCode;

    @Override
    public boolean checkParams() {
        return mobile != null && smsCode != null;
    }

    @Override
    public void addFieldMap(Map<String, Object> all) {
        if (mobile != null && mobile.getValue() != null) {
            putParams(all, "mobile", mobile.getValue().number);
            putParams(all, "mobileInterCode", mobile.getValue().countryCode);
        }
        if (smsCode != null) {
            putParams(all, "smscode", smsCode.getValue());
        }
        if (bindFlag != null) {
            putParams(all, "bindFlag", bindFlag.getValue());
        }
        if (requestCode != null) {
            putParams(all, "requestCode", requestCode.getValue());
            putParams(all, "action", action);
        }
        super.addFieldMap(all);
    }

    @Override
    public void lockSubParams() {
        if (mobile != null) {
            mobile.lock();
        }
        if (smsCode != null) {
            smsCode.lock();
        }
        if (bindFlag != null) {
            bindFlag.lock();
        }
        if (requestCode != null) {
            requestCode.lock();
        }
    }
}
