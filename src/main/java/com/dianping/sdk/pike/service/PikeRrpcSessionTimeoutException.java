/*
 * Checked exception whose only payload is the rrpcId in a public field; it sets no message or
 * cause.
 */
package com.dianping.sdk.pike.service;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class PikeRrpcSessionTimeoutException extends Exception {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String rrpcId;

    static {
        Paladin.record(-5123118294235514242L);
    }

    public PikeRrpcSessionTimeoutException(String rrpcId) {
        this.rrpcId = rrpcId;
    }
}
