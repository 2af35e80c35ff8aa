/*
 * Base for outgoing packets with hooks for send start, success, failure and retry; only
 * onSendStart has a body, storing the request id, and monitorCommand defaults to empty.
 */
package com.dianping.sdk.pike.packet;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 请求包 基类
 */
public abstract class BaseSendBean extends BaseBean {
    public static final String TAG = "SendBean";
    public static ChangeQuickRedirect changeQuickRedirect;
    public String requestId;

    public String monitorCommand() {
        return "";
    }

    public void onSendStart(String requestId) {
        this.requestId = requestId;
    }

    public void onSendSuccess(long cost) {

    }

    public void onSendFailed(int code, long cost) {

    }

    public void onSendRetry() {

    }
}
