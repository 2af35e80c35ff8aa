/*
 * Mutable holder for one error report: class, code, SDK version, a consumed flag and a message,
 * with toString printing them one per line. Every setter except setErrorMessage overwrites;
 * setErrorMessage accumulates, so repeated calls build an underscore-joined trail.
 */
package com.meituan.epassport.network.errorhanding;

import android.support.annotation.Nullable;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ErrorEnvelope {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("0fba206c1946978aac674227a1a1f157");
    }

    private Class<?> errorClass;
    /**
     * Only stored, returned and printed; nothing in this class acts on it.
     */
    private boolean comsumed;
    private int errorCode;
    private String sdkVersion;
    private String errorMessage;

    /**
     * Starts errorMessage at "" so the first setErrorMessage replaces it instead of appending; a
     * redirect leaves it null, which setErrorMessage also treats as empty.
     */
    public ErrorEnvelope() {
        Object[] params = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, false, "b522e9e0759fd052f78112ece890f3c1", 6917529027641081856L)) {
            PatchProxy.accessDispatch(params, this, redirect, false, "b522e9e0759fd052f78112ece890f3c1");
            return;
        }
        this.errorMessage = "";
    }

    public Class<?> getErrorClass() {
        return this.errorClass;
    }

    public void setErrorClass(Class<?> errorClass) {
        this.errorClass = errorClass;
    }

    public boolean isComsumed() {
        return this.comsumed;
    }

    public void setComsumed(boolean comsumed) {
        this.comsumed = comsumed;
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return this.errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        Object[] params = {errorMessage};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, false, "2f56dd27891d6636dd7a9b51581f9134", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, redirect, false, "2f56dd27891d6636dd7a9b51581f9134");
        } else if (!isEmpty(this.errorMessage)) {
            this.errorMessage += "_" + errorMessage;
        } else {
            this.errorMessage = errorMessage;
        }
    }

    public String getSdkVersion() {
        return this.sdkVersion;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    private boolean isEmpty(@Nullable CharSequence s) {
        Object[] params = {s};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, false, "684b511cbbea158b24851d89d8ab0b50", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(params, this, redirect, false, "684b511cbbea158b24851d89d8ab0b50")).booleanValue();
        } else if (s == null || s.length() == 0) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public String toString() {
        Object[] params = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, false, "0a0eacd70c94e66ff224391662b5f3a3", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(params, this, redirect, false, "0a0eacd70c94e66ff224391662b5f3a3");
        }
        // errorClass prints through Class.toString, for example "class java.io.IOException", and
        // unset fields print as null; sdkVersion and errorMessage are wrapped in single quotes.
        return "{\n errorClass=" + this.errorClass + "\n comsumed=" + this.comsumed + "\n sdkVersion='" + this.sdkVersion + "'\n errorCode=" + this.errorCode + "\n errorMessage='" + this.errorMessage + "'\n}";
    }
}
