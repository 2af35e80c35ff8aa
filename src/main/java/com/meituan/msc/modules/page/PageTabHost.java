/*
 * Describes a host that owns a tab bar, reports the current page path and keeps a set of page
 * listeners.
 */
package com.meituan.msc.modules.page;

import com.meituan.msc.modules.container.PageListener;
import com.meituan.msc.modules.page.view.tab.TabBar;

public interface PageTabHost {
    boolean isTabBarVisible();

    TabBar getTabBar();

    String getCurrentPagePath();

    void addPageListener(PageListener pageListener);

    void removePageListener(PageListener pageListener);

    void refreshTabBar();
}
