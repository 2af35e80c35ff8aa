package com.meituan.msc.jse.bridge;

/**
 * A JS engine instance that native code can call into: a function of a registered JS bridge
 * object, or a JS module through its Java interface.
 */
public interface JSInstance {

    /**
     * Calls binderName.functionName(data) in JS and returns the result as a string.
     */
    String executeJSFunction(String binderName, String functionName, String data);

    <T extends JavaScriptModule> T getJSModule(Class<T> jsInterface);
}
