package com.meituan.msc.jse.bridge;

import org.json.JSONArray;

/**
 * Calls module.method(arguments...) in JS; the JS modules handed out by
 * {@link JavaScriptModuleRegistry} send their calls through it.
 */
public interface JSFunctionCaller {

    void callFunction(String module, String method, JSONArray arguments);
}
