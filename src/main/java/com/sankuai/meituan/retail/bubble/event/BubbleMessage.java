/*
 * Carries one message on the bubble channel: the business it belongs to, a type, an optional key
 * and a free-form value. The @SerializedName keys match the argument names BubbleMessageCenter
 * reads from incoming calls, so a message serialized to JSON for sending has the same shape as one
 * received. businessKey and msgType are marked non-null, and the no-argument constructor gives
 * both a placeholder.
 */
package com.sankuai.meituan.retail.bubble.event;

import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.utils.AppLogger;

import java.util.HashMap;
import java.util.Map;

@Keep
public class BubbleMessage {

    @SerializedName("businessKey")
    @NonNull
    public String businessKey;

    public void setBusinessKey(@NonNull String businessKey) {
        this.businessKey = businessKey;
    }

    @NonNull
    public String getBusinessKey() {
        return businessKey;
    }

    @SerializedName("msgKey")
    public String msgKey;

    public void setMsgKey(String msgKey) {
        this.msgKey = msgKey;
    }

    @SerializedName("msgType")
    @NonNull
    public String msgType;

    public void setMsgType(@NonNull String msgType) {
        this.msgType = msgType;
    }

    @SerializedName("msgValue")
    public Object msgValue;

    /**
     * This setter accepts only a Map, while the field and the four-argument constructor take any
     * Object.
     */
    public void setMsgValue(Map<String, Object> msgValue) {
        this.msgValue = msgValue;
    }

    public String getMsgKey() {
        return msgKey;
    }

    @NonNull
    public String getMsgType() {
        return msgType;
    }

    public Object getMsgValue() {
        return msgValue;
    }

    /**
     * Only a String value is parsed, as JSON into a HashMap; any other type, including a Map
     * stored by setMsgValue, yields null.
     */
    @Nullable
    public Map<String, Object> getMapValue() {
        if (msgValue instanceof String) {
            try {
                return JsonUtils2.fromJson20((String) msgValue, HashMap.class);
            } catch (Exception e) {
                // A parse failure is logged, and the method then returns null just as it does for
                // a non-String value.
                AppLogger.logError("BubbleError", e.getMessage());
            }
        }
        return null;
    }

    /**
     * Sets both non-null fields to "unknown" so a message built without values still meets the
     * annotations; msgKey and msgValue stay null.
     */
    public BubbleMessage() {
        msgType = BubbleMsgType.unknown;
        businessKey = BubbleBusiness.unknown;
    }

    public BubbleMessage(@NonNull String businessKey, @NonNull String msgType, String msgKey, Object msgValue) {
        this.businessKey = businessKey;
        this.msgKey = msgKey;
        this.msgType = msgType;
        this.msgValue = msgValue;
    }
}
