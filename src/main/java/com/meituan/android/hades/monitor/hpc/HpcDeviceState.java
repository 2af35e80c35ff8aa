/*
 * Tracks when the screen went off or on and which funnel config applies, to decide whether
 * monitoring may run. init seeds state from the live screen and from the screen-off time kept by
 * HadesStorageHelper. The lifecycle callbacks onEnter, onExit and onReset reload config, move the
 * timestamps and write screenOffTime back, so a restarted process can resume an unfinished window.
 * canMonitor combines isMonitorEnable (risk-control override, config switch, permit window, brand)
 * with live screen and charging checks. init must run first, since it is the only place here that
 * sets context, which updateConfig and the device checks read.
 */
package com.meituan.android.hades.monitor.hpc;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.meituan.android.hades.config.ConfigStorageHelper;
import com.meituan.android.hades.impl.model.PinBaseCommonConfigData;
import com.meituan.android.hades.impl.utils.DeviceProcessUtils;
import com.meituan.android.hades.impl.utils.HadesStorageHelper;
import com.meituan.android.hades.impl.windcontrol.RiskControlHpcConfig;
import com.meituan.android.hades.impl.windcontrol.RiskControlHpcManager;
import com.meituan.android.hades.monitor.hpc.model.HpcConfig;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HpcDeviceState implements HpcLifecycleListener {

    /**
     * Checked with PatchProxy.isSupport at the top of the guarded methods; when that reports
     * support, the call goes to accessDispatch and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set by init and passed to DeviceProcessUtils, the storage helper, the config lookup and the
     * risk-control manager.
     */
    public Context context;
    /**
     * Replaced on every updateConfig; the default config is used when the pin config has no hpc
     * string, or when the field is still null after a failed load.
     */
    public HpcConfig config;//漏斗配置
    /**
     * Holds an elapsedRealtime stamp, or INVALID_TIME (-1) while the screen is on; with -1,
     * getScreenOffPassTimeMills returns now + 1.
     */
    public long screenOffTime = -1;//熄屏时间
    /**
     * Stays -1 until the first onExit, and onEnter puts it back to INVALID_TIME.
     */
    public long screenOnTime = -1;//亮屏时间
    /**
     * Reset to the config's full window by every updateConfig, lowered to the leftover time by
     * init after a restart, and set to zero by onExit.
     */
    public long permitIntervalMillis = 0L;//允许合并的时间窗口
    /**
     * Set only in onReset and read by isJustPresent; it stays 0 until the first onReset.
     */
    public long lastPresentTime;//上次present的时间
    /**
     * True only when the pin config's enableRiskControlHpc is exactly "1"; it lets isMonitorEnable
     * bypass the usual checks.
     */
    public boolean riskControlEnabled;

    public static final String TAG = "HpcDeviceState";
    /**
     * 判断屏幕状态变化的延迟
     */
    public static final long DEBOUNCE_MILLIS = 80;

    static {
        Paladin.record(-8555107972409197749L);
    }

    /**
     * Screen turned off: reloads config, which also resets permitIntervalMillis to the full
     * window, then stamps and persists the off time so init can resume it after a restart. Unlike
     * the other callbacks, this one has no PatchProxy guard.
     */
    @Override
    public final void onEnter() {
        //如果取不到config使用默认config
        updateConfig();
        screenOffTime = SystemClock.elapsedRealtime();
        HadesStorageHelper.setScreenOffTime(context, screenOffTime);
        screenOnTime = INVALID_TIME;//设置亮屏时间为无效时间
    }

    @Override
    public final void onReset() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "1d56543a5439de36ba979acd8d827461",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "1d56543a5439de36ba979acd8d827461");
            return;
        }
        updateConfig();
        lastPresentTime = SystemClock.elapsedRealtime();
    }

    @Override
    public final void onExit() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "3972e929f30be084128fa1f5a2765946",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "3972e929f30be084128fa1f5a2765946");
            return;
        }
        //如果取不到config使用默认config
        updateConfig();
        screenOnTime = SystemClock.elapsedRealtime();
        screenOffTime = INVALID_TIME;//设置熄灭屏时间为无效值
        permitIntervalMillis = 0L;//置空允许灭屏间隔时间窗口

        HadesStorageHelper.setScreenOffTime(context, screenOffTime);
    }

    /**
     * APP启动的时候，需要检查初始化状态是是否亮屏
     * <p>
     * 如果当前亮屏，将熄屏时间标记为无效并写入sp
     * <p>
     * 如果当前未亮屏，有可能还是在上次允许的时间窗口内
     * <p>
     * 这里需要从sp读取上次熄屏时间
     * <p>
     * 如果有上次熄屏时间，那么计算出时间差，这个时间差就是在上次重启或者应用杀死之前累计的时间
     * <p>
     * 如果没有上次熄屏时间，只需要初始化就行了
     * <p>
     * 不论哪种情况，都将熄灭屏时间写入sp
     *
     * @param context 上下文
     */
    public final void init(final Context context) {
        this.context = context;
        //初始化策略
        updateConfig();
        boolean screenOn = DeviceProcessUtils.isScreenOn(context);
        HpcConstants.HpcLog.info(TAG, "init screenOn:" + screenOn);
        //此时屏幕是亮的，标记熄屏时间无效
        if (screenOn) {
            // This branch returns early and keeps the full window that updateConfig just set.
            screenOffTime = INVALID_TIME;
            //写入熄灭屏时间
            HadesStorageHelper.setScreenOffTime(context, screenOffTime);
            return;
        }
        // A stored value other than INVALID_TIME means the process started again while an earlier
        // screen-off was still recorded.
        long screenOffTimeStorage = HadesStorageHelper.getScreenOffTime(context);
        if (screenOffTimeStorage == INVALID_TIME) {
            //此时没有上次保存的熄屏时间
            screenOffTime = SystemClock.elapsedRealtime();
            permitIntervalMillis = config.getTimeMills();
        } else {
            //APP重启需要消耗掉剩余时间
            screenOffTime = screenOffTimeStorage;
            //剩余的时间
            long currentIntervalMills = SystemClock.elapsedRealtime() - screenOffTime;
            // Example: with a 60000 ms window, a stored off time of 100000 and now at 130000,
            // 30000 ms have passed and 30000 remain, which is above 1500, so permitIntervalMillis
            // becomes 30000. At now 159000 only 1000 remain, so it becomes 0.
            long remainTimes = config.getTimeMills() - currentIntervalMills;
            // Clamps to zero when more time has passed than the window allows.
            if (remainTimes < 0) {
                remainTimes = 0;
            }
            //这时如果还有剩余时间
            HpcConstants.HpcLog.info(TAG, "init remainTimes:" + remainTimes);
            if (remainTimes > REMAIN_THRESHOLD_MILLIS) {
                //大于容忍门槛时间
                permitIntervalMillis = remainTimes;
            } else {
                //低于容忍门槛时间
                permitIntervalMillis = 0L;
            }
        }
        // Persists the kept or new off time in both screen-off branches; the screen-on branch
        // already wrote INVALID_TIME.
        HadesStorageHelper.setScreenOffTime(context, screenOffTime);
    }

    public final void updateConfig() {
        // Inside the try block, the local config hides the field, and the field is set through
        // this.config. If an exception is thrown, the field keeps its previous value.
        // permitIntervalMillis is always reset at the end, so a caller that needs another value
        // must set it after calling this method.
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "cdaa42581616a78cba124eb4b73ba80b",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "cdaa42581616a78cba124eb4b73ba80b");
            return;
        }
        try {
            //获取pin的配置信息
            PinBaseCommonConfigData config = ConfigStorageHelper.getPinBaseBatchPullConfig(context);
            // A null enableRiskControlHpc counts as risk control disabled.
            riskControlEnabled = config != null && "1".equals(config.enableRiskControlHpc);
            if (config == null || TextUtils.isEmpty(config.hpcConfig)) {
                HpcConstants.HpcLog.info(TAG, "pin config Data hpc null");
                this.config = HpcConfig.buildDefaultConfig();
            } else {
                String mainHpcConfig = config.hpcConfig;
                HpcConstants.HpcLog.info(TAG, "pin config hpc:" + mainHpcConfig);
                this.config = HpcConfig.buildWithString(mainHpcConfig);
            }
        } catch (Exception e) {
            HpcConstants.HpcLog.error(TAG, "updateConfig error " + e.getMessage());
        }
        // Here config means the field again, so this covers an exception thrown on the very first
        // load.
        if (config == null) {
            config = HpcConfig.buildDefaultConfig();
        }
        HpcConstants.HpcLog.info(TAG, "hpcConfig:" + config.toString());
        //使用的时候就是用这个时间窗口
        permitIntervalMillis = config.getTimeMills();
    }

    /**
     * Marker for no screen stamp, stored in screenOffTime or screenOnTime and written to storage.
     */
    public static final long INVALID_TIME = -1L;

    //默认的允许剩余时间容忍门槛
    public static final long REMAIN_THRESHOLD_MILLIS = 1500L;

    /**
     * 判断当前是否允许监控
     * <p>
     * 1、配置开启，不在允许的时间内，品牌条件相同
     * <p>
     * 2、熄屏状态
     * <p>
     * 3、充电状态与配置相同
     *
     * @return 是否允许监控
     */
    public final boolean canMonitor() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "28932b1048054a1fd34e3c73b323bb9a",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "28932b1048054a1fd34e3c73b323bb9a");
        }
        // The config, window and brand checks run first; the screen and charging state are read
        // only when they pass.
        if (!isMonitorEnable()) {
            return false;
        }
        // Starts as true, so below Android M, or when isChargingNow throws, the device counts as
        // charging. It then passes only if config.charging is true.
        boolean isCharging = true;
        //如果不是在熄屏状态，屏蔽提醒
        try {
            if (DeviceProcessUtils.isScreenOn(context)) {
                HpcConstants.HpcLog.info(TAG, "monitor disable, screen on ");
                return false;
            }
        } catch (Exception e) {
            // A failing screen check blocks monitoring rather than allowing it.
            HpcConstants.HpcLog.info(TAG, "HadesUtils.isScreenOn error " + e.getMessage());
            return false;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                isCharging = DeviceProcessUtils.isChargingNow(context);
            } catch (Exception e) {
                HpcConstants.HpcLog.error(TAG, "HadesUtils.isCharging error " + e.getMessage());
            }
        } else {
            HpcConstants.HpcLog.info(TAG, "SDK_INT < VERSION_CODES.M");
        }
        //如果充电状态和配置状态不同，屏蔽提醒
        if (isCharging != config.charging) {
            HpcConstants.HpcLog.info(TAG, "monitor disable, charging not match ,current:"
                    + isCharging + " hpcConfig.charging:" + config.charging);
            return false;
        }
        return true;
    }

    public final boolean isMonitorEnable() {
        // When riskControlEnabled is set and the risk-control config is enabled and from today,
        // this returns true at once, bypassing config.enable, the permit window and the brand
        // check. Otherwise it falls through to those checks, and any failure returns false.
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "2e1d206e5eec7cb032f999337cb893b7",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "2e1d206e5eec7cb032f999337cb893b7");
        }
        if (riskControlEnabled) {
            RiskControlHpcManager riskControlHpcManager = RiskControlHpcManager.getInstance();
            RiskControlHpcConfig riskControlHpcConfig = riskControlHpcManager.getRiskControlConfig(context);
            // isSameDay on the timestamp keeps a risk-control config from an earlier day from
            // enabling monitoring.
            if (RiskControlHpcManager.isSameDay(riskControlHpcConfig.timestamp) && riskControlHpcConfig.isEnable() && config != null) {
                HpcConstants.HpcLog.info(TAG, "isRiskControlEnable true");
                return true;
            }
        } else {
            HpcConstants.HpcLog.info(TAG, "enable_risk_control_hpc false");
        }
        if (config == null) {
            HpcConstants.HpcLog.info(TAG, "monitor disable, config null");
            return false;
        }
        if (!config.enable) {
            HpcConstants.HpcLog.info(TAG, "monitor disable, config.enable=false");
            return false;
        }
        // This window state comes from HpcConfig itself, not from this class's
        // permitIntervalMillis or screenOffTime.
        if (config.isInPermitIntervalTime()) {
            HpcConstants.HpcLog.info(TAG, "monitor disable, in PermitIntervalTime");
            return false;
        }

        if (!isBrandMatch()) {
            HpcConstants.HpcLog.info(TAG, "monitor disable, brand not match " + Build.BRAND);
            return false;
        }
        return true;
    }

    /**
     * 熄屏经过的时间是否仍在配置的允许时间内
     *
     * @return 是否在允许时间内
     */
    public final boolean isInScreenOffPermitInterval() {
        // Returns true when the config window is positive and less than that much time has passed
        // since screenOffTime. For example, with a 60000 ms window and the screen off for 20000
        // ms, it returns true. With INVALID_TIME the pass time is elapsedRealtime + 1, so it is
        // normally false while the screen is on.
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "a20dd1d888e4d9cfd59e09d499f1b3a3",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "a20dd1d888e4d9cfd59e09d499f1b3a3");
        }
        long screenOffPassTime = getScreenOffPassTimeMills();
        if (config.getTimeMills() > 0
                && getScreenOffPassTimeMills() < config.getTimeMills()) {
            HpcConstants.HpcLog.info(TAG, "monitor disable, screen off interval permitting "
                    + screenOffPassTime + " ms");
            return true;
        }
        return false;
    }

    /**
     * 配置是否在允许的时间内
     */
    private boolean isInPermitIntervalTime() {
        // Same source as the window check in isMonitorEnable.
        return config.isInPermitIntervalTime();
    }

    public final void printDeviceState() {
        // Logging only. Charging defaults to false here, unlike canMonitor's true, so below
        // Android M the log shows false. Any exception is caught and logged.
        boolean isCharging = false;
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "d1e8d50314162b383d347a936f5afc72",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "d1e8d50314162b383d347a936f5afc72");
            return;
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                isCharging = DeviceProcessUtils.isChargingNow(context);
            } else {
                HpcConstants.HpcLog.info(TAG, "SDK_INT < VERSION_CODES.M");
            }
            HpcConstants.HpcLog.info(TAG, "printDS: enable:" + config.enable
                    + " permitInterval:" + config.isInPermitIntervalTime()
                    + " isScreenOn:" + DeviceProcessUtils.isScreenOn(context)
                    + " deviceCharging:" + isCharging
                    + " currentBrand:" + Build.BRAND
                    + " screenOffPassTimeMills:" + getScreenOffPassTimeMills()
                    + " screenOffPermitIntervalTimeMills:" + permitIntervalMillis);
        } catch (Exception e) {
            HpcConstants.HpcLog.error(TAG, "printDeviceState error " + e.getMessage());
        }
    }

    private boolean isBrandMatch() {
        // This is a substring test. A config brand of "abc,xyz" matches Build.BRAND "Xyz" because
        // "xyz" is contained, and any shorter brand that appears inside the config string also
        // matches. A null config or null config.brand gives false.
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "6543998c89f5eed4891b325a0836f657",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "6543998c89f5eed4891b325a0836f657");
        }
        String brand = Build.BRAND.toLowerCase();
        if (TextUtils.isEmpty(brand)) {
            HpcConstants.HpcLog.info(TAG, "currentDeviceBrand empty");
            return false;
        }
        if (config != null && config.brand != null) {
            return config.brand.toLowerCase().contains(brand);
        }
        return false;
    }

    public final Point getPermitIntervalPoint() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "57542af474c60c81def9e552379fdf61",
                4611686018427387904L)) {
            return (Point) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "57542af474c60c81def9e552379fdf61");
        }
        // Delegates to HpcConfig, which defines what the point holds.
        return config.getPermitIntervalPoint();
    }

    /**
     * 获取从上次熄灭屏到当前的时间间隔
     *
     * @return 毫秒
     */
    public final long getScreenOffPassTimeMills() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "f624b1ac09b466357fc72d51f70433d6",
                4611686018427387904L)) {
            return (Long) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "f624b1ac09b466357fc72d51f70433d6");
        }
        // With screenOffTime at INVALID_TIME, the result is elapsedRealtime + 1.
        return SystemClock.elapsedRealtime() - screenOffTime;
    }

    private HpcConfig getConfig() {
        return config;
    }

    public final long getPermitIntervalMillis() {
        // This can differ from config.getTimeMills after init shortens the window or onExit zeroes
        // it.
        return permitIntervalMillis;
    }

    private void clearPermitInterval() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "994218a5ca2f2dff17ec80a41385ba2b",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "994218a5ca2f2dff17ec80a41385ba2b");
            return;
        }
        // Only changes the field; nothing is written to storage.
        permitIntervalMillis = 0L;
    }

    private long getScreenOffTime() {
        return screenOffTime;
    }

    public final boolean isJustScreenOff() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "24ccdb08c90f8ddaded55958336fa381",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "24ccdb08c90f8ddaded55958336fa381");
        }
        // Example: now 10000 and off at 9950 gives 50, which is under 80, so this is true. With
        // INVALID_TIME it is false once 79 ms of uptime have passed.
        return SystemClock.elapsedRealtime() - screenOffTime < DEBOUNCE_MILLIS;
    }

    public final boolean isJustScreenOn() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "f9d75b8ae2704e45e2d35c81e79247b6",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "f9d75b8ae2704e45e2d35c81e79247b6");
        }
        // Same 80 ms test against screenOnTime, which is -1 until the first onExit.
        return SystemClock.elapsedRealtime() - screenOnTime < DEBOUNCE_MILLIS;
    }

    public final boolean isJustPresent() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "8f0f897857425c109c4a8a9d6004f3cb",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "8f0f897857425c109c4a8a9d6004f3cb");
        }
        // lastPresentTime is 0 before the first onReset, so this is false once 80 ms of uptime
        // have passed.
        return SystemClock.elapsedRealtime() - lastPresentTime < DEBOUNCE_MILLIS;
    }

    public final boolean isScreenOff() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "c597bc476a53c3f419c703e88996b012",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "c597bc476a53c3f419c703e88996b012");
        }
        // Reads the live screen state, unlike isJustScreenOff, which compares stored timestamps.
        return !DeviceProcessUtils.isScreenOn(context);
    }
}
