package com.dianping.titansmodel.apimodel;

import org.json.JSONObject;

/**
 * The parameters of a bridge call, read from the call's JSON arguments.
 */
public interface InitAPIModel {

    void initParamWithJSON(JSONObject json);
}
