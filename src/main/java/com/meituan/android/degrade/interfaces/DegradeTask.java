package com.meituan.android.degrade.interfaces;

/**
 * A piece of work whose running is subject to degrade control; the scheduler decides when it runs.
 */
public interface DegradeTask {

    void execute();
}
