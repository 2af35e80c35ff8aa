/*
 * Describes a failed bridge callback for reporting. bridgeCallbackFailure() stamps the fixed type,
 * code and current time, and the chained setters then fill the inherited call fields and the error
 * code, each returning the same instance.
 */
package com.sankuai.titans.statistics.impl.bridge;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;

public class BridgeCallFailInfo extends BridgeBaseInfo {

    public static final String BRIDGE_CALLBACK_FAILURE = "BridgeCallbackFailure";
    public static final String BRIDGE_CALLBACK_FAILURE_CODE = "12200";
    public static final String BRIDGE_STATUS_FAIL = "fail";

    @Expose
    @SerializedName("errorCode")
    public String errorCode;

    static {
        Paladin.record(6982362105963857054L);
    }

    public BridgeCallFailInfo setCallbackId(String callbackId) {
        this.callbackId = callbackId;
        return this;
    }

    public BridgeCallFailInfo setMethod(String method) {
        this.method = method;
        return this;
    }

    public BridgeCallFailInfo setParam(String param) {
        this.param = param;
        return this;
    }

    public BridgeCallFailInfo setSource(String source) {
        this.source = source;
        return this;
    }

    public BridgeCallFailInfo setErrorCode(String errorCode) {
        this.errorCode = errorCode;
        return this;
    }

    /**
     * The text is stored in the inherited message field, not in a separate error field.
     */
    public BridgeCallFailInfo setErrorMessage(String errorMessage) {
        this.message = errorMessage;
        return this;
    }

    public BridgeCallFailInfo setStatus(String status) {
        this.status = status;
        return this;
    }

    public static BridgeCallFailInfo bridgeCallbackFailure() {
        BridgeCallFailInfo failInfo = new BridgeCallFailInfo();
        failInfo.type = BRIDGE_CALLBACK_FAILURE;
        failInfo.code = BRIDGE_CALLBACK_FAILURE_CODE;
        failInfo.recordTime = System.currentTimeMillis();

        return failInfo;
    }

    /**
     * The constant is the receiver, so a null status returns false instead of throwing.
     */
    public static boolean isBridgeCallbackFail(String status) {
        return BRIDGE_STATUS_FAIL.equals(status);
    }
}
