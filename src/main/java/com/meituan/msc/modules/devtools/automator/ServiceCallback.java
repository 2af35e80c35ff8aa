package com.meituan.msc.modules.devtools.automator;

/**
 * The app service side of an automator session: takes automator messages and scripts for one app.
 */
public interface ServiceCallback {

    void postMessage(String message);

    void evaluateScript(String script);
}
