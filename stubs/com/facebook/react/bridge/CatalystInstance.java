// Stand-in for React Native's Android API (com.facebook.react): no JS engine here; written from the app's calls.
package com.facebook.react.bridge;

/**
 * The bridge between native modules and the JS engine. In this stand-in no JS runs: native
 * modules are kept by class and calls into JS modules are recorded (see CatalystInstanceImpl).
 */
public interface CatalystInstance {
    <T extends JavaScriptModule> T getJSModule(Class<T> jsInterface);

    <T extends NativeModule> T getNativeModule(Class<T> nativeModuleInterface);
}
