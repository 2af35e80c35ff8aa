package com.dianping.titansmodel.apimodel;

import org.json.JSONObject;

/**
 * Parameters of a bridge call this app answers with ERR_NOT_IMPLEMENTED; the raw arguments are kept.
 */
public final class PayTitans implements InitAPIModel {
    public JSONObject args;

    public PayTitans() {
    }

    public PayTitans(JSONObject json) {
        initParamWithJSON(json);
    }

    @Override
    public final void initParamWithJSON(JSONObject json) {
        this.args = json;
    }
}
