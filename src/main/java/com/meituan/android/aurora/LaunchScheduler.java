package com.meituan.android.aurora;

/**
 * Adds tasks to and starts stages of the launch scheduler {@link AuroraScheduler}.
 */
public final class LaunchScheduler {

    private static final LaunchScheduler INSTANCE = new LaunchScheduler();

    private LaunchScheduler() {
    }

    public static LaunchScheduler getInstance() {
        return INSTANCE;
    }

    public void addTask(BaseLaunchTask task, int stage) {
        AuroraScheduler.getInstance().addTask(task, stage);
    }

    public void triggerStage(int stage) {
        AuroraScheduler.getInstance().startStage(stage);
    }
}
