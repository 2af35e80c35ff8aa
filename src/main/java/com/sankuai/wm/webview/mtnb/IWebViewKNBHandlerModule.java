/*
 * Module contract exposing a handler-name constant and one initModule setup call.
 */
package com.sankuai.wm.webview.mtnb;

public interface IWebViewKNBHandlerModule {
    public static final String KNB_HANDLER_NAME = "knb_handler";
    void initModule();
}
