/*
 * Holds the fields of a mobile code login, along with the inherited second-verification fields,
 * and converts between them and a flat string map. createPostMap writes the same eight keys that
 * the map constructor reads, so the map from one instance rebuilds the same values in another. A
 * missing interCode entry falls back to DEFAULT_INTER_CODE.
 */
package com.meituan.epassport.libcore.modules.loginv2.model;

import android.support.annotation.Keep;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

@Keep
public class MobileInfoNew extends BaseInfoNew {
    /**
     * Used by the map constructor when the map has no interCode entry or maps it to null.
     */
    public static final String DEFAULT_INTER_CODE = "86";
    public static ChangeQuickRedirect changeQuickRedirect;
    private int interCode;
    private String mobile;
    private String smsCode;
    private String verifyType;
    private boolean rememberPassword;

    static {
        b.a("ee8b3b08329faa32fcd5aa4ba39627fc");
    }

    /**
     * Second verification starts off, with empty request and response codes.
     */
    public MobileInfoNew(int interCode, String mobile, String smsCode, String verifyType, boolean rememberPassword) {
        super(false, "", "");
        if (PatchProxy.isSupport(new Object[]{new Integer(interCode), mobile, smsCode, verifyType, new Byte(rememberPassword ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "35cd2b4ebacc1188df2a63b43cd1d6b0", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(interCode), mobile, smsCode, verifyType, new Byte(rememberPassword ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "35cd2b4ebacc1188df2a63b43cd1d6b0");
            return;
        }
        this.interCode = interCode;
        this.mobile = mobile;
        this.smsCode = smsCode;
        this.verifyType = verifyType;
        this.rememberPassword = rememberPassword;
    }

    public MobileInfoNew(int interCode, String mobile, String smsCode) {
        super(false, "", "");
        if (PatchProxy.isSupport(new Object[]{new Integer(interCode), mobile, smsCode}, this, changeQuickRedirect, false, "06b12b3143cd9f7beeb1115de4d91a3d", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(interCode), mobile, smsCode}, this, changeQuickRedirect, false, "06b12b3143cd9f7beeb1115de4d91a3d");
            return;
        }
        this.interCode = interCode;
        this.mobile = mobile;
        this.smsCode = smsCode;
        // This constructor fixes the verify type to "SMS" and turns remember-password off.
        verifyType = "SMS";
        rememberPassword = false;
    }

    public MobileInfoNew(@NonNull Map<String, String> params) {
        // Java evaluates these reads before the patch check. Boolean.valueOf gives false for a
        // missing key, and gives true only for a case-insensitive "true".
        super(Boolean.valueOf(params.get("secondVerify")), params.get("requestCode"), params.get("responseCode"));
        if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, "2085c7d8c6488b59e0217793bfb4b5e6", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, false, "2085c7d8c6488b59e0217793bfb4b5e6");
            return;
        }
        String inter = params.get("interCode");
        // For example, "852" gives 852 and a missing key gives 86. A value that is present but not
        // numeric, such as "", makes Integer.valueOf throw NumberFormatException. The Integer
        // result is unboxed into the int field.
        interCode = Integer.valueOf(inter == null ? DEFAULT_INTER_CODE : inter);
        mobile = params.get("mobile");
        smsCode = params.get("smsCode");
        verifyType = params.get("verifyType");
        // Same rule as secondVerify: absent or any text other than a case-insensitive "true" gives
        // false.
        rememberPassword = Boolean.valueOf(params.get("rememberPassword"));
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

    /**
     * Builds a new map on each call. Null strings stay null values, and the int and booleans
     * become text; for example, interCode 86 and rememberPassword false give "86" and "false".
     */
    public Map<String, String> createPostMap() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5730d18bab2aa78c24c2b7c3a6de250d", 4611686018427387904L)) {
            return (Map<String, String>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5730d18bab2aa78c24c2b7c3a6de250d");
        }
        Map<String, String> postMap = new HashMap<>();
        postMap.put("interCode", String.valueOf(getInterCode()));
        postMap.put("mobile", getMobile());
        postMap.put("smsCode", getSmsCode());
        postMap.put("verifyType", getVerifyType());
        postMap.put("rememberPassword", String.valueOf(isRememberPassword()));
        postMap.put("secondVerify", String.valueOf(isSecondVerify()));
        postMap.put("requestCode", getRequestCode());
        postMap.put("responseCode", getResponseCode());
        return postMap;
    }
}
