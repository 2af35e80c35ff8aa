package com.meituan.android.cipstorage;

/**
 * Home of the periodic storage clean tasks.
 */
public final class CleanTaskManager {

    private CleanTaskManager() {
    }

    /**
     * One periodic clean task: it runs every getInterval seconds while isEnable holds.
     */
    public abstract static class BaseCleanTask {

        public abstract String getTaskName();

        /**
         * Seconds between two runs.
         */
        public abstract long getInterval(CleanContext config);

        public abstract boolean isEnable(CleanContext config);

        public abstract void execute(CleanContext config);
    }
}
