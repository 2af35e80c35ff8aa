/*
 * Callbacks for a call entry point being reset, entered and exited.
 */
package com.meituan.android.hades.monitor.hpc;

public interface HpcLifecycleListener {
    /**
     * 调用入口被重置
     */
    void onReset();

    /**
     * 调用入口进入状态回调
     */
    void onEnter();

    /**
     * 调用入口退出状态回调
     */
    void onExit();
}
