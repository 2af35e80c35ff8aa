package com.sankuai.waimai.alita.core.jsexecutor.modules;

import java.util.Map;

/**
 * A native module JS calls into: its handlers by method name, and dispatch of one call.
 */
public interface JsModule {
    Map<String, JsApiMethod> getHandlers();

    void dispatch(String moduleName, String module, String params, String moduleJsId, JsCallback2 callback);
}
