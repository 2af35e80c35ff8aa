/*
 * Single-method contract that hands a title string to setWmTitle.
 */
package com.sankuai.wm.webview.mtnb;

/**
 * 用于设置标题
 */
public interface WmTitleSetter {
    void setWmTitle(String title);
}
