package com.sankuai.titans.statistics.impl.bridge;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.sankuai.titans.statistics.impl.base.BaseInfo;

/**
 * Fields shared by the JS bridge records: the call's callback id, bridge method, parameters,
 * source and status.
 */
public class BridgeBaseInfo extends BaseInfo {
    @Expose
    @SerializedName("callbackId")
    public String callbackId;
    @Expose
    @SerializedName("method")
    public String method;
    @Expose
    @SerializedName("param")
    public String param;
    @Expose
    @SerializedName("source")
    public String source;
    @Expose
    @SerializedName("status")
    public String status;
}
