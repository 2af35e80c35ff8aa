/*
 * Supplies the launch-protection host settings that LaunchMonitor reads through its env, and the
 * safe-mode patch flow behind them. The constructor stores the installed version in DeviceInfo2
 * and registers upgrade settings with UpgradeManager; the overrides then return that version, app
 * name, debug flag, secure-mode resources, the file names to keep, and the app's own init.
 * implLayerInstance returns a LaunchState whose getState compares the installed version code with
 * the build UpgradeManager offers, and whose isValid and reset run SafeModePatchManager while the
 * caller waits on a CountDownLatch. During a run, PatchFetchCallback fills a per-run PatchState
 * and the static patchResultMap, and PatchStartEndCallback clears the map at start, reports both
 * at end, and in the isValid run stores the outcome in the stage preferences. DefenderConfig maps
 * a cached Horn JSON config onto MetricsConfig getters.
 */
package com.sankuai.meituan.shell;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.support.annotation.Keep;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.horn.HornCallback;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.upgrade.UpgradeManager;
import com.meituan.android.uptodate.model.VersionInfo;
import com.meituan.metrics.BlockMonitor;
import com.meituan.metrics.LaunchMonitor;
import com.meituan.metrics.LaunchReporter;
import com.meituan.metrics.LaunchState;
import com.meituan.metrics.MetricsConfig;
import com.meituan.metrics.MetricsController;
import com.meituan.metrics.MetricsHostConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.Patch;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.RobustCallBack;
import com.meituan.robust.assistant.PatchExecutorStartEndCallBack;
import com.meituan.robust.assistant.SafeModePatchManager;
import com.sankuai.common.utils.NetworkUtils2;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.passport.login.bean.Poi;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.environment.app.AppEnvironmentBase;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

@Keep
public class LaunchDefendEnv extends MetricsHostConfig {
    public static final String TAG = "LaunchDefendEnv";
    /**
     * Passed to every PatchProxy.isSupport check in this class; when a check reports support, the
     * method returns accessDispatch's result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2381573370476187933L);
    }

    /**
     * DeviceInfo2.appVersion and appCode are static, so whichever instance is built last sets the
     * values that appVersion() and versionCode() return; they are written before setUpUpgrade
     * runs.
     */
    public LaunchDefendEnv(Context context) {
        super(context);
        wmContext = context;
        PackageInfo pi = null;
        try {
            pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception ex) {
            // A failed lookup is only logged; pi stays null and the fallback branch below runs.
            AppLogger.logExceptionWithTag("", ex);
        }

        if (pi != null) {
            DeviceInfo2.appVersion = pi.versionName;
            DeviceInfo2.appCode = pi.versionCode;
        } else {
            DeviceInfo2.appVersion = "";
            DeviceInfo2.appCode = 0;
        }
        setUpUpgrade(context);
    }

    /**
     * Sets up the upgrade library with the app's settings on every start: the me page's update
     * check asks it, and so does the safe mode's new-version check below.
     */
    private static void setUpUpgrade(Context context) {
        UpgradeManager.a().a(context, new com.meituan.android.upgrade.b() {
            @Override
            public Map<String, String> i() {
                // Returns an empty map when PoiManager has no Poi, so none of the device fields
                // are sent until one is loaded.
                final Map<String, String> headers = new HashMap<>();
                Poi poi = PoiManager.getInstance().getPoi();
                if (poi == null) {
                    return headers;
                }
                headers.put("poiType", poi.isRetail() ? "retail" : "waimai");
                headers.put("deviceProvider", Build.MANUFACTURER);
                headers.put("deviceType", Build.MODEL);
                headers.put("applicationId", AppEnv.getAppContext().getPackageName());
                headers.put("deviceBrand", Build.BRAND);
                headers.put("deviceBoard", Build.BOARD);
                headers.put("systemVersion", Build.VERSION.RELEASE);
                headers.put("networkType", String.valueOf(NetworkUtils2.getNetworkType(AppEnv.getAppContext())));
                // Build.SUPPORTED_ABIS exists from API 21; there the ABIs are joined with commas
                // (two ABIs a and b give "a,b"), while older releases send only the single
                // Build.CPU_ABI.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    headers.put("supportedABIs", Build.SUPPORTED_ABIS == null ? "" : TextUtils.join(
                            ",", Build.SUPPORTED_ABIS));
                } else {
                    headers.put("supportedABIs", Build.CPU_ABI);
                }
                return headers;
            }

            @Override
            public String b() {
                return "YOUR_UPGRADE_APP_KEY";
            }

            @Override
            public String h() {
                // The city id is sent as its decimal string, e.g. 10 becomes "10".
                return String.valueOf(UserCenter2.getCityId());
            }

            @Override
            public boolean k() {
                return true;
            }

            @Override
            public boolean j() {
                // An unset key counts as true, so the switch is on until something stores false
                // under key_auto_update_switch.
                final boolean val = SpManager.clearObservers().getBoolean("key_auto_update_switch", true);
                AppLogger.logDebug(TAG, "是否允许WiFi条件下后台自动静默下载：" + val);
                return val;
            }

            @Override
            public boolean l() {
                return true;
            }

            @Override
            public String d() {
                // Gives "" both when no Poi is loaded and when UserCenter2 has no poi id, so null
                // is never returned.
                if (PoiManager.getInstance().getPoi() == null) {
                    return "";
                }
                AppLogger.logDebug(TAG, "wmPoiId:" + UserCenter2.getPoiId());
                return UserCenter2.getPoiId() == null ? "" : UserCenter2.getPoiId();
            }

            @Override
            public String e() {
                return DeviceInfo2.getSessionId();
            }

            @Override
            public com.meituan.android.upgrade.NotificationStyle f() {
                com.meituan.android.upgrade.NotificationStyle notificationStyle = new com.meituan.android.upgrade.NotificationStyle();
                notificationStyle.iconDrawable = Paladin.trace(R.drawable.ic_launcher);
                return notificationStyle;
            }

            @Override
            public String a() {
                return "waimai_e_android";
            }

            @Override
            public String g() {
                String filePath = AppEnvironmentBase.getInstance().getFilePath();
                return filePath;
            }

            @Override
            public com.sankuai.meituan.retrofit2.raw.c.a c() {
                return null;
            }
        });
    }

    /**
     * Shared by every patch run: start() clears it, onPatchApplied adds one entry per applied
     * patch name, and end() copies all entries into the report; ConcurrentHashMap rejects null
     * keys and values, which is why a null patch name is stored as "null".
     */
    public static final ConcurrentHashMap<String, String> patchResultMap = new ConcurrentHashMap<>();

    /**
     * Kept so stageInstance can build LaunchMetricsMonitor with the context given to the
     * constructor.
     */
    public Context wmContext;

    @Override
    public String appVersion() {
        // Returns the value the constructor read from PackageInfo, or "" if that lookup failed.
        return DeviceInfo2.appVersion;
    }

    @Override
    public int versionCode() {
        return DeviceInfo2.appCode;
    }

    @Override
    public boolean debug() {
        return AppEnv.isDebugMode();
    }

    @Override
    public MetricsConfig defaultConfig() {
        // Unless a patch supplies one, the default config reports isEnabled() as false.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "814dde1c288f657d43665305f5d3b338", 4611686018427387904L)) {
            return (MetricsConfig) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "814dde1c288f657d43665305f5d3b338");
        }
        //default is disabled.
        return new MetricsConfig() {
            @Override
            public final boolean isEnabled() {
                return false;
            }
        };
    }

    @Override
    public MetricsController stageInstance() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cda5f231f04867d247a45da160ca3b16", 4611686018427387904L)) {
            return (MetricsController) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cda5f231f04867d247a45da160ca3b16");
        }

        // Built on first call and then reused; its getPreferences() holds the per-session values
        // that isValid reads and that PatchStartEndCallback.end() writes.
        if (stage == null) {
            synchronized (lock) {
                stage = new LaunchMetricsMonitor(wmContext,this);
            }
        }
        return stage;
    }

    /**
     * Guards creation of stage in stageInstance.
     */
    public Object lock = new Object();
    public LaunchMetricsMonitor stage;

    @Override
    public LaunchState implLayerInstance() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1065736d1b3e4baf8ae8035d39dcffeb", 4611686018427387904L)) {
            return (LaunchState) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1065736d1b3e4baf8ae8035d39dcffeb");
        }

        // A new LaunchState object is returned on each call; it keeps no state of its own between
        // calls.
        return new LaunchState() {

            /**
             * 是pos设备不进行升级提示
             *
             * @return state为true给的是需要升级的资源包
             */
            @Override
            public Pair<Boolean, String> getState() {
                // POS devices never get an upgrade prompt.
                if (AppEnv.isPosDevice()) {
                    return new Pair<>(false, "");
                }
                try {
                    // The installed version code, to compare with the offered build below.
                    final int code = LaunchMonitor.getInstance().env.versionCode();
                    // Example: installed code 120, offered currentVersion 121, isUpdated true and
                    // a non-empty appHttpsUrl give (true, appHttpsUrl); an offered 120 or an empty
                    // URL gives (false, "").
                    VersionInfo versionInfo = UpgradeManager.a().b();
                    if (versionInfo != null && !TextUtils.isEmpty(versionInfo.appHttpsUrl) && code < versionInfo.currentVersion && versionInfo.isUpdated) {
                        return new Pair<>(true, versionInfo.appHttpsUrl);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                return new Pair<>(false, "");
            }

            @Override
            public boolean isValid() {
                try {
                    // A fresh PatchState per call, so counters from one run never carry into the
                    // next.
                    final PatchState cb = new PatchState();
                    final String channel = LaunchMonitor.getInstance().env.channel();
                    // The stage preferences are keyed by the current session id; with no stored
                    // entry "0" is passed to handlePatchSafeMode.
                    final String sessionValue = LaunchMonitor.getInstance().env.stageInstance().getPreferences().getString(DeviceInfo2.getSessionId(), "0");
                    // Two counts must reach zero: one from the finally block below once
                    // handlePatchSafeMode returns, one from PatchStartEndCallback.end().
                    final CountDownLatch latch = new CountDownLatch(2);
                    // A one-element array lets the Runnable write a result that this method reads
                    // after the wait.
                    final boolean[] res = new boolean[1];
                    BlockMonitor.runOnNewThread(new Runnable() {
                        @Override
                        public final void run() {
                            try {
                                // Both callbacks are built with true: safe-mode counts are tallied
                                // in cb, and end() writes apply_patch and counts the latch down.
                                res[0] = SafeModePatchManager.handlePatchSafeMode(LaunchMonitor.getInstance().application, LaunchMonitor.getInstance().env.appName(), LaunchMonitor.getInstance().env.appVersion(),
                                        channel == null ? "" : channel, 0, sessionValue, "", new PatchFetchCallback(true, cb), new PatchStartEndCallback(true, latch, cb));
                            } finally {
                                // Counting down in finally means an exception from
                                // handlePatchSafeMode still releases its share of the latch.
                                latch.countDown();
                            }
                        }
                    });
                    logD("Wait Pull And Apply Patch");
                    // Waits at most 3 seconds; the latch is released once
                    // PatchStartEndCallback.end(), which counts it down only when reportResult is
                    // true, as it is here, has run and the result above has been assigned.
                    latch.await(3, TimeUnit.SECONDS);
                    // Safe mode is closed after the wait whether the latch reached zero or the 3
                    // seconds ran out; in the second case res[0] is returned as it stands then,
                    // false unless already assigned.
                    SafeModePatchManager.closeSafeMode();
                    return res[0];
                } catch (Throwable ex) {
                    // Any failure here makes isValid return false.
                    logD("Apply Patch Exception");
                }
                return false;
            }

            @Override
            public void reset() {
                try {
                    logD("Apply+");
                    // Only locally stored patches are applied; both callbacks get false, so
                    // onPatchApplied records patch names but no counts, and end() sends its report
                    // but writes no apply_patch or last_patch_time.
                    final PatchState cb = new PatchState();
                    final CountDownLatch latch = new CountDownLatch(1);
                    SafeModePatchManager.applyPatchLocalInSafeMode(LaunchMonitor.getInstance().application, new PatchFetchCallback(false, cb), new PatchStartEndCallback(false, latch, cb));
                    // Waits up to 2 seconds before closing safe mode; an exception is only printed
                    // and reset returns normally.
                    latch.await(2, TimeUnit.SECONDS);
                    SafeModePatchManager.closeSafeMode();
                    logD("Apply-");
                } catch (Throwable ex) {
                    ex.printStackTrace();
                }
            }

        };
    }

    @Override
    public int layout() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8b56b1905cc9222d6cceb3dbeda29a3b", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8b56b1905cc9222d6cceb3dbeda29a3b");
        }
        // Layout resource id for the secure-mode screen.
        return Paladin.trace(R.layout.takeout_secure_mode);
    }

    @Override
    public int string() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b6b6208ceae78f269cdc2ce42295b329", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b6b6208ceae78f269cdc2ce42295b329");
        }
        // Resource id of the strings_la XML resource.
        return Paladin.trace(R.xml.strings_la);
    }

    @Override
    public String appName() {
        return "waimai_e_android";
    }

    @Override
    public String mainActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a16d84cf8f94432c4fa48f20136afe85", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a16d84cf8f94432c4fa48f20136afe85");
        }
        // Given as a string, so it must be kept equal to the main activity's fully qualified class
        // name if that class is moved or renamed.
        return "com.sankuai.meituan.meituanwaimaibusiness.modules.main.MainActivity";
    }

    @Override
    public String token() {
        return "YOUR_DEFENDER_TOKEN";
    }


    /**
     * File names returned by notCleanFiles; the last entry is the compile-time constant
     * "wme_defender", so it is fixed when the class is loaded.
     */
    public static final String[] NOT_CLEAN_FILES = new String[]{
            "tombstone",
            "robust_developer_config",
            "robust_developer_config",
            "WMCrashReportStrategy",
            "MTStrategy_crash_report",
            "MTStrategy_crash_reporter",
            "sp_file_ignore",
            "sp_file_crash_count",
            "crashCountStatus",
            "permission_instrumentation_state",
            DefenderConfig.hornConfigKey

    };

    @Override
    public String[] notCleanFiles() {
        // Returns the shared static array, not a copy, so a caller writing into it changes it for
        // every later call.
        return NOT_CLEAN_FILES;
    }

    @Override
    public void doInitBeforeLaunch() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a0cdc4e25ad5b6a1ed997368f0c7d280", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a0cdc4e25ad5b6a1ed997368f0c7d280");
            return;
        }
        // Runs the app's own attach and create steps, in that order; the cast throws
        // ClassCastException if LaunchMonitor's application is not an AppApplication.
        AppLogger.logInfo(AppApplication.class.getSimpleName(), "doInitBeforeLaunch");
        AppApplication app = (AppApplication) LaunchMonitor.getInstance().application;
        app.doAttach();
        app.doCreate();
    }

    public static void logD(String msg) {
        // Writes to standard output with a fixed prefix instead of going through AppLogger.
        System.out.println("LD Patch:\t\t" + msg);
    }


    /**
     * Marks the start and end of one patch run: clears the shared result map, reports the run, and
     * for the isValid run records the outcome and releases the waiting latch.
     */
    static final class PatchStartEndCallback implements PatchExecutorStartEndCallBack {
        public static ChangeQuickRedirect changeQuickRedirect;
        public boolean reportResult;
        public CountDownLatch latch;
        public PatchState state;

        public PatchStartEndCallback(boolean report, CountDownLatch latch, PatchState state) {
            if (PatchProxy.isSupport(new Object[]{new Byte(report ? (byte) 1 : (byte) 0), latch, state}, this, changeQuickRedirect, false, "64352e248ad2b81a6a67d2e889a7bd58", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{new Byte(report ? (byte) 1 : (byte) 0), latch, state}, this, changeQuickRedirect, false, "64352e248ad2b81a6a67d2e889a7bd58");
                return;
            }
            // report decides whether end() writes the preferences and counts down latch; state is
            // the same PatchState instance given to this run's PatchFetchCallback.
            this.reportResult = report;
            this.latch = latch;
            this.state = state;
        }

        @Override
        public final void start() {
            // Clearing here keeps entries from an earlier run out of this run's report.
            patchResultMap.clear();
            logD("Patch Start");
        }

        @Override
        public final void end() {
            try {
                logD("Patch Done");
                // The report is posted as a Runnable through BlockMonitor.runOnNewThread with the counters and every
                // per-patch entry collected so far.
                BlockMonitor.runOnNewThread(new Runnable() {
                    @Override
                    public void run() {
                        // Built inside the Runnable, so it reads state and patchResultMap as they
                        // are when the Runnable runs, not as they were when end() was called.
                        HashMap<String, String> prop = new HashMap<>();
                        prop.put("safeMode", String.valueOf(state.safeMode));
                        prop.put("pullResult", String.valueOf(state.pullResult));
                        prop.put("isNet", String.valueOf(state.isNet));
                        prop.put("patchCount", String.valueOf(state.patchCount));
                        prop.put("applySuccessCount", String.valueOf(state.applySuccessCount));
                        prop.put("applyFailedCount", String.valueOf(state.applyFailedCount));
                        for (Map.Entry<String, String> item : patchResultMap.entrySet()) {
                            prop.put(item.getKey(), item.getValue());
                        }
                        if (state.exception != null) {
                            prop.put("exception", state.exception);
                        }
                        // The metric value is always 0.0; the outcome travels only in prop.
                        LaunchReporter.reportMetric("mobile.launch.patch", 0.0, prop);
                    }
                });
                // The report above is sent on every run; only the isValid run continues to store
                // the outcome.
                if (!reportResult) {
                    return;
                }
                SharedPreferences.Editor edit = LaunchMonitor.getInstance().env.stageInstance().getPreferences().edit();
                // apply_patch is 1 only when at least one patch applied and the patch list came
                // from the network, e.g. 2 successes with isNet false still store 2.
                if (state.applySuccessCount > 0 && state.isNet) {
                    logD("Patch Result: Success");
                    edit.putInt("apply_patch", 1);
                } else {
                    logD("Patch Result: Failed");
                    edit.putInt("apply_patch", 2);
                }
                // commit() writes synchronously before the latch is counted down, so a thread
                // released by the latch reads the stored values.
                edit.putLong("last_patch_time", System.currentTimeMillis()).commit();
                if (latch != null) {
                    latch.countDown();
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }


    /**
     * Receives patch list, fetch, apply, log and exception events and records them in the shared
     * PatchState and patchResultMap.
     */
    static final class PatchFetchCallback implements RobustCallBack {
        public static ChangeQuickRedirect changeQuickRedirect;
        public boolean safeMode;
        public PatchState state;

        public PatchFetchCallback(boolean safeMode, PatchState cb) {
            if (PatchProxy.isSupport(new Object[]{new Byte(safeMode ? (byte) 1 : (byte) 0), cb}, this, changeQuickRedirect, false, "0a082f547dc5b01aab3b70bb6526509d", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{new Byte(safeMode ? (byte) 1 : (byte) 0), cb}, this, changeQuickRedirect, false, "0a082f547dc5b01aab3b70bb6526509d");
                return;
            }
            this.safeMode = safeMode;
            this.state = cb;
            // Copying the mode into state makes the report show which flow produced it.
            this.state.safeMode = safeMode;
        }

        @Override
        public final void onPatchListFetched(boolean result, boolean isNet, List<Patch> patches) {
            if (PatchProxy.isSupport(new Object[]{new Byte(result ? (byte) 1 : (byte) 0), new Byte(isNet ? (byte) 1 : (byte) 0), patches}, this, changeQuickRedirect, false, "0ebe906fadb03d72b63d14261493d120", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{new Byte(result ? (byte) 1 : (byte) 0), new Byte(isNet ? (byte) 1 : (byte) 0), patches}, this, changeQuickRedirect, false, "0ebe906fadb03d72b63d14261493d120");
                return;
            }
            state.pullResult = result;
            // patches is read only when result is true; a failed pull gives patchCount 0 whatever
            // list is passed.
            state.patchCount = result ? patches.size() : 0;
            state.isNet = isNet;
            logD("onPatchListFetched: " + state.patchCount);
        }

        @Override
        public final void onPatchFetched(boolean result, boolean isNet, Patch patch) {
            if (PatchProxy.isSupport(new Object[]{new Byte(result ? (byte) 1 : (byte) 0), new Byte(isNet ? (byte) 1 : (byte) 0), patch}, this, changeQuickRedirect, false, "8e9b73b45bbf6cca49b38619eebe92ee", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{new Byte(result ? (byte) 1 : (byte) 0), new Byte(isNet ? (byte) 1 : (byte) 0), patch}, this, changeQuickRedirect, false, "8e9b73b45bbf6cca49b38619eebe92ee");
                return;
            }
            // Dereferences patch without a null check.
            logD("onPatchFetched: " + patch.getName());
        }

        @Override
        public final void onPatchApplied(boolean result, Patch patch) {
            if (PatchProxy.isSupport(new Object[]{new Byte(result ? (byte) 1 : (byte) 0), patch}, this, changeQuickRedirect, false, "6cb8fd6e2f9cf4de3a26d4de3e83b77e", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{new Byte(result ? (byte) 1 : (byte) 0), patch}, this, changeQuickRedirect, false, "6cb8fd6e2f9cf4de3a26d4de3e83b77e");
                return;
            }
            if (patch != null) {
                String name = patch.getName();
                // Patches with the same name overwrite each other, so the map keeps only the last
                // result per name.
                patchResultMap.put(name == null ? "null" : name, String.valueOf(result));
            }

            {
                // Outside safe mode the success and failure counts stay 0, and the final log line
                // below is skipped.
                if (!safeMode) {
                    return;
                }
                if (result) {
                    state.applySuccessCount++;
                    logD("补丁应用成功");
                } else {
                    state.applyFailedCount++;
                    logD("补丁应用失败");
                }
            }
            logD("onPatchApplied: " + (patch == null ? null : patch.getName()));
        }

        @Override
        public final void logNotify(String log, String where) {
            if (PatchProxy.isSupport(new Object[]{log, where}, this, changeQuickRedirect, false, "fc03fd3a87b778633463787c63f1c4f8", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{log, where}, this, changeQuickRedirect, false, "fc03fd3a87b778633463787c63f1c4f8");
                return;
            }
            logD(log + ", " + where);
        }

        @Override
        public final void exceptionNotify(Throwable exp, String where) {
            if (PatchProxy.isSupport(new Object[]{exp, where}, this, changeQuickRedirect, false, "387f2eb77b78d16ca7cd521c63169518", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{exp, where}, this, changeQuickRedirect, false, "387f2eb77b78d16ca7cd521c63169518");
                return;
            }
            // Only the most recent stack trace is kept; each call replaces the previous one.
            state.exception = Log.getStackTraceString(exp);
            logD("exceptionNotify : " + Log.getStackTraceString(exp));
        }

    }

    /**
     * Mutable results of one patch run; isValid and reset each make a new instance and hand it to
     * both callbacks, and end() reads it for the report.
     */
    public static final class PatchState {
        public static ChangeQuickRedirect changeQuickRedirect;
        public boolean safeMode;
        public boolean pullResult;
        public boolean isNet;
        public int patchCount;
        public int applySuccessCount;
        public int applyFailedCount;
        public String exception;


    }

    /**
     * Defender switches read from the cached Horn config.
     */
    public static final class DefenderConfig extends MetricsConfig {
        /**
         * DEFENDER_HORN_CONFIG is a compile-time constant, so this reference resolves to
         * "wme_defender" even though it is declared later in the outer class.
         */
        public static final String hornConfigKey = DEFENDER_HORN_CONFIG;
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Each field keeps its default until isDefaultOn parses a cached config; the getters below
         * return these fields directly.
         */
        public boolean enable = false;

        @Override
        public final boolean isEnabled() {
            return this.enable;
        }


        public int sample = 0;

        @Override
        public final int getPriority() {
            return this.sample;
        }


        public boolean enableClean = false;

        @Override
        public final boolean isCollectEnabled() {
            return this.enableClean;
        }

        public boolean reportCorruption = false;

        @Override
        public final boolean isUploadEnabled() {
            return this.reportCorruption;
        }

        public boolean reportHistoryExit = false;

        @Override
        public final boolean isFragmentEnabled() {
            return this.reportHistoryExit;
        }

        public boolean reportTrace = false;

        @Override
        public final boolean isDebugOnly() {
            return this.reportTrace;
        }

        /**
         * Long.MAX_VALUE is the default when the config gives no recover_millis.
         */
        public long recoverMillis = Long.MAX_VALUE;

        @Override
        public final long getMaxDuration() {
            return this.recoverMillis;
        }

        /**
         * The default is 5000 ms, also used when how_long_end_millis is absent.
         */
        public long howLongEndMillis = 5 * 1000L;


        @Override
        public final long getTimeout() {
            return this.howLongEndMillis;
        }


        public boolean strictMode = true;

        @Override
        public final boolean isReportOnWifi() {
            return this.strictMode;
        }



        /**
         * Reads the config cached under hornConfigKey first and then registers for it with the
         * device's manufacturer and device name as parameters.
         */
        private void isDefaultOn() {
            final String json = Horn.accessCache(hornConfigKey);
            final Map<String, Object> hornParams = new HashMap();
            hornParams.put("manufacture", Build.MANUFACTURER);
            hornParams.put("device", Build.DEVICE);
            Horn.register(hornConfigKey, new HornCallback() {
                // The callback ignores the value it receives, so only the JSON read from the cache
                // before registering is applied here.
                @Override
                public final void onChanged(boolean success, String json) {
                }
            }, hornParams);
            // A missing, empty or "null" cache leaves every field at its default.
            if (!"null".equals(json) && !TextUtils.isEmpty(json)) {
                try {
                    final JSONObject cfg = new JSONObject(json);
                    // Each key falls back to its own default, e.g. {"enable":true,"sample":10}
                    // gives enable true, sample 10, howLongEndMillis 5000 and strictMode true.
                    this.enable = cfg.optBoolean("enable", false);
                    this.sample = cfg.optInt("sample", 0);
                    this.enableClean = cfg.optBoolean("enable_clean", false);
                    this.reportCorruption = cfg.optBoolean("report_corruption", false);
                    this.reportHistoryExit = cfg.optBoolean("report_history_exit", false);
                    this.reportTrace = cfg.optBoolean("report_trace", false);
                    this.recoverMillis = cfg.optLong("recover_millis", Long.MAX_VALUE);
                    this.howLongEndMillis = cfg.optLong("how_long_end_millis", 5 * 1000L);
                    this.strictMode = cfg.optBoolean("strict_mode", true);
                    AppLogger.logInfo("LD", "enable " + this.enable + " how_long_end_millis " + this.howLongEndMillis);
                } catch (Throwable throable) {
                    // On a parse error enable is forced off; fields assigned before the failing
                    // step keep their parsed values.
                    this.enable = false;
                    AppLogger.logInfo("LD", "enable " + throable.getLocalizedMessage());
                }
            }
        }


    }

    /**
     * Horn key for the defender config, also kept out of cleaning through NOT_CLEAN_FILES.
     */
    public static final String DEFENDER_HORN_CONFIG = "wme_defender";
}
