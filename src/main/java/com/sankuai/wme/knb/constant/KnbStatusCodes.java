/*
 * Holds KNB result status codes: zero means success, and negative values mean error, cancellation
 * or timeout.
 */
package com.sankuai.wme.knb.constant;

import com.meituan.android.paladin.Paladin;

public final class KnbStatusCodes {
    public final static int STATUS_OK = 0;
    public final static int STATUS_ERROR = -1;
    public final static int STATUS_CANCELLED = -3;
    public final static int STATUS_TIMEOUT = -4;

    static {
        Paladin.record(-7891748496181978835L);
    }
}
