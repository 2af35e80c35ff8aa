/*
 * Schedules a TimerCallbackImpl after delayMs; cancelTimer takes a Long handle.
 */
package com.meituan.android.pay.uniffi.kernel;

public interface Timer2 {

    public Boolean cancelTimer(Long handle);

    public Long scheduleTimer(Integer delayMs, TimerCallbackImpl cb);
}
