/*
 * BaseResponse2 subtype whose value is stored and returned exactly as set through setValue.
 */
package com.soldedor.ad.network;

import com.soldedor.ad.network.model.BaseResponse2;

import org.json.JSONObject;

public final class JsonHttpResponse extends BaseResponse2 {
    private JSONObject json;
    private String key;
    /**
     * Null until setValue runs; any type is accepted, so readers must cast.
     */
    private Object value;

    public final JSONObject getJson() {
        return this.json;
    }

    private String getKey() {
        return this.key;
    }

    public final Object getValue() {
        return this.value;
    }

    public final void setValue(Object inputObj) {
        this.value = inputObj;
    }

    public final void setJson(JSONObject json) {
    }

    public final Object getData() {
        return this.key;
    }
}
