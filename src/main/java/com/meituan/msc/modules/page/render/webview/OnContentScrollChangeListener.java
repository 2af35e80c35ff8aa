package com.meituan.msc.modules.page.render.webview;

/**
 * Told when a page's rendered content scrolls; positions are in pixels.
 */
public interface OnContentScrollChangeListener {
    void onContentScrollChange(int scrollX, int scrollY, int oldScrollX, int oldScrollY);
}
