package com.sankuai.meituan.multiprocess.process;

/**
 * Lifecycle of a mini-app process as seen from the main process.
 */
public enum ProcessState {
    PENDING,
    RUNNING,
    DEAD
}
