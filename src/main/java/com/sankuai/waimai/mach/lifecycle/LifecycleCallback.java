package com.sankuai.waimai.mach.lifecycle;

/** Told when the whole app goes to the foreground or the background. */
public interface LifecycleCallback {
    void onForeground();

    void onBackground();
}
