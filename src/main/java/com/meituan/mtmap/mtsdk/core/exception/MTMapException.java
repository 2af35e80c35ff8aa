/*
 * Unchecked exception that carries an integer error code beside its message. The message-only
 * constructor sets the code to OTHER_ERROR_CODE (-1), while the two-argument constructor stores
 * whatever code it is given without checking it against the constants. The string constants hold
 * Chinese messages for map initialization, map key, network, layer creation and JSON parsing
 * failures; JSON_ERROR_CODE is -2 and ERROR_CODE_NETWORK is -3.
 */
package com.meituan.mtmap.mtsdk.core.exception;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Map 异常
 */
public class MTMapException extends RuntimeException {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String MAP_INITIALIZATION_ERROR = "地图初始化异常";
    public static final String MAP_KEY_ERROR = "地图 key 设置异常";
    public static final String NETWORK_ERROR = "网路异常";
    public static final String ERROR_CREATE_LAYER = "Map 图层创建失败";
    public static final String ERROR_MSG_JSON = "json解析异常";
    public static final int JSON_ERROR_CODE = -2;
    public static final int ERROR_CODE_NETWORK = -3;
    public static final int OTHER_ERROR_CODE = -1;

    /**
     * Set only in the constructors and read through getErrorCode; there is no setter.
     */
    private int errorCode;

    public MTMapException(String msg) {
        super(msg);
        // If PatchProxy reports a redirect, the early return skips the assignment below, so
        // errorCode keeps Java's default 0 rather than -1.
        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, "2706c20241dd7130c6259de52cbf161c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, "2706c20241dd7130c6259de52cbf161c");
            return;
        }
        errorCode = OTHER_ERROR_CODE;
    }

    public MTMapException(int errorCode, String message) {
        super(message);
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(errorCode), message}, this, changeQuickRedirect, false, "db43e93b163c66080f7118a8e0807d4e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(errorCode), message}, this, changeQuickRedirect, false, "db43e93b163c66080f7118a8e0807d4e");
            return;
        }
        // Any int is accepted, including values outside the -1, -2 and -3 constants.
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    static {
        PaladinResolver.register("ba364b58b053ef30361e1182cd942331");
    }
}
