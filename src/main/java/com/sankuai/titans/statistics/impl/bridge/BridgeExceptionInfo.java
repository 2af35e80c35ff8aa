/*
 * Builds bridge error records through static factories, each stamping a type, a code and the
 * current time. Parameter errors share one type and code. Whitelist failures and methods with no
 * implementation each get their own type and code, and they also record the method, callback id,
 * parameters and source.
 */
package com.sankuai.titans.statistics.impl.bridge;

import com.meituan.android.paladin.Paladin;

public class BridgeExceptionInfo extends BridgeBaseInfo {
    public static final String BRIDGE_PARAMS_EXCEPTION = "BridgeParamsException";
    public static final String BRIDGE_PARAMS_EXCEPTION_CODE = "12130";
    public static final String BBRIDGE_WHITE_LIST_INVALID_CODE = "12155";
    public static final String BRIDGE_WHITE_LIST_INVALID = "BridgeWhiteListInvalid";
    public static final String BRIDGE_NO_IMPLEMENT = "BridgeNoImplement";
    public static final String BRIDGE_NO_IMPLEMENT_CODE = "12180";

    static {
        Paladin.record(3473979747135329478L);
    }

    public static BridgeExceptionInfo bridgeParamsSchemeException(String message) {
        // Prefixes the caller's message with a fixed note and uses TITANS as the source, then
        // takes the shared parameter-error path.
        return getBridgeExceptionInfo("without js://_ opening message is " + message, "TITANS");
    }

    public static BridgeExceptionInfo bridgeParamsException(String message, String source) {
        return getBridgeExceptionInfo(message, source);
    }

    /**
     * Leaves method, callbackId and param unset; only message and source come from the caller.
     */
    private static BridgeExceptionInfo getBridgeExceptionInfo(String message, String source) {
        BridgeExceptionInfo bridgeInfo = new BridgeExceptionInfo();
        bridgeInfo.type = BRIDGE_PARAMS_EXCEPTION;
        bridgeInfo.code = BRIDGE_PARAMS_EXCEPTION_CODE;
        bridgeInfo.recordTime = System.currentTimeMillis();
        bridgeInfo.message = message;
        bridgeInfo.source = source;
        return bridgeInfo;
    }

    /**
     * The caller supplies the message here, unlike bridgeNoImplement, which always uses a fixed
     * one.
     */
    public static BridgeExceptionInfo bridgeWhiteListInvalid(String method, String callbackId, String param, String source, String message) {
        BridgeExceptionInfo bridgeInfo = new BridgeExceptionInfo();
        bridgeInfo.method = method;
        bridgeInfo.callbackId = callbackId;
        bridgeInfo.param = param;
        bridgeInfo.source = source;
        bridgeInfo.type = BRIDGE_WHITE_LIST_INVALID;
        bridgeInfo.code = BBRIDGE_WHITE_LIST_INVALID_CODE;
        bridgeInfo.recordTime = System.currentTimeMillis();
        bridgeInfo.message = message;
        return bridgeInfo;
    }

    public static BridgeExceptionInfo bridgeNoImplement(String method, String callbackId, String param, String source) {
        BridgeExceptionInfo bridgeInfo = new BridgeExceptionInfo();
        bridgeInfo.method = method;
        bridgeInfo.callbackId = callbackId;
        bridgeInfo.param = param;
        bridgeInfo.source = source;
        bridgeInfo.type = BRIDGE_NO_IMPLEMENT;
        bridgeInfo.code = BRIDGE_NO_IMPLEMENT_CODE;
        bridgeInfo.recordTime = System.currentTimeMillis();
        // Fixed text, the same for every call regardless of method.
        bridgeInfo.message = "新桥和旧桥都找不到实现方法";
        return bridgeInfo;
    }
}
