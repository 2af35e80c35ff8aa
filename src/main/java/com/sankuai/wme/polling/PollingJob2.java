/*
 * Runs the timed order poll and keeps a partial wake lock held while the poll is in flight.
 * doPolling skips a call that comes too soon after the stored last-poll time. Otherwise it posts
 * AcquireWakeLockRunnable to the POLLING thread and starts the order request with an
 * OrderCallback, whose handlers report the result and post ReleaseWakeLockRunnable to the same
 * thread type. The static flags and the wakeLock field are shared state: HornConfigListener writes
 * the flags, the runnables create, acquire, release and clear the lock, and reportResult reads
 * both.
 */
package com.sankuai.wme.polling;

import android.os.Build;
import android.os.PowerManager;
import android.os.SystemClock;
import android.provider.Settings;

import com.sankuai.wme.utils.NetworkUtil;
import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.kitefly.Log;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.control.polling.PollingConfig;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordercenter.OrderUtil;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.AppLogger;

import java.util.HashMap;
import java.util.Map;

public final class PollingJob2 {
    public static final String TAG = "PollingJob";
    public static final String POLLING_TYPE_KEY = "pollingType";
    public static final int TYPE_BACKGROUND = 2;
    public static final int TYPE_FOREGROUND = 1;
    /**
     * Created in the static block; its constructor registers the config listener, so loading the
     * class is enough to start receiving config.
     */
    public static final PollingJob2 INSTANCE;
    public static final int TYPE_NORMAL = 0;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These four switches start true and are overwritten by HornConfigListener. enabled,
     * foreground and background gate wake-lock acquisition, and enableReport gates reportResult.
     */
    public static boolean background;
    public static boolean enableReport;
    public static boolean enabled;
    public static boolean foreground;
    /**
     * Shared lock created lazily by AcquireWakeLockRunnable and set back to null by
     * ReleaseWakeLockRunnable after a release; null means no lock has been made since the last
     * release.
     */
    public static PowerManager.WakeLock wakeLock;
    /**
     * Poll interval from PollingConfig. doPolling requires at least interval * 800 ms of elapsed
     * clock since the last poll, for example 24000 ms when the interval is 30.
     */
    public int interval;

    static {
        Paladin.record(-7480010428598789788L);
        INSTANCE = new PollingJob2();
        enabled = true;
        foreground = true;
        background = true;
        enableReport = true;
    }

    /**
     * Reads the interval and registers HornConfigListener for the "waimaie_battery" config. It
     * passes device attributes: whether an activity is in front ("1" or "0"), the SDK level, the
     * lowercased brand, the wifi_sleep_policy system setting (0 if it is not set) and the network
     * type name.
     */
    public PollingJob2() {
        AppLogger.logInfo(TAG, "PollingJob: init");
        this.interval = PollingConfig.getPollingInterval();
        Map<String, Object> jsonObject = new HashMap<>();
        jsonObject.put("appState", ActivityStackTracker.hasForegroundActivity() ? "1" : "0");
        jsonObject.put("osBuild", String.valueOf(Build.VERSION.SDK_INT));
        jsonObject.put("osBrand", Build.BRAND.toLowerCase());
        jsonObject.put("wifi", String.valueOf(Settings.System.getInt(AppEnv.getAppContext().getContentResolver(), "wifi_sleep_policy", 0)));
        jsonObject.put("network", NetworkUtil.getNetworkTypeName(AppEnv.getAppContext()));
        Horn.register("waimaie_battery", new HornConfigListener(this), jsonObject);
    }

    public static PollingJob2 getInstance() {
        return INSTANCE;
    }

    /**
     * Static form that takes the job explicitly, as DoJobRunnable calls it; when
     * PatchProxy.isSupport accepts the call, accessDispatch handles it instead.
     */
    public static void doPolling(PollingJob2 pollingJob2) {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, pollingJob2, changeQuickRedirect2, false, "f1513e0c4324f0adcd10ccd21ec04812", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, pollingJob2, changeQuickRedirect2, false, "f1513e0c4324f0adcd10ccd21ec04812");
            return;
        }
        AppLogger.logInfo("PollingJob", " doPolling interval = " + pollingJob2.interval);
        // With no stored time, the default 0 makes timeSpace the whole elapsed time since boot, so
        // the check passes unless the device booted within the last interval * 800 ms.
        long j = SpManager.getInstance().getLong("key_polling_time", 0L);
        long elapsedRealtime = SystemClock.elapsedRealtime() - j;
        // Example: an interval of 30 gives a 24000 ms threshold. A call 20000 ms after the stored
        // time is only logged as invalid with a timeSpace of 20, while a call at 24000 ms starts
        // the poll.
        if (elapsedRealtime >= pollingJob2.interval * 800) {
            long elapsedRealtime2 = SystemClock.elapsedRealtime();
            // The acquire is posted rather than run here, so the request below may start before
            // the lock is held; OrderCallback posts the matching release when the request ends.
            scheduleAcquire();
            AppLogger.logInfo("PollingJob", "getNewOrder");
            OrderUtil.startPolling(null, new OrderCallback(pollingJob2, elapsedRealtime2));
            return;
        }
        AppLogger.logInfo("PollingJob", "Invalid polling with timeSpace: " + (elapsedRealtime / 1000) + ", interval: " + pollingJob2.interval);
    }

    public static PowerManager.WakeLock getWakeLock() {
        return wakeLock;
    }

    public static boolean isBackground() {
        return background;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static boolean isForeground() {
        return foreground;
    }

    /**
     * Posts the release to the POLLING thread, the same thread type that the acquire is posted to.
     * The caller returns before the release has actually run.
     */
    public static void releaseWakeLock() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "b42f1eedccfcaa68c561515e5d0c8057", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "b42f1eedccfcaa68c561515e5d0c8057");
        } else {
            ThreadManager.getInstance().post(ThreadManager.ThreadType.POLLING, new ReleaseWakeLockRunnable());
        }
    }

    /**
     * When enableReport is on, sends two Babel entries with the same attributes: "wme.polling"
     * carries 1 or 0 for success, and "wme.wakelock" carries the duration j. A success after 350
     * ms gives the values 1 and 350. When enableReport is off, nothing is sent.
     */
    public static void reportResult(PollingJob2 pollingJob2, boolean z, long j) {
        Object[] objArr = {new Byte(z ? (byte) 1 : (byte) 0), new Long(j)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, pollingJob2, changeQuickRedirect2, false, "8e8d8ac95e604410bda2bd86faad337b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, pollingJob2, changeQuickRedirect2, false, "8e8d8ac95e604410bda2bd86faad337b");
            return;
        }
        AppLogger.logInfo(TAG, "report" + z + " " + j);
        if (!enableReport) {
            AppLogger.logInfo(TAG, "not enable report");
            return;
        }
        Map<String, Object> jsonObject = new HashMap<>();
        // OrderCallback posts its release only after this call returns, so the release for this
        // poll has not yet run when this flag is read.
        jsonObject.put("wakelock", pollingJob2.isWakeLockHeld() ? "1" : "0");
        jsonObject.put("appState", ActivityStackTracker.hasForegroundActivity() ? "1" : "0");
        jsonObject.put("osBuild", String.valueOf(Build.VERSION.SDK_INT));
        jsonObject.put("osBrand", Build.BRAND.toLowerCase());
        jsonObject.put("wifi", String.valueOf(Settings.System.getInt(AppEnv.getAppContext().getContentResolver(), "wifi_sleep_policy", 0)));
        jsonObject.put("network", NetworkUtil.getNetworkTypeName(AppEnv.getAppContext()));
        Babel.log(new Log.Builder("").tag("wme.polling").value(z ? 1L : 0L).optional(jsonObject).generalChannelStatus(true).build());
        Babel.log(new Log.Builder("").tag("wme.wakelock").value(j).optional(jsonObject).generalChannelStatus(true).build());
    }

    /**
     * Each of these setters stores the value and returns it unchanged.
     */
    public static boolean setBackground(boolean z) {
        background = z;
        return z;
    }

    public static boolean setEnableReport(boolean z) {
        enableReport = z;
        return z;
    }

    public static boolean setEnabled(boolean z) {
        enabled = z;
        return z;
    }

    public static boolean setForeground(boolean z) {
        foreground = z;
        return z;
    }

    public static PowerManager.WakeLock setWakeLock(PowerManager.WakeLock wakeLock2) {
        wakeLock = wakeLock2;
        return wakeLock2;
    }

    /**
     * Changes the threshold used by the next poll check; a poll that has already started is
     * unaffected.
     */
    private void setInterval(int interval) {
        Object[] objArr = {new Integer(interval)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "66e4047367374783ec0c73858e574f35", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "66e4047367374783ec0c73858e574f35");
            return;
        }
        AppLogger.logInfo(TAG, " setInterval " + interval);
        this.interval = interval;
    }

    /**
     * Repeats the constructor's steps: reloads the interval and calls Horn.register again with a
     * new listener and freshly read device attributes.
     */
    private void init() {
        AppLogger.logInfo(TAG, "PollingJob: init");
        this.interval = PollingConfig.getPollingInterval();
        Map<String, Object> jsonObject = new HashMap<>();
        jsonObject.put("appState", ActivityStackTracker.hasForegroundActivity() ? "1" : "0");
        jsonObject.put("osBuild", String.valueOf(Build.VERSION.SDK_INT));
        jsonObject.put("osBrand", Build.BRAND.toLowerCase());
        jsonObject.put("wifi", String.valueOf(Settings.System.getInt(AppEnv.getAppContext().getContentResolver(), "wifi_sleep_policy", 0)));
        jsonObject.put("network", NetworkUtil.getNetworkTypeName(AppEnv.getAppContext()));
        Horn.register("waimaie_battery", new HornConfigListener(this), jsonObject);
    }

    /**
     * Hands the poll to the BACKGROUND thread through DoJobRunnable, so the caller neither runs
     * the time check nor starts the request itself.
     */
    private void doJob() {
        AppLogger.logInfo(TAG, " PollingJob doJob");
        ThreadManager.getInstance().post(ThreadManager.ThreadType.BACKGROUND, new DoJobRunnable(this));
    }

    /**
     * Same time check and dispatch as the static doPolling, applied to this instance's interval.
     */
    private void doPolling() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f1513e0c4324f0adcd10ccd21ec04812", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f1513e0c4324f0adcd10ccd21ec04812");
            return;
        }
        AppLogger.logInfo(TAG, " doPolling interval = " + this.interval);
        long lastPollingTime = SpManager.getInstance().getLong("key_polling_time", 0L);
        long timeSpace = SystemClock.elapsedRealtime() - lastPollingTime;
        if (timeSpace >= this.interval * 800) {
            long startTime = SystemClock.elapsedRealtime();
            scheduleAcquire();
            AppLogger.logInfo(TAG, "getNewOrder");
            OrderUtil.startPolling(null, new OrderCallback(this, startTime));
            return;
        }
        AppLogger.logInfo(TAG, "Invalid polling with timeSpace: " + (timeSpace / 1000) + ", interval: " + this.interval);
    }

    /**
     * Same reporting as the static reportResult, for this instance.
     */
    private void reportResult(boolean z, long j) {
        Object[] objArr = {new Byte(z ? (byte) 1 : (byte) 0), new Long(j)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8e8d8ac95e604410bda2bd86faad337b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8e8d8ac95e604410bda2bd86faad337b");
            return;
        }
        AppLogger.logInfo(TAG, "report" + z + " " + j);
        if (!enableReport) {
            AppLogger.logInfo(TAG, "not enable report");
            return;
        }
        Map<String, Object> jsonObject = new HashMap<>();
        jsonObject.put("wakelock", isWakeLockHeld() ? "1" : "0");
        jsonObject.put("appState", ActivityStackTracker.hasForegroundActivity() ? "1" : "0");
        jsonObject.put("osBuild", String.valueOf(Build.VERSION.SDK_INT));
        jsonObject.put("osBrand", Build.BRAND.toLowerCase());
        jsonObject.put("wifi", String.valueOf(Settings.System.getInt(AppEnv.getAppContext().getContentResolver(), "wifi_sleep_policy", 0)));
        jsonObject.put("network", NetworkUtil.getNetworkTypeName(AppEnv.getAppContext()));
        Babel.log(new Log.Builder("").tag("wme.polling").value(z ? 1L : 0L).optional(jsonObject).generalChannelStatus(true).build());
        Babel.log(new Log.Builder("").tag("wme.wakelock").value(j).optional(jsonObject).generalChannelStatus(true).build());
    }

    /**
     * Returns false when no lock exists or when checking it throws, so building a report does not
     * fail on the lock state.
     */
    private boolean isWakeLockHeld() {
        boolean held = false;
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "32cece658ad6b3c4dbbff3f7ba243950", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "32cece658ad6b3c4dbbff3f7ba243950");
        }
        try {
            if (wakeLock != null && wakeLock.isHeld()) {
                held = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return held;
    }

    // Acquires the wake lock on the polling thread
    private static void scheduleAcquire() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "b75af7bc1e063ecb49202c8cf21975df", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "b75af7bc1e063ecb49202c8cf21975df");
            return;
        }
        // Posted rather than run, so AcquireWakeLockRunnable reads the gate flags only when the
        // POLLING thread reaches it.
        ThreadManager.getInstance().post(ThreadManager.ThreadType.POLLING, new AcquireWakeLockRunnable());
    }

    /**
     * Posts the same release runnable as releaseWakeLock.
     */
    private static void postReleaseWakeLock() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "b42f1eedccfcaa68c561515e5d0c8057", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "b42f1eedccfcaa68c561515e5d0c8057");
            return;
        }
        ThreadManager.getInstance().post(ThreadManager.ThreadType.POLLING, new ReleaseWakeLockRunnable());
    }
}
