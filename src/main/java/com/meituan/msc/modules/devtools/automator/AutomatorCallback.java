package com.meituan.msc.modules.devtools.automator;

/**
 * Receives an automator script to run in a page or in the app service.
 */
public interface AutomatorCallback {

    void evaluateScript(String script);
}
