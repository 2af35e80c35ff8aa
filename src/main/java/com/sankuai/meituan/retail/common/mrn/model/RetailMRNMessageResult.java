/*
 * Gson model for a message. The JSON keys message_type and message_data map to a type string and
 * an untyped payload.
 */
package com.sankuai.meituan.retail.common.mrn.model;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
public class RetailMRNMessageResult implements Serializable {
    /**
     * 事件类型-字符串
     */
    @SerializedName("message_type")
    public String messageType;

    /**
     * 事件业务数据
     */
    @SerializedName("message_data")
    public Object messageData;
}
