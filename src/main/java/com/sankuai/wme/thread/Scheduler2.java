/*
 * Common contract for posting, delaying and cancelling tasks, and for checking whether the caller
 * already runs on the scheduler's thread.
 */
package com.sankuai.wme.thread;

import java.util.concurrent.TimeUnit;

public
interface Scheduler2 {

    void post(Runnable runnable);

    void postDelayed3(Runnable runnable, long delay, TimeUnit timeUnit);

    boolean isCurrentThread();

    void remove(Runnable runnable);
}
