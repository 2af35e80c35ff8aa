package com.soldedor.ad.network;

import com.soldedor.ad.network.model.BaseResponse2;
import com.squareup.okhttp.y;

import org.json.JSONObject;

public final class OkHttpResponse extends BaseResponse2 {

    private y response;

    /**
     * Stores the given response as is; this class neither reads nor copies it.
     */
    public OkHttpResponse(y response) {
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
