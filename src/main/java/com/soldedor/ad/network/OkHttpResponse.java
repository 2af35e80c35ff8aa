/*
 * Keeps an OkHttp Response handed to the constructor inside a BaseResponse2 subtype. The JSON,
 * value and data accessors return null, and the setters keep nothing.
 */
package com.soldedor.ad.network;

import com.soldedor.ad.network.model.BaseResponse2;
import com.squareup.okhttp.Response;

import org.json.JSONObject;

public final class OkHttpResponse extends BaseResponse2 {

    /**
     * Assigned only in the constructor.
     */
    private Response response;

    public OkHttpResponse(Response response) {
        this.response = response;
    }

    public final void setValue(Object value) {
    }

    public final void setJson(JSONObject json) {
    }

    public final JSONObject getJson() {
        return null;
    }

    private String getKey() {
        return null;
    }

    public final Object getValue() {
        return null;
    }

    public final Object getData() {
        return null;
    }
}
