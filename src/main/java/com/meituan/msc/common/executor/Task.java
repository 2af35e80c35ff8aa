package com.meituan.msc.common.executor;

/**
 * A unit of work handed to the container's executors (see TaskExecutor).
 */
public interface Task extends Runnable {
}
