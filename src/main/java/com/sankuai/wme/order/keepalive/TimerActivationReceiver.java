/*
 * Handles each alarm broadcast by starting order polling, passing the argument 4. It then counts
 * the wake-up as a successful launch if the process start time recorded in
 * IPollingApplication.startTime is less than 30 seconds old, and logs and records that result
 * through SeedManager.
 */
package com.sankuai.wme.order.keepalive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.polling.IPollingApplication;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.utils.AppLogger;

public class TimerActivationReceiver extends BroadcastReceiver {
    static {
        Paladin.record(-5935920863731904136L);
    }

    public static final long ACTIVATION_WINDOW_MS = 30 * 1000L;

    @Override
    public void onReceive(Context context, Intent intent) {
        AppLogger.logInfo("AlarmByBeginTimeUtil", "接受到定时拉活的broadcast");
        OrderApi.getPolling().start(null, AppEnv.getAppContext(), 4);
        long currentTimeMillis = System.currentTimeMillis();
        // Example: if startTime is 10 s ago, 10000 < 30000 counts as success. A process that was
        // already running longer gives a larger gap and records nothing.
        boolean successDelivered = (currentTimeMillis - IPollingApplication.startTime) < ACTIVATION_WINDOW_MS;
        if (successDelivered) {
            AppLogger.logInfo("AlarmByBeginTimeUtil", "定时拉活成功,app启动时间是 " + IPollingApplication.startTime);
            SeedManager.getInstance().seedStore.savePmLog("70001004", "定时拉活成功", "view", String.valueOf(currentTimeMillis), String.valueOf(IPollingApplication.startTime));
        }

    }
}
