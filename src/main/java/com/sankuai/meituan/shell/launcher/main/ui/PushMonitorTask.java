/*
 * Starts PushProcessMonitor and registers a heartbeat receiver for two push broadcast actions, on
 * the main thread after the task named Push. Both use the application object from AppEnv, not the
 * application parameter, and a log line records that the task ran.
 */
package com.sankuai.meituan.shell.launcher.main.ui;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import com.meituan.android.aurora.MainThreadLaunchTask;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.process.monitor.PushProcessHeartBeatReceiver;
import com.sankuai.meituan.meituanwaimaibusiness.process.monitor.PushProcessMonitor;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.utils.AppLogger;

import java.util.ArrayList;
import java.util.List;

public final class PushMonitorTask extends MainThreadLaunchTask {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4541922352286940299L);
    }

    public PushMonitorTask(String name) {
        super(name);
    }

    @Override
    public List<String> dependencyNames() {
        List<String> depList = new ArrayList<>();
        depList.add("Push");
        return depList;
    }

    @Override
    public void runTask(Application application) {
        PushProcessMonitor.getInstance().start(AppEnv.getApplication(), 150.0F);
        registerHeartBeatReceiver(AppEnv.getApplication());
        AppLogger.logInfo("PushProcessMonitor", "in push Process");
    }

    private void registerHeartBeatReceiver(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.dianping.dpmtpush.RECEIVE_STATUS");
        filter.addAction("com.dianping.dpmtpush.REPORT_LOCATION");
        // From Android 13 (API 33) the receiver is registered with RECEIVER_NOT_EXPORTED. Older
        // versions lack that flag, so the broadcast permission built from the package name limits
        // which senders can reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(new PushProcessHeartBeatReceiver(), filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(new PushProcessHeartBeatReceiver(), filter, context.getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
        }
    }
}
