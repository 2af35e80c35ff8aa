/*
 * Receives onTick on the main thread once per timer period in which the condition was ready.
 */
package com.meituan.banma.base.common.timer;

public interface TimerListener {
    void onTick();
}
