package com.dianping.titans.js;

import org.json.JSONObject;

/**
 * Receives the reply of a JS bridge call, to be passed back to the page.
 */
public interface JsCallback {

    void jsCallback(JSONObject result);
}
