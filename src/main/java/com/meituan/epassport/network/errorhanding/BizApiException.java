/*
 * Wraps a lower-level failure with an int code and an optional user-facing message.
 * BizExceptionHandler builds one for each caught throwable and sets the message, and
 * getShowMessage(String) lets callers fall back to their own text when none was set.
 */
package com.meituan.epassport.network.errorhanding;

import android.text.TextUtils;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 异常处理类
 */
public class BizApiException extends Exception {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("75867c619ea21b01c24841bbaf138f68");
    }

    /**
     * 错误码
     */
    private int code;

    /**
     * 错误SHOW
     */
    private String showMessage;

    public BizApiException(Throwable throwable, int code) {
        super(throwable);
        Object[] params = {throwable, new Integer(code)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // If PatchProxy reports a redirect, the dispatched call replaces the body and code keeps
        // its default of 0.
        if (PatchProxy.isSupport(params, this, redirect, false, "1ee850f14542c2d8e153dd6d7e425dec", 6917529027641081856L)) {
            PatchProxy.accessDispatch(params, this, redirect, false, "1ee850f14542c2d8e153dd6d7e425dec");
            return;
        }
        this.code = code;
    }


    public String getShowMessage(String errorMsg) {
        Object[] params = {errorMsg};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, false, "f7fe0ca441871a89b32c97c371f66364", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(params, this, redirect, false, "f7fe0ca441871a89b32c97c371f66364");
        }
        // A null or empty showMessage falls back to the argument: with showMessage "" and errorMsg
        // "timeout" the result is "timeout".
        return !TextUtils.isEmpty(showMessage) ? showMessage : errorMsg;
    }

    public String getShowMessage() {
        return this.showMessage;
    }

    public void setShowMessage(String showMessage) {
        this.showMessage = showMessage;
    }

    public int getCode() {
        return this.code;
    }
}
