/*
 * Unchecked exception for map SDK failures that pairs a message with an integer error code; the
 * static strings are stock messages and the negative constants the known codes.
 */
package com.sankuai.meituan.mapsdk.core.exception;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class MTMapException extends RuntimeException {

    static {
        Paladin.record(-1436808426838282799L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String MAP_INITIALIZATION_ERROR = "地图初始化异常";

    public static final String ERROR_MSG_JSON = "json解析异常";
    public static final String ERROR_CREATE_LAYER = "Map 图层创建失败";
    public static final String MAP_KEY_ERROR = "地图 key 设置异常";
    public static final String NETWORK_ERROR = "网路异常";

    public static final int ERROR_CODE_NETWORK = -3;
    public static final int JSON_ERROR_CODE = -2;
    public static final int OTHER_ERROR_CODE = -1;

    /**
     * Defaults to OTHER_ERROR_CODE (-1), which the message-only constructor keeps.
     */
    public int errorCode = OTHER_ERROR_CODE;

    public MTMapException(String detailMessage) {
        super(detailMessage);
    }

    /**
     * Any int is accepted; nothing checks it against the code constants above.
     */
    public MTMapException(int errorCode, String detailMessage) {
        super(detailMessage);
        this.errorCode = errorCode;
    }

    /**
     * The field is public, so this returns whatever value it holds at call time.
     */
    public int getErrorCode() {
        return errorCode;
    }
}
