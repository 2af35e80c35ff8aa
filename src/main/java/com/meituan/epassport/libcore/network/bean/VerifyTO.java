/*
 * Carries the verification data of a response, mapped from JSON by Gson through @SerializedName;
 * the accessors just read and write the fields.
 */
package com.meituan.epassport.libcore.network.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

/**
 * Serializable because SubAccountBean stores it in a field and is serialized together with it.
 */
public class VerifyTO implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * A primitive int, so it reads 0 when verifyType is missing from the JSON.
     */
    @SerializedName("verifyType")
    private int mVerifyType;
    @SerializedName("verifyRequestCode")
    private String mVerifyRequestCode;
    @SerializedName("maskMobile")
    private String mMaskMobile;

    static {
        PaladinResolver.register("f351fc378a7c778417176994a24ed1c6");
    }

    public int getVerifyType() {
        return mVerifyType;
    }

    public void setVerifyType(int verifyType) {
        this.mVerifyType = verifyType;
    }

    public String getVerifyRequestCode() {
        return mVerifyRequestCode;
    }

    public void setVerifyRequestCode(String verifyRequestCode) {
        this.mVerifyRequestCode = verifyRequestCode;
    }

    public String getMaskMobile() {
        return mMaskMobile;
    }

    public void setMaskMobile(String maskMobile) {
        this.mMaskMobile = maskMobile;
    }
}
