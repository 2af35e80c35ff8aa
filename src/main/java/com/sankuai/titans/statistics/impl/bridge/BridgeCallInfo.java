/*
 * Describes the start of a bridge method execution for reporting. bridgeExecStart() sets the fixed
 * type, code and current time in milliseconds, and chained setters add the call fields and the raw
 * message, each returning this.
 */
package com.sankuai.titans.statistics.impl.bridge;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;

public class BridgeCallInfo extends BridgeBaseInfo {

    public static final String BRIDGE_EXEC_START = "BridgeExecStart";
    public static final String BRIDGE_EXEC_START_CODE = "32030";

    /**
     * Gson writes this field under originalMessage; it holds the text passed to
     * setOriginalMessage.
     */
    @Expose
    @SerializedName("originalMessage")
    public String originalMessage;

    static {
        Paladin.record(8468216642024948056L);
    }

    public BridgeCallInfo setCallbackId(String callbackId) {
        this.callbackId = callbackId;
        return this;
    }

    public BridgeCallInfo setMethod(String method) {
        this.method = method;
        return this;
    }

    public BridgeCallInfo setParam(String param) {
        this.param = param;
        return this;
    }

    public BridgeCallInfo setSource(String source) {
        this.source = source;
        return this;
    }

    public BridgeCallInfo setOriginalMessage(String message) {
        this.originalMessage = message;
        return this;
    }

    public BridgeCallInfo setStatus(String status) {
        this.status = status;
        return this;
    }

    /**
     * Only type, code and recordTime are set here; every other field stays unset until a setter is
     * called.
     */
    public static BridgeCallInfo bridgeExecStart() {
        BridgeCallInfo bridgeInfo = new BridgeCallInfo();
        bridgeInfo.type = BRIDGE_EXEC_START;
        bridgeInfo.code = BRIDGE_EXEC_START_CODE;
        bridgeInfo.recordTime = System.currentTimeMillis();

        return bridgeInfo;
    }
}
