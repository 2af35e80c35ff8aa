/*
 * Carries the code and message taken from a response's error object and keeps both in its own
 * fields.
 */
package com.meituan.doraemon.api.net.retrofit;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DoraemonHttpResponseException extends DoraemonClientProtocolException {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("e6866323e324aa3359ede619ab0e8e9d");
    }

    /**
     * Code from the error object; the converter passes 400 when the object has none.
     */
    private int statusCode;

    private String message;

    public DoraemonHttpResponseException(int code, String msg) {
        super(msg);
        if (PatchProxy.isSupport(new Object[]{new Integer(code), msg}, this, changeQuickRedirect,
                false, "672c1c7c71d7df49577d13db9ab2f8f6", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(code), msg}, this, changeQuickRedirect, false, "672c1c7c71d7df49577d13db9ab2f8f6");
            return;
        }
        statusCode = code;
        message = msg;
    }

    public int getStatusCode() {
        return statusCode;
    }

    /**
     * Reads the message field set by the constructor rather than the superclass's copy.
     */
    @Override
    public String getMessage() {
        return message;
    }
}
