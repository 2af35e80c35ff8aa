package com.meituan.msc.jse.modules.core;

import com.meituan.msc.jse.bridge.JavaScriptModule;

/**
 * The JS side's device event emitter: emit hands a named event and its data to the JS listeners.
 */
public interface JSDeviceEventEmitter extends JavaScriptModule {
    void emit(String eventName, Object data);
}
