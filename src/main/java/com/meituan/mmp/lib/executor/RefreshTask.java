package com.meituan.mmp.lib.executor;

/** A UI refresh step; TaskExecutors runs it on the main thread. */
public abstract class RefreshTask implements Runnable {
}
