package com.sankuai.waimai.alita.core.jsexecutor.modules;

/**
 * A JS API method registered on a module by name (BaseJsModule.registerHandler).
 */
public interface JsApiMethod extends JsMethodHandler {
}
