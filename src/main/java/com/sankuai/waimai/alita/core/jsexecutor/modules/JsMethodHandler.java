package com.sankuai.waimai.alita.core.jsexecutor.modules;

/**
 * Handles one JS API method of a module; the answer goes to callback under callbackId.
 */
public interface JsMethodHandler {
    void handle(String moduleName, String params, String callbackId, JsCallback2 callback);
}
