/*
 * Shared constants: a default error code of -1000, the string "-1" used as a placeholder for a
 * missing value, and the map key under which a request time is stored.
 */
package com.sankuai.meituan.mapfoundation.common;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class CommonConstants {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(356863248520680018L);
    }

    /**
     * 默认错误码
     */
    public static final int DEFAULT_ERROR_CODE = -1000;

    /**
     * 默认的非法值
     */
    public static final String NO_VALUE = "-1";
    /**
     * requestTime 的键
     */
    public static final String REQUEST_TIME_KEY = "mt_lx_request_time";
}
