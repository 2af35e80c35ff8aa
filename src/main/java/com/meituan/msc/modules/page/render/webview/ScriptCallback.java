/*
 * Single-method callback interface with no arguments and no return value.
 */
package com.meituan.msc.modules.page.render.webview;

public interface ScriptCallback {
    void onBeforeEvaluate();
}
