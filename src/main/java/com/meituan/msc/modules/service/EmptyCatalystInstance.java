/*
 * A CatalystInstance that runs no JavaScript: its script, call, callback, profiling and memory
 * methods do nothing or return null, zero or a fixed name. Its only live state is the queue
 * configuration built from the supplied spec and a destroyed flag. destroy tears the queues down
 * once, and later calls return early.
 */
package com.meituan.msc.modules.service;

import android.support.annotation.UiThread;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.jse.bridge.CatalystInstance;
import com.meituan.msc.jse.bridge.IMessageInterface;
import com.meituan.msc.jse.bridge.JavaCallback;
import com.meituan.msc.jse.bridge.JavaFunctionsInterface;
import com.meituan.msc.jse.bridge.JavaScriptModule;
import com.meituan.msc.jse.bridge.LoadJSCodeCacheCallback;
import com.meituan.msc.jse.bridge.NativeArray;
import com.meituan.msc.jse.bridge.queue.ReactQueueConfiguration;
import com.meituan.msc.jse.bridge.queue.ReactQueueConfigurationImpl;
import com.meituan.msc.jse.bridge.queue.ReactQueueConfigurationSpec;

import org.json.JSONArray;

public final class EmptyCatalystInstance implements CatalystInstance {

    /**
     * Built once in the constructor with a null second argument and handed out unchanged by
     * getReactQueueConfiguration; destroy releases it.
     */
    public ReactQueueConfiguration queueConfig;
    /**
     * Volatile, so a destroy on the UI thread is seen by isDestroyed callers on other threads.
     */
    public volatile boolean destroyed;

    static {
        Paladin.record(-6245452680499277525L);
    }

    public EmptyCatalystInstance(ReactQueueConfigurationSpec reactQueueConfigurationSpec) {
        queueConfig = ReactQueueConfigurationImpl.create(reactQueueConfigurationSpec, null);
    }

    @Override
    @UiThread
    public void destroy() {
        // Makes destroy idempotent: a second call returns before queueConfig.destroy can run
        // again.
        if (destroyed) return;
        // The flag is set before the queues are torn down, so isDestroyed already reports true
        // while queueConfig.destroy is running.
        destroyed = true;
        queueConfig.destroy();
    }

    @Override
    public boolean isDestroyed() {
        return destroyed;
    }

    @Override
    public void changeV8InspectorName(final String name) {
        // no-op
    }

    @Override
    public ReactQueueConfiguration getReactQueueConfiguration() {
        return queueConfig;
    }

    @Override
    public String executeJSFunction(String s, String s1, String s2) {
        return null;
    }

    @Override
    public void callFunction(String module, String method, JSONArray arguments) {

    }

    @Override
    public String evaluateJavaScript(String script, String sourceURL, String chunkName, LoadJSCodeCacheCallback cacheCallback) {
        return null;
    }

    @Override
    public void registerJavaCallback(String s, JavaCallback javaCallback) {

    }

    @Override
    public String executeListFunction(String s, String s1, String s2, String s3, String s4) {
        return null;
    }

    @Override
    public <T extends JavaScriptModule> T getJSModule(Class<T> tClass) {
        return null;
    }

    @Override
    public void registerJSObject(String s, JavaFunctionsInterface javaFunctionsInterface) {

    }

    @Override
    public void setMessageInterface(IMessageInterface messager) {

    }

    @Override
    public void invokeCallback(int callbackId, NativeArray arguments) {

    }

    @Override
    public void invokeCallback(int callbackId, JSONArray arguments) {

    }

    @Override
    public void notifyContextReady() {

    }

    @Override
    public void setGlobalVariableString(String env, String message) {

    }

    @Override
    public String getName() {
        // Fixed identifier for this implementation, whatever spec it was built with.
        return "Empty";
    }

    @Override
    public void startCPUProfiling(String s, int i) {

    }

    @Override
    public void stopCPUProfiling(String s, String s1) {

    }

    @Override
    public void handleMemoryPressure(int level) {

    }

    @Override
    public void garbageCollect() {

    }

    @Override
    public long getMemoryUsage() {
        // Always zero, because no engine is held whose memory could be measured.
        return 0;
    }
}
