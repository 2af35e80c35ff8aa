/*
 * Contract to invoke a module by id and name, or a script by event name with JSON and debug
 * parameters, each returning a string through a callback.
 */
package com.meituan.msc.modules.service;

import android.webkit.ValueCallback;

public interface ScriptEvaluator {

    void invokeModule(int moduleId, String moduleName, ValueCallback<String> callback);

    void invokeScript(String eventName, String jsonParams, String debugParams, ValueCallback<String> callback);

}
