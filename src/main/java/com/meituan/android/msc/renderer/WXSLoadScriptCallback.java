package com.meituan.android.msc.renderer;

/**
 * Called by the native renderer when a document needs a WXS script of the given type loaded.
 */
public interface WXSLoadScriptCallback {
    void onLoadScript(String type);
}
