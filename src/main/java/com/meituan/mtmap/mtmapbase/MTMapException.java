/*
 * Unchecked exception that carries an integer error code next to its message, with shared message
 * strings and code constants for callers to pick from. The one-argument constructor marks the
 * error as generic with OTHER_ERROR_CODE, and the two-argument one stores whatever code it is
 * given.
 */
package com.meituan.mtmap.mtmapbase;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MTMapException extends RuntimeException {
    public static final String ERROR_MSG_JSON = "json解析异常";
    public static final String ERROR_CREATE_LAYER = "Map 图层创建失败";
    public static final String MAP_INITIALIZATION_ERROR = "地图初始化异常";
    public static final String MAP_KEY_ERROR = "地图 key 设置异常";
    public static final String NETWORK_ERROR = "网路异常";

    /**
     * Codes are negative: -1 for a generic error, -2 for JSON parsing and -3 for network failures,
     * matching the message constants above.
     */
    public static final int OTHER_ERROR_CODE = -1;
    public static final int JSON_ERROR_CODE = -2;
    public static final int ERROR_CODE_NETWORK = -3;

    public static ChangeQuickRedirect changeQuickRedirect;

    private int errorCode;

    static {
        com.meituan.android.paladin.b.a("b13d9abf7b2a347fe028e40466c0ba99");
    }

    public MTMapException(String detailMessage) {
        super(detailMessage);
        // When PatchProxy reports support, the call is dispatched to it and the constructor
        // returns before errorCode is assigned here.
        if (PatchProxy.isSupport(new Object[]{detailMessage}, this, changeQuickRedirect, false, "e9c706638617d28ab2957792cacf2663", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{detailMessage}, this, changeQuickRedirect, false, "e9c706638617d28ab2957792cacf2663");
            return;
        }
        this.errorCode = OTHER_ERROR_CODE;
    }

    public MTMapException(int code, String detailMessage) {
        super(detailMessage);
        if (PatchProxy.isSupport(new Object[]{new Integer(code), detailMessage}, this, changeQuickRedirect, false, "a758ccb7d08ef333939cb24b585f8a8e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(code), detailMessage}, this, changeQuickRedirect, false, "a758ccb7d08ef333939cb24b585f8a8e");
        } else {
            // The code is stored unchecked, so callers may pass values outside the constants
            // above.
            this.errorCode = code;
        }
    }

    public int getErrorCode() {
        return this.errorCode;
    }
}
