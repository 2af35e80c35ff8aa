/*
 * Collects battery-usage deltas from Android's SystemHealthManager (API 24 and up) while the app
 * runs in the background, and keeps a running total per day in storage. collectBgStats is the
 * entry point. Each call either drops the baseline while the main process is alive and
 * checkMainAlive is set, or takes a new HealthStats snapshot, diffs it against the previous one
 * and adds the difference to today's packet. Daily packets are encoded strings stored under a date
 * key through HadesStorageHelper; getPacketForDate reads one back and removeStatsData deletes one.
 * The shared INSTANCE holds the baseline between calls, so only intervals between two consecutive
 * background snapshots count.
 */
package com.meituan.android.hades.monitor.battery.healthstats;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.health.HealthStats;
import android.os.health.SystemHealthManager;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;

import com.meituan.android.hades.impl.report.HadesReporter;
import com.meituan.android.hades.impl.utils.HadesLogger;
import com.meituan.android.hades.impl.utils.HadesStorageHelper;
import com.meituan.android.hades.monitor.battery.bean.BatteryCostBeanSimple;
import com.meituan.android.hades.monitor.battery.bean.BatteryDelta;
import com.meituan.android.hades.monitor.battery.core.MonitorConfig;
import com.meituan.android.hades.monitor.battery.utils.BatteryLogUtils;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.singleton.ContextHolder;
import com.meituan.metrics.util.TimeUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.common.utils.ProcessUtils;

@SuppressLint("WrongConstant")
public final class HealthStatsCollector {

    public Context context;
    public static final String TAG = "HealthStatsCollector";
    /**
     * Stays null below API 24; takeSnapshot then returns an empty BatteryDelta.
     */
    public SystemHealthManager healthManager = null;
    /**
     * Snapshot from the previous collection. When it is null, the next snapshot only becomes the
     * baseline and nothing is accumulated.
     */
    public BatteryDelta lastStats = null;
    /**
     * When true, collection pauses while the main process is alive; applyConfig can replace it
     * from a non-null MonitorConfig.
     */
    public boolean checkMainAlive = true;

    public HealthStatsCollector() {
        context = ContextHolder.getContext();
        if (isSdkSupported()) {
            healthManager =
                    (SystemHealthManager) context.getSystemService(Context.SYSTEM_HEALTH_SERVICE);
        }
    }
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-2062178918306914338L);
    }
    /**
     * Built eagerly during class initialisation; getInstance returns this same object.
     */
    public final static HealthStatsCollector INSTANCE = new HealthStatsCollector();

    private void applyConfig(MonitorConfig monitorConfig) {
        if(com.meituan.robust.PatchProxy.isSupport(new Object[]{monitorConfig}, this, changeQuickRedirect, false, "d1f34135786a2404cdfb9a9a7c91b2d1", 4611686018427387904L)) {
            com.meituan.robust.PatchProxy.accessDispatch(new Object[]{monitorConfig}, this, changeQuickRedirect, false, "d1f34135786a2404cdfb9a9a7c91b2d1");
            return;
        }
        // A null config keeps the current value, which starts as true.
        if (monitorConfig != null) {
            this.checkMainAlive = monitorConfig.checkMainAlive;
        }
    }

    public static HealthStatsCollector getInstance() {
        return INSTANCE;
    }

    private boolean isSdkSupported() {
        if(com.meituan.robust.PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f0b2d89874d821867731295e33edf33f", 4611686018427387904L)) {
            return (Boolean)com.meituan.robust.PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f0b2d89874d821867731295e33edf33f");
        } else {
            // SystemHealthManager and HealthStats exist only from Android N (API 24).
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    private BatteryDelta takeSnapshot() {
        if(com.meituan.robust.PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ac51bfebecfaa2c2c644ea70987b9906", 4611686018427387904L)) {
            return (BatteryDelta)com.meituan.robust.PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ac51bfebecfaa2c2c644ea70987b9906");
        } else if (healthManager != null) {
            // takeMyUidSnapshot covers the app's whole uid; a null result yields an empty
            // BatteryDelta instead of failing.
            HealthStats stats = healthManager.takeMyUidSnapshot();
            return stats != null ? new BatteryHealthStats(context, stats).toBean()
                    : new BatteryDelta();
        } else {
            return new BatteryDelta();
        }
    }

    private boolean isMainAlive() {
        if(com.meituan.robust.PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7d2a011eff60e9de6db9e83ad3fbccac", 4611686018427387904L)) {
            return (Boolean)com.meituan.robust.PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7d2a011eff60e9de6db9e83ad3fbccac");
        } else {
            return ProcessUtils.isMainProcessAlive(context);
        }
    }

    /**
     * 采集后台耗电差值并累加到当日数据
     */
    public final void collectBgStats() {
        if(com.meituan.robust.PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1c1394117ef5e2b8696b87b3855ffb8f", 4611686018427387904L)) {
            com.meituan.robust.PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1c1394117ef5e2b8696b87b3855ffb8f");
            return;
        }

        try {
            if (isSdkSupported()) {
                boolean isMainAlive = isMainAlive();
                if (checkMainAlive && isMainAlive) {
                    // Dropping the baseline means the interval that covers main-process activity
                    // is never counted; the next background call starts a new baseline.
                    lastStats = null;
                } else {
                    // For example, snapshots A then B on consecutive background calls add
                    // B.diff(A) to today's packet, and B becomes the baseline for the next call.
                    BatteryDelta batteryDelta = takeSnapshot();
                    if (lastStats != null) {
                        accumulateStats(batteryDelta.diff(lastStats));
                    }
                    lastStats = batteryDelta;
                }

                HadesReporter.logBizMessage(TAG,
                        "checkMainAlive: " + checkMainAlive + ", isMainAlive:" + isMainAlive +
                                ", lastIsNull:" + (lastStats == null));
            }
        } catch (Exception e) {
            BatteryLogUtils.getInstance();
            HadesLogger.logTagged(TAG, "simpleBgHealthyStats get an exception " + e.getMessage());
        }

    }

    private void accumulateStats(BatteryDelta diff) {
        if(com.meituan.robust.PatchProxy.isSupport(new Object[]{diff}, this, changeQuickRedirect, false, "b6140a5fa2b6c9f1add872dcb79d3826", 4611686018427387904L)) {
            com.meituan.robust.PatchProxy.accessDispatch(new Object[]{diff}, this, changeQuickRedirect, false, "b6140a5fa2b6c9f1add872dcb79d3826");
            return;
        }
        if (diff == null) {
            return;
        }
        // The whole delta goes to the date on which it is collected, even when its interval began
        // the day before.
        String todayDate = TimeUtil.currentSysDate();
        BatteryCostBeanSimple todayPacket = getPacketForDate(todayDate);
        // Only these six counters from the diff are carried into the stored packet.
        BatteryCostBeanSimple deltaPacket = new BatteryCostBeanSimple(
                diff.counterI, diff.counterJ, diff.counterF, diff.counterD, diff.counterE, diff.counterA);

        // Read, add and save: the encoded result replaces whatever was stored under todayDate.
        todayPacket.accumulate(deltaPacket);

        HadesReporter.logBizMessage(TAG, "diff packet info: " + deltaPacket.encode());

        String encodePacket = todayPacket.encode();
        HadesStorageHelper.saveHealthyData(context, todayDate, encodePacket);
    }

    public final BatteryCostBeanSimple getPacketForDate(String whichDate) {
        if(com.meituan.robust.PatchProxy.isSupport(new Object[]{whichDate}, this, changeQuickRedirect, false, "4d60e22caef38bd7902670c7496ea001", 4611686018427387904L)) {
            return (BatteryCostBeanSimple)com.meituan.robust.PatchProxy.accessDispatch(new Object[]{whichDate}, this, changeQuickRedirect, false, "4d60e22caef38bd7902670c7496ea001");
        } else {
            BatteryCostBeanSimple packet = new BatteryCostBeanSimple();
            // An empty date or a missing stored string yields a fresh packet; otherwise the stored
            // string is decoded.
            if (TextUtils.isEmpty(whichDate)) {
                return packet;
            }


            String jsonStr = HadesStorageHelper.loadHealthyData(context, whichDate);
            if (TextUtils.isEmpty(jsonStr)) {
                return packet;
            }

            return BatteryCostBeanSimple.decode(jsonStr);
        }
    }

    public final boolean removeStatsData(String date) {
        if(com.meituan.robust.PatchProxy.isSupport(new Object[]{date}, this, changeQuickRedirect, false, "ee05c984e091e9276b75bbcbf1c6a580", 4611686018427387904L)) {
            return (Boolean)com.meituan.robust.PatchProxy.accessDispatch(new Object[]{date}, this, changeQuickRedirect, false, "ee05c984e091e9276b75bbcbf1c6a580");
        } else {
            // Returns the storage helper's own result for removing that date key.
            return HadesStorageHelper.removeHealthyData(context, date);
        }
    }
}
