/*
 * Plain BaseResponse2 holding a JSONObject and an arbitrary value. Each is returned exactly as
 * last set and is null before its setter runs.
 */
package com.soldedor.ad.network.model;

import org.json.JSONObject;

public final class SimpleResponse extends BaseResponse2 {
    private JSONObject json;
    private Object value;

    public final JSONObject getJson() {
        return this.json;
    }

    public final Object getValue() {
        return this.value;
    }

    public final void setValue(Object value) {
        this.value = value;
    }

    public final void setJson(JSONObject json) {
        this.json = json;
    }

}
