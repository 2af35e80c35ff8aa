/*
 * Pairs an area code with a mobile number, built through the static createInfo factory and turned
 * into a two-entry string map by createPostMap.
 */
package com.meituan.epassport.base.login.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

@Keep
public class SmsInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1712127889389184021L);
    }

    public int interCode;
    public String mobile;

    public int getInterCode() {
        return interCode;
    }

    public void setInterCode(int interCode) {
        this.interCode = interCode;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public static SmsInfo createInfo(int interCode, String mobile) {
        // Robust hot-patch dispatch
        Object[] args = {new Integer(interCode), mobile};
        // Static call, so the receiver passed is null and the static flag is true; a supported
        // patch returns its own object instead of building one.
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "30cea618fbf43f5e6359fe4afc5ea764",
                4611686018427387904L)) {
            return (SmsInfo) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "30cea618fbf43f5e6359fe4afc5ea764");
        }
        SmsInfo smsInfo = new SmsInfo();
        smsInfo.setInterCode(interCode);
        smsInfo.setMobile(mobile);
        return smsInfo;
    }

    public Map<String, String> createPostMap() {
        Map<String, String> data = new HashMap<>();
        // An interCode never set stays 0 and is sent as "0"; a null mobile is stored as a null
        // value.
        data.put("interCode", String.valueOf(getInterCode()));
        data.put("mobile", getMobile());
        return data;
    }
}
