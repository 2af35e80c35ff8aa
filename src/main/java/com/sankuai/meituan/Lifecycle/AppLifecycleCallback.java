package com.sankuai.meituan.Lifecycle;

/**
 * Told when the whole application moves between foreground and background.
 */
public interface AppLifecycleCallback {
    void applicationEnterForeground();

    void applicationEnterBackground();
}
