package com.meituan.msc.jse.bridge;

import com.meituan.msc.jse.bridge.queue.ReactQueueConfiguration;

import org.json.JSONArray;

/**
 * A JS engine instance with its queue threads: scripts are evaluated in it, JS functions and
 * callbacks are called, and Java objects and callbacks are registered for JS to call.
 */
public interface CatalystInstance extends JSInstance, JSFunctionCaller {

    void destroy();

    boolean isDestroyed();

    void changeV8InspectorName(String name);

    ReactQueueConfiguration getReactQueueConfiguration();

    void callFunction(String module, String method, JSONArray arguments);

    String evaluateJavaScript(String script, String sourceURL, String chunkName, LoadJSCodeCacheCallback cacheCallback);

    void registerJavaCallback(String name, JavaCallback javaCallback);

    String executeListFunction(String binderName, String functionName, String postObjName, String postObjMethod, String data);

    void registerJSObject(String objName, JavaFunctionsInterface javaFunctionsInterface);

    void setMessageInterface(IMessageInterface messageInterface);

    void invokeCallback(int callbackId, NativeArray arguments);

    void invokeCallback(int callbackId, JSONArray arguments);

    void notifyContextReady();

    void setGlobalVariableString(String name, String value);

    String getName();

    void startCPUProfiling(String traceName, int interval);

    void stopCPUProfiling(String traceName, String fileName);

    void handleMemoryPressure(int level);

    void garbageCollect();

    long getMemoryUsage();
}
