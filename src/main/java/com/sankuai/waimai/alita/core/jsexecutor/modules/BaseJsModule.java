/*
 * Routes a JS call to the handler registered under its method name and reports failures back to JS
 * as a JSON reply through the callback. Subclasses add handlers with registerHandler; dispatch
 * looks up the method, runs its handler, and turns an unknown method or a thrown exception into a
 * reply with code -1.
 */
package com.sankuai.waimai.alita.core.jsexecutor.modules;

import android.text.TextUtils;

import com.sankuai.waimai.alita.core.utils.AlitaLog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 对外提供一个基础实现，内部封装了JsApi的调用处理模板
 */
public abstract class BaseJsModule implements JsModule {

    public static final String UNSUPPORTED_METHOD = "unsupported_method";

    public BaseJsModule() {
        handlers = new HashMap<>();
    }

    public final void registerHandler(String method, JsApiMethod handler) {
        // A second registration under the same method name replaces the earlier handler.
        handlers.put(method, handler);
    }


    public final Map<String, JsApiMethod> handlers;

    private void sendFailure(JsCallback2 callback, String callbackId, String error) {
        // Without a callback or callback id there is no way to reply, so the failure is only
        // logged.
        if (null == callback || TextUtils.isEmpty(callbackId)) {
            AlitaLog.log("NativeCallback | no callback");
            return;
        }
        try {
            JSONObject callbackReturn = new JSONObject();
            callbackReturn.put("code", -1);
            callbackReturn.put("msg", error);
            // The data field holds the string "{}", not a nested JSON object.
            callbackReturn.put("data", "{}");
            AlitaLog.log("NativeCallback | fault -> " + error);
            callback.onCallback(callbackId, callbackReturn.toString());
        } catch (Exception e) {
            AlitaLog.log("NativeCallback | callFailed -> " + e.getMessage());
        }
    }

    @Override
    public final Map<String, JsApiMethod> getHandlers() {
        return handlers;
    }

    @Override
    public final void dispatch(String moduleName, String module, String params, String moduleJsId, JsCallback2 callback) {
        // Handlers are looked up by the module argument; moduleName is only passed on to the
        // handler.
        if (handlers != null && handlers.containsKey(module)) {
            JsMethodHandler method = handlers.get(module);
            try {
                method.handle(moduleName, params, moduleJsId, callback);
            } catch (Exception e) {
                sendFailure(callback, moduleJsId, e.getMessage());
            }
        } else {
            sendFailure(callback, moduleJsId, UNSUPPORTED_METHOD);
        }
    }

}
