/*
 * Background launch task that asks the shared PoiInfoPreloader to fetch POI information unless
 * PoiManager reports the current POI as online-eligible. It declares the task named "NetWork" as
 * its only dependency.
 */
package com.sankuai.meituan.shell.launcher.main.io;

import android.app.Application;

import com.sankuai.meituan.shell.preload.PoiInfoPreloader;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.wme.utils.AppLogger;

import java.util.ArrayList;
import java.util.List;

public final class PoiInfoPreloadTask extends com.meituan.android.aurora.BackgroundLaunchTask {

    public PoiInfoPreloadTask(String name) {
        super(name);
    }

    private PoiInfoPreloadTask(String name, int priority) {
        super(name, priority);
    }

    @Override
    public final void runTask(Application app) {
        AppLogger.logInfo("PoiInfoRequestTask", "isMainProcess = " );

        if (PoiManager.getInstance().isCurrentPoiOnlineEligible()) {
            return;
        }

        // Reached only when the eligibility check is false; an eligible POI ends the task without
        // any fetch.
        PoiInfoPreloader.getInstance().fetch();

    }

    @Override
    public final List<String> dependencyNames() {
        // A new list is built on each call, and the name must match the dependency's task name
        // exactly as written.
        List<String> dependences = new ArrayList<>();
        dependences.add("NetWork");
        return dependences;
    }
}
