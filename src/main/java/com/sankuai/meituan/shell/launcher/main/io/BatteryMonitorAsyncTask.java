/*
 * Asynchronous launch task that sets up battery monitoring. execute first registers a Horn
 * callback that copies three remote switches into SpManager. It then reads the persisted
 * BatteryEnable flag and, only when that flag is true, initialises the BatteryMonitor singleton
 * with a BatteryMonitorConfig. The config fixes the foreground/background mode of the CPU,
 * traffic, location, alarm and wake-lock monitors, and takes its debug flag and context from
 * AppEnv. SpManager is the state the two halves share: the callback writes the keys, and execute
 * and the config's helpers read them, falling back to defaults when nothing has been stored.
 */
package com.sankuai.meituan.shell.launcher.main.io;

import android.app.Application;
import android.content.Context;

import com.meituan.android.aurora.AsyncLaunchTask;
import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.horn.HornCallback;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.battery.core.BatteryConfig;
import com.sankuai.battery.core.BatteryMonitor;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.HornConfigManager;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class BatteryMonitorAsyncTask extends AsyncLaunchTask {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6836670764687571745L);
    }

    public BatteryMonitorAsyncTask(String str) {
        super(str);
    }

    @Override
    public final void execute(Application application) {
        // The callback is registered before the flag is read below, so the check sees whatever a
        // callback has persisted so far. While nothing is stored, the default false keeps the
        // monitor off.
        Horn.register("metricx_battery_waimai_e", new BatteryHornCallback(), HornConfigManager.getInstance().getBaseParams());
        BatteryMonitorConfig batteryConfig = new BatteryMonitorConfig();
        if (SpManager.getInstance().getBoolean("BatteryEnable", false)) {
            AppLogger.logMessage("init BatteryMonitorAsyncTask");
            // Initialises with AppEnv's application context, not with the Application passed to
            // execute.
            BatteryMonitor.getInstance().init(AppEnv.getAppContext().getApplicationContext(), batteryConfig);
        } else {
            AppLogger.logMessage("init BatteryMonitorAsyncTask not enable");
        }
    }

    private BatteryMonitorAsyncTask(String str, int i) {
        super(str, i);
    }

    /**
     * Performs the same Horn registration, flag check and initialisation as execute, in the same
     * order, without needing an instance.
     */
    private static void registerBatteryMonitor() {
        Horn.register("metricx_battery_waimai_e", new BatteryHornCallback(), HornConfigManager.getInstance().getBaseParams());
        BatteryMonitorConfig batteryConfig = new BatteryMonitorConfig();
        if (SpManager.getInstance().getBoolean("BatteryEnable", false)) {
            AppLogger.logMessage("init BatteryMonitorAsyncTask");
            BatteryMonitor.getInstance().init(AppEnv.getAppContext().getApplicationContext(), batteryConfig);
        } else {
            AppLogger.logMessage("init BatteryMonitorAsyncTask not enable");
        }
    }

    // Stores the battery switches delivered by Horn
    private static final class BatteryHornCallback implements HornCallback {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * The boolean argument is ignored and str is parsed as a JSON object. Missing keys fall
         * back to optBoolean's false and optDouble's NaN, so a payload of {"BatteryEnable":true}
         * stores true for BatteryEnable, false for the exception switch and NaN for batteryRate.
         * Unparseable text throws in the constructor before any put, so it only prints the stack
         * trace and leaves all three keys unchanged.
         */
        @Override
        public final void onChanged(boolean z, String str) {
            try {
                JSONObject jSONObject = new JSONObject(str);
                SpManager.getInstance().putBoolean("enableBatteryExceptionMonitor", jSONObject.optBoolean("enableBatteryExceptionMonitor"));
                SpManager.getInstance().putFloat("batteryRate", (float) jSONObject.optDouble("batteryRate"));
                SpManager.getInstance().putBoolean("BatteryEnable", jSONObject.optBoolean("BatteryEnable"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Settings handed to BatteryMonitor.init. Every overridden monitor type is a constant, so only
     * the debug flag and the context depend on runtime state.
     */
    private static final class BatteryMonitorConfig extends BatteryConfig {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final boolean isDebug() {
            return AppEnv.isDebugMode();
        }

        @Override
        public final BatteryConfig.MonitorType getCpuMonitorType() {
            return BatteryConfig.MonitorType.SupportBgType;
        }

        @Override
        public final BatteryConfig.MonitorType getTrafficMonitorType() {
            return BatteryConfig.MonitorType.SupportFgType;
        }

        @Override
        public final BatteryConfig.MonitorType getLocationMonitorType() {
            return BatteryConfig.MonitorType.SupportBgAndFgType;
        }

        @Override
        public final BatteryConfig.MonitorType getAlarmMonitorType() {
            return BatteryConfig.MonitorType.SupportBgType;
        }

        private BatteryConfig.MonitorType getDefaultMonitorType() {
            return BatteryConfig.MonitorType.SupportBgType;
        }

        @Override
        public final BatteryConfig.MonitorType getWakeLockMonitorType() {
            return BatteryConfig.MonitorType.SupportBgAndFgType;
        }

        /**
         * Reads the float written by BatteryHornCallback and widens it to double. It returns -1.0
         * when no rate has been stored yet.
         */
        private double getBatteryRate() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            // When PatchProxy reports a registered replacement for this method, the dispatched
            // result is returned and the body below is skipped. The same guard opens the other
            // patched methods in these files.
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "538a5e60f76b486663fa67284cfacf6f", 4611686018427387904L)) {
                return ((Double) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "538a5e60f76b486663fa67284cfacf6f")).doubleValue();
            }
            return (double) SpManager.getInstance().getFloat("batteryRate", -1.0f);
        }

        /**
         * Mirrors the Horn exception-monitor switch; it reads false until a callback has stored a
         * value.
         */
        private boolean isExceptionMonitorEnabled() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8e8894d6f727c045d36d474379dcc007", 4611686018427387904L)) {
                return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8e8894d6f727c045d36d474379dcc007")).booleanValue();
            }
            return SpManager.getInstance().getBoolean("enableBatteryExceptionMonitor", false);
        }

        @Override
        public final Context getContext() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5494364fedcd981ab19aac86eb4f7968", 4611686018427387904L)) {
                return (Context) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5494364fedcd981ab19aac86eb4f7968");
            }
            // Returns AppEnv's context as it is, without the getApplicationContext call that
            // execute makes.
            return AppEnv.getAppContext();
        }

        /**
         * Returns null rather than an empty map, whatever the two arguments are.
         */
        @Override
        public final Map<String, Object> getExtraParams(String str, String str2) {
            return null;
        }
    }
}
