package com.sankuai.xm.threadpool.scheduler;

public class ThreadPoolScheduler {
}
