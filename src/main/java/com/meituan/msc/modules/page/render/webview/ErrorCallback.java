/*
 * Single-method callback through which an Exception is reported to implementers.
 */
package com.meituan.msc.modules.page.render.webview;

public interface ErrorCallback {
    void onError(Exception e);
}
