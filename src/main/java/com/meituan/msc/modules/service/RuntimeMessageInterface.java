/*
 * Receives calls from the script engine and forwards each to EngineContext.invokeMethod, together
 * with the EventDispatcher given at construction. invokeSync passes the caller's call context and
 * returns the engine's result, while invoke passes a do-nothing context and discards the result.
 * batchInvoke unpacks a JSON string of three parallel arrays into one invoke per index. getConfig
 * reads from the engine's config provider.
 */
package com.meituan.msc.modules.service;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.jse.bridge.CallFunctionContext;
import com.meituan.msc.jse.bridge.ICallFunctionContext;
import com.meituan.msc.jse.bridge.IMessageInterface;
import com.meituan.msc.modules.engine.EngineContext;
import com.meituan.msc.modules.manager.EventDispatcher;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msc.util.perf.PerfTracer2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 为Engine提供callback接口
 */
public final class RuntimeMessageInterface implements IMessageInterface {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(412487555118196962L);
    }

    /**
     * Instance label made of the class name and hashCode in hex, for example
     * RuntimeMessageInterface@1a2b3c; batchInvoke uses it as the tag when it reports parse errors.
     */
    public String name;
    public EngineContext engine;
    public EventDispatcher moduleManager;

    public RuntimeMessageInterface(EngineContext engine, EventDispatcher moduleManager) {
        Object[] os = {engine, moduleManager};
        ChangeQuickRedirect changeQuickRedirect = RuntimeMessageInterface.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "9c275f7324417790cbea9752c4b1588a",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "9c275f7324417790cbea9752c4b1588a");
            return;
        }
        name = "RuntimeMessageInterface@" + Integer.toHexString(hashCode());
        this.engine = engine;
        this.moduleManager = moduleManager;
    }

    @Override
    public final Object invokeSync(ICallFunctionContext positiveReference, String moduleName, String methodName, JSONArray _args) {
        Object[] os = {positiveReference, moduleName, methodName, _args};
        ChangeQuickRedirect changeQuickRedirect = RuntimeMessageInterface.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "696afaaea671d8354a66c533059f05b3",
                4611686018427387904L)) {
            return PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "696afaaea671d8354a66c533059f05b3");
        }
        // Whatever invokeMethod yields, including null, is returned unchanged as the synchronous
        // result.
        Object value = engine.invokeMethod(positiveReference, moduleName, methodName, _args, moduleManager);
        log("invokeSync, moduleName:", moduleName, ", methodName:", methodName, ", value:", value);
        return value;
    }

    @Override
    public final void invoke(String moduleName, String methodName, JSONArray _args) {
        Object[] os = {moduleName, methodName, _args};
        ChangeQuickRedirect changeQuickRedirect = RuntimeMessageInterface.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "a0e801801c95d5795af55f71395185a3",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "a0e801801c95d5795af55f71395185a3");
            return;
        }
        log("invoke, moduleName:", moduleName, ", methodName:", methodName);
        // DO_NOTHING_CONTEXT is passed in place of a caller context, and the result of
        // invokeMethod is dropped, so this method returns nothing to the engine.
        engine.invokeMethod(CallFunctionContext.DO_NOTHING_CONTEXT, moduleName, methodName, _args, moduleManager);
    }

    @Override
    public final void batchInvoke(String args) {
        Object[] os = {args};
        ChangeQuickRedirect changeQuickRedirect = RuntimeMessageInterface.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "aff212130eb2535899754c9543aa1ab0",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "aff212130eb2535899754c9543aa1ab0");
            return;
        }
        try {
            PerfTracer2.mark();
            // The expected shape is [[modules], [methods], [argArrays]], indexed in parallel; for
            // example [["A","B"],["m","n"],[[1],[]]] produces invoke("A","m",[1]) and then
            // invoke("B","n",[]).
            JSONArray batchCalls = new JSONArray(args);
            JSONArray moduleAry = batchCalls.optJSONArray(0);
            JSONArray methodAry = batchCalls.optJSONArray(1);
            JSONArray argsAry = batchCalls.optJSONArray(2);
            // The length of the module array alone sets the call count, and the calls run one
            // after another in index order on the calling thread.
            for (int i = 0; i < moduleAry.length(); i++) {
                invoke(moduleAry.optString(i), methodAry.optString(i), argsAry.optJSONArray(i));
            }
        } catch (JSONException e) {
            ReporterLogger.error(name, e);
        }
    }

    @Override
    public final JSONArray getConfig(String key) {
        // Keys are resolved by the engine's configProvider; this class adds no caching or
        // defaults.
        return engine.configProvider.getConfig(key);
    }

    private void log(Object... message) {
    }
}
