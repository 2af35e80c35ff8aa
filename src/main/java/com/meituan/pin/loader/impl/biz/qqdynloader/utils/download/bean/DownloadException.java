/*
 * Carries a download failure as an int code, a message and an optional cause, and builds its
 * readable text from those three fields. Both constructors call the no-argument superclass
 * constructor, so the text seen through getMessage comes from the fields here and not from
 * Exception's own state. getMessage and getCauseMessage each first ask PatchProxy whether to hand
 * the call off.
 */
package com.meituan.pin.loader.impl.biz.qqdynloader.utils.download.bean;

import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DownloadException extends Exception {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final int code;
    public final String msg;
    public final Throwable cause;

    static {
        Paladin.record(6401389826789830104L);
    }

    public DownloadException(int code, String msg) {
        this.code = code;
        this.msg = msg;
        this.cause = null;
    }

    public DownloadException(int code, String msg, Throwable cause) {
        this.code = code;
        this.msg = msg;
        this.cause = cause;
    }

    @Override
    @Nullable
    public String getMessage() {
        Object[] params = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When PatchProxy.isSupport accepts the call, the string from accessDispatch is returned
        // and the body below is skipped.
        if (PatchProxy.isSupport(params, this, redirect, false, "c4958715aa08ec827efe37c49d1a41a1", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(params, this, redirect, false, "c4958715aa08ec827efe37c49d1a41a1");
        }
        // Example: code 7003, msg "no space" and no cause give "code=7003 msg=no space cause=",
        // because getCauseMessage returns an empty string; a null msg prints as "null".
        return "code=" + this.code + " msg=" + this.msg + " cause=" + getCauseMessage();
    }

    private String getCauseMessage() {
        Object[] params = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, false, "49965ac0df0e163bfb50bcde406a616c", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(params, this, redirect, false, "49965ac0df0e163bfb50bcde406a616c");
        } else if (this.cause != null) {
            return this.cause.getMessage();
        } else {
            return "";
        }
    }
}
