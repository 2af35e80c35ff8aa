/*
 * Exception for event reporting that carries a string error code, an error message and a JSON
 * payload alongside the usual Throwable message and cause. The fields start as an empty message,
 * code "-1" and an empty JSONObject, so each constructor overrides only what it receives and the
 * rest keep those defaults. Setters let callers fill in any of the three after construction.
 */
package com.meituan.android.common.aidata.raptoruploader;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

/**
 * 打点统一Exception类，并携带上自定义的errorCode与errorMsg
 */
public class BlueException extends Exception {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String mErrorMsg = "";
    /**
     * "-1" remains the code for the no-argument, message-only and JSON constructors, which never
     * assign one.
     */
    public String mErrorCode = "-1";
    public JSONObject mData = new JSONObject();

    static {
        Paladin.record(6960735302985321002L);
    }

    public BlueException() {
    }

    public BlueException(Exception e, String errorCode) {
        // Only the code is stored here, so mErrorMsg stays empty and the cause's text is reachable
        // only through getCause().
        super(e);
        Object[] args = {e, errorCode};
        // hot-patch hook: a loaded patch may replace this constructor body
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "e482c29b8cf1f76ca4c188f2a9ccbf14",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "e482c29b8cf1f76ca4c188f2a9ccbf14");
            return;
        }
        this.mErrorCode = errorCode;
    }

    public BlueException(String message, String errorCode) {
        super(message);
        this.mErrorMsg = message;
        this.mErrorCode = errorCode;
    }

    public BlueException(String message) {
        super(message);
        this.mErrorMsg = message;
    }

    /**
     * No super call with a message, so getMessage() returns null and the code stays "-1".
     */
    public BlueException(JSONObject data) {
        this.mData = data;
    }

    public String getErrorMsg() {
        return mErrorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.mErrorMsg = errorMsg;
    }

    public String getErrorCode() {
        return mErrorCode;
    }

    public void setErrorCode(String errorCode) {
        this.mErrorCode = errorCode;
    }

    public JSONObject getData() {
        return mData;
    }

    public void setData(JSONObject mData) {
        this.mData = mData;
    }
}
