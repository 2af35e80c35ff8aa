package com.sankuai.waimai.mach.js.base;

import com.dianping.jscore.Value;

/**
 * The JS engine of one Mach card, as its JS interfaces call back into it.
 */
public interface JsContext {

    /** Calls the JS callback function named by callback with the given arguments. */
    void callJs(String callback, Value[] arguments);

    /** Calls the global JS function of that name with the given arguments. */
    void callJsFunction(String functionName, Value[] arguments);

    /** Receives a native call's result, keyed as the JS side asked. */
    interface JsEngineCallback {
        void onResult(String key, String jsonStr);
    }
}
