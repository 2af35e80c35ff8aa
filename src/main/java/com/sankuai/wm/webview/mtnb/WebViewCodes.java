/*
 * Holds one shared integer constant, DEFAULT_CODE, set to zero.
 */
package com.sankuai.wm.webview.mtnb;

public interface WebViewCodes {
    int DEFAULT_CODE = 0;
}
