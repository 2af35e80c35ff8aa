package com.sankuai.waimai.mach.js;

import com.sankuai.waimai.mach.js.base.JsContext;

/**
 * One native method of a module, as BridgeJSInterface finds it by module and method name; the
 * result goes to the callback under callbackId.
 */
public interface NativeMethod {

    void invoke(String method, String params, String callbackId, JsContext.JsEngineCallback callback);
}
