package com.meituan.android.recce.views.base.queue;

/**
 * Wall and CPU time of a queue thread at its last reset; -1 until the reset has run on the
 * thread.
 */
public class RecceMessageQueueThreadPerfStats {
    public long wallTime;
    public long cpuTime;
}
