package com.meituan.msc.uimanager.list;

/**
 * Marks a view manager that renders the items of a list itself: views under it get no separate
 * view updates from the page.
 */
public interface ListViewManager {
}
