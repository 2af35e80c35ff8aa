/*
 * Callback interface whose single method, taking no arguments, signals a wakeup event.
 */
package com.lansalix.vadsdk.wakeup;

/**
 * 唤醒事件回调
 */
public interface WakeupListener {

    void onWakeupEvent();
}
