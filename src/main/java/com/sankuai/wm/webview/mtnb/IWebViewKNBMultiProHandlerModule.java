/*
 * Contract for modules that register web view handlers; handlerKey is a shared constant key.
 */
package com.sankuai.wm.webview.mtnb;

public interface IWebViewKNBMultiProHandlerModule {
    String handlerKey = "knb_web_handler";

    void registerHandlers();
}
