/*
 * Tracks battery drain while the app is in use and unplugged, and reports how fast the level
 * falls. onReceive handles battery-change and power connect/disconnect broadcasts, keeping a
 * stored baseline (level plus elapsed-realtime mark) in BatteryStorage. A report is sent only when
 * the level has dropped by at least the remote battery limit since that baseline. Charging, any
 * plug event, or every process going to the background clears the baseline, and the next battery
 * change starts a new one. Reports run on a Jarvis executor thread, and a short-lived stored
 * record suppresses a repeat report of the same level.
 */
package com.sankuai.battery.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;

import com.meituan.android.common.metricx.helpers.AppBus;
import com.meituan.android.common.metricx.utils.ProcessUtil;
import com.meituan.android.common.metricx.utils.XLog;
import com.meituan.android.paladin.Paladin;
import com.meituan.metrics.config.MetricsConfigManager;
import com.meituan.metrics.config.MetricsRemoteConfigV2;
import com.meituan.metrics.util.TimeUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.jarvis.Jarvis;
import com.sankuai.battery.bean.EnvironmentBean;
import com.sankuai.battery.report.BatteryReportUtils;
import com.sankuai.battery.utils.BatteryStorage;

import java.util.HashMap;
import java.util.Map;

/**
 * Acts both as the broadcast receiver and as an AppBus background listener, so both paths share
 * mContext and the stored baseline.
 */
public class BatteryLevelReceiverInstance extends BroadcastReceiver implements AppBus.OnBackgroundListener {
    public static final String TAG = "BatteryLevelReceiverInstance";
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(7590945806813394620L);
    }

    /**
     * Volatile so the double-checked creation in getInstance publishes a fully built instance to
     * other threads.
     */
    public volatile static BatteryLevelReceiverInstance sInstance = null;

    /**
     * Written on every battery-change broadcast from EXTRA_PLUGGED; any non-zero plug type counts
     * as plugged.
     */
    public boolean mPlugged;
    /**
     * Storage key for the baseline level; -1 means no baseline is set.
     */
    public static final String LAST_BATTERY_LEVEL_KEY = "last_battery_level";
    /**
     * Storage key for the SystemClock.elapsedRealtime() value taken when the baseline level was
     * last set.
     */
    public static final String LAST_ELAPSED_REAL_TIME_KEY = "last_elapsed_real_time";
    public Context mContext;

    /**
     * Throttles only the log line in reportPowerDown to one per minute; the report itself is sent
     * every time.
     */
    public static final long MIN_REPORT_INTERVAL_MS = 60 * 1000L;
    /**
     * -1 means no log has been written yet, so the first report always logs.
     */
    public long mLastReportElapsedTime = -1L;

    public static final String LEVEL_REPORT_RECORD = "level_report_record";
    public static final String LEVEL_REPORT_RECORD_VALUE_KEY = "level_report_record_value";
    public static final String LEVEL_REPORT_RECORD_TIME_KEY = "level_report_record_time";

    public static BatteryLevelReceiverInstance getInstance() {
        // When a patch redirect is present in changeQuickRedirect, the call is dispatched to it
        // and the body below is skipped; the same check opens the other guarded methods.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "b8c76f7672c27c3c054d44b996ec3c80", 4611686018427387904L)) {
            return (BatteryLevelReceiverInstance) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "b8c76f7672c27c3c054d44b996ec3c80");
        }
        // The unlocked check avoids taking the lock once the instance exists; the second check
        // inside the lock stops two racing threads from each creating one.
        if (sInstance == null) {
            synchronized (BatteryExceptionMonitorInstance.class) {
                if (sInstance == null) {
                    sInstance = new BatteryLevelReceiverInstance();
                }
            }
        }
        return sInstance;
    }

    /**
     * Storing the context before registering matters because onBackground passes mContext to
     * storage.
     */
    private void register2(Context context) {
        this.mContext = context;
        AppBus.getInstance().register(this, false);
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        // The application context is kept so later calls through mContext outlive this broadcast.
        this.mContext = context.getApplicationContext();
        final String action = intent.getAction();
        if (TextUtils.isEmpty(action)) {
            return;
        }
        switch (action) {
            case Intent.ACTION_BATTERY_CHANGED:
                this.mPlugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0;

                // While charging, or with no process in the foreground, drain is not measured, so
                // the baseline and duplicate record are dropped.
                if (mPlugged || ProcessUtil.isAllProcessBg(context)) {
                    clearLastBatteryLevel();
                    clearReportRecord(context);
                } else {
                    // A missing EXTRA_LEVEL reads as 0.
                    final int currentLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                    int consecBatteryLimit = getRemoteConfig().getBatteryLimit();
                    long lastBatteryLevel = BatteryStorage.getLong(context, LAST_BATTERY_LEVEL_KEY, -1L);
                    // A report is considered only when a baseline exists and the level has not
                    // risen; otherwise the else branch restarts the baseline at the current level.
                    if (lastBatteryLevel >= 0 && currentLevel <= lastBatteryLevel) {
                        // Example: baseline 80 and limit 2; level 78 passes (78 <= 78), level 79
                        // does nothing and keeps baseline 80, level 81 goes to the else branch and
                        // becomes the new baseline.
                        if (currentLevel <= lastBatteryLevel - consecBatteryLimit) {
                            // The baseline moves to the new level before reporting, so the next
                            // drop is measured from here and not from the older level.
                            BatteryStorage.putLong(context, LAST_BATTERY_LEVEL_KEY, currentLevel);
                            long curElapsedRealTime = SystemClock.elapsedRealtime();
                            // With no stored mark the default is the current time, which gives a
                            // screenUseTime of 0.
                            long lastElapsedTime = BatteryStorage.getLong(context, LAST_ELAPSED_REAL_TIME_KEY, curElapsedRealTime);
                            final long screenUseTime = (curElapsedRealTime - lastElapsedTime) / 1000;
                            // The time mark is updated before the negative check, so even a
                            // skipped case starts the next interval now.
                            BatteryStorage.putLong(context, LAST_ELAPSED_REAL_TIME_KEY, curElapsedRealTime);
                            // A negative gap means the stored mark is later than the current
                            // boot-relative clock; the drop is then skipped without reporting.
                            if (screenUseTime < 0) {
                                break;
                            }
                            final long powerDown = lastBatteryLevel - currentLevel;
                            // Seconds per percent. Example: a 600,000 ms gap gives 600 s; 600 / 2
                            // = 300.0.
                            final double drainRate = (double) screenUseTime / powerDown;
                            // Brightness is read here on the broadcast thread and passed to the
                            // worker as a captured value.
                            final double screenBrightness = getScreenBrightness(context);
                            // The record is saved before the async report starts, so a second
                            // broadcast at the same level within five seconds is suppressed.
                            if (!isDuplicateReport(context, currentLevel)) {
                                saveReportRecord(context, currentLevel);
                                Jarvis.obtainExecutor().execute(new Runnable() {
                                    @Override
                                    public final void run() {
                                        reportPowerDown(context, currentLevel, drainRate, screenUseTime, screenBrightness, powerDown);
                                    }
                                });
                            }
                        }
                    } else {
                        // Starts a new baseline from this level and time; the old report record no
                        // longer applies.
                        BatteryStorage.putLong(context, LAST_BATTERY_LEVEL_KEY, currentLevel);
                        BatteryStorage.putLong(context, LAST_ELAPSED_REAL_TIME_KEY, SystemClock.elapsedRealtime());
                        clearReportRecord(context);
                    }
                }
                break;
            case Intent.ACTION_POWER_CONNECTED:
            case Intent.ACTION_POWER_DISCONNECTED:
                // Any plug change invalidates the measured interval, so the baseline and record
                // are cleared.
                clearLastBatteryLevel();
                clearReportRecord(context);
                break;
            default:
        }
    }

    private double getScreenBrightness(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "8fd4a890fc1af96746221871eb9451b6", 4611686018427387904L)) {
            return (double) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "8fd4a890fc1af96746221871eb9451b6");
        }
        // Returns the system SCREEN_BRIGHTNESS setting as a float, or 0.0 when the setting is
        // absent.
        return Settings.System.getFloat(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 0.0F);
    }

    private void clearLastBatteryLevel() {
        // Resets the baseline to the -1 sentinel that onReceive treats as absent; uses mContext,
        // which onReceive sets.
        BatteryStorage.putLong(mContext, LAST_BATTERY_LEVEL_KEY, -1);
    }

    // 记录上报电量
    private void saveReportRecord(Context context, int battery) {
        if (PatchProxy.isSupport(new Object[]{context, new Integer(battery)}, this, changeQuickRedirect, false, "b6e8edfa725f174057c2f75da433b491", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(battery)}, this, changeQuickRedirect, false, "b6e8edfa725f174057c2f75da433b491");
            return;
        }
        // Stores the reported level and wall-clock time that isDuplicateReport compares against.
        BatteryStorage.putLong(context, LEVEL_REPORT_RECORD_VALUE_KEY, battery);
        BatteryStorage.putLong(context, LEVEL_REPORT_RECORD_TIME_KEY, System.currentTimeMillis());
    }

    // 检查是否重复上报
    private boolean isDuplicateReport(Context context, int battery) {
        if (PatchProxy.isSupport(new Object[]{context, new Integer(battery)}, this, changeQuickRedirect, false, "b581ff8b2844c4bfa91884bcc9814de7", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{context, new Integer(battery)}, this, changeQuickRedirect, false, "b581ff8b2844c4bfa91884bcc9814de7");
        }
        long recordValue = BatteryStorage.getLong(context, LEVEL_REPORT_RECORD_VALUE_KEY, -1);
        long recordTime = BatteryStorage.getLong(context, LEVEL_REPORT_RECORD_TIME_KEY, -1);

        // 如果记录不存在，说明不是重复上报
        if (recordTime == -1 || recordValue == -1) {
            return false;
        }

        // 检查时间间隔和电量是否相同
        return System.currentTimeMillis() - recordTime < 5000 && battery == recordValue;
    }

    // 清除上报记录
    private void clearReportRecord(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "def008450dbe0110a2388665d636a6a5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "def008450dbe0110a2388665d636a6a5");
            return;
        }
        // Removing both keys makes the next isDuplicateReport read -1 and return false.
        BatteryStorage.getStorageCenter(context).remove(LEVEL_REPORT_RECORD_VALUE_KEY);
        BatteryStorage.getStorageCenter(context).remove(LEVEL_REPORT_RECORD_TIME_KEY);
    }

    /**
     * Runs on the Jarvis executor thread; it builds the tag map and sends it with drainRate as the
     * value.
     */
    private void reportPowerDown(Context context, int currentLevel, double drainRate, long screenUseTime, double screenBrightness, long powerDown) {
        if (PatchProxy.isSupport(new Object[]{context, new Integer(currentLevel), new Double(drainRate), new Long(screenUseTime), new Double(screenBrightness), new Long(powerDown)}, this, changeQuickRedirect, false, "4448d8fdff3bec00050dd3d207bb80ea", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(currentLevel), new Double(drainRate), new Long(screenUseTime), new Double(screenBrightness), new Long(powerDown)}, this, changeQuickRedirect, false, "4448d8fdff3bec00050dd3d207bb80ea");
            return;
        }
        HashMap<String, Object> tags = new HashMap<>();
        tags.put("screenUseTime", screenUseTime);
        // The limit is read again here, so it can differ from the one onReceive used if the remote
        // config changed in between.
        int batteryLimit = getRemoteConfig().getBatteryLimit();
        tags.put("batteryLimit", batteryLimit);
        tags.put("screenBrightness", screenBrightness);
        tags.put("powerDown", powerDown);
        String timeStr = TimeUtil.formatTimeStamp(System.currentTimeMillis());
        tags.put("time", timeStr);

        EnvironmentBean env = EnvironmentBean.capture(context);
        // Extra parameters for this metric come from BatteryMonitor's config and are merged only
        // when an environment snapshot exists.
        Map<String, Object> additionalProperties = BatteryMonitor.batteryConfig.getExtraParams("mobile.battery.power.down.stats", "");

        if (env != null) {
            tags.put("capacity", env.capacity);
            tags.put("scale", env.scale);
            tags.put("status", env.status);
            tags.put("health", env.health);
            tags.put("voltage", env.voltage);
            tags.put("temperature", env.temperature);
            tags.put("technology", env.technology);
            tags.put("plugged", env.plugged);
            tags.put("charging", env.charging);
            tags.put("currentActivityName", env.curActivity);
            tags.put("model", Build.MODEL);
            if (additionalProperties != null && !additionalProperties.isEmpty()) {
                // putAll can overwrite any tag set above with the same key.
                tags.putAll(additionalProperties);
            }
        }
        // Set after the extras merge, so bLevel always holds the current level.
        tags.put("bLevel", currentLevel);
        long cur = SystemClock.elapsedRealtime();
        // cur minus the last log time must exceed 60,000 ms; example: a last log at 100,000 ms
        // allows the next one after 160,000 ms.
        if (mLastReportElapsedTime == -1L || cur - mLastReportElapsedTime > MIN_REPORT_INTERVAL_MS) {
            if (env != null) {
                XLog.i(TAG, "report 掉电率指标上报，当前电量:", currentLevel, "，掉电量:", powerDown,
                        "，APP前台使用时间:", screenUseTime, "，掉电阈值:", batteryLimit, "，电池的最大电量值（百分比）:",
                        env.scale, "，是否正在充电:", env.charging, "，电池当前温度:", env.temperature, "，电池当前电压:", env.voltage,
                        "，电池当前健康状况:", getBatteryHealthText(env.health),
                        "，设备连接方式:", getPluggedTypeText(env.plugged));
            } else {
                XLog.i(TAG, "report 掉电率指标上报，EnvironmentBean为空，当前电量:", Integer.valueOf(currentLevel), "，tags:", tags);
            }
            this.mLastReportElapsedTime = cur;
        }
        BatteryReportUtils.reportPowerDownStats(tags, drainRate);
    }

    /**
     * 获取设备当前是否在充电。
     *
     * @return 如果设备在充电，返回 {@code true}，否则返回 {@code false}。
     */
    private boolean isPlugged() {
        // Reflects only the last battery-change broadcast; it stays false until one arrives.
        return mPlugged;
    }

    private MetricsRemoteConfigV2 getRemoteConfig() {
        return MetricsConfigManager.getInstance().getRemoteConfig();
    }

    @Override
    public void onBackground() {
        // Only a move of every process to the background clears state, matching the check in
        // onReceive.
        if (ProcessUtil.isAllProcessBg(mContext)) {
            clearLastBatteryLevel();
            clearReportRecord(mContext);
        }
    }
    private String getBatteryHealthText(int health) {
        if (PatchProxy.isSupport(new Object[]{new Integer(health)}, this, changeQuickRedirect, false, "5a82c6ef684caeb2c109ce46dd8ac1da", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(health)}, this, changeQuickRedirect, false, "5a82c6ef684caeb2c109ce46dd8ac1da");
        }
        // Turns the BatteryManager health code into its constant name for the log; codes not
        // listed map to "unknown".
        switch (health) {
            case BatteryManager.BATTERY_HEALTH_UNKNOWN:
                return "BATTERY_HEALTH_UNKNOWN";
            case BatteryManager.BATTERY_HEALTH_GOOD:
                return "BATTERY_HEALTH_GOOD";
            case BatteryManager.BATTERY_HEALTH_OVERHEAT:
                return "BATTERY_HEALTH_OVERHEAT";
            case BatteryManager.BATTERY_HEALTH_DEAD:
                return "BATTERY_HEALTH_DEAD";
            case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
                return "BATTERY_HEALTH_OVER_VOLTAGE";
            case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE:
                return "BATTERY_HEALTH_UNSPECIFIED_FAILURE";
            default:
                return "unknown";
        }
    }

    private String getPluggedTypeText(int plugged) {
        if (PatchProxy.isSupport(new Object[]{new Integer(plugged)}, this, changeQuickRedirect, false, "8f9833cea5fb595a5e9882c81f61d0d2", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(plugged)}, this, changeQuickRedirect, false, "8f9833cea5fb595a5e9882c81f61d0d2");
        }
        // Only AC, USB and wireless are named; 0 (unplugged) and any other value log as "unknown".
        switch (plugged) {
            case BatteryManager.BATTERY_PLUGGED_AC:
                return "BATTERY_PLUGGED_AC";
            case BatteryManager.BATTERY_PLUGGED_USB:
                return "BATTERY_PLUGGED_USB";
            case BatteryManager.BATTERY_PLUGGED_WIRELESS:
                return "BATTERY_PLUGGED_WIRELESS";
            default:
                return "unknown";
        }
    }
}
