/*
 * Holds the fields for a mobile-number login with an SMS code and converts them to a posted string
 * map. It can be built from explicit values, with a fixed SMS verify type, or rebuilt from a
 * string map where missing keys fall back to defaults; createPostMap then writes four of those
 * fields back as strings.
 */
package com.meituan.epassport.base.login.model;

import android.support.annotation.Keep;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

@Keep
public class MobileInfoNew extends BaseInfoNew {
    /**
     * Parsed in place of a missing interCode entry, so a map without that key yields 86.
     */
    public static final String DEFAULT_INTER_CODE = "86";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-175616981097829527L);
    }

    public int interCode; //国际区号
    public String mobile;
    public String smsCode;
    public String verifyType;
    public boolean rememberPassword;

    public MobileInfoNew(int interCode, String mobile, String smsCode, String verifyType, boolean rememberPassword) {
        super(false, "", "");
        // Robust hot-patch dispatch
        Object[] args = {new Integer(interCode), mobile, smsCode, verifyType,
                new Byte(rememberPassword ? (byte) 1 : (byte) 0)};
        // If a patch is active the assignments below are skipped and the fields keep their
        // defaults unless the patch sets them.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "b026d9b42ffb021710aca499d0993b7f",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "b026d9b42ffb021710aca499d0993b7f");
            return;
        }
        this.interCode = interCode;
        this.mobile = mobile;
        this.smsCode = smsCode;
        this.verifyType = verifyType;
        this.rememberPassword = rememberPassword;
    }

    /**
     * Shorthand for the SMS case: verifyType is fixed to "SMS" and rememberPassword to false, with
     * no patch check.
     */
    public MobileInfoNew(int interCode, String mobile, String smsCode) {
        super(false, "", "");
        this.interCode = interCode;
        this.mobile = mobile;
        this.smsCode = smsCode;
        this.verifyType = "SMS";
        this.rememberPassword = false;
    }

    public MobileInfoNew(@NonNull Map<String, String> dataMap) {
        // Boolean.valueOf gives true only for "true" in any letter case, so a missing secondVerify
        // or rememberPassword is false; missing codes stay null.
        super(Boolean.valueOf(dataMap.get("secondVerify")),
                dataMap.get("requestCode"), dataMap.get("responseCode"));
        // Robust hot-patch dispatch
        Object[] args = {dataMap};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "eb7f5ae4dc70269c96200eff8ddde910",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "eb7f5ae4dc70269c96200eff8ddde910");
            return;
        }
        // Only a null entry falls back to "86": "852" gives 852, an absent key gives 86, but an
        // empty or non-numeric value makes parseInt throw NumberFormatException.
        int interCode = Integer.parseInt(dataMap.get("interCode") == null ?
                DEFAULT_INTER_CODE : dataMap.get("interCode"));
        this.interCode = interCode;
        this.mobile = dataMap.get("mobile");
        this.smsCode = dataMap.get("smsCode");
        this.verifyType = dataMap.get("verifyType");
        this.rememberPassword = Boolean.valueOf(dataMap.get("rememberPassword"));
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getInterCode() {
        return interCode;
    }

    public void setInterCode(int interCode) {
        this.interCode = interCode;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public String getVerifyType() {
        return verifyType;
    }

    public void setVerifyType(String verifyType) {
        this.verifyType = verifyType;
    }

    public boolean isRememberPassword() {
        return rememberPassword;
    }

    public void setRememberPassword(boolean rememberPassword) {
        this.rememberPassword = rememberPassword;
    }

    public Map<String, String> createPostMap() {
        // Writes interCode as decimal text, so 86 becomes "86", and the three strings as they are,
        // null included.
        Map<String, String> data = new HashMap();
        data.put("interCode", String.valueOf(getInterCode()));
        data.put("mobile", getMobile());
        data.put("smsCode", getSmsCode());
        data.put("verifyType", getVerifyType());
        return data;
    }
}
