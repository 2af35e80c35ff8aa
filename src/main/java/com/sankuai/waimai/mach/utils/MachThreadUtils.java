package com.sankuai.waimai.mach.utils;

/**
 * Runs Mach's own background work (scans, cache trims) off the calling thread.
 */
public final class MachThreadUtils {

    /** A piece of background work. */
    public interface Task {
        void run();
    }

    private MachThreadUtils() {
    }

    /** Starts task on a new background thread with the given name. */
    public static void runInBackground(final Task task, String name) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                task.run();
            }
        }, name);
        thread.start();
    }
}
