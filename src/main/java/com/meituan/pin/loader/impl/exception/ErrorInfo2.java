/*
 * Bundles an int error code with a message and a detail string, set by the constructor in the
 * order code, message, detail. The getters are private, so other classes read the public, mutable
 * fields directly.
 */
package com.meituan.pin.loader.impl.exception;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class ErrorInfo2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int code;
    public String detail;
    public String message;

    static {
        Paladin.record(6331906113034700709L);
    }

    public ErrorInfo2(int code, String message, String detail) {
        this.code = code;
        this.message = message;
        this.detail = detail;
    }

    private int getCode() {
        return this.code;
    }

    private String getMessage() {
        return this.message;
    }

    private String getDetail() {
        return this.detail;
    }
}
