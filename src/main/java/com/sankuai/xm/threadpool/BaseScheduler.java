/*
 * Declares a scheduling contract for running a Runnable on an IO thread, the UI thread, a typed
 * pool or a typed queue, each with an optional delay in milliseconds. The int constants name the
 * pool or queue type passed as the type argument.
 */
package com.sankuai.xm.threadpool;

public interface BaseScheduler {
    int SCHEDULER_COMMON_TRANSFER = 0x01;
    int SCHEDULER_IM_UPLOAD = 0x02;
    int SCHEDULER_IM_DOWNLOAD = 0x03;

    /**
     * Values are not in numeric order, but all ids declared here are distinct, so a new id must
     * avoid every one of them.
     */
    int SCHEDULER_COMPRESS = 0x0E;

    int SCHEDULER_IM_CORE_PROCESS = 0x0B;
    int SCHEDULER_RECEIVE_MESSAGE = 0x0C;
    int SCHEDULER_MESSAGE_DB = 0x0D;
    int SCHEDULER_NO_CORE_DB = 0x0F;

    int SCHEDULER_CALLBACK_POOL = 0x10;
    int SCHEDULER_CALLBACK_SINGLE = 0x11;

    int SCHEDULER_DOCTOR = 0x17;
    int SCHEDULER_LOG = 0x15;
    int SCHEDULER_REPORT = 0x16;
    int SCHEDULER_ASSIST_UI = 0x18;
    int SCHEDULER_OPPOSITE_READ = 0x19;

    int SCHEDULER_LIVE_NORMAL_ID = 0x1F;
    int SCHEDULER_NET_DETECT_ID = 0x20;

    void runOnIOThread(Runnable runnable);

    void runOnIOThread(Runnable runnable, long delayInMillis);

    void runOnUIThread(Runnable runnable);

    void runOnUIThread(Runnable runnable, long delayInMillis);

    void runOnPoolThread(int type, int priority, Runnable runnable);

    void runOnPoolThread(int type, int priority, Runnable runnable, long delayInMills);

    /**
     * Takes only a type, so it targets tasks by pool type rather than by a particular runnable.
     */
    void removeTaskOnPoolThread(int type);

    void runOnQueueThread(int type, Runnable runnable);

    void runOnQueueThread(int type, Runnable runnable, long delayInMills);

    boolean isPoolThread(String threadName, int type);

    void setCurrentThreadPriority(int priority);

    Thread newThread(String name, Runnable target);
}
