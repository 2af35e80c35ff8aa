/*
 * Receives a ScrollChecker through onCheck; ScrollCheckerHolder keeps one shared instance.
 */
package com.meituan.msc.modules.page.render.webview;

public interface ScrollCheckerListener {
    void onCheck(ScrollChecker checker);
}
