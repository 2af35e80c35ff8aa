package com.meituan.passport.pojo.request;

import com.meituan.passport.clickaction.ClickAction;
import com.meituan.passport.pojo.Mobile;
import com.meituan.passport.service.NetWorkServiceType;

import java.util.Map;

/**
 * A request about one phone number (e.g. sending an SMS code), for the given service.
 */
public class MobileParams extends ValidatedRequest {
    public NetWorkServiceType serviceType;
    public ClickAction<Mobile> mobile;

    @Override
    public boolean checkParams() {
        return mobile != null;
    }

    /** mobile must be set (checkParams) before this runs. */
    @Override
    public void addFieldMap(Map<String, Object> all) {
        Mobile value = mobile.getValue();
        if (value != null) {
            putParams(all, "mobile", value.number);
            putParams(all, "mobileInterCode", value.countryCode);
        }
        super.addFieldMap(all);
    }

    /** For Parcelable subclasses: no special contents. */
    public int describeContents() {
        return 0;
    }

    @Override
    public void lockSubParams() {
        if (mobile != null) {
            mobile.lock();
        }
    }
}
