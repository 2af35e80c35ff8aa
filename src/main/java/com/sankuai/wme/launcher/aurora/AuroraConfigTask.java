/*
 * Adapts a module's config object to an Aurora launch task whose name, idle and background flags
 * and dependencies all come from its LaunchConfig. When the scheduler runs it, the task
 * initializes the module at most once per channel name across all instances, tracked in a shared
 * static set.
 */
package com.sankuai.wme.launcher.aurora;

import android.app.Application;

import com.meituan.android.aurora.BaseLaunchTask;
import com.sankuai.wme.launcher.config.BaseLaunchConfig;
import com.sankuai.wme.launcher.config.LaunchConfig;
import com.sankuai.wme.utils.AppLogger;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class AuroraConfigTask extends BaseLaunchTask {
    public BaseLaunchConfig config;
    public LaunchConfig launchConfig;

    /**
     * Static, so a channel name recorded by one task makes every later task with that name skip
     * initialization.
     */
    public static final Set<String> executedNames = new CopyOnWriteArraySet<>(); // 记录是否执行过

    public static AuroraConfigTask create(LaunchConfig launchConfig, BaseLaunchConfig config) {
        return new AuroraConfigTask(config, launchConfig.getChannelName(), launchConfig);
    }

    private AuroraConfigTask(BaseLaunchConfig config, String name, LaunchConfig launchConfig) {
        super(name);
        this.config = config;
        this.launchConfig = launchConfig;
        // When the config is disabled, priority keeps its inherited value.
        if (this.launchConfig.isEnabled()) {
            priority = 1;
        }
    }

    @Override
    public final boolean runsWhenIdle() {
        return launchConfig.isRestricted();
    }

    @Override
    public final boolean runsInBackground() {
        if (launchConfig == null) {
            return true;
        }
        return launchConfig.isEnabled();
    }

    @Override
    public final List<String> dependencyNames() {
        return launchConfig.getWhiteList();
    }


    @Override
    public final void runTask(Application application) {
        // 同名任务只执行一次
        if (h()) {
            // Second check under a lock on the channel name string, so two threads that both
            // passed the first check cannot both call initialize; the name is recorded only after
            // initialize returns, so an initialize that throws leaves it unrecorded.
            synchronized (launchConfig.getChannelName()) {
                if (h()) {
                    AppLogger.logInfo("Aurora", "executeConfig: " + launchConfig.getChannelName());
                    config.initialize(application);
                    g();
                }
            }
        } else {
            AppLogger.logInfo("Aurora", "executeConfig:  unNeed  " + launchConfig.getChannelName());
        }
    }


    private void g() {
        executedNames.add(launchConfig.getChannelName());
    }

    private boolean h() {
        return !executedNames.contains(launchConfig.getChannelName());
    }
}
