/*
 * Models a failed request as an exception that carries a code, a message and a tag. The code and
 * message fall back to defaults when they are empty at read time.
 */
package com.sankuai.meituan.retail.modules.exfood.data.request;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ObtainException extends Exception {
    public static final String ERROR_TAG = "common";
    public static final String ERROR_MESSAGE = "网络异常，请重试";
    public static ChangeQuickRedirect changeQuickRedirect;

    public final String code;
    public final String message;
    public final String obtainTag;

    static {
        Paladin.record(7406361499630422694L);
    }

    /**
     * The no-arg form gives code "404", the ERROR_MESSAGE text and the ERROR_TAG tag.
     */
    public ObtainException() {
        this("404", ERROR_MESSAGE, ERROR_TAG);
    }

    /**
     * Throwable's own message is never set here, so the text reaches callers only through the
     * getMessage override.
     */
    public ObtainException(String code, String message, String obtainTag) {
        this.code = code;
        this.message = message;
        this.obtainTag = obtainTag;
    }

    public String getCode() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "85e9584ebef3a69e023655ce2a62396f",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, redirect, false,
                    "85e9584ebef3a69e023655ce2a62396f");
        }
        // A null or empty code reads as "404", the same value the no-arg constructor uses.
        return isEmpty(this.code) ? "404" : this.code;
    }

    @Override
    public String getMessage() {
        return isEmpty(this.message) ? ERROR_MESSAGE : this.message;
    }

    /**
     * Unlike code and message, the tag has no fallback and may be null.
     */
    public String getRequestTag() {
        return this.obtainTag;
    }

    private boolean isEmpty(CharSequence str) {
        return str == null || str.length() <= 0;
    }
}
