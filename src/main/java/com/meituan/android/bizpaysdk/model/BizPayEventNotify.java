/*
 * Holds the data for one payment event: event name, trade number, cashier page version, session,
 * pay type, result and error details. Every field is public and has a getter, and setters exist
 * only for tradeNo, sessionId, errorMsg and errorType. Under Gson, the JSON key
 * webstaticWebVersion fills cashierPageVersion through @SerializedName, and the other fields map
 * by their own names.
 */
package com.meituan.android.bizpaysdk.model;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class BizPayEventNotify {
    static {
        Paladin.record(-6310410864185349041L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    public String event;
    public String tradeNo;
    @SerializedName("webstaticWebVersion")
    public String cashierPageVersion;
    public String sessionId;
    public String payType;
    public String payResult;
    public String errorMsg;
    public ErrorType errorType;

    /**
     * Holds error detail as four strings. It has no toString of its own, so
     * BizPayEventNotify.toString prints it in the default Object form of class name and hash, or
     * as "null" when unset.
     */
    @Keep
    public static class ErrorType {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String level;
        public String type;
        public String code;
        public String message;
    }

    public String getCashierPageVersion() {
        return cashierPageVersion;
    }

    public ErrorType getErrorType() {
        return errorType;
    }
    public void setErrorType(ErrorType errorType) {
        this.errorType = errorType;
    }
    public String getErrorMsg() {
        return errorMsg;
    }
    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getEvent() {
        return event;
    }

    public String getPayType() {
        return payType;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getPayResult() {
        return payResult;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public String toString() {
        // Null fields print as 'null' inside the quotes. The catch returns the throwable's
        // message, so toString does not throw.
        try {
            return "BizPayEventNotify{" +
                    "event='" + event + '\'' +
                    ", tradeNo='" + tradeNo + '\'' +
                    ", cashierPageVersion='" + cashierPageVersion + '\'' +
                    ", sessionId='" + sessionId + '\'' +
                    ", payType='" + payType + '\'' +
                    ", payResult='" + payResult + '\'' +
                    ", errorMsg='" + errorMsg + '\'' +
                    ", errorType=" + errorType +
                    '}';
        } catch (Throwable tx) {
            return tx.getMessage();
        }
    }
}
