/*
 * Scroll access for rendered content: content height, vertical offset, refresh, scrolling to a
 * position, and a listener for scroll changes.
 */
package com.meituan.msc.modules.page.render;

import com.meituan.msc.modules.page.render.webview.OnContentScrollChangeListener;

public interface ScrollableContent {
    int getContentHeight();

    int getContentScrollY();

    void refresh();

    void scrollTo(int i);

    void setOnContentScrollChangeListener(OnContentScrollChangeListener listener);
}
