/*
 * Hands the launch monitor its runtime inputs once startup reaches this task: the current store id
 * and session id, a launch-defender config read from the cached Horn value for "wme_defender", and
 * a device level taken from DeviceUtil. doExecute only queues this work on a Jarvis executor, so
 * the task returns before any value is set and the work runs off the calling thread. The first two
 * steps each sit in their own try block, so a failure in either still lets the later steps run.
 * The device-level step has no such guard.
 */
package com.sankuai.meituan.shell.launcher.second.other;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;

import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.horn.HornCallback;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.singleton.ContextHolder;
import com.meituan.metrics.Constant;
import com.meituan.metrics.LaunchMonitor;
import com.meituan.metrics.util.DeviceUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.android.jarvis.Jarvis;
import com.sankuai.meituan.shell.LaunchDefendEnv;
import com.sankuai.meituan.shell.launcher.WMTask;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.utils.AppLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class MetricsInitTask extends WMTask {

    public static ChangeQuickRedirect changeQuickRedirect;

    public MetricsInitTask(String taskName, boolean isThreadTask, boolean isBlockUIThread) {
        super(taskName, isThreadTask, isBlockUIThread);
    }

    /**
     * Builds a new list on every call holding the single name "MachAsyncTask", the one dependency
     * this task declares.
     */
    @Override
    public List<String> dependencyNames() {
        final List<String> list = new ArrayList();
        list.add("MachAsyncTask");
        return list;
    }

    @Override
    public void doExecute(Application context) {
        super.doExecute(context);

        // All three steps below run inside one Runnable, in the order written, on the executor's
        // thread.
        Jarvis.obtainSerialExecutor().execute(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                {
                    try {
                        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
                        // No store info gives an empty user id rather than the text "null"; a
                        // wmPoiId of 1234 is sent as "1234".
                        String poiId = poiInfo == null ? "" : String.valueOf(poiInfo.wmPoiId);
                        LaunchMonitor.getInstance().api.setUserId(poiId);
                        LaunchMonitor.getInstance().api.setUuid(DeviceInfo2.sessionId);
                    } catch (Throwable e) {

                    }
                }
                {
                    try {
                        // Starts from DefenderConfig's own field defaults, which are what
                        // LaunchMonitor receives when the cached value is empty or the text
                        // "null".
                        LaunchDefendEnv.DefenderConfig defenderConfig = new LaunchDefendEnv.DefenderConfig();
                        // accessCache reads what is already stored, so this launch uses the last
                        // cached config. Horn.register gets a callback that does nothing, as in
                        // DefenderConfig, with manufacturer and device as filters.
                        String string = Horn.accessCache("wme_defender");
                        Map hornFilter = new HashMap();
                        hornFilter.put("manufacture", Build.MANUFACTURER);
                        hornFilter.put("device", Build.DEVICE);
                        Horn.register("wme_defender", new HornCallback() {
                            @Override
                            public final void onChanged(boolean success, String json) {
                            }
                        }, hornFilter);


                        // Parsing is skipped for null, empty and literal "null" values. Missing
                        // keys fall back to the optXxx defaults: recover_millis to Long.MAX_VALUE,
                        // how_long_end_millis to 5000, strict_mode to true and the rest to false
                        // or 0.
                        if (!"null".equals(string) && !TextUtils.isEmpty(string)) {
                            try {
                                JSONObject jSONObject = new JSONObject(string);
                                defenderConfig.enable = jSONObject.optBoolean("enable", false);
                                defenderConfig.sample = jSONObject.optInt("sample", 0);
                                defenderConfig.enableClean = jSONObject.optBoolean("enable_clean", false);
                                defenderConfig.reportCorruption = jSONObject.optBoolean("report_corruption", false);
                                defenderConfig.reportHistoryExit = jSONObject.optBoolean("report_history_exit", false);
                                defenderConfig.reportTrace = jSONObject.optBoolean("report_trace", false);
                                defenderConfig.recoverMillis = jSONObject.optLong("recover_millis", Long.MAX_VALUE);
                                defenderConfig.howLongEndMillis = jSONObject.optLong("how_long_end_millis", 5000);
                                defenderConfig.strictMode = jSONObject.optBoolean("strict_mode", true);
                                AppLogger.logInfo("LD", "enable " + defenderConfig.enable + " how_long_end_millis " + defenderConfig.howLongEndMillis);
                            } catch (Throwable th) {
                                // Malformed JSON switches the defender off, while fields already
                                // read before the failure keep their parsed values.
                                defenderConfig.enable = false;
                                AppLogger.logInfo("LD", "enable " + th.getLocalizedMessage());
                            }

                        }

                        // Reached on every path that did not throw earlier, so the monitor gets
                        // the parsed, default or disabled config.
                        LaunchMonitor.getInstance().api.setHornConfig(defenderConfig);
                    } catch (Throwable e) {

                    }
                }


                DeviceUtil.LEVEL level = DeviceUtil.getDeviceLevel(ContextHolder.getContext());
                // Each of the four DeviceUtil levels maps to one Constant.DeviceLevelEnum value,
                // with UN_KNOW going to UNKNOWN. A level outside these cases means this task does
                // not set the device level.
                switch (level) {
                    case HIGH:
                        LaunchMonitor.getInstance().api.setDeviceLevel(Constant.DeviceLevelEnum.HIGH);
                        break;
                    case MIDDLE:
                        LaunchMonitor.getInstance().api.setDeviceLevel(Constant.DeviceLevelEnum.MIDDLE);
                        break;
                    case LOW:
                        LaunchMonitor.getInstance().api.setDeviceLevel(Constant.DeviceLevelEnum.LOW);
                        break;
                    case UN_KNOW:
                        LaunchMonitor.getInstance().api.setDeviceLevel(Constant.DeviceLevelEnum.UNKNOWN);
                        break;
                }
            }
        });//异步执行

    }


    static {
        Paladin.record(2370355143681233799L);
    }
}
