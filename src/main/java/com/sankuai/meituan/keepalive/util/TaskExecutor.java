/*
 * Contract for running a task now or after a delay, reporting whether execution blocks the caller,
 * and cancelling a task.
 */
package com.sankuai.meituan.keepalive.util;

import java.util.concurrent.TimeUnit;

/*
 *任务执行器 
 * */

public interface TaskExecutor {
    void execute(Runnable runnable);

    void executeDelayed(Runnable runnable, long delay, TimeUnit timeUnit);

    boolean isBlocking();

    void cancel(Runnable runnable);
}
