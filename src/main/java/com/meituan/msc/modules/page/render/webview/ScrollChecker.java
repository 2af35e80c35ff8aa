/*
 * Single-method interface whose check returns a boolean when asked.
 */
package com.meituan.msc.modules.page.render.webview;

public interface ScrollChecker {
    boolean check();
}
