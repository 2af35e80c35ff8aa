/*
 * Carries the fingerprint capability read from JSON: finger_type picks among the three type
 * constants, and finger_locked_desc holds a text. canUseFingerprintVerify reads only fingerType,
 * so any nonzero value counts as usable, including values other than USE_GOOGLE and USE_SOTER.
 */
package com.meituan.android.paybase.fingerprint.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paybase.utils.JsonBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

@JsonBean
public class FingerprintStatus implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int USE_GOOGLE = 1;
    public static final int USE_SOTER = 2;
    /**
     * Also the default: data without finger_type leaves the int field at 0, and
     * canUseFingerprintVerify then returns false.
     */
    public static final int CAN_NOT_USE = 0;

    private static final long serialVersionUID = -2088631398089464115L;
    @SerializedName("finger_type")
    private int fingerType;
    @SerializedName("finger_locked_desc")
    private String lockedDesc;

    /**
     * Sets no field, so fingerType stays 0 and lockedDesc null until the setters or JSON parsing
     * fill them.
     */
    public FingerprintStatus() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "378a9b10d4d1381795438ce2f28ebb9f", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "378a9b10d4d1381795438ce2f28ebb9f", new Class[0], Void.TYPE);
        }
    }

    public int getFingerType() {
        return fingerType;
    }

    public void setFingerType(int fingerType) {
        this.fingerType = fingerType;
    }

    public boolean canUseFingerprintVerify() {
        return fingerType != CAN_NOT_USE;
    }

    public String getLockedDesc() {
        return lockedDesc;
    }

    public void setLockedDesc(String lockedDesc) {
        this.lockedDesc = lockedDesc;
    }
}
