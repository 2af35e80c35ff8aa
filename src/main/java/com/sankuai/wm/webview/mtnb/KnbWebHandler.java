/*
 * Handler contract with a name constant and one argument-less onHandle callback.
 */
package com.sankuai.wm.webview.mtnb;

public interface KnbWebHandler {
    String KNB_WEB_HANDLER_NAME = "knb_web_handler";
    public void  onHandle();
}
