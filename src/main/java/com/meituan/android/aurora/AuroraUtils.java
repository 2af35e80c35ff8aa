package com.meituan.android.aurora;

/**
 * Helpers over the launch scheduler {@link AuroraScheduler}.
 */
public final class AuroraUtils {

    private static final AuroraUtils INSTANCE = new AuroraUtils();

    private AuroraUtils() {
    }

    public static AuroraUtils getInstance() {
        return INSTANCE;
    }

    /** Runs the task when the main thread is idle once the stage is reached (at once if it already was). */
    public void delayTask(Leisure task, int stage) {
        AuroraScheduler.getInstance().addTask(task, stage);
    }
}
