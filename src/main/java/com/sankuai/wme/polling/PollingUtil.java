/*
 * Tracks the health of a repeating polling cycle and decides when to warn the user or wake the
 * device. Polling callers report starts, successes and request errors. onPollingStart classifies
 * the gap since the previous start into a state, and reportPollingState stores a snapshot of
 * device conditions through SpManager and logs states that are not normal. Request errors
 * accumulate in static counters until a fourth consecutive failure reports a network state; the
 * same error path may show a notification or, with the screen off, take a wake lock and start a
 * network retry. UI callers use showSettingGuidesIfNeeded to show a tip and, within daily and
 * half-hour limits, a risk dialog listing settings guides.
 */
package com.sankuai.wme.polling;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.os.PowerManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;
import android.text.TextUtils;

import com.sankuai.meituan.keepalive.product.PowerConnectedReceiver;
import com.sankuai.meituan.keepalive.product.SettingGuide;
import com.sankuai.meituan.keepalive.util.SettingGuideUtil;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.control.polling.PollingConfig;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.meituan.meituanwaimaibusiness.util.OrderNotificationUtil;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.waimai.gallery.util.GalleryPermissionUtil;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.data.polling.IPolling;
import com.sankuai.wme.mainapi.MainApiFactory;
import com.sankuai.wme.order.CompensationSignHelper;
import com.sankuai.wme.polling.log.PollingLogStats;
import com.sankuai.wme.seed.LogService;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.tip.Tip;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.DeviceUtil2;
import com.sankuai.wme.utils.NetworkUtil2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

public final class PollingUtil
{
    /**
     * State names stored in currentState and passed as the state action to reportPollingState.
     * checkPollingState chooses among normal, power_off, alarm_adjust and process_killed.
     * onPollingRequestError chooses between network_off and network_forbid.
     */
    public static final String STATE_NORMAL = "normal";
    public static final String STATE_POWER_OFF = "power_off";
    public static final String STATE_ALARM_ADJUST = "alarm_adjust";
    public static final String STATE_NETWORK_OFF = "network_off";
    public static final String STATE_PROCESS_KILLED = "process_killed";
    public static final String STATE_NETWORK_FORBID = "network_forbid";
    /**
     * Event ids for the seed log store: polling errors from reportPollingState, the no-guides case
     * in showPollingUnnormalDialog, and each network invocation result for polling types 4 and 5.
     */
    private static final String POLLING_ERROR_ID = "70000009";
    private static final String NO_SETTING_GUIDES_ID = "70000011";
    private static final String INVOKE_NEWTORK_ID = "70000016";
    private static final String KEY_TIPLIST_IGNOR_SHOW = "key_tiplist_ingor_show";
    private static final String KEY_LAST_ALERT_POLLING_UNNORMAL_DIALOG_TIME = "key_last_alert_polling_unnormal_dialog_time";
    private static final String KEY_SHOW_SETTING_GUIDES = "KEY_SHOW_SETTING_GUIDES";
    /**
     * Day-count keys hold strings of the form yyyy-MM-dd_N, where N is how many times the item was
     * shown on that date. When the stored date is not today, the count starts again from 0.
     */
    private static final String KEY_SHOW_SETTING_GUIDES_TIMES = "KEY_SHOW_SETTING_GUIDES_TIMES";
    private static final String KEY_LAST_SHOW_SHOW_SOLVE_POLLING_TIME = "key_last_show_show_solve_polling_time";
    private static final String KEY_SHOW_SHOW_SOLVE_POLLING_TIMES = "key_show_show_solve_polling_times";
    private static final String KEY_SHOW_SHOW_SOLVE_POLLING_NOTIFICATION = "key_show_show_solve_polling";
    /**
     * KEY_POLLING_TIME holds SystemClock.elapsedRealtime, which restarts at boot, so after a
     * reboot the stored value can exceed the current one and checkPollingState sees a negative
     * gap. KEY_POLLING_SUCCESS_TIME holds wall-clock milliseconds.
     */
    private static final String KEY_POLLING_TIME = "key_polling_time";
    private static final String KEY_POLLING_SUCCESS_TIME = "key_polling_success_time";
    private static final String KEY_LOGOUT_BY_USER = "key_logout_by_user";
    /**
     * Holds "yyyy-MM-dd_true" or "yyyy-MM-dd_false", written by saveBrightDeviceResult and read by
     * isTodayBrightDeviceNetworkResult.
     */
    private static final String KEY_LAST_BRIGHT_DEVICE_NETWORK_RESULT = "key_last_bright_device_network_result";
    private static final String TAG = "PollingUtil";
    /**
     * Multipliers for PollingConfig.getIntervalFactor. checkPollingState uses the same values as
     * literals, so changing these constants alone does not change the classification.
     */
    public static final int NORMAL_INTERVAL_FACTOR = 1500;
    public static final int KILLED_THRESHOLD_FACTOR = 10000;
    /**
     * Last classified state: overwritten by checkPollingState and set back to normal by
     * onPollingSuccess.
     */
    public static String currentState;
    /**
     * Consecutive request failures. onPollingSuccess resets this to 0, and onPollingRequestError
     * reports a network state only once the count exceeds 3.
     */
    public static int requestFailTimes;
    /**
     * Failures counted by checkBrightDevice toward failedTimesLimit; reset to 0 when a device wake
     * is triggered.
     */
    public static int orderFailedTimes;
    public static final int failedTimesLimit;
    /**
     * Wall-clock time of the previous checkBrightDevice call; 0 until the first call.
     */
    public static long lastBrightCheckTime;

    /**
     * Clears the failure count and the state, stores the success time that reportPollingState
     * later logs, and records the success. For types 4 and 5 it also logs "0" as the invocation
     * result, matching the "1" written on error.
     */
    public static void onPollingSuccess(int pollingType) {
        AppLogger.logInfo(TAG, "Polling succeed, pollingType:" + pollingType);
        if (pollingType == 4 || pollingType == 5) {
            SeedManager.getInstance().seedStore.saveLog(INVOKE_NEWTORK_ID, "invoke_network", pollingType + "", "0");
        }
        currentState = STATE_NORMAL;
        requestFailTimes = 0;
        SpManager.getInstance().putLong(KEY_POLLING_SUCCESS_TIME, System.currentTimeMillis());
        PollingLogStats.record(IPolling.Action.SUCCESS, null, null, pollingType + "");
        CompensationSignHelper.checkCompensationSign(AppEnv.getAppContext());
    }

    /**
     * Called when a polling round starts. It classifies the schedule gap, stores new start times,
     * and records the start with the interval factor and the seconds since the previous start.
     */
    public static void onPollingStart(String reason, int pollingType) {
        AppLogger.logInfo(TAG, "Polling start, pollingType:" + pollingType);
        SpManager.getInstance().putLong("last_wake_time", SystemClock.elapsedRealtime());
        // checkPollingState must run before KEY_POLLING_TIME is overwritten below; otherwise it
        // would measure a gap of almost zero instead of the gap since the previous start.
        checkPollingState(reason);
        SpManager.getInstance().putLong(KEY_POLLING_TIME, SystemClock.elapsedRealtime());
        SpManager.getInstance().putBoolean(KEY_LOGOUT_BY_USER, false);
        long lastTime = SpManager.getInstance().getLong("last_polling_time", 0L);
        long currentTime = System.currentTimeMillis();
        int intervalFactor = PollingConfig.getIntervalFactor();
        // Wall-clock seconds since the previous start, or 0 on the first start. For example, a
        // last time of 1,000,000 ms and a current time of 1,065,000 ms give 65.
        long interval = lastTime == 0L ? 0L : (currentTime - lastTime) / 1000L;
        SpManager.getInstance().putLong("last_polling_time", currentTime);
        PollingLogStats.record(IPolling.Action.START, intervalFactor + "", "" + interval, pollingType + "");
    }

    /**
     * Handles one failed polling request. It logs the invocation result, runs either the type 4
     * handling or the bright-device check, and counts the failure toward a reported network state.
     */
    public static void onPollingRequestError(String reason, String errorMsg, int pollingType) {
        boolean bflag;
        AppLogger.logInfo(TAG, "Polling request error, pollingType:" + pollingType + " sFailTimes:" + requestFailTimes);
        if (pollingType == 4 || pollingType == 5) {
            SeedManager.getInstance().seedStore.saveLog(INVOKE_NEWTORK_ID, "invoke_network", pollingType + "", "1");
        }
        // Type 4 is the retry started by invokeDeviceAndGetNewOrder. Its failure stores a false
        // result for today, which stops checkBrightDevice from waking the device again until the
        // date changes, and may show the solve-polling notification. Other types instead count
        // toward a wake.
        if (pollingType == 4) {
            checkShowSolvePollingNotification();
            saveBrightDeviceResult(false);
        } else {
            checkBrightDevice();
        }
        // Only the fourth and later consecutive failures (count above 3) report a state; a success
        // in between restarts the count. Passing -1 as the interval keeps timeSpace out of the
        // description.
        ++requestFailTimes;
        if (requestFailTimes > 3) {
            if (!NetworkUtil2.isNetworkConnected(AppEnv.getAppContext())) {
                AppLogger.logInfo(TAG, "Polling request error, network is not connected");
                reportPollingState(reason, STATE_NETWORK_OFF, -1L, errorMsg);
            } else {
                AppLogger.logInfo(TAG, "Polling request error, request not allowed");
                reportPollingState(reason, STATE_NETWORK_FORBID, -1L, errorMsg);
            }
            // bflag is true when this failure is not type 4 and today's stored result is false,
            // meaning a type 4 retry already failed today. The notification check still applies
            // its own 30-minute and three-per-day limits.
            bflag = !(pollingType == 4 || PollingUtil.isTodayBrightDeviceNetworkResult()) ? true : false;
            if (bflag) {
                checkShowSolvePollingNotification();
            }
            PollingLogStats.record(IPolling.Action.FAIL, errorMsg, null, pollingType + "");
        }
    }

    /**
     * Stores the login time as elapsedRealtime under its own key.
     */
    public static void recordLoginSuccess() {
        SpManager.getInstance().putLong("key_login_success_time", SystemClock.elapsedRealtime());
    }

    /**
     * Classifies the elapsedRealtime gap since the previous start. With a factor of 60: a gap of
     * 80,000 ms is below 90,000 and normal; 300,000 ms is below 600,000 and alarm_adjust; 700,000
     * ms is process_killed; a negative gap after a reboot is power_off. A gap of exactly 0 fails
     * the first test and, for a positive factor, becomes alarm_adjust. With no stored start,
     * lastTime is 0 and the gap is the whole time since boot.
     */
    private static void checkPollingState(String reason) {
        long lastTime = SpManager.getInstance().getLong(KEY_POLLING_TIME, 0L);
        int factor = PollingConfig.getIntervalFactor();
        long interval = SystemClock.elapsedRealtime() - lastTime;
        if (interval > 0L && interval < factor * 1500) {
            AppLogger.logInfo(TAG, "schedule is normal");
            currentState = STATE_NORMAL;
            PollingUtil.reportPollingState(reason, STATE_NORMAL, interval, null);
        } else if (interval < 0L) {
            AppLogger.logInfo(TAG, "schedule error, power off");
            currentState = STATE_POWER_OFF;
            PollingUtil.reportPollingState(reason, STATE_POWER_OFF, interval, null);
        } else if (interval < factor * 10000) {
            AppLogger.logInfo(TAG, "schedule error, alarm is aligned");
            currentState = STATE_ALARM_ADJUST;
            PollingUtil.reportPollingState(reason, STATE_ALARM_ADJUST, interval, null);
        } else {
            AppLogger.logInfo(TAG, "schedule error, polling service was killed");
            currentState = STATE_PROCESS_KILLED;
            PollingUtil.reportPollingState(reason, STATE_PROCESS_KILLED, interval, null);
        }
        AppLogger.logInfo(TAG, "updateAndGetState: " + currentState);
    }

    /**
     * Builds a StateInfo snapshot and its description, then returns early without saving when no
     * PoiInfo is loaded. A state that is not normal goes to the seed log only when the poi status
     * is 1 and subStatus is 0, together with the last success time and the current time. The
     * stored StateInfo is replaced on every call; comparing it with the previous one only chooses
     * which message is logged. Any exception is printed and swallowed.
     */
    public static void reportPollingState(String reason, String state, long interval, String errorMsg) {
        try {
            StateInfo stateInfo = new StateInfo();
            stateInfo.stateAction = state;
            String stateInfoDesc = PollingUtil.getCurrentStateInfo(interval, errorMsg, stateInfo);
            PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
            if (poiInfo == null) {
                return;
            }

            boolean flag = true;
            if (!PollingUtil.STATE_NORMAL.equals(state) && poiInfo.status == 1 && poiInfo.subStatus == 0) {
                // Falls back to the current time when no success time has been stored.
                long pollingTime = SpManager.getInstance().getLong(KEY_POLLING_SUCCESS_TIME, System.currentTimeMillis());
                LogService seedStore = SeedManager.getInstance().seedStore;
                String pollingInterval = pollingTime + "";
                String intervalStr = System.currentTimeMillis() + "";
                seedStore.savePmLogWithInfo(POLLING_ERROR_ID, state, "", stateInfoDesc, pollingInterval, intervalStr);
                AppLogger.logError("pollingError", "reportPollingState: action=" + state + "errorMsg: " + errorMsg, new Object[0]);
            }
            StateInfo _stateInfo = SpManager.getInstance().load(StateInfo.class, null);
            if (stateInfo.equals(_stateInfo)) {
                flag = false;
            }
            SpManager.getInstance().save(stateInfo);
            if (flag && !PollingUtil.STATE_NORMAL.equals(state)) {
                AppLogger.logInfo(TAG, "State info has changed, report the state info: " + stateInfoDesc);
            } else {
                AppLogger.logInfo(TAG, "State info not changed, do nothing");
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the stateInfo fields as side effects while building "key=value" text. An exception at
     * any step stops the device fields at that point; for example, a missing wifi_sleep_policy
     * setting makes Settings.System.getInt throw SettingNotFoundException. errorMsg and the
     * interval are still appended after the catch.
     */
    private static String getCurrentStateInfo(long interval, String errorMsg, StateInfo stateInfo) {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append("isForeground=").append(stateInfo.isForeground = ActivityStackTracker.hasForegroundActivity());
            // The failure counters grow only while no activity is in the foreground, so they
            // describe background polling. isPollingHealthy reads these counters, and a shown risk
            // dialog resets them.
            if (!stateInfo.isForeground) {
                PollingStatus status = SpManager.getInstance().load(PollingStatus.class, new PollingStatus());
                if (PollingUtil.STATE_ALARM_ADJUST.equals(stateInfo.stateAction)) {
                    ++status.adjustCount;
                } else if (PollingUtil.STATE_PROCESS_KILLED.equals(stateInfo.stateAction)) {
                    ++status.processKilledTimes;
                } else if (PollingUtil.STATE_NETWORK_FORBID.equals(stateInfo.stateAction)) {
                    ++status.networkForbidTimes;
                } else if (PollingUtil.STATE_NETWORK_OFF.equals(stateInfo.stateAction)) {
                    ++status.networkOffTimes;
                }
                SpManager.getInstance().save(status);
            }
            PowerManager pm = (PowerManager)AppEnv.getAppContext().getSystemService("power");
            sb.append(", isCharging=").append(stateInfo.isCharging = PowerConnectedReceiver.isCharging());
            // isIgnoringBatteryOptimizations needs API 23. On older devices the key is left out
            // and the field keeps its default.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                String packageName = AppEnv.getAppContext().getPackageName();
                sb.append(", isIgnoringDoze=");
                if (pm != null) {
                    sb.append(stateInfo.isIgnoringDoze = pm.isIgnoringBatteryOptimizations(packageName));
                }
            }
            // isInteractive exists from API 20, and older devices use isScreenOn instead. If pm is
            // null, the appended value is whatever the field already held.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
                sb.append(", isScreenOn=");
                if (pm != null) {
                    stateInfo.isScreenOn = pm.isInteractive();
                }
            } else {
                sb.append(", isScreenOn=");
                if (pm != null) {
                    stateInfo.isScreenOn = pm.isScreenOn();
                }
            }
            sb.append(stateInfo.isScreenOn);
            sb.append(", networkType=").append(stateInfo.networkType = NetworkUtil2.getNetworkTypeName(AppEnv.getAppContext()));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                sb.append(", isPowerSaveMode=");
                if (pm != null) {
                    sb.append(stateInfo.isPowerSaveMode = pm.isPowerSaveMode());
                }
            }
            int wifiSleepPolicy = stateInfo.wifiSleep = Settings.System.getInt(AppEnv.getAppContext().getContentResolver(), "wifi_sleep_policy");
            sb.append(", wifiSleep=");
            sb.append(wifiSleepPolicy);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(errorMsg)) {
            sb.append(", errorInfo=");
            sb.append(errorMsg);
        }
        // The interval is in milliseconds and is printed as whole seconds; for example, 95,400
        // becomes timeSpace=95. Zero and negative values, including the -1 from request errors and
        // negative power-off gaps, are left out.
        if (interval > 0L) {
            sb.append(", timeSpace=");
            sb.append(interval / 1000L);
        }
        String stateInfoDesc = sb.toString();
        AppLogger.logInfo(TAG, "Get current state, state info: " + stateInfoDesc);
        return stateInfoDesc;
    }

    /**
     * Healthy means fewer than 3 alarm adjustments, fewer than 3 network-forbid reports and no
     * process kill since the counters were last reset. Network-off reports are not considered.
     */
    private static boolean isPollingHealthy() {
        PollingStatus status = SpManager.getInstance().load(PollingStatus.class, new PollingStatus());
        return status.adjustCount < 3 && status.networkForbidTimes < 3 && status.processKilledTimes < 1;
    }

    /**
     * Reads stream 3. A missing AudioManager or a thrown exception leaves volume at 0, so the
     * result is false.
     */
    public static boolean isVolumeNormal() {
        int volume = 0;
        AudioManager audioManager = (AudioManager)AppEnv.getAppContext().getSystemService("audio");
        if (audioManager == null) {
            volume = 0;
        } else {
            try {
                volume = audioManager.getStreamVolume(3);
            }
            catch (Exception e) {
                AppLogger.logError("isVolumeNormal err:" + e);
            }
        }
        boolean flag = volume > 0;
        return flag;
    }

    public static boolean isVolumeAndPollingNormal() {
        return PollingUtil.isVolumeNormal() && PollingUtil.isSettingGuidesClear();
    }

    /**
     * Returns false if any visible guide has setting code "110"; otherwise returns the result of
     * isPollingHealthy. A null list is treated as having no such guide.
     */
    public static boolean isSettingGuidesClear() {
        boolean hasKillSetting;
        ArrayList<SettingGuide> result = PollingUtil.getSettingGuides(AppEnv.getContext());
        if (result != null) {
            Iterator iterator = result.iterator(); // look for the guide with setting code 110
            while (iterator.hasNext()) {
                SettingGuide settingGuide = (SettingGuide)iterator.next();
                if (!"110".equals(settingGuide.settingCode)) continue;
                hasKillSetting = true;
                return PollingUtil.isPollingHealthy() && !hasKillSetting;
            }
            hasKillSetting = false;
            return PollingUtil.isPollingHealthy() && !hasKillSetting;
        }
        hasKillSetting = false;
        return PollingUtil.isPollingHealthy() && !hasKillSetting;
    }

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * Reads today's display count from KEY_SHOW_SETTING_GUIDES_TIMES: "<today>_2" gives 2, and a
     * value from another date gives 0. If the volume, polling health, keep-alive and permission
     * checks all pass, the tip is hidden and false is returned; otherwise the decision passes to
     * showPollingUnnormalDialog.
     */
    public static boolean showSettingGuidesIfNeeded(Activity activity) {
        int show_times;
        if (activity == null) {
            return false;
        }
        boolean do_show = SpManager.getInstance().getBoolean(KEY_SHOW_SETTING_GUIDES, true);
        String times_data = SpManager.getInstance().getString(KEY_SHOW_SETTING_GUIDES_TIMES, "");
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        if (!TextUtils.isEmpty(times_data)) {
            int index = times_data.indexOf("_");
            if (today.equals(times_data.substring(0, index))) {
                show_times = Integer.parseInt(times_data.substring(index + 1, times_data.length()));
            } else {
                show_times = 0;
            }
        } else {
            show_times = 0;
        }
        AppLogger.logInfo(TAG, "Check polling and show setting guides with switch: " + do_show + ", showTimes: " + show_times);
        Tip tip = new Tip(16);
        if (!PollingUtil.isVolumeAndPollingNormal() || !SettingGuideUtil.isKeepAliveEnabled(activity) || !GalleryPermissionUtil.checkPermission(activity)) {
            return PollingUtil.showPollingUnnormalDialog(activity, do_show, tip, show_times, today);
        }
        tip.visible = false;
        MainApiFactory.getMain().showTip(tip);
        AppLogger.logInfo(TAG, "Volume is on and polling is normal, no need to show setting guides");
        return false;
    }

    /**
     * Returns true only when the risk dialog is shown. An empty guide list or a finishing activity
     * shows nothing, and a seed event is logged only if polling is unhealthy.
     */
    private static boolean showPollingUnnormalDialog(Activity activity, boolean bSwitchOn, Tip tip, int decorNum, String formatNow) {
        ArrayList<SettingGuide> result = PollingUtil.getSettingGuides(activity);
        if (result.isEmpty() || activity.isFinishing()) {
            if (!PollingUtil.isPollingHealthy()) {
                AppLogger.logInfo(TAG, "Polling error but not setting guides found");
                SeedManager.getInstance().seedStore.saveLog(NO_SETTING_GUIDES_ID, "no_setting_guides");
            }
            return false;
        }
        AppLogger.logInfo(TAG, "Volume off or polling error, show setting guides with item count: " + result.size());
        String title = String.format("\u60a8\u6709%d\u9879\u8bbe\u7f6e\u5f71\u54cd\u6765\u5355\u63d0\u793a", result.size());
        StringBuilder subTitle = new StringBuilder();
        subTitle.append(String.format("%s\u70b9\u51fb\u201c\u67e5\u770b\u8be6\u60c5\u201d\u6309\u63d0\u793a\u64cd\u4f5c\u53ef\u89c4\u907f\u98ce\u9669", title));
        int index = 0;
        // Lists at most the first four guides, numbered from 1.
        while (index < result.size() && index < 4) {
            subTitle.append("\n").append(index + 1).append('.').append(result.get(index).name);
            ++index;
        }
        tip.update(activity.getString(R.string.order_come_on_alone_error), title, 3);
        long last_alert_time = SpManager.getInstance().getLong(KEY_LAST_ALERT_POLLING_UNNORMAL_DIALOG_TIME, 0L);
        // The dialog needs the switch on, fewer than 3 shows today, and at least 1,800,000 ms (30
        // minutes) of server time since the last alert. For example, with a last alert 20 minutes
        // ago, only the tip is shown.
        if (bSwitchOn && decorNum < 3 && TimeUtil2.getServerTimeMillis() - last_alert_time >= 1800000L) {
            SpManager.getInstance().putBoolean(KEY_TIPLIST_IGNOR_SHOW, true);
            tip.visible = true;
            MainApiFactory.getMain().showTip(tip);
            PollingUtil.showUnnormalDialog(activity, subTitle);
            // Saving a fresh PollingStatus resets the health counters, so isPollingHealthy reports
            // healthy until new failures arrive; today's show count then rises by one.
            SpManager.getInstance().save(new PollingStatus());
            SpManager.getInstance().putString(KEY_SHOW_SETTING_GUIDES_TIMES, formatNow + "_" + (decorNum + 1));
            SpManager.getInstance().putLong(KEY_LAST_ALERT_POLLING_UNNORMAL_DIALOG_TIME, TimeUtil2.getServerTimeMillis());
            return true;
        } else {
            // After any dialog has been shown, the ignore flag stays set, so later calls keep the
            // tip visible even when no dialog appears.
            if (SpManager.getInstance().getBoolean(KEY_TIPLIST_IGNOR_SHOW, false)) {
                tip.visible = true;
            }
            MainApiFactory.getMain().showTip(tip);
            return false;
        }
    }

    private static void showUnnormalDialog(Activity activity, StringBuilder subTitle) {
        OrderRiskDialog.showOrderRiskDialogOnUi("\u5b58\u5728\u6765\u5355\u4e0d\u54cd\u98ce\u9669", subTitle.toString(), "\u7a0d\u540e\u8bbe\u7f6e", "\u7acb\u5373\u8bbe\u7f6e", activity);
    }

    /**
     * Wrapper over SettingGuideUtil.getVisibleGuides, shared by the health check and the dialog.
     */
    public static ArrayList<SettingGuide> getSettingGuides(Context context) {
        return SettingGuideUtil.getVisibleGuides(context);
    }

    /**
     * Decides whether repeated failures should wake the device. The call time is recorded before
     * any check, so the timeout test always compares against the previous call, whatever that call
     * returned. Nothing happens below API 23.
     */
    private static boolean checkBrightDevice() {
        long bfo_cache = lastBrightCheckTime;
        lastBrightCheckTime = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        // A false result stored for today stops counting entirely until the date changes.
        if (!PollingUtil.isTodayBrightDeviceNetworkResult()) {
            AppLogger.logInfo("isTodayBrightDeviceNetworkResult failed");
            return false;
        }
        ++orderFailedTimes;
        boolean screenOn = DeviceUtil2.isScreenOn(AppEnv.getContext());
        boolean failedTimesEnough = orderFailedTimes >= failedTimesLimit;
        // A wake needs the screen off and either the count reaching failedTimesLimit or more than
        // 900,000 ms (15 minutes) since the previous call. In a release build, the fifth counted
        // failure with the screen off and poi status 1 resets the count and wakes the device. With
        // any other status, the count is kept.
        boolean failedTimeoutEnough = bfo_cache > 0L && System.currentTimeMillis() - bfo_cache > 900000L;
        AppLogger.logInfo("checkBrightDevice sGetOrderFailedTimes:" + orderFailedTimes + " isScreenOn:" + screenOn
                + " failedTimesEnough:" + failedTimesEnough + " failedTimeoutEnough:" + failedTimeoutEnough);
        if (!screenOn && (failedTimesEnough || failedTimeoutEnough)) {
            PoiInfo info = PoiManager.getInstance().getPoiInfo();
            if (info != null && info.status == 1) {
                orderFailedTimes = 0;
                PollingUtil.invokeDeviceAndGetNewOrder();
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Acquires a wake lock with a timeout, so the system releases it without an explicit release
     * call, then starts the transparent activity with type 4. If that request fails,
     * onPollingRequestError stores today's false result.
     */
    private static void invokeDeviceAndGetNewOrder() {
        AppLogger.logInfo(TAG, "invokeDeviceAndGetNewOrder");
        PowerManager powerManager = (PowerManager)AppEnv.getContext().getSystemService("power");
        if (powerManager != null) {
            PowerManager.WakeLock wakeLock = powerManager.newWakeLock(268435462, "invokeDeviceAndGetNewOrder");
            if (!wakeLock.isHeld()) {
                wakeLock.acquire(300000L); // 5min invoke by wakelock
            }
        }
        TransparentActivity.startInvokeNetwork(AppEnv.getContext(), 4);
    }

    /**
     * Shows the notification at most 3 times per date and at least 1,800,000 ms (30 minutes)
     * apart, and only when PoiInfo is loaded with status 1, or status 3 with preBook 1. With no
     * stored time, the gap is the whole epoch time and passes. After showing, it stores the time,
     * a shown flag and the incremented day count.
     */
    private static void checkShowSolvePollingNotification() {
        long sShowSolvePollingTime = SpManager.getInstance().getLong(KEY_LAST_SHOW_SHOW_SOLVE_POLLING_TIME, 0L);
        String sShowSolvePollingTimes = SpManager.getInstance().getString(KEY_SHOW_SHOW_SOLVE_POLLING_TIMES, null);
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        int show_times = 0;
        if (!TextUtils.isEmpty(sShowSolvePollingTimes)) {
            int index = sShowSolvePollingTimes.indexOf("_");
            if (today.equals(sShowSolvePollingTimes.substring(0, index))) {
                show_times = Integer.parseInt(sShowSolvePollingTimes.substring(index + 1));
            }
        }
        long timeGap = System.currentTimeMillis() - sShowSolvePollingTime;
        AppLogger.logInfo("PollingUtil", "checkShowSolvePollingNotification timeGap:" + timeGap + " showTimes:" + show_times);
        PoiInfo info = PoiManager.getInstance().getPoiInfo();
        if (timeGap > 1800000L && show_times < 3 && info != null
                && (info.status == 1 || info.status == 3 && info.preBook == 1)) {
            OrderNotificationUtil.showSolvePollingNotification(AppEnv.getContext());
            SpManager.getInstance().putLong(KEY_LAST_SHOW_SHOW_SOLVE_POLLING_TIME, System.currentTimeMillis());
            SpManager.getInstance().putBoolean(KEY_SHOW_SHOW_SOLVE_POLLING_NOTIFICATION, true);
            SpManager.getInstance().putString(KEY_SHOW_SHOW_SOLVE_POLLING_TIMES, today + "_" + (show_times + 1));
        }
    }

    /**
     * Writes "<date>_<result>"; only false is written in this class.
     */
    private static void saveBrightDeviceResult(boolean result) {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        SpManager.getInstance().putString(KEY_LAST_BRIGHT_DEVICE_NETWORK_RESULT, today + "_" + result);
    }

    /**
     * Returns true unless the stored value is dated today and its suffix is not "true". An empty
     * value, a missing underscore or an older date all count as true, so a false result lasts only
     * for the date it was written.
     */
    private static boolean isTodayBrightDeviceNetworkResult() {
        String networkResult = SpManager.getInstance().getString(KEY_LAST_BRIGHT_DEVICE_NETWORK_RESULT, "");
        AppLogger.logDebug("PollingUtil", "isTodayBrightDeviceNetworkResult:" + networkResult);
        if (!TextUtils.isEmpty(networkResult)) {
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            int index = networkResult.indexOf("_");
            if (index < 0) {
                return true;
            }
            if (today.equals(networkResult.substring(0, index))) {
                return Boolean.parseBoolean(networkResult.substring(index + 1));
            }
        }
        return true;
    }

    static {
        // failedTimesLimit is 2 in debug builds and 5 otherwise.
        currentState = STATE_NORMAL;
        requestFailTimes = 0;
        orderFailedTimes = 0;
        failedTimesLimit = AppEnv.isDebug() ? 2 : 5;
        lastBrightCheckTime = 0L;
    }

}
