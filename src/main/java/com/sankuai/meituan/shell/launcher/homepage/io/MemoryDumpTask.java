/*
 * Runs a SharedPreferencesChecker.handleSpMap pass over the app's FlutterSharedPreferences file at
 * startup, but only when the boolean memory_dump_config preference is true (it defaults to false).
 * The monitor key is the file name with a fixed suffix appended. The flag is read once per
 * execute, so a change takes effect on the next run.
 */
package com.sankuai.meituan.shell.launcher.homepage.io;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.meituan.android.aurora.AuroraTask;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.shell.sdk.sp.SharedPreferencesChecker;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.sp.WaimaiSharedPreferences;
import com.sankuai.wme.utils.AppLogger;

public final class MemoryDumpTask extends AuroraTask {
    public static final String MEMORY_DUMP_CONFIG_KEY = "memory_dump_config";

    static {
        Paladin.record(-2395175014287032737L);
    }

    public MemoryDumpTask(String task) {
        super(task);
    }

    @Override
    public void execute(Application app) {
        boolean monitorSp = WaimaiSharedPreferences.getInstance().getBoolean(MEMORY_DUMP_CONFIG_KEY, false);
        AppLogger.logInfo("MainApplication", "get monitorSp = " + monitorSp);
        if (monitorSp) {
            SharedPreferencesSpecialMonitor();
        }
    }

    private void SharedPreferencesSpecialMonitor() {
        System.out.println("SharedPreferencesWmAspect handleSpMap...");
        Context mAppContext = AppEnv.getAppContext();
        String monitorKey = "FlutterSharedPreferences" + "fromMainApplication";
        // Opens the file in private mode through AppEnv's app context rather than the Application
        // passed to execute.
        SharedPreferences flutterPreference = mAppContext.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE);
        SharedPreferencesChecker.handleSpMap(flutterPreference, monitorKey);
    }
}
