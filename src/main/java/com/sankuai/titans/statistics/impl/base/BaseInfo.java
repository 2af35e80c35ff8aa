package com.sankuai.titans.statistics.impl.base;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Common fields of every Titans statistics record: the event type with its numeric code, the time
 * the record was built and an optional message. Only @Expose fields are reported (see
 * JsonUtils.getExcludeGson), each under its own field name.
 */
public class BaseInfo {
    @Expose
    @SerializedName("type")
    public String type;
    @Expose
    @SerializedName("code")
    public String code;
    @Expose
    @SerializedName("recordTime")
    public long recordTime;
    @Expose
    @SerializedName("message")
    public String message;
}
