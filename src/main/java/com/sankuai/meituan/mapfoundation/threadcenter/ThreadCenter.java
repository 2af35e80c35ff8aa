package com.sankuai.meituan.mapfoundation.threadcenter;

/** Creates the map foundation's named threads; callers start them. */
public final class ThreadCenter {

    private ThreadCenter() {
    }

    public static Thread newThread(Runnable runnable, String name) {
        return new Thread(runnable, name);
    }

    /** A thread in the group with the stack size asked for (0 for the default). */
    public static Thread createThread(ThreadGroup group, Runnable runnable, String name, long stackSize) {
        return new Thread(group, runnable, name, stackSize);
    }
}
