package com.meituan.epassport.base;

import rx.Scheduler;

/**
 * Schedulers the passport presenters subscribe on (io) and observe on (ui).
 */
public interface BaseSchedulerProvider {
    Scheduler io();

    Scheduler ui();
}
