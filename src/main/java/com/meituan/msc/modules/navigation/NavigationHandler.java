package com.meituan.msc.modules.navigation;

/**
 * Handles the navigations of a runtime's pages.
 */
public interface NavigationHandler {
}
