package com.dianping.titans.js;

import org.json.JSONObject;

/**
 * One JS bridge call as the page sent it: the method name, its arguments (raw and parsed) and
 * the id the reply is sent back under.
 */
public class JsBean {

    public String method;

    public String args;

    public JSONObject argsJson;

    public String callbackId;
}
