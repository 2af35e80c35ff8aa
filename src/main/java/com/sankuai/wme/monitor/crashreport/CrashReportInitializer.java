/*
 * Starts crash reporting. In debug mode it turns on the reporter's debug output and registers a
 * callback that logs each upload result. It then initialises CrashReporter with a new
 * CrashReportConfig. Ten seconds later, on a background thread, it sets up the crash interceptor
 * and asks it to report.
 */
package com.sankuai.wme.monitor.crashreport;

import com.meituan.android.paladin.Paladin;
import com.meituan.crashreporter.CrashReporter;
import com.meituan.crashreporter.ReportCallback;
import com.sankuai.waimai.crashintercept.CrashInterceptorInit;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.monitor.MonitorConfig;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.AppLogger;

import org.json.JSONObject;

public final class CrashReportInitializer {
    public static final String TAG = "CrashReporterAgency";
    public static volatile MonitorConfig monitorConfig;

    static {
        Paladin.record(-3193626350124958836L);
    }

    public static void init() {
        if (AppEnv.isDebugMode()) {
            // 开发模式，查看数据上传情况
            CrashReporter.getInstance().debug = true;
            // The callback is registered before init, so it is already in place when the reporter
            // starts.
            CrashReporter
                    .setReportCallback(new ReportCallback() {
                        @Override
                        public void onSuccess(JSONObject jsonObject) {
                            AppLogger.logInfo(TAG, "onSuccess: " + jsonObject);
                        }

                        @Override
                        public void onError() {
                            AppLogger.logError(TAG, "onError:");
                        }
                    });
        }
        CrashReporter.getInstance().init(AppEnv.getAppContext(), new CrashReportConfig());

        // The delay is 10 * 1000 ms, which is 10 seconds, and the interceptor must be initialised
        // before reportCrash is called.
        ThreadManager.getInstance().postDelayed(ThreadManager.ThreadType.BACKGROUND, () -> {
            CrashInterceptorInit.init(AppEnv.getApplication());
            // 调用上报接口，进行上报
            CrashInterceptorInit.reportCrash();
        }, 10 * 1000);
    }
}
