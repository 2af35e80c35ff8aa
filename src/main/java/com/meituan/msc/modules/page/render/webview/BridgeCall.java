/*
 * Contract for a module and method bridge call: its names, flags, JSON or script form with
 * optional trace data, and whether it may leave the UI thread.
 */
package com.meituan.msc.modules.page.render.webview;

abstract public class BridgeCall {
    public abstract String getModule();

    public abstract String getMethod();

    public abstract int getFlags();

    public abstract String toJsonString(boolean withTrace);

    public abstract String buildScript(boolean withTrace);

    public abstract boolean canRunOffUiThread();

    public abstract void traceBeforeEvaluate();
}
