package com.meituan.msc.jse.bridge;

import org.json.JSONArray;

/**
 * Receives calls from JS into native modules: synchronous, asynchronous and batched, and the
 * module configuration JS asks for.
 */
public interface IMessageInterface {

    Object invokeSync(ICallFunctionContext context, String moduleName, String methodName, JSONArray args);

    void invoke(String moduleName, String methodName, JSONArray args);

    void batchInvoke(String args);

    JSONArray getConfig(String key);
}
