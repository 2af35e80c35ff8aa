package com.meituan.msc.modules.api.msi.navigation;

/**
 * Told how a navigation (navigateTo, redirectTo, switchTab, reLaunch, reload) ended.
 */
public interface NavigationCallback {
}
