/*
 * Collects device-state samples for network, battery, foreground/background and Bluetooth, and
 * batches their upload. recordInitialInfo saves a snapshot of each item, attempts an upload and
 * subscribes to EventBus events. After that, each change event or activity resume/stop saves a new
 * sample with an upload requested. uploadDeviceInfo gates every attempt by throttle, host, login
 * and the shared uploadInProgress flag, which stays set until the upload's completion path clears
 * it.
 */
package com.sankuai.meituan.meituanwaimaibusiness.bean.record.deviceinfo;

import android.app.Activity;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.base.data.GlobalDeviceDataManager;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.meituan.waimaib.account.StatsParams;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.AppLogger;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * @Description: 设备信息上传逻辑
 */

public final class DeviceReportInfoUtils {
    static {
        Paladin.record(-4886008001804914290L);
    }

    public static final String TAG = "DeviceReportInfoUtils";

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set only by the compareAndSet in uploadDeviceInfo and released through clearUploadingFlag,
     * so only one upload runs at a time.
     */
    public static AtomicBoolean uploadInProgress = new AtomicBoolean(false);

    /**
     * Last known state, true when no activity is in the foreground. refreshBackgroundState
     * compares against it so that a sample is saved only on a change.
     */
    public static boolean appInBackground = true;
    
    public static void clearUploadingFlag() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "59ac584a4db68b6358a125c2afc2263f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "59ac584a4db68b6358a125c2afc2263f");
        } else {
            // compareAndSet makes repeat calls harmless: clearing a flag that is already clear
            // does nothing.
            uploadInProgress.compareAndSet(true, false);
        }
    }

    // 保存的信息存在delay
    // 批量上传数据 record表
    public static void uploadDeviceInfo() {
        if (AppEnv.getAppContext() == null) {
            return;
        }

        // Both values have defaults. With no previous upload time the value is 0, so the first
        // call passes the throttle; the gap defaults to 120.
        long lastTime = SpManager.clearObservers().get("key_last_upload_device_info_time", 0L);
        long gap = SpManager.clearObservers().get("key_upload_gap_time", 120L);

        // The gap is stored in seconds and compared in milliseconds. With a last time of 1,000,000
        // and a gap of 120, calls before server time 1,120,000 return without uploading.
        if ((TimeUtil2.getServerTimeMillis() - lastTime) < gap * 1000) {
            return;
        }
        // Base host for the upload URL; without it nothing is sent and the flag is left untouched.
        final String serverConfigHost = SpManager.clearObservers().getString("key_brook_host", null);
        if (TextUtils.isEmpty(serverConfigHost)) {
            AppLogger.logInfo(TAG, "upload serverConfigHost is null");
            return;
        }
        if (!UserCenter2.isLogin()) {
            return;
        }
        // All checks run before the flag is claimed, so an early return never leaves it set.
        // Losing this race means another upload already holds the flag.
        if (!uploadInProgress.compareAndSet(false, true)) {
            return;
        }
        AppLogger.logInfo(TAG, "start upload");

        // Stamped when the upload starts, not when it succeeds, so a failed upload still waits the
        // full gap before the next try.
        SpManager.clearObservers().putLong("key_last_upload_device_info_time", TimeUtil2.getServerTimeMillis());
        // UploadTask loads the records and posts them, and its completion paths release the flag
        // claimed above.
        new UploadTask(serverConfigHost).execute(ThreadManager.ThreadType.DB);

    }

    private static void resetUploadingFlag() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "59ac584a4db68b6358a125c2afc2263f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "59ac584a4db68b6358a125c2afc2263f");
        } else {
            uploadInProgress.compareAndSet(true, false);
        }
    }

    /**
     * Each call registers a new listener instance, so change events are recorded once per call
     * made. The four snapshots are saved without uploads, and then a single upload attempt
     * follows.
     */
    public static void recordInitialInfo() {
        // 记录当前网络信息
        List<DeviceReportInfo> list = new ArrayList<>();
        long current = TimeUtil2.getServerTimeMillis();
        list.add(new DeviceReportInfo(TimeUtil2.getServerTimeMillis(), ReportKeys.ITEM_NETWORK, StatsParams.getReportNetworkInfo(GlobalDeviceDataManager.getInstance().networkInfo)));
        // The value is inverted relative to the flag: lowBattery true stores "0", otherwise "1".
        list.add(new DeviceReportInfo(TimeUtil2.getServerTimeMillis(), ReportKeys.ITEM_7, GlobalDeviceDataManager.getInstance().lowBattery ? ReportKeys.VALUE_FALSE : ReportKeys.VALUE_TRUE));
        // Also initialises appInBackground, so refreshBackgroundState reports only later changes.
        appInBackground = !ActivityStackTracker.hasForegroundActivity();
        list.add(new DeviceReportInfo(current, ReportKeys.ITEM_BACKGROUND, appInBackground ? ReportKeys.VALUE_TRUE_ALT : ReportKeys.VALUE_FALSE_ALT));
        // Stores "1" only when bluetoothState equals 2; any other state stores "0".
        list.add(new DeviceReportInfo(TimeUtil2.getServerTimeMillis(), ReportKeys.ITEM_9, GlobalDeviceDataManager.getInstance().bluetoothState == 2 ? ReportKeys.VALUE_TRUE_2 : ReportKeys.VALUE_FALSE_2));
        for (DeviceReportInfo info : list) {
            DeviceReportInfoDbUtil.saveRecord(info, false);
        }
        uploadDeviceInfo();
        EventBus.getDefault().register(new DeviceInfoEventListener());
    }

    /**
     * Example: if appInBackground is false and no activity is now in the foreground, temp is true,
     * so item 8 with "1" is saved and an upload is requested. An unchanged state saves nothing.
     */
    public static void refreshBackgroundState() {
        boolean temp = !ActivityStackTracker.hasForegroundActivity();
        if (appInBackground != temp) {
            DeviceReportInfoDbUtil.saveRecord(new DeviceReportInfo(TimeUtil2.getServerTimeMillis(), ReportKeys.ITEM_BACKGROUND, temp ? ReportKeys.VALUE_TRUE_ALT : ReportKeys.VALUE_FALSE_ALT), true);
        }
        appInBackground = temp;
    }

    public static void registerActivityCallbacks() {
        // Resume and stop both recheck because either one can change whether any activity is in
        // the foreground; destroy only forwards to super.
        ActivityStackTracker.addLifecycleCallback(new ActivityStackTracker.LifecycleCallbackAdapter() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onActivityResumed(Activity activity) {
                super.onActivityResumed(activity);
                refreshBackgroundState();
            }

            @Override
            public final void onActivityStopped(Activity activity) {
                super.onActivityStopped(activity);
                refreshBackgroundState();
            }

            @Override
            public final void onActivityDestroyed(Activity activity) {
                super.onActivityDestroyed(activity);
            }
        });
    }

    /**
     * Registered on EventBus by recordInitialInfo, and its handlers are dispatched on the main
     * thread. Each handler reads the current state from GlobalDeviceDataManager rather than from
     * the event, saves it as a sample and requests an upload.
     */
    public static final class DeviceInfoEventListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        public final void onEventMainThread(GlobalDeviceDataManager.LowBatteryEvent event) {
            Object[] objArr = {event};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "930ffcf121df42cbe7ba5e9cd0588c1d", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "930ffcf121df42cbe7ba5e9cd0588c1d");
            } else {
                DeviceReportInfoDbUtil.saveRecord(new DeviceReportInfo(TimeUtil2.getServerTimeMillis(), ReportKeys.ITEM_7, GlobalDeviceDataManager.getInstance().lowBattery ? ReportKeys.VALUE_FALSE : ReportKeys.VALUE_TRUE), true);
            }
        }

        public final void onEventMainThread(GlobalDeviceDataManager.BluetoothStateEvent event) {
            Object[] objArr = {event};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3b1d2003ee170a982f105eeeaed1ca25", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3b1d2003ee170a982f105eeeaed1ca25");
            } else {
                DeviceReportInfoDbUtil.saveRecord(new DeviceReportInfo(TimeUtil2.getServerTimeMillis(), ReportKeys.ITEM_9, GlobalDeviceDataManager.getInstance().bluetoothState == 2 ? ReportKeys.VALUE_TRUE_2 : ReportKeys.VALUE_FALSE_2), true);
            }
        }

        public final void onEventMainThread(GlobalDeviceDataManager.NetworkChangedEvent event) {
            Object[] objArr = {event};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3f24fd49c9e11999c151d1b281ba5408", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3f24fd49c9e11999c151d1b281ba5408");
            } else {
                DeviceReportInfoDbUtil.saveRecord(new DeviceReportInfo(TimeUtil2.getServerTimeMillis(), ReportKeys.ITEM_NETWORK, StatsParams.getReportNetworkInfo(GlobalDeviceDataManager.getInstance().networkInfo)), true);
            }
        }
    }

    /**
     * Item codes stored in report_key and the "1"/"0" strings stored in report_value; each pair of
     * value constants holds the same two strings.
     */
    private static final class ReportKeys {
        public static ChangeQuickRedirect changeQuickRedirect;

        public static final int ITEM_NETWORK = 6;
        public static final int ITEM_7 = 7;
        // 1:background, 0: foreground;
        public static final int ITEM_BACKGROUND = 8;
        public static final int ITEM_5 = 5;
        public static final int ITEM_9 = 9;

        public static final String VALUE_TRUE = "1";
        public static final String VALUE_FALSE = "0";

        public static final String VALUE_TRUE_ALT = "1";
        public static final String VALUE_FALSE_ALT = "0";

        public static final String VALUE_TRUE_2 = "1";
        public static final String VALUE_FALSE_2 = "0";

        public ReportKeys() {
        }
    }
}
