package com.meituan.msc.common.aov_task;

/**
 * Where a task of the graph is in its run.
 */
public enum ExecuteStatus {
    NOT_STARTED,
    RUNNING,
    SUCCEED,
    FAILED
}
