package com.meituan.android.common.performance.utils;

/**
 * Told when the whole app goes to the background or comes back to the foreground.
 */
public interface ApplicationSwitchMonitor {

    void applicationEnterForeground();

    void applicationEnterBackground();
}
