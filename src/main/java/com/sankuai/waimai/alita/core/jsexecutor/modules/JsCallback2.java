package com.sankuai.waimai.alita.core.jsexecutor.modules;

/**
 * Hands a native result back to JS: the callback id JS gave and the result as JSON text.
 */
public interface JsCallback2 {
    void onCallback(String callbackId, String result);
}
