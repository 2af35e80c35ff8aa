/*
 * A startup task that, on Android 11 (API level R) and later, reads the latest recorded exit of
 * this app's processes from ActivityManager. It writes that record's fields to the app log and
 * saves them as a performance log record through SeedManager. On older releases execute does
 * nothing. Any exception thrown along the way is caught and logged, so none leaves execute.
 */
package com.sankuai.meituan.shell.launcher.homepage.io;

import android.app.ActivityManager;
import android.app.Application;
import android.app.ApplicationExitInfo;
import android.content.Context;
import android.os.Build;

import com.meituan.android.aurora.StartupTask;
import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public final class AppExitInfoReporter extends StartupTask {
    static {
        Paladin.record(-3147037864711611845L);
    }

    public AppExitInfoReporter(String id) {
        super(id);
    }

    @Override
    public final void execute(Application application) {
        getAppExitInfo();
    }

    private void getAppExitInfo() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

                // A pid of 0 matches every process of the package, and a maximum of 1 keeps only
                // the latest record, so get(0) below is the newest exit.
                List<ApplicationExitInfo> applicationExitInfoList = ((ActivityManager) AppEnv.getApplication().getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE)).getHistoricalProcessExitReasons(AppEnv.getApplication().getPackageName(), 0, 1);

                if (CollectionUtil.isEmpty(applicationExitInfoList))
                    return;

                if (applicationExitInfoList.size() <= 0)
                    return;
                int reason = applicationExitInfoList.get(0).getReason();
                int pid = applicationExitInfoList.get(0).getPid();
                int realUid = applicationExitInfoList.get(0).getRealUid();
                String processName = applicationExitInfoList.get(0).getProcessName();
                int status = applicationExitInfoList.get(0).getStatus();
                int importance = applicationExitInfoList.get(0).getImportance();
                long pss = applicationExitInfoList.get(0).getPss();
                long rss = applicationExitInfoList.get(0).getRss();
                long timestamp = applicationExitInfoList.get(0).getTimestamp();
                String description = applicationExitInfoList.get(0).getDescription();
                String formatTime = "";
                // A zero timestamp leaves formatTime empty. Otherwise it shows month, day, hour
                // and minute in the device's default time zone, with no year or seconds.
                if (timestamp != 0) {
                    SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm");
                    Date date = new Date(timestamp);
                    formatTime = formatter.format(date);
                }
                AppLogger.logInfo("getAppExitInfo: reason = " + reason + "pid:" + pid + "realUid:" + realUid + "processName:" + processName + "status:" + status + "importance:" + importance + "pss:" + pss + "rss:" + rss + "time:" + formatTime + "desription:" + description);

                // Each value is passed as a string built by appending an empty string, so a null
                // description is saved as the text null. The slot after realUid carries
                // Build.MANUFACTURER, while the process name is only logged.
                SeedManager.getInstance().pmLogService.savePmLogWithInfo("30010005", "app_exit_info_report", reason + "", pid + "", realUid + "", Build.MANUFACTURER + "", status + "", importance + "", pss + "", rss + "", formatTime + "", description + "");

            }
        } catch (Exception e) {
            AppLogger.logExceptionTagged("", e);
        }
    }

}
