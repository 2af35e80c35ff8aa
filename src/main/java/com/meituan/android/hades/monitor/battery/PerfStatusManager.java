package com.meituan.android.hades.monitor.battery;

import com.meituan.android.hades.impl.report.HadesReporter;
import com.meituan.android.hades.impl.utils.HadesLogger;
import com.meituan.android.hades.impl.utils.ReportHelper;
import com.meituan.android.hades.monitor.battery.bean.BatterySnapshot;
import com.meituan.android.hades.monitor.battery.report.BatteryReportUtils;

import java.util.HashMap;

/**
 * Collects the device performance status (battery, memory, CPU, screen) taken with a battery
 * snapshot, keeps the latest one and reports it on request.
 */
public final class PerfStatusManager {

    public static final String TAG = "Pin-Battery PerfStatusManager";
    private static final PerfStatusManager INSTANCE = new PerfStatusManager();

    public volatile HashMap<String, Object> lastStatus;

    private PerfStatusManager() {
    }

    public static PerfStatusManager getInstance() {
        return INSTANCE;
    }

    public void collectPerfStatus(BatterySnapshot snapshot, boolean report) {
        if (snapshot == null) {
            return;
        }
        HashMap<String, Object> status = snapshot.toMap();
        lastStatus = status;
        HadesLogger.logTagged(TAG, "perf status: " + status);
        if (report) {
            HadesReporter.log("pin.mobile.battery.perf.status", status);
            ReportHelper.reportMonitor(BatteryReportUtils.MODULE_NAME, "pin.mobile.battery.perf.status", status);
        }
    }
}
