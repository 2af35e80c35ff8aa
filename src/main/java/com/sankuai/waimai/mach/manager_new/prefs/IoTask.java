package com.sankuai.waimai.mach.manager_new.prefs;

import com.sankuai.waimai.mach.manager.download.update.BundleInfo;

/**
 * One file task of the bundle store (load or delete a bundle), run on the store's IO thread.
 * execute does the work and leaves its outcome in resultInfo; cleanup runs after it.
 */
public abstract class IoTask<T> {
    /** The bundle the task works on, with its extras. */
    public final BundlePrefs bundlePrefs;
    /** The task's outcome, set by execute. */
    public T resultInfo;

    public IoTask(BundlePrefs bundlePrefs) {
        this.bundlePrefs = bundlePrefs;
    }

    /** Lower numbers run first. */
    public abstract int getPriority();

    public abstract String getTaskName();

    public void execute() throws Exception {
    }

    public void cleanup() {
    }

    /** The bundle this task is for. */
    public BundleInfo getTaskInfo() {
        return bundlePrefs == null ? null : bundlePrefs.bundleInfo;
    }
}
