/*
 * Builds a timing record for native bridge calls. bridgeTiming() creates an instance already
 * filled with type NativeBridgeTime, code 42000 and the current time. Callers then chain the
 * setters to add the call details before the record is serialized with Gson. Each setter writes
 * one field and returns the same instance, so a whole record can be built in one expression.
 */
package com.sankuai.titans.statistics.impl.bridge;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BridgeTimingInfo extends BridgeBaseInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Error code kept as a string and serialized by Gson under the key errorCode. It stays null
     * unless setErrorCode is called.
     */
    @Expose
    @SerializedName("errorCode")
    public String errorCode;

    static {
        Paladin.record(-6861104670300971548L);
    }

    /**
     * The first five setters write fields inherited from BridgeBaseInfo. Only errorCode is
     * declared in this class.
     */
    public BridgeTimingInfo setCallbackId(String callbackId) {
        this.callbackId = callbackId;
        return this;
    }

    public BridgeTimingInfo setMethod(String method) {
        this.method = method;
        return this;
    }

    public BridgeTimingInfo setParam(String param) {
        this.param = param;
        return this;
    }

    public BridgeTimingInfo setSource(String source) {
        this.source = source;
        return this;
    }

    public BridgeTimingInfo setStatus(String status) {
        this.status = status;
        return this;
    }

    public BridgeTimingInfo setErrorCode(String errorCode) {
        this.errorCode = errorCode;
        return this;
    }

    /**
     * The error text goes into the inherited message field, not into a field named after the
     * parameter.
     */
    public BridgeTimingInfo setErrorMessage(String errorMessage) {
        this.message = errorMessage;
        return this;
    }

    /**
     * Each call returns a new object. recordTime is taken here, so it marks when the record was
     * built, not when the setters later run.
     */
    public static BridgeTimingInfo bridgeTiming() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // If a redirect is installed and PatchProxy.isSupport accepts this call, the result of
        // PatchProxy.accessDispatch is returned and the body below is skipped.
        if (PatchProxy.isSupport(objArr, null, redirect, true, "3b2c9901fdc9aad27a7a467f5530877a", 4611686018427387904L)) {
            return (BridgeTimingInfo) PatchProxy.accessDispatch(objArr, null, redirect, true, "3b2c9901fdc9aad27a7a467f5530877a");
        }
        BridgeTimingInfo timingInfo = new BridgeTimingInfo();
        timingInfo.type = "NativeBridgeTime";
        timingInfo.code = "42000";
        timingInfo.recordTime = System.currentTimeMillis();
        return timingInfo;
    }
}
