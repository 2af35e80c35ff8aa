/*
 * Handles a polling broadcast in the main process by logging it and handing the context to the
 * shared heartbeat reporter. The reporter then updates the stored alive time and may post a status
 * report.
 */
package com.sankuai.meituan.meituanwaimaibusiness.process.monitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.utils.AppLogger;

public class MainProcessHeartBeatReceiver extends BroadcastReceiver {


    static {
        Paladin.record(499210720212048903L);
    }


    @Override
    public void onReceive(final Context context, Intent intent) {
        AppLogger.logInfo("MainProcessMonitor", "onReceive ACTION_POLLING_JOB");
        ProcessHeartBeatReporter.getInstance().reportHeartBeat(context);
    }
}
