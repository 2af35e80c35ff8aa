/*
 * Checked exception thrown when a live tunnel cannot be provided, carrying a numeric code
 * alongside the message so callers can branch on the cause.
 */
package com.dianping.sdk.pike.service.live;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class PikeLiveException extends Exception {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7524842317493138992L);
    }

    public static final int CODE_LIVE_MULTI_CONNECITON_DISABLE = 10001;
    public static final int CODE_LIVE_REACH_MAX_COUNT = 10002;
    public static final int CODE_LIVE_TUNNEL_CONFIG_NULL = 10003;
    public static final int CODE_PIKE_NOT_INIT = 10004;

    /**
     * Set only by the constructor and read through getCode.
     */
    public int code;

    public PikeLiveException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
