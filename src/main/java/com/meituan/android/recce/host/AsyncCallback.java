/*
 * Wraps a native callback reference so a bridge call can reply through HostImplement; send
 * forwards the data with callbackRef and then drops the host reference.
 */
package com.meituan.android.recce.host;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class AsyncCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(548004861892909159L);
    }

    public final long callbackRef;

    public HostImplement hostImplement;

    public AsyncCallback(HostImplement hostImplement, long callbackRef) {
        this.hostImplement = hostImplement;
        this.callbackRef = callbackRef;
    }

    /**
     * 异步返回数据
     */
    public final boolean send(byte[] data) {
        if (hostImplement == null) {
            return false;
        }
        boolean result = hostImplement.callbackSend(callbackRef, data);
        // Clearing the host makes the callback one-shot: any later send returns false without
        // reaching callbackSend.
        hostImplement = null;
        return result;
    }
}
