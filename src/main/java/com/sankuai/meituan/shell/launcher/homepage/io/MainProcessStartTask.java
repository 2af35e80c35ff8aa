/*
 * Background launch task that counts app starts per calendar day and then triggers heartbeat,
 * version, device-info and Flutter init-exception reporting. runTask calls recordAppStart first
 * and the other helpers after it in a fixed order. recordAppStart keeps its state in a single
 * string that it reads and rewrites on each call.
 */
package com.sankuai.meituan.shell.launcher.homepage.io;

import android.app.Application;
import android.text.TextUtils;

import com.meituan.android.aurora.BackgroundLaunchTask;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.bean.record.deviceinfo.DeviceReportInfoUtils;
import com.sankuai.meituan.meituanwaimaibusiness.process.monitor.ProcessHeartBeatReporter;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.flutter.FlutterEngineInitializer;
import com.sankuai.wme.monitor.MonitorManager2;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.update.AppVersionUtil;
import com.sankuai.wme.utils.AppLogger;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class MainProcessStartTask extends BackgroundLaunchTask {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2342347809612209138L);
    }

    public MainProcessStartTask(String str) {
        super(str);
    }

    /**
     * When PatchProxy supports this method, the call goes to accessDispatch and none of the steps
     * below run.
     */
    @Override
    public final void runTask(Application application) {
        Object[] objArr = {application};
        ChangeQuickRedirect changeQuickRedirect = MainProcessStartTask.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "0c10d9d8e5eae7547ec54fc59e214d6d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "0c10d9d8e5eae7547ec54fc59e214d6d");
            return;
        }
        recordAppStart();
        ProcessHeartBeatReporter.getInstance().reportAtProcessBeginning();
        AppVersionUtil.getInstance().checkVersion(AppEnv.getApplication());
        DeviceReportInfoUtils.registerActivityCallbacks();
        DeviceReportInfoUtils.recordInitialInfo();
        FlutterEngineInitializer.reportInitException();
    }

    // The count is stored as "yyyyMMdd_count"; the previous day's count is logged once the date changes.
    public static void recordAppStart() {
        // Stays 0 when nothing usable is stored or the count fails to parse, which also suppresses
        // the saveLog call.
        int i = 0;
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = MainProcessStartTask.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "4d7cb24cdda8e52d1395091125c182af", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "4d7cb24cdda8e52d1395091125c182af");
            return;
        }
        String string = SpManager.clearObservers().getString("key_app_start_count", null);
        AppLogger.logDebug("MainProcessStart count:" + string);
        String str = null;
        // Values of 9 characters or fewer count as no record. Longer ones split into 8 date
        // characters, the separator at index 8, and the count from index 9.
        if (!TextUtils.isEmpty(string) && string.length() > 9) {
            try {
                // A parse failure is logged and reported, but the stored date is still kept, so on
                // the same day the count restarts from 1.
                i = Integer.parseInt(string.substring(9));
            } catch (Exception e) {
                AppLogger.logExceptionWithTag("", e);
                MonitorManager2.getInstance().reportException(e, "");
            }
            str = string.substring(0, 8);
        }
        // Formatted in the device's default time zone, so the day boundary follows local time.
        String format = new SimpleDateFormat("yyyyMMdd").format(new Date());
        // A missing record and an earlier day both land here. For example, an earlier day with _5
        // logs 5 and writes today with _1.
        if (!format.equals(str)) {
            if (i > 0) {
                SeedManager.getInstance().logService.saveLog("70000017", "app_start", "0", "", i + "");
            }
            SpManager.clearObservers().putString("key_app_start_count", format + "_" + 1);
            return;
        }
        // On the same day, a stored count of 5 becomes 6.
        SpManager.clearObservers().putString("key_app_start_count", format + "_" + (i + 1));
    }
}
