package com.meituan.android.aurora;

import android.app.Application;

import java.util.List;

/**
 * Base of every launch task. A task has a name (other tasks list it as a dependency), a priority
 * {@link #priority} (higher runs first among tasks ready at the same time), and is run by
 * {@link AuroraScheduler} once the start point (stage) it was registered for has been reached
 * and its dependencies are done.
 */
public abstract class BaseLaunchTask implements Runnable {

    /** Name other tasks use in their dependency lists. */
    final String name;

    /** Priority: among tasks ready at the same moment, higher values are dispatched first. */
    public int priority;

    public BaseLaunchTask(String name) {
        this(name, 0);
    }

    public BaseLaunchTask(String name, int priority) {
        this.name = name;
        this.priority = priority;
    }

    /** The task's work. */
    public abstract void runTask(Application application);

    /** Names of the tasks that must finish before this one starts; null or empty for none. */
    public List<String> dependencyNames() {
        return null;
    }

    /** True to run on the background executor, false to run on the main thread. */
    public boolean runsInBackground() {
        return false;
    }

    /** True to hold the task back until the main thread is next idle. */
    public boolean runsWhenIdle() {
        return false;
    }

    @Override
    public void run() {
        runTask(AuroraApplication.getInstance());
    }

    @Override
    public String toString() {
        return name;
    }
}
