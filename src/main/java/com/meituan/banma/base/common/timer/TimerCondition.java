/*
 * Polled on the timer thread each period; a tick is posted only while isReady returns true.
 */
package com.meituan.banma.base.common.timer;

public interface TimerCondition {
    boolean isReady();
}
